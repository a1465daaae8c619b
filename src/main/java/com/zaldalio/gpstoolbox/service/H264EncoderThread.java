/*
 * Captures a MediaProjection into an H.264 encoder and appends each encoded output buffer to files
 * on external storage. The constructor configures the AVC encoder and creates a virtual display
 * that draws onto the encoder's input surface, so captured frames go straight into the codec. run
 * starts the codec and drains it until the thread is interrupted, writing each buffer both raw and
 * as a hex text line, then releases the display and the codec.
 */
package com.zaldalio.gpstoolbox.service;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;

public class H264EncoderThread extends Thread {
    private final String TAG = "H264EncoderThread";
    /**
     * Created and configured in the constructor; only run starts and releases it.
     */
    MediaCodec mediaCodec;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;

    public H264EncoderThread(MediaProjection mediaProjection, int width, int height) {
        mMediaProjection = mediaProjection;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 20);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 30);
            // The bit rate equals the pixel count; for example, 720 by 1280 gives 921600 bits per
            // second.
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, 2130708361);
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            Surface surface = mediaCodec.createInputSurface();
            // The virtual display renders into the encoder's surface at density 2, so this class
            // never handles raw frames.
            mVirtualDisplay = mediaProjection.createVirtualDisplay("encoder-test", width, height, 2,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, surface, null, null);
        } catch (IOException e) {
            Log.e("TAG", e.toString());
        }
    }

    @Override
    public void run() {
        super.run();
        mediaCodec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Interruption is the only stop signal. Each wait for output lasts up to 11000
        // microseconds, so when no output arrives the interrupt is noticed within about 11 ms.
        while (!isInterrupted()) {
            int outputBufferid = mediaCodec.dequeueOutputBuffer(info, 11000);
            if (outputBufferid >= 0) {
                ByteBuffer buffer = mediaCodec.getOutputBuffer(outputBufferid);
                // The bytes are copied out before releaseOutputBuffer, after which the codec
                // reuses the buffer.
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                writeBytes(bytes);
                writeContent(bytes);
                mediaCodec.releaseOutputBuffer(outputBufferid, false);
            }
        }
        mVirtualDisplay.release();
        mediaCodec.release();
    }

    public static void writeBytes(byte[] bytes) {
        try {
            // Opened in append mode for every buffer, so output accumulates across buffers and
            // across runs.
            FileOutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/codecoutput.mp4", true);
            outputStream.write(bytes);
            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String writeContent(byte[] bytes) {
        char[] chars = {
                '0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E',
                'F'
        };
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Writes the high nibble, then the low nibble; for example, byte 0x3C gives "3C", and
            // masking after int promotion also maps negative bytes to two digits.
            builder.append(chars[(b&0xf0)>>4]);
            builder.append(chars[b&0x0f]);

        }
        Log.d("TAG", "writeContent-: " + builder.toString());
        try {
            // Appends one line per buffer.
            FileWriter fileWriter = new FileWriter(Environment.getExternalStorageDirectory() + "/codecH264.txt", true);
            fileWriter.write(builder.toString());
            fileWriter.write("\n");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();

        }
        // run ignores the returned hex string.
        return builder.toString();
    }

}

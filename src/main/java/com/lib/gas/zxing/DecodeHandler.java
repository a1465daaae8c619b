/*
 * Decodes ARGB pixel frames into barcode or QR results on the looper the handler is bound to. The
 * constructor fixes the formats the single MultiFormatReader accepts. A frame arrives as the obj
 * of a posted Message and is cropped to its rect, binarized and decoded. The outcome goes to the
 * registered OnDecodeCallback. The busy flag stays raised while handleMessage runs, and a call
 * that completes reports onStartDecode and then either onDecodeSuccess or onDecodeFailed.
 */
package com.lib.gas.zxing;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class DecodeHandler extends Handler {

    public static final int BARCODE_MODE = 0x00000100;
    public static final int QRCODE_MODE = 0x00000200;
    /**
     * ALL_MODE is the other two bits together, but the constructor's switch reaches it only
     * through default, as it does any unmatched value.
     */
    public static final int ALL_MODE = 0x00000300;

    private OnDecodeCallback onDecodeCallback;
    private final MultiFormatReader multiFormatReader;
    private boolean busy = false;               //是否正在解码

    public boolean isBusy() {
        return busy;
    }

    /**
     * argb holds width*height packed pixels row by row, as RGBLuminanceSource reads them. rect
     * must be set before the frame is sent, or the decode is reported as failed.
     */
    public static class ImageFrame {
        int[] argb;
        int width;
        int height;
        Rect rect;

        public ImageFrame(int[] argb, int width, int height) {
            this.argb = argb;
            this.width = width;
            this.height = height;
        }

        public Rect getRect() {
            return rect;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

    /**
     * AZTEC and PDF_417 are accepted in every mode. QRCODE_MODE adds the QR formats, BARCODE_MODE
     * adds the barcode formats, and any other value, ALL_MODE included, adds both.
     */
    public DecodeHandler(Looper looper, int initType) {
        super(looper);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Collection<BarcodeFormat> decodeFormats = new ArrayList<>();
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));

        switch (initType) {
            case QRCODE_MODE:
                decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
                break;
            case BARCODE_MODE:
                decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
                break;
            default:
                decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
                decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
                break;
        }

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message msg) {
        // This runs on the looper thread, so frames are decoded one at a time in message order and
        // the callbacks are invoked on that thread.
        busy = true;
        if (onDecodeCallback != null)
            onDecodeCallback.onStartDecode();

        if (msg.obj instanceof ImageFrame) {
            ImageFrame frame = (ImageFrame) msg.obj;

            Result result = null;
            LuminanceSource source = buildLuminanceSource(frame.argb, frame.width, frame.height, frame.rect);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // A ReaderException means nothing was found; result stays null and the frame
                    // is reported as a failure.
                    result = multiFormatReader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // continue
                } finally {
                    // Clears the reader's state between frames, whether or not decoding succeeded.
                    multiFormatReader.reset();
                }
            }

            if (result != null) {
                if (onDecodeCallback != null)
                    onDecodeCallback.onDecodeSuccess(frame, result);
            } else {
                if (onDecodeCallback != null)
                    onDecodeCallback.onDecodeFailed();
            }
            busy = false;
        } else {
            // A message whose obj is not an ImageFrame is reported as a failed decode.
            if (onDecodeCallback != null)
                onDecodeCallback.onDecodeFailed();
            busy = false;
        }
    }

    /**
     * Returns null without a rect. Otherwise it crops the full frame: a 640x480 frame with rect
     * left 100, top 50, right 300, bottom 250 gives the decoder the 200x200 region at (100, 50).
     * The rect must lie inside the frame, or crop throws.
     */
    public LuminanceSource buildLuminanceSource(int[] data, int width, int height, Rect rect) {
        if (rect == null)
            return null;

        return new RGBLuminanceSource(width, height, data).crop(rect.left, rect.top, rect.width(), rect.height());
    }

    public interface OnDecodeCallback {
        void onStartDecode();

        void onDecodeSuccess(ImageFrame frame, Result result);

        void onDecodeFailed();
    }

    public void setOnDecodeCallback(OnDecodeCallback onDecodeCallback) {
        this.onDecodeCallback = onDecodeCallback;
    }
}

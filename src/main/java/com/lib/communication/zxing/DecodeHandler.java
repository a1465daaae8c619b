/*
 * Decodes barcodes from ARGB pixel frames on the looper the handler is bound to, using one ZXing
 * MultiFormatReader configured in the constructor. A caller sends a Message whose obj is an
 * ImageFrame with its crop Rect set. handleMessage crops, binarizes and decodes that frame, then
 * reports through the single registered OnDecodeCallback: the start first, then either success or
 * failure. The busy flag stays true while a message is handled, and isBusy exposes it. A frame
 * without a Rect, or a message whose obj is not an ImageFrame, is reported as a failure.
 */
package com.lib.communication.zxing;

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


    /**
     * Mode values for the constructor; any other value takes the ALL_MODE branch.
     */
    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;
    public static final int ALL_MODE = 0x300;

    private final MultiFormatReader multiFormatReader;
    private OnDecodeCallback onDecodeCallback;
    private boolean busy = false;

    public DecodeHandler(Looper looper,int mode) {
        super(looper);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        Collection<BarcodeFormat> decodeFormats = new ArrayList<BarcodeFormat>();
        // AZTEC and PDF_417 are added in every mode, ahead of the mode-specific formats.
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));
        // Example: QRCODE_MODE yields AZTEC, PDF_417 and the QR set; an unknown mode such as 0
        // adds both the barcode and QR sets, as ALL_MODE does.
        switch (mode){
            case QRCODE_MODE:
                decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
                break;
            case BARCODE_MODE:
                decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
                break;
            case ALL_MODE:
            default:
                decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
                decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
                break;
        }

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        // The reader is reused for every frame, so its format hints are fixed for the handler's
        // lifetime.
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);

    }

    public boolean isBusy() {
        return busy;
    }

    @Override
    public void handleMessage(Message msg) {
        // Set before the start callback, so isBusy reports true while the callback and the decode
        // run.
        busy = true;
        if(onDecodeCallback!=null){
            onDecodeCallback.onStartDecode();
        }
        if (msg.obj instanceof ImageFrame) {

            ImageFrame imageFrame = (ImageFrame) msg.obj;
            Result rawResult = null;
            // Null when the frame has no Rect; decoding is then skipped and onDecodeFailed is
            // reported.
            LuminanceSource source = buildLuminanceSource(imageFrame.argb, imageFrame.width, imageFrame.height, imageFrame.rect);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // A ReaderException means no code was found; rawResult stays null and the
                    // failure callback fires.
                    rawResult = multiFormatReader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                } finally {
                    // Runs after every attempt, found or not, so state from one frame does not
                    // carry into the next.
                    multiFormatReader.reset();
                }
            }
            if (rawResult != null) {
                if(onDecodeCallback!=null){
                    onDecodeCallback.onDecodeSuccess(imageFrame,rawResult);
                }

            } else {
                if(onDecodeCallback!=null){
                    onDecodeCallback.onDecodeFailed();
                }
            }

            busy = false;

        } else {
            if(onDecodeCallback!=null){
                onDecodeCallback.onDecodeFailed();
            }

            busy = false;
        }
    }

    public LuminanceSource buildLuminanceSource(int[] argb, int width, int height, Rect rect) {
        // Wraps the whole frame, then crops it to rect. For example, a 640x480 frame with rect
        // (100,50)-(300,250) gives a 200x200 source starting at column 100, row 50. argb should
        // hold width*height pixels.
        return rect == null ? null : new RGBLuminanceSource(width, height, argb).crop(rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * Pixel data and crop region passed as Message.obj; rect must be set through setRect, or the
     * frame is never decoded.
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
     * Called on the handler's looper inside handleMessage; onStartDecode comes first, then exactly
     * one of the other two for each message.
     */
    public interface OnDecodeCallback {
        void onStartDecode();

        void onDecodeSuccess(ImageFrame imageFrame,Result result);

        void onDecodeFailed();
    }

    /**
     * Only one callback is held: a new one replaces the old, and null silences all reports.
     */
    public void setOnDecodeCallback(OnDecodeCallback onDecodeCallback) {
        this.onDecodeCallback = onDecodeCallback;
    }
}

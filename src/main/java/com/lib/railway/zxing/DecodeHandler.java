/*
 * Decodes barcodes from camera frames with ZXing on whatever looper the handler is built with. The
 * constructor fixes the formats to look for from a mode. handleMessage takes an ImageFrame from
 * msg.obj, crops it to its rect, binarizes it and runs the one shared MultiFormatReader on it.
 * Each message reports onStartDecode and then one of onDecodeSuccess or onDecodeFailed through the
 * callback, while busy stays true for the duration.
 */
package com.lib.railway.zxing;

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

/**
 * 调用zxing库，在一个Handler中执行解码过程。
 */
public class DecodeHandler extends Handler {

    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;
    /**
     * 0x300 matches neither case in the constructor's switch, so it takes the default branch and
     * adds barcode, QR and Data Matrix formats.
     */
    public static final int ALL_MODE = BARCODE_MODE | QRCODE_MODE;

    private final MultiFormatReader multiFormatReader;
    /**
     * Set at the start of handleMessage and cleared at the end of both branches; read through
     * isBusy.
     */
    private boolean busy = false;

    public boolean isBusy() {
        return busy;
    }

    public interface OnDecodeCallback {

        void onStartDecode();

        void onDecodeSuccess(ImageFrame imageFrame, Result rawResult);

        void onDecodeFailed();

    }

    private OnDecodeCallback onDecodeCallback;

    public DecodeHandler(Looper looper, int decodeMode) {
        super(looper);
        Map<DecodeHintType, Object> hintMap = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

        // 设置解码格式
        Collection<BarcodeFormat> decodeFormats = new ArrayList<BarcodeFormat>();
        // AZTEC and PDF_417 are added in every mode, before the mode-specific formats.
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.AZTEC));
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.PDF_417));
        switch (decodeMode) {
            case BARCODE_MODE:
                decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
                break;
            case QRCODE_MODE:
                decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
                break;
            default:
                decodeFormats.addAll(DecodeFormatManager.getBarCodeFormats());
                decodeFormats.addAll(DecodeFormatManager.getQrCodeFormats());
                decodeFormats.addAll(DecodeFormatManager.getDataMATRIXFormats());
                break;
        }
        // The reader then only tries these formats.
        hintMap.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        // 初始化读取器
        multiFormatReader = new MultiFormatReader();

        // 读取特定格式
        multiFormatReader.setHints(hintMap);
    }


    @Override
    public void handleMessage(Message msg) {
        busy = true;
        if (onDecodeCallback != null) {
            onDecodeCallback.onStartDecode();
        }

        // Any other object in the message counts as a failed decode.
        if (msg.obj instanceof ImageFrame) {
            ImageFrame imageFrame = (ImageFrame) msg.obj;

            Result rawResult = null;
            LuminanceSource source = buildLuminanceSource(imageFrame.argb, imageFrame.width, imageFrame.height, imageFrame.rect);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // decodeWithState keeps the hints set in the constructor. A ReaderException
                    // means nothing was found and leaves rawResult null, and reset in finally
                    // clears the reader state after every attempt.
                    rawResult = multiFormatReader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // continue
                } finally {
                    multiFormatReader.reset();
                }
            }

            if (rawResult != null) {
                if (onDecodeCallback != null) {
                    onDecodeCallback.onDecodeSuccess(imageFrame, rawResult);
                }
            } else {
                if (onDecodeCallback != null) {
                    onDecodeCallback.onDecodeFailed();
                }
            }
            busy = false;
        } else {
            if (onDecodeCallback != null) {
                onDecodeCallback.onDecodeFailed();
            }
            busy = false;
        }

    }

    public LuminanceSource buildLuminanceSource(int[] pixels, int width, int height, Rect rect) {
        // A frame whose rect was never set yields null, which handleMessage reports as a failure.
        if (rect == null) {
            return null;
        }
        // pixels must hold width × height packed ARGB values, and rect must lie inside the frame:
        // a 640×480 frame with rect (120,40)-(520,440) gives a 400×400 source.
        return new RGBLuminanceSource(width, height, pixels)
                .crop(rect.left, rect.top, rect.width(), rect.height());
    }


    public void setOnDecodeCallback(OnDecodeCallback onDecodeCallback) {
        this.onDecodeCallback = onDecodeCallback;
    }

    public static class ImageFrame {

        int[] argb;
        int width, height;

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


}

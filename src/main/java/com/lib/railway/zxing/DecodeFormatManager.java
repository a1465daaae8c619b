package com.lib.railway.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * The barcode formats DecodeHandler asks the reader to look for, by mode.
 */
final class DecodeFormatManager {

    private DecodeFormatManager() {
    }

    /**
     * One-dimensional product and industrial codes.
     */
    static Collection<BarcodeFormat> getBarCodeFormats() {
        return EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    }

    /**
     * QR codes.
     */
    static Collection<BarcodeFormat> getQrCodeFormats() {
        return EnumSet.of(BarcodeFormat.QR_CODE);
    }

    /**
     * Data Matrix codes.
     */
    static Collection<BarcodeFormat> getDataMATRIXFormats() {
        return EnumSet.of(BarcodeFormat.DATA_MATRIX);
    }
}

/*
 * Static holder of the barcode format sets for the QR, one-dimensional and Data Matrix scan modes;
 * each call builds a new EnumSet, so a caller may change its set without affecting others.
 */
package com.lib.highvoltage.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * The barcode formats each scan mode looks for.
 */
public final class DecodeFormatManager {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DecodeFormatManager() {
    }

    public static Set<BarcodeFormat> getQrCodeFormats() {
        return EnumSet.of(BarcodeFormat.QR_CODE);
    }

    /**
     * One-dimensional product and industrial codes.
     */
    public static Set<BarcodeFormat> getBarCodeFormats() {
        return EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    }

    public static Set<BarcodeFormat> getDataMATRIXFormats() {
        return EnumSet.of(BarcodeFormat.DATA_MATRIX);
    }
}

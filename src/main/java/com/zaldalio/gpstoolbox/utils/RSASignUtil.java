package com.zaldalio.gpstoolbox.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs request text with the app's RSA private key.
 */
public class RSASignUtil {

    private static final String TAG = "RSASignUtil";

    /**
     * The SHA256withRSA signature of content, Base64 without line breaks. privateKey is a PKCS#8
     * key, in PEM form or as bare Base64. Returns "" when the key cannot be used.
     */
    public static String sign(String privateKey, String content) {
        try {
            String base64 = privateKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "sign", e);
            return "";
        }
    }
}

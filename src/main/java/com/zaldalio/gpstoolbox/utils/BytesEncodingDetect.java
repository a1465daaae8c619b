package com.zaldalio.gpstoolbox.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Guesses the text encoding of a file: a byte order mark first, then whether the bytes are valid
 * UTF-8, else the Chinese GBK.
 */
public class BytesEncodingDetect {

    public static final int UTF8 = 0;
    public static final int UTF16LE = 1;
    public static final int UTF16BE = 2;
    public static final int GBK = 3;
    public static final int ASCII = 4;

    /**
     * Java charset names, indexed by the results of detectEncoding.
     */
    public static final String[] javaname = {"UTF8", "UTF-16LE", "UTF-16BE", "GBK", "ASCII"};

    /**
     * Reads at most this many bytes of a file.
     */
    private static final int SAMPLE_SIZE = 64 * 1024;

    /**
     * The index into javaname of the file's likely encoding; UTF8 when the file cannot be read.
     */
    public int detectEncoding(File file) {
        byte[] buf = new byte[SAMPLE_SIZE];
        int len = 0;
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while (len < buf.length && (n = in.read(buf, len, buf.length - len)) != -1) {
                len += n;
            }
        } catch (IOException e) {
            return UTF8;
        }
        return detectEncoding(buf, len);
    }

    int detectEncoding(byte[] buf, int len) {
        if (len >= 3 && (buf[0] & 0xFF) == 0xEF && (buf[1] & 0xFF) == 0xBB && (buf[2] & 0xFF) == 0xBF) {
            return UTF8;
        }
        if (len >= 2 && (buf[0] & 0xFF) == 0xFF && (buf[1] & 0xFF) == 0xFE) {
            return UTF16LE;
        }
        if (len >= 2 && (buf[0] & 0xFF) == 0xFE && (buf[1] & 0xFF) == 0xFF) {
            return UTF16BE;
        }
        boolean ascii = true;
        for (int i = 0; i < len; i++) {
            if (buf[i] < 0) {
                ascii = false;
                break;
            }
        }
        if (ascii) {
            return ASCII;
        }
        // A sample cut inside a character leaves up to three bytes of it at the end.
        for (int cut = 0; cut < 4 && cut < len; cut++) {
            try {
                StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(buf, 0, len - cut));
                return UTF8;
            } catch (CharacterCodingException e) {
                if (len < SAMPLE_SIZE) {
                    break;
                }
            }
        }
        return GBK;
    }
}

/*
 * Stateless static helpers for raw byte buffers. They fill ranges, write little-endian ints, read
 * zero-terminated strings in the default charset or GBK, and dump and parse hex. They also
 * re-encode text through UTF-8, format sizes in decimal or binary units, and name protocol command
 * bytes. Methods that take an offset and count read the array directly, so out-of-range positions
 * throw everywhere except in memset.
 */
package com.lib.comm.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Locale;

public class ByteUtil {

    public static void memset(byte[] message, int offset, int num, byte value) {
        // Writes value into num slots starting at offset and skips positions outside the array one
        // by one. memset(buf, 2, 10, 0) on a 4-byte buffer clears only buf[2] and buf[3].
        for (int i = offset; i < offset + num; i++) {
            try {
                message[i] = value;
            } catch (IndexOutOfBoundsException ignored) {/*ignore*/}
        }
    }

    public static String bytetoHex(byte[] sb) {
        if (sb == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(sb.length);
        for (byte b : sb) {
            // Each byte becomes two uppercase hex digits and a space, with negative bytes shown
            // unsigned: {0x0A, -1} gives "0A FF ".
            builder.append(String.format("%02X ", b));
        }
        return builder + "";
    }

    public static String bytetoShortHex(byte[] sb) {
        if (sb == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(sb.length);
        for (byte b : sb) {
            builder.append(String.format("%02X ", b));
        }
        return builder.toString();
    }

    public static void putInt(byte[] bb, int x, int index) {
        // Little-endian: the lowest byte goes to bb[index], so x = 0x01020304 writes 04 03 02 01
        // from index onward. index + 3 must lie inside bb.
        bb[index + 3] = (byte) (x >> 24);
        bb[index + 2] = (byte) (x >> 16);
        bb[index + 1] = (byte) (x >> 8);
        bb[index + 0] = (byte) (x >> 0);
    }

    public static String bytetoStringAutoRange(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return bytetoStringAutoRange(bytes, 0, bytes.length);
    }

    public static String bytetoStringAutoRange(byte[] bytes, int offset, int num) {
        if (bytes == null || num == 0) {
            return "";
        }
        // Counts bytes up to the first zero within num, like a C string, and decodes them with the
        // platform default charset. {0x41, 0x42, 0, 0x43} with num 4 gives "AB"; a leading zero
        // gives an empty string.
        int index = 0;
        for (int i = 0; i < num; i++) {
            if (bytes[offset + i] == 0) {
                break;
            }
            index++;
        }

        if (index > 0) {
            return new String(bytes, offset, index);
        }
        return "";
    }

    public static String bytetoStringAutoRangeByGBK(byte[] bytes, int offset, int num) {
        if (bytes == null || num == 0) {
            return "";
        }
        int index = 0;
        for (int i = 0; i < num; i++) {
            if (bytes[offset + i] == 0) {
                break;
            }
            index++;
        }

        if (index > 0) {
            try {
                // Uses the same zero-terminated scan, but decodes as GBK; if GBK is unsupported
                // the result is empty.
                return new String(bytes, offset, index, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String bytetoShortHex(byte[] sb, int offset, int num) {
        if (sb == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(num);
        // Prints exactly num bytes from offset in the same "XX " form and does not stop at a zero
        // byte.
        for (int i = offset; i < offset + num; i++) {
            builder.append(String.format("%02X ", sb[i]));
        }
        return builder.toString();
    }

    public static String getUTF8BytesFromGBKString(String gbkStr) {
        try {
            int n = gbkStr.length();
            // Each char produces at most three bytes, and a surrogate pair produces four bytes for
            // two chars, so 3 * n is always enough room. k counts the bytes used.
            byte[] utfBytes = new byte[3 * n];
            int k = 0;
            for (int i = 0; i < n; i++) {
                int m = gbkStr.charAt(i);
                if (m < 128 && m >= 0) {
                    utfBytes[k++] = (byte) m;
                } else if (m < 2048) {
                    // Two-byte form. For é (233), 233 >> 6 is 3, giving 0xC3, and 233 & 0x3f is
                    // 41, giving 0xA9.
                    utfBytes[k++] = (byte) (0xc0 | (m >> 6));
                    utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
                } else if (Character.isHighSurrogate((char) m) && i + 1 < n
                        && Character.isLowSurrogate(gbkStr.charAt(i + 1))) {
                    // A valid high/low pair is joined into one code point and written as four
                    // bytes; ++i consumes the low half.
                    int cp = Character.toCodePoint((char) m, gbkStr.charAt(++i));
                    utfBytes[k++] = (byte) (0xf0 | (cp >> 18));
                    utfBytes[k++] = (byte) (0x80 | ((cp >> 12) & 0x3f));
                    utfBytes[k++] = (byte) (0x80 | ((cp >> 6) & 0x3f));
                    utfBytes[k++] = (byte) (0x80 | (cp & 0x3f));
                } else {
                    // Every other char, including an unpaired surrogate, takes the three-byte form
                    // built from its 16-bit value.
                    utfBytes[k++] = (byte) (0xe0 | (m >> 12));
                    utfBytes[k++] = (byte) (0x80 | ((m >> 6) & 0x3f));
                    utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
                }
            }
            // Trims the buffer to k bytes so the unused zero bytes are not decoded into the
            // string.
            if (k < utfBytes.length) {
                byte[] tmp = new byte[k];
                System.arraycopy(utfBytes, 0, tmp, 0, k);
                return new String(tmp, "UTF-8");
            }
            return new String(utfBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Reached on any exception, including a null argument, and returns the input unchanged.
        return gbkStr;
    }

    public static String printHexString(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF gives 0 to 255, so -1 prints as ff. The output is lowercase with
            // no separators.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result += hex;
        }
        return result;
    }

    public static byte[] hexToBytes(String hexString)
    {
        // Uppercasing lets a to f go through the 'A' + 10 branch, and length / 2 drops a trailing
        // odd character. For "1f", high is 1 and low is 'F' - 'A' + 10 = 15, giving 0x1F.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char [] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++)
        {
            int pos = i * 2;
            // digits up to '9' map from '0', everything else from 'A' + 10
            int high = hexChars[pos];
            high = high <= '9' ? high - '0' : high - 'A' + 10;
            int low = hexChars[pos + 1];
            low = low <= '9' ? low - '0' : low - 'A' + 10;
            d[i] = (byte) (high << 4 | low);
        }
        return d;
    }

    public static String byteWithUnit(long bytes) {
        // Uses decimal steps of 1000: 999 gives "999 B" and 1500 gives "1.50 KB". Negative counts
        // fall into the byte branch. Locale.ROOT keeps a dot as the decimal separator.
        if (bytes < 1000) {
            return String.format(Locale.ROOT, "%d B", bytes);
        }
        if (bytes < 1000 * 1000) {
            return String.format(Locale.ROOT, "%.2f KB", bytes / 1000.0);
        }
        if (bytes < 1000 * 1000 * 1000) {
            return String.format(Locale.ROOT, "%.2f MB", bytes / 1000.0 / 1000.0);
        }
        return String.format(Locale.ROOT, "%.2f GB", bytes / 1000.0 / 1000.0 / 1000.0);
    }

    public static String kbWithUnit(long bytes) {
        if (bytes < 0) {
            // negative values are read as unsigned
            BigDecimal bigDecimal = BigDecimal.valueOf(bytes & Long.MAX_VALUE);
            // Clearing the sign bit and adding Long.MAX_VALUE + 1 restores bytes + 2^64. For -1
            // that is 2^64 - 1 KB, which is about 17179869184 TB after dividing by 1024^3.
            bigDecimal = bigDecimal.add(BigDecimal.valueOf(Long.MAX_VALUE)).add(BigDecimal.valueOf(1));
            bigDecimal = bigDecimal.divide(BigDecimal.valueOf(1024.0 * 1024 * 1024));
            return String.format(Locale.ROOT, "%.2f TB", bigDecimal.doubleValue());
        }
        // The input is in kilobytes with binary steps of 1024: 512 gives "512 KB" and 2048 gives
        // "2.00 MB".
        if (bytes < 1024) {
            return String.format(Locale.ROOT, "%d KB", bytes);
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2f MB", bytes / 1024.0);
        }
        if (bytes < 1024 * 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2f GB", bytes / 1024.0 / 1024.0);
        }
        return String.format(Locale.ROOT, "%.2f TB", bytes / 1024.0 / 1024.0 / 1024.0);
    }

    public static String getCmdDesc(byte cmdType)
    {
        String desc;
        // Maps a command byte to a Chinese label, and 0x92 and 0x93 share one label. Any unlisted
        // byte gets the default label, whatever the position of default among the cases.
        switch (cmdType)
        {
            case (byte) 0xA2:
                desc = "软件版本号";
                break;
            case (byte) 0xA5:
                desc = "硬件版本";
                break;
            case (byte) 0xA3:
                desc = "电量";
                break;
            case (byte) 0x8D:
                desc = "修改设备信息";
                break;
            case (byte) 0x41:
                desc = "固件升级回执";
                break;

            case (byte) 0x90:
                desc = "信标是否定位";
                break;
            case (byte) 0x91:
                desc = "信标gps坐标";
                break;

            case (byte) 0x80:
                desc = "通用指令响应";
                break;
            case (byte) 0x81:
                desc = "邀请组队";
                break;
            case (byte) 0x82:
                desc = "邀请确认";
                break;
            case (byte) 0x83:
                desc = "开始广播0x93";
                break;
            case (byte) 0x84:
                desc = "查询队伍信息";
                break;
            case (byte) 0x85:
                desc = "查询队员";
                break;
            case (byte) 0x86:
                desc = "查询队员信息";
                break;
            case (byte) 0x87:
                desc = "解散队伍";
                break;
            case (byte) 0x88:
                desc = "踢人通知";
                break;
            case (byte) 0x89:
                desc = "退队通知";
                break;

            case (byte) 0x92:
            case (byte) 0x93:
                desc = "队员信息广播";
                break;
            case (byte) 0x99:
                desc = "电子围栏广播";
                break;
            case (byte) 0x98:
                desc = "标记点广播";
                break;

            case (byte) 0x96:
                desc = "群聊信息";
                break;
            default:
                desc = "未识别指令";
                break;
            case (byte) 0x97:
                desc = "私聊信息";
                break;
            case (byte) 0x95:
                desc = "SOS关闭";
                break;
            case (byte) 0x94:
                desc = "SOS";
                break;
        }
        return desc;
    }
}

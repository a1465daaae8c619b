/*
 * Turns each log call into one CSV line and hands it to a DiskLogStrategy, which appends it to the
 * day's file. The builder always creates that disk strategy at build time. A tag given for one
 * call is joined to the builder's tag and written both as a CSV field and as the strategy's tag.
 */
package com.lib.comm.logger;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats each message as one CSV line: time in ms, date, level, tag, message. Fields with a
 * comma, quote or line break are quoted, so a multi-line message stays one record. Lines go to
 * the logger folder of external storage.
 */
public class CsvFormatStrategy implements FormatStrategy {

    private static final String SEPARATOR = ",";

    private final String tag;
    private final LogStrategy logStrategy;

    private CsvFormatStrategy(Builder builder) {
        tag = builder.tag;
        logStrategy = builder.logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(now);
        // Locale.ROOT keeps the digits ASCII whatever the device language.
        sb.append(SEPARATOR).append(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.ROOT).format(new Date(now)));
        sb.append(SEPARATOR).append(levelName(priority));
        sb.append(SEPARATOR).append(quote(formatTag(onceOnlyTag)));
        sb.append(SEPARATOR).append(quote(message));
        sb.append('\n');
        // DiskLogStrategy writes only the message, so the tag reaches the file only through the
        // CSV field above.
        logStrategy.log(priority, formatTag(onceOnlyTag), sb.toString());
    }

    private String formatTag(String onceOnlyTag) {
        // With tag "App": onceOnlyTag "Net" gives "App-Net"; null, "" or "App" gives "App".
        if (!TextUtils.isEmpty(onceOnlyTag) && !onceOnlyTag.equals(tag)) {
            return tag + "-" + onceOnlyTag;
        }
        return tag;
    }

    static String quote(String field) {
        // Example: a"b,c becomes "a""b,c" with its inner quote doubled; hello stays hello.
        if (field.contains(SEPARATOR) || field.contains("\"") || field.contains("\n") || field.contains("\r")) {
            return "\"" + field.replace("\"", "\"\"") + "\"";
        }
        return field;
    }

    static String levelName(int priority) {
        switch (priority) {
            case Logger.VERBOSE:
                return "VERBOSE";
            case Logger.DEBUG:
                return "DEBUG";
            case Logger.INFO:
                return "INFO";
            case Logger.WARN:
                return "WARN";
            case Logger.ERROR:
                return "ERROR";
            case Logger.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }

    public static class Builder {
        /**
         * Used when tag() is never called.
         */
        private String tag = "Logger";
        private LogStrategy logStrategy;

        private Builder() {
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public CsvFormatStrategy build() {
            // Any earlier strategy is replaced; the folder is the logger folder on external
            // storage, read when build runs.
            String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "logger";
            logStrategy = new DiskLogStrategy(folder);
            return new CsvFormatStrategy(this);
        }
    }
}

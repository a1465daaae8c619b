/*
 * Passes each message unchanged to logcat through a LogcatLogStrategy, changing only the tag.
 */
package com.lib.comm.logger;

import android.text.TextUtils;

/**
 * Prints each message as it is, without borders or thread info, under the builder's tag
 * (tag-onceOnlyTag for a tag given with Logger.t).
 */
public class SingleFormatStrategy implements FormatStrategy {

    private final String tag;
    private final LogStrategy logStrategy;

    private SingleFormatStrategy(Builder builder) {
        tag = builder.tag;
        logStrategy = builder.logStrategy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        String logTag = tag;
        // With tag "App": onceOnlyTag "Net" gives "App-Net"; null, "" or "App" keeps "App".
        if (!TextUtils.isEmpty(onceOnlyTag) && !onceOnlyTag.equals(tag)) {
            logTag = tag + "-" + onceOnlyTag;
        }
        logStrategy.log(priority, logTag, message);
    }

    public static class Builder {
        private String tag = "Logger";
        /**
         * The builder has no setter for this, so every instance writes to logcat.
         */
        private LogStrategy logStrategy = new LogcatLogStrategy();

        private Builder() {
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public SingleFormatStrategy build() {
            return new SingleFormatStrategy(this);
        }
    }
}

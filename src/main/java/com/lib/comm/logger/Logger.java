package com.lib.comm.logger;

import android.util.Log;

/**
 * Static entry to the app's log. Messages go to every LogAdapter added with addLogAdapter; with
 * none added nothing is logged. A message with args is formatted with String.format.
 */
public final class Logger {

    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;

    private static final Printer printer = new LoggerPrinter();

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        printer.addAdapter(adapter);
    }

    public static void clearLogAdapters() {
        printer.clearLogAdapters();
    }

    /**
     * Uses the tag for the next log call of this thread only.
     */
    public static Printer t(String tag) {
        return printer.t(tag);
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    public static void d(String message, Object... args) {
        printer.d(message, args);
    }

    public static void d(Object object) {
        printer.d(object);
    }

    public static void e(String message, Object... args) {
        printer.e(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        printer.e(throwable, message, args);
    }

    public static void i(String message, Object... args) {
        printer.i(message, args);
    }

    public static void v(String message, Object... args) {
        printer.v(message, args);
    }

    public static void w(String message, Object... args) {
        printer.w(message, args);
    }

    public static void w(Throwable throwable, String message, Object... args) {
        printer.w(throwable, message, args);
    }

    public static void wtf(String message, Object... args) {
        printer.wtf(message, args);
    }

    public static void json(String json) {
        printer.json(json);
    }

    public static void xml(String xml) {
        printer.xml(xml);
    }

    /**
     * Logs, as a warning with this tag, the calling code's stack: up to depth frames, starting at
     * the caller of this method.
     */
    public static void printfStackTrace(String tag, int depth) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        StringBuilder sb = new StringBuilder("stack:");
        for (int i = 1; i < trace.length && i <= depth; i++) {
            sb.append("\n    at ").append(trace[i]);
        }
        printer.log(WARN, tag, sb.toString(), null);
    }
}

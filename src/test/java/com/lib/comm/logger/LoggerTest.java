/*
 * Checks the disk log as it is set up here: a CsvFormatStrategy tagged "wgg" behind a
 * DiskLogAdapter that passes only WARN and above. Each test first empties the "logger" folder on
 * external storage, logs through Logger, and reads the single dated CSV file back. tearDown
 * removes the adapters so that the next test adds a fresh one. The tests cover the level filter,
 * CSV quoting, messages with no format arguments, stack traces, and a log folder that cannot be
 * created.
 */
package com.lib.comm.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    private File folder;

    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory(), "logger");
        // Starting with no folder leaves readLog exactly one file to find.
        deleteAll(folder);
        // As MainApplication.initLogger sets up the disk log.
        CsvFormatStrategy formatStrategy = CsvFormatStrategy.newBuilder()
                .tag("wgg")
                .build();
        Logger.addLogAdapter(new DiskLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Info and debug lines are dropped here before the base adapter is asked.
                if (priority < Log.WARN) {
                    return false;
                }
                return super.isLoggable(priority, tag);
            }
        });
    }

    @After
    public void tearDown() {
        Logger.clearLogAdapters();
    }

    /**
     * Deletes depth-first, children before their folder, since File.delete does not remove a
     * folder that is not empty.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private String readLog() throws Exception {
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        // The log goes to one file per day, named logs_yyyy-MM-dd.csv.
        assertTrue(files[0].getName().matches("logs_\\d{4}-\\d{2}-\\d{2}\\.csv"));
        return new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void warningsAndErrorsAreWrittenToTheCsvFile() throws Exception {
        Logger.i("commitBox--->");
        Logger.d("id=%d", 5);
        Logger.w("服务器返回id:%d  已被占用", 12);
        Logger.e(new IllegalStateException("boom"), "load failed");

        String[] lines = readLog().split("\n");
        // A row holds a number, the date and time, the level, the tag and the message. The %d
        // argument is filled in with 12.
        assertTrue(lines[0].matches("\\d+,\\d{4}\\.\\d{2}\\.\\d{2} [\\d:.]+,WARN,wgg,服务器返回id:12  已被占用"));
        // The exception text is appended after " : ", and the error message field is written in
        // quotes.
        assertTrue(lines[1].contains(",ERROR,wgg,\"load failed : java.lang.IllegalStateException: boom"));
        String all = String.join("\n", lines);
        assertFalse(all.contains("commitBox"));
        assertFalse(all.contains("id=5"));
    }

    @Test
    public void csvFieldsWithCommasQuotesOrLinesStayOneField() throws Exception {
        // t("net") extends the tag to wgg-net. The message holds a comma, quotes and a newline, so
        // it is wrapped in quotes and each quote inside it is doubled.
        Logger.t("net").w("a, \"b\"\nc");

        String log = readLog();
        assertTrue(log.endsWith(",WARN,wgg-net,\"a, \"\"b\"\"\nc\"\n"));
    }

    @Test
    public void messageWithoutArgsIsNotFormatted() throws Exception {
        // With no arguments the text is written as it stands, so the "%" is never read as a format
        // conversion.
        Logger.w("100% done");
        // The stack-trace lines pass the WARN filter, since the file shows this method's frame.
        Logger.printfStackTrace("wgg", 2);

        String log = readLog();
        assertTrue(log.contains(",WARN,wgg,100% done\n"));
        assertTrue(log.contains("at com.lib.comm.logger.LoggerTest.messageWithoutArgsIsNotFormatted"));
    }

    @Test
    public void unwritableFolderDropsTheLineWithoutThrowing() throws Exception {
        folder.getParentFile().mkdirs();
        // A plain file stands where the log folder should be, so the folder cannot be created. The
        // error line is lost, the file stays empty, and no exception reaches the caller.
        assertTrue(folder.createNewFile());

        Logger.e("load failed");

        assertTrue(folder.isFile());
        assertEquals(0, folder.length());
    }
}

/*
 * Logs messages to logcat and can also append them to a file. The settings sit in static fields
 * that a Builder writes all at once in create. Until create runs, logSwitch is false, so e and d
 * drop everything. Both e and d go through log, which checks the switches on every call.
 */
package com.jd.ssfz.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 日志：MvpApplication 通过 Builder 设置开关和标签
 */
public class LogUtils {
    /**
     * Stays false until Builder.create sets it.
     */
    private static boolean logSwitch;
    private static boolean log2FileSwitch;
    private static String tag = "LogUtils";
    /**
     * Set only by create; the file branch in log depends on it.
     */
    private static File logFile;

    public static Builder getBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Logging is on unless setLogSwitch(false) is called before create.
         */
        private boolean logSwitch = true;
        private boolean log2FileSwitch;
        /**
         * Starts from the current static tag, so a second build keeps the earlier tag unless
         * setTag is called.
         */
        private String tag = LogUtils.tag;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        /**
         * Also appends each line to log.txt in the cache dir.
         */
        public Builder setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public void create() {
            LogUtils.logSwitch = logSwitch;
            LogUtils.log2FileSwitch = log2FileSwitch;
            LogUtils.tag = tag;
            LogUtils.logFile = new File(context.getCacheDir(), "log.txt");
        }
    }

    public static void e(Object msg) {
        log(Log.ERROR, msg);
    }

    public static void d(Object msg) {
        log(Log.DEBUG, msg);
    }

    private static void log(int priority, Object msg) {
        if (!logSwitch) {
            return;
        }
        String text = String.valueOf(msg);
        Log.println(priority, tag, text);
        if (log2FileSwitch) {
            // Opens the file in append mode and closes it after each line, so nothing stays
            // buffered between calls and earlier lines are kept.
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(tag + ": " + text + "\n");
            } catch (IOException e) {
                // When the file write fails, the line still reached logcat above, and only the
                // failure is reported.
                Log.e(tag, "log file", e);
            }
        }
    }
}

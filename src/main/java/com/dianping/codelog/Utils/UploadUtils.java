package com.dianping.codelog.Utils;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

/**
 * Formats code log entries and posts them, as a JSON array, to the app log upload address.
 */
public class UploadUtils {

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    /** Cuts a log down to LogConfig.MAX_LENGTH_SINGLE_LOG characters; null stays null. */
    public static String filterLog(String log) {
        if (log != null && log.length() > LogConfig.MAX_LENGTH_SINGLE_LOG) {
            return log.substring(0, LogConfig.MAX_LENGTH_SINGLE_LOG);
        }
        return log;
    }

    /** One entry with the keys level, time, category and log. */
    public static JSONObject formatMessage(String level, long time, String category, String log) {
        JSONObject object = new JSONObject();
        try {
            object.put("level", level);
            object.put("time", time);
            object.put("category", category);
            object.put("log", log);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /** Posts a single entry at once, off the calling thread, when immediately is true. */
    public static void postLogImmediately(boolean immediately, final JSONObject message, final UploadListener listener) {
        if (!immediately || message == null || !ConfigChecker.isEnableUpload()) {
            return;
        }
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                postLog("[" + message.toString() + "]", listener);
            }
        });
    }

    /** Posts body on the calling thread and tells listener, if any, how it went. */
    public static void postLog(String body, UploadListener listener) {
        boolean success = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ConfigChecker.getUploadUrl(ConfigChecker.isEnableOnline())).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            if (LogConfig.isGzipHttpBody) {
                connection.setRequestProperty("Content-Encoding", "gzip");
                try (OutputStream out = new GZIPOutputStream(connection.getOutputStream())) {
                    out.write(bytes);
                }
            } else {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            success = code >= 200 && code < 300;
        } catch (Exception e) {
            LogLog.e(DBHelper.TAG, "upload log error: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (listener != null) {
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
    }
}

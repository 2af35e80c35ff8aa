/*
 * Measures download throughput by streaming a URL over HTTP and counting, then discarding, the
 * bytes. run performs the download on the calling thread. Each instance owns a single-thread
 * scheduled executor, which disconnects the connection after maxDurationSeconds so the blocking
 * read fails. A failure whose message contains "Socket closed" is logged as success. The finally
 * block closes the stream, disconnects, and shuts the executor down.
 */
package com.meituan.android.pin.bosswifi.speedtest;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.Reflector;
import com.sankuai.android.jarvis.Jarvis;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class DownloadTask implements Runnable {

    static {
        Paladin.record(4228161206115032390L);
    }

    public final String taskName;
    /**
     * Shared by all instances and incremented in each constructor, so the first task is named
     * NSC-DownloadTask-1 and the second NSC-DownloadTask-2.
     */
    public static int instanceCount = 0;
    public final String url;
    public final int maxDurationSeconds;
    /**
     * Set in run and read again by the timeout callback and cancel, which disconnect it from
     * outside the read loop.
     */
    public HttpURLConnection connection = null;
    public final ScheduledExecutorService executor;

    public DownloadTask(String url, int maxDurationSeconds) {
        instanceCount++;
        this.taskName = "NSC-DownloadTask-" + instanceCount;
        this.url = buildUrl(url);
        this.maxDurationSeconds = maxDurationSeconds;
        this.executor = Jarvis.newSingleThreadScheduledExecutor(taskName);
    }

    private String buildUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // Only URLs with this prefix get a random "r" query parameter of up to ten decimal
                // places, so each request's URL varies. Any failure falls through to return the
                // URL unchanged.
                if (url.startsWith("https://updates.cdn-apple.com/")) {
                    Uri.Builder builder = Uri.parse(url).buildUpon();
                    double random = new Random().nextDouble();
                    builder.appendQueryParameter("r", new DecimalFormat("#.##########").format(random));

                    return builder.toString();
                }
            }
        } catch (Exception e) {}

        return url;
    }

    @Override
    public void run() {
        LogUtils2.info(this.taskName, "DownloadTask start: " + this.url);

        InputStream inputStream = null;

		AtomicLong totalBytes = new AtomicLong(0L);
    	try {
            URL fileUrl = new URL(this.url);
			// openConnection is invoked through Reflector, and the result is cast to
			// HttpURLConnection; a non-HTTP URL fails the cast and lands in the Throwable catch.
			connection = (HttpURLConnection)
			Reflector.on(fileUrl).method("openConnection").call();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.connect();
			// Any status other than 200 is reported and ends the task before reading, but the
			// finally block still runs its cleanup.
			if (connection.getResponseCode() != 200) {
                String errMsg = "Server returned HTTP " + connection.getResponseCode()
		                + " " + connection.getResponseMessage();
                LogUtils2.error(this.taskName, errMsg);
                SpeedTestLogger.reportDownloadUrlError(url, errMsg);

                return;
            }
			inputStream = new BufferedInputStream(connection.getInputStream());

	        byte[] buffer = new byte[1024];
			int bytesReaded;

			// The deadline is armed only after a 200 response, so connecting does not count
			// against maxDurationSeconds. When it fires, the disconnect makes the pending read
			// throw.
			this.executor.schedule(() -> this.closeOnTimeout(totalBytes, this.connection), this.maxDurationSeconds, TimeUnit.SECONDS);
	        while((bytesReaded = inputStream.read(buffer)) != -1){
	            // totalBytes is atomic because the timeout callback reads it from the executor
	            // thread while this loop adds to it.
	            totalBytes.addAndGet(bytesReaded);
	        }

			inputStream.close();
		} catch (SocketTimeoutException e) {
            SpeedTestLogger.reportDownloadUrlError(url, "timeout");
        } catch (InterruptedIOException e) {
            LogUtils2.info(this.taskName, "DownloadTask interrupted");
    	} catch (Throwable e) {
            // A forced disconnect produces this message, so it counts as the normal end of a timed
            // download.
            if (e.getMessage() != null && e.getMessage().contains("Socket closed")) {
                LogUtils2.info(this.taskName, "Success: Socket closed");
            } else {
                LogUtils2.error(this.taskName, "Error: " + e.getMessage());
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (connection != null) {
                	connection.disconnect();
                }

                executor.shutdown();

                LogUtils2.info(this.taskName, "Success: closing resources");
            } catch (Exception e) {
                LogUtils2.error(this.taskName, "Error: closing resources " + e.getMessage());
            }
        }
    }

    /**
     * Runs on the executor thread and logs the bytes received before the deadline, so a byte count
     * is logged whenever the timeout fires.
     */
    private void closeOnTimeout(AtomicLong totalBytes, HttpURLConnection connection) {
        try {
            LogUtils2.info(this.taskName, "Download maxTime reached, closing connection. totalBytes=" + totalBytes.get());
            connection.disconnect();
        } catch (Exception e) {
            LogUtils2.error(this.taskName, "Error closing connection "+ e.getMessage());
        }
    }

    /**
     * Disconnecting makes run's blocked read fail; run's finally block then repeats the cleanup
     * for the stream and connection.
     */
    private void cancel() {
        try {
            if (connection != null) {
                connection.disconnect();
            }

            executor.shutdown();

            LogUtils2.info(this.taskName, "Success: cancel download task");
        } catch (Exception e) {
            LogUtils2.error(this.taskName, "Error: cancel download task: " + e.getMessage());
        }
    }
}

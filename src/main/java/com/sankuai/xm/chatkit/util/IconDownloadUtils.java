/*
 * Shows a remote icon in a view by caching it as a file in the app's cache directory and decoding
 * that file into a Bitmap. showIcoImageView names the cache file after the MD5 of the URL. If the
 * file exists, it decodes it on the calling thread. Otherwise it asks downloadIconFile, on the IO
 * thread, to write the file through a temporary file, and then decodes it there. In both cases
 * only setImageBitmap is posted to the UI thread. Failures are reported to
 * ExceptionStatisticsContext and never thrown to the caller.
 */
package com.sankuai.xm.chatkit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.meituan.metrics.traffic.hurl.b_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.imagepick.HashUtils;
import com.sankuai.xm.base.util.IOUtils;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.monitor.TrafficStatisticsContext;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 进行icon下载
 */

public class IconDownloadUtils {
    /**
     * Checked by every PatchProxy.isSupport guard below. When a guard reports support, the call
     * goes through accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public IconDownloadUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd1023f489e7635e5b786297094a89c4", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd1023f489e7635e5b786297094a89c4", new Class[0], void.class);
        }
    }

    /**
     * Returns at once. The bitmap is applied later on the UI thread, and only if view is an
     * ImageView; any other view is left unchanged.
     */
    public static void showIcoImageView(Context context, final View view, final String url) {

        // If this guard dispatches, none of the caching or download steps below run.
        if (PatchProxy.isSupport(new Object[]{context, view, url}, null, changeQuickRedirect, true, "e5348c53547b21c36ee7ec98cf65e777", 6917529027641081856L, new Class[]{Context.class, View.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, view, url}, null, changeQuickRedirect, true, "e5348c53547b21c36ee7ec98cf65e777", new Class[]{Context.class, View.class, String.class}, void.class);
            return;
        }
        // 这里的处理，应当可以通过 glide 进行优化
        String icoIndex = HashUtils.MD5(url);
        // The same URL always maps to the same file name, so a second call for that URL takes the
        // cache-hit branch without a network request.
        final String cacheFile = context.getCacheDir().getAbsolutePath() + File.separator + icoIndex;
        File file = new File(cacheFile);
        // On a cache hit the file is decoded on the caller's thread, not on the IO thread.
        if (file.exists()) {
            final Bitmap icoBitmap = fetchIcoBitmap(cacheFile);
            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageBitmap(icoBitmap);
                    }
                }
            });
            return;
        }
        // On a miss, the download and decode stay on the IO thread, and only the image update
        // crosses to the UI thread.
        ThreadPoolScheduler.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                // 下载资源文件
                downloadIconFile(url, cacheFile);
                // If the download failed, no file exists at cacheFile. fetchIcoBitmap then returns
                // null, and setImageBitmap(null) clears the view's image.
                final Bitmap iconBitmap = fetchIcoBitmap(cacheFile);
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageBitmap(iconBitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Writes the response body of a GET to fileAddress. The target file appears only after the
     * whole body has been read and the rename to that name succeeds.
     */
    private static void downloadIconFile(String url, String fileAddress) {

        if (PatchProxy.isSupport(new Object[]{url, fileAddress}, null, changeQuickRedirect, true, "9cef9c60f2bd707118afb6a31672e8d3", 6917529027641081856L, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url, fileAddress}, null, changeQuickRedirect, true, "9cef9c60f2bd707118afb6a31672e8d3", new Class[]{String.class, String.class}, void.class);
            return;
        }
        HttpURLConnection httpUrl = null;
        BufferedInputStream ins = null;
        BufferedOutputStream outs = null;
        FileOutputStream fosDesc = null;
        File tmpDesc = null;
        // Traffic statistics are completed only on the success path through endTraffic; the catch
        // block does not touch them.
        TrafficStatisticsContext.TrafficStatistics statistics = TrafficStatisticsContext.TrafficStatistics.create();

        try {
            URL api = new URL(url);
            httpUrl = (HttpURLConnection) b_2.a(api.openConnection());
            httpUrl.setRequestProperty("Connection", "Keep-Alive");
            httpUrl.setRequestProperty("Content-Type", "application/octet-stream");
            httpUrl.setRequestMethod("GET");
            // Both timeouts are 30000 ms, which is 30 seconds each.
            httpUrl.setConnectTimeout(30000);
            httpUrl.setReadTimeout(30000);

            statistics.setURL(httpUrl.getURL()).setRequestHeader(httpUrl.getRequestProperties());

            File fileDesc = new File(fileAddress);
            // Written to a private temporary file first, then moved into place once complete.
            tmpDesc = File.createTempFile(fileDesc.getName(), ".tmp", fileDesc.getParentFile());
            fosDesc = new FileOutputStream(tmpDesc);
            ins = new BufferedInputStream(httpUrl.getInputStream());

            int hasRead;
            double receivedBytes = 0.0D;
            byte[] buffer = new byte[1024];

            outs = new BufferedOutputStream(fosDesc);
            // Copies in chunks of up to 1024 bytes until read reports end of stream. For example,
            // a 2500-byte body is read as 1024, 1024, then 452 bytes, giving receivedBytes = 2500.
            while ((hasRead = ins.read(buffer)) > 0) {
                outs.write(buffer, 0, hasRead);
                receivedBytes += hasRead;
            }

            // The stream is flushed and closed before the rename, so no buffered bytes are left
            // out of the file once it has its final name.
            outs.flush();
            outs.close();
            // After a successful rename the temp path no longer exists, so the delete in finally
            // has nothing to remove.
            tmpDesc.renameTo(fileDesc);
            statistics.setConnectType(102)
                    .setResponseHeader(httpUrl.getHeaderFields())
                    .setResponseBodyLength((long) receivedBytes)
                    .endTraffic();
        } catch (Exception e) {
            // The exception is logged and reported but not rethrown. The caller learns of the
            // failure only because the file is missing.
            UILog.e(e.toString());
            ExceptionStatisticsContext.reportDaily("chatkit", "IconDownloadUtils::downloadIconFile", e);
        } finally {
            IOUtils.closeQuietly(ins);
            IOUtils.closeQuietly(outs);
            IOUtils.closeQuietly(fosDesc);
            // Removes a partial temp file left by a failed download. This runs after the streams
            // are closed.
            if (tmpDesc != null) {
                tmpDesc.delete();
            }
            if (httpUrl != null) {
                httpUrl.disconnect();
            }
        }
    }

    /**
     * Returns null if the file cannot be opened, or if BitmapFactory cannot decode its contents.
     */
    private static Bitmap fetchIcoBitmap(String fileAddress) {
        if (PatchProxy.isSupport(new Object[]{fileAddress}, null, changeQuickRedirect, true, "8c3d48817f53508c7ce1a0fddc75e77c", 6917529027641081856L, new Class[]{String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{fileAddress}, null, changeQuickRedirect, true, "8c3d48817f53508c7ce1a0fddc75e77c", new Class[]{String.class}, Bitmap.class);
        }

        Bitmap iconBitmap = null;
        FileInputStream fis = null;
        try {
            File fileDesc = new File(fileAddress);
            fis = new FileInputStream(fileDesc);
            iconBitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            ExceptionStatisticsContext.reportDaily("chatkit", "IconDownloadUtils::fetchIcoBitmap", e);
        } finally {
            IOUtils.closeQuietly(fis);
        }
        return iconBitmap;
    }
}

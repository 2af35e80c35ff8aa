/*
 * Downloads an image from a URL and hands the result to a notifier, either as a JPEG saved under
 * the public Pictures directory or as an inline base64 JPEG data URL. downloadImage opens the
 * connection through openConnectionWithTraffic and reads the stream through the traffic service's
 * aroundGetInputStream, which runs an InputStreamClosure that calls back into
 * getInputStreamInternal. The decoded Bitmap then goes to onImageDownloadSuccess, while an
 * IOException goes to downloadImageFailed. The two static join point descriptors are built once at
 * class load and reused by every call. Several methods, including the constructor and
 * downloadImage, first ask PatchProxy whether a redirect is installed and, if so, dispatch to it
 * instead of running their own body.
 */
package com.sankuai.meituan.android.knb.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.dianping.titans.utils.LocalIdUtils;
import com.meituan.android.mtnb.media.ImageDownloadCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.nettraffic.NetTrafficManager;
import com.sankuai.android.nettraffic.ABTestSupportService;
import com.sankuai.meituan.meituanwaimaibusiness.net.nettraffic.NetTrafficMonitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;


public final class ImageDownloader {

    /**
     * Descriptor for the URL.openConnection call; built in initJoinPoints and turned into a
     * per-call join point in downloadImage.
     */
    private static JoinPoint.StaticPart openConnectionJoinPoint;
    /**
     * Descriptor for the HttpURLConnection.getInputStream call, used the same way when the stream
     * is read.
     */
    private static JoinPoint.StaticPart getInputStreamJoinPoint;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Application context stored by the constructor; read only for the media scan after a
     * successful save.
     */
    private Context context;

    // Static join point descriptors used by the network traffic aspect.
    static {
        // When PatchProxy reports a redirect, the redirect runs instead of initJoinPoints, so the
        // descriptors are not built here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e289e136493b02f6f3aa630bdd90d9c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e289e136493b02f6f3aa630bdd90d9c0", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    private static void initJoinPoints() {
        // Each descriptor names the called method, its declaring type, its declared IOException
        // and its return type.
        Factory factory = new Factory("ImageDownloader.java", ImageDownloader.class);
        openConnectionJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException", "java.net.URLConnection"), 57);
        getInputStreamJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getInputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException", "java.io.InputStream"), 65);
    }

    public ImageDownloader(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "addf2fbaed7325adadb29d8511fec4d8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "addf2fbaed7325adadb29d8511fec4d8", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The argument must be non-null; keeping the application context means the downloader
            // does not hold on to the caller's own context.
            this.context = context.getApplicationContext();
        }
    }

    public final void downloadImage(String str, int i, ImageDownloadCommand.ImageDownloadNotifier imageDownloadNotifier) {
        try {
            if (PatchProxy.isSupport(new Object[]{str, new Integer(i), imageDownloadNotifier}, this, changeQuickRedirect, false, "08b251fbcc4a00712f4e0cdb94531130", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, ImageDownloadCommand.ImageDownloadNotifier.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, new Integer(i), imageDownloadNotifier}, this, changeQuickRedirect, false, "08b251fbcc4a00712f4e0cdb94531130", new Class[]{String.class, Integer.TYPE, ImageDownloadCommand.ImageDownloadNotifier.class}, Void.TYPE);
                return;
            }
            ImageDownloadCommand.ImageDownloadResponse imageDownloadResponse = new ImageDownloadCommand.ImageDownloadResponse();
            // A null or empty URL string gets status 1 with no network use; without a notifier the
            // call just returns.
            if (TextUtils.isEmpty(str)) {
                imageDownloadResponse.setStatus(1);
                imageDownloadResponse.setMessage("Null input");
                if (imageDownloadNotifier != null) {
                    imageDownloadNotifier.notify(imageDownloadResponse);
                    return;
                }
                return;
            }
            // Declared outside the inner try so the finally block can disconnect whatever
            // connection was opened, even when reading fails.
            HttpURLConnection httpURLConnection = null;
            try {
                try {
                    // A malformed URL throws MalformedURLException, an IOException, so it reaches
                    // downloadImageFailed; a non-HTTP connection fails the cast below with
                    // ClassCastException, which the outer catch rethrows.
                    URL url = new URL(str);
                    JoinPoint openConnectionPoint = Factory.makeJP(openConnectionJoinPoint, this, url);
                    // The same join point is passed as both the plain and the proceeding join
                    // point; its target is the URL, which openConnectionWithTraffic reads back
                    // when reporting an error.
                    httpURLConnection = (HttpURLConnection) openConnectionWithTraffic(this, url, openConnectionPoint, NetTrafficMonitor.getService(), (ProceedingJoinPoint) openConnectionPoint);
                    // Both timeouts are 60000 ms, one minute each for connecting and for reading.
                    httpURLConnection.setConnectTimeout(60000);
                    httpURLConnection.setReadTimeout(60000);
                    httpURLConnection.setDoInput(true);
                    JoinPoint makeJP = Factory.makeJP(getInputStreamJoinPoint, this, httpURLConnection);
                    ABTestSupportService service = NetTrafficMonitor.getService();
                    Object[] objArr = {this, httpURLConnection, makeJP};
                    // The closure carries this downloader, the connection and the join point so
                    // the traffic service can fetch the stream via getInputStreamInternal;
                    // decodeStream yields null for undecodable bytes, which onImageDownloadSuccess
                    // reports as a null bitmap.
                    onImageDownloadSuccess(BitmapFactory.decodeStream(service.aroundGetInputStream(new InputStreamClosure(objArr).linkClosureAndJoinPoint(4112))), i, imageDownloadNotifier, imageDownloadResponse);
                } catch (IOException e) {
                    downloadImageFailed(imageDownloadNotifier);
                }
            } finally {
                // Runs on success and failure alike, after the notifier has already been called.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        } catch (Throwable th) {
            // Any other throwable, such as a RuntimeException or Error, leaves unchanged and
            // undeclared; sneakyThrow never returns normally, so the throw keyword here is never
            // reached.
            throw sneakyThrow(th);
        }
    }

    /**
     * Reached from InputStreamClosure.run; the downloader and join point arguments are not read.
     */
    public static final InputStream getInputStreamInternal(ImageDownloader imageDownloader, HttpURLConnection httpURLConnection, JoinPoint joinPoint) throws IOException {
        return httpURLConnection.getInputStream();
    }

    /**
     * Reached from both branches of openConnectionWithTraffic; only the URL is used.
     */
    private static final URLConnection openConnectionInternal(ImageDownloader imageDownloader, URL url, JoinPoint joinPoint) throws IOException {
        return url.openConnection();
    }

    /**
     * Builds the response for a decoded bitmap, calls the notifier, then scans a saved file into
     * the media store; mode i equal to 1 saves to disk and any other value returns inline base64.
     */
    private void onImageDownloadSuccess(Bitmap bitmap, int i, ImageDownloadCommand.ImageDownloadNotifier imageDownloadNotifier, ImageDownloadCommand.ImageDownloadResponse imageDownloadResponse) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(i), imageDownloadNotifier, imageDownloadResponse}, this, changeQuickRedirect, false, "f69621ae870babdb7fbef8d6dafbc75d", 4611686018427387904L, new Class[]{Bitmap.class, Integer.TYPE, ImageDownloadCommand.ImageDownloadNotifier.class, ImageDownloadCommand.ImageDownloadResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(i), imageDownloadNotifier, imageDownloadResponse}, this, changeQuickRedirect, false, "f69621ae870babdb7fbef8d6dafbc75d", new Class[]{Bitmap.class, Integer.TYPE, ImageDownloadCommand.ImageDownloadNotifier.class, ImageDownloadCommand.ImageDownloadResponse.class}, Void.TYPE);
            return;
        }
        if (bitmap != null) {
            imageDownloadResponse.setStatus(0);
            imageDownloadResponse.setMessage("OK");
            ImageDownloadCommand.ImageDownloadResponseData imageDownloadResponseData = new ImageDownloadCommand.ImageDownloadResponseData();
            try {
                // With i == 1 the file lands at Pictures/meituan/ with a 15-character timestamp
                // name plus .jpg, and imageData becomes the file's local id rather than the image
                // bytes.
                if (i == 1) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "meituan");
                    // If the folder is missing and mkdirs fails, status 1 "Directory invalid" is
                    // set, and the empty data object is still attached below.
                    if (file.exists() || file.mkdirs()) {
                        File file2 = new File(file.getPath() + File.separator + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
                        // An existing file of the same name is deleted first; if it cannot be
                        // deleted nothing is written and imageData stays unset.
                        if (!file2.exists() || file2.delete()) {
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            try {
                                // JPEG at quality 90; close runs in finally so the stream is
                                // released even if compress or flush throws.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                                fileOutputStream.flush();
                            } finally {
                                fileOutputStream.close();
                            }
                            imageDownloadResponseData.imageData = new LocalIdUtils.Builder(file2).encode();
                        }
                    } else {
                        imageDownloadResponse.setStatus(1);
                        imageDownloadResponse.setMessage("Directory invalid");
                    }
                } else {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                    // Flag 0 is Base64.DEFAULT; the result has the form data:image/jpeg;base64,
                    // followed by the encoded bytes.
                    imageDownloadResponseData.imageData = String.format("data:image/jpeg;base64,%s", Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0));
                }
                imageDownloadResponse.setData(imageDownloadResponseData);
            } catch (Exception e) {
                // Any exception from writing or encoding replaces the status 0 set above with
                // status 1 and the exception message.
                imageDownloadResponse.setStatus(1);
                imageDownloadResponse.setMessage("Download error: " + e.getMessage());
            }
        } else {
            imageDownloadResponse.setStatus(1);
            imageDownloadResponse.setMessage("bitmap is null from server");
        }
        // Past the redirect check, the notifier is called once on each path, before the media
        // scan.
        if (imageDownloadNotifier != null) {
            imageDownloadNotifier.notify(imageDownloadResponse);
        }
        // The scan runs only when the response data holds a string LocalIdUtils.isValid accepts;
        // that local id is mapped back to a file whose absolute path goes to MediaUtil.scan.
        if (this.context != null && imageDownloadResponse != null && imageDownloadResponse.getData() != null && LocalIdUtils.isValid(imageDownloadResponse.getData().imageData)) {
            MediaUtil.scan(LocalIdUtils.getFile(imageDownloadResponse.getData().imageData).getAbsolutePath(), this.context);
        }
    }

    /**
     * Sends status 1 "download image failed" in a fresh response object; with no notifier nothing
     * happens.
     */
    private void downloadImageFailed(ImageDownloadCommand.ImageDownloadNotifier imageDownloadNotifier) {
        if (PatchProxy.isSupport(new Object[]{imageDownloadNotifier}, this, changeQuickRedirect, false, "9524ed71e9acd3d2247c0e4ae9d02aca", 4611686018427387904L, new Class[]{ImageDownloadCommand.ImageDownloadNotifier.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageDownloadNotifier}, this, changeQuickRedirect, false, "9524ed71e9acd3d2247c0e4ae9d02aca", new Class[]{ImageDownloadCommand.ImageDownloadNotifier.class}, Void.TYPE);
        } else if (imageDownloadNotifier != null) {
            ImageDownloadCommand.ImageDownloadResponse imageDownloadResponse = new ImageDownloadCommand.ImageDownloadResponse();
            imageDownloadResponse.setStatus(1);
            imageDownloadResponse.setMessage("download image failed");
            imageDownloadNotifier.notify(imageDownloadResponse);
        }
    }

    // Opens the connection and, when traffic tracking is enabled, reports failures to the traffic manager.
    private static final URLConnection openConnectionWithTraffic(ImageDownloader imageDownloader, URL url, JoinPoint joinPoint, ABTestSupportService service, ProceedingJoinPoint proceedingJoinPoint) throws IOException {
        URLConnection urlConnection;
        // Only with tracking enabled is the start time taken and the open wrapped; otherwise the
        // connection is opened directly with no reporting.
        if (NetTrafficManager.getInstance().isEnabled()) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            try {
                urlConnection = openConnectionInternal(imageDownloader, url, proceedingJoinPoint);
            } catch (Throwable e) {
                // The target is the URL given to Factory.makeJP in downloadImage; the error, that
                // URL's text and the start time are reported, then the same throwable is rethrown
                // unchanged.
                URL target = (URL) proceedingJoinPoint.getTarget();
                NetTrafficManager.getInstance().reportError(e, target.toString(), elapsedRealtime);
                throw e;
            }
        } else {
            urlConnection = openConnectionInternal(imageDownloader, url, proceedingJoinPoint);
        }
        return urlConnection;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the cast has no effect at run time and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}

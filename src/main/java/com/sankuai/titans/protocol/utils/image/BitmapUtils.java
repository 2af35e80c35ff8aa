/*
 * Opens, measures, decodes, saves and resizes bitmaps for images given as content URIs, network
 * URLs, local paths or base64 data strings. getUriInputStream picks a stream source by scheme and
 * getBitmapSize reads only dimensions from it, while getBitmapByImageUrl and downloadBitmap decode
 * whole images. The four-argument saveBitmapToPublicDirectory derives name, suffix, MIME type and
 * format, then hands off to the seven-argument overload, which writes either a file plus media
 * store row or a media store entry depending on the Android version. createBitmap clamps a
 * bitmap's height to a range through resizeBitmap. The only shared state is the static
 * changeQuickRedirect, which every method consults first.
 */
package com.sankuai.titans.protocol.utils.image;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.utils.AppUtils;
import com.sankuai.titans.protocol.utils.CacheDirUtil;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;
import com.sankuai.titans.protocol.utils.UIUtils;
import com.sankuai.titans.result.util.ContentResolverProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {
    // Hotfix redirect consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6119023266460449775L);
    }

    /**
     * Returns a two-element {width, height} array, or null when any Throwable occurs, including
     * while opening the stream. The stream comes from getUriInputStream and this method owns it,
     * so the finally block closes it on every path.
     */
    public static int[] getBitmapSize(Context context, String url, String token) {
        Object[] args = {context, url, token};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        // When a patch is registered for this method, its result is returned and the body below is
        // skipped; the same guard opens every method in the class.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7f28b3bda4b8c9805e68c5a2668e3c81", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7f28b3bda4b8c9805e68c5a2668e3c81");
        }
        InputStream inputStream = null;
        try {
            inputStream = getUriInputStream(context, url, token);
            // Decode only the bounds to read the dimensions without allocating pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            // decodeStream returns no bitmap in bounds mode, so the size is read from the options:
            // a 1080x720 image yields {1080, 720}.
            return new int[]{options.outWidth, options.outHeight};
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Chooses the source by scheme: content URIs go through a resolver obtained with the token,
     * http and https URLs are opened directly, and every other string is treated as a file path.
     * The caller owns the returned stream and must close it; failures are printed and give null.
     */
    public static InputStream getUriInputStream(Context context, String url, String token) {
        Object[] args = {context, url, token};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8b0eda31aa634d403a3405ae8505cdc1", 4611686018427387904L)) {
            return (InputStream) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8b0eda31aa634d403a3405ae8505cdc1");
        }
        InputStream inputStream = null;
        if (URLUtil.isContentUrl(url)) {
            Uri uri = Uri.parse(url);
            try {
                // The token is passed to ContentResolverProvider on each call, so access to the
                // content URI depends on it.
                inputStream = ContentResolverProvider.getContentResolver(context, token).openInputStream(uri);
                return inputStream;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // inputStream is still null here, so the caller receives null just as on the other
                // failure branches.
                return inputStream;
            }
        } else if (URLUtil.isNetworkUrl(url)) {
            try {
                return new URL(url).openStream();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            try {
                // A string such as /sdcard/a.png that is neither a content nor a network URL is
                // opened as a local file.
                return new FileInputStream(new File(url));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Network URLs are downloaded and decoded; other strings are decoded only when they contain
     * "base64", and anything else returns null. Any Throwable is reported under the class name
     * "ImageUtils" and null is returned.
     */
    public static Bitmap getBitmapByImageUrl(String imageUrl) {
        Object[] args = {imageUrl};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        Bitmap bitmap = null;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "476fc283cc9fc016dd6452fbbbce81c7", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "476fc283cc9fc016dd6452fbbbce81c7");
        }
        try {
            if (!URLUtil.isHttpsUrl(imageUrl) && !URLUtil.isHttpUrl(imageUrl)) {
                if (imageUrl.contains("base64")) {
                    // Strips a data-URL prefix: for "data:image/png;base64,iVBOR..." the marker
                    // starts at index 15, so substring(22) keeps just the payload. Without the
                    // comma the whole string is decoded as it is.
                    int indexOf = imageUrl.indexOf("base64,");
                    if (indexOf >= 0) {
                        imageUrl = imageUrl.substring(indexOf + 7);
                    }
                    // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException,
                    // which the outer catch turns into a report and a null result.
                    byte[] decode = Base64.decode(imageUrl, 0);
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                }
            } else {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(imageUrl).openConnection();
                InputStream inputStream = null;
                try {
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    inputStream = httpURLConnection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    httpURLConnection.disconnect();
                }
            }
        } catch (Throwable throwable) {
            // The service is looked up again for the call, so the null check only protects against
            // it being absent.
            if (ServiceManagerUtil.getStatisticsService() != null) {
                ServiceManagerUtil.getStatisticsService().reportClassError("ImageUtils", "getBitmapByImageUrl", throwable);
            }
        }
        return bitmap;
    }

    /**
     * Returns null for an empty string or one without "base64", otherwise PNG unless the text
     * before "base64," names JPEG or WebP. "data:image/jpeg;base64,..." gives JPEG,
     * "data:image/gif;base64,..." gives PNG.
     */
    public static Bitmap.CompressFormat getFormatFromBase64Url(String base64Url) {
        Object[] args = {base64Url};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3b431e995e1fc1605f933aaff4cbb4ac", 4611686018427387904L)) {
            return (Bitmap.CompressFormat) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3b431e995e1fc1605f933aaff4cbb4ac");
        }
        try {
            if (TextUtils.isEmpty(base64Url) || !base64Url.contains("base64")) {
                return null;
            }
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            int indexOf = base64Url.indexOf("base64,");
            // An index of 0 or -1 leaves no prefix to inspect, so the PNG default is returned.
            if (indexOf <= 0) {
                return compressFormat;
            }
            return base64Url.substring(0, indexOf).contains("image/jpeg") ? Bitmap.CompressFormat.JPEG : base64Url.substring(0, indexOf).contains("image/webp") ? Bitmap.CompressFormat.WEBP : compressFormat;
        } catch (Throwable throwable) {
            if (ServiceManagerUtil.getStatisticsService() != null) {
                ServiceManagerUtil.getStatisticsService().reportClassError("ImageUtils", "getFormatFromBase64Url", throwable);
                return null;
            }
            return null;
        }
    }

    /**
     * Maps the format to suffix and MIME type: PNG to .png and image/png, WEBP to .webp and
     * image/webp, and any other non-null format, such as JPEG, keeps the .jpg and image/jpeg
     * defaults. A null format picks PNG for bitmaps with alpha and JPEG otherwise.
     */
    public static Uri saveBitmapToPublicDirectory(PrivacyContentResolver resolver, String directoryName, Bitmap.CompressFormat compressFormat, Bitmap bitmap) throws IOException {
        Bitmap.CompressFormat targetFormat;
        Object[] args = {resolver, directoryName, compressFormat, bitmap};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e7e2a4a5aaf3c802757f205977c68a8d", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e7e2a4a5aaf3c802757f205977c68a8d");
        }
        String suffix = ".jpg";
        String mimeType = "image/jpeg";
        if (compressFormat != null) {
            if (compressFormat == Bitmap.CompressFormat.PNG) {
                suffix = ".png";
                targetFormat = compressFormat;
                mimeType = "image/png";
            } else if (compressFormat == Bitmap.CompressFormat.WEBP) {
                suffix = ".webp";
                mimeType = "image/webp";
                targetFormat = compressFormat;
            } else {
                targetFormat = compressFormat;
            }
        } else {
            // Without an explicit format, keep transparency by choosing PNG.
            if (bitmap.hasAlpha()) {
                targetFormat = Bitmap.CompressFormat.PNG;
                suffix = ".png";
                mimeType = "image/png";
            } else {
                targetFormat = Bitmap.CompressFormat.JPEG;
            }
        }
        // The name is "pic_" plus the current millisecond time plus the suffix, for example
        // pic_<millis>.png, and quality is fixed at 100.
        return saveBitmapToPublicDirectory(resolver, directoryName, "pic_" + System.currentTimeMillis() + suffix, 100, targetFormat, mimeType, bitmap);
    }

    /**
     * Returns a file URI on versions before Q and a content URI from the media store on Q and
     * later. Every exception, including the "file error" and "insert error" ones thrown here, is
     * rethrown wrapped in a new IOException, so callers find the original as its cause.
     */
    public static Uri saveBitmapToPublicDirectory(PrivacyContentResolver resolver, String directoryName, String fileName, int quality, Bitmap.CompressFormat compressFormat, String mimeType, Bitmap bitmap) throws IOException {
        Object[] args = {resolver, directoryName, fileName, Integer.valueOf(quality), compressFormat, mimeType, bitmap};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7362b925fe6a5b460e83637721bbe2ce", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7362b925fe6a5b460e83637721bbe2ce");
        }
        try {
            if (!AppUtils.androidCompatQ()) {
                // Before Android Q: write the file directly and register it in the media store.
                File file = new File(CacheDirUtil.getExternalStorageDir(), directoryName);
                // Continues only if the directory already exists or could be created; otherwise
                // the "file error" exception is thrown below.
                if (file.exists() || file.mkdirs()) {
                    File file2 = new File(file, fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    bitmap.compress(compressFormat, quality, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The keys are media store column names; _data holds the absolute path so the
                    // row points at the file just written.
                    ContentValues contentValues = new ContentValues(7);
                    contentValues.put("title", fileName);
                    contentValues.put("_display_name", fileName);
                    contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    contentValues.put("mime_type", mimeType);
                    contentValues.put("_data", file2.getAbsolutePath());
                    // Looks for an existing row with the same path, so saving over a file updates
                    // its row instead of adding a second one.
                    Cursor query = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{file2.getAbsolutePath()}, null);
                    if (query.moveToFirst()) {
                        // The row URI is the images collection URI with the row's _id appended.
                        resolver.update(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + query.getLong(query.getColumnIndex("_id"))), contentValues, null, null);
                    } else {
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    }
                    query.close();
                    return Uri.fromFile(file2);
                }
                throw new IOException("file error");
            }
            // Android Q and later: insert a media store entry and write through its descriptor.
            ContentValues contentValues2 = new ContentValues(4);
            contentValues2.put("title", fileName);
            contentValues2.put("_display_name", fileName);
            contentValues2.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            contentValues2.put("mime_type", mimeType);
            Uri insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);
            if (insertedUri != null) {
                // Mode "w" opens the new entry for writing, and the bitmap is compressed straight
                // into its descriptor.
                ParcelFileDescriptor descriptor = resolver.openFileDescriptor(insertedUri, "w");
                FileOutputStream outputStream = new FileOutputStream(descriptor.getFileDescriptor());
                try {
                    bitmap.compress(compressFormat, quality, outputStream);
                    outputStream.flush();
                } finally {
                    // The nested finally closes the descriptor even if closing the stream throws.
                    try {
                        outputStream.close();
                    } finally {
                        descriptor.close();
                    }
                }
                return insertedUri;
            }
            throw new IOException("insert error");
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * With fixedHeight the minimum and maximum are both the 40 dp value, so the height is forced
     * to exactly that; without it the height is clamped between the 24 dp and 40 dp values. The
     * source bitmap is never recycled from here.
     */
    public static Bitmap createBitmap(Context context, Bitmap bitmap, boolean fixedHeight) {
        Object[] args = {context, bitmap, Byte.valueOf(fixedHeight ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        return PatchProxy.isSupport(args, null, changeQuickRedirect, true, "52d5b17e046e4857f0ec00efccf3757d", 4611686018427387904L) ? (Bitmap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "52d5b17e046e4857f0ec00efccf3757d") : fixedHeight ? resizeBitmap(context, bitmap, UIUtils.dip2px(context, 40.0f), UIUtils.dip2px(context, 40.0f), false) : resizeBitmap(context, bitmap, UIUtils.dip2px(context, 40.0f), UIUtils.dip2px(context, 24.0f), false);
    }

    // Scales the bitmap proportionally so that its height lies between minHeight and maxHeight.
    private static Bitmap resizeBitmap(Context context, Bitmap bitmap, int maxHeight, int minHeight, boolean recycleSource) {
        Object[] args = {context, bitmap, Integer.valueOf(maxHeight), Integer.valueOf(minHeight), Byte.valueOf(recycleSource ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cf5abd6a13f3eb35eecf8989a4395b3d", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "cf5abd6a13f3eb35eecf8989a4395b3d");
        }
        // Invalid input, such as a null bitmap or a maximum below the minimum, returns the bitmap
        // unchanged.
        if (bitmap == null || context == null || maxHeight <= 0 || minHeight <= 0 || maxHeight < minHeight) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float f = minHeight;
        // A height already inside the range skips scaling and the same bitmap is returned.
        if (height < f || height > maxHeight) {
            if (height < f) {
                // Width grows in proportion: a 100x20 bitmap with minimum 48 becomes 240x48.
                width = (int) ((width * f) / height);
                height = f;
            } else if (height > maxHeight) {
                // Width shrinks in proportion: a 300x200 bitmap with maximum 80 becomes 120x80;
                // the int cast truncates any fraction.
                width = (int) ((width * maxHeight) / height);
                height = maxHeight;
            }
            // Truncation can reach zero, as with a 1x500 bitmap and maximum 80 where 80/500 gives
            // 0, and then the source is returned instead.
            if (width > 0 && (int) height > 0) {
                try {
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, (int) height, true);
                    if (recycleSource) {
                        bitmap.recycle();
                    }
                    return createScaledBitmap;
                } catch (OutOfMemoryError ignored) {
                    return bitmap;
                }
            }
            return bitmap;
        }
        return bitmap;
    }

    /**
     * Returns null for an empty URL and whatever decodeStream yields otherwise, null for
     * undecodable data. Errors while connecting or reading propagate to the caller as IOException;
     * only errors during cleanup are caught and reported under "BitmapUtils".
     */
    public static Bitmap downloadBitmap(String url, int timeout) throws IOException {
        InputStream inputStream = null;
        Object[] args = {url, Integer.valueOf(timeout)};
        ChangeQuickRedirect changeQuickRedirect = BitmapUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3e549840e87b5fda8d499779797296fe", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3e549840e87b5fda8d499779797296fe");
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            // The timeout is in milliseconds and only positive values are applied; zero or less
            // leaves the connection default.
            if (timeout > 0) {
                httpURLConnection.setConnectTimeout(timeout);
            }
            httpURLConnection.setDoInput(true);
            // Allows the connection to use a response cache if one is installed.
            httpURLConnection.setUseCaches(true);
            httpURLConnection.connect();
            inputStream = httpURLConnection.getInputStream();
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            } catch (Exception e) {
                if (ServiceManagerUtil.getStatisticsService() != null) {
                    ServiceManagerUtil.getStatisticsService().reportClassError("BitmapUtils", "downloadBitmap", e);
                }
            }
        }
    }
}

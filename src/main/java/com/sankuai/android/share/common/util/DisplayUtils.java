package com.sankuai.android.share.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sizes, view snapshots and image saving for the share panels. Images that a page hands over as
 * base64 are kept as local files under a key ending in "_share_key" (posterPathMap: key to path).
 */
public final class DisplayUtils {

    private static final String SHARE_KEY_SUFFIX = "_share_key";

    private static final AtomicInteger sKeyCounter = new AtomicInteger();

    /**
     * Local poster files by their share key.
     */
    public static final Map<String, String> posterPathMap = new HashMap<>();

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws the view into a bitmap of its laid-out size; a view not laid out yet is measured at
     * its wrapped size first. Null for a view with no size.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view == null) {
            return null;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap toBitmap(View view) {
        return createBitmapFromView(view);
    }

    public static Bitmap decodeBitmap(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The WeChat image is used at the size it was given.
     */
    public static String getSizedUrl(String url) {
        return url;
    }

    /**
     * Writes the bitmap as a PNG into the app's cache and returns its path; null on failure.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        return writeBitmap(bitmap, file) ? file.getAbsolutePath() : null;
    }

    private static boolean writeBitmap(Bitmap bitmap, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Decodes base64 image data (a "data:...;base64," prefix is allowed) into a local file and
     * returns its key; null when the data is not an image.
     */
    public static String saveBase64ToLocal(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64;
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return null;
            }
            String key = System.currentTimeMillis() + "_" + sKeyCounter.incrementAndGet() + SHARE_KEY_SUFFIX;
            File file = new File(System.getProperty("java.io.tmpdir"), key + ".png");
            if (!writeBitmap(bitmap, file)) {
                return null;
            }
            posterPathMap.put(key, file.getAbsolutePath());
            return key;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Adds the bitmap to the photo album; true when it was stored.
     */
    public static boolean savePosterImage(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return false;
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        return uri != null;
    }

    /**
     * Loads the image (a share key, a local path or an http(s) address, read on the calling
     * thread) and adds it to the photo album; true when it was stored.
     */
    public static boolean saveImageUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Bitmap bitmap = loadBitmap(url);
        if (bitmap == null) {
            return false;
        }
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        return uri != null;
    }

    public static boolean saveImageToAlbum(Context context, String url) {
        return saveImageUrl(context, url);
    }

    private static Bitmap loadBitmap(String url) {
        String path = posterPathMap.get(url);
        if (path != null) {
            return decodeBitmap(path);
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return decodeBitmap(url.startsWith("file://") ? url.substring("file://".length()) : url);
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            in = connection.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

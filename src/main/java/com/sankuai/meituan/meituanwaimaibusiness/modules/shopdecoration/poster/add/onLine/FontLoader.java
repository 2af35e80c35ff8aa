package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Downloads the fonts that poster texts name (DisplayConfigBean.downLoadUrl) into the cache
 * directory, one file per url, and tells where a downloaded font is.
 */
public final class FontLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String FONT_DIR = "poster_font";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Urls whose screen went away: their pending downloads stop and report nothing. */
    private static final Set<String> RELEASED = Collections.synchronizedSet(new HashSet<String>());

    private FontLoader() {
    }

    public static void load(Context context, List<ShopPosterManagerTemplateVo.DisplayConfigBean> settings, final FontLoadCallback callback) {
        final List<String> urls = new ArrayList<>();
        if (settings != null) {
            for (ShopPosterManagerTemplateVo.DisplayConfigBean bean : settings) {
                if (bean != null) {
                    urls.add(bean.downLoadUrl);
                }
            }
        }
        loadUrls(context, urls, callback);
    }

    /** Downloads every font url (empty ones skipped) and then reports on the main thread. */
    public static void loadUrls(Context context, List<String> fontUrls, final FontLoadCallback callback) {
        final List<String> urls = new ArrayList<>();
        for (String url : fontUrls) {
            if (!TextUtils.isEmpty(url) && !urls.contains(url)) {
                urls.add(url);
            }
        }
        RELEASED.removeAll(urls);
        final File dir = fontDir(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = dir != null;
                for (String url : urls) {
                    if (RELEASED.contains(url)) {
                        return;
                    }
                    if (!ok) {
                        break;
                    }
                    ok = download(url, new File(dir, fileName(url)));
                }
                final boolean success = ok;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (success) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }, "poster-font").start();
    }

    /** Starts fetching one font in the background, with no one waiting for it. */
    public static void prefetch(final String url) {
        final File dir = fontDir(AppContext.getAppContext());
        if (dir == null || TextUtils.isEmpty(url) || new File(dir, fileName(url)).exists()) {
            return;
        }
        RELEASED.remove(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, new File(dir, fileName(url)));
            }
        }, "poster-font").start();
    }

    /** Local path of the font downloaded from url, or null while it is not on disk. */
    public static String getFontPath(String url) {
        File dir = fontDir(AppContext.getAppContext());
        if (dir == null || TextUtils.isEmpty(url)) {
            return null;
        }
        File file = new File(dir, fileName(url));
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /** Stops the pending downloads of these texts' fonts. */
    public static void release(List<ShopPosterManagerTemplateVo.DisplayConfigBean> settings) {
        if (settings == null) {
            return;
        }
        for (ShopPosterManagerTemplateVo.DisplayConfigBean bean : settings) {
            if (bean != null) {
                releaseUrl(bean.downLoadUrl);
            }
        }
    }

    /** Stops the pending download of one font url. */
    public static void releaseUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            RELEASED.add(url);
        }
    }

    private static File fontDir(Context context) {
        if (context == null || context.getCacheDir() == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), FONT_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    private static String fileName(String url) {
        return Integer.toHexString(url.hashCode()) + "_" + url.length() + ".ttf";
    }

    private static boolean download(String url, File target) {
        if (target.exists()) {
            return true;
        }
        File part = new File(target.getPath() + "." + Thread.currentThread().getId() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (RELEASED.contains(url)) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return part.renameTo(target);
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        } finally {
            part.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

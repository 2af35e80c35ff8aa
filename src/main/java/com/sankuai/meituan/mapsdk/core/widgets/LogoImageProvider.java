/*
 * Supplies logo bitmaps for a set of integer logo types, refreshing them from URLs read from
 * MapConfig and persisting downloaded bytes to files in the "map_sdk" storage area. Constructing a
 * provider immediately fires requests through a StarShipClient; each LogoResponse callback, on
 * HTTP 200, posts a write of the body to the main thread and then records the requested URL in
 * PreferenceHelper under the type's key, which later suppresses re-downloading that URL. getLogo
 * reads in the order in-memory map, local file, bundled drawable, and builds one composite type by
 * drawing two other logos side by side on a Canvas. Most methods first ask PatchProxy whether a
 * redirect is installed and, if so, return what accessDispatch gives without running their own
 * body.
 */
package com.sankuai.meituan.mapsdk.core.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.mapuuid.UuidProvider;
import com.sankuai.meituan.mapfoundation.starship.StarShipCarrier;
import com.sankuai.meituan.mapfoundation.starship.StarShipClient;
import com.sankuai.meituan.mapfoundation.starship.interceptor.StarShipConfig;
import com.sankuai.meituan.mapfoundation.starship.interceptor.TimingInterceptor;
import com.sankuai.meituan.mapfoundation.storage.StorageUtil2;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.preference.PreferenceHelper;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.MainThreadExecutor;
import com.sankuai.meituan.mapsdk.mt.common.MapResources;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Logo图片获取, 从网络下载保存到本地得到
 */
public final class LogoImageProvider {

    /**
     * Prefix put on every log and report message from this class and its callback.
     */
    public static final String LOG_TAG_PREFIX = "[LogoImageProvider] ";

    /**
     * Names returned by getLogoTypeKey; they double as PreferenceHelper keys that store the last
     * URL saved for each type.
     */
    public static final String MT_LIGHT_NAME = "mt_light";
    public static final String MT_DARK_NAME = "mt_dark";
    public static final String MAPBOX_LIGHT_NAME = "mapbox_light";
    public static final String HERE_LIGHT_NAME = "here_light";
    public static final String MT_MAPBOX_LIGHT_NAME = "mt_mapbox_light";

    public static final String SCALE_SUFFIX = "@3";
    /**
     * Horizontal pixel gap between the two images in the composite logo.
     */
    public static final int LOGO_GAP_PX = 20;

    /**
     * Holds the application context taken in the constructor, so the provider does not keep
     * whatever Activity was passed in.
     */
    public final Context context;

    /**
     * Maps logo type to decoded bitmap and stays null when constructed with useCache false, so
     * every read and write checks for null. This class only adds entries after a miss and never
     * removes them, so a cached logo keeps being returned by this instance even after a newer file
     * is saved.
     */
    public Map<Integer, Bitmap> logoCache;
    /**
     * Per-instance client built from the shared static starShipConfig and used by downloadLogo for
     * every request.
     */
    public final StarShipClient starShipCarrier;

    /**
     * 美团的亮色版logo
     */
    public static final int MT_LIGHT_TYPE = 1;

    /**
     * 美团的暗色版logo
     */
    public static final int MT_DARK_TYPE = 2;

    /**
     * Mapbox的logo。
     */
    public static final int MAPBOX_LIGHT_TYPE = 5;

    /**
     * Here的logo。
     */
    public static final int HERE_LIGHT_TYPE = 3;

    /**
     * 美团+mapbox logo以canvas形式拼在一起的logo
     */
    public static final int MT_MAPBOX_LIGHT_TYPE = 7;

    /**
     * Shared by all instances and created by the first constructor call with that call's
     * application context and identifiers; later instances reuse it unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    public static StarShipConfig starShipConfig;

    static {
        Paladin.record(3850001939043680240L);
    }

    /**
     * Public form of getLogoTypeKey, used by LogoResponse as the preference key; unknown types
     * give an empty string.
     */
    public static String getLogoTypeName(int logoType) {
        return getLogoTypeKey(logoType);
    }

    /**
     * Caching is enabled by default.
     */
    public LogoImageProvider(Context context) {
        this(context, true);
    }

    /**
     * Also starts the downloads, so each construction issues up to three network requests unless
     * the stored URL already matches.
     */
    public LogoImageProvider(Context context, boolean useCache) {
        this.context = context.getApplicationContext();
        if (useCache) {
            logoCache = new HashMap<>();
        }
        if (starShipConfig == null) {
            starShipConfig = new StarShipConfig(this.context, MapsInitializer.getCatAppId(), UuidProvider.getUuid(), "5.1240.402");
        }
        starShipCarrier = StarShipCarrier.create(true, starShipConfig, TimingInterceptor.getInstance());
        // Runs last so starShipCarrier is already assigned when downloadLogo uses it.
        prefetchLogos();
    }

    /**
     * Static hook passed to every PatchProxy.isSupport check in the outer class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fetch logos
     */
    private void prefetchLogos() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support for this method, accessDispatch handles the call and the
        // prefetch below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "beb273f8536fad9dcfe6559bb0c56a23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "beb273f8536fad9dcfe6559bb0c56a23");
            return;
        }
        // Requests MT_LIGHT_TYPE, MAPBOX_LIGHT_TYPE and HERE_LIGHT_TYPE; MT_DARK_TYPE is not
        // requested here even though downloadLogo accepts it.
        downloadLogo(MT_LIGHT_TYPE);
        TextUtils.isEmpty("mt");
        downloadLogo(MAPBOX_LIGHT_TYPE);
        downloadLogo(HERE_LIGHT_TYPE);
    }

    /**
     * Resolves the configured URL for a type, skips it when empty or already saved, and otherwise
     * sends an asynchronous request whose LogoResponse persists the body. Any type but the four
     * downloadable ones, including MT_MAPBOX_LIGHT_TYPE, returns without a request.
     */
    private void downloadLogo(int logoType) {
        Object[] objArr = {Integer.valueOf(logoType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6efb6111f9c8f73ff701631c1e83d460", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6efb6111f9c8f73ff701631c1e83d460");
            return;
        }
        String url;
        if (logoType == MT_LIGHT_TYPE) {
            url = MapConfig.getMtLightLogoUrl();
        } else if (logoType == MT_DARK_TYPE) {
            url = MapConfig.getMtDarkLogoUrl();
        } else if (logoType == MAPBOX_LIGHT_TYPE) {
            url = MapConfig.getMapboxLightLogoUrl();
        } else if (logoType == HERE_LIGHT_TYPE) {
            url = MapConfig.getHereLightLogoUrl();
        } else {
            return;
        }
        // An empty configured URL means no remote logo for that type, so the local file or bundled
        // drawable is used instead.
        if (TextUtils.isEmpty(url))
            return;

        url += SCALE_SUFFIX;
        // DO NOT download repetitively
        String lastUrl = PreferenceHelper.getInstance().getString(getLogoTypeKey(logoType));
        if (TextUtils.isEmpty(url) || url.equals(lastUrl)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            String urlWithoutParams = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
            Map<String, Object> params = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
            // Carries the type and the full suffixed URL so the callback can compare and store
            // exactly what was checked above.
            LogoResponse response = new LogoResponse(logoType, url);
            starShipCarrier.request(urlWithoutParams, null, params, response);
        } catch (Exception e) {
            LogUtil.h(LOG_TAG_PREFIX + "Failed to download logo image, url=" + url + ", logoType=" + logoType
                    + "\n errorMsg=" + Log.getStackTraceString(e));
        }
    }

    /**
     * Get logoImage
     */
    public final Bitmap getLogo(int logoType) {
        Object[] objArr = {Integer.valueOf(logoType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b4c797dad0754f6a1c9a4d4b7ef0173", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b4c797dad0754f6a1c9a4d4b7ef0173");
        }
        // A cache hit skips type validation; loadLogo and getCombinedLogo check the cache again
        // themselves.
        Bitmap logoImage = logoCache != null ? logoCache.get(logoType) : null;
        if (logoImage != null) {
            return logoImage;
        }
        // Type ids are not contiguous (1, 2, 3, 5, 7), so each is listed; any other value, such as
        // 4, returns null without touching storage.
        if (logoType != MT_LIGHT_TYPE && logoType != MT_DARK_TYPE && logoType != MAPBOX_LIGHT_TYPE && logoType != HERE_LIGHT_TYPE
                && logoType != MT_MAPBOX_LIGHT_TYPE) {
            return null;
        }
        // The composite has no file or drawable of its own and is assembled from two other logos.
        if (logoType == MT_MAPBOX_LIGHT_TYPE) {
            return getCombinedLogo();
        }
        logoImage = loadLogo(logoType);
        return logoImage;
    }

    /**
     * 优先加载本地存储的logo，如果没有加载默认的
     */
    private Bitmap loadLogo(int logoType) {
        Object[] objArr = {Integer.valueOf(logoType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce824faebdced39dd052d48f359450d3", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce824faebdced39dd052d48f359450d3");
        }
        // The lookup is repeated here because getCombinedLogo calls this method directly.
        Bitmap logoImage = logoCache != null ? logoCache.get(logoType) : null;
        if (logoImage != null) {
            return logoImage;
        }
        // Try reading file from local storage
        String fileName;
        // These relative names must match those used by saveResponse and writeToLocal, or a
        // downloaded file would not be read back.
        if (logoType == MT_LIGHT_TYPE) {
            fileName = "map_logo/mt_light";
        } else if (logoType == MT_DARK_TYPE) {
            fileName = "map_logo/mt_dark";
        } else if (logoType == MAPBOX_LIGHT_TYPE) {
            fileName = "map_logo/mapbox_light";
        } else if (logoType == HERE_LIGHT_TYPE) {
            fileName = "map_logo/here_light";
        } else {
            return null;
        }
        final File file = StorageUtil2.getFile("map_sdk", fileName, false);
        // A missing or zero-length file falls through to the bundled drawable; a file that exists
        // but fails to decode also falls through, after a log line.
        if (file != null && file.exists() && file.length() > 0) {
            logoImage = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (logoImage != null) {
                LogUtil.f(LOG_TAG_PREFIX + "Read cache logo resource, type=" + getLogoTypeKey(logoType));
            } else {
                LogUtil.h(LOG_TAG_PREFIX + "Read cache logo resource failed, type=" + getLogoTypeKey(logoType));
            }
        }
        // Fall back to the bundled resource
        if (logoImage == null) {
            // The drawable fallback lets the four downloadable types yield a bitmap with no
            // network or saved file, provided the resource decodes.
            Resources resources = context.getResources();
            Integer resId = getDefaultResourceId(logoType);
            if (resId != null) {
                logoImage = BitmapFactory.decodeResource(resources, resId);
                LogUtil.f(LOG_TAG_PREFIX + "Read default logo resource, type=" + getLogoTypeKey(logoType));
            } else {
                LogUtil.g(LOG_TAG_PREFIX + "No relative resource, type=" + getLogoTypeKey(logoType));
            }
        }
        // Failures are not cached, so a later call tries the file and resource again.
        if (logoCache != null && logoImage != null) {
            logoCache.put(logoType, logoImage);
        }
        return logoImage;
    }

    /**
     * Maps a type to its bundled drawable id, or null for any other type including
     * MT_MAPBOX_LIGHT_TYPE; the two MT types take ids from MapResources, the other two pass
     * drawable ids through Paladin.trace.
     */
    private Integer getDefaultResourceId(int logoType) {
        Object[] objArr = {Integer.valueOf(logoType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ccf7cf2f72acee06eba9ebe04965c0e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ccf7cf2f72acee06eba9ebe04965c0e");
        }
        Integer resId = null;
        if (logoType == MAPBOX_LIGHT_TYPE)
            resId = Paladin.trace(R.drawable.mtmapsdk_mapbox_logo);
        else if (logoType == HERE_LIGHT_TYPE) {
            resId = Paladin.trace(R.drawable.here_map_logo);
        } else if (logoType == MT_LIGHT_TYPE) {
            resId = MapResources.MT_LIGHT_LOGO_ID;
        } else if (logoType == MT_DARK_TYPE) {
            resId = MapResources.MT_DARK_LOGO_ID;
        }
        return resId;
    }

    /**
     * Draws MT_LIGHT_TYPE on the left and MAPBOX_LIGHT_TYPE on the right, each vertically centred
     * in a bitmap as tall as the taller one.
     */
    private Bitmap getCombinedLogo() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6518e91e59af8953d5e0f4b79dba8956", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6518e91e59af8953d5e0f4b79dba8956");
        }
        Bitmap img = logoCache != null ? logoCache.get(MT_MAPBOX_LIGHT_TYPE) : null;
        if (img != null) {
            return img;
        }
        // Both go through loadLogo, so each part is also cached under its own type.
        Bitmap mtLightLogo = loadLogo(MT_LIGHT_TYPE);
        Bitmap mapboxLightLogo = loadLogo(MAPBOX_LIGHT_TYPE);


        // If either part is missing, null is returned and nothing is cached, so the next call
        // tries again.
        if (mtLightLogo != null && mapboxLightLogo != null) {
            int mtLightLogoWidth = mtLightLogo.getWidth();
            int mtLightLogoHeight = mtLightLogo.getHeight();
            int mapboxLightLogoWidth = mapboxLightLogo.getWidth();
            int mapboxLightLogoHeight = mapboxLightLogo.getHeight();

            // Worked example: a 120x40 left logo and a 100x30 right logo give a 240x40 bitmap (120
            // + 100 + 20); the left one is drawn at y 0 and the right one at x 140, y 5.
            int maxHeight = Math.max(mtLightLogoHeight, mapboxLightLogoHeight);
            // A new ARGB_8888 bitmap starts fully transparent, so the gap and the padding above
            // and below the shorter logo stay transparent.
            Bitmap combinedBitmap = Bitmap.createBitmap(
                    mtLightLogoWidth + mapboxLightLogoWidth + LOGO_GAP_PX,
                    maxHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(combinedBitmap);

            // 在左侧绘制第一张图片
            canvas.drawBitmap(mtLightLogo, 0, (maxHeight - mtLightLogoHeight) / 2.0f, null);

            // 在右侧绘制第二张图片
            canvas.drawBitmap(mapboxLightLogo, mtLightLogoWidth + LOGO_GAP_PX, (maxHeight - mapboxLightLogoHeight) / 2.0f, null);

            // Cached under MT_MAPBOX_LIGHT_TYPE, so later calls reuse the composite instead of
            // redrawing it.
            if (logoCache != null) {
                logoCache.put(MT_MAPBOX_LIGHT_TYPE, combinedBitmap);
            }

            return combinedBitmap;
        }
        return null;
    }

    /**
     * Maps each known type to its name constant and any other value to an empty string; for
     * example 5 gives MAPBOX_LIGHT_NAME and 4 gives "".
     */
    private static String getLogoTypeKey(int logoType) {
        Object[] objArr = {Integer.valueOf(logoType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static method, so the check passes null as receiver and true as the static flag.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ce7889f56b2ba6602889a37c4d1b6f37", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ce7889f56b2ba6602889a37c4d1b6f37");
        }
        return logoType == MT_LIGHT_TYPE ? MT_LIGHT_NAME :
                logoType == MT_DARK_TYPE ? MT_DARK_NAME :
                        logoType == MAPBOX_LIGHT_TYPE ? MAPBOX_LIGHT_NAME :
                                logoType == HERE_LIGHT_TYPE ? HERE_LIGHT_NAME :
                                        logoType == MT_MAPBOX_LIGHT_TYPE ? MT_MAPBOX_LIGHT_NAME : "";
    }

    /**
     * Callback for one request; holds the type and suffixed URL sent, so the saved file and the
     * preference entry describe the same download.
     */
    public static final class LogoResponse implements StarShipClient.Callback<byte[]> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int logoType;
        public String url;

        public LogoResponse(int logoType, String url) {
            Object[] objArr = {Integer.valueOf(logoType), url};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b73fa0f2486a5fd5f2b3236e07d8ec2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b73fa0f2486a5fd5f2b3236e07d8ec2");
                return;
            }
            this.logoType = logoType;
            this.url = url;
        }

        @Override
        public final void onResponse(final int statusCode, final Map<String, Object> extra, final byte[] body) {
            // Only status 200 is handled; any other status is dropped without a log or report, and
            // the stored URL stays unchanged so a later construction requests it again.
            if (statusCode != 200) return;
            // Posts the save to the main thread, so file writes and preference updates from all
            // callbacks run one after another there.
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    saveResponse(LogoResponse.this, body);
                }
            });
        }

        @Override
        public final void onFailure(Exception e) {
            // Reported with code 1100, the same code used for an empty body; the stored URL is not
            // touched, so the request is retried on the next construction.
            ReportManager.b(Log.ERROR, null, 3, "no_key", "LogoImageProvider$LogoResponse#onFailure", 1100,
                    LOG_TAG_PREFIX + "Download failed, url=" + url + ", errorMsg=" + e);
        }

        /**
         * Static twin of writeToLocal that takes the callback explicitly; it is what onResponse
         * runs.
         */
        private static void saveResponse(LogoResponse response, byte[] bytes) {
            Object[] objArr = {bytes};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, response, changeQuickRedirect2, false, "5153ae9c38449c1482cf9c4d6f198fc6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, response, changeQuickRedirect2, false, "5153ae9c38449c1482cf9c4d6f198fc6");
                return;
            }
            // A null or empty body is reported and nothing is written, so any existing file for
            // the type is kept.
            if (bytes == null || bytes.length == 0) {
                ReportManager.b(Log.ERROR, null, 3, "no_key", "LogoImageProvider$LogoResponse#writeToLocal", 1100,
                        LOG_TAG_PREFIX + "Response is empty, url=" + response.url);
                return;
            }

            // DO NOT download repetitively
            String lastUrl = PreferenceHelper.getInstance().getString(getLogoTypeName(response.logoType));
            // Checked again at save time because another request for the same URL, for example
            // from a second provider, may have been saved after this one was sent.
            if (response.url.equals(lastUrl)) {
                LogUtil.f(LOG_TAG_PREFIX + "Repetitive download, url=" + response.url);
                return;
            }
            // Names must match loadLogo; an unknown type writes nothing.
            String fileName;
            if (response.logoType == MT_LIGHT_TYPE) {
                fileName = "map_logo/mt_light";
            } else if (response.logoType == MT_DARK_TYPE) {
                fileName = "map_logo/mt_dark";
            } else if (response.logoType == MAPBOX_LIGHT_TYPE) {
                fileName = "map_logo/mapbox_light";
            } else if (response.logoType == HERE_LIGHT_TYPE) {
                fileName = "map_logo/here_light";
            } else {
                return;
            }
            File file = StorageUtil2.getFile("map_sdk", fileName, false);
            // A null file is logged and nothing is saved, so the URL stays unrecorded and is
            // requested again later.
            if (file == null) {
                LogUtil.h(LOG_TAG_PREFIX + "No local file for logo resource, url=" + response.url);
                return;
            }
            // The file is written before the URL is stored, so a failed write leaves the
            // preference unchanged and the download is retried.
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                // Persist file
                outStream.write(bytes);
                // Cache into sp
                PreferenceHelper.getInstance().putString(getLogoTypeName(response.logoType), response.url);
                LogUtil.f(LOG_TAG_PREFIX + "Write logo resource to local successfully, url=" + response.url);
            } catch (IOException e) {
                ReportManager.b(Log.ERROR, null, 3, "no_key", "LogoImageProvider$LogoResponse#writeToLocal",
                        1101,
                        LOG_TAG_PREFIX + "Download failed, url=" + response.url + ", errorMsg=" + e);
                // Deletes a partly written file so loadLogo does not decode truncated bytes and
                // instead falls back to the bundled drawable.
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        /**
         * Same flow as onResponse, but runs writeToLocal on this instance instead of saveResponse.
         */
        private void handleResponse(int statusCode, Map<String, Object> extra, final byte[] body) {
            if (statusCode != 200) return;
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    writeToLocal(body);
                }
            });
        }

        /**
         * Instance form of saveResponse that reads logoType and url from this callback.
         */
        private void writeToLocal(byte[] bytes) {
            Object[] objArr = {bytes};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5153ae9c38449c1482cf9c4d6f198fc6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5153ae9c38449c1482cf9c4d6f198fc6");
                return;
            }
            if (bytes == null || bytes.length == 0) {
                ReportManager.b(Log.ERROR, null, 3, "no_key", "LogoImageProvider$LogoResponse#writeToLocal", 1100,
                        LOG_TAG_PREFIX + "Response is empty, url=" + url);
                return;
            }

            // DO NOT download repetitively
            String lastUrl = PreferenceHelper.getInstance().getString(getLogoTypeName(logoType));
            // Same duplicate check as saveResponse against the URL stored under this type's key.
            if (url.equals(lastUrl)) {
                LogUtil.f(LOG_TAG_PREFIX + "Repetitive download, url=" + url);
                return;
            }
            String fileName;
            if (logoType == MT_LIGHT_TYPE) {
                fileName = "map_logo/mt_light";
            } else if (logoType == MT_DARK_TYPE) {
                fileName = "map_logo/mt_dark";
            } else if (logoType == MAPBOX_LIGHT_TYPE) {
                fileName = "map_logo/mapbox_light";
            } else if (logoType == HERE_LIGHT_TYPE) {
                fileName = "map_logo/here_light";
            } else {
                return;
            }
            File file = StorageUtil2.getFile("map_sdk", fileName, false);
            // Same write-then-record order as saveResponse, so the preference only names a URL
            // whose bytes were fully written.
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                // Persist file
                outStream.write(bytes);
                // Cache into sp
                PreferenceHelper.getInstance().putString(getLogoTypeName(logoType), url);
                LogUtil.f(LOG_TAG_PREFIX + "Write logo resource to local successfully, url=" + url);
            } catch (IOException e) {
                ReportManager.b(Log.ERROR, null, 3, "no_key", "LogoImageProvider$LogoResponse#writeToLocal",
                        1101,
                        LOG_TAG_PREFIX + "Download failed, url=" + url + ", errorMsg=" + e);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}

/*
 * Fetches a catalogue of font names and urls from a network service, keeps the name-to-url mapping
 * in a static map, and downloads requested fonts into an app cache directory as .ttf files.
 * loadFonts requests the catalogue only while the map is empty, otherwise it resolves names
 * against the existing map; both paths end in downloadFontFiles, which counts fonts already on
 * disk and starts one download for each other url. Each FontDownloadListener raises the shared
 * downloadCount once its file is usable, unzipping archives first, and onFontsReady fires when the
 * count equals the url list size; failures and cancels lead to onRefresh. onCancel resets the
 * count and cancels downloads for every catalogue url.
 */
package com.sankuai.wme.font;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.downloadmanager.util.FileNameUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.download.DownloadListener2;
import com.sankuai.wme.download.DownloadRequest;
import com.sankuai.wme.download.WmeDownloadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ZipTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FontManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 70 * 1024 * 1024 is 73,400,320 bytes.
     */
    public static final int MAX_FONT_BYTES = 70 * 1024 * 1024;
    /**
     * Font name to download url, shared by all callers; entries are only ever added, so once
     * filled, later loadFonts calls skip the catalogue request.
     */
    public static HashMap<String, String> fontUrls;
    /**
     * Replaced by the catalogue response in loadFonts and read by onCancel to know which urls to
     * cancel.
     */
    public List<FontEntity> fontEntities = new ArrayList<>();
    /**
     * Paths of downloaded archives awaiting deletion; emptied by clearCachedFiles.
     */
    public List<String> cachedFilePaths = new ArrayList<>();
    /**
     * Fonts of the current batch that are ready, whether found cached or finished downloading;
     * reset at the start of each batch and on cancel.
     */
    public int downloadCount;

    /**
     * Appended to a font name to look up its preferred catalogue key before the plain name.
     */
    public static String DECO_SUFFIX = ".deco.zip";

    /**
     * Compared with the start of the hex header built by detectFileType; eight hex digits cover
     * the first four bytes.
     */
    public static String ZIP_SIGNATURE = "504B0304";
    /**
     * The type string detectFileType returns for an archive and onComplete compares against.
     */
    public static String ZIP_EXTENSION = "zip";

    static {
        Paladin.record(9078597944085298832L);
        fontUrls = new HashMap<>();
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which happens on the
     * first getInstance call, and class initialization runs only once.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final FontManager INSTANCE = new FontManager();

        public InstanceHolder() {
        }

        public static FontManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private so the holder is the only place an instance is created.
     */
    private FontManager() {
    }

    public static final FontManager getInstance() {
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cf26a1e0a0d74ee8849c312ecbbcba9b", 4611686018427387904L)) {
            return (FontManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cf26a1e0a0d74ee8849c312ecbbcba9b");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * The list holds font names used as keys into fontUrls; the callback ends with either
     * onFontsReady or onRefresh. Only the application context is kept, so the network and download
     * callbacks hold no reference to the activity.
     */
    public final void loadFonts(@NonNull Activity activity, String tag, List<String> list, FontCallback callback) {
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{activity, tag, list, callback}, this, changeQuickRedirect, false, "f9063bd5622e18b8d49487753a17b154", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, tag, list, callback}, this, changeQuickRedirect, false, "f9063bd5622e18b8d49487753a17b154");
            return;
        }
        final Context context = activity.getApplicationContext();
        // The tag is passed along with the catalogue request.
        if (CollectionUtil.isEmpty(fontUrls)) {
            WMNetwork.request(WMNetwork.getService(FontService.class).getAllFont(), new ResponseSubscriber<BaseResponse<ArrayList<FontEntity>>>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<ArrayList<FontEntity>> response) {
                    if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0e22c08750eff9e0921810326109804e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0e22c08750eff9e0921810326109804e");
                        return;
                    }
                    // Stored so onCancel can later cancel downloads for these urls.
                    setFontEntities(FontManager.this, response.data);
                    // An empty catalogue means nothing can be resolved, so the caller is told to
                    // refresh instead of waiting.
                    if (CollectionUtil.isEmpty(getFontEntities(FontManager.this))) {
                        callback.onRefresh();
                        return;
                    }
                    // Null entries are skipped; if two entries share a name, the later url
                    // overwrites the earlier one.
                    for (FontEntity fontEntity : getFontEntities(FontManager.this)) {
                        if (fontEntity != null) {
                            getFontUrls().put(fontEntity.name, fontEntity.url);
                        }
                    }
                    // Names are resolved only after the map has been filled from this response.
                    downloadFonts(FontManager.this, context, resolvePaths(FontManager.this, list), callback);
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<FontEntity>>> errorWrapper) {
                    if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "f0681f30384ae8275bf821d72fd45a60", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "f0681f30384ae8275bf821d72fd45a60");
                        return;
                    }
                    // After the base class handles the error, the caller is still told to refresh
                    // so it never waits forever.
                    super.handleError(errorWrapper);
                    callback.onRefresh();
                }
            }, tag);
        } else {
            // Map already filled: go straight to resolving names and downloading, with no network
            // round trip for the catalogue.
            downloadFonts(FontManager.this, context, resolveLocalPaths(list), callback);
        }

    }


    /**
     * Synchronized on the manager, so two batches cannot interleave their count resets and loops.
     * Example: 3 urls with 2 already on disk: the loop raises the count to 2, and the third url's
     * listener raises it to 3 and fires onFontsReady. If every url is cached, onFontsReady fires
     * from inside this loop, before the method returns.
     */
    private synchronized void downloadFontFiles(Context context, List<String> fontDownloadUrls, FontCallback callback) {
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{context, fontDownloadUrls, callback}, this, changeQuickRedirect, false, "ed1595868818e249c485fca1281e2b9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, fontDownloadUrls, callback}, this, changeQuickRedirect, false, "ed1595868818e249c485fca1281e2b9a");
            return;
        }
        // Reset so counts left from an earlier batch do not reach the size of this one.
        downloadCount = 0;
        // Covers both an empty list and the null resolveLocalPaths returns when the map or the
        // names are empty.
        if (CollectionUtil.isEmpty(fontDownloadUrls)) {
            if (callback != null) {
                callback.onRefresh();
            }
            return;
        }
        if (CollectionUtil.isEmpty(fontDownloadUrls)) {
            if (callback != null) {
                callback.onFontsReady(fontUrls);
            }
            return;
        }
        for (int i = 0; i < fontDownloadUrls.size(); i++) {
            String fontPath = getLocalFontPath(fontDownloadUrls.get(i));
            if (fontPath != null) {
                downloadCount++;
                // Only the cached entry that brings the count up to the list size fires the
                // callback.
                if (downloadCount == fontDownloadUrls.size() && callback != null) {
                    callback.onFontsReady(fontUrls);
                }
                continue;
            }

            DownloadRequest request = WmeDownloadManager.getInstance().createRequest();
            request.url = fontDownloadUrls.get(i);

            // Every download goes into the same font directory that getLocalFontPath and the unzip
            // target use.
            request.directory = getFontDir();
            request.title = DeviceInfo2.getSessionId();
            request.fileName = "";

            // Each listener gets the whole url list, whose size is the target count, plus its own
            // url for naming and reports.
            request.listener = new FontDownloadListener(callback, fontDownloadUrls, fontDownloadUrls.get(i));
            request.start(context.getApplicationContext());
        }
    }

    /**
     * Holds the callback weakly, so a callback that has been collected before the download ends
     * simply gets no call. pendingUrls is a private copy of the batch list and is read only for
     * its size.
     */
    private final class FontDownloadListener implements DownloadListener2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<String> pendingUrls;
        public WeakReference<FontCallback> listenerRef;
        public String originUrl;

        public FontDownloadListener(FontCallback callback, List<String> urls, String url) {

            if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{FontManager.this, callback, urls, url}, this, changeQuickRedirect, false, "beb0ee0108ba24f1baa462d0d5d32d9a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FontManager.this, callback, urls, url}, this, changeQuickRedirect, false, "beb0ee0108ba24f1baa462d0d5d32d9a");
                return;
            }
            pendingUrls = new ArrayList<String>();
            listenerRef = new WeakReference<FontCallback>(callback);
            originUrl = url;
            // A null or empty list leaves pendingUrls empty, with size 0.
            if (!CollectionUtil.isEmpty(urls)) {
                pendingUrls.addAll(urls);
            }
        }


        @Override
        public final void onStart(long totalBytes) {
            AppLogger.logDebug("FontDownLoadUtil:onLoadStart", "totalBytes:" + totalBytes);
        }

        @Override
        public final void onProgress(long curBytes, long totalBytes) {
            AppLogger.logDebug("FontDownLoadUtil:onLoadProgress", "curBytes:" + curBytes + "totalBytes:" + totalBytes);
        }

        @Override
        public final void onComplete(final String directory, boolean paused) {
            if (listenerRef == null) {
                return;
            }
            ChainCompleteReportInfo chainInfo = new ChainCompleteReportInfo("business_basic_function2", "modules_font_download", "type_font_download_success", "url:" + originUrl + "successUrl:" + directory);

            ChainMonitorManager2.reportException(chainInfo);

            AppLogger.logDebug("FontDownLoadUtil:onLoadComplete", directory);
            FontCallback fontCallback = listenerRef.get();

            if (TextUtils.isEmpty(directory)) {
                if (fontCallback != null) {
                    fontCallback.onRefresh();
                }
                return;
            }

            // Anything that is not detected as zip, including a file whose header could not be
            // read, is counted as a ready font as it stands.
            if (!ZIP_EXTENSION.equals(readFileType(FontManager.this, directory))) {

                incrementDownloadCount(FontManager.this);
                // Compared after incrementing: with 2 urls, the second completion raises the count
                // to 2 and fires the callback.
                if (pendingUrls != null && fontCallback != null && getDownloadCount(FontManager.this) == pendingUrls.size()) {

                    fontCallback.onFontsReady(getFontUrls());
                }
                return;
            }

            // Every downloaded archive is recorded so it can be deleted after the last zipped font
            // has been unpacked.
            getCachedFilePaths(FontManager.this).add(directory);

            String fontDir = resolveFontDir(FontManager.this) + File.separator + FileNameUtils.getFileName(originUrl) + ".ttf";

            // Zipped fonts are unpacked to the .ttf path before being counted as ready
            new ZipTask(directory, fontDir, new ZipTask.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(boolean result) {
                    if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{new Byte((byte) (result ? 1 : 0))}, this, changeQuickRedirect, false, "5662e2f4ddf3bf5a069d013c50d38fea", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte((byte) (result ? 1 : 0))}, this, changeQuickRedirect, false, "5662e2f4ddf3bf5a069d013c50d38fea");
                        return;
                    }
                    // A failed unpack takes the abort path: a report, then onRefresh.
                    if (!result) {
                        onAbort();
                        return;
                    }

                    // The callback is read again because the unpack runs asynchronously and the
                    // weak reference may have been cleared meanwhile.
                    FontCallback fontCallback = listenerRef.get();
                    incrementDownloadCount(FontManager.this);
                    if (pendingUrls != null && fontCallback != null && getDownloadCount(FontManager.this) == pendingUrls.size()) {

                        fontCallback.onFontsReady(getFontUrls());
                        // Archives are deleted only when the final font of a batch completes
                        // through this branch; if the final one was not zipped, the paths stay in
                        // the list until a later batch ends here.
                        clearCachedFiles(FontManager.this);
                    }
                }
            }).execute();



        }

        @Override
        public final void onAbort() {
            // Reports the failure for this url, then tells the caller to refresh; a reference to a
            // collected callback gets nothing.
            ChainCompleteReportInfo chainInfo = new ChainCompleteReportInfo("business_basic_function2", "modules_font_download", "type_font_download_success", "url:" + originUrl + "uuid:" + DeviceInfo2.getSessionId());
            ChainMonitorManager2.reportException(chainInfo);
            if (listenerRef == null) {
                return;
            }
            FontCallback fontCallback = listenerRef.get();
            if (fontCallback != null) {
                fontCallback.onRefresh();
            }
            AppLogger.logDebug("FontDownLoadUtil:onLoadFailure", " : onLoadFailure");
        }

        @Override
        public final void onCancel() {
            // Same as onAbort but reported with the timeout event type.
            ChainCompleteReportInfo chainInfo = new ChainCompleteReportInfo("business_basic_function2", "modules_font_download", "type_font_download_timeout", "url:" + originUrl + "uuid:" + DeviceInfo2.getSessionId());
            ChainMonitorManager2.reportException(chainInfo);
            if (listenerRef == null) {
                return;
            }
            FontCallback fontCallback = listenerRef.get();
            if (fontCallback != null) {
                fontCallback.onRefresh();
            }
            AppLogger.logDebug("FontDownLoadUtil:onLoadTimeOut", " : onLoadTimeOut");
        }
    }

    /**
     * Maps font names to their download urls, preferring the ".deco.zip" entry.
     */
    @SuppressWarnings("unchecked")
    private List<String> resolveLocalPaths(List<String> urls) {
        // Returns null when either the map or the names are empty, which downloadFontFiles treats
        // as nothing to load. Names with neither key are dropped, so the result can be shorter
        // than the input. Example: names [a, b] with map {a.deco.zip: u1, b: u2} give [u1, u2]. A
        // deco entry is taken whenever it is not null, while a plain entry must be non-empty.
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, false, "59f64ffe48ee455624b35e0d0ce480b0", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, false, "59f64ffe48ee455624b35e0d0ce480b0");
        }
        List<String> result = null;

        if (!CollectionUtil.isEmpty(fontUrls) && !CollectionUtil.isEmpty(urls)) {
            result = new ArrayList<String>();

            for (String s : urls) {
                if (fontUrls.get(s + DECO_SUFFIX) != null) {
                    result.add(fontUrls.get(s + DECO_SUFFIX));
                } else if (!TextUtils.isEmpty(fontUrls.get(s))) {
                    result.add(fontUrls.get(s));
                }
            }

        }
        return result;
    }

    /**
     * Deletes each recorded path that still exists as a regular file, ignoring the result of
     * delete, then forgets every path, including any that were not deleted.
     */
    private void clearCachedFiles() {
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca28d70ff8fca57e9bc8408983f37fcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca28d70ff8fca57e9bc8408983f37fcc");
            return;
        }
        for (String filePath : cachedFilePaths) {
            File cachedFile = new File(filePath);
            if (cachedFile.exists() && cachedFile.isFile()) {
                cachedFile.delete();
            }
        }
        cachedFilePaths.clear();


    }

    // Reads the file header as hex and reports "zip" when it carries the zip signature
    private String detectFileType(String path) {
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "bc01fc88a72101c8f082486b635fe00d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "bc01fc88a72101c8f082486b635fe00d");
        }
        String type = "";
        FileInputStream is = null;
        try {
            is = new FileInputStream(path);
            byte[] b = new byte[20];
            is.read(b, 0, b.length);
            StringBuilder builder = new StringBuilder();
            if (b == null || b.length <= 0) {
                return null;
            }
            for (int i = 0; i < b.length; i++) {
                // Masking keeps negative bytes in 0..255, so byte -1 becomes 255 and is written as
                // FF rather than a sign-extended value.
                int v = b[i] & 0xFF;
                String hv = Integer.toHexString(v).toUpperCase();
                // Pads single-digit values, so 0x05 becomes 05 and every byte takes exactly two
                // hex digits.
                if (hv.length() < 2) {
                    builder.append(0);
                }
                builder.append(hv);
            }
            type = builder.toString();

        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        }

        String ext = "";
        if (type.startsWith(ZIP_SIGNATURE)) {
            ext = ZIP_EXTENSION;
        }

        AppLogger.logError(ext);

        return ext;
    }

    /**
     * Returns the absolute .ttf path only if that file already exists, and null when the font
     * directory is unavailable or the file is absent.
     */
    public final String getLocalFontPath(String url) {
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "ddb94fb46808e609f132304c50abfc21", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "ddb94fb46808e609f132304c50abfc21");
        }
        if (getFontDir() == null) {
            return null;
        }
        String path = getFontDir() + File.separator + FileNameUtils.getFileName(url) + ".ttf";
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return null;
    }

    /**
     * Creates the font subdirectory under the app cache directory on demand; returns null when
     * there is no cache directory or the directory cannot be created.
     */
    private String getFontDir() {
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61cb315c97a06ca422fe61720f0cfec4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61cb315c97a06ca422fe61720f0cfec4");
        }
        File cacheDir = AppEnv.getAppContext().getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        File fontDir = new File(cacheDir, "meituanwaimaibussiness/font");
        if (!fontDir.exists() && !fontDir.mkdirs()) {
            return null;
        }
        return fontDir.getAbsolutePath();
    }

    /**
     * Called when a font-using screen goes away: cancels the pending font downloads (see onCancel).
     */
    public final void release() {
        onCancel();
    }

    /**
     * Cancels by url for every entry of the last catalogue, not only for the current batch; if no
     * catalogue was fetched the list is empty and nothing is cancelled.
     */
    public final synchronized void onCancel() {
        downloadCount = 0;
        List<String> urlList = extractUrls(fontEntities);
        if (!CollectionUtil.isEmpty(urlList)) {
            for (String s : urlList) {
                if (!TextUtils.isEmpty(s)) {
                    WmeDownloadManager.getInstance().cancelDownload(s);
                }
            }
        }
    }

    /**
     * A null list gives an empty result; null entries and empty urls are skipped.
     */
    @SuppressWarnings("unchecked")
    private List<String> extractUrls(List<FontEntity> list) {
        if (ChangeQuickRedirect.class != null && PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b1f61d8ae1f6ac7bbdea31cc6be99762", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b1f61d8ae1f6ac7bbdea31cc6be99762");
        }
        List<String> urlList = new ArrayList<>();
        if (list == null) {
            return urlList;
        }
        if (!CollectionUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    String url = list.get(i).url;
                    if (!TextUtils.isEmpty(url)) {
                        urlList.add(url);
                    }
                }
            }
        }
        return urlList;
    }

    public static String readFileType(FontManager fontManager, String path) {
        return fontManager.detectFileType(path);
    }

    public static int incrementDownloadCount(FontManager fontManager) {
        // Returns the value before the increment; callers ignore it and read getDownloadCount
        // afterwards.
        return fontManager.downloadCount++;
    }

    public static int getDownloadCount(FontManager fontManager) {
        return fontManager.downloadCount;
    }

    public static List<String> getCachedFilePaths(FontManager fontManager) {
        return fontManager.cachedFilePaths;
    }

    public static void downloadFonts(FontManager fontManager, Context context, List<String> fontPaths, FontCallback callback) {
        fontManager.downloadFontFiles(context, fontPaths, callback);
    }

    public static List<FontEntity> getFontEntities(FontManager fontManager) {
        return fontManager.fontEntities;
    }

    public static void clearCachedFiles(FontManager fontManager) {
        fontManager.clearCachedFiles();
    }

    public static String resolveFontDir(FontManager fontManager) {
        return fontManager.getFontDir();
    }

    public static List<FontEntity> setFontEntities(FontManager fontManager, List<FontEntity> fontEntities) {
        // The assignment's value, the new list, is returned; a null response list is stored as
        // null.
        return fontManager.fontEntities = fontEntities;
    }

    /**
     * Returns the shared map itself, so the puts made in onSuccess change the state seen by every
     * caller.
     */
    public static HashMap<String, String> getFontUrls() {
        return fontUrls;
    }

    public static List<String> resolvePaths(FontManager fontManager, List<String> urls) {
        return fontManager.resolveLocalPaths(urls);
    }

}

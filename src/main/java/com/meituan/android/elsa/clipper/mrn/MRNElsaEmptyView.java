/*
 * Resolves resource requests sent from the React Native side into local file paths and reports
 * them back as events through the inherited sendEvent. Each array handler returns early on empty
 * input, builds one result map per entry in input order, wraps the list under a single key and
 * emits one named event. The reactContext field is used by downloadResourceByUrl and createNewFile
 * instead of the constructor argument, and only setReactContext assigns it. createNewFile also
 * checks that the requested name stays inside the module's external storage directory.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.edfu.resource.DDLoaderWrapper;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.resourceloader.FileDownloader;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.meituan.android.elsa.clipper.utils.ReactMapUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.soloader.SoLibraryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

/**
 * MRN层的RootView
 */
@SuppressLint("ViewConstructor")
public class MRNElsaEmptyView extends EdfuBaseMRNView {

    public static final String TAG = "MRNElsaEmptyView";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Separate from the context given to the constructor, which goes only to the superclass; stays
     * null until setReactContext is called.
     */
    public ReactContext reactContext;

    static {
        Paladin.record(7908377058250078165L);
    }

    public MRNElsaEmptyView(@NonNull ReactContext context) {
        super(context);
    }

    public void setReactContext(ReactContext context) {
        this.reactContext = context;

    }

    /**
     * 根据url下载资源
     */
    public void downloadResourceByUrl(ReadableArray paramArray) {
        Object[] args = {paramArray};
        // When PatchProxy reports a replacement for this method, the call is handed to it and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "66213a6ffdd91c80959b1154c9010330",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "66213a6ffdd91c80959b1154c9010330");
            return;
        }
        // An empty array sends no event at all, so the JS side receives no onDownloadResourceByUrl
        // callback for it.
        if (paramArray.size() == 0) {
            return;
        }
        int resourcesCount = paramArray.size();

        // Built on the reactContext field, so setReactContext has to be called before this method.
        FileDownloader clipperResourceLoader = new FileDownloader(reactContext);

        WritableArray resultsArr = Arguments.createArray();

        // Each result keeps the input url beside the path that getLocalPath returns, so results
        // line up with inputs by index and by url.
        for (int i = 0; i < resourcesCount; i++) {
            ReadableMap inputObj = paramArray.getMap(i);
            String url = inputObj.getString("url");
            String filePath = clipperResourceLoader.getLocalPath(url);

            WritableMap outputObj = Arguments.createMap();

            outputObj.putString("url", url);
            outputObj.putString("path", filePath);

            resultsArr.pushMap(outputObj);
        }

        WritableMap result = Arguments.createMap();
        result.putArray("resourcelist", resultsArr);

        sendEvent("onDownloadResourceByUrl", result);
    }

    /**
     * 根据业务侧提供的名称下载资源
     */
    public void downloadResourceByName(ReadableArray paramArray) {
        Object[] args = {paramArray};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1737ebd65ad50b37d0ba04afc4e51305",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1737ebd65ad50b37d0ba04afc4e51305");
            return;
        }
        if (paramArray.size() == 0) {
            return;
        }
        int resourcesCount = paramArray.size();

        // The offline flag from ClipperEnvironment is read once per call and fixed for every entry
        // in this batch.
        DDLoaderWrapper clipperResourceLoader2 = new DDLoaderWrapper(ClipperEnvironment.isOffline());

        WritableArray resultArr = Arguments.createArray();

        for (int i = 0; i < resourcesCount; i++) {
            ReadableMap inputObj = paramArray.getMap(i);
            String name = ReactMapUtils.getString(inputObj, "name");
            String compatVersion = ReactMapUtils.getString(inputObj, "compatVersion");
            // The load strategy is chosen per entry from its name and compatVersion, while the
            // SoLibraryManager version is the same for the whole batch.
            String sofilePath = clipperResourceLoader2.loadResource(name,
                    ClipperMiscUtils.getLoadStrategy(getContext(), name, compatVersion),
                    SoLibraryManager.getInstance().getVersion());

            WritableMap outputObj = Arguments.createMap();

            outputObj.putString("name", name);
            outputObj.putString("path", sofilePath);

            resultArr.pushMap(outputObj);
        }

        WritableMap result = Arguments.createMap();
        result.putArray("resourcelist", resultArr);

        sendEvent("onDownloadResourceByName", result);
    }

    public void createNewFile(ReadableMap param) {
        Object[] args = {param};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "233933053c924aa649f49d92667fca98",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "233933053c924aa649f49d92667fca98");
            return;
        }
        // The base directory comes from the reactContext field and is created if missing before
        // any name is resolved against it.
        File filedir = CIPStorageCenter.requestExternalFilePath(reactContext, ClipperConstants.MODULE_NAME, "");
        if (!filedir.exists()) {
            filedir.mkdirs();
        }

        String photoName = param.getString("name");
        File file = new File(filedir, photoName);
        // A name that resolves outside the directory ends the call with no event, so the caller
        // gets no onCreateNewFile reply.
        if (!isInsideDir(filedir, file)) {
            return;
        }
        // An existing file is removed and no new file is created, so the reported path points to
        // nothing until the caller writes there.
        if (file.exists()) {
            file.delete();
        }
        WritableMap result = Arguments.createMap();
        result.putString("path", file.getAbsolutePath());

        sendEvent("onCreateNewFile", result);
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. With a base of
     * "/data/x", the name "../y" resolves to "/data/y", which lacks the prefix "/data/x/" and
     * yields false. An empty name resolves to "/data/x" itself and also yields false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator keeps a sibling such as "/data/x2" from matching the base
            // "/data/x".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // If a canonical path cannot be computed, the name is treated as outside the
            // directory.
            return false;
        }
    }

    /**
     * 返回KNB路径列表，本地路径与KNB路径相同
     */
    @Deprecated
    public void getTransformedUrl(ReadableArray paramArray) {
        Object[] args = {paramArray};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "df6a4896963a4f39af24d2921a7bed57",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "df6a4896963a4f39af24d2921a7bed57");
            return;
        }
        if (paramArray.size() == 0) {
            return;
        }
        int resourcesCount = paramArray.size();

        WritableArray resultsArr = Arguments.createArray();

        for (int i = 0; i < resourcesCount; i++) {
            ReadableMap inputObj = paramArray.getMap(i);
            String url = ReactMapUtils.getString(inputObj, "knbpath");

            // No conversion is done: localpath always equals the knbpath it came from.
            String filePath = url;

            WritableMap outputObj = Arguments.createMap();
            outputObj.putString("knbpath", url);
            outputObj.putString("localpath", filePath);

            resultsArr.pushMap(outputObj);
        }

        WritableMap result = Arguments.createMap();
        result.putArray("pathlist", resultsArr);
        sendEvent("onGetTransformedUrl", result);
    }
}

/*
 * Locates and reads the CSS file that belongs to a page of a package. A page path is mapped to its
 * package's local directory through the engine's package manager in getPackagePath. Its query part
 * after the first '?' is cut off and ".css" is appended, and getFileContent reads the file through
 * FileCacheFactory. When the built-in styles switch in MSCRenderRealtimeConfig is on, CSS from
 * CssBuiltinStyleHelper is appended to every file read, and getGlobalCss returns that CSS alone.
 * getCssParserKey builds a string key from the same package path and the page path.
 */
package com.meituan.msc.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msc.common.utils.FileCacheFactory;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.regex.Pattern;

public final class CssFileUtils {
    public static final String TAG = "CssFileUtils";
    /**
     * Compiled once and reused to split page paths at '?'.
     */
    public static final Pattern QUESTION_MARK_PATTERN = Pattern.compile("\\?");
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6603541484589200747L);
    }

    /**
     * Returns an empty string when the page path is empty or no package path is found; otherwise
     * it returns whatever getFileContent gives, which is null after a read failure. For the page
     * "pages/index/index?id=1" the file read is "pages/index/index.css" inside the package
     * directory.
     */
    public static String getCssFileContent(EngineContext engineContext, String str) {
        Object[] objArr = {engineContext, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0d7f96d2c8196961eb10c8df7f16bd46", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0d7f96d2c8196961eb10c8df7f16bd46");
        }
        if (TextUtils.isEmpty(str)) {
            ReporterLogger.log(TAG, "[getCssFileContent] pagePath null!");
            return "";
        }
        String packagePath = getPackagePath(engineContext, str);
        if (TextUtils.isEmpty(packagePath)) {
            ReporterLogger.log(TAG, "[getCssFileContent] packagePath null!");
            return "";
        }
        String str2 = QUESTION_MARK_PATTERN.split(str)[0] + ".css";
        String fileContent = getFileContent(new DioFile(packagePath, str2));
        // An empty or null result is only logged, not replaced, so callers still receive it.
        if (TextUtils.isEmpty(fileContent)) {
            ReporterLogger.logError(TAG, null, "[getCssFileContent] cssFileContent null! packagePath: ", packagePath, ",cssFilePath: ", str2);
        }
        return fileContent;
    }

    /**
     * Resolves the same DioFile that getCssFileContent reads, without reading it, and returns null
     * instead of an empty string when either path is missing.
     */
    public static DioFile getCssFile(EngineContext engineContext, String str) {
        Object[] objArr = {engineContext, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3af7350fa1116405aafd55a04a715fcd", 4611686018427387904L)) {
            return (DioFile) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3af7350fa1116405aafd55a04a715fcd");
        }
        if (TextUtils.isEmpty(str)) {
            ReporterLogger.log(TAG, "[getCssFileContent] pagePath null!");
            return null;
        }
        String packagePath = getPackagePath(engineContext, str);
        if (TextUtils.isEmpty(packagePath)) {
            ReporterLogger.log(TAG, "[getCssFileContent] packagePath null!");
            return null;
        }
        return new DioFile(packagePath, QUESTION_MARK_PATTERN.split(str)[0] + ".css");
    }

    /**
     * Works like getCssFileContent but takes the package directory directly as the first argument,
     * so no EngineContext is needed; the page path is checked first. String.split with the same
     * regex gives the same cut as QUESTION_MARK_PATTERN.
     */
    public static String getCssFileContentByPath(String str, String str2) {
        if (TextUtils.isEmpty(str2)) {
            ReporterLogger.log(TAG, "[getCssFileContent] pagePath null!");
            return "";
        } else if (TextUtils.isEmpty(str)) {
            ReporterLogger.log(TAG, "[getCssFileContent] packagePath null!");
            return "";
        } else {
            String str3 = str2.split("\\?")[0] + ".css";
            String fileContent = getFileContent(new DioFile(str, str3));
            if (TextUtils.isEmpty(fileContent)) {
                ReporterLogger.logError(TAG, null, "[getCssFileContent] cssFileContent null! packagePath: ", str, ",cssFilePath: ", str3);
            }
            return fileContent;
        }
    }

    /**
     * Reads the file as text and, when built-in styles are enabled, appends the built-in CSS after
     * it. Only IOException is caught, and in that case the method logs the error and returns null.
     */
    public static String getFileContent(DioFile dioFile) {
        Object[] objArr = {dioFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c521043876e2342538048f3d1acf322d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c521043876e2342538048f3d1acf322d");
        }
        try {
            String content = FileCacheFactory.readAsString(dioFile);
            if (MSCRenderRealtimeConfig.isBuiltinStylesEnabled()) {
                CssBuiltinStyleHelper cssBuiltinStyleHelper = CssBuiltinStyleHelper.getInstance();
                // loadAll runs on every read, but each asset is read only once because
                // CssBuiltinStyleHelper caches the loaded text.
                cssBuiltinStyleHelper.loadAll(MSCEnvHelper.getContext());
                return content + cssBuiltinStyleHelper.getCss();
            }
            return content;
        } catch (IOException e) {
            ReporterLogger.logError(TAG, e, "[getFileContent]");
            return null;
        }
    }

    /**
     * Gives just the built-in CSS, or an empty string when the switch is off.
     */
    public static String getGlobalCss() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e4cf51060d9500cbae804900d6554b08", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e4cf51060d9500cbae804900d6554b08");
        }
        if (MSCRenderRealtimeConfig.isBuiltinStylesEnabled()) {
            CssBuiltinStyleHelper cssBuiltinStyleHelper = CssBuiltinStyleHelper.getInstance();
            cssBuiltinStyleHelper.loadAll(MSCEnvHelper.getContext());
            return cssBuiltinStyleHelper.getCss();
        }
        return "";
    }

    /**
     * Returns null for an empty page path; otherwise the key is the resolved package path followed
     * by the normalized page path.
     */
    public static String getCssParserKey(EngineContext engineContext, String str) {
        Object[] objArr = {engineContext, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0728cd6670e7260fb158747c46b6006f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0728cd6670e7260fb158747c46b6006f");
        }
        if (TextUtils.isEmpty(str)) {
            ReporterLogger.log(TAG, "[getCssParserKey pagePath null");
            return null;
        }
        return getPackagePath(engineContext, str) + PathUtils.normalize(str);
    }

    /**
     * engineContext must not be null, since its packageManager is used without a check.
     */
    public static String getPackagePath(EngineContext engineContext, String str) {
        Object[] objArr = {engineContext, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "691ee6732511918e412b10977e4a8f25", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "691ee6732511918e412b10977e4a8f25");
        }
        // falls back to the main package when the page belongs to no sub package
        PackageInfoWrapper packageInfo = engineContext.packageManager.getPackageForPage(str);
        if (packageInfo == null) {
            return engineContext.packageManager.getMainPackagePath();
        }
        // The local path of the package that owns the page becomes the parent directory for the
        // DioFile built by getCssFileContent and getCssFile.
        return packageInfo.getLocalPath();
    }
}

/*
 * Loads a custom font for the MSI loadFontFace call. The source is resolved to a path, and
 * URL-style paths are first unpacked from a dio archive into the cache directory. The file is then
 * turned into a Typeface and registered under params.family with the shared font provider. Every
 * outcome is reported through the callback with a FontFaceResponse whose status is loaded or
 * error. Failures use code 400 plus an ApiError: 20004 for an unusable source or 20003 for an
 * unreadable font. Extracted archives are reused from the cache on later calls.
 */
package com.meituan.msi.api.font;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.file.FileUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

/**
 * font api, 加载自定义字体.
 */
public class FontApi implements IMsiApi {
    public static final String TAG = "FontApi";

    public static final String STATUS_LOADED = "loaded";
    public static final String STATUS_ERROR = "error";
    public static final int ERROR_CODE_INVALID_FONT = 20003;
    public static final int ERROR_CODE_INVALID_SOURCE = 20004;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5061310598887657698L);
    }

    @MsiApiMethod(name = "loadFontFace", request = FontFaceParams.class, response = FontFaceResponse.class)
    public void loadFontFace(FontFaceParams params, MsiCallback callback) {
        Object[] args = {params, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b8f6cf2c00b278f57b31854804bb648e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b8f6cf2c00b278f57b31854804bb648e");
            return;
        }

        // The source is resolved through the environment first, and the resolved string decides
        // whether extraction is needed.
        String fontFacePath = callback.getEnvironment().resolvePath(params.source);
        if (FileUtils2.isUrl(fontFacePath)) {
            // 将 dio 包中的字体文件解出到缓存目录
            fontFacePath = extractFontFile(callback, fontFacePath);
            // A null from extractFontFile means extraction failed; it is only logged here, and the
            // shared empty check below turns it into a failure.
            if (TextUtils.isEmpty(fontFacePath)) {
                MsiLogger.w(TAG + "dio文件解析失败, fontfacePath为空 source: " + params.source);
            }
        } else if (TextUtils.isEmpty(fontFacePath)) {
            // An empty resolved path is set to null, so the check below treats it the same way as
            // a failed extraction.
            fontFacePath = null;
        }
        if (TextUtils.isEmpty(fontFacePath)) {
            callback.onFail(400, "source解析失败", createFontFaceResponse(STATUS_ERROR), ApiError.error(ERROR_CODE_INVALID_SOURCE));
            return;
        }
        // 找到文件位置
        File fontFile = new File(fontFacePath);
        // A resolved path that does not exist on disk is reported with the same invalid-source
        // code, 20004, as one that could not be resolved.
        if (TextUtils.isEmpty(fontFacePath) || !fontFile.exists()) {
            // 文件路径不存在
            callback.onFail(400, "source解析失败", createFontFaceResponse(STATUS_ERROR), ApiError.error(ERROR_CODE_INVALID_SOURCE));
            return;
        }
        // Typeface.createFromFile can throw on a bad file; the catch below maps that to code
        // 20003, just like a null result.
        try {
            // 从文件创建字体
            final Typeface typeface = Typeface.createFromFile(fontFile);
            if (typeface == null) {
                callback.onFail(400, "字体解析失败", createFontFaceResponse(STATUS_ERROR), ApiError.error(ERROR_CODE_INVALID_FONT));
                return;
            }
            // Registering through MsiEnvironment's provider replaces any earlier typeface for the
            // same family; with MsiFontProvider this also drops that family's cached styled
            // variants.
            MsiEnvironment.getFontProvider().setTypeface(params.family, typeface);
            callback.onSuccess(createFontFaceResponse(STATUS_LOADED));
        } catch (Exception e) {
            MsiLogger.e(TAG + "字体解析失败, fontFacePath: " + fontFacePath + " e: " + e.getMessage());
            callback.onFail(400, "字体解析失败", createFontFaceResponse(STATUS_ERROR), ApiError.error(ERROR_CODE_INVALID_FONT));
        }
    }

    private String extractFontFile(MsiCallback callback, String fontFacePath) {
        Object[] args = {callback, fontFacePath};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8d13fe98242a3b6209a8126ad6c130d0",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8d13fe98242a3b6209a8126ad6c130d0");
        }
        // The cache folder is named by the path's hashCode: for example, a path hashing to -123
        // extracts into cacheDir/-123. If that folder already exists, extraction is skipped and
        // the folder is reused as is.
        File dioDir = new File(callback.getEnvironment().getCacheDir(), String.valueOf(fontFacePath.hashCode()));
        if (!dioDir.exists()) {
            try {
                DioFile dioFile = new DioFile(fontFacePath);
                dioFile.extractTo(dioDir);
            } catch (IOException e) {
                // On IOException null is returned, which loadFontFace reports as an invalid source
                // with code 20004.
                return null;
            }
        }
        return dioDir.getAbsolutePath();
    }

    /**
     * Builds the response sent on both success and failure; only the status string differs between
     * them.
     */
    private FontFaceResponse createFontFaceResponse(String status) {
        Object[] args = {status};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c733571e64ae09209310d3043c1a6b4c",
                4611686018427387904L)) {
            return (FontFaceResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c733571e64ae09209310d3043c1a6b4c");
        }
        FontFaceResponse response = new FontFaceResponse();
        response.status = status;
        return response;
    }
}

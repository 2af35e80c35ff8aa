/*
 * Default implementation of openDocument: it resolves the requested path, requires a regular file
 * inside the app, temp or user directory, then asks the system to show it with an ACTION_VIEW
 * intent. The file is exposed through a FileProvider content URI with read permission granted, and
 * the MIME type comes from fileType when given, otherwise from the path. If no installed activity
 * can handle the intent, an error is reported instead of starting it.
 */
package com.meituan.msi.api.file;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.util.file.FilePathUtils;
import com.meituan.msi.util.file.FileUtils2;
import com.meituan.msc.common.utils.MimeTypeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class OpenDocumentApi implements IMsiApi {

    static {
        Paladin.record(-4272644974137636078L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled with the caller's original path, not the resolved one.
     */
    public static final String FILE_PATH_ERROR_FORMAT = "%s file path is error";
    public static final int ERROR_INVALID_FILE_PATH = 20002;
    public static final int ERROR_NO_HANDLER_APP = 10001;

    @MsiApiDefaultImpl
    @MsiApiMethod(name = "openDocument", request = OpenDocumentParam.class)
    public void openDocument(OpenDocumentParam param, MsiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, "80c021973a8a7c49b3b455884a160a60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, "80c021973a8a7c49b3b455884a160a60");
            return;
        }
        String filePath = param.filePath;
        // Paths starting with "/" are used as given; others are mapped to a real path through the
        // callback's file context.
        if (!filePath.startsWith("/")) {
            filePath = callback.getFileContext().toRealPath(param.filePath);
        }
        String fileType = param.fileType;
        File file = new File(filePath);
        // isFile is false both for a missing path and for a directory, so both get the
        // invalid-path error.
        if (!file.isFile()) {
            callback.onError(400, String.format(FILE_PATH_ERROR_FORMAT, param.filePath), ApiError.error(ERROR_INVALID_FILE_PATH));
            return;
        }

        // The resolved path must lie under at least one of the app, temp or user directories;
        // since this runs after isFile, a missing file reports 400 rather than 401.
        if (!FilePathUtils.isSubPath(filePath, FileUtils2.getAppDir(callback)) && !FilePathUtils.isSubPath(filePath, callback.getFileContext().getTempDir()) && !FilePathUtils.isSubPath(filePath, callback.getFileContext().getUserDir())) {
            callback.onError(401, String.format("fail permission denied, open %s", filePath), ApiError.fatal(59995));
            return;
        }

        // With fileType "pdf" the lookup uses ".pdf"; with no fileType the file path's own
        // extension decides.
        String mimeType = MimeTypeUtils.getMimeType(TextUtils.isEmpty(fileType) ? filePath : "." + fileType);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Read permission is granted so the receiving app can open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 通过FileProvider生成content uri
        Uri uri = FileProvider.getUriForFile
                (MsiEnvironment.getContext().getApplicationContext(), callback.pageContext.getActivity().getPackageName() + ".msi.file.provider", file);
        // The URI above uses the authority of the activity's package name plus
        // ".msi.file.provider", so a provider must be declared under that name; getUriForFile
        // throws if the file is outside its configured paths.
        intent.setDataAndType(uri, mimeType);
        Intent checkIntent = intent;
        // resolveActivity returns null when no installed activity matches, so startActivity runs
        // only when a handler exists.
        if (checkIntent.resolveActivity(callback.pageContext.getActivity().getPackageManager()) == null) {
            callback.onError(ApiResponse.API_EXCEPTION, "找不到能打开该文件的第三方应用", ApiError.fatal(ERROR_NO_HANDLER_APP));
        } else {
            callback.pageContext.getActivity().startActivity(intent);
            // Success is reported once the activity is started, not when the viewer finishes.
            callback.onSuccess((Object) "");
        }
    }
}

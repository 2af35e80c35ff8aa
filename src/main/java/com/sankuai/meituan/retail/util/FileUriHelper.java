/*
 * Turns a file path into a Uri that another app can open through the given intent, leaving the
 * work to FileUtil2.getShareUri. Despite the @NonNull annotations, a null argument or an empty
 * path returns null without calling through.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.FileUtil2;

import java.io.File;

public final class FileUriHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-391649790808477861L);
    }

    /**
     * 传入文件路径和 intent, 获取到一个可以被第三方 app 访问到的 file uri realUri
     */
    public static Uri getShareUri(@NonNull Activity context, @NonNull String path, @NonNull Intent intent) {
        Object[] args = {context, path, intent};
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "80017676d015c41fa4d0d4a32b20abc2",
                4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "80017676d015c41fa4d0d4a32b20abc2");
        }
        Uri realUri = null;
        // Guards all three inputs, so for example an empty path gives null.
        if (context != null && !TextUtils.isEmpty(path) && intent != null) {
            // The path is wrapped in a File before it is handed on.
            realUri = FileUtil2.getShareUri(context, new File(path), intent);
        }
        return realUri;
    }

}

/*
 * Exposes the support library's FileProvider under this class's name, adding no behavior beyond a
 * static field and a class-load recorder call.
 */
package com.meituan.mmp.lib.utils;

import android.support.v4.content.FileProvider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class FileProviderUtil extends FileProvider {
    public static ChangeQuickRedirect patchRedirect;

    static {
        Paladin.record("968b89e66de96b32d717ea6b06c0bc84");
    }

}

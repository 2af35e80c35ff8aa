/*
 * Relays benchmark files between callers and one BenchFileListener kept in a static field.
 * setListener replaces that listener. dispatchFile passes a produced file to the listener's
 * onFile, and requestFile asks the listener's getFile for a file. With no listener set,
 * dispatchFile does nothing and requestFile returns null.
 */
package com.meituan.android.recce.bench;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

@SuppressWarnings("unused")
public final class BenchFileBridge {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8987305840183321265L);
    }

    /**
     * There is a single static slot, so setting a second listener replaces the first, and setting
     * null clears it.
     */
    public static BenchFileListener listener;

    private static void setListener(BenchFileListener listener) {
        BenchFileBridge.listener = listener;
    }

    private static void dispatchFile(File callbackFile) {
        Object[] objArr = {callbackFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "97cb5c660d6ff5a542d7f1a4919ecd91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "97cb5c660d6ff5a542d7f1a4919ecd91");
        } else {
            BenchFileListener fileListener = listener;
            // A null file, or no listener, means the file is dropped without any error.
            if (fileListener != null && callbackFile != null) {
                fileListener.onFile(callbackFile);
            }
        }
    }

    @Nullable
    private static File requestFile() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3002f32889a08f201ccd8e43ecaea489", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3002f32889a08f201ccd8e43ecaea489");
        }
        // Copied to a local so the null test and the call use the same listener.
        BenchFileListener fileListener = listener;
        return fileListener == null ? null : fileListener.getFile();
    }
}

/*
 * Declares a callback type for activity results and an empty Fragment subclass, and sends its
 * constructor and static startActivityForResult through the Robust patch hook. Each method asks
 * PatchProxy.isSupport, using the class's changeQuickRedirect, whether a patch covers its
 * signature and, if so, passes its arguments to PatchProxy.accessDispatch.
 */
package com.sankuai.xm.imui.common.util;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class FragmentHelper {
    /**
     * Static patch hook that PatchProxy.isSupport consults in both the constructor and
     * startActivityForResult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ActivityResultCallback {
        /**
         * Parameters mirror the request code, result code and result Intent that an activity
         * result carries.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static class HelperFrament extends Fragment {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public FragmentHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90421aa146f559dd00aa4b639ba4499d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90421aa146f559dd00aa4b639ba4499d", new Class[0], Void.TYPE);
        }
    }

    /**
     * The int request code is boxed into an Integer for the argument array, while Integer.TYPE in
     * the class array keeps the dispatched signature matching the primitive parameter.
     */
    public static void startActivityForResult(FragmentActivity activity, Intent intent, int i, ActivityResultCallback activityResultCallback) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, intent, new Integer(i), activityResultCallback}, null, changeQuickRedirect, true, "1919bc4314c3d8b313205c79d240f8f6", 6917529027641081856L, new Class[]{FragmentActivity.class, Intent.class, Integer.TYPE, ActivityResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, intent, new Integer(i), activityResultCallback}, null, changeQuickRedirect, true, "1919bc4314c3d8b313205c79d240f8f6", new Class[]{FragmentActivity.class, Intent.class, Integer.TYPE, ActivityResultCallback.class}, Void.TYPE);
        }
    }
}

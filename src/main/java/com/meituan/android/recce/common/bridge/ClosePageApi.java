/*
 * Lets script close the page hosting it by finishing the current Activity, then reports the
 * outcome through the optional callback.
 */
package com.meituan.android.recce.common.bridge;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClosePageApi extends CustomApi {

    static {
        Paladin.record(5637554654006832229L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @RecceInterface
    public void closePage(JsCallback2 callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this,changeQuickRedirect, false, "440ffc6ead905f66efb664331a114578", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this,changeQuickRedirect, false, "440ffc6ead905f66efb664331a114578");
            return;
        }
        Activity activity = getActivity();
        // With no Activity there is nothing to finish, so only the failure is reported; a null
        // callback makes the call silent either way.
        if (activity == null) {
            if (callback != null) {
                callback.onFail("activity is null");
            }
            return;
        }

        // finish() only asks the system to close the Activity, so success is reported before the
        // Activity is actually gone.
        activity.finish();
        if (callback != null) {
            callback.onSuccess("close page success ");
        }
    }
}

/*
 * Default sign-up callbacks turn the result of a registration into feedback on the calling
 * FragmentActivity. On success they show a localized toast and close the activity. On failure they
 * show a toast and leave the screen open so the user can retry. Each method first asks PatchProxy,
 * through the static changeQuickRedirect, whether a patch takes the call; if so, its arguments go
 * to that patch and the local body is skipped.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.meituan.android.paladin.b;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EpassportSignUpHook {
    /**
     * Static hook read by every method below; PatchProxy decides from it whether a patch or the
     * local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("816b9979c0196aa625724524c74aff28");
    }

    public void onSuccess(FragmentActivity fragmentActivity, User user) {
        ChangeQuickRedirect changeQuickRedirect = EpassportSignUpHook.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {fragmentActivity, user}, this, changeQuickRedirect, false,
                "89f65727fd9c67b0173754060ed0ae1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {fragmentActivity, user}, this, changeQuickRedirect, false,
                    "89f65727fd9c67b0173754060ed0ae1d");
        } else {
            ToastUtil.show(fragmentActivity, fragmentActivity.getString(R.string.register_success));
            // The activity is finished after the toast is shown, so the success message outlives
            // the closed sign-up screen; the User argument is not read here.
            fragmentActivity.finish();
        }
    }

    public void onFailure(FragmentActivity fragmentActivity, Throwable e) {
        ChangeQuickRedirect changeQuickRedirect = EpassportSignUpHook.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {fragmentActivity, e}, this, changeQuickRedirect, false,
                "43d74c75071d950449b1e6a3120344db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {fragmentActivity, e}, this, changeQuickRedirect, false,
                    "43d74c75071d950449b1e6a3120344db");
        } else {
            // The Throwable is not inspected, so every failure shows the same resource message and
            // the activity stays open.
            ToastUtil.show(fragmentActivity, fragmentActivity.getString(R.string.sign_up_failure_message));
        }
    }

    /**
     * Empty by default, so the register button keeps its existing text unless this method is
     * overridden.
     */
    public void onChangeButtonText(Button mRegisterBtnBtn) {
    }

}

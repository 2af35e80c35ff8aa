/*
 * Handles the server's reply to the refund-application request that ApplyRefundTask sends. On
 * success it hands the reply to an ApplyRefundResultTask on the DB thread, which stores the
 * changed and new orders, and it then ends the fragment's refresh and progress indicators. On
 * error it only ends those two indicators. onResponse lets the base listener see the reply first,
 * then asks the fragment to reload its orders when the reply's code is 2001. The task field
 * carries the fragment, context and notify flag the rest of the chain needs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.pay;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ApplyRefundListener extends CommonNetListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the task that sent the request. ApplyRefundResultTask reads its fragment, context
     * and notifyIfNoChanges again after the reply arrives.
     */
    public final ApplyRefundTask task;

    public ApplyRefundListener(ApplyRefundTask applyRefundTask) {
        this.task = applyRefundTask;
    }

    @Override
    public void onSuccess(Object obj) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // When PatchProxy reports a patch for this method, the call goes to the patch and the body
        // below is skipped. The same guard opens each method in these classes.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4e93ba7338c54e08ae8865384020b40b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4e93ba7338c54e08ae8865384020b40b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Saving is queued on the DB thread, but the indicators are cleared right away. The list
        // can therefore stop refreshing before the orders are written.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.DB, new ApplyRefundResultTask(this, obj));
        this.task.fragment.onRefreshComplete();
        this.task.fragment.dismissProgress();
    }

    @Override
    public void onResponse(Object obj) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9bedf6b3f85c63e37d146ea8570029c5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9bedf6b3f85c63e37d146ea8570029c5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onResponse(obj);
        // Response code 2001 makes the list reload its orders
        if (((JSONObject) obj).optInt("code", 1) == 2001) {
            NeedRefundFragment.triggerReload(this.task.fragment);
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "ca740bbea49647288f56b28a036e0259", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "ca740bbea49647288f56b28a036e0259", new Class[]{VolleyError.class}, Void.TYPE);
            return;
        }
        // The error path only clears the indicators. Nothing is saved and no reload is requested.
        this.task.fragment.onRefreshComplete();
        this.task.fragment.dismissProgress();
    }
}

/*
 * Looks up the reply screen's three views by id under a root view, stores them in the activity's
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root and delegates to the two-argument one. Each lookup fails with an error naming
 * the field if the id is missing or the view has another type. The target field lets unbind clear
 * the same fields exactly once; a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.sankuai.meituan.retail.home.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBadReplyActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(1480422460258791404L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until unbind; unbind reads it to tell whether clearing has
     * already happened.
     */
    public RetailBadReplyActivity target;

    @UiThread
    private RetailBadReplyActivity_ViewBinding(RetailBadReplyActivity retailBadReplyActivity) {
        this(retailBadReplyActivity, retailBadReplyActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{retailBadReplyActivity}, this, changeQuickRedirect, false, "4f25d7fc128d082843618af9b8b353ed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{retailBadReplyActivity}, this, changeQuickRedirect, false, "4f25d7fc128d082843618af9b8b353ed");
        }
    }

    @UiThread
    public RetailBadReplyActivity_ViewBinding(RetailBadReplyActivity retailBadReplyActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{retailBadReplyActivity, view}, this, changeQuickRedirect, false, "b094a4c09c6b74d1384bde3299ffdb00", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{retailBadReplyActivity, view}, this, changeQuickRedirect, false, "b094a4c09c6b74d1384bde3299ffdb00");
            return;
        }
        this.target = retailBadReplyActivity;
        retailBadReplyActivity.etContent = Utils.findRequiredViewAsType(view, R.id.retail_et_content, "field 'etContent'", EditText.class);
        retailBadReplyActivity.tvSubmit = Utils.findRequiredViewAsType(view, R.id.retail_tv_submit, "field 'tvSubmit'", TextView.class);
        retailBadReplyActivity.rlBackground = Utils.findRequiredViewAsType(view, R.id.retail_rl_background, "field 'rlBackground'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailBadReplyActivity retailBadReplyActivity = this.target;
        if (retailBadReplyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields is what makes any later unbind fail the check above.
        this.target = null;
        retailBadReplyActivity.etContent = null;
        retailBadReplyActivity.tvSubmit = null;
        retailBadReplyActivity.rlBackground = null;
    }
}

/*
 * Fills the four view fields of a ConfirmChooseVideoActivity by looking up views by id under a
 * source view, and nulls them again in unbind. Both constructors first ask PatchProxy whether a
 * dispatch exists for the call; when it does, the public constructor dispatches and returns
 * without binding. unbind works once, and a second call throws.
 */
package com.sankuai.wme.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.video.view.WMBaseVideoViewWrapper;

public class ConfirmChooseVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2299594293169492393L);
    }

    /**
     * Non-null only while bindings are live; unbind uses it to detect a repeated call.
     */
    public ConfirmChooseVideoActivity target;

    @UiThread
    private ConfirmChooseVideoActivity_ViewBinding(ConfirmChooseVideoActivity target) {
        // Uses the activity's decor view as the lookup root, and binding happens inside this
        // delegated call before the patch check below.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b27c0b6fe870f5bb9568e3ad7b56ee7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b27c0b6fe870f5bb9568e3ad7b56ee7");
        }
    }

    @UiThread
    public ConfirmChooseVideoActivity_ViewBinding(ConfirmChooseVideoActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19ef7896628aae3f9690da21aaabadcd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19ef7896628aae3f9690da21aaabadcd");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvRelationFoods = Utils.findRequiredViewAsType(source, R.id.tv_relation_foods, "field 'tvRelationFoods'", TextView.class);
        target.llLimitFoodNotice = Utils.findRequiredViewAsType(source, R.id.ll_limit_food_notice, "field 'llLimitFoodNotice'", LinearLayout.class);
        target.vvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vvVideo'", WMBaseVideoViewWrapper.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfirmChooseVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind reaches the throw above.
        this.target = null;
        target.tvConfirm = null;
        target.tvRelationFoods = null;
        target.llLimitFoodNotice = null;
        target.vvVideo = null;
    }
}

/*
 * Binds the four child views of RetailOrderCountDownView by id and clears them again. The public
 * constructor looks each id up under the given root. It throws if a view is missing or of another
 * type. unbind nulls the fields and may run only once.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class RetailOrderCountDownView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailOrderCountDownView target;

    static {
        Paladin.record(2922449656143538495L);
    }

    @UiThread
    private RetailOrderCountDownView_ViewBinding(RetailOrderCountDownView retailOrderCountDownView) {
        // The view itself is the search root. The delegated constructor binds first, so the patch
        // check below cannot skip binding.
        this(retailOrderCountDownView, retailOrderCountDownView);
        Object[] objArr = {retailOrderCountDownView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b912ffd53be0d1f437006a0fe6743405", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b912ffd53be0d1f437006a0fe6743405");
        }
    }

    @UiThread
    public RetailOrderCountDownView_ViewBinding(RetailOrderCountDownView retailOrderCountDownView, View view) {
        Object[] objArr = {retailOrderCountDownView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this constructor, the patched body replaces the
        // lookups and no fields are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "393483f9e2b44fa15e4304fdc05900b5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "393483f9e2b44fa15e4304fdc05900b5");
            return;
        }
        this.target = retailOrderCountDownView;
        // The quoted descriptions appear only in the error thrown for a missing or mistyped view.
        retailOrderCountDownView.txtCountdownDesc = Utils.findRequiredViewAsType(view, R.id.txt_countdown_desc, "field 'txtCountdownDesc'", TextView.class);
        retailOrderCountDownView.cdvCountdown = Utils.findRequiredViewAsType(view, R.id.cdv_countdown, "field 'cdvCountdown'", CustomCountDownView.class);
        retailOrderCountDownView.llCountdownView = Utils.findRequiredViewAsType(view, R.id.ll_countdown_view, "field 'llCountdownView'", LinearLayout.class);
        retailOrderCountDownView.imgCountDown = Utils.findRequiredViewAsType(view, R.id.img_count_down, "field 'imgCountDown'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailOrderCountDownView retailOrderCountDownView = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (retailOrderCountDownView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // No listeners were set, so unbind only clears the target and its four fields.
        this.target = null;
        retailOrderCountDownView.txtCountdownDesc = null;
        retailOrderCountDownView.cdvCountdown = null;
        retailOrderCountDownView.llCountdownView = null;
        retailOrderCountDownView.imgCountDown = null;
    }
}

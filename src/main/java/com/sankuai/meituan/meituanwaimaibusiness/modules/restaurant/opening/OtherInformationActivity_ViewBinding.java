/*
 * Connects OtherInformationActivity's sixteen @BindView fields to views in its layout and later
 * releases them. The public constructor looks each id up under a root view and writes the result
 * into the activity's field; the private one uses the window's decor view as that root. unbind
 * clears target and every field and works once per binding, after which the activity's view fields
 * are null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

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

public class OtherInformationActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(3052441442313844447L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields this binding wrote; it becomes null in unbind, which is how a second
     * unbind is detected.
     */
    public OtherInformationActivity target;

    @UiThread
    private OtherInformationActivity_ViewBinding(OtherInformationActivity otherInformationActivity) {
        // Uses the decor view as the root so any id inside the activity's content view can be
        // found; setContentView must have run before this.
        this(otherInformationActivity, otherInformationActivity.getWindow().getDecorView());
        if (!PatchProxy.isSupport(new Object[]{otherInformationActivity}, this, changeQuickRedirect, false, "ae4f088dc7d40efae518be54cc5acbd8", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{otherInformationActivity}, this, changeQuickRedirect, false, "ae4f088dc7d40efae518be54cc5acbd8");
    }

    @UiThread
    public OtherInformationActivity_ViewBinding(OtherInformationActivity otherInformationActivity, View view) {
        // Same PatchProxy guard as in the activity: with a reported replacement, the call is
        // dispatched and no field is bound here.
        if (PatchProxy.isSupport(new Object[]{otherInformationActivity, view}, this, changeQuickRedirect, false, "f399ffed80c3cb60a7482178582be9c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{otherInformationActivity, view}, this, changeQuickRedirect, false, "f399ffed80c3cb60a7482178582be9c6");
            return;
        }
        this.target = otherInformationActivity;
        // findRequiredViewAsType looks up the id and casts the view to the given class. A missing
        // id raises an error whose message includes the quoted field description, and a view of
        // another type fails the cast.
        otherInformationActivity.mPoiStatus = Utils.findRequiredViewAsType(view, R.id.poi_status, "field 'mPoiStatus'", TextView.class);
        otherInformationActivity.mPoiTip = Utils.findRequiredViewAsType(view, R.id.poi_tip, "field 'mPoiTip'", TextView.class);
        // Gap views are stored as plain View, so only their presence is checked, not their type.
        otherInformationActivity.mPoiGap = Utils.findRequiredView(view, R.id.poi_gap, "field 'mPoiGap'");
        otherInformationActivity.mBusinessStatus = Utils.findRequiredViewAsType(view, R.id.business_status, "field 'mBusinessStatus'", TextView.class);
        otherInformationActivity.mBusinessTip = Utils.findRequiredViewAsType(view, R.id.business_tip, "field 'mBusinessTip'", TextView.class);
        otherInformationActivity.mBusinessGap = Utils.findRequiredView(view, R.id.business_gap, "field 'mBusinessGap'");
        otherInformationActivity.mRlLayoutQua = Utils.findRequiredViewAsType(view, R.id.rl_layout_qua, "field 'mRlLayoutQua'", LinearLayout.class);
        otherInformationActivity.mContractStatus = Utils.findRequiredViewAsType(view, R.id.contract_status, "field 'mContractStatus'", TextView.class);
        otherInformationActivity.mContractTip = Utils.findRequiredViewAsType(view, R.id.contract_tip, "field 'mContractTip'", TextView.class);
        otherInformationActivity.mContractGap = Utils.findRequiredView(view, R.id.contract_gap, "field 'mContractGap'");
        otherInformationActivity.mQuaStatus = Utils.findRequiredViewAsType(view, R.id.qua_status, "field 'mQuaStatus'", TextView.class);
        otherInformationActivity.mQuaTip = Utils.findRequiredViewAsType(view, R.id.qua_tip, "field 'mQuaTip'", TextView.class);
        otherInformationActivity.mQuaGap = Utils.findRequiredView(view, R.id.qua_gap, "field 'mQuaGap'");
        otherInformationActivity.mOtherStatus = Utils.findRequiredViewAsType(view, R.id.other_status, "field 'mOtherStatus'", TextView.class);
        otherInformationActivity.mOtherTip = Utils.findRequiredViewAsType(view, R.id.other_tip, "field 'mOtherTip'", TextView.class);
        otherInformationActivity.mOtherGap = Utils.findRequiredView(view, R.id.other_gap, "field 'mOtherGap'");
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        OtherInformationActivity otherInformationActivity = this.target;
        // A second unbind on the same binding lands here, because the first one set target to
        // null.
        if (otherInformationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After these assignments the activity's view fields are null, so calling any of its bind
        // methods afterwards would throw NullPointerException.
        this.target = null;
        otherInformationActivity.mPoiStatus = null;
        otherInformationActivity.mPoiTip = null;
        otherInformationActivity.mPoiGap = null;
        otherInformationActivity.mBusinessStatus = null;
        otherInformationActivity.mBusinessTip = null;
        otherInformationActivity.mBusinessGap = null;
        otherInformationActivity.mRlLayoutQua = null;
        otherInformationActivity.mContractStatus = null;
        otherInformationActivity.mContractTip = null;
        otherInformationActivity.mContractGap = null;
        otherInformationActivity.mQuaStatus = null;
        otherInformationActivity.mQuaTip = null;
        otherInformationActivity.mQuaGap = null;
        otherInformationActivity.mOtherStatus = null;
        otherInformationActivity.mOtherTip = null;
        otherInformationActivity.mOtherGap = null;
    }
}

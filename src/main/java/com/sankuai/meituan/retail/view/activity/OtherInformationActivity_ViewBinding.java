/*
 * Connects OtherInformationActivity's view fields to the views in its layout by id, and clears
 * them again. ButterKnife.bind on an activity finds this class by name and calls the two-argument
 * constructor with the window's decor view as the root. That constructor looks up each id under
 * the root, checks the view type and writes the view into the activity's field. unbind() drops the
 * stored activity and nulls every field the constructor filled, and can succeed only once per
 * binding.
 */
package com.sankuai.meituan.retail.view.activity;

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
        Paladin.record(1978559128874653340L);
    }

    /**
     * Non-null from construction until unbind(); unbind treats null as a sign that bindings are
     * already cleared.
     */
    public OtherInformationActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    private OtherInformationActivity_ViewBinding(OtherInformationActivity target) {
        // The delegated constructor completes every lookup before the PatchProxy check below runs,
        // and that check has no return, so dispatch happens after binding.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "48cb745da282b9f01eeb986d345ce0b9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "48cb745da282b9f01eeb986d345ce0b9");
        }
    }

    @UiThread
    public OtherInformationActivity_ViewBinding(OtherInformationActivity target, View source) {
        // If the patch check accepts the call, nothing is bound and activity stays null, so a
        // later unbind() throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "2d9981a53ac474e524fb20c3b131182d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "2d9981a53ac474e524fb20c3b131182d");
            return;
        }
        this.activity = target;
        // Fails with an exception naming the field when the id is absent under source or the view
        // is not of the requested type.
        target.mPoiStatus = Utils.findRequiredViewAsType(source, R.id.poi_status,
                "field 'mPoiStatus'", TextView.class);
        target.mPoiTip = Utils.findRequiredViewAsType(source, R.id.poi_tip,
                "field 'mPoiTip'", TextView.class);
        // Gap views are fetched as plain View, so only their presence is checked, not their type.
        target.mPoiGap = Utils.findRequiredView(source, R.id.poi_gap,
                "field 'mPoiGap'");
        target.mBusinessStatus = Utils.findRequiredViewAsType(source, R.id.business_status,
                "field 'mBusinessStatus'", TextView.class);
        target.mBusinessTip = Utils.findRequiredViewAsType(source, R.id.business_tip,
                "field 'mBusinessTip'", TextView.class);
        target.mBusinessGap = Utils.findRequiredView(source, R.id.business_gap,
                "field 'mBusinessGap'");
        // The view under this id must be a LinearLayout, or binding fails.
        target.mRlLayoutQua = Utils.findRequiredViewAsType(source, R.id.rl_layout_qua,
                "field 'mRlLayoutQua'", LinearLayout.class);
        target.mContractStatus = Utils.findRequiredViewAsType(source, R.id.contract_status,
                "field 'mContractStatus'", TextView.class);
        target.mContractTip = Utils.findRequiredViewAsType(source, R.id.contract_tip,
                "field 'mContractTip'", TextView.class);
        target.mContractGap = Utils.findRequiredView(source, R.id.contract_gap,
                "field 'mContractGap'");
        target.mQuaStatus = Utils.findRequiredViewAsType(source, R.id.qua_status,
                "field 'mQuaStatus'", TextView.class);
        target.mQuaTip = Utils.findRequiredViewAsType(source, R.id.qua_tip,
                "field 'mQuaTip'", TextView.class);
        target.mQuaGap = Utils.findRequiredView(source, R.id.qua_gap,
                "field 'mQuaGap'");
        target.mOtherStatus = Utils.findRequiredViewAsType(source, R.id.other_status,
                "field 'mOtherStatus'", TextView.class);
        target.mOtherTip = Utils.findRequiredViewAsType(source, R.id.other_tip,
                "field 'mOtherTip'", TextView.class);
        target.mOtherGap = Utils.findRequiredView(source, R.id.other_gap,
                "field 'mOtherGap'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes a second unbind() throw instead of
        // nulling fields twice.
        OtherInformationActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Nulls the same sixteen fields the constructor assigned, so no bound view stays reachable
        // through the activity.
        target.mPoiStatus = null;
        target.mPoiTip = null;
        target.mPoiGap = null;
        target.mBusinessStatus = null;
        target.mBusinessTip = null;
        target.mBusinessGap = null;
        target.mRlLayoutQua = null;
        target.mContractStatus = null;
        target.mContractTip = null;
        target.mContractGap = null;
        target.mQuaStatus = null;
        target.mQuaTip = null;
        target.mQuaGap = null;
        target.mOtherStatus = null;
        target.mOtherTip = null;
        target.mOtherGap = null;
    }
}

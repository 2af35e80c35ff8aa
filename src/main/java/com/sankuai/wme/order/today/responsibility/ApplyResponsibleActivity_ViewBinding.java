/*
 * Binds the six views of the responsibility-apply screen into the activity's public fields and
 * clears them again on unbind. The one-argument constructor resolves the activity's decor view and
 * delegates to the two-argument constructor, which looks up each view by id. Before doing their
 * work, both constructors consult PatchProxy with the static changeQuickRedirect. unbind may run
 * only once per binding: it nulls the activity reference first and throws on a second call.
 */
package com.sankuai.wme.order.today.responsibility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.baseui.widget.gridview.WrapContentGridView;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;

public class ApplyResponsibleActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by each constructor; while PatchProxy.isSupport reports false for it, the
     * normal binding body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ApplyResponsibleActivity activity;

    static {
        Paladin.record(3327264482328703266L);
    }

    @UiThread
    private ApplyResponsibleActivity_ViewBinding(ApplyResponsibleActivity applyResponsibleActivity) {
        // Uses the window's decor view as the lookup root, so every bound id must be somewhere in
        // the activity's content.
        this(applyResponsibleActivity, applyResponsibleActivity.getWindow().getDecorView());
        Object[] args = {applyResponsibleActivity};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, quickRedirect, false, "0b8113754f0c9ee7af786067537eb2ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, quickRedirect, false, "0b8113754f0c9ee7af786067537eb2ec");
        }
    }

    @UiThread
    public ApplyResponsibleActivity_ViewBinding(ApplyResponsibleActivity applyResponsibleActivity, View view) {
        Object[] args = {applyResponsibleActivity, view};
        ChangeQuickRedirect quickRedirect = changeQuickRedirect;
        // When PatchProxy.isSupport reports true, the call is handed to accessDispatch and the
        // return skips all field binding below.
        if (PatchProxy.isSupport(args, this, quickRedirect, false, "1aa838ce5d0d020bfa7d3ac8b784083e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, quickRedirect, false, "1aa838ce5d0d020bfa7d3ac8b784083e");
            return;
        }
        this.activity = applyResponsibleActivity;
        // findRequiredViewAsType throws if a view is missing or of the wrong class, naming the
        // field in the message, so layout and fields must stay in step.
        applyResponsibleActivity.mEditRespinsibleReasons = Utils.findRequiredViewAsType(view, R.id.edit_respinsible_reasons, "field 'mEditRespinsibleReasons'", MaxInputCountEditView.class);
        applyResponsibleActivity.mFlRespinsibleReasons = Utils.findRequiredViewAsType(view, R.id.fl_respinsible_reasons, "field 'mFlRespinsibleReasons'", SingleChooseFlowLayout.class);
        applyResponsibleActivity.mGridImages = Utils.findRequiredViewAsType(view, R.id.grid_images, "field 'mGridImages'", WrapContentGridView.class);
        applyResponsibleActivity.mTvRespinsibleApply = Utils.findRequiredViewAsType(view, R.id.tv_respinsible_apply, "field 'mTvRespinsibleApply'", TextView.class);
        applyResponsibleActivity.mTvRespinsibleTip = Utils.findRequiredViewAsType(view, R.id.tv_respinsible_tip, "field 'mTvRespinsibleTip'", TextView.class);
        applyResponsibleActivity.mLlRespinsible = Utils.findRequiredViewAsType(view, R.id.ll_respinsible, "field 'mLlRespinsible'", ScrollView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ApplyResponsibleActivity applyResponsibleActivity = this.activity;
        // A null activity means unbind already ran, so a repeat call fails fast instead of nulling
        // fields twice.
        if (applyResponsibleActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so this binding never holds the activity
        // after unbinding.
        this.activity = null;
        applyResponsibleActivity.mEditRespinsibleReasons = null;
        applyResponsibleActivity.mFlRespinsibleReasons = null;
        applyResponsibleActivity.mGridImages = null;
        applyResponsibleActivity.mTvRespinsibleApply = null;
        applyResponsibleActivity.mTvRespinsibleTip = null;
        applyResponsibleActivity.mLlRespinsible = null;
    }
}

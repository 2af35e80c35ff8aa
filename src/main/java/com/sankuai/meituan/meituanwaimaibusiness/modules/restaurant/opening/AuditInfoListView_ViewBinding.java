/*
 * Binds the child views of AuditInfoListView to its fields and later releases them, following the
 * ButterKnife Unbinder contract. The two-argument constructor looks up each id under a root view,
 * checks the found view's class, and stores it in the matching field of target. unbind reverses
 * this by clearing target and then nulling every field. Binding happens once and unbind may run at
 * most once, since a second call throws. The static patch redirect can take over either
 * constructor, and then no field is bound.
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
import com.sankuai.wme.baseui.MarkerLineLayout;

public class AuditInfoListView_ViewBinding implements Unbinder {
    /**
     * Shared hot-patch redirect: when it holds a patch for a constructor, that patch runs in place
     * of the body that follows the check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view whose fields were filled. It is null before binding completes its guard and again
     * after unbind, which is how unbind detects a repeat call.
     */
    public AuditInfoListView target;

    static {
        Paladin.record(8700681753724571169L);
    }

    /**
     * Binds a view that is its own root: the list view is passed both as the target and as the
     * tree to search, so only ids inside it can be found.
     */
    @UiThread
    private AuditInfoListView_ViewBinding(AuditInfoListView auditInfoListView) {
        this(auditInfoListView, auditInfoListView);
        // Java requires the delegating this(...) call to come first, so this patch check runs only
        // after the fields are already bound, and it does not return early.
        Object[] objArr = {auditInfoListView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "12747eb4f6208a7f18d3649d1a00544c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "12747eb4f6208a7f18d3649d1a00544c");
        }
    }

    @UiThread
    public AuditInfoListView_ViewBinding(AuditInfoListView auditInfoListView, View view) {
        // Packs the arguments for the patch dispatcher. If a patch claims this constructor, the
        // patch runs and the method returns at once, leaving target null and every field unset, so
        // a later unbind would throw.
        Object[] objArr = {auditInfoListView, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "6b080f93dd39570e7cf46809ed6d7700", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "6b080f93dd39570e7cf46809ed6d7700");
            return;
        }
        // target is set before the lookups, so if a required view is missing, the lookup throws
        // while target is set and the remaining fields are still null.
        this.target = auditInfoListView;
        // Each lookup needs the id to exist under view and the found view to be of the given
        // class. Otherwise ButterKnife throws with the quoted field text, so dropping or retyping
        // one of these ids in the layout fails here at bind time.
        auditInfoListView.mLogisticTitle = Utils.findRequiredViewAsType(view, R.id.logistic_title, "field 'mLogisticTitle'", TextView.class);
        auditInfoListView.mLogisticSubTitle = Utils.findRequiredViewAsType(view, R.id.logistic_sub_title, "field 'mLogisticSubTitle'", TextView.class);
        auditInfoListView.mLogisticDisplay = Utils.findRequiredViewAsType(view, R.id.logistic_display, "field 'mLogisticDisplay'", TextView.class);
        auditInfoListView.mLogisticSummary = Utils.findRequiredViewAsType(view, R.id.logistic_summary, "field 'mLogisticSummary'", LinearLayout.class);
        auditInfoListView.mLogisticTip = Utils.findRequiredViewAsType(view, R.id.logistic_tip, "field 'mLogisticTip'", TextView.class);
        // Logistics, SPU, settlement and other tags each get one MarkerLineLayout container:
        // rl_item_logistics, rl_spu_information, settle_information and rl_other_tags_information.
        // Their text and summary views are looked up beside them.
        auditInfoListView.mRlItemLogistics = Utils.findRequiredViewAsType(view, R.id.rl_item_logistics, "field 'mRlItemLogistics'", MarkerLineLayout.class);
        auditInfoListView.mSpuTitle = Utils.findRequiredViewAsType(view, R.id.spu_title, "field 'mSpuTitle'", TextView.class);
        auditInfoListView.mSpuSubTitle = Utils.findRequiredViewAsType(view, R.id.spu_sub_title, "field 'mSpuSubTitle'", TextView.class);
        auditInfoListView.mSpuDisplay = Utils.findRequiredViewAsType(view, R.id.spu_display, "field 'mSpuDisplay'", TextView.class);
        auditInfoListView.mSpuSummary = Utils.findRequiredViewAsType(view, R.id.spu_summary, "field 'mSpuSummary'", LinearLayout.class);
        auditInfoListView.mSpuTip = Utils.findRequiredViewAsType(view, R.id.spu_tip, "field 'mSpuTip'", TextView.class);
        auditInfoListView.mRlSpuInformation = Utils.findRequiredViewAsType(view, R.id.rl_spu_information, "field 'mRlSpuInformation'", MarkerLineLayout.class);
        auditInfoListView.mSettleInformation = Utils.findRequiredViewAsType(view, R.id.settle_information, "field 'mSettleInformation'", MarkerLineLayout.class);
        auditInfoListView.mSettleDisplay = Utils.findRequiredViewAsType(view, R.id.settle_display, "field 'mSettleDisplay'", TextView.class);
        auditInfoListView.mSettleTip = Utils.findRequiredViewAsType(view, R.id.settle_tip, "field 'mSettleTip'", TextView.class);
        auditInfoListView.mOtherTagsTitle = Utils.findRequiredViewAsType(view, R.id.other_tags_title, "field 'mOtherTagsTitle'", TextView.class);
        auditInfoListView.mOtherTagsSubTitle = Utils.findRequiredViewAsType(view, R.id.other_tags_sub_title, "field 'mOtherTagsSubTitle'", TextView.class);
        auditInfoListView.mOtherTagsDisplay = Utils.findRequiredViewAsType(view, R.id.other_tags_display, "field 'mOtherTagsDisplay'", TextView.class);
        auditInfoListView.mOtherTagsSummary = Utils.findRequiredViewAsType(view, R.id.other_tags_summary, "field 'mOtherTagsSummary'", LinearLayout.class);
        auditInfoListView.mOthersPoiTip = Utils.findRequiredViewAsType(view, R.id.others_poi_tip, "field 'mOthersPoiTip'", TextView.class);
        auditInfoListView.mOthersBusinessTip = Utils.findRequiredViewAsType(view, R.id.others_business_tip, "field 'mOthersBusinessTip'", TextView.class);
        auditInfoListView.mOthersContractTip = Utils.findRequiredViewAsType(view, R.id.others_contract_tip, "field 'mOthersContractTip'", TextView.class);
        auditInfoListView.mOthersQuaTip = Utils.findRequiredViewAsType(view, R.id.others_qua_tip, "field 'mOthersQuaTip'", TextView.class);
        auditInfoListView.mOthersOtherTip = Utils.findRequiredViewAsType(view, R.id.others_other_tip, "field 'mOthersOtherTip'", TextView.class);
        auditInfoListView.mOtherTagsSubTips = Utils.findRequiredViewAsType(view, R.id.other_tags_sub_tips, "field 'mOtherTagsSubTips'", LinearLayout.class);
        auditInfoListView.mRlOtherTagsInformation = Utils.findRequiredViewAsType(view, R.id.rl_other_tags_information, "field 'mRlOtherTagsInformation'", MarkerLineLayout.class);
        // audit_information_list is found as a LinearLayout inside this view, so it is a child of
        // the list view, not the list view itself.
        auditInfoListView.mAuditInformationList = Utils.findRequiredViewAsType(view, R.id.audit_information_list, "field 'mAuditInformationList'", LinearLayout.class);
        // The visit and WeChat views use the same required lookup as the rest. None is optional,
        // so the layout must contain all of them for binding to succeed.
        auditInfoListView.mOthersVisitTip = Utils.findRequiredViewAsType(view, R.id.others_visit_tip, "field 'mOthersVisitTip'", TextView.class);
        auditInfoListView.mOthersVisitBt = Utils.findRequiredViewAsType(view, R.id.others_visit_bt, "field 'mOthersVisitBt'", TextView.class);
        auditInfoListView.mOthersVisitReason = Utils.findRequiredViewAsType(view, R.id.others_visit_reason, "field 'mOthersVisitReason'", TextView.class);
        auditInfoListView.mOthersVisitLt = Utils.findRequiredViewAsType(view, R.id.others_visit_lt, "field 'mOthersVisitLt'", LinearLayout.class);
        auditInfoListView.mWechartTipDisplay = Utils.findRequiredViewAsType(view, R.id.tv_wechart_tip_display, "field 'mWechartTipDisplay'", TextView.class);
        auditInfoListView.mWechartTip = Utils.findRequiredViewAsType(view, R.id.tv_wechart_tip, "field 'mWechartTip'", TextView.class);
        auditInfoListView.mMlWechart = Utils.findRequiredViewAsType(view, R.id.ml_wechart, "field 'mMlWechart'", MarkerLineLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing it, so the fields can still be nulled after
        // target is released.
        AuditInfoListView auditInfoListView = this.target;
        // This branch is taken by a second unbind, or by an unbind after a patched constructor
        // skipped binding.
        if (auditInfoListView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeat call fail fast. Each field bound in the
        // constructor is then nulled, so the list view keeps no references to its child views.
        this.target = null;
        auditInfoListView.mLogisticTitle = null;
        auditInfoListView.mLogisticSubTitle = null;
        auditInfoListView.mLogisticDisplay = null;
        auditInfoListView.mLogisticSummary = null;
        auditInfoListView.mLogisticTip = null;
        auditInfoListView.mRlItemLogistics = null;
        auditInfoListView.mSpuTitle = null;
        auditInfoListView.mSpuSubTitle = null;
        auditInfoListView.mSpuDisplay = null;
        auditInfoListView.mSpuSummary = null;
        auditInfoListView.mSpuTip = null;
        auditInfoListView.mRlSpuInformation = null;
        auditInfoListView.mSettleInformation = null;
        auditInfoListView.mSettleDisplay = null;
        auditInfoListView.mSettleTip = null;
        auditInfoListView.mOtherTagsTitle = null;
        auditInfoListView.mOtherTagsSubTitle = null;
        auditInfoListView.mOtherTagsDisplay = null;
        auditInfoListView.mOtherTagsSummary = null;
        auditInfoListView.mOthersPoiTip = null;
        auditInfoListView.mOthersBusinessTip = null;
        auditInfoListView.mOthersContractTip = null;
        auditInfoListView.mOthersQuaTip = null;
        auditInfoListView.mOthersOtherTip = null;
        auditInfoListView.mOtherTagsSubTips = null;
        auditInfoListView.mRlOtherTagsInformation = null;
        auditInfoListView.mAuditInformationList = null;
        auditInfoListView.mOthersVisitTip = null;
        auditInfoListView.mOthersVisitBt = null;
        auditInfoListView.mOthersVisitReason = null;
        auditInfoListView.mOthersVisitLt = null;
        auditInfoListView.mWechartTipDisplay = null;
        auditInfoListView.mWechartTip = null;
        auditInfoListView.mMlWechart = null;
    }
}

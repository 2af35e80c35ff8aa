/*
 * Copies view references from an inflated hierarchy into the public widget fields of an
 * AuditInfoListView and later clears them. inject looks up each id through the ButterKnife Finder
 * on the given source object and casts the result to the field's type. reset sets the same fields
 * back to null. Each method first asks PatchProxy whether a redirect is registered for its
 * signature; if one is, the call goes through accessDispatch and the method's own body is skipped,
 * so the static changeQuickRedirect field decides which path runs. inject must run after the
 * layout holding these ids has been inflated.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;

import pnf.this_.object.does.not.Exist;

public class AuditInfoListView$$ViewInjector {
    /**
     * Patch hook shared by every method here. It starts null and is passed to each
     * PatchProxy.isSupport check, which decides whether the local body or the dispatched one runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both working methods are static, so there is no state to set up; apart from the patch check
     * this constructor does nothing.
     */
    public AuditInfoListView$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "646335168b37974df3c49efe2a2f1c0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "646335168b37974df3c49efe2a2f1c0f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Binds 24 fields, searching under obj, which is whatever source the Finder knows how to
     * search; auditInfoListView is only written to.
     */
    public static void inject(ButterKnife.Finder finder, AuditInfoListView auditInfoListView, Object obj) {
        Exist.accept(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, auditInfoListView, obj}, null, changeQuickRedirect, true, "95788098e4789c25fd3b958f9b6ec50e", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, AuditInfoListView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, auditInfoListView, obj}, null, changeQuickRedirect, true, "95788098e4789c25fd3b958f9b6ec50e", new Class[]{ButterKnife.Finder.class, AuditInfoListView.class, Object.class}, Void.TYPE);
        } else {
            // findRequiredView throws if the id is not found under obj, and the quoted field name
            // goes into that error. A view of the wrong type fails at the cast instead, so each id
            // in the layout must be of the field's declared widget class.
            auditInfoListView.mLogisticTitle = (TextView) finder.findRequiredView(obj, R.id.logistic_title, "field 'mLogisticTitle'");
            auditInfoListView.mLogisticSubTitle = (TextView) finder.findRequiredView(obj, R.id.logistic_sub_title, "field 'mLogisticSubTitle'");
            auditInfoListView.mLogisticDisplay = (TextView) finder.findRequiredView(obj, R.id.logistic_display, "field 'mLogisticDisplay'");
            auditInfoListView.mLogisticSummary = (LinearLayout) finder.findRequiredView(obj, R.id.logistic_summary, "field 'mLogisticSummary'");
            auditInfoListView.mLogisticTip = (TextView) finder.findRequiredView(obj, R.id.logistic_tip, "field 'mLogisticTip'");
            auditInfoListView.mRlItemLogistics = (MarkerLineLayout) finder.findRequiredView(obj, R.id.rl_item_logistics, "field 'mRlItemLogistics'");
            auditInfoListView.mSpuTitle = (TextView) finder.findRequiredView(obj, R.id.spu_title, "field 'mSpuTitle'");
            auditInfoListView.mSpuSubTitle = (TextView) finder.findRequiredView(obj, R.id.spu_sub_title, "field 'mSpuSubTitle'");
            auditInfoListView.mSpuDisplay = (TextView) finder.findRequiredView(obj, R.id.spu_display, "field 'mSpuDisplay'");
            auditInfoListView.mSpuSummary = (LinearLayout) finder.findRequiredView(obj, R.id.spu_summary, "field 'mSpuSummary'");
            auditInfoListView.mSpuTip = (TextView) finder.findRequiredView(obj, R.id.spu_tip, "field 'mSpuTip'");
            auditInfoListView.mRlSpuInformation = (MarkerLineLayout) finder.findRequiredView(obj, R.id.rl_spu_information, "field 'mRlSpuInformation'");
            auditInfoListView.mOtherTagsTitle = (TextView) finder.findRequiredView(obj, R.id.other_tags_title, "field 'mOtherTagsTitle'");
            auditInfoListView.mOtherTagsSubTitle = (TextView) finder.findRequiredView(obj, R.id.other_tags_sub_title, "field 'mOtherTagsSubTitle'");
            auditInfoListView.mOtherTagsDisplay = (TextView) finder.findRequiredView(obj, R.id.other_tags_display, "field 'mOtherTagsDisplay'");
            auditInfoListView.mOtherTagsSummary = (LinearLayout) finder.findRequiredView(obj, R.id.other_tags_summary, "field 'mOtherTagsSummary'");
            auditInfoListView.mOthersPoiTip = (TextView) finder.findRequiredView(obj, R.id.others_poi_tip, "field 'mOthersPoiTip'");
            auditInfoListView.mOthersBusinessTip = (TextView) finder.findRequiredView(obj, R.id.others_business_tip, "field 'mOthersBusinessTip'");
            auditInfoListView.mOthersContractTip = (TextView) finder.findRequiredView(obj, R.id.others_contract_tip, "field 'mOthersContractTip'");
            auditInfoListView.mOthersQuaTip = (TextView) finder.findRequiredView(obj, R.id.others_qua_tip, "field 'mOthersQuaTip'");
            auditInfoListView.mOthersOtherTip = (TextView) finder.findRequiredView(obj, R.id.others_other_tip, "field 'mOthersOtherTip'");
            auditInfoListView.mOtherTagsSubTips = (LinearLayout) finder.findRequiredView(obj, R.id.other_tags_sub_tips, "field 'mOtherTagsSubTips'");
            auditInfoListView.mRlOtherTagsInformation = (MarkerLineLayout) finder.findRequiredView(obj, R.id.rl_other_tags_information, "field 'mRlOtherTagsInformation'");
            // The assignments are independent of one another, so their order only decides which
            // missing id is reported first.
            auditInfoListView.mAuditInformationList = (LinearLayout) finder.findRequiredView(obj, R.id.audit_information_list, "field 'mAuditInformationList'");
        }
    }

    /**
     * Undoes inject for exactly the fields inject sets, so the view stops holding those widgets.
     */
    public static void reset(AuditInfoListView auditInfoListView) {
        Exist.accept(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{auditInfoListView}, null, changeQuickRedirect, true, "552ed182302f828cbdddbc14286ce560", 4611686018427387904L, new Class[]{AuditInfoListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{auditInfoListView}, null, changeQuickRedirect, true, "552ed182302f828cbdddbc14286ce560", new Class[]{AuditInfoListView.class}, Void.TYPE);
        } else {
            // After this, reading any of these fields before another inject gives null, and
            // calling methods on them throws NullPointerException.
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
        }
    }
}

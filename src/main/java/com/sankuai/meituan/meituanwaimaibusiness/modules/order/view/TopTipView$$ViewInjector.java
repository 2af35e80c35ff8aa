/*
 * Binds and releases the views of TopTipView for ButterKnife. inject looks up each view by its
 * resource id inside source, casts it to the field's declared type and stores it on the target;
 * reset sets the same 28 fields back to null. TopTipView.initView calls ButterKnife.inject right
 * after inflating its layout, so every injected field is non-null before any click listener or
 * updateTips call touches it. Each id used here matches an @InjectView annotation on the
 * corresponding TopTipView field, and the two methods must be kept in step with those annotations.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Lives in the same package as TopTipView because the fields it assigns have package-private
 * access there.
 */
public class TopTipView$$ViewInjector {
    /**
     * Hook read by PatchProxy.isSupport at the start of inject; it is static because inject is
     * static, which is why the call passes null as the receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When PatchProxy reports a redirect for this method, the call is handed to accessDispatch and
     * none of the views are bound; otherwise every field below is filled in turn, and the order of
     * the assignments has no effect.
     */
    public static void inject(ButterKnife.Finder finder, TopTipView target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, 19498, new Class[]{ButterKnife.Finder.class, TopTipView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, 19498, new Class[]{ButterKnife.Finder.class, TopTipView.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView throws when no view with this id exists under source, and the quoted
        // field name is used in that error message; a view of a different class in the layout
        // makes the cast fail instead.
        target.mTvGprsSwitch = (TextView) finder.findRequiredView(source, R.id.tv_gprs_switch, "field 'mTvGprsSwitch'");
        target.mLlTipGprs = (LinearLayout) finder.findRequiredView(source, R.id.ll_tip_gprs, "field 'mLlTipGprs'");
        // Divider fields are typed as plain View, so no cast is needed for them.
        target.mDividerGprs = finder.findRequiredView(source, R.id.divider_gprs, "field 'mDividerGprs'");
        target.mDividerTipNet = finder.findRequiredView(source, R.id.divider_tip_net, "field 'mDividerTipNet'");
        target.mTvTipNet = (TextView) finder.findRequiredView(source, R.id.tv_tip_net, "field 'mTvTipNet'");
        target.mDividerPreOrder = finder.findRequiredView(source, R.id.divider_pre_order, "field 'mDividerPreOrder'");
        target.mTvTipPreOrder = (TextView) finder.findRequiredView(source, R.id.tv_tip_pre_order, "field 'mTvTipPreOrder'");
        target.mLlTipPreOrder = (LinearLayout) finder.findRequiredView(source, R.id.ll_tip_pre_order, "field 'mLlTipPreOrder'");
        target.mLlOpenGate = (LinearLayout) finder.findRequiredView(source, R.id.ll_open_gate, "field 'mLlOpenGate'");
        target.mDividerOpenGate = finder.findRequiredView(source, R.id.divider_open_gate, "field 'mDividerOpenGate'");
        target.mLlOpenGateExpand = (LinearLayout) finder.findRequiredView(source, R.id.ll_open_gate_expand, "field 'mLlOpenGateExpand'");
        target.mTvCheck = (TextView) finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck'");
        target.mTvOpenGate = (TextView) finder.findRequiredView(source, R.id.tv_open_gate, "field 'mTvOpenGate'");
        target.mTvOpenGateWords = (TextView) finder.findRequiredView(source, R.id.tv_open_gate_words, "field 'mTvOpenGateWords'");
        target.mLlConnectBd = (LinearLayout) finder.findRequiredView(source, R.id.ll_connect_bd, "field 'mLlConnectBd'");
        target.mLlItem = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
        target.tvEmgcyCheck = (TextView) finder.findRequiredView(source, R.id.tv_emgcy_check, "field 'tvEmgcyCheck'");
        target.mDividerEmgcyCheck = finder.findRequiredView(source, R.id.divider_emgcy_check, "field 'mDividerEmgcyCheck'");
        target.mDividerGiftNoWeighted = finder.findRequiredView(source, R.id.divider_gift_no_weighted, "field 'mDividerGiftNoWeighted'");
        target.mIvWeightedClose = (ImageView) finder.findRequiredView(source, R.id.iv_weighted_close, "field 'mIvWeightedClose'");
        target.mLlNoWeighted = (LinearLayout) finder.findRequiredView(source, R.id.ll_no_weighted, "field 'mLlNoWeighted'");
        target.mDividerGiftNoWeightedGuide = finder.findRequiredView(source, R.id.divider_gift_no_weighted_guide, "field 'mDividerGiftNoWeightedGuide'");
        target.mLlNoWeightedGuide = (LinearLayout) finder.findRequiredView(source, R.id.ll_no_weighted_guide, "field 'mLlNoWeightedGuide'");
        target.mTvNoWeightedGuide = (TextView) finder.findRequiredView(source, R.id.tv_no_weighted_guide, "field 'mTvNoWeightedGuide'");
        target.mTvGprsDes = (TextView) finder.findRequiredView(source, R.id.tv_gprs_des, "field 'mTvGprsDes'");
        target.mCloseGprsIcon = (ImageView) finder.findRequiredView(source, R.id.close_gprs_icon, "field 'mCloseGprsIcon'");
        target.mDividerNotification = finder.findRequiredView(source, R.id.divider_notification, "field 'mDividerNotification'");
        target.mTvNotification = (TextView) finder.findRequiredView(source, R.id.tv_notification, "field 'mTvNotification'");
    }

    /**
     * Clears every reference that inject set, using the same 28 fields, so the target no longer
     * holds the views; a field added to inject must be added here as well.
     */
    public static void reset(TopTipView target) {
        target.mTvGprsSwitch = null;
        target.mLlTipGprs = null;
        target.mDividerGprs = null;
        target.mDividerTipNet = null;
        target.mTvTipNet = null;
        target.mDividerPreOrder = null;
        target.mTvTipPreOrder = null;
        target.mLlTipPreOrder = null;
        target.mLlOpenGate = null;
        target.mDividerOpenGate = null;
        target.mLlOpenGateExpand = null;
        target.mTvCheck = null;
        target.mTvOpenGate = null;
        target.mTvOpenGateWords = null;
        target.mLlConnectBd = null;
        target.mLlItem = null;
        target.tvEmgcyCheck = null;
        target.mDividerEmgcyCheck = null;
        target.mDividerGiftNoWeighted = null;
        target.mIvWeightedClose = null;
        target.mLlNoWeighted = null;
        target.mDividerGiftNoWeightedGuide = null;
        target.mLlNoWeightedGuide = null;
        target.mTvNoWeightedGuide = null;
        target.mTvGprsDes = null;
        target.mCloseGprsIcon = null;
        target.mDividerNotification = null;
        target.mTvNotification = null;
    }
}

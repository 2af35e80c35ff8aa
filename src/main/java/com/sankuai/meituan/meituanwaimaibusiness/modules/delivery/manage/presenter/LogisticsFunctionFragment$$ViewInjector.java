/*
 * Fills the fragment's view fields with views found by id in an inflated layout, and clears them
 * again. inject must run after inflation and before any field is read; onCreateView calls it
 * through ButterKnife.inject and reads mMapContainer right after. reset nulls the same fields so
 * the fragment no longer holds the views. Each member first asks PatchProxy for a registered
 * replacement and, if there is one, hands the call to it and skips its body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

// Generated code from Butter Knife. Do not modify!
public class LogisticsFunctionFragment$$ViewInjector {public LogisticsFunctionFragment$$ViewInjector() {
// Apart from the patch check, the constructor does nothing.
if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd3b23d62a5dd86e2f1b778e7d79cd53", 4611686018427387904L, new Class[0], Void.TYPE)) {
PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd3b23d62a5dd86e2f1b778e7d79cd53", new Class[0], Void.TYPE);
}
}

    /**
     * A static hook read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
/**
 * source is the object searched for the views. findRequiredView throws, citing the given field
 * description, when an id is absent, so a layout missing any of these ids cannot be injected.
 */
public static void inject(ButterKnife.Finder finder, final LogisticsFunctionFragment target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "a9742295a50b43b6aea5fd4c210ff5c3", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogisticsFunctionFragment.class, Object.class}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "a9742295a50b43b6aea5fd4c210ff5c3", new Class[]{ButterKnife.Finder.class, LogisticsFunctionFragment.class, Object.class}, Void.TYPE);
} else {
        View view;
        // Plain View fields need no cast. The typed fields below are cast, so a layout element of
        // another class fails with ClassCastException.
        target.mMapContainer = finder.findRequiredView(source, R.id.map_container, "field 'mMapContainer'");
        target.mLogisticTeamContainer = finder.findRequiredView(source, R.id.logistic_teams, "field 'mLogisticTeamContainer'");
        target.mTxtDeliveryName = (android.widget.TextView) finder.findRequiredView(source, R.id.txt_delivery_name, "field 'mTxtDeliveryName'");
        // The lookup is kept in a local so the same view can both fill mSwitch and receive the
        // click listener below.
        view = finder.findRequiredView(source, R.id.switch_edit_delivery_team_auto_push, "field 'mSwitch' and method 'setAutoDelivery'");
        target.mSwitch = (com.sankuai.wme.baseui.widget.MTSwitch) view;
        // This listener is how a tap on the switch reaches setAutoDelivery, the fragment's
        // @OnClick method.
        view.setOnClickListener(
                new View.OnClickListener() {
@Override public void onClick(android.view.View v) {Exist.b(Exist.a() ? 1 : 0);
          target.setAutoDelivery();
          }

        });
        target.mTvAutoDeliveryTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_auto_delivery_time, "field 'mTvAutoDeliveryTime'");
        target.mLlAutoDeliveryTime = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_auto_delivery_time, "field 'mLlAutoDeliveryTime'");
        target.txtNoLogisticsScope = (android.widget.TextView) finder.findRequiredView(source, R.id.txt_no_logistics_scope, "field 'txtNoLogisticsScope'");
        target.mAutoLogisticsDivider = finder.findRequiredView(source, R.id.auto_logistics_divider, "field 'mAutoLogisticsDivider'");
        target.mAutoSwitchLogistics = finder.findRequiredView(source, R.id.auto_switch_logistics, "field 'mAutoSwitchLogistics'");
        target.mAutoLogisticsDesc = finder.findRequiredView(source, R.id.auto_logistics_desc, "field 'mAutoLogisticsDesc'");
        target.mAutoLogisticTimeDivider = finder.findRequiredView(source, R.id.divider_auto_delivery_time, "field 'mAutoLogisticTimeDivider'");
        target.mLogisticsWholeCityHintView = finder.findRequiredView(source, R.id.logistics_whole_city_hint, "field 'mLogisticsWholeCityHintView'");
        target.autoLogisticsTitleView = finder.findRequiredView(source, R.id.auto_logistics_title, "field 'autoLogisticsTitleView'");
        target.mMapView = finder.findRequiredView(source, R.id.view_mapview, "field 'mMapView'");
        }
    }

/**
 * This must mirror inject: every field set there is nulled here, so a field added to one needs the
 * same change in the other.
 */
public static void reset(LogisticsFunctionFragment target) {
        Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "a464cc262c25d9807a17db0e55f156f6", 4611686018427387904L, new Class[]{LogisticsFunctionFragment.class}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "a464cc262c25d9807a17db0e55f156f6", new Class[]{LogisticsFunctionFragment.class}, Void.TYPE);
} else {
        target.mMapContainer = null;
        target.mLogisticTeamContainer = null;
        target.mTxtDeliveryName = null;
        target.mSwitch = null;
        target.mTvAutoDeliveryTime = null;
        target.mLlAutoDeliveryTime = null;
        target.txtNoLogisticsScope = null;
        target.mAutoLogisticsDivider = null;
        target.mAutoSwitchLogistics = null;
        target.mAutoLogisticsDesc = null;
        target.mAutoLogisticTimeDivider = null;
        target.mLogisticsWholeCityHintView = null;
        target.autoLogisticsTitleView = null;
        target.mMapView = null;
        }
    }
}

/*
 * Wires the views of a RetailLogisticsFunctionFragment's layout into its fields using Butter
 * Knife's helpers: the constructor looks up each required view by id in the given root, casting it
 * where a type is given. It also attaches a debounced click listener to the auto-push switch that
 * calls setAutoDelivery. unbind must be called once afterwards to null every field and detach that
 * listener; a second call throws.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MTSwitch;

public class RetailLogisticsFunctionFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also uses it as the marker that bindings were already cleared.
     */
    public RetailLogisticsFunctionFragment target;
    /**
     * Kept only so unbind can remove the click listener set on the switch.
     */
    public View switchView;

    static {
        Paladin.record(3862160174631052749L);
    }

    /**
     * Must run on the main thread; source is the inflated root expected to contain every id looked
     * up below.
     */
    @UiThread
    public RetailLogisticsFunctionFragment_ViewBinding(final RetailLogisticsFunctionFragment target, View source) {
        this.target = target;

        // Each findRequired call throws IllegalStateException naming the field when the id is
        // absent from source, so a layout missing any of these views fails at bind time rather
        // than later through a null field.
        target.mMapContainer = Utils.findRequiredView(source, R.id.map_container, "field 'mMapContainer'");
        target.mZoomInImageView = Utils.findRequiredViewAsType(source, R.id.zoom_in, "field 'mZoomInImageView'", ImageView.class);
        target.mZoomOutImageView = Utils.findRequiredViewAsType(source, R.id.zoom_out, "field 'mZoomOutImageView'", ImageView.class);
        target.mImgHomeRestraunt = Utils.findRequiredViewAsType(source, R.id.img_home_restraunt, "field 'mImgHomeRestraunt'", ImageView.class);
        target.mLogisticTeamContainer = Utils.findRequiredView(source, R.id.logistic_teams, "field 'mLogisticTeamContainer'");
        target.mTxtDeliveryName = Utils.findRequiredViewAsType(source, R.id.txt_delivery_name, "field 'mTxtDeliveryName'", TextView.class);
        // The switch is found once as a plain View for the listener and then cast to MTSwitch for
        // the field; the description string names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.switch_edit_delivery_team_auto_push, "field 'mSwitch' and method 'setAutoDelivery'");
        target.mSwitch = Utils.castView(view, R.id.switch_edit_delivery_team_auto_push, "field 'mSwitch'", MTSwitch.class);
        switchView = view;
        // The debouncing listener ignores further clicks until a runnable it posts has run, so a
        // rapid double tap calls setAutoDelivery once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.setAutoDelivery();
            }
        });
        target.txtNoLogisticsScope = Utils.findRequiredViewAsType(source, R.id.txt_no_logistics_scope, "field 'txtNoLogisticsScope'", TextView.class);
        target.mAutoLogisticsDivider = Utils.findRequiredView(source, R.id.auto_logistics_divider, "field 'mAutoLogisticsDivider'");
        target.mAutoSwitchLogistics = Utils.findRequiredView(source, R.id.auto_switch_logistics, "field 'mAutoSwitchLogistics'");
        target.mAutoLogisticsDesc = Utils.findRequiredViewAsType(source, R.id.auto_logistics_desc, "field 'mAutoLogisticsDesc'", TextView.class);
        target.mAutoLogisticTimeDivider = Utils.findRequiredView(source, R.id.divider_auto_delivery_time, "field 'mAutoLogisticTimeDivider'");

        target.autoLogisticsTitleView = Utils.findRequiredView(source, R.id.auto_logistics_title, "field 'autoLogisticsTitleView'");


        target.mMapView = Utils.findRequiredViewAsType(source, R.id.view_mapview, "field 'mMapView'", MapView.class);
        target.mLogisticsUpdateRL = Utils.findRequiredViewAsType(source, R.id.logistics_update, "field 'mLogisticsUpdateRL'", RelativeLayout.class);
        target.mLogisticsUpdateDesTV = Utils.findRequiredViewAsType(source, R.id.logistics_update_des, "field 'mLogisticsUpdateDesTV'", TextView.class);
        target.mLogisticsUpdateActionTV = Utils.findRequiredViewAsType(source, R.id.logistics_update_action, "field 'mLogisticsUpdateActionTV'", TextView.class);
        target.mCanUpgradeState = Utils.findRequiredViewAsType(source, R.id.can_upgrade_state, "field 'mCanUpgradeState'", TextView.class);
        target.mAutoLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.auto_logistics_info, "field 'mAutoLogisticsInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled before the view fields are cleared; a
        // repeated unbind then finds null and throws.
        RetailLogisticsFunctionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMapContainer = null;
        target.mZoomInImageView = null;
        target.mZoomOutImageView = null;
        target.mImgHomeRestraunt = null;
        target.mLogisticTeamContainer = null;
        target.mTxtDeliveryName = null;
        target.mSwitch = null;
        target.txtNoLogisticsScope = null;
        target.mAutoLogisticsDivider = null;
        target.mAutoSwitchLogistics = null;
        target.mAutoLogisticsDesc = null;
        target.mAutoLogisticTimeDivider = null;
        target.autoLogisticsTitleView = null;
        target.mMapView = null;
        target.mLogisticsUpdateRL = null;
        target.mLogisticsUpdateDesTV = null;
        target.mLogisticsUpdateActionTV = null;
        target.mCanUpgradeState = null;
        target.mAutoLogisticsInfo = null;

        // The listener holds the fragment, so it is removed along with the stored view reference.
        switchView.setOnClickListener(null);
        switchView = null;
    }
}

/*
 * Binds LogisticsFunctionFragment's view fields to the views of its inflated layout and wires the
 * auto-push switch to the fragment's setAutoDelivery method. The constructor looks up each view by
 * id and assigns it straight to the target's fields, so those fields cannot be private. unbind
 * later clears the fields and the click listener, after which the binder cannot be unbound again.
 */
package com.sankuai.wme.me.logistics.presenter.logisticfunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MTSwitch;

public class LogisticsFunctionFragment_ViewBinding<T extends LogisticsFunctionFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Kept so unbind can detach the click listener from the switch.
     */
    private View switchView;

    static {
        b.a("bbda9444a009f8170ca7f43f43515ef9");
    }

    @UiThread
    public LogisticsFunctionFragment_ViewBinding(final T target, View view) {
        // When PatchProxy reports a replacement, the replacement does the binding and no fields
        // are set here.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "e9096f6d910500be45fbb39129e94b9b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "e9096f6d910500be45fbb39129e94b9b");
            return;
        }
        this.target = target;
        // findRequiredView throws IllegalStateException naming the field described in the last
        // argument if the id is missing, so every view looked up below must exist in the layout.
        target.mMapContainer = Utils.findRequiredView(view, R.id.map_container, "field 'mMapContainer'");
        // findRequiredViewAsType also checks the view's class and fails if the layout holds a
        // different type at that id.
        target.mZoomInImageView = Utils.findRequiredViewAsType(view, R.id.zoom_in, "field 'mZoomInImageView'", ImageView.class);
        target.mZoomOutImageView = Utils.findRequiredViewAsType(view, R.id.zoom_out, "field 'mZoomOutImageView'", ImageView.class);
        target.mImgHomeRestraunt = Utils.findRequiredViewAsType(view, R.id.img_home_restraunt, "field 'mImgHomeRestraunt'", ImageView.class);
        target.mLogisticTeamContainer = Utils.findRequiredView(view, R.id.logistic_teams, "field 'mLogisticTeamContainer'");
        target.mTxtDeliveryName = Utils.findRequiredViewAsType(view, R.id.txt_delivery_name, "field 'mTxtDeliveryName'", TextView.class);
        // Lookup and cast are split because the same view also receives the click listener; the
        // description names both the field and the method for error messages.
        View view2 = Utils.findRequiredView(view, R.id.switch_edit_delivery_team_auto_push, "field 'mSwitch' and method 'setAutoDelivery'");
        target.mSwitch = Utils.castView(view2, R.id.switch_edit_delivery_team_auto_push, "field 'mSwitch'", MTSwitch.class);
        this.switchView = view2;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so a rapid double tap calls setAutoDelivery once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "449d061937ffc2f9e7f1d0ca51f3f2f5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "449d061937ffc2f9e7f1d0ca51f3f2f5");
                } else {
                    // Uses the captured final target rather than this.target, so the listener
                    // would still reach the fragment after this.target is cleared; unbind removes
                    // the listener for that reason.
                    target.setAutoDelivery();
                }
            }
        });
        target.txtNoLogisticsScope = Utils.findRequiredViewAsType(view, R.id.txt_no_logistics_scope, "field 'txtNoLogisticsScope'", TextView.class);
        target.mAutoLogisticsDivider = Utils.findRequiredView(view, R.id.auto_logistics_divider, "field 'mAutoLogisticsDivider'");
        target.mAutoSwitchLogistics = Utils.findRequiredView(view, R.id.auto_switch_logistics, "field 'mAutoSwitchLogistics'");
        target.mAutoLogisticsDesc = Utils.findRequiredView(view, R.id.auto_logistics_desc, "field 'mAutoLogisticsDesc'");
        target.mAutoLogisticTimeDivider = Utils.findRequiredView(view, R.id.divider_auto_delivery_time, "field 'mAutoLogisticTimeDivider'");
        target.autoLogisticsTitleView = Utils.findRequiredView(view, R.id.auto_logistics_title, "field 'autoLogisticsTitleView'");
        // The MapView is bound like any other view; nothing here drives its lifecycle.
        target.mMapView = Utils.findRequiredViewAsType(view, R.id.view_mapview, "field 'mMapView'", MapView.class);
        target.mLogisticsUpdateRL = Utils.findRequiredViewAsType(view, R.id.logistics_update, "field 'mLogisticsUpdateRL'", RelativeLayout.class);
        target.mLogisticsUpdateDesTV = Utils.findRequiredViewAsType(view, R.id.logistics_update_des, "field 'mLogisticsUpdateDesTV'", TextView.class);
        target.mLogisticsUpdateActionTV = Utils.findRequiredViewAsType(view, R.id.logistics_update_action, "field 'mLogisticsUpdateActionTV'", TextView.class);
        target.mCanUpgradeState = Utils.findRequiredViewAsType(view, R.id.can_upgrade_state, "field 'mCanUpgradeState'", TextView.class);
        target.mAutoLogisticsInfo = Utils.findRequiredViewAsType(view, R.id.auto_logistics_info, "field 'mAutoLogisticsInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f527fb12d41dbfe8ef9e79dd688d932", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f527fb12d41dbfe8ef9e79dd688d932");
            return;
        }
        T target = this.target;
        if (target == null) {
            // Calling unbind twice fails fast instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing every field means the fragment no longer reaches the old view hierarchy after
        // unbinding.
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
        // The listener is removed before switchView is cleared, because the reference is needed to
        // reach the view.
        this.switchView.setOnClickListener(null);
        this.switchView = null;
        this.target = null;
    }
}

/*
 * Shows the order settings screen: rows for auto-accept, pre-order and auto-send delivery, plus a
 * RecyclerView of OrderSettingItem entries. Through AutoAcceptContract.AutoAcceptView it exposes
 * methods that toggle those rows, set the auto-send title and fill the list, while an
 * AutoSendDeliveryPresenter made by getPresenterFactory holds the delivery data. onActivityCreated
 * must run before onGetSettingList, since it binds the views and installs the adapter that method
 * checks for. The edit click builds a single-choice dialog from the presenter's timeOptions and
 * delayTimeInfo.delayTimeList, records the tapped index in the presenter's autoSendFlag, and on
 * confirm sends the value at that index back through setDeliveryTime. Most methods first offer the
 * call to PatchProxy and skip their own body when it dispatches.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.bean.OrderSettingItem;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.presenter.AutoAcceptContract;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.presenter.AutoSendDeliveryPresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.user.permission.RequireUserPermission;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

/**
 * getPresenter() can return null here, so each use in this class checks it before touching the
 * presenter's fields.
 */
public class RetailOrderSettingActivity extends RetailMVPActivity<AutoSendDeliveryPresenter>
        implements AutoAcceptContract.AutoAcceptView {
    /**
     * Static hook read at the top of most methods for the PatchProxy check; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3478499662314057372L);
    }

    /**
     * These views are null until ButterKnife.bind runs in onActivityCreated and go back to null
     * when the binding's unbind runs, so they may only be touched in between.
     */
    @BindView(R.id.ll_auto_accept_order_setting)
    public ConstraintLayout llAutoAcceptOrderSetting; // 商家自动接单设置
    @BindView(R.id.ll_pre_order_setting)
    public ConstraintLayout llPreOrderSetting; // 商家预约单设置
    /**
     * Its visibility always follows llAutoAcceptOrderSetting: the show and hide methods set the
     * two together.
     */
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.tv_auto_send_delivery_setting_title)
    public TextView tvAutoSendDeliverySettingTitle;
    @BindView(R.id.iv_instructions)
    public ImageView ivInstructions;
    @BindView(R.id.tv_auto_send_delivery_setting_edit)
    public TextView tvAutoSendDeliverySettingEdit;
    @BindView(R.id.ll_auto_send_delivery_setting)
    public ConstraintLayout llAutoSendDeliverySetting;
    /**
     * Renders OrderSettingItem entries through the DefaultMultiTypeAdapter set up in
     * onActivityCreated.
     */
    @BindView(R.id.rv_content)
    public RecyclerView contentRV;

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the result comes from accessDispatch
        // and the layout below is never returned; the same check opens the other methods.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "032915e8b0ce1d392d29ee8465c3a09f", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "032915e8b0ce1d392d29ee8465c3a09f");
        }
        return Paladin.trace(R.layout.retail_activity_order_setting);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ffc3b1c4a52a09847cc2679bb0918b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ffc3b1c4a52a09847cc2679bb0918b0");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // bind has to come before the adapter lines below, because contentRV is still null until
        // it runs.
        ButterKnife.bind(this);
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        // Without this registration the adapter has no binder to draw the OrderSettingItem objects
        // that onGetSettingList later passes in.
        adapter.registerViewType(OrderSettingItem.class, new OrderSettingVB());
        contentRV.setAdapter(adapter);
    }

    @Override
    public void showAutoAcceptOrderSetting() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc236308dcf430a6f107951932aef808", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc236308dcf430a6f107951932aef808");
            return;
        }
        divider.setVisibility(View.VISIBLE);
        llAutoAcceptOrderSetting.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenAutoAcceptOrderSetting() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7760b89cdb2b14da1850f798644f4c7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7760b89cdb2b14da1850f798644f4c7d");
            return;
        }
        divider.setVisibility(View.GONE);
        llAutoAcceptOrderSetting.setVisibility(View.GONE);
    }

    @Override
    public void showAutoSendDeliverySetting() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19eb8dc41dea72f1e120d6974241e23f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19eb8dc41dea72f1e120d6974241e23f");
            return;
        }
        llAutoSendDeliverySetting.setVisibility(View.VISIBLE);
        // post queues the Runnable on the UI thread's message queue, so the loading progress
        // appears only after the current main-thread work finishes.
        llAutoSendDeliverySetting.post(new Runnable() {
            @Override
            public void run() {
                showProgress(R.string.retail_order_loading);
            }
        });

    }

    @Override
    public void hiddenAutoSendDeliverySetting() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c649f7c98e2247c2d6b7fee26b21038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c649f7c98e2247c2d6b7fee26b21038");
            return;
        }
        llAutoSendDeliverySetting.setVisibility(View.GONE);
    }

    @Override
    public void setAutoSendDeliverySettingTitle(String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd5a1febbce071abd14a09b8e7146e97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd5a1febbce071abd14a09b8e7146e97");
            return;
        }
        tvAutoSendDeliverySettingTitle.setText(title);

    }

    @Override
    public PresenterProvider2<AutoSendDeliveryPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b22a550dc5ee889e415271df1a7e824", 4611686018427387904L)) {
            return (PresenterProvider2<AutoSendDeliveryPresenter>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b22a550dc5ee889e415271df1a7e824");
        }
        // Each getPresenter call on this provider builds a fresh AutoSendDeliveryPresenter; the
        // activity itself keeps no reference to it.
        return new PresenterProvider2<AutoSendDeliveryPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public AutoSendDeliveryPresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09ff288feef65431f15b3743f78d6574", 4611686018427387904L)) {
                    return (AutoSendDeliveryPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09ff288feef65431f15b3743f78d6574");
                }
                return new AutoSendDeliveryPresenter();
            }

        };
    }

    /**
     * Carries the same permission id as intentPreBook and the edit click; the instructions icon
     * has no permission annotation.
     */
    @RequireUserPermission(permissionId = 1004L)
    @OnClick(R.id.ll_auto_accept_order_setting)
    public void autoAcceptOrder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57f062d55b6e96f3628caa4cfe6e796c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57f062d55b6e96f3628caa4cfe6e796c");
            return;
        }
        // A failure while building or starting the route is logged and swallowed, so the tap
        // leaves the user on this screen instead of crashing.
        try {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/autoacceptsettings").start(this);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @RequireUserPermission(permissionId = 1004L)
    @OnClick(R.id.ll_pre_order_setting)
    public void intentPreBook() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "400cebf828f421afa5c8950b8fddff20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "400cebf828f421afa5c8950b8fddff20");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/pre/order/setting").start(this);
    }

    @OnClick(R.id.iv_instructions)
    public void onIvInstructionsClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a857b6ca26e028246882707589228bf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a857b6ca26e028246882707589228bf9");
            return;
        }
        // The only button is the confirm text placed in the negative slot with a null listener, so
        // it just closes the dialog; being cancelable, the back key closes it too.
        new WmAlertDialog.Builder(this)
                .setCancelable(true)
                .setMessage(getString(R.string.retail_order_tip_for_auto_send_delivery))
                .setNegativeButtonRes(R.string.retail_common_dialog_confirm, null)
                .create()
                .show();
    }

    @RequireUserPermission(permissionId = 1004L)
    @OnClick(R.id.tv_auto_send_delivery_setting_edit)
    public void onTvAutoSendDeliverySettingEditClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f19de6df84e81ccd2c4be22080d04910", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f19de6df84e81ccd2c4be22080d04910");
            return;
        }
        // Without a presenter there is no option data to show, so the tap does nothing.
        if (getPresenter() == null) {
            return;
        }
        // The dialog needs both the option labels in timeOptions and the values in delayTimeList;
        // if either is missing or empty the tap is ignored. The two are used in parallel: an index
        // picked in timeOptions is read back from delayTimeList.
        if (getPresenter().delayTimeInfo == null ||
                getPresenter().timeOptions == null
                || getPresenter().timeOptions.length <= 0
                || getPresenter().delayTimeInfo.delayTimeList == null
                || getPresenter().delayTimeInfo.delayTimeList.isEmpty()) {
            return;
        }
        // The single choice is preselected by indexOf of deliveryTimeMinutes in delayTimeList:
        // with a list of 0, 5, 10 and deliveryTimeMinutes 5, item 1 is checked, while a value not
        // in the list gives -1, which leaves no item checked.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.retail_order_logistics_auto_send_delivery_setting)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.retail_common_cancel), null)
                .setPositiveButton(getString(R.string.retail_common_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getPresenter() == null) {
                            return;
                        }
                        // autoSendFlag changes only when an option is tapped, so confirming
                        // without a tap uses whatever value it already held. The bounds check
                        // keeps get from throwing: with delayTimeList 0, 5, 10, a flag of 2 sends
                        // 10, while 3 or -1 sends nothing.
                        if (getPresenter().autoSendFlag < getPresenter().delayTimeInfo.delayTimeList.size()
                                &&  getPresenter().autoSendFlag >= 0) {
                            setAutoDeliveryTime( getPresenter().delayTimeInfo.delayTimeList
                                    .get(getPresenter().autoSendFlag));
                        }
                    }
                })
                .setSingleChoiceItems(getPresenter().timeOptions,
                        getPresenter().delayTimeInfo.delayTimeList
                                .indexOf(Integer.valueOf(getPresenter().deliveryTimeMinutes)),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (getPresenter() == null) {
                                    return;
                                }
                                // which is the tapped row's position in timeOptions, later used as
                                // an index into delayTimeList.
                                getPresenter().autoSendFlag = which;
                            }
                        })
                .create();
        // A touch outside no longer closes the dialog, though the back key still does because it
        // stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void setAutoDeliveryTime(Integer time) {
        Object[] objArr = {time};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8aaa4a93ccb5278faad03c61bd85291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8aaa4a93ccb5278faad03c61bd85291");
            return;
        }
        // Progress is shown before the presenter is asked to save; nothing in this method hides it
        // again.
        showProgress("");
        if (getPresenter() == null) {
            return;
        }
        // The presenter receives the list value itself, such as 10 in the example above, not the
        // chosen index.
        getPresenter().setDeliveryTime(time);
    }

    /**
     * 获取配置项
     * @param settingList 配置列表
     */
    @Override
    public void onGetSettingList(List<OrderSettingItem> settingList) {
        Object[] objArr = {settingList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d528e0f00340f43abf2bf52ecbcf597c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d528e0f00340f43abf2bf52ecbcf597c");
            return;
        }
        // The instanceof test is false when getAdapter returns null or another adapter type, and
        // settingList is then not shown.
        if (contentRV.getAdapter() instanceof DefaultMultiTypeAdapter) {
            ((DefaultMultiTypeAdapter) contentRV.getAdapter()).setItems(settingList);
        }
    }
}

/*
 * Shows the order settings screen. On creation it binds the views, wires the back button and then
 * starts two independent requests: one decides whether the auto-accept row and its divider are
 * shown, the other loads the current auto-dispatch delay and its allowed choices. The delay data
 * goes into shared fields (delayTimeInfo, mAutoDeliveryTime, timeStrs), which the edit click reads
 * to build a single-choice dialog. Confirming sends the chosen minutes to the logistics service,
 * and on success updates the stored delay and the row title. Every method first asks PatchProxy
 * whether a replacement is installed for it; if so, the call is handed over and the method's own
 * body is skipped.
 */
package com.sankuai.wme.order.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.data.autoaccept.GetAutoAcceptInfoBuilder;
import com.sankuai.wme.Router;
import com.sankuai.wme.logistics.DelayTimeInfo;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.LogUtils;

import java.util.List;

import rx.functions.Action0;

public class OrderSettingActivity extends BaseActivity {
    /**
     * Static hook passed to every PatchProxy check in this class, including the checks inside the
     * anonymous callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.vw_main_head)
    public CommonActionBar mActionBar;

    /**
     * Row hidden or shown together with divider, based on the city switch returned by the
     * auto-accept request.
     */
    @BindView(R.id.ll_auto_accept_order_setting)
    public LinearLayout llAutoAcceptOrderSetting;

    @BindView(R.id.ll_pre_order_setting)
    public LinearLayout llPreOrderSetting;

    @BindView(R.id.divider)
    public View divider;

    /**
     * Auto-dispatch row, made visible only when both account switches allow it and the store's
     * slaFlag is not 1.
     */
    @BindView(R.id.ll_auto_send_delivery_setting)
    public LinearLayout llAutoSendDeliverySetting;

    @BindView(R.id.tv_auto_send_delivery_setting_title)
    public TextView tvAutoSendDeliverySettingTitle;

    @BindView(R.id.tv_auto_send_delivery_setting_edit)
    public TextView tvAutoSendDeliverySettingEdit;

    @BindView(R.id.iv_instructions)
    public ImageView ivInstructions;

    /**
     * Display labels that line up by index with delayTimeInfo.delayTimeList, so a dialog position
     * maps straight back to a list value. Null until the delay request succeeds.
     */
    private String[] timeStrs;
    /**
     * Current dispatch delay in minutes. It is set from the server response and again after a
     * successful save, and 0 selects the plain label in getAutoDeliveryText.
     */
    private int mAutoDeliveryTime;
    /**
     * Last delay data from the server. While it is null, the edit click returns at once.
     */
    private DelayTimeInfo delayTimeInfo;
    /**
     * Dialog position picked so far. It can be -1 when the current delay is not in the list, and
     * the confirm handler rejects that value.
     */
    private int mTimeSelection;

    static {
        // Runs once at class load, before onCreate resolves the layout through PaladinResolver.
        PaladinResolver.register("44720069543af447dabe8803d7891420");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a replacement handles onCreate, super.onCreate and all view setup below are skipped
        // as well.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "39ccf0643e62a67d8d3d7609329bebf4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "39ccf0643e62a67d8d3d7609329bebf4");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_order_setting));
        // Must come after setContentView so the @BindView fields can find their views; every init
        // call below dereferences those fields.
        ButterKnife.bind(this);
        initView();
        // Both init calls fire asynchronous requests whose callbacks may arrive in either order;
        // they touch separate views and fields.
        initAutoAcceptOrderState();
        initAutoSendDeliveryState();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18e51a6192d5e07fd999e316072e63fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18e51a6192d5e07fd999e316072e63fd");
        } else {
            mActionBar.setBackBtnOnClickListener(new ClickListener() {
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "31818725e81406d91d066260b5debaa4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "31818725e81406d91d066260b5debaa4");
                    } else {
                        // The back button just closes this screen; there is nothing to save
                        // because changes are sent as soon as they are confirmed.
                        finish();
                    }
                }
            });
            // Centers the title after the back listener is set; the two calls are independent of
            // each other.
            mActionBar.setActionBarTitleToCenter();
        }
    }

    private void initAutoSendDeliveryState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ca678ad98f3eee420bd5386c64aae00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ca678ad98f3eee420bd5386c64aae00");
            return;
        }

        // A null poiInfo is treated like a store without slaFlag 1, so the row can still appear.
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        // Example: both switches true and slaFlag 0 shows the row and loads data; slaFlag 1, or
        // either switch false, hides it with no request.
        if (LogisticsUtils.isAutoSendDeliveryEnabled() && AccountHelper.isDeliveryAutoSendEnabled()
                && ((poiInfo == null) || (poiInfo.slaFlag != 1))) {
            this.llAutoSendDeliverySetting.setVisibility(View.VISIBLE);
            // With no service the row stays visible showing its layout text, no spinner is shown
            // and nothing is loaded, so the edit click stays inert.
            if (LogisticsUtils.getService() == null) return;
            showProgress(R.string.loading);
            // The unsubscribe hook hides the spinner however the request ends, because the
            // callback below only overrides success.
            WMNetwork.a(LogisticsUtils.getService().getDelayTimeInfo().doOnUnsubscribe(new Action0() {
                @Override
                public final void call() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8f0ce15b08920722ee8347c82cf413a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8f0ce15b08920722ee8347c82cf413a");
                    } else {
                        hideProgress();
                    }
                }
            }), new ResponseCallback<DelayTimeInfo.DelayTimeResponse>() {
                @Override
                public final void onSuccess(DelayTimeInfo.DelayTimeResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "99e5c1fe2f604647198fba15bdb1e363", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "99e5c1fe2f604647198fba15bdb1e363");
                        return;
                    }
                    // A null response or null data leaves delayTimeInfo and timeStrs unset, which
                    // keeps the edit dialog from opening.
                    if (response != null && response.data != null) {
                        delayTimeInfo = response.data;
                        mAutoDeliveryTime = delayTimeInfo.delayTime;
                        List<Integer> timeList = delayTimeInfo.delayTimeList;
                        // Example: delayTimeList [5, 10, 15] produces three labels, each the
                        // minute format applied to its value, at positions 0 to 2, matching the
                        // list indexes.
                        int size = CollectionUtil.size(timeList);
                        timeStrs = new String[size];
                        String formatter = getString(R.string.order_setting_minute_format);
                        for (int i = 0; i < size; ++i) {
                            timeStrs[i] = String.format(formatter, timeList.get(i));
                        }
                        // The title reflects the server's current delay right away; the dialog
                        // later uses the same value to preselect its item.
                        tvAutoSendDeliverySettingTitle.setText(getAutoDeliveryText());
                    }
                }
            }, getNetWorkTag());

        } else {
            // Hidden rows need no delay data, so no request is made here.
            this.llAutoSendDeliverySetting.setVisibility(View.GONE);
        }
    }

    private void initAutoAcceptOrderState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5dacbac01569ffda37be37a5c8dd3cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5dacbac01569ffda37be37a5c8dd3cd");
            return;
        }
        // Only the result's citySwitch matters here; the rest of AutoAcceptInfo is ignored on this
        // screen.
        GetAutoAcceptInfoBuilder.fetchAutoAcceptInfo(new ResponseCallback<BaseResponse<AutoAcceptInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<AutoAcceptInfo> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "310377e0e56e2b26884b9187f8f386b3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "310377e0e56e2b26884b9187f8f386b3");
                    return;
                }
                if (response != null) {
                    AutoAcceptInfo autoAcceptInfo = response.data;
                    if (autoAcceptInfo != null) {
                        // citySwitch 0 hides the row and its divider; any other value shows both.
                        if (autoAcceptInfo.citySwitch == 0) {
                            divider.setVisibility(View.GONE);
                            llAutoAcceptOrderSetting.setVisibility(View.GONE);
                        } else {
                            divider.setVisibility(View.VISIBLE);
                            llAutoAcceptOrderSetting.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<AutoAcceptInfo>> errorType) {
                if (PatchProxy.isSupport(new Object[]{errorType}, this, changeQuickRedirect, false, "863899dfc74dcee25b1e604b022e1d00", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{errorType}, this, changeQuickRedirect, false, "863899dfc74dcee25b1e604b022e1d00");
                    return;
                }
                super.onFailure(errorType);
                // Passing null goes through none of the checks in onSuccess, so on failure the row
                // and divider keep their layout visibility.
                onSuccess(null);
            }
        }, getNetWorkTag());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1911bd245bc47bae421aef8c8452c612", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1911bd245bc47bae421aef8c8452c612");
            return;
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ee1200c7865005714b76af8fe17bd34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ee1200c7865005714b76af8fe17bd34");
            return;
        }
        // Records the page view on every resume, before the superclass resume runs.
        OceanTracker.track(this, "c_018sljng");
        super.onResume();
    }

    @OnClick(R.id.ll_auto_accept_order_setting)
    public void autoAcceptOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a297a8122d1dd032b9277e786e7a22e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a297a8122d1dd032b9277e786e7a22e7");
            return;
        }
        try {
            // Retail accounts open the route path through Router, and other accounts open the
            // local settings screen. Any exception is only logged, so a failed click does nothing
            // visible.
            if (AccountHelper.isRetailAccount()){
                Router.getInstance().route("/retail/autoacceptsettings").start(this);
            }else{
                Intent intent = new Intent(this, AutoAcceptOrderSettingActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @OnClick(R.id.ll_pre_order_setting)
    public void intentPreBook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9f1592bbee88d6bbfaa1ab411577be3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9f1592bbee88d6bbfaa1ab411577be3");
            return;
        }
        // Opens the preorder settings screen with no extras; this screen does not wait for a
        // result.
        Intent intent = new Intent(this, PreorderSettingActivity.class);
        startActivity(intent);
    }

    /**
     * The alert has no listener on its single button, so tapping it only closes the dialog.
     */
    @OnClick(R.id.iv_instructions)
    public void onIvInstructionsClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb515c0de7d47f8103afa6d4ccd7560b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb515c0de7d47f8103afa6d4ccd7560b");
            return;
        }
        // 显示提示对话框
        new CommonDialog.AlertDialogBuilder(this)
                .setCancelable(true)
                .setMessage(getString(R.string.order_tip_for_auto_send_delivery))
                .setPositiveButton(R.string.order_alert_i_know, null)
                .create()
                .show();
    }

    @OnClick(R.id.tv_auto_send_delivery_setting_edit)
    public void onTvAutoSendDeliverySettingEditClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ed1b90b9334b7f84cb75db9be8abd08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ed1b90b9334b7f84cb75db9be8abd08");
            return;
        }
        // Guards against data that has not loaded or has no choices; each of these cases returns
        // without showing anything.
        if (delayTimeInfo == null
                || timeStrs == null || timeStrs.length <= 0
                || delayTimeInfo.delayTimeList == null || delayTimeInfo.delayTimeList.isEmpty()) {
            return;
        }
        // start from the currently checked item so confirming without a change keeps it
        mTimeSelection = delayTimeInfo.delayTimeList.indexOf(mAutoDeliveryTime);
        // Back and the cancel button dismiss without a change, and
        // setCanceledOnTouchOutside(false) below stops stray outside taps from closing it.
        Dialog dialog = new AlertDialog.Builder(OrderSettingActivity.this)
                .setTitle(R.string.order_logistics_auto_send_delivery_setting)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "785b3038175310a67a4457810efb467e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "785b3038175310a67a4457810efb467e");
                            return;
                        }
                        // Example: the current delay is 7, the list is [5, 10], and the user
                        // confirms without tapping; mTimeSelection is -1, so nothing is sent.
                        if (mTimeSelection < delayTimeInfo.delayTimeList.size() && mTimeSelection >= 0) {
                            // Only the list value is sent, not the label, so formatting changes
                            // never reach the server.
                            setAutoDeliveryTime(delayTimeInfo.delayTimeList.get(mTimeSelection));
                        }
                    }
                }).setSingleChoiceItems(timeStrs, delayTimeInfo.delayTimeList.indexOf(mAutoDeliveryTime), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "b42d75ead34430d15a8642b11406fd63", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "b42d75ead34430d15a8642b11406fd63");
                            return;
                        }
                        // which is a position in timeStrs, which shares its indexing with
                        // delayTimeList; the value is only applied on confirm.
                        mTimeSelection = which;
                    }
                }).create();
        // Applied after create because this flag is set on the Dialog, not on the builder.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void setAutoDeliveryTime(final Integer autoDeliveryTime) {
        if (PatchProxy.isSupport(new Object[]{autoDeliveryTime}, this, changeQuickRedirect, false, "c313c714a90546c55982846873518184", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{autoDeliveryTime}, this, changeQuickRedirect, false, "c313c714a90546c55982846873518184");
            return;
        }

        // Both callbacks below hide this spinner.
        showProgress("");
        ResponseCallback<StringResponse> callback = new ResponseCallback<StringResponse>() {
            @Override
            public final void onSuccess(StringResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "eca0bb5ca94d881ec432b4d01c10278c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "eca0bb5ca94d881ec432b4d01c10278c");
                    return;
                }
                hideProgress();
                // The local delay changes only after the server accepts it; on failure the
                // previous value and title remain.
                mAutoDeliveryTime = autoDeliveryTime;
                tvAutoSendDeliverySettingTitle.setText(getAutoDeliveryText());
            }

            @Override
            public final void onFailure(@NonNull ResponseError errorType) {
                if (PatchProxy.isSupport(new Object[]{errorType}, this, changeQuickRedirect, false, "af4264f003c80b4e46508aad972dbcca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{errorType}, this, changeQuickRedirect, false, "af4264f003c80b4e46508aad972dbcca");
                    return;
                }
                // The superclass failure handling runs first, then the spinner is hidden.
                super.onFailure(errorType);
                hideProgress();
            }
        };
        if (LogisticsUtils.getService() == null) return;
        // The delay goes out as its decimal string, for example 10 becomes "10", tagged with this
        // screen's network tag.
        LogisticsUtils.getService().requestLogistics(getNetWorkTag(), String.valueOf(autoDeliveryTime), callback);
    }

    @NonNull
    private String getAutoDeliveryText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d266e64187240eadd1c27852c97568d5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d266e64187240eadd1c27852c97568d5");
        }

        // A delay of 0 uses the generic label; any other value, such as 10, fills the minute
        // placeholder of the timed label.
        if (mAutoDeliveryTime == 0) {
            return getString(R.string.order_auto_send_delivery);
        }
        return getString(R.string.order_auto_send_delivery_time, mAutoDeliveryTime);
    }
}

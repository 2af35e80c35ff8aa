/*
 * Shows a store's delivery setup: a map of delivery zones, the delivery team name, the automatic
 * dispatch switch and the delay-time row. onCreateView injects the views and creates the map
 * controller. onResume queues initFromArguments, which reads a DeliveryFunctionVO from the
 * arguments and runs bindDeliveryFunction to set each section's visibility, start the delay-time
 * fetch and redraw the map. Switch taps go to setAutoDelivery, and delay-time taps go through this
 * package's listener classes, which call back into the static helpers enableAutoDelivery and
 * setAutoDelayTime. Each server request shows a progress indicator that its callback or terminate
 * hook hides.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.DeliveryMapController;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.LogisticsApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.mtnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.ResponseValidator;

public class LogisticsFunctionFragment extends BaseFragment implements DeliveryManageActivity.Refreshable {

    /**
     * Created in onCreateView. Every lifecycle override forwards to its MapView, so those
     * overrides assume onCreateView has run.
     */
    private DeliveryMapController mapController;

    /**
     * Null until bindDeliveryFunction runs, and getDeliveryZone returns null while it is.
     */
    private DeliveryVO.DeliveryFunctionVO deliveryFunction;

    @InjectView(R.id.map_container)
    public View mMapContainer;

    @InjectView(R.id.logistic_teams)
    public View mLogisticTeamContainer;

    @InjectView(R.id.txt_delivery_name)
    public TextView mTxtDeliveryName;

    @InjectView(R.id.switch_edit_delivery_team_auto_push)
    public MTSwitch mSwitch;

    @InjectView(R.id.tv_auto_delivery_time)
    public TextView mTvAutoDeliveryTime;

    @InjectView(R.id.ll_auto_delivery_time)
    public LinearLayout mLlAutoDeliveryTime;

    @InjectView(R.id.txt_no_logistics_scope)
    public TextView txtNoLogisticsScope;

    @InjectView(R.id.auto_logistics_divider)
    public View mAutoLogisticsDivider;

    @InjectView(R.id.auto_switch_logistics)
    public View mAutoSwitchLogistics;

    @InjectView(R.id.auto_logistics_desc)
    public View mAutoLogisticsDesc;

    @InjectView(R.id.divider_auto_delivery_time)
    public View mAutoLogisticTimeDivider;

    @InjectView(R.id.logistics_whole_city_hint)
    public View mLogisticsWholeCityHintView;

    @InjectView(R.id.auto_logistics_title)
    public View autoLogisticsTitleView;

    /**
     * The delay time shown in the row. It is set by the fetch and by a save the server accepted.
     */
    public int selectedDelayTime;

    /**
     * The picker row last tapped. It starts at 0 and, in this package's code, only
     * DelayTimeSelectListener writes it.
     */
    public int selectedDelayIndex;

    @InjectView(R.id.view_mapview)
    public View mMapView;


    public LogisticsFunctionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no parent layout parameters are applied to the root.
        View returnView = inflater.inflate(R.layout.fragment_logistics_function, null);
        // Injection must come before the next line, which reads mMapContainer.
        ButterKnife.inject(this, returnView);
        mapController = new DeliveryMapController(mMapContainer);
        // The map view gets the saved state here, and the matching onResume, onPause,
        // onSaveInstanceState and onDestroy calls below.
        mapController.mMapView.onCreate(savedInstanceState);
        enAbleWaiMaiDelivery();
        return returnView;
    }

    private void enAbleWaiMaiDelivery() {

        // Sets the initial switch position from PoiLicenseHelper.isAutoPush without sending any
        // request.
        mSwitch.setChecked(PoiLicenseHelper.isAutoPush());
        autoLogisticsTitleView.setOnClickListener(new AutoSwitchHintListener(this));


    }


    private void refreshMapOverlays() {
        // Skips drawing when onCreateView has not yet created the controller.
        if (mapController != null) {
            mapController.setZone(getDeliveryZone());
        }
    }

    /**
     * Centres on the store's coordinates. A plan is included when isValid() or isShowing is true,
     * as a segment built from its effective and invalid outlines, with colorPosition as its type.
     */
    private DeliveryMapController.DeliveryZone getDeliveryZone() {
        if (deliveryFunction == null) {
            return null;
        }
        LatLng mapCenter = toLatLng(deliveryFunction.latitude, deliveryFunction.longitude);
        List<DeliveryMapController.ZoneSegment> segments = new ArrayList<>();
        List<PlanEntity> planEntities = DeliveryPlanHelper.getPlans(deliveryFunction);
        if (!ListUtils.isEmpty(planEntities)) {
            for (PlanEntity plan : planEntities) {
                if (plan.isValid() || plan.isShowing) {
                    DeliveryMapController.ZoneSegment segment = new DeliveryMapController.ZoneSegment(
                            convertPositions(plan.effectivePosition),
                            convertPositions(plan.invalidPosition)
                    );
                    segment.type = plan.colorPosition;
                    segments.add(segment);
                }
            }
        }
        return new DeliveryMapController.DeliveryZone(mapCenter, segments);

    }

    /**
     * A null or empty input gives an empty list rather than null.
     */
    private List<LatLng> convertPositions(List<PlanEntity.PositionEntity> toBeConverted) {
        List<LatLng> converted = new ArrayList<>();
        if (!ListUtils.isEmpty(toBeConverted)) {
            for (PlanEntity.PositionEntity position : toBeConverted) {
                converted.add(toLatLng(position.x, position.y));
            }
        }
        return converted;
    }

    /**
     * Uses floating division, so there is no truncation; x becomes latitude and y longitude. For
     * example, 39904200 and 116407400 give 39.9042 and 116.4074.
     */
    private LatLng toLatLng(double x, double y) {
        // x,y都是经纬度乘100W后的结果
        return new LatLng(
                (x / 1000000),
                (y / 1000000)
        );
    }

    /**
     * The argument must be non-null because it is dereferenced at once. Each call, including the
     * one on every resume, repeats every step, including the delay-time request.
     */
    public final void bindDeliveryFunction(DeliveryVO.DeliveryFunctionVO deliveryFunction) {
        this.deliveryFunction = deliveryFunction;
        final String code = this.deliveryFunction.code;
        // 配送团队
        askDeliveryName();

        // 自动调度开关
        if (DeliveryCodeUtils.isCancelledCode(deliveryFunction.code)) {

            // The divider, the switch row and its description are shown or hidden together, and
            // are visible only for a cancelled code.
            mAutoLogisticsDivider.setVisibility(View.VISIBLE);
            mAutoSwitchLogistics.setVisibility(View.VISIBLE);
            mAutoLogisticsDesc.setVisibility(View.VISIBLE);
        } else {

            mAutoLogisticsDivider.setVisibility(View.GONE);
            mAutoSwitchLogistics.setVisibility(View.GONE);
            mAutoLogisticsDesc.setVisibility(View.GONE);
        }

        // 延迟说单配送时间设置
        if (isDelayAutoLogistics(code)) {
            // The fetch starts before the row becomes visible. The row gets its click listener
            // only when DelayTimeLoadListener succeeds.
            askAutoDelayTime();
            mAutoLogisticTimeDivider.setVisibility(View.VISIBLE);
            mLlAutoDeliveryTime.setVisibility(View.VISIBLE);
        } else {
            mAutoLogisticTimeDivider.setVisibility(View.GONE);
            mLlAutoDeliveryTime.setVisibility(View.GONE);
        }

        // The whole-city hint is visible only for a pending code.
        mLogisticsWholeCityHintView.setVisibility(DeliveryCodeUtils.isPendingCode(code) ? View.VISIBLE : View.GONE);

        // The map is redrawn last, after deliveryFunction has been set.
        refreshMapOverlays();

    }

    /**
     * @return 返回是否为可控调度
     */
    public boolean isDelayAutoLogistics(String code) {

        // An accepted code returns true at once, whatever the PoiInfo says. Otherwise true needs a
        // cached PoiInfo on the white list together with a rejected code or code 3001. For
        // example, a rejected code gives false when no PoiInfo is cached.
        boolean isCheck = DeliveryCodeUtils.isAcceptedCode(code);
        if (isCheck) {
            return isCheck;
        }

        PoiInfo poi = PoiManager.getInstance().getPoiInfo();
        if (poi != null && poi.isInDelayAutoLogisticWhiteList()) {

            isCheck = DeliveryCodeUtils.isRejectedCode(code) || DeliveryCodeUtils.isCode3001(code);
            return isCheck;
        }
        return isCheck;
    }

    @OnClick(R.id.switch_edit_delivery_team_auto_push)
    public void setAutoDelivery() {

        // Reads the switch as it is after the tap: 1 means on and 0 means off.
        int newValue = mSwitch.isChecked() ? 1 : 0;
        // Turning the switch off, or turning it on while isDeliveryEnabled() is false, sends the
        // request at once. Only turning it on with delivery enabled asks first, through the dialog
        // below.
        if (!PoiLicenseHelper.isDeliveryEnabled() || newValue != 1) {
            switchDeliveryTeam2(newValue);
            return;
        }

        String message = getString(R.string.logistics_crowd_autopush_dialog);

        DialogInterface.OnClickListener cancelListener = new CancelAutoDeliveryListener(this);
        DialogInterface.OnClickListener confirmListener = new ConfirmAutoDeliveryListener(this, newValue);

        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(getActivity())
                .setTitle(R.string.logistics_crowd_autopush_dialog_title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), cancelListener)
                .setPositiveButton(getString(R.string.open_confirm), confirmListener)
                .create();
        // Together with setCancelable(false), this means the dialog closes only through a button.
        // Either Cancel turns the switch back off, or Confirm sends the request.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Sends the new auto-dispatch value; doOnTerminate hides the progress indicator whether the
     * request completes or fails. On success it sets the switch to the value and updates the
     * cached PoiInfo. On failure it shows a toast and sets the switch to the opposite value; for
     * example, a failed 1 leaves the switch off.
     */
    private void switchDeliveryTeam2(final int newValue) {
        // The attempt is logged before the request, whatever its result.
        EventTracker.trackEvent("30000027","click_auto_delivery", "submit", String.valueOf(newValue));

        showProgress(R.string.progress_distribute_order);

        WMNetwork.request(DelayTimeProvider.switchDeliveryTeam(String.valueOf(newValue)).doOnTerminate(
                new Action0() {
                    @Override
                    public void call() {
                        hideProgress();
                    }
                }),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        StringResponse response = (StringResponse) baseResponse;
                        if (ResponseValidator.isSuccess(response)) {
                            // 本地保存自动调度的状态
                            mSwitch.setChecked(newValue == 1);
                            PoiInfo info = PoiManager.getInstance().getPoiInfo();
                            if (info != null) {
                                // Writes the new value into the cached PoiInfo and stores it back
                                // through setPoiInfo. This is skipped when no PoiInfo is cached.
                                info.logistics.auto_push = newValue;
                                PoiManager.getInstance().setPoiInfo(info);
                            }
                        } else {
                            // A null response shows the generic failure string; otherwise the
                            // server's msg is shown.
                            String msg = (response == null) ? TextFormatUtils.getString(R.string.logistics_setting_fail) : response.msg;
                            onError(msg);
                            mSwitch.setChecked(newValue != 1);
                        }
                    }

                    private void onError(String msg) {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                    }
                }, getNetWorkTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        mapController.mMapView.onResume();

        // Binding is queued on the main thread through mMapView.post instead of running inside
        // onResume, and it repeats on every resume.
        mMapView.post(new Runnable() {
            @Override
            public void run() {
                initFromArguments(LogisticsFunctionFragment.this);
            }
        });
    }

    public static void initFromArguments(LogisticsFunctionFragment fragment) {
        Bundle args = fragment.getArguments();
        // With no arguments, or without the key, nothing is bound and the map gets no zones.
        if (args != null && args.containsKey("key_delivery_function_vo")) {

            // Assumes the parcelable stored under this key is a DeliveryFunctionVO.
            DeliveryVO.DeliveryFunctionVO deliveryVO = (DeliveryVO.DeliveryFunctionVO) args.getParcelable("key_delivery_function_vo");
            fragment.bindDeliveryFunction(deliveryVO);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapController.mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapController.mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapController.mMapView.onDestroy();
    }

    private void askDeliveryName() {

        // needShowName alone decides whether the team row and name are shown.
        if (this.deliveryFunction.needShowName) {
            mLogisticTeamContainer.setVisibility(View.VISIBLE);
            mTxtDeliveryName.setText(this.deliveryFunction.name);
        } else {
            mLogisticTeamContainer.setVisibility(View.GONE);
        }
    }


    private void askAutoDelayTime() {
        // The progress indicator shown here is hidden by RefreshTeamListener when the request
        // terminates, not by DelayTimeLoadListener.
        showProgress("");
        WMNetwork.request(DelayTimeProvider
                .fetchDelayTime()
                .doOnTerminate(new RefreshTeamListener(LogisticsFunctionFragment.this)),
                new DelayTimeLoadListener(LogisticsFunctionFragment.this), getNetWorkTag());

    }

    @Override
    public final void refresh() {
        // Redraws only the map; the other sections keep their state.
        refreshMapOverlays();
    }

    /**
     * Lets ConfirmAutoDeliveryListener reach the private switchDeliveryTeam2.
     */
    public static void enableAutoDelivery(LogisticsFunctionFragment fragment, int newValue) {
        fragment.switchDeliveryTeam2(newValue);
    }

    /**
     * Called by DelayTimeConfirmListener. DelayTimeSetListener hides the progress on both success
     * and error, and the network tag ties the request to this fragment.
     */
    public static void setAutoDelayTime(LogisticsFunctionFragment fragment, int time) {
        fragment.showProgress("");
        String tag = fragment.getNetWorkTag();
        LogisticsApi.setAutoDelayTime(tag, time, new DelayTimeSetListener(fragment, time));
    }

}

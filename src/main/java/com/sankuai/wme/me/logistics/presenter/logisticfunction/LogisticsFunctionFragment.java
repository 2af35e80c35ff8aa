package com.sankuai.wme.me.logistics.presenter.logisticfunction;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.map.controller.LogisticsMapController;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.me.logistics.data.PlanEntity;
import com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity;
import com.sankuai.wme.me.logistics.presenter.DeliveryPlanHelper;
import com.sankuai.wme.me.logistics.presenter.DeliveryVO;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

/**
 * One page of the delivery management pager: the delivery scopes of one delivery function on the
 * map, its delivery team, the upgrade or licence banner and, for crowd delivery, the auto-push
 * switch. The function arrives under "key_delivery_function_vo" and later through
 * setDeliveryFunction.
 */
public class LogisticsFunctionFragment extends BaseFragment implements DeliveryManageActivity.Refreshable {
    public static final String KEY_DELIVERY_FUNCTION_VO = "key_delivery_function_vo";
    /**
     * Any other switch state is sent to the server as 0.
     */
    public static final int AUTO_PUSH_ON = 1;

    static {
        Paladin.record(-4315298911274031021L);
    }

    public View mMapContainer;
    public ImageView mZoomInImageView;
    public ImageView mZoomOutImageView;
    public ImageView mImgHomeRestraunt;
    public View mLogisticTeamContainer;
    public TextView mTxtDeliveryName;
    public MTSwitch mSwitch;
    public TextView txtNoLogisticsScope;
    public View mAutoLogisticsDivider;
    public View mAutoSwitchLogistics;
    public View mAutoLogisticsDesc;
    public View mAutoLogisticTimeDivider;
    public View autoLogisticsTitleView;
    public MapView mMapView;
    public RelativeLayout mLogisticsUpdateRL;
    public TextView mLogisticsUpdateDesTV;
    public TextView mLogisticsUpdateActionTV;
    public TextView mCanUpgradeState;
    public TextView mAutoLogisticsInfo;

    public LogisticsMapController mapController;
    @Nullable
    public DeliveryVO.DeliveryFunctionVO deliveryFunctionVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.fragment_logistics_function), null);
        ButterKnife.bind(this, rootView);
        LogisticsMapController.LogisticsMapControllerBuilder builder = new LogisticsMapController.LogisticsMapControllerBuilder(mMapView);
        builder.locateView = mImgHomeRestraunt;
        builder.zoomInView = mZoomInImageView;
        builder.zoomOutView = mZoomOutImageView;
        mapController = builder.build();
        mapController.mapView.setMapKey("YOUR_MAP_KEY");
        mapController.mapView.onCreate(savedInstanceState);
        mSwitch.setChecked(PoiLicenseHelper.isAutoPush());
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_DELIVERY_FUNCTION_VO)) {
            DeliveryVO.DeliveryFunctionVO functionVO = bundle.getParcelable(KEY_DELIVERY_FUNCTION_VO);
            if (functionVO != null) {
                setDeliveryFunction(functionVO);
            }
        }
        return rootView;
    }

    @Override
    public void refreshData() {
        refreshMapRoutes();
    }

    /**
     * Shows the given function. Before the view exists the function is only kept, and shown once
     * the view is created from the arguments.
     */
    public final void setDeliveryFunction(@NonNull final DeliveryVO.DeliveryFunctionVO functionVO) {
        this.deliveryFunctionVO = functionVO;
        if (mMapView == null) {
            return;
        }
        if (functionVO.needShowName) {
            mLogisticTeamContainer.setVisibility(View.VISIBLE);
            mTxtDeliveryName.setText(functionVO.name);
        } else {
            mLogisticTeamContainer.setVisibility(View.GONE);
        }
        // The auto-push switch belongs to crowd delivery only.
        int autoVisibility = DeliveryCodeUtils.isCancelledCode(functionVO.code) ? View.VISIBLE : View.GONE;
        mAutoLogisticsDivider.setVisibility(autoVisibility);
        mAutoSwitchLogistics.setVisibility(autoVisibility);
        mAutoLogisticsDesc.setVisibility(autoVisibility);
        mAutoLogisticTimeDivider.setVisibility(View.GONE);
        if (functionVO.isNotSignedLicense) {
            mLogisticsUpdateRL.setVisibility(View.VISIBLE);
            mCanUpgradeState.setVisibility(View.GONE);
        } else if (functionVO.canUpgrade == 1) {
            mLogisticsUpdateRL.setVisibility(View.VISIBLE);
            mCanUpgradeState.setVisibility(View.VISIBLE);
        } else {
            mLogisticsUpdateRL.setVisibility(View.GONE);
            mCanUpgradeState.setVisibility(View.GONE);
        }
        mLogisticsUpdateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (functionVO.isNotSignedLicense) {
                    RouterHelper.openSignAgreement(getActivity());
                } else if (functionVO.canUpgrade == 1 && !TextUtils.isEmpty(functionVO.upgradeUrl)) {
                    RouterHelper.openUrl(getActivity(), functionVO.upgradeUrl, "");
                }
            }
        });
        refreshMapRoutes();
    }

    private void refreshMapRoutes() {
        if (mapController == null || deliveryFunctionVO == null) {
            return;
        }
        List<LogisticsMapController.MapRegion> regions = new ArrayList<>();
        List<PlanEntity> plans = DeliveryPlanHelper.getPlans(deliveryFunctionVO);
        if (!CollectionUtils2.isEmpty(plans)) {
            for (PlanEntity plan : plans) {
                if (plan.isValid() || plan.isShowing) {
                    LogisticsMapController.MapRegion region = new LogisticsMapController.MapRegion(toLatLngList(plan.effectivePosition), toLatLngList(plan.invalidPosition));
                    region.colorIndex = plan.colorPosition;
                    regions.add(region);
                }
            }
        }
        txtNoLogisticsScope.setVisibility(regions.isEmpty() ? View.VISIBLE : View.GONE);
        mapController.setOverlay(new LogisticsMapController.MapOverlayData(toLatLng(deliveryFunctionVO.latitude, deliveryFunctionVO.longitude), regions));
    }

    @NonNull
    private static List<LatLng> toLatLngList(List<PlanEntity.PositionEntity> positions) {
        List<LatLng> latLngs = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(positions)) {
            for (PlanEntity.PositionEntity position : positions) {
                latLngs.add(toLatLng(position.x, position.y));
            }
        }
        return latLngs;
    }

    /**
     * Coordinates come in millionths of a degree.
     */
    private static LatLng toLatLng(double latitude, double longitude) {
        return new LatLng(latitude / 1000000, longitude / 1000000);
    }

    /**
     * Bound to the auto-push switch. Turning it on under crowd delivery asks for confirmation
     * first; every other change is sent straight away.
     */
    public void setAutoDelivery() {
        final int newValue = mSwitch.isChecked() ? AUTO_PUSH_ON : 0;
        if (!PoiLicenseHelper.isDeliveryEnabled() || newValue != AUTO_PUSH_ON) {
            switchDeliveryTeam(newValue);
            return;
        }
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(getActivity())
                .setTitle(R.string.logistics_crowd_autopush_dialog_title)
                .setMessage(getString(R.string.logistics_crowd_autopush_dialog))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mSwitch.setChecked(false);
                    }
                })
                .setPositiveButton(getString(R.string.open_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switchDeliveryTeam(newValue);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The switch follows the server result: kept on success, flipped back on failure.
     */
    private void switchDeliveryTeam(final int newValue) {
        showProgress(R.string.progress_distribute_order);
        WMNetwork.request(DelayTimeProvider.switchDeliveryTeam(String.valueOf(newValue)).doOnTerminate(new Action0() {
            @Override
            public void call() {
                hideProgress();
            }
        }), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                mSwitch.setChecked(newValue == AUTO_PUSH_ON);
                PoiInfo info = PoiManager.getInstance().getPoiInfo();
                if (info != null && info.logistics != null) {
                    info.logistics.auto_push = newValue;
                    PoiManager.getInstance().setPoiInfo(info);
                }
            }

            @Override
            public void onFailure(@NonNull com.sankuai.meituan.wmnetwork.response.ResponseError<StringResponse> error) {
                super.onFailure(error);
                mSwitch.setChecked(newValue != AUTO_PUSH_ON);
            }
        }, getNetWorkTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapController != null) {
            mapController.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapController != null) {
            mapController.mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapController != null) {
            mapController.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapController != null) {
            mapController.mapView.onDestroy();
        }
    }
}

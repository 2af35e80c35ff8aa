/*
 * Shows a store's delivery setup: a map of delivery zones, a banner for signing a license or
 * upgrading, and a switch for auto-dispatching orders. Arguments are read on every resume and
 * bound through bindDeliveryFunction, which keeps the delivery object in a field that the map
 * overlay and the auto-dispatch section read later. On each resume, two service calls run in
 * parallel and are zipped together; their combined result picks the auto-dispatch tip text, and
 * that text decides whether the tip or the switch is shown. Toggling the switch may first ask for
 * confirmation, then sends the new state and rolls the switch back if the request fails. The map
 * view gets the fragment's lifecycle calls forwarded to it.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.logistics.DeliveryPlanUtils;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsApi;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDeliveryVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPlanEntity;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.UnionDeliveryProtocol;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.UnionLogisticsInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.RetailLogisticsService;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.map.controller.LogisticsMapController;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DebouncedClickListener;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class RetailLogisticsFunctionFragment extends BaseFragment implements RetailDeliveryManageActivity.Refreshable {

    /**
     * Bundle key for the parcelable delivery object that loadArguments reads; binding happens only
     * when this key is present.
     */
    public static final String KEY_DELIVERY_FUNCTION_VO = "key_delivery_function_vo";
    /**
     * Bundle key for the text placed in mAutoLogisticsDesc; a missing key yields null text.
     */
    public static final String KEY_AUTO_TIPS = "key_auto_tips";
    /**
     * Wire value for "auto-dispatch on"; the off state is sent as the literal 0.
     */
    public static final int AUTO_PUSH_ON = 1;

    static {
        Paladin.record(-7142959314163058112L);
    }

    /**
     * Each bound view is injected by ButterKnife.bind in onCreateView and stays null until that
     * call.
     */
    @BindView(2131428487)
    public ImageView mImgHomeRestraunt;
    @BindView(2131431662)
    public ImageView mZoomInImageView;
    @BindView(2131431663)
    public ImageView mZoomOutImageView;
    @BindView(2131431263)
    public MapView mMapView;
    @BindView(2131429080)
    public View mMapContainer;
    @BindView(2131431059)
    public TextView txtNoLogisticsScope;
    @BindView(2131427514)
    public View autoLogisticsTitleView;
    @BindView(2131430300)
    public MTSwitch mSwitch;
    @BindView(2131427513)
    public TextView mAutoLogisticsInfo;
    @BindView(2131427512)
    public View mAutoLogisticsDivider;
    @BindView(2131428914)
    public View mLogisticTeamContainer;
    @BindView(2131427511)
    public TextView mAutoLogisticsDesc;
    @BindView(2131427517)
    public View mAutoSwitchLogistics;
    @BindView(2131428052)
    public View mAutoLogisticTimeDivider;
    @BindView(2131431009)
    public TextView mTxtDeliveryName;
    @BindView(2131428948)
    public TextView mLogisticsUpdateDesTV;
    @BindView(2131428946)
    public RelativeLayout mLogisticsUpdateRL;
    @BindView(2131428947)
    public TextView mLogisticsUpdateActionTV;
    @BindView(2131427728)
    public TextView mCanUpgradeState;

    /**
     * Built in onCreateView; the lifecycle overrides dereference it without a null check, so they
     * rely on onCreateView having run.
     */
    public LogisticsMapController mapController;
    /**
     * Set only by bindDeliveryFunction; null until arguments are loaded, which makes
     * buildOverlayData return null.
     */
    public RetailDeliveryVO.DeliveryFunctionVO deliveryFunctionVO;
    /**
     * Holds the zipped protocol/info request started in onResume so onDestroy can unsubscribe it.
     */
    public Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the root's layout params come from the fragment container
        // when it is attached.
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_fragment_logistics_function), null);
        ButterKnife.bind(this, rootView);
        // The builder connects the locate and zoom image views to the map, so all three must be
        // bound before build() is called.
        LogisticsMapController.LogisticsMapControllerBuilder logisticsMapControllerBuilder = new LogisticsMapController.LogisticsMapControllerBuilder(mMapView);
        logisticsMapControllerBuilder.locateView = mImgHomeRestraunt;
        logisticsMapControllerBuilder.zoomInView = mZoomInImageView;
        logisticsMapControllerBuilder.zoomOutView = mZoomOutImageView;
        mapController = logisticsMapControllerBuilder.build();
        mapController.mapView.setMapKey("YOUR_MAP_KEY");
        // The map view must receive onCreate with the saved state before the resume, pause, save
        // and destroy calls forwarded below.
        mapController.mapView.onCreate(savedInstanceState);
        // Sets the switch from the locally cached license state, before any server data arrives.
        initAutoSwitch();
        return rootView;
    }

    /**
     * Refresh from the hosting activity only redraws the map; it does not reload arguments or
     * tips.
     */
    @Override
    public final void refreshContent() {
        refreshMapRoutes();
    }

    private void refreshMapRoutes() {
        // Guards against a refresh that comes before onCreateView has built the controller.
        if (mapController != null) {
            mapController.setOverlay(buildOverlayData());
        }
    }

    @Nullable
    private LogisticsMapController.MapOverlayData buildOverlayData() {
        // Returns null when nothing is bound yet; setOverlay receives that null as it is.
        if (this.deliveryFunctionVO == null) {
            return null;
        }
        LatLng center = toLatLng(deliveryFunctionVO.latitude, deliveryFunctionVO.longitude);

        List<LogisticsMapController.MapRegion> mapRegionVOS = new ArrayList<>();
        // Turns the delivery object's nested plans into one flat list, so every plan is checked by
        // the same filter below.
        List<RetailPlanEntity> planEntities = DeliveryPlanUtils.flattenPlans(this.deliveryFunctionVO);
        if (!CollectionUtil.isEmpty(planEntities)) {
            for (RetailPlanEntity planEntity : planEntities) {
                // A plan is drawn when it is valid or flagged as showing; for example, a plan that
                // is invalid but showing still gets a region.
                if (planEntity.isValid() || planEntity.isShowing) {
                    // Each region carries two polygons, the effective area and the invalid area,
                    // converted separately; either may be empty.
                    LogisticsMapController.MapRegion mapRegion = new LogisticsMapController.MapRegion(toLatLngList(planEntity.effectivePosition), toLatLngList(planEntity.invalidPosition));
                    // The color index is copied from the plan, so each zone keeps the color
                    // position the server assigned.
                    mapRegion.colorIndex = planEntity.colorPosition;
                    mapRegionVOS.add(mapRegion);
                }
            }
        }
        return new LogisticsMapController.MapOverlayData(center, mapRegionVOS);
    }

    @NonNull
    private List<LatLng> toLatLngList(List<RetailPlanEntity.PositionEntity> effectivePosition) {
        // Returns an empty list rather than null when there are no positions, so MapRegion always
        // gets a list.
        List<LatLng> latLngList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(effectivePosition)) {
            for (RetailPlanEntity.PositionEntity positionEntity : effectivePosition) {
                // Each x is used as latitude and each y as longitude.
                latLngList.add(toLatLng(positionEntity.x, positionEntity.y));
            }
        }
        return latLngList;
    }

    private LatLng toLatLng(double latitude, double longitude) {
        // Coordinates arrive as integers scaled by one million; for example, 39904200 becomes
        // 39.9042 degrees.
        return new LatLng(latitude / 1000000, longitude / 1000000);
    }

    private void initAutoSwitch() {
        // The title click below only shows an explanatory dialog; the switch itself is handled by
        // setAutoDelivery.
        mSwitch.setChecked(PoiLicenseHelper.isAutoPush());
        autoLogisticsTitleView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                new WmAlertDialog.Builder(getActivity())
                        .setTitleRes(R.string.retail_order_logistics_auto_switch_dialog_title)
                        .setMessageRes(R.string.retail_order_logistics_auto_switch_dialog_desc)
                        .setMessageGravity(1)
                        .setPositiveButtonRes(R.string.dialog_btn_i_get_it, null)
                        .create()
                        .show();
            }
        });
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        // Runs on every resume; when the key is absent nothing is rebound and the earlier state
        // stays.
        if (bundle != null && bundle.containsKey(KEY_DELIVERY_FUNCTION_VO)) {
            RetailDeliveryVO.DeliveryFunctionVO deliveryFunctionVO = bundle.getParcelable(KEY_DELIVERY_FUNCTION_VO);
            bindDeliveryFunction(deliveryFunctionVO, bundle.getString(KEY_AUTO_TIPS));
        }
    }

    public final void bindDeliveryFunction(@NonNull RetailDeliveryVO.DeliveryFunctionVO deliveryFunctionVO, String autoTips) {
        // Stored before the helper calls because updateLogisticTeam and buildOverlayData read the
        // field, not the parameter.
        this.deliveryFunctionVO = deliveryFunctionVO;
        final String code = deliveryFunctionVO.code;
        updateLogisticTeam();
        bindInfoClick();
        refreshMapRoutes();
        // An unsigned license takes priority over any upgrade offer, and in that case
        // mCanUpgradeState visibility is left as it was.
        if (deliveryFunctionVO.isNotSignedLicense) {
            mLogisticsUpdateRL.setVisibility(View.VISIBLE);
            mLogisticsUpdateDesTV.setText(R.string.retail_order_has_signed_license);
            mLogisticsUpdateActionTV.setText(R.string.retail_order_at_once_signed);
        } else {
            if (deliveryFunctionVO.canUpgrade == 1) {
                // With canUpgrade == 1, a code that isCode2010 accepts gets the whole-city text
                // and hides the upgrade badge; any other code gets the mixture text and shows the
                // badge.
                if (LogisticsStatusHelper.isCode2010(code)) {
                    mLogisticsUpdateDesTV.setText(R.string.retail_order_can_upgrade_whole_city);
                    mLogisticsUpdateActionTV.setText(R.string.retail_order_at_once_dredge);
                    mLogisticsUpdateRL.setVisibility(View.VISIBLE);
                    mCanUpgradeState.setVisibility(View.GONE);
                } else {
                    mLogisticsUpdateDesTV.setText(R.string.retail_order_can_upgrade_mixture);
                    mLogisticsUpdateActionTV.setText(R.string.retail_order_at_once_upgrade);
                    mLogisticsUpdateRL.setVisibility(View.VISIBLE);
                    mCanUpgradeState.setVisibility(View.VISIBLE);

                }
            } else {
                // No license prompt and no upgrade, so both the banner and the badge are hidden.
                mLogisticsUpdateRL.setVisibility(View.GONE);
                mCanUpgradeState.setVisibility(View.GONE);
            }
        }

        // The listener captures the parameter, so it acts on the object bound by this call; a
        // later bind replaces the listener.
        mLogisticsUpdateRL.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (deliveryFunctionVO.isNotSignedLicense) {
                    RouterHelper.openSignAgreement(getActivity());
                } else if (deliveryFunctionVO.canUpgrade == 1 && !TextHighlightUtils.isEmptyOrNullText(deliveryFunctionVO.upgradeUrl)) {
                    // The upgrade URL is passed through the host helper before routing, so the
                    // route is built from the host-adjusted address.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), HostHelper.getWebHost(deliveryFunctionVO.upgradeUrl)).open(getActivity());
                }
            }
        });
        // Set on every bind, so a null tip from arguments clears the earlier description.
        mAutoLogisticsDesc.setText(autoTips);
    }

    private void updateLogisticTeam() {
        // The team name is shown only when the server asks for it; otherwise the whole container
        // is hidden.
        if (deliveryFunctionVO.needShowName) {
            mLogisticTeamContainer.setVisibility(View.VISIBLE);
            mTxtDeliveryName.setText(deliveryFunctionVO.name);
        } else {
            mLogisticTeamContainer.setVisibility(View.GONE);
        }
    }

    private void bindInfoClick() {
        // Uses a plain listener, not the debounced one, so rapid taps can open the page more than
        // once.
        mAutoLogisticsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "mrn://router.example/mrn")
                        .withParam("url", "itakeawaybiz://router.example/mrn?mrn_biz=waimaibiz&mrn_entry=unionDelivery&mrn_component=unionDelivery")
                        .open(getContext());
            }
        });
    }

    /**
     * Bound to the same view as mSwitch, so the handler reads the checked state that the tap has
     * just produced.
     */
    @OnClick(2131430300)
    public void setAutoDelivery() {
        // Maps checked to 1 and unchecked to 0.
        final int state = mSwitch.isChecked() ? AUTO_PUSH_ON : 0;
        // Only turning on with a delivery service goes through confirmation and logs an event;
        // turning off, or turning on without a service, sends the request directly.
        if (PoiLicenseHelper.hasDeliveryService() && state == AUTO_PUSH_ON) {
            //has delivery
            showAutoPushDialog(state);
            Map<String, Object> params = new HashMap<>();
            final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // An empty poi id is reported when no store info is cached.
            final String poiId = poiInfo == null ? "" : poiInfo.wmPoiId;
            params.put("poi_id", poiId);
            // The analytics event is reported as soon as the dialog opens, before the user
            // confirms or declines.
            OceanBuilder.forPageWithIds(this, "c_0r9m6j7n", "b_c0xhcput")
                    .withParams(params)
                    .build()
                    .report();
        } else {
            setAutoPushState(state);
        }
    }

    private void showAutoPushDialog(final int autoPush) {
        final String content = getString(R.string.retail_order_logistics_crowd_autopush_dialog);
        WmAlertDialog wmAlertDialog = new WmAlertDialog.Builder(getActivity())
                .setTitleRes(R.string.retail_order_logistics_crowd_autopush_dialog_title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mSwitch.setChecked(false);
                    }
                })
                .setNegativeButton(getString(R.string.retail_order_open_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setAutoPushState(autoPush);
                    }
                }).create();
        // Neither touching outside nor back closes the dialog, so one of the two listeners runs.
        wmAlertDialog.setCanceledOnTouchOutside(false);
        wmAlertDialog.show();
    }

    private void setAutoPushState(final int autoPush) {
        // Logs the requested state before the request, so the log entry is written whether or not
        // the call succeeds.
        SeedManager.getInstance().seedStore
                .saveLog("30000027", "click_auto_delivery", "submit", String.valueOf(autoPush));
        showProgress(R.string.progress_distribute_order);
        WMNetwork.request(LogisticsApi.switchDeliveryTeam2(String.valueOf(autoPush))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        RetailLogisticsFunctionFragment.this.hideProgress();
                    }
                }), new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(StringResponse stringResponse) {
                applyAutoPush(stringResponse);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper responseWrapper) {
                // The base handler runs first, then the switch is rolled back.
                super.handleError(responseWrapper);
                onFailure(responseWrapper);
            }

            private void applyAutoPush(StringResponse stringResponse) {
                // Success sets the switch to match what was sent, e.g. autoPush 1 leaves it
                // checked.
                mSwitch.setChecked(autoPush == AUTO_PUSH_ON);
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if (poiInfo != null) {
                    // The cached store info is updated so the next initAutoSwitch, which reads the
                    // cached license state, sees the new value.
                    poiInfo.logistics.auto_push = autoPush;
                    PoiManager.getInstance().setPoiInfo(poiInfo);
                }
            }

            private void onFailure(ResponseWrapper responseWrapper) {
                // Failure sets the switch opposite to the requested state; for example, a failed
                // request to turn on (1) leaves it unchecked.
                mSwitch.setChecked(autoPush != AUTO_PUSH_ON);
            }
        }, getNetWorkTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map resumes rendering together with the fragment.
        mapController.mapView.onResume();
        // Posting to the map view's queue delays binding and loading until the current frame's
        // pending work has run.
        mMapView.post(new Runnable() {
            @Override
            public void run() {
                loadArguments();
                // Each resume starts a new zipped request and overwrites this field with it.
                subscription = Observable.zip(
                        WMNetwork.getService(RetailLogisticsService.class).getUnionDeliveryProtocol(),
                        WMNetwork.getService(RetailLogisticsService.class).getUnionLogisticsInfo(),
                        new Func2<BaseResponse<UnionDeliveryProtocol>, BaseResponse<UnionLogisticsInfo>, Pair<UnionDeliveryProtocol, UnionLogisticsInfo>>() {
                            @Override
                            public Pair<UnionDeliveryProtocol, UnionLogisticsInfo> call(BaseResponse<UnionDeliveryProtocol> st, BaseResponse<UnionLogisticsInfo> st2) {
                                // zip emits only after both calls return, so the pair always holds
                                // one result from each; either data field may still be null.
                                return new Pair<>(st.data, st2.data);
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Pair<UnionDeliveryProtocol, UnionLogisticsInfo>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any error from either call is treated as "no tip", which shows
                                // the switch or hides the whole section.
                                updateAutoLogisticsInfo((String) null);
                            }

                            @Override
                            public void onNext(Pair<UnionDeliveryProtocol, UnionLogisticsInfo> pair) {
                                updateAutoLogisticsInfo(pair);
                            }
                        });
            }
        });
    }

    private void updateAutoLogisticsInfo(Pair<UnionDeliveryProtocol, UnionLogisticsInfo> pair) {
        UnionDeliveryProtocol unionDeliveryProtocol = pair.first;
        UnionLogisticsInfo unionLogisticsInfo = pair.second;
        String tips;
        // A tip is chosen only when the protocol is signed (signStatus 1) and logistics info is
        // present; otherwise it is null.
        if (unionDeliveryProtocol != null && unionDeliveryProtocol.protocol != null && unionDeliveryProtocol.protocol.signStatus == 1 && unionLogisticsInfo != null) {
            // Neither push mode on gives the "not open" text.
            if (!unionLogisticsInfo.isAutoPush() && !unionLogisticsInfo.isUnionPush()) {
                tips = TextResources.getString(R.string.retail_order_me_not_open);
            } else if (unionLogisticsInfo.isAutoPush() && !unionLogisticsInfo.isUnionPush()) {
                tips = TextResources.getString(R.string.retail_order_me_auto_crowd_push);
            } else if (unionLogisticsInfo.isUnionPush() && !unionLogisticsInfo.isAutoPush()) {
                tips = TextResources.getString(R.string.retail_order_me_auto_union_push);
            } else if (unionLogisticsInfo.protocol != null && unionLogisticsInfo.protocol.defaultPush == 4) {
                tips = TextResources.getString(R.string.retail_order_me_crowd_first);
            } else {
                tips = TextResources.getString(R.string.retail_order_me_union_first);
            }
        } else {
            tips = null;
        }
        updateAutoLogisticsInfo(tips);

    }

    private void updateAutoLogisticsInfo(String autoTips) {
        // A non-empty tip shows the tip text and hides the switch, since the dispatch mode is
        // described by the tip.
        if (!TextUtils.isEmpty(autoTips)) {
            mAutoLogisticsDivider.setVisibility(View.VISIBLE);
            mAutoSwitchLogistics.setVisibility(View.VISIBLE);
            mAutoLogisticsDesc.setVisibility(View.VISIBLE);
            mAutoLogisticsInfo.setVisibility(View.VISIBLE);
            mAutoLogisticsInfo.setText(autoTips);
            mSwitch.setVisibility(View.GONE);
        } else if (LogisticsStatusHelper.isCancelledCode(deliveryFunctionVO.code)) {
            mAutoLogisticsDivider.setVisibility(View.VISIBLE);
            mAutoSwitchLogistics.setVisibility(View.VISIBLE);
            mAutoLogisticsDesc.setVisibility(View.VISIBLE);
            mSwitch.setVisibility(View.VISIBLE);
            mAutoLogisticsInfo.setVisibility(View.GONE);
        } else {
            // Otherwise the whole auto-dispatch section is hidden; the visibility of the switch
            // and of the tip text is left unchanged.
            mAutoLogisticsDivider.setVisibility(View.GONE);
            mAutoSwitchLogistics.setVisibility(View.GONE);
            mAutoLogisticsDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the map pauses together with the fragment.
        mapController.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view add its own state to the bundle that onCreateView passes back to
        // onCreate.
        mapController.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources when the fragment is destroyed.
        mapController.mapView.onDestroy();
        // Stops delivery of a zipped result that is still pending, so no callback touches views
        // after destruction.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}

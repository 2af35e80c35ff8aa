/*
 * Drives the screen where the current POI switches its SLA package. It holds the fetched option
 * wrapper and marks the valid package as selected. It draws each package's service area on a map,
 * then sends the confirm request. showOptionalWrapper must run before onDataLoaded and stop,
 * because they read the wrapper and the selection flags it sets, and handleIntent must run before
 * the lifecycle and drawing calls, which skip the map while mapController is null. A successful
 * confirm opens the phone code check screen for a result; a failed one shows the server message,
 * and confirming that dialog finishes the activity.
 */
package com.sankuai.meituan.sladelivery.slawrapperchange;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sladelivery.model.SlaColorType;
import com.sankuai.meituan.sladelivery.model.SlaRequestApi;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAConfirmWrapperResultData;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAInfoVo;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAOptionalWrapper;
import com.sankuai.meituan.sladelivery.model.WmPoiSLASpAreaVo;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.Router;
import com.sankuai.wme.map.controller.LogisticsMapController;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlaChangeWrapperPresenterImp implements SlaChangeWrapperContactInterface.SlaChangeWrapperPresenterInterface {
    /**
     * Patch hook checked at the top of each method: when PatchProxy reports a patch for a method,
     * the patch runs and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preference key for the one-time detail dialog; it reads true, by default, until the dialog
     * has been shown once and false has been stored.
     */
    private static final String firstShowDetailDialogKey = "first_show_detail_dialog";
    private BaseActivity activity;
    /**
     * Passed to WMNetwork.request as the tag of the confirm request sent by stop.
     */
    private String requestTag;
    private SlaChangeWrapperContactInterface.SlaChangeWrapperViewInterface view;
    /**
     * Latest data from showOptionalWrapper. Its slaInfo package list drives the options, the map
     * overlay and the confirm parameters, and its content fills the detail dialog.
     */
    private WmPoiLogisticsSLAOptionalWrapper optionalWrapper;

    /**
     * Null until handleIntent builds it, and it stays null if the builder returns null; every use
     * checks for that.
     */
    private LogisticsMapController mapController;

    static {
        // Registers this class with PaladinResolver while the class loads, before addSelectedTip
        // resolves a drawable through it.
        PaladinResolver.register("cc3e91972e5b98c6f4118560bea928d4");
    }

    /**
     * These static accessors let the anonymous network callback in stop reach the private activity
     * and the private dialog method of its outer instance.
     */
    public static BaseActivity getActivity(SlaChangeWrapperPresenterImp presenter) {
        return presenter.activity;
    }

    public static void showMessageDialog(SlaChangeWrapperPresenterImp presenter, String message) {
        presenter.showMessageDialog(message);
    }

    /**
     * The view is assigned before setPresenter so that the view is linked back to this instance;
     * nothing reads requestTag until stop.
     */
    public SlaChangeWrapperPresenterImp(BaseActivity activity, SlaChangeWrapperContactInterface.SlaChangeWrapperViewInterface iView, String requestTag) {
        Object[] objArr = {activity, iView, requestTag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d29079de56776d8e3805ddb1537134dc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d29079de56776d8e3805ddb1537134dc");
            return;
        }
        this.activity = activity;
        this.view = iView;
        this.view.setPresenter(this);
        this.requestTag = requestTag;
    }

    @Override
    public final void handleIntent(@Nullable Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect2, false, "e08340d11b5c71402fd12b59bb9ee41d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect2, false, "e08340d11b5c71402fd12b59bb9ee41d");
            return;
        }
        // Builds the map controller around the view's map view, using the view's back, edit and
        // add icons as the locate, zoom-in and zoom-out controls. It then passes the incoming
        // bundle to create, the counterpart of saveState below.
        LogisticsMapController.LogisticsMapControllerBuilder builder = new LogisticsMapController.LogisticsMapControllerBuilder(this.view.getMapView());
        builder.locateView = this.view.getBackIcon();
        builder.zoomInView = this.view.getEditIcon();
        builder.zoomOutView = this.view.getAddIcon();
        this.mapController = builder.build();
        if (this.mapController != null) {
            this.mapController.create(bundle);
        }
    }

    @Override
    public final void onDataLoaded() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "1e9fe994094b08180820fd6e69e9e28a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "1e9fe994094b08180820fd6e69e9e28a");
            return;
        }
        // Draws the service areas first; this does nothing while the map controller or the overlay
        // data is missing.
        addSelectedTip();
        if (this.view != null) {
            ArrayList<WmPoiLogisticsSLAInfoVo> packageList = getPackageList();
            // A null or empty list leaves the options untouched, for example before
            // showOptionalWrapper has run.
            if (!CollectionUtils2.isEmpty(packageList)) {
                this.view.showOptions(packageList);
            }
            if (this.optionalWrapper != null) {
                this.view.showSubtitle(this.optionalWrapper.poiPhoneInfo);
                this.view.showTitle(this.optionalWrapper.contentTitle);
            }
        }
        // Same steps, under the same patch key, as showDetailDialogOnce, so a patch of that method
        // takes over here too. The detail dialog opens only while the stored flag is still true,
        // and false is stored right after, so later loads skip it.
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false, "62337023036802170e997774df4e2880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false, "62337023036802170e997774df4e2880");
        } else if (SpHelper.getInstance().getBoolean(firstShowDetailDialogKey, true)) {
            start();
            SpHelper.getInstance().putBoolean(firstShowDetailDialogKey, false);
        }
    }

    @Override
    public void onResume() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "4908719be6e25dd6112e28d82bc2b507", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "4908719be6e25dd6112e28d82bc2b507");
        } else if (this.mapController != null) {
            this.mapController.resume();
        }
    }

    @Override
    public void onPause() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "3c90baf9b45a4d674514f24c60fb7dca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "3c90baf9b45a4d674514f24c60fb7dca");
        } else if (this.mapController != null) {
            this.mapController.pause();
        }
    }

    @Override
    public void onDestroy() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "e2e18c52bd30752dec8bdb6f4c584af3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "e2e18c52bd30752dec8bdb6f4c584af3");
        } else if (this.mapController != null) {
            this.mapController.destroy();
        }
    }

    @Override
    public final void saveState(Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect2, false, "a96a1e6fd1e8dcb92c5d87610537fd0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect2, false, "a96a1e6fd1e8dcb92c5d87610537fd0d");
        } else if (this.mapController != null) {
            // Writes the map state into the bundle the activity saves, for create to receive
            // later.
            this.mapController.saveState(bundle);
        }
    }

    @Override
    public final void showInfo(WmPoiLogisticsSLAInfoVo vo) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{vo}, this, changeQuickRedirect2, false, "fa677b5b94a8ab9c7c59f92d21db1e81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vo}, this, changeQuickRedirect2, false, "fa677b5b94a8ab9c7c59f92d21db1e81");
            return;
        }
        // The passed package is not read. The overlay is redrawn from the isSelected flags already
        // on the package list, so those flags decide which area gets the selected colour.
        addSelectedTip();
    }

    @Override
    public final void start() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "8f2fc665e5870b9dc0bdb7b7d67119f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "8f2fc665e5870b9dc0bdb7b7d67119f3");
        } else if (this.optionalWrapper != null) {
            String str = this.optionalWrapper.content;
            new CommonDialog.AlertDialogBuilder(this.activity).setMessage(str).setGravity(Gravity.LEFT).setPositiveButton(R.string.dialog_confirm, null).setMaxHeight(DensityUtils2.dp2px(400.0f)).create().show();
        }
    }

    @Override
    public final void stop() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "4e8f33a10d520bc0ec429c357c35c124", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "4e8f33a10d520bc0ec429c357c35c124");
            return;
        }
        // Collects the confirm parameters from the first selected package and from the wrapper's
        // slaInfo, sending 0 for anything missing; for example, with no selected package,
        // packageType and version are both 0.
        WmPoiLogisticsSLAInfoVo selectedPackage = getSelectedPackage();
        int packageType = selectedPackage != null ? selectedPackage.packageType : 0;
        int version = selectedPackage != null ? selectedPackage.version : 0;
        int logisticsCode = (this.optionalWrapper == null || this.optionalWrapper.slaInfo == null) ? 0 : this.optionalWrapper.slaInfo.logisticsCode;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // With no POI info an empty string is parsed, with 0 given as the fallback value.
        long wmPoiId = NumberUtils.parseLong(poiInfo != null ? poiInfo.wmPoiId : "", 0L);
        // This progress can't be cancelled by the user; it is closed by hideProgress in both
        // callbacks below.
        this.activity.showUncancelledProgress(R.string.progress_distribute);
        // Final copies that the anonymous callback captures, so the next screen gets exactly the
        // values sent in this request.
        final int requestVersion = version;
        final int requestLogisticsCode = logisticsCode;
        final int requestPackageType = packageType;
        WMNetwork.request(WMNetwork.getService(SlaRequestApi.class).sendConfirmWrapperForVerifyCode(wmPoiId, logisticsCode, packageType, version), new ResponseCallback<BaseResponse<WmPoiLogisticsSLAConfirmWrapperResultData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<WmPoiLogisticsSLAConfirmWrapperResultData> baseResponse) {
                BaseResponse<WmPoiLogisticsSLAConfirmWrapperResultData> baseResponse2 = baseResponse;
                Object[] objArr = {baseResponse2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f64d499e15c16fb013a60fd6d185730", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f64d499e15c16fb013a60fd6d185730");
                    return;
                }
                // Hides the progress, then opens the phone code check screen for a result with
                // request code 1001. It passes the logistics code, package type and version of
                // this request together with the response data.
                SlaChangeWrapperPresenterImp.getActivity(SlaChangeWrapperPresenterImp.this).hideProgress();
                Router.getInstance().build("/com/sankuai/meituan/sladelivery/checkphonecode/CheckPhoneCodeActivity").withInt("sla_check_phone_logistic_code", requestLogisticsCode).withInt("sla_check_phone_package_type", requestPackageType).withInt("sla_check_phone_package_version", requestVersion).withObject("pakage_phone_code_data", baseResponse2.data).navigation(SlaChangeWrapperPresenterImp.getActivity(SlaChangeWrapperPresenterImp.this), 1001);
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<WmPoiLogisticsSLAConfirmWrapperResultData>> responseError) {
                ResponseError<BaseResponse<WmPoiLogisticsSLAConfirmWrapperResultData>> responseError2 = responseError;
                Object[] objArr = {responseError2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6479f109861d83b41b654617afae939", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6479f109861d83b41b654617afae939");
                    return;
                }
                // Hidden first so that every error branch below leaves the screen usable.
                SlaChangeWrapperPresenterImp.getActivity(SlaChangeWrapperPresenterImp.this).hideProgress();
                // Without a server response, the error goes to ResponseCallback's own onError.
                // With one, a non-empty msg is shown in a dialog whose confirm finishes the
                // activity; an empty msg shows nothing and leaves the user on this screen.
                if (responseError2 == null || responseError2.response == null) {
                    super.onError(responseError2);
                    return;
                }
                String str = responseError2.response.msg;
                if (!TextUtils.isEmpty(str)) {
                    SlaChangeWrapperPresenterImp.showMessageDialog(SlaChangeWrapperPresenterImp.this, str);
                }
            }
        }, this.requestTag);
    }

    @Override
    public final void refresh() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "bceaf2fade0fb98a8b09fe22cacbcc93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "bceaf2fade0fb98a8b09fe22cacbcc93");
        } else if (this.activity != null) {
            this.activity.finish();
        }
    }

    @Override
    public final void showOptionalWrapper(WmPoiLogisticsSLAOptionalWrapper wmPoiLogisticsSLAOptionalWrapper) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{wmPoiLogisticsSLAOptionalWrapper}, this, changeQuickRedirect2, false, "4507577822e25bd978a732dfa64b31c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmPoiLogisticsSLAOptionalWrapper}, this, changeQuickRedirect2, false, "4507577822e25bd978a732dfa64b31c9");
            return;
        }
        // Stored before marking the selection, since selectValidPackage reads the wrapper from
        // this field.
        this.optionalWrapper = wmPoiLogisticsSLAOptionalWrapper;
        selectValidPackage();
    }

    /**
     * Runs start while the stored flag is true, then stores false so that later calls do nothing.
     */
    private void showDetailDialogOnce() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "62337023036802170e997774df4e2880", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "62337023036802170e997774df4e2880");
        } else if (SpHelper.getInstance().getBoolean(firstShowDetailDialogKey, true)) {
            start();
            SpHelper.getInstance().putBoolean(firstShowDetailDialogKey, false);
        }
    }

    private void showMessageDialog(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, false, "fee58fe167fef9eae37877e7e1e01ce8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "fee58fe167fef9eae37877e7e1e01ce8");
            return;
        }
        // A centred dialog for the given message; its confirm listener calls refresh, which
        // finishes the activity.
        new CommonDialog.AlertDialogBuilder(this.activity).setGravity(Gravity.CENTER).setMessage(str).setPositiveButton(R.string.dialog_confirm, new SlaChangeWrapperPresenterImp$2(this)).create().show();
    }

    private WmPoiLogisticsSLAInfoVo getSelectedPackage() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "94dd40e3f7a9da177ac46353d2025220", 4611686018427387904L)) {
            return (WmPoiLogisticsSLAInfoVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "94dd40e3f7a9da177ac46353d2025220");
        }
        // Returns the first package flagged isSelected, or null for a null list, an empty list or
        // one where no package is flagged. If several share the selected packageType, the earliest
        // one wins.
        ArrayList<WmPoiLogisticsSLAInfoVo> packageList = getPackageList();
        if (!CollectionUtils2.isEmpty(packageList)) {
            int i = 0;
            while (i < packageList.size()) {
                WmPoiLogisticsSLAInfoVo wmPoiLogisticsSLAInfoVo = packageList.get(i);
                if (!wmPoiLogisticsSLAInfoVo.isSelected) {
                    i++;
                } else {
                    return wmPoiLogisticsSLAInfoVo;
                }
            }
        }
        return null;
    }

    private void selectValidPackage() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "a9427a4d8aff825bca9d8508c398cd8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "a9427a4d8aff825bca9d8508c398cd8b");
        } else if (this.optionalWrapper != null && this.optionalWrapper.slaInfo != null && this.optionalWrapper.slaInfo.validSLAPackage != null) {
            int packageType = this.optionalWrapper.slaInfo.validSLAPackage.packageType;
            this.optionalWrapper.slaInfo.validSLAPackage.isSelected = true;
            if (!CollectionUtils2.isEmpty(this.optionalWrapper.slaInfo.supportSLAPackageList)) {
                for (WmPoiLogisticsSLAInfoVo wmPoiLogisticsSLAInfoVo : this.optionalWrapper.slaInfo.supportSLAPackageList) {
                    if (packageType == wmPoiLogisticsSLAInfoVo.packageType) {
                        wmPoiLogisticsSLAInfoVo.isSelected = true;
                    } else {
                        wmPoiLogisticsSLAInfoVo.isSelected = false;
                    }
                }
            }
        }
    }

    private ArrayList<WmPoiLogisticsSLAInfoVo> getPackageList() {
        // Null when no wrapper or slaInfo is set. The other callers treat null like an empty list,
        // while buildOverlayInfo returns null for it.
        if (this.optionalWrapper == null || this.optionalWrapper.slaInfo == null) {
            return null;
        }
        return this.optionalWrapper.slaInfo.supportSLAPackageList;
    }

    private void addSelectedTip() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "bfa98aaac3ef14f3a8fb84280161030b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "bfa98aaac3ef14f3a8fb84280161030b");
            return;
        }
        LogisticsMapController.MapOverlayData buildOverlayInfo = buildOverlayInfo();
        // A new white label on the tip background is built on each call, but it is handed to the
        // map only when both the controller and the overlay data exist.
        TextView textView = new TextView(this.activity);
        textView.setBackgroundResource(PaladinResolver.resolve(R.drawable.sla_selected_wrapper_tip_bg));
        textView.setText(R.string.sla_selected_wrapper_scope);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(DensityUtils2.dp2px(5.0f));
        if (this.mapController != null && buildOverlayInfo != null) {
            this.mapController.setOverlayWithView(buildOverlayInfo, textView);
        }
    }

    private LogisticsMapController.MapOverlayData buildOverlayInfo() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "cab294f50edf4eeb9fd17b0cf97f81de", 4611686018427387904L)) {
            return (LogisticsMapController.MapOverlayData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "cab294f50edf4eeb9fd17b0cf97f81de");
        }
        // A null list means no overlay. An empty list still yields overlay data at the POI, with
        // no regions.
        ArrayList<WmPoiLogisticsSLAInfoVo> packageList = getPackageList();
        if (packageList == null) {
            return null;
        }
        ArrayList<LogisticsMapController.MapRegion> arrayList = new ArrayList<>();
        Iterator<WmPoiLogisticsSLAInfoVo> it = packageList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            WmPoiLogisticsSLAInfoVo packageVo = it.next();
            // Scans this package's areas for one with cls 0; areas with any other cls value are
            // never drawn.
            Iterator<WmPoiSLASpAreaVo> it2 = packageVo.spAreas.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                WmPoiSLASpAreaVo spArea = it2.next();
                if (spArea.cls == 0) {
                    String area = spArea.area;
                    try {
                        // Polygons of points whose coordinates are stored scaled by 1e6
                        JSONArray jSONArray = new JSONArray(area);
                        // Each element of the outer array is one polygon, an array of point
                        // objects with x and y, and it becomes one MapRegion.
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONArray jSONArray2 = jSONArray.getJSONArray(i);
                            ArrayList<LatLng> arrayList2 = new ArrayList<>();
                            for (int i2 = 0; jSONArray2 != null && i2 < jSONArray2.length(); i2++) {
                                JSONObject jSONObject = jSONArray2.getJSONObject(i2);
                                // For example, x 39915000 and y 116404000 become 39.915 and
                                // 116.404, with x as the first LatLng argument.
                                arrayList2.add(new LatLng(jSONObject.getDouble("x") / 1000000.0d, jSONObject.getDouble("y") / 1000000.0d));
                            }
                            LogisticsMapController.MapRegion mapPlan = new LogisticsMapController.MapRegion(arrayList2, new ArrayList<>());
                            // Selected packages are coloured by packageType at alpha 0.5, and any
                            // other type gets SLA_BLUE with the default alpha; unselected packages
                            // are grey. For example, a selected type 3 package draws purple at
                            // 0.5, while the same package unselected draws grey.
                            if (packageVo.isSelected) {
                                switch (packageVo.packageType) {
                                    case 1:
                                        mapPlan.colorIndex = SlaColorType.SLA_NORMAL_RED.getValue();
                                        mapPlan.alpha = 0.5f;
                                        break;
                                    case 2:
                                        mapPlan.colorIndex = SlaColorType.SLA_HIGH_BLUE.getValue();
                                        mapPlan.alpha = 0.5f;
                                        break;
                                    case 3:
                                        mapPlan.colorIndex = SlaColorType.SLA_SUPER_PURPLE.getValue();
                                        mapPlan.alpha = 0.5f;
                                        break;
                                    default:
                                        mapPlan.colorIndex = SlaColorType.SLA_BLUE.getValue();
                                        break;
                                }
                            } else {
                                mapPlan.colorIndex = SlaColorType.SLA_GREY.getValue();
                            }
                            arrayList.add(mapPlan);
                        }
                        // Only the first area with cls 0 of each package is drawn
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        // The POI position, stored scaled by 1e6 like the area points, goes with the regions into
        // the overlay data. Without POI info, null is returned and nothing is drawn.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            return new LogisticsMapController.MapOverlayData(new LatLng(poiInfo.latitude / 1000000.0d, poiInfo.longitude / 1000000.0d), arrayList);
        }
        return null;
    }
}

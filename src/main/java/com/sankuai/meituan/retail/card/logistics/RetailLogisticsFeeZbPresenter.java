/*
 * Drives a screen that sends an order's delivery request with a tip, a coupon and an activity
 * choice. The current state lives in public fields that restoreState fills from a Bundle and that
 * the view methods read. onRefresh turns the restored distribution info into tip options and fee
 * figures. Tip taps, the coupon and activity pickers, and broadcast updates then change that state
 * and redraw the view. onResume submits either a new delivery request or, once the order was
 * already sent, a tip update, and finishes the activity on success. The constructor registers a
 * broadcast receiver that onCancel must later unregister through the view's context.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.logistics.bean.RetailUpdateDeliveryData;
import com.sankuai.meituan.retail.card.logistics.usecase.ZBDeliveryUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.UpdateTipFeeUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.ZbDistributionUseCase;
import com.sankuai.meituan.retail.card2.logistics.LogisticsActivityConfig;
import com.sankuai.meituan.retail.card2.logistics.LogisticsBannerPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.JsonResponse;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most methods first ask PatchProxy whether a redirect is installed for them. When isSupport is
 * true the call goes to accessDispatch and the local body is skipped, so any change to a method's
 * behaviour sits behind that early return.
 */
public final class RetailLogisticsFeeZbPresenter implements DeliveryContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    // ========== 日志 TAG ==========
    public static final String TAG = "RetailLogisticsFeeZbFragmentPresenter";

    // ========== Intent Extra Key ==========
    public static final String EXTRA_ORDER = "EXTRA_ORDER";
    /**
     * Bundle keys read by restoreState; the order and the distribution info are read back as
     * Serializable values and cast.
     */
    public static final String EXTRA_ZB_DISTRIBUTION_INFO = "EXTRA_ZBDISTRIBUTIONINFO";
    public static final String EXTRA_ALREADY_SEND = "EXTRA_ALREADY_SEND";
    public static final String EXTRA_CURRENT_TIP_FEE = "EXTRA_CURRENT_TIP_FEE";

    // ========== 跳转类型 ==========
    public static final String COUPONS_TYPE = "coupons";
    /**
     * Values of RetailUpdateDeliveryData.type that onDeliveryUpdated compares against; any other
     * type keeps the activity id and sends an empty coupon id.
     */
    public static final String ACTIVITY_TYPE = "activity";

    // ========== RequestCode ==========
    public static final int REQUEST_CODE_COUPONS = 1001;
    /**
     * Request codes handed to startForResult by the coupon picker and the activity picker, so each
     * page's result can be told apart.
     */
    public static final int REQUEST_CODE_ACTIVITY = 1002;

    // ========== Paladin 资源 ID ==========
    static {
        Paladin.record(-7265152839770830692L);
    }

    // ========== 埋点CID ==========

    public static final String CID_PAGE_VIEW = "c_ixvoza_online_e_l880ftw3";

    public static final String CID_CLICK_MC = "b_ixvoza_online_e_qljo12s8_mc";

    public static final String CID_CLICK_MV = "b_ixvoza_online_e_qljo12s8_mv";

    // ========== 成员变量 ==========

    public DeliveryContract.View2 view;

    /**
     * Order being dispatched; restored from the Bundle and changed in place by the tip and
     * delivery callbacks.
     */
    public Order order;

    /**
     * Fee, coupon and activity details of the delivery. onRefresh and most handlers dereference
     * it, so restoreState must have supplied it first.
     */
    public RetailZbDistributionInfo distributionInfo;

    /**
     * Tip amounts shown to the user, rebuilt by updateTipFeeOptions; selectedTipIndex points into
     * this list.
     */
    public ArrayList<Double> tipFeeOptions;

    /**
     * -1 means no tip is chosen; getCurrentTipFee then reports 0 and updateFeeView adds no
     * subsidy.
     */
    public int selectedTipIndex;

    /**
     * True once the order was dispatched. It switches onResume to a tip-only update, blocks both
     * pickers and stops a second tap from clearing a tip choice.
     */
    public boolean alreadySent;

    /**
     * Tip already on the order, read from the Bundle; tip options and the extra subsidy are
     * measured against it.
     */
    public double currentTipFee;

    /**
     * Registered in the constructor and unregistered in onCancel with the view's context.
     */
    public RetailUpdateDeliveryDataReceiver receiver;

    // ========== 构造函数 ==========

    public RetailLogisticsFeeZbPresenter(final DeliveryContract.View2 deliveryView) {
        if (PatchProxy.isSupport(new Object[]{deliveryView}, this, changeQuickRedirect, false,
                "b4a072f9bf8e413ffff5d403a6e8f373", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{deliveryView}, this, changeQuickRedirect, false,
                    "b4a072f9bf8e413ffff5d403a6e8f373");
            return;
        }
        // Starts with no selection and a zero tip; the real values arrive later through
        // restoreState.
        tipFeeOptions = new ArrayList<>();
        selectedTipIndex = -1;
        alreadySent = false;
        currentTipFee = 0;
        view = deliveryView;
        receiver = new RetailUpdateDeliveryDataReceiver(this);
        Context context = deliveryView.getContext4();
        IntentFilter filter = new IntentFilter("knb_updateDeliveryData");
        // From Android 13 (TIRAMISU) registerReceiver takes an export flag. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from within the app, while older versions use the
        // two-argument form, which has no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this.receiver, filter);
        }
    }

    // ========== 生命周期 ==========

    @Override
    public void start() {

    }

    @Override
    public void restoreState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "66fdadef52eb94a989da85feda364e49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false,
                    "66fdadef52eb94a989da85feda364e49");
            return;
        }

        // A null Bundle leaves the constructor defaults in place, including a null order and null
        // distribution info.
        if (bundle == null) {
            return;
        }

        order = (Order) bundle.getSerializable(EXTRA_ORDER);
        distributionInfo = (RetailZbDistributionInfo) bundle.getSerializable(EXTRA_ZB_DISTRIBUTION_INFO);
        // Missing keys fall back to not sent and a zero tip.
        alreadySent = bundle.getBoolean(EXTRA_ALREADY_SEND, false);
        currentTipFee = bundle.getDouble(EXTRA_CURRENT_TIP_FEE, 0);

    }

    // ========== 小费选择 ==========
    private void updateTipFeeOptions(final List<Double> optionList, final double currentTipFee) {
        if (PatchProxy.isSupport(new Object[]{optionList, currentTipFee}, this, changeQuickRedirect, false,
                "9d8c7d7d10cf950b51fe8700d8ade038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{optionList, currentTipFee}, this, changeQuickRedirect, false,
                    "9d8c7d7d10cf950b51fe8700d8ade038");
            return;
        }

        // A null or empty list returns before clear, so the previous options and selection stay on
        // screen unchanged.
        if (optionList == null || optionList.isEmpty()) {
            return;
        }

        // Rebuilt from scratch on each call, so repeated onRefresh calls do not pile up entries.
        tipFeeOptions.clear();

        boolean hasCurrentTip = false;
        int newSelectedTipIndex = 0;

        for (int i = 0; i < optionList.size(); i++) {

            // Only tips strictly above the current tip are kept. With options 2, 3 and 5 and a
            // current tip of 3, only 5 is added.
            double tip = optionList.get(i);

            // 只显示 > currentTipFee 的选项
            if (tip <= currentTipFee) {
                continue;
            }

            tipFeeOptions.add(tip);

            // 小于当前小费时后移插入位置
            if (tip < currentTipFee) {
                newSelectedTipIndex++;
                continue;
            }

            // 判断当前费用是否在选项中
            if (NumberUtils.doubleEquals(tip, currentTipFee)) {

                selectedTipIndex = i;

                newSelectedTipIndex = i;

                hasCurrentTip = true;
            }
        }

        // 当前费用不在选项中 -> 插入
        if (!NumberFormatUtils.isWithinTolerance(currentTipFee) && !hasCurrentTip) {

            // Reached when currentTipFee fails NumberFormatUtils.isWithinTolerance and no option
            // matched it. In the example newSelectedTipIndex is still 0, so 3 is inserted in
            // front, giving 3 and 5, and index 0 is selected. Otherwise selectedTipIndex keeps its
            // previous value.
            selectedTipIndex = newSelectedTipIndex;

            tipFeeOptions.add(newSelectedTipIndex, currentTipFee);
        }

        // 刷新 View
        view.showTipOptions(tipFeeOptions, this.selectedTipIndex);
    }

    /**
     * Called with a position in tipFeeOptions. The new selection is drawn first, and then
     * updateFeeView recomputes the subsidy from it. After sending, repeated taps keep the option
     * selected instead of clearing it.
     */
    public void onTipFeeSelected(final int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false,
                "3659cc21eff4a4bdd41d439e1ca9c29d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false,
                    "3659cc21eff4a4bdd41d439e1ca9c29d");
            return;
        }

        // 未发单时再次点击同一项则取消选中
        if (alreadySent || selectedTipIndex != index) {

            selectedTipIndex = index;

        } else {

            selectedTipIndex = -1;
        }

        view.showTipOptions(tipFeeOptions, selectedTipIndex);

        updateFeeView();
    }

    // ========== 费用展示 ==========
    private void updateFeeView() {

        // The subsidy is only the part of the chosen tip above the tip already paid. A current tip
        // of 3 with 5 selected gives 2; choosing 3 or less gives 0.
        double extraSubsidy = 0d;

        if (selectedTipIndex >= 0) {

            double selectedTip = tipFeeOptions.get(selectedTipIndex);

            if (selectedTip > currentTipFee) {

                extraSubsidy = selectedTip - currentTipFee;
            }
        }

        view.showDistanceFee(distributionInfo, currentTipFee, extraSubsidy);
    }

    // ========== 页面刷新 ==========

    @Override
    public void onRefresh() {
        // Requires distributionInfo from restoreState. Tip options are rebuilt first so that
        // updateFeeView, called last, reads the current selection.
        updateTipFeeOptions(distributionInfo.tipfees, currentTipFee);
        view.showDistributionWithFee(distributionInfo, alreadySent, currentTipFee);
        view.showSendStatus(distributionInfo, alreadySent);
        view.showDistribution(distributionInfo, alreadySent);
        updateFeeView();
    }

    // ========== 数据拉取 ==========
    public void fetchDeliveryInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1397bc0a84913109e99b3d69e94cf56c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1397bc0a84913109e99b3d69e94cf56c");
            return;
        }

        // Without delivery enabled for the store, the loading indicator is hidden and nothing else
        // happens.
        if (!PoiLicenseHelper.isDeliveryEnabled()) {
            view.hideLoading();
            return;
        }

        // The banner presenter is keyed by the identity of the view's context, and its callback is
        // bound to the activity returned by onConfirm2.
        LogisticsBannerPresenter bannerPresenter = new LogisticsBannerPresenter(ObjectIdentity.identityOf(view.getContext4()));
        bannerPresenter.setCallback(new LifecycleCallback<ValueBox<LogisticsActivityConfig>>(view.onConfirm2()) {

            @Override
            public void handleResult(@NonNull ValueBox<LogisticsActivityConfig> valueBox) {
                applyResult(valueBox);
            }

            @Override
            public void handleComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13f78435e6a5d05375f851b9bcfc0537", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13f78435e6a5d05375f851b9bcfc0537");
                    return;
                }

                view.hideLoading();
            }

            private void applyResult(@NonNull ValueBox<LogisticsActivityConfig> valueBox) {
                if (PatchProxy.isSupport(new Object[]{valueBox}, this, changeQuickRedirect, false, "1dbce5dd44bb7aa53802fed990b11a02", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{valueBox}, this, changeQuickRedirect, false, "1dbce5dd44bb7aa53802fed990b11a02");
                    return;
                }
                // A missing config or an empty module list hides loading and shows no compensate
                // items.
                LogisticsActivityConfig logisticsActivityConfig = valueBox.value;
                if (logisticsActivityConfig == null) {
                    view.hideLoading();
                    return;
                }
                LogisticsActivityConfig.ActivityModuleList activityModuleList = logisticsActivityConfig.getActivityModuleList();
                if (activityModuleList == null || CollectionUtils2.isEmpty(activityModuleList.moduleList)) {
                    view.hideLoading();
                    return;
                }
                // Collects the label text of each module that has view data and skips the rest.
                // The text list can therefore be shorter than moduleList, which is passed whole
                // alongside it.
                ArrayList<String> arrayList = new ArrayList<>();
                for (LogisticsActivityConfig.ActivityModuleView activityModuleView : activityModuleList.moduleList) {
                    if (activityModuleView != null && activityModuleView.viewData != null) {
                        arrayList.add(activityModuleView.viewData.text);
                    }
                }

                // This path does not hide loading itself; that is left to handleComplete above.
                view.showCompensateItems(arrayList, activityModuleList.moduleList);
            }
        });
    }

    // ========== 额外费用说明 ==========

    @Override
    public void onDistribute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4635ca2698f2cc4cf80dbc6ea4cdc7a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4635ca2698f2cc4cf80dbc6ea4cdc7a7");
            return;
        }

        // Shows the extra-fee reason as a toast; distributionInfo must already be set.
        ToastUtils2.showToast(
                view.getContext4(),
                distributionInfo.extraFeeReason);
    }

    // ========== 选择券 ==========

    @Override
    public void onSendNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "302de7168d00d58a83d031a220d06aad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "302de7168d00d58a83d031a220d06aad");
            return;
        }

        // The coupon can only be changed before the order is sent.
        if (alreadySent || distributionInfo == null) {
            return;
        }

        // The page address already carries a query string, so each added parameter starts with an
        // ampersand.
        String compensateUrl = buildPageUrl()
                + "&to=couponsSelect"
                + "&money=" + distributionInfo.shippingFeeBase
                + "&distance=" + distributionInfo.distance;

        // Only the coupon id is URL-encoded; the fee and distance values are appended as they are.
        compensateUrl += "&selectId=" + Uri.encode(distributionInfo.couponViewStrId);

        AppLogger.logInfo(TAG, "compensate url:%s", compensateUrl);

        // appendCommonParams adds the container, store, city and OS parameters before the route is
        // opened for a result under REQUEST_CODE_COUPONS.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), appendCommonParams(compensateUrl))
                .startForResult(view.getContext4(), REQUEST_CODE_COUPONS);
    }

    // ========== 选择活动 ==========

    @Override
    public void onPhoneClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3ed5752241fcc9150751c85871aeb5f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3ed5752241fcc9150751c85871aeb5f1");
            return;
        }

        // The activity can only be changed before the order is sent.
        if (alreadySent) {
            return;
        }

        String activityUrl = buildPageUrl()
                + "&to=activitySelect"
                + "&money=" + distributionInfo.shippingFeeBase
                + "&distance=" + distributionInfo.distance;

        // selectId is left out when the activity id is 0 or below.
        if (distributionInfo.activityId > 0) {
            activityUrl += "&selectId=" + distributionInfo.activityId;
        }

        AppLogger.logInfo(TAG, "activity url:%s", activityUrl);

        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), appendCommonParams(activityUrl))
                .startForResult(view.getContext4(), REQUEST_CODE_ACTIVITY);
    }

    // ========== 提交配送 ==========

    @Override
    public void onResume() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3a4d089d2c4e16fad1229a323081bca8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3a4d089d2c4e16fad1229a323081bca8");
            return;
        }

        // Once sent, only the tip can change. The selected tip is sent alone through
        // UpdateTipFeeUseCase, which builds the same request as submitTipFee.
        if (alreadySent) {

            double tipFee = getCurrentTipFee();

            view.onUploaded(view.getContext4().getString(R.string.retail_order_loading));

            final ParamsRequest params = new ParamsRequest();
            params.putParam("orderViewId", String.valueOf(order.view_id));
            params.putParam("tipFee", NumberFormatUtils.formatTwoDecimals(tipFee));

            PresenterManager.getInstance()
                    .attach(
                            new UpdateTipFeeUseCase(ObjectIdentity.identityOf(view.getContext4())),
                            params,
                            new LifecycleCallback<JsonResponse>(view.onConfirm2()) {

                                @Override
                                public void handleResult(@NonNull JsonResponse response) {
                                    applyResponse(response);
                                }

                                @Override
                                public void handleComplete() {
                                    view.showLoading();
                                }

                                private void applyResponse(@NonNull JsonResponse response) {

                                    view.showLoading();
                                    // A response without JSON leaves the order untouched and the
                                    // page open.
                                    if (response.json == null) {
                                        return;
                                    }

                                    String log = response.json.toString();

                                    OrderLogistics orderLogistics = Order.parseLogistics(log);

                                    // The raw JSON is stored as order.logistics even when parsing
                                    // fails; the parsed object replaces the order logistics only
                                    // when parseLogistics returned one.
                                    order.logistics = log;
                                    if (orderLogistics != null) {
                                        order.setOrderLogistics(orderLogistics);
                                    }

                                    OrderUtils.acceptOrder(order);

                                    ToastUtils2.showToastById(
                                            view.getContext4(),
                                            R.string.retail_order_add_tip_fee_success);

                                    // Finishing the activity ends the flow; when the activity is
                                    // null, that step is skipped.
                                    Activity deliveryActivity = view.onConfirm2();

                                    if (deliveryActivity != null) {
                                        deliveryActivity.finish();
                                    }
                                }
                            });

            return;
        }

        // The new-delivery path needs the restored order and a delivery service on the store.
        // Otherwise nothing is sent and no progress is shown.
        if (order == null) {
            return;
        }

        // logisticsId is sent as -1 when getDelivery returns null.
        Delivery delivery = PoiLicenseHelper.getDelivery();

        if (!PoiLicenseHelper.hasDeliveryService()) {
            return;
        }

        // 组装日志key
        OrderLogistics orderLogistics = order.orderLogistics;
        // Key used in the failure reports below. A view id of 123 with status 20 gives 123_20.
        String key = order.view_id + "_" + orderLogistics.status;

        // The selected tip, or 0 with none. Below, a negative value is sent as 0 and the amount
        // goes through formatTwoDecimals.
        double tipFee = getCurrentTipFee();

        // Progress shown here is hidden by hideProgress in both response handlers.
        view.onConfirm2().showProgress(R.string.retail_order_loading);

        // 组装请求参数
        final ParamsRequest params = new ParamsRequest();

        // 订单viewid
        params.putParam("orderViewId", order == null ? "" : String.valueOf(order.view_id));

        // 运单id
        params.putParam("logisticsId", delivery == null ? "-1" : String.valueOf(delivery.id));

        // 配送费
        params.putParam("shippingFee", String.valueOf(distributionInfo.shippingFee));

        // 小费
        params.putParam("tipFee", NumberFormatUtils.formatTwoDecimals(tipFee < 0 ? 0 : tipFee));

        // 熔断标识
        params.putParam("fuseFlag", String.valueOf(1));

        // 券优惠金额
        params.putParam("couponAmount", String.valueOf(distributionInfo.couponAmount));

        // 活动ID
        if (distributionInfo.activityId > 0) {
            // The activity id and amount are sent only with a positive activity id.
            params.putParam("activityId", String.valueOf(distributionInfo.activityId));
            // 活动优惠金额
            params.putParam("activityAmount", String.valueOf(distributionInfo.activityAmount));
        }

        // 额外费用
        if (!NumberFormatUtils.isWithinTolerance(distributionInfo.extraFee)) {
            // extraFee is sent only when NumberFormatUtils.isWithinTolerance rejects it. The
            // coupon view id and coupon source are always sent.
            params.putParam("extraFee", String.valueOf(distributionInfo.extraFee));
        }

        // 券ViewId
        params.putParam("couponViewStrId", distributionInfo.couponViewStrId);
        // 券来源
        params.putParam("couponSource", String.valueOf(distributionInfo.couponSource));


        // 发起网络请求
        PresenterManager.getInstance()
                .attach(
                        new ZBDeliveryUseCase(ObjectIdentity.identityOf(view.getContext4())),
                        params,
                        new LifecycleResponseCallback<ZBDeliveryUseCase.ZBDeliveryResult, BaseResponse>(view.onConfirm2()) {

                            // Receives a wrapper with an error and an optional server response.
                            // The error is logged, and a present response is reported to the chain
                            // monitor by its code.
                            @Override
                            public void onResponse(@NonNull ResponseWrapper wrapper) {

                                hideProgress();

                                // 打印错误日志
                                AppLogger.logError(TAG, wrapper.error);

                                // code 解析
                                if (wrapper.response == null) {
                                    return;
                                }

                                // Code 2 reports a changed delivery fee, asks for a retry with a
                                // toast and closes the page. Code 5001 reports that a
                                // supplementary agreement must be signed and shows the server
                                // message in a dialog. Any other code is only reported, with the
                                // whole wrapper as detail.
                                switch (wrapper.response.code) {

                                    case 2:

                                        ChainMonitorManager2.reportException(
                                                new ChainCompleteReportInfo(
                                                        "business_order",
                                                        "order_distribution_crowd",
                                                        "order_distribution_fail",
                                                        "配送费已经改变" + key));

                                        ToastUtils2.showToast("运单价格变化，请重试");

                                        if (view.onConfirm2() != null) {
                                            view.onConfirm2().finish();
                                        }

                                        break;

                                    case 5001:

                                        String message = wrapper.response.msg;

                                        ChainMonitorManager2.reportException(
                                                new ChainCompleteReportInfo(
                                                        "business_order",
                                                        "order_distribution_crowd",
                                                        "order_distribution_fail",
                                                        "众包补充协议需要签订" + key));

                                        // 需要众包补充协议
                                        Activity activity = view.onConfirm2();

                                        // Without an activity no dialog can be shown, so the
                                        // handler stops after the report.
                                        if (activity == null) {
                                            return;
                                        }

                                        DialogUtils.showTextDialog(
                                                activity,
                                                "",
                                                message,
                                                "知道了",
                                                null,
                                                "去看看",
                                                new DialogInterface.OnClickListener() {

                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        // The second button opens the signing page with the
                                                        // same activity; the first button has no listener.
                                                        RouterHelper.openSignAgreement(activity);
                                                    }
                                                });

                                        break;

                                    default:

                                        ChainMonitorManager2.reportException(
                                                new ChainCompleteReportInfo(
                                                        "business_order",
                                                        "order_distribution_crowd",
                                                        "order_distribution_fail",
                                                        wrapper.toString()));

                                        return;
                                }
                            }

                            @Override
                            public void handleResult(@NonNull ZBDeliveryUseCase.ZBDeliveryResult result) {

                                // On success, the order is updated in place from result.data, a
                                // success report with no detail is sent, and the page closes if
                                // its activity still exists.
                                hideProgress();

                                // 更新order
                                Order.updateOrderStatus(
                                        result.data,
                                        order,
                                        view.getContext4());

                                Activity deliveryActivity = view.onConfirm2();
                                ChainMonitorManager2.reportNormal(
                                        new ChainCompleteReportInfo(
                                                "business_order",
                                                "order_distribution_crowd",
                                                "order_distribution_success",
                                                null));
                                if (deliveryActivity != null) {
                                    // finish当前页面
                                    deliveryActivity.finish();
                                }
                            }

                            // Hides the progress shown in onResume; a null activity is skipped.
                            private void hideProgress() {

                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                        "505dd087b97113bc47e73bdfdb1ef515",
                                        4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                            false, "505dd087b97113bc47e73bdfdb1ef515");
                                    return;
                                }

                                BaseTitleBackActivity activity = view.onConfirm2();

                                if (activity != null) {
                                    activity.hideProgress();
                                }
                            }
                        });
    }

    /**
     * Sends only the order view id and tipFee through UpdateTipFeeUseCase. On a JSON response it
     * copies the logistics into the order, shows the success toast and finishes the activity, the
     * same steps as the already-sent branch of onResume.
     */
    private void submitTipFee(final double tipFee) {

        view.onUploaded(view.getContext4().getString(R.string.retail_order_loading));

        final ParamsRequest params = new ParamsRequest();

        params.putParam("orderViewId", String.valueOf(order.view_id));
        params.putParam("tipFee", NumberFormatUtils.formatTwoDecimals(tipFee));

        PresenterManager.getInstance()
                .attach(
                        new UpdateTipFeeUseCase(ObjectIdentity.identityOf(view.getContext4())),
                        params,
                        new LifecycleCallback<JsonResponse>(view.onConfirm2()) {

                            @Override
                            public void handleResult(@NonNull JsonResponse response) {
                                applyResponse(response);
                            }

                            @Override
                            public void handleComplete() {

                                view.showLoading();
                            }

                            private void applyResponse(@NonNull JsonResponse response) {

                                view.showLoading();

                                if (response.json == null) {
                                    return;
                                }

                                String log = response.json.toString();

                                OrderLogistics orderLogistics = Order.parseLogistics(log);

                                // The raw JSON is kept even when parseLogistics returns null.
                                order.logistics = log;

                                if (orderLogistics != null) {
                                    order.setOrderLogistics(orderLogistics);
                                }

                                OrderUtils.acceptOrder(order);

                                ToastUtils2.showToastById(
                                        view.getContext4(),
                                        R.string.retail_order_add_tip_fee_success);

                                Activity deliveryActivity = view.onConfirm2();

                                if (deliveryActivity != null) {
                                    deliveryActivity.finish();
                                }
                            }
                        });
    }

    // ========== URL 构建 ==========

    private String buildPageUrl() {

        // The network layer's base URL decides the page host. The DEV, QA and STAGE host strings
        // are checked in that order and the first one found wins; any other base URL falls back to
        // the https host.
        String baseUrl = WMNetwork.a().i();

        String host;

        if (baseUrl.contains(HostType.DEV.getUrl())) {

            host = "http://pages-dev.example";

        } else if (baseUrl.contains(HostType.QA.getUrl())) {

            host = "http://pages-test.example";

        } else if (baseUrl.contains(HostType.STAGE.getUrl())) {

            host = "http://pages-stage.example";

        } else {

            host = "https://delivery.example";
        }

        // The returned address already holds a query string, which is why callers append with
        // ampersands.
        return host + "/app/paotui2b/waimaiB?channel=waimai_b";
    }

    // ========== 公共参数 ==========

    private HashMap<String, String> buildCommonParams() {

        // When patched, accessDispatch supplies the whole map instead of the local body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a60d4e751275e5b6cefd0c926c15088b", 4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "a60d4e751275e5b6cefd0c926c15088b");
        }

        HashMap<String, String> params = new HashMap<>();

        // 容器版本号
        params.put("app_container_version", DeviceInfo2.getToken());

        // poiId
        params.put(
                "wmPoiId",
                getPoiId());

        // cityId
        params.put(
                "cityId",
                getCityId());

        // 系统标识
        params.put(
                "osType",
                "android");

        return params;
    }

    /**
     * Null when PoiManager has no store loaded.
     */
    private String getPoiId() {

        Poi poi = PoiManager.getInstance().getPoi();

        return poi == null
                ? null
                : String.valueOf(poi.id);
    }

    /**
     * Null when PoiManager has no store info loaded.
     */
    private String getCityId() {

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();

        return poiInfo == null
                ? null
                : String.valueOf(poiInfo.cityId);
    }

    private String appendCommonParams(final String url) {

        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false,
                "42b5b50ac08c9fdee6d5155f33cd8619", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false,
                    "42b5b50ac08c9fdee6d5155f33cd8619");
        }

        // The empty check matters only when a patch returns no map, since the local body always
        // puts four keys.
        HashMap<String, String> params = buildCommonParams();

        if (params == null || params.isEmpty()) {
            return url;
        }

        StringBuilder builder = new StringBuilder(url);

        // HashMap iteration order is unspecified, so these parameters can appear in any order in
        // the URL. Values are not URL-encoded, and a null value becomes the text null through
        // StringBuilder.append.
        for (Map.Entry<String, String> entry : params.entrySet()) {

            builder.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue());
        }

        return builder.toString();
    }

    /**
     * Receives a picker choice and asks ZbDistributionUseCase to recompute the distribution. It
     * starts from the current activity id and an empty coupon id. An activity choice replaces the
     * activity id with data.id, and a coupon choice sets the coupon view id. So picking a coupon
     * keeps the activity, and picking an activity clears the coupon.
     */
    @Override
    public void onDeliveryUpdated(RetailUpdateDeliveryData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a262f175cc4a8350254e5660a20533ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a262f175cc4a8350254e5660a20533ac");
            return;
        }
        // Ignored until both the data and the restored distribution info exist. The order must
        // also be set, since its view id is read below.
        if (data == null || distributionInfo == null) {
            return;
        }
        long activityId = distributionInfo.activityId;
        String couponViewStrId = "";
        int couponType = data.couponSource;
        String type = data.type;
        if (ACTIVITY_TYPE.equals(type)) {
            activityId = data.id;
        } else if (COUPONS_TYPE.equals(type)) {
            couponViewStrId = data.couponViewId;
        }

        // In the request, poiId carries the chosen activity id and distributionCode the coupon id.
        // couponSource from the event is passed for every type.
        ZbDistributionUseCase.ZbDistributionParams zbDistributionParams = new ZbDistributionUseCase.ZbDistributionParams();
        zbDistributionParams.orderId = order.view_id;
        zbDistributionParams.poiId = activityId;
        zbDistributionParams.distributionCode = couponViewStrId;
        zbDistributionParams.distributionType = couponType;
        PresenterManager.getInstance().attach(new ZbDistributionUseCase(ObjectIdentity.identityOf(view.getContext4())), zbDistributionParams,
                new LifecycleCallback<ZbDistributionUseCase.ZbDistributionResult>(view.onConfirm2()) {

                    @Override
                    public void handleResult(@NonNull ZbDistributionUseCase.ZbDistributionResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ced4dc2ebf622b44e99c73b11122cf06", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ced4dc2ebf622b44e99c73b11122cf06");
                            return;
                        }
                        // A result without info changes nothing.
                        if (result.info == null) {
                            return;
                        }
                        // Activity and coupon fields are copied into the shared distributionInfo,
                        // so a later delivery request in onResume sends the recalculated ids and
                        // amounts.
                        distributionInfo.activityId = result.info.activityId;
                        distributionInfo.activityName = result.info.activityName;
                        distributionInfo.activityAmount = result.info.activityAmount;
                        view.showSendStatus(distributionInfo, alreadySent);
                        distributionInfo.couponViewId = result.info.couponViewId;
                        distributionInfo.couponAmount = result.info.couponAmount;
                        distributionInfo.couponCount = result.info.couponCount;
                        distributionInfo.totalCouponAmount = result.info.totalCouponAmount;
                        distributionInfo.totalAmount = result.info.totalAmount;
                        distributionInfo.payAmount = result.info.payAmount;
                        distributionInfo.couponViewStrId = result.info.couponViewStrId;
                        distributionInfo.couponSource = result.info.couponSource;
                        view.showDistribution(distributionInfo, alreadySent);
                        // Fee figures are recomputed last so they reflect the copied values.
                        updateFeeView();
                    }

                    @Override
                    public void handleComplete() {
                    }
                });
    }

    /**
     * Maps the selection to an amount. Index -1 gives 0; otherwise it returns the option at that
     * index, so index 1 of the options 3 and 5 gives 5.
     */
    private double getCurrentTipFee() {

        if (selectedTipIndex < 0) {
            return 0;
        }

        return tipFeeOptions.get(selectedTipIndex);
    }

    @Override
    public void onCancel() {

        // Unregisters the receiver registered in the constructor. Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered, so a
        // second call fails.
        view.getContext4().unregisterReceiver(this.receiver);
    }
}

package com.sankuai.wme.order.today.logistic.fee;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderLogisticsApi;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.TagUtil;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the logistics fee screen. Made by the activity (View2) it loads the order's fee
 * info and picks the fee fragment: the plain tip list, the zb fragment (zbType not 0) or, for an
 * order sent to a third-party carrier, the third-party fragment. Made by the zb fragment
 * (LogisticsFeeView) it shows the zb fees, keeps the chosen tip and sends the delivery or the new
 * tip; a chosen activity or coupon arrives through UpdateDeliveryDataReceiver.
 */
public class LogisticsFeePresenter implements LogisticsFeeContract.Presenter, LogisticsFeeContract.FeeModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "LogisticsFeePresenter";

    public static final String EXTRA_ORDER = "EXTRA_ORDER";
    public static final String EXTRA_ZB_DISTRIBUTION_INFO = "EXTRA_ZBDISTRIBUTIONINFO";
    public static final String EXTRA_ALREADY_SEND = "EXTRA_ALREADY_SEND";
    public static final String EXTRA_CURRENT_TIP_FEE = "EXTRA_CURRENT_TIP_FEE";

    private LogisticsFeeContract.View2 activityView;
    public LogisticsFeeContract.LogisticsFeeView view;
    public Order order;
    public ZbDistributionInfo zbDistributionInfo;
    /** Set once the order has a delivery: only the tip can still change. */
    public boolean alreadySend;
    /** Tip already on the order; 0 before sending. */
    public double currentTipFee;
    /** Third-party carrier of the order (LogisticsFeeThirdFragment.THIRD_ID_KEY); 0 for none. */
    public int thirdId;
    public final List<Double> tipFees = new ArrayList<>();
    /** Index into tipFees, or -1 for no tip. */
    public int selectedIndex = -1;
    private UpdateDeliveryDataReceiver receiver;

    public LogisticsFeePresenter(LogisticsFeeContract.View2 view) {
        this.activityView = view;
    }

    public LogisticsFeePresenter(LogisticsFeeContract.LogisticsFeeView view) {
        this.view = view;
        Context context = view.getFeeContext();
        if (context != null) {
            this.receiver = new UpdateDeliveryDataReceiver(this);
            IntentFilter filter = new IntentFilter(UpdateDeliveryDataReceiver.jsActionName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this.receiver, filter);
            }
        }
    }

    @Override
    public void start() {
    }

    // ---- activity ----

    public void handleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        order = extras == null ? null : (Order) extras.getSerializable("order");
        if (order == null) {
            activityView.showToastAndFinish(activityView.getActivity().getString(R.string.load_data_fail));
            return;
        }
        thirdId = extras.getInt(LogisticsFeeThirdFragment.THIRD_ID_KEY, 0);
        // Status -1 (no logistics) and 100 send a delivery; any other status changes the tip.
        int status = order.orderLogistics == null || order.orderLogistics.status == null ? -1 : order.orderLogistics.status;
        alreadySend = status != -1 && status != 100;
        if (alreadySend) {
            activityView.updateTitle(R.string.modify_tip_fee_title);
            currentTipFee = Math.max(order.orderLogistics.tipFee, 0);
        } else {
            activityView.updateTitle(R.string.send_logistic);
        }
        queryFee();
    }

    public long getOrderId() {
        return order == null ? 0 : order.view_id;
    }

    /** Loads the fee info and shows the fragment for it; without delivery the plain list shows. */
    public void queryFee() {
        if (order == null) {
            return;
        }
        final BaseTitleBackActivity activity = activityView.getActivity();
        if (thirdId > 0) {
            activity.showProgress(R.string.loading);
            WMNetwork.sendRequest(WMNetwork.getService(ThirdDistributionService.class).requestThirdTipFee(order.view_id),
                    new ResponseCallback<BaseResponse<ThirdDistributionInfo>>() {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<ThirdDistributionInfo> response) {
                            activity.hideProgress();
                            showThirdFragment(response.data);
                        }

                        @Override
                        public void onError(@NonNull ResponseError<BaseResponse<ThirdDistributionInfo>> error) {
                            activity.hideProgress();
                            super.onError(error);
                        }
                    }, RequestTagUtils.getTag(activity));
            return;
        }
        if (!PoiLicenseHelper.isDeliveryEnabled()) {
            showFeeFragment(null);
            return;
        }
        activity.showProgress(R.string.loading);
        ZbDistributionService service = WMNetwork.getService(ZbDistributionService.class);
        WMNetwork.sendRequest(alreadySend ? service.requestInfo(order.view_id) : service.requestPreview(order.view_id),
                new ResponseCallback<BaseResponse<ZbDistributionInfo>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<ZbDistributionInfo> response) {
                        activity.hideProgress();
                        ZbDistributionInfo info = response.data;
                        if (info == null || info.zbType == 0) {
                            showFeeFragment(info == null ? null : info.tipfees);
                        } else {
                            showZbFragment(info);
                        }
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse<ZbDistributionInfo>> error) {
                        activity.hideProgress();
                        super.onError(error);
                        showFeeFragment(null);
                    }
                }, RequestTagUtils.getTag(activity));
    }

    private void showFeeFragment(List<Double> list) {
        LogisticsFeeFragment fragment = new LogisticsFeeFragment();
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        if (list != null && !list.isEmpty()) {
            double[] dataList = new double[list.size()];
            for (int i = 0; i < dataList.length; i++) {
                dataList[i] = list.get(i);
            }
            args.putDoubleArray(LogisticsFeeFragment.DATA_LIST_KEY, dataList);
        }
        fragment.setArguments(args);
        activityView.showFragment(fragment);
    }

    private void showZbFragment(ZbDistributionInfo info) {
        LogisticsFeeZbFragment fragment = new LogisticsFeeZbFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ORDER, order);
        args.putSerializable(EXTRA_ZB_DISTRIBUTION_INFO, info);
        args.putBoolean(EXTRA_ALREADY_SEND, alreadySend);
        args.putDouble(EXTRA_CURRENT_TIP_FEE, currentTipFee);
        fragment.setArguments(args);
        activityView.showFragment(fragment);
    }

    private void showThirdFragment(ThirdDistributionInfo info) {
        LogisticsFeeThirdFragment fragment = new LogisticsFeeThirdFragment();
        Bundle args = new Bundle();
        args.putSerializable(LogisticsFeeThirdFragment.ORDER_KEY, order);
        args.putSerializable(LogisticsFeeThirdFragment.DISTRIBUTION_INFO_KEY, info);
        args.putBoolean(LogisticsFeeThirdFragment.ALREADY_SEND_KEY, alreadySend);
        args.putInt(LogisticsFeeThirdFragment.THIRD_ID_KEY, thirdId);
        fragment.setArguments(args);
        activityView.showFragment(fragment);
    }

    // ---- zb fragment ----

    public void initData(Bundle args) {
        if (args == null) {
            return;
        }
        order = (Order) args.getSerializable(EXTRA_ORDER);
        zbDistributionInfo = (ZbDistributionInfo) args.getSerializable(EXTRA_ZB_DISTRIBUTION_INFO);
        alreadySend = args.getBoolean(EXTRA_ALREADY_SEND, false);
        currentTipFee = args.getDouble(EXTRA_CURRENT_TIP_FEE, 0);
    }

    public void loadFeeData() {
        if (zbDistributionInfo != null) {
            applyDistributionInfo(zbDistributionInfo);
        }
    }

    /**
     * Shows new fee info. Only tips above the current one are offered; once sent, the current tip
     * stays chosen.
     */
    public void applyDistributionInfo(@NonNull ZbDistributionInfo info) {
        zbDistributionInfo = info;
        tipFees.clear();
        selectedIndex = -1;
        if (alreadySend && currentTipFee > 0) {
            tipFees.add(currentTipFee);
            selectedIndex = 0;
        }
        if (info.tipfees != null) {
            for (Double tip : info.tipfees) {
                if (tip != null && tip > currentTipFee) {
                    tipFees.add(tip);
                }
            }
        }
        view.attachModel(this);
        view.showFeeList(tipFees, selectedIndex, currentTipFee);
        view.showTotalFees(info, alreadySend, currentTipFee);
        view.showCouponFee(info, alreadySend);
        view.showActivityFee(info, alreadySend);
        view.showPayAmount(info, getSelectedTipFee(), 0);
    }

    /** Before sending, tapping the chosen tip again clears it. */
    public void selectFee(int position) {
        if (!alreadySend && selectedIndex == position) {
            selectedIndex = -1;
        } else {
            selectedIndex = position;
        }
        view.showFeeList(tipFees, selectedIndex, currentTipFee);
        if (zbDistributionInfo != null) {
            view.showPayAmount(zbDistributionInfo, getSelectedTipFee(), 0);
        }
    }

    public double getSelectedTipFee() {
        return selectedIndex >= 0 && selectedIndex < tipFees.size() ? tipFees.get(selectedIndex) : 0;
    }

    public void onShowAdditionalHelp() {
        if (zbDistributionInfo != null && !TextUtils.isEmpty(zbDistributionInfo.extraFeeReason)) {
            ToastUtils2.showToast(view.getFeeContext(), zbDistributionInfo.extraFeeReason);
        }
    }

    /**
     * The coupon picker is a web page that answers through UpdateDeliveryDataReceiver; these
     * sources name no address for it, so nothing opens.
     */
    public void onCompensateClick() {
        LogUtils.log(TAG, "coupon picker has no page address");
    }

    /** The activity picker, like the coupon picker, has no page address in these sources. */
    public void onActivityClick() {
        LogUtils.log(TAG, "activity picker has no page address");
    }

    public void onCommitClick() {
        if (order == null || zbDistributionInfo == null) {
            return;
        }
        if (alreadySend) {
            updateTipFee(getSelectedTipFee());
        } else {
            sendZbLogistics();
        }
    }

    private void sendZbLogistics() {
        if (!AccountHelper.isLogisticsEnabled()) {
            return;
        }
        final Context context = view.getFeeContext();
        view.showLoading(context.getString(R.string.loading));
        SendLogisticsBuilder.sendZbLogistics(TagUtil.toTag(view.getHost()), order, AccountHelper.getDelivery(),
                zbDistributionInfo, getSelectedTipFee(), new ResponseCallback<StringResponse>() {
                    @Override
                    public void onSuccess(@NonNull StringResponse response) {
                        view.hideLoading();
                        try {
                            Order.updateOrderStatus(response.data == null ? null : new JSONObject(response.data), order, context);
                        } catch (Exception e) {
                            LogUtils.log(TAG, e.toString());
                        }
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ResponseError<StringResponse> error) {
                        view.hideLoading();
                        int code = error.response == null ? 0 : error.response.code;
                        if (code == 2) {
                            // The fee changed meanwhile: the screen closes so it is opened again
                            // with the new fee.
                            ToastUtils2.showToast(context, context.getString(R.string.logistics_fee_fail_text));
                            finish();
                        } else if (code == 5001 && view.getBaseActivity() != null) {
                            final Activity activity = view.getBaseActivity();
                            DialogHelper.showDialog(activity, "", error.response.msg, "知道了", null, "去看看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RouterHelper.openSignAgreement(activity);
                                }
                            });
                        } else {
                            super.onError(error);
                        }
                    }
                });
    }

    private void updateTipFee(double tipFee) {
        final Context context = view.getFeeContext();
        view.showLoading(context.getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("orderViewId", String.valueOf(order.view_id));
        params.put("tipFee", NumberFormatUtils.formatDecimal(tipFee));
        WMNetwork.sendRequest(WMNetwork.createService(OrderLogisticsApi.UpdateTipFeeService.class).request(params),
                new ResponseCallback<BaseResponse<JSONObject>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                        view.hideLoading();
                        if (response.data == null) {
                            return;
                        }
                        String json = response.data.toString();
                        OrderLogistics logistics = Order.parseLogistics(json);
                        order.logistics = json;
                        if (logistics != null) {
                            order.setOrderLogistics(logistics);
                        }
                        OrderDataManager.getInstance().updateOrder(order);
                        ToastUtils2.showToastById(context, R.string.add_tip_fee_success);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                        view.hideLoading();
                        super.onError(error);
                    }
                }, TagUtil.toTag(view.getHost()));
    }

    private void finish() {
        Activity activity = view.getBaseActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void unregisterLocationReceiver() {
        Context context = view == null ? null : view.getFeeContext();
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}

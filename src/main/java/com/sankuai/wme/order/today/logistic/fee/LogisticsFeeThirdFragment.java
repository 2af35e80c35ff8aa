/*
 * Shows the price of sending an order through a third-party courier: a fee breakdown list, an
 * optional estimated time and, once the order has been sent, a grid of tip amounts. onCreate reads
 * all state from the fragment arguments, and onCreateView binds the views and calls refreshViews,
 * which draws the totals, the tip grid and the detail list from that state. The commit button
 * branches. Before sending, it requests a price preview, compares it with the shown fee, and then
 * either submits the logistics request or redraws with the new price. After sending, it posts the
 * selected tip. Network results arrive in callbacks that hide progress, show toasts and may finish
 * the host activity.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderLogisticsApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderStore;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>第三方物流发单Fragment</p>
 */
public class LogisticsFeeThirdFragment extends BaseFragment {
    /**
     * Argument keys read by restoreArguments. Callers must put the order and the distribution info
     * as Serializable values, because they are read back with getSerializable and cast.
     */
    public static final String ORDER_KEY = "EXTRA_ORDER";
    public static final String DISTRIBUTION_INFO_KEY = "EXTRA_ZBDISTRIBUTIONINFO";
    public static final String ALREADY_SEND_KEY = "EXTRA_ALREADY_SEND";
    public static final String THIRD_ID_KEY = "EXTRA_THIRD_ID";

    @BindView(R.id.total_real_fee)
    public TextView mTotalRealFee;
    @BindView(R.id.fee_detail_list_view)
    public SimpleListView mFeeDetailListView;
    @BindView(R.id.commit_fee)
    public Button mCommitFee;
    @BindView(R.id.tip_fee_layout)
    public LinearLayout mTipFeeLayout;
    @BindView(R.id.tip_fee)
    public TextView mTipFeeView;

    @BindView(R.id.estimated_time_ll)
    public LinearLayout mEstimatedTimeLy;
    @BindView(R.id.estimated_time)
    public TextView mEstimatedTimeText;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecycleView;

    private static final String TAG = "LogisticsFeeThirdFragment";
    private Context context;
    private TipFeeAdapter tipFeeAdapter = new TipFeeAdapter();


    private boolean alreadySend = false;
    private int thirdId;
    private Order order;
    private ThirdDistributionInfo distributionInfo;
    /**
     * Shipping fee shown on screen. It is compared with the fee from a fresh preview before
     * submitting, so it must stay in step with what the user saw.
     */
    private double shippingFee;
    /**
     * Tip already on the delivery. Options at or below it are dropped from the tip grid, and it is
     * the base of the tip total.
     */
    private double tipAmount;
    /**
     * Tip options actually shown in the grid. The same list instance is passed to the adapter, so
     * clearing it here also empties the adapter's data.
     */
    private List<Double> tipFees = new ArrayList<>();
    /**
     * Index into tipFees. A value of -1 means nothing is selected, and getSelectedTipFee then
     * returns 0.
     */
    private int selectedTipIndex;
    private List<ThirdDistributionInfo.ShippingFeeDetail> feeDetails = new ArrayList<>();
    private String estimatedTime;

    public LogisticsFeeThirdFragment() {
        shippingFee = 0.0;
        tipAmount = 0.0;
        selectedTipIndex = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Arguments must be read before onCreateView, because refreshViews draws straight from the
        // fields they set.
        restoreArguments(getArguments());
    }

    private void restoreArguments(Bundle arguments) {
        // Without arguments the constructor defaults stay: not sent, thirdId 0, a null order (so
        // commit does nothing) and zero fees.
        if (arguments == null) {
            return;
        }
        order = (Order) arguments.getSerializable(ORDER_KEY);
        alreadySend = arguments.getBoolean(ALREADY_SEND_KEY, false);
        thirdId = arguments.getInt(THIRD_ID_KEY, 0);
        applyDistributionInfo((ThirdDistributionInfo) arguments.getSerializable(DISTRIBUTION_INFO_KEY));
    }

    private void applyDistributionInfo(ThirdDistributionInfo distributionInfo) {
        // A null info leaves every fee field unchanged. A non-null info replaces the fee details
        // even when its list is null, which FeeDetailAdapter shows as zero rows.
        if (distributionInfo != null) {
            this.distributionInfo = distributionInfo;
            this.shippingFee = distributionInfo.shippingFee;
            this.feeDetails = distributionInfo.shippingFeeDetail;
            this.estimatedTime = distributionInfo.estimatedDeliveryTime;
            this.tipAmount = distributionInfo.tipAmount;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_logistics_fee_third, container, false);
        ButterKnife.bind(this, view);
        refreshViews();
        return view;
    }


    private void refreshViews() {

        // The total starts as shipping plus the existing tip. For example, a fee of 10 and a tip
        // of 2 shows 12 until a larger tip is selected.
        mTotalRealFee.setText(formatPrice(shippingFee + tipAmount));
        mEstimatedTimeLy.setVisibility(StringUtils2.isEmpty(estimatedTime) ? View.GONE : View.VISIBLE);
        mEstimatedTimeText.setText(estimatedTime);
        // Tip views are hidden first, so they appear only when the order was already sent and the
        // info carries a non-empty tip list.
        mRecycleView.setVisibility(View.GONE);
        mTipFeeLayout.setVisibility(View.GONE);
        if (alreadySend) {
            mCommitFee.setText(R.string.fee_commit);
            if (distributionInfo != null && distributionInfo.tipfees != null && distributionInfo.tipfees.size() > 0) {
                mRecycleView.setVisibility(View.VISIBLE);
                setupTipFeeRecycler();
                buildTipFeeOptions(distributionInfo.tipfees, tipAmount);
                mTipFeeLayout.setVisibility(View.VISIBLE);
                // Must run after buildTipFeeOptions, because it reads the selectedTipIndex and
                // tipFees set there.
                updateTipDisplay();
            }
        }
        setupFeeDetailList();
    }

    private void setupTipFeeRecycler() {
        // Tip options are laid out four per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setAdapter(tipFeeAdapter);
    }

    private void updateTipFees(List<Double> tipfees, int selectedTipIndex) {
        tipFeeAdapter.setTipFees(tipfees, selectedTipIndex);
    }

    private void setupFeeDetailList() {
        final FeeDetailAdapter adapter = new FeeDetailAdapter(context, feeDetails);
        mFeeDetailListView.setAdapter(adapter);
    }


    private void buildTipFeeOptions(List<Double> tipfees, double tipAmount) {
        // With no options from the server, the previous tipFees and selection are kept.
        if (tipfees == null || tipfees.isEmpty()) {
            return;
        }
        if (tipFees == null) {
            return;
        }
        tipFees.clear();
        boolean isExit = false;
        int lessIndex = 0;
        // Only fees strictly above the current tip are kept, so after the continue each kept fee
        // is larger than tipAmount and lessIndex stays 0. For example, options [1, 2, 3] with a
        // tip of 2 leave [3].
        for (int i = 0; i < tipfees.size(); i++) {
            double fee = tipfees.get(i);

            if (fee <= tipAmount) {
                continue;
            }
            tipFees.add(fee);
            if (fee < tipAmount) {
                lessIndex += 1;
            }
            if (fee == tipAmount) {
                isExit = true;
                selectedTipIndex = i;
                lessIndex = i;
            }
        }

        // A non-zero tip not already in the list is inserted at lessIndex and selected. Continuing
        // the example, [3] becomes [2, 3] with index 0 selected. With a zero tip nothing is
        // inserted, and the earlier selection index is kept.
        if (!MoneyUtils.isZero(tipAmount) && !isExit) {
            selectedTipIndex = lessIndex;
            tipFees.add(lessIndex, tipAmount);
        }
        updateTipFees(tipFees, selectedTipIndex);
    }

    /**
     * 选择小费
     */
    public final void selectTip(int position) {
        // The position comes from the grid cell that was clicked, so it indexes the same tipFees
        // list the adapter shows.
        this.selectedTipIndex = position;
        updateTipFees(tipFees, selectedTipIndex);
        updateTipDisplay();
    }

    private double getSelectedTipFee() {
        // Guards against no selection and against a stale index after the list shrinks, either of
        // which sends a tip of 0.
        if (selectedTipIndex < 0 || tipFees == null || selectedTipIndex >= tipFees.size()) {
            return 0;
        }
        return tipFees.get(selectedTipIndex);
    }


    @OnClick(R.id.commit_fee)
    public void onClickCommitFee(View view) {
        // A null order means the arguments were missing, and both branches below need its view_id.
        if (order == null) {
            return;
        }
        //加小费
        if (alreadySend) {
            // Passing false asks the server to request the tip addition. Its success only shows
            // the activity's async progress, while confirmation goes through submitTipFee(true).
            submitTipFee(false);
        } else {
            //发配送
            requestPreview2(order.view_id, thirdId);
        }
    }


    private void requestPreview2(long viewId, int thirdId) {
        showProgress("请稍后");
        // The callback keeps a reference to this fragment and calls submitWithFeeCheck with the
        // returned info, so submission happens only after a fresh price check.
        PreviewCallback callback = new PreviewCallback(this, NetworkErrorAlertType.DEFAULT);
        WMNetwork.send(WMNetwork.createService(ThirdDistributionService.class).requestPreview(viewId, thirdId),
                callback,
                RequestTagUtils.getTag(context));

    }

    private void submitLogistics() {

        if (order != null && order.orderLogistics != null) {
            // Records the submit tap in the seed log before the request, with the order's view id
            // and its current logistics status as the value.
            final String logistics_status_log_id = "30000094";
            OrderLogistics orderLogistics = order.orderLogistics;
            String value = order.view_id + "_" + orderLogistics.status;
            String categoryId = "submit";
            String eventName = "click_manu_logistics";
            SeedManager.getInstance().getSeedStore().saveLog(logistics_status_log_id, eventName, categoryId, value);// 埋点，第三方配送提交按钮
            showProgress("请稍后");
            SubmitLogisticsCallback callback = new SubmitLogisticsCallback(this);
            // Sends the fee shown on screen, which submitWithFeeCheck has just confirmed matches
            // the preview.
            SendLogisticsBuilder.sendThirdPartyLogistics(RequestTagUtils.getTag(context),
                    order, thirdId, shippingFee, callback);
        }
    }

    private void submitWithFeeCheck(ThirdDistributionInfo distributionInfo) {

        if (distributionInfo == null) {
            return;
        }
        // MoneyUtils.isZero decides whether the difference counts as no change. On a change the
        // user must tap commit again, and a new preview then runs against the updated fee.
        if (MoneyUtils.isZero(distributionInfo.shippingFee - this.shippingFee)) {
            submitLogistics();
        } else {
            ToastUtils2.show("配送价格有变化，请重新确认");
            // Without fee details only the new fee is applied, and the old details stay on screen.
            if (distributionInfo.shippingFeeDetail != null) {
                applyDistributionInfo(distributionInfo);
            } else {
                this.shippingFee = distributionInfo.shippingFee;
            }
            refreshViews();
        }
    }

    public final void submitTipFee(boolean tipPreAdd) {
        // The tip is captured now, so a selection changed while the request is in flight does not
        // affect it.
        final double tipFee = getSelectedTipFee();
        showProgress(TextFormatUtils.getString(R.string.loading));
        ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                hideProgress();
                // Only the confirm step (tipPreAdd true) with a body stores the returned logistics
                // JSON on the order, publishes it through OrderDataManager, and closes the screen.
                if (response.data != null && tipPreAdd) {
                    String logisticsJson = response.data.toString();
                    OrderLogistics orderLogistics = Order.parseLogistics(logisticsJson);
                    order.logistics = logisticsJson;
                    if (orderLogistics != null) {
                        order.setOrderLogistics(orderLogistics);
                    }
                    OrderDataManager.getInstance().updateOrder(order);
                    ToastUtils2.show(getHostContext(), R.string.add_tip_fee_success);

                    final Activity activity = LogisticsFeeThirdFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    BaseTitleBackActivity activity = getTitleBackActivity();
                    // For the request step, the host activity is told to show its async progress,
                    // and this fragment stays open.
                    if (activity instanceof LogisticsFeeActivity) {
                        ((LogisticsFeeActivity) activity).showAsyncProgress(true);
                    }
                }
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                super.onError(error);
                hideProgress();
                LogUtils.log(TAG, error.throwable);
                if (error.response != null) {
                    ToastUtils2.show(error.response.msg);
                } else {
                    ToastUtils2.show(R.string.load_data_fail);
                }
            }
        };

        // Both calls send the same order view id, thirdId and tip, and differ only in which
        // endpoint is used.
        if (tipPreAdd) {
            OrderLogisticsApi.confirmAddTipFee(RequestTagUtils.getTag(context), callback, order.view_id, thirdId, tipFee);
        } else {
            OrderLogisticsApi.requestAddTipFee(RequestTagUtils.getTag(context), callback, order.view_id, thirdId, tipFee);
        }
    }

    public final BaseTitleBackActivity getTitleBackActivity() {
        final Activity activity = getActivity();
        // Returns null when the fragment is detached or hosted by another activity type, so
        // callers must check for null.
        if (activity instanceof BaseTitleBackActivity) {
            return (BaseTitleBackActivity) activity;
        }
        return null;
    }

    private void updateTipDisplay() {
        if (selectedTipIndex < 0 || tipFees == null || selectedTipIndex >= tipFees.size()) {
            return;
        }
        // The tip row shows the full selected tip. A selection at or below the current tip adds
        // nothing. For example, a tip of 2 with 3 selected gives a base of 2 plus 1.
        double baseTip = tipAmount;
        double plusTip = 0;
        if (tipFees.get(selectedTipIndex) > tipAmount) {
            plusTip = tipFees.get(selectedTipIndex) - baseTip;
        }
        updateTotals(baseTip, plusTip);
    }

    private void updateTotals(double profitAmount, double novelAmount) {
        if (alreadySend) {
            mTipFeeLayout.setVisibility(View.VISIBLE);
            // The tip row appears only after sending. The total always adds both tip parts to the
            // shipping fee.
            mTipFeeView.setText("￥" + formatPrice(profitAmount + novelAmount));
        } else {
            mTipFeeLayout.setVisibility(View.GONE);
        }

        mTotalRealFee.setText(formatPrice(shippingFee + profitAmount + novelAmount));
    }

    private String formatPrice(double price) {
        return MoneyUtils.format(price);
    }


    /**
     * 配送费明细
     */
    public final class FeeDetailAdapter extends BaseAdapter {

        public List<ThirdDistributionInfo.ShippingFeeDetail> details;
        public Context context;

        public FeeDetailAdapter(Context context, List<ThirdDistributionInfo.ShippingFeeDetail> details) {
            this.details = details;
            this.context = context;
        }

        @Override
        public int getCount() {
            return details != null ? details.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // get fails for a position past the end of a non-null list. ListView asks only for
            // positions below getCount.
            return details != null ? details.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView != null) {
                // A recycled row reuses the holder stored in its tag, so findViewById-style
                // binding runs only once per inflated row.
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.fragment_logistics_fee_third_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            // The size check keeps a shrunken details list from failing on a stale position.
            if (details != null && position < details.size()) {
                holder.feeContent.setText(details.get(position).shippingFeeDesc);
                String price = "￥" + formatFee(details.get(position).amount);
                holder.logisticsFee.setText(price);
            }

            return convertView;
        }
    }

    private String formatFee(double shippingFee) {
        return formatPrice(shippingFee);
    }

    /**
     * Static, so FeeDetailAdapter can build it from a row view alone. Its fields are filled by the
     * generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.fee_content)
        public TextView feeContent;
        @BindView(R.id.logistics_fee)
        public TextView logisticsFee;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    final class TipFeeAdapter extends RecyclerView.Adapter {
        private List<Double> tipFees;
        private int selectedIndex;

        @Override
        public FeeItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getHostContext()).inflate(R.layout.logistic_fee_item_layout, parent, false);
            return new FeeItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeeItemHolder feeItemHolder = (FeeItemHolder) holder;
            double tipFee = getTipFee(position);
            // A new listener is created on every bind, so the position it reports always matches
            // the current binding.
            feeItemHolder.itemLayout.setOnClickListener(new TipFeeClickListener(LogisticsFeeThirdFragment.this, position));
            // The third argument marks the option equal to the tip already paid, which
            // buildTipFeeOptions inserts when it is not among the server options.
            feeItemHolder.bind(formatFee(tipFee), selectedIndex == position, getTipAmount() == tipFee);
        }


        @Override
        public int getItemCount() {
            return tipFees != null ? tipFees.size() : 0;
        }

        public void setTipFees(List<Double> tipFees, int selectedIndex) {
            this.tipFees = tipFees;
            // Both values are set together with one full refresh, so every visible cell repaints
            // its selected state.
            this.selectedIndex = selectedIndex;

            notifyDataSetChanged();
        }

        private double getTipFee(int position) {
            if (tipFees == null) {
                return 0;
            }
            return tipFees.get(position);
        }

    }

    final static class TipFeeClickListener implements View.OnClickListener {
        private final LogisticsFeeThirdFragment fragment;
        private final int position;

        TipFeeClickListener(LogisticsFeeThirdFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            fragment.selectTip(position);
        }
    }

    private double getTipAmount() {
        return tipAmount;
    }

    private Context getHostContext() {
        return context;
    }

    private Order getOrder() {
        return order;
    }

    /**
     * Static bridge that lets the static PreviewCallback reach the private instance method.
     */
    private static void submitWithFeeCheck(LogisticsFeeThirdFragment fragment, ThirdDistributionInfo zbDistributionInfo) {
        fragment.submitWithFeeCheck(zbDistributionInfo);
    }

    /**
     * 发送配送请求回调
     */
    public final class SubmitLogisticsCallback extends ResponseCallback<StringResponse> {
        private final LogisticsFeeThirdFragment fragment;

        SubmitLogisticsCallback(LogisticsFeeThirdFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(@NonNull StringResponse response) {
            hideProgress();
            // Any non-null body finishes the screen once the order status is updated. A body that
            // is not valid JSON is routed to onError instead.
            if (response != null && response.data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.data);
                    Order.updateOrderStatus(jsonObject, fragment.getOrder(), getHostContext());
                    final Activity activity = LogisticsFeeThirdFragment.this.getTitleBackActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    final ResponseError<StringResponse> error = new ResponseError<>(e);
                    onError(error);
                }
            }
        }

        @Override
        public void onError(@NonNull ResponseError<StringResponse> error) {
            super.onError(error);
            hideProgress();
            if (fragment.getOrder() != null) {
                // On failure the order is refetched by view id, so its stored state reflects what
                // the server actually holds.
                OrderStore.builder().viewId(fragment.getOrder().view_id).build().execute();
            }

            LogUtils.log(TAG, error.throwable);
            if (error.response != null) {
                final String msg = error.response.msg;
                // The server code is shown before the message.
                ToastUtils2.show(error.response.code + " " + msg);
            } else {
                ToastUtils2.show(R.string.load_data_fail);
            }
        }
    }

    private static final class PreviewCallback extends ResponseCallback<BaseResponse<ThirdDistributionInfo>> {
        private final LogisticsFeeThirdFragment fragment;

        public PreviewCallback(LogisticsFeeThirdFragment logisticsFeeThirdFragment, NetworkErrorAlertType defaultToast) {
            super(defaultToast);
            this.fragment = logisticsFeeThirdFragment;
        }


        @Override
        public void onSuccess(@NonNull BaseResponse<ThirdDistributionInfo> response) {
            fragment.hideProgress();
            if (response != null) {
                final ThirdDistributionInfo zbDistributionInfo = response.data;
                submitWithFeeCheck(fragment, zbDistributionInfo);
            }
        }

        @Override
        public boolean isValidResponse(@NonNull BaseResponse<ThirdDistributionInfo> response) {
            // A response without data is treated as invalid, so onSuccess always gets a non-null
            // info here.
            return response != null && response.data != null && super.isValidResponse(response);
        }

        @Override
        public void onError(@NonNull ResponseError<BaseResponse<ThirdDistributionInfo>> error) {
            super.onError(error);
            fragment.hideProgress();
            // Without a server response, only the base class's default handling runs after
            // progress is hidden.
            if (error.response != null) {
                if (TextUtils.isEmpty(error.response.msg)) {
                    ToastUtils2.show(R.string.load_data_fail);
                } else {
                    ToastUtils2.show(error.response.msg);
                }
                LogUtils.logError(error.throwable);
            }
        }
    }

}

/*
 * Lets the user pick a delivery tip for an order, then either changes the tip on the order's
 * existing logistics or dispatches delivery with that tip. onCreateView reads the Order from the
 * arguments and sets hasLogistics from its logistics status. It then calls fetchLogisticsFee,
 * which only acts without logistics, and fetchLogisticsInfo, whose result triggers updateView to
 * fill the tip grid from the arguments or from fetchTipFees. The shared fields tipFees,
 * selectedIndex, tipFee and shippingFee drive both the FeeAdapter grid and the fee summary built
 * by updateFeeContent. The commit button routes by hasLogistics to updateTipFee or
 * selectDeliveryCrowding, and both finish the host activity on success.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.retail.card.logistics.bean.RetailLogisticsFee;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsFeeUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsStatusUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.TipFeeUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.UpdateTipFeeUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.ZBDeliveryUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.JsonResponse;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RetailLogisticsFeeFragment extends BaseFragment{
    /**
     * Argument key for an optional double array of preset tip amounts; when it is present and
     * non-empty, updateView uses it and skips fetchTipFees.
     */
    public static final String DATA_LIST_KEY = "data_list";
    /**
     * Tip amounts shown in the grid, indexed by selectedIndex and by adapter position;
     * updateTipList may insert the current tip and drop the entries before the selected one.
     */
    private ArrayList<Double> tipFees = new ArrayList<>();

    @BindView(R2.id.feeTitle)
    TextView feeTitle;
    /**
     * Bound to the tipSelector id; setEmptyState hides and shows it together with the list.
     */
    @BindView(R2.id.tipSelector)
    View divider;
    @BindView(R2.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R2.id.commitFee)
    Button commitFee;
    @BindView(R2.id.shipping_fee_content)
    TextView feeContent;
    @BindView(R2.id.empty_img)
    View emptyImg;
    @BindView(R2.id.empty_text)
    View emptyTxt;
    private FeeAdapter tipAdapter = new FeeAdapter();
    /**
     * Position in tipFees of the chosen tip, or -1 for none; getSelectedTip yields 0 whenever it
     * is out of range.
     */
    private int selectedIndex = -1;
    /**
     * Quote from fetchLogisticsFee, null until that request returns a fee; selectDeliveryCrowding
     * sends "-1" while it is null, and a code 2 reply overwrites its shippingFee.
     */
    private RetailLogisticsFee logisticsFee;
    /**
     * Tip already on the order's logistics; updateFeeContent subtracts it from shippingFee to get
     * the base fee.
     */
    private double tipFee = 0;
    private Order order;
    private String shippingTips;
    /**
     * Total shown to the user: from updateView it is base plus existing tip, from
     * fetchLogisticsFee it is the quoted fee as returned.
     */
    private double shippingFee;
    private DecimalFormat feeFormat;
    /**
     * True only when orderLogistics exists and its status is neither -1 nor 100; it picks the
     * commit action and whether tapping a selected cell can clear it.
     */
    private boolean hasLogistics = false;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for dialogs, toasts and item inflation that run later from network callbacks and
        // the adapter.
        context = container.getContext();
        View view = inflater.inflate(R.layout.retail_order_fragment_logistics_fee, container, false);
        ButterKnife.bind(this, view);
        Bundle b = getArguments();
        // Without an order the bare view is returned, with no formatter, list or requests set up.
        order = b == null ? null : (Order) b.getSerializable("order");
        if(order != null){
            if (order.orderLogistics != null &&
                    order.orderLogistics.status != -1 &&
                    order.orderLogistics.status != 100) {
                hasLogistics = true;
                tipFee = order.orderLogistics.tipFee;
            } else {
                hasLogistics = false;
            }
        }

        if(order == null){
            return view;
        }

        // Forces exactly two decimals, so 3 renders as "3.00" in a grid cell; FeeAdapter needs it
        // before any binding happens.
        feeFormat= (DecimalFormat) DecimalFormat.getInstance();
        feeFormat.setMaximumFractionDigits(2);
        feeFormat.setMinimumFractionDigits(2);

        if (!hasLogistics) {
            commitFee.setText(R.string.retail_order_send_logistic);
        }

        // Four tip cells per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tipAdapter);
        // The quote request returns at once when logistics exist; the status request is what
        // eventually calls updateView.
        fetchLogisticsFee();
        //查询订单状态，方便后续使用order对象修改状态
        fetchLogisticsInfo();
        return view;
    }

    /**
     * Only stores the values that updateFeeContent reads, so each caller follows it with
     * updateFeeContent to refresh the text.
     */
    private void setShippingInfo(String tips, double fee, double tip) {
        this.shippingTips = tips;
        this.shippingFee = fee;
        this.tipFee = tip;
    }

    /**
     * Requests logistics status by order view_id; a non-empty status string is stored raw in
     * order.logistics, replaces orderLogistics when it parses, redraws through updateView and then
     * reloads tipFee from the order.
     */
    private void fetchLogisticsInfo() {
        showProgress(getString(R.string.retail_order_loading));
        PresenterManager.getInstance().attach(new LogisticsStatusUseCase(getNetWorkTag()), new LongRequest(order.view_id), new LifecycleCallback<LogisticsStatusUseCase.LogisticsStatusResult>(this) {
            @Override
            public void handleResult(@NonNull LogisticsStatusUseCase.LogisticsStatusResult result) {
                hideProgress();
                if (result == null) {
                    showContent();
                    return;
                }
                String status = result.status;
                // An empty status leaves the order and the view untouched, and handleComplete
                // still shows the content.
                if (!TextHighlightUtils.isEmptyOrNullText(status)) {
                    order.logistics = status;
                    OrderLogistics logistics = Order.parseLogistics(result.status);
                    if (logistics != null) {
                        order.setOrderLogistics(logistics);
                    }
                    updateView();
                    if (order.orderLogistics != null) {
                        tipFee = order.orderLogistics.tipFee;
                    }
                }
            }

            @Override
            public void handleComplete() {
                hideProgress();
                showContent();
            }
        });

    }

    /**
     * With logistics the summary is rebuilt from the order, and statuses 10, 15, 20 and 40 switch
     * to the empty placeholder; without logistics the list is always shown.
     */
    private void updateView() {
        boolean showTipList;
        if(hasLogistics && order != null){
            OrderLogistics logistics = order.orderLogistics;
            // Example: shippingFee 5 and tipFee 2 store a total of 7 and a tip of 2, so
            // updateFeeContent shows a base of 5 again.
            setShippingInfo(logistics.shippingTips, logistics.shippingFee + logistics.tipFee, logistics.tipFee);
            updateFeeContent();
            // no tip list for these logistics statuses
            if(logistics.status == 10
                    || logistics.status == 15
                    || logistics.status == 20
                    || logistics.status == 40) {
                showTipList = false;
            } else {
                showTipList = true;
            }
        } else {
            showTipList = true;
        }

        setEmptyState(!showTipList);
        // The title depends only on whether a tip already exists, not on the current selection.
        if (tipFee > 0) {
            feeTitle.setText(R.string.retail_order_modify_tip_fee_title);
        } else {
            feeTitle.setText(R.string.retail_order_add_tip_fee_title);
        }
        if(showTipList){
            // Preset amounts from the arguments win; only a missing or empty array leads to a
            // server request.
            double[] data = getArguments()== null ? null : getArguments().getDoubleArray(DATA_LIST_KEY);
            if(data == null || data.length == 0){
               fetchTipFees();
            } else {
                tipFees.clear();
                for(double fee: data){
                    tipFees.add(fee);
                }
                updateTipList();
            }
        }
    }

    /**
     * Sends the selected tip, or 0 with no selection, as a tip change when logistics exist;
     * otherwise it dispatches delivery.
     */
    @OnClick(R2.id.commitFee)
    public void commitTipFee(){
        double fee = getSelectedTip();
        if (hasLogistics) {
            updateTipFee(fee);
        } else {
            selectDeliveryCrowding();
        }
    }

    /**
     * Returns quietly without an order or without delivery service. The request carries
     * orderViewId, logisticsId ("-1" when getDelivery gave null), the quoted shippingFee ("-1"
     * before any quote) and the tip to two decimals, with no selection or a negative value sent as
     * 0.
     */
    private void selectDeliveryCrowding() {
        if (order == null) {
            return;
        }
        Delivery delivery = PoiLicenseHelper.getDelivery();
        if(!PoiLicenseHelper.hasDeliveryService()){
            return;
        }
        final double fee = getSelectedTip();
        showProgress("请稍后");
        ParamsRequest request = new ParamsRequest();
        request.putParam("orderViewId",order == null ? "" : String.valueOf(order.view_id));
        request.putParam("logisticsId",delivery == null ? "-1" : String.valueOf(delivery.id));
        request.putParam("shippingFee",logisticsFee == null ? "-1" : String.valueOf(logisticsFee.shippingFee));
        request.putParam("tipFee", NumberFormatUtils.formatTwoDecimals(fee > 0 ? fee : 0));
        PresenterManager.getInstance().attach(new ZBDeliveryUseCase(getNetWorkTag()), request, new LifecycleResponseCallback<ZBDeliveryUseCase.ZBDeliveryResult, BaseResponse>(this) {
            @Override
            public void handleResult(@NonNull ZBDeliveryUseCase.ZBDeliveryResult result) {
                hideProgress();
                // On success the order status is updated from the reply data, then the screen
                // closes.
                Order.updateOrderStatus(result.data, order, context);
                Activity activity = getActivity();
                if(activity != null){
                    activity.finish();
                }
            }

            @Override
            public void onResponse(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                hideProgress();
                int code = wrapper.response == null ? 0 : wrapper.response.code;
                // For code 5001 with a message, the dialog's second button opens the
                // agreement-signing page through RouterHelper.
                if (code == 5001){
                    String msg = wrapper.response == null ? null : wrapper.response.msg;
                    FragmentActivity activity = getActivity();
                    if(activity != null && msg != null) {
                        DialogUtils.showTextDialog(activity, "", msg, "知道了", null, "去看看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RouterHelper.openSignAgreement(activity);
                            }
                        });
                    }
                } else if(code == 2){
                    // For code 2 the reply data is cast to a JSONObject holding a new shippingFee
                    // (default 0) and a message; the fee-change alert appears only when a quote
                    // was held, and any cast or parse exception is only logged.
                    try {
                        JSONObject data = (JSONObject) (wrapper.response == null ? null : wrapper.response.data);
                        if(data != null){
                            Double shippingFee = data.optDouble("shippingFee", 0);
                            String msg = data.optString("shippingFeeMsg");
                            if(logisticsFee != null){
                                logisticsFee.shippingFee = shippingFee;
                                RetailLogisticsFeeFragment.this.shippingFee = shippingFee;
                                String title = getString(R.string.retail_order_waiting_long_fee_change_title);
                                String message = getString(R.string.retail_order_waiting_long_fee_change_msg);
                                new WmAlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).create().show();
                            }
                            // A blank message keeps the earlier tips text, and the stored tip is
                            // left unchanged.
                            setShippingInfo(
                                    TextHighlightUtils.isEmptyOrNullText(msg) ? shippingTips : msg,
                                    shippingFee, tipFee
                            );
                            updateFeeContent();
                        } else {
                            ToastUtils2.showToast(context, "分发配送失败");
                        }

                    } catch (Exception e) {
                        AppLogger.logExceptionTagged("selectDeliveryCrowding", e);
                    }

                }
            }
        });
    }

    /**
     * Sends view_id and the tip to two decimals. A non-null JSON reply becomes order.logistics, is
     * parsed into orderLogistics when possible and passed to OrderUtils.acceptOrder, then a toast
     * shows and the activity finishes. A null json only hides the progress.
     */
    private void updateTipFee(double fee) {
        if (order == null) {
            return;
        }
        showProgress(getString(R.string.retail_order_loading));
        ParamsRequest request = new ParamsRequest();
        request.putParam("orderViewId",String.valueOf(order.view_id));
        request.putParam("tipFee", NumberFormatUtils.formatTwoDecimals(fee));
        PresenterManager.getInstance().attach(new UpdateTipFeeUseCase(getNetWorkTag()), request, new LifecycleCallback<JsonResponse>(this) {
            @Override
            public void handleResult(@NonNull JsonResponse response) {
                hideProgress();
                if (response.json == null) {
                    return;
                }
                String result = response.json.toString();
                OrderLogistics logistics = Order.parseLogistics(result);
                order.logistics = result;
                if (logistics != null) {
                    order.setOrderLogistics(logistics);
                }
                OrderUtils.acceptOrder(order);
                ToastUtils2.showToastById(context, R.string.retail_order_add_tip_fee_success);
                Activity activity = getActivity();
                if(activity != null){
                    activity.finish();
                }
            }

            @Override
            public void handleComplete() {
                hideProgress();
            }
        });
    }

    /**
     * Skipped entirely when logistics exist; a non-null fee is kept in logisticsFee for
     * selectDeliveryCrowding and shown alongside the current tip.
     */
    private void fetchLogisticsFee() {
        if (hasLogistics) return;
        showProgress(getString(R.string.retail_order_loading));
        ParamsRequest request = new ParamsRequest();
        request.putParam("orderViewId", String.valueOf(order.view_id));
        PresenterManager.getInstance().attach(new LogisticsFeeUseCase(getNetWorkTag()), request, new LifecycleCallback<LogisticsFeeUseCase.LogisticsFeeResult>(this) {
            @Override
            public void handleResult(@NonNull LogisticsFeeUseCase.LogisticsFeeResult result) {
                hideProgress();
                if (result.fee != null) {
                    logisticsFee = result.fee;
                    setShippingInfo(logisticsFee.shippingTips, logisticsFee.shippingFee, tipFee);
                    updateFeeContent();
                }
            }

            @Override
            public void handleComplete() {
                hideProgress();
                new WmAlertDialog.Builder(context)
                        .setMessage(getString(R.string.retail_order_logistics_fee_fail_text))
                        .setPositiveButton(getString(R.string.retail_order_try_again), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                fetchLogisticsFee();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create().show();
            }
        });
    }

    /**
     * Base fee is shippingFee minus tipFee, and the candidate tip is the selected one or, with
     * none, the current tip. Example: shippingFee 7, tipFee 2, selected 5 gives base 5 and
     * modified price 10; since 5 differs from 2, "10.00" plus the unit is appended and colored.
     * With no selection, or one equal to tipFee, no modified price appears.
     */
    private void updateFeeContent() {
        double fee = getSelectedTip();
        double selectedFee = shippingFee - tipFee;
        String shippingTipsValue = "";
        double change = fee > 0 ? fee : tipFee;
        double modifiedPrice = selectedFee + change;
        String str = "当前配送费" + NumberFormatUtils.formatTwoDecimals(shippingFee)
                + "元 (含基础运费"
                + NumberFormatUtils.formatTwoDecimals(selectedFee)
                + "元，小费"
                + NumberFormatUtils.formatTwoDecimals(tipFee)
                + "元)";
        int start = -1;
        int count = -1;
        if (fee > 0 && NumberUtils.doubleNotEquals(fee, tipFee)) {
            String postFix = NumberFormatUtils.formatTwoDecimals(modifiedPrice) + "元";
            str += ",修改后价格为" + postFix;
            // The span position is taken before the tips text is appended, so only the
            // modified-price part is colored.
            start = str.indexOf(postFix);
            count = postFix.length();
        }
        if (!TextUtils.isEmpty(shippingTips)) {
            shippingTipsValue = "(" + shippingTips + ")";
            str += shippingTipsValue;
        }
        SpannableString content = new SpannableString(str);
        if (start >= 0) {
            content.setSpan(new ForegroundColorSpan(0xFFFF7803), start, start + count, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        feeContent.setText(content);
    }

    /**
     * Requests the tip amounts. A non-empty "tipfees" array replaces tipFees, with non-numeric
     * entries read as 0, while a missing or empty array keeps the old list but still runs
     * updateTipList. A null json only shows the content.
     */
    private void fetchTipFees(){
        PresenterManager.getInstance().attach(new TipFeeUseCase(getNetWorkTag()), new LifecycleCallback<JsonResponse>(this) {
            @Override
            public void handleResult(@NonNull JsonResponse response) {
                hideProgress();
                JSONObject json = response.json;
                if(json == null){
                    showContent();
                } else {
                    JSONArray array = json.optJSONArray("tipfees");
                    if(array != null && array.length() > 0){
                        int size = array.length();
                        tipFees.clear();
                        for(int i = 0; i< size; i++){
                            double fee = array.optDouble(i, 0);
                            tipFees.add(fee);
                        }
                    }
                    updateTipList();
                }
            }

            @Override
            public void handleComplete() {
                hideProgress();
                showContent();
            }
        });
    }

    /**
     * When a tip above 0.000001 exists, it is moved to the front and selected. The loop counts
     * smaller entries to find an insert slot, and an entry equal to the tip becomes the selection.
     * Example: [1,2,5,10] with tip 3 counts 2, inserts to give [1,2,3,5,10], then drops the first
     * two to leave [3,5,10]. With tip 5 it selects index 2 and leaves [5,10]. The slot keeps
     * ascending order only if tipFees is ascending.
     */
    private void updateTipList(){
        if(compareAmounts(tipFee, 0.0) > 0){
            boolean notInRange = true;
            int startIndex = 0;
            for(int i = 0; i< tipFees.size(); i++){
                double fee = tipFees.get(i);
                if(fee < tipFee){
                    startIndex++;
                } else if(NumberUtils.doubleEquals(fee, tipFee)){
                    notInRange = false;
                    selectedIndex = i;
                    startIndex = i;
                }
            }
            if(notInRange){
                selectedIndex = startIndex;
                tipFees.add(startIndex, tipFee);
            }
            if(selectedIndex >= 0){
                for(int i=selectedIndex - 1; i>=0; i--){
                    tipFees.remove(i);
                }
                //这里一旦删除了，选中的下标就变了
                selectedIndex = 0;
            }
        }
        // Runs in every case; without a current tip the list and selectedIndex are left as they
        // are.
        tipAdapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 for no selection or for an index past the end of the list.
     */
    private double getSelectedTip(){
        return selectedIndex >= 0 && selectedIndex < tipFees.size()  ? tipFees.get(selectedIndex) : 0;
    }

    /**
     * Returns the context captured in onCreateView, which is null before that runs.
     */
    private Context getFragmentContext(){
        return context;
    }

    private void showContent() {
        setEmptyState(false);
    }

    /**
     * Shows either the tip controls or the empty image and text, never both; showContent is the
     * non-empty case.
     */
    private void setEmptyState(boolean isEmpty) {
        feeTitle.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        divider.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        commitFee.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        feeContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        emptyImg.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        emptyTxt.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
    /**
     * Draws each amount in tipFees and highlights the one at selectedIndex; being a raw
     * RecyclerView.Adapter, it casts each holder to FeeViewHolder.
     */
    final class FeeAdapter extends RecyclerView.Adapter{

        @Override
        public FeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FeeViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.retail_order_logistic_fee_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
            FeeViewHolder holder = (FeeViewHolder) vh;
            double tip = tipFees.get(position);
            // Depends on feeFormat, which onCreateView sets only after an order is found.
            String feeValue = feeFormat.format(tip);
            holder.setFee(feeValue, selectedIndex == position);
            holder.feeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without logistics, tapping the selected cell clears it; with logistics a tap
                    // always selects, so one tip stays chosen. The whole list is then rebound to
                    // move the highlight.
                    if(hasLogistics || selectedIndex != position){
                        selectedIndex = position;
                    } else {
                        selectedIndex = -1;
                    }
                    updateFeeContent();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return tipFees.size();
        }
    }

    /**
     * Compares with a tolerance of 0.000001, returning 1, -1 or 0. For example, 0.0000005 against
     * 0 returns 0, so updateTipList treats such a tip as no tip.
     */
    private int compareAmounts (double amount1, double amount2) {
        double diff = amount1 - amount2;
        double tinyDiff = 0.000001;
        if (diff > tinyDiff)
            return 1;
        else if (diff < -tinyDiff) {
            return -1;
        } else {
            return 0;
        }
    }
}

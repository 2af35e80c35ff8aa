/*
 * Shows and submits the delivery tip for one order passed in the fragment arguments. onCreateView
 * reads the Order, then calls requestLogisticFee, which fetches a fee quote only when the order
 * has no logistics yet, and loadLogisticsStatus, which leads to updateFeeState. updateFeeState
 * either shows the empty view or fills tipFees from the arguments array or the server, and
 * refreshTipFeeList then moves the current tip to the front as the selection. The network
 * callbacks write the shared fields shippingFee, tipFee, shippingTips and selectedIndex, and
 * updateFeeText reads them to build the fee summary. Tapping a grid item changes selectedIndex,
 * and the commit button either updates the tip on existing logistics or submits a new logistics
 * order, finishing the host activity on success.
 */
package com.sankuai.wme.order.today.logistic.fee;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsFee;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.IOrderLogisticsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderLogisticsApi;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.PriceUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogisticsFeeFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key for a double array of preset tip options; when present and non-empty it
     * replaces the server request in updateFeeState.
     */
    public static final String DATA_LIST_KEY = "data_list";

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, so no method that touches
     * these views may run earlier.
     */
    @BindView(R.dimen.dp_minus_4)
    public Button commitFee;
    @BindView(R.dimen.abc_control_inset_material)
    public View divider;
    @BindView(R.dimen.default_column_padding)
    public TextView feeContent;
    @BindView(R.dimen.default_rangeseekbar_text_size)
    public TextView feeTitle;
    @BindView(2131494905)
    public RecyclerView recyclerView;
    @BindView(R.dimen.btn_text_size)
    public View emptyImg;
    @BindView(R.dimen.busy_notice_margin)
    public View emptyTxt;

    public Context context;
    /**
     * Tip options shown in the grid, indexed by adapter position; refreshTipFeeList may insert the
     * current tip and drop smaller entries, so indices shift.
     */
    public ArrayList<Double> tipFees = new ArrayList<>();
    public FeeAdapter adapter;
    /**
     * Index into tipFees of the chosen option, -1 for none; getSelectedTipFee turns -1 or an
     * out-of-range index into 0.
     */
    public int selectedIndex = -1;
    /**
     * Tip already on the order; zero until it is read from the order's logistics or passed through
     * setFeeState.
     */
    public double tipFee = 0;
    /**
     * True when the order already has logistics whose status is neither -1 nor 100; it decides
     * between updating the tip and submitting a new order, and whether the fee quote is fetched.
     */
    public boolean hasLogistics = false;
    /**
     * Fee quote from requestLogisticFee; it stays null when logistics exist or the request failed,
     * and submitLogistics passes it on unchanged.
     */
    public LogisticsFee logisticsFee;
    public String shippingTips;
    /**
     * updateFeeText treats this total as including tipFee and subtracts tipFee to get the base
     * fare; updateFeeState passes shippingFee plus tipFee for that reason.
     */
    public double shippingFee;
    public Order order;
    /**
     * Two-decimal formatter for grid labels, created in onCreateView only when an order exists;
     * the adapter reads it on every bind.
     */
    public DecimalFormat priceFormat;

    static {
        Paladin.record("7037ff8e65744d244cf0741312f042f8");
    }

    public LogisticsFeeFragment() {
        // Created with the fragment so setupRecyclerView can attach it before any data arrives.
        adapter = new FeeAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caches the container's context for getFragmentContext, which dialogs, toasts and the
        // adapter's inflater use later.
        context = container.getContext();
        View root = inflater.inflate(Paladin.trace(R.layout.fragment_logistics_fee), container, false);
        ButterKnife.bind(this, root);

        // setup data.
        loadOrderFromArguments();
        // Without an order nothing is set up or requested, so the layout stays as inflated.
        if (order != null) {
            // The formatter must exist before the adapter is attached, because binding calls
            // priceFormat.format on each item; two fraction digits turn 5 into 5.00.
            priceFormat = (DecimalFormat) DecimalFormat.getInstance();
            priceFormat.setMaximumFractionDigits(2);
            priceFormat.setMinimumFractionDigits(2);

            // Views are configured before the requests start so callbacks find the adapter
            // attached and the button text set; both requests may show and hide the progress
            // indicator.
            setupViews();
            setupRecyclerView();
            requestLogisticFee();
            loadLogisticsStatus();
        }
        return root;
    }

    /**
     * Fetches the server's tip options when no preset list was passed in the arguments.
     */
    private void loadTipFeeList() {
        // When PatchProxy.isSupport reports a redirect, the call is dispatched through PatchProxy
        // and the body is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c42f77017daa9fcfb5e85d337b534fab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c42f77017daa9fcfb5e85d337b534fab");
            return;
        }
        ResponseCallback callback = new ResponseCallback<BaseResponse<JSONObject>>() {

            @Override
            public final void onSuccess(final BaseResponse<JSONObject> baseResponse) {
                hideProgress();
                JSONObject data = baseResponse.data;
                // A response without data keeps the grid as it is and only makes the content views
                // visible.
                if (data == null) {
                    showContent();
                } else {
                    JSONArray array = data.optJSONArray("tipfees");
                    // An empty or missing array leaves any earlier tipFees untouched rather than
                    // clearing the grid.
                    if (array != null && array.length() > 0) {
                        int size = array.length();
                        tipFees.clear();
                        for (int i = 0; i < size; i++) {
                            // Non-numeric entries become 0 instead of failing the whole list.
                            double tipFee = array.optDouble(i, 0);
                            tipFees.add(tipFee);
                        }
                    }
                    // Runs even when the array was empty, so the current tip is still placed into
                    // the list.
                    refreshTipFeeList();
                }
            }

            @Override
            public final void onFailure(@NonNull final ResponseError error) {
                // Default failure handling runs first, then the content views are shown so the
                // screen does not stay on the empty view.
                super.onFailure(error);
                hideProgress();
                showContent();
            }
        };
        WMNetwork.send(WMNetwork.getService(IOrderLogisticsApi.class).getTipFee(), callback, getNetWorkTag());
    }

    /**
     * Applies the order's logistics to the fee fields and decides between the empty view and the
     * tip picker.
     */
    private void updateFeeState() {
        // Starts true and turns false only for an order with logistics whose status is 10, 15, 20
        // or 40; those statuses show the empty view and skip loading tip options.
        boolean not_logistics = true;
        if (hasLogistics && order != null) {
            OrderLogistics orderLogistics = order.orderLogistics;
            // Passes fare plus tip as the total, matching updateFeeText, which subtracts tipFee
            // back out; fare 6 and tip 2 give total 8, shown with base 6 and tip 2.
            setFeeState(orderLogistics.shippingTips, orderLogistics.shippingFee + orderLogistics.tipFee, orderLogistics.tipFee);
            updateFeeText();

            if (orderLogistics.status == 10
                    || orderLogistics.status == 15
                    || orderLogistics.status == 20
                    || orderLogistics.status == 40) {
                not_logistics = false;
            }
        }
        setEmptyVisible(!not_logistics);

        // The title reads as modify when a tip already exists and as add otherwise; with
        // logistics, tipFee was just set above.
        if (tipFee > 0) {
            feeTitle.setText(R.string.modify_tip_fee_title);
        } else {
            feeTitle.setText(R.string.add_tip_fee_title);
        }

        if (not_logistics) {
            // Preset options from the arguments take priority; only a missing or empty array
            // triggers the server request.
            double[] arr = getArguments() ==null ? null : getArguments().getDoubleArray(DATA_LIST_KEY);
            if (arr == null || arr.length == 0) {
                // LOAD FROM SERVER.
                loadTipFeeList();
            } else {
                // assemble.
                tipFees.clear();
                for (double feeItem : arr) {
                    tipFees.add(feeItem);
                }
                refreshTipFeeList();
            }
        }
    }

    /**
     * True hides the title, divider, grid, button and fee text and shows the empty image and text;
     * false does the reverse.
     */
    private void setEmptyVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "93e67e9cbee09c16fe320d1e099a6109", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "93e67e9cbee09c16fe320d1e099a6109");
            return;
        }
        feeTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
        divider.setVisibility(visible ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        commitFee.setVisibility(visible ? View.GONE : View.VISIBLE);
        feeContent.setVisibility(visible ? View.GONE : View.VISIBLE);

        emptyImg.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyTxt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Used after failures or empty responses so the picker, not the empty view, is visible.
     */
    private void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34ac4fb7c7e64e678500d416b1bc6b11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34ac4fb7c7e64e678500d416b1bc6b11");
        } else {
            setEmptyVisible(false);
        }
    }

    /**
     * Submits a new logistics order with the selected tip for an order that has none yet.
     */
    private void submitLogistics() {
        //下单操作
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59658dc15a4165f54104ce402f8223cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59658dc15a4165f54104ce402f8223cd");
            return;
        }

        if (this.order == null) {
            return;
        }

        // Read before the enabled check and passed to the submit call together with the order and
        // the fee quote.
        Delivery currentDeliveryInfo = AccountHelper.getDelivery();
        // When logistics are disabled for the account nothing happens, not even the progress
        // indicator.
        if (!AccountHelper.isLogisticsEnabled()) {
            return;
        }

        OrderLogistics mLogisticsOrder = this.order.orderLogistics;

        // The log argument joins the order view id and logistics status with an underscore, using
        // -1 when there is no logistics object, giving values such as 123_-1.
        String args = this.order.view_id + "_" + (mLogisticsOrder == null ? Integer.valueOf(-1) : mLogisticsOrder.status);
        SeedManager.getInstance().getSeedStore().saveLog("30000094", "click_manu_logistics", "submit", args);
        // Zero when no option is selected.
        double tempTipFee = getSelectedTipFee();

        showProgress("请稍后");

        //下单提交接口
        ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {
            @Override
            public void onSuccess(@NonNull final BaseResponse<JSONObject> baseResponse) {
                hideProgress();
                // Applies the returned data to the order before the activity closes.
                Order.updateOrderStatus(baseResponse.data, LogisticsFeeFragment.this.order, getFragmentContext());


                final Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                hideProgress();
                // A failure without a response body gets code 0 and falls through to the default
                // handling.
                final int code = error.response != null ? error.response.code : 0;
                // Code 2 carries a new fee quote in the response data; the new shippingFee, 0 if
                // missing, replaces both the quote and the local field, and a notice dialog is
                // shown.
                if (code == 2) {
                    try {
                        JSONObject lastViewedData = error.response == null ? null : error.response.data;
                        if (lastViewedData != null) {
                            Double newShippingFee = lastViewedData.optDouble("shippingFee", 0);
                            String newShippingTips = lastViewedData.optString("shippingFeeMsg");
                            // Without an earlier quote the dialog and the quote update are
                            // skipped, yet the fee text below is still refreshed.
                            if (logisticsFee != null) {
                                logisticsFee.shippingFee = newShippingFee;
                                shippingFee = newShippingFee;
                                String title = getString(R.string.waiting_long_fee_change_title);
                                String message = getString(R.string.waiting_long_fee_change_msg);
                                new CommonDialog.AlertDialogBuilder(getFragmentContext())
                                        .setTitle(title)
                                        .setMessage(message)
                                        .setPositiveButton("确定", null)
                                        .create()
                                        .show();
                            }

                            // Passes the fragment's own shippingFee, which now holds
                            // newShippingFee when the fee data exists.
                            setFeeState(StringUtils.isEmpty(newShippingTips) ? shippingTips : newShippingTips, shippingFee, tipFee);
                            // Redraws the summary from the fields just set; the tip message falls
                            // back to the previous one when the response has none.
                            updateFeeText();
                        } else {
                            ToastUtils.showText(getFragmentContext(), "分发配送失败");
                        }
                    } catch (Exception e) {
                        // Parsing or dialog errors are only logged, so the user sees no message in
                        // that case.
                        LogUtil2.log("selectDeliveryCrowding", e.toString());
                    }
                } else if (code == 5001) {
                    // Code 5001 shows the server message with a button that opens the agreement
                    // signing page; without a message or an activity nothing is shown.
                    String msg = error.response != null ? error.response.msg : null;
                    final FragmentActivity activity = getActivity();
                    if (activity != null && msg != null) {
                        DialogHelper.showDialog(activity, "", msg, "知道了", null, "去看看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                RouterHelper.openSignAgreement(activity);
                            }
                        });
                    }
                } else {
                    // Any other code gets the default failure handling.
                    super.onFailure(error);
                }
            }
        };

        // A negative selection is clamped to 0 before sending.
        OrderLogisticsApi.submitLogistics(getNetWorkTag(), this.order, currentDeliveryInfo, this.logisticsFee, tempTipFee < 0 ? 0.00f : tempTipFee, callback);
    }

    /**
     * For status 0 the stored logistics are fetched again before updateFeeState runs in the
     * callback; in every other case updateFeeState runs at once.
     */
    private void loadLogisticsStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49581bee391814dbf767d9451eb12b4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49581bee391814dbf767d9451eb12b4c");
            return;
        }
        if (hasLogistics && order.orderLogistics != null && order.orderLogistics.status == 0) {
            showProgress(getString(R.string.loading));
            ResponseCallback orderCallback = new ResponseCallback<StringResponse>() {
                @Override
                public void onSuccess(StringResponse stringResponse) {
                    hideProgress();
                    // A null response keeps the order as it is and only reveals the content views,
                    // without calling updateFeeState.
                    if (stringResponse == null) {
                        showContent();
                    } else {
                        String data = stringResponse.data;
                        // An empty body leaves the order and the fee state untouched.
                        if (!StringUtils.isEmpty(data)) {
                            order.logistics = data;
                            OrderLogistics logistics = Order.parseLogistics(stringResponse.data);
                            // The raw string is stored even if parsing fails; the parsed object
                            // replaces orderLogistics only when it is non-null.
                            if (logistics != null) {
                                order.setOrderLogistics(logistics);
                            }
                            updateFeeState();
                            // Reads the tip from the logistics object, which may just have been
                            // replaced.
                            tipFee = order.orderLogistics.tipFee;
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull final ResponseError error) {
                    super.onFailure(error);
                    hideProgress();
                    showContent();
                }

            };

            // The request key is the order view id as a string.
            WMNetwork.send(WMNetwork.getService(LogisticsStatusRequestBuilder.class).request(String.valueOf(order.view_id)), orderCallback, getNetWorkTag());
        } else {
            updateFeeState();
        }
    }

    /**
     * Fetches the delivery fee quote for an order without logistics.
     */
    private void requestLogisticFee() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2370f15416f0507ebbd7f66fc94e89e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2370f15416f0507ebbd7f66fc94e89e");
            return;
        }
        // Orders that already have logistics take their fee from orderLogistics instead.
        if (hasLogistics) {
            return;
        }
        showProgress(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        // The only parameter sent is orderViewId.
        map.put("orderViewId", String.valueOf(this.order.view_id));
        ResponseCallback<BaseResponse<LogisticsFee>> callback = new ResponseCallback<BaseResponse<LogisticsFee>>() {

            @Override
            public void onSuccess(BaseResponse<LogisticsFee> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "80ab7bf6bd9d09b2439213ec2393090e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "80ab7bf6bd9d09b2439213ec2393090e");
                    return;
                }
                hideProgress();
                // A null response or body leaves the quote null and the fee text unchanged, with
                // progress hidden.
                if (response != null && response.data != null) {
                    logisticsFee = response.data;
                    // Keeps the current tipFee, so the summary combines the quote's fee and tips
                    // with the tip read from the order.
                    setFeeState(logisticsFee.shippingTips, logisticsFee.shippingFee, tipFee);
                    updateFeeText();
                }
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse<LogisticsFee>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "9236d77f15233bff6a2446ef33da8940", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "9236d77f15233bff6a2446ef33da8940");
                    return;
                }
                super.onFailure(error);
                hideProgress();
                // A dialog offers retry, which calls requestLogisticFee again and shows progress
                // again, or cancel, which leaves the quote null.
                new CommonDialog.AlertDialogBuilder(getFragmentContext())
                        .setMessage(getString(R.string.logistics_fee_fail_text))
                        .setPositiveButton(getString(R.string.try_again), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                requestLogisticFee();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                        .show();
            }
        };
        WMNetwork.send(WMNetwork.getService(IOrderLogisticsApi.class).getLogisticFee(map), callback, getNetWorkTag());

    }

    /**
     * Reads the serialized Order under the key order and derives hasLogistics and the initial
     * tipFee from it.
     */
    private void loadOrderFromArguments() {
        Bundle arguments = getArguments();
        order = arguments==null ? null : (Order) arguments.getSerializable("order");
        if (order != null) {
            // Statuses -1 and 100 count as no logistics, the same as a null logistics object, so
            // the screen offers a new submission.
            if (order.orderLogistics != null
                    && order.orderLogistics.status != -1
                    && order.orderLogistics.status != 100) {
                hasLogistics = true;
                tipFee = order.orderLogistics.tipFee;
            } else {
                hasLogistics = false;
            }
        }
    }

    @SuppressWarnings("ResourceType")
    private void setupViews() {
        // Only the no-logistics case changes the button text; otherwise the layout's text stays.
        if (!hasLogistics) {
            commitFee.setText(R.string.send_logistic);
        }
    }

    private void setupRecyclerView() {
        // Four options per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Bound by ButterKnife to the commit_tip_fee view.
     */
    @OnClick(R.id.commit_tip_fee)
    public void commitTipFee() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d4f9aa3ada3572e555f4cd2443bc134", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d4f9aa3ada3572e555f4cd2443bc134");
            return;
        }
        // Existing logistics get the selected tip updated; otherwise submitLogistics runs and
        // reads the selection again itself.
        final double feeSelected = getSelectedTipFee();
        if (hasLogistics) {
            requestTipFeeUpdate(feeSelected);
        } else {
            submitLogistics();
        }
    }

    /**
     * Sends the new tip for the order's existing logistics and closes the activity on success.
     */
    private void requestTipFeeUpdate(final double tempTipFee) {
        if (PatchProxy.isSupport(new Object[]{new Double(tempTipFee)}, this, changeQuickRedirect, false, "ffac4d4023797162bd11672e9ea1de0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(tempTipFee)}, this, changeQuickRedirect, false, "ffac4d4023797162bd11672e9ea1de0e");
            return;
        }
        if (order == null) {
            return;
        }

        showProgress(getString(R.string.loading));
        ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {

            @Override
            public void onSuccess(BaseResponse<JSONObject> resp) {
                if (PatchProxy.isSupport(new Object[]{resp}, this, changeQuickRedirect, false, "9bc95522b8a1a34f32a542b81d93fb92", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{resp}, this, changeQuickRedirect, false, "9bc95522b8a1a34f32a542b81d93fb92");
                    return;
                }
                hideProgress();
                // An empty body ends with only the progress hidden, and the activity stays open.
                if (resp.data == null) {
                    return;
                }
                // The body's JSON text is stored on the order and parsed; a failed parse keeps the
                // old logistics object.
                String jsonStr = resp.data.toString();
                OrderLogistics newState = Order.parseLogistics(jsonStr);
                order.logistics = jsonStr;
                if (newState != null) {
                    order.setOrderLogistics(newState);
                }
                // Stores the updated order in the shared OrderDataManager instance before the
                // success toast and finishing the activity.
                OrderDataManager.getInstance().updateOrder(order);
                ToastUtils.showResource(getFragmentContext(), R.string.add_tip_fee_success);

                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "e904c3f19e95d15b2c356bbbe5bf0b94", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "e904c3f19e95d15b2c356bbbe5bf0b94");
                    return;
                }
                // On failure only the default handling runs and the selection stays, so the user
                // can commit again.
                super.onFailure(error);
                hideProgress();
            }
        };

        OrderLogisticsApi.updateTipFee(getNetWorkTag(), callback, order.view_id, tempTipFee);
    }

    /**
     * Stores the three values that updateFeeText reads; every caller redraws the text afterwards.
     */
    private void setFeeState(String tips, double fee, double tipFee) {
        if (PatchProxy.isSupport(new Object[]{tips, new Double(fee), new Double(tipFee)}, this, changeQuickRedirect, false, "1fe33308a741eae0438d656e86228cf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tips, new Double(fee), new Double(tipFee)}, this, changeQuickRedirect, false, "1fe33308a741eae0438d656e86228cf2");
            return;
        }
        shippingTips = tips;
        shippingFee = fee;
        // The stored tip keeps full double precision.
        this.tipFee = tipFee;
    }

    private Context getFragmentContext() {
        return context;
    }

    /**
     * Builds the fee summary from shippingFee, tipFee and the selected option, highlighting the
     * changed total.
     */
    private void updateFeeText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26e3c944a7f5bec532883d9f0c0a2ddd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26e3c944a7f5bec532883d9f0c0a2ddd");
            return;
        }
        SpannableString ss;
        double tempTipFee = getSelectedTipFee();
        // The base fare is the total minus the current tip.
        double shippingFeeOnly = shippingFee - tipFee;
        double effectiveTipFee = 0.0f;

        int start = -1, length = -1;
        // A positive selection that differs from the current tip changes the total: total 8, tip 2
        // and selection 3 give base 6 and a new total of 9. A selection of 0 or one equal to the
        // tip keeps base plus tip.
        if (tempTipFee > 0 && tempTipFee != tipFee) {
            effectiveTipFee = shippingFeeOnly + tempTipFee;
        } else {
            effectiveTipFee = shippingFeeOnly + tipFee;
        }

        // The first part shows total, base and tip in PriceUtils formatting whatever is selected.
        String fmstr = "当前配送费" + PriceUtils.format(shippingFee)
                + "元 (含基础运费" + PriceUtils.format(shippingFeeOnly)
                + "元，小费" + PriceUtils.format(tipFee) + "元)";
        if (tempTipFee > 0 && tempTipFee != tipFee) {
            String feeStr = PriceUtils.format(effectiveTipFee) + "元";
            fmstr = fmstr + (",修改后价格为" + feeStr);
            // The span bounds cover the appended new-total string, found by indexOf.
            start = fmstr.indexOf(feeStr);
            length = feeStr.length();
        }

        // The server's tip message, if any, is appended in parentheses after everything else, so
        // it is never inside the span.
        if (!TextUtils.isEmpty(shippingTips)) {
            String shippingTipsDisplay = "(" + shippingTips + ")";
            fmstr += shippingTipsDisplay;
        }

        ss = new SpannableString(fmstr);
        // start stays -1 when the total did not change, so no colour is applied.
        if (start >= 0) {
            ss.setSpan(new ForegroundColorSpan(0xffff7803), start, start + length,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        feeContent.setText(ss);
    }

    /**
     * Inserts the current tip into tipFees at its ascending position, selects it and removes every
     * smaller option, then redraws the grid.
     */
    private void refreshTipFeeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a803c32df2776e3d3b814cece491e71e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a803c32df2776e3d3b814cece491e71e");
            return;
        }
        // put the current tip fee into the list, select it and drop the smaller options
        if (compareDouble(tipFee, 0.0) > 0) {
            // oldIndex counts entries smaller than tipFee, which is the sorted position only when
            // tipFees is ascending; an equal entry sets it to that entry's index, and nothing is
            // inserted.
            int oldIndex = 0;

            double insideValue = 0;

            boolean inserted = false;
            for (int i = 0; i < tipFees.size(); i++) {

                insideValue = tipFees.get(i);
                if (compareDouble(insideValue, tipFee) < 0) {
                    ++oldIndex;
                } else if (compareDouble(insideValue, tipFee) == 0) {
                    selectedIndex = oldIndex = i;
                    inserted = true;
                }
            }

            // Trace: options 1,2,3,5 and tip 4 give oldIndex 3, so 4 is inserted at 3 and the
            // removal loop drops indices 2,1,0, leaving 4,5 with index 0 selected. Tip 2 matches
            // index 1, nothing is inserted, and the result is 2,3,5.
            if (!inserted) {
                selectedIndex = oldIndex;
                tipFees.add(oldIndex, tipFee);
            }

            if (selectedIndex >= 0) {
                // Removes from the highest index down so the remaining indices stay valid during
                // the loop.
                for (int i = selectedIndex - 1; i >= 0; i--) {
                    tipFees.remove(i);
                }
                selectedIndex = 0;
            }
        }

        // All items are rebound in both cases.
        adapter.notifyDataSetChanged();
    }

    /**
     * Three-way compare with a tolerance of 1e-6, so 0.1 + 0.2 and 0.3 compare as 0 despite binary
     * rounding.
     */
    private int compareDouble(double a, double b) {
        double ret = a - b;
        if (ret > 1e-6) {
            return 1;
        } else if (ret < -1e-6) {
            return -1;
        }
        return 0;
    }

    /**
     * Falls back to 0 for no selection (-1) or for an index past the end after the list changed.
     */
    private double getSelectedTipFee() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19e5b50a44b2e60473127e98ec0e1934", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19e5b50a44b2e60473127e98ec0e1934");
        } else if (selectedIndex >= 0 && selectedIndex < tipFees.size()) {
            return tipFees.get(selectedIndex);
        } else {
            return 0;
        }
    }

    /**
     * Grid adapter over tipFees that reads and writes the fragment's selectedIndex.
     */
    final class FeeAdapter extends RecyclerView.Adapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private FeeAdapter() {
            if (PatchProxy.isSupport(new Object[]{LogisticsFeeFragment.this}, this, changeQuickRedirect, false, "e0ae80d215e4807db8bc32cdcd6224ed", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{LogisticsFeeFragment.this}, this, changeQuickRedirect, false, "e0ae80d215e4807db8bc32cdcd6224ed");
            }
        }

        @Override
        public FeeItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Inflates with the fragment's cached context rather than the parent's.
            return new FeeItemHolder(LayoutInflater.from(getFragmentContext()).inflate(Paladin.trace(R.layout.logistic_fee_item_layout), parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FeeItemHolder holder1 = (FeeItemHolder) holder;
            final double item = tipFees.get(position);
            // With logistics, a tap always selects the item; without, tapping the selected item
            // clears the selection to -1, so the submission goes out with a tip of 0.
            holder1.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (hasLogistics) {
                        selectedIndex = position;
                    } else {
                        if (selectedIndex == position) {
                            selectedIndex = -1;
                        } else {
                            selectedIndex = position;
                        }
                    }
                    // The summary is redrawn before rebinding so the highlighted total matches the
                    // new selection.
                    updateFeeText();
                    notifyDataSetChanged();
                }
            });
            // The label uses priceFormat, so 5 becomes 5.00; the last flag marks the option equal
            // to the current tip by exact comparison.
            holder1.bind(priceFormat.format(item), selectedIndex == position, tipFee == item);
        }

        @Override
        public int getItemCount() {
            return tipFees.size();
        }

        private double getTipFeeAt(final int position) {
            return tipFees.get(position);
        }
    }
}

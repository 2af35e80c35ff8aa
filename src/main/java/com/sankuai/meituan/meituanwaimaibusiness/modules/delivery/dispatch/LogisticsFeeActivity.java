/*
 * Shows the dispatch fee of a delivery order and lets the user pick a rider tip. Before dispatch
 * it submits the dispatch with that tip; after dispatch it shows the current fee and lets the tip
 * be raised. onCreate reads the serialized order. getLogisticsPreFee then fetches a predicted fee
 * (only before dispatch), and getOrderLogistics either refreshes the logistics status or goes
 * straight to initData, which picks the view state and loads the tip options. Network callbacks
 * write the shared state (the option list mData, mSelectedItemIndex, mTotalFee, mTipFee);
 * FeeAdapter and FeeItemClickListener read and change the selection, and updateFeeContent renders
 * the summary. Most methods first ask PatchProxy.isSupport and, on a redirect, hand the call to
 * accessDispatch and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsFee;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.LogisticsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OrderStatusCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtils;

public class LogisticsFeeActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.fee_title)
    public TextView feeTitle;
    @InjectView(R.id.divider)
    public View divider;
    @InjectView(R.id.recycle_view)
    public RecyclerView recyclerView;
    @InjectView(R.id.empty_img)
    public View emptyImg;
    @InjectView(R.id.empty_txt)
    public View emptyTxt;
    @InjectView(R.id.fee_content)
    public TextView feeContent;
    @InjectView(R.id.tip_content)
    public TextView tipContent;
    @InjectView(R.id.tip_layout)
    public View tipLayout;
    @InjectView(R.id.commit_fee)
    public Button commitFee;
    /**
     * Predicted fee from getLogisticsPreFee; it stays null if that request fails or the order was
     * already dispatched, and logisticsConfirm then sends "-1" as the shipping fee.
     */
    private LogisticsFee mLogisticsFee;
    private Order mOrder;
    /**
     * Extra note from the server, appended in parentheses to the fee summary when non-empty.
     */
    private String mTipDecTxt;
    /**
     * Total fee including the current tip; updateFeeContent derives the base fee as mTotalFee
     * minus mTipFee.
     */
    private double mTotalFee;
    private DecimalFormat mDecimalFormat;
    /**
     * Tip options shown in the grid, one per cell; getSelectedTipFee indexes into this list.
     */
    private ArrayList<Float> mData;
    private FeeAdapter mFeeAdapter;
    /**
     * Index into mData of the chosen tip, or -1 for none; package-private so FeeItemClickListener
     * can change it through adapter.activity.
     */
    int mSelectedItemIndex;
    /**
     * Tip currently recorded on the order, not the one being chosen; options at or below it are
     * dropped when the list loads.
     */
    private float mTipFee;
    /**
     * True once the order has a logistics record whose status is neither -1 nor 100; it switches
     * the commit action from logisticsConfirm to updateTipFee and changes the deselect rule in
     * FeeItemClickListener.
     */
    boolean alreadySendLogistic;

    /**
     * Field defaults are set here, so a screen with no order still has an empty list, no selection
     * (-1) and a zero tip.
     */
    public LogisticsFeeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e467f51557db4a7de938f497950fa5dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e467f51557db4a7de938f497950fa5dc", new Class[0], Void.TYPE);
            return;
        }
        this.mData = new ArrayList<>();
        this.mFeeAdapter = new FeeAdapter();
        this.mSelectedItemIndex = -1;
        this.mTipFee = 0.0f;
        this.alreadySendLogistic = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "83e21eeb8d66b545e22f7d4e365caf68", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "83e21eeb8d66b545e22f7d4e365caf68", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_logistics_fee);
        // Views must be injected before processIntentExtra and initView, which use the action bar
        // title and commitFee.
        ButterKnife.inject(this);
        // processIntentExtra sets alreadySendLogistic, and initView, getLogisticsPreFee and
        // getOrderLogistics all branch on it, so it must run first.
        processIntentExtra();
        // Without an order nothing more is set up: mDecimalFormat stays null, no data loads and
        // the screen keeps its injected views only.
        if (this.mOrder != null) {
            // The adapter formats every tip with exactly two decimals, e.g. 3.0f becomes "3.00" in
            // the default locale.
            this.mDecimalFormat = (DecimalFormat) DecimalFormat.getInstance();
            this.mDecimalFormat.setMaximumFractionDigits(2);
            this.mDecimalFormat.setMinimumFractionDigits(2);
            initView();
            getLogisticsPreFee();
            getOrderLogistics();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1582530ed8a0f5954271dfbcaef3291", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1582530ed8a0f5954271dfbcaef3291", new Class[0], Void.TYPE);
            return;
        }
        // The button keeps its layout text once logistics was sent; only the not-yet-sent case
        // relabels it.
        if (!this.alreadySendLogistic) {
            this.commitFee.setText(R.string.send_logistic);
        }
        initRecycleView();
    }

    private void initRecycleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a16766b56c8a243aa54e1b00dde3914a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a16766b56c8a243aa54e1b00dde3914a", new Class[0], Void.TYPE);
            return;
        }
        // Tip options are laid out four per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        this.recyclerView.setAdapter(this.mFeeAdapter);
    }

    /**
     * Reads the order from the "order" extra written by launchActivity and derives
     * alreadySendLogistic, the starting tip and the title from it.
     */
    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc35259f2e25d5164b84e1b554a6c195", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc35259f2e25d5164b84e1b554a6c195", new Class[0], Void.TYPE);
            return;
        }
        Bundle extras = getIntent().getExtras();
        this.mOrder = extras == null ? null : (Order) extras.getSerializable("order");
        if (this.mOrder != null) {
            // A missing logistics record counts as status -1. Both -1 and 100 are treated as not
            // yet sent; any other status marks the order as sent and takes the starting tip from
            // the record.
            int i = this.mOrder.orderLogistics == null ? -1 : this.mOrder.orderLogistics.status;
            if (i != -1 && i != 100) {
                this.alreadySendLogistic = true;
                this.mTipFee = (float) this.mOrder.orderLogistics.tipFee;
                getSupportActionBar().setTitle(R.string.show_logistic_tip_fee);
                return;
            }
            getSupportActionBar().setTitle(R.string.send_logistic);
            this.alreadySendLogistic = false;
        }
    }

    /**
     * Decides whether the tip can still be changed, sets the empty-state or list view and the
     * title, and loads the tip options when changes are allowed. getOrderLogistics calls it either
     * directly or after refreshing mOrder.
     */
    private void initData() {
        int i;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b5962a25e6232b83b4fd23bdf7b9e07", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b5962a25e6232b83b4fd23bdf7b9e07", new Class[0], Void.TYPE);
            return;
        }
        // Before dispatch the summary is filled in later, when the predicted fee arrives, so this
        // branch only handles an order already sent.
        if (this.alreadySendLogistic && this.mOrder != null) {
            OrderLogistics orderLogistics = this.mOrder.orderLogistics;
            String str = orderLogistics.shippingTips;
            double d = orderLogistics.shippingFee;
            // The total is the shipping fee plus the tip; for example a shipping fee of 6.0 and a
            // tip of 2.0 give mTotalFee 8.0 and mTipFee 2.0.
            updateData(str, d + orderLogistics.tipFee, orderLogistics.tipFee);
            updateFeeContent();
            // in these statuses the tip fee can no longer be changed
            if (orderLogistics.status.intValue() == 40 || orderLogistics.status.intValue() == 10 || orderLogistics.status.intValue() == 20) {
                i = 0;
            } else {
                i = 1;
            }
        } else {
            i = 1;
        }
        // i == 0 marks a locked tip, which hides the title, divider and grid and shows the empty
        // image and text instead.
        updateFeeView(i == 0);
        // The title offers to modify the tip when one already exists and to add one otherwise;
        // mTipFee was just set by updateData in the sent case.
        if (this.mTipFee > 0.0f) {
            this.feeTitle.setText(R.string.modify_tip_fee_title);
        } else {
            this.feeTitle.setText(R.string.add_tip_fee_title);
        }
        // Tip options are fetched only when the tip can still change, so a locked order never
        // shows the grid.
        if (i != 0) {
            loadFeeList();
        }
    }

    /**
     * Submits the dispatch request with the chosen tip and the predicted shipping fee. The
     * response codes decide whether the screen closes, redraws with a new fee, or points to the
     * license page.
     */
    public void logisticsConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2fb20337478d815949f7558ddc9eab0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2fb20337478d815949f7558ddc9eab0", new Class[0], Void.TYPE);
            return;
        }
        if (this.mOrder != null) {
            final Delivery delivery = RestaurantConfig.getDelivery();
            // Nothing is sent and no progress is shown unless RestaurantConfig reports manual
            // logistics, so in that case a click on the commit button has no visible effect.
            if (RestaurantConfig.isManualLogistics()) {
                showProgress("请稍后");
                OrderLogistics orderLogistics = this.mOrder.orderLogistics;
                // The tracking label is the order view id, an underscore and the logistics status,
                // or -1 when there is no record, e.g. "123_100".
                EventTracker.track("30000094", "click_manu_logistics", "submit", this.mOrder.view_id + "_" + (orderLogistics == null ? Integer.valueOf(-1) : orderLogistics.status));
                float selectedTipFee = getSelectedTipFee();
                String netWorkTag = getNetWorkTag();
                Order order = this.mOrder;
                LogisticsFee logisticsFee = this.mLogisticsFee;
                // A negative tip is sent as 0; no selection already yields 0 from
                // getSelectedTipFee.
                if (selectedTipFee < 0.0f) {
                    selectedTipFee = 0.0f;
                }
                CommonNetListener listener = new CommonNetListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "55b15f8ada45bbe1b9fa64de822ba3f2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "55b15f8ada45bbe1b9fa64de822ba3f2", new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        LogisticsFeeActivity.this.hideProgress();
                        // On success the order status is updated from the returned JSON, and the
                        // screen then closes.
                        Order.updateOrderStatus((JSONObject) obj, LogisticsFeeActivity.this.mOrder, LogisticsFeeActivity.this);
                        LogisticsFeeActivity.this.finish();
                    }

                    @Override
                    public void onResponse(Object obj) {
                        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "18a1bab61ac9892f14aa855e9ee4d4aa", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "18a1bab61ac9892f14aa855e9ee4d4aa", new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        LogisticsFeeActivity.this.hideProgress();
                        JSONObject jSONObject = (JSONObject) obj;
                        // A missing code defaults to 1, which falls through to the base handling
                        // in the last branch.
                        int optInt = jSONObject.optInt("code", 1);
                        // For code 2 the "data" string is parsed again as JSON. Its shippingFee
                        // (0.0 when absent) and shippingFeeMsg refresh the summary, and the screen
                        // stays open so the user can submit again.
                        if (optInt == 2) {
                            try {
                                String optString = jSONObject.optString("data");
                                if (!StringUtils.isEmpty(optString)) {
                                    JSONObject jSONObject2 = new JSONObject(optString);
                                    Double valueOf = Double.valueOf(jSONObject2.optDouble("shippingFee", 0.0d));
                                    String optString2 = jSONObject2.optString("shippingFeeMsg");
                                    // The new fee is stored, and the dialog shown, only when a
                                    // predicted fee was loaded earlier; otherwise the summary is
                                    // redrawn with the old mTotalFee.
                                    if (LogisticsFeeActivity.this.mLogisticsFee != null) {
                                        LogisticsFeeActivity.this.mLogisticsFee.shippingFee = valueOf.doubleValue();
                                        LogisticsFeeActivity.this.mTotalFee = valueOf.doubleValue();
                                        String string = LogisticsFeeActivity.this.getString(R.string.waiting_long_fee_change_title);
                                        new CommonDialog.AlertDialogBuilder(LogisticsFeeActivity.this).setTitle(string).setMessage(LogisticsFeeActivity.this.getString(R.string.waiting_long_fee_change_msg)).setPositiveButton("确定", null).build().show();
                                    }
                                    // shippingFeeMsg replaces the note only when non-empty;
                                    // otherwise the previous mTipDecTxt is kept.
                                    LogisticsFeeActivity.this.updateData(StringUtils.isEmpty(optString2) ? LogisticsFeeActivity.this.mTipDecTxt : optString2, LogisticsFeeActivity.this.mTotalFee, LogisticsFeeActivity.this.mTipFee);
                                    LogisticsFeeActivity.this.updateFeeContent();
                                } else {
                                    Toast.makeText(LogisticsFeeActivity.this, "分发配送失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any parse failure is only logged; progress was already hidden,
                                // so the screen stays usable.
                                AppLogger.log("selectDeliveryCrowding", e.toString());
                            }
                        } else if (optInt == 5001) {
                            // For code 5001 the server message is shown; the 去看看 button is paired
                            // with a listener that opens the license agreement page in a web view.
                            DialogHelper.showDialog(LogisticsFeeActivity.this, "", jSONObject.optString("msg", ""), "知道了", null, "去看看", new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "8feca0df8b831e3fd75eedce62525cd3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "8feca0df8b831e3fd75eedce62525cd3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    } else {
                                        PageController.gotoSignLicenseAgreementWeb(LogisticsFeeActivity.this, KNBWebViewActivity.class);
                                    }
                                }
                            });
                        } else if (optInt == 0) {
                            // Code 0 passes only the "data" member to onSuccess, which casts it to
                            // JSONObject.
                            onSuccess(jSONObject.opt("data"));
                        } else {
                            // Any other code goes to CommonNetListener's own handling.
                            super.onResponse(obj);
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "bd70b184edc102aeb0e78418ac1b24ac", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "bd70b184edc102aeb0e78418ac1b24ac", new Class[]{VolleyError.class}, Void.TYPE);
                        } else {
                            // A network error only hides progress; the screen and selection stay
                            // as they were for another try.
                            LogisticsFeeActivity.this.hideProgress();
                        }
                    }
                };
                // The API call has its own PatchProxy guard on LogisticsApi; without a redirect
                // the form parameters are built below.
                if (PatchProxy.isSupport(new Object[]{netWorkTag, order, delivery, logisticsFee, new Float(selectedTipFee), listener}, null, LogisticsApi.changeQuickRedirect, true, "fffa6564988cb09bcb023a33a7b5f06c", 4611686018427387904L, new Class[]{String.class, Order.class, Delivery.class, LogisticsFee.class, Float.TYPE, CommonNetListener.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{netWorkTag, order, delivery, logisticsFee, new Float(selectedTipFee), listener}, null, LogisticsApi.changeQuickRedirect, true, "fffa6564988cb09bcb023a33a7b5f06c", new Class[]{String.class, Order.class, Delivery.class, LogisticsFee.class, Float.TYPE, CommonNetListener.class}, Void.TYPE);
                } else {
                    HashMap map = new HashMap<>();
                    map.put("orderViewId", order == null ? "" : String.valueOf(order.view_id));
                    // "-1" is sent for the logistics id or the shipping fee when no delivery
                    // config or no predicted fee exists, and "" for a null order.
                    map.put("logisticsId", delivery == null ? "-1" : String.valueOf(delivery.id));
                    map.put("shippingFee", logisticsFee == null ? "-1" : String.valueOf(logisticsFee.shippingFee));
                    map.put("tipFee", String.valueOf(selectedTipFee));
                    UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, ApiUrls.withBaseHost("api/logistics/select/zb/v2"), map, listener);
                    // The request is queued and answered later through listener, so this method
                    // returns before any result.
                    NetRequestManager.getInstance().addRequest(request);
                }
            }
        }
    }

    /**
     * Fetches the predicted shipping fee, only for orders not yet sent, and stores it in
     * mLogisticsFee and mTotalFee.
     */
    private void getLogisticsPreFee() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14bd5344c6f91be6499bb09157bbc51f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14bd5344c6f91be6499bb09157bbc51f", new Class[0], Void.TYPE);
        } else if (!this.alreadySendLogistic) {
            showProgress(getString(R.string.loading));
            String netWorkTag = getNetWorkTag();
            CommonNetListener listener = new CommonNetListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "96108e856e22ee9b6857dd36389998ca", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "96108e856e22ee9b6857dd36389998ca", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(obj);
                    LogisticsFeeActivity.this.hideProgress();
                    // The response body is read as JSON by Gson. The current tip is kept while the
                    // total becomes the predicted shipping fee alone.
                    LogisticsFee logisticsFee = new Gson().fromJson(obj.toString(), LogisticsFee.class);
                    if (logisticsFee != null) {
                        LogisticsFeeActivity.this.mLogisticsFee = logisticsFee;
                        LogisticsFeeActivity.this.updateData(LogisticsFeeActivity.this.mLogisticsFee.shippingTips, LogisticsFeeActivity.this.mLogisticsFee.shippingFee, LogisticsFeeActivity.this.mTipFee);
                        LogisticsFeeActivity.this.updateFeeContent();
                    }
                }

                @Override
                public void onError(VolleyError volleyError) {
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "59ccc4d26043fe2ac5759f1e419fe9b9", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "59ccc4d26043fe2ac5759f1e419fe9b9", new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    LogisticsFeeActivity.this.hideProgress();
                    super.onError(volleyError);
                    // The retry button calls getLogisticsPreFee again, which shows progress and
                    // reissues the request; cancel just closes the dialog.
                    new CommonDialog.AlertDialogBuilder(LogisticsFeeActivity.this).setMessage(LogisticsFeeActivity.this.getString(R.string.logistics_fee_fail_text)).setPositiveButton(LogisticsFeeActivity.this.getString(R.string.try_again), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "79848d66b36bfc206196ee1e9097381e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "79848d66b36bfc206196ee1e9097381e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                LogisticsFeeActivity.this.getLogisticsPreFee();
                            }
                        }
                    }).setNegativeButton(LogisticsFeeActivity.this.getString(R.string.cancel), null).build().show();
                }
            };
            long viewId = this.mOrder.view_id;
            // The request carries only the order view id; viewId is read from mOrder, which
            // onCreate has checked for null.
            if (PatchProxy.isSupport(new Object[]{netWorkTag, listener, new Long(viewId)}, null, LogisticsApi.changeQuickRedirect, true, "faab400790171ecb45866a38429a36d9", 4611686018427387904L, new Class[]{String.class, CommonNetListener.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{netWorkTag, listener, new Long(viewId)}, null, LogisticsApi.changeQuickRedirect, true, "faab400790171ecb45866a38429a36d9", new Class[]{String.class, CommonNetListener.class, Long.TYPE}, Void.TYPE);
            } else {
                HashMap map = new HashMap<>();
                map.put("orderViewId", String.valueOf(viewId));
                UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, ApiUrls.withBaseHost("api/logistics/shippingfee/predict/query/v2"), map, listener);
                NetRequestManager.getInstance().addRequest(request);
            }
        }
    }

    /**
     * Refreshes logistics status from the server only for a sent order whose status is exactly 0;
     * every other case goes straight to initData with the intent's order.
     */
    private void getOrderLogistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d1fd5787d61ba431cde56da863d5709", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d1fd5787d61ba431cde56da863d5709", new Class[0], Void.TYPE);
        } else if (this.alreadySendLogistic && this.mOrder.orderLogistics != null && this.mOrder.orderLogistics.status.intValue() == 0) {
            showProgress(getString(R.string.loading));
            String netWorkTag = getNetWorkTag();
            ResponseCallback callback = new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9db299c22ea82bcc1955a8006b6c69bf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9db299c22ea82bcc1955a8006b6c69bf", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    LogisticsFeeActivity.this.hideProgress();
                    // A non-null result replaces mOrder, so initData works on the refreshed
                    // logistics record; null is treated like a network error.
                    if (obj != null) {
                        LogisticsFeeActivity.this.mOrder = (Order) obj;
                        LogisticsFeeActivity.this.initData();
                        // initData already set mTipFee through updateData; this assignment repeats
                        // it from the same refreshed record.
                        double d = LogisticsFeeActivity.this.mOrder.orderLogistics.tipFee;
                        LogisticsFeeActivity.this.mTipFee = (float) d;
                        return;
                    }
                    LogisticsFeeActivity.this.onNetworkError();
                }

                @Override
                public final void onError(VolleyError volleyError) {
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "8da2f0b3ec7a678c73973e54614894d6", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "8da2f0b3ec7a678c73973e54614894d6", new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    LogisticsFeeActivity.this.hideProgress();
                    // Errors show the grid again through onNetworkError; initData is not run, so
                    // the title and summary stay unset.
                    LogisticsFeeActivity.this.onNetworkError();
                }
            };
            Order order = this.mOrder;
            if (PatchProxy.isSupport(new Object[]{netWorkTag, callback, order}, null, LogisticsApi.changeQuickRedirect, true, "2b8fa683bf1c3c544cd4fc615138eaaa", 4611686018427387904L, new Class[]{String.class, ResponseCallback.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{netWorkTag, callback, order}, null, LogisticsApi.changeQuickRedirect, true, "2b8fa683bf1c3c544cd4fc615138eaaa", new Class[]{String.class, ResponseCallback.class, Order.class}, Void.TYPE);
            } else {
                HashMap map = new HashMap<>();
                map.put("orderViewId", String.valueOf(order.view_id));
                // OrderStatusCallback wraps callback and is given order; the callback's onSuccess
                // receives the Order object it produces.
                UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, ApiUrls.withBaseHost("api/logistics/status"), map, new OrderStatusCallback(order, callback));
                NetRequestManager.getInstance().addRequest(request);
            }
        } else {
            // Orders not sent, or sent with a status other than 0, use the intent's order as is.
            initData();
        }
    }

    /**
     * Sends a new tip for an order already dispatched. On success it stores the returned logistics
     * in the order, saves the order locally and closes the screen.
     */
    public void updateTipFee(final float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "863cc97a3fa7e5ca8fc977ec88e8f511", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "863cc97a3fa7e5ca8fc977ec88e8f511", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        showProgress(getString(R.string.loading));
        String netWorkTag = getNetWorkTag();
        CommonNetListener listener = new CommonNetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a20081a16fce558873dabf1ece788269", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a20081a16fce558873dabf1ece788269", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                LogisticsFeeActivity.this.hideProgress();
                // The raw response text is kept in mOrder.logistics even when parsing fails. The
                // parsed OrderLogistics replaces the order's record only when it is non-null.
                String obj2 = obj.toString();
                OrderLogistics parseLogistics = Order.parseLogistics(obj2);
                LogisticsFeeActivity.this.mOrder.logistics = obj2;
                if (parseLogistics != null) {
                    LogisticsFeeActivity.this.mOrder.setOrderLogistics(parseLogistics);
                }
                // The order is saved to the local repository before finish, so other screens
                // reading it see the new tip.
                OrderRepository.getInstance().insertOrUpdateOrder(LogisticsFeeActivity.this.mOrder);
                ToastUtils.showToast(LogisticsFeeActivity.this.getApplicationContext(), R.string.add_tip_fee_success);
                LogisticsFeeActivity.this.finish();
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "78c4fd1effc703260e02836e17835e45", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "78c4fd1effc703260e02836e17835e45", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(volleyError);
                // On failure the screen stays open with the same selection, so the user can press
                // commit again.
                LogisticsFeeActivity.this.hideProgress();
            }
        };
        long viewId = this.mOrder.view_id;
        if (PatchProxy.isSupport(new Object[]{netWorkTag, listener, new Long(viewId), new Float(f)}, null, LogisticsApi.changeQuickRedirect, true, "e16b2677bc35110db454475feca3807d", 4611686018427387904L, new Class[]{String.class, CommonNetListener.class, Long.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, listener, new Long(viewId), new Float(f)}, null, LogisticsApi.changeQuickRedirect, true, "e16b2677bc35110db454475feca3807d", new Class[]{String.class, CommonNetListener.class, Long.TYPE, Float.TYPE}, Void.TYPE);
        } else {
            HashMap map = new HashMap<>();
            map.put("orderViewId", String.valueOf(viewId));
            // The tip goes as its float text, e.g. 3.0f is sent as "3.0".
            map.put("tipFee", String.valueOf(f));
            UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, ApiUrls.withBaseHost("api/logistics/update/tipfee"), map, listener);
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Runs from the commit button. With no tip chosen, an already-sent order returns without a
     * request. Before dispatch a zero tip is allowed and the dispatch is submitted.
     */
    @OnClick({R.id.commit_fee})
    public void commitTipFee() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99a3d20edb123731a251dc8b4106a36d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99a3d20edb123731a251dc8b4106a36d", new Class[0], Void.TYPE);
            return;
        }
        float selectedTipFee = getSelectedTipFee();
        if (this.alreadySendLogistic && selectedTipFee <= 0.0f) {
            return;
        }
        if (this.alreadySendLogistic) {
            updateTipFee(selectedTipFee);
        } else {
            logisticsConfirm();
        }
    }

    /**
     * Sets the note, total and current tip without touching the views; callers call
     * updateFeeContent afterwards to show them.
     */
    private void updateData(String str, double d, double d2) {
        if (PatchProxy.isSupport(new Object[]{str, new Double(d), new Double(d2)}, this, changeQuickRedirect, false, "ba9da736847f607ebc93de19f41e03f5", 4611686018427387904L, new Class[]{String.class, Double.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Double(d), new Double(d2)}, this, changeQuickRedirect, false, "ba9da736847f607ebc93de19f41e03f5", new Class[]{String.class, Double.TYPE, Double.TYPE}, Void.TYPE);
            return;
        }
        this.mTipDecTxt = str;
        this.mTotalFee = d;
        this.mTipFee = (float) d2;
    }

    /**
     * Builds the summary text: current total, base fee and tip, plus the price after the change
     * when a different tip is chosen, and the server note.
     */
    final void updateFeeContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18cc1d61d6175a6d41bedf21c35b9dad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18cc1d61d6175a6d41bedf21c35b9dad", new Class[0], Void.TYPE);
            return;
        }
        double selectedTipFee = getSelectedTipFee();
        // Base fee is total minus current tip. The new price adds the selected tip, or the current
        // tip when none is chosen. Example: total 8.0, tip 2.0, selected 3.0 gives base 6.0 and
        // new price 9.0.
        double d = this.mTotalFee - this.mTipFee;
        double d2 = d + (selectedTipFee > 0.0d ? selectedTipFee : this.mTipFee);
        String str = "当前配送费" + String.format("%.1f", Double.valueOf(this.mTotalFee)) + "元 (含基础运费" + String.format("%.1f", Double.valueOf(d)) + "元，小费" + String.format("%.1f", Float.valueOf(this.mTipFee)) + "元)";
        int indexOf = -1;
        int length = -1;
        // The new price is appended only when a positive tip differing from mTipFee is chosen;
        // choosing 2.0 when the tip is already 2.0 adds nothing.
        if (selectedTipFee > 0.0d && selectedTipFee != this.mTipFee) {
            String newPrice = String.format("%.1f", Double.valueOf(d2)) + "元";
            str = str + ",修改后价格为" + newPrice;
            // The span position is found by searching for the price text in the full string.
            indexOf = str.indexOf(newPrice);
            length = newPrice.length();
        }
        // The server note is appended after the price text, so the span offsets computed above
        // still point at the new price.
        if (!TextUtils.isEmpty(this.mTipDecTxt)) {
            str = str + "(" + this.mTipDecTxt + ")";
        }
        SpannableString spannableString = new SpannableString(str);
        if (indexOf >= 0) {
            // highlight the price after the change
            spannableString.setSpan(new ForegroundColorSpan(-34813), indexOf, length + indexOf, 17);
        }
        this.feeContent.setText(spannableString);
    }

    /**
     * true shows the empty-state image and text and hides the title, divider and grid; false shows
     * the grid part instead.
     */
    public void updateFeeView(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9ec580e5d1bf1b4d3e696eba83b53f63", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9ec580e5d1bf1b4d3e696eba83b53f63", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.feeTitle.setVisibility(z ? View.GONE : View.VISIBLE);
        this.divider.setVisibility(z ? View.GONE : View.VISIBLE);
        this.recyclerView.setVisibility(z ? View.GONE : View.VISIBLE);
        this.emptyImg.setVisibility(z ? View.VISIBLE : View.GONE);
        this.emptyTxt.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the screen with the order in a Bundle under the key processIntentExtra reads.
     */
    public static void launchActivity(Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "b6177ee1343195e3d8054e21d707b604", 4611686018427387904L, new Class[]{Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "b6177ee1343195e3d8054e21d707b604", new Class[]{Context.class, Order.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, LogisticsFeeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Network failures reset the view to the grid state rather than the empty state.
     */
    private void onNetworkError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc8305d32c3accf5abe95f06d24504b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc8305d32c3accf5abe95f06d24504b5", new Class[0], Void.TYPE);
        } else {
            updateFeeView(false);
        }
    }

    /**
     * Returns the tip at mSelectedItemIndex, or 0 when nothing is selected or the index no longer
     * fits mData, e.g. -1 or past the end after a reload shrank the list.
     */
    private float getSelectedTipFee() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "497c76a236031fb7ee86b8d09413183d", 4611686018427387904L, new Class[0], Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "497c76a236031fb7ee86b8d09413183d", new Class[0], Float.TYPE)).floatValue();
        }
        if (this.mSelectedItemIndex >= 0 && this.mSelectedItemIndex < this.mData.size()) {
            return this.mData.get(this.mSelectedItemIndex).floatValue();
        }
        return 0.0f;
    }

    /**
     * Fetches the tip options with no parameters, filters them against the current tip and
     * refreshes the grid.
     */
    private void loadFeeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04ab25cf0118504fb6c3672eaf450b8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04ab25cf0118504fb6c3672eaf450b8f", new Class[0], Void.TYPE);
        } else {
            String netWorkTag = getNetWorkTag();
            CommonNetListener listener = new CommonNetListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(VolleyError volleyError) {
                    if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "cef26925ec9e6d0069058ae13d3952bf", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "cef26925ec9e6d0069058ae13d3952bf", new Class[]{VolleyError.class}, Void.TYPE);
                        return;
                    }
                    LogisticsFeeActivity.this.hideProgress();
                    LogisticsFeeActivity.this.onNetworkError();
                }

                @Override
                public void onSuccess(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c8b442e085d72cd5b1f50b6c63d12ac8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c8b442e085d72cd5b1f50b6c63d12ac8", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    LogisticsFeeActivity.this.hideProgress();
                    if (obj instanceof JSONObject) {
                        JSONArray optJSONArray = ((JSONObject) obj).optJSONArray("tipfees");
                        // A missing or empty "tipfees" array leaves mData and the grid as they
                        // were.
                        if (optJSONArray == null || optJSONArray.length() <= 0) {
                            return;
                        }
                        int length = optJSONArray.length();
                        // The old options are cleared only once a non-empty array has arrived.
                        LogisticsFeeActivity.this.mData.clear();
                        boolean z = false;
                        int i = 0;
                        for (int i2 = 0; i2 < length; i2++) {
                            float optDouble = (float) optJSONArray.optDouble(i2, 0.0d);
                            // Only options above the current tip are kept. Example: tip 2.0 and
                            // options [1, 2, 3, 5] leave mData as [3, 5] before the step below.
                            if (!(optDouble <= LogisticsFeeActivity.this.mTipFee)) {
                                LogisticsFeeActivity.this.mData.add(Float.valueOf(optDouble));
                                if (optDouble < LogisticsFeeActivity.this.mTipFee) {
                                    i++;
                                } else if (optDouble == LogisticsFeeActivity.this.mTipFee) {
                                    LogisticsFeeActivity.this.mSelectedItemIndex = i2;
                                    z = true;
                                    i = i2;
                                }
                            }
                        }
                        // A positive current tip is inserted into the list and selected; in the
                        // example above it goes in at index 0, giving [2, 3, 5] with index 0
                        // selected.
                        if (LogisticsFeeActivity.this.mTipFee > 0.0f && !z) {
                            LogisticsFeeActivity.this.mSelectedItemIndex = i;
                            LogisticsFeeActivity.this.mData.add(i, Float.valueOf(LogisticsFeeActivity.this.mTipFee));
                        }
                        LogisticsFeeActivity.this.mFeeAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A non-JSONObject body is handled like a network error.
                    onError(null);
                }
            };
            if (PatchProxy.isSupport(new Object[]{netWorkTag, listener}, null, LogisticsApi.changeQuickRedirect, true, "8c74c0f5cf677c0ad2e67d36f1d71d34", 4611686018427387904L, new Class[]{String.class, CommonNetListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{netWorkTag, listener}, null, LogisticsApi.changeQuickRedirect, true, "8c74c0f5cf677c0ad2e67d36f1d71d34", new Class[]{String.class, CommonNetListener.class}, Void.TYPE);
            } else {
                UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, ApiUrls.withBaseHost("api/logistics/tipfee/get"), null, listener);
                NetRequestManager.getInstance().addRequest(request);
            }
        }
    }

    /**
     * Adapter for the tip grid; it reads mData, mSelectedItemIndex and mDecimalFormat straight
     * from the enclosing activity.
     */
    final class FeeAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Exposed so FeeItemClickListener can change the selection and refresh the summary through
         * this adapter.
         */
        final LogisticsFeeActivity activity = LogisticsFeeActivity.this;

        private FeeAdapter() {
            if (PatchProxy.isSupport(new Object[]{LogisticsFeeActivity.this}, this, changeQuickRedirect, false, "6d2345e2dd0c32c150f09f2463e47282", 4611686018427387904L, new Class[]{LogisticsFeeActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LogisticsFeeActivity.this}, this, changeQuickRedirect, false, "6d2345e2dd0c32c150f09f2463e47282", new Class[]{LogisticsFeeActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            FeeViewHolder feeViewHolder = (FeeViewHolder) viewHolder;
            if (PatchProxy.isSupport(new Object[]{feeViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "9faafd7e470185eb4a48033506111f4b", 4611686018427387904L, new Class[]{FeeViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{feeViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "9faafd7e470185eb4a48033506111f4b", new Class[]{FeeViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The tip at position i is formatted with the two-decimal format set in onCreate.
            double intValue = PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7c55d372dc8d0ac0f49ce559dc53a618", 4611686018427387904L, new Class[]{Integer.TYPE}, Double.TYPE) ? ((Double) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7c55d372dc8d0ac0f49ce559dc53a618", new Class[]{Integer.TYPE}, Double.TYPE)).doubleValue() : LogisticsFeeActivity.this.mData.get(i).floatValue();
            String format = LogisticsFeeActivity.this.mDecimalFormat.format(intValue);
            boolean z = true;
            // A cell is drawn selected only when its position equals mSelectedItemIndex, so -1
            // leaves every cell normal.
            if (LogisticsFeeActivity.this.mSelectedItemIndex != i) {
                z = false;
            }
            feeViewHolder.bind(format, z);
            // A new listener is attached on every bind, so the position it holds matches the
            // cell's current contents.
            FeeViewHolder.getFeeText(feeViewHolder).setOnClickListener(new FeeItemClickListener(this, i));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Cells inflate logistic_fee_item_layout with the application context and are not
            // attached to the parent here; RecyclerView adds them itself.
            return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "2c46296d7e5d7dedf77ffbc6471fbf06", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FeeViewHolder.class) ? (FeeViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "2c46296d7e5d7dedf77ffbc6471fbf06", new Class[]{ViewGroup.class, Integer.TYPE}, FeeViewHolder.class) : new FeeViewHolder(LayoutInflater.from(LogisticsFeeActivity.this.getApplicationContext()).inflate(R.layout.logistic_fee_item_layout, viewGroup, false));
        }

        @Override
        public final int getItemCount() {
            // One cell per entry in mData; the count is 0 until loadFeeList fills the list.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d72667c4e998f06eb030713bd049a00d", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d72667c4e998f06eb030713bd049a00d", new Class[0], Integer.TYPE)).intValue() : LogisticsFeeActivity.this.mData.size();
        }
    }

    /**
     * Holds the single text view of one tip cell.
     */
    public static class FeeViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView feeText;

        /**
         * Static accessor used by FeeAdapter to attach the click listener to the cell's text view.
         */
        public static TextView getFeeText(FeeViewHolder feeViewHolder) {
            return feeViewHolder.feeText;
        }

        public FeeViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ad5516a7e14b554759b7964b9258304a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ad5516a7e14b554759b7964b9258304a", new Class[]{View.class}, Void.TYPE);
            } else {
                this.feeText = (TextView) view.findViewById(R.id.text_fee);
            }
        }

        public final void bind(String str, boolean z) {
            if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c4d55ed0c1a3dc5f3be5d02bc88b115e", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c4d55ed0c1a3dc5f3be5d02bc88b115e", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // Shows the formatted tip followed by 元, e.g. "3.00元", and swaps the background
            // between the selected and normal drawables.
            this.feeText.setText(str + "元");
            this.feeText.setBackgroundResource(z ? R.drawable.bg_item_logistic_fee_selected : R.drawable.bg_item_logistic_fee_normal);
        }
    }
}

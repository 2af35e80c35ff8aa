/*
 * Shows a screen where the user picks which items of an order to refund and a refund reason, then
 * submits a partial refund for that order. onCreate reads the order id and a serialized preview
 * from the Intent, fills the item list and the reason list from that preview, and closes the
 * screen if there is no preview. Each change in the item selection replaces mSelectedFoodList and
 * asks the server for the refund amount. The apply button checks the item and reason choices, may
 * prompt for free text, and then sends the refund request. On success it broadcasts that the order
 * changed and closes the screen.
 */
package com.sankuai.meituan.retail.card.footer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundPreviewResponse;
import com.sankuai.meituan.retail.card.footer.usecase.ApplyPartRefundUseCase;
import com.sankuai.meituan.retail.card.footer.usecase.PartRefundAmountUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.widget.dialog.ProgressDialog2;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.widget.NoScrollListView;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RetailPartRefundActivity extends RetailBaseActivity {
    /**
     * Intent extra holding the order id as a long; onCreate falls back to -1 when it is absent.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    /**
     * Intent extra holding the serialized preview; without it the screen finishes in loadData.
     */
    public static final String EXTRA_PART_PRE_INFO = "EXTRA_PART_PRE_INFO";
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailFoodAdapter mFoodAdapter;
    public long mOrderViewId;
    public ProgressDialog2 mDialog;
    public NoScrollListView mPartRefundListView;
    public NoScrollListView mPartRefundReasonListView;
    public PartRefundReasonAdapter mPartRefundReasonAdapter;
    public TextView mRefundBoxFee;
    public TextView mAmount;
    public TextView mApply;
    public PartRefundPreviewResponse.PartRefundPreVo mPartRefundPreVo;
    /**
     * Latest collection reported by the item adapter's selection callback; it stays null until the
     * first callback, and apply treats null as empty.
     */
    public Collection<Food> mSelectedFoodList;

    static {
        Paladin.record(-9087676329840822314L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_part_refund));
        // A missing id becomes -1 and is still sent as "orderViewId" in both requests.
        mOrderViewId = getIntent().getLongExtra(EXTRA_ORDER_ID, -1);
        mPartRefundPreVo = (PartRefundPreviewResponse.PartRefundPreVo) getIntent().getSerializableExtra(EXTRA_PART_PRE_INFO);
        mPartRefundListView = (NoScrollListView) findViewById(R.id.lv_part_refund);
        mRefundBoxFee = (TextView) findViewById(R.id.tv_refund_box_fee);
        mAmount = (TextView) findViewById(R.id.tv_price);
        mPartRefundReasonListView = (NoScrollListView) findViewById(R.id.lv_part_refund_reason);
        mApply = (TextView) findViewById(R.id.btn_apply);
        mFoodAdapter = new RetailFoodAdapter(this);
        mPartRefundListView.setAdapter(mFoodAdapter);
        mPartRefundReasonAdapter = new PartRefundReasonAdapter();
        mPartRefundReasonListView.setAdapter(mPartRefundReasonAdapter);
        // Created before any request, so showProgressDialog and hiddenProgressDialog find a
        // dialog; both also tolerate null.
        mDialog = getProgressDialog();
        // Listeners are wired before loadData fills the adapters, so the first selection change is
        // already caught.
        setView();
        loadData();
    }

    /**
     * Wires three handlers: item selection recomputes the amount, a reason tap toggles that
     * reason, and the apply button starts submission.
     */
    private void setView() {
        mFoodAdapter.selectionListener = new FoodSelectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.card.footer.FoodSelectCallback
            public final void onFoodsSelected(Collection<Food> foods) {
                // When PatchProxy reports a redirect for this method, the call goes through
                // PatchProxy and the local body is skipped; the same check guards the other
                // methods below that use it.
                if (PatchProxy.isSupport(new Object[]{foods}, this, changeQuickRedirect, false, "62ad0254b9158594e416b9e6361315f6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{foods}, this, changeQuickRedirect, false, "62ad0254b9158594e416b9e6361315f6");
                    return;
                }
                // The field must be stored before getAmount runs, because getAmount iterates it
                // without a null check.
                RetailPartRefundActivity.this.mSelectedFoodList = foods;
                RetailPartRefundActivity.this.getAmount();
            }
        };
        this.mPartRefundReasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.AdapterView.OnItemClickListener
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RetailPartRefundActivity.this.mPartRefundReasonAdapter.toggleSelection(position);
            }
        });
        this.mApply.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                RetailPartRefundActivity.this.apply();
            }
        });
    }

    /**
     * Preselects the reason at getSoldOutIndex, so the screen opens with one reason already
     * chosen.
     */
    private void loadData() {
        if (this.mPartRefundPreVo == null) {
            finish();
            return;
        }
        this.mFoodAdapter.setItems(this.mPartRefundPreVo.detailList);
        this.mPartRefundReasonAdapter.setItems(this.mPartRefundPreVo.reasons);
        this.mPartRefundReasonAdapter.toggleSelection(this.mPartRefundPreVo.getSoldOutIndex());
    }

    /**
     * Builds one detail entry for each selected food with a selectedCount above zero, then
     * requests the server-computed refund. With no such entry it shows ¥0 and makes no request.
     */
    private void getAmount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee46bd98f34fe35f8a4e3903d19f57cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee46bd98f34fe35f8a4e3903d19f57cf");
            return;
        }
        Iterator<Food> it = this.mSelectedFoodList.iterator();
        List<RefundFoodDetailParam> refundFoodDetailParamList = new ArrayList<>();
        while (it.hasNext()) {
            Food food = it.next();
            if (food.selectedCount > 0) {
                refundFoodDetailParamList.add(RefundFoodDetailParam.toRefundFoodDetailParam(food));
            }
        }
        // The box-fee line is hidden on every recalculation and is never shown again anywhere in
        // this class.
        this.mRefundBoxFee.setVisibility(View.GONE);
        if (CollectionUtil.isEmpty(refundFoodDetailParamList)) {
            this.mAmount.setText("¥0");
            return;
        }
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("orderViewId", String.valueOf(this.mOrderViewId));
        paramsRequest.putParam("detailParamList", JsonUtils2.toJson10(refundFoodDetailParamList));
        PresenterManager presenterManager = PresenterManager.getInstance();
        PartRefundAmountUseCase partRefundAmountUseCase = new PartRefundAmountUseCase(getNetWorkTag());
        // The result arrives asynchronously; a later recalculation may start before an earlier one
        // returns, and whichever result arrives last is shown.
        presenterManager.attach(partRefundAmountUseCase, paramsRequest, new LifecycleCallback(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull Object obj) {
                PartRefundAmountUseCase.PartRefundAmountResult partRefundAmountResult = (PartRefundAmountUseCase.PartRefundAmountResult) obj;
                if (PatchProxy.isSupport(new Object[]{partRefundAmountResult}, this, changeQuickRedirect, false, "8333100029c39a0a5920b9fda8d3d82f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{partRefundAmountResult}, this, changeQuickRedirect, false, "8333100029c39a0a5920b9fda8d3d82f");
                } else if (!RetailPartRefundActivity.this.isFinishing()) {
                    // Formatting example: refundMoney 12.5 gives "12.5" with the point at index 2.
                    // The fractional part is nonzero, so "¥" is followed by "12" and ".5" in a
                    // 10dp span. A value of 12.0 gives "12.0", which is cut to "12", so the text
                    // reads "¥12".
                    String amountStr = String.valueOf(partRefundAmountResult.refundMoney);
                    int pointIdx = amountStr.indexOf(".");
                    RetailPartRefundActivity.this.mAmount.setText("¥");
                    if (pointIdx > 0) {
                        try {
                            // A fractional amount keeps its decimals in a smaller text size; a whole one drops them
                            if (Double.parseDouble(amountStr) % 1.0d > 0.0d) {
                                SpannableStringBuilder builder = new SpannableStringBuilder(amountStr);
                                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the 10-size span covers the
                                // point and every digit after it, and true means dip units.
                                builder.setSpan(new AbsoluteSizeSpan(10, true), pointIdx, amountStr.length(), 33);
                                RetailPartRefundActivity.this.mAmount.append(builder);
                                return;
                            }
                            RetailPartRefundActivity.this.mAmount.append(amountStr.substring(0, pointIdx));
                        } catch (Exception ex) {
                            AppLogger.logThrowableWithTag(ex);
                        }
                    } else {
                        // A string with no point, or one starting with it (pointIdx 0), is
                        // appended unchanged.
                        RetailPartRefundActivity.this.mAmount.append(amountStr);
                    }
                }
            }

            @Override
            public final void handleComplete() {
            }
        });
    }

    /**
     * Validation runs in order: the selection must be non-empty, it must contain an entry with
     * selectedCount above zero, and a reason must be picked. Each failure shows a toast and
     * returns.
     */
    private void apply() {
        if (CollectionUtil.isEmpty(this.mSelectedFoodList)) {
            ToastUtils2.showToast((Context) this, "退款商品不能为空！");
            return;
        }
        Iterator<Food> it = this.mSelectedFoodList.iterator();
        final List<RefundFoodDetailParam> selectedDetails = new ArrayList<>();
        while (it.hasNext()) {
            Food food = it.next();
            if (food.selectedCount > 0) {
                selectedDetails.add(RefundFoodDetailParam.toRefundFoodDetailParam(food));
            }
        }
        if (CollectionUtil.isEmpty(selectedDetails)) {
            ToastUtils2.showToast((Context) this, "退款商品不能为空！");
            return;
        }
        final PartRefundPreviewResponse.Reason selectedReason = this.mPartRefundReasonAdapter.getSelectedReason();
        if (selectedReason == null) {
            ToastUtils2.showToast((Context) this, "退款原因不能为空！");
        } else if (selectedReason.otherReason()) {
            View reasonView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_order_view_edit_text), null);
            final EditText reasonInput = (EditText) reasonView.findViewById(R.id.et_view_edit_text);
            new AlertDialog.Builder(this).setTitle(getString(R.string.retail_order_adapter_order_input_refund_reason)).setIcon(Paladin.trace(R.drawable.retail_order_ic_order_help)).setView(reasonView).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialog, int which) {
                    String inputStr = null;
                    if (reasonInput.getText() != null) {
                        inputStr = reasonInput.getText().toString();
                    }
                    if (TextUtils.isEmpty(inputStr)) {
                        ToastUtils2.showToast((Context) RetailPartRefundActivity.this, "退款原因不能为空");
                        return;
                    }
                    // Overwrites reasonDesc on the reason object the adapter returned, and that
                    // object is then serialized whole as the "reason" parameter.
                    selectedReason.reasonDesc = inputStr;
                    RetailPartRefundActivity.this.doApply(selectedDetails, new Gson().toJson(selectedReason));
                }
            }).setNegativeButton(getString(R.string.cancel), (DialogInterface.OnClickListener) null).create().show();
        } else {
            // A preset reason is serialized with Gson as is, with its own reasonDesc.
            doApply(selectedDetails, new Gson().toJson(selectedReason));
        }
    }

    /**
     * Sends the order id, the JSON detail list and the reason JSON. The progress dialog stays up
     * until one of the two callbacks hides it.
     */
    private void doApply(List<RefundFoodDetailParam> mRefundFoodDetailParamList, String reason) {
        if (PatchProxy.isSupport(new Object[]{mRefundFoodDetailParamList, reason}, this, changeQuickRedirect, false, "5417a891d44ab6ad200bc52b98017bcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mRefundFoodDetailParamList, reason}, this, changeQuickRedirect, false, "5417a891d44ab6ad200bc52b98017bcd");
            return;
        }
        showProgressDialog();
        ParamsRequest paramsRequest = new ParamsRequest();
        paramsRequest.putParam("orderViewId", String.valueOf(this.mOrderViewId));
        paramsRequest.putParam("detailParamList", JsonUtils2.toJson10(mRefundFoodDetailParamList));
        paramsRequest.putParam("reason", reason);
        PresenterManager.getInstance().attach(new ApplyPartRefundUseCase(getNetWorkTag()), paramsRequest, new LifecycleResponseCallback(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResponse(@NonNull ResponseWrapper result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "85a17f6fd8712cd2719c5b42da6d3790", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "85a17f6fd8712cd2719c5b42da6d3790");
                    return;
                }
                RetailPartRefundActivity.this.hiddenProgressDialog();
                // On the error path the dialog is hidden and the screen stays open, so the user
                // can retry.
                ToastFacade.showError(RetailPartRefundActivity.this, result.error);
            }

            @Override
            public final void handleResult(@NonNull Object obj) {
                EmptyResponse2 emptyResponse2 = (EmptyResponse2) obj;
                if (PatchProxy.isSupport(new Object[]{emptyResponse2}, this, changeQuickRedirect, false, "abfee4ea78aaf669f208d655d1a86a3a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{emptyResponse2}, this, changeQuickRedirect, false, "abfee4ea78aaf669f208d655d1a86a3a");
                    return;
                }
                RetailPartRefundActivity.this.hiddenProgressDialog();
                if (!RetailPartRefundActivity.this.isFinishing()) {
                    // Other listeners learn that this order changed before the screen closes.
                    OrderBroadcastSender.broadcastOrderContentChanged(RetailPartRefundActivity.this.mOrderViewId);
                    ToastUtils2.showToast(RetailPartRefundActivity.this, RetailPartRefundActivity.this.getString(R.string.retail_order_string_refund_success));
                    RetailPartRefundActivity.this.finish();
                }
            }
        });
    }

    /**
     * Returns a new dialog on each call; onCreate stores the one it gets in mDialog.
     */
    public ProgressDialog2 getProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81f43753349a89fce3229b60c48a6bec", 4611686018427387904L)) {
            return (ProgressDialog2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81f43753349a89fce3229b60c48a6bec");
        }
        return new ProgressDialog2(this);
    }

    public void showProgressDialog() {
        if (this.mDialog != null) {
            this.mDialog.show();
        }
    }

    public void hiddenProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d6f803fddc070b38251386ef34dc6ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d6f803fddc070b38251386ef34dc6ac");
        } else if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity is destroyed, for example during a
        // pending request.
        hiddenProgressDialog();
    }
}

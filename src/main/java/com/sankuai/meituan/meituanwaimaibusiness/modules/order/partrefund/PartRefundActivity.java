/*
 * Lets a merchant refund part of one order. The screen loads the order's refundable items and its
 * refund reasons, recalculates the refund total each time the item selection changes, and submits
 * the refund with a chosen or typed reason. Control runs from launch to onCreate, which binds
 * views and adapters, wires listeners in setView and fetches data in loadData. The food adapter's
 * selection callback stores the selection in mSelectedFoodList and calls getAmount, and the apply
 * button goes through apply to doApply. Every method first offers its call to PatchProxy and runs
 * its own body only when no dispatch target is supported.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.NoScrollListView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request.GetPartRefundAmountRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request.PartRefundAmountResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request.PartRefundApplyRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request.PartRefundRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request.PartRefundResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request.RefundFoodDetailParam;
import com.sankuai.meituan.retail.card.footer.FoodSelectCallback;
import com.sankuai.meituan.retail.card.footer.RetailFoodAdapter;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.wme.utils.ToastUtils;

/**
 * 部分退款界面
 */
public class PartRefundActivity extends BaseTitleBackActivity {
    /**
     * Intent extra key that links launch to onCreate; onCreate reads it back with -1 as the
     * default when the extra is missing.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Starts this screen for one order. The id is put on the Intent as a long extra, so the screen
     * can rebuild its state from that Intent alone.
     */
    public static void launch(Context context, long orderViewId) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports support for this signature, the boxed arguments go to
        // accessDispatch and the else branch is skipped; the null receiver and the true flag
        // appear only on static methods, while instance methods pass this and false.
        if (PatchProxy.isSupport(new Object[]{context, Long.valueOf(orderViewId)}, null, changeQuickRedirect, true, "ff550b3ca9f609e6c3924385973c1c6e", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Long.valueOf(orderViewId)}, null, changeQuickRedirect, true, "ff550b3ca9f609e6c3924385973c1c6e", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
        } else {
            Intent intent = new Intent(context, PartRefundActivity.class);
            intent.putExtra(EXTRA_ORDER_ID, orderViewId);
            context.startActivity(intent);
        }
    }

    /**
     * Latest selection reported by the food adapter. It stays null until the first callback, and
     * getAmount and apply each filter it down to foods with selectedCount above zero.
     */
    private Collection<Food> mSelectedFoodList;
    /**
     * Order id from the launch Intent, or -1 when it was absent; it is sent with all three
     * requests.
     */
    private long mOrderViewId;
    /**
     * Increased on every amount recalculation. Only the reply to the latest one is shown.
     */
    private int mAmountRequestSeq;
    private NoScrollListView mPartRefundListView;
    /**
     * Box-fee notice. It is hidden at the start of every recalculation and shown again only when
     * that reply has hasBoxFee == 1.
     */
    private TextView mRefundBoxFee;
    /**
     * Shows the refund total as "¥" followed by the amount text formatted in getAmount.
     */
    private TextView mAmount;
    private NoScrollListView mPartRefundReasonListView;
    private Button mApply;
    /**
     * Lists the refundable items; its selectionListener, set in setView, drives the amount
     * recalculation.
     */
    private RetailFoodAdapter mFoodAdapter;
    /**
     * Holds the reason strings and the selected position; apply reads the chosen reason from it.
     */
    private PartRefundReasonAdapter mPartRefundReasonAdapter;

    
    /**
     * Passed to each PatchProxy call in this class; every anonymous class below declares its own
     * field of the same name, which shadows this one inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public PartRefundActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c479cd28b4f8fab90adf20d7f75cb0e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c479cd28b4f8fab90adf20d7f75cb0e6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reads the order id, binds views and adapters, then wires listeners and starts the data load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "096c3c580d070fd013fc6f4943e26cda", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "096c3c580d070fd013fc6f4943e26cda", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_part_refund);
            mOrderViewId = getIntent().getLongExtra(EXTRA_ORDER_ID, -1);
            mPartRefundListView = (NoScrollListView) findViewById(R.id.lv_part_refund);
            mRefundBoxFee = (TextView) findViewById(R.id.tv_refund_box_fee);
            mAmount = (TextView) findViewById(R.id.tv_price);
            mPartRefundReasonListView = (NoScrollListView) findViewById(R.id.lv_part_refund_reason);
            mApply = (Button) findViewById(R.id.btn_apply);
            // The adapters are created before setView, because setView assigns the food adapter's
            // listener; setView runs before loadData, so that listener exists before any items
            // arrive.
            mFoodAdapter = new RetailFoodAdapter(this);
            mPartRefundListView.setAdapter(mFoodAdapter);
            mPartRefundReasonAdapter = new PartRefundReasonAdapter();
            mPartRefundReasonListView.setAdapter(mPartRefundReasonAdapter);
            setView();
            loadData();
        }
    }

    private void setView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f9aa582a5f9f75f63b80c2803da6ae5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f9aa582a5f9f75f63b80c2803da6ae5", new Class[0], Void.TYPE);
        } else {
            // Each selection change replaces the stored selection and starts a new amount request,
            // so quick changes can leave several requests in flight; getAmount's sequence number
            // decides which reply is shown.
            mFoodAdapter.selectionListener = new FoodSelectCallback() {
                
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFoodsSelected(Collection<Food> foods) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{foods}, this, changeQuickRedirect, false, "4a16d2f93dd9b5b0a569aa7ca627a646", 4611686018427387904L, new Class[]{Collection.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{foods}, this, changeQuickRedirect, false, "4a16d2f93dd9b5b0a569aa7ca627a646", new Class[]{Collection.class}, Void.TYPE);
                    } else {
                        mSelectedFoodList = foods;
                        getAmount();
                    }
                }
            };
            // Tapping a reason only marks it in the adapter; nothing is sent until the apply
            // button is pressed.
            mPartRefundReasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "5bc1c3c2764dad231be1f7b0c8a4c883", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "5bc1c3c2764dad231be1f7b0c8a4c883", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    } else {
                        mPartRefundReasonAdapter.setSelectedPosition(position);
                    }
                }
            });
            mApply.setOnClickListener(new View.OnClickListener() {
                
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d8556c4a2e52209113b9b8915965e967", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d8556c4a2e52209113b9b8915965e967", new Class[]{View.class}, Void.TYPE);
                    } else {
                        apply();
                    }
                }
            });
        }
    }

    private void loadData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd00ae810318195f1470ac3ae32eef5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd00ae810318195f1470ac3ae32eef5c", new Class[0], Void.TYPE);
        } else {
            // The progress indicator shown here is hidden again in onSuccess below.
            showProgress("数据加载中");
            new PartRefundRequestBuilder(getNetWorkTag()).setOrderViewId(mOrderViewId)
                    .setDataCallBack(new DataCallback<PartRefundResponse>() {
                        
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(PartRefundResponse partRefundResponse) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{partRefundResponse}, this, changeQuickRedirect, false, "32728a1e2282b1bec5dfd84ec1c13a04", 4611686018427387904L, new Class[]{PartRefundResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{partRefundResponse}, this, changeQuickRedirect, false, "32728a1e2282b1bec5dfd84ec1c13a04", new Class[]{PartRefundResponse.class}, Void.TYPE);
                            } else {
                                hideProgress();
                                // Skips all view work if the screen is already finishing by the
                                // time the reply arrives.
                                if (!isFinishing()) {
                                    // A reply without data or partRefundPreVo leaves nothing to
                                    // show, so the screen closes itself.
                                    if (partRefundResponse != null && partRefundResponse.data != null &&
                                            partRefundResponse.data.partRefundPreVo != null) {
                                        mFoodAdapter.setItems(partRefundResponse.data.partRefundPreVo.detailList);
                                        // The "其他选项" entry is appended only when the server sent
                                        // at least one reason, and an empty list gets no extra
                                        // entry. apply treats any reason that contains this text
                                        // as a request to type a custom reason.
                                        if (!CollectionUtils.isEmpty(partRefundResponse.data.partRefundPreVo.reasons)) {
                                            partRefundResponse.data.partRefundPreVo.reasons.add("其他选项");
                                        }
                                        mPartRefundReasonAdapter.setReasons(partRefundResponse.data.partRefundPreVo.
                                                reasons);
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        }
                    }).build().submit();
        }
    }

    /**
     * Asks the server for the refund total of the current selection and writes the reply into
     * mAmount; it is called from the food adapter's selection callback.
     */
    private void getAmount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6045d0bd9779328864f4ed66a9e145b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6045d0bd9779328864f4ed66a9e145b", new Class[0], Void.TYPE);
        } else {
            // Only foods with a positive selectedCount become request lines, so an item that was
            // selected and then set back to zero is left out.
            List<RefundFoodDetailParam> params = new ArrayList<>();
            for (Food food : mSelectedFoodList) {
                if (food.selectedCount > 0) {
                    params.add(RefundFoodDetailParam.toRefundFoodDetailParam(food));
                }
            }
            // The box-fee notice is reset first, so it only shows for a reply that reports a box
            // fee.
            mRefundBoxFee.setVisibility(View.GONE);
            // The counter is bumped before the empty check, so clearing the selection also
            // invalidates any reply still in flight; otherwise a late reply could overwrite the
            // ¥0. Example: requests 3 and 4 are sent, then the user clears everything and the
            // counter becomes 5, so both replies fail the requestSeq check and are dropped.
            final int requestSeq = ++mAmountRequestSeq;
            // With nothing selected no request is made, and the total shows ¥0 at once.
            if (CollectionUtils.isEmpty(params)) {
                mAmount.setText("¥0");
                return;
            }
            new GetPartRefundAmountRequestBuilder(getNetWorkTag())
                    .setOrderViewId(mOrderViewId)
                    .setDetailParams(params)
                    .setDataCallBack(new DataCallback<PartRefundAmountResponse>() {
                        
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(PartRefundAmountResponse partRefundAmountResponse) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{partRefundAmountResponse}, this, changeQuickRedirect, false, "fd3c171b279b2f2f26f4439942ba82ae", 4611686018427387904L, new Class[]{PartRefundAmountResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{partRefundAmountResponse}, this, changeQuickRedirect, false, "fd3c171b279b2f2f26f4439942ba82ae", new Class[]{PartRefundAmountResponse.class}, Void.TYPE);
                            } else {
                                // The reply is dropped if the screen is finishing, if a newer
                                // recalculation has started, or if refundMoneyVo is missing;
                                // mAmount then keeps its previous text.
                                if (!isFinishing() && requestSeq == mAmountRequestSeq
                                        && partRefundAmountResponse != null && partRefundAmountResponse.data != null
                                        && partRefundAmountResponse.data.refundMoneyVo != null) {
                                    if (partRefundAmountResponse.data.refundMoneyVo.hasBoxFee == 1) {
                                        mRefundBoxFee.setVisibility(View.VISIBLE);
                                    }
                                    // The amount is shown from its text form. When it has a
                                    // non-zero fraction, everything from the dot on is drawn at
                                    // 10dp; when the fraction is zero, the dot and the digits
                                    // after it are cut. Example: "12.5" gives index 2 and 12.5 %
                                    // 1.0 = 0.5, so ¥12 with a small ".5"; "12.0" gives 0.0, so
                                    // ¥12; "12" has no dot and is appended unchanged.
                                    String amount = String.valueOf(partRefundAmountResponse.data.refundMoneyVo.refundMoney);
                                    int index = amount.indexOf(".");
                                    // The currency sign is set first and every branch below
                                    // appends to it, so the digits always follow "¥".
                                    mAmount.setText("¥");
                                    // index > 0 also sends a text that starts with a dot to the
                                    // plain append branch.
                                    if (index > 0) {
                                        // If the text can't be parsed as a double, the exception
                                        // is swallowed and the view shows only "¥".
                                        try {
                                            Double isHasPoint = Double.valueOf(Double.valueOf(Double.parseDouble(amount)).doubleValue() % 1.0);
                                            if (isHasPoint > 0) {
                                                SpannableStringBuilder color = new SpannableStringBuilder(amount);
                                                color.setSpan(new AbsoluteSizeSpan(10, true), index, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                mAmount.append(color);
                                            } else {
                                                mAmount.append(amount.substring(0, index));
                                            }
                                        } catch (Exception ignore) {}
                                    } else {
                                        mAmount.append(amount);
                                    }
                                }
                            }
                        }
                    }).build().submit();
        }
    }

    /**
     * Checks the selection and the reason before anything is sent. An empty selection, a selection
     * with no positive counts, or no chosen reason each show a toast and stop there. A reason
     * containing "其他选项" opens a dialog for free text, and any other reason goes straight to
     * doApply.
     */
    private void apply() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c417c326c2f0f62fdca3bb99282f239", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c417c326c2f0f62fdca3bb99282f239", new Class[0], Void.TYPE);
        } else if (CollectionUtils.isEmpty(mSelectedFoodList)) {
            ToastUtils.show(PartRefundActivity.this, "退款商品不能为空！");
        } else {
            // The request lines are rebuilt here rather than reused from getAmount, so they
            // reflect each selectedCount at the moment of the tap.
            List<RefundFoodDetailParam> params = new ArrayList<>();
            for (Food food : mSelectedFoodList) {
                if (food.selectedCount > 0) {
                    params.add(RefundFoodDetailParam.toRefundFoodDetailParam(food));
                }
            }
            if (CollectionUtils.isEmpty(params)) {
                ToastUtils.show(PartRefundActivity.this, "退款商品不能为空！");
            } else {
                String selectedReason = mPartRefundReasonAdapter.getSelectedReason();
                if (TextUtils.isEmpty(selectedReason)) {
                    ToastUtils.show(PartRefundActivity.this, "退款原因不能为空！");
                } else if (selectedReason.contains("其他选项")) {
                    // Inflated with no parent because the dialog hosts it; the EditText is held in
                    // a final local so the button listener can read it.
                    View inputView = LayoutInflater.from(this).inflate(R.layout.view_edit_text, null);
                    final EditText reasonTextView = (EditText) inputView.findViewById(R.id.et_view_edit_text);
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.adapter_order_input_cancel_reason))
                            .setIcon(R.drawable.ic_help)
                            .setView(inputView)
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    Exist.b(Exist.a() ? 1 : 0);
                                    if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "954f6356633cbc485e8cb165dec72614", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "954f6356633cbc485e8cb165dec72614", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    } else {
                                        // reason starts as null, so an EditText that returns no
                                        // text still ends in the empty-reason toast.
                                        String reason = null;
                                        if (reasonTextView.getText() != null)
                                            reason = reasonTextView.getText().toString();
                                        // AlertDialog closes on any button press, so after this
                                        // toast the user has to tap apply again to retry.
                                        if (TextUtils.isEmpty(reason)) {
                                            ToastUtils.show(PartRefundActivity.this, "取消原因不能为空");
                                        } else {
                                            // The typed text is sent in place of the "其他选项" entry.
                                            doApply(params, reason);
                                        }
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), null)
                            .create()
                            .show();
                } else {
                    doApply(params, selectedReason);
                }
            }
        }
    }

    /**
     * Submits the refund with the given lines and reason; on a non-null reply it confirms with a
     * toast and closes the screen.
     */
    private void doApply(List<RefundFoodDetailParam> params, String reason) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params, reason}, this, changeQuickRedirect, false, "0287f27b614448d28788b57cae988547", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, reason}, this, changeQuickRedirect, false, "0287f27b614448d28788b57cae988547", new Class[]{List.class, String.class}, Void.TYPE);
        } else {
            showProgress("退款中");
            new PartRefundApplyRequestBuilder(getNetWorkTag())
                    .setOrderViewId(mOrderViewId)
                    .setDetailParams(params).setReason(reason)
                    .setDataCallBack(new DataCallback<BaseResponse>() {
                        
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(BaseResponse response) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "09be5100949cb417c0279972629c311d", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "09be5100949cb417c0279972629c311d", new Class[]{BaseResponse.class}, Void.TYPE);
                            } else {
                                // The progress indicator is hidden before the isFinishing check,
                                // so it is cleared even when the screen is already closing.
                                hideProgress();
                                // A null reply shows no toast and leaves the screen open.
                                if (!isFinishing() && response != null) {
                                    ToastUtils.show(PartRefundActivity.this, getString(R.string.string_refund_success));
                                    finish();
                                }
                            }
                        }
                    }).build().submit();
        }
    }
}

/*
 * Runs the partial-refund screen for one order. launch fetches the pre-refund data for an order id
 * and starts this activity only when the reply carries a partRefundPreVo, passing that object and
 * the id as extras. onCreate reads the extras back, binds the item and reason lists, and installs
 * the listeners. Each change in item selection rebuilds the refund detail list and requests the
 * refund amount, and a sequence counter keeps only the newest reply. Applying checks the items and
 * the reason, can ask for a typed reason, then posts the refund and, on success, broadcasts the
 * order change and closes.
 */
package com.sankuai.wme.order.today.partrefund;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderBroadcasts;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.PartRefundReasonAdapter;
import com.sankuai.meituan.retail.card.footer.FoodSelectCallback;
import com.sankuai.meituan.retail.card.footer.RetailFoodAdapter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.NoScrollListView;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.today.partrefund.request.GetPartRefundAmountRequestBuilder;
import com.sankuai.wme.order.today.partrefund.request.PartRefundAmountResponse;
import com.sankuai.wme.order.today.partrefund.request.PartRefundApplyRequestBuilder;
import com.sankuai.wme.order.today.partrefund.request.PartRefundRequestBuilder;
import com.sankuai.wme.order.today.partrefund.request.PartRefundResponse;
import com.sankuai.wme.order.today.partrefund.request.RefundFoodDetailParam;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PartRefundActivity extends BaseTitleBackActivity {

    /**
     * Intent extra keys written by launch and read back in onCreate; both sides must use these
     * same constants.
     */
    private static final String EXTRA_PART_PRE_INFO = "EXTRA_PART_PRE_INFO";
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Every method first calls PatchProxy.isSupport with this field and a per-method key; when
     * that returns true, PatchProxy.accessDispatch runs instead and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order id from the launch intent, or -1 when the extra is absent. It is sent as orderViewId
     * with both the amount and the apply requests, and is broadcast after a successful refund.
     */
    private long mOrderViewId;
    /**
     * Pre-refund data from launch: the refundable items and the refund reasons, which may end with
     * the '其他选项' entry added there.
     */
    private PartRefundResponse.PartRefundPreVo mPartRefundPreVo;
    /**
     * Increased on every amount recalculation. Only the reply to the latest one is shown.
     */
    private int mAmountRequestSeq;

    private NoScrollListView mPartRefundListView;
    private TextView mRefundBoxFee;
    private TextView mAmount;
    private NoScrollListView mPartRefundReasonListView;
    private Button mApply;

    /**
     * Adapter for the refundable items; its selectionListener, set in setView, is what drives
     * getAmount.
     */
    private RetailFoodAdapter mFoodAdapter;
    private PartRefundReasonAdapter mPartRefundReasonAdapter;

    /**
     * Latest selection reported by the item adapter. It stays null until the adapter's first
     * callback, and both getAmount and apply read it.
     */
    private Collection<Food> mSelectedFoodList;

    static {
        PaladinResolver.record("108ed75bf3806ff4ef8bb82a740cbe4f");
    }

    /**
     * Shows progress on the calling activity and requests the pre-refund data for orderId. This
     * screen opens only if the reply holds a partRefundPreVo; on failure or an incomplete reply,
     * the progress is hidden and nothing opens.
     */
    public static void launch(@NonNull BaseActivity activity, long orderId) {

        if (PatchProxy.isSupport(new Object[]{activity, orderId}, null, changeQuickRedirect, true, "446bbcdbae06031791891358251acef2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, orderId}, null, changeQuickRedirect, true, "446bbcdbae06031791891358251acef2");
            return;
        }

        activity.showProgress("数据加载中");
        ResponseCallback callback = new ResponseCallback<PartRefundResponse>() {

            @Override
            public final void onSuccess(PartRefundResponse response) {
                handleRefundPreResponse(response);
            }

            @Override
            public final void onFailure(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "c098ad17d923198745ca0a8cf6604c1c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "c098ad17d923198745ca0a8cf6604c1c");
                    return;
                }
                // Failure goes through the same handler with null, so the progress is still hidden
                // and the null check stops before any launch.
                super.onFailure(error);
                handleRefundPreResponse(null);
            }

            private void handleRefundPreResponse(PartRefundResponse response) {

                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "251907fc0cdc29669e1091a7d6ae5c8f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "251907fc0cdc29669e1091a7d6ae5c8f");
                    return;
                }

                // The reply may arrive after the caller is destroyed; in that case nothing is
                // touched, not even its progress view.
                if (ViewDrawableUtils.isActivityDestroyed(activity)) {
                    return;
                }

                activity.hideProgress();

                if (response == null
                        || response.data == null
                        || response.data.partRefundPreVo == null) {
                    return;
                }

                Intent intent = new Intent(activity, PartRefundActivity.class);
                intent.putExtra(EXTRA_ORDER_ID, orderId);
                // Appends the '其他选项' (other option) entry that apply recognises in order to open a
                // free-text dialog. It is added only when the server sent at least one reason, so
                // an empty list stays empty.
                if (!CollectionUtils2.isEmpty(response.data.partRefundPreVo.reasons)) {
                    response.data.partRefundPreVo.reasons.add("其他选项");
                }
                // The whole pre-info object goes as a Serializable extra, and onCreate casts it
                // back to PartRefundPreVo.
                intent.putExtra(EXTRA_PART_PRE_INFO, response.data.partRefundPreVo);
                activity.startActivity(intent);
            }
        };

        // The order id is sent as a string, together with the callback and the caller's network
        // tag.
        WMNetwork.a(WMNetwork.a(PartRefundRequestBuilder.class).request(orderId + ""), callback, activity.getNetWorkTag());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7e706bb6d4ca271265c0061a5b9edcfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7e706bb6d4ca271265c0061a5b9edcfa");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_part_refund));
        // A missing order extra leaves -1 here, and that value is then sent with later requests.
        mOrderViewId = getIntent().getLongExtra(EXTRA_ORDER_ID, -1);
        mPartRefundPreVo = (PartRefundResponse.PartRefundPreVo) getIntent().getSerializableExtra(EXTRA_PART_PRE_INFO);

        mPartRefundListView = (NoScrollListView) findViewById(R.id.lv_part_refund);
        mRefundBoxFee = (TextView) findViewById(R.id.tv_refund_box_fee);
        mAmount = (TextView) findViewById(R.id.tv_price);
        mPartRefundReasonListView = (NoScrollListView) findViewById(R.id.lv_part_refund_reason);
        mApply = (Button) findViewById(R.id.btn_apply);

        mFoodAdapter = new RetailFoodAdapter(this);
        mPartRefundListView.setAdapter(mFoodAdapter);
        mPartRefundReasonAdapter = new PartRefundReasonAdapter();
        mPartRefundReasonListView.setAdapter(mPartRefundReasonAdapter);
        // Listeners are installed by setView before loadData fills the adapters.
        setView();
        loadData();
    }

    private void setView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcea7c8b1463c73b00ad7e294828b680", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcea7c8b1463c73b00ad7e294828b680");
            return;
        }
        // Every selection change replaces the stored selection and starts a new amount request.
        mFoodAdapter.selectionListener = new FoodSelectCallback() {

            @Override
            public final void onFoodsSelected(Collection<Food> foodList) {
                if (PatchProxy.isSupport(new Object[]{foodList}, this, changeQuickRedirect, false, "9408a235e1bc70c52be0ea60d5bfd00a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{foodList}, this, changeQuickRedirect, false, "9408a235e1bc70c52be0ea60d5bfd00a");
                    return;
                }
                mSelectedFoodList = foodList;
                getAmount();
            }
        };

        mPartRefundReasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, "d5f0b95f4769c3eb42dbca0eb6a7a12c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, "d5f0b95f4769c3eb42dbca0eb6a7a12c");
                    return;
                }
                // Only records the tapped position; apply reads the reason from the adapter when
                // it runs.
                mPartRefundReasonAdapter.setSelectedPosition(position);
            }
        });

        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1ebf7daf5871bdce51b60c87db102eef", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1ebf7daf5871bdce51b60c87db102eef");
                    return;
                }
                apply();
            }
        });
    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "664c1c2c8562b394627d174b972a61ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "664c1c2c8562b394627d174b972a61ec");
            return;
        }
        // Closes at once when the pre-info extra is missing, for example when the screen is
        // started without going through launch.
        if (null == mPartRefundPreVo) {
            finish();
            return;
        }
        mFoodAdapter.setItems(mPartRefundPreVo.detailList);
        mPartRefundReasonAdapter.setReasons(mPartRefundPreVo.reasons);
    }

    private void getAmount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab91ba9592a82a4f6d3cfc522ed6925e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab91ba9592a82a4f6d3cfc522ed6925e");
            return;
        }
        // Only items with a positive selectedCount become refund detail params. For example, three
        // selected items where one has count 0 give two params.
        Iterator<Food> iterator = mSelectedFoodList.iterator();
        List<RefundFoodDetailParam> params = new ArrayList<>();
        while (iterator.hasNext()) {
            Food food = iterator.next();
            if (food.selectedCount > 0) {
                params.add(RefundFoodDetailParam.toRefundFoodDetailParam(food));
            }
        }
        // The box-fee hint is hidden on every recalculation and shown again only when the new
        // reply reports hasBoxFee == 1.
        mRefundBoxFee.setVisibility(View.GONE); // 重置餐盒费
        // The counter goes up before the empty check. A reply still in flight for an older,
        // non-empty selection is then discarded and cannot overwrite the ¥0 set below.
        final int requestSeq = ++mAmountRequestSeq;
        if (CollectionUtils2.isEmpty(params)) {
            mAmount.setText("¥0");
            return;
        }

        ResponseCallback callback = new ResponseCallback<PartRefundAmountResponse>() {

            @Override
            public final void onSuccess(PartRefundAmountResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a0f97a18728bf13a3ddeb8bae4857abe", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a0f97a18728bf13a3ddeb8bae4857abe");
                    return;
                }

                // Drops the reply if the screen is finishing, if a newer request was issued since
                // (requestSeq no longer equals mAmountRequestSeq), or if refundMoneyVo is missing.
                if (isFinishing()
                        || requestSeq != mAmountRequestSeq
                        || response == null
                        || response.data == null
                        || response.data.refundMoneyVo == null) {
                    return;
                }

                if (response.data.refundMoneyVo.hasBoxFee == 1) {
                    mRefundBoxFee.setVisibility(View.VISIBLE);
                }
                // Writes '¥' and then the amount. "12.5" has its point at index 2 and a fraction
                // of 0.5, so it is appended with ".5" in small type. "12.0" has a zero fraction
                // and shows as "12". "12" has no point and is appended as it is.
                String money = String.valueOf(response.data.refundMoneyVo.refundMoney);
                int pointPosition = money.indexOf(".");
                mAmount.setText("¥");
                // The check requires at least one character before the point; a string with no
                // point, where indexOf gives -1, takes the whole-number branch.
                if (pointPosition > 0) {
                    try {
                        if (Double.valueOf((Double.valueOf(money).doubleValue() % 1)) > 0) {
                            SpannableStringBuilder amountText = new SpannableStringBuilder(money);
                            // A size of 10 with dip set to true makes the digits from the point to
                            // the end 10 density-independent pixels.
                            AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(10, true);
                            amountText.setSpan(smallSizeSpan, pointPosition, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mAmount.append(amountText);
                        } else {
                            mAmount.append(money.substring(0, pointPosition));
                        }
                    } catch (Exception e) {
                        // If parsing fails, the error is only logged and the view keeps just the
                        // '¥' set above.
                        LogUtils.e(e.getMessage());
                    }
                } else {
                    mAmount.append(money);     // 整数价格
                }
            }

        };
        // The request carries the order id and the positive-count details serialised to JSON under
        // detailParamList.
        HashMap<String, String> data = new HashMap<>();
        data.put("orderViewId", String.valueOf(mOrderViewId));
        data.put("detailParamList", JsonUtils2.toJson(params));

        WMNetwork.a(WMNetwork.a(GetPartRefundAmountRequestBuilder.class).request(data),
                callback, getNetWorkTag());
    }

    /**
     * Checks run in order: a non-empty selection, at least one item with a positive count, then a
     * chosen reason. Each failure shows a toast and stops before any request.
     */
    private void apply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38d4c2abde12411236a4c73a9f409da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38d4c2abde12411236a4c73a9f409da4");
            return;
        }
        if (CollectionUtils2.isEmpty(mSelectedFoodList)) {
            ToastUtils2.show((Context) this, "退款商品不能为空！");
            return;
        }

        Iterator<Food> iterator = mSelectedFoodList.iterator();
        List<RefundFoodDetailParam> refundDetails = new ArrayList<>();
        while (iterator.hasNext()) {
            Food food = iterator.next();
            if (food.selectedCount > 0) {
                refundDetails.add(RefundFoodDetailParam.toRefundFoodDetailParam(food));
            }
        }

        // A selection can be non-empty while every count is zero, and that case is refused here
        // with the same message.
        if (CollectionUtils2.isEmpty(refundDetails)) {
            ToastUtils2.show((Context) this, "退款商品不能为空！");
            return;
        }

        String reason = mPartRefundReasonAdapter.getSelectedReason();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils2.show((Context) this, "退款原因不能为空！");
            return;
        }

        // contains matches any reason whose text includes '其他选项', including the entry launch
        // appended. For such a reason the typed text is sent in its place.
        if (reason.contains("其他选项")) {
            View contentView = LayoutInflater.from(this).inflate(PaladinResolver.resolve(R.layout.order_view_edit_text), null);
            final EditText editText = (EditText) contentView.findViewById(R.id.et_view_edit_text);
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.adapter_order_input_refund_reason))
                    .setIcon(PaladinResolver.resolve(R.drawable.ic_order_help))
                    .setView(contentView)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ee36fd5a98032c6a830808225739ea90", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ee36fd5a98032c6a830808225739ea90");
                                return;
                            }
                            // The standard AlertDialog button dismisses the dialog even when the
                            // typed reason is empty. After the toast the user must tap apply
                            // again.
                            String reason = null;
                            if (editText.getText() != null) {
                                reason = editText.getText().toString();
                            }
                            if (TextUtils.isEmpty(reason)) {
                                ToastUtils2.show((Context) PartRefundActivity.this, "退款原因不能为空");
                                return;
                            }
                            doApply(refundDetails, reason);
                        }
                    }).setNegativeButton(getString(R.string.cancel), null).create().show();
        } else {
            // Any other chosen reason is sent unchanged.
            doApply(refundDetails, reason);
        }
    }

    /**
     * Posts the refund with the order id, the JSON detail list and the reason, with a progress
     * indicator shown until the reply.
     */
    private void doApply(List<RefundFoodDetailParam> details, String reason) {
        if (PatchProxy.isSupport(new Object[]{details, reason}, this, changeQuickRedirect, false, "92a4e8f25ad10db0408cf58dab326714", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{details, reason}, this, changeQuickRedirect, false, "92a4e8f25ad10db0408cf58dab326714");
            return;
        }
        showProgress("退款中");

        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            @Override
            public final void onSuccess(BaseResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "15287568a60d6795734dd50753b10d0a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "15287568a60d6795734dd50753b10d0a");
                    return;
                }
                hideProgress();

                // A null response stops here after the progress is hidden.
                if (isFinishing() || response == null) {
                    return;
                }

                ToastUtils2.show((Context) PartRefundActivity.this, getString(R.string.string_refund_success));
                // Announces a content change for mOrderViewId through OrderBroadcasts before
                // closing this screen.
                OrderBroadcasts.broadcastOrderContentChanged(mOrderViewId);
                PartRefundActivity.this.finish();
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "d77e902e5b1c22a05c66a0e7664b15e2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "d77e902e5b1c22a05c66a0e7664b15e2");
                    return;
                }

                super.onFailure(error);
                // Reuses onSuccess with null, so a failure hides the progress but skips the
                // success toast, the broadcast and finish.
                onSuccess(null);
            }
        };
        HashMap<String, String> data = new HashMap<>();
        data.put("orderViewId", String.valueOf(mOrderViewId));
        data.put("detailParamList", JsonUtils2.toJson(details));
        data.put("reason", reason);

        WMNetwork.a(WMNetwork.a(PartRefundApplyRequestBuilder.class).request(data),
                callback, getNetWorkTag());
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efa617d25dcf628aedb95ad60cc17b87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efa617d25dcf628aedb95ad60cc17b87");
            return;
        }
        // Records the page view with OceanTracker before the superclass resume runs.
        OceanTracker.track(this, "c_p2s7oe4g");
        super.onResume();
    }
}

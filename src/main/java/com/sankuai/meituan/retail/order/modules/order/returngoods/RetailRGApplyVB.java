/*
 * Binds one return-goods application entry, a RetailRGApplyVo, into a row built from
 * retail_order_rg_item_apply. getLayout supplies the layout, onCreateViewHolder wraps the inflated
 * view in RGApplyVH, and onBindViewHolder fills it in a fixed order. That order is timeline point
 * and base data, refund amount, reason, a nested goods list, proof pictures, then the view-order,
 * refund-rule and price-rule links. Each holder's goods list builds its adapter on first bind and
 * only swaps items on later binds. The private bind helpers hold the same steps that
 * onBindViewHolder repeats inline, under the same PatchProxy identifiers.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGApplyVo;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderActionHelper;
import com.sankuai.meituan.retail.order.modules.order.widget.GridEntryView;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.FormatUtils;

import java.util.List;

public final class RetailRGApplyVB extends BaseViewHolderAdapter {
    /**
     * Shared by every method here: each passes its arguments to PatchProxy.isSupport and, when
     * that returns true, lets accessDispatch produce the result instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers the class with Paladin once, when the class is loaded.
        Paladin.record(3773190452556484167L);
    }

    /**
     * Returns the item layout id passed through Paladin.trace; when a redirect is active, the
     * boxed Integer from accessDispatch is unwrapped instead.
     */
    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01fbe138df775b94032b8db234d69a42", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01fbe138df775b94032b8db234d69a42")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_rg_item_apply);
    }

    /**
     * Creates a fresh RGApplyVH for each inflated row; its constructor configures the nested goods
     * list once, so rebinds never repeat that setup.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ad6c2f2f33b27988f5bfdc1552eb29a", 4611686018427387904L) ? (RGApplyVH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ad6c2f2f33b27988f5bfdc1552eb29a") : new RGApplyVH(view);
    }

    /**
     * Casts the holder and item to RGApplyVH and RetailRGApplyVo, so only RetailRGApplyVo items
     * may be routed to this delegate. The price, reason and goods sections each have their own
     * PatchProxy check that replaces just that section, after which binding continues.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        RGApplyVH rGApplyVH = (RGApplyVH) viewHolder;
        RetailRGApplyVo retailRGApplyVo = (RetailRGApplyVo) obj;
        Object[] objArr = {rGApplyVH, retailRGApplyVo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36003cb055e5a4823e74f692ea7fe78d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36003cb055e5a4823e74f692ea7fe78d");
            return;
        }
        // Hands both the holder's current layout position and the bound index i to the base holder
        // before bindData fills the shared fields.
        rGApplyVH.updateTimelinePoint(rGApplyVH.getLayoutPosition(), i);
        rGApplyVH.bindData(retailRGApplyVo);
        // 商品金额
        Object[] objArr2 = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f2f85b2e7246651600cd375e63eeb0c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f2f85b2e7246651600cd375e63eeb0c3");
        } else {
            // String.valueOf turns the amount into text before FormatUtils.prefixYuan formats it;
            // if getMoney() yields 12.5, the text "12.5" is passed.
            rGApplyVH.mPriceTV.setText(FormatUtils.prefixYuan(String.valueOf(retailRGApplyVo.getMoney())));
        }
        // 申请原因
        Object[] objArr3 = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect5, false, "cebde47a0c92190a59abcbd3d43189b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect5, false, "cebde47a0c92190a59abcbd3d43189b8");
        } else {
            // The row is hidden when the reason is null or empty, but setText still runs, so a
            // recycled holder never keeps the previous entry's reason.
            rGApplyVH.mReasonTV.setVisibility(TextUtils.isEmpty(retailRGApplyVo.getReason()) ? View.GONE : View.VISIBLE);
            rGApplyVH.mReasonTV.setText(retailRGApplyVo.getReason());
        }
        // 商品详情
        RecyclerView mGoodsRV = rGApplyVH.mGoodsRV;
        List<RefundInfo.RefundFoodItemInfo> foodItemInfos = retailRGApplyVo.getFoodItemInfos();
        Object[] objArr5 = {mGoodsRV, foodItemInfos};
        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "bbca1fd7577edf78181c97a82f5fd705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "bbca1fd7577edf78181c97a82f5fd705");
        } else {
            // The nested list's adapter survives rebinds of a recycled holder: the first bind
            // builds it, and later binds only replace its items. The cast assumes no other adapter
            // type is ever set on mGoodsRV.
            DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) mGoodsRV.getAdapter();
            if (adapter == null) {
                DefaultMultiTypeAdapter goodsAdapter = new DefaultMultiTypeAdapter();
                // Every RefundFoodItemInfo row is drawn by a new RetailRGFoodItemInfoVB made
                // through this factory.
                goodsAdapter.registerViewType(RefundInfo.RefundFoodItemInfo.class, new ClassDelegateManager.DelegateFactory() {
                    @Override
                    public BaseViewHolderAdapter create() {
                        return new RetailRGFoodItemInfoVB();
                    }
                });
                // Items are set before the adapter is attached, so the list's first layout already
                // sees them.
                goodsAdapter.setItems(foodItemInfos);
                mGoodsRV.setAdapter(goodsAdapter);
            } else {
                adapter.setItems(foodItemInfos);
            }
            // Runs after both branches, so a new layout pass is requested on every bind, whether
            // the adapter is new or reused.
            mGoodsRV.requestLayout();
        }
        // 图片
        new OrderActionHelper().setRefundPictures(rGApplyVH.mPicsEV, retailRGApplyVo.getPics());
        Object[] objArr4 = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        // A redirect here returns at once, so the three links below keep whatever visibility and
        // listeners the holder last had.
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "b5d83d20136874bb222c328f0aadb074", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "b5d83d20136874bb222c328f0aadb074");
            return;
        }
        // 查看订单
        rGApplyVH.mPay2UserTV.setVisibility(retailRGApplyVo.isLastInList() ? View.VISIBLE : View.GONE);
        rGApplyVH.mPay2UserTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getOrder() is read when the user taps, not at bind time.
                new OrderActionHelper().showOrderDialog(view.getContext(), retailRGApplyVo.getOrder());
            }
        });
        // 退货规则
        rGApplyVH.mRefundRuleTV.setVisibility(retailRGApplyVo.isLastInList() ? View.VISIBLE : View.GONE);
        rGApplyVH.mRefundRuleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund-rule URL is looked up through getOrder().refundOtherInfos at tap
                // time, not during binding.
                new OrderActionHelper().showRefundRules(view.getContext(), retailRGApplyVo.getOrder().refundOtherInfos.getRefundRuleUrl());
            }
        });
        // 价格规则
        boolean isEmpty = TextUtils.isEmpty(retailRGApplyVo.getPriceRule());
        rGApplyVH.mPriceRuleTV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            rGApplyVH.mPriceRuleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a dialog titled with retail_rules_of_return, showing the rule text
                    // and a single confirm button whose null listener just closes it; the context
                    // comes from the holder's itemView.
                    WmAlertDialog build = new WmAlertDialog.Builder(rGApplyVH.itemView.getContext()).setTitleRes(R.string.retail_rules_of_return).setMessage(retailRGApplyVo.getPriceRule()).setNegativeButtonRes(R.string.retail_common_dialog_confirm, null).create();
                    build.setCancelable(true);
                    // Back press dismisses the dialog, but a touch outside it does not.
                    build.setCanceledOnTouchOutside(false);
                    build.show();
                }
            });
        }
    }

    /**
     * Builds a holder exactly as onCreateViewHolder does and passes PatchProxy the same identifier
     * string, so one redirect covers both.
     */
    @NonNull
    private RGApplyVH newApplyViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ad6c2f2f33b27988f5bfdc1552eb29a", 4611686018427387904L)) {
            return (RGApplyVH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ad6c2f2f33b27988f5bfdc1552eb29a");
        }
        return new RGApplyVH(view);
    }

    /**
     * Runs the same sequence as onBindViewHolder with already-typed arguments and the same
     * identifier strings for the whole method and for each section.
     */
    private void bindApplyItem(@NonNull final RGApplyVH rGApplyVH, final RetailRGApplyVo retailRGApplyVo, int i) {
        Object[] objArr = {rGApplyVH, retailRGApplyVo, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36003cb055e5a4823e74f692ea7fe78d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36003cb055e5a4823e74f692ea7fe78d");
            return;
        }
        rGApplyVH.updateTimelinePoint(rGApplyVH.getLayoutPosition(), i);
        rGApplyVH.bindData(retailRGApplyVo);
        // 商品金额
        Object[] objArr2 = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f2f85b2e7246651600cd375e63eeb0c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f2f85b2e7246651600cd375e63eeb0c3");
        } else {
            rGApplyVH.mPriceTV.setText(FormatUtils.prefixYuan(String.valueOf(retailRGApplyVo.getMoney())));
        }
        // 申请原因
        Object[] objArr3 = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect5, false, "cebde47a0c92190a59abcbd3d43189b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect5, false, "cebde47a0c92190a59abcbd3d43189b8");
        } else {
            rGApplyVH.mReasonTV.setVisibility(TextUtils.isEmpty(retailRGApplyVo.getReason()) ? View.GONE : View.VISIBLE);
            rGApplyVH.mReasonTV.setText(retailRGApplyVo.getReason());
        }
        // 商品详情
        RecyclerView mGoodsRV = rGApplyVH.mGoodsRV;
        List<RefundInfo.RefundFoodItemInfo> foodItemInfos = retailRGApplyVo.getFoodItemInfos();
        Object[] objArr5 = {mGoodsRV, foodItemInfos};
        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "bbca1fd7577edf78181c97a82f5fd705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "bbca1fd7577edf78181c97a82f5fd705");
        } else {
            DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) mGoodsRV.getAdapter();
            if (adapter == null) {
                DefaultMultiTypeAdapter goodsAdapter = new DefaultMultiTypeAdapter();
                goodsAdapter.registerViewType(RefundInfo.RefundFoodItemInfo.class, new ClassDelegateManager.DelegateFactory() {
                    @Override
                    public BaseViewHolderAdapter create() {
                        return new RetailRGFoodItemInfoVB();
                    }
                });
                goodsAdapter.setItems(foodItemInfos);
                mGoodsRV.setAdapter(goodsAdapter);
            } else {
                adapter.setItems(foodItemInfos);
            }
            mGoodsRV.requestLayout();
        }
        // 图片
        new OrderActionHelper().setRefundPictures(rGApplyVH.mPicsEV, retailRGApplyVo.getPics());
        Object[] objArr4 = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "b5d83d20136874bb222c328f0aadb074", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "b5d83d20136874bb222c328f0aadb074");
            return;
        }
        // 查看订单
        rGApplyVH.mPay2UserTV.setVisibility(retailRGApplyVo.isLastInList() ? View.VISIBLE : View.GONE);
        rGApplyVH.mPay2UserTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OrderActionHelper().showOrderDialog(view.getContext(), retailRGApplyVo.getOrder());
            }
        });
        // 退货规则
        rGApplyVH.mRefundRuleTV.setVisibility(retailRGApplyVo.isLastInList() ? View.VISIBLE : View.GONE);
        rGApplyVH.mRefundRuleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OrderActionHelper().showRefundRules(view.getContext(), retailRGApplyVo.getOrder().refundOtherInfos.getRefundRuleUrl());
            }
        });
        // 价格规则
        boolean isEmpty = TextUtils.isEmpty(retailRGApplyVo.getPriceRule());
        rGApplyVH.mPriceRuleTV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            rGApplyVH.mPriceRuleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmAlertDialog build = new WmAlertDialog.Builder(rGApplyVH.itemView.getContext()).setTitleRes(R.string.retail_rules_of_return).setMessage(retailRGApplyVo.getPriceRule()).setNegativeButtonRes(R.string.retail_common_dialog_confirm, null).create();
                    build.setCancelable(true);
                    build.setCanceledOnTouchOutside(false);
                    build.show();
                }
            });
        }
    }

    /**
     * Sets the amount text from getMoney(), the step onBindViewHolder runs under the same
     * identifier.
     */
    private void bindPrice(@NonNull RGApplyVH rGApplyVH, RetailRGApplyVo retailRGApplyVo) {
        Object[] objArr = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2f85b2e7246651600cd375e63eeb0c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2f85b2e7246651600cd375e63eeb0c3");
            return;
        }
        rGApplyVH.mPriceTV.setText(FormatUtils.prefixYuan(String.valueOf(retailRGApplyVo.getMoney())));
    }

    /**
     * Hides the reason row for a null or empty reason, and still sets the text so that stale text
     * from a recycled holder is cleared.
     */
    private void bindReason(@NonNull RGApplyVH rGApplyVH, RetailRGApplyVo retailRGApplyVo) {
        Object[] objArr = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cebde47a0c92190a59abcbd3d43189b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cebde47a0c92190a59abcbd3d43189b8");
            return;
        }
        rGApplyVH.mReasonTV.setVisibility(TextUtils.isEmpty(retailRGApplyVo.getReason()) ? View.GONE : View.VISIBLE);
        rGApplyVH.mReasonTV.setText(retailRGApplyVo.getReason());
    }

    /**
     * Shows the view-order and refund-rule links only on the last entry, and the price-rule link
     * only when a rule exists. The rule dialog closes by back press or its confirm button, not by
     * an outside touch.
     */
    private void bindActions(@NonNull final RGApplyVH rGApplyVH, final RetailRGApplyVo retailRGApplyVo) {
        Object[] objArr = {rGApplyVH, retailRGApplyVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5d83d20136874bb222c328f0aadb074", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5d83d20136874bb222c328f0aadb074");
            return;
        }
        rGApplyVH.mPay2UserTV.setVisibility(retailRGApplyVo.isLastInList() ? View.VISIBLE : View.GONE);
        rGApplyVH.mPay2UserTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OrderActionHelper().showOrderDialog(view.getContext(), retailRGApplyVo.getOrder());
            }
        });
        rGApplyVH.mRefundRuleTV.setVisibility(retailRGApplyVo.isLastInList() ? View.VISIBLE : View.GONE);
        rGApplyVH.mRefundRuleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OrderActionHelper().showRefundRules(view.getContext(), retailRGApplyVo.getOrder().refundOtherInfos.getRefundRuleUrl());
            }
        });
        boolean isEmpty = TextUtils.isEmpty(retailRGApplyVo.getPriceRule());
        rGApplyVH.mPriceRuleTV.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        if (!isEmpty) {
            rGApplyVH.mPriceRuleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmAlertDialog build = new WmAlertDialog.Builder(rGApplyVH.itemView.getContext()).setTitleRes(R.string.retail_rules_of_return).setMessage(retailRGApplyVo.getPriceRule()).setNegativeButtonRes(R.string.retail_common_dialog_confirm, null).create();
                    build.setCancelable(true);
                    build.setCanceledOnTouchOutside(false);
                    build.show();
                }
            });
        }
    }

    /**
     * Reuses the RecyclerView's adapter when one is already set; otherwise it builds one mapping
     * RefundFoodItemInfo to RetailRGFoodItemInfoVB. The list is handed unchanged to setItems in
     * both cases, then a layout pass is requested.
     */
    private void bindGoods(RecyclerView recyclerView, List<RefundInfo.RefundFoodItemInfo> list) {
        Object[] objArr = {recyclerView, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbca1fd7577edf78181c97a82f5fd705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbca1fd7577edf78181c97a82f5fd705");
            return;
        }
        DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            DefaultMultiTypeAdapter goodsAdapter = new DefaultMultiTypeAdapter();
            goodsAdapter.registerViewType(RefundInfo.RefundFoodItemInfo.class, new ClassDelegateManager.DelegateFactory() {
                @Override
                public BaseViewHolderAdapter create() {
                    return new RetailRGFoodItemInfoVB();
                }
            });
            goodsAdapter.setItems(list);
            recyclerView.setAdapter(goodsAdapter);
        } else {
            adapter.setItems(list);
        }
        recyclerView.requestLayout();
    }

    /**
     * Holds the views of one apply row. RetailRGApplyVB$RGApplyVH_ViewBinding assigns these fields
     * from the layout and nulls them again in unbind.
     */
    public static class RGApplyVH extends RGBaseVH {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131429835)
        public TextView mGoodsKeyTV;
        @BindView(2131429822)
        public RecyclerView mGoodsRV;
        @BindView(2131429837)
        public TextView mPay2UserTV;
        @BindView(2131429823)
        public GridEntryView mPicsEV;
        @BindView(2131429838)
        public TextView mPriceKeyTV;
        @BindView(2131429839)
        public TextView mPriceRuleTV;
        @BindView(2131429840)
        public TextView mPriceTV;
        @BindView(2131429841)
        public TextView mReasonTV;
        @BindView(2131429842)
        public TextView mRefundRuleTV;

        /**
         * super(view) must already have filled mGoodsRV, since it is used on the next line. The
         * list is marked fixed-size and kept out of nested scrolling with its parent. The bind
         * code follows each setItems with its own requestLayout.
         */
        public RGApplyVH(View view) {
            super(view);
            this.mGoodsRV.setHasFixedSize(true);
            this.mGoodsRV.setNestedScrollingEnabled(false);
        }
    }
}

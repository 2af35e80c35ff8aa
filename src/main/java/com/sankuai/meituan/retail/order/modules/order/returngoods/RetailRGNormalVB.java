/*
 * Adapter for normal return-goods list entries: it inflates retail_order_rg_item_normal, wraps
 * each view in an RGNormalVB holder and fills it from a RetailRGNormalVo. Binding goes from
 * onBindViewHolder to bindItem, which updates the timeline point, lets the base holder bind data,
 * rebuilds the free-text lines, then sets the refund row, pictures and click actions. The holder
 * owns the text views it adds inside mContentParent and clears them on every bind, because holders
 * are reused across positions. Most methods first ask PatchProxy whether a replacement exists and,
 * if so, return its result instead of running their own body.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGNormalVo;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderActionHelper;
import com.sankuai.meituan.retail.order.modules.order.widget.GridEntryView;

import java.util.List;

public final class RetailRGNormalVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1052874294444361570L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object vo, int position) {
        // These casts throw ClassCastException if the adapter is handed a holder or item of
        // another type.
        RGNormalVB vb = (RGNormalVB) holder;
        RetailRGNormalVo vo2 = (RetailRGNormalVo) vo;
        bindItem(vb, vo2, position);
    }

    @NonNull
    private RGNormalVB newHolder(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "71b3d46f45b8eb995773c70fd3850406",
                4611686018427387904L)) {
            return (RGNormalVB) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "71b3d46f45b8eb995773c70fd3850406");
        }
        return new RGNormalVB(view);
    }

    private void bindItem(@NonNull RGNormalVB vb, RetailRGNormalVo vo, int position) {
        if (PatchProxy.isSupport(new Object[]{vb, vo, new Integer(position)}, this, changeQuickRedirect, false, "2deb8904f31d8ac76b1012c6d1d9193a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vb, vo, new Integer(position)}, this, changeQuickRedirect, false, "2deb8904f31d8ac76b1012c6d1d9193a");
            return;
        }
        vb.updateTimelinePoint(vb.getLayoutPosition(), position);
        vb.bindData(vo);
        bindContentTexts(vb, vo.getContentsList());
        bindOrderInfo(vb, vo);
    }

    private void bindOrderInfo(RGNormalVB vb, RetailRGNormalVo vo) {
        if (PatchProxy.isSupport(new Object[]{vb, vo}, this, changeQuickRedirect, false, "0980af8d09dd80a2cd24403ff33ee6a1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vb, vo}, this, changeQuickRedirect, false, "0980af8d09dd80a2cd24403ff33ee6a1");
            return;
        }
        // The refund row, which holds the pay and rule buttons, is shown only on the item marked
        // last in the list. Every other item hides it with GONE, so it takes no space.
        vb.mRefundRL.setVisibility(vo.isLastInList() ? View.VISIBLE : View.GONE);
        // This is true when vo.getPics() is empty, and then the helper text and the picture grid
        // are both GONE. When there are pictures, the grid shows and the helper becomes INVISIBLE,
        // still reserving its space.
        boolean hasPics = CollectionUtils2.isEmpty(vo.getPics());
        vb.mHelperTV.setVisibility(hasPics ? View.GONE : View.INVISIBLE);
        vb.mPicsEV.setVisibility(hasPics ? View.GONE : View.VISIBLE);
        // The picture list is passed to the grid even when the grid is hidden.
        new OrderActionHelper().setRefundPictures(vb.mPicsEV, vo.getPics());
        bindActions(vb, vo);
    }

    /**
     * 退款相关事件
     */
    private void bindActions(RGNormalVB vb, RetailRGNormalVo vo) {
        if (PatchProxy.isSupport(new Object[]{vb, vo}, this, changeQuickRedirect, false, "767a381dbd0ada6f7334858ddf25fd3f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vb, vo}, this, changeQuickRedirect, false, "767a381dbd0ada6f7334858ddf25fd3f");
            return;
        }
        //付给用户
        vb.mPay2UserTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OrderActionHelper().showOrderDialog(v.getContext(), vo.getOrder());
            }
        });
        //退款细则
        vb.mRefundRuleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule link is read from the order's refundOtherInfos at click time, not at
                // bind time.
                String ruleUrl = vo.getOrder().refundOtherInfos.getRefundRuleUrl();
                new OrderActionHelper().showRefundRules(v.getContext(), ruleUrl);
            }
        });
    }

    /**
     * 文本内容
     */
    private void bindContentTexts(RGNormalVB vh, List<String> contents) {
        if (PatchProxy.isSupport(new Object[]{vh, contents}, this, changeQuickRedirect, false, "4899d6b9e82a8b3f2732be52971c3fc6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vh, contents}, this, changeQuickRedirect, false, "4899d6b9e82a8b3f2732be52971c3fc6");
            return;
        }
        // Clearing first keeps a reused holder from showing lines left over from a previous item,
        // so a null list leaves the container empty.
        vh.clearContents();
        if (contents == null) {
            return;
        }
        for (String content : contents) {
            // Null or empty strings are skipped; for example, ["a", "", "b"] yields two text
            // views.
            if (TextUtils.isEmpty(content)) {
                continue;
            }
            vh.addContentText(content);
        }
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c31f7ccc6d824c273d5b67268974762",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c31f7ccc6d824c273d5b67268974762");
        }
        return Paladin.trace(R.layout.retail_order_rg_item_normal);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return newHolder(view);
    }

    public static class RGNormalVB extends RGBaseVH {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.retail_order_rl_refund)
        public RelativeLayout mRefundRL;
        @BindView(R.id.retail_order_tv_pay_user)
        public TextView mPay2UserTV;
        @BindView(R.id.retail_order_tv_refund_rule)
        public TextView mRefundRuleTV;
        @BindView(R.id.retail_order_ll_content)
        @Nullable
        public LinearLayout mContentParent;
        @BindView(R.id.retail_order_rv_pics)
        public GridEntryView mPicsEV;
        @BindView(R.id.retail_tv_helper)
        public TextView mHelperTV;

        /**
         * This is the vertical gap, in pixels, placed above each added content line. It is
         * computed once per holder.
         */
        public int topMargin;

        public RGNormalVB(View itemView) {
            super(itemView);
            // The 5 dp value is converted using the screen density; for example, it becomes 10 px
            // at density 2.0.
            topMargin = dpToPx(context, 5);
        }

        private int dpToPx(Context ctx, int dp) {
            if (PatchProxy.isSupport(new Object[]{ctx, new Integer(dp)}, this, changeQuickRedirect, false, "644c4484d91853bc513a02d45edaf383",
                    4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{ctx, new Integer(dp)}, this, changeQuickRedirect, false, "644c4484d91853bc513a02d45edaf383");
            }
            // The product is truncated, not rounded: 5 dp at density 1.5 gives 7.5, which is
            // stored as 7.
            return (int) (dp * ctx.getResources().getDisplayMetrics().density);
        }

        private void addContentText(@NonNull String content) {
            if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "0d70b6114bfc31a8a9203c0d74f91b8c",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "0d70b6114bfc31a8a9203c0d74f91b8c");
                return;
            }
            // When the layout lacks the optional content container, nothing is added and the text
            // is dropped.
            if (mContentParent != null) {
                TextView textView = new TextView(context);
                textView.setText(content);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only a top margin is set, so each line sits topMargin pixels below the previous
                // child.
                lp.setMargins(0, topMargin, 0, 0);
                textView.setLayoutParams(lp);
                mContentParent.addView(textView);
            }
        }

        private void clearContents() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1ff82ba1125383ad513e1495dc483b1",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1ff82ba1125383ad513e1495dc483b1");
                return;
            }
            if (mContentParent != null) {
                mContentParent.removeAllViews();
            }
        }
    }
}

/*
 * Renders the top tip for 拼好饭 orders: an optional title, then a row of overlapping "#dayNo" tags
 * for the main order and each sub-order. The adapter inflates the item with createView and wraps
 * it with createViewHolder. The holder's bindData casts the item to Order and hands it to
 * bindOrder. bindOrder sets visibility through bindTipState, then rebuilds the title and tag row
 * from order.phfOrderVO.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.PhfOrderDetailVO;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.imui.common.util.UiUtils;

/**
 * 拼好饭订单提示(顶部)
 */

public final class PhfOrderTipViewBinder extends OrderCacheAdapter {

    static {
        Paladin.record(-2207057983227781614L);
    }

    public int orderType;

    public PhfOrderTipViewBinder(FragmentActivity activity, int type) {
        orderType = type;
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public final View createView(ViewGroup parent) {
        // attachToRoot is false, so the inflated view gets the parent's layout params without
        // being added to the parent; the adapter attaches it.
        return LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.phf_order_tip_item), parent, false);
    }

    //仅拼好饭主单或子单显示提示
    private void bindTipState(ViewHolder cacheAdapter, Order order) {
        // The tip is hidden for a null order or a missing phfOrderVO, and also for an order that
        // is neither main nor sub.
        if (order == null || order.phfOrderVO == null) {
            cacheAdapter.hide();
        } else if ((order.isPhfMain() || order.isPhfSub()) && order.phfOrderVO != null) {
            cacheAdapter.show();
        } else {
            cacheAdapter.hide();
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.phf_order_serno_layout)
        public ViewGroup mSerNosLayout;
        @BindView(R.id.tv_phf_order_title)
        public TextView mPhfOrderTitleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Object object, int position) {
            // A non-Order item makes this cast throw ClassCastException.
            final Order order = (Order) object;
            bindOrder(order, position);
        }

        private void bindOrder(Order order, int position) {
            bindTipState(this, order);
            if (order != null && order.phfOrderVO != null) {
                // Holders are reused, so the previous order's tags are removed first; otherwise
                // tags from earlier orders would accumulate.
                mSerNosLayout.removeAllViews();
                if (!TextHighlightUtils.isEmptyOrNullText(order.phfOrderVO.phfOrderTitle)) {
                    mPhfOrderTitleTv.setVisibility(View.VISIBLE);
                    mPhfOrderTitleTv.setText(order.phfOrderVO.phfOrderTitle);
                } else {
                    mPhfOrderTitleTv.setVisibility(View.GONE);
                }
                // The main order's tag is added only if its dayNo is non-empty, always at pos 0,
                // so it gets no overlap margin.
                if (order.phfOrderVO.mainOrderVO != null && !TextUtils
                        .isEmpty(order.phfOrderVO.mainOrderVO.dayNo)) {
                    mSerNosLayout.setVisibility(View.VISIBLE);
                    mSerNosLayout.addView(createOrderNoView(order.phfOrderVO.mainOrderVO, 0));
                } else {
                    mSerNosLayout.setVisibility(View.GONE);
                }
                // This check runs after the main-order branch, so sub-orders make the row visible
                // again even when that branch hid it.
                if (order.phfOrderVO.subOrderVOList != null && order.phfOrderVO.subOrderVOList.size()
                        != 0) {
                    mSerNosLayout.setVisibility(View.VISIBLE);
                    // i starts at 1 so pos 0 stays reserved for the main tag. For two sub-orders,
                    // elements 0 and 1 get pos 1 and 2.
                    for (int i = 1; i < order.phfOrderVO.subOrderVOList.size() + 1; i++) {
                        mSerNosLayout
                                .addView(createOrderNoView(order.phfOrderVO.subOrderVOList.get(i - 1), i));
                    }
                }
            }
        }

        //创建拼好饭订单标签
        @SuppressLint("SetTextI18n")
        private TextView createOrderNoView(PhfOrderDetailVO phfOrderDetailVO, int pos) {
            TextView textView = new TextView(context);
            // Sub-order dayNo is not checked before this call. An empty one returns a blank,
            // unstyled TextView that is still added to the row.
            if (!TextHighlightUtils.isEmptyOrNullText(phfOrderDetailVO.dayNo)) {
                textView.setText("#" + phfOrderDetailVO.dayNo);
                // 设置TextView文字大小
                textView.setTextSize(12);
                // 设置TextView文字颜色
                textView.setTextColor(context.getResources().getColor(R.color
                        .tv_actionbar_title_color));
                // 设置TextView内容与上下左右的距离
                textView.setPadding(UiUtils.dp2px(context, 7), UiUtils.dp2px(context, 6),
                        UiUtils.dp2px(context, 7), UiUtils.dp2px(context, 6));
                // 设置TextView相对于其他具件的位置
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // 非第一个标签向左重叠
                if (pos != 0) {
                    // For example, with 7dp horizontal padding, each later tag slides 5dp over the
                    // previous tag's right padding.
                    layoutParams.leftMargin = -UiUtils.dp2px(context, 5);
                }
                textView.setLayoutParams(layoutParams);
                //设置背景
                textView.setBackground(context.getResources().getDrawable(Paladin.trace(R.drawable.bg_phf_order_no_tip)));
            }
            return textView;
        }
    }
}

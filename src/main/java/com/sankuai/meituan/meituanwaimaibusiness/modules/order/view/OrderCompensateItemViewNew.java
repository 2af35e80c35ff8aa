/*
 * Row view that renders one OrderCompensate entry on a timeline: the one-argument constructor
 * inflates the layout into itself and binds the child views, then bind fills them from an entry.
 * bind stores the order and single flag, sets the marker type and point size, resets the title,
 * then shows the status text, the time and the reason according to the entry's fields.
 * setMarkerFirstType and setMarkOnlyOneItemType replace the marker type that bind sets, so they
 * take effect only when called after bind.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.text.TextHighlightUtils;

/**
 * 描述：补贴信息Item
 */

public class OrderCompensateItemViewNew extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-688090880550094537L);
    }
    @BindView(R.id.iv_point)
    public ImageView imgCompensatePoint;

    /**
     * Countdown-capable title; bind stops its timer and sets plain text, so a timer started on a
     * reused row does not keep running.
     */
    @BindView(R.id.txt_item_compensate_title)
    public CustomCountDownView txtItemCompensateTitle;

    /**
     * Hidden by every bind call; no method in this class makes it visible again.
     */
    @BindView(R.id.tv_item_compensate_status)
    public TextView tvItemCompensateStatus;

    @BindView(R.id.txt_compensate_time)
    public TextView txtCompensateTime;

    @BindView(R.id.txt_compensate_desc)
    public TextView txtCompensateDesc;

    /**
     * Visible only after a bind whose entry has applyEndTime -2; every bind hides it first.
     */
    @BindView(R.id.expand_icon)
    public ImageView mExpandIcon;

    /**
     * Draws this row's timeline segment; its type ends up 0, 1, 2 or 3 depending on which method
     * set it last.
     */
    @BindView(R.id.rl_compensate_itemview)
    public MarkerLineLayout compensateItemview;

    public Order order;

    public Context context;

    public long viewId;

    public boolean selected = false;

    public boolean markerSingle;

    public OrderCompensateItemViewNew(Context context) {
        super(context, null);
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.new_view_order_compensate_item), this);
        ButterKnife.bind(this, view);
        this.context = context;
    }

    public OrderCompensateItemViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads order and orderCompensate fields without null checks, so both must be non-null.
     * Colour, timer, status and expand icon are reset before any decision, so a recycled row does
     * not keep the previous entry's state.
     */
    public final void bind(Order order, OrderCompensate orderCompensate, boolean isSelected, boolean isSingle) {
        long orderId = order.order_num;
        this.order = order;
        this.viewId = order.view_id;
        this.markerSingle = isSingle;

        //调用更新时间线图样
        updateMarkerAndPoint(orderCompensate, isSelected, isSingle);

        //状态描述
        txtItemCompensateTitle.setTextColor(getResources().getColor(R.color.order_title_color));
        txtItemCompensateTitle.stop();
        tvItemCompensateStatus.setVisibility(GONE);
        mExpandIcon.setVisibility(GONE);
        // Only applyEndTime -1 or -2 sets the title to statusDes; any other value, such as 0,
        // leaves the previous title text in place and changes only colour and timer.
        if (orderCompensate.applyEndTime == -1) {
            txtItemCompensateTitle.setText(orderCompensate.statusDes);
        } else if (orderCompensate.applyEndTime == -2) {
            txtItemCompensateTitle.setText(orderCompensate.statusDes);
            // The -2 case differs from -1 only by revealing the expand icon.
            mExpandIcon.setVisibility(VISIBLE);
        }

        //更新补贴执行时间
        updateCompensateTime(orderCompensate);

        //根据描述显示描述
        if (TextHighlightUtils.isEmptyOrNullText(orderCompensate.reason)) {
            // An empty or null reason hides the description view instead of showing a blank line.
            txtCompensateDesc.setVisibility(GONE);
        } else {
            txtCompensateDesc.setVisibility(VISIBLE);
            txtCompensateDesc.setText(orderCompensate.reason);
        }
    }

    //更新补贴时间
    private void updateCompensateTime(OrderCompensate orderCompensate) {
        // Status codes 1, 3, 7 and 300 hide the time; any other code, for example 2, shows
        // statusCtime. Both branches set visibility, so reused rows are reset.
        if (orderCompensate.statusCode == 1
                || orderCompensate.statusCode == 300
                || orderCompensate.statusCode == 3
                || orderCompensate.statusCode == 7) {
            txtCompensateTime.setVisibility(GONE);
        } else {
            txtCompensateTime.setText(orderCompensate.statusCtime);
            txtCompensateTime.setVisibility(VISIBLE);
        }
    }

    //更新时间线图样（更新Marker和Point）
    private void updateMarkerAndPoint(OrderCompensate orderCompensate, boolean isSelected, boolean isSingle) {
        // Single rows get marker type 2 and others type 1; setMarkerFirstType and
        // setMarkOnlyOneItemType may later change this to 0 or 3.
        if (isSingle) {
            compensateItemview.setType(2);
        } else {
            compensateItemview.setType(1);
        }
        // Selected rows get the big point and others the small one; both branches set an image, so
        // a reused row never keeps the old size.
        if (isSelected) {
            imgCompensatePoint.setImageResource(Paladin.trace(R.drawable.new_order_black_big_point));
        } else {
            imgCompensatePoint.setImageResource(Paladin.trace(R.drawable.new_order_black_small_point));
        }
    }

    //第一个步骤的显示类型
    public void setMarkerFirstType() {
        // When PatchProxy reports a replacement registered on changeQuickRedirect, the call is
        // forwarded and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b51c972cc8524eedd87ef5ed5ef2e01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b51c972cc8524eedd87ef5ed5ef2e01");
            return;
        }
        // A later bind overwrites this type with 1 or 2, so call this after bind.
        compensateItemview.setType(0);
    }

    //只有一条数据的显示类型
    public void setMarkOnlyOneItemType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6671bfa8ee9c3e581da0fd19e2fec7d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6671bfa8ee9c3e581da0fd19e2fec7d7");
            return;
        }
        // Like type 0, this is replaced by the next bind call.
        compensateItemview.setType(3);
    }
}

/*
 * Supplies the rows of a list showing an order's compensation progress, one row per
 * CompensationItem. getView inflates or reuses a row and takes its ViewHolder from the view tag.
 * It then draws the row's marker line and dot from the row's position, and fills the status,
 * description and date from the item. Rows whose status is -100 show an expand icon instead of the
 * date and make the status text clickable. That click hands the adapter's order to the listener
 * given at construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.orderapi.bean.CompensationItem;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public final class OrderPhfCompensateAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * The backing rows, held as passed in and read on every call. A null list is reported by
     * getCount as zero rows.
     */
    public List<CompensationItem> items;
    public Order order;
    /**
     * Receives the order when the status text of a status -100 row is clicked. It may be null, and
     * then the click does nothing.
     */
    public OrderPhfCompensateViewBinder.OrderBindable listener;

    static {
        Paladin.record(-1545985143958797991L);
    }

    /**
     * The click class OrderPhfCompensateAdapter$1 reads the listener and the order through these
     * accessors when a click happens.
     */
    public static OrderPhfCompensateViewBinder.OrderBindable getListener(OrderPhfCompensateAdapter adapter) {
        return adapter.listener;
    }

    public static Order getOrder(OrderPhfCompensateAdapter adapter) {
        return adapter.order;
    }

    public OrderPhfCompensateAdapter(Context context, Order order, List<CompensationItem> list, OrderPhfCompensateViewBinder.OrderBindable statusClickListener) {
        Object[] objArr = {context, order, list, statusClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Robust hotfix hook: an installed patch may take over this call
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55b6a91cd63e70e1141b396b2e7622a0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55b6a91cd63e70e1141b396b2e7622a0");
            return;
        }
        this.context = context;
        this.items = list;
        this.order = order;
        this.listener = statusClickListener;
    }

    @Override
    public final int getCount() {
        List<CompensationItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder is stored as the tag. A recycled row already
        // carries its holder, so the view lookups run once per row view.
        if (view == null) {
            view = View.inflate(this.context, Paladin.trace(R.layout.new_item_phf_compensate_item), null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CompensationItem compensationItem = this.items.get(i);
        // Uses the same patch check and marker rules as bindMarker, done inline.
        Object[] objArr = {viewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2e6af5d1336a42de94657fdd4601f58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2e6af5d1336a42de94657fdd4601f58");
        } else {
            // Marker type comes from position: a lone item gets 3, otherwise the first row gets 0,
            // the last gets 2 and any other gets 1. With three items, positions 0, 1 and 2 get 0,
            // 1 and 2; with four, position 2 gets 1. The size check comes first because a single
            // row is both first and last.
            if (this.items.size() == 1) {
                viewHolder.mRlHpfMarker.setType(3);
            } else if (i == 0) {
                viewHolder.mRlHpfMarker.setType(0);
            } else if (i == this.items.size() - 1) {
                viewHolder.mRlHpfMarker.setType(2);
            } else {
                viewHolder.mRlHpfMarker.setType(1);
            }
            // Only the first row gets the big dot, and every later row gets the small one.
            if (i == 0) {
                viewHolder.mIvPhfPointOne.setImageResource(Paladin.trace(R.drawable.new_order_black_big_point));
            } else {
                viewHolder.mIvPhfPointOne.setImageResource(Paladin.trace(R.drawable.new_order_black_small_point));
            }
        }
        // Uses the same patch check and status rules as bindStatus, done inline.
        Object[] objArr2 = {viewHolder, compensationItem, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8fa0a83d98833913f04084020d1c4335", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8fa0a83d98833913f04084020d1c4335");
        } else {
            viewHolder.mTvPhfStatus.setText(compensationItem.statusDesc);
            // Both branches set visibility and the click listener because a recycled row keeps
            // whatever the previous item left on it. Without the null listener, a row reused from
            // a status -100 item would stay clickable.
            if (compensationItem.status == -100) {
                viewHolder.mPhfExpandIcon.setVisibility(View.VISIBLE);
                viewHolder.mTvPhfDate.setVisibility(View.GONE);
                // A new listener object is created on each bind; it reads the adapter's listener
                // and order when clicked, not when bound.
                viewHolder.mTvPhfStatus.setOnClickListener(new OrderPhfCompensateAdapter$1(this));
            } else {
                viewHolder.mPhfExpandIcon.setVisibility(View.GONE);
                viewHolder.mTvPhfDate.setVisibility(View.VISIBLE);
                viewHolder.mTvPhfStatus.setOnClickListener(null);
            }
            // Null or empty content hides the description line.
            if (!TextUtils.isEmpty(compensationItem.content)) {
                viewHolder.mTvPhfDec.setVisibility(View.VISIBLE);
                viewHolder.mTvPhfDec.setText(compensationItem.content);
            } else {
                viewHolder.mTvPhfDec.setVisibility(View.GONE);
            }
            // The date text is set even on status -100 rows, where it stays hidden.
            viewHolder.mTvPhfDate.setText(compensationItem.operationTime);
        }
        return view;
    }

    /**
     * Draws one row's marker type and dot, with the same rules as the inline block in getView.
     */
    private void bindMarker(ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2e6af5d1336a42de94657fdd4601f58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2e6af5d1336a42de94657fdd4601f58");
            return;
        }
        if (this.items.size() == 1) {
            viewHolder.mRlHpfMarker.setType(3);
        } else if (i == 0) {
            viewHolder.mRlHpfMarker.setType(0);
        } else if (i == this.items.size() - 1) {
            viewHolder.mRlHpfMarker.setType(2);
        } else {
            viewHolder.mRlHpfMarker.setType(1);
        }
        if (i == 0) {
            viewHolder.mIvPhfPointOne.setImageResource(Paladin.trace(R.drawable.new_order_black_big_point));
        } else {
            viewHolder.mIvPhfPointOne.setImageResource(Paladin.trace(R.drawable.new_order_black_small_point));
        }
    }

    /**
     * Sets one row's status text, click behavior, description and date, with the same rules as the
     * inline block in getView.
     */
    private void bindStatus(ViewHolder viewHolder, CompensationItem compensationItem, int i) {
        Object[] objArr = {viewHolder, compensationItem, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8fa0a83d98833913f04084020d1c4335", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8fa0a83d98833913f04084020d1c4335");
            return;
        }
        viewHolder.mTvPhfStatus.setText(compensationItem.statusDesc);
        if (compensationItem.status == -100) {
            viewHolder.mPhfExpandIcon.setVisibility(View.VISIBLE);
            viewHolder.mTvPhfDate.setVisibility(View.GONE);
            viewHolder.mTvPhfStatus.setOnClickListener(new OrderPhfCompensateAdapter$1(this));
        } else {
            viewHolder.mPhfExpandIcon.setVisibility(View.GONE);
            viewHolder.mTvPhfDate.setVisibility(View.VISIBLE);
            viewHolder.mTvPhfStatus.setOnClickListener(null);
        }
        if (!TextUtils.isEmpty(compensationItem.content)) {
            viewHolder.mTvPhfDec.setVisibility(View.VISIBLE);
            viewHolder.mTvPhfDec.setText(compensationItem.content);
        } else {
            viewHolder.mTvPhfDec.setVisibility(View.GONE);
        }
        viewHolder.mTvPhfDate.setText(compensationItem.operationTime);
    }

    /**
     * Holds a row's six views. Its constructor binds them through ButterKnife, which fills the
     * fields via OrderPhfCompensateAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131428354)
        public ImageView mIvPhfPointOne;
        @BindView(2131429060)
        public ImageView mPhfExpandIcon;
        @BindView(2131429300)
        public MarkerLineLayout mRlHpfMarker;
        @BindView(2131429866)
        public TextView mTvPhfDate;
        @BindView(2131429867)
        public TextView mTvPhfDec;
        @BindView(2131429871)
        public TextView mTvPhfStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders an order's return-goods section as a card with a title row, an expand toggle and a
 * nested list whose rows are built from the order. onCreateViewHolder inflates the card and caches
 * the two toggle labels. Each bind reuses or creates the nested MultiTypeAdapter, fills it through
 * ReturnGoodsItemBuilder, and sets the toggle text and arrow. Expansion is stored per order
 * view_id in the binder rather than in the holder, so it survives view recycling and defaults to
 * expanded. Clicking the toggle row flips that state and rebuilds the nested rows in place.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.ItemBinder;
import com.sankuai.meituan.retail.common.widget.rv.ItemTypeRegistry;
import com.sankuai.meituan.retail.common.widget.rv.ItemViewHolder;
import com.sankuai.meituan.retail.common.widget.rv.MultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGApplyVo;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGHandleVo;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGLogisticsVo;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGNormalVo;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGRefundVo;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ViewDrawableUtils;

/**
 * 订单退货详情ViewBinder
 */
public final class RetailOrderReturnGoodsViewBinder extends BaseViewBinder<Order> {

    /**
     * Checked at the top of every method below. When PatchProxy.isSupport reports a replacement,
     * the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private ReturnGoodsItemBuilder displayHelper;
    /**
     * Maps an order view_id to whether its list is expanded, and ids with no entry count as
     * expanded. Nothing here removes entries, so the map grows with each distinct order that is
     * toggled.
     */
    private LongSparseArray<Boolean> expandedStates;
    /**
     * Index 0 holds the label shown while expanded and index 1 the label shown while collapsed.
     * Both stay null until onCreateViewHolder runs, so binding relies on creation having happened
     * first.
     */
    private String[] expandLabels;

    static {
        PaladinResolver.register("99ba31d297385e51b548ed6d9bf80fe2");
    }

    public RetailOrderReturnGoodsViewBinder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "78604ab5dd9910cfd85e6555757d0c60", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "78604ab5dd9910cfd85e6555757d0c60");
            return;
        }
        this.displayHelper = new ReturnGoodsItemBuilder();
        this.expandedStates = new LongSparseArray();
        expandLabels = new String[2];
    }

    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup viewGroup, AdapterPageInfo adapterPageInfo, int titleInfo) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, adapterPageInfo, new Integer(titleInfo)}, this, patchRedirect, false, "9e77973569fe17e34ba7326561e22de1", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, adapterPageInfo, new Integer(titleInfo)}, this, patchRedirect, false, "9e77973569fe17e34ba7326561e22de1");
        }
        Context context = viewGroup.getContext();
        // The labels are read here rather than in the constructor because they need a Context,
        // which only the parent ViewGroup supplies. They are reread on every holder creation.
        expandLabels[0] = context.getString(R.string.retail_list_unexpand);
        expandLabels[1] = context.getString(R.string.retail_list_expand);
        // Inflated with attachToRoot false, because the RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.retail_order_return_goods_info), viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    /**
     * Reached from ViewHolder.bind on every bind. It builds the nested adapter only on the first
     * bind of a given holder.
     */
    public final void bindItem(ViewHolder viewHolder, Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, patchRedirect, false, "ee63e883e8bc6d4e8c9a16e1b2991bf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, patchRedirect, false, "ee63e883e8bc6d4e8c9a16e1b2991bf7");
            return;
        }
        // The nested adapter is kept on the holder's RecyclerView. A recycled holder therefore
        // reuses it and its registrations instead of building a new one on each bind.
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) viewHolder.mContentRV.getAdapter();
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            // Types are registered before the adapter is attached and before any items are set, so
            // the five row classes already have binders when rows first arrive.
            registerItemTypes(multiTypeAdapter);
            attachAdapter(viewHolder, multiTypeAdapter);
        }
        // The rows and label are drawn before the listener is replaced, so the card shows the
        // stored state for this order right away.
        bindExpandText(viewHolder.mExpandTV, multiTypeAdapter, order);
        // The listener is replaced on each bind because it captures this order. Keeping the old
        // listener on a recycled holder would toggle the previous order's state.
        bindExpandClick(viewHolder, multiTypeAdapter, order);
    }


    /**
     * Holder for one return-goods card. Its fields are filled by the generated ViewBinding class,
     * and it forwards binding to the enclosing binder instance.
     */
    public class ViewHolder extends ItemViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.retail_order_tv_title)
        public TextView mTitleTV;
        @BindView(R.id.retail_order_tv_expand)
        public TextView mExpandTV;
        @BindView(R.id.retail_order_rv_content)
        public RecyclerView mContentRV;
        @BindView(R.id.retail_return_goods_item)
        public LinearLayout mReturnGoodsItem;
        @BindView(R.id.retail_order_ll_expand)
        public LinearLayout mExpandTitleLL;

        @Override
        public final void bind(Object obj, int i) {
            // The cast throws ClassCastException if this holder is handed anything other than an
            // Order.
            Order order = (Order) obj;
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, patchRedirect, false, "57fe4af51202e3f85d2ea1c5be2bfaa9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, patchRedirect, false, "57fe4af51202e3f85d2ea1c5be2bfaa9");
            } else {
                bindOrder(order, i);
            }
        }

        public ViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{RetailOrderReturnGoodsViewBinder.this, view}, this, patchRedirect, false, "e843f27fdb170a7664d829510d6378f1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailOrderReturnGoodsViewBinder.this, view}, this, patchRedirect, false, "e843f27fdb170a7664d829510d6378f1");
                return;
            }
            // mContentRV must already be bound when super returns, or these calls throw
            // NullPointerException. A fixed size lets the nested list skip remeasuring itself when
            // its items change. Turning off nested scrolling makes it move with the outer list.
            this.mContentRV.setHasFixedSize(true);
            this.mContentRV.setNestedScrollingEnabled(false);
        }

        /**
         * 绑定订单详情
         */
        private void bindOrder(Order order, int i) {
            if (PatchProxy.isSupport(new Object[]{order, new Integer(i)}, this, patchRedirect, false, "57fe4af51202e3f85d2ea1c5be2bfaa9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{order, new Integer(i)}, this, patchRedirect, false, "57fe4af51202e3f85d2ea1c5be2bfaa9");
                return;
            }
            // Goes through the outer binder, so the expansion map and labels are shared by every
            // holder it created.
            RetailOrderReturnGoodsViewBinder.this.bindItem(this, order);
        }
    }



    private void attachAdapter(ViewHolder viewHolder, MultiTypeAdapter multiTypeAdapter) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, multiTypeAdapter}, this, patchRedirect, false, "118705981ada75aa2886a75afc4d1389", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, multiTypeAdapter}, this, patchRedirect, false, "118705981ada75aa2886a75afc4d1389");
            return;
        }
        viewHolder.mContentRV.setAdapter(multiTypeAdapter);
    }

    private void bindExpandClick(final ViewHolder viewHolder, final MultiTypeAdapter multiTypeAdapter, final Order order) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, multiTypeAdapter, order}, this, patchRedirect, false, "3dff2c8b8fc74faa5b6daf02c3258d95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, multiTypeAdapter, order}, this, patchRedirect, false, "3dff2c8b8fc74faa5b6daf02c3258d95");
            return;
        }
        viewHolder.mExpandTitleLL.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5fc57f4e8dd279dac6f01d6ed2cefa1a", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5fc57f4e8dd279dac6f01d6ed2cefa1a");
                    return;
                }

                // Example: for view_id 42 with no entry, isExpanded gives true, so false is
                // stored. bindExpandText then rebuilds the rows collapsed and shows
                // expandLabels[1] with the down arrow. A second click stores true again.
                expandedStates.put(order.view_id, !isExpanded(order.view_id));
                // Rebuilding through bindExpandText keeps the rows, label and arrow in step with
                // the new state.
                bindExpandText(viewHolder.mExpandTV, multiTypeAdapter, order);
            }
        });
    }

    private void bindExpandText(TextView textView, MultiTypeAdapter multiTypeAdapter, Order order) {
        if (PatchProxy.isSupport(new Object[]{textView, multiTypeAdapter, order}, this, patchRedirect, false, "f3c3d7ff8fb87d3363de3ec406323287", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, multiTypeAdapter, order}, this, patchRedirect, false, "f3c3d7ff8fb87d3363de3ec406323287");
            return;
        }
        // The state is read once, so the rows, the label and the arrow all use the same value.
        boolean isExpanded = isExpanded(order.view_id);
        updateItems(multiTypeAdapter, order, isExpanded);
        // Expanded picks index 0 and the up arrow; collapsed picks index 1 and the down arrow.
        textView.setText(expandLabels[isExpanded ? 0 : 1]);
        ViewDrawableUtils.setCompoundDrawables(textView, -1, -1, PaladinResolver.resolve(isExpanded ? R.drawable.retail_order_ic_arrow_up_gray : R.drawable.retail_order_ic_arrow_down_gray), -1);
    }

    private boolean isExpanded(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, patchRedirect, false, "b147c7a716fa4489888965af2a7edfb0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, patchRedirect, false, "b147c7a716fa4489888965af2a7edfb0")).booleanValue();
        }
        // LongSparseArray.get with a default returns true for an id that was never toggled, so a
        // new order starts expanded.
        return this.expandedStates.get(j, true);
    }

    private void updateItems(MultiTypeAdapter multiTypeAdapter, Order order, boolean z) {
        // The boolean is wrapped as a Byte of 1 or 0 only for the dispatch argument array.
        if (PatchProxy.isSupport(new Object[]{multiTypeAdapter, order, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1fb7ec87f35bedce2be0ea57862d2fa2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{multiTypeAdapter, order, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1fb7ec87f35bedce2be0ea57862d2fa2");
            return;
        }
        // The whole item list is replaced with whatever the builder returns for this order and
        // flag. The builder alone turns the flag into rows.
        multiTypeAdapter.setItems(this.displayHelper.buildItems(order, z));
    }

    private void registerItemTypes(MultiTypeAdapter multiTypeAdapter) {
        if (PatchProxy.isSupport(new Object[]{multiTypeAdapter}, this, patchRedirect, false, "b224d0e0e67d4fb1e2f9034afc93daf4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{multiTypeAdapter}, this, patchRedirect, false, "b224d0e0e67d4fb1e2f9034afc93daf4");
            return;
        }
        // Each row model class is paired with a factory. The adapter calls create to get a binder
        // for that class, and each call returns a new binder instance.
        multiTypeAdapter.register(RetailRGNormalVo.class, new ItemTypeRegistry.BinderFactory() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final ItemBinder create() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f5f21c4de742070cca9e8460b8d76d7", 4611686018427387904L)) {
                    return (ItemBinder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f5f21c4de742070cca9e8460b8d76d7");
                }
                return new RetailRGNormalVB();
            }
        });
        multiTypeAdapter.register(RetailRGApplyVo.class, new ItemTypeRegistry.BinderFactory() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final ItemBinder create() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8c584f5ebb9fb5349c109295a0e4ef09", 4611686018427387904L)) {
                    return (ItemBinder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8c584f5ebb9fb5349c109295a0e4ef09");
                }
                return new RetailRGApplyVB();
            }
        });
        multiTypeAdapter.register(RetailRGLogisticsVo.class, new ItemTypeRegistry.BinderFactory() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final ItemBinder create() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e013d161d7e22782adf046d0615cde30", 4611686018427387904L)) {
                    return (ItemBinder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e013d161d7e22782adf046d0615cde30");
                }
                return new RetailRGLogisticsVB();
            }
        });
        multiTypeAdapter.register(RetailRGRefundVo.class, new ItemTypeRegistry.BinderFactory() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final ItemBinder create() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8def1629ef5c37542bb0a3dda46d76a4", 4611686018427387904L)) {
                    return (ItemBinder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8def1629ef5c37542bb0a3dda46d76a4");
                }
                return new RetailRGRefundVB();
            }
        });
        multiTypeAdapter.register(RetailRGHandleVo.class, new ItemTypeRegistry.BinderFactory() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final ItemBinder create() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6bb07b7e3a466520881344543ba92faa", 4611686018427387904L)) {
                    return (ItemBinder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6bb07b7e3a466520881344543ba92faa");
                }
                return new RetailRGHandleVB();
            }
        });
    }

}

/*
 * Renders an order's compensation entries in a nested RecyclerView inside an order card. bindView
 * must run first, because it creates the DefaultMultiTypeAdapter that every later step looks up.
 * bindOrderWithFlags picks a source by order.cansunNewOrOldRet: 2 uses orderCansunV2Vos, drawn by
 * CompensateCardAdapter, and any other value uses orderCompensateList, drawn by CompensateAdapter.
 * When collapsed, the list shows at most two cansun items or one compensate item, plus an expand
 * TextView if more exist. Tapping it stores true under the order's view_id in the static
 * expandStates map and shows the full list. Because the map is static, every card instance sees
 * it, so an expanded order stays expanded when its card is rebound or recycled.
 */
package com.sankuai.meituan.retail.card2.compensate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderCansunV2Vo;
import com.sankuai.wme.orderapi.bean.OrderCompensate;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.Collections;
import java.util.List;

public class RetailOrderCompensateCard extends BaseOrderCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Equals the literal 2 that bindOrderWithFlags compares cansunNewOrOldRet against to choose
     * the cansun path.
     */
    public static final int COMPENSATE_TYPE_NEW = 2;
    public static final int COMPENSATE_TYPE_OLD = 1;
    /**
     * The click handlers use the literal 100 with this meaning. When expandStates already holds
     * 100 entries, the next expand clears all of them before storing the new one. So after the
     * 101st distinct expand, the earlier 100 orders show collapsed again when they are next bound.
     */
    public static final int MAX_EXPAND_CACHE_SIZE = 100;
    // Expanded state keyed by order view id
    public static LongSparseArray<Boolean> expandStates;
    @BindView(2131428056)
    public View dividerCompensate;
    @BindView(2131430046)
    public RecyclerView rvCompensatecontent;
    @BindView(2131430770)
    public TextView tvOrderCompensateExpand;

    static {
        Paladin.record(7349706891807180954L);
        // Only true is ever stored, so a missing key means collapsed.
        expandStates = new LongSparseArray<>();
    }

    @Override
    public final int getType2() {
        // Returns the layout id of the new compensation card, passed through Paladin.trace.
        return Paladin.trace(R.layout.retail_order_item_order_compensate_new);
    }

    /**
     * Reads the stored expand state, fills the list, and then shows the expand button only when
     * the order has more than one compensate entry and is not yet expanded. For example, three
     * entries that are not expanded show one item and the button.
     */
    private void updateCompensateExpand(@NonNull final Order order) {
        boolean z = false;
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1df0dd5d5551524f0f49e53cffbe4b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1df0dd5d5551524f0f49e53cffbe4b9");
            return;
        }
        Boolean bool = expandStates.get(order.view_id);
        if (bool != null && bool.booleanValue()) {
            z = true;
        }
        // The list is refreshed before the button's visibility is decided, so the items match the
        // state even when the method returns early.
        refreshCompensateList(order, z);
        if (CollectionUtils2.getSize(order.orderCompensateList) <= 1 || z) {
            this.tvOrderCompensateExpand.setVisibility(View.GONE);
            return;
        }
        this.tvOrderCompensateExpand.setVisibility(View.VISIBLE);
        // The listener captures this order. Each bind replaces it, so a recycled card never
        // expands the order it showed before.
        this.tvOrderCompensateExpand.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The button is hidden first, because after expanding there is nothing left to
                // reveal.
                RetailOrderCompensateCard.this.tvOrderCompensateExpand.setVisibility(View.GONE);
                if (RetailOrderCompensateCard.expandStates.size() >= 100) {
                    RetailOrderCompensateCard.expandStates.clear();
                }
                RetailOrderCompensateCard.expandStates.put(order.view_id, true);
                RetailOrderCompensateCard.this.refreshCompensateList(order, true);
            }
        });
    }

    /**
     * Same flow as updateCompensateExpand, with a threshold of two, because the collapsed cansun
     * list already shows two items.
     */
    private void updateCansunExpand(@NonNull final Order order) {
        boolean z = true;
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07add8a98ef461c75b925dfc5e3c2a7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07add8a98ef461c75b925dfc5e3c2a7b");
            return;
        }
        Boolean bool = expandStates.get(order.view_id);
        if (bool == null || !bool.booleanValue()) {
            z = false;
        }
        refreshCansunList(order, z);
        // For example, two items are all visible, so no button appears. Three items show two plus
        // the button. An expanded order never shows the button.
        if (CollectionUtils2.getSize(order.orderCansunV2Vos) <= 2 || z) {
            this.tvOrderCompensateExpand.setVisibility(View.GONE);
            return;
        }
        this.tvOrderCompensateExpand.setVisibility(View.VISIBLE);
        this.tvOrderCompensateExpand.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                RetailOrderCompensateCard.this.tvOrderCompensateExpand.setVisibility(View.GONE);
                if (RetailOrderCompensateCard.expandStates.size() >= 100) {
                    RetailOrderCompensateCard.expandStates.clear();
                }
                RetailOrderCompensateCard.expandStates.put(order.view_id, true);
                RetailOrderCompensateCard.this.refreshCansunList(order, true);
            }
        });
    }

    /**
     * Both item classes are registered on one adapter, so the RecyclerView can render either kind.
     * findViewBinder later fetches these same delegate instances by item class.
     */
    @Override
    public final void bindView(View view) {
        super.bindView(view);
        ButterKnife.bind(this, view);
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter.registerViewType(OrderCompensate.class, new ClassDelegateManager.DelegateFactory() {
            @Override // com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager.DelegateFactory
            public final BaseViewHolderAdapter create() {
                return new CompensateAdapter();
            }
        });
        defaultMultiTypeAdapter.registerViewType(OrderCansunV2Vo.class, new ClassDelegateManager.DelegateFactory() {
            @Override // com.sankuai.meituan.retail.common.widget.recyclerview.ClassDelegateManager.DelegateFactory
            public final BaseViewHolderAdapter create() {
                return new CompensateCardAdapter();
            }
        });
        this.rvCompensatecontent.setHasFixedSize(true);
        // Disabling nested scrolling keeps this inner list from scrolling on its own inside the
        // outer order list.
        this.rvCompensatecontent.setNestedScrollingEnabled(false);
        this.rvCompensatecontent.setAdapter(defaultMultiTypeAdapter);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean z, boolean z2, int i) {
        // Only the value 2 takes the cansun path. Every other value, including 1, takes the
        // compensate path.
        if (order.cansunNewOrOldRet == 2) {
            bindCansunCard(order);
        } else {
            bindCompensateCard(order);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The divider is visible only while the card is bound and hidden again in onUnbind.
        this.dividerCompensate.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.dividerCompensate.setVisibility(View.GONE);
    }

    /**
     * An empty cansun list hides the whole card. Otherwise it gives the order to the
     * CompensateCardAdapter and then runs the same steps as updateCansunExpand directly.
     */
    private void bindCansunCard(@NonNull final Order order) {
        boolean z = true;
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d18527c16d4a085db1490250cdac27b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d18527c16d4a085db1490250cdac27b");
        } else if (CollectionUtil.isEmpty(order.orderCansunV2Vos)) {
            this.view.setVisibility(View.GONE);
        } else {
            this.view.setVisibility(View.VISIBLE);
            if (this.rvCompensatecontent.getAdapter() instanceof DefaultMultiTypeAdapter) {
                // The lookup by OrderCansunV2Vo.class returns the delegate created in bindView, so
                // the cast to CompensateCardAdapter relies on that registration. If nothing was
                // registered, the null check skips this step.
                CompensateCardAdapter compensateCardAdapter = (CompensateCardAdapter) ((DefaultMultiTypeAdapter) this.rvCompensatecontent.getAdapter()).findViewBinder(OrderCansunV2Vo.class);
                if (compensateCardAdapter != null) {
                    // These steps use a CompensateCardAdapter method's PatchProxy key and then set
                    // order and orderViewId. The delegate must have both before the list is
                    // refreshed below.
                    Object[] objArr2 = {order};
                    ChangeQuickRedirect changeQuickRedirect3 = CompensateCardAdapter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, compensateCardAdapter, changeQuickRedirect3, false, "fb2d6433d011d28310a6708643b2727f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, compensateCardAdapter, changeQuickRedirect3, false, "fb2d6433d011d28310a6708643b2727f");
                    } else {
                        compensateCardAdapter.order = order;
                        compensateCardAdapter.orderViewId = order.view_id;
                    }
                }
            }
            Object[] objArr3 = {order};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            // This check reuses updateCansunExpand's key, so a PatchProxy handler for that method
            // also takes over this part. Its return ends the whole bind.
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "07add8a98ef461c75b925dfc5e3c2a7b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "07add8a98ef461c75b925dfc5e3c2a7b");
                return;
            }
            Boolean bool = expandStates.get(order.view_id);
            if (bool == null || !bool.booleanValue()) {
                z = false;
            }
            refreshCansunList(order, z);
            if (CollectionUtils2.getSize(order.orderCansunV2Vos) <= 2 || z) {
                this.tvOrderCompensateExpand.setVisibility(View.GONE);
                return;
            }
            this.tvOrderCompensateExpand.setVisibility(View.VISIBLE);
            // As in updateCansunExpand, tapping hides the button, stores the expanded state, and
            // reloads all cansun items.
            this.tvOrderCompensateExpand.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RetailOrderCompensateCard.this.tvOrderCompensateExpand.setVisibility(View.GONE);
                    if (RetailOrderCompensateCard.expandStates.size() >= 100) {
                        RetailOrderCompensateCard.expandStates.clear();
                    }
                    RetailOrderCompensateCard.expandStates.put(order.view_id, true);
                    RetailOrderCompensateCard.this.refreshCansunList(order, true);
                }
            });
        }
    }

    /**
     * The compensate version of bindCansunCard. An empty orderCompensateList hides the card;
     * otherwise the CompensateAdapter gets the order and the expand steps of
     * updateCompensateExpand run directly.
     */
    private void bindCompensateCard(@NonNull final Order order) {
        boolean z = false;
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "816c2df4557d6399772b7b5e49195888", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "816c2df4557d6399772b7b5e49195888");
        } else if (CollectionUtil.isEmpty(order.orderCompensateList)) {
            this.view.setVisibility(View.GONE);
        } else {
            this.view.setVisibility(View.VISIBLE);
            if (this.rvCompensatecontent.getAdapter() instanceof DefaultMultiTypeAdapter) {
                CompensateAdapter compensateAdapter = (CompensateAdapter) ((DefaultMultiTypeAdapter) this.rvCompensatecontent.getAdapter()).findViewBinder(OrderCompensate.class);
                if (compensateAdapter != null) {
                    // These steps use a CompensateAdapter method's PatchProxy key and then give
                    // that delegate the current order and its view_id before any items are set.
                    Object[] objArr2 = {order};
                    ChangeQuickRedirect changeQuickRedirect3 = CompensateAdapter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, compensateAdapter, changeQuickRedirect3, false, "bbd103e5bf2949b37f111e7f1fe3ff81", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, compensateAdapter, changeQuickRedirect3, false, "bbd103e5bf2949b37f111e7f1fe3ff81");
                    } else {
                        compensateAdapter.order = order;
                        compensateAdapter.orderViewId = order.view_id;
                    }
                }
            }
            Object[] objArr3 = {order};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            // Uses updateCompensateExpand's key, so a PatchProxy handler for that method also
            // takes over this part of the bind.
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "a1df0dd5d5551524f0f49e53cffbe4b9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "a1df0dd5d5551524f0f49e53cffbe4b9");
                return;
            }
            Boolean bool = expandStates.get(order.view_id);
            if (bool != null && bool.booleanValue()) {
                z = true;
            }
            refreshCompensateList(order, z);
            // With one entry everything is already visible, so the button appears only for two or
            // more entries that are not expanded.
            if (CollectionUtils2.getSize(order.orderCompensateList) <= 1 || z) {
                this.tvOrderCompensateExpand.setVisibility(View.GONE);
                return;
            }
            this.tvOrderCompensateExpand.setVisibility(View.VISIBLE);
            this.tvOrderCompensateExpand.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RetailOrderCompensateCard.this.tvOrderCompensateExpand.setVisibility(View.GONE);
                    if (RetailOrderCompensateCard.expandStates.size() >= 100) {
                        RetailOrderCompensateCard.expandStates.clear();
                    }
                    RetailOrderCompensateCard.expandStates.put(order.view_id, true);
                    RetailOrderCompensateCard.this.refreshCompensateList(order, true);
                }
            });
        }
    }

    /**
     * If the order is collapsed and has one item, that item is shown. More than one shows only the
     * first two, through subList(0, 2). A size of 0 sets null items. If the order is expanded, the
     * full list is shown; for example, five items collapsed show two, and expanded show all five.
     */
    private void refreshCansunList(@NonNull Order order, boolean z) {
        Object[] objArr = {order, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9b7ece2dca8651ba6dbe9e3e5f4499a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9b7ece2dca8651ba6dbe9e3e5f4499a");
            return;
        }
        // Nothing is set unless the RecyclerView holds the DefaultMultiTypeAdapter installed by
        // bindView.
        if (this.rvCompensatecontent.getAdapter() instanceof DefaultMultiTypeAdapter) {
            DefaultMultiTypeAdapter defaultMultiTypeAdapter = (DefaultMultiTypeAdapter) this.rvCompensatecontent.getAdapter();
            if (!z) {
                int size = CollectionUtils2.getSize(order.orderCansunV2Vos);
                if (size == 1) {
                    defaultMultiTypeAdapter.setItems(order.orderCansunV2Vos);
                } else if (size > 1) {
                    // subList gives a view of the order's own list, so the adapter reads the first
                    // two elements of that same list.
                    defaultMultiTypeAdapter.setItems(order.orderCansunV2Vos.subList(0, 2));
                } else {
                    defaultMultiTypeAdapter.setItems((List<?>) null);
                }
            } else {
                defaultMultiTypeAdapter.setItems(order.orderCansunV2Vos);
            }
        }
    }

    /**
     * If the order is collapsed, only the first entry is shown, wrapped in a one-element list; an
     * empty list sets null items. If the order is expanded, the whole orderCompensateList is
     * shown. For example, three entries collapsed show one, and expanded show three.
     */
    private void refreshCompensateList(@NonNull Order order, boolean z) {
        Object[] objArr = {order, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b276ce8e665bbbc118e5de54e877e677", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b276ce8e665bbbc118e5de54e877e677");
            return;
        }
        if (this.rvCompensatecontent.getAdapter() instanceof DefaultMultiTypeAdapter) {
            DefaultMultiTypeAdapter defaultMultiTypeAdapter = (DefaultMultiTypeAdapter) this.rvCompensatecontent.getAdapter();
            if (!z) {
                List<OrderCompensate> list = order.orderCompensateList;
                if (CollectionUtils2.getSize(list) > 0) {
                    // Collections.singletonList cannot be changed, so the adapter receives exactly
                    // one item here.
                    defaultMultiTypeAdapter.setItems(Collections.singletonList(list.get(0)));
                } else {
                    defaultMultiTypeAdapter.setItems((List<?>) null);
                }
            } else {
                defaultMultiTypeAdapter.setItems(order.orderCompensateList);
            }
        }
    }
}

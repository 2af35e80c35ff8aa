/*
 * Renders the appeal-record section of an order card in a list. createViewHolder wraps the
 * inflated item in a ViewHolder. Its bindData keeps the order and calls bindAppealItem, which
 * decides whether the section is visible and fills lvAppeal through setAppealAdapter. The list
 * gets either every record or only the first plus a placeholder row. The expanded state lives in
 * appealExpanded, which all holders of this binder share and which is keyed by order view_id, so
 * it survives view recycling. expandAppeals sets the flag, and ViewHolder.bindOrder calls
 * expandAppeals.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.orderapi.bean.AppealRecord;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class FoodPrepareAppealBinder extends OrderCacheAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-order expand flags keyed by view_id; the shown code only ever stores true, and a missing
     * key reads as collapsed.
     */
    public LongSparseArray<Boolean> appealExpanded;
    /**
     * Business type used by the logistics-tab and OrderTypeCache checks in bindAppealItem.
     */
    public int bizType;

    /**
     * Implemented by ViewHolder, which answers bindOrder by showing every appeal record of the
     * given order.
     */
    public interface OrderBindable {
        void bindOrder(Order order);
    }

    static {
        Paladin.record(2807511481548610384L);
    }

    /**
     * Starts with every order collapsed, since the expand map is empty.
     */
    public FoodPrepareAppealBinder(int bizType) {
        this.appealExpanded = new LongSparseArray<>();
        this.bizType = bizType;
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter
    public final View createView(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, because the list attaches the item view itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.new_item_food_prepare_appeal_info), viewGroup, false);
    }

    /**
     * Inner, non-static class, so it can call the binder's private bind methods and share its
     * appealExpanded map.
     */
    public class ViewHolder extends BaseViewHolder implements OrderBindable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131428599)
        public SimpleListView lvAppeal;
        public Order order;
        @BindView(2131427479)
        public View responsibleItem;

        @Override // com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder
        public final void bindData(Object o, int i) {
            Order boundOrder = (Order) o;
            Object[] objArr = {boundOrder, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fce7740d8dbe459e90f3fc24568c55d4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fce7740d8dbe459e90f3fc24568c55d4");
                return;
            }
            this.order = boundOrder;
            FoodPrepareAppealBinder.this.bindAppealItem(this, boundOrder);
        }

        public ViewHolder(@NonNull View view) {
            super(view);
            Object[] objArr = {FoodPrepareAppealBinder.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6dce4e221a2c89152aea53ef42be06c3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6dce4e221a2c89152aea53ef42be06c3");
                return;
            }
            // ButterKnife.bind fills lvAppeal and responsibleItem through the generated view
            // binding; before this line both are null.
            ButterKnife.bind(this, view);
        }

        /**
         * Runs the same steps as bindData, but only from inside ViewHolder.
         */
        private void setOrderAndBind(Order boundOrder, int i) {
            Object[] objArr = {boundOrder, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fce7740d8dbe459e90f3fc24568c55d4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fce7740d8dbe459e90f3fc24568c55d4");
                return;
            }
            this.order = boundOrder;
            FoodPrepareAppealBinder.this.bindAppealItem(this, boundOrder);
        }

        @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.FoodPrepareAppealBinder.OrderBindable
        public final void bindOrder(Order boundOrder) {
            Object[] objArr = {boundOrder};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e76c0a19697de404cfb0e9b3f54be684", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e76c0a19697de404cfb0e9b3f54be684");
                return;
            }
            FoodPrepareAppealBinder.this.expandAppeals(boundOrder, this);
        }
    }

    /**
     * Decides visibility in three stages. A null order is hidden. Next, the section is hidden when
     * there are no appeal records, or when on a logistics tab OrderTypeCache reports the order's
     * view_id as not enabled for bizType. Otherwise it is shown and filled. A final check can
     * still hide it after filling.
     */
    private void bindAppealItem(ViewHolder viewHolder, Order order) {
        Object[] objArr = {viewHolder, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6fdf53dcf26fdf1397146183c47800b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6fdf53dcf26fdf1397146183c47800b2");
            return;
        }
        // Returning here keeps the later dereferences of order from running on null.
        if (order == null) {
            viewHolder.hide();
            return;
        }
        if (order.appealInfo == null || CollectionUtil.isEmpty(order.appealInfo.appealRecords) || (OrderBinderUtil.isLogisticsTab(this.bizType) && !OrderTypeCache.getInstance().isEnabled(this.bizType, order.view_id))) {
            viewHolder.hide();
        } else {
            viewHolder.show();
            Object[] objArr2 = {order, viewHolder};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f75a0aa9b09668a6949b3108f77a2b7c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f75a0aa9b09668a6949b3108f77a2b7c");
            } else if (this.appealExpanded.get(order.view_id, Boolean.valueOf(false)).booleanValue()) {
                expandAppeals(order, viewHolder);
            } else {
                Object[] objArr3 = {order, viewHolder};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "76ed5ab640189686666a8b7183b9ad32", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "76ed5ab640189686666a8b7183b9ad32");
                } else {
                    // Records are known to be non-empty here, so get(0) cannot fail. Example:
                    // three records give the list [records[0], placeholder]; a single record gives
                    // [records[0]] alone.
                    List<AppealRecord> list = order.appealInfo.appealRecords;
                    AppealRecord appealRecord = list.get(0);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(appealRecord);
                    // The extra row is added only when at least one record stays hidden.
                    if (list.size() > 1) {
                        // placeholder row standing for the collapsed remaining records
                        AppealRecord moreRecord = new AppealRecord();
                        moreRecord.appealStep = -100;
                        arrayList.add(moreRecord);
                    }
                    setAppealAdapter(order, arrayList, viewHolder);
                }
            }
        }
        // Runs after the show-and-fill branch and overrides it. When appealStatusInfo exists and
        // orderAppealStatus is anything other than 2, the section is hidden even though its list
        // was already set. If appealInfo or appealStatusInfo is null, the earlier decision stands.
        if (!(order.appealInfo == null || order.appealInfo.appealStatusInfo == null || order.appealInfo.appealStatusInfo.orderAppealStatus == 2)) {
            viewHolder.hide();
        }
    }

    /**
     * Makes the same choice as the inner branch of bindAppealItem: the full list when the order is
     * flagged expanded, otherwise the collapsed list built as in bindFirstAppeal. It expects
     * appealInfo with non-empty records, as the caller checks.
     */
    private void bindAppealList(Order order, ViewHolder viewHolder) {
        Object[] objArr = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f75a0aa9b09668a6949b3108f77a2b7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f75a0aa9b09668a6949b3108f77a2b7c");
            return;
        }
        if (this.appealExpanded.get(order.view_id, Boolean.valueOf(false)).booleanValue()) {
            expandAppeals(order, viewHolder);
        } else {
            Object[] objArr2 = {order, viewHolder};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "76ed5ab640189686666a8b7183b9ad32", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "76ed5ab640189686666a8b7183b9ad32");
            } else {
                List<AppealRecord> list = order.appealInfo.appealRecords;
                AppealRecord appealRecord = list.get(0);
                ArrayList arrayList = new ArrayList();
                arrayList.add(appealRecord);
                if (list.size() > 1) {
                    AppealRecord moreRecord = new AppealRecord();
                    moreRecord.appealStep = -100;
                    arrayList.add(moreRecord);
                }
                setAppealAdapter(order, arrayList, viewHolder);
            }
        }
    }

    /**
     * Unknown view_ids read as false.
     */
    private boolean isAppealExpanded(Order order) {
        return this.appealExpanded.get(order.view_id, Boolean.valueOf(false)).booleanValue();
    }

    /**
     * Builds the collapsed list: the first record plus, when more exist, one placeholder.
     * list.get(0) throws on an empty list, so callers must first check that records exist.
     */
    private void bindFirstAppeal(Order order, ViewHolder viewHolder) {
        Object[] objArr = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76ed5ab640189686666a8b7183b9ad32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76ed5ab640189686666a8b7183b9ad32");
            return;
        }
        List<AppealRecord> list = order.appealInfo.appealRecords;
        AppealRecord appealRecord = list.get(0);
        ArrayList arrayList = new ArrayList();
        arrayList.add(appealRecord);
        if (list.size() > 1) {
            AppealRecord moreRecord = new AppealRecord();
            moreRecord.appealStep = -100;
            arrayList.add(moreRecord);
        }
        setAppealAdapter(order, arrayList, viewHolder);
    }

    private void expandAppeals(Order order, ViewHolder viewHolder) {
        Object[] objArr = {order, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8e4b6868c905fe46ce0c629b6656c62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8e4b6868c905fe46ce0c629b6656c62");
        } else if (order.appealInfo != null && !CollectionUtil.isEmpty(order.appealInfo.appealRecords)) {
            setAppealAdapter(order, order.appealInfo.appealRecords, viewHolder);
            // Set after the adapter is installed; this flag makes bindAppealItem take the expanded
            // branch on the next bind of the same order.
            this.appealExpanded.put(order.view_id, true);
        }
    }

    private void setAppealAdapter(Order order, List<AppealRecord> list, ViewHolder viewHolder) {
        Object[] objArr = {order, list, viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aaab7cc505430ab57761eb3668315990", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aaab7cc505430ab57761eb3668315990");
            return;
        }
        // A new FoodPrepareAppealAdapter is created on every bind, using the context inherited
        // from OrderCacheAdapter. The holder is passed along, and as an OrderBindable it offers
        // bindOrder for expanding.
        viewHolder.lvAppeal.setAdapter(new FoodPrepareAppealAdapter(this.context, order, list, viewHolder));
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter
    public final BaseViewHolder<Order> createViewHolder(View view) {
        return new ViewHolder(view);
    }
}

/*
 * Lists the items of an order so the merchant can choose which ones, and how many units of each,
 * go into a partial refund. selectedFoods maps itemId to a chosen Food, and each Food's own
 * selectedCount, kept between 0 and getCount(), holds the chosen units. bindViewHolder fills a row
 * and attaches three click listeners (row toggle, minus and plus). These listeners share this
 * adapter's map through the static accessors, and after an accepted change they call
 * refreshCounterButtons and pass every selected Food to selectionListener. isAllFoodsSelected lets
 * the listeners reject a choice that would cover every item at its full count.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.Iterator;

public final class RetailFoodAdapter extends com.sankuai.wme.baseui.adapter.ViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by the listeners through getAdapterContext to show their toast.
     */
    public Context context;
    /**
     * Keyed by itemId. The values are the same Food objects bound as list items, so a listener's
     * change to selectedCount is seen both here and when the row is next bound.
     */
    public HashMap<String, Food> selectedFoods;
    /**
     * May be null; every caller checks for null before calling onFoodsSelected.
     */
    public FoodSelectCallback selectionListener;

    static {
        Paladin.record(3934753590872866917L);
    }

    /**
     * Static accessors let the separate listener classes reach this adapter's fields and its
     * private button helper; they add no checks of their own.
     */
    public static HashMap getSelectedFoods(RetailFoodAdapter retailFoodAdapter) {
        return retailFoodAdapter.selectedFoods;
    }

    public static void refreshCounterButtons(RetailFoodAdapter retailFoodAdapter, RetailFoodView retailFoodView, Food food) {
        retailFoodAdapter.updateCounterButtons(retailFoodView, food);
    }

    // true when every item is selected at its full count
    public static boolean isAllFoodsSelected(RetailFoodAdapter retailFoodAdapter) {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, retailFoodAdapter, changeQuickRedirect2, false, "db52d97938729c78b51f703351dd8809", 4611686018427387904L)) {
            z = ((Boolean) PatchProxy.accessDispatch(objArr, retailFoodAdapter, changeQuickRedirect2, false, "db52d97938729c78b51f703351dd8809")).booleanValue();
        } else if (retailFoodAdapter.selectedFoods.size() == retailFoodAdapter.getCount()) {
            // This loop is reached only when the map holds as many entries as the list has rows.
            // Each entry must then be at its full count. For example, with 3 rows selected at 2/2,
            // 1/1 and 3/3 the result is true, but 1/2 on any row returns false at once.
            for (Food food : retailFoodAdapter.selectedFoods.values()) {
                if (food.selectedCount < food.getCount()) {
                    return false;
                }
            }
            return true;
        }
        // On the normal path z is still false here, which covers a map whose size differs from the
        // row count, for example 2 of 3 rows chosen.
        return z;
    }

    public static Context getAdapterContext(RetailFoodAdapter retailFoodAdapter) {
        return retailFoodAdapter.context;
    }

    public static FoodSelectCallback getSelectionListener(RetailFoodAdapter retailFoodAdapter) {
        return retailFoodAdapter.selectionListener;
    }

    @Override
    public final com.sankuai.wme.baseui.adapter.ItemView createViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The view type i is ignored; each row is a RetailFoodView.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a421d5a3bd105aaea895a77adab27dc9", 4611686018427387904L) ? (RetailFoodView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a421d5a3bd105aaea895a77adab27dc9") : RetailFoodView.create(viewGroup);
    }

    @Override
    public final void bindViewHolder(com.sankuai.wme.baseui.adapter.ItemView itemView, int i, Object item) {
        // These casts rely on the list holding Food items and on rows coming from
        // createViewHolder.
        RetailFoodView retailFoodView = (RetailFoodView) itemView;
        Food food = (Food) item;
        Object[] objArr = {retailFoodView, new Integer(i), food};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a91753907a4fa58ecd59a94f0b931ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a91753907a4fa58ecd59a94f0b931ee");
        } else {
            // The name is first set with icon 0 so a reused view drops any discount icon left from
            // an earlier item.
            retailFoodView.setName(0, food.food_name);
            try {
                // For example, a price of "8.5" against an original of "10" shows the name with
                // the discount icon. If either string is null or not a number, parseDouble throws;
                // the exception is logged and the plain name stays.
                if (Double.parseDouble(food.food_price) < Double.parseDouble(food.originalFoodPrice)) {
                    retailFoodView.setName(Paladin.trace(R.drawable.retail_order_refund_discount_new), food.food_name);
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            retailFoodView.setPic(food.food_pic_url);
            retailFoodView.setPrice(food.food_price);
            // Shows the ordered quantity, which is also the ceiling for selectedCount.
            retailFoodView.setCount(food.getCount());
            // The buttons are drawn from the selectedCount stored on the Food, so a rebound row
            // shows the selection made earlier.
            updateCounterButtons(retailFoodView, food);
            if (!CollectionUtil.isEmpty(food.attrValues)) {
                // Each attribute is followed by one space. For example, ["large", "hot"] becomes
                // "large hot ", including the trailing space.
                Iterator it = food.attrValues.iterator();
                StringBuilder sb = new StringBuilder();
                while (it.hasNext()) {
                    sb.append(((String) it.next()) + " ");
                }
                retailFoodView.setDetail(sb.toString());
            } else {
                // Cleared explicitly so a reused view does not keep the previous item's detail
                // text.
                retailFoodView.setDetail("");
            }
            // Fresh listeners are created on every bind so they point at this row's Food and view
            // rather than at whatever item the reused view showed before.
            retailFoodView.setFoodOnClickListener(new FoodSelectClickListener(this, retailFoodView, food));
            retailFoodView.setMinusClickListener(new FoodMinusClickListener(this, food, retailFoodView));
            retailFoodView.setPlusClickListener(new FoodPlusClickListener(this, food, retailFoodView));
            retailFoodView.setWeightRefund(food);
        }
    }

    private RetailFoodView createFoodView(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a421d5a3bd105aaea895a77adab27dc9", 4611686018427387904L)) {
            return (RetailFoodView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a421d5a3bd105aaea895a77adab27dc9");
        }
        return RetailFoodView.create(viewGroup);
    }

    private void bindFoodView(RetailFoodView retailFoodView, int i, Food food) {
        Object[] objArr = {retailFoodView, new Integer(i), food};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a91753907a4fa58ecd59a94f0b931ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a91753907a4fa58ecd59a94f0b931ee");
            return;
        }
        retailFoodView.setName(0, food.food_name);
        try {
            if (Double.parseDouble(food.food_price) < Double.parseDouble(food.originalFoodPrice)) {
                retailFoodView.setName(Paladin.trace(R.drawable.retail_order_refund_discount_new), food.food_name);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        retailFoodView.setPic(food.food_pic_url);
        retailFoodView.setPrice(food.food_price);
        retailFoodView.setCount(food.getCount());
        updateCounterButtons(retailFoodView, food);
        if (!CollectionUtil.isEmpty(food.attrValues)) {
            Iterator it = food.attrValues.iterator();
            StringBuilder sb = new StringBuilder();
            while (it.hasNext()) {
                sb.append(((String) it.next()) + " ");
            }
            retailFoodView.setDetail(sb.toString());
        } else {
            retailFoodView.setDetail("");
        }
        retailFoodView.setFoodOnClickListener(new FoodSelectClickListener(this, retailFoodView, food));
        retailFoodView.setMinusClickListener(new FoodMinusClickListener(this, food, retailFoodView));
        retailFoodView.setPlusClickListener(new FoodPlusClickListener(this, food, retailFoodView));
        retailFoodView.setWeightRefund(food);
    }

    private void updateCounterButtons(RetailFoodView retailFoodView, Food food) {
        boolean z = false;
        Object[] objArr = {retailFoodView, food};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f05d444a1b4ff694ebb8774e52b3032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f05d444a1b4ff694ebb8774e52b3032");
            return;
        }
        // Minus is enabled only above 0, and plus only below the ordered count. For example, with
        // a count of 3, a selection of 0 gives minus off and plus on, 2 gives both on, and 3 gives
        // minus on and plus off.
        retailFoodView.setMinusEnable(food.selectedCount > 0);
        retailFoodView.setNumber(food.selectedCount);
        if (food.selectedCount < food.getCount()) {
            z = true;
        }
        retailFoodView.setPlusEnable(z);
    }

    private boolean checkAllFoodsSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db52d97938729c78b51f703351dd8809", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db52d97938729c78b51f703351dd8809")).booleanValue();
        }
        if (this.selectedFoods.size() != getCount()) {
            return false;
        }
        for (Food food : this.selectedFoods.values()) {
            if (food.selectedCount < food.getCount()) {
                return false;
            }
        }
        return true;
    }

    private void setSelectionListener(FoodSelectCallback foodSelectCallback) {
        this.selectionListener = foodSelectCallback;
    }

    public RetailFoodAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4627e94465fba2ec3a466786be15032b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4627e94465fba2ec3a466786be15032b");
            return;
        }
        // The map starts empty, and selectionListener stays null until it is assigned.
        this.selectedFoods = new HashMap<>();
        this.context = context;
    }
}

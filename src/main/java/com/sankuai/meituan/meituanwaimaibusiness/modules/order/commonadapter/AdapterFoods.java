/*
 * Turns an order's food list into rows for a SimpleListView, adding a cart-name header row before
 * each cart's foods when the list spans more than one cart. The constructor copies the given list,
 * and groupFoodsByCart inserts a duplicate entry at each cart's first position, recording that
 * position and its name in cartNameIndex. With one cart or fewer, the duplicate is removed and the
 * index emptied. getViewType looks a position up in cartNameIndex. getView then inflates either a
 * header row, filled by CardViewHolder, or a food row, filled by FoodViewHolder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.PriceFormatter;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdapterFoods implements SimpleListView.SimpleListAdapter {
    /**
     * Static patch hook. Whenever PatchProxy.isSupport reports a replacement, each method forwards
     * to it through accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row kinds returned by getViewType: 0 for a food row, 1 for a cart header row.
     */
    private static final int TYPE_FOOD = 0;
    private static final int TYPE_CARD = 1;
    private LayoutInflater inflater;
    /**
     * Holds the caller's foods plus one duplicated entry per header row, so its size is the row
     * count.
     */
    private List<Food> foods;
    /**
     * Maps the list position of each header row to its cart name; empty when the foods span one
     * cart or none.
     */
    private HashMap<Integer, String> cartNameIndex;

    public AdapterFoods(List<Food> foods, Context context) {
        if (PatchProxy.isSupport(new Object[]{foods, context}, this, changeQuickRedirect, false, "2166ce691670fc51d093315b40bcd0e6", 6917529027641081856L, new Class[]{List.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foods, context}, this, changeQuickRedirect, false, "2166ce691670fc51d093315b40bcd0e6", new Class[]{List.class, Context.class}, Void.TYPE);
            return;
        }
        // The list is owned by the adapter, so later grouping inserts never touch the caller's
        // list.
        this.foods = new ArrayList();
        this.inflater = LayoutInflater.from(context);
        updateFoods(foods);
    }

    private void updateFoods(List<Food> foods) {
        if (PatchProxy.isSupport(new Object[]{foods}, this, changeQuickRedirect, false, "3fa7cd534857052a192eeac51985be2e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foods}, this, changeQuickRedirect, false, "3fa7cd534857052a192eeac51985be2e", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null argument leaves an empty list, which groupFoodsByCart handles without adding or
        // removing rows.
        this.foods.clear();
        if (foods != null) {
            this.foods.addAll(foods);
        }
        groupFoodsByCart();
    }

    // Inserts a duplicate entry at the first position of each cart to serve as its header row;
    // headers are dropped again when there is only a single cart.
    private void groupFoodsByCart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c38ae14a7320524fe9cea450982d3032", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c38ae14a7320524fe9cea450982d3032", new Class[0], Void.TYPE);
            return;
        }
        // Example: [A(c1), B(c1), C(c2)] becomes [A, A, B, C, C] with index {0: c1, 3: c2}. A copy
        // of A is inserted at 0, then position 3 meets c2 for the first time.
        cartNameIndex = new HashMap<>();
        // The loop bound re-reads size on every pass, because each insert grows the list. The
        // inserted copy then shifts the original to pos + 1, where its cart name is already known
        // and it is skipped.
        for (int pos = 0; pos < this.foods.size(); pos++) {
            String cartName = this.foods.get(pos).cartName;
            if (!cartNameIndex.containsValue(cartName)) {
                cartNameIndex.put(pos, cartName);
                // Earlier keys stay valid because inserts only happen at or after the current
                // position, shifting later rows only.
                foods.add(pos, foods.get(pos));
            }
        }
        // For one cart, [A(c1), B(c1)] had become [A, A, B] with index {0}; removing position 0
        // restores [A, B]. An empty list fails the size check, so nothing is removed.
        if ((cartNameIndex == null || cartNameIndex.size() <= 1) && foods != null && foods.size() > 0) {
            foods.remove(0);
            cartNameIndex.clear();
        }
    }

    @Override
    public int getCount() {
        // The row count includes header rows, since they are stored in foods as duplicated
        // entries.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edc73d7eee22951a97d8d4451de7e700", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edc73d7eee22951a97d8d4451de7e700", new Class[0], Integer.TYPE)).intValue() : this.foods.size();
    }

    private Food getFood(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "94ab9e295b524fc1b889b685d7fee981", 4611686018427387904L, new Class[]{Integer.TYPE}, Food.class) ? (Food) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "94ab9e295b524fc1b889b685d7fee981", new Class[]{Integer.TYPE}, Food.class) : this.foods.get(position);
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        View convertView;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), parent}, this, changeQuickRedirect, false, "7dfb44c418d8dca67a19a75e4c84f6f7", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), parent}, this, changeQuickRedirect, false, "7dfb44c418d8dca67a19a75e4c84f6f7", new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        int viewType = getViewType(position);
        if (viewType == 1) {
            convertView = this.inflater.inflate(R.layout.order_common_adapter_food_card, parent, false);
            // A header row reads its text from cartNameIndex by position; the duplicated Food
            // stored at that position is not shown.
            String cartName = cartNameIndex.get(position);
            CardViewHolder holder = new CardViewHolder(convertView);
            holder.bind(cartName, position);
        } else {
            convertView = this.inflater.inflate(R.layout.order_common_adapter_food, parent, false);
            Food food = this.foods.get(position);
            FoodViewHolder holder = new FoodViewHolder(convertView);
            int count = this.foods.size();
            // The last argument is true only when another row follows and it is a header. The
            // bounds check keeps the lookahead from running past the final row.
            holder.bind(food, position, count, position + 1 < this.foods.size() && getViewType(1 + position) == 1);
        }
        return convertView;
    }

    private int getViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3619111fc1fa89d98902c7ee2cb0c61c", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3619111fc1fa89d98902c7ee2cb0c61c", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Returns 1 only when there are at least two carts and the position is a recorded header;
        // otherwise 0.
        return (cartNameIndex == null || cartNameIndex.size() <= 1 || !cartNameIndex.containsKey(Integer.valueOf(position))) ? 0 : 1;
    }

    static class CardViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.txt_order_common_adapter_food_card)
        public TextView card;
        @BindView(R.id.divider)
        public View cardDivider;

        public CardViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5394f479cbf591c1122d857abd5c2a78", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5394f479cbf591c1122d857abd5c2a78", new Class[]{View.class}, Void.TYPE);
            } else {
                // Fills the annotated fields through the generated CardViewHolder binding, which
                // throws if a view is missing.
                ButterKnife.bind(this, view);
            }
        }

        private void bind(String cartName, int position) {
            if (PatchProxy.isSupport(new Object[]{cartName, new Integer(position)}, this, changeQuickRedirect, false, "3c9b737815d9894ea0df93bd241c6a3b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cartName, new Integer(position)}, this, changeQuickRedirect, false, "3c9b737815d9894ea0df93bd241c6a3b", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            } else {
                card.setText(cartName);
                // The first header has nothing above it, so its divider is hidden; later headers
                // show one to separate carts.
                if (position == 0) {
                    cardDivider.setVisibility(View.GONE);
                } else {
                    cardDivider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    static class FoodViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.txt_order_common_adapter_food_count)
        public TextView foodCount;
        @BindView(R.id.food_divider)
        public View foodDivider;
        @BindView(R.id.txt_order_common_adapter_food_dot)
        public ImageView dot;
        @BindView(R.id.txt_order_common_adapter_food_name)
        public TextView name;
        @BindView(R.id.txt_order_common_adapter_food_price_total)
        public TextView priceTotal;

        public FoodViewHolder(View view) {
            // super stores the row as itemView, which bind later uses to reach resources for the
            // quantity colour.
            super(view);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7b61e7f9fc696128686036328e6140be", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7b61e7f9fc696128686036328e6140be", new Class[]{View.class}, Void.TYPE);
            } else {
                ButterKnife.bind(this, view);
            }
        }

        private void bind(Food food, int position, int count, boolean nextIsCard) {
            if (PatchProxy.isSupport(new Object[]{food, new Integer(position), new Integer(count), new Byte(nextIsCard ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "35d5fb55d2bca50e76da358a08ecc3e3", 4611686018427387904L, new Class[]{Food.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{food, new Integer(position), new Integer(count), new Byte(nextIsCard ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "35d5fb55d2bca50e76da358a08ecc3e3", new Class[]{Food.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            } else {
                // A non-empty discountPoint switches the name to a discount format, showing the
                // marker icon and the food price.
                if (TextUtils.isEmpty(food.discountPoint)) {
                    dot.setVisibility(View.GONE);
                    name.setText(food.food_name);
                } else {
                    dot.setVisibility(View.VISIBLE);
                    dot.setImageResource(R.drawable.refund_discount_new);
                    // This is the price fragment that the line below greys out inside the full
                    // name text.
                    String discoutKey = String.format(AppContext.getContext().getString(R.string.food_pic_discount_word), food.food_price);
                    name.setText(String.format(AppContext.getContext().getString(R.string.food_pic_discount), food.food_name, food.food_price));
                    StringUtils.setSubstringColor(name, discoutKey, AppContext.getContext().getResources().getColor(R.color.order_txt_light_gray));
                }
                foodCount.setText("x" + food.food_count);
                try {
                    // Quantities above 1 are drawn in red and others in the dark default. A
                    // non-numeric food_count is logged and keeps the layout's own colour, while
                    // the text still shows "x" plus the raw value.
                    if (Integer.valueOf(Integer.parseInt(food.food_count)).intValue() > 1) {
                        foodCount.setTextColor(itemView.getContext().getResources().getColor(R.color.red_F76C6C));
                    } else {
                        foodCount.setTextColor(itemView.getContext().getResources().getColor(R.color._393B4D_black));
                    }
                } catch (NumberFormatException e) {
                    LogUtils2.log(e.getMessage());
                }
                priceTotal.setText(PriceFormatter.format(food.getFoodPriceTotal()));
                // A food row shows its divider when it is the last row or when a cart header
                // follows. Between foods of the same cart it is hidden.
                if (position == count - 1) {
                    foodDivider.setVisibility(View.VISIBLE);
                } else if (nextIsCard) {
                    foodDivider.setVisibility(View.VISIBLE);
                } else {
                    foodDivider.setVisibility(View.GONE);
                }
            }
        }
    }
}

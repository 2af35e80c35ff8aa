/*
 * Turns an order's food list into rows for a SimpleListView, grouping foods under a header row per
 * cart when the order has more than one cart. The constructor copies the foods, then
 * buildCardPositions inserts a duplicate food at each cart's first index and records that index
 * with the cart name in cardPositions. getCount counts headers and foods alike. createView asks
 * getItemType whether a position is a header, then inflates the matching layout and binds it
 * through CardViewHolder or FoodViewHolder.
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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AdapterFoodsNew implements SimpleListView.ViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows after header insertion: each header is a duplicate of its cart's first food, so indices
     * here are row positions, not food indices.
     */
    public List<Food> foods;

    public LayoutInflater inflater;

    /**
     * Maps a header's row position to its cart name, and is emptied when there is only one cart.
     */
    public HashMap<Integer, String> cardPositions;

    /**
     * Match the 0 and 1 returned by getItemType.
     */
    public static final int TYPE_FOOD = 0;
    public static final int TYPE_CARD = 1;

    static {
        Paladin.record(541187383269633860L);
    }

    public AdapterFoodsNew(List<Food> foods, Context context) {
        Object[] objArr = {foods, context};
        ChangeQuickRedirect changeQuickRedirect = AdapterFoodsNew.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6f60453f324dd860bfdc8115bec29864", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6f60453f324dd860bfdc8115bec29864");
            return;
        }
        // setFoods copies into this list, so inserting header rows never changes the caller's
        // list.
        this.foods = new ArrayList<Food>();
        this.inflater = LayoutInflater.from(context);
        setFoods(foods);
    }

    private void setFoods(List<Food> foods) {
        Object[] objArr = {foods};
        ChangeQuickRedirect changeQuickRedirect = AdapterFoodsNew.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6828f30ef37473928f036cd226ca8706", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6828f30ef37473928f036cd226ca8706");
            return;
        }
        this.foods.clear();
        // A null list leaves an empty adapter with no headers.
        if (foods != null) {
            this.foods.addAll(foods);
        }
        buildCardPositions();
    }

    // The first food of each cart is duplicated to stand for the cart's header row;
    // with a single cart no header is shown.
    private void buildCardPositions() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AdapterFoodsNew.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "67171d6ace721b1b180a87b4208d1a75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "67171d6ace721b1b180a87b4208d1a75");
            return;
        }
        this.cardPositions = new HashMap<>();
        // Because the duplicate is inserted at i, the next index holds the original food, whose
        // cart name is already recorded, so it is skipped. Example: foods A,B in cart c1 and C in
        // cart c2 become A,A,B,C,C with headers {0:c1, 3:c2}.
        for (int i = 0; i < this.foods.size(); i++) {
            String name = this.foods.get(i).cartName;
            // A cart name seen before gets no second header, even when its foods are not adjacent.
            if (!this.cardPositions.containsValue(name)) {
                this.cardPositions.put(i, name);
                this.foods.add(i, this.foods.get(i));
            }
        }
        // With zero or one cart, the lone duplicate at row 0 is removed and the map cleared, so
        // A,B of one cart goes to A,A,B and back to A,B. An empty list returns early with the map
        // already empty.
        if (this.cardPositions == null || this.cardPositions.size() <= 1) {
            if (this.foods == null || this.foods.size() < 1) {
                return;
            }
            this.foods.remove(0);
            this.cardPositions.clear();
        }
    }

    @Override // com.sankuai.wme.baseui.widget.SimpleListView.ViewProvider
    public final int getCount() {
        // Counts header rows too, since they occupy entries in foods.
        return this.foods.size();
    }

    private Food getFood(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = AdapterFoodsNew.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0a487d98c2e71039022128e9fb18bd43", 4611686018427387904L) ? (Food) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0a487d98c2e71039022128e9fb18bd43") : this.foods.get(i);
    }

    @Override // com.sankuai.wme.baseui.widget.SimpleListView.ViewProvider
    public final View createView(int position, ViewGroup parent) {
        View inflate;
        // Header rows take the card layout and show the cart name stored for this row position.
        if (getItemType(position) == 1) {
            inflate = this.inflater.inflate(Paladin.trace(R.layout.new_item_order_food_card), parent, false);
            new CardViewHolder(inflate).bindCard(this.cardPositions.get(Integer.valueOf(position)), position);
        } else {
            inflate = this.inflater.inflate(Paladin.trace(R.layout.new_item_order_food_adapter_food), parent, false);
            // The last argument tells the row whether a header follows it, which keeps its bottom
            // divider visible to separate carts.
            new FoodViewHolder(inflate).bindFood(this.foods.get(position), position, this.foods.size(), position + 1 < this.foods.size() && getItemType(position + 1) == 1);
        }
        return inflate;
    }

    private int getItemType(int position) {
        // Returns 1 only when there are at least two carts and the position is a recorded header
        // row; every other row is a food row.
        return (this.cardPositions == null || this.cardPositions.size() <= 1 || !this.cardPositions.containsKey(Integer.valueOf(position))) ? 0 : 1;
    }

    static class CardViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131430023)
        public TextView card;
        @BindView(2131427913)
        public View cardDivider;

        public CardViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindCard(String cardName, int position) {
            Object[] objArr = {cardName, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect = CardViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a50aa1202499c5a1d4f5e15601c96507", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a50aa1202499c5a1d4f5e15601c96507");
                return;
            }
            this.card.setText(cardName);
            // Only the header at row 0 hides its divider.
            if (position == 0) {
                this.cardDivider.setVisibility(View.GONE);
            } else {
                this.cardDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * itemView, kept by the RecyclerView.ViewHolder base, lets bindFood reach a Context for
     * colours.
     */
    static class FoodViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131430025)
        public ImageView dot;
        @BindView(2131430024)
        public TextView foodCount;
        @BindView(2131428107)
        public View foodDivider;
        @BindView(2131430026)
        public TextView name;
        @BindView(2131430027)
        public TextView priceTotal;

        public FoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindFood(Food food, int position, int count, boolean isNextCard) {
            Object[] objArr = {food, Integer.valueOf(position), Integer.valueOf(count), Byte.valueOf(isNextCard ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect = FoodViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c947f853b57c1a94877841a9d820b02f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c947f853b57c1a94877841a9d820b02f");
                return;
            }
            // Without a discountPoint the plain name is shown. Otherwise name and price are
            // formatted into one string from resources, and the separately formatted price part is
            // greyed by highlightKeyword.
            if (TextUtils.isEmpty(food.discountPoint)) {
                this.dot.setVisibility(View.GONE);
                this.name.setText(food.food_name);
            } else {
                this.dot.setVisibility(View.VISIBLE);
                this.dot.setImageResource(Paladin.trace(R.drawable.refund_discount_new));
                String priceString = String.format(AppEnv.getApplication().getString(R.string.food_pic_discount_word), food.food_price);
                String s = String.format(AppEnv.getApplication().getString(R.string.food_pic_discount), food.food_name, food.food_price);
                this.name.setText(s);
                TextHighlightUtils.highlightKeyword(this.name, priceString, AppEnv.getApplication().getResources().getColor(R.color.order_txt_light_gray));
            }
            this.foodCount.setText("x" + food.food_count);
            try {
                // Quantities above one turn red, so "3" is red and "1" takes the title colour. A
                // non-numeric or null food_count throws NumberFormatException, which is logged,
                // and the freshly inflated view keeps its layout colour.
                if (Integer.valueOf(Integer.parseInt(food.food_count)).intValue() > 1) {
                    this.foodCount.setTextColor(this.itemView.getContext().getResources().getColor(R.color.red_F76C6C));
                } else {
                    this.foodCount.setTextColor(this.itemView.getContext().getResources().getColor(R.color.order_title_color));
                }
            } catch (NumberFormatException e) {
                AppLogger.logError(e.getMessage());
            }
            this.priceTotal.setText(FormatUtils.prefixYuan(food.getFoodPriceTotal()));
            // The divider shows after the final row and before each header, and is hidden between
            // foods of the same cart.
            if (position == count - 1) {
                this.foodDivider.setVisibility(View.VISIBLE);
            } else if (isNextCard) {
                this.foodDivider.setVisibility(View.VISIBLE);
            } else {
                this.foodDivider.setVisibility(View.GONE);
            }
        }
    }
}

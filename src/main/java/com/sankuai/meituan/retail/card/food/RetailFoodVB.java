/*
 * Binds an order's food lines into a RecyclerView, one Food per row, with the row layout and
 * holder supplied through the BaseViewHolderAdapter hooks. The constructor walks the food list
 * once to decide, for each food id, whether the cart name is shown above that food. bindFood reads
 * that map each time a row is bound. Most methods first offer the call to a patch redirect, which
 * runs instead of the body when it reports support.
 */
package com.sankuai.meituan.retail.card.food;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.HashSet;
import java.util.List;

public final class RetailFoodVB extends BaseViewHolderAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3587236398513717035L);
    }

    RetailFoodVB(List<Food> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "199108891fbf02e38d279eb7a0832171", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "199108891fbf02e38d279eb7a0832171");
            return;
        }

        // The map is created before the empty check, so a null or empty list still leaves
        // isCartChecked an empty map to read.
        checkedById = new LongSparseArray<>();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        long lastFoodId = 0;
        final HashSet<String> cartSet = new HashSet<>();
        for (Food food : list) {
            if (food == null)
                continue;

            // The first food of each cart name gets true, and later foods of that cart get false;
            // a null cartName counts as a cart of its own. For carts A, A, B with ids 1, 2, 3, the
            // map becomes 1 true, 2 false, 3 true.
            if (cartSet.contains(food.cartName)) {
                checkedById.put(food.id, false);
            } else {
                lastFoodId = food.id;
                checkedById.put(lastFoodId, true);
                cartSet.add(food.cartName);
            }
        }

        // When every food shares one cart, lastFoodId is that cart's first food, so its entry is
        // turned off and no cart name is shown at all; with carts A, A, ids 1 and 2 both end
        // false.
        if (cartSet.size() == 1 && checkedById.size() > 0) {
            checkedById.put(lastFoodId, false);
        }
    }

    /**
     * Keyed by food id; a repeated id keeps whichever value was put last.
     */
    public LongSparseArray<Boolean> checkedById;

    private boolean isCartChecked(long foodId) {
        if (PatchProxy.isSupport(new Object[]{foodId}, this, changeQuickRedirect, false, "26446d642a46e808d7062583f454ba24", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{foodId}, this, changeQuickRedirect, false, "26446d642a46e808d7062583f454ba24");
        }
        Boolean checked = checkedById.get(foodId);
        // An id missing from the map, such as a food that was not in the constructor list, shows
        // its cart name.
        return checked == null ? true : checked;
    }

    private void bindFood(@NonNull VH holder, Food food, int position) {

        if (PatchProxy.isSupport(new Object[]{holder, food, new Integer(position)}, this, changeQuickRedirect, false, "64917158b43a72c9bcfaffe94daaaa28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, food, new Integer(position)}, this, changeQuickRedirect, false, "64917158b43a72c9bcfaffe94daaaa28");
        } else {
            // A null entry still takes a row but hides it; the next non-null bind on that holder
            // makes the row visible again.
            if (food == null) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }

            holder.itemView.setVisibility(View.VISIBLE);
            holder.cartName.setVisibility(isCartChecked(food.id) ? View.VISIBLE : View.GONE);
            holder.cartName.setText(food.cartName);

            // 菜品名称
            if (TextUtils.isEmpty(food.discountPoint)) {
                holder.dot.setVisibility(View.GONE);
                holder.name.setText(food.food_name);
            } else {
                holder.dot.setVisibility(View.VISIBLE);
                holder.dot.setImageResource(Paladin.trace(R.drawable.retail_refund_discount_new));
                // The price suffix is formatted on its own so that the same text can be found
                // inside the full name and drawn in light gray.
                String suffix = String.format(AppEnv.getApplication().getString(R.string.retail_food_pic_discount_word), food.food_price);
                holder.name.setText(String.format(AppEnv.getApplication().getString(R.string.retail_food_pic_discount), food.food_name, food.food_price));
                TextHighlightUtils.highlightKeyword(holder.name, suffix, AppEnv.getApplication().getResources().getColor(R.color.order_txt_light_gray));
            }

            // 菜品个数
            holder.foodCount.setText("x" + food.food_count);
            try {
                // Counts above 1 turn red and others turn dark. If food_count is not an integer,
                // only the message is logged and the color stays whatever this holder had last.
                int count = Integer.parseInt(food.food_count);
                if (count > 1) {
                    holder.foodCount.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red_F76C6C));
                } else {
                    holder.foodCount.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.retail_393B4D_black));
                }
            } catch (NumberFormatException e) {
                AppLogger.logError(e.getMessage());
            }

            // 菜品总价
            holder.priceTotal.setText(FormatUtils.formatMoney(food.getFoodPriceTotal()));
        }
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf80ee681c89886b2a44890825008733", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf80ee681c89886b2a44890825008733");
        }
        return Paladin.trace(R.layout.retail_order_adapter_food);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        Food food = (Food) data;
        // Assumes the holder came from onCreateViewHolder and the data item is a Food; anything
        // else fails the cast.
        bindFood((VH)viewHolder,food,position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return buildViewHolder(view);
    }

    @NonNull
    private VH buildViewHolder(View view) {

        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4b1602343be1fca8267042e1df623395", 4611686018427387904L)) {
            return (VH) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4b1602343be1fca8267042e1df623395");
        }
        return new VH(view);
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter that made it, which the patch
     * call below passes along.
     */
    public class VH extends BaseViewHolder2{

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.txt_order_common_adapter_food_card)
        public
        TextView cartName;  //购物车名

        @BindView(R.id.txt_order_common_adapter_food_dot)
        public
        ImageView dot;  //特价菜的图标

        @BindView(R.id.txt_order_common_adapter_food_name)
        public TextView name;  //商品名字

        @BindView(R.id.txt_order_common_adapter_food_count)
        public TextView foodCount;  //商品数量

        @BindView(R.id.txt_order_common_adapter_food_price_total)
        public TextView priceTotal;  //商品总价格

        public VH(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{RetailFoodVB.this, itemView}, this, changeQuickRedirect, false, "db4058888fba6d18bf0acee5e1e3b442", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailFoodVB.this, itemView}, this, changeQuickRedirect, false, "db4058888fba6d18bf0acee5e1e3b442");
                return;
            }


        }
    }
}

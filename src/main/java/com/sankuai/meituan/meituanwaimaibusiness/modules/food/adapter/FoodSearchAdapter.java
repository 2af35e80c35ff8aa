/*
 * Shows food search results in a RecyclerView whose list mixes category labels with food entries.
 * Each String item becomes a tag row, and every other item is drawn and bound by the FoodAdapter
 * food row code. getItemViewType picks the row kind from the item's runtime type,
 * onCreateViewHolder inflates the layout for that kind, and onBindViewHolder routes by holder
 * class, so these three must stay in agreement. The items list is inherited from the base class
 * and setItems replaces it as a whole.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 商品搜索 Adapter
 */

public class FoodSearchAdapter extends FoodAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FoodSearchAdapter(Activity context) {
        super(context);
        // If a patch is registered in changeQuickRedirect, PatchProxy sends the call to it; the
        // same guard opens every method below, and when it fires that method's own body is
        // skipped. Here super(context) has already run by then.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "da9f144fe38c71b8ea7bd23ab335bce5", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "da9f144fe38c71b8ea7bd23ab335bce5", new Class[]{Activity.class}, Void.TYPE);
        }
    }

    @Override
    public final void setItems(List items) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "d0c1a65e2dfded37bbc131a760f8b0ab", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "d0c1a65e2dfded37bbc131a760f8b0ab", new Class[]{List.class}, Void.TYPE);
        } else {
            // The list is kept by reference, not copied. A null list is allowed, because
            // getItemCount then reports 0; notifyDataSetChanged makes every visible row rebind.
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "dabe51e482129677f1f305a563db4a85", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "dabe51e482129677f1f305a563db4a85", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // viewType is an ordinal of FoodAdapter.ITEM_TYPE as returned by getItemViewType. Any
        // value but the tag ordinal gets the food record layout, so a new ITEM_TYPE value would
        // also get a FoodViewHolder.
        if (viewType == FoodAdapter.ITEM_TYPE.ITEM_TYPE_TAG.ordinal()) {
            // Passing parent with attachToRoot false gives the row the RecyclerView's layout
            // params while leaving the attaching to RecyclerView.
            return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_category, parent, false));
        } else {
            return new FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_food_search_record, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "eccb441c249823fc0bf062eb83de812e", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "eccb441c249823fc0bf062eb83de812e", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Routing on holder class instead of position relies on getItemViewType having typed
            // every String as a tag, and toString on a String returns the String itself.
            if (holder instanceof TagViewHolder) {
                TagViewHolder tagHolder = (TagViewHolder) holder;
                Object itemData = items.get(position);
                bindTagText(tagHolder, itemData.toString());
            } else {
                // Every holder that is not a tag holder is bound by FoodAdapter.
                super.onBindViewHolder(holder, position);
            }
        }
    }

    private void bindTagText(TagViewHolder holder, String text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, text}, this, changeQuickRedirect, false, "b6a59d1504b1b07c6d1e26ac0abf2d74", 4611686018427387904L, new Class[]{TagViewHolder.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, text}, this, changeQuickRedirect, false, "b6a59d1504b1b07c6d1e26ac0abf2d74", new Class[]{TagViewHolder.class, String.class}, Void.TYPE);
        } else {
            holder.mSearchCategory.setText(text);
        }

    }

    @Override
    public int getItemViewType(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "6fe01e926a341c5d275d62e17969fab0", 4611686018427387904L, new Class[]{int.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "6fe01e926a341c5d275d62e17969fab0", new Class[]{int.class}, int.class)).intValue();
        }
        Object itemData = items.get(position);
        // Only a String counts as a tag. For example, a list of a label followed by two food
        // objects gives tag, food, food. A null entry is not a String, so it is typed as food.
        if (itemData instanceof String) {
            return FoodAdapter.ITEM_TYPE.ITEM_TYPE_TAG.ordinal();
        } else {
            return FoodAdapter.ITEM_TYPE.ITEM_TYPE_FOOD.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78089df2400d3f376d4825ec8422fc95", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78089df2400d3f376d4825ec8422fc95", new Class[0], Integer.TYPE)).intValue();
        }
        // With a null list this reports no rows, so RecyclerView asks for no positions and the
        // items.get calls above are not reached.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the single TextView of a category row. ButterKnife.bind finds the generated
     * FoodSearchAdapter$TagViewHolder_ViewBinding from this class's binary name and fills
     * mSearchCategory through it.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.wme.im.R.id.tv_open_im_tips)
        public TextView mSearchCategory;

        public TagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

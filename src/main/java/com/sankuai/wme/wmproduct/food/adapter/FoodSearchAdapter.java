/*
 * Shows a mixed search result list in which String items appear as category tag rows and every
 * other item falls through to FoodAdapter's food rows. getItemViewType picks the row kind from
 * each item's runtime type. onCreateViewHolder inflates the layout for that kind, and
 * onBindViewHolder either writes the string into the tag's TextView or defers to the parent. All
 * of these read the inherited items list, which setData replaces wholesale.
 */
package com.sankuai.wme.wmproduct.food.adapter;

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

public class FoodSearchAdapter extends FoodAdapter {

    public static ChangeQuickRedirect quickRedirect;

    static {
        com.meituan.android.paladin.b.a("8325de35c3c824dcc0be775d6e1569ed");
    }

    /**
     * Only forwards the activity to FoodAdapter and sets no state of its own.
     */
    public FoodSearchAdapter(Activity context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d9de3d7dab78cb252ab45529043706d4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d9de3d7dab78cb252ab45529043706d4");
        }
    }

    @Override
    public final void setData(List data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // As in the adapter's other methods, a registered patch redirect takes over the call and
        // the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "26a08f721cf05a412e890cf4ba84767a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "26a08f721cf05a412e890cf4ba84767a");
            return;
        }
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9925fea59f220a38f4641be829ba18b0", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9925fea59f220a38f4641be829ba18b0");
        }
        // Tag rows get their own layout. Every other view type, ITEM_TYPE_FOOD included, becomes a
        // FoodViewHolder built from the search record layout.
        if (viewType == ITEM_TYPE.ITEM_TYPE_TAG.ordinal()) {
            View itemView = LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.item_search_category), parent, false);
            return new TagViewHolder(itemView);
        } else {
            View layout = LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.item_food_search_record), parent, false);
            return new FoodViewHolder(layout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a4970be538a628cd87eea2874e292277", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a4970be538a628cd87eea2874e292277");
            return;
        }
        // This branch tests the holder's class, not the item. It relies on getItemViewType and
        // onCreateViewHolder agreeing that String items get TagViewHolders.
        if (holder instanceof TagViewHolder) {
            TagViewHolder viewHolder = (TagViewHolder) holder;
            // For a String item, toString returns the text unchanged. For example, an item
            // "Drinks" is shown as Drinks.
            String text = items.get(position).toString();
            bindTagView(viewHolder, text);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindTagView(TagViewHolder holder, String text) {
        Object[] objArr = {holder, text};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee2ece45bc90f057b62f8ab941518cd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee2ece45bc90f057b62f8ab941518cd5");
            return;
        }
        holder.mSearchCategory.setText(text);
    }

    @Override
    public int getItemViewType(int position) {
        Object[] objArr = {position};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8e435b50c4116701914fbec1123e892b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8e435b50c4116701914fbec1123e892b");
        }
        // For example, with items ["Hot", spu1, spu2], position 0 yields the tag ordinal and
        // positions 1 and 2 yield the food ordinal. A null item is not a String, so it is typed as
        // food.
        Object item = items.get(position);
        if (item instanceof String)
            return ITEM_TYPE.ITEM_TYPE_TAG.ordinal();
        else
            return ITEM_TYPE.ITEM_TYPE_FOOD.ordinal();
    }

    @Override
    public int getItemCount() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "742b6b0e6b482221af02d622330d70ea", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "742b6b0e6b482221af02d622330d70ea");
        }
        // While items is null the list counts as empty, so no rows are requested and the get calls
        // above are not reached.
        return items == null ? 0 : items.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind fills mSearchCategory through FoodSearchAdapter$TagViewHolder_ViewBinding.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect quickRedirect;
        @BindView(R.id.tv_search_tag)
        public TextView mSearchCategory;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

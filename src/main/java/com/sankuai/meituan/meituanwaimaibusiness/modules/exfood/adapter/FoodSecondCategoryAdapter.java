/*
 * Shows a list of WmProductTagVo entries in a RecyclerView and marks one of them as selected.
 * setTags replaces the list, selects the first non-null entry when nothing is selected yet, and
 * refreshes. setSelectedTag moves the selection only to an argument whose id matches an entry in
 * the list. Binding compares each entry's id with the selected one to choose the text colour and
 * drawable, and attaches a click listener that passes the entry to the public listener field. Each
 * method first asks PatchProxy for a replacement and, if one exists, returns through
 * accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

import android.content.Context;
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;

import java.util.ArrayList;
import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

public class FoodSecondCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Set once in the static block: the class's simple name, or null when the static initialiser
     * is handed to PatchProxy.
     */
    public static final String TAG;
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Backing list for row positions, which may hold null entries; both the constructor body and
     * setTags install a non-null list.
     */
    private ArrayList<WmProductTagVo> tags;
    /**
     * Matched against entries by id, not by reference, so it may be an object that is not itself
     * in tags.
     */
    public WmProductTagVo selectedTag;
    /**
     * Read at click time, so a listener assigned after rows are bound still receives their clicks.
     */
    public OnItemSelectListener listener;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3443a21bdedb1b891039d907848e8860", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3443a21bdedb1b891039d907848e8860", new Class[0], Void.TYPE);
            TAG = null;
        } else {
            TAG = FoodSecondCategoryAdapter.class.getSimpleName();
        }
    }

    /**
     * The list starts empty whatever tags is passed; entries appear only once setTags is called.
     */
    public FoodSecondCategoryAdapter(Context context, ArrayList<WmProductTagVo> tags) {
        if (PatchProxy.isSupport(new Object[]{context, null}, this, patchRedirect, false, "ed95937c6c0249e27e88ed5179860473", 6917529027641081856L, new Class[]{Context.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, patchRedirect, false, "ed95937c6c0249e27e88ed5179860473", new Class[]{Context.class, ArrayList.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.tags = new ArrayList<>();
    }

    /**
     * Returns the live list, or a fresh empty list when tags is null; changes made to that fresh
     * list are not kept.
     */
    private ArrayList<WmProductTagVo> getTags() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed000824fc5ce7f7ba5d6b9dfe5df302", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed000824fc5ce7f7ba5d6b9dfe5df302", new Class[0], ArrayList.class);
        }
        if (tags == null) {
            return new ArrayList<>();
        }
        return tags;
    }

    public final void setTags(ArrayList<WmProductTagVo> tags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tags}, this, patchRedirect, false, "392f1c04260c38d0bbeca03ac79df83a", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tags}, this, patchRedirect, false, "392f1c04260c38d0bbeca03ac79df83a", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A null argument becomes an empty list, so getItemCount and binding never see null.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        // The default is picked after the swap so it comes from the new list; an existing
        // selection is kept even if its id is absent from the new list.
        this.tags = tags;
        selectDefaultTag();
        // Redraws every row, since both the entries and the selection may have changed.
        notifyDataSetChanged();
    }

    public final void setSelectedTag(WmProductTagVo selectedTag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{selectedTag}, this, patchRedirect, false, "3807dab74b591a9e467effdf73e773fd", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedTag}, this, patchRedirect, false, "3807dab74b591a9e467effdf73e773fd", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        // Looks for an entry with the same id. With entry ids [3, 5], an argument with id 5 is
        // stored, while an argument with id 7, or null, leaves the current selection as it was.
        Iterator<WmProductTagVo> it = this.tags.iterator();
        while (true) {
            if (it.hasNext()) {
                WmProductTagVo tag = it.next();
                if (tag != null && selectedTag != null && tag.id == selectedTag.id) {
                    this.selectedTag = selectedTag;
                    break;
                }
            } else {
                break;
            }
        }
        // Runs even when no match was found, so every row redraws its selected state anyway.
        notifyDataSetChanged();
    }


    private void selectDefaultTag() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "21110d51fde95bae19f6d0136ab114f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "21110d51fde95bae19f6d0136ab114f6", new Class[0], Void.TYPE);
            return;
        }
        // The first non-null item is chosen only when nothing is selected and the list is
        // non-empty. For example, tags [A, B] with no selection selects A.
        if (this.tags != null && this.selectedTag == null && this.tags.size() > 0) {
            for (WmProductTagVo tag : this.tags) {
                if (tag != null) {
                    this.selectedTag = tag;
                    break;
                }
            }
        }
    }

    private void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2a73b59ee467a75addb5aad410754ee4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2a73b59ee467a75addb5aad410754ee4", new Class[0], Integer.TYPE)).intValue();
        }
        // Null entries are counted too; their rows are bound but left unchanged.
        return this.tags.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int pos) {
        Exist.b(Exist.a() ? 1 : 0);
        // The int argument is RecyclerView's view type; every type gets the same kind of holder
        // from inflateViewHolder.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(pos)}, this, patchRedirect, false, "ae1c44a492da9890e4dd5ae10a24b17f", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryViewHolder.class) ? (FoodCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(pos)}, this, patchRedirect, false, "ae1c44a492da9890e4dd5ae10a24b17f", new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryViewHolder.class) : inflateViewHolder(parent, pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "35ffcd13697d2ed0460cbc1953cb9f30", 4611686018427387904L, new Class[]{FoodCategoryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "35ffcd13697d2ed0460cbc1953cb9f30", new Class[]{FoodCategoryViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast holds because onCreateViewHolder only creates FoodCategoryViewHolder
            // instances.
            bindItemAt((FoodCategoryViewHolder) holder, position);
        }
    }

    private FoodCategoryViewHolder inflateViewHolder(final ViewGroup parent, int pos) {
        Exist.b(Exist.a() ? 1 : 0);
        // Passes parent for layout params but attachToRoot false, because RecyclerView attaches
        // the view itself.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(pos)}, this, patchRedirect, false, "ae1c44a492da9890e4dd5ae10a24b17f", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryViewHolder.class) ? (FoodCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(pos)}, this, patchRedirect, false, "ae1c44a492da9890e4dd5ae10a24b17f", new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryViewHolder.class) : new FoodCategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_food_category_second, parent, false));
    }

    private void bindItemAt(FoodCategoryViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "35ffcd13697d2ed0460cbc1953cb9f30", 4611686018427387904L, new Class[]{FoodCategoryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "35ffcd13697d2ed0460cbc1953cb9f30", new Class[]{FoodCategoryViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // position must lie in 0..size-1 of tags; ArrayList.get throws outside that range.
            bindItem(holder, this.tags.get(position), position);
        }
    }

    private void bindItem(FoodCategoryViewHolder holder, WmProductTagVo item, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, patchRedirect, false, "772eb9f9e9706fadc6d2a9e6b531569f", 4611686018427387904L, new Class[]{FoodCategoryViewHolder.class, WmProductTagVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, patchRedirect, false, "772eb9f9e9706fadc6d2a9e6b531569f", new Class[]{FoodCategoryViewHolder.class, WmProductTagVo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This is the same object bindItemAt passed as item, because both reads use the same list
        // and position.
        final WmProductTagVo currentTag = this.tags.get(position);
        // A null entry leaves the holder untouched, so a recycled view keeps the text, colour and
        // listener from the entry it showed before.
        if (currentTag != null) {
            // selectedTag must be set before a non-null entry is bound, because its id is read
            // here. A row with id 5 gets the theme colour and the selected drawable when
            // selectedTag.id is 5; otherwise it gets black text and the other setCompoundDrawable
            // arguments.
            if (currentTag.id == this.selectedTag.id) {
                holder.txtWmProductTagVoName.setTextColor(this.context.getResources().getColor(R.color.theme_color));
                TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, R.drawable.ic_green_seleted, 3);
            } else {
                holder.txtWmProductTagVoName.setTextColor(this.context.getResources().getColor(R.color.text_black));
                TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, -1, 1);
            }
            // The label is taken from item, which is the same entry as currentTag.
            holder.txtWmProductTagVoName.setText(item.name);
            // A new listener on each bind ties the click to the entry now shown, so a recycled
            // view reports its current entry rather than an earlier one.
            holder.itemView.setOnClickListener(new TagClickListener(this, currentTag));
        }
    }

    // Forwards a click on an item to the adapter's listener, if one is set.
    static final class TagClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final FoodSecondCategoryAdapter adapter;
        private final WmProductTagVo tag;

        TagClickListener(FoodSecondCategoryAdapter adapter, WmProductTagVo tag) {
            this.adapter = adapter;
            this.tag = tag;
        }

        @Override
        public final void onClick(View v) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "792a19eaf47a00bbe3ea3fb89846f5c9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "792a19eaf47a00bbe3ea3fb89846f5c9", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (adapter.listener != null) {
                // Passes the entry captured at bind time, which may differ from selectedTag; the
                // adapter's selection changes only if the listener calls setSelectedTag.
                adapter.listener.onItemSelected(tag);
            }
        }
    }

    /**
     * Callers implement this to learn which entry was tapped; a tap by itself does not change the
     * adapter's selection.
     */
    public interface OnItemSelectListener {
        void onItemSelected(WmProductTagVo wmProductTagVo);
    }

    /**
     * ButterKnife.bind in the constructor creates the matching ViewBinding, which fills
     * txtWmProductTagVoName from the inflated view before any bind runs.
     */
    static class FoodCategoryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.ll_action_more)
        public TextView txtWmProductTagVoName;
        /**
         * Hides RecyclerView.ViewHolder.itemView; the constructor sets it to the same view passed
         * to super, so both names refer to one view.
         */
        public View itemView;

        public FoodCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}

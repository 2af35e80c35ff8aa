/*
 * RecyclerView adapter that lists TagValue categories, highlights the row whose id matches
 * selectedTag, and reports row clicks to an OnCategorySelectedListener. Items arrive through
 * setTagValues, which picks a default selection and refreshes the list. setSelectedTag moves the
 * highlight only to a tag that is present in the list. Each bind attaches a new
 * FoodSecondCategoryAdapter$1 click handler, which reads categoryListener when the row is clicked.
 * Most methods first ask Robust's PatchProxy whether a patch redirect handles the call, and if so
 * they run the patch instead of their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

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
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * des: 二级品类适配器
 */
public class FoodSecondCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Simple class name, assigned once in the static block.
     */
    public static final String TAG;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Backing list for rows, stored by reference from setTagValues. It may contain null entries,
     * which are counted but never drawn.
     */
    private ArrayList<TagValue> tagValues;
    /**
     * Currently highlighted tag. It is compared by id only, so two rows sharing an id would both
     * be highlighted.
     */
    public TagValue selectedTag;
    /**
     * Public so the click handler can read it directly; it may stay null, in which case clicks are
     * ignored.
     */
    public FoodSecondCategoryAdapter.OnCategorySelectedListener categoryListener;
    private Context context;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch handles static initialisation, TAG is left null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3e8afa06f2105a152009ba1ae010728c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3e8afa06f2105a152009ba1ae010728c", new Class[0], Void.TYPE);
            TAG = null;
        } else {
            TAG = FoodSecondCategoryAdapter.class.getSimpleName();
        }
    }

    public FoodSecondCategoryAdapter(Context context, ArrayList<TagValue> tagValues) {
        if (PatchProxy.isSupport(new Object[]{context, null}, this, patchRedirect, false, "08a9f99748c4ae0078eb2694c1182bdf", 6917529027641081856L, new Class[]{Context.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, patchRedirect, false, "08a9f99748c4ae0078eb2694c1182bdf", new Class[]{Context.class, ArrayList.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // the passed list is not used; items are supplied through setTagValues
        this.tagValues = new ArrayList<>();
    }

    private ArrayList<TagValue> getTagValues() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8973afaa417f8ea6e7488b55d7a27021", 4611686018427387904L, new Class[0], ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8973afaa417f8ea6e7488b55d7a27021", new Class[0], ArrayList.class) : this.tagValues == null ? new ArrayList<>() : this.tagValues;
    }

    /**
     * Replaces the row list. Null becomes an empty list. Selection is initialised before
     * notifyDataSetChanged so the first bind already has a selectedTag.
     */
    public final void setTagValues(ArrayList<TagValue> tagValues) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tagValues}, this, patchRedirect, false, "d7f75f44a2bb5718e001ee459b53a636", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagValues}, this, patchRedirect, false, "d7f75f44a2bb5718e001ee459b53a636", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The caller's list itself is kept, not a copy, so later changes the caller makes to it
        // affect this adapter.
        this.tagValues = tagValues == null ? new ArrayList<>() : tagValues;
        // An existing selection is kept even if the new list lacks it. Example: selected id 5 and
        // new ids [1, 2] leave id 5 selected, and no row is highlighted.
        this.initSelectedTag();
        this.notifyDataSetChanged();
    }

    /**
     * Moves the highlight only when a non-null row has the same id as selectedTag. A null or
     * unknown tag leaves the selection unchanged, but the list is still refreshed.
     */
    public final void setSelectedTag(TagValue selectedTag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{selectedTag}, this, patchRedirect, false, "35502b94f8b8fa7763759baac68b3488", 4611686018427387904L, new Class[]{TagValue.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedTag}, this, patchRedirect, false, "35502b94f8b8fa7763759baac68b3488", new Class[]{TagValue.class}, Void.TYPE);
            return;
        }

        for (TagValue tagValue : this.tagValues) {
            if (tagValue != null && selectedTag != null && tagValue.id == selectedTag.id) {
                // The passed object is stored, not the matching list element, so only its id is
                // guaranteed to match a row.
                this.selectedTag = selectedTag;
                break;
            }
        }
        this.notifyDataSetChanged();
    }

    private void initSelectedTag() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a9e479709ee9534071167f3e730e8c7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a9e479709ee9534071167f3e730e8c7d", new Class[0], Void.TYPE);
            return;
        }
        // Defaults to the first non-null row only when nothing is selected. An empty list leaves
        // the selection null.
        if (tagValues != null && selectedTag == null && !tagValues.isEmpty()) {
            for (TagValue tagValue : tagValues) {
                if (tagValue != null) {
                    selectedTag = tagValue;
                    break;
                }
            }
        }
    }


    /**
     * Private setter. Because the field is public, it can also be assigned directly.
     */
    private void setCategoryListener(FoodSecondCategoryAdapter.OnCategorySelectedListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * Counts every entry, null ones included, so a list [A, null] shows two rows.
     */
    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "46f10b5d63524e4cff90b05789b37a92", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "46f10b5d63524e4cff90b05789b37a92", new Class[0], Integer.TYPE)).intValue() : tagValues.size();
    }

    /**
     * There is a single row type, so viewType does not affect the layout chosen.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "9cb7b3e14901c2748e727231875a02a9", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodSecondCategoryAdapter.FoodCategoryViewHolder.class)) {
            return (FoodSecondCategoryAdapter.FoodCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "9cb7b3e14901c2748e727231875a02a9", new Class[]{ViewGroup.class, Integer.TYPE}, FoodSecondCategoryAdapter.FoodCategoryViewHolder.class);
        } else {
            // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.retail_item_food_category_second, parent, false);
            return new FoodSecondCategoryAdapter.FoodCategoryViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder userHolder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast holds because onCreateViewHolder only creates FoodCategoryViewHolder instances.
        FoodSecondCategoryAdapter.FoodCategoryViewHolder holder = (FoodSecondCategoryAdapter.FoodCategoryViewHolder) userHolder;
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "23abd576030095bc2cb0680b69b8e345", 4611686018427387904L, new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "23abd576030095bc2cb0680b69b8e345", new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // position must be within 0 to size-1 of tagValues, or get throws.
            TagValue item = this.tagValues.get(position);
            // This inner check uses the same patch id as bindCategoryItem, so a patch for that
            // method also replaces this part of the bind.
            if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, patchRedirect, false, "9ebf35caafe948c4ed05ddcf8f6e3d7d", 4611686018427387904L, new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, TagValue.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, patchRedirect, false, "9ebf35caafe948c4ed05ddcf8f6e3d7d", new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, TagValue.class, Integer.TYPE}, Void.TYPE);
            } else {
                TagValue tagValue = this.tagValues.get(position);
                // A null entry is skipped without resetting the view, so a recycled holder keeps
                // its earlier text and click listener.
                if (tagValue != null) {
                    // selectedTag must be non-null here. setTagValues makes sure of that whenever
                    // the list has a non-null entry. Example: ids [3, 7] with selected id 7 give
                    // row 1 the theme colour and check drawable, and row 0 black text.
                    if (tagValue.id == this.selectedTag.id) {
                        holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_theme_color));
                        TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, R.drawable.retail_ic_green_seleted, 3);
                    } else {
                        holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_text_black));
                        // Unselected rows pass -1 instead of a drawable id.
                        TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, -1, 1);
                    }
                    // item and tagValue come from the same index, so the text and the highlight
                    // describe the same row.
                    holder.txtWmProductTagVoName.setText(item.name);
                    // A fresh handler is set on every bind, replacing the one left on a recycled
                    // row, so a click always reports the tag currently shown.
                    holder.rootView.setOnClickListener(new FoodSecondCategoryAdapter$1(this, tagValue));
                }

            }
        }
    }

    /**
     * Same body and same patch id as onCreateViewHolder.
     */
    private FoodSecondCategoryAdapter.FoodCategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "9cb7b3e14901c2748e727231875a02a9", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodSecondCategoryAdapter.FoodCategoryViewHolder.class)) {
            return (FoodSecondCategoryAdapter.FoodCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "9cb7b3e14901c2748e727231875a02a9", new Class[]{ViewGroup.class, Integer.TYPE}, FoodSecondCategoryAdapter.FoodCategoryViewHolder.class);
        } else {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.retail_item_food_category_second, parent, false);
            return new FoodSecondCategoryAdapter.FoodCategoryViewHolder(itemView);
        }
    }

    /**
     * Same steps and same patch ids as onBindViewHolder, but reached through this helper rather
     * than from RecyclerView.
     */
    private void bindCategoryViewHolder(FoodSecondCategoryAdapter.FoodCategoryViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "23abd576030095bc2cb0680b69b8e345", 4611686018427387904L, new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "23abd576030095bc2cb0680b69b8e345", new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            TagValue item = this.tagValues.get(position);
            if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, patchRedirect, false, "9ebf35caafe948c4ed05ddcf8f6e3d7d", 4611686018427387904L, new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, TagValue.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, patchRedirect, false, "9ebf35caafe948c4ed05ddcf8f6e3d7d", new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, TagValue.class, Integer.TYPE}, Void.TYPE);
            } else {
                TagValue tagValue = this.tagValues.get(position);
                if (tagValue != null) {
                    if (tagValue.id == this.selectedTag.id) {
                        holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_theme_color));
                        TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, R.drawable.retail_ic_green_seleted, 3);
                    } else {
                        holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_text_black));
                        TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, -1, 1);
                    }
                    holder.txtWmProductTagVoName.setText(item.name);
                    holder.rootView.setOnClickListener(new FoodSecondCategoryAdapter$1(this, tagValue));
                }

            }
        }
    }

    /**
     * The highlight and the click handler use tagValues.get(position), while the text uses the
     * item argument, so both must refer to the same row.
     */
    private void bindCategoryItem(FoodSecondCategoryAdapter.FoodCategoryViewHolder holder, TagValue item, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, patchRedirect, false, "9ebf35caafe948c4ed05ddcf8f6e3d7d", 4611686018427387904L, new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, TagValue.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, patchRedirect, false, "9ebf35caafe948c4ed05ddcf8f6e3d7d", new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, TagValue.class, Integer.TYPE}, Void.TYPE);
        } else {
            TagValue tagValue = this.tagValues.get(position);
            if (tagValue != null) {
                if (tagValue.id == this.selectedTag.id) {
                    holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_theme_color));
                    TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, R.drawable.retail_ic_green_seleted, 3);
                } else {
                    holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_text_black));
                    TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, -1, 1);
                }
                holder.txtWmProductTagVoName.setText(item.name);
                holder.rootView.setOnClickListener(new FoodSecondCategoryAdapter$1(this, tagValue));
            }

        }
    }

    /**
     * Row holder. It keeps the whole row view so that the entire row, not just the text, takes
     * clicks.
     */
    static class FoodCategoryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.change_sla_package)
        public TextView txtWmProductTagVoName;
        /**
         * Same view as itemView; used as the click target.
         */
        public View rootView;

        public FoodCategoryViewHolder(View itemView) {
            super(itemView);
            // ButterKnife locates the generated
            // FoodSecondCategoryAdapter$FoodCategoryViewHolder_ViewBinding to fill
            // txtWmProductTagVoName. The returned Unbinder is not kept, so these bindings are not
            // cleared from here.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    /**
     * Receives the clicked row's TagValue; implementations that want the highlight to move must
     * call setSelectedTag themselves.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(TagValue tagValue);
    }

}

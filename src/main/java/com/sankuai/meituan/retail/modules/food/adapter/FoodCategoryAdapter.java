/*
 * Feeds a RecyclerView with a list of TagValue category rows, highlighting the row whose id
 * matches selectedTag and reporting taps through OnTagSelectedListener. Data enters through
 * setData, which replaces the list, fixes the row height and runs ensureSelection before every row
 * is redrawn. onCreateViewHolder inflates a row whose views ButterKnife binds. onBindViewHolder
 * sizes that row, styles it as selected or not and attaches a click handler carrying the row's
 * tag. selectTag moves the highlight from outside, and most methods first offer the call to
 * PatchProxy, which can replace the method body.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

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

public class FoodCategoryAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect redirect;
    public static final String TAG;
    private Context context;
    /**
     * Row height in pixels for every row; it stays 0 until setData supplies a value.
     */
    private int itemHeight;
    private OnIndexSelectedListener indexSelectedListener;
    /**
     * Public so the per-row click handler class can read it at click time; null means taps are
     * ignored.
     */
    public OnTagSelectedListener tagSelectedListener;
    /**
     * Rows are matched against it by id, not by reference.
     */
    public TagValue selectedTag;
    /**
     * Never null: the constructor and setData both put an empty list in place of null, so the size
     * and get calls here need no null check.
     */
    private ArrayList<TagValue> tagValues;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch handles class initialisation, TAG is left null; otherwise it holds the
        // simple class name.
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "ecd289ca32bc09d619cc3c5448eacf30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "ecd289ca32bc09d619cc3c5448eacf30", new Class[0], Void.TYPE);
            TAG = null;
        } else {
            TAG = FoodCategoryAdapter.class.getSimpleName();
        }
    }

    /**
     * Receives the TagValue of a tapped row. A tap does not change selectedTag by itself, so
     * moving the highlight takes a separate selectTag call.
     */
    public interface OnTagSelectedListener {
        void onTagSelected(TagValue tag);
    }

    /**
     * Holds one row's views. ButterKnife fills the three annotated fields, and rootView keeps the
     * inflated row itself, which takes the background colour and the click listener.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect redirect;

        @BindView(com.sankuai.meituan.shell.R.id.change_sla_package)
        public TextView txtWmProductTagVoName;
        @BindView(com.sankuai.meituan.shell.R.id.rl_refund_top)
        public View viewSelectFlag;
        @BindView(com.sankuai.meituan.shell.R.id.img_adapter_open_hours_delete)
        public View myRlItemView;
        public View rootView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The annotated fields stay null until this bind runs, so it must come before any use
            // of them.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }

    }

    public FoodCategoryAdapter(Context context, ArrayList<TagValue> tagValues) {
        if (PatchProxy.isSupport(new Object[]{context, null}, this, redirect, false, "49ff5012f5634df5c33143a642669047", 6917529027641081856L, new Class[]{Context.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, redirect, false, "49ff5012f5634df5c33143a642669047", new Class[]{Context.class, ArrayList.class}, Void.TYPE);
            return;
        }

        // The context is kept for inflating rows and resolving colours while binding.
        this.context = context;

        // The list argument is ignored; data arrives through setData.
        this.tagValues = new ArrayList<>();
    }

    /**
     * A null field yields a fresh empty list that is not stored, so anything added to it is lost.
     */
    private ArrayList<TagValue> getTagValues() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "6c2455996784005f657a4392e0a44351", 4611686018427387904L, new Class[0], ArrayList.class)) {
          ArrayList<TagValue> tmpArrayList = (ArrayList<TagValue>) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "6c2455996784005f657a4392e0a44351", new Class[0], ArrayList.class);
          return tmpArrayList;
        }

        return tagValues == null ? new ArrayList<TagValue>() : tagValues;
    }

    /**
     * Replaces the list wholesale and redraws all rows; a null list becomes empty, giving zero
     * rows. Example: three tags with height 120 and no earlier selection select the first tag and
     * lay out three rows, each 120 pixels high.
     */
    public final void setData(ArrayList<TagValue> tagValues, int height) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tagValues, new Integer(height)}, this, redirect, false, "6945b8c91f58d73d0fda19c5107288af", 4611686018427387904L, new Class[]{ArrayList.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tagValues, new Integer(height)}, this, redirect, false, "6945b8c91f58d73d0fda19c5107288af", new Class[]{ArrayList.class, int.class}, Void.TYPE);
            return;
        }

        this.tagValues = tagValues == null ? new ArrayList<>() : tagValues;
        this.itemHeight = height;
        // The selection has to be settled before the redraw, because binding compares each row's
        // id with selectedTag.id.
        ensureSelection();
        notifyDataSetChanged();
    }

    /**
     * An empty list leaves any earlier selection untouched. With no selection the first element is
     * chosen; otherwise selectedTag is swapped for the list element with the same id, and the last
     * match wins if ids repeat. Example: selected id 7 with new ids [3, 7, 9] makes selectedTag
     * the element at index 1. With ids [3, 9] the old object stays selected and no row is
     * highlighted.
     */
    private void ensureSelection() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "453e4c5691aabcccf63046d31fcb68ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "453e4c5691aabcccf63046d31fcb68ee", new Class[0], Void.TYPE);
            return;
        }

        if (tagValues == null || tagValues.isEmpty()) {
            return;
        }
        if (selectedTag == null) {
            selectedTag = tagValues.get(0);
        } else {
            for (int i = 0; i < tagValues.size(); i++) {
                if (selectedTag.id == tagValues.get(i).id) {
                    selectedTag = tagValues.get(i);
                }
            }
        }
    }

    /**
     * The argument is stored only if some element shares its id, and it is the argument object,
     * not that element, that becomes selectedTag. An unknown id leaves the selection as it was,
     * yet every row is still redrawn.
     */
    public final void selectTag(TagValue tag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag}, this, redirect, false, "a4cb2eac06abc60921195954a20df78b", 4611686018427387904L, new Class[]{TagValue.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, redirect, false, "a4cb2eac06abc60921195954a20df78b", new Class[]{TagValue.class}, Void.TYPE);
            return;
        }


        for (int i = 0; i < tagValues.size(); i++) {
            if (tagValues.get(i).id == tag.id) {
                selectedTag = tag;
                break;
            }
        }
        notifyDataSetChanged();
    }

    private TagValue getSelectedTag() {
        Exist.b(Exist.a() ? 1 : 0);
        return selectedTag;
    }

    public final void setIndexSelectedListener(OnIndexSelectedListener indexSelectedListener) {
        this.indexSelectedListener = indexSelectedListener;
    }

    private void setTagSelectedListener(OnTagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    /**
     * Null elements are counted as rows even though binding skips them.
     */
    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "d14a8825a9dcc99415d91f9b72a0b4f2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
          Integer tmpInteger = (Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d14a8825a9dcc99415d91f9b72a0b4f2", new Class[0], Integer.TYPE);
          return tmpInteger.intValue();
        }

        return tagValues.size();
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(int position);
    }

    /**
     * One layout serves every row, so the view type argument is not read. Inflating against the
     * parent with attachToRoot false gives the view the parent's layout params and leaves
     * attaching the view to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, redirect, false, "1714155efc86d2721d9296ec00407f91", 4611686018427387904L, new Class[]{ViewGroup.class, int.class}, CategoryViewHolder.class)) {
          CategoryViewHolder viewHolder = (CategoryViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, redirect, false, "1714155efc86d2721d9296ec00407f91", new Class[]{ViewGroup.class, int.class}, CategoryViewHolder.class);
          return viewHolder;
        }

        View convertView = LayoutInflater.from(context).inflate(R.layout.retail_item_food_category, viewGroup, false);
        CategoryViewHolder holder = new CategoryViewHolder(convertView);
        return holder;
    }

    /**
     * A patch matching the whole method replaces all binding. Otherwise the row is handled in two
     * steps, height and then content, and each step is offered to PatchProxy on its own, so a
     * patch can replace one step while the other still runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{(CategoryViewHolder) viewHolder, new Integer(i)}, this, redirect, false, "ab99a8795a2433c0016381694cd8b8d6", 4611686018427387904L, new Class[]{CategoryViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(CategoryViewHolder) viewHolder, new Integer(i)}, this, redirect, false, "ab99a8795a2433c0016381694cd8b8d6", new Class[]{CategoryViewHolder.class, int.class}, Void.TYPE);
            return;
        }

        if (PatchProxy.isSupport(new Object[]{(CategoryViewHolder) viewHolder, new Integer(itemHeight)}, this, redirect, false, "26499dbaca91ed3c166b6a04dc3b0bd4", 4611686018427387904L, new Class[]{CategoryViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(CategoryViewHolder) viewHolder, new Integer(itemHeight)}, this, redirect, false, "26499dbaca91ed3c166b6a04dc3b0bd4", new Class[]{CategoryViewHolder.class, int.class}, Void.TYPE);
        } else {
            // Width and height are reset on every bind, so a height changed by a later setData
            // also reaches recycled rows.
            ViewGroup.LayoutParams itemLP = ((CategoryViewHolder) viewHolder).myRlItemView.getLayoutParams();
            itemLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemLP.height = itemHeight;
            ((CategoryViewHolder) viewHolder).myRlItemView.setLayoutParams(itemLP);
        }


        // This step receives the list element at i; a patch here takes over only the styling and
        // the click handler.
        if (PatchProxy.isSupport(new Object[]{(CategoryViewHolder) viewHolder, tagValues.get(i), new Integer(i)}, this, redirect, false, "70e3da1420cad22e23030fa739a3413d", 4611686018427387904L, new Class[]{CategoryViewHolder.class, TagValue.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(CategoryViewHolder) viewHolder, tagValues.get(i), new Integer(i)}, this, redirect, false, "70e3da1420cad22e23030fa739a3413d", new Class[]{CategoryViewHolder.class, TagValue.class, int.class}, Void.TYPE);
        } else {
            TagValue tagValue = tagValues.get(i);
            // Null elements are skipped, so a recycled holder shown for one keeps whatever styling
            // and listener it already had.
            if (tagValue != null) {
                // The selected row gets the item background, the visible flag view, theme-coloured
                // text and the green arrow. Any other row gets the grey background, the hidden
                // flag, black text and the plain arrow. Example: with selectedTag id 5, only rows
                // with id 5 are highlighted, including an equal-id copy of the tag.
                if (tagValue.id == selectedTag.id) {
                    ((CategoryViewHolder) viewHolder).rootView.setBackgroundColor(context.getResources().getColor(R.color.retail_bg_list_item_normal));
                    ((CategoryViewHolder) viewHolder).viewSelectFlag.setVisibility(View.VISIBLE);
                    ((CategoryViewHolder) viewHolder).txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_theme_color));
                    TextStyleUtils.setCompoundDrawable(((CategoryViewHolder) viewHolder).txtWmProductTagVoName, R.drawable.retail_ic_right_green_arron, 3);
                } else {
                    ((CategoryViewHolder) viewHolder).rootView.setBackgroundColor(context.getResources().getColor(R.color.retail_first_grey));
                    ((CategoryViewHolder) viewHolder).viewSelectFlag.setVisibility(View.GONE);
                    ((CategoryViewHolder) viewHolder).txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_text_black));
                    TextStyleUtils.setCompoundDrawable(((CategoryViewHolder) viewHolder).txtWmProductTagVoName, R.drawable.retail_ic_right, 3);
                }
                ((CategoryViewHolder) viewHolder).txtWmProductTagVoName.setText(tagValues.get(i).name);
                ((CategoryViewHolder) viewHolder).rootView.setOnClickListener(new FoodCategoryAdapter$1(this, tagValue));
            }
        }

    }

    /**
     * Same inflation as onCreateViewHolder, but it returns the concrete holder type.
     */
    private CategoryViewHolder createCategoryViewHolder(ViewGroup viewGroup, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, redirect, false, "1714155efc86d2721d9296ec00407f91", 4611686018427387904L, new Class[]{ViewGroup.class, int.class}, CategoryViewHolder.class)) {
            return (CategoryViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, redirect, false, "1714155efc86d2721d9296ec00407f91", new Class[]{ViewGroup.class, int.class}, CategoryViewHolder.class);
        }

        View convertView = LayoutInflater.from(context).inflate(R.layout.retail_item_food_category, viewGroup, false);
        return new CategoryViewHolder(convertView);
    }

    /**
     * Helper form of binding: it sizes the row with the current itemHeight, then styles it from
     * element i.
     */
    private void bindCategoryViewHolder(CategoryViewHolder holder, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, redirect, false, "ab99a8795a2433c0016381694cd8b8d6", 4611686018427387904L, new Class[]{CategoryViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, redirect, false, "ab99a8795a2433c0016381694cd8b8d6", new Class[]{CategoryViewHolder.class, int.class}, Void.TYPE);
            return;
        }

        applyItemHeight(holder, itemHeight);
        bindTagValue(holder, tagValues.get(i), i);
    }

    /**
     * The height comes from the argument rather than the field, so any value can be applied; the
     * width is always MATCH_PARENT.
     */
    private void applyItemHeight(CategoryViewHolder holder, int height) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(height)}, this, redirect, false, "26499dbaca91ed3c166b6a04dc3b0bd4", 4611686018427387904L, new Class[]{CategoryViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(height)}, this, redirect, false, "26499dbaca91ed3c166b6a04dc3b0bd4", new Class[]{CategoryViewHolder.class, int.class}, Void.TYPE);
            return;
        }

        ViewGroup.LayoutParams itemLP = holder.myRlItemView.getLayoutParams();
        itemLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemLP.height = height;
        holder.myRlItemView.setLayoutParams(itemLP);
    }

    /**
     * Selection and styling come from tagValues.get(i), while the text comes from value, so
     * callers pass the element at i, as bindCategoryViewHolder does.
     */
    private void bindTagValue(CategoryViewHolder holder, TagValue value, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, value, new Integer(i)}, this, redirect, false, "70e3da1420cad22e23030fa739a3413d", 4611686018427387904L, new Class[]{CategoryViewHolder.class, TagValue.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, value, new Integer(i)}, this, redirect, false, "70e3da1420cad22e23030fa739a3413d", new Class[]{CategoryViewHolder.class, TagValue.class, int.class}, Void.TYPE);
            return;
        }

        TagValue tagValue = tagValues.get(i);
        if (tagValue != null) {
            // Reads selectedTag.id. For any non-empty list, setData's ensureSelection sets it, and
            // an empty list binds no rows.
            if (tagValue.id == selectedTag.id) {
                holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.retail_bg_list_item_normal));
                holder.viewSelectFlag.setVisibility(View.VISIBLE);
                holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_theme_color));
                TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, R.drawable.retail_ic_right_green_arron, 3);
            } else {
                holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.retail_first_grey));
                holder.viewSelectFlag.setVisibility(View.GONE);
                holder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.retail_text_black));
                TextStyleUtils.setCompoundDrawable(holder.txtWmProductTagVoName, R.drawable.retail_ic_right, 3);
            }
            holder.txtWmProductTagVoName.setText(value.name);
            holder.rootView.setOnClickListener(new FoodCategoryAdapter$1(this, tagValue));
        }
    }
}

/*
 * Feeds a RecyclerView with one row per product category tag and tracks which tag is selected.
 * updateTags replaces the list and the row height, keeps or picks a selection, and redraws. Each
 * bind sets the row height, styles the row as selected or not by comparing tag ids, and attaches a
 * click handler that reports the row's tag to tagListener. selectTag moves the highlight to a tag
 * whose id is in the list. Most method bodies first let PatchProxy take over and skip their own
 * code when it does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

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

import pnf.this_.object.does.not.Exist;

public class FoodCategoryAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by the row click handler at click time; while it is null, clicks do nothing.
     */
    public OnTagSelectedListener tagListener;
    /**
     * Matched to rows by id, not by reference; ensureSelectedTag and selectTag are the methods
     * that set it.
     */
    public WmProductTagVo selectedTag;
    /**
     * The constructor and updateTags both store an empty list in place of null.
     */
    private ArrayList<WmProductTagVo> tags;
    /**
     * Row height in pixels as passed to updateTags; it stays 0 until then, while the list is still
     * empty.
     */
    private int itemHeight;
    private Context context;
    private OnPositionSelectedListener positionListener;
    public static String simpleName;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "177c585e45759d5b093dcabf0677de36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "177c585e45759d5b093dcabf0677de36", new Class[0], Void.TYPE);
        } else {
            // A patch that takes over the static initializer leaves this null.
            simpleName = FoodCategoryAdapter.class.getSimpleName();
        }
    }

    /**
     * Starts with an empty list; rows appear only once updateTags supplies tags.
     */
    public FoodCategoryAdapter(Context context, ArrayList<WmProductTagVo> wmProductTagVos) {
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "1b2eb3b46cd54b475d9e6af7038ac70c", 6917529027641081856L, new Class[]{Context.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "1b2eb3b46cd54b475d9e6af7038ac70c", new Class[]{Context.class, ArrayList.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.tags = new ArrayList<>();
    }

    /**
     * Falls back to a fresh empty list when tags is null, so callers can iterate without a check.
     */
    private ArrayList<WmProductTagVo> getTags() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60e98462fa252bc89856259b93c76827", 4611686018427387904L, new Class[0], ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60e98462fa252bc89856259b93c76827", new Class[0], ArrayList.class) : tags == null ? new ArrayList<>() : tags;
    }

    public final void updateTags(ArrayList<WmProductTagVo> tags, int itemHeight) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tags, new Integer(itemHeight)}, this, changeQuickRedirect, false, "9366ce7da570e641a19483e2bf8ab13c", 4611686018427387904L, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tags, new Integer(itemHeight)}, this, changeQuickRedirect, false, "9366ce7da570e641a19483e2bf8ab13c", new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null argument becomes an empty list, so getItemCount and bindCategory have a list to
        // read.
        this.tags = tags == null ? new ArrayList<>() : tags;
        this.itemHeight = itemHeight;
        // The selection is settled before notifyDataSetChanged because rebinding reads
        // selectedTag.id for every row.
        ensureSelectedTag();
        notifyDataSetChanged();
    }

    private void ensureSelectedTag() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "652d57f64f298116252e248c1cccd05f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "652d57f64f298116252e248c1cccd05f", new Class[0], Void.TYPE);
            return;
        }
        // An empty list leaves selectedTag untouched, even if it refers to a tag no longer shown.
        if (tags == null || tags.size() == 0) return;
        // With nothing selected yet, the first tag becomes the selection; tags [id 7, id 9] select
        // id 7.
        if (selectedTag == null) {
            selectedTag = tags.get(0);
        } else {
            // Otherwise the old selection is swapped for the new list's object with the same id;
            // if several share it the last wins, and if none matches the old object is kept.
            // Selected id 9 with new list [id 7, id 9] yields the new id 9 entry.
            for (int i = 0; i < tags.size(); i++) {
                if (selectedTag.id == tags.get(i).id) {
                    selectedTag = tags.get(i);
                }

            }
        }
    }

    public final void selectTag(WmProductTagVo tag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "4c95f136decd7e34f71764a87ab98590", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "4c95f136decd7e34f71764a87ab98590", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }

        // The tag is accepted only if some list entry has the same id, and the passed object
        // itself is stored rather than that entry; a tag not in the list leaves the selection as
        // it was, though the rows still redraw.
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).id == tag.id) {
                this.selectedTag = tag;
                break;
            }
        }
        notifyDataSetChanged();
    }

    private WmProductTagVo getSelectedTag() {
        Exist.b(Exist.a() ? 1 : 0);
        return selectedTag;
    }

    public final void setPositionListener(OnPositionSelectedListener positionListener) {
        this.positionListener = positionListener;
    }

    private void setTagListener(OnTagSelectedListener tagListener) {
        this.tagListener = tagListener;
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Counts tags directly, relying on tags being kept non-null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8320aee741cbe090caad7eec3694d754", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8320aee741cbe090caad7eec3694d754", new Class[0], Integer.TYPE)).intValue() : tags.size();

    }

    private CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "8f742a81fc7f15de76cfff5621a5f252", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, CategoryViewHolder.class)) {
            return (CategoryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "8f742a81fc7f15de76cfff5621a5f252", new Class[]{ViewGroup.class, Integer.TYPE}, CategoryViewHolder.class);
        }
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_food_category, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        return viewHolder;
    }


    private void bindCategory(CategoryViewHolder viewHolder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "deaea40f419c113c9a098eb9cf37a49a", 4611686018427387904L, new Class[]{CategoryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "deaea40f419c113c9a098eb9cf37a49a", new Class[]{CategoryViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Height is applied on every bind since a recycled row may have been sized for an earlier
        // itemHeight.
        setItemHeight(viewHolder, itemHeight);
        WmProductTagVo tag = tags.get(position);
        bindTag(viewHolder, tag, position);
    }

    private void setItemHeight(CategoryViewHolder viewHolder, int height) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(height)}, this, changeQuickRedirect, false, "cd605326b94d3379c7d101f75166b57e", 4611686018427387904L, new Class[]{CategoryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(height)}, this, changeQuickRedirect, false, "cd605326b94d3379c7d101f75166b57e", new Class[]{CategoryViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Edits the current layout params and sets them back so the row is laid out again; the
        // width always fills the parent.
        ViewGroup.LayoutParams layoutParams = viewHolder.myRlItemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        viewHolder.myRlItemView.setLayoutParams(layoutParams);
    }


    private void bindTag(CategoryViewHolder viewHolder, WmProductTagVo tag, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder, tag, new Integer(position)}, this, changeQuickRedirect, false, "ca9ef42cb3d55907f0334ffc088fafc9", 4611686018427387904L, new Class[]{CategoryViewHolder.class, WmProductTagVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, tag, new Integer(position)}, this, changeQuickRedirect, false, "ca9ef42cb3d55907f0334ffc088fafc9", new Class[]{CategoryViewHolder.class, WmProductTagVo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reads the row's tag from the list again; bindCategory passes that same element as tag,
        // so t and tag are the same object here.
        final WmProductTagVo t = tags.get(position);
        if (t != null) {
            // Ids are compared, so a selectedTag stored by selectTag still matches its list entry.
            // selectedTag must be non-null here, which ensureSelectedTag ensures once updateTags
            // has seen a non-empty list.
            if (t.id == selectedTag.id) {
                // Both branches set all four properties because a recycled row may still show the
                // other state.
                viewHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.bg_list_item_normal));
                viewHolder.viewSelectFlag.setVisibility(View.VISIBLE);
                viewHolder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.theme_color));
                TextStyleUtils.setCompoundDrawable(viewHolder.txtWmProductTagVoName, R.drawable.ic_right_green_arron, 3);
            } else {
                viewHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.first_grey));
                viewHolder.viewSelectFlag.setVisibility(View.GONE);
                viewHolder.txtWmProductTagVoName.setTextColor(context.getResources().getColor(R.color.text_black));
                TextStyleUtils.setCompoundDrawable(viewHolder.txtWmProductTagVoName, R.drawable.ic_right, 3);
            }
            viewHolder.txtWmProductTagVoName.setText(tag.name);

            // A new listener is made on each bind so it carries this row's tag rather than one
            // from the row's earlier use.
            viewHolder.rootView.setOnClickListener(new FoodCategoryAdapter$1(this, t));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only CategoryViewHolder rows.
        bindCategory((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    /**
     * Callback for a chosen row index, stored through setPositionListener.
     */
    public interface OnPositionSelectedListener{
         void onPositionSelected(int position);
    }

    /**
     * Called by the row click handler with the clicked tag; the selection itself changes only
     * through selectTag.
     */
    public interface OnTagSelectedListener{
         void onTagSelected(WmProductTagVo tag);
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields during construction, and
     * rootView is the whole row, used for its background and clicks.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public View rootView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }


        /**
         * 分类名称
         */
        @BindView(R.id.ll_action_more) public TextView txtWmProductTagVoName;
        @BindView(com.sankuai.meituan.shell.R.id.pull_to_load_poster)
        public View viewSelectFlag;
        @BindView(R.id.btn_action2)
        public View myRlItemView;
    }
}

package com.sankuai.wme.decoration.bossrecommend;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods category list of the goods picker (boss recommend, posters): top-level categories, with
 * the sub-categories of the selected one shown under it, and the count of recommended goods per
 * category. Tapping a category selects it (a parent with sub-categories selects its first one).
 */
public class BossCategoryAdapter extends RecyclerView.Adapter<BossCategoryAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnCategoryClickListener {
        void onCategoryClick(WmProductTagVo tag);
    }

    public interface OnScrollToPositionListener {
        void onScrollToPosition(int position);
    }

    private final Context context;
    private List<WmProductTagVo> tags = new ArrayList<>();
    /** Rows shown: the tags, with the selected parent's sub-tags inserted after it. */
    private final List<WmProductTagVo> rows = new ArrayList<>();
    private WmProductTagVo selectedTag;
    private OnCategoryClickListener categoryClickListener;
    private OnScrollToPositionListener scrollListener;

    public BossCategoryAdapter(Context context, @Nullable List<WmProductTagVo> tags) {
        this.context = context;
        setTags(tags);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.categoryClickListener = listener;
    }

    public void setOnScrollToPositionListener(OnScrollToPositionListener listener) {
        this.scrollListener = listener;
    }

    /** Replaces the categories; the selection is kept when the new list still holds it, else the first category is selected. */
    public void setTags(@Nullable List<WmProductTagVo> tags) {
        this.tags = tags == null ? new ArrayList<WmProductTagVo>() : tags;
        WmProductTagVo kept = selectedTag == null ? null : findTagById(selectedTag.id);
        selectedTag = kept != null ? kept : defaultTag();
        rebuildRows();
    }

    @Nullable
    public WmProductTagVo getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(@Nullable WmProductTagVo tag) {
        selectedTag = tag;
        rebuildRows();
        if (scrollListener != null && tag != null) {
            scrollListener.onScrollToPosition(rows.indexOf(tag));
        }
    }

    /** The category (or sub-category) with the id, or null. */
    @Nullable
    public WmProductTagVo findTagById(long id) {
        for (WmProductTagVo tag : tags) {
            if (tag == null) {
                continue;
            }
            if (tag.id == id) {
                return tag;
            }
            if (tag.subWmProductTagVos != null) {
                for (WmProductTagVo sub : tag.subWmProductTagVos) {
                    if (sub != null && sub.id == id) {
                        return sub;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    private WmProductTagVo defaultTag() {
        for (WmProductTagVo tag : tags) {
            if (tag != null) {
                return hasSubTags(tag) ? tag.subWmProductTagVos.get(0) : tag;
            }
        }
        return null;
    }

    private static boolean hasSubTags(WmProductTagVo tag) {
        return tag.subWmProductTagVos != null && !tag.subWmProductTagVos.isEmpty();
    }

    private boolean isSelectedParent(WmProductTagVo tag) {
        return selectedTag != null && (tag.id == selectedTag.id || tag.id == selectedTag.parentId);
    }

    private void rebuildRows() {
        rows.clear();
        for (WmProductTagVo tag : tags) {
            if (tag == null) {
                continue;
            }
            rows.add(tag);
            if (hasSubTags(tag) && isSelectedParent(tag)) {
                for (WmProductTagVo sub : tag.subWmProductTagVos) {
                    if (sub != null) {
                        rows.add(sub);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.product_layout_treerecycler_item), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WmProductTagVo tag = rows.get(position);
        boolean isChild = tag.parentId != 0 && !tags.contains(tag);
        boolean selected = selectedTag != null && tag.id == selectedTag.id;
        holder.categoryParent.setVisibility(isChild ? View.GONE : View.VISIBLE);
        holder.categoryChild.setVisibility(isChild ? View.VISIBLE : View.GONE);
        TextView name = isChild ? holder.childName : holder.parentName;
        name.setText(tag.name);
        name.setTextColor(context.getResources().getColor(selected || (!isChild && isSelectedParent(tag)) ? R.color.gray_36394D : R.color.gray_91949E));
        name.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.selectedFlag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.arrow.setVisibility(!isChild && hasSubTags(tag) ? View.VISIBLE : View.INVISIBLE);
        holder.recommendCount.setVisibility(tag.recommendSpuCount > 0 ? View.VISIBLE : View.GONE);
        holder.recommendCount.setText(String.valueOf(tag.recommendSpuCount));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmProductTagVo target = hasSubTags(tag) ? tag.subWmProductTagVos.get(0) : tag;
                if (categoryClickListener != null) {
                    categoryClickListener.onCategoryClick(target);
                } else {
                    setSelectedTag(target);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View categoryParent;
        final View categoryChild;
        final TextView parentName;
        final TextView childName;
        final View selectedFlag;
        final View arrow;
        final TextView recommendCount;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryParent = itemView.findViewById(R.id.category_parent);
            categoryChild = itemView.findViewById(R.id.category_child);
            parentName = (TextView) itemView.findViewById(R.id.parent_name);
            childName = (TextView) itemView.findViewById(R.id.child_name);
            selectedFlag = itemView.findViewById(R.id.view_select_flag);
            arrow = itemView.findViewById(R.id.img_category_arrow);
            recommendCount = (TextView) itemView.findViewById(R.id.goods_recommend_count);
        }
    }
}

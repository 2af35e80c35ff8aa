/*
 * RecyclerView adapter for a dialog listing first-level categories. Each row shows the category
 * name and either its product count or its subcategory count, with colors chosen from selectedTag,
 * initialTag and spuCount. Binding attaches an ExFoodCategoryFirstDialogAdapter$1 to each row,
 * which reports qualifying clicks to the listener and updates selectedTag. initialTag must be
 * non-null, since both binding and clicks read its id. setListener must run before the first
 * qualifying click.
 */
package com.sankuai.wme.wmproduct.exfood.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

/**
 * 选择一级分类的弹窗Dialog Adapter
 */
public final class ExFoodCategoryFirstDialogAdapter extends RecyclerView.Adapter {
    /**
     * Every method first asks PatchProxy.isSupport whether a replacement is registered through
     * this field. If one is, the call goes to accessDispatch, its result is returned, and the body
     * below is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static final String TAG = "ExFoodCategoryFirstDialogAdapter";
    /**
     * 构造时传入的一级分类tag，点击该项不做处理
     */
    public WmProductTagVo initialTag;
    /**
     * 展示的数据列表
     */
    public ArrayList<WmProductTagVo> dataList;
    /**
     * 当前选中的tag
     */
    public WmProductTagVo selectedTag;
    /**
     * 回调接口
     */
    private OnCategorySelectedListener listener;
    private Activity activity;

    static {
        b.a("b6ec2646a380e2001ac7e7fd761b2e6c");
    }

    public ExFoodCategoryFirstDialogAdapter(Activity activity, WmProductTagVo initialTag, ArrayList<WmProductTagVo> dataList) {
        // On a redirect none of the fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{activity, initialTag, dataList}, this, quickRedirect, false, "2f694f96dce85a427e697b5bae454d1d", 6917529027641081856L)) {

            PatchProxy.accessDispatch(new Object[]{activity, initialTag, dataList}, this, quickRedirect, false, "2f694f96dce85a427e697b5bae454d1d");
            return;
        }
        this.activity = activity;
        this.initialTag = initialTag;
        // A null list becomes an empty one, so getItemCount gives 0 and binding never reads a null
        // list.
        this.dataList = dataList == null ? new ArrayList<WmProductTagVo>() : dataList;
    }

    // 更新数据集
    private void setDataList(ArrayList<WmProductTagVo> dataList) {

        if (PatchProxy.isSupport(new Object[]{dataList}, this, quickRedirect, false, "1641d94e5129f93e5a9d261afbd326b2", 4611686018427387904L)) {

            PatchProxy.accessDispatch(new Object[]{dataList}, this, quickRedirect, false, "1641d94e5129f93e5a9d261afbd326b2");
            return;
        }
        // Swapping the list needs notifyDataSetChanged so every visible row rebinds against the
        // new entries.
        this.dataList = dataList == null ? new ArrayList<WmProductTagVo>() : dataList;
        notifyDataSetChanged();
    }

    // 设置当前选中的tag
    private void setSelectedTag(WmProductTagVo selectedTag) {

        if (PatchProxy.isSupport(new Object[]{selectedTag}, this, quickRedirect, false, "623148cd87a3d9437866fb83bb914976", 4611686018427387904L)) {

            PatchProxy.accessDispatch(new Object[]{selectedTag}, this, quickRedirect, false, "623148cd87a3d9437866fb83bb914976");
            return;
        }
        // The notify makes every row recompute its highlight, since selection is matched by id at
        // bind time.
        this.selectedTag = selectedTag;
        notifyDataSetChanged();
    }

    // 点击item回调接口
    public interface OnCategorySelectedListener {
        void onCategorySelected(int position, WmProductTagVo tag);
    }

    // 设置item点击事件回调
    public final void setListener(OnCategorySelectedListener listener) {
        // No null check is made here; the click handler calls the listener directly.
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7b44ef3ff677f9b06c388731b86bb4b1", 4611686018427387904L)) {

            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7b44ef3ff677f9b06c388731b86bb4b1")).intValue();
        }
        return dataList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, quickRedirect, false, "9c7f08dc140babb02b4f7ca713d5a8dc", 4611686018427387904L)) {

            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, quickRedirect, false, "9c7f08dc140babb02b4f7ca713d5a8dc");
        }
        // The layout is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(b.a(R.layout.item_exfood_dialog_category), parent, false);
        return new FoodCategoryEditViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FoodCategoryEditViewHolder.
        FoodCategoryEditViewHolder foodCategoryEditViewHolder = (FoodCategoryEditViewHolder) holder;
        Object[] objArr = {foodCategoryEditViewHolder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // The first check uses the same key as bindItem, and the second uses the same key as
        // bindTag. A replacement for either helper therefore also takes over this method.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "59d22077ea142689a0480c6403a759a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "59d22077ea142689a0480c6403a759a3");
            return;
        }
        // position comes from RecyclerView, so it lies within getItemCount.
        WmProductTagVo wmProductTagVo = this.dataList.get(position);
        Object[] objArr2 = {foodCategoryEditViewHolder, wmProductTagVo, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "8a381ea3665c1c296e277e535cfb0f6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "8a381ea3665c1c296e277e535cfb0f6f");
            return;
        }
        // For a null entry the recycled holder keeps its previous text, colors and click listener.
        if (wmProductTagVo != null) {
            foodCategoryEditViewHolder.tvFoodCategoryEditName.setText(wmProductTagVo.name);
            WmProductTagVo clickTag = this.dataList.get(position);
            // Selection is decided by id. With selectedTag id 7, only rows whose tag id is 7 get
            // the theme color.
            if (this.selectedTag == null || clickTag.id != this.selectedTag.id) {
                foodCategoryEditViewHolder.itemView.setBackgroundResource(R.color.transparent);
                foodCategoryEditViewHolder.tvSpucount.setTextColor(this.activity.getResources().getColor(R.color.food_category_dialog_spucount));
                // Among unselected rows, the initial category and categories with products use the
                // count color for the name. Every other row uses text_secondary.
                if (wmProductTagVo.id == this.initialTag.id) {
                    foodCategoryEditViewHolder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.food_category_dialog_spucount));
                } else if (wmProductTagVo.spuCount > 0) {
                    foodCategoryEditViewHolder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.food_category_dialog_spucount));
                } else {
                    if (wmProductTagVo.subWmProductTagVos != null) {
                        wmProductTagVo.subWmProductTagVos.size();
                    }
                    foodCategoryEditViewHolder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.text_secondary));
                }
            } else {
                foodCategoryEditViewHolder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.theme_color));
                foodCategoryEditViewHolder.tvSpucount.setTextColor(this.activity.getResources().getColor(R.color.theme_color));
                // A selected first row uses the top-rounded white drawable; other selected rows
                // use plain white.
                if (position == 0) {
                    foodCategoryEditViewHolder.itemView.setBackgroundResource(b.a(R.drawable.white_top_radius));
                } else {
                    foodCategoryEditViewHolder.itemView.setBackgroundResource(R.color.white);
                }
            }
            // Products take precedence over subcategories. spuCount 12 shows "12个商品", spuCount 0
            // with 3 subcategories shows "3个二级分类", and anything else shows an empty label.
            if (wmProductTagVo.spuCount > 0) {
                foodCategoryEditViewHolder.tvSpucount.setText(wmProductTagVo.spuCount + "个商品");
            } else if (wmProductTagVo.subWmProductTagVos != null && wmProductTagVo.subWmProductTagVos.size() > 0) {
                foodCategoryEditViewHolder.tvSpucount.setText(wmProductTagVo.subWmProductTagVos.size() + "个二级分类");
            } else {
                foodCategoryEditViewHolder.tvSpucount.setText("");
            }
            // This check shares its key with setItemClickListener.
            Object[] objArr3 = {foodCategoryEditViewHolder, wmProductTagVo, Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect3 = quickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "c87e85f1596caca817f2d93cb5bf7b7b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "c87e85f1596caca817f2d93cb5bf7b7b");
                return;
            }
            // Each bind replaces the row's listener with one that captures the tag and position
            // current at bind time.
            foodCategoryEditViewHolder.itemView.setOnClickListener(new ExFoodCategoryFirstDialogAdapter$1(this, wmProductTagVo, position));
        }
    }

    // 创建item的ViewHolder
    private FoodCategoryEditViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Same inflation and redirect key as onCreateViewHolder.
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c7f08dc140babb02b4f7ca713d5a8dc", 4611686018427387904L)) {
            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c7f08dc140babb02b4f7ca713d5a8dc");
        }
        View view = LayoutInflater.from(activity).inflate(b.a(R.layout.item_exfood_dialog_category), parent, false);
        return new FoodCategoryEditViewHolder(view);
    }

    // 绑定指定位置的数据
    private void bindItem(FoodCategoryEditViewHolder holder, int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "59d22077ea142689a0480c6403a759a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "59d22077ea142689a0480c6403a759a3");
            return;
        }
        // Splits the bind into a list lookup followed by bindTag, the same steps onBindViewHolder
        // performs inline.
        bindTag(holder, this.dataList.get(position), position);
    }

    // 根据选中状态和商品数量设置item的样式和文案
    private void bindTag(FoodCategoryEditViewHolder holder, WmProductTagVo tag, int position) {
        Object[] objArr = {holder, tag, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a381ea3665c1c296e277e535cfb0f6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a381ea3665c1c296e277e535cfb0f6f");
            return;
        }
        // A null tag returns early, leaving the recycled row's previous content and listener in
        // place.
        if (tag == null) {
            return;
        }
        holder.tvFoodCategoryEditName.setText(tag.name);
        // clickTag is the same list entry as tag whenever tag came from dataList at this position,
        // as it does via bindItem.
        WmProductTagVo clickTag = this.dataList.get(position);
        if (this.selectedTag == null || clickTag.id != this.selectedTag.id) {
            holder.itemView.setBackgroundResource(R.color.transparent);
            holder.tvSpucount.setTextColor(this.activity.getResources().getColor(R.color.food_category_dialog_spucount));
            if (tag.id == this.initialTag.id) {
                holder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.food_category_dialog_spucount));
            } else if (tag.spuCount > 0) {
                holder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.food_category_dialog_spucount));
            } else {
                if (tag.subWmProductTagVos != null) {
                    tag.subWmProductTagVos.size();
                }
                holder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.text_secondary));
            }
        } else {
            holder.tvFoodCategoryEditName.setTextColor(this.activity.getResources().getColor(R.color.theme_color));
            holder.tvSpucount.setTextColor(this.activity.getResources().getColor(R.color.theme_color));
            if (position == 0) {
                holder.itemView.setBackgroundResource(b.a(R.drawable.white_top_radius));
            } else {
                holder.itemView.setBackgroundResource(R.color.white);
            }
        }
        if (tag.spuCount > 0) {
            holder.tvSpucount.setText(tag.spuCount + "个商品");
        } else if (tag.subWmProductTagVos != null && tag.subWmProductTagVos.size() > 0) {
            holder.tvSpucount.setText(tag.subWmProductTagVos.size() + "个二级分类");
        } else {
            holder.tvSpucount.setText("");
        }
        // The listener is attached last, after text and colors are set.
        setItemClickListener(holder, tag, position);
    }

    // 设置item的点击事件
    private void setItemClickListener(FoodCategoryEditViewHolder holder, WmProductTagVo tag, int position) {
        Object[] objArr = {holder, tag, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c87e85f1596caca817f2d93cb5bf7b7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c87e85f1596caca817f2d93cb5bf7b7b");
            return;
        }
        // Replaces any listener left from an earlier bind of this recycled holder.
        holder.itemView.setOnClickListener(new ExFoodCategoryFirstDialogAdapter$1(this, tag, position));
    }

    /**
     * ExFoodCategoryFirstDialogAdapter$1 reads the private listener through this accessor. The
     * result is null until setListener runs.
     */
    public static OnCategorySelectedListener getListener(ExFoodCategoryFirstDialogAdapter exFoodCategoryFirstDialogAdapter) {
        return exFoodCategoryFirstDialogAdapter.listener;
    }

    /**
     * An inner holder, so each instance keeps a reference to its adapter. Its itemView field hides
     * ViewHolder.itemView and is filled by the ViewBinding class.
     */
    class FoodCategoryEditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect quickRedirect;
        @BindView(2131493822)
        public LinearLayout itemView;
        @BindView(2131494604)
        public TextView tvFoodCategoryEditName;
        @BindView(2131494701)
        public TextView tvSpucount;

        public FoodCategoryEditViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so all three fields are set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}

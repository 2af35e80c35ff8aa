/*
 * Shows a list of product tags through the parent tree adapter, with each row's count badge
 * showing the tag's recommended-product count instead of a suspended count. RecyclerView creation
 * and binding are routed to createItemViewHolder and bindItemViewHolder. Binding first runs the
 * parent's own binding and then sets the two badge views on the holder.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义标签适配器，继承自RetailFoodCategoryTreeAdapter
 * 主要用于在标签列表中显示推荐商品数量
 */
public final class RecommendCountTagAdapter extends RetailFoodCategoryTreeAdapter {

    /**
     * 构造函数
     *
     * @param context 上下文环境
     * @param tags    标签数据列表
     */
    public RecommendCountTagAdapter(Context context, List<RetailWmProductTagVo> tags) {
        // The context and tags fields read below are inherited. tags may be null, which
        // bindItemViewHolder treats as an empty list, so every count badge is hidden.
        super(context, tags);
    }

    @Override
    public void onBindViewHolder(RetailFoodCategoryTreeAdapter.ViewHolder holder, int position) {
        // bindItemViewHolder calls super.onBindViewHolder, which is the parent's version and not
        // this override, so there is no recursion and the base binding runs before the badges are
        // set.
        bindItemViewHolder(holder, position);
    }

    @Override
    public RetailFoodCategoryTreeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are inflated from the tree-item layout in createItemViewHolder.
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 创建ViewHolder实例
     * 重写父类方法，返回RetailFoodCategoryTreeAdapter.ViewHolder类型
     *
     * @param parent   父容器
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    public RetailFoodCategoryTreeAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 加载条目布局
        View itemView = LayoutInflater.from(context).inflate(R.layout.retail_shoplayout_treerecycler_item, parent, false);
        // This is the parent's nested ViewHolder type, which exposes the goodsRecommendCount and
        // tvSuspendedCount views used during binding.
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * 绑定数据到ViewHolder
     * 重写父类方法，添加推荐商品数量的显示逻辑
     *
     * @param holder   ViewHolder实例
     * @param position 数据位置
     */
    public void bindItemViewHolder(RetailFoodCategoryTreeAdapter.ViewHolder holder, int position) {
        // 调用父类方法，绑定基础数据
        super.onBindViewHolder(holder, position);

        // 安全获取标签数据列表
        List<RetailWmProductTagVo> safeTags = tags == null ? new ArrayList<>() : tags;

        // 处理推荐商品数量标签的显示
        if (safeTags != null && safeTags.size() > position) {
            // 获取当前位置的推荐商品数量
            int recommendCount = safeTags.get(position).getRecommendSpuCount();

            // 如果推荐数量大于0，则显示推荐数量标签
            if (recommendCount > 0) {
                // Visibility is set on every branch because RecyclerView reuses holders: a count
                // of 3 shows as "3", and without the GONE branches a recycled holder would keep
                // another tag's count.
                holder.goodsRecommendCount.setVisibility(View.VISIBLE);
                holder.goodsRecommendCount.setText(String.valueOf(recommendCount));
            } else {
                // 如果推荐数量为0或负数，隐藏推荐数量标签
                holder.goodsRecommendCount.setVisibility(View.GONE);
            }
        } else {
            // 数据不存在或索引越界，隐藏推荐数量标签
            holder.goodsRecommendCount.setVisibility(View.GONE);
        }

        // 隐藏暂停数量标签，这里不需要显示暂停信息
        holder.tvSuspendedCount.setVisibility(View.GONE);
    }
}

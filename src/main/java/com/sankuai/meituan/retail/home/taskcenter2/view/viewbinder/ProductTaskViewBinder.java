package com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.ProductTask;

/**
 * Binds one product maintenance task: its name and description.
 */
public final class ProductTaskViewBinder extends BaseViewHolderAdapter<ProductTask, ProductTaskViewBinder.ProductHolder> {

    @Override
    public int getLayout() {
        return R.layout.retail_task_center_product_task_item;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(View view) {
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, ProductTask task, int position) {
        if (task == null) {
            return;
        }
        holder.nameView.setText(task.getTaskName());
        holder.descView.setText(task.getTaskDesc());
    }

    public static final class ProductHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descView;

        public ProductHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.product_task_name);
            descView = (TextView) view.findViewById(R.id.product_task_desc);
        }
    }
}

package com.sankuai.waimai.mach.assistant.bundle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/** The file rows of the bundle tree: the file name. */
public final class FileViewType extends BundleItemAdapter {

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.mach_assistant_bundle_manager_item_file);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new FileViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, BundleNode node) {
        ((FileViewHolder) holder).nameView.setText(((BundleFileItem) node.item).fileName);
    }

    public static final class FileViewHolder extends BaseViewHolder2 {
        public TextView nameView;

        public FileViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}

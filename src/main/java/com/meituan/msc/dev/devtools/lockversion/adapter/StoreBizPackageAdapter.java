/*
 * Shows the packages held by LockedAppVersionStore as a RecyclerView list, one row per package
 * with its name, appId, versionName and buildId. The list starts empty and is filled only by
 * reload(), which copies the store's current list and redraws every row. Each row's holder is
 * built by PackageViewHolder.create and filled by bind. bind attaches the one shared click
 * listener and stores the row's StoreBizPackageBean as the view tag, so a handler can read the
 * clicked package from view.getTag().
 */
package com.meituan.msc.dev.devtools.lockversion.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.lockversion.bean.StoreBizPackageBean;
import com.meituan.msc.dev.devtools.lockversion.util.LockedAppVersionStore;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 查询内部使用的所有包的列表
 */
public final class StoreBizPackageAdapter extends RecyclerView.Adapter {

    static {
        Paladin.record(2451359922560809823L);
    }

    /**
     * Backing list for getItemCount and binding; reload refills this same object rather than
     * assigning a new one.
     */
    public List<StoreBizPackageBean> packages = new ArrayList<>();

    /**
     * One listener shared by every row; it is handed to each holder when the holder is created.
     */
    public View.OnClickListener clickListener;

    public StoreBizPackageAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same holder and layout.
        return createHolder(viewGroup, i);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createHolder only ever returns a PackageViewHolder.
        bindHolder((PackageViewHolder) viewHolder, i);
    }

    @Override
    public final int getItemCount() {
        return packages.size();
    }

    /**
     * 重新加载缓存信息
     */
    public final void reload() {
        // Clearing and refilling leaves the adapter with an exact copy of the store's list at this
        // moment; an empty store leaves zero rows.
        LinkedList<StoreBizPackageBean> bizPackageBeans = LockedAppVersionStore.getPackages();
        packages.clear();
        packages.addAll(bizPackageBeans);
        // Needed after the bulk replacement so the RecyclerView rebinds all visible rows.
        notifyDataSetChanged();
    }

    private PackageViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        return PackageViewHolder.create(viewGroup.getContext(), clickListener);
    }

    private void bindHolder(PackageViewHolder viewHolder, int i) {
        StoreBizPackageBean bizPackageBean = packages.get(i);
        viewHolder.bind(bizPackageBean);
    }

    public static final class PackageViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView appIdText;
        public TextView versionText;
        public TextView buildIdText;
        public View rootView;
        public View.OnClickListener clickListener;

        private PackageViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_appName);
            appIdText = itemView.findViewById(R.id.tv_appId);
            versionText = itemView.findViewById(R.id.tv_versionName);
            buildIdText = itemView.findViewById(R.id.tv_buildId);
            rootView = itemView;
            this.clickListener = clickListener;
        }

        private void bind(StoreBizPackageBean packageMsg) {
            nameText.setText("名称：" + packageMsg.name);
            appIdText.setText("appId：" + packageMsg.appId);
            versionText.setText("versionName：" + packageMsg.versionName);
            buildIdText.setText("buildId：" + packageMsg.buildId);

            // Listener and tag are set on every bind because holders are recycled; without the tag
            // update a reused row would report the package it showed before.
            rootView.setOnClickListener(clickListener);
            rootView.setTag(packageMsg);
        }

        public static PackageViewHolder create(Context context, View.OnClickListener clickListener) {
            View itemView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.msc_app_lock_item), null);
            return new PackageViewHolder(itemView, clickListener);
        }
    }
}

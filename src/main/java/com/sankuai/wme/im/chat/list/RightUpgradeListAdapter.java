package com.sankuai.wme.im.chat.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.model.IMRight;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.List;

/**
 * Shows a list of rights as RecyclerView rows, each with a logo, a name and a description. Rows
 * are inflated from dialog_im_right_upgrade_item, and ViewHolder fills its three view fields
 * through ButterKnife. onBindViewHolder copies the element at the row's position into those views.
 * The row count is the list's current size.
 */
public final class RightUpgradeListAdapter extends RecyclerView.Adapter<RightUpgradeListAdapter.ViewHolder> {

    /**
     * Stored as passed. It must not be null, because getItemCount calls size() on it directly.
     */
    public List<IMRight.IMRightUpgradePopups.Right> rights;

    public RightUpgradeListAdapter(List<IMRight.IMRightUpgradePopups.Right> rights) {
        this.rights = rights;
    }

    @Override
    public int getItemCount() {
        return rights.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params for the row. attachToRoot is false because the
        // RecyclerView attaches the row itself. The layout id is passed through Paladin.trace.
        return new RightUpgradeListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.dialog_im_right_upgrade_item), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IMRight.IMRightUpgradePopups.Right right = rights.get(position);
        // Reused holders get a new logo request on each bind, so the image follows the right now
        // at this position.
        ImageLoaderConfig.createConfig().load(right.logo).into(holder.ivRightUpgradeLogo);
        holder.tvRightUpgradeTitle.setText(right.name);
        holder.tvRightUpgradeDesc.setText(right.desc);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_right_upgrade_logo)
        public ImageView ivRightUpgradeLogo;
        @BindView(R.id.tv_right_upgrade_title)
        public TextView tvRightUpgradeTitle;
        @BindView(R.id.tv_right_upgrade_desc)
        public TextView tvRightUpgradeDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView using the ViewHolder's binding class.
            // This must happen before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}

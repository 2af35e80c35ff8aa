/*
 * Binds order-setting entries into list rows, each showing a name and an optional red-dot marker.
 * onCreateViewHolder wraps a row view in OrderSettingHolder, which looks up the name text and tip
 * image, and onBindViewHolder fills that holder from an OrderSettingItem. The red-dot state lives
 * in the local preferences returned by RetailInfoHelper.getLocalSPForPoi, under a key built from
 * STATUS_RED_DOT and the item id, so it persists across binds. Clicking a row sets that flag and
 * opens the item's url.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.view;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.bean.OrderSettingItem;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.user.permission.RequireUserPermission;

@Keep
public class OrderSettingVB extends BaseViewHolderAdapter<OrderSettingItem, OrderSettingVB.OrderSettingHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5189868755877684488L);
    }

    /**
     * Prefix of the preference key; the item id is appended to it, so id 42 uses
     * "isShowOrderSetDot42".
     */
    public static final String STATUS_RED_DOT = "isShowOrderSetDot";

    @NonNull
    @Override
    public OrderSettingHolder onCreateViewHolder(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "73fcc43b7548e027766fc9558d341d25", 4611686018427387904L)) {
            return (OrderSettingHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "73fcc43b7548e027766fc9558d341d25");
        }
        return new OrderSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderSettingHolder holder, OrderSettingItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, position}, this, changeQuickRedirect, false, "72a87dda236071f8998ef464afa4699b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, position}, this, changeQuickRedirect, false, "72a87dda236071f8998ef464afa4699b");
            return;
        }
        // A null item keeps its row but collapses it to GONE, and visibility is set back to
        // VISIBLE below because holders are reused for other rows.
        if (item == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        holder.itemView.setVisibility(View.VISIBLE);
        holder.nameText.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @RequireUserPermission(permissionId = 1004L)
            @Override
            public void onClick(View v) {
                // Items with id 0 have no red-dot key, so clicks on them record nothing and the
                // dot is never shown for them.
                if (item.id != 0) {
                    holder.tipImage.setVisibility(View.GONE);
                    // Writing true marks the entry as seen; later binds read this flag and keep
                    // the dot hidden.
                    RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(STATUS_RED_DOT + item.id, true);
                }
                // Rows with a null or empty url still record the click but open nothing.
                if (!TextUtils.isEmpty(item.url)) {
                    RouterHelper.openUrl(v.getContext(), item.url, "");
                }
            }
        });
        // The red dot shows until the entry has been clicked once
        if (item.id != 0 && !RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(STATUS_RED_DOT + item.id)) {
            holder.tipImage.setVisibility(View.VISIBLE);
        } else {
            // The explicit GONE clears a dot left visible by whatever item this recycled holder
            // showed before.
            holder.tipImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6b62a790c95f0deb772d1928d2a2daf", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6b62a790c95f0deb772d1928d2a2daf");
        }
        return Paladin.trace(R.layout.retail_order_item_order_setting);
    }

    public static final class OrderSettingHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView nameText;
        public ImageView tipImage;

        public OrderSettingHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
            this.tipImage = (ImageView) itemView.findViewById(R.id.iv_tip);
        }
    }
}

/*
 * Shows a product's activities (SpuActivityInfo) as list rows with a title, a description and a
 * time line. getLayout names the row layout, onCreateViewHolder wraps a row view in a
 * SpuActivityViewHolder, and onBindViewHolder fills its three text views. Each text view is hidden
 * when the value it would show is empty. The time line is either the raw start text or a formatted
 * range, depending on the activity type.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class SpuActivityAdapter extends BaseViewHolderAdapter<SpuActivityInfo, SpuActivityAdapter.SpuActivityViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    /**
     * Looks up the title, content and time views once per row so binding reuses them.
     */
    public static final class SpuActivityViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView contentView;
        public TextView timeView;
        public TextView titleView;

        public SpuActivityViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.retail_product_activity_title);
            this.contentView = (TextView)view.findViewById(R.id.retail_product_activity_content);
            this.timeView = (TextView)view.findViewById(R.id.retail_product_activity_time);
        }
    }

    static {
        Paladin.record(5057094875645037622L);
    }

    public SpuActivityAdapter(Context context) {
        super();
        // When PatchProxy reports support for this constructor, the call is routed through it and
        // the context is not stored.
        if(PatchProxy.isSupport(new Object[]{context}, this, SpuActivityAdapter.changeQuickRedirect, false, "d252c6e4b8f4283ad1b34933ad74f65e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, SpuActivityAdapter.changeQuickRedirect, false, "d252c6e4b8f4283ad1b34933ad74f65e");
            return;
        }

        this.context = context;
    }

    @NonNull
    @Override  // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public SpuActivityViewHolder onCreateViewHolder(final View view) {
        if(PatchProxy.isSupport(new Object[]{view}, this, SpuActivityAdapter.changeQuickRedirect, false, "cab47c117b2f0bc1fd94ed23a8424cc3", 4611686018427387904L)) {
            return (SpuActivityViewHolder)PatchProxy.accessDispatch(new Object[]{view}, this, SpuActivityAdapter.changeQuickRedirect, false, "cab47c117b2f0bc1fd94ed23a8424cc3");
        }

        return new SpuActivityViewHolder(view);
    }

    @Override  // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public void onBindViewHolder(@NonNull final SpuActivityViewHolder holder, final SpuActivityInfo item, final int itemCount) {
        if(PatchProxy.isSupport(new Object[]{holder, item, Integer.valueOf(itemCount)}, this, SpuActivityAdapter.changeQuickRedirect, false, "c04c7b0affd168d8970f1e5f1e82b7d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, Integer.valueOf(itemCount)}, this, SpuActivityAdapter.changeQuickRedirect, false, "c04c7b0affd168d8970f1e5f1e82b7d5");
            return;
        }

        // A null item returns early, so a recycled row keeps its previous texts and visibility.
        if(item == null) {
            return;
        }

        if(TextStyleUtils.isEmptyOrNull(item.getName())) {
            holder.titleView.setVisibility(View.GONE);
        }
        else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.getName());
        }

        if(TextStyleUtils.isEmptyOrNull(item.getDesc())) {
            holder.contentView.setVisibility(View.GONE);
        }
        else {
            holder.contentView.setVisibility(View.VISIBLE);
            // The description goes through a format string resource rather than being shown as it
            // is.
            holder.contentView.setText(TextResources.getFormattedString(R.string.retail_product_activity_content, item.getDesc()));
        }

        // Both times must be present, even for type 2, which displays only the start time.
        if(TextStyleUtils.isEmptyOrNull(item.getStartTime()) || TextStyleUtils.isEmptyOrNull(item.getEndTime())) {
            holder.timeView.setVisibility(View.GONE);
        }
        else {
            holder.timeView.setVisibility(View.VISIBLE);
            // For type 2, startTime is inserted as text without being parsed.
            if(item.getType() == 2) {
                holder.timeView.setText(TextResources.getFormattedString(R.string.retail_product_activity_time2, item.getStartTime()));
            }
            else {
                // For other types, both strings are read as epoch seconds and multiplied by 1000
                // to get milliseconds before formatting; for example, 1600000000 becomes
                // 1600000000000. Non-numeric text makes Long.parseLong throw
                // NumberFormatException, which is not caught here.
                holder.timeView.setText(TextResources.getFormattedString(R.string.retail_product_activity_time, DateUtils2.formatDate(Long.parseLong(item.getStartTime()) * 1000), DateUtils2.formatDate(Long.parseLong(item.getEndTime()) * 1000)));
            }
        }
    }

    @Override  // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public int getLayout() {
        if(PatchProxy.isSupport(new Object[0], this, SpuActivityAdapter.changeQuickRedirect, false, "82371c4bf7eac5a6eeba61ce64f4b3f7", 4611686018427387904L)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, SpuActivityAdapter.changeQuickRedirect, false, "82371c4bf7eac5a6eeba61ce64f4b3f7")).intValue();
        }

        return Paladin.trace(R.layout.retail_product_spu_activity_item);
    }
}

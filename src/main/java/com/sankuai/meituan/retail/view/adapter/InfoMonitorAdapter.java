/*
 * Shows monitoring entries in a RecyclerView as section titles or item rows, both held in a single
 * TextView Holder. It overrides the item hooks of HeaderFooterAdapter, whose data list holds
 * MonitorItemEntity values. Binding a title writes its class name. Binding an item builds a label
 * from its error type and negative count, pads the row by item index, and attaches a click handler
 * that forwards only non-title entries to listener.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.meituan.retail.domain.bean.MonitorItemEntity;
import com.sankuai.meituan.retail.util.ProductInfoErrorHelper;

public final class InfoMonitorAdapter extends com.sankuai.meituan.retail.widget.rv.infoadapter.HeaderFooterAdapter<MonitorItemEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Computed once when the class loads: 15 dp converted to pixels with the display density at
     * that moment.
     */
    public static final int itemPaddingPx;
    public ItemClickListener listener;

    static {
        Paladin.record(-8876287340033184537L);
        itemPaddingPx = DisplayUtil2.dp2px(15.0F);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, final int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "256c42a2c0a62c5f4370735d6010c3e8", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "256c42a2c0a62c5f4370735d6010c3e8");
        }
        // view type 2 is a section title
        if (viewType == 2) {
            return new Holder(Paladin.trace(R.layout.retail_info_monitor_title), parent);
        }
        return new Holder(Paladin.trace(R.layout.retail_info_monitor_item), parent);
    }

    @Override
    public final void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c7b4fe7fb15e9d4dfccd1e9b7be1dbbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "c7b4fe7fb15e9d4dfccd1e9b7be1dbbc");
        } else if ((holder instanceof Holder) && position < this.data.size()) {
            final MonitorItemEntity entity = this.data.get(position);
            if (entity == null) {
                return;
            }
            Holder itemHolder = (Holder) holder;
            if (entity.getViewType() == 2) {
                itemHolder.textView.setText(entity.getClassName());
            } else {
                applyItemPadding(itemHolder, entity);
                // The label reads as the error type description, then the count with one space on
                // each side, then "个" unstyled. For example, 3 negatives show " 3 " in the light
                // color, and 0 shows it in gray.
                int color = entity.getNegCount() > 0 ? itemHolder.labelLightColor : itemHolder.labelGrayColor;
                itemHolder.textView.setText(new com.sankuai.meituan.retail.util.spanhelper.RichTextBuilder().append(ProductInfoErrorHelper.describeErrorType(entity.getType())).appendStyled(" " + entity.getNegCount() + " ", new com.sankuai.meituan.retail.util.spanhelper.SpanStyle().setForegroundColor(color)).append("个").builder);
            }
            // Each bind sets a new listener that replaces the one from the holder's previous
            // entry, so a click reports the entity bound last. Title rows also get a listener, but
            // for them it does nothing.
            itemHolder.textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    // listener is checked when the click happens, not at bind time, so a listener
                    // set after binding still receives clicks.
                    if (entity.getViewType() != 2 && InfoMonitorAdapter.this.listener != null) {
                        InfoMonitorAdapter.this.listener.onClickItemView(entity);
                    }
                }
            });
        }
    }

    /**
     * Alternates padding by the entry's own item index, not by adapter position. Indexes 0, 2 and
     * 4 get itemPaddingPx on the left; 1, 3 and 5 get it on the right. Top and bottom are set to
     * 0, and a negative odd index also goes right, because -1 % 2 is -1.
     */
    private void applyItemPadding(@NonNull RecyclerView.ViewHolder holder, MonitorItemEntity itemEntity) {
        Object[] objArr = {holder, itemEntity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce0844eb637dc68befdc0099e99a2209", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce0844eb637dc68befdc0099e99a2209");
        } else if (itemEntity.getItemIndex() % 2 == 0) {
            holder.itemView.setPadding(itemPaddingPx, 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, itemPaddingPx, 0);
        }
    }

    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Serves both layouts: ButterKnife.bind fills textView from whichever layout was inflated.
     * Both label colors are read once per holder, so binding needs no color lookups.
     */
    protected static final class Holder extends com.sankuai.meituan.retail.widget.rv.infoadapter.InflatedViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.textView)
        public TextView textView;
        public int labelLightColor;
        public int labelGrayColor;

        public Holder(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
            ButterKnife.bind(this, this.itemView);
            this.labelLightColor = ContextCompat.getColor(parent.getContext(), R.color.retail_info_monitor_label_light);
            this.labelGrayColor = ContextCompat.getColor(parent.getContext(), R.color.retail_info_monitor_label_gray);
        }
    }

    /**
     * Receives the entity of a clicked item row; title rows never reach it.
     */
    public interface ItemClickListener {
        void onClickItemView(MonitorItemEntity monitorItemEntity);
    }
}

/*
 * Shows monitoring entries in a RecyclerView as title rows or count rows and forwards taps on
 * count rows to a listener. createItemViewHolder picks the layout from the view type, and
 * bindItemViewHolder fills the row from the entity at that position in the inherited data list.
 * applyItemPadding then indents count rows left or right by their index. The listener is read at
 * tap time, so setClickListener may be called before or after rows are bound. Most methods first
 * ask PatchProxy, and when a patch handles the call the body below is skipped.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.meituan.retail.util.ProductInfoErrorHelper;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.MonitorItemEntity;
import com.sankuai.meituan.retail.util.spanhelper.RichTextBuilder;
import com.sankuai.meituan.retail.util.spanhelper.SpanStyle;

import pnf.this_.object.does.not.Exist;

public final class InfoMonitorAdapter extends HeaderFooterAdapter<MonitorItemEntity> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Horizontal inset in pixels for count rows, converted once from 15dp when the class loads.
     */
    private static final int itemPadding;
    /**
     * Null until setClickListener is called; taps are ignored while it is null.
     */
    private ItemClickListener clickListener;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        // Stays 0 when a patch takes over class initialization
        int padding = 0;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "102b7a9f5d7601b24664e208ea432410", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "102b7a9f5d7601b24664e208ea432410", new Class[0], Void.TYPE);
        } else {
            padding = DisplayUtil2.dp2px(15.0f);
        }
        itemPadding = padding;
    }

    public InfoMonitorAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "10b4aaabed532c70884d3259699f7ee1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "10b4aaabed532c70884d3259699f7ee1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Callback for taps on count rows; title rows never reach it.
     */
    public interface ItemClickListener {
        void onClickItemView(MonitorItemEntity monitorItemEntity);
    }

    /**
     * One holder type serves both the title and the count layouts; bind in the constructor sets
     * textView and both label colors before any bind call reads them.
     */
    protected static final class Holder extends InflatedViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindColor(com.sankuai.wme.im.R.color.im_5_per_transparent)
        public int grayColor;
        @BindColor(com.sankuai.wme.im.R.color.im_bar_white)
        public int lightColor;
        @BindView(com.sankuai.meituan.shell.R.id.txt_poi_info_open_time)
        public TextView textView;

        public Holder(int layout, ViewGroup parent) {
            super(layout, parent);
            ButterKnife.bind(this, this.itemView);
        }
    }

    /**
     * Static accessor through which the anonymous click listener in bindItemViewHolder reaches the
     * current listener field.
     */
    public static ItemClickListener getClickListener(InfoMonitorAdapter adapter) {
        Exist.mark(Exist.check() ? 1 : 0);
        return adapter.clickListener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "28d53ad9c8dea7ea5e3fb05cc6251d13", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "28d53ad9c8dea7ea5e3fb05cc6251d13", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else if (viewType == 2) {
            return new Holder(R.layout.retail_info_monitor_title, parent);
        } else {
            return new Holder(R.layout.retail_info_monitor_item, parent);
        }
    }

    @Override
    public final void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "fec44b349c1257882555a6ea702ed103", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            // Holders of other types, positions beyond the data list and null entries are skipped,
            // so such rows keep whatever they showed before.
            if ((holder instanceof Holder) && position < this.data.size()) {
                int negColor;
                MonitorItemEntity entity = this.data.get(position);
                if (entity != null) {
                    Holder dataHolder = (Holder) holder;
                    // The entity's own view type decides the text, independent of which layout the
                    // holder was built with.
                    if (entity.getViewType() == 2) {
                        dataHolder.textView.setText(entity.getClassName());
                    } else {
                        applyItemPadding(dataHolder, entity);
                        // Example: a getNegCount of 3 is drawn in lightColor, and a count of 0 in
                        // grayColor.
                        negColor = entity.getNegCount() > 0 ? dataHolder.lightColor : dataHolder.grayColor;
                        // The text is the error-type description, then the count padded with
                        // spaces, then the unit character. For a count of 3 this reads description
                        // + " 3 " + unit, with only " 3 " colored.
                        dataHolder.textView.setText(new RichTextBuilder().append(ProductInfoErrorHelper.describeErrorType(entity.getType())).appendStyled(" " + entity.getNegCount() + " ", new SpanStyle().setForegroundColor(negColor)).append("个").builder);
                    }
                    // A new listener is set on every bind and replaces the one from the row's
                    // previous entity, so a recycled row reports the entity it currently shows.
                    dataHolder.textView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(View v) {
                            Exist.mark(Exist.check() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e0c807307ed2569a17d6493420d43976", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e0c807307ed2569a17d6493420d43976", new Class[]{View.class}, Void.TYPE);
                            } else if (entity.getViewType() != 2 && InfoMonitorAdapter.getClickListener(InfoMonitorAdapter.this) != null) {
                                InfoMonitorAdapter.getClickListener(InfoMonitorAdapter.this).onClickItemView(entity);
                            }
                        }
                    });
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "fec44b349c1257882555a6ea702ed103", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        }
    }

    private void applyItemPadding(@NonNull RecyclerView.ViewHolder holder, MonitorItemEntity entity) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, entity}, this, patchRedirect, false, "7fe2baa1f1a836154769d3766e80c5d3", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, MonitorItemEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, entity}, this, patchRedirect, false, "7fe2baa1f1a836154769d3766e80c5d3", new Class[]{RecyclerView.ViewHolder.class, MonitorItemEntity.class}, Void.TYPE);
        } else if (entity.getItemIndex() % 2 == 0) {
            holder.itemView.setPadding(itemPadding, 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, itemPadding, 0);
        }
    }

    /**
     * May be called at any time; passing null stops callbacks.
     */
    public final void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

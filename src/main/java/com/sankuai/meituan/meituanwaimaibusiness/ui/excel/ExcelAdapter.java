/*
 * Supplies a two-part table: a RecyclerView adapter for a row of column titles and one for the
 * content rows, both built in the constructor over shared lists. Each title item's width is stored
 * by its type, so title holders are sized by view type, and the widths are summed into totalWidth
 * to bound horizontal scrolling. Content rows are scrolled to scrollOffset when bound. Subclasses
 * create and bind the holders for both parts.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.excel;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * 表格适配器
 * ET是标题类型
 * CT是内容类型
 */
public abstract class ExcelAdapter<ET extends ExcelAdapter.ExcelItem, TH extends RecyclerView.ViewHolder, CT, CH extends RecyclerView.ViewHolder> {

    /**
     * Column width keyed by title item type; get returns 0 for a type never put, so such a title
     * gets zero width.
     */
    public SparseIntArray widthByType;

    public RecyclerView.Adapter titleAdapter;
    public RecyclerView.Adapter contentAdapter;

    public List<ET> items;
    public List<CT> contentItems;

    /**
     * Horizontal offset applied to every content row on bind; it is written from outside and never
     * changed here.
     */
    public int scrollOffset;
    public int totalWidth;

    public ExcelAdapter() {
        widthByType = new SparseIntArray();

        titleAdapter = new RecyclerView.Adapter<TH>() {
            @Override
            public TH onCreateViewHolder(ViewGroup parent, int viewType) {
                final TH h = onCreateTitleViewHolder(parent, viewType);
                // Width is set when the holder is created and refreshed on bind, so every title holder of
                // one type gets the same width.
                ViewGroup.LayoutParams params = h.itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(widthByType.get(viewType), ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = widthByType.get(viewType);
                }
                h.itemView.setLayoutParams(params);
                return h;
            }

            @Override
            public void onBindViewHolder(TH holder, int position) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // Relies on onCreateViewHolder having already set layout params on this holder, so
                // params is not null here.
                params.width = widthByType.get(holder.getItemViewType());
                holder.itemView.setLayoutParams(params);
                onBindTitleViewHolder(holder, position, items.get(position));
            }

            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            public int getItemViewType(int position) {
                // The item's type serves both as the view type and as the key into widthByType.
                return items.get(position).getType();
            }
        };
        contentAdapter = new RecyclerView.Adapter<CH>() {

            @Override
            public CH onCreateViewHolder(ViewGroup parent, int viewType) {
                return onCreateContentViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(CH holder, int position) {
                onBindContentViewHolder(holder, position, contentItems.get(position));
                // Recycled or newly shown rows are scrolled to the current offset so they line up
                // with rows already on screen and with the titles.
                holder.itemView.scrollTo(scrollOffset, 0);

            }

            @Override
            public int getItemCount() {
                return contentItems == null ? 0 : contentItems.size();
            }

            @Override
            public int getItemViewType(int position) {
                return super.getItemViewType(position);
            }
        };
    }

    private void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    private RecyclerView.Adapter getContentAdapter() {
        return contentAdapter;
    }

    private RecyclerView.Adapter getTitleAdapter() {
        return titleAdapter;
    }

    /**
     * Rebuilds widthByType and totalWidth from the titles, then refreshes both lists; items must
     * not be null. Example: widths 100 (type 1) and 150 (type 2) give {1:100, 2:150} and a total
     * of 250. A second type-1 item of 120 replaces 100 in the map but still adds 120 to the total,
     * giving 370.
     */
    private void setData(List<ET> items, List<CT> contentItems) {
        this.items = items;
        totalWidth = 0;
        widthByType.clear();
        for (ET ei : items) {
            widthByType.put(ei.getType(), ei.getWidth());
            totalWidth += ei.getWidth();
        }
        this.contentItems = contentItems;
        titleAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
    }

    private void setContentItems(List<CT> contentItems) {
        this.contentItems = contentItems;
        contentAdapter.notifyDataSetChanged();
    }

    private List<ET> getItems() {
        return items;
    }

    private int getTotalWidth() {
        return totalWidth;
    }

    public abstract TH onCreateTitleViewHolder(ViewGroup parent, int viewType);


    public abstract CH onCreateContentViewHolder(ViewGroup parent, int viewType);


    public abstract void onBindTitleViewHolder(TH holder, int position, ET item);

    public abstract void onBindContentViewHolder(CH holder, int position, CT item);


    public static abstract class ExcelItem {

        public abstract int getWidth();

        public abstract int getType();
    }
}

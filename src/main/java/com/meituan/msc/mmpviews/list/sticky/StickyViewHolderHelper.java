/*
 * Supplies view holders for sticky headers, built through the list's own adapter with the
 * RecyclerView's parent as container, and sets the sticky tag on each holder's item view. Which
 * holder is returned depends on flags fixed at construction: without sticky support one holder is
 * reused until the view type changes; with cacheHolders on a new holder is built per call;
 * otherwise holders are kept per first sticky position.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderHandler;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

final public class StickyViewHolderHelper {

    static {
        Paladin.record(-2133174751534566943L);
    }

    public RecyclerView recyclerView;
    /**
     * Holders keyed by the first sticky position they were made for; the shown code only adds
     * entries, so a key keeps its first holder even if the view type at positionForVH later
     * differs.
     */
    public Map<Integer, RecyclerView.ViewHolder> holderCache;
    public RecyclerView.ViewHolder singleHolder;
    public int currentViewType;
    public boolean cacheHolders;
    public boolean stickyEnabled;

    public StickyViewHolderHelper(RecyclerView recyclerView) {
        this(recyclerView, false);
    }

    public StickyViewHolderHelper(RecyclerView recyclerView, boolean cacheHolders) {
        holderCache = new HashMap<>();
        this.recyclerView = recyclerView;
        // -1 stands for no view type yet, so the first non-sticky call builds singleHolder
        // whenever the adapter reports a different type.
        this.currentViewType = -1;
        this.stickyEnabled = StickyHeaderHandler.isSupportedContext(recyclerView.getContext());
        // cacheHolders can only be true when sticky is supported; without support the
        // single-holder path is taken whatever was passed in.
        this.cacheHolders = stickyEnabled && cacheHolders;
    }

    public final RecyclerView.ViewHolder getViewHolder(int firstStickyPos, int positionForVH) {
        if (!stickyEnabled) {
            //不支持 Sticky 逻辑时，只保留一个 holder，view type 变化时重新创建
            if (currentViewType != this.recyclerView.getAdapter().getItemViewType(positionForVH)) {
                this.currentViewType = this.recyclerView.getAdapter().getItemViewType(positionForVH);
                singleHolder = this.recyclerView.getAdapter().createViewHolder((ViewGroup) this.recyclerView.getParent(), this.currentViewType);
            }
            singleHolder.itemView.setTag(R.id.sticky_tag, Boolean.valueOf(true));
            return singleHolder;
        }

        if (this.cacheHolders) {
            // 不走缓存，对当前 StickyViewHolder 直接新建
            return createStickyViewHolder(positionForVH);
        }


        // Example: a call with firstStickyPos 3 and positionForVH 3, then one with 3 and 5, both
        // return the same holder, built for the view type at position 3.
        if (this.holderCache.containsKey(Integer.valueOf(firstStickyPos))) {
            return this.holderCache.get(Integer.valueOf(firstStickyPos));
        }
        int itemViewType = this.recyclerView.getAdapter().getItemViewType(positionForVH);
        RecyclerView.ViewHolder holder = this.recyclerView.getAdapter().createViewHolder((ViewGroup) this.recyclerView.getParent(),
                itemViewType);
        holder.itemView.setTag(R.id.sticky_tag, Boolean.valueOf(true));
        this.holderCache.put(Integer.valueOf(firstStickyPos), holder);
        return holder;
    }

    private RecyclerView.ViewHolder createStickyViewHolder(int positionForVH){
        int itemViewType = this.recyclerView.getAdapter().getItemViewType(positionForVH);
        RecyclerView.ViewHolder holder = this.recyclerView.getAdapter().createViewHolder((ViewGroup) this.recyclerView.getParent(), itemViewType);
        holder.itemView.setTag(R.id.sticky_tag, Boolean.valueOf(true));
        return holder;
    }
}

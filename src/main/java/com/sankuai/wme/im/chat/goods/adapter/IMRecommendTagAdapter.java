/*
 * Lists product tags in a RecyclerView, reusing the parent tree adapter's row binding and adding a
 * badge with each tag's recommended item count. onCreateViewHolder and onBindViewHolder forward to
 * createItemHolder and bindItemHolder. Those two methods first ask PatchProxy whether a
 * replacement is registered on changeQuickRedirect, and if one is they run it instead of their own
 * body.
 */
package com.sankuai.wme.im.chat.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.goods.bean.WmProductTagVo;

import java.util.List;

public final class IMRecommendTagAdapter extends IMFoodCategoryTreeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2872984873761892236L);
    }

    public IMRecommendTagAdapter(final Context context, final List<WmProductTagVo> tagList) {
        // The parent constructor runs before the patch check, so a registered patch can only add
        // to construction and cannot skip it.
        super(context, tagList);
        Object[] objArr = {context, tagList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c62ec085b6a1cab114007b56d5941ef6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c62ec085b6a1cab114007b56d5941ef6");
        }
    }

    @Override
    public final void onBindViewHolder(IMFoodCategoryTreeAdapter.ViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public final IMFoodCategoryTreeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public final IMFoodCategoryTreeAdapter.ViewHolder createItemHolder(final ViewGroup parent, final int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Inflates the shared tree-item layout without attaching it, because RecyclerView adds the
        // row to parent itself.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0fa6a37ad9b0c0e759d49cee8b3d2e18", 4611686018427387904L) ? (IMFoodCategoryTreeAdapter.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0fa6a37ad9b0c0e759d49cee8b3d2e18") : new IMFoodCategoryTreeAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_treerecycler_item), parent, false));
    }

    public final void bindItemHolder(final IMFoodCategoryTreeAdapter.ViewHolder holder, final int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "674ef633d547a1457c17d0369a55f954", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "674ef633d547a1457c17d0369a55f954");
            return;
        }
        // The parent fills the common row fields first, and only the recommend badge is set here.
        super.onBindViewHolder(holder, position);
        List<WmProductTagVo> categories = tagList;
        // A null list, or a position past its end, hides the badge instead of throwing.
        if (categories != null && categories.size() > position) {
            int recommendSpuCount = categories.get(position).getRecommendSpuCount();
            // Only a positive count is shown: a count of 3 shows the text "3", while 0 hides the
            // badge.
            if (recommendSpuCount > 0) {
                holder.goodsRecommendCount.setVisibility(View.VISIBLE);
                holder.goodsRecommendCount.setText(String.valueOf(recommendSpuCount));
            } else {
                // Both hide branches are needed because holders are recycled and may still show a
                // badge left from an earlier tag.
                holder.goodsRecommendCount.setVisibility(View.GONE);
            }
        } else {
            holder.goodsRecommendCount.setVisibility(View.GONE);
        }
    }
}

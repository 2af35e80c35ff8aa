/*
 * Adapter that lists tip details, one row per SettlementItemTipsDetailVO, each drawn by
 * TipsDetailViewHolder from an inflated item layout. The list is held by reference, and a null
 * list counts as empty.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.SettlementItemTipsDetailVO;

import java.util.List;

public final class TipsDetailAdapter extends RecyclerView.Adapter {

    public List<SettlementItemTipsDetailVO> items;

    public TipsDetailAdapter(List<SettlementItemTipsDetailVO> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new TipsDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.retail_order_tips_adapter_detail_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null elements are skipped, so such a row keeps whatever its holder last showed.
        if (items != null && getDetailItem(position) != null) {
            TipsDetailViewHolder detailViewHolder = (TipsDetailViewHolder) holder;
            SettlementItemTipsDetailVO detail = getDetailItem(position);
            detailViewHolder.bindDetail(detail);
        }
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Has no bounds check of its own. The position passed in must stay below getItemCount.
     */
    private SettlementItemTipsDetailVO getDetailItem(int position) {
        return items.get(position);
    }
}

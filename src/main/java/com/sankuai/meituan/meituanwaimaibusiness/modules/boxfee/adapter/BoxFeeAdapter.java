package com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of HighBoxFeeActivity: each goods with the box price and box count of its specs.
 */
public class BoxFeeAdapter extends RecyclerView.Adapter<BoxFeeAdapter.ViewHolder> {

    private final Context mContext;
    private final List<WmProductSpuVo> mData = new ArrayList<>();

    public BoxFeeAdapter(Context context) {
        mContext = context;
    }

    /** Replaces the rows; a null list empties the adapter. */
    public void setData(List<WmProductSpuVo> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WmProductSpuVo spu = mData.get(position);
        holder.name.setText(spu.name);
        StringBuilder boxes = new StringBuilder();
        if (spu.wmProductSkuVos != null) {
            for (WmProductSkuVo sku : spu.wmProductSkuVos) {
                if (sku == null) {
                    continue;
                }
                if (boxes.length() > 0) {
                    boxes.append('\n');
                }
                if (sku.spec != null && sku.spec.length() > 0) {
                    boxes.append(sku.spec).append(": ");
                }
                boxes.append(sku.boxPrice).append(" x ").append(sku.boxNum);
            }
        }
        holder.boxFee.setText(boxes.toString());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView boxFee;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
            boxFee = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}

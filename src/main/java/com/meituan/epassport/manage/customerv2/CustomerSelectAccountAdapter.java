/*
 * Binds a list of account entries into rows that show a login and an optional phone, with one
 * entry selectable at a time. The choice is kept as a flag on each entry. A tap clears every flag,
 * sets the tapped one and rebinds. Binding a flagged row copies its index into mPosition, which
 * getSelectAccount reads.
 */
package com.meituan.epassport.manage.customerv2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class CustomerSelectAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    static {
        Paladin.record(8734806983849233714L);
    }

    public Context mContext;
    public List<CustomerAccountInfo.AccountInfo> dataList;
    /**
     * Index of the selected entry, -1 when none; it is written only while binding and by reset,
     * never directly by a tap.
     */
    public int mPosition = -1;

    public CustomerSelectAccountAdapter(Context mContext, List<CustomerAccountInfo.AccountInfo> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    /**
     * Only mPosition is cleared here; an entry whose flag is still set writes its index back when
     * its row is rebound.
     */
    public void reset() {
        mPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CustomerSelectAccountViewHolder(
                LayoutInflater.from(mContext).inflate(Paladin.trace(R.layout.customer_find_account_list_dialog_item), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // A null list or a position past its end leaves the recycled row as it was.
        if (dataList != null && dataList.size() > position) {
            CustomerAccountInfo.AccountInfo info = dataList.get(position);
            CustomerSelectAccountViewHolder holder = (CustomerSelectAccountViewHolder) viewHolder;
            holder.name.setText(info.getLogin());
            // An empty or null phone hides its view, and the other branch sets VISIBLE again
            // because rows are recycled.
            if (TextUtils.isEmpty(info.getPhone())) {
                holder.phone.setVisibility(View.GONE);
            } else {
                holder.phone.setText(info.getPhone());
                holder.phone.setVisibility(View.VISIBLE);
            }
            // The listener keeps the position from bind time; notifyDataSetChanged rebinds the
            // rows so the new flag reaches both the icon and mPosition.
            holder.itemView.setOnClickListener(view -> {
                setSelect(position);
                notifyDataSetChanged();

            });

            holder.select.setOnClickListener(view -> {
                setSelect(position);
                notifyDataSetChanged();

            });

            // After a tap on row 2, row 2 rebinds with its flag set, so mPosition becomes 2 and
            // its icon shows as selected.
            if (info.isSelect()) {
                holder.select.setSelected(true);
                mPosition = position;
            } else {
                holder.select.setSelected(false);
            }
        }

    }

    /**
     * Clears every item's flag, then flags the new one; mPosition follows on the next
     * notifyDataSetChanged.
     */
    private void setSelect(int position) {
        for (CustomerAccountInfo.AccountInfo item : dataList) {
            item.setSelect(false);
        }
        dataList.get(position).setSelect(true);
    }

    /**
     * Returns null until some flagged row has been bound; otherwise it returns the entry at
     * mPosition.
     */
    public CustomerAccountInfo.AccountInfo getSelectAccount() {
        if (mPosition < 0) return null;

        return dataList.get(mPosition);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class CustomerSelectAccountViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView phone;
        public ImageView select;


        public CustomerSelectAccountViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.account_name);
            phone = itemView.findViewById(R.id.account_phone);
            select = itemView.findViewById(R.id.account_select);
        }
    }
}

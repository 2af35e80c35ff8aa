/*
 * RecyclerView adapter that lists customer accounts by login and phone and lets the user select
 * one row. A click on a row whose account already has a pending submission only shows a toast. Any
 * other click stores the row index in mPosition, passes the account to the registered listener,
 * and rebinds every row. Binding gives the selected background and check icon only to the row at
 * mPosition, and it dims the text of pending accounts. reset() clears the selection.
 */
package com.meituan.epassport.manage.customer.find;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static {
        Paladin.record(4121836031194469769L);
    }

    /**
     * Used both to inflate item layouts and as the context for toasts.
     */
    public Context mContext;

    public List<CustomerAccountInfo.AccountInfo> dataList;

    /**
     * Index of the selected row, or -1 for none; onBindViewHolder compares each position against
     * it.
     */
    public int mPosition;

    public AccountListAdapter(Activity activity, List<CustomerAccountInfo.AccountInfo> dataList) {
        // Starting at -1 means no position can match, so no row looks selected until the first
        // valid click.
        this.mPosition = -1;
        this.mContext = activity;
        this.dataList = dataList;
    }

    /**
     * Clears the selection and rebinds all rows, which hides every check icon.
     */
    public void reset(){
        mPosition=-1;
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * May stay null; the click handler checks it before calling.
     */
    public ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onclick(CustomerAccountInfo.AccountInfo accountInfo);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still gives the view matching layout params.
        View view = LayoutInflater.from(mContext).inflate(Paladin.trace(R.layout.customer_account_list_item), parent, false);
        final AccountViewHolder holder = new AccountViewHolder(view);
        // The listener is set once per holder, not on every bind. It reads getAdapterPosition() at
        // click time, so a recycled holder reports the row it currently shows.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the item was removed or is waiting for layout, so the click is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A pending (isSubmit) account cannot be chosen: the toast appears and mPosition keeps
            // its old value.
            if(dataList.get(position)!=null&&dataList.get(position).isSubmit()){
                ToastUtil.showCenterToast(mContext,"该账号有待审核的变更申请，请勿重复提交");
            }else {
                mPosition = position;
                //回调
                if (itemOnClickListener != null) {
                    itemOnClickListener.onclick(dataList.get(mPosition));
                }
                // notifyDataSetChanged() rebinds every row from mPosition. For example, moving the
                // selection from row 0 to row 2 hides row 0's icon on its rebind.
                holder.icon.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Guards against a null list and an out-of-range index during bind.
        if (dataList != null && dataList.size() > position) {
            final CustomerAccountInfo.AccountInfo accountInfo = dataList.get(position);
            final AccountViewHolder holder1 = (AccountViewHolder) holder;
            holder1.title.setText(accountInfo.getLogin());
            holder1.number.setText(accountInfo.getPhone());
            // A pending account is never drawn as selected, even if its index equals mPosition.
            if (position == mPosition&&!accountInfo.isSubmit()) {
                holder1.constraintLayout.setSelected(true);
                holder1.icon.setVisibility(View.VISIBLE);
            } else {
                holder1.constraintLayout.setSelected(false);
                holder1.icon.setVisibility(View.GONE);
            }
            setEnable(holder1.title,!accountInfo.isSubmit());
            setEnable(holder1.number,!accountInfo.isSubmit());
            setEnable(holder1.phoneTitle,!accountInfo.isSubmit());

        }
    }

    // Dims the text of disabled items by lowering the alpha of its current color
    private void setEnable(TextView textView,boolean isEnable){
        // Only the alpha changes; the RGB comes from the current color. Because the alpha is set
        // outright (255 or 100), not scaled, repeated binds of a reused view never dim the text
        // further.
        int textColor=textView.getCurrentTextColor();
        if(isEnable) {
            textView.setTextColor(Color.argb(255, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        }else {
            textView.setTextColor(Color.argb(100, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        }
    }



    /**
     * Looks up the row's views by id once, so binds don't repeat findViewById.
     */
    static class AccountViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout constraintLayout;

        public TextView title;

        public TextView number;

        public ImageView icon;

        public TextView phoneTitle;

        public AccountViewHolder(@NonNull final View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.custom_item);
            title = itemView.findViewById(R.id.item_title);
            number = itemView.findViewById(R.id.phone_number);
            icon = itemView.findViewById(R.id.select_icon);
            phoneTitle = itemView.findViewById(R.id.bind_phone_title);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves in the list.
        return position;
    }

}

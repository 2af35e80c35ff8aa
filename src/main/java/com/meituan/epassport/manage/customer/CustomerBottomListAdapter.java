/*
 * RecyclerView adapter for the bottom dialog's rows, with at most one row highlighted, tracked by
 * position. A tap stores the row's adapter position in mPosition, passes that row's entry to the
 * click listener and redraws all rows. Binding highlights only the row whose position matches
 * mPosition and whose entry is marked selected, and greys every other row. reset clears the
 * highlight. The list is used as the constructor received it, so changes to it need a notify call
 * to show.
 */
package com.meituan.epassport.manage.customer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.customer.model.CustomerBottomInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class CustomerBottomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3079473941532438053L);
    }

    public Context mContext;
    public List<CustomerBottomInfo> dataList;
    public CustomerBottomListAdapter.ItemOnClickListener itemOnClickListener;
    /**
     * A value of -1 means no row is highlighted; the constructor and reset both set it.
     */
    public int mPosition;

    public interface ItemOnClickListener {
        void onclick(CustomerBottomInfo customerBottomInfo);
    }

    public CustomerBottomListAdapter(Context context, List<CustomerBottomInfo> dataList) {
        Object[] args = {context, dataList};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7460668f91b6255c565fb2c3ac55ba43",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7460668f91b6255c565fb2c3ac55ba43");
            return;
        }
        mPosition = -1;
        this.mContext = context;
        this.dataList = dataList;
    }

    public void reset() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "662723140db6ed3227c5ff9e7f2abcd4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "662723140db6ed3227c5ff9e7f2abcd4");
            return;
        }
        mPosition = -1;
        // A full redraw is needed so the previously highlighted row goes back to grey.
        notifyDataSetChanged();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(Paladin.trace(R.layout.customer_bottom_dialog_item), parent, false);
        CustomerBottomViewHolder viewHolder = new CustomerBottomViewHolder(view);
        viewHolder.itemView.setOnClickListener(v -> {
            Object[] args = {viewHolder, v};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "69bd265860f114a03d6e90f23c99d6da",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "69bd265860f114a03d6e90f23c99d6da");
                return;
            }
            // A holder can report NO_POSITION while its row is being removed or relaid out; such
            // taps are ignored rather than indexing the list with -1.
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mPosition = position;
            if (itemOnClickListener != null) {
                itemOnClickListener.onclick(dataList.get(mPosition));
            }
            // The icon shows at once, and the redraw then settles every row. Example: with row 0
            // highlighted, a tap on row 2 moves mPosition from 0 to 2, so row 0 rebinds grey and
            // row 2 rebinds blue with its icon, provided its entry is selected.
            viewHolder.icon.setVisibility(View.VISIBLE);
            notifyDataSetChanged();
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or shorter than the requested position, leaving the
        // recycled view as it was.
        if (dataList == null || dataList.size() <= position) {
            return;
        }
        CustomerBottomInfo customerBottomInfo = dataList.get(position);
        CustomerBottomViewHolder viewHolder = (CustomerBottomViewHolder) holder;
        viewHolder.title.setText(customerBottomInfo.getTitle());
        // Both checks must pass: an entry whose select flag is false never turns blue, even when
        // it is the tapped row.
        if (position == mPosition && customerBottomInfo.isSelect()) {
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.color_1890FF));
            viewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.color_D9000000));
            viewHolder.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the dialog can be shown without data.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids follow rows, not entries, when the list
        // changes.
        return position;
    }

    /**
     * Caches the title text and the selection icon that onBindViewHolder and the click handler
     * update.
     */
    static class CustomerBottomViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView title;
        public ImageView icon;

        public CustomerBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.customer_title_tv);
            icon = itemView.findViewById(R.id.custom_select_iv);
        }
    }
}

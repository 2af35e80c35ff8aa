/*
 * Shows a list of VerificationAdapterInfo entries in a RecyclerView as two kinds of row: title
 * rows with one text, and category rows with a name and a hint. getItemViewType maps each entry's
 * itemType to one of the two view types. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills the text by holder class. A click listener, when one is set,
 * receives the whole entry for the clicked row. The list given to the constructor is kept as the
 * adapter's data and read on every call.
 */
package com.meituan.epassport.manage.customerv2.verification.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.customerv2.model.VerificationAdapterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

public class VerificationAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8379980761539356249L);
    }

    /**
     * Only an itemType equal to ITEM_TYPE_TITLE gives a title row; every other value is shown as a
     * category row.
     */
    public static int ITEM_TYPE_TITLE = 1;
    public static int ITEM_TYPE_CATEGORY = 2;

    /**
     * Read each time a row is bound, so setting it after rows are on screen affects them only once
     * they are bound again.
     */
    public OnItemClickListener mOnItemClickListener;
    /**
     * Used directly with no copy or null check; a null list would make getItemCount throw a
     * NullPointerException.
     */
    public ArrayList<VerificationAdapterInfo> mData;

    public VerificationAdapter(ArrayList data) {
        Object[] arrayOfObject = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = VerificationAdapter.changeQuickRedirect;

        // When PatchProxy reports a patch for this constructor, the call goes to accessDispatch
        // and returns before mData is assigned.
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "03bf2abf8afcda16791bc22c20e8848d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "03bf2abf8afcda16791bc22c20e8848d");
            return;
        }
        mData = data;
    }

    public void setItemOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // i is the value from getItemViewType, so anything other than ITEM_TYPE_TITLE gets the
        // category layout and holder.
        if (i == ITEM_TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.customer_find_account_verification_title_item), parent, false);

            return new TitleHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.customer_find_account_verification_context_item), parent, false);
            return new FindCategoryHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The branch follows the holder's class, which matches the view type chosen in
        // getItemViewType for the same position.
        if (viewHolder instanceof TitleHolder) {
            ((TitleHolder) viewHolder).title.setText(mData.get(position).getFindCategoryModeName());
        } else {
            ((FindCategoryHolder) viewHolder).category.setText(mData.get(position).getFindCategoryModeName());
            ((FindCategoryHolder) viewHolder).describe.setText(mData.get(position).getFindCategoryHint());

        }
        // With no listener, no click handler is set here, so a recycled view keeps any handler an
        // earlier bind gave it.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mData.get(position) runs at click time with the position captured at bind
                    // time, so it returns whatever entry is at that index when the row is tapped.
                    mOnItemClickListener.onItemClick(mData.get(position));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with itemType 1 yields ITEM_TYPE_TITLE, while itemType 2, 0 or 5
        // all yield ITEM_TYPE_CATEGORY.
        if (mData.get(position).getItemType() == ITEM_TYPE_TITLE) {
            return ITEM_TYPE_TITLE;
        }
        return ITEM_TYPE_CATEGORY;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView title;

        /**
         * Takes the outer adapter as well as the view; when a patch is dispatched, title stays
         * null.
         */
        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            Object[] arrayOfObject = new Object[]{VerificationAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = TitleHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "d21dd9501da0f0aa149255577a43654b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "d21dd9501da0f0aa149255577a43654b");
                return;
            }
            title = itemView.findViewById(R.id.title_item_tv);
        }

    }

    public class FindCategoryHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView category;
        public TextView describe;

        /**
         * Unlike TitleHolder, this constructor has no patch check and always looks up both text
         * views.
         */
        public FindCategoryHolder(@NonNull View itemView) {

            super(itemView);
            category = itemView.findViewById(R.id.verification_mode_tv);
            describe = itemView.findViewById(R.id.describe_tv);
        }
    }

    /**
     * Receives the full entry of the tapped row, title or category alike.
     */
    public interface OnItemClickListener {
        public void onItemClick(VerificationAdapterInfo verificationAdapterInfo);
    }

}

/*
 * RecyclerView adapter that shows each report reason as a numbered row, with the title built from
 * its remark and the content taken from its explanation. getItemCount and binding both read
 * reasonData.types, and either yields zero rows or no text when the data or list is null.
 * onCreateViewHolder inflates the item layout, and MyViewHolder's constructor then fills its two
 * TextViews through ButterKnife. Before doing its own work, each method first checks PatchProxy
 * for a registered patch and, if one exists, returns or does whatever the patch does instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonResponse;

public final class ComplaintDetailsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by getItemCount and binding, and replaced only through setReasonData; both readers
     * still check that it and its types list are non-null.
     */
    public ReportReasonResponse.ReportReasonData reasonData;
    public Context context;

    static {
        Paladin.record(-9165157501536460176L);
    }

    public ComplaintDetailsAdapter(Context mContext) {
        Object[] objArr = {mContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d56dea829c1fd5c6e5a45657c7987b46", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d56dea829c1fd5c6e5a45657c7987b46");
            return;
        }
        // Starts as a fresh object rather than null; its types list may still be null, which
        // getItemCount treats as zero rows.
        reasonData = new ReportReasonResponse.ReportReasonData();
        this.context = mContext;
    }

    /**
     * Only swaps the reference; no notify call is made here, so rows already on screen are not
     * redrawn by this method.
     */
    private void setReasonData(ReportReasonResponse.ReportReasonData reportReasonData) {
        reasonData = reportReasonData;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Inflates with the parent so layout params come from the RecyclerView, but with
        // attachToRoot false because RecyclerView attaches item views itself. A patched result is
        // cast to MyViewHolder.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f58f5a805336265cc338bfbbcb85bc19", 4611686018427387904L) ? (MyViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f58f5a805336265cc338bfbbcb85bc19")
                : new MyViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.complaint_detail_dialog_item), viewGroup, false));
    }

    @NonNull
    private MyViewHolder inflateHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f58f5a805336265cc338bfbbcb85bc19", 4611686018427387904L)) {
            return (MyViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f58f5a805336265cc338bfbbcb85bc19");
        }
        return new MyViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.complaint_detail_dialog_item), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Object[] objArr = {myViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c94996d7b5852bdb76c5733139b1f7c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c94996d7b5852bdb76c5733139b1f7c8");
            return;
        }
        // Position i must be below types.size(); getItemCount reports that same size, so positions
        // stay in range while the list is unchanged.
        if (reasonData != null && reasonData.types != null) {
            // Numbering is 1-based: position 0 with remark "Late delivery" gives "1、Late
            // delivery".
            String title = String.format("%d%s%s", i + 1, "、", reasonData.types.get(i).remark);
            String content = reasonData.types.get(i).explain;
            myViewHolder.complainTitle.setText(title);
            myViewHolder.complainContent.setText(content);
        }
    }

    /**
     * Mirrors onBindViewHolder and uses the same patch key, but takes MyViewHolder directly, so no
     * cast is needed.
     */
    private void bindHolder(@NonNull MyViewHolder myViewHolder, int i) {
        Object[] objArr = {myViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c94996d7b5852bdb76c5733139b1f7c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c94996d7b5852bdb76c5733139b1f7c8");
            return;
        }
        if (reasonData != null && reasonData.types != null) {
            String title = String.format("%d%s%s", i + 1, "、", reasonData.types.get(i).remark);
            String content = reasonData.types.get(i).explain;
            myViewHolder.complainTitle.setText(title);
            myViewHolder.complainContent.setText(content);
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6e245aeaf67be05d8428344ba7bd6a8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6e245aeaf67be05d8428344ba7bd6a8")).intValue();
        }
        // Uses the same null checks as binding, so missing data gives 0 rows and onBindViewHolder
        // is not asked to fill any.
        if (reasonData != null && reasonData.types != null) {
            return reasonData.types.size();
        }
        return 0;
    }

    /**
     * Inner class, so each holder is tied to an adapter instance; that is why the constructor
     * passes ComplaintDetailsAdapter.this into the patch arguments.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.hera_action_sheet_dialog)
        public TextView complainTitle;
        @BindView(R.layout.health_order_logistics_item_new)
        public TextView complainContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {ComplaintDetailsAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e52f38cdc153ff9b15b21ff4e227a07", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e52f38cdc153ff9b15b21ff4e227a07");
                return;
            }
            // Fills complainTitle and complainContent through the generated ViewBinding; when a
            // patch is dispatched this line is skipped and both fields stay null.
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Fills a RecyclerView with search-history rows, one per SearchRecordItem, and shows each item's
 * foodName in a TextView. setRecords swaps in a new list and redraws every row. getItemCount and
 * binding both read the same nullable records field, so a null list shows zero rows. A row gets a
 * click handler only when a listener is set at the time it is bound, and that handler passes the
 * item's foodName to OnRecordClickListener.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.Nullable;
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
import com.sankuai.meituan.retail.bean.SearchRecordItem;

import java.util.List;

public final class SearchHistoryAdapter extends RecyclerView.Adapter {
    public interface OnRecordClickListener {
        void onRecordClick(String foodName);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1319058431419479617L);
    }

    /**
     * Checked at bind time only. Rows bound while this is null get no click handler until they are
     * bound again.
     */
    public OnRecordClickListener listener;
    /**
     * Created on first use from the first parent's context, then reused for every later row.
     */
    public LayoutInflater inflater;
    /**
     * Null means no rows. The caller's list is stored as given, not copied, so edits the caller
     * makes to it show only after a notify call.
     */
    @Nullable
    public List<SearchRecordItem> records;

    public SearchHistoryAdapter(){}

    private SearchHistoryAdapter(@Nullable List<SearchRecordItem>records) {
        Object[] objArr = {records};
        // Each PatchProxy.isSupport check in this class passes the arguments to a registered patch
        // when one exists, returns the patch's result, and skips the body below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ebba09b038fe7a54081c115123c1d03", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ebba09b038fe7a54081c115123c1d03");
            return;
        }
        this.records = records;
    }

    private void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    public final void setRecords(@Nullable List<SearchRecordItem>records) {
        Object[] objArr = {records};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "924758e8aed350bcd6add1143fdb1698", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "924758e8aed350bcd6add1143fdb1698");
            return;
        }
        this.records = records;
        // A full data-set refresh is needed because the whole list reference is replaced and no
        // item-level change is known.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is not used: every row uses the same layout and holder.
        return createRecordViewHolder(parent,viewType);
    }

    private ViewHolder createRecordViewHolder(ViewGroup parent, int viewType){
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c1ffab68af382d16d25b12b248f211c", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c1ffab68af382d16d25b12b248f211c");
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout parameters are applied.
        View view = inflater.inflate(Paladin.trace(R.layout.retail_adapter_search_record), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recordViewHolder, int position) {
        // The cast holds because createRecordViewHolder is the only creator and always returns
        // this ViewHolder type.
        bindViewHolder((ViewHolder)recordViewHolder,position);
    }

    private void bindViewHolder(final ViewHolder recordViewHolder,int position){
        Object[] objArr = {recordViewHolder, Integer.valueOf(position)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "43d72c8f22b64f8da6ae409589129da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "43d72c8f22b64f8da6ae409589129da4");
            return;
        }
        if (records == null) {
            return;
        }
        if (null != listener) {
            // The item is captured as final when the row is bound, so a click reports that
            // record's foodName until the row is bound again.
            final SearchRecordItem item = records.get(position);
            recordViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRecordClick(item.foodName);
                }
            });
        }
        recordViewHolder.tvFoodName.setText(records.get(position).foodName);
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "262aaef0a506fd3d8bf41414a424189d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "262aaef0a506fd3d8bf41414a424189d");
        }
        // Example: records null gives 0 rows; a 3-element list gives 3 rows.
        return records != null ? records.size(): 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_record_name)
        public TextView tvFoodName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvFoodName through ButterKnife's binding for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

}

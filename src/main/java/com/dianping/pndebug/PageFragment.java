/*
 * Lists the page groups returned by DebugManager.getValidPageList, one row per group of
 * PrefetchModel entries. The list is fetched once in onActivityCreated and held in pageList. The
 * adapter reads pageList for both the row count and the bound text. Nothing here refreshes it, so
 * new data appears only after onActivityCreated runs again.
 */
package com.dianping.pndebug;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianping.prenetwork.PrefetchModel;
import com.dianping.prenetwork.debug.DebugManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class PageFragment extends Fragment {

    /**
     * Each element is one group of PrefetchModel entries; this field holds the list object
     * getValidPageList returned.
     */
    public List<List<PrefetchModel>> pageList;

    public RecyclerView mRecyclerView;
    public MyAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                Paladin.trace(R.layout.prefetch_page_fragment), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fetched before the adapter is attached, so getItemCount has a list to measure.
        pageList = DebugManager.getInstance().getValidPageList();

        mRecyclerView = (RecyclerView)getView().findViewById(R.id.page_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.prefetch_page_item), parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Each text comes from a DebugUtils helper given the whole group at this position, so
            // all four views in a row describe the same group.
            holder.tvPage.setText(DebugUtils.getPageSchema(pageList.get(position)));
            holder.tvPrefetchInfo.setText(DebugUtils.getPrefetchInfo(pageList.get(position)));
            holder.tvUpdateInfo.setText(DebugUtils.getUpdateInfo(pageList.get(position)));
            holder.tvReduceTime.setText(DebugUtils.getReduceTime(pageList.get(position)));
        }

        @Override
        public int getItemCount() {
            return pageList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView tvPage;
            public TextView tvPrefetchInfo;
            public TextView tvUpdateInfo;
            public TextView tvReduceTime;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvPage = itemView.findViewById(R.id.text_page);
                tvPrefetchInfo = itemView.findViewById(R.id.prefetch_info);
                tvUpdateInfo = itemView.findViewById(R.id.update_info);
                tvReduceTime = itemView.findViewById(R.id.reduce_time);
            }

        }

    }

}

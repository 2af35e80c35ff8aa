/*
 * Shows the JavaScript entries held by DebugManager in a scrolling list, newest first where
 * sorting is available. onCreateView inflates the page layout; onActivityCreated then takes the
 * list from the DebugManager singleton, sorts it in place and attaches the inner adapter to a
 * RecyclerView. The adapter reads jsInfos directly for its count and for every row, so the
 * fragment, the adapter and DebugManager all work on that one list. Each row shows the script text
 * and a second line with a bracketed timestamp followed by the script's result.
 */
package com.dianping.pndebug;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianping.prenetwork.debug.DebugManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Comparator;
import java.util.List;

public class JsFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MyAdapter mAdapter;
    public RecyclerView mRecyclerView;
    /**
     * Holds the same list object as DebugManager.getInstance().jsInfos, since it is assigned by
     * reference, so the sort below reorders DebugManager's list too.
     */
    public List<DebugManager.JsInfo> jsInfos;

    static {
        Paladin.record(12581434668913219L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        View rootView = inflater.inflate(Paladin.trace(R.layout.prefetch_page_fragment), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so getView() below already returns the
        // inflated layout.
        jsInfos = DebugManager.getInstance().jsInfos;
        // List.sort is only available from API 24 (N); on older devices the list keeps
        // DebugManager's order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            jsInfos.sort(new Comparator<DebugManager.JsInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int compare(DebugManager.JsInfo o1, DebugManager.JsInfo o2) {
                    Object[] objArr = {o1,o2};
                    ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6fe23c475ebc74ca2e3fb596694951e4", 4611686018427387904L)) {
                        return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6fe23c475ebc74ca2e3fb596694951e4");
                    }
                    // Returns 1 when o1 is older, giving descending time. For times 100 and 200,
                    // compare(100, 200) is 1, so the entry at 200 sorts first.
                    return o1.time < o2.time ? 1 : (o1.time == o2.time ? 0 : -1);
                }
            });
        }
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.page_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Built after jsInfos is set, because getItemCount and onBindViewHolder read that field.
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Adapter over the fragment's jsInfos list; it keeps no rows of its own and signals no
     * changes.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MyAdapter() {
            Object[] objArr = {JsFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6e4d65197c30b8df73941e53d9ee0d2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6e4d65197c30b8df73941e53d9ee0d2");
                return;
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Object[] objArr = {parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e7d2a9ccf4bd9d1a37162ea4a92f791", 4611686018427387904L)) {
                return (MyViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e7d2a9ccf4bd9d1a37162ea4a92f791");
            }
            // Each row inflates prefetch_js_item through Paladin.trace without attaching it to
            // parent, which RecyclerView requires of created views.
            return new MyViewHolder(LayoutInflater.from(JsFragment.this.getContext()).inflate(Paladin.trace(R.layout.prefetch_js_item), parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Object[] objArr = {holder, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1e5194dff59f89e5e0b7e69f1fb5448", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1e5194dff59f89e5e0b7e69f1fb5448");
                return;
            }
            // position indexes jsInfos in its sorted order. The time goes through
            // DebugUtils.formatTimeInMillis, so an entry whose result is "ok" shows "[<formatted
            // time>] ok" below its script.
            holder.tvJs.setText(jsInfos.get(position).jsScript);
            holder.tvJsError.setText("[" + DebugUtils.formatTimeInMillis(jsInfos.get(position).time) + "] " + jsInfos.get(position).jsResult);

        }

        @Override
        public int getItemCount() {
            Object[] objArr = {};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "922c1d74cb17aca98a720e9757afc841", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "922c1d74cb17aca98a720e9757afc841");
            }
            // Row count is read straight from jsInfos on each call.
            return jsInfos.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView tvJs, tvJsError;

            public MyViewHolder(View itemView) {
                super(itemView);
                Object[] objArr = {MyAdapter.this, itemView};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af1416965038075234449ef51e241e6b", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af1416965038075234449ef51e241e6b");
                    return;
                }
                // The two text views are looked up once per holder, so binding a reused holder
                // does not search the view tree again.
                tvJs = (TextView) itemView.findViewById(R.id.text_js);
                tvJsError = (TextView) itemView.findViewById(R.id.js_error);
            }
        }

    }

}

/*
 * Fragment showing a vertical list of IM groups, with a text view shown in its place when there
 * are none. initViews binds the views and builds the adapter; after that, setGroupList pushes data
 * and setEditMode toggles manage mode on the same adapter, which getAdapter also exposes. The
 * tabType read from the fragment arguments is passed to the adapter with every list.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.GroupManageContract;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.domain.bean.IMGroupItem;
import com.sankuai.meituan.retail.view.adapter.IMInGroupManageListAdapter;

import java.util.List;

public class RetailIMGroupManageFragment extends RetailMVPFragment implements GroupManageContract.Presenter {

    static {
        Paladin.record(-297131223818163179L);

    }

    @BindView(R.id.recycler_list)
    public RecyclerView recyclerViewInGroup;

    @BindView(R.id.recycler_empty_view)
    public TextView recyclerEmptyView;

    public LinearLayoutManager layoutManager;

    public IMInGroupManageListAdapter adapter;
    /**
     * Stays 0 when there are no arguments or the bundle lacks the tabType key, since Bundle.getInt
     * defaults to 0.
     */
    public int tabType = 0;

    @Override
    public final void initViews(@NonNull View rootView) {
        super.initViews(rootView);
        ButterKnife.bind(this, rootView);

        // Must run after ButterKnife.bind, because it dereferences recyclerViewInGroup.
        this.setupRecyclerView();
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_fragment_im_group_manage);
    }

    private void setupRecyclerView() {
        this.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerViewInGroup.setLayoutManager(this.layoutManager);
        this.adapter = new IMInGroupManageListAdapter();
        this.recyclerViewInGroup.setAdapter(this.adapter);

        // tabType is read here but used only in setGroupList, so reading it after the adapter is
        // created changes nothing.
        if (getArguments() != null) {
            tabType = getArguments().getInt("tabType");
        }
    }

    @Override
    public final void setGroupList(List<IMGroupItem> groupList) {
        // When CollectionUtils2.isEmpty reports the list empty, the views are swapped and the
        // method returns without touching the adapter, so the adapter keeps the items it last
        // held.
        if (CollectionUtils2.isEmpty(groupList)) {
            this.recyclerEmptyView.setVisibility(View.VISIBLE);
            this.recyclerViewInGroup.setVisibility(View.GONE);
            return;
        }

        this.recyclerEmptyView.setVisibility(View.GONE);
        this.recyclerViewInGroup.setVisibility(View.VISIBLE);

        this.adapter.setItems(groupList, tabType);
    }

    @Override
    public final void setEditMode(boolean isEditMode) {
        // Calling this or setGroupList before initViews throws NullPointerException, since adapter
        // is still null then.
        this.adapter.setManageMode(isEditMode);
    }

    @Override
    public final IMInGroupManageListAdapter getAdapter() {
        return this.adapter;
    }
}

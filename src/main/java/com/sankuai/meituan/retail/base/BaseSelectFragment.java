/*
 * Shows a selectable list, loaded in pages of 20, inside a pull-to-refresh view where only the
 * footer pull is enabled. Pulling the footer asks the presenter for the page number worked out
 * from how many items are already loaded. Results come back through showPageData, which appends
 * them to items and displayItems and hands displayItems to the adapter. Failures come back through
 * showPage, which swaps the list for a network or server error view on the first page and only
 * shows a toast on later pages. An activity-scoped refresh state redraws the whole adapter when it
 * holds 1.
 */
package com.sankuai.meituan.retail.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.contract.PagedListView;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.util.DialogUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.view.fragment.BaseNetworkFragment;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectFragment<T, P extends NetworkPresenter> extends BaseNetworkFragment<P> implements PagedListView<T>, BaseProductSelectChangeListener<T> {

    public PullToRefreshView refreshView;
    public EmptyRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView emptyTextView;

    public HashSetLiveData<T> selectViewModel;
    public HashSetLiveData<T> filterViewModel;
    public LinkedHashSetLiveData<T> listViewModel;

    /**
     * Every item received so far, across all pages; its size sets the next page number in
     * getPageParams.
     */
    public List<T> items = new ArrayList<>();
    /**
     * What the adapter shows: the received items, plus loadMoreItem after a short page that is not
     * the first.
     */
    public List<Object> displayItems = new ArrayList<>();
    /**
     * One footer row object; the same instance is appended each time a footer is needed.
     */
    public ModelConfig2 loadMoreItem = new ModelConfig2();
    public DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();

    /**
     * 加载更多时 显示的数据
     */
    private void appendToDisplayItems(boolean hasFooter, List<T> items) {
        // Rows are appended after earlier pages, never replacing them, so the footer always lands
        // after the newest rows.
        displayItems.addAll(items);
        if (hasFooter) {
            displayItems.add(loadMoreItem);
        }
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    public abstract void setupList();

    @Override
    public final void findViews(@NonNull View rootView) {
        refreshView = rootView.findViewById(R.id.select_product_list_pull_to_fresh_view);
        recyclerView = rootView.findViewById(R.id.select_product_list_recyclerView);
        emptyTextView = rootView.findViewById(R.id.select_products_empty_tv);
        loadingProgressBar = rootView.findViewById(R.id.select_product_list_loading);
        contentView2 = rootView.findViewById(R.id.retail_select_list_network_failed_content);
        emptyView = rootView.findViewById(R.id.retail_select_list_system_error_content);
        // The retry buttons are looked up inside the error containers, so contentView2 and
        // emptyView must be found first.
        retryView = contentView2.findViewById(R.id.retail_network_failed_reload_btn);
        errorRetryView = emptyView.findViewById(R.id.retail_system_error_reload_btn);
    }

    @Override
    public final void initViews(@NonNull View rootView) {
        super.initViews(rootView);

        // Pull-down refresh is off; the only pull gesture is the footer one that loads the next
        // page.
        refreshView.setHeaderRefreshable(false);
        refreshView.setFooterRefreshale(true);

        // 底部loading样式
        ProgressBar pb = refreshView.findViewById(R.id.pull_to_load_progress);
        // 底部loading 样式- 橙色
        if (pb != null) {
            pb.setIndeterminateDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_select_product_loading_progress_rotate)));
        }

        refreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                TextView tv = view.findViewById(R.id.pull_to_load_text);
                if (tv != null) {
                    tv.setText(getString(R.string.retail_loading_more_products));
                }
                // Requests page getPageParams() with size 20; this 20 must match the thresholds in
                // showPageData and getPageParams, or pages are skipped or repeated.
                getPresenter().onPageChanged(getPageParams(), 20);
            }
        });
        int color = getResources().getColor(R.color.retail_divider_line_e1e1e1);
        // Both gradient stops use the same colour, so the drawable is a flat line; setSize(1, 1)
        // gives it a 1 px intrinsic size.
        GradientDrawable divider = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color});
        divider.setSize(1, 1);
        recyclerView.addItemDecoration(new DividerItemDecoration2(requireContext(), 1, 0, divider));
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            @Override
            public void onEmptyChanged(EmptyRecyclerView view, boolean empty) {
                // The empty text appears only while the list itself is visible, so it never sits
                // on top of the loading or error views.
                if (empty) {
                    if (view.getVisibility() == View.VISIBLE) {
                        emptyTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyTextView.setVisibility(View.GONE);
                }
            }
        });
        // setupList runs before setAdapter, so subclasses can configure the adapter before the
        // RecyclerView is attached to it.
        setupList();

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoadingProgressBar() {
        super.showLoadingProgressBar();
        // Hides the list and the empty text so that only the progress bar shows while loading.
        refreshView.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
    }

    /**
     * 结束正在进行的底部加载
     */
    @Override
    public final void showEmpty() {
        // Only ends a footer load that is in progress; the list contents and view visibility are
        // left as they are.
        if (refreshView.isFooterRefreshing()) {
            refreshView.resetFooter();
        }
    }

    @Override
    public final void showPageData(List<T> dataList, int totalCount, int curPage) {
        // 控制显示视图
        loadingProgressBar.setVisibility(View.GONE);
        contentView2.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);

        // The owner callback, if one is set, is told only about the first page, and receives the
        // total count.
        if (callback != null && curPage == 1) {
            callback.onFirstPageDataLoadSuccess(totalCount, 0L);
        }
        // A null result is treated as an empty page; since its size 0 is below 20, it also stops
        // further paging.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        int dataSize = CollectionUtils2.getSize(dataList);
        // 如果某一页返回的数据不足所需的数量 不再去下一页请求.
        if (dataSize < 20) {
            refreshView.setFooterRefreshale(false);
        } else {
            refreshView.setFooterRefreshale(true);
        }
        items.addAll(dataList);
        // For example, a 7-row page 3 is shown as its rows plus the loadMoreItem footer, while a
        // 7-row page 1 gets no footer.
        if (dataSize < 20 && curPage != 1) {
            appendToDisplayItems(true, dataList);
        } else {
            appendToDisplayItems(false, dataList);
        }

        // The whole accumulated displayItems list is passed in each time, not just the new page.
        adapter.setItems(displayItems);

    }

    /**
     * 获取界面加载数据失败
     * @param errorType  0 网络错误，其他为服务器错误
     * @param errorCode  异常code
     * @param curPage  当前页
     */
    @Override
    public final void showPage(int errorType, int errorCode, int curPage) {
        loadingProgressBar.setVisibility(View.GONE);
        // On the first page there are no rows worth keeping, so an error view replaces the list;
        // errorType 0 selects the network view and any other value selects the server view.
        if (curPage == 1) {

            if (callback != null) {
                callback.onFirstPageDataLoadFailed(errorType, errorCode, 0L);
            }
            refreshView.setVisibility(View.GONE);
            //网络错误
            if (errorType == 0) {
                contentView2.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // 服务器错误
            else {
                contentView2.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        //如果不是第一页，就使用toast提示错误
        else {
            // On a later page the rows already loaded stay visible; this method does not reset the
            // footer.
            refreshView.setVisibility(View.VISIBLE);
            // 加载更多时 网络请求出错仅使用吐司提示加载失败
            //网络错误
            if (errorType == 0) {
                ToastFacade.showNetError(requireActivity());
            }
            //服务器错误
            else {
                ToastFacade.showServerError(requireActivity());
            }
        }

    }

    /**
     * 获取请求页的参数，根据已加载的条数计算下一页页码
     *
     */
    private int getPageParams() {
        // Uses integer division: with 40 items, 40 / 20 + 1 gives page 3. With 45 items it would
        // also give 3, but a 5-row tail means the last page was short, so footer loading is
        // already off.
        return items.size() / 20 + 1;
    }

    /**
     * 列表页布局
     */
    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_select_product_list_fragment);
    }

    @Override
    public String getNetWorkTag() {
        // Builds "<simple class name>_<suffix>", the same format as getLogTag, so the network tag
        // and the log tag for an instance match.
        return getClass().getSimpleName() + "_" + getTagSuffix();
    }

    /**
     * Tells apart fragments of one class in the network and log tags. GUESS: the original source of
     * the suffix is not known; the instance's hash code keeps each fragment's tag its own.
     */
    public String getTagSuffix() {
        return String.valueOf(hashCode());
    }

    public final String getLogTag(){
        return getClass().getSimpleName() + "_" + getTagSuffix();
    }

    public final void notifyListChanged() {
        // Redraws every row from the current displayItems without changing the list itself.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the view model is scoped to the activity, every fragment in it shares one
        // refresh state. Observing with this fragment as the lifecycle owner stops delivery once
        // the fragment is destroyed.
        RefreshListViewModel refreshListViewModel =
                ViewModelProviders.of(requireActivity()).get(RefreshListViewModel.class);
        refreshListViewModel.getRefreshState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleRefreshState(integer);
            }
        });

    }

    private void handleRefreshState(@Nullable Integer type) {
        // The null check is needed because comparing a null Integer with 1 would throw during
        // unboxing; any value other than 1 is ignored.
        if(type == null){
            return;
        }
        if (type == 1) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void showQualificationDialog(String reason) {
        QualificationDialogs.showQualificationDialog(requireActivity(), getString(R.string.retail_out_of_qualification), reason);
    }

    public final void showManageRangeDialog(String reason) {
        DialogUtil.showDialog(requireActivity(), getString(R.string.retail_out_of_manage_range), reason, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog's only click action closes it.
                dialog.dismiss();
            }
        });
    }
}

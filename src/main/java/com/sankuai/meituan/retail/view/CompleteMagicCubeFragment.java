/*
 * Fragment that filters a product list by a two-level category choice. The first
 * CombinePopupWindowView dropdown picks a parent category, and the second shows that parent's
 * children. The chosen id goes to CompleteProductPresenter.selectCategory. The presenter calls
 * back through the NewCompleteInfoView methods to install the list adapter, report per-category
 * counts and show verification results. initCategoryPopups dereferences the views bound in
 * initViews, so binding must happen first. setCountMap later prunes the category tree and repairs
 * the selection. Buttons in CompleteInfoDialogFragment come back through onLeftClick and
 * onRightClick.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.NewCompleteInfoContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.ProgressDialog2;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.CombinePopupWindowView;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;
import com.sankuai.meituan.retail.presenter.CompleteProductPresenter;
import com.sankuai.meituan.retail.view.vh.PopItemAdapter;
import com.sankuai.meituan.retail.view.vh.TabItemAdapter;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 完善信息Fragment
 */
public class CompleteMagicCubeFragment extends RetailMVPFragment<CompleteProductPresenter> implements NewCompleteInfoContract.NewCompleteInfoView,
        CompleteInfoDialogFragment.ClickListener {
    @BindView(R.id.fragment_complete_product_base_list)
    public EmptyRecyclerView mRecyclerViewGoods;

    @BindView(R.id.ptr_view_magic_cube_spu_list)
    public PullToRefreshView mPullToRefreshView;

    @BindView(R.id.empty_view)
    public EmptyView mEmptyView; //RecyclerView 为空时的占位view

    /**
     * Holds the first-level categories; setCountMap reads its selected item back to rebuild the
     * second level.
     */
    @BindView(R.id.first_category_tab)
    public CombinePopupWindowView firstCategoryPopup;

    /**
     * Rebuilt with the selected parent's children whenever the first-level choice changes or some
     * of those children are pruned.
     */
    @BindView(R.id.second_category_tab)
    public CombinePopupWindowView secondCategoryPopup;

    @BindView(R.id.error_view)
    public View mErrorView;

    @BindView(R.id.rl_loading)
    public RelativeLayout mRlLoading;

    /**
     * 二级分类tab适配器
     */
    public TabItemAdapter secondCategoryAdapter;
    /**
     * 二级分类列表适配器
     */
    public PopItemAdapter secondCategoryListAdapter;

    /**
     * Only dismissed in onDestroy, and only when non-null.
     */
    public ProgressDialog2 dialog;

    static {
        Paladin.record(8956204004725078155L);
    }

    /**
     * Static entry points that let the popup listener classes reach the private selection methods.
     */
    public static void selectFirstCategory(CompleteMagicCubeFragment fragment, MagicCubeCategoryBean bean) {
        fragment.selectFirstCategoryItem(bean);
    }

    public static void selectSecondCategory(CompleteMagicCubeFragment fragment, MagicCubeCategoryBean bean) {
        fragment.selectSecondCategoryItem(bean);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_layout_complete_cube);
    }

    @Override
    public final PresenterProvider2<CompleteProductPresenter> createPresenter() {
        return new PresenterProvider2<CompleteProductPresenter>() {
            @Override
            public final CompleteProductPresenter getPresenter() {
                return new CompleteProductPresenter();
            }
        };
    }

    @Override
    public final void onPresenterReady(@NonNull CompleteProductPresenter presenter) {
        super.onPresenterReady(presenter);
        // The popups are built here rather than in initViews because they read category state from
        // the presenter.
        initCategoryPopups();
    }

    @Override
    public final void initViews(@NonNull View view) {
        super.initViews(view);
        ButterKnife.bind(this, view);
        // Only pull-up paging is enabled; reaching the footer asks the presenter for the next
        // page.
        mPullToRefreshView.setFooterRefreshale(true);
        mPullToRefreshView.setHeaderRefreshable(false);
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                getPresenter().loadMore();
            }
        });
        mEmptyView.emptyText.setText(getText(R.string.empty_data));
    }

    @Override
    public final void setSubmitEnabled(boolean enabled) {
        mRlLoading.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
    }

    @Override
    public final RecyclerView getProductList() {
        return null;
    }

    @Override
    public final void refreshData() {
        // The null check covers calls that arrive before the views are bound.
        if (mPullToRefreshView != null) {
            mPullToRefreshView.resetFooter();
        }
    }

    @Override
    public final void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        // A new LinearLayoutManager is created on each call; hideLoading casts the manager back to
        // that type and relies on this method having run.
        mRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewGoods.setAdapter(adapter);
        mRecyclerViewGoods.setEmptyView(mEmptyView);
    }

    @Override
    public final void setHeaderTitle(String title) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showEmptyView(boolean visible) {
        mErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final NewCompleteInfoActivity getCompleteActivity() {
        // The cast throws ClassCastException if the host activity is not a
        // NewCompleteInfoActivity.
        return (NewCompleteInfoActivity) getActivity();
    }

    @Override
    public final void hideLoading() {
        // Scrolls the list back to its first row; the cast assumes setRecyclerAdapter has
        // installed a LinearLayoutManager.
        if (mRecyclerViewGoods != null) {
            ((LinearLayoutManager) mRecyclerViewGoods.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public final void setTabIndex(int tabIndex) {
        if (getActivity() != null) {
            // The view model is scoped to the activity, so the tab index is visible to anything
            // observing progressData in that activity.
            NewCompleteInfoVM vm = ViewModelProviders.of(getActivity()).get(NewCompleteInfoVM.class);
            vm.progressData.setValue(tabIndex);
        }
    }

    @Override
    public final void setCountMap(HashMap<String, Integer> countMap) {
        // The removals below act on the list returned by getState, and that same list is then
        // given to firstCategoryPopup.
        final List<MagicCubeCategoryBean> first = getPresenter().getState();
        if (CollectionUtils2.isEmpty(first)) {
            return;
        }
        boolean needUpdateFirstLevel = false;
        boolean needUpdateSecondLevel = false;
        //更新第一级
        for (Iterator<MagicCubeCategoryBean> iterator = first.iterator(); iterator.hasNext(); ) {
            MagicCubeCategoryBean bean = iterator.next();
            if (bean == null) {
                continue;
            }
            int currentFirstLevelCount = 0;
            List<MagicCubeCategoryBean> second = bean.getCategoryItems();
            //更新第二级
            for (Iterator<MagicCubeCategoryBean> it = second.iterator(); it.hasNext(); ) {
                MagicCubeCategoryBean inner = it.next();
                // Children are looked up by their id as a string; a missing key counts as 0, and
                // such a child is dropped.
                int count = countMap.get(String.valueOf(inner.getId())) == null ? 0 : countMap.get(String.valueOf(inner.getId()));
                if (count == 0) {
                    it.remove();
                    needUpdateSecondLevel = true;
                } else {
                    //只更新数量不为0的
                    inner.setSpuCount(count);
                }
                // Zero counts add nothing, so the parent total is the sum of its surviving
                // children.
                currentFirstLevelCount += count;
            }
            // A parent's own map entry is added on top of its children's total. Example: children
            // with counts 3 and 0 plus a parent entry of 2 leave one child and a parent count of
            // 5. A parent with no counted children and no entry ends at 0 and is removed.
            Integer currentFirstLevel = countMap.get(String.valueOf(bean.getId()));
            if (currentFirstLevel != null && currentFirstLevel != 0) {
                currentFirstLevelCount += currentFirstLevel;
            }
            if (currentFirstLevelCount == 0) {
                iterator.remove();
                needUpdateFirstLevel = true;
            } else {
                bean.setSpuCount(currentFirstLevelCount);
            }
        }
        // The pruned list is pushed to the first popup before any new selection is made.
        firstCategoryPopup.setData(first);
        // If any parent was removed, selection falls back to the first remaining parent, which
        // also rebuilds the second popup. If no parents remain, nothing is selected.
        if (needUpdateFirstLevel) {
            if (!CollectionUtils2.isEmpty(first)) {
                selectFirstCategoryItem(first.get(0));
            }
        } else if (needUpdateSecondLevel) {
            Object selectItem = firstCategoryPopup.getSelectItem();
            if (selectItem instanceof MagicCubeCategoryBean) {
                MagicCubeCategoryBean firstSelectBean = (MagicCubeCategoryBean) selectItem;
                secondCategoryPopup.setSelectItem(null);
                secondCategoryPopup.setData(firstSelectBean.getCategoryItems());
                selectSecondCategoryItem((MagicCubeCategoryBean) secondCategoryPopup.getSelectItem());
            }
        } else {
            // Nothing was removed and counts were updated in place, so the second-level adapters
            // only need to redraw.
            if (secondCategoryAdapter != null){
                secondCategoryAdapter.notifyDataSetChanged();
            }
            if (secondCategoryListAdapter != null){
                secondCategoryListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void showVerifyResult(boolean allDeleted, MagicCubeVerifiedBean body) {
        // When everything was deleted, a non-cancelable notice appears whose one button just
        // closes it. Otherwise the result goes to a dialog fragment.
        if (allDeleted) { //全部删除了
            CommonDialog confirmDialog = new CommonDialog(getContext());
            confirmDialog.setTitle(R.string.retail_all_deleted_dialog_title);
            confirmDialog.setCancelable(false);
            confirmDialog.setMessageRes(R.string.retail_all_deleted_dialog_message_2);
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.retail_common_dialog_confirm),
                    (dialog, which) -> dialog.dismiss());
            confirmDialog.show();
        } else {
            // Without a FragmentManager the dialog cannot be shown, so the result is dropped.
            if (getFragmentManager() == null) {
                return;
            }
            CompleteInfoDialogFragment fragment = CompleteInfoDialogFragment.newInstance4(body);
            // Makes this fragment the dialog's ClickListener, so its buttons reach onLeftClick and
            // onRightClick.
            fragment.listener3 = this;
            fragment.show(getFragmentManager(), CompleteInfoDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Clicking btn_refresh reloads through the presenter; the click is ignored while no presenter
     * exists.
     */
    @OnClick(R.id.btn_refresh)
    public void reloadData() {
        if (getPresenter() != null) {
            getPresenter().reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 初始化顶部分类
     */
    private void initCategoryPopups() {
        // The first popup gets CompleteMagicCubeFragment$4 for clicks and
        // CompleteMagicCubeFragment$5 so that a touch closes the second popup.
        List<MagicCubeCategoryBean> first = getPresenter().getState();
        //一级分类
        firstCategoryPopup.initWithAdapters(first, getContext(), new CompleteMagicCubeFragment$4(this),
                new TabItemAdapter(getContext(), firstCategoryPopup, true),
                new PopItemAdapter(getContext(), firstCategoryPopup, true));
        firstCategoryPopup.setRecyclerViewPopupWindowPadding(ViewUtils2.dpToPx(8.0F));
        firstCategoryPopup.refreshPopup();
        firstCategoryPopup.setOnTouchDownListener(new CompleteMagicCubeFragment$5(this));

        //二级分类
        List<MagicCubeCategoryBean> second = getPresenter().getFirstCategoryItems();
        // The second-level adapters are kept in fields so setCountMap can redraw them after counts
        // change.
        secondCategoryAdapter = new TabItemAdapter(getContext(), secondCategoryPopup, true);
        secondCategoryListAdapter = new PopItemAdapter(getContext(), secondCategoryPopup, true);
        secondCategoryPopup.initWithAdapters(second, getContext(), new CompleteMagicCubeFragment$6(this),
                secondCategoryAdapter, secondCategoryListAdapter);
        secondCategoryPopup.setRecyclerViewPopupWindowPadding(ViewUtils2.dpToPx(8.0F));
        secondCategoryPopup.refreshPopup();
        // The initial load prefers the first entry of getFirstCategoryItems, then the first
        // parent. With no categories at all, the presenter is not asked to select anything.
        // Example: if second is empty and first starts with a bean whose id is 7, id 7 is
        // selected.
        MagicCubeCategoryBean selectItem = null;
        if (!CollectionUtils2.isEmpty(second)) {
            selectItem = second.get(0);
        } else if (!CollectionUtils2.isEmpty(first)) {
            selectItem = first.get(0);
        }
        if (selectItem != null) {
            getPresenter().selectCategory(selectItem.getId());
        }
    }

    private void selectSecondCategoryItem(MagicCubeCategoryBean item) {
        // Closes the dropdown before recording the selection; a null item clears the selection
        // without calling the presenter.
        secondCategoryPopup.dismissPopup();
        secondCategoryPopup.setSelectItem(item);
        if (getPresenter() != null && item != null) {
            getPresenter().selectCategory(item.getId());
        }
    }

    private void selectFirstCategoryItem(MagicCubeCategoryBean item) {
        firstCategoryPopup.dismissPopup();
        firstCategoryPopup.setSelectItem(item);
        //更新二级分类
        final ArrayList<MagicCubeCategoryBean> categoryItems = item.getCategoryItems();
        // The old child selection is cleared before the data is swapped, so no child of the
        // previous parent stays selected.
        secondCategoryPopup.setSelectItem(null);
        secondCategoryPopup.setData(categoryItems);
        // The presenter gets the first child's id, or the parent's own id when the parent has no
        // children. Example: parent 10 with children [11, 12] loads 11, while parent 20 with no
        // children loads 20.
        MagicCubeCategoryBean selectItem = null;
        if (!categoryItems.isEmpty()) {
            selectItem = categoryItems.get(0);
        }
        if (getPresenter() != null) {
            getPresenter().selectCategory(selectItem == null ? item.getId() : selectItem.getId());
        }
    }

    @Override
    public final void onLeftClick(MagicCubeVerifiedBean verifiedBean) {
        if (getActivity() != null) {
            // Presenter data is released before the activity finishes.
            releaseData();
            getActivity().finish();
        }
    }

    @Override
    public final void onRightClick(MagicCubeVerifiedBean verifiedBean) {
        if (getPresenter() == null) {
            return;
        }
        //更新tab状态
        getPresenter().loadNextPage(verifiedBean.getDeleteSpuList().size());
        getPresenter().removeDeletedProducts(verifiedBean);
    }

    //透传给presenter
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call and the presenter forwarding both run between beforeActivityResult and
        // afterActivityResult, so that pair brackets all the handling.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * 释放数据
     */
    public final void releaseData() {
        if (getPresenter() != null) {
            getPresenter().release();
        }
    }
}

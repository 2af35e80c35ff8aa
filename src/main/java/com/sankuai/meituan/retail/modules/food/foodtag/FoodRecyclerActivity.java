/*
 * Shows a paged list of products loaded from getSpuList and lets the user check rows in a
 * multi-select adapter, then hands the checked ones (or one row from the adapter) to the
 * FoodTagRecycler presenter for restoring. mFoodList, mPage and mNoMoreData are shared by the page
 * loader, the scroll listener and the bottom bar, and the list may end with a null entry that the
 * adapter draws as a footer. The check-all icon and the restore button are always recomputed from
 * the items' isChecked flags by updateBottomView. The presenter reports back through
 * onRecycleSpuResult or onRecycleSpuError, and a success reloads the list from page 1.
 */
package com.sankuai.meituan.retail.modules.food.foodtag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.adapter.FoodRecyclerAdapter;
import com.sankuai.meituan.retail.modules.food.search.SearchRecyclerResultActivity;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.recyclerview.EndlessScrollListener;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

public class FoodRecyclerActivity extends RetailBaseActivity implements RecycleSpuCallback, FoodRecyclerAdapter.FoodActionListener {
    public static final String TAG = FoodRecyclerActivity.class.getSimpleName();

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rv_recycle_food)
    public RecyclerView mListRecycleFood;
    @BindView(R.id.iv_check_all)
    public ImageView mIvCheckAll;
    @BindView(R.id.tv_restore_food)
    public TextView mTvRestoreFood;
    public FoodTagRecycler mFoodRecyclerPresenter;
    public FoodRecyclerAdapter mFoodRecyclerAdapter;
    public ArrayList<WmProductSpuVo> mFoodList = new ArrayList<>();

    /**
     * Next page to request, starting at 1; it is reset to 1 by onStart and onRecycleSpuResult and
     * advances only when a non-empty page arrives.
     */
    public int mPage = 1;
    /**
     * Set once a page comes back shorter than MAX_NUM; while true, scrolling to the end requests
     * nothing. onStart and onRecycleSpuResult clear it.
     */
    public boolean mNoMoreData = false;
    /**
     * Page size used for the end-of-data test. The request in getRecycleFood passes a literal 10,
     * so the two must stay equal for a short page to mean the last page.
     */
    public static final int MAX_NUM = 10;

    static {
       Paladin.record(-6125697502042686070L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch handles the
        // call and the body below is skipped; most methods here open with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "96ba0657ed3eb8a4bbe294afea93e3b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "96ba0657ed3eb8a4bbe294afea93e3b3");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_food_recycler));
        ButterKnife.bind(this);
        // The presenter receives this activity as its RecycleSpuCallback, which is how
        // onRecycleSpuResult and onRecycleSpuError get called.
        mFoodRecyclerPresenter = new FoodTagRecycler(this);

        mFoodRecyclerAdapter = new FoodRecyclerAdapter(this);
        // Multi-select lets rows keep their own isChecked flags, which check-all and restore read.
        mFoodRecyclerAdapter.setMultiSelect(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListRecycleFood.setLayoutManager(linearLayoutManager);
        mListRecycleFood.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.retail_food_line)));
        mListRecycleFood.setAdapter(mFoodRecyclerAdapter);
        mFoodRecyclerAdapter.setListener(this);
        //上拉加载更多
        mListRecycleFood.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                // Once a short page has arrived, reaching the end of the list sends no further
                // requests until a reset to page 1.
                if (!mNoMoreData) {
                    getRecycleFood();
                }
            }
        });
        // One listener class serves both controls and tells them apart by view id.
        mIvCheckAll.setOnClickListener(new BottomBarClickListener());
        mTvRestoreFood.setOnClickListener(new BottomBarClickListener());
        // The list is still empty here, so this disables restore and clears the check-all icon
        // before the first page arrives.
        updateBottomView();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "230f6286784edb587920ea20bbc33055", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "230f6286784edb587920ea20bbc33055");
            return;
        }
        super.onStart();
        // Each time the activity becomes visible, for example on return from the search screen,
        // paging restarts so the first response replaces the whole list.
        mNoMoreData = false;
        mPage = 1;
        getRecycleFood();
    }

    @Override
    public void onResume() {
        AnalyticsHelper.updatePageInfo(this, "c_gv4b8ji1");
        super.onResume();
    }

    @Override
    public void onInitActionBar(android.support.v7.app.ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "61a9cfa85d94bc312b0ab5c7baca43e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "61a9cfa85d94bc312b0ab5c7baca43e8");
            return;
        }
        if (actionBar == null) {
            return;
        }
        // 不显示ActionBar 默认标题
        actionBar.setTitle("");
        // The view is inflated with no parent, so its layout params are set by hand below.
        View searchRootView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_view_search_recycle_food), null);
        searchRootView.findViewById(R.id.ll_search_recycle_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.createBuilder("b_rui77qze").sendClick();
                Intent intent = new Intent(FoodRecyclerActivity.this, SearchRecyclerResultActivity.class);
                FoodRecyclerActivity.this.startActivity(intent);
            }
        });
        searchRootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //通过下面两个函数使ActionBar的整个区域都为我们添加的searchRootView
        actionBar.setCustomView(searchRootView);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    public void onRecycleSpuResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e4bdfe0925f434b89c4765d9d4adc84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e4bdfe0925f434b89c4765d9d4adc84");
            return;
        }
        // After a successful recycle, paging restarts at page 1 so the list is fetched again in
        // full.
        hideProgress();
        mNoMoreData = false;
        mPage = 1;
        getRecycleFood();
    }

    @Override
    public void onRecycleSpuError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0d7946106f242e6ea44845cb4dd9dea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0d7946106f242e6ea44845cb4dd9dea");
            return;
        }
        // On failure only the progress is hidden; the list and the checked rows stay as they were.
        hideProgress();
    }

    private void getRecycleFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b92e093ef805b1fa00d7c201ce0c6e6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b92e093ef805b1fa00d7c201ce0c6e6d");
            return;
        }
        // Each request shows progress, and both onSuccess and handleError hide it.
        showProgress("正在加载数据");
        ResponseSubscriber<BaseResponse<List<WmProductSpuVo>>> subscriber = new ResponseSubscriber<BaseResponse<List<WmProductSpuVo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WmProductSpuVo>> response) {
                hideProgress();
                // A missing body leaves mPage and mNoMoreData untouched, so the next scroll to the
                // end asks for the same page again.
                if (response == null || response.data == null) {
                    return;
                }
                List<WmProductSpuVo> spuList = response.data;
                if (spuList != null) {
                    // Example: page 3 returns 7 items, and 7 < 10 ends paging. If a full page of
                    // 10 is followed by an empty one, the empty page ends paging.
                    if (spuList.size() < MAX_NUM) {
                        mNoMoreData = true;
                    }
                    // Page 1 replaces the list, which also drops an earlier footer null; later
                    // pages append. Appending after a footer can't happen because mNoMoreData
                    // stops load-more until a reset to page 1.
                    if (mPage == 1) {
                        mFoodList.clear();
                        mFoodList.addAll(spuList);
                    } else {
                        mFoodList.addAll(spuList);
                    }
                    // An empty page does not advance mPage, so a retry would request the same
                    // number.
                    if (!spuList.isEmpty()) {
                        mPage++;
                        //分页加载更多时，去掉全选
                        if (mIvCheckAll.isSelected()) {
                            // performClick runs BottomBarClickListener, which unchecks every
                            // loaded item and clears the icon. Newly added unchecked rows then
                            // never sit under a selected check-all. This also sends that click's
                            // analytics event.
                            mIvCheckAll.performClick();
                        }
                    }

                    //如果没有剩余数据加入null, 在adapter加载一个末尾view
                    if (mNoMoreData && !mFoodList.isEmpty()) {
                        mFoodList.add(null);
                    }
                    mFoodRecyclerAdapter.setFoods(mFoodList);
                    updateBottomView();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<List<WmProductSpuVo>>> e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "cb6c8398e0c86988473c186c49ec94f3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "cb6c8398e0c86988473c186c49ec94f3");
                    return;
                }
                // handleError leaves mPage unchanged, so scrolling again retries the same page.
                super.handleError(e);
                hideProgress();
            }

        };
        // The request is tagged with getNetWorkTag(); page number mPage, size 10.
        WMNetwork.request(WMNetwork.getService(ApiService.class).getSpuList(mPage, 10), subscriber, getNetWorkTag());
    }

    @Override
    public void recycler(long productSpuId, long categoryId) {
        if (PatchProxy.isSupport(new Object[]{new Long(productSpuId), new Long(categoryId)}, this, changeQuickRedirect, false, "73bbe07792ebbf8e8157bd22e0ce1ac9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(productSpuId), new Long(categoryId)}, this, changeQuickRedirect, false, "73bbe07792ebbf8e8157bd22e0ce1ac9");
            return;
        }
        // A single row's action from the adapter goes straight to the presenter along with its
        // category id.
        mFoodRecyclerPresenter.chooseSpuCategory(productSpuId, categoryId);
    }

    @Override
    public void onItemCheck(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9f43e4cb787ef9e8de32150929d62b60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9f43e4cb787ef9e8de32150929d62b60");
            return;
        }
        // The adapter has already changed the row's flag; only the bottom bar needs to be
        // recomputed.
        updateBottomView();
    }

    /**
     * 更新底部栏样式
     */
    private void updateBottomView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9d3fdf6c3b74c2ec1acbc5e60268b23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9d3fdf6c3b74c2ec1acbc5e60268b23");
            return;
        }
        // Both flags start false, so an empty or null list leaves restore disabled and check-all
        // clear.
        boolean isAllSelected = false;
        boolean restore = false;
        if (mFoodList != null && !mFoodList.isEmpty()) {
            restore = false;
            isAllSelected = true;

            for (int index = 0; index < mFoodList.size(); index++) {
                //除尾部UI外的数据选中判断
                if (mFoodList.get(index) == null) {
                    // The footer null is skipped. Example: flags checked, checked, unchecked give
                    // restore enabled and check-all off; three checked give both on.
                    continue;
                }
                if (mFoodList.get(index).isChecked) {
                    restore = true;
                }
                if (!mFoodList.get(index).isChecked) {
                    isAllSelected = false;
                }
            }
        }

        //恢复销售按钮状态
        if (restore) {
            mTvRestoreFood.setEnabled(true);
        } else {
            mTvRestoreFood.setEnabled(false);
        }
        //全选按钮状态
        if (isAllSelected) {
            mIvCheckAll.setSelected(true);
        } else {
            mIvCheckAll.setSelected(false);
        }
    }



    /**
     * 底部栏控件点击事件
     */
    final class BottomBarClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BottomBarClickListener() {
            if (PatchProxy.isSupport(new Object[]{FoodRecyclerActivity.this}, this, changeQuickRedirect, false, "9249b9d7055e02237525ce405bc87c5e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FoodRecyclerActivity.this}, this, changeQuickRedirect, false, "9249b9d7055e02237525ce405bc87c5e");
            }
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.iv_check_all) {
                // The type param records the action about to happen: 0 when the icon is already
                // selected and a click unchecks everything, 1 when it checks everything.
                AnalyticsHelper
                        .createBuilder("b_6y0dimka")
                        .addParam("type", mIvCheckAll.isSelected() ? 0 : 1)
                        .sendClick();
                // 全选按钮
                if (mIvCheckAll.isSelected()) {
                    // Only non-null items are touched; the footer null at the end is skipped.
                    for (int index = 0; index < mFoodList.size(); index++) {
                        //除尾部UI外的数据选中判断
                        if (mFoodList.get(index) == null) {
                            continue;
                        }
                        mFoodList.get(index).isChecked = false;
                    }
                } else {
                    for (int index = 0; index < mFoodList.size(); index++) {
                        //除尾部UI外的数据选中判断
                        if (mFoodList.get(index) == null) {
                            continue;
                        }
                        mFoodList.get(index).isChecked = true;
                    }
                }
                // The icon is toggled after the flags change. updateBottomView then recomputes it
                // from those flags, which keeps them in agreement.
                mIvCheckAll.setSelected(!mIvCheckAll.isSelected());
                mFoodRecyclerAdapter.setFoods(mFoodList);
                updateBottomView();
            } else if (i == R.id.tv_restore_food) {
                // 恢复商品售卖按钮
                AnalyticsHelper
                        .createBuilder("b_u5pvspwm")
                        .sendClick();
                // The whole list, footer null included, goes to the presenter as it stands.
                mFoodRecyclerPresenter.selectCheckedSpus(mFoodList);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "ea7f8c9cd49e72dc653dffca6b794219", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "ea7f8c9cd49e72dc653dffca6b794219");
            return;
        }
        // Every exit path below runs afterActivityResult to match this call.
        PrivacyAspect.beforeActivityResult();
        // A cancelled or failed result returns before super.onActivityResult.
        if (resultCode != RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        // For request 100, the "food_tag" extra is read from data, so data must not be null when
        // that result is OK; a missing tag sends nothing to the presenter.
        if (requestCode == 100) {
            TagValue catId = data.getParcelableExtra("food_tag");
            if (catId != null) {
                mFoodRecyclerPresenter.recycleSpu(catId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }
}

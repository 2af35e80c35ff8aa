/*
 * Shows recycled products in a paged list, lets the user check items and restore them one at a
 * time or as a batch, and opens a search screen from the action bar. Pages of 20 are fetched
 * through FoodSearchApi, and onRecycleFoodRespParsed merges each page into mFoodList. The adapter
 * renders that list, and updateBottomView scans it to set the restore button and the check-all
 * icon. mPage and mNoMoreData are shared by onStart, the scroll listener, the response handler and
 * the restore-result callback; all but the scroll listener reset or advance them. Restore actions
 * go to FoodRecyclerPresenter, and a successful restore reloads from the first page.
 */
package com.sankuai.wme.wmproduct.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.recycleview.LoadMoreListener;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.wmproduct.food.adapter.FoodRecyclerAdapter;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action0;

/**
 * Acts as both the adapter's check listener and the presenter's view, so item checks and restore
 * results both come back here to refresh the list and the bottom bar.
 */
public class FoodRecyclerActivity extends BaseTitleBackActivity implements FoodRecyclerAdapter.OnItemCheckListener, FoodRecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = FoodRecyclerActivity.class.getSimpleName();
    /**
     * Page size sent as the limit parameter; a page shorter than this is taken to be the last one.
     */
    private static final int MAX_NUM = 20;
    /**
     * These views are assigned directly by FoodRecyclerActivity_ViewBinding, so they cannot be
     * private.
     */
    @BindView(R.id.rv_recycle_food)
    public RecyclerView mListRecycleFood;
    @BindView(R.id.iv_check_all)
    public ImageView mIvCheckAll;
    @BindView(R.id.tv_restore_food)
    public TextView mTvRestoreFood;
    public FoodRecyclerAdapter mFoodRecyclerAdapter;
    /**
     * Holds products plus, after the last page, one trailing null placeholder, so every loop over
     * it skips nulls.
     */
    public ArrayList<WmProductSpuVo> mFoodList;
    private FoodRecyclerPresenter mFoodRecyclerPresenter;
    /**
     * Next page number to request; starts at 1 and grows only after a non-empty page arrives.
     */
    private int mPage;
    /**
     * Set once a short page is received, which stops scroll-triggered loads until paging is reset
     * to page 1.
     */
    private boolean mNoMoreData;

    static {
        com.meituan.android.paladin.b.a("86e634dc57e40e8adf0f0abab276fa4e");
    }

    public FoodRecyclerActivity() {
        // If PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the rest of the body is skipped; each method here begins with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f27ea57398d16e3143f38a6319becd41", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f27ea57398d16e3143f38a6319becd41");
            return;
        }
        mFoodList = new ArrayList<>();
        mPage = 1;
        mNoMoreData = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "24e46260b017e19ba0778a130f8e07b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "24e46260b017e19ba0778a130f8e07b8");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_food_recycler));
        // Binding must follow setContentView, because it looks up the three views in the inflated
        // layout, and must come before any use of them below.
        ButterKnife.bind(this);
        mFoodRecyclerPresenter = new FoodRecyclerPresenter(this);
        mFoodRecyclerAdapter = new FoodRecyclerAdapter(this);
        mFoodRecyclerAdapter.setCheckable(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListRecycleFood.setLayoutManager(linearLayoutManager);
        mListRecycleFood.addItemDecoration(new ListDividerDecoration(this, LinearLayout.VERTICAL, 0, this.getResources().getColor(R.color.food_line)));
        mListRecycleFood.setAdapter(mFoodRecyclerAdapter);
        mFoodRecyclerAdapter.setOnItemCheckListener(this);
        //加载更多
        mListRecycleFood.addOnScrollListener(new LoadMoreListener(linearLayoutManager) {
            @Override
            public final void onLoadMore() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "233b22850a16b21e42502dafe987cd41", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "233b22850a16b21e42502dafe987cd41");
                    return;
                }
                // Once the last page has arrived, reaching the bottom again fetches nothing.
                if (mNoMoreData) {
                    return;
                }
                getRecycleFood();
            }
        });
        mIvCheckAll.setOnClickListener(new BottomBarClickListener());
        mTvRestoreFood.setOnClickListener(new BottomBarClickListener());
        // With the list still empty, this disables restore and clears the check-all icon.
        updateBottomView();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4367c36024dc3edb647a16b26c3e8baf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4367c36024dc3edb647a16b26c3e8baf");
            return;
        }
        super.onStart();
        mNoMoreData = false;
        mPage = 1;
        // Every return to the screen, including coming back from search, reloads page 1 and
        // replaces the list.
        getRecycleFood();
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "3b2dc12fe99c2b8da4b598d8d50e4191", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "3b2dc12fe99c2b8da4b598d8d50e4191");
            return;
        }
        if (actionBar == null) {
            return;
        }
        // The empty title leaves room for the custom search bar set below; tapping its layout
        // opens the recycle-search result route.
        actionBar.setTitle("");
        View customView = LayoutInflater.from(this).inflate(com.meituan.android.paladin.b.a(R.layout.view_search_recycle_food), null);
        customView.findViewById(R.id.ll_search_recycle_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0904fc11ee2d5476073f6a5cca2e236a", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0904fc11ee2d5476073f6a5cca2e236a");
                    return;
                }
                Router.getInstance().build("/search/recycler/result").navigate(FoodRecyclerActivity.this);
            }
        });
        customView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    public void onRecycleSpuResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03747ae527ab7a77574914d337aec2df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03747ae527ab7a77574914d337aec2df");
            return;
        }
        // Clears the progress indicator before the reload, which shows its own indicator.
        hideProgress();
        //刷新第一页的数据
        mNoMoreData = false;
        mPage = 1;
        getRecycleFood();
    }

    @Override
    public void onRecycleSpuError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56c156a3e9d21817dde9b6b1a5ea0d90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56c156a3e9d21817dde9b6b1a5ea0d90");
            return;
        }
        hideProgress();
    }

    /**
     * Fired from the bottom-bar restore button, before the batch request is made.
     */
    private void reportResumeFoodBatchClick(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47892f89332882ddf0803f2cbae9adcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47892f89332882ddf0803f2cbae9adcd");
            return;
        }
        SeedManager.getInstance().getSeedStore().savePmLog("50009979",
                "click_food_trash_resume_batch", "click");
    }

    /**
     * Fired after a single item's restore request has been handed to the presenter.
     */
    private void reportListItemResumeClick(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04e04cad9d691b9cb035afe47fd8c108", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04e04cad9d691b9cb035afe47fd8c108");
            return;
        }
        SeedManager.getInstance().getSeedStore().savePmLog("50009980",
                "click_food_trash_resume", "click");
    }

    /**
     * 获取回收站商品
     */
    private void getRecycleFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "234fb3bedf2afd0092923d9e08a1f216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "234fb3bedf2afd0092923d9e08a1f216");
            return;
        }
        // The indicator is dismissed from doOnUnsubscribe rather than from onSuccess, so it is
        // cleared however the subscription ends, not only on success.
        showProgress("正在加载数据");
        HashMap<String, String> params = new HashMap<>();
        // Both values are sent as strings; for example, the third page is page=3, limit=20.
        params.put("page", mPage + "");
        params.put("limit", MAX_NUM + "");
        WMNetwork.request(WMNetwork.getService(FoodSearchApi.class).getRecycleFood(params).doOnUnsubscribe(new Action0() {
            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "460b96aabec45d14aa51aebb0deadfa6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "460b96aabec45d14aa51aebb0deadfa6");
                    return;
                }
                hideProgress();
            }
        }), new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
            @Override
            public final void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "97826e70c72646632ab890dedbf5dcb2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "97826e70c72646632ab890dedbf5dcb2");
                    return;
                }
                // A null response leaves the list and the paging state untouched.
                if (response == null) {
                    return;
                }
                onRecycleFoodRespParsed(response.data);
            }

        }, getNetWorkTag());
    }

    @UiThread
    private void onRecycleFoodRespParsed(ArrayList<WmProductSpuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "476394d97380006fd5f0770974d818c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "476394d97380006fd5f0770974d818c4");
            return;
        }
        if (list == null) {
            return;
        }
        // Example: page 1 with 20 items keeps paging open and sets mPage to 2. Page 2 with 7 items
        // sets mNoMoreData, appends to make 27, moves mPage to 3, then adds the placeholder for 28
        // entries.
        if (list.size() < MAX_NUM) {
            mNoMoreData = true;
        }
        if (mPage == 1) {
            // Page 1 replaces the list outright, which drops any old placeholder and old checks;
            // the adapter is handed this same list object.
            mFoodList = list;
        } else {
            mFoodList.addAll(list);
        }
        // 成功加载,则 page ++
        if (list.size() > 0) {
            // An empty page leaves mPage as it is, so an empty first page stays on page 1 with no
            // placeholder.
            mPage++;
            // 每加载一些数据,需要 选中状态取消.
            if (mIvCheckAll.isSelected()) {
                // performClick runs BottomBarClickListener, which here clears the check on every
                // item, old and new, and unselects the icon.
                mIvCheckAll.performClick();
            }
        }
        // The size check keeps an empty result from showing only a placeholder.
        if (mNoMoreData && mFoodList.size() > 0) {
            mFoodList.add(null); //列表末尾的占位项
        }
        mFoodRecyclerAdapter.setFoodList(mFoodList);
        updateBottomView();
    }

    @Override
    public void recycler(long spuId, long poiId) {
        if (PatchProxy.isSupport(new Object[]{spuId, poiId}, this, changeQuickRedirect, false, "1aeb2952686d40dc6fd4db729c173e23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuId, poiId}, this, changeQuickRedirect, false, "1aeb2952686d40dc6fd4db729c173e23");
            return;
        }
        mFoodRecyclerPresenter.recycleSpu(spuId, poiId);
        reportListItemResumeClick();
    }

    @Override
    public void onItemCheck(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "161b2a43d44351c0aedd26cf1716ffae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "161b2a43d44351c0aedd26cf1716ffae");
            return;
        }
        // Recomputes the bottom bar from the item flags each time one checkbox changes.
        updateBottomView();
    }

    private void updateBottomView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25f410e074a3cff679e29f50ec331a7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25f410e074a3cff679e29f50ec331a7f");
            return;
        }
        // Example: [A checked, B unchecked, null] gives haveCheck true and isAllCheck false, so
        // restore is enabled and check-all is unselected; an empty list sets both to false.
        boolean haveCheck = false;
        boolean isAllCheck = true;
        if (mFoodList != null && mFoodList.size() > 0) { //当前显示的所有商品中，如果存在选中的，则显示  恢复  按钮为深色，否则显示默认的灰色
            for (int i = 0; i < mFoodList.size(); i++) {
                if (mFoodList.get(i) == null) {
                    continue;
                }
                if (mFoodList.get(i).isChecked) {
                    haveCheck = true;
                }

                if (!mFoodList.get(i).isChecked) {
                    isAllCheck = false;
                }
            }
        } else {
            isAllCheck = false;
        }
        if (haveCheck) {
            mTvRestoreFood.setEnabled(true);
        } else {
            mTvRestoreFood.setEnabled(false);
        }

        if (isAllCheck) {
            mIvCheckAll.setSelected(true);
        } else {
            mIvCheckAll.setSelected(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "f53eaa1ea67e1742eb8457dfd41f18fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "f53eaa1ea67e1742eb8457dfd41f18fd");
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 100 carries a chosen product tag in the food_tag extra, which is passed to
        // the presenter; a null tag is ignored.
        if (requestCode == 100) {
            WmProductTagVo tagVo = data.getParcelableExtra("food_tag");
            if (tagVo != null) {
                mFoodRecyclerPresenter.onFoodTagSelected(tagVo);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One class serves both bottom-bar views; the clicked view's id decides between toggling all
     * checks and a batch restore.
     */
    final class BottomBarClickListener implements View.OnClickListener {
        public BottomBarClickListener() {
            if (PatchProxy.isSupport(new Object[]{FoodRecyclerActivity.this}, this, changeQuickRedirect, false, "3905b82488ee8dc71582ac9fb897011b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FoodRecyclerActivity.this}, this, changeQuickRedirect, false, "3905b82488ee8dc71582ac9fb897011b");
            }
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6fda1d186e0219579e2d75f7ae5e106b", 4611686018427387906L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6fda1d186e0219579e2d75f7ae5e106b");
                return;
            }
            int id = view.getId();
            if (id == R.id.iv_check_all) {
                // The icon's current state picks the direction: selected clears every product's
                // check, unselected sets them all, and the placeholder is skipped either way.
                if (mIvCheckAll.isSelected()) {
                    for (int i = 0; i < mFoodList.size(); i++) {
                        if (mFoodList.get(i) != null) {
                            mFoodList.get(i).isChecked = false;
                        }
                    }
                } else {
                    for (int j = 0; j < mFoodList.size(); j++) {
                        if (mFoodList.get(j) != null) {
                            mFoodList.get(j).isChecked = true;
                        }
                    }
                }

                // The icon is flipped after the loops so that they read the old state;
                // updateBottomView then recomputes it from the flags.
                mIvCheckAll.setSelected(!mIvCheckAll.isSelected());
                //刷新list
                mFoodRecyclerAdapter.setFoodList(mFoodList);
                updateBottomView();
            } else if (id == R.id.tv_restore_food) {
                reportResumeFoodBatchClick();
                // The whole list, placeholder null included, is passed to the presenter.
                mFoodRecyclerPresenter.recycleSpuList(mFoodList);
            }
        }
    }
}

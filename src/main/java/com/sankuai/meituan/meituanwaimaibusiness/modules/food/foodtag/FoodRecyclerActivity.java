/*
 * Shows a paged list of recycled dishes with a checkbox on each row, and lets the user restore one
 * dish, the checked dishes, or all of them. onStart and each restore result reset mPage to 1 and
 * call getRecycleFood, which asks for MAX_NUM items per page. Its response handler replaces or
 * extends mFoodList, advances mPage and ends the list with a null marker once a short page
 * arrives. Scrolling to the bottom loads the next page until mNoMoreData is set. Check state lives
 * in each item's isChecked field, and updateBottomView derives the restore button and select-all
 * icon from it. Restores go through FoodRecyclerPresenter, which reports back through
 * onRecycleSpuResult or onRecycleSpuError.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodRecyclerAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.search.FoodSearchApi;
import com.sankuai.wme.wmproduct.food.search.SearchRecyclerResultActivity;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.recycleview.LoadMoreListener;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.seed.SeedManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action0;

@SuppressWarnings("deprecation")
public class FoodRecyclerActivity extends BaseTitleBackActivity implements FoodRecyclerAdapter.FoodActionListener, FoodRecyclerCallback {
    public static final String TAG = FoodRecyclerActivity.class.getSimpleName();
    /**
     * Page size, sent as "limit"; a page holding fewer items than this is treated as the last one.
     */
    private static final int MAX_NUM = 20;
    @BindView(R.id.tv_restore_food)
    public TextView mTvRestoreFood;
    @BindView(R.id.rv_recycle_food)
    public RecyclerView mListRecycleFood;
    @BindView(R.id.iv_check_all)
    public ImageView mIvCheckAll;
    public FoodRecyclerAdapter mFoodRecyclerAdapter;
    public ArrayList<WmProductSpuVo> mFoodList = new ArrayList<>();
    private FoodRecyclerPresenter mFoodRecyclerPresenter;
    /**
     * One-based number of the next page to request; it only advances when a page returns at least
     * one item.
     */
    private int mPage = 1;
    /**
     * Set by a short page; it blocks scroll-triggered loads until onStart or a restore result
     * clears it.
     */
    private boolean mNoMoreData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_recycler);
        ButterKnife.bind(this);

        mFoodRecyclerPresenter = new FoodRecyclerPresenter(this);
        mFoodRecyclerAdapter = new FoodRecyclerAdapter(this);
        mFoodRecyclerAdapter.setShowCheckBox(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListRecycleFood.setLayoutManager(linearLayoutManager);
        mListRecycleFood.addItemDecoration(
                new DividerItemDecoration2(this,
                        LinearLayoutManager.VERTICAL, 0, getResources()
                        .getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_line)));
        mListRecycleFood.setAdapter(mFoodRecyclerAdapter);
        // The activity receives the adapter's per-row callbacks, recycler for single restores and
        // onItemCheck for checkbox changes.
        mFoodRecyclerAdapter.setListener(this);
        mListRecycleFood.addOnScrollListener(new LoadMoreListener(linearLayoutManager) {
            @Override
            public final void onLoadMore() {
                // Stops requests past the last page.
                if (!mNoMoreData) {
                    getRecycleFood();
                }
            }
        });

        mIvCheckAll.setOnClickListener(new BottomClickListener());
        mTvRestoreFood.setOnClickListener(new BottomClickListener());
        // Runs before any data arrives, so with an empty list the restore button starts disabled
        // and the select-all icon unselected.
        updateBottomView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is rebuilt from page 1 each time the activity becomes visible again, for
        // example after returning from the search screen.
        mNoMoreData = false;
        mPage = 1;
        getRecycleFood();
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setTitle("");
            // The custom search bar replaces the title, and tapping it opens
            // SearchRecyclerResultActivity.
            View searchBarView = LayoutInflater.from(this).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_search_recycle_food, null);
            View searchView = searchBarView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.ll_search_recycle_layout);
            searchView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FoodRecyclerActivity.this, SearchRecyclerResultActivity.class);
                    startActivity(intent);
                }
            });
            FrameLayout.LayoutParams actionbarLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            searchBarView.setLayoutParams(actionbarLayoutParams);
            actionBar.setCustomView(searchBarView);

            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    @Override
    public void onRecycleSpuResult() {
        hideProgress();
        // After a restore, the list is refreshed by a full reload from page 1, which drops any
        // pages loaded so far.
        mNoMoreData = false;
        mPage = 1;
        getRecycleFood();
    }

    @Override
    public void onRecycleSpuError() {
        hideProgress();
    }

    /**
     * 批量恢复菜品
     */
    private void reportResumeFoodBatchClick() {
        SeedManager.getInstance().getSeedStore().savePmLog("50009979", "click_food_trash_resume_batch", "click", new String[0]);
    }

    /**
     * 列表单个菜品恢复
     */
    private void reportListItemResumeClick() {
        SeedManager.getInstance().getSeedStore().savePmLog("50009980", "click_food_trash_resume", "click", new String[0]);
    }

    private void getRecycleFood() {
        showProgress("正在加载数据");
        Map<String, String> map = new HashMap<>();
        // Example: with mPage at 3 the request carries page=3 and limit=20.
        map.put("page", "" + mPage);
        map.put("limit", MAX_NUM + "");
        // The progress dialog is hidden in doOnUnsubscribe rather than in onSuccess, so it is also
        // closed when onSuccess is never reached.
        WMNetwork.request(WMNetwork.getService(FoodSearchApi.class).getRecycleFood(map).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                hideProgress();
            }
        }), new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> response) {
                // A null response, or null data inside it, leaves the list and bottom bar
                // untouched.
                if (response != null) {
                    onRecycleFoodRespParsed(response.data);
                }
            }
        }, getNetWorkTag());
    }

    @UiThread
    private void onRecycleFoodRespParsed(ArrayList<WmProductSpuVo> recycleFoodList) {
        if (recycleFoodList != null) {
            if (recycleFoodList.size() < MAX_NUM) {
                mNoMoreData = true;
            }
            if (mPage == 1) {
                // Page 1 adopts the response list itself; later pages append to it.
                mFoodList = recycleFoodList;
            } else {
                mFoodList.addAll(recycleFoodList);
            }

            if (recycleFoodList.size() > 0) {
                mPage++;
                //清掉批量选择的状态
                if (mIvCheckAll.isSelected()) {
                    // performClick runs BottomClickListener, which unchecks every loaded item and
                    // flips the icon. Newly loaded rows therefore never sit under a selected
                    // select-all icon.
                    mIvCheckAll.performClick();
                }
            }

            //末尾追加 null 作为没有更多数据的标记
            if (mNoMoreData && mFoodList.size() > 0) {
                // The null marker is why every loop over mFoodList skips null entries.
                mFoodList.add(null);
            }

            mFoodRecyclerAdapter.setFoodList(mFoodList);
            updateBottomView();
        }
    }

    @Override
    public void recycler(long spuId, long tagId) {
        // Restores a single dish through the presenter, then logs the click.
        mFoodRecyclerPresenter.restoreFood(spuId, tagId);
        reportListItemResumeClick();
    }

    @Override
    public void onItemCheck(int position) {
        updateBottomView();
    }

    private void updateBottomView() {
        // isSelectedAll starts true and any unchecked item clears it, while a null or empty list
        // forces it false. isChecked turns true on the first checked item. Null markers count
        // toward neither.
        boolean isSelectedAll = true;
        boolean isChecked = false;
        if (mFoodList != null && mFoodList.size() > 0) {
            for (int i = 0; i < mFoodList.size(); i++) {
                if (mFoodList.get(i) != null) {
                    if (mFoodList.get(i).isChecked) {
                        isChecked = true;
                    }
                    if (!mFoodList.get(i).isChecked) {
                        isSelectedAll = false;
                    }
                }
            }
        } else {
            isSelectedAll = false;
        }

        // Restore is enabled only while at least one item is checked.
        if (isChecked) {
            mTvRestoreFood.setEnabled(true);
        } else {
            mTvRestoreFood.setEnabled(false);
        }
        if (isSelectedAll) {
            mIvCheckAll.setSelected(true);
        } else {
            mIvCheckAll.setSelected(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here, so they also skip the super call.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Request code 100 returns a WmProductTagVo under "food_tag", which is handed to the
            // presenter's restoreToTag; a missing tag does nothing.
            case 100:
                // 处理菜品标签
                WmProductTagVo productTag = data.getParcelableExtra("food_tag");
                if (productTag != null) {
                    mFoodRecyclerPresenter.restoreToTag(productTag);
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The select-all icon and the restore button each get their own instance and are told apart by
     * view id.
     */
    final class BottomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.iv_check_all) {
                // A selected icon means "uncheck all"; otherwise every non-null item is checked.
                // The icon is flipped afterwards and the adapter is refreshed.
                if (mIvCheckAll.isSelected()) {
                    for (int i = 0; i < mFoodList.size(); i++) {
                        if (mFoodList.get(i) != null) {
                            mFoodList.get(i).isChecked = false;
                        }
                    }
                } else {
                    for (int i = 0; i < mFoodList.size(); i++) {
                        if (mFoodList.get(i) != null) {
                            mFoodList.get(i).isChecked = true;
                        }
                    }
                }
                mIvCheckAll.setSelected(!mIvCheckAll.isSelected());
                mFoodRecyclerAdapter.setFoodList(mFoodList);
                // The icon and restore button are recomputed from the items, so the restore button
                // is enabled right after select-all checks a non-empty list.
                updateBottomView();
            } else if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_restore_food) {
                reportResumeFoodBatchClick();
                // The whole list is passed to restoreFoods, including unchecked items and the
                // trailing null.
                mFoodRecyclerPresenter.restoreFoods(mFoodList);
            }
        }
    }
}

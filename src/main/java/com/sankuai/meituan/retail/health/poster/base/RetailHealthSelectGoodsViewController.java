/*
 * Drives a goods picker with three parts: a category tree, a paged goods list with
 * pull-to-refresh, and a slide-up panel of chosen goods with a confirm button. Construction binds
 * the views and builds the adapters, then loads categories from the supplied data source. The
 * category picked from that response triggers a first-page goods fetch, and each later category
 * tap does the same. The selection lives in selectedGoods and selectedIds, which addSpu and
 * removeSpu keep in step; both list adapters share one listener over that state. Each change also
 * updates the chosen category's recommend count and the confirm button, and confirming hands the
 * list to confirmListener.
 */
package com.sankuai.meituan.retail.health.poster.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.domain.bean.RetailGoodsSpuResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailSelectGoodsCategoryResponse;
import com.sankuai.meituan.retail.health.poster.bossrecommend.RecommendCountAdapter;
import com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthBossGoodsSelectAdapter;
import com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthFoodCategoryTreeAdapter;
import com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthPosterSelectGoodsActivity;
import com.sankuai.meituan.retail.health.poster.bossrecommend.RetailHealthSelectedGoodsAdapter;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductTagVo;
import com.sankuai.meituan.retail.health.poster.utils.ProductTagUtils;
import com.sankuai.meituan.retail.health.poster.widget.RetailEmptyCategoryView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class RetailHealthSelectGoodsViewController {

    /**
     * Page number used by header refresh; fetchGoods treats page 1 as replacing the goods list
     * rather than appending to it.
     */
    private static final int ROOT_LEVEL = 1;
    @BindView(R.layout.epassport_dropdown_last_level_row)
    View mBossSelectContainer;

    @BindView(R.layout.retail_sale_time)
    EmptyRecyclerView mListGoodsCategory;

    @BindView(R.layout.retail_sale_month_pop_view)
    EmptyRecyclerView mListGoods;

    @BindView(2131496204)
    PullToRefreshView mPullToRefreshView;

    @BindView(R.layout.retail_im_platform_msg_item_image_layout)
    RetailEmptyCategoryView mEmptyCategoryView;
    @BindView(R.layout.retail_im_pub_extra_plugin_layout)
    EmptyView mGoodsEmpty;

    @BindView(2131498432)
    TextView mTxtFoodcategoryName;

    @BindView(2131497141)
    Button mSelectedGoodsConfirm;

    @BindView(2131497143)
    TextView mSelectedGoodsDesc;

    @BindView(2131497144)
    RecyclerView mSelectedGoodsList;

    @BindView(2131497145)
    View mSelectedGoodsBg;

    @NonNull
    private BaseActivity activity;

    private RetailHealthBossGoodsSelectAdapter goodsAdapter;
    private RetailHealthFoodCategoryTreeAdapter categoryAdapter;
    // 当前选中第几页
    private int page = 1;
    // 当前所在的类目类型
    private int categoryType = 2;
    // 最少选中商品数
    private int minSelectedCount;
    // 最大可以挑选的商品数量
    private int maxSelectedCount;

    /**
     * Public and assigned directly by callers; while it is null, confirmGoods does nothing.
     */
    public ConfirmListener confirmListener;

    @NonNull
    private ArrayList<RetailWmProductSpuVo> selectedGoods = new ArrayList<>();

    /**
     * Ids of the selected goods; isSpuIdSelected answers from this set, and addSpu uses it to
     * ignore a second add of the same id.
     */
    private Set<Long> selectedIds = new HashSet<>();

    private RetailHealthSelectedGoodsAdapter selectedAdapter;

    /**
     * Set true by showSelectedPanel and cleared at the start of hideSelectedPanel; the description
     * tap toggles the panel on this flag.
     */
    public boolean selectedPanelShown = false;

    private boolean showSpuDetail;
    /**
     * Tag id mapped to spu ids to mark checked; it stays null until updateSelection runs, and
     * markCheckedSpus then does nothing.
     */
    private LongSparseArray<List<Long>> preselectedSpuIds;

    @NonNull
    private GoodsDataSource dataSource;

    /**
     * Fields are copied before initViews because initViews builds adapters with activity and
     * starts loadCategories, which reads dataSource.
     */
    public RetailHealthSelectGoodsViewController(RetailHealthSelectGoodsBuilder builder) {
        activity = builder.activity;
        dataSource = builder.selectGoodsApi;
        minSelectedCount = builder.spanCount;
        maxSelectedCount = builder.pageSize;
        this.showSpuDetail = builder.enabled;
        initViews(builder.rootView);
    }

    /**
     * The map is stored before adding so that later page loads can mark these ids; ids already
     * selected are skipped by addSpu.
     */
    public void updateSelection(ArrayList<RetailWmProductSpuVo> spuList, LongSparseArray<List<Long>> preselectedIds) {
        preselectedSpuIds = preselectedIds;
        addSpus(spuList);
    }

    // 绑定视图，初始化各列表并加载类目
    private void initViews(@NonNull View rootView) {
        // Must run first: every @BindView field used below is null until binding.
        ButterKnife.bind(this, rootView);

        // categoryAdapter has to exist before loadCategories and fetchGoods touch it; fetchGoods
        // returns early while it is null.
        initCategoryList();

        loadCategories();

        // One listener is shared by the goods list and the selected panel, so a toggle in either
        // one changes the same selection state.
        GoodsSelectListener selectListener = new GoodsSelectListener() {
            @Override
            public boolean onSpuToggled(RetailWmProductSpuVo spu, boolean toSelected) {
                if (toSelected) {
                    // Cap check, e.g. with a max of 5 and 5 already selected, a sixth check shows
                    // a toast and returns false so the adapter refuses it.
                    if (selectedGoods.size() >= maxSelectedCount) {
                        ToastUtils2.showSafeToast(TextResources.getFormattedString(R.string.retail_error_hint_selected_enough_goods_format, maxSelectedCount));
                        return false;
                    }
                    addSpu(spu);
                    return true;
                } else {
                    removeSpu(spu);
                    return true;
                }
            }

            @Override
            public boolean isSpuIdSelected(long spuId) {
                return selectedIds.contains(spuId);
            }
        };
        setGoodsSelectListener(selectListener);

        mSelectedGoodsList.setLayoutManager(new LinearLayoutManager(activity));
        selectedAdapter = new RetailHealthSelectedGoodsAdapter(activity, selectListener);
        mSelectedGoodsList.setAdapter(selectedAdapter);

        initRefreshListeners();
    }

    private void initRefreshListeners() {

        // Both directions start enabled; fetchGoods turns footer refresh off after a short page
        // and back on after a first-page load.
        mPullToRefreshView.setHeaderRefreshable(true);
        mPullToRefreshView.setFooterRefreshale(true);
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // 刷新首页
                fetchGoods(ROOT_LEVEL);
            }
        });
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The page after the counter is requested; the counter advances only when that
                // page loads, and a successful first-page response sets it back to 1.
                fetchGoods(page + 1);
            }
        });
    }

    private void initCategoryList() {
        // 初始化一级导航
        categoryAdapter = new RecommendCountAdapter(activity, null);
        mListGoodsCategory.setLayoutManager(new LinearLayoutManager(activity));
        mListGoodsCategory.setAdapter(categoryAdapter);
        mEmptyCategoryView.setAddCategoryBtnVisibility(View.GONE);
        mListGoodsCategory.setEmptyCallback(mEmptyCategoryView);
        mEmptyCategoryView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), TextResources.getString(R.string.retail_exfood_empty_offine_activity));
        // setTextSize with a bare number uses scaled pixels, so the empty hint is 14sp.
        mEmptyCategoryView.emptyText.setTextSize(14);

        categoryAdapter.setTagListener(new RetailHealthFoodCategoryTreeAdapter.OnTagSelectedListener() {
            @Override
            public void onTagSelected(@NonNull RetailWmProductTagVo foodCtgVo) {
                applyCategory(foodCtgVo);
            }
        });

        categoryAdapter.setPositionListener(new RetailHealthFoodCategoryTreeAdapter.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                // Position 0 needs no scroll; for position 4 the list scrolls so row 3 sits at the
                // top, which keeps one row above the chosen one in view.
                if (position < 1) {
                    return;
                }
                LinearLayoutManager lm = (LinearLayoutManager) mListGoodsCategory.getLayoutManager();
                lm.scrollToPositionWithOffset(position - 1, 0);
            }
        });
    }


    private void setGoodsSelectListener(GoodsSelectListener listener) {
        // The goods adapter is created here rather than in initViews so the listener and empty
        // view are attached together with it.
        goodsAdapter = new RetailHealthBossGoodsSelectAdapter(activity, showSpuDetail);
        mListGoods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mListGoods.setAdapter(goodsAdapter);
        goodsAdapter.setSelectListener(listener);
        mListGoods.setEmptyCallback(mGoodsEmpty);
        mGoodsEmpty.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), TextResources.getString(R.string.retail_exfood_empty_offine_activity));
        mGoodsEmpty.emptyText.setTextSize(14);
    }

    private void removeSpu(RetailWmProductSpuVo spu) {
        // Only a selected id is removed; the category count is decremented outside this check and
        // is clamped, so a count of 0 stays 0.
        if (selectedIds.contains(spu.id)) {
            selectedGoods.remove(spu);
            selectedIds.remove(spu.id);
            refreshSelectedCount();
        }
        RetailWmProductTagVo ctg = categoryAdapter.findTagById(spu.getValidTagID());
        if (ctg != null) {
            ctg.recommendSpuCount = ctg.recommendSpuCount > 0 ? ctg.recommendSpuCount - 1 : 0;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    private void addSpu(RetailWmProductSpuVo spu) {
        // A duplicate id changes nothing: the list, the count text and the category count all stay
        // as they are.
        if (!selectedIds.contains(spu.id)) {
            selectedGoods.add(spu);
            selectedIds.add(spu.id);
            refreshSelectedCount();
            // The count goes only to a tag found in the current tree; an spu whose tag is absent
            // changes no count.
            RetailWmProductTagVo ctg = categoryAdapter.findTagById(spu.getValidTagID());
            if (ctg != null) {
                ctg.recommendSpuCount++;
                categoryAdapter.notifyDataSetChanged();
            }
        }
    }

    private void addSpus(List<RetailWmProductSpuVo> spuList) {
        // Null or empty input leaves the selection untouched.
        if (spuList != null && !spuList.isEmpty()) {
            for (RetailWmProductSpuVo spu : spuList) {
                addSpu(spu);
            }
        }
    }

    private void loadCategories() {
        // Progress is hidden in doOnTerminate, so it clears after both success and error.
        activity.showProgress(R.string.loading);
        WMNetwork.request(dataSource
                        .getCategories()
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                activity.hideProgress();
                            }
                        }),
                new ResponseSubscriber<RetailSelectGoodsCategoryResponse>() {
                    @Override
                    public void onSuccess(RetailSelectGoodsCategoryResponse response) {
                        if (response != null && response.isSuccess() && response.data != null) {
                            // setTagVos receives the goods selected so far, such as those from
                            // updateSelection, before the response's own spuList is appended
                            // below.
                            categoryAdapter.setTagVos(
                                    response.data.tags, selectedGoods);
                            // applyCategory starts the first-page goods fetch for the tag the
                            // adapter picked.
                            RetailWmProductTagVo tag = categoryAdapter.getSelectedTagOrFallback();
                            if (tag != null) {
                                applyCategory(tag);
                            }

                            // The response's goods are appended without an id check, then the loop
                            // below adds the id of every entry, old and new, to selectedIds.
                            if (response.data.spuList != null && !response.data.spuList.isEmpty()) {
                                selectedGoods.addAll(response.data.spuList);
                            }
                            // 标记已选
                            for (RetailWmProductSpuVo spu : selectedGoods) {
                                selectedIds.add(spu.id);
                            }
                            refreshSelectedCount();
                            // The panel adapter is given selectedGoods after the response's goods
                            // have been added, so the panel shows the full selection.
                            selectedAdapter.setGoods(selectedGoods);


                            // Only a host of this activity type is told that the selection
                            // changed.
                            if (activity instanceof RetailHealthPosterSelectGoodsActivity) {
                                ((RetailHealthPosterSelectGoodsActivity) activity).updateSelected();
                            }
                        }
                    }
                },
                activity.getNetWorkTag());
    }


    /**
     * The order matters: fetchGoods reads the adapter's selected tag and categoryType, so both are
     * set before it runs.
     */
    private void applyCategory(@NonNull RetailWmProductTagVo foodCtgVo) {
        categoryAdapter.selectTag(foodCtgVo);
        categoryType = foodCtgVo.type;


        fetchGoods(1);

        mTxtFoodcategoryName.setText(ProductTagUtils.getTagPath(categoryAdapter.getSelectedTagOrFallback()));

    }

    private void fetchGoods(final int page) {
        // With no category there is nothing to query, so pull actions end without a request.
        if (categoryAdapter == null || categoryAdapter.getSelectedTagOrFallback() == null) return;

        final RetailWmProductTagVo currentCategory = categoryAdapter.getSelectedTagOrFallback();

        // Only first-page loads show the blocking progress; later pages rely on the footer
        // indicator.
        if (page == 1) {
            activity.showProgress(R.string.loading);
        }

        long tagId = currentCategory.id;

        // Request keys: for a type-2 tag with id 12 and parent 5, tagId is 12 and categoryNo is 5;
        // for a type-1 root tag with id 12 and parent 0, tagId becomes 0 and categoryNo becomes
        // 12.
        long categoryNo = currentCategory.parentId;
        if (categoryType == 1 && currentCategory.parentId == 0) {
            categoryNo = currentCategory.id;
            tagId = 0;
        }

        WMNetwork.request(dataSource
                        .getGoodsSpus(tagId, categoryNo, page, categoryType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                activity.hideProgress();
                                if (mPullToRefreshView.isHeaderRefreshing()) {
                                    mPullToRefreshView.resetHeader();
                                }
                                if (mPullToRefreshView.isFooterRefreshing()) {
                                    mPullToRefreshView.resetFooter();
                                }
                            }
                        }),
                new ResponseSubscriber<RetailGoodsSpuResponse>() {
                    @Override
                    public void onSuccess(RetailGoodsSpuResponse response) {
                        if (response != null && response.isSuccess()) {
                            // Page 1 replaces the list, scrolls to the top and resets the counter;
                            // a later page appends and moves the counter to the page it asked for,
                            // so after a failure the next footer pull asks for the same page
                            // again.
                            if (page == 1) {
                                goodsAdapter.replaceGoods(response.data);
                                mListGoods.scrollToPosition(0);
                                RetailHealthSelectGoodsViewController.this.page = 1;
                                mPullToRefreshView.setFooterRefreshale(true);
                            } else {
                                RetailHealthSelectGoodsViewController.this.page = page;
                                goodsAdapter.appendGoods(response.data);
                            }
                            // A page of fewer than 20 items ends paging: 12 items turn footer
                            // refresh off and add a null entry when the list is non-empty, while
                            // exactly 20 leaves the footer on.
                            if (response.data == null || response.data.size() < 20) {
                                if (goodsAdapter.getItemCount() > 0) {
                                    goodsAdapter.addGoods(null);
                                }
                                mPullToRefreshView.setFooterRefreshale(false);
                            }

                            // Redraws the panel so it reflects the state after the page load.
                            if (selectedAdapter.getItemCount() > 0) {
                                selectedAdapter.notifyDataSetChanged();
                            }

                            // Marks are applied again over the whole list built up so far, not
                            // just the page that arrived.
                            markCheckedSpus(goodsAdapter.goodsList, preselectedSpuIds);
                        }
                    }
                },
                activity.getNetWorkTag());


    }

    /**
     * For each non-null spu whose tag id has an entry, passes that tag's whole id list to
     * markChecked, so a tag with several spus in the list is marked more than once; empty or null
     * inputs return at once.
     */
    public void markCheckedSpus(List<RetailWmProductSpuVo> spuList, final LongSparseArray<List<Long>> allPreselectedId) {
        if (spuList == null || spuList.isEmpty()) {
            return;
        }

        if (allPreselectedId == null || allPreselectedId.size() == 0) {
            return;
        }

        for (RetailWmProductSpuVo spu : spuList) {
            if (spu == null) {
                continue;
            }
            long tagId = spu.getValidTagID();
            // indexOfKey returns a negative value when the tag id has no entry.
            int index = allPreselectedId.indexOfKey(tagId);
            if (index >= 0) {
                goodsAdapter.markChecked(allPreselectedId.get(tagId));
            }
        }
    }

    /**
     * The count text is built as HTML; confirm is enabled once the count reaches the minimum, e.g.
     * with a minimum of 3, two selected leaves it disabled and three enables it.
     */
    private void refreshSelectedCount() {
        int selectedGoodsCount = selectedGoods.size();
        mSelectedGoodsDesc.setText(
                Html.fromHtml(TextResources.getFormattedString(R.string.retail_selected_goods_count_format, selectedGoodsCount))
        );
        mSelectedGoodsConfirm.setEnabled(
                selectedGoodsCount >= minSelectedCount
        );
    }

    /**
     * Tapping the dimmed background closes the panel.
     */
    @OnClick(2131497145)
    public void onListBgClicked() {
        hideSelectedPanel();
    }

    @OnClick(2131497143)
    public void onSelectedGoodsDescClicked() {
        // With nothing selected the tap neither opens nor closes the panel.
        if (CollectionUtil.isEmpty(selectedGoods)) {
            return;
        }

        if (selectedPanelShown) {
            hideSelectedPanel();
        } else {
            showSelectedPanel();
        }
    }

    private void showSelectedPanel() {
        if (!selectedGoods.isEmpty()) {
            selectedPanelShown = true;
            mSelectedGoodsList.setVisibility(View.VISIBLE);
            selectedAdapter.setGoods(selectedGoods);

            // The list starts shifted down by its own height; inside post the height is read again
            // and animated down to 0, so the list slides up into view.
            mSelectedGoodsList.setTranslationY(mSelectedGoodsList.getHeight());
            mSelectedGoodsList.post(new Runnable() {
                @Override
                public void run() {
                    ValueAnimator va = ValueAnimator.ofFloat(mSelectedGoodsList.getHeight(), 0);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float f = (float) animation.getAnimatedValue();
                            mSelectedGoodsList.setTranslationY(f);
                        }
                    });
                    va.start();

                    // The background and the selected state of the description are set when the
                    // slide starts, not when it ends.
                    mSelectedGoodsBg.setVisibility(View.VISIBLE);

                    mSelectedGoodsDesc.setSelected(true);
                }
            });

        }
    }

    public void hideSelectedPanel() {
        // The flag clears before the animation, so a tap during the slide-out calls
        // showSelectedPanel again.
        selectedPanelShown = false;
        ValueAnimator va = ValueAnimator.ofFloat(0, mSelectedGoodsList.getHeight());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                mSelectedGoodsList.setTranslationY(f);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mSelectedGoodsList.setVisibility(View.GONE);
                mSelectedGoodsBg.setVisibility(View.GONE);

                // The goods list is redrawn after the panel closes so its checks show items
                // removed from inside the panel.
                goodsAdapter.notifyDataSetChanged();

                mSelectedGoodsDesc.setSelected(false);
            }
        });
        va.start();

    }

    /**
     * Returns true only when a hide was started.
     */
    private boolean hideSelectedPanelIfShown() {
        if (selectedPanelShown) {
            hideSelectedPanel();
            return true;
        }
        return false;
    }

    @OnClick(2131497141)
    public void confirmGoods() {
        // Passes the live selectedGoods list, so the listener sees the same instance this
        // controller keeps changing.
        if (confirmListener != null) {
            confirmListener.onConfirm(selectedGoods);
        }
    }

    private void setConfirmListener(final ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private LongSparseArray<List<Long>> getPreselectedSpus() {
        return preselectedSpuIds;
    }

    /**
     * Supplies categories and paged goods; pageNo starts at 1, and fetchGoods builds tagId and
     * categoryNo from the selected tag.
     */
    public interface GoodsDataSource {
        Observable<RetailSelectGoodsCategoryResponse> getCategories();

        Observable<RetailGoodsSpuResponse> getGoodsSpus(long tagId, long categoryNo, int pageNo, int categoryType);
    }


    public interface GoodsSelectListener {
        /**
         * Answers whether an id is in the shared selection, which the adapters use to draw each
         * item's check state.
         */
        boolean isSpuIdSelected(long spuId);

        /**
         * @return false 不允许当前操作
         * true 当前item checked
         */
        boolean onSpuToggled(RetailWmProductSpuVo spu, boolean toSelected);

    }

    /**
     * Receives the selected goods when the confirm button is tapped.
     */
    public interface ConfirmListener {
        void onConfirm(ArrayList<RetailWmProductSpuVo> spuList);
    }


}

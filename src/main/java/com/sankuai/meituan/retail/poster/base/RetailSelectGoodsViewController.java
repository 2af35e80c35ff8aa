/*
 * Drives a goods-picking screen made of a category list, a paged goods list for the current
 * category, and a slide-up panel of picked goods with a count and a confirm button. The
 * constructor binds the views and requests the categories. It then builds one SelectionCallback
 * that both the goods adapter and the picked-goods adapter use, so a check in either list goes
 * through selectGoods or deselectGoods. Those two methods keep selectedGoods (ordered) and
 * selectedIds (membership) in step and adjust the per-tag recommend counts. Choosing a category
 * calls loadGoods for page 1, footer pulls fetch later pages, and confirm hands the picked list to
 * confirmCallback.
 */
package com.sankuai.meituan.retail.poster.base;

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

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.RetailGoodsSpuResponse;
import com.sankuai.meituan.retail.domain.bean.RetailSelectGoodsCategoryResponse;
import com.sankuai.meituan.retail.poster.bossrecommend.RecommendCountTagAdapter;
import com.sankuai.meituan.retail.poster.bossrecommend.RetailBossGoodsSelectAdapter;
import com.sankuai.meituan.retail.poster.bossrecommend.RetailFoodCategoryTreeAdapter;
import com.sankuai.meituan.retail.poster.bossrecommend.RetailPosterSelectGoodsActivity;
import com.sankuai.meituan.retail.poster.bossrecommend.RetailSelectedGoodsAdapter;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;
import com.sankuai.meituan.retail.poster.utils.ProductTagUtils;
import com.sankuai.meituan.retail.poster.widget.RetailEmptyCategoryView;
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

/**
 * 选品控制器：管理分类列表、选中状态与展示
 */
public class RetailSelectGoodsViewController {
    /**
     * Serves both as the refresh marker and as page number 1, since loadGoods sends requestType to
     * the service as the page to fetch.
     */
    public static final int REFRESH_TYPE = 1;

    @BindView(R.layout.retail_sale_time)
    public EmptyRecyclerView mListGoodsCategory;
    @BindView(R.layout.retail_sale_month_pop_view)
    public EmptyRecyclerView mListGoods;
    @BindView(2131498432)
    public TextView mTxtFoodcategoryName;
    @BindView(2131497141)
    public Button mSelectedGoodsConfirm;
    @BindView(2131497143)
    public TextView mSelectedGoodsDesc;
    @BindView(2131497145)
    public View mSelectedGoodsBg;
    @BindView(2131497144)
    public RecyclerView mSelectedGoodsList;
    @BindView(R.layout.epassport_dropdown_last_level_row)
    public View mBossSelectContainer;
    @BindView(R.layout.retail_im_pub_extra_plugin_layout)
    public EmptyView mGoodsEmpty;
    @BindView(R.layout.retail_im_platform_msg_item_image_layout)
    public RetailEmptyCategoryView mEmptyCategoryView;
    @BindView(2131496204)
    public PullToRefreshView mPullToRefreshView;

    @NonNull public BaseActivity activity;
    @NonNull public GoodsService goodsService;

    /**
     * Gates the confirm button in updateSelectedCount: with a value of 3, two picks leave it
     * disabled and a third enables it.
     */
    public int minSelectCount;
    /**
     * Upper bound checked in the shared callback before any new pick is accepted.
     */
    public int maxSelectCount;

    public boolean showSpecFlag;

    public RetailFoodCategoryTreeAdapter categoryAdapter;
    public RetailBossGoodsSelectAdapter goodsAdapter;
    public RetailSelectedGoodsAdapter selectedAdapter;

    /**
     * Maps a tag id to spu ids that should show as checked; it is applied by markCheckedGoods
     * after every goods page that loads.
     */
    public LongSparseArray<List<Long>> tagSpuIds;

    /**
     * Keeps pick order for the panel and the confirm result, while selectedIds answers membership
     * by id without scanning the list.
     */
    @NonNull public ArrayList<RetailWmProductSpuVo> selectedGoods = new ArrayList<>();
    public Set<Long> selectedIds = new HashSet<>();
    public boolean selectedPanelShown = false;
    public ConfirmCallback confirmCallback;

    /**
     * Page number of the last page loaded. A footer pull requests the next page and advances it
     * only when that page loads, and a successful refresh sets it back to 1.
     */
    public int pageIndex = 1;
    /**
     * Replaced by the chosen tag's type in selectCategory; loadGoods reads it to choose the
     * request arguments.
     */
    public int categoryType = 2;

    public RetailSelectGoodsViewController(SelectGoodsBuilder builder) {
        activity = builder.activity;
        goodsService = builder.selectGoodsApi;
        minSelectCount = builder.columnCount;
        maxSelectCount = builder.maxCount;
        showSpecFlag = builder.multiSelect;

        // ButterKnife must bind before any setup touches the view fields, and the category adapter
        // is created inside bindViews.
        bindViews(builder.rootView);
        loadCategories();

        SelectionCallback selectionCallback = new SelectionCallback() {
            // Returns whether the change was accepted; the only refusal is a new pick when the
            // limit is already reached.
            @Override
            public boolean onSpuCheckChanged(RetailWmProductSpuVo spu, boolean isChecked) {
                if (isChecked) {
                    // With maxSelectCount 5 and five picks, a sixth check shows the toast and
                    // returns false without touching the state.
                    if (selectedGoods.size() >= maxSelectCount) {
                        ToastUtils2.show(TextResources.getFormattedString(
                                R.string.retail_error_hint_selected_enough_goods_format, maxSelectCount));
                        return false;
                    }
                    selectGoods(spu);
                    return true;
                }
                // An uncheck is always reported as accepted, whether it comes from the goods list
                // or from the picked panel.
                deselectGoods(spu);
                return true;
            }

            @Override
            public boolean isSpuSelected(long spuId) {
                return selectedIds.contains(spuId);
            }
        };
        setupGoodsAdapter(selectionCallback);
        setupSelectedList(selectionCallback);
        setupPullToRefresh();
    }

    /**
     * Stores the tag-to-spu map for the next page load and adds each given item through
     * selectGoods, which skips ids already picked.
     */
    public final void updateSelection(ArrayList<RetailWmProductSpuVo> selected, LongSparseArray<List<Long>> map) {
        tagSpuIds = map;
        selectAll(selected);
    }

    private void bindViews(@NonNull View rootView) {
        ButterKnife.bind(this, rootView);
        setupCategoryAdapter();
    }

    /**
     * The category list shows the empty view when it has no rows, and a tapped tag or a reported
     * position drives loading and scrolling.
     */
    private void setupCategoryAdapter() {
        categoryAdapter = new RecommendCountTagAdapter(activity, null);
        mListGoodsCategory.setLayoutManager(new LinearLayoutManager(activity));
        mListGoodsCategory.setAdapter(categoryAdapter);

        mEmptyCategoryView.setAddCategoryBtnVisibility(View.GONE);
        mListGoodsCategory.setEmptyCallback(mEmptyCategoryView);
        mEmptyCategoryView.setEmptyTextImage(R.drawable.ic_empty_food_page,
                TextResources.getString(R.string.retail_exfood_empty_offine_activity));
        mEmptyCategoryView.emptyText.setTextSize(14.0F);

        categoryAdapter.tagSelectedListener = new RetailFoodCategoryTreeAdapter.OnTagSelectedListener() {
            @Override
            public void onTagSelected(RetailWmProductTagVo wmchatProductTagVo) {
                selectCategory(wmchatProductTagVo);
            }
        };

        categoryAdapter.positionListener = new RetailFoodCategoryTreeAdapter.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                // Position 0 needs no scroll; otherwise the list scrolls so the row just above the
                // chosen one sits at the top, e.g. position 4 puts row 3 at offset 0.
                if (position < 1) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) mListGoodsCategory.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position - 1, 0);
            }
        };
    }

    private void setupGoodsAdapter(SelectionCallback callback) {
        goodsAdapter = new RetailBossGoodsSelectAdapter(activity, showSpecFlag);
        mListGoods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mListGoods.setAdapter(goodsAdapter);
        // Goods rows report checks through the same callback as the picked panel, so both stay in
        // one selection state.
        goodsAdapter.selectCallback = callback;

        mListGoods.setEmptyCallback(mGoodsEmpty);
        mGoodsEmpty.setEmptyTextImage(R.drawable.ic_empty_food_page,
                TextResources.getString(R.string.retail_exfood_empty_offine_activity));
        mGoodsEmpty.emptyText.setTextSize(14.0F);
    }

    private void setupSelectedList(SelectionCallback selectionCallback) {
        mSelectedGoodsList.setLayoutManager(new LinearLayoutManager(activity));
        selectedAdapter = new RetailSelectedGoodsAdapter(activity, selectionCallback);
        mSelectedGoodsList.setAdapter(selectedAdapter);
    }

    private void setupPullToRefresh() {
        // Enables pulling at both ends: the header reloads page 1 and the footer fetches the next
        // page.
        mPullToRefreshView.setHeaderRefreshable(true);
        mPullToRefreshView.setFooterRefreshale(true);
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                loadGoods(REFRESH_TYPE);
            }
        });
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                // The page after pageIndex is requested, so page 2 is the first page fetched by a
                // footer pull. pageIndex advances only when that page loads.
                loadGoods(pageIndex + 1);
            }
        });
    }

    private void loadCategories() {
        // The progress is hidden in doOnTerminate, so it closes on success and on error alike.
        activity.showProgress(R.string.loading);
        WMNetwork.request(
                goodsService.fetchCategories().doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        activity.hideProgress();
                    }
                }),
                new ResponseSubscriber<RetailSelectGoodsCategoryResponse>() {
                    @Override
                    public void onSuccess(RetailSelectGoodsCategoryResponse response) {
                        // A failed response or one with null data leaves categories and selection
                        // unchanged.
                        if (response != null && response.isSuccess() && response.data != null) {
                            // The adapter receives the picks made so far, before the server's
                            // spuList is added below.
                            categoryAdapter.updateData(response.data.tags, selectedGoods);
                            RetailWmProductTagVo currentTag = categoryAdapter.getCurrentTag();
                            // Selecting the adapter's current tag fetches that tag's first page,
                            // so the goods list fills without a tap.
                            if (currentTag != null) {
                                selectCategory(currentTag);
                            }

                            if (response.data.spuList != null && !response.data.spuList.isEmpty()) {
                                // These are added straight to the list rather than through
                                // selectGoods, so no tag count changes here.
                                selectedGoods.addAll(response.data.spuList);
                            }

                            // Rebuilding ids over the whole list keeps selectedIds consistent with
                            // selectedGoods after the direct add.
                            for (RetailWmProductSpuVo spu : selectedGoods) {
                                selectedIds.add(spu.id);
                            }

                            updateSelectedCount();
                            selectedAdapter.setGoods(selectedGoods);

                            // Lets the hosting activity refresh its own view of the picks when it
                            // is that activity type.
                            if (activity instanceof RetailPosterSelectGoodsActivity) {
                                RetailPosterSelectGoodsActivity activity1 = (RetailPosterSelectGoodsActivity) activity;
                                activity1.updateSelected();
                            }
                        }
                    }
                },
                activity.getNetWorkTag());
    }

    private void selectCategory(@NonNull RetailWmProductTagVo tagVo) {
        // categoryType must be set before loadGoods, which reads it to build the request; the
        // label then uses the tag the adapter now reports as current.
        categoryAdapter.selectTag(tagVo);
        categoryType = tagVo.type;
        loadGoods(REFRESH_TYPE);
        mTxtFoodcategoryName.setText(ProductTagUtils.formatTagPath(categoryAdapter.getCurrentTag()));
    }

    private void updateSelectedCount() {
        int count = selectedGoods.size();
        // The count string is HTML-formatted, so it is passed through Html.fromHtml before
        // display.
        mSelectedGoodsDesc.setText(Html.fromHtml(TextResources
                .getFormattedString(R.string.retail_selected_goods_count_format, count)));
        mSelectedGoodsConfirm.setEnabled(count >= minSelectCount);
    }

    /**
     * Loads a page of goods for the current tag; page 1 replaces the list, later pages are appended.
     */
    private void loadGoods(final int requestType) {
        // Does nothing until categories have loaded and a tag is current.
        if (categoryAdapter == null || categoryAdapter.getCurrentTag() == null) {
            return;
        }
        final RetailWmProductTagVo currentTag = categoryAdapter.getCurrentTag();
        // Only a refresh shows the blocking progress; a footer load relies on the pull footer's
        // own indicator.
        if (requestType == REFRESH_TYPE) {
            activity.showProgress(R.string.loading);
        }
        long tagId = currentTag.id;
        long productTagId = currentTag.parentId;
        // a top-level tag of type 1 is sent as the parent tag with no child tag
        if (categoryType == 1 && currentTag.parentId == 0) {
            // For example, a type-1 tag with id 42 and parentId 0 is sent as tagId 0 and
            // productTagId 42; other tags send their own id and their parentId.
            productTagId = currentTag.id;
            tagId = 0;
        }
        WMNetwork
                .request(goodsService.fetchSpuPage(tagId, productTagId, requestType, categoryType)
                        .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                activity.hideProgress();
                                // Resets whichever pull indicator started this load, so neither
                                // stays spinning after success or error.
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
                                    // A refresh replaces the list, scrolls to the top, resets
                                    // pageIndex and re-enables the footer that an earlier short
                                    // page may have disabled.
                                    if (requestType == REFRESH_TYPE) {
                                        goodsAdapter.replaceGoods(response.data);
                                        mListGoods.scrollToPosition(0);
                                        pageIndex = 1;
                                        mPullToRefreshView.setFooterRefreshale(true);
                                    } else {
                                        // A footer request for page 2 sets pageIndex to 2 only
                                        // here; a failed request leaves it, so the next pull asks
                                        // for the same page.
                                        pageIndex = requestType;
                                        goodsAdapter.appendGoods(response.data);
                                    }

                                    // Fewer than 20 items is treated as the last page: with 12
                                    // items, a null end entry is appended if the list has rows,
                                    // and footer pulls are turned off.
                                    if (response.data == null || response.data.size() < 20) {
                                        if (goodsAdapter.getItemCount() > 0) {
                                            goodsAdapter.addGoods(null);
                                        }
                                        mPullToRefreshView.setFooterRefreshale(false);
                                    }

                                    // Redraws the picked panel so its rows reflect the reloaded
                                    // goods.
                                    if (selectedAdapter.getItemCount() > 0) {
                                        selectedAdapter.notifyDataSetChanged();
                                    }
                                    // Runs over the full adapter list, not only the new page, so
                                    // earlier rows are checked again as well.
                                    markCheckedGoods(goodsAdapter.goods, tagSpuIds);
                                }
                            }
                        },
                        activity.getNetWorkTag());
    }

    /**
     * A null or empty list adds nothing.
     */
    private void selectAll(List<RetailWmProductSpuVo> goods) {
        if (goods != null && !goods.isEmpty()) {
            for (RetailWmProductSpuVo item : goods) {
                selectGoods(item);
            }
        }
    }

    private void selectGoods(RetailWmProductSpuVo spuVo) {
        // Picking an id already in the set is a no-op, so repeated calls never double the list or
        // the tag count.
        if (!selectedIds.contains(spuVo.id)) {
            selectedGoods.add(spuVo);
            selectedIds.add(spuVo.id);
            updateSelectedCount();
            // The recommend count of the item's tag rises by one, and the category list is redrawn
            // to show it.
            RetailWmProductTagVo tagVo = categoryAdapter.findTagById(spuVo.getValidTagID());
            if (tagVo != null) {
                tagVo.recommendSpuCount = tagVo.recommendSpuCount + 1;
                categoryAdapter.notifyDataSetChanged();
            }
        }
    }

    private void deselectGoods(RetailWmProductSpuVo spuVo) {
        if (selectedIds.contains(spuVo.id)) {
            // remove(Object) matches by equals on the item, while the set removes by id.
            selectedGoods.remove(spuVo);
            selectedIds.remove(spuVo.id);
            updateSelectedCount();
        }
        RetailWmProductTagVo tagVo = categoryAdapter.findTagById(spuVo.getValidTagID());
        if (tagVo != null) {
            // The tag's count drops by one but never goes below 0.
            tagVo.recommendSpuCount = tagVo.recommendSpuCount > 0 ? tagVo.recommendSpuCount - 1 : 0;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public void markCheckedGoods(List<RetailWmProductSpuVo> adapterGoods, LongSparseArray<List<Long>> tagSpuIds) {
        // Does nothing when either the goods or the map is null or empty.
        if (adapterGoods != null && !adapterGoods.isEmpty() && tagSpuIds != null && tagSpuIds.size() != 0) {
            for (RetailWmProductSpuVo spuVo : adapterGoods) {
                // Null entries, such as the end entry appended after a short page, are skipped.
                if (spuVo == null) {
                    continue;
                }
                long tagId = spuVo.getValidTagID();
                if (tagSpuIds.indexOfKey(tagId) < 0) {
                    continue;
                }
                // Every item of a mapped tag passes that tag's whole spu id list to markChecked,
                // so a tag with several rows passes it several times.
                goodsAdapter.markChecked(tagSpuIds.get(tagId));
            }
        }
    }

    @OnClick(2131497145)
    public void onListBgClicked() {
        hideSelectedGoods();
    }

    /**
     * Toggles the picked panel, and does nothing while no goods are picked.
     */
    @OnClick(2131497143)
    public void onSelectedGoodsDescClicked() {
        if (CollectionUtil.isEmpty(selectedGoods)) {
            return;
        }
        if (selectedPanelShown) {
            hideSelectedGoods();
        } else {
            showSelectedGoods();
        }
    }

    @OnClick(2131497141)
    public void confirmGoods() {
        // Passes the live selectedGoods list itself, not a copy.
        if (confirmCallback != null) {
            confirmCallback.onConfirm(selectedGoods);
        }
    }

    private void showSelectedGoods() {
        if (!selectedGoods.isEmpty()) {
            selectedPanelShown = true;
            mSelectedGoodsList.setVisibility(View.VISIBLE);
            selectedAdapter.setGoods(selectedGoods);
            // The list starts shifted down by its own height, fully below its resting place,
            // before the slide-up starts.
            mSelectedGoodsList.setTranslationY(mSelectedGoodsList.getHeight());
            // The animation is posted so that it reads the height after the list, just made
            // visible, has been laid out.
            mSelectedGoodsList.post(new Runnable() {
                @Override
                public void run() {
                    // Animates the offset from the full height to 0, sliding the panel up; the
                    // backdrop and the selected state of the count label switch on with it.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(mSelectedGoodsList.getHeight(), 0);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            mSelectedGoodsList.setTranslationY((Float) animation.getAnimatedValue());
                        }
                    });
                    valueAnimator.start();
                    mSelectedGoodsBg.setVisibility(View.VISIBLE);
                    mSelectedGoodsDesc.setSelected(true);
                }
            });
        }
    }

    /**
     * Clears the shown flag at once, so a second tap during the slide does not try to hide it
     * again.
     */
    public final void hideSelectedGoods() {
        selectedPanelShown = false;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mSelectedGoodsList.getHeight());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSelectedGoodsList.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The views hide only when the slide ends, so the panel stays visible while it
                // moves down.
                mSelectedGoodsList.setVisibility(View.GONE);
                mSelectedGoodsBg.setVisibility(View.GONE);
                // Redraws the goods list so that unchecks made in the panel show there.
                goodsAdapter.notifyDataSetChanged();
                mSelectedGoodsDesc.setSelected(false);
            }
        });
        valueAnimator.start();
    }

    /**
     * Returns true when the back press closed the panel, and false when the panel was not shown.
     */
    private boolean handleBackPressed() {
        if (selectedPanelShown) {
            hideSelectedGoods();
            return true;
        }
        return false;
    }

    private void setConfirmCallback(ConfirmCallback callback) {
        this.confirmCallback = callback;
    }

    private LongSparseArray<List<Long>> getTagSpuIds() {
        return tagSpuIds;
    }

    /**
     * Shared by the goods list and the picked panel; isSpuSelected lets rows read their checked
     * state from selectedIds.
     */
    public interface SelectionCallback {
        boolean onSpuCheckChanged(RetailWmProductSpuVo spu, boolean isChecked);

        boolean isSpuSelected(long spuId);
    }

    /**
     * Receives the picked goods when the confirm button is pressed.
     */
    public interface ConfirmCallback {
        void onConfirm(ArrayList<RetailWmProductSpuVo> selectedGoods);
    }

    public interface GoodsService {
        Observable<RetailSelectGoodsCategoryResponse> fetchCategories();

        /**
         * requestType arrives as the page number to fetch, with 1 meaning the first page, and
         * tagType is the current categoryType.
         */
        Observable<RetailGoodsSpuResponse> fetchSpuPage(long tagId, long parentTagId, int requestType, int tagType);
    }
}

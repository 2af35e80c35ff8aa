/*
 * Runs a goods-picking screen: a category list, a paged goods list for the chosen category, a
 * summary bar with a slide-up panel of the picks, and a confirm button. The constructor binds the
 * views and wires the adapters, and loadData then fetches categories; choosing a category loads
 * its first page, and footer pulls load later pages through the page counter. Both goods adapters
 * toggle picks through one shared SpuSelectionListener, which keeps selectedGoods and selectedIds
 * in step and enforces maxCount. The summary text and the confirm button follow the pick count
 * against minCount, and confirming hands the picks and the sync flag to confirmListener.
 */
package com.sankuai.wme.im.chat.goods;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.im.chat.goods.adapter.IMBossGoodsSelectAdapter;
import com.sankuai.wme.im.chat.goods.adapter.IMFoodCategoryTreeAdapter;
import com.sankuai.wme.im.chat.goods.adapter.IMRecommendTagAdapter;
import com.sankuai.wme.im.chat.goods.adapter.IMSelectedGoodsAdapter;
import com.sankuai.wme.im.chat.goods.base.SelectGoodsControllerBuilder;
import com.sankuai.wme.im.chat.goods.bean.WmProductSpuVo;
import com.sankuai.wme.im.chat.goods.bean.WmProductTagVo;
import com.sankuai.wme.im.chat.goods.model.GoodsSpuResponse;
import com.sankuai.wme.im.chat.goods.model.SelectGoodsCategoryResponse;
import com.sankuai.wme.im.chat.goods.widget.IMGoodsEmptyCategoryView;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Views are injected by ButterKnife in initViews, so no bound field may be used before the
 * constructor has run.
 */
public class IMSelectGoodsViewController {
    /**
     * Page numbers sent to the data source start at 1, and only a load of this page replaces the
     * list instead of appending to it.
     */
    public static final int FIRST_PAGE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public BaseActivity activity;
    /**
     * Confirm is enabled only while the pick count is at least minCount, and onSpuToggled refuses
     * a new pick once the count reaches maxCount.
     */
    public int minCount;
    public int maxCount;
    /**
     * Passed to the goods adapter when it is built; this class does not read it again.
     */
    public boolean enabled;
    @BindView(R.id.txt_foodcategory_name)
    public TextView mTxtFoodcategoryName;
    @BindView(R.id.selected_goods_bg)
    public View mSelectedGoodsBg;
    @BindView(R.id.selected_goods_desc)
    public TextView mSelectedGoodsDesc;
    @BindView(R.id.selected_goods_confirm)
    public Button mSelectedGoodsConfirm;
    @BindView(R.id.selected_goods_list)
    public RecyclerView mSelectedGoodsList;
    @BindView(R.id.list_category)
    public EmptyRecyclerView mListGoodsCategory;
    @BindView(R.id.list_goods)
    public EmptyRecyclerView mListGoods;
    @BindView(R.id.pull_to_refresh_view)
    public PullToRefreshView mPullToRefreshView;
    @BindView(R.id.iv_recommend_sync)
    public ImageView mRecommendSyncImage;
    @BindView(R.id.ll_recommend_sync)
    public LinearLayout mRecommendSyncLL;
    @NonNull
    public GoodsDataSource dataSource;
    /**
     * Last page that loaded with a success response; a footer pull asks for page + 1, so a failed
     * load leaves the counter unchanged and the same page is asked for again.
     */
    public int page;
    public IMFoodCategoryTreeAdapter categoryAdapter;
    public IMBossGoodsSelectAdapter bossAdapter;
    public IMSelectedGoodsAdapter selectedAdapter;

    /**
     * Kept in step with selectedIds, entry for entry and in the same order, because removeGoods
     * finds a goods' position in selectedIds and removes that same position here.
     */
    @NonNull
    public ArrayList<WmProductSpuVo> selectedGoods;
    public List<Long> selectedIds;

    /**
     * True from showSelectedPanel until hideSelectedPanel starts; it decides whether the back key
     * and the summary tap close the panel.
     */
    public boolean selectedPanelShown;

    /**
     * Sent with the picks on confirm; it is flipped by taps on the sync row and set by
     * showSyncSwitch.
     */
    public boolean recommendSyncOn;

    public SelectionConfirmListener confirmListener;
    @BindView(R.id.empty)
    public EmptyView mGoodsEmpty;
    @BindView(R.id.empty_category)
    public IMGoodsEmptyCategoryView mGoodsEmptyCategoryView;
    @BindView(R.id.top_title)
    public FrameLayout mTopTitleFrameLayout;
    @BindView(R.id.ll_list_panel)
    public View mBossSelectContainer;

    public IMSelectGoodsViewController(SelectGoodsControllerBuilder builder) {
        // If PatchProxy.isSupport reports true, the call goes through accessDispatch and the rest
        // of the body is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "45d02b6c6b22cb316428711a4d61caad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "45d02b6c6b22cb316428711a4d61caad");
            return;
        }
        // The lists must exist before initViews, which gives selectedGoods to the selected-goods
        // adapter and builds listeners that read both lists.
        selectedGoods = new ArrayList<>();
        selectedIds = new ArrayList<>();
        selectedPanelShown = false;
        page = FIRST_PAGE;
        activity = builder.activity;
        dataSource = builder.selectGoodsApi;
        minCount = builder.minCount;
        maxCount = builder.maxCount;
        enabled = builder.enabled;
        initViews(builder.rootView);
    }

    private void initViews(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "92cccb36eb3526308d1d1185057dc8a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "92cccb36eb3526308d1d1185057dc8a5");
            return;
        }
        // Binding must come first, because every step after it touches the injected views.
        ButterKnife.bind(this, rootView);
        initCategoryAdapter();
        // One listener serves both the goods list and the picked-goods panel, so a toggle in
        // either goes through the same limit check and updates the same lists.
        SpuSelectionListener listener = new SpuSelectionListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onSpuToggled(WmProductSpuVo goods, boolean selected) {
                if (PatchProxy.isSupport(new Object[]{goods, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e6acf4858b31dbe825e5010c025291b6", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{goods, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e6acf4858b31dbe825e5010c025291b6")).booleanValue();
                }
                // With maxCount 5 and five picks, selecting a sixth shows the limit toast and
                // returns false, so the caller is told the pick was refused; deselecting is never
                // refused.
                if (selected) {
                    if (selectedGoods.size() >= maxCount) {
                        ToastUtils2.showToast(TextResources.getFormattedString(R.string.im_error_hint_selected_enough_goods, maxCount));
                        return false;
                    }
                    addGoods(goods);
                } else {
                    removeGoods(goods);
                }
                return true;
            }

            @Override
            public boolean isSelected(long goodsId) {
                return selectedIds.contains(goodsId);
            }

            @Override
            public void replaceSelection(List<WmProductSpuVo> goods) {
                if (PatchProxy.isSupport(new Object[]{goods}, this, changeQuickRedirect, false, "67175ec45956d85213fd9267a6281e1e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{goods}, this, changeQuickRedirect, false, "67175ec45956d85213fd9267a6281e1e");
                    return;
                }
                selectedGoods.clear();
                selectedGoods.addAll(goods);
                selectedIds.clear();
                for (WmProductSpuVo spu : selectedGoods) {
                    selectedIds.add(spu.id);
                }
            }
        };
        bindBossAdapter(listener);
        mSelectedGoodsList.setLayoutManager(new LinearLayoutManager(activity));
        selectedAdapter = new IMSelectedGoodsAdapter(activity, listener);
        mSelectedGoodsList.setAdapter(selectedAdapter);
        selectedAdapter.setGoods(selectedGoods);
        setupPullToRefresh();

        mRecommendSyncLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the flag and the icon's selected state together, so the icon always
                // shows what will be sent on confirm.
                recommendSyncOn = !recommendSyncOn;
                mRecommendSyncImage.setSelected(recommendSyncOn);
            }
        });

    }

    /**
     * With true the row is shown with its icon selected and the flag on; with false the row is
     * hidden and the flag is cleared, and the icon state is left as it was.
     */
    public final void showSyncSwitch(boolean recommendSyncOn) {
        if (PatchProxy.isSupport(new Object[]{new Byte(recommendSyncOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f5800f3e86dea361dcea06cf8aba7be0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(recommendSyncOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f5800f3e86dea361dcea06cf8aba7be0");
            return;
        }
        if (recommendSyncOn) {
            this.recommendSyncOn = true;
            mRecommendSyncImage.setSelected(true);
            mRecommendSyncLL.setVisibility(View.VISIBLE);
        } else {
            this.recommendSyncOn = false;
            mRecommendSyncLL.setVisibility(View.GONE);
        }
    }

    private void setupPullToRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2cf913ef719c4bef4ee4b98d71e81ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2cf913ef719c4bef4ee4b98d71e81ed");
            return;
        }
        // Both pulls start enabled; a short page later turns footer pulls off, and the next
        // first-page success turns them back on.
        mPullToRefreshView.setHeaderRefreshable(true);
        mPullToRefreshView.setFooterRefreshale(true);
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView paramPullToRefreshView) {
                loadGoods(FIRST_PAGE);
            }
        });
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView paramPullToRefreshView) {
                // The page after the counter is requested. The counter advances only when that
                // page loads, and is set back to 1 when a first-page load succeeds.
                loadGoods(page + 1);
            }
        });
    }

    /**
     * The goods adapter gets the enabled flag and the shared listener; when it has no rows the
     * list shows the empty view set up here.
     */
    private void bindBossAdapter(SpuSelectionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "cfa716e5320ad00a836af96ef217efe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "cfa716e5320ad00a836af96ef217efe5");
            return;
        }
        bossAdapter = new IMBossGoodsSelectAdapter(activity, enabled);
        mListGoods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mListGoods.setAdapter(bossAdapter);
        bossAdapter.selectListener = listener;
        mListGoods.setEmptyCallback(mGoodsEmpty);
        mGoodsEmpty.setEmptyTextImage(Paladin.trace(R.drawable.shop_template_empty), TextResources.getString(R.string.exfood_empty_offine_activity));
    }

    private void initCategoryAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9388608b23666090c72b2c8241ff098", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9388608b23666090c72b2c8241ff098");
            return;
        }
        // The adapter gets null as its second argument, and the tag and position listeners are set
        // on it below instead.
        categoryAdapter = new IMRecommendTagAdapter(activity, null);
        mListGoodsCategory.setLayoutManager(new LinearLayoutManager(activity));
        mListGoodsCategory.setAdapter(categoryAdapter);
        // The empty-category view is shown without its add button when there are no categories.
        mGoodsEmptyCategoryView.setAddCategoryBtnVisibility(View.GONE);
        mListGoodsCategory.setEmptyCallback(mGoodsEmptyCategoryView);
        mGoodsEmptyCategoryView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), TextResources.getString(R.string.exfood_empty_offine_activity));
        categoryAdapter.tagListener = new IMFoodCategoryTreeAdapter.TagSelectListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTagSelected(WmProductTagVo categoryTag) {
                if (PatchProxy.isSupport(new Object[]{categoryTag}, this, changeQuickRedirect, false, "2ad6829fab6628ef8a220a2e5179f537", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{categoryTag}, this, changeQuickRedirect, false, "2ad6829fab6628ef8a220a2e5179f537");
                } else {
                    selectTag(categoryTag);
                }
            }
        };
        categoryAdapter.positionListener = new IMFoodCategoryTreeAdapter.PositionChangeListener() {
            @Override
            public void onPositionChanged(int index) {
                // Scrolls so the row just before the chosen one sits at the top: index 5 puts row
                // 4 first. Index 0 needs no scroll, and the guard keeps the target from going
                // below zero.
                if (index >= 1) {
                    ((LinearLayoutManager) mListGoodsCategory.getLayoutManager())
                            .scrollToPositionWithOffset(index - 1, 0);
                }
            }
        };
    }

    /**
     * The adapter's selection is set before loading, because loadGoods reads the category id from
     * getSelectedTag; the header label is built from the adapter's selected tag as well.
     */
    private void selectTag(@NonNull WmProductTagVo categoryTag) {
        if (PatchProxy.isSupport(new Object[]{categoryTag}, this, changeQuickRedirect, false, "23f436e16782b299bc9dbd9852c74380", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryTag}, this, changeQuickRedirect, false, "23f436e16782b299bc9dbd9852c74380");
            return;
        }
        categoryAdapter.selectTag(categoryTag);
        loadGoods(FIRST_PAGE);
        mTxtFoodcategoryName.setText(buildTagLabel(categoryAdapter.getSelectedTag()));
        OceanEventTracker.trackClickTagEvent(activity, categoryTag.id);
    }

    /**
     * A tag with parent "Drinks" and name "Tea" gives "Drinks>Tea"; with an empty or missing
     * parent name it gives just "Tea", and a null tag gives an empty string.
     */
    private String buildTagLabel(@Nullable WmProductTagVo tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "156068fd2ac91f390986fa824215dc42", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "156068fd2ac91f390986fa824215dc42");
        }
        if (tag == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (!TextHighlightUtils.isEmptyOrNullText(tag.parentName)) {
            builder.append(tag.parentName).append(">");
        }
        return builder.append(tag.name).toString();
    }

    /**
     * The loop count equals selectedGoods' size; with minCount 1 and no picks, confirm is
     * disabled, and one pick enables it.
     */
    public final void updateSelectedSummary() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66fc6178a4cd15b8cb218a76c46713b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66fc6178a4cd15b8cb218a76c46713b7");
            return;
        }
        int sum = 0;
        for (WmProductSpuVo w : selectedGoods) {
            sum++;
        }
        mSelectedGoodsDesc.setText(Html.fromHtml(TextResources
                .getFormattedString(R.string.im_selected_goods_count_format, sum)));
        mSelectedGoodsConfirm.setEnabled(sum >= minCount);
    }

    private void loadGoods(int p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, false, "6b4c6b6b6a13bea5b9dcd250eb3c8dc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, false, "6b4c6b6b6a13bea5b9dcd250eb3c8dc7");
            return;
        }
        // With no selected category there is nothing to request, so both header and footer pulls
        // do nothing until a tag is chosen; a running spinner is finished.
        if (categoryAdapter == null || categoryAdapter.getSelectedTag() == null) {
            mPullToRefreshView.onRefreshComplete();
            return;
        }
        WmProductTagVo tag = categoryAdapter.getSelectedTag();
        // The blocking progress is shown only for first-page loads; later pages use the footer
        // spinner.
        if (p == FIRST_PAGE) {
            activity.showProgress(R.string.loading);
        }
        WMNetwork.a(dataSource.fetchGoods(tag.id, p).observeOn(AndroidSchedulers.mainThread())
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

                }), new ResponseSubscriber<GoodsSpuResponse>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(GoodsSpuResponse goodsSpuResponse) {
                if (PatchProxy.isSupport(new Object[]{goodsSpuResponse}, this, changeQuickRedirect, false, "3e46e2964d89eb9ee41248d4128b297e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{goodsSpuResponse}, this, changeQuickRedirect, false, "3e46e2964d89eb9ee41248d4128b297e");
                    return;
                }
                // A null or unsuccessful response leaves the list, the page counter and the footer
                // state as they were.
                if (goodsSpuResponse == null || !goodsSpuResponse.isSuccess()) {
                    return;
                }
                // A first page replaces the list and scrolls to its top, sets the counter back to
                // 1 and turns footer pulls back on, since an earlier category may have turned them
                // off.
                if (p == FIRST_PAGE) {
                    bossAdapter.setGoods(goodsSpuResponse.data);
                    mListGoods.scrollToPosition(0);
                    page = 1;
                    mPullToRefreshView.setFooterRefreshale(true);
                } else {
                    // Counter and list advance together only when a later page arrives, so a
                    // footer pull after page 2 asks for page 3.
                    page++;
                    bossAdapter.appendGoods(goodsSpuResponse.data);
                }
                // a page shorter than 20 items is the last one
                if (goodsSpuResponse.data == null || goodsSpuResponse.data.size() < 20) {
                    if (bossAdapter.getItemCount() > 0) {
                        bossAdapter.addGoods(null);
                    }
                    mPullToRefreshView.setFooterRefreshale(false);
                }
            }
        }, activity.getNetWorkTag());
    }

    private void addGoods(WmProductSpuVo goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, changeQuickRedirect, false, "118720f30173f2635c3fd08a344f972c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{goods}, this, changeQuickRedirect, false, "118720f30173f2635c3fd08a344f972c");
            return;
        }
        // A goods already in selectedIds is not added twice, and the summary is refreshed only
        // when it is new.
        if (!selectedIds.contains(goods.id)) {
            selectedGoods.add(goods);
            selectedIds.add(goods.id);
            updateSelectedSummary();
        }
        // The matching category's recommendSpuCount goes up by one on every call, whether or not
        // the goods was new, and the category list is redrawn.
        WmProductTagVo tagVo = categoryAdapter.findTagById(goods.getValidTagID());
        if (tagVo != null) {
            tagVo.recommendSpuCount = tagVo.recommendSpuCount + 1;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    private void removeGoods(WmProductSpuVo goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, changeQuickRedirect, false, "74b21dec4f4611524d70717ff2118d3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{goods}, this, changeQuickRedirect, false, "74b21dec4f4611524d70717ff2118d3e");
            return;
        }
        // The position in selectedIds is also its position in selectedGoods; the size check keeps
        // remove(intIndex) inside the list if the two ever differ.
        int intIndex = selectedIds.indexOf(goods.id);

        if (intIndex >= 0 && selectedGoods.size() > intIndex) {
            selectedGoods.remove(intIndex);
            selectedIds.remove(goods.id);
            // The goods list is redrawn so its row stops showing as picked.
            bossAdapter.notifyDataSetChanged();
            updateSelectedSummary();
        }
        // With no picks left the panel's title bar is hidden.
        if (selectedGoods.size() == 0) {
            mTopTitleFrameLayout.setVisibility(View.GONE);
        }
        WmProductTagVo tagVo = categoryAdapter.findTagById(goods.getValidTagID());
        if (tagVo != null) {
            // The count goes down by one but never below zero: 3 becomes 2, and 0 stays 0.
            tagVo.recommendSpuCount = tagVo.recommendSpuCount > 0 ? tagVo.recommendSpuCount - 1 : 0;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the category tree; on success the adapter's selected tag, if any, is chosen, which
     * loads its first page, and then all picks are cleared.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3db08d181be78659d7a141185ae59d64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3db08d181be78659d7a141185ae59d64");
            return;
        }
        activity.showProgress(R.string.loading);
        // The progress is hidden when the request ends, whether it succeeded or failed.
        WMNetwork.a(dataSource.fetchCategories().doOnTerminate(new Action0() {
            @Override
            public void call() {
                activity.hideProgress();
            }
        }), new ResponseSubscriber<SelectGoodsCategoryResponse>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(SelectGoodsCategoryResponse categoryList) {
                if (PatchProxy.isSupport(new Object[]{categoryList}, this, changeQuickRedirect, false, "7b759628517841034d7156bbdbd05b49", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{categoryList}, this, changeQuickRedirect, false, "7b759628517841034d7156bbdbd05b49");
                    return;
                }
                AppLogger.logDebug("IMSelectGoodsViewController", "SelectGoodsCategoryResponse");
                if (categoryList == null || !categoryList.isSuccess()) {
                    return;
                }
                // The adapter is given the new categories first, and any tag it reports as
                // selected afterwards is chosen and loaded.
                categoryAdapter.initTags(categoryList.data);
                WmProductTagVo selectedTag = categoryAdapter.getSelectedTag();
                if (selectedTag != null) {
                    selectTag(selectedTag);
                }

                // Picks are cleared after categories arrive, and the summary and panel are
                // refreshed, so confirm reflects the empty selection.
                selectedGoods.clear();
                selectedIds.clear();
                updateSelectedSummary();
                selectedAdapter.setGoods(selectedGoods);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper b) {
                if (PatchProxy.isSupport(new Object[]{b}, this, changeQuickRedirect, false, "75508a9be4e8196a9fe20e1d55f1c360", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{b}, this, changeQuickRedirect, false, "75508a9be4e8196a9fe20e1d55f1c360");
                    return;
                }
                // The base handling runs first, and only a debug line is added here.
                super.handleError(b);
                AppLogger.logDebug("IMSelectGoodsViewController", "onErrorResponse");
            }
        }, activity.getNetWorkTag());
    }

    /**
     * A tap on the dimmed background closes the panel.
     */
    @OnClick(R.id.selected_goods_bg)
    public void onListBgClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a15c5fe66795c90f6235856c2cff261f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a15c5fe66795c90f6235856c2cff261f");
            return;
        }
        hideSelectedPanel();
    }

    @OnClick(R.id.selected_goods_desc)
    public void onSelectedGoodsDescClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39ce76c49ab253c37139f26e16daa331", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39ce76c49ab253c37139f26e16daa331");
            return;
        }
        // With no picks the tap does nothing, so an empty panel is never opened.
        if (CollectionUtil.isEmpty(selectedGoods)) {
            return;
        }
        if (selectedPanelShown) {
            hideSelectedPanel();
        } else {
            showSelectedPanel();
        }
    }

    @OnClick(R.id.selected_goods_confirm)
    public void confirmGoods() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d48fa3c554dc8b4f10ef6f7915588b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d48fa3c554dc8b4f10ef6f7915588b1");
            return;
        }
        // The live selectedGoods list and the sync flag go to the listener; with no listener set,
        // a tap does nothing.
        if (confirmListener != null) {
            confirmListener.onConfirm(selectedGoods, recommendSyncOn);
        }
    }

    private void showSelectedPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8af22c0558a6a23a65f5998874dff9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8af22c0558a6a23a65f5998874dff9d");
            return;
        }
        int count = 0;
        for (WmProductSpuVo w : selectedGoods) {
            count++;
        }
        // The panel opens only when there is at least one pick.
        if (count > 0) {
            selectedPanelShown = true;
            mTopTitleFrameLayout.setVisibility(View.VISIBLE);
            mSelectedGoodsList.setVisibility(View.VISIBLE);
            selectedAdapter.setGoods(selectedGoods);
            // The list first moves down by its own height, so it starts out of view and slides up.
            mSelectedGoodsList.setTranslationY(mSelectedGoodsList.getHeight());
            // Posting waits for the next layout pass, so getHeight returns the list's measured
            // height for the animation's start.
            mSelectedGoodsList.post(new Runnable() {
                @Override
                public void run() {
                    // Both the list and its title bar move from the list's height up to 0, so they
                    // rise together.
                    ValueAnimator animator = ValueAnimator.ofFloat(mSelectedGoodsList.getHeight(), 0);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            mSelectedGoodsList.setTranslationY((Float) animation.getAnimatedValue());
                            mTopTitleFrameLayout.setTranslationY((Float) animation.getAnimatedValue());
                        }
                    });
                    animator.start();
                    // The background and the selected look of the summary text are set when the
                    // animation starts, not when it ends.
                    mSelectedGoodsBg.setVisibility(View.VISIBLE);
                    mSelectedGoodsDesc.setSelected(true);
                }
            });
            OceanEventTracker.trackClickGroupHelp(activity);
        }
    }

    public final void hideSelectedPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89a8683e0122e70d99c6e5bddd727a8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89a8683e0122e70d99c6e5bddd727a8f");
            return;
        }
        // The flag drops before the animation, so a back key during the slide-out is not consumed
        // again.
        selectedPanelShown = false;
        // Reverses the opening animation, moving list and title bar from 0 down to the list's
        // height.
        ValueAnimator animator = ValueAnimator.ofFloat(0, mSelectedGoodsList.getHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSelectedGoodsList.setTranslationY((Float) animation.getAnimatedValue());
                mTopTitleFrameLayout.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The views are hidden only once the slide-out ends, so the motion stays visible.
                mTopTitleFrameLayout.setVisibility(View.GONE);
                mSelectedGoodsList.setVisibility(View.GONE);
                mSelectedGoodsBg.setVisibility(View.GONE);
                // The goods list is redrawn because picks may have been removed inside the panel.
                bossAdapter.notifyDataSetChanged();
                mSelectedGoodsDesc.setSelected(false);
            }
        });
        animator.start();
    }

    /**
     * Returns true when the back key closed the panel, so the caller should not handle it further;
     * otherwise false.
     */
    public final boolean handleBack() {
        if (selectedPanelShown) {
            hideSelectedPanel();
            return true;
        }
        return false;
    }

    /** Shows the summary of the current picks, before anything is loaded. */
    public final void start() {
        updateSelectedSummary();
    }

    /** Closes the picked-goods panel and the loading progress when the page stops or confirms. */
    public final void release() {
        // The panel is closed only when open, so a closed panel does not replay the slide-out.
        if (selectedPanelShown) {
            hideSelectedPanel();
        }
        activity.hideProgress();
    }

    private void setConfirmListener(SelectionConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * Receives the picked goods and whether the sync switch was on when confirm was tapped.
     */
    public interface SelectionConfirmListener {
        void onConfirm(ArrayList<WmProductSpuVo> spuList, boolean shouldSync);
    }

    /**
     * Supplies the category tree and one page of goods for a category id and a page number
     * starting at FIRST_PAGE.
     */
    public interface GoodsDataSource {
        Observable<SelectGoodsCategoryResponse> fetchCategories();

        Observable<GoodsSpuResponse> fetchGoods(long tagId, int page);
    }

    /**
     * Shared by both goods adapters: onSpuToggled returns false when a pick is refused, isSelected
     * tells a row whether its id is picked, and replaceSelection swaps the whole pick list.
     */
    public interface SpuSelectionListener {
        boolean onSpuToggled(WmProductSpuVo spu, boolean selected);

        boolean isSelected(long spuId);

        void replaceSelection(List<WmProductSpuVo> selected);
    }
}

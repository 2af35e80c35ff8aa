/*
 * Drives a screen for picking product SPUs: once attached, it loads the tag list, selects the
 * chosen or default tag, then pages that tag's goods in 20-item pages into a list adapter. Control
 * runs attachView → initViews → loadFoodTags → onTagClick → onCategoryClick → requestSpuInTag, and
 * each response returns through onSpuInTagLoaded and then checkMatchingSpus. Selections are kept
 * twice, as an ordered list plus an id set, and every add or remove updates both. Each select or
 * deselect also moves a per-tag recommendSpuCount counter on the category adapter's tags.
 * attachView must run before any other call, because both adapters are created there. Every
 * patched method first asks PatchProxy whether a replacement is registered; if one is, the call is
 * dispatched there and the body is skipped.
 */
package com.sankuai.meituan.retail.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.LongSparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.mvp.GoodsListContract;
import com.sankuai.meituan.retail.mvp.GoodsRepository;
import com.sankuai.meituan.retail.mvp.view.adapter.BaseGoodsCategoryTreeAdapter;
import com.sankuai.meituan.retail.mvp.view.adapter.BaseGoodsListAdapter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the selection state, the paging position and the two adapters; the view is reached through
 * the inherited view field, which is cast to GoodsListView.
 */
public class SpuSelectPresenter extends BasePresenter2 implements GoodsListContract.GoodsListPresenter {
    /**
     * Page numbers start at 1; onCategoryClick and onSpuInTagLoaded test the literal 1 to tell a
     * first page from a later one.
     */
    public static final int FIRST_PAGE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initViews runs; only onCategoryClick checks for null, while the selection methods
     * dereference it directly.
     */
    public BaseGoodsCategoryTreeAdapter categoryAdapter;
    /**
     * Its goods list is pointed at spuList in initViews and then filled by replaceGoods and
     * appendGoods as pages arrive.
     */
    public BaseGoodsListAdapter goodsAdapter;
    /**
     * Cleared and refilled from each non-empty tag response in loadFoodTags.
     */
    public List<TagValue> tagValues;
    public List<WmProductSpuVo> spuList;
    @NonNull
    public ArrayList<WmProductSpuVo> selectedSpus;
    /**
     * Maps a tag id to SPU ids that checkMatchingSpus marks as checked in the goods list; it
     * starts empty, and while empty that method does nothing.
     */
    public LongSparseArray<List<Long>> tagSpuIdMap;
    /**
     * Gives constant-time membership tests for isSpuSelected and for the duplicate check when
     * adding.
     */
    public Set<Long> selectedSpuIds;
    /**
     * Advanced when a later page arrives, and reset to 1 whenever a first page arrives.
     */
    public int currentPage;
    public int pageOffset;
    /**
     * Maximum selection size, compared in hasNextPage; it is 3 until initViews replaces it with
     * the stored per-POI value.
     */
    public int selectionLimit;

    static {
        Paladin.record(868914869052598640L);
    }

    /**
     * Creates every collection up front, so they are non-null before attachView and the network
     * callbacks use them.
     */
    public SpuSelectPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bef0143c86c988ebabd5346b112f123f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bef0143c86c988ebabd5346b112f123f");
            return;
        }
        this.tagValues = new ArrayList();
        this.spuList = new ArrayList();
        this.selectedSpus = new ArrayList();
        this.tagSpuIdMap = new LongSparseArray<>();
        this.selectedSpuIds = new HashSet();
        this.currentPage = 1;
        this.pageOffset = 0;
        this.selectionLimit = 3;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        Object[] objArr = {viewHost, bundle};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc7bbdbaf7e721b05b76eb6a1f6d3490", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc7bbdbaf7e721b05b76eb6a1f6d3490");
            return;
        }
        // The cast fails with ClassCastException if the host is not a GoodsListView.
        initViews((GoodsListContract.GoodsListView) viewHost, bundle);
    }

    private void initViews(GoodsListContract.GoodsListView goodsListView, @Nullable Bundle bundle) {
        Object[] objArr = {goodsListView, bundle};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc7bbdbaf7e721b05b76eb6a1f6d3490", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc7bbdbaf7e721b05b76eb6a1f6d3490");
            return;
        }
        // Runs first so that this.view is set before the page context is read on the next lines.
        super.attachView(goodsListView, bundle);
        this.categoryAdapter = new BaseGoodsCategoryTreeAdapter(((GoodsListContract.GoodsListView) this.view).getPageContext());
        this.goodsAdapter = new BaseGoodsListAdapter(((GoodsListContract.GoodsListView) this.view).getPageContext());
        // Replaces the constructor default of 3, so a setCurrentCategory call made before attach
        // is overwritten here.
        this.selectionLimit = RetailInfoHelper.getLocalSPForPoi().getVideoRelSpuLimit();
        ((GoodsListContract.GoodsListView) this.view).initRecyclerViewAdapter(this.categoryAdapter, this.goodsAdapter);
        this.categoryAdapter.updateTagValues(this.tagValues, new ArrayList());
        // The adapter now shares spuList rather than holding its own list.
        this.goodsAdapter.goods = this.spuList;
        // Starts the network load last, so both adapters exist by the time the tag response
        // arrives.
        loadCategories();
    }

    /**
     * Callback contract: a membership query by SPU id, and a check-state change that returns a
     * boolean result.
     */
    public interface SpuSelectListener {
        boolean isSelected(long j);

        boolean setSpuChecked(WmProductSpuVo wmProductSpuVo, boolean z);
    }

    public void loadCategories() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9ad96a1746a2d8c40a33e3be8d2057a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9ad96a1746a2d8c40a33e3be8d2057a0");
        } else {
            loadFoodTags();
        }
    }

    /**
     * Merges a batch into the selection; a null or empty list changes nothing and triggers no
     * redraw.
     */
    protected void addSelectedSpus(List<WmProductSpuVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "946e61185223b4eb6a3d16afe98ce47c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "946e61185223b4eb6a3d16afe98ce47c");
        } else if (list == null || list.isEmpty()) {
        } else {
            for (WmProductSpuVo wmProductSpuVo : list) {
                // Skipping known ids keeps the list free of duplicate entries and in step with the
                // id set.
                if (!this.selectedSpuIds.contains(wmProductSpuVo.id)) {
                    this.selectedSpus.add(wmProductSpuVo);
                    this.selectedSpuIds.add(wmProductSpuVo.id);
                }
                // The SPU's tag counter goes up, and the tag tree is redrawn once after the whole
                // loop.
                TagValue findTagById = this.categoryAdapter.findTagById(wmProductSpuVo.getValidTagID());
                if (findTagById != null) {
                    findTagById.recommendSpuCount++;
                }
            }
            getState();
            this.categoryAdapter.notifyDataSetChanged();
        }
    }

    public final void getState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad8cb4316d12dda5877a45fd45839d3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad8cb4316d12dda5877a45fd45839d3e");
        } else {
            // Reads the selection size without using the result.
            this.selectedSpus.size();
        }
    }

    private void restoreSelectedIds(ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c4d09edd79ba233c52a8e0caf43f63de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c4d09edd79ba233c52a8e0caf43f63de");
        } else if (arrayList == null || arrayList.isEmpty()) {
        } else {
            for (WmProductSpuVo wmProductSpuVo : arrayList) {
                this.selectedSpuIds.add(wmProductSpuVo.tagId);
            }
        }
    }

    public final void loadFoodTags() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "27464c2c8206573f1197747707200cd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "27464c2c8206573f1197747707200cd2");
        } else {
            // Sends fixed argument strings with the request; if there is no view,
            // requestFoodTagList sends nothing and this callback never runs.
            requestFoodTagList(String.valueOf(0), String.valueOf(-1), new ResponseSubscriber<FoodTagResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void onSuccess(@NonNull FoodTagResponse foodTagResponse) {
                    // An empty response leaves the previous tags and goods as they were and loads
                    // no goods.
                    if (CollectionUtil.isEmpty(foodTagResponse.data)) {
                    } else {
                        SpuSelectPresenter.this.tagValues.clear();
                        SpuSelectPresenter.this.tagValues.addAll(foodTagResponse.data);
                        // Re-applies the counters for SPUs that are already selected, so a
                        // reloaded tag tree still shows each tag's selected count.
                        if (SpuSelectPresenter.this.selectedSpus != null && !SpuSelectPresenter.this.selectedSpus.isEmpty()) {
                            for (WmProductSpuVo wmProductSpuVo : SpuSelectPresenter.this.selectedSpus) {
                                TagValue findTagById = SpuSelectPresenter.this.categoryAdapter.findTagById(wmProductSpuVo.getValidTagID());
                                if (findTagById != null) {
                                    findTagById.recommendSpuCount++;
                                }
                            }
                        }
                        SpuSelectPresenter.this.categoryAdapter.notifyDataSetChanged();
                        TagValue selectedOrDefaultTag = SpuSelectPresenter.this.categoryAdapter.getSelectedOrDefaultTag();
                        if (selectedOrDefaultTag != null) {
                            // Loads the first page of the selected or default tag, so the goods
                            // list fills without a tap.
                            SpuSelectPresenter.this.onTagClick(selectedOrDefaultTag);
                        }
                    }
                }
            });
        }
    }

    /**
     * Marks goods as checked from tagSpuIdMap; it does nothing when either argument is null or
     * empty, and it only sets isChecked to true, never back to false.
     */
    private void checkMatchingSpus(List<WmProductSpuVo> list, LongSparseArray<List<Long>> longSparseArray) {
        Object[] objArr = {list, longSparseArray};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "883e9075fdb8ebfc3d27f93ce203705b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "883e9075fdb8ebfc3d27f93ce203705b");
        } else if (list == null || list.isEmpty() || longSparseArray == null || longSparseArray.size() == 0) {
        } else {
            for (WmProductSpuVo wmProductSpuVo : list) {
                long validTagID = wmProductSpuVo.getValidTagID();
                // Only a SPU whose tag is a key in the map triggers a scan of the whole goods
                // list.
                if (longSparseArray.indexOfKey(validTagID) >= 0) {
                    BaseGoodsListAdapter baseGoodsListAdapter = this.goodsAdapter;
                    List<Long> list2 = longSparseArray.get(validTagID);
                    if (list2 != null && !list2.isEmpty()) {
                        for (WmProductSpuVo wmProductSpuVo2 : baseGoodsListAdapter.goods) {
                            // Matching is by id alone, so any good whose id is in the tag's list
                            // is checked, whatever that good's own tag. For example, a map of {5:
                            // [101, 102]} checks goods 101 and 102 once any listed SPU has tag 5.
                            if (wmProductSpuVo2 != null && list2.contains(Long.valueOf(wmProductSpuVo2.id))) {
                                wmProductSpuVo2.isChecked = true;
                            }
                        }
                        baseGoodsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Load-more entry point: it requests the page after currentPage for the selected tag through
     * onCategoryClick, whose guards still apply.
     */
    @Override // com.sankuai.meituan.retail.mvp.GoodsListContract.GoodsListPresenter
    public final void getView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b62bac75ba2b520063977f6f49ead74e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b62bac75ba2b520063977f6f49ead74e");
            return;
        }
        // Next page. For example, currentPage 2 means page 3 is requested. currentPage advances
        // only when that page arrives.
        int i = this.currentPage + 1;
        onCategoryClick(i);
    }

    @Override // com.sankuai.meituan.retail.mvp.GoodsListContract.GoodsListPresenter
    public final void onCategoryClick(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3a85de2e9bb61dee81dfae52b3dfeffc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3a85de2e9bb61dee81dfae52b3dfeffc");
        } else if (this.view == null || this.categoryAdapter == null || this.categoryAdapter.getSelectedOrDefaultTag() == null) {
        } else {
            final TagValue selectedOrDefaultTag = this.categoryAdapter.getSelectedOrDefaultTag();
            // Only a first page shows the full-screen loading indicator; later pages rely on the
            // pull-to-refresh footer.
            if (i == 1) {
                ((GoodsListContract.GoodsListView) this.view).showLoading(true, ((GoodsListContract.GoodsListView) this.view).getPageContext().getString(R.string.loading));
            }
            // The tag is captured here, so the response is stamped with the tag that was current
            // when the request was sent. A response arriving after a tag switch is dropped.
            requestSpuInTag(selectedOrDefaultTag.id, -1, 0, i, new ResponseSubscriber<GetSpuInTagResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
                public final void onSuccess(@NonNull GetSpuInTagResponse getSpuInTagResponse) {
                    Object[] objArr2 = {getSpuInTagResponse};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "9a9af911ef4fb57330fc810c30459aa9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "9a9af911ef4fb57330fc810c30459aa9");
                        return;
                    }
                    if (SpuSelectPresenter.this.categoryAdapter.getSelectedOrDefaultTag() != selectedOrDefaultTag) {
                        return;
                    }
                    // Passes the captured tag id and the requested page, not the values current
                    // when the response arrives.
                    SpuSelectPresenter.this.onSpuInTagLoaded(selectedOrDefaultTag.id, getSpuInTagResponse, i);
                }
            });
        }
    }

    /**
     * Applies one page of goods for tag j; page i decides between replacing and appending.
     */
    public final void onSpuInTagLoaded(long j, @NonNull GetSpuInTagResponse getSpuInTagResponse, int i) {
        Object[] objArr = {Long.valueOf(j), getSpuInTagResponse, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d9a5c200921a0de1f7da68264efb70a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d9a5c200921a0de1f7da68264efb70a");
        } else if (this.view == null || ((GoodsListContract.GoodsListView) this.view).getPullToRefreshView() == null) {
        } else {
            ((GoodsListContract.GoodsListView) this.view).showLoading(false, "");
            PullToRefreshView pullToRefreshView = ((GoodsListContract.GoodsListView) this.view).getPullToRefreshView();
            // The refresh spinners are reset before the response code is checked, so a failed load
            // still stops them.
            if (pullToRefreshView.isHeaderRefreshing()) {
                pullToRefreshView.resetHeader();
            }
            if (pullToRefreshView.isFooterRefreshing()) {
                pullToRefreshView.resetFooter();
            }
            // A failed page leaves the list and currentPage unchanged, so the next load-more asks
            // for the same page again. For example, with currentPage 2 and page 3 failing, getView
            // requests page 3 again.
            if (getSpuInTagResponse == null || getSpuInTagResponse.code != 0) {
                return;
            }
            if (getSpuInTagResponse.data != null) {
                for (WmProductSpuVo wmProductSpuVo : (List<WmProductSpuVo>) getSpuInTagResponse.data) {
                    // Stamps the loaded tag on each SPU; updateSpu later compares this stored
                    // tagId with getValidTagID to decide which counters to lower.
                    wmProductSpuVo.tagId = j;
                }
            }
            if (i == 1) {
                this.goodsAdapter.replaceGoods((List) getSpuInTagResponse.data);
                ((GoodsListContract.GoodsListView) this.view).getFoodsListRecyclerView().scrollToPosition(0);
                this.currentPage = 1;
                // Turns load-more back on, since a short page under an earlier tag may have turned
                // it off.
                pullToRefreshView.setFooterRefreshale(true);
            } else {
                this.goodsAdapter.appendGoods((List) getSpuInTagResponse.data);
                this.currentPage = i;
            }
            // A short page means there is nothing more to load.
            if (getSpuInTagResponse.data == null || getSpuInTagResponse.data.size() < 20) {
                // The null entry is appended only when the list has items, so an empty first page
                // gets nothing after it.
                if (this.goodsAdapter.getItemCount() > 0) {
                    this.goodsAdapter.addGoods(null);
                }
                pullToRefreshView.setFooterRefreshale(false);
            }
            // Rescans the entire list, not only the new page, after every successful load.
            checkMatchingSpus(this.goodsAdapter.goods, this.tagSpuIdMap);
        }
    }

    @Override
    public final boolean isSpuSelected(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "27e74135fd1e6780be6db6cfa108c88e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "27e74135fd1e6780be6db6cfa108c88e")).booleanValue();
        }
        return this.selectedSpuIds.contains(Long.valueOf(j));
    }

    @Override
    public final boolean hasNextPage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "11b380490359222edb0c5deba82c3651", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "11b380490359222edb0c5deba82c3651")).booleanValue();
        }
        // Returns true once the selection has reached selectionLimit; for example, with a limit of
        // 3 and 3 selected, it returns true.
        return this.selectedSpus.size() >= this.selectionLimit;
    }

    @Override
    public final void onSpuClick(WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0984f97b80593045decddd2130f532a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0984f97b80593045decddd2130f532a3");
            return;
        }
        // Adds only ids not already selected, keeping the list and the set in step.
        if (!this.selectedSpuIds.contains(wmProductSpuVo.id)) {
            this.selectedSpus.add(wmProductSpuVo);
            this.selectedSpuIds.add(wmProductSpuVo.id);
            getState();
        }
        // The tag counter is raised on every click, whether the SPU was newly added or already
        // selected; the tree is redrawn only when the tag is found.
        TagValue findTagById = this.categoryAdapter.findTagById(wmProductSpuVo.getValidTagID());
        if (findTagById != null) {
            findTagById.recommendSpuCount++;
            this.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateSpu(WmProductSpuVo wmProductSpuVo) {
        WmProductSpuVo wmProductSpuVo2;
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "318331ceec952b57c41cdbd5a5f7952f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "318331ceec952b57c41cdbd5a5f7952f");
            return;
        }
        if (this.selectedSpuIds.contains(wmProductSpuVo.id)) {
            // Looks up the stored instance before removal, because its stamped tagId may differ
            // from the argument's; indexOf and remove match by equals.
            int indexOf = this.selectedSpus.indexOf(wmProductSpuVo);
            if (indexOf >= 0 && indexOf < this.selectedSpus.size()) {
                wmProductSpuVo2 = this.selectedSpus.get(indexOf);
            } else {
                wmProductSpuVo2 = null;
            }
            this.selectedSpus.remove(wmProductSpuVo);
            this.selectedSpuIds.remove(wmProductSpuVo.id);
            getState();
        } else {
            wmProductSpuVo2 = null;
        }
        TagValue findTagById = this.categoryAdapter.findTagById(wmProductSpuVo.getValidTagID());
        if (findTagById != null) {
            // Clamped at zero, so repeated deselects never push a counter below 0.
            findTagById.recommendSpuCount = findTagById.recommendSpuCount > 0 ? findTagById.recommendSpuCount - 1 : 0;
            this.categoryAdapter.notifyDataSetChanged();
        }
        // Stops unless the stored copy came from another tag. For example, a stored tagId of 7
        // against a valid tag of 9 lowers both tag 9 and tag 7 by one.
        if (wmProductSpuVo2 == null || wmProductSpuVo2.tagId == wmProductSpuVo.getValidTagID()) {
            return;
        }
        TagValue findTagById2 = this.categoryAdapter.findTagById(wmProductSpuVo2.tagId);
        if (findTagById2 != null) {
            findTagById2.recommendSpuCount = findTagById2.recommendSpuCount > 0 ? findTagById2.recommendSpuCount - 1 : 0;
            this.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override // com.sankuai.meituan.retail.mvp.GoodsListContract.GoodsListPresenter
    public final void onTagClick(@NonNull TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bb07df1ac7a69f28654e1b4bb5fe527c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bb07df1ac7a69f28654e1b4bb5fe527c");
        } else if (this.view == null) {
        } else {
            // The tag is selected before the request, so onCategoryClick and its stale-response
            // check both see the new tag.
            this.categoryAdapter.selectTag(tagValue);
            onCategoryClick(1);
            ((GoodsListContract.GoodsListView) this.view).setCategoryName(buildCategoryName(this.categoryAdapter.getSelectedOrDefaultTag()));
        }
    }

    @Override // com.sankuai.meituan.retail.mvp.GoodsListContract.GoodsListPresenter
    public final void setCurrentCategory(int i) {
        // Sets the selection limit despite the method's name; hasNextPage reads the new value at
        // once.
        this.selectionLimit = i;
    }

    @Override // com.sankuai.meituan.retail.mvp.GoodsListContract.GoodsListPresenter
    public final int getCurrentCategory() {
        return this.selectionLimit;
    }

    /**
     * Builds "parent>name" when a parent name exists, and otherwise only the name. For example,
     * parent "Fruit" and name "Apples" give "Fruit>Apples"; a null tag gives "".
     */
    private String buildCategoryName(@Nullable TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a6de94a0eaf6166dc9455e37bba88ccd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a6de94a0eaf6166dc9455e37bba88ccd");
        }
        if (tagValue == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (!TextStyleUtils.isEmptyOrNull(tagValue.parentName)) {
            sb.append(tagValue.parentName);
            sb.append(">");
        }
        sb.append(tagValue.name);
        return sb.toString();
    }

    private void requestSpuInTag(long j, int i, int i2, int i3, ResponseSubscriber<GetSpuInTagResponse> responseSubscriber) {
        Object[] objArr = {new Long(j), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc8c72b44d14a85751196f93bfad8aad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc8c72b44d14a85751196f93bfad8aad");
        } else if (this.view == null) {
        } else {
            // Requests pages of 20 items, the size onSpuInTagLoaded uses to detect the last page;
            // with no view, nothing is sent and the callback never fires.
            GoodsRepository.getInstance().fetchSpuInTag(j, i, i2, i3, 20, ((GoodsListContract.GoodsListView) this.view).getNetTag(), responseSubscriber);
        }
    }

    private void requestFoodTagList(String str, String str2, ResponseSubscriber<FoodTagResponse> responseSubscriber) {
        Object[] objArr = {str, str2, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = SpuSelectPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5eb0cf235533f363f6cba9147df479ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5eb0cf235533f363f6cba9147df479ae");
        } else if (this.view == null) {
        } else {
            // With no view, no request is sent, so the tags and the first goods page are never
            // loaded.
            GoodsRepository.getInstance().fetchFoodTags(str, str2, ((GoodsListContract.GoodsListView) this.view).getNetTag(), responseSubscriber);
        }
    }
}

/*
 * Shows a searchable grid of food pictures and lets the user pick one. A search starts from the
 * typed text, or at once from the "foodname" intent extra, and hands the query to
 * FoodGalleryLoader, which reports back through the LoadListener callbacks. Those callbacks switch
 * between the no-result panel and the picture panel, fill PictureGridAdapter and drive the loading
 * and loaded footers. Scrolling to the bottom asks the loader for the next page until a load
 * reports no more. Tapping a picture stores the adapter's list through SpManager and opens the
 * picture route for a result, and an OK result from it is passed back to this activity's caller.
 */
package com.sankuai.wme.wmproduct.food.pictures;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FoodGalleryActivity extends AbstractBaseSearchActivity implements FoodGalleryLoader.LoadListener, RefreshLayout.OnScrollObserver, AdapterView.OnItemClickListener {
    public static final String PICURLS_KEY = "galleryUrls";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131428642)
    public LinearLayout mPictures;
    @BindView(2131428530)
    public EmptyView mNoResultEmptyView;
    @BindView(2131428529)
    public LinearLayout mNoResult;
    @BindView(2131428640)
    public GridViewWithHeaderAndFooter mPicGrids;
    public View mFooterView;
    public TextView mLoadedFooter;
    public View mLoadingFooter;
    public PictureGridAdapter mFoodGalleryAdapter = new PictureGridAdapter(this);
    public FoodGalleryLoader mFoodGalleryLoader = new FoodGalleryLoader();
    /**
     * Starts true so the first bottom reach may load; every completed load overwrites it, and
     * onScrollToBottom checks it.
     */
    public boolean mHasMore = true;
    /**
     * Set once in onCreate; when the activity was opened without a food name, the name typed here
     * is returned to the caller as foodNameBackFill.
     */
    public boolean mFoodNameEmptyFlag = false;
    @BindView(2131428895)
    public LinearLayout mSearchHint;
    public View mHeaderView;
    public TextView mLoadedHeader;
    @BindView(2131428775)
    public RefreshLayout mRefreshLayout;
    /**
     * mSearchWord, mPageIndex and mTotal hold the food id, page number and total count from the
     * latest completed load, and are forwarded to the picture screen on item click.
     */
    public String mSearchWord;
    public int mPageIndex;
    public int mTotal;

    static {
        Paladin.record(4289886312061787095L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_meituan_online_gallery));
        // Binding must follow setContentView so the bound views already exist in the window.
        ButterKnife.bind(this);
        // The listener is set before the search below can start, so the first load's callbacks
        // reach this activity.
        this.mFoodGalleryLoader.listener = this;
        this.mRefreshLayout.setOnScrollObserver(this);
        this.mPicGrids.setOnItemClickListener(this);
        String foodName = getIntent().getStringExtra("foodname");
        this.mFoodNameEmptyFlag = TextUtils.isEmpty(foodName);
        if (!this.mFoodNameEmptyFlag) {
            this.mSearchText.setText(foodName);
            // A name from the intent starts the first search at once, before the header and footer
            // views are created below.
            doSearch();
        }
        this.mHeaderView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.gallery_grid_load_header), (ViewGroup) null);
        this.mFooterView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.gallery_grid_load_footer), (ViewGroup) null);
        this.mLoadedHeader = (TextView) this.mHeaderView.findViewById(R.id.pic_total_count);
        this.mLoadedFooter = (TextView) this.mFooterView.findViewById(R.id.loaded_count);
        this.mLoadingFooter = this.mFooterView.findViewById(R.id.loading_footer);
        // The header is added with isSelectable false, while the footer is added with the default.
        this.mPicGrids.addHeaderView(this.mHeaderView, null, false);
        this.mPicGrids.addFooterView(this.mFooterView);
        this.mPicGrids.setAdapter(this.mFoodGalleryAdapter);
    }

    /**
     * Shows only the empty-result panel; showPictures is its counterpart, and between them exactly
     * one result panel is visible, with the search hint hidden.
     */
    private void showNoResult() {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and the body below is skipped; many methods here open with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90ec5d2211e028c8c21d59f4f30a3164", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90ec5d2211e028c8c21d59f4f30a3164");
            return;
        }
        this.mNoResult.setVisibility(View.VISIBLE);
        this.mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_search_empty), "未搜索到对应商品的图片");
        this.mSearchHint.setVisibility(View.GONE);
        this.mPictures.setVisibility(View.GONE);
    }

    private void showPictures() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34b29afe004f01be5cfdc716d99beb76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34b29afe004f01be5cfdc716d99beb76");
            return;
        }
        this.mPictures.setVisibility(View.VISIBLE);
        this.mSearchHint.setVisibility(View.GONE);
        this.mNoResult.setVisibility(View.GONE);
    }

    @Override
    public void doSearch() {
        // Each search restarts at page 1 with a new key built from the typed text and the current
        // uptime, so pages still arriving for an earlier search carry a different id.
        String foodName = this.mSearchText.getText().toString();
        FoodGalleryLoader foodGalleryLoader = this.mFoodGalleryLoader;
        String searchKey = gennerateUniqueId(foodName);
        String netWorkTag = getNetWorkTag();
        // This guard uses the loader as receiver with the loader's redirect; on dispatch, the
        // loader fields below are left as they were.
        if (PatchProxy.isSupport(new Object[]{searchKey, foodName, this, netWorkTag}, foodGalleryLoader, FoodGalleryLoader.changeQuickRedirect, false, "83b62ce01ddc49e35716e070bf332ff0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{searchKey, foodName, this, netWorkTag}, foodGalleryLoader, FoodGalleryLoader.changeQuickRedirect, false, "83b62ce01ddc49e35716e070bf332ff0");
            return;
        }
        foodGalleryLoader.searchKey = searchKey;
        foodGalleryLoader.pageIndex = 1;
        foodGalleryLoader.foodId = foodName;
        // loadPage gets the key, text and page just stored on the loader, plus this activity and
        // the network tag.
        foodGalleryLoader.loadPage(foodGalleryLoader.searchKey, foodGalleryLoader.foodId, foodGalleryLoader.pageIndex, this, netWorkTag);
    }

    @Override
    public void reportSearchClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f50b3307cb17da37162a2b4cca17a59a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f50b3307cb17da37162a2b4cca17a59a");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // String.valueOf turns a null mSearchWord, as before any load completes, into the text
        // null instead of failing.
        params.put("gallery_query", String.valueOf(this.mSearchWord));
        OceanTracker.create(this, "c_waimai_e_z8vrja9g", "b_waimai_e_svj2nq6z_mc").withParams(params).build().send();
    }

    /**
     * Appends SystemClock.elapsedRealtime() to the text: "noodles" at uptime 123456 ms gives
     * "noodles123456", so repeating the same text still yields a new key, and null text yields a
     * key starting with null.
     */
    public static String gennerateUniqueId(String foodId) {
        return PatchProxy.isSupport(new Object[]{foodId}, null, changeQuickRedirect, true, "4eb46ceac427f23d18aa75bd8fd4cfb4", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[]{foodId}, null, changeQuickRedirect, true, "4eb46ceac427f23d18aa75bd8fd4cfb4") : foodId + SystemClock.elapsedRealtime();
    }

    @Override
    public void onLoadCompelete(String foodId, String searchId, int loadedPage, ArrayList<PicUrls> yourchoice, int count, boolean hasMore) {
        hideLoadingFooter();
        this.mSearchWord = foodId;
        this.mTotal = count;
        this.mPageIndex = loadedPage;
        this.mHasMore = hasMore;
        // A total of zero shows the empty panel and leaves the adapter's list as it was.
        if (count == 0) {
            showNoResult();
        } else {
            showPictures();
            showHeader(count);
            // Page 1 replaces the list and records searchId as the adapter's gallery id; a new
            // search with id "rice900" drops every earlier picture, and only later pages carrying
            // "rice900" are added after it.
            if (loadedPage == 1) {
                PictureGridAdapter foodGalleryAdapter = this.mFoodGalleryAdapter;
                foodGalleryAdapter.picUrls.clear();
                foodGalleryAdapter.galleryId = searchId;
                foodGalleryAdapter.picUrls.addAll(yourchoice);
            } else {
                PictureGridAdapter foodGalleryAdapter = this.mFoodGalleryAdapter;
                // later pages are only appended while they belong to the current search
                if (foodGalleryAdapter.galleryId.equals(searchId)) {
                    foodGalleryAdapter.picUrls.addAll(yourchoice);
                }
            }
            this.mFoodGalleryAdapter.notifyDataSetChanged();
            // The loaded footer with the total appears only once the last page has arrived; before
            // that, a completed load only hides the loading indicator.
            if (!hasMore) {
                showLoadedFooter(count);
            }
        }
        // The tracking event is sent for every completed load, including zero results, with the
        // count as text.
        Map<String, Object> params = new HashMap<>();
        params.put("gallery_query", String.valueOf(this.mSearchWord));
        params.put("count", String.valueOf(count));
        OceanTracker.create(this, "c_waimai_e_z8vrja9g", "b_waimai_e_r7h13qrk_mc").withParams(params).build().send();
    }

    @Override
    public void onLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86b64591551ba770d5b20782f8299d88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86b64591551ba770d5b20782f8299d88");
        } else {
            showLoadingFooter();
        }
    }

    @Override
    public void onLoadFailed() {
        // A failed load only hides the loading indicator and leaves mHasMore and the page fields
        // unchanged.
        hideLoadingFooter();
    }

    private void showLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc8c395f0cb3111c370cb481b953a6af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc8c395f0cb3111c370cb481b953a6af");
            return;
        }
        this.mLoadingFooter.setVisibility(View.VISIBLE);
        // The loading indicator and the loaded-count text share the footer, and these helpers
        // never show both together.
        this.mLoadedFooter.setVisibility(View.GONE);
    }

    private void hideLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f46ff43994c43d560e1c6dabd0411a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f46ff43994c43d560e1c6dabd0411a6");
        } else {
            this.mLoadingFooter.setVisibility(View.GONE);
        }
    }

    private void showHeader(int total) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(total)}, this, changeQuickRedirect, false, "2c5ec96415fd69feb7f7f43170bac835", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(total)}, this, changeQuickRedirect, false, "2c5ec96415fd69feb7f7f43170bac835");
        } else {
            // The total is passed as a String into the food_pic_total_count format, so that
            // resource needs a string placeholder such as %s.
            this.mLoadedHeader.setText(String.format(getResources().getString(R.string.food_pic_total_count), String.valueOf(total)));
        }
    }

    private void showLoadedFooter(int total) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(total)}, this, changeQuickRedirect, false, "9450accf1b924962d136f8ebe2c1371e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(total)}, this, changeQuickRedirect, false, "9450accf1b924962d136f8ebe2c1371e");
            return;
        }
        this.mLoadedFooter.setText(String.format(getResources().getString(R.string.food_pic_loaded_total_count), String.valueOf(total)));
        this.mLoadedFooter.setVisibility(View.VISIBLE);
        this.mLoadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onScrollToBottom() {
        // Skips while the loader reports a load in progress or after the last page, so repeated
        // bottom reaches do not start overlapping page requests.
        if (this.mFoodGalleryLoader.loading || !this.mHasMore) {
            return;
        }
        this.mFoodGalleryLoader.loadNextPage(this, getNetWorkTag());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The full picture list is stored under the same key as PICURLS_KEY instead of travelling
        // in the route; the picture screen receives only indexes, ids and counts.
        SpManager.clearObservers().saveList("galleryUrls", this.mFoodGalleryAdapter.picUrls);
        // Request code 10005 is matched in onActivityResult; picIndex is the position passed to
        // onItemClick, unchanged.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/picture").withInt("total", this.mTotal).withInt("picIndex", position).withString("searchId", this.mFoodGalleryAdapter.galleryId).withInt("lastPageIndex", this.mPageIndex).withString("searchWord", this.mSearchWord).startForResult(this, 10005);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // privacy hooks wrap the whole result handling
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result, such as a cancel, ends handling here after
        // the closing privacy hook.
        if (resultCode != -1) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        if (requestCode == 10005) {
            // When the activity started without a food name, the text typed here is added to the
            // returned data as foodNameBackFill.
            if (this.mFoodNameEmptyFlag) {
                data.putExtra("foodNameBackFill", this.mSearchText.getText().toString());
            }
            // The picture screen's OK data is passed on with only that extra added, and this
            // activity closes.
            setResult(-1, data);
            finish();
        }
        PrivacyAspect.afterActivityResult();
    }

    @OnClick({2131429267})
    public void jumpAddPictureTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a966e5c48a181a187fbb2a64a4bd2fa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a966e5c48a181a187fbb2a64a4bd2fa1");
        } else {
            // The tip page is opened with start, not for a result, so nothing from it reaches
            // onActivityResult.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "http://short.example/tip").start(this);
        }
    }
}

/*
 * Lets the user search product pictures by keyword, browse the results in a paged grid and open
 * one in FoodPictureActivity. A search goes through FoodGalleryLoader, whose callbacks (onLoading,
 * onLoadCompelete, onLoadFailed) switch between the picture grid and the no-result panel and drive
 * the header count and the loading and loaded footers. Scrolling to the bottom asks the loader for
 * the next page. When the picture screen returns RESULT_OK, its result is passed back to this
 * screen's caller and this screen finishes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.pictures;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.wmproduct.food.pictures.FoodGalleryLoader;
import com.sankuai.wme.wmproduct.food.pictures.PictureGridAdapter;

import java.util.ArrayList;

public class FoodGalleryActivity extends AbstractBaseSearchActivity implements AdapterView.OnItemClickListener, FoodGalleryLoader.LoadListener, RefreshLayout.OnScrollObserver {
    /**
     * When a patch is installed here, each method's PatchProxy.isSupport check routes the call to
     * PatchProxy.accessDispatch and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key under which the loaded picture list is stored in SpManager before the picture screen is
     * opened.
     */
    public static final String PICURLS_KEY = "galleryUrls";
    /**
     * Holds the result list in picUrls and the id of the search that produced it in galleryId;
     * page 1 replaces both, and later pages only append when the id matches.
     */
    public PictureGridAdapter mFoodGalleryAdapter;
    public FoodGalleryLoader mFoodGalleryLoader;
    /**
     * Set to false once the loader reports the last page; onScrollToBottom checks it before asking
     * for more.
     */
    private boolean mHasMore;
    private TextView mLoadedFooter;
    private View mLoadingFooter;
    private TextView mLoadedHeader;
    /**
     * mPageIndex, mTotal and mSearchWord copy the last completed load and are forwarded to the
     * picture screen on click.
     */
    private int mPageIndex;
    private int mTotal;
    /**
     * True when the activity was opened without a food name; onActivityResult then returns the
     * typed search text as foodNameBackFill.
     */
    private boolean mFoodNameEmptyFlag;
    private View mFooterView;
    private View mHeaderView;
    private String mSearchWord;

    @BindView(R.id.fl_food_category_edit)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_bottom_actionbtn)
    public LinearLayout mNoResult;
    @BindView(R.id.view_parent)
    public LinearLayout mPictures;
    @BindView(R.id.food_empty_with_picture)
    public LinearLayout mSearchHint;
    @BindView(R.id.list_food_category_edit)
    public GridViewWithHeaderAndFooter mPicGrids;
    @BindView(com.sankuai.wme.im.R.id.refresh_empty)
    public EmptyView mNoResultEmptyView;

    public FoodGalleryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b8f2fd462d5022bf10e7dfb83f075b3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b8f2fd462d5022bf10e7dfb83f075b3", new Class[0], Void.TYPE);
            return;
        }
        // Adapter and loader exist before onCreate wires them up; mHasMore starts true, so a
        // scroll to the bottom may request a page before any result has arrived.
        this.mFoodGalleryAdapter = new PictureGridAdapter(this);
        this.mFoodGalleryLoader = new FoodGalleryLoader();
        this.mHasMore = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fcbae00d76113c0e2748c94bbd4bbb47", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fcbae00d76113c0e2748c94bbd4bbb47", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_meituan_online_gallery);
        ButterKnife.bind(this);
        // Listeners are registered before the optional doSearch below, so the callbacks of the
        // first load reach this activity.
        this.mFoodGalleryLoader.setListener(this);
        this.mRefreshLayout.setOnScrollObserver(this);
        this.mPicGrids.setOnItemClickListener(this);
        // A non-empty foodname extra fills the search box and starts a search at once; an empty or
        // missing one leaves the grid waiting for the user to search.
        String mFoodName = getIntent().getStringExtra("foodname");
        this.mFoodNameEmptyFlag = TextUtils.isEmpty(mFoodName);
        if (!this.mFoodNameEmptyFlag) {
            this.mSearchText.setText(mFoodName);
            doSearch();
        }
        this.mHeaderView = LayoutInflater.from(this).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.gallery_grid_load_header, null);
        this.mFooterView = LayoutInflater.from(this).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.gallery_grid_load_footer, null);
        this.mLoadedHeader = (TextView) this.mHeaderView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.pic_total_count);
        this.mLoadedFooter = (TextView) this.mFooterView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.loaded_count);
        this.mLoadingFooter = this.mFooterView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.loading_footer);
        // header is added without data and not selectable
        if (PatchProxy.isSupport(new Object[]{this.mHeaderView}, this.mPicGrids, GridViewWithHeaderAndFooter.changeQuickRedirect, false, "e1faa7abd50d22b6f4817bf13f1e8905", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this.mHeaderView}, this.mPicGrids, GridViewWithHeaderAndFooter.changeQuickRedirect, false, "e1faa7abd50d22b6f4817bf13f1e8905", new Class[]{View.class}, Void.TYPE);
        } else {
            this.mPicGrids.addHeaderView(this.mHeaderView, null, false);
        }
        // The footer holds both the loading indicator and the loaded-count text; showLoadingFooter
        // and showLoadedFooter toggle between them.
        this.mPicGrids.addFooterView(this.mFooterView);
        this.mPicGrids.setAdapter(this.mFoodGalleryAdapter);
    }

    /**
     * Shows only the no-result panel and hides the picture grid and the search hint; the empty
     * view is looked up again inside mNoResult before its image and message are set.
     */
    private void showNoResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59037e013b73f05bbc4089758ad5272a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59037e013b73f05bbc4089758ad5272a", new Class[0], Void.TYPE);
            return;
        }
        this.mNoResult.setVisibility(View.VISIBLE);
        this.mNoResultEmptyView = (EmptyView) this.mNoResult.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.no_result_empty_view);
        this.mNoResultEmptyView.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, "未搜索到对应商品的图片");
        this.mSearchHint.setVisibility(View.GONE);
        this.mPictures.setVisibility(View.GONE);
    }

    /**
     * Counterpart of showNoResult: the picture grid becomes visible and the hint and no-result
     * panel are hidden.
     */
    private void showPictures() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a980df2d6529c5c735a601fdb8003afb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a980df2d6529c5c735a601fdb8003afb", new Class[0], Void.TYPE);
            return;
        }
        this.mPictures.setVisibility(View.VISIBLE);
        this.mSearchHint.setVisibility(View.GONE);
        this.mNoResult.setVisibility(View.GONE);
    }

    @Override
    public void doSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "345fb5660d2582544d8f65cfac79570e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "345fb5660d2582544d8f65cfac79570e", new Class[0], Void.TYPE);
        } else {
            // Each call builds a new id from the text and the clock, so two searches for the same
            // word still get different ids.
            String mSearchWord = this.mSearchText.getText().toString();
            this.mFoodGalleryLoader.restart(gennerateUniqueId(mSearchWord), mSearchWord, this, getNetWorkTag());
        }
    }

    /**
     * Appends the milliseconds since boot to the word, e.g. "rice" at 123456 ms gives
     * "rice123456".
     */
    public static String gennerateUniqueId(String searchWord) {
        return PatchProxy.isSupport(new Object[]{searchWord}, null, changeQuickRedirect, true, "4c2b8d2f59597d1f301ee9829f729f19", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{searchWord}, null, changeQuickRedirect, true, "4c2b8d2f59597d1f301ee9829f729f19", new Class[]{String.class}, String.class) : searchWord + SystemClock.elapsedRealtime();
    }

    @Override // com.sankuai.wme.wmproduct.food.pictures.FoodGalleryLoader.LoadListener
    public void onLoadCompelete(String searchWord, String searchId, int pageIndex, ArrayList<PicUrls> picsUrls, int total, boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{searchWord, searchId, new Integer(pageIndex), picsUrls, new Integer(total), new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "983c10e813d9385a3f5a153bc4f629ac", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, ArrayList.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchWord, searchId, new Integer(pageIndex), picsUrls, new Integer(total), new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "983c10e813d9385a3f5a153bc4f629ac", new Class[]{String.class, String.class, Integer.TYPE, ArrayList.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The spinner is hidden first, whatever the outcome, and the paging fields are updated
        // even when total is 0.
        hideLoadingFooter();
        this.mSearchWord = searchWord;
        this.mTotal = total;
        this.mPageIndex = pageIndex;
        this.mHasMore = hasMore;
        // A total of zero switches to the no-result panel and leaves the adapter list untouched.
        if (total == 0) {
            showNoResult();
        } else {
            showPictures();
            showHeader(total);
            // Page 1 starts a new result set: the list is cleared and stamped with searchId. A
            // later page is appended only if its searchId equals galleryId, so a page of search
            // "rice5000" that arrives after "rice9000" began is not added to the list.
            if (pageIndex == 1) {
                this.mFoodGalleryAdapter.picUrls.clear();
                this.mFoodGalleryAdapter.galleryId = searchId;
                this.mFoodGalleryAdapter.picUrls.addAll(picsUrls);
            } else if (this.mFoodGalleryAdapter.galleryId.equals(searchId)) {
                this.mFoodGalleryAdapter.picUrls.addAll(picsUrls);
            }
            this.mFoodGalleryAdapter.notifyDataSetChanged();
            // On the last page the loaded footer replaces the spinner with the final count.
            if (!hasMore) {
                showLoadedFooter(total);
            }
        }
    }

    @Override // com.sankuai.wme.wmproduct.food.pictures.FoodGalleryLoader.LoadListener
    public void onLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff35d9d5d3c26d2d8ef0b51dff973e96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff35d9d5d3c26d2d8ef0b51dff973e96", new Class[0], Void.TYPE);
        } else {
            showLoadingFooter();
        }
    }

    @Override // com.sankuai.wme.wmproduct.food.pictures.FoodGalleryLoader.LoadListener
    public void onLoadFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4870c28d2f59eaf6adadf6bbcbb10cac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4870c28d2f59eaf6adadf6bbcbb10cac", new Class[0], Void.TYPE);
        } else {
            hideLoadingFooter();
        }
    }

    private void showLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a1786b35ca2af69c92bd7a75776fbae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a1786b35ca2af69c92bd7a75776fbae", new Class[0], Void.TYPE);
            return;
        }
        this.mLoadingFooter.setVisibility(View.VISIBLE);
        this.mLoadedFooter.setVisibility(View.GONE);
    }

    /**
     * Leaves the loaded-count text as it is; only showLoadingFooter and showLoadedFooter change
     * it.
     */
    private void hideLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8917f4ffa4848e5dc7d58eb1f6eb0f2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8917f4ffa4848e5dc7d58eb1f6eb0f2d", new Class[0], Void.TYPE);
        } else {
            this.mLoadingFooter.setVisibility(View.GONE);
        }
    }

    private void showHeader(int total) {
        if (PatchProxy.isSupport(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, "8a126f8f92a5b2edb3d2aee8442c80e3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, "8a126f8f92a5b2edb3d2aee8442c80e3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The total is passed as a string into the food_pic_total_count format, e.g. 37 fills
            // its placeholder with "37".
            this.mLoadedHeader.setText(String.format(getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_pic_total_count), String.valueOf(total)));
        }
    }

    /**
     * Called only when a load reports hasMore as false; it swaps the spinner for the final loaded
     * count.
     */
    private void showLoadedFooter(int total) {
        if (PatchProxy.isSupport(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, "8c14df4eef667bfc4d370bb2c61aac2c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, "8c14df4eef667bfc4d370bb2c61aac2c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mLoadedFooter.setText(String.format(getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_pic_loaded_total_count), String.valueOf(total)));
        this.mLoadedFooter.setVisibility(View.VISIBLE);
        this.mLoadingFooter.setVisibility(View.GONE);
    }

    @Override // com.sankuai.wme.baseui.widget.RefreshLayout.OnScrollObserver
    public void onScrollToBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c58300c0e98b1c61f671735cef0e5da3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c58300c0e98b1c61f671735cef0e5da3", new Class[0], Void.TYPE);
        } else if (!this.mFoodGalleryLoader.isLoading() && this.mHasMore) {
            this.mFoodGalleryLoader.loadNextPage(this, getNetWorkTag());
        }
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "705b90b2ac5f27bff39d31aed85553a1", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "705b90b2ac5f27bff39d31aed85553a1", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The clicked position goes out as picIndex together with the paging state (total,
        // searchId, lastPageIndex, searchWord), while the picture list itself goes through
        // SpManager under PICURLS_KEY rather than the Intent.
        Intent intent = new Intent(this, FoodPictureActivity.class);
        intent.putExtra("total", this.mTotal);
        intent.putExtra("picIndex", position);
        intent.putExtra("searchId", this.mFoodGalleryAdapter.galleryId);
        SpManager.getInstance().saveList(PICURLS_KEY, this.mFoodGalleryAdapter.picUrls);
        intent.putExtra("lastPageIndex", this.mPageIndex);
        intent.putExtra("searchWord", this.mSearchWord);
        // 10005 is the request code that onActivityResult checks for.
        startActivityForResult(intent, 10005);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83d622e492aec84cd85ae0ffcc80a2b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83d622e492aec84cd85ae0ffcc80a2b6", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "6f1f23a4cbba313c9c4a48c235e6ca1f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "6f1f23a4cbba313c9c4a48c235e6ca1f", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result or request code leaves this screen open.
        if (resultCode == -1 && requestCode == 10005) {
            // Only when no food name was supplied is the typed search text added to the picture
            // screen's result, under foodNameBackFill.
            if (this.mFoodNameEmptyFlag) {
                data.putExtra("foodNameBackFill", this.mSearchText.getText().toString());
            }
            // Apart from that extra, the picture screen's data is forwarded unchanged, and finish
            // returns it to whoever started this screen.
            setResult(-1, data);
            finish();
        }
    }
}

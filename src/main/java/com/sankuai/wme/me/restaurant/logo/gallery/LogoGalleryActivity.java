/*
 * Shows a list of logo categories and a paged grid of the pictures in the selected category, and
 * hands a chosen result back to its caller. onCreate wires two loaders: the category loader
 * reports to this activity, and when the list arrives the picture loader is asked for the
 * adapter's selected category; clicking another category cancels the pending picture request and
 * starts a new one. Picture pages return through an anonymous callback that replaces the grid on
 * page 1, appends otherwise, and records hasMore, which onScrollToBottom checks before asking for
 * the next page. The search icon opens a search screen for result, and onActivityResult forwards
 * its OK result and finishes. Nearly every method first offers its call to PatchProxy and skips
 * its body when a redirect takes it.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

public class LogoGalleryActivity extends BaseTitleBackActivity implements RefreshLayout.OnScrollObserver, LogoCategoriesListAdapter.OnItemClickListener, LogoCategoriesListLoader.LogoCategoriesListLoadListener {

    /**
     * Intent extra key read as a string; only text equal to "true" ignoring case turns on the
     * Flutter path, since Boolean.parseBoolean gives false for null or any other value.
     */
    public static final String OPTIMIZE_FROM_FLUTTER = "isFromFlutter";
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131493973)
    public TextView mRestaurantScope;
    @BindView(2131493955)
    public RefreshLayout mRefreshLayout;
    @BindView(2131493638)
    public LinearLayout mLogoPictures;
    @BindView(2131493636)
    public RecyclerView mLogoCategories;
    @BindView(2131493635)
    public GridViewWithHeaderAndFooter mLogoCategoriedPicGrids;

    public View mLoadingFooter;
    public View mLoadedFooter;

    private LogoCategoriesListAdapter mCategoriesListAdapter;

    private LogoCategoriesPicsLoader mCategoriesPicsLoader;
    private LogoCategoriesListLoader mCategoriesListLoader;
    public View mFooterView;

    private LogoCategoriesPicsLoader.LogoCategoriesPicsLoaderCallbacks mLogoCategoriesPicsLoaderCallbacks;

    /**
     * Network tags that group requests so each can be cancelled on its own: picture loads and
     * cancels use mPicsTag, the category list uses mListTag.
     */
    private String mPicsTag;
    private String mListTag;
    /**
     * Set in onInitActionBar; when true, onActivityResult replies with a JSON string instead of
     * passing the search result through.
     */
    private boolean isFromFlutter = false;

    /**
     * Copied from each successful picture page; false until the first page arrives, so scrolling
     * to the bottom loads nothing before then.
     */
    private boolean mHasMore = false;

    private LogoCategoriesPicsAdapter mCategoriesPicsAdapter;

    /**
     * Category id handed to the search screen as its "tag" extra; stays 0 when the intent carries
     * none.
     */
    private long mMainCategoryId;

    static {
        com.meituan.android.paladin.b.a("c1dce1cc15f20081fd55a1f6b701fcdd");
    }

    public LogoGalleryActivity() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // body is skipped; the same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc1b354d5e7d5f6ed78b4bee037d70f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc1b354d5e7d5f6ed78b4bee037d70f4");
            return;
        }
        // If getNetWorkTag returned "T" both times, the tags would be "T" and "ListT", so pictures
        // and the list can be cancelled separately.
        mPicsTag = getNetWorkTag();
        mListTag = "List" + getNetWorkTag();
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "93d8b8ae8ba44117d28ef9876862dbe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "93d8b8ae8ba44117d28ef9876862dbe5");
            return;
        }
        super.onInitActionBar(actionBar);
        // Without an action bar nothing below runs, including reading mMainCategoryId, which then
        // stays 0.
        if (actionBar == null) {
            return;
        }
        Intent intent = getIntent();
        if (null != intent) {
            isFromFlutter = Boolean.parseBoolean(intent.getStringExtra(OPTIMIZE_FROM_FLUTTER));
            // Flutter callers are read with getLongExtra and a 0 default; other callers go through
            // the extras Bundle, whose getLong also yields 0 when the key is absent.
            if (isFromFlutter) {
                mMainCategoryId = intent.getLongExtra("tag", 0L);
            } else {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    mMainCategoryId = extras.getLong("tag");
                }
            }
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View parentView = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.view_actionbar_logo_search), null);

        ImageView layoutAddFood = (ImageView) parentView.findViewById(R.id.searcher);
        layoutAddFood.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8c8bfb42821945b2f25dee47f06dcca0", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8c8bfb42821945b2f25dee47f06dcca0");
                    return;
                }
                // Request code 1002 is what onActivityResult matches to pass the search result
                // back to this activity's caller.
                Router.getInstance().build("/logo/search").putExtra("tag", mMainCategoryId).startForResult(LogoGalleryActivity.this, 1002);
            }
        });
        // The inflated search bar replaces the default title; setDisplayShowCustomEnabled is
        // needed for a custom view to be shown.
        actionBar.setCustomView(parentView);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c49d430504361da0ad07a512fb30136c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c49d430504361da0ad07a512fb30136c");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_restaurantlogo_gallery_preview));
        // Binding must come before the setup below, since every later step uses the bound views.
        ButterKnife.bind(this);

        mCategoriesPicsAdapter = new LogoCategoriesPicsAdapter(this);
        mFooterView = LayoutInflater.from(this).inflate(com.meituan.android.paladin.b.a(R.layout.logo_grid_load_footer), null);
        mLoadingFooter = mFooterView.findViewById(R.id.loading_footer);
        mLoadedFooter = mFooterView.findViewById(R.id.no_more_logo);
        // One footer view holds both the loading indicator and the end-of-list message; the footer
        // helpers switch between them.
        mLogoCategoriedPicGrids.addFooterView(mFooterView);
        mLogoCategoriedPicGrids.setAdapter(mCategoriesPicsAdapter);
        mCategoriesPicsLoader = new LogoCategoriesPicsLoader();
        mLogoCategoriesPicsLoaderCallbacks = new LogoCategoriesPicsLoader.LogoCategoriesPicsLoaderCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoadSuccess(String loadingId, int categoryId, int categoryType, int page, LogoCategoriesPicsResponse.LogoCategoriesPics logoCategoriesPics) {
                if (PatchProxy.isSupport(new Object[]{loadingId, new Integer(categoryId), new Integer(categoryType), new Integer(page), logoCategoriesPics}, this, changeQuickRedirect, false, "bc0e7d5add8df85f3b81513a1eaf0ae3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{loadingId, new Integer(categoryId), new Integer(categoryType), new Integer(page), logoCategoriesPics}, this, changeQuickRedirect, false, "bc0e7d5add8df85f3b81513a1eaf0ae3");
                    return;
                }
                // The loading footer is hidden before the null checks, so it does not stay visible
                // after an empty response.
                hideLoadingFooter();
                if (null == logoCategoriesPics || null == logoCategoriesPics.galleries) {
                    return;
                }
                mHasMore = logoCategoriesPics.hasMore;
                // Once a page reports no more, the end-of-list footer is shown and
                // onScrollToBottom stops asking for pages.
                if (!mHasMore) {
                    showLoadedFooter();
                }
                // The first page replaces the shown pictures, later pages are appended.
                if (page == 1) {
                    mCategoriesPicsAdapter.setPictures(loadingId, logoCategoriesPics.galleries);
                    mCategoriesPicsAdapter.notifyDataSetChanged();
                } else {
                    mCategoriesPicsAdapter.appendPictures(loadingId, logoCategoriesPics.galleries);
                    mCategoriesPicsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void onLoadStart() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c31175465a4ef32e675c6799cafc2fe7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c31175465a4ef32e675c6799cafc2fe7");
                    return;
                }
                showLoadingFooter();
            }

            @Override
            public final void onLoadError() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87151cc7e4ddfef66da6cd059b701401", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87151cc7e4ddfef66da6cd059b701401");
                    return;
                }
                // Only the loading footer is hidden; mHasMore keeps its last value, so the next
                // scroll to the bottom can call loadMore again.
                ToastUtils2.showToast((Context) LogoGalleryActivity.this, getString(R.string.empty_data_error));
                hideLoadingFooter();
            }
        };
        mCategoriesPicsLoader.setCallbacks(mLogoCategoriesPicsLoaderCallbacks);

        mLogoCategories.setLayoutManager(new LinearLayoutManager(this));

        mCategoriesListAdapter = new LogoCategoriesListAdapter(this);
        mCategoriesListAdapter.setListener(this);
        mLogoCategories.setAdapter(mCategoriesListAdapter);
        mCategoriesListLoader = new LogoCategoriesListLoader();
        mCategoriesListLoader.setLoadListener(this);
        // Scroll events drive paging through onScrollToBottom.
        mRefreshLayout.setOnScrollObserver(this);

        // Only the category list is requested here; picture loading starts from onLoadCompelete
        // once the list arrives.
        mCategoriesListLoader.loadCategories(mListTag);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3a09a531b091ed8ffd5e1f0d9fa1a07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3a09a531b091ed8ffd5e1f0d9fa1a07");
            return;
        }
        super.onStart();
    }

    @Override
    public void onLoadCompelete(LogoCategoriesListResponse.LogoCategoriesList logoCategoriesList) {
        if (PatchProxy.isSupport(new Object[]{logoCategoriesList}, this, changeQuickRedirect, false, "5d17b010bf34d03750c338f155b9e429", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{logoCategoriesList}, this, changeQuickRedirect, false, "5d17b010bf34d03750c338f155b9e429");
            return;
        }
        // A null response or null category list leaves the screen unchanged and loads no pictures.
        if (null == logoCategoriesList || null == logoCategoriesList.catetories) {
            return;
        }

        mRestaurantScope.setText(getString(R.string.scope_pre_text) + logoCategoriesList.scope);
        mCategoriesListAdapter.setCategories(logoCategoriesList.catetories);
        mCategoriesListAdapter.notifyDataSetChanged();
        // The adapter's current selection picks which category's pictures load first; the bounds
        // check skips the load when the list is too short, e.g. selection 0 with an empty list.
        int selectedPosition = mCategoriesListAdapter.selectedPosition;
        if (selectedPosition < logoCategoriesList.catetories.size()) {
            LogoCategoriesListResponse.LogoCategoriesListItem item = logoCategoriesList.catetories.get(selectedPosition);
            if (null != item) {
                // Each request gets a fresh id, e.g. category 12 at uptime 53000 ms gives
                // "1253000", and that id comes back in onLoadSuccess with the pictures.
                mCategoriesPicsLoader.loadPictures(gennerateUniqueLoadingId(String.valueOf(item.id)), item.id, item.type, mPicsTag);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05c2d5a9dff98af66fbc71d94c6f7032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05c2d5a9dff98af66fbc71d94c6f7032");
            return;
        }
        // The failure is only reported; nothing here retries the category load.
        ToastUtils2.showToast((Context) this, getString(R.string.empty_data_error));
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onItemClick(View itemView, LogoCategoriesListResponse.LogoCategoriesListItem categoriesListItem) {
        if (PatchProxy.isSupport(new Object[]{itemView, categoriesListItem}, this, changeQuickRedirect, false, "8c92cda3db91734cad88a6396099594d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemView, categoriesListItem}, this, changeQuickRedirect, false, "8c92cda3db91734cad88a6396099594d");
            return;
        }
        if (null == categoriesListItem) {
            return;
        }
        // Cancelling under mPicsTag first stops the earlier category's pending request before the
        // new one is sent under the same tag.
        mCategoriesPicsLoader.cancelLoading(mPicsTag);
        mCategoriesPicsLoader.loadPictures(gennerateUniqueLoadingId(String.valueOf(categoriesListItem.id)), categoriesListItem.id, categoriesListItem.type, mPicsTag);
    }

    /**
     * Called from the loader's onLoadStart; also hides the end-of-list message while a page is on
     * its way.
     */
    private void showLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56c12c54762cb6c1cb73301dae0c3235", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56c12c54762cb6c1cb73301dae0c3235");
            return;
        }
        mLoadingFooter.setVisibility(View.VISIBLE);
        mLoadedFooter.setVisibility(View.GONE);
    }

    private void showLoadedFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "121b9ceb50ed69d897434b63d7d08495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "121b9ceb50ed69d897434b63d7d08495");
            return;
        }
        mLoadedFooter.setVisibility(View.VISIBLE);
        mLoadingFooter.setVisibility(View.GONE);
    }

    /**
     * Unlike showLoadedFooter, this leaves the end-of-list message as it is.
     */
    private void hideLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f187305a1dadf978b6ffcd2237af25f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f187305a1dadf978b6ffcd2237af25f9");
            return;
        }
        mLoadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onScrollToBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9913a60fa7a4c1e9b78c9c5e33c40ac8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9913a60fa7a4c1e9b78c9c5e33c40ac8");
        } else if (!mCategoriesPicsLoader.isLoading() && mHasMore) {
            mCategoriesPicsLoader.loadMore(mPicsTag);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "ec054dad31947c726ef6589a4bc6e2ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "ec054dad31947c726ef6589a4bc6e2ba");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and the gallery stays open.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // The Flutter path ignores requestCode and replies with a JSON string under "resultData",
        // built from a one-entry map holding the result's "url" extra.
        if (isFromFlutter) {
            String url = data.getStringExtra("url");
            Intent intent = new Intent();
            Map<String, String> map = new HashMap<>();
            map.put("url", url);
            intent.putExtra("resultData", JsonUtils2.toJson(map));
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        // Otherwise only the search request 1002 is answered, passing its result Intent through
        // unchanged.
        switch (requestCode) {
            case 1002:
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e783fc0719925de9fd9aded9ba9d9dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e783fc0719925de9fd9aded9ba9d9dc");
            return;
        }
        super.onDestroy();
        // Cancels category-list requests tagged mListTag after the base class has run its own
        // teardown.
        mCategoriesListLoader.cancelLoading(mListTag);
    }

    // Appends the current uptime so that every load gets its own id.
    public static String gennerateUniqueLoadingId(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "4452c2c47abd31c17025db950f07b1ab", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "4452c2c47abd31c17025db950f07b1ab");
        }
        // For "12" at 53000 ms of uptime this yields "1253000"; elapsedRealtime counts
        // milliseconds since boot and does not jump when the wall clock is changed.
        return str + SystemClock.elapsedRealtime();
    }
}

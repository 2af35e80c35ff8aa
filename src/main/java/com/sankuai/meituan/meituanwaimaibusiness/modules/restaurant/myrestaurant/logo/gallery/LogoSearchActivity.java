/*
 * Runs a keyword search over logo pictures and shows the hits in a paged grid. doSearch reads the
 * search box and either shows a hint panel or cancels earlier tasks and starts a new search
 * through LogoPicsLoader. The loader reports back through onLoading, onLoadCompelete and
 * onLoadFailed, which switch among the hint, no-result and picture panels and between the loading
 * and no-more footers. Scrolling to the bottom requests the next page while the last response said
 * more exists. A RESULT_OK for request code 1002 is passed back as this activity's result.
 * onCreate must run before any of this, since the views, loader and adapter are made there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtils;

public class LogoSearchActivity extends AbstractBaseSearchActivity implements RefreshLayout.OnScrollObserver, LogoPicsLoader.LoadCallback {
    /**
     * Patch hook checked at the top of each method. When PatchProxy.isSupport accepts it, the call
     * goes to accessDispatch and the rest of the method does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Network tag from the base class, set once in the constructor. The same tag is passed to
     * search, loadMore and cancelSearchTasks.
     */
    private String mTag;
    /**
     * Copied from hasMore of the latest non-null response. It starts false, so scrolling requests
     * no page until a response has said more exists.
     */
    private boolean mHasMore;
    @InjectView(R.id.search_hint)
    public LinearLayout mSearchHint;
    @InjectView(R.id.no_result)
    public LinearLayout mNoResult;
    @InjectView(R.id.pic_grids)
    public GridViewWithHeaderAndFooter mPicGrids;
    @InjectView(R.id.refresh_layout)
    public RefreshLayout mRefreshLayout;
    @InjectView(R.id.pictures)
    public LinearLayout mPictures;
    public LogoPicsLoader mLoader;
    private LogoPicsAdapter mPicsAdapter;

    /**
     * Footer row added to the grid. Its two children are toggled by the footer helpers:
     * mLoadingFooter while a request runs, and mLoadedFooter once a response reports no more
     * pages.
     */
    public View mFooterView;
    public View mLoadingFooter;
    public View mLoadedFooter;

    /**
     * If a patch takes the constructor, mTag is left null.
     */
    public LogoSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b04d1950c8bb8dac9236699579d9504", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b04d1950c8bb8dac9236699579d9504", new Class[0], Void.TYPE);
        } else {
            mTag = getNetWorkTag();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6ca041c41fbf97b245c9857f0bc8efee", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6ca041c41fbf97b245c9857f0bc8efee", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_online_gallery);
        // ButterKnife.inject must come after setContentView because it looks the views up in the
        // layout just set. Every view field is null before it.
        ButterKnife.inject(this);
        mRefreshLayout.setOnScrollObserver(this);
        mLoader = new LogoPicsLoader();
        // Loader callbacks arrive on this activity and touch the views and footers. Those views
        // exist only after the steps above.
        mLoader.setCallback(this);
        // Inflated with a null root, so the footer is not attached to any parent when it is
        // created.
        mFooterView = LayoutInflater.from(LogoSearchActivity.this).inflate(R.layout.logo_grid_load_footer, null);
        mLoadingFooter = mFooterView.findViewById(R.id.loading_footer);
        mLoadedFooter = mFooterView.findViewById(R.id.no_more_logo);
        // The footer is attached before the adapter is set and stays attached. Afterwards, only
        // its children's visibility changes.
        mPicGrids.addFooterView(mFooterView);
        mPicsAdapter = new LogoPicsAdapter(this);
        mPicGrids.setAdapter(mPicsAdapter);
    }

    /**
     * An empty keyword shows the hint panel and sends no request. Otherwise, tasks under mTag are
     * cancelled before a new first-page search starts.
     */
    @Override
    public void doSearch() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6e333bd51b295fb0803f100274b50d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6e333bd51b295fb0803f100274b50d7", new Class[0], Void.TYPE);
            return;
        }
        String keyword = mSearchText.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            showHint();
        } else {
            mLoader.cancelSearchTasks(mTag);
            // The id is the keyword plus uptime, so repeating the same keyword still gives a new
            // id. The id comes back in onLoadCompelete and is handed to the adapter with the
            // galleries.
            mLoader.search(gennerateUniqueId(keyword), keyword, mTag);
        }
    }

    // Makes the query unique per request by appending the current uptime.
    public static String gennerateUniqueId(String q) {
        // For q = "cafe" and an uptime of 52000 ms, the result is "cafe52000". elapsedRealtime
        // does not go backwards, but two calls in the same millisecond give the same id.
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{q}, null, changeQuickRedirect, true, "0866f09de23c4fbb19c295d06a4fc60f", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{q}, null, changeQuickRedirect, true, "0866f09de23c4fbb19c295d06a4fc60f", new Class[]{String.class}, String.class) : new StringBuilder().append(q).append(SystemClock.elapsedRealtime()).toString();
    }

    @Override
    public void onScrollToBottom() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed5634cbe2da691ae81af8634e88e0de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed5634cbe2da691ae81af8634e88e0de", new Class[0], Void.TYPE);
            return;
        }
        // Stops a second page request while one is in flight, and stops paging once the last
        // response said there is no more.
        if (!mLoader.isLoading() && mHasMore) {
            mLoader.loadMore(mTag);
        }
    }

    @Override
    public void onLoadCompelete(String id, String query, int page, LogoCategoriesPicsResponse.LogoCategoriesPics logoCategoriesPics) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{id, query, new Integer(page), logoCategoriesPics}, this, changeQuickRedirect, false, "29dc07645521ff76c5003df33f839435", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, LogoCategoriesPicsResponse.LogoCategoriesPics.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, query, new Integer(page), logoCategoriesPics}, this, changeQuickRedirect, false, "29dc07645521ff76c5003df33f839435", new Class[]{String.class, String.class, Integer.TYPE, LogoCategoriesPicsResponse.LogoCategoriesPics.class}, Void.TYPE);
            return;
        }
        // The loading footer is hidden on every completion. A null response or null gallery list
        // changes nothing else: mHasMore and the panels stay as they were.
        hideLoadingFooter();
        if (logoCategoriesPics != null && logoCategoriesPics.galleries != null) {
            mHasMore = logoCategoriesPics.hasMore;
            // Page 1 replaces the adapter data and can show the no-result panel. Any other page
            // appends, even an empty list, and never shows no-result. Example: page 1 with 0
            // galleries shows no-result, while page 3 with 0 galleries and hasMore false shows
            // pictures plus the no-more footer.
            if (page == 1) {
                if (logoCategoriesPics.galleries.size() == 0) {
                    showNoResult();
                } else {
                    showPictures(mHasMore);
                    mPicsAdapter.setData(id, logoCategoriesPics.galleries);
                    mPicsAdapter.notifyDataSetChanged();
                }
            } else {
                showPictures(mHasMore);
                mPicsAdapter.appendData(id, logoCategoriesPics.galleries);
                mPicsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each of showNoResult, showHint and showPictures leaves exactly one of the three panels
     * visible.
     */
    private void showNoResult() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91ff4d9d3de8d061ad81541d89e4ba33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91ff4d9d3de8d061ad81541d89e4ba33", new Class[0], Void.TYPE);
            return;
        }
        mNoResult.setVisibility(View.VISIBLE);
        mSearchHint.setVisibility(View.GONE);
        mPictures.setVisibility(View.GONE);
    }

    private void showHint() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d32d673949cb6467b6824647e2bad88d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d32d673949cb6467b6824647e2bad88d", new Class[0], Void.TYPE);
            return;
        }
        mNoResult.setVisibility(View.GONE);
        mSearchHint.setVisibility(View.VISIBLE);
        mPictures.setVisibility(View.GONE);
    }

    private void showPictures(boolean hasMoreData) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMoreData ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "151ec918ea50ee711ae26552491bdc05", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMoreData ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "151ec918ea50ee711ae26552491bdc05", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With more data, the footer is left as hideLoadingFooter set it. Only the no-more state
        // is shown here.
        if (!hasMoreData) {
            showLoadedFooter();
        }
        mPictures.setVisibility(View.VISIBLE);
        mSearchHint.setVisibility(View.GONE);
        mNoResult.setVisibility(View.GONE);
    }

    @Override
    public void onLoading() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a66c47496528ed64b007207921d28ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a66c47496528ed64b007207921d28ca", new Class[0], Void.TYPE);
        } else {
            showLoadingFooter();
        }
    }

    @Override
    public void onLoadFailed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4274ffe7777af6999a5940a1e5a49896", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4274ffe7777af6999a5940a1e5a49896", new Class[0], Void.TYPE);
        } else {
            // A failure hides the loading footer and shows a toast, but keeps mHasMore and the
            // current panel. A later scroll to the bottom can call loadMore again if mHasMore is
            // still true and the loader is not loading.
            hideLoadingFooter();
            ToastUtils.showToast(LogoSearchActivity.this, getString(R.string.empty_data_error));
        }
    }

    private void showLoadingFooter() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a72d9b2a669092bcb332265be904424", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a72d9b2a669092bcb332265be904424", new Class[0], Void.TYPE);
            return;
        }
        // Shows loading and hides no-more, so the two footer children are not visible together.
        mLoadingFooter.setVisibility(View.VISIBLE);
        mLoadedFooter.setVisibility(View.GONE);
    }

    private void hideLoadingFooter() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c639f745f131c4549686442cd7b1a687", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c639f745f131c4549686442cd7b1a687", new Class[0], Void.TYPE);
        } else {
            // Hides only the loading child. mLoadedFooter keeps whatever visibility it had.
            mLoadingFooter.setVisibility(View.GONE);
        }
    }

    private void showLoadedFooter() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0d1d008bad24f153f0a9a5344482c8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0d1d008bad24f153f0a9a5344482c8e", new Class[0], Void.TYPE);
        } else {
            mLoadedFooter.setVisibility(View.VISIBLE);
            mLoadingFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "573bfcdb9e980a78946873a1ce6ee481", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "573bfcdb9e980a78946873a1ce6ee481", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // super runs first for every result. Only RESULT_OK with request code 1002 is acted on:
        // the returned Intent is forwarded unchanged as this activity's result, then the activity
        // finishes. Any other code or result leaves the screen open.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // pass the picked result back to the caller
                case 1002:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}

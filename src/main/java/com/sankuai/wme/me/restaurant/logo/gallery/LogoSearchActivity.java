/*
 * Searches the online logo gallery by keyword and shows the results in a paged picture grid.
 * doSearch cancels any request under this screen's network tag and starts a fresh search through
 * LogoSearchLoader, with an id built from the key and the clock. The loader reports back through
 * onLoading, onLoadCompelete and onLoadFailed, which toggle the grid footer and switch between the
 * hint, no-result and picture panels. Reaching the bottom of the grid asks for the next page while
 * the last result said more exist and no load is running. A RESULT_OK reply on request code 1002
 * is forwarded as this screen's own result.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

public class LogoSearchActivity extends AbstractBaseSearchActivity implements RefreshLayout.OnScrollObserver, LogoSearchLoader.LoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.search_hint)
    public LinearLayout mSearchHint;

    @BindView(R.id.no_result)
    public LinearLayout mNoResult;

    @BindView(R.id.pic_grids)
    public GridViewWithHeaderAndFooter mPicGrids;

    /**
     * Runs the search and the paging; it is created in onCreate, so nothing that uses it may run
     * before then.
     */
    public LogoSearchLoader mLoader;

    @BindView(R.id.refresh_layout)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.pictures)
    public LinearLayout mPictures;
    /**
     * Fixed at construction and passed to every cancel, search and loadMore call, so all of them
     * share one tag.
     */
    private String mTag;

    static {
        PaladinResolver.register("9772615b89c77e8fffb96cb9dbe86344");
    }

    public LogoSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e954350894586adc7a43c6a6cae8cde2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e954350894586adc7a43c6a6cae8cde2");
            return;
        }
        mTag = getNetWorkTag();
    }

    /**
     * Set from each usable result; it starts false, so no page after the first is requested before
     * a result says more exist.
     */
    private boolean mHasMore;

    /**
     * mFooterView is the grid footer holding two children: mLoadingFooter, shown while a page
     * loads, and mLoadedFooter, shown once no more pages remain.
     */
    public View mLoadingFooter;
    public View mLoadedFooter;
    public View mFooterView;
    private LogoCategoriesPicsAdapter mPicsAdapter;

    @Override


    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f9bab5f3c91f5d30a21d46427e96ec25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f9bab5f3c91f5d30a21d46427e96ec25");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_logo_online_gallery));
        ButterKnife.bind(this);
        // The activity is both the scroll observer and the loader listener, so onScrollToBottom
        // and the load callbacks below arrive here.
        mRefreshLayout.setOnScrollObserver(this);
        mLoader = new LogoSearchLoader();
        mLoader.setLoadListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // Bundle.getLong yields 0 when "tag" is absent, so extras without it still set tag 0;
            // with no extras at all, setTag is never called.
            long tag = bundle.getLong("tag");
            mLoader.setTag(tag);
        }

        mFooterView = LayoutInflater.from(this).inflate(PaladinResolver.resolve(R.layout.logo_grid_load_footer), null);
        mLoadingFooter = mFooterView.findViewById(R.id.loading_footer);
        mLoadedFooter = mFooterView.findViewById(R.id.no_more_logo);
        // The footer is added before the adapter is set; afterwards only its two children are
        // shown or hidden, and the footer itself stays in the grid.
        mPicGrids.addFooterView(mFooterView);
        mPicsAdapter = new LogoCategoriesPicsAdapter(this);
        mPicGrids.setAdapter(mPicsAdapter);
    }

    @Override


    public void doSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f6f2a1611f0b951bd03f44919a76aab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f6f2a1611f0b951bd03f44919a76aab");
            return;
        }

        String key = mSearchText.getText().toString();
        // An empty key shows the hint panel instead of searching and leaves any running request
        // alone.
        if (StringUtils2.isEmpty(key)) {

            showHint();
            return;
        }

        // Any request still running under mTag is cancelled before the new search starts under the
        // same tag.
        mLoader.cancel(mTag);
        // The id given here comes back in onLoadCompelete and is handed to the adapter together
        // with the pictures.
        mLoader.search(gennerateUniqueId(key), key, mTag);
    }

    /**
     * 通过key+time生成唯一id
     */
    public static String gennerateUniqueId(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "e523db8cdfc5955e4fd760f73cd4e068", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "e523db8cdfc5955e4fd760f73cd4e068");
        }
        // Appends milliseconds since boot to the key: "cake" at 86400000 ms gives "cake86400000",
        // so repeat searches for one key get different ids unless both fall in the same
        // millisecond.
        return key + SystemClock.elapsedRealtime();
    }

    @Override


    public void onScrollToBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddf5177b6cae20d858e247dc7264dc7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddf5177b6cae20d858e247dc7264dc7d");
            return;
        }

        // isLoading keeps repeated scroll events from stacking requests, and mHasMore stops paging
        // after the last page.
        if (!mLoader.isLoading() && mHasMore) {
            mLoader.loadMore(mTag);
        }
    }

    @Override


    public void onLoadCompelete(String id, String key, int currentPage, LogoCategoriesPicsResponse.LogoCategoriesPics result) {
        if (PatchProxy.isSupport(new Object[]{id, key, new Integer(currentPage), result}, this, changeQuickRedirect, false, "eda036f9d74e0f27b48c3cb39f896d66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, key, new Integer(currentPage), result}, this, changeQuickRedirect, false, "eda036f9d74e0f27b48c3cb39f896d66");
            return;
        }
        // The loading footer is hidden first, so it also disappears when the result turns out
        // unusable.
        hideLoadingFooter();
        // A null result or gallery list is dropped with no message, and mHasMore keeps its old
        // value.
        if (result == null || result.galleries == null) {

            return;
        }

        mHasMore = result.hasMore;
        // Page 1 belongs to a new search, so its pictures replace the adapter's data while later
        // pages are appended. An empty first page shows the no-result panel, but an empty later
        // page still shows the picture panel.
        if (currentPage == 1) {
            if (result.galleries.size() == 0) {
                showNoResult();
            } else {
                showPictures(mHasMore);
                mPicsAdapter.replaceData(id, result.galleries);
                mPicsAdapter.notifyDataSetChanged();
            }

        } else {
            showPictures(mHasMore);
            mPicsAdapter.appendData(id, result.galleries);
            mPicsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each of the three show methods makes one panel visible and hides the other two.
     */
    private void showNoResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be1978891731f09e1ce37e8ae1633b44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be1978891731f09e1ce37e8ae1633b44");
            return;
        }
        mNoResult.setVisibility(View.VISIBLE);
        mSearchHint.setVisibility(View.GONE);
        mPictures.setVisibility(View.GONE);
    }

    private void showHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20bdcd5d026a1bf2a326bb38b7a9dafb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20bdcd5d026a1bf2a326bb38b7a9dafb");
            return;
        }
        mNoResult.setVisibility(View.GONE);
        mSearchHint.setVisibility(View.VISIBLE);
        mPictures.setVisibility(View.GONE);
    }

    private void showPictures(boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4cd387748d97cfda34eba96433871d1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4cd387748d97cfda34eba96433871d1c");
            return;
        }
        // With more pages left, the no-more footer is not touched here; showLoadingFooter is what
        // hides it.
        if (!hasMore) {
            showLoadedFooter();
        }
        mPictures.setVisibility(View.VISIBLE);
        mSearchHint.setVisibility(View.GONE);
        mNoResult.setVisibility(View.GONE);
    }

    @Override


    public void onLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9964c0a5983a13dde50a2e677298e4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9964c0a5983a13dde50a2e677298e4f");
            return;
        }
        showLoadingFooter();
    }

    @Override


    public void onLoadFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bb74c583a61122eaa66a30c51b971c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bb74c583a61122eaa66a30c51b971c1");
            return;
        }
        hideLoadingFooter();
        // mHasMore is left unchanged, so scrolling to the bottom again can request the failed page
        // once more.
        ToastUtils2.showToast((Context) this, getString(R.string.empty_data_error));
    }

    private void showLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e882570c80d28a7787715424f40105eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e882570c80d28a7787715424f40105eb");
            return;
        }
        mLoadingFooter.setVisibility(View.VISIBLE);
        mLoadedFooter.setVisibility(View.GONE);
    }

    private void hideLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff8b609e6b20f90a3b6d65b32305c973", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff8b609e6b20f90a3b6d65b32305c973");
            return;
        }
        mLoadingFooter.setVisibility(View.GONE);
    }

    private void showLoadedFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "245c56ad3d4f726ff3ddeb9c48b7bbb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "245c56ad3d4f726ff3ddeb9c48b7bbb6");
            return;
        }
        mLoadedFooter.setVisibility(View.VISIBLE);
        mLoadingFooter.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "2688348d01b7e660d0a3cace8fac7c28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "2688348d01b7e660d0a3cace8fac7c28");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1002 is passed on, with its data unchanged, before
        // this screen closes; any other result ends after the base handling.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

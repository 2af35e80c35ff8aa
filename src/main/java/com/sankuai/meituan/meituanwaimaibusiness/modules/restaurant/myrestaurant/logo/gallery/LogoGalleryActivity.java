/*
 * Shows logo pictures grouped by category. onCreate wires the injected views, a category list in a
 * RecyclerView and a picture grid with a loading footer, then asks LogoCategoriesListLoader for
 * the categories. When the list arrives, onLoadCompelete fills the category adapter and requests
 * pictures for the selected category through LogoCategoriesPicsLoader. Clicking a category cancels
 * and restarts that request, and reaching the bottom asks for another page while mHasMore is true.
 * An OK result from the search screen is passed back as this activity's own result.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;
import com.sankuai.wme.baseui.widget.RefreshLayout;

import com.sankuai.wme.utils.ToastUtils;

public class LogoGalleryActivity extends BaseTitleBackActivity implements RefreshLayout.OnScrollObserver
                , LogoCategoriesListAdapter.OnItemClickListener, LogoCategoriesListLoader.CategoriesListLoaderCallbacks {
    /**
     * Redirect consulted by every PatchProxy check in the outer class. When PatchProxy.isSupport
     * reports support for a method, that method's body is skipped and the call goes to
     * PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.restaurant_scope)
    public TextView mRestaurantScope;
    @InjectView(R.id.logo_categories)
    public RecyclerView mLogoCategories;
    @InjectView(R.id.logo_categoried_pic_grids)
    public GridViewWithHeaderAndFooter mLogoCategoriedPicGrids;
    @InjectView(R.id.refresh_layout)
    public RefreshLayout mRefreshLayout;
    @InjectView(R.id.logo_pictures)
    public LinearLayout mLogoPictures;
    /**
     * Grid footer built in onCreate, with mLoadingFooter and mLoadedFooter as its two children.
     * After any call to showLoadingFooter, hideLoadingFooter or showLoadedFooter, at most one of
     * the two is visible.
     */
    public View mFooterView;
    public View mLoadingFooter;
    public View mLoadedFooter;
    private LogoCategoriesListLoader mCategoriesListLoader;
    private LogoCategoriesListAdapter mCategoriesListAdapter;
    private LogoPicsAdapter mCategoriesPicsAdapter;
    private LogoCategoriesPicsLoader mCategoriesPicsLoader;
    private LogoCategoriesPicsLoader.CategoriesPicsLoaderCallbacks mLogoCategoriesPicsLoaderCallbacks;
    /**
     * Set from each non-empty picture response in onPicsLoaded. Because it starts false,
     * onScrollToBottom requests no further page until some response reports hasMore.
     */
    private boolean mHasMore = false;

    /**
     * Tags passed to the loaders and used to cancel requests: mPicsTag for picture requests and
     * mListTag for the category list.
     */
    private String mPicsTag;
    private String mListTag;

    public LogoGalleryActivity(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e646c6d6350ec9b584a695fe17f88bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e646c6d6350ec9b584a695fe17f88bb", new Class[0], Void.TYPE);
        } else {
            // Both tags come from getNetWorkTag(), and the "List" prefix keeps them apart. For
            // example, a base tag "T" gives "T" for pictures and "ListT" for the list, so
            // cancelling by one tag names only its own kind of request.
            mPicsTag = getNetWorkTag();
            mListTag = "List" + getNetWorkTag();
        }
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "95e34f13f3553ebcd8b0a31fa3801154", 4611686018427387904L, new Class[]{ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "95e34f13f3553ebcd8b0a31fa3801154", new Class[]{ActionBar.class}, Void.TYPE);
            return;
        }
        // The custom search view is installed only when an ActionBar exists; otherwise only the
        // superclass setup runs.
        super.onInitActionBar(actionBar);
        if (actionBar != null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_actionbar_logo_search, null);
            ((ImageView) inflate.findViewById(R.id.searcher)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "e98841876349106350eab4ce78ff9883", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "e98841876349106350eab4ce78ff9883", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Request code 1002 is matched in onActivityResult to relay the search
                    // screen's result.
                    LogoGalleryActivity.this.startActivityForResult(new Intent(LogoGalleryActivity.this, LogoSearchActivity.class), 1002);
                }
            });
            actionBar.setCustomView(inflate);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "acd9577dc1e6a6363379c21c1c24af32", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "acd9577dc1e6a6363379c21c1c24af32", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // ButterKnife.inject must come after setContentView, because the views it looks up live in
        // the content just set, and every field it fills is used below.
        setContentView(R.layout.activity_restaurantlogo_gallery_preview);
        ButterKnife.inject(this);
        this.mCategoriesPicsAdapter = new LogoPicsAdapter(this);
        this.mFooterView = LayoutInflater.from(this).inflate(R.layout.logo_grid_load_footer, null);
        this.mLoadingFooter = this.mFooterView.findViewById(R.id.loading_footer);
        this.mLoadedFooter = this.mFooterView.findViewById(R.id.no_more_logo);
        this.mLogoCategoriedPicGrids.addFooterView(this.mFooterView);
        this.mLogoCategoriedPicGrids.setAdapter(this.mCategoriesPicsAdapter);
        this.mCategoriesPicsLoader = new LogoCategoriesPicsLoader();
        // Picture-request callbacks, kept in a field and attached to the loader; they drive the
        // footer states and the grid adapter.
        this.mLogoCategoriesPicsLoaderCallbacks = new LogoCategoriesPicsLoader.CategoriesPicsLoaderCallbacks() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery.LogoCategoriesPicsLoader.CategoriesPicsLoaderCallbacks
            public final void onPicsLoading() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "98fe62f2d693af4e87b87a0d229a0cee", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "98fe62f2d693af4e87b87a0d229a0cee", new Class[0], Void.TYPE);
                } else {
                    LogoGalleryActivity.this.showLoadingFooter();
                }
            }

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery.LogoCategoriesPicsLoader.CategoriesPicsLoaderCallbacks
            public final void onPicsLoaded(String str, int i, int i2, int i3, LogoCategoriesPicsResponse.LogoCategoriesPics logoCategoriesPics) {
                if (PatchProxy.isSupport(new Object[]{str, new Integer(i), new Integer(i2), new Integer(i3), logoCategoriesPics}, this, quickRedirect, false, "d99d509153f9c7d76b0b6539c23a3e97", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, LogoCategoriesPicsResponse.LogoCategoriesPics.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, new Integer(i), new Integer(i2), new Integer(i3), logoCategoriesPics}, this, quickRedirect, false, "d99d509153f9c7d76b0b6539c23a3e97", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, LogoCategoriesPicsResponse.LogoCategoriesPics.class}, Void.TYPE);
                    return;
                }
                // The loading footer is hidden first, so it also disappears when the response is
                // empty and the method returns early.
                LogoGalleryActivity.this.hideLoadingFooter();
                if (logoCategoriesPics == null || logoCategoriesPics.galleries == null) {
                    return;
                }
                // mHasMore changes only when galleries is present, so a null response keeps the
                // previous value. If no more pages are reported, the no-more footer is shown.
                LogoGalleryActivity.this.mHasMore = logoCategoriesPics.hasMore;
                if (!LogoGalleryActivity.this.mHasMore) {
                    LogoGalleryActivity.this.showLoadedFooter();
                }
                // When i3 is 1, the grid content is replaced with this page, labelled by str. Any
                // other value appends this page to what is already shown.
                if (i3 == 1) {
                    LogoGalleryActivity.this.mCategoriesPicsAdapter.setData(str, logoCategoriesPics.galleries);
                    LogoGalleryActivity.this.mCategoriesPicsAdapter.notifyDataSetChanged();
                    return;
                }
                LogoGalleryActivity.this.mCategoriesPicsAdapter.appendData(str, logoCategoriesPics.galleries);
                LogoGalleryActivity.this.mCategoriesPicsAdapter.notifyDataSetChanged();
            }

            @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery.LogoCategoriesPicsLoader.CategoriesPicsLoaderCallbacks
            public final void onPicsLoadFailed() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1cf685f6a58983a2af21994b25cffdb1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1cf685f6a58983a2af21994b25cffdb1", new Class[0], Void.TYPE);
                    return;
                }
                // On failure a toast is shown and the loading footer hidden, while mHasMore and
                // the grid keep their state.
                ToastUtils.showToast(LogoGalleryActivity.this, LogoGalleryActivity.this.getString(R.string.empty_data_error));
                LogoGalleryActivity.this.hideLoadingFooter();
            }
        };
        this.mCategoriesPicsLoader.setCallbacks(this.mLogoCategoriesPicsLoaderCallbacks);
        // All adapters, callbacks and the scroll observer are in place before the single
        // category-list request is issued at the end of onCreate.
        this.mLogoCategories.setLayoutManager(new LinearLayoutManager(this));
        this.mCategoriesListAdapter = new LogoCategoriesListAdapter(this);
        this.mCategoriesListAdapter.setOnItemClickListener(this);
        this.mLogoCategories.setAdapter(this.mCategoriesListAdapter);
        this.mCategoriesListLoader = new LogoCategoriesListLoader();
        this.mCategoriesListLoader.setCallbacks(this);
        this.mRefreshLayout.setOnScrollObserver(this);
        this.mCategoriesListLoader.loadCategoriesList(this.mListTag);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ca486c5e5bab2d5a6160ac776586166", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ca486c5e5bab2d5a6160ac776586166", new Class[0], Void.TYPE);
        } else {
            super.onStart();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2314c500b16d8ae246d619c8a582a84b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2314c500b16d8ae246d619c8a582a84b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pending category-list requests under mListTag are cancelled when the activity is
        // destroyed.
        this.mCategoriesListLoader.cancelListLoading(this.mListTag);
    }

    private void showLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29caadf69a9aa42f1c4eb8faf9e9c462", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29caadf69a9aa42f1c4eb8faf9e9c462", new Class[0], Void.TYPE);
            return;
        }
        // Shows the spinner footer and hides the no-more footer.
        this.mLoadingFooter.setVisibility(View.VISIBLE);
        this.mLoadedFooter.setVisibility(View.GONE);
    }

    private void hideLoadingFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5456fd590b933727c661a9dc27ef4620", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5456fd590b933727c661a9dc27ef4620", new Class[0], Void.TYPE);
        } else {
            // Only the loading footer is hidden; the no-more footer keeps whatever visibility it
            // had.
            this.mLoadingFooter.setVisibility(View.GONE);
        }
    }

    public void onLoading() {
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery.LogoCategoriesListLoader.CategoriesListLoaderCallbacks
    public void onLoadCompelete(LogoCategoriesListResponse.LogoCategoriesList logoCategoriesList) {
        if (PatchProxy.isSupport(new Object[]{logoCategoriesList}, this, changeQuickRedirect, false, "3a1adc8ece7734401189285fe4a929a9", 4611686018427387904L, new Class[]{LogoCategoriesListResponse.LogoCategoriesList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logoCategoriesList}, this, changeQuickRedirect, false, "3a1adc8ece7734401189285fe4a929a9", new Class[]{LogoCategoriesListResponse.LogoCategoriesList.class}, Void.TYPE);
        } else if (logoCategoriesList == null || logoCategoriesList.catetories == null) {
        } else {
            // Null responses and responses without categories are ignored. Otherwise the scope
            // label becomes the scope_pre_text string followed by scope, and the adapter's items
            // are replaced directly.
            this.mRestaurantScope.setText(getString(R.string.scope_pre_text) + logoCategoriesList.scope);
            this.mCategoriesListAdapter.items = logoCategoriesList.catetories;
            this.mCategoriesListAdapter.notifyDataSetChanged();
            // The adapter's selectedPosition decides which category's pictures load. An index at
            // or past the list size loads nothing; for example, 3 with a three-item list. A null
            // entry at that index is skipped too.
            int i = this.mCategoriesListAdapter.selectedPosition;
            if (i >= logoCategoriesList.catetories.size()) {
                return;
            }
            LogoCategoriesListResponse.LogoCategoriesListItem logoCategoriesListItem = logoCategoriesList.catetories.get(i);
            if (logoCategoriesListItem == null) {
                return;
            }
            // The load id is the category id followed by the current uptime, so repeated loads of
            // one category get new ids.
            this.mCategoriesPicsLoader.loadPics(gennerateUniqueLoadingId(String.valueOf(logoCategoriesListItem.id)), logoCategoriesListItem.id, logoCategoriesListItem.type, this.mPicsTag);
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery.LogoCategoriesListLoader.CategoriesListLoaderCallbacks
    public void onLoadFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "935ffafc71d384bcb90092224e98d804", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "935ffafc71d384bcb90092224e98d804", new Class[0], Void.TYPE);
        } else {
            // A failed list load only shows a toast; nothing here retries it.
            ToastUtils.showToast(this, getString(R.string.empty_data_error));
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery.LogoCategoriesListAdapter.OnItemClickListener
    public void onItemClick(View view, LogoCategoriesListResponse.LogoCategoriesListItem logoCategoriesListItem) {
        if (PatchProxy.isSupport(new Object[]{view, logoCategoriesListItem}, this, changeQuickRedirect, false, "73e314af4f36349dabc95b018858a784", 4611686018427387904L, new Class[]{View.class, LogoCategoriesListResponse.LogoCategoriesListItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, logoCategoriesListItem}, this, changeQuickRedirect, false, "73e314af4f36349dabc95b018858a784", new Class[]{View.class, LogoCategoriesListResponse.LogoCategoriesListItem.class}, Void.TYPE);
        } else if (logoCategoriesListItem == null) {
        } else {
            // Any pending picture request under mPicsTag is cancelled before the clicked category
            // is requested.
            this.mCategoriesPicsLoader.cancelRemoteLoading(this.mPicsTag);
            this.mCategoriesPicsLoader.loadPics(gennerateUniqueLoadingId(String.valueOf(logoCategoriesListItem.id)), logoCategoriesListItem.id, logoCategoriesListItem.type, this.mPicsTag);
        }
    }

    /**
     * Appends SystemClock.elapsedRealtime() to str; for example, "12" at 5000 ms gives "125000".
     * Ids built from the same str differ whenever the clock has moved on between calls.
     */
    public static String gennerateUniqueLoadingId(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "da5db313ef86b2b6f0981add868ad1ed", 4611686018427387904L, new Class[]{String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "da5db313ef86b2b6f0981add868ad1ed", new Class[]{String.class}, String.class) : str + SystemClock.elapsedRealtime();
    }

    private void showLoadedFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac3477a2d2039efe960a0f79acaf2bcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac3477a2d2039efe960a0f79acaf2bcd", new Class[0], Void.TYPE);
            return;
        }
        // Shows the no-more footer and hides the spinner.
        this.mLoadedFooter.setVisibility(View.VISIBLE);
        this.mLoadingFooter.setVisibility(View.GONE);
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.pictures.RefreshLayout.OnScrollObserver
    public void onScrollToBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c5de2ca9f50ed7e68c96d5131fc5578", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c5de2ca9f50ed7e68c96d5131fc5578", new Class[0], Void.TYPE);
        } else if (this.mCategoriesPicsLoader.isLoading() || !this.mHasMore) {
        } else {
            this.mCategoriesPicsLoader.loadMorePics(this.mPicsTag);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "3ba7cc083f51c904fd7d56b88958c471", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "3ba7cc083f51c904fd7d56b88958c471", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Only resultCode -1, which is Activity.RESULT_OK, for request 1002 is handled. The search
        // screen's intent becomes this activity's result and the activity finishes; every other
        // combination is ignored.
        switch (i2) {
            case -1:
                switch (i) {
                    case 1002:
                        setResult(-1, intent);
                        finish();
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }
}

/*
 * Shows a grid of pictures fetched from the server, paged in blocks of PAGE_SIZE as the user pulls
 * the footer. With type 0 the grid loads straight away; otherwise the user types a keyword to
 * search. A search from the button or the keyboard resets pageIndex to 1 and calls onUploaded.
 * SearchCallback then rebuilds or extends the pictures list, hands it to the adapter and advances
 * pageIndex. The listener classes $1, $2 and $3 reach the fragment's state through the static
 * helpers. pageIndex always names the next page to request: startSearch resets it, and each
 * successful response advances it.
 */
package com.sankuai.meituan.retail.health.picture;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.constant.ShopDecorationUrls;
import com.sankuai.meituan.retail.health.domain.bean.RetailPictureChoiceResponse;
import com.sankuai.meituan.retail.health.picture.adapter.OnlineSelectAdapter;
import com.sankuai.meituan.retail.health.poster.model.PosterTextHolder;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索图片
 */
public class RetailHealthPictureSearchFragment extends BaseFragment {

    /**
     * Number of pictures requested per page in every request.
     */
    public static final int PAGE_SIZE = 28;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2525281194548030086L);
    }

    @BindView(R.id.gv_picture)
    public GridView mGvPicture;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.search_hint)
    public LinearLayout mSearchHint;
    @BindView(R.id.pull_recycle)
    public PullToRefreshView mRefreshView;
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;

    public OnlineSelectAdapter adapter;
    /**
     * Last submitted keyword. It starts empty, which is what the automatic type-0 load sends and
     * what makes updateEmptyText choose the load message.
     */
    public String searchKeyword = "";
    /**
     * Next page to request, counted from 1. Page 1 replaces the list and later pages append to it.
     */
    public int pageIndex = 1;
    /**
     * Picture category taken from the "type" argument. It is 0 when there are no arguments or no
     * such key, and 0 also hides the search bar.
     */
    public int pictureType;
    /**
     * Results gathered across pages. The whole list is passed to the adapter on each successful
     * response.
     */
    public List<PosterTextHolder> pictures = new ArrayList<>();

    /**
     * Static helpers that let the separate listener classes read this fragment's fields and start
     * a request.
     */
    public static String getSearchKeyword(RetailHealthPictureSearchFragment fragment) {
        return fragment.searchKeyword;
    }

    public static void requestSearch(RetailHealthPictureSearchFragment fragment, String keyword) {
        fragment.onUploaded(keyword);
    }

    public static List getPictures(RetailHealthPictureSearchFragment fragment) {
        return fragment.pictures;
    }

    public static OnlineSelectAdapter getAdapter(RetailHealthPictureSearchFragment fragment) {
        return fragment.adapter;
    }

    public static int getPageIndex(RetailHealthPictureSearchFragment fragment) {
        return fragment.pageIndex;
    }

    /**
     * Returns the value before the increment.
     */
    public static int increasePageIndex(RetailHealthPictureSearchFragment fragment) {
        return fragment.pageIndex++;
    }

    public static void stopRefreshing(RetailHealthPictureSearchFragment fragment) {
        fragment.finishRefresh();
    }

    public static void refreshEmptyText(RetailHealthPictureSearchFragment fragment) {
        fragment.updateEmptyText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_health_fragment_picture_search), container, false);
        // Binding must come before setupViews, because setupViews uses the bound views.
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pictureType = bundle.getInt("type");
        }

        setupViews();
        if (pictureType == 0) { // 类型为 0 时隐藏搜索栏并直接加载
            mSearchHint.setVisibility(View.GONE);
            // Loads page 1 with the empty keyword without waiting for user input.
            onUploaded(searchKeyword);
        }
        return rootView;
    }

    private void setupViews() {
        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), getString(R.string.retail_picture_search_noresult));
        mNoResultEmptyView.emptyText.setTextSize(14f);

        // The adapter is created only while the fragment is attached to an activity; later code
        // checks it for null.
        if (getActivity() != null) {
            adapter = new OnlineSelectAdapter(getActivity());
            mGvPicture.setAdapter(adapter);
        }

        // Only footer pulls are enabled, and each one pages forward through the current search.
        mRefreshView.setHeaderRefreshable(false);
        mRefreshView.setFooterRefreshale(true);
        mRefreshView.setOnFooterRefreshListener(new RetailHealthPictureSearchFragment$1(this));
        mGvPicture.setOnItemClickListener(new RetailHealthPictureSearchFragment$2(this));

        mEtSearch.setOnEditorActionListener(new RetailHealthPictureSearchFragment$3(this));
    }

    @OnClick(R.id.tv_search)
    public void startSearch() {
        if (getActivity() != null) {
            InputMethodManager methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (methodManager != null) {
                methodManager.hideSoftInputFromWindow(mTvSearch.getWindowToken(), 0);
            }
        }

        // The keyword is saved here so footer paging keeps using it even if the box is edited
        // afterwards.
        searchKeyword = mEtSearch.getText().toString();
        // Resetting to 1 makes the callback clear the old results and turn footer paging back on.
        pageIndex = 1;
        onUploaded(searchKeyword);
    }

    private void onUploaded(String keyword) {
        showProgress(getString(R.string.retail_loading_base));
        // The progress indicator stays visible until SearchCallback hides it on success or on
        // error.
        WMNetwork.sendRequest(ShopDecorationUrls.fetchPictures(pictureType, -1L, keyword, pageIndex, PAGE_SIZE), new SearchCallback(), getNetWorkTag());
    }

    /**
     * Applies one page of results to the fragment's list, its views and its page counter.
     */
    private final class SearchCallback extends ResponseCallback<RetailPictureChoiceResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SearchCallback() {
            Object[] objArr = {RetailHealthPictureSearchFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8eb412851a4dbfb0b76bee23c3d9d334", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8eb412851a4dbfb0b76bee23c3d9d334");
            }
        }

        @Override
        public final void onSuccess(final RetailPictureChoiceResponse result) {
            Object[] objArr = {result};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34f307e351ec63c87497fc74442eff5a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34f307e351ec63c87497fc74442eff5a");
                return;
            }
            // Progress and any footer spinner are cleared first, whatever the response contains.
            RetailHealthPictureSearchFragment.this.hideProgress();
            finishRefresh();
            // A first page replaces earlier results and turns paging back on, since an earlier
            // search may have switched it off.
            if (pageIndex == 1) {
                mRefreshView.setFooterRefreshale(true);
                pictures.clear();
            }
            if (result.data != null && result.data.pics != null) {
                List<String> result1 = result.data.pics;
                mSearchHint.setVisibility(View.GONE);
                // Only an empty first page counts as no result. An empty later page adds nothing
                // and hides the empty view.
                if (result1.isEmpty() && pageIndex == 1) {
                    mNoResultEmptyView.setVisibility(View.VISIBLE);
                    updateEmptyText();
                } else {
                    mNoResultEmptyView.setVisibility(View.GONE);
                    for (int i = 0; i < result1.size(); i++) {
                        PosterTextHolder textHolder = new PosterTextHolder();
                        // Adds the size suffix to each URL, e.g. "x.jpg" becomes "x.jpg@200w". The
                        // click handler returns this suffixed string.
                        textHolder.text = result1.get(i) + "@200w";
                        pictures.add(textHolder);

                    }
                }
            } else {
                // When data or its list is missing, the empty view is shown with its current text,
                // and pictures already loaded stay in the list.
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }


            // Paging stops when the server reports no more pages. When data is null, the footer is
            // left as it was.
            if (result.data != null && !result.data.hasMore) {
                mRefreshView.setFooterRefreshale(false);
            }
            if (adapter != null) {
                adapter.setPosters(pictures);
            }
            // Advances on every success, even an empty one. For example, the first search leaves
            // pageIndex at 2 for the next footer pull.
            pageIndex++;
        }

        @Override
        public final void onError(@NonNull final ResponseError<RetailPictureChoiceResponse> error) {
            Object[] objArr = {error};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31e65ff5ecf2ed3d156d54d05728ead0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31e65ff5ecf2ed3d156d54d05728ead0");
            } else {
                // pageIndex is not advanced here, so the next footer pull asks for the same page
                // again.
                super.onError(error);
                RetailHealthPictureSearchFragment.this.hideProgress();
                finishRefresh();
            }
        }
    }

    private void finishRefresh() {
        // Resets only a refresh that is actually running, so calling this when nothing is
        // refreshing has no effect.
        if (mRefreshView.isHeaderRefreshing()) {
            mRefreshView.resetHeader();
        }
        if (mRefreshView.isFooterRefreshing()) {
            mRefreshView.resetFooter();
        }
    }

    /**
     * Only an automatic type-0 load with no keyword gets the load message. Every typed search, and
     * every other type, gets the search message.
     */
    private void updateEmptyText() {
        if (pictureType == 0) {
            if (TextUtils.isEmpty(searchKeyword)) {
                mNoResultEmptyView.setEmptyText(getString(R.string.retail_picture_load_noresult));
            } else {
                mNoResultEmptyView.setEmptyText(getString(R.string.retail_picture_search_noresult));
            }
        } else {
            mNoResultEmptyView.setEmptyText(getString(R.string.retail_picture_search_noresult));
        }
    }
}

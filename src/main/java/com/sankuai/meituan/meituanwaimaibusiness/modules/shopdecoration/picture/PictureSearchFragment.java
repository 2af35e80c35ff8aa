/*
 * Shows a paged grid of pictures of one type, fetched from the server by keyword, and lets the
 * user pick one to return to the calling activity. onCreateView binds the views, reads the type
 * and wires the three listener classes; for type 0 it also loads the first page at once with an
 * empty keyword. A search resets pageIndex to 1 and calls loadPictures, and the footer pull calls
 * loadPictures again with the same keyword. Each successful response clears the list when it is
 * page 1, appends the new items and advances pageIndex, while a failure leaves pageIndex
 * unchanged. The static accessors let the listener classes reach private state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureChoiceRequest;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureChoiceResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureListAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐图片页面
 */
public class PictureSearchFragment extends BaseFragment {

    public static ChangeQuickRedirect patchRedirect;
    // emptyview
    @BindView(R.id.close_protect_tip)
    public EmptyView mNoResultEmptyView;
    /**
     * mSearchHint is hidden when type 0 starts its automatic load and after any response that
     * carries a picture list.
     */
    @BindView(R.id.goto_protect_page)
    public LinearLayout mSearchHint;
    @BindView(R.id.txt_poi_status_status)
    public EditText mEtSearch;
    @BindView(R.id.txt_poi_status_open_time)
    public TextView mTvSearch;
    @BindView(R.id.txt_poi_status_description)
    public GridView mGvPicture;
    @BindView(com.sankuai.wme.setting.R.id.bg_poi_status)
    public PullToRefreshView mRefreshView;

    // 每次拉取28个
    public static final int pageSize = 28;
    /**
     * Keyword of the last submitted search. Only startSearch changes it and footer paging reuses
     * it, so editing the box without submitting does not affect later pages.
     */
    private String searchKeyword;
    /**
     * The 1-based page to request next. The constructor and startSearch set it to 1, and it is
     * incremented after every successful response, including empty ones.
     */
    private int pageIndex;
    /**
     * Created in initViews only when an activity is attached, so it can be null; handleResponse
     * checks for null before using it.
     */
    private PictureListAdapter pictureAdapter;
    /**
     * Taken from the "type" argument and sent with each request. A value of 0 loads immediately on
     * open and chooses between two empty texts; any other value waits for a search.
     */
    private int picType = 0;
    private List<PictureItem> pictures;

    public PictureSearchFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c5f643c8f31b706cb96728f74c8da60", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c5f643c8f31b706cb96728f74c8da60", new Class[0], void.class);
        } else {
            // The starting state is an empty keyword and page 1, so the automatic load for type 0
            // requests the first page with an empty keyword.
            searchKeyword = "";
            pageIndex = 1;
            pictures = new ArrayList<PictureItem>();
        }
    }

    // Accessors used by the listener classes in this package
    public static String getSearchKeyword(PictureSearchFragment fragment) {
        return fragment.searchKeyword;
    }

    public static void triggerLoad(PictureSearchFragment fragment, String keyword) {
        // Goes through loadPictures without resetting pageIndex, which is what makes the footer
        // pull fetch the next page rather than the first.
        fragment.loadPictures(keyword);
    }

    public static List<PictureItem> getPictures(PictureSearchFragment fragment) {
        return fragment.pictures;
    }

    public static PictureListAdapter getAdapter(PictureSearchFragment fragment) {
        return fragment.pictureAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "b3e875d6eb68ed434abea9c9fd068d88", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "b3e875d6eb68ed434abea9c9fd068d88", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        View mRootView = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_picture_search, container, false);
        // Binding must happen before initViews, which dereferences the bound views; every
        // @BindView field is null until this call.
        ButterKnife.bind(this, mRootView);

        Bundle args = getArguments();
        // Without arguments picType stays 0, and Bundle.getInt returns 0 when "type" is absent, so
        // both cases take the automatic-load path.
        if (args != null) {
            picType = args.getInt("type");
        }

        initViews();

        if (picType == 0) {
            //默认图片需要默认加载
            mSearchHint.setVisibility(View.GONE);
            // searchKeyword is still empty here, so if this first page comes back empty,
            // updateEmptyText picks the load-no-result text.
            loadPictures(searchKeyword);
        }
        return mRootView;
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "165998b94667a60d0acf63eb84962adf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "165998b94667a60d0acf63eb84962adf", new Class[0], void.class);
            return;
        }

        // These are the default image and text; updateEmptyText may replace the text after an
        // empty first page.
        mNoResultEmptyView.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_search_noresult));
        if (getActivity() != null) {
            pictureAdapter = new PictureListAdapter(getActivity());
            mGvPicture.setAdapter(pictureAdapter);
        }
        // 设置只有拉到底部才显示"加载更多"
        mRefreshView.setHeaderRefreshable(false);
        //图片库 底部出现加载更多
        mRefreshView.setFooterRefreshale(true);

        // Each listener holds this fragment and reaches its private state through the static
        // accessors above.
        mRefreshView.setOnFooterRefreshListener(new PictureSearchFragment$1(this));

        mGvPicture.setOnItemClickListener(new PictureSearchFragment$2(this));

        mEtSearch.setOnEditorActionListener(new PictureSearchFragment$3(this));
    }

    /**
     * Also called by the keyboard search action. Any submission, even of the same or empty text,
     * restarts from page 1, so the reply replaces the old results.
     */
    @OnClick(2131690470)
    public void startSearch() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6e1b190190a602838d4acb59e4d83c22", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6e1b190190a602838d4acb59e4d83c22", new Class[0], void.class);
        } else {

            if (this.getActivity() != null) {
                // The keyboard is hidden only when an activity is attached and the input method
                // service is available.
                InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService("input_method");
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mTvSearch.getWindowToken(), 0);
                }
            }

            this.searchKeyword = mEtSearch.getText().toString();
            // This must be reset before loadPictures, because the request reads pageIndex when it
            // is built and handleResponse uses page 1 to decide whether to clear pictures.
            this.pageIndex = 1;
            loadPictures(this.searchKeyword);
        }
    }

    /**
     * Sends one page request built from picType, keyword, pageIndex and pageSize, and shows
     * progress that only the callback hides again.
     */
    private void loadPictures(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, patchRedirect, false, "8b7ca6c138bec14bb58752d1f0608f13", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, patchRedirect, false, "8b7ca6c138bec14bb58752d1f0608f13", new Class[]{String.class}, void.class);
        } else {
            this.showProgress(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base));
            // The request carries the current pageIndex; only the success callback advances it.
            WMNetwork.request(PictureChoiceRequest.create(picType, -1L, keyword, this.pageIndex, PictureSearchFragment.pageSize),
                new ResponseCallback() {

                    @Override
                    public final void onSuccess(BaseResponse baseResponse) {
                        handleResponse((PictureChoiceResponse) baseResponse);
                    }

                    // Steps run in this order: stop the progress and refresh animations, clear the
                    // list on page 1, fill the list or show the empty state, turn paging off when
                    // the server reports no more pages, push the list to the adapter, then advance
                    // pageIndex.
                    private void handleResponse(PictureChoiceResponse pictureChoiceResponse) {
                        if (PatchProxy.isSupport(new Object[]{pictureChoiceResponse}, this, patchRedirect, false, "b352a45e85dea0e4e40f3631ea3eeed3", 4611686018427387904L, new Class[]{PictureChoiceResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{pictureChoiceResponse}, this, patchRedirect, false, "b352a45e85dea0e4e40f3631ea3eeed3", new Class[]{PictureChoiceResponse.class}, Void.TYPE);
                            return;
                        }
                        PictureSearchFragment.this.hideProgress();
                        PictureSearchFragment.this.finishRefreshing();
                        // 第一次加载，清空数据
                        if (PictureSearchFragment.this.pageIndex == 1) {
                            // Footer paging is turned back on for every first page, because an
                            // earlier search may have turned it off when hasMore was false.
                            PictureSearchFragment.this.mRefreshView.setFooterRefreshale(true);
                            PictureSearchFragment.this.pictures.clear();
                        }
                        // A missing data or pics block shows the empty view without calling
                        // updateEmptyText and adds nothing, so the list keeps whatever earlier
                        // pages added.
                        if (pictureChoiceResponse.data != null && pictureChoiceResponse.data.pics != null) {
                            List<String> picList = pictureChoiceResponse.data.pics;
                            PictureSearchFragment.this.mSearchHint.setVisibility(View.GONE);
                            // An empty list counts as no result only on page 1. For example, an
                            // empty page 3 hides the empty view and leaves the first two pages on
                            // screen.
                            if (picList.isEmpty() && PictureSearchFragment.this.pageIndex == 1) {
                                PictureSearchFragment.this.mNoResultEmptyView.setVisibility(View.VISIBLE);
                                PictureSearchFragment.this.updateEmptyText();
                            } else {
                                PictureSearchFragment.this.mNoResultEmptyView.setVisibility(View.GONE);
                                for (int index = 0; index < picList.size(); index++) {
                                    PictureItem item = new PictureItem();
                                    // The suffix becomes part of the stored URL, so the item-click
                                    // listener compares and returns the suffixed form.
                                    item.url = picList.get(index) + "@200w";
                                    PictureSearchFragment.this.pictures.add(item);
                                }
                            }
                        } else {
                            PictureSearchFragment.this.mNoResultEmptyView.setVisibility(View.VISIBLE);
                        }
                        // When data is null, hasMore is not checked and the footer stays enabled.
                        if (pictureChoiceResponse.data != null && !pictureChoiceResponse.data.hasMore) {
                            PictureSearchFragment.this.mRefreshView.setFooterRefreshale(false);
                        }
                        if (PictureSearchFragment.this.pictureAdapter != null) {
                            // The whole accumulated list is passed every time, not just the newly
                            // added page.
                            PictureSearchFragment.this.pictureAdapter.setData(PictureSearchFragment.this.pictures);
                        }
                        // This runs even for empty or data-less responses; for example, after page
                        // 1 succeeds, the next footer pull requests page 2.
                        PictureSearchFragment.this.pageIndex++;
                    }

                    @Override
                    public final void onErrorResponse(@NonNull ResponseError error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "670a799698bc630ed9b6d661198f7039", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "670a799698bc630ed9b6d661198f7039", new Class[]{ResponseError.class}, Void.TYPE);
                        } else {
                            // pageIndex is left unchanged here, so the next footer pull requests
                            // the same page again.
                            super.onErrorResponse(error);
                            PictureSearchFragment.this.hideProgress();
                            PictureSearchFragment.this.finishRefreshing();
                        }
                    }
                }, getNetWorkTag());
        }
    }

    private void updateEmptyText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c2afc362673a0b038a06c8a57b32117", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c2afc362673a0b038a06c8a57b32117", new Class[0], void.class);
        } else {
            // Only type 0 with an empty keyword gets the load-no-result text; type 0 with a
            // keyword and every other type get the search-no-result text.
            if (this.picType == 0) {
                if (TextUtils.isEmpty(this.searchKeyword)) {
                    this.mNoResultEmptyView.setEmptyText(this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_load_noresult));
                } else {
                    this.mNoResultEmptyView.setEmptyText(this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_search_noresult));
                }
            } else {
                this.mNoResultEmptyView.setEmptyText(this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_search_noresult));
            }
        }
    }

    // 结束更新数据(暂停刷新动画)
    private void finishRefreshing() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6e0d50a2790bfc2bc78e03e64a68d13c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6e0d50a2790bfc2bc78e03e64a68d13c", new Class[0], void.class);
        } else {
            // Each animation is completed only if it is running, so after a load started on open
            // or by a search, with no pull in progress, this leaves the view as it is.
            if (this.mRefreshView.isHeaderRefreshing()) {
                this.mRefreshView.onHeaderRefreshComplete();
            }
            if (this.mRefreshView.isFooterRefreshing()) {
                this.mRefreshView.onFooterRefreshComplete();
            }
        }
    }

}

/*
 * Shows a searchable, paged grid of online pictures and returns the one the user picks to the
 * hosting activity. A request goes out through onUploaded with the current keyword and page.
 * SearchResponseCallback then appends the results, advances the page and turns footer paging on or
 * off. Pulling the footer repeats the request for the next page, while a new search resets to page
 * 1. A tap stores the choice in the shared PosterRefreshManager singleton and finishes the
 * activity with that choice as its result.
 */
package com.sankuai.meituan.retail.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.sankuai.meituan.retail.constant.ShopDecorationApi;
import com.sankuai.meituan.retail.domain.bean.RetailPictureChoiceResponse;
import com.sankuai.meituan.retail.picture.adapter.OnlineSelectAdapter;
import com.sankuai.meituan.retail.poster.model.PosterText;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RetailPictureSearchFragment extends BaseFragment {
    /**
     * @Fields changeQuickRedirect : 替身Id
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of pictures asked for per page; onUploaded passes the same value as the literal 28.
     */
    public static final int PAGE_SIZE = 28;
    /**
     * @Fields pictureType : 图片类型
     */
    public int pictureType;
    /**
     * @Fields mSearchKeyword : 搜索的关键字
     */
    public String mSearchKeyword = "";
    /**
     * @Fields mPage : 展示的页码
     */
    public int mPage = 1;
    /**
     * @Fields mPictures : 展示的图片列表
     */
    public List<PosterText> mPictures = new ArrayList();
    /**
     * Created only when the fragment has an activity while its views are built, so code that uses
     * it checks for null first.
     */
    public OnlineSelectAdapter mPictureAdapter;
    @BindView(R.layout.retail_activity_task_cube_products)
    public EditText mEtSearch;
    @BindView(2131498259)
    public TextView mTvSearch;
    @BindView(R.layout.retail_im_text_smart_reply_msg)
    public GridView mGvPicture;
    @BindView(2131496068)
    public PullToRefreshView mRefreshView;
    @BindView(2131497085)
    public LinearLayout mSearchHint;
    @BindView(2131495576)
    public EmptyView mNoResultEmptyView;

    static {
        Paladin.record(-3036347334944379543L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(Paladin.trace(R.layout.retail_fragment_picture_search), container, false);
        ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        // Without arguments pictureType stays 0, which also triggers the immediate load below.
        if (arguments != null) {
            this.pictureType = arguments.getInt("type");
        }
        initViews();
        // Type 0 loads page 1 at once with the empty default keyword. For other types the search
        // hint stays visible until the first response arrives.
        if (this.pictureType == 0) {
            this.mSearchHint.setVisibility(View.GONE);
            onUploaded(this.mSearchKeyword);
        }
        return inflate;
    }

    private void initViews() {
        this.mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page), getString(R.string.retail_picture_search_noresult));
        this.mNoResultEmptyView.emptyText.setTextSize(14.0f);
        if (getActivity() != null) {
            this.mPictureAdapter = new OnlineSelectAdapter(getActivity());
            this.mGvPicture.setAdapter(this.mPictureAdapter);
        }
        // Only footer pulls are enabled. Each pull loads the page in mPage with the last submitted
        // keyword, not whatever is currently typed.
        this.mRefreshView.setHeaderRefreshable(false);
        this.mRefreshView.setFooterRefreshale(true);
        this.mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                onUploaded(mSearchKeyword);
            }
        });
        this.mGvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mPictures directly, so the grid must show that list in the same
                // order.
                PosterText item = mPictures.get(position);
                // 再次点击已选中的图片时取消选中
                if (TextUtils.equals(item.text, PosterRefreshManager.getInstance().picUrl) && position == PosterRefreshManager.getInstance().picIndex) {
                    // Clearing uses null and -1. Both the url and the index must match, so the
                    // same url at another position counts as a new choice.
                    PosterRefreshManager.getInstance().setPicUrlAndIndex(null, -1);
                } else {
                    PosterRefreshManager.getInstance().setPicUrlAndIndex(item.text, position);
                }
                mPictureAdapter.notifyDataSetChanged();
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    // The stored url carries the @200w suffix added when the list was built, and
                    // after a deselect the result holds null and -1.
                    intent.putExtra("picUrl", PosterRefreshManager.getInstance().picUrl);
                    intent.putExtra("picPosition", PosterRefreshManager.getInstance().picIndex);
                    getActivity().setResult(1101, intent);
                    getActivity().finish();
                }
            }
        });
        this.mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only editor action id 3 starts a search; returning false for any other action
                // leaves it to the default handling.
                if (i != 3) {
                    return false;
                }
                RetailPictureSearchFragment.this.startSearch();
                return true;
            }
        });
    }

    @OnClick(2131498259)
    public void startSearch() {
        // When a redirect is installed for this method, PatchProxy dispatches the call and the
        // body is skipped. The same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8de63fe318eebb415fa1432317938523", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8de63fe318eebb415fa1432317938523");
            return;
        }
        if (getActivity() != null) {
            // Hides the keyboard through the search button's window token. The lookup is skipped
            // when the fragment is detached from an activity.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.mTvSearch.getWindowToken(), 0);
            }
        }
        this.mSearchKeyword = this.mEtSearch.getText().toString();
        // Resetting to page 1 makes the callback clear the old results and re-enable footer
        // paging.
        this.mPage = 1;
        onUploaded(this.mSearchKeyword);
    }

    private void onUploaded(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9df0621f0cdb4e8aef28efa29efe2c1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9df0621f0cdb4e8aef28efa29efe2c1a");
            return;
        }
        showProgress(getString(R.string.retail_loading_base));
        // Sends the picture type, a fixed -1, the keyword, the current page and a page size of 28.
        // No paging state changes here; mPage advances only when the response succeeds.
        WMNetwork.request(ShopDecorationApi.getPictures2(this.pictureType, -1L, str, this.mPage, 28), new SearchResponseCallback(), getNetWorkTag());
    }

    private void updateEmptyText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3aac522de872e58580266f4ac790e76d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3aac522de872e58580266f4ac790e76d");
            return;
        }
        // The load-no-result text appears only for type 0 with an empty keyword, which is the
        // initial browse. Any search, and any other type, gets the search-no-result text.
        if (this.pictureType == 0) {
            if (TextUtils.isEmpty(this.mSearchKeyword)) {
                this.mNoResultEmptyView.setEmptyText(getString(R.string.retail_picture_load_noresult));
            } else {
                this.mNoResultEmptyView.setEmptyText(getString(R.string.retail_picture_search_noresult));
            }
        } else {
            this.mNoResultEmptyView.setEmptyText(getString(R.string.retail_picture_search_noresult));
        }
    }

    private void stopRefreshing() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab927fe30788638d0dfca044997f9d55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab927fe30788638d0dfca044997f9d55");
            return;
        }
        // Ends whichever header or footer refresh is in progress. Either may be idle, so each one
        // is checked first.
        if (this.mRefreshView.isHeaderRefreshing()) {
            this.mRefreshView.onHeaderRefreshComplete();
        }
        if (this.mRefreshView.isFooterRefreshing()) {
            this.mRefreshView.onFooterRefreshComplete();
        }
    }

    /**
     * Both outcomes hide the progress shown by onUploaded and end any footer refresh still
     * running.
     */
    private final class SearchResponseCallback extends ResponseCallback {

        @Override
        public final void onSuccess(BaseResponse baseResponse) {
            RetailPictureChoiceResponse response = (RetailPictureChoiceResponse) baseResponse;
            hideProgress();
            stopRefreshing();
            // A first-page response replaces the list instead of appending to it, and re-enables
            // paging that an earlier last page may have turned off.
            if (mPage == 1) {
                mRefreshView.setFooterRefreshale(true);
                mPictures.clear();
            }
            if (response.data != null && response.data.pics != null) {
                List pictures = response.data.pics;
                mSearchHint.setVisibility(View.GONE);
                // An empty list counts as no result only on page 1; an empty later page keeps what
                // is already shown.
                if (pictures.isEmpty() && mPage == 1) {
                    mNoResultEmptyView.setVisibility(View.VISIBLE);
                    updateEmptyText();
                } else {
                    mNoResultEmptyView.setVisibility(View.GONE);
                    for (int i = 0; i < pictures.size(); i++) {
                        PosterText item = new PosterText();
                        // 列表中展示 200 宽度的缩略图
                        item.text = (String) pictures.get(i) + "@200w";
                        mPictures.add(item);
                    }
                }
            } else {
                // Missing data or pics shows the empty view without updating its text. On page 1
                // the list has already been cleared.
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
            // hasMore false turns off footer paging until the next page-1 response.
            if (response.data != null && !response.data.hasMore) {
                mRefreshView.setFooterRefreshale(false);
            }
            if (mPictureAdapter != null) {
                mPictureAdapter.setItems(mPictures);
            }
            // Advances on every success, even an empty one. Example: a search gets 28 pictures
            // with hasMore true, giving 28 items and mPage 2. A footer pull then gets 10 with
            // hasMore false, giving 38 items, the footer off and mPage 3.
            mPage++;
        }

        @Override
        public final void onError(@NonNull ResponseError error) {
            // mPage is left unchanged, so the next footer pull asks for the same page again.
            super.onError(error);
            hideProgress();
            stopRefreshing();
        }
    }
}

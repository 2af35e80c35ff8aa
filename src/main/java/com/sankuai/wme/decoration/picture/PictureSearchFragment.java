/*
 * Shows a paged grid of online pictures, optionally filtered by a keyword, and hands the tapped
 * picture back to the host activity. onCreateView binds the views, reads "type" from the arguments
 * and wires the listeners; for type 0 it loads the first page at once with an empty keyword.
 * startSearch, from the button or the keyboard search action, resets pageIndex to 1 and calls
 * onUploaded. Pulling the footer calls onUploaded with the stored keyword for the next page. Each
 * successful response appends to pictures, which feeds the adapter and which the click handler
 * indexes by position; the selection is kept in the shared AppointPictureState singleton.
 */
package com.sankuai.wme.decoration.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.decoration.model.AppointPictureState;
import com.sankuai.wme.decoration.model.DecorationItem;
import com.sankuai.wme.decoration.model.PictureChoiceRequest;
import com.sankuai.wme.decoration.model.PictureChoiceResponse;
import com.sankuai.wme.decoration.picture.list.OnlineSelectAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片submodule的碎片
 */
public class PictureSearchFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1002848294582002093L);
    }
    @BindView(R.id.et_search)
    public EditText mEtSearch;

    @BindView(R.id.tv_search)
    public TextView mTvSearch;

    @BindView(R.id.gv_picture)
    public GridView mGvPicture;

    @BindView(R.id.pull_recycle)
    public PullToRefreshView mRefreshView;

    @BindView(R.id.search_hint)
    public LinearLayout mSearchHint;

    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;

    /**
     * Number of pictures asked for in each request; each page holds up to 28.
     */
    public static final int PAGE_SIZE = 28;

    public OnlineSelectAdapter adapter;

    /**
     * Keyword of the last search; footer paging reuses it, so later pages match the first even if
     * the text field has since changed.
     */
    public String searchKeyword = "";
    /**
     * 1-based number of the next page to request. startSearch resets it to 1 and each successful
     * response increments it.
     */
    public int pageIndex = 1;
    /**
     * Taken from the "type" argument and sent with every query; it stays 0 when there are no
     * arguments. 0 triggers the immediate load and picks the empty-result text.
     */
    public int type;
    /**
     * Backing list of the grid, handed to the adapter; a grid click position indexes straight into
     * it.
     */
    public List<DecorationItem> pictures = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_picture_search), container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments, type keeps its default 0, so the screen loads pictures immediately.
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        setupViews();

        // For type 0 the hint is hidden and page 1 is loaded with no keyword; other types wait
        // until the user searches.
        if (type == 0) {
            mSearchHint.setVisibility(View.GONE);
            onUploaded(searchKeyword);
        }

        return view;
    }

    private void setupViews() {
        //setup views

        mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_search_empty), getString(R.string.picture_search_noresult));

        //initadapter
        if (getActivity() != null) {
            // The adapter is created only while attached to an activity; onSuccess checks it for
            // null before use.
            adapter = new OnlineSelectAdapter(getActivity());
            mGvPicture.setAdapter(adapter);
        }

        //setup pulltorefresh
        mRefreshView.setHeaderRefreshable(false);
        // Only pulling up at the bottom loads more, because header refresh is disabled above.
        mRefreshView.setFooterRefreshale(true);
        mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Requests the page already advanced by the last success, using the stored keyword
                // rather than the current field text.
                onUploaded(searchKeyword);
            }
        });

        mGvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps one-to-one into pictures, the same list the adapter shows.
                DecorationItem decorationItem = pictures.get(position);

                // Tapping the item that is already selected, with the same URL and the same
                // position, clears the selection to (null, -1); any other tap selects it. Example:
                // with position 3 selected, tapping 3 again returns picUrl null and picPosition
                // -1.
                if (TextUtils.equals(decorationItem.name, AppointPictureState.getInstance().picUrl) && position == AppointPictureState.getInstance().count) {
                    AppointPictureState.getInstance().setPictureState(null, -1);
                }else {
                    AppointPictureState.getInstance().setPictureState(decorationItem.name, position);
                }
                adapter.notifyDataSetChanged();
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    PictureSearchActivity presentActivity = null;
                    if (activity instanceof PictureSearchActivity) {
                        presentActivity = (PictureSearchActivity) activity;
                    }
                    Intent intent = new Intent();
                    // Two result formats: when the host is PictureSearchActivity with fromFlutter
                    // set, a single JSON string under "resultData" with RESULT_OK; otherwise
                    // separate picUrl and picPosition extras with result code 1101.
                    if (null != presentActivity && presentActivity.fromFlutter) {
                        String result = "";

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("picUrl", AppointPictureState.getInstance().picUrl);
                            jsonObject.put("picPosition", AppointPictureState.getInstance().count);
                            result = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("resultData", result);
                        activity.setResult(PictureSearchActivity.RESULT_OK, intent);
                    }else{
                        intent.putExtra("picUrl", AppointPictureState.getInstance().picUrl);
                        intent.putExtra("picPosition", AppointPictureState.getInstance().count);
                        activity.setResult(1101, intent);
                    }
                    // The activity closes after every tap, including one that clears the
                    // selection.
                    activity.finish();
                }
            }
        });


        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves other actions to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void startSearch() {
        //search keyword
        if (getActivity() != null) {
            // Hides the keyboard before running the query.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mTvSearch.getWindowToken(), 0);
            }
        }
        // The keyword is read from the field at this moment; an empty string is allowed and
        // queries without a filter.
        searchKeyword = mEtSearch.getText().toString();
        pageIndex = 1;
        onUploaded(searchKeyword);
    }

    private void onUploaded(final String keyword) {
        // The progress indicator is hidden again on both the success and the error path.
        showProgress(getString(R.string.loading_base));

        // Requests page pageIndex of PAGE_SIZE pictures for this type and keyword.
        WMNetwork.sendRequest(PictureChoiceRequest.queryPictures(type, -1L, keyword, pageIndex, PAGE_SIZE), new ResponseSubscriber<PictureChoiceResponse>() {
            @Override
            public void onSuccess(PictureChoiceResponse response) {
                hideProgress();
                stopRefreshing();

                // On the first page, footer paging is switched back on, since an earlier search
                // may have turned it off. Old results are dropped so a new search replaces the
                // list instead of appending to it.
                if (pageIndex == 1) {
                    mRefreshView.setFooterRefreshale(true);
                    pictures.clear();
                }
                // When data or pics is missing, the empty view is shown. On page 1 the old items
                // were already cleared, and pageIndex still advances below.
                if (response.data == null || response.data.pics == null) {
                    mNoResultEmptyView.setVisibility(View.VISIBLE);
                } else {
                    List<String> tempList = response.data.pics;
                    mSearchHint.setVisibility(View.GONE);

                    // An empty list on a later page keeps the loaded items and hides the empty
                    // view; only an empty first page counts as no result.
                    if (tempList.isEmpty() && pageIndex == 1) {
                        mNoResultEmptyView.setVisibility(View.VISIBLE);
                        updateEmptyTextFor();
                    } else {
                        mNoResultEmptyView.setVisibility(View.GONE);
                        for (int i = 0; i < tempList.size(); i++) {
                            DecorationItem decorationItem = new DecorationItem();
                            // The suffix "@200w" is appended to every URL and stored in name, so
                            // the URL returned on click carries it.
                            String decorationUrl = tempList.get(i) + "@200w";
                            decorationItem.name = decorationUrl;
                            pictures.add(decorationItem);
                        }
                    }
                }
                // Once the server reports no more pages, footer paging stays off until the next
                // first-page load. When data is null, paging stays enabled.
                if(response.data != null && !response.data.hasMore){
                    mRefreshView.setFooterRefreshale(false);
                }
                if(adapter != null){
                    adapter.setItems(pictures);
                }
                // Advanced after every success, even when the page brought no items.
                pageIndex++;
            }

            @Override
            public void handleError(@NonNull ResponseWrapper error) {
                super.handleError(error);
                hideProgress();
                stopRefreshing();
            }
        }, getNetWorkTag());
    }

    private void updateEmptyTextFor() {
        // Type 0 with an empty keyword shows the load-no-result text; a keyword or any other type
        // shows the search-no-result text.
        if (type == 0) {
            if(TextUtils.isEmpty(searchKeyword)){
                mNoResultEmptyView.setEmptyText(getString(R.string.picture_load_noresult));
            }else{
                mNoResultEmptyView.setEmptyText(getString(R.string.picture_search_noresult));
            }
        } else {
            mNoResultEmptyView.setEmptyText(getString(R.string.picture_search_noresult));
        }
    }

    private void stopRefreshing() {
        // Resets whichever refresh indicator is active, after both success and error.
        if(mRefreshView.isHeaderRefreshing()){
            mRefreshView.resetHeader();
        }
        if(mRefreshView.isFooterRefreshing()){
            mRefreshView.resetFooter();
        }
    }
}

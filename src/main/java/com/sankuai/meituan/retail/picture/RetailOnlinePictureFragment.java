/*
 * Shows a paged grid of online pictures for the type given in the fragment's "type" argument, or,
 * for TYPE_SEARCH, only a hint that opens RetailPictureSearchActivity. initViews wires the grid,
 * then onConfirm2 requests one page of PAGE_SIZE items. PictureListCallback appends the returned
 * URLs to mPictures, hands the list to the adapter and advances mPageIndex, and pulling the footer
 * requests the next page. Tapping an item toggles the selection kept in the shared
 * PosterRefreshManager instance and reports it to the host activity when that activity implements
 * PictureUrlListener. Results from the search screen are forwarded the same way, while EventBus
 * string events only redraw the grid or clear the adapter's selection.
 */
package com.sankuai.meituan.retail.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.constant.ShopDecorationApi;
import com.sankuai.meituan.retail.domain.bean.RetailPictureChoiceResponse;
import com.sankuai.meituan.retail.picture.adapter.OnlineSelectAdapter;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.model.PosterText;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RetailOnlinePictureFragment extends BaseFragment {

    /**
     * Id passed with every page request made here; no other value is sent.
     */
    public static final long NO_ID = -1L;
    public static final int TYPE_SEARCH = 1;
    /**
     * Items requested per page; the page number itself comes from mPageIndex.
     */
    public static final int PAGE_SIZE = 16;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra keys read from the search screen's result Intent in onActivityResult.
     */
    public static final String EXTRA_PIC_URL = "picUrl";
    public static final String EXTRA_PIC_POSITION = "picPosition";
    /**
     * Request code used by skipTosearch; a result equal to RESULT_PICTURE_CHANGED is the only one
     * onActivityResult acts on.
     */
    public static final int REQUEST_PICTURE_SEARCH = 1100;
    public static final int RESULT_PICTURE_CHANGED = 1101;

    @BindView(R.id.picture_search)
    public TextView mPictureSearch;
    @BindView(R.id.recycle)
    public GridView mOnlineGV;
    @BindView(R.id.pull_recycle)
    public PullToRefreshView mPullRecycle;
    @BindView(R.id.search_hint)
    public LinearLayout mSearchHint;
    @BindView(R.id.no_result_empty_view)
    public EmptyView mNoResultEmptyView;
    public OnlineSelectAdapter mAdapter;

    /**
     * Read from the "type" argument, 0 when absent. It decides in initViews whether this page
     * lists pictures or only shows the search hint, and it is sent with every request and to the
     * search screen.
     */
    public int mType;
    /**
     * 1-based page to request next. Page 1 means the next success replaces mPictures, and every
     * success advances it by one.
     */
    public int mPageIndex = 1;
    /**
     * Accumulates every page loaded so far; item clicks index into it by grid position, so it must
     * stay in step with what the adapter shows.
     */
    public List<PosterText> mPictures = new ArrayList<>();
    static {
        Paladin.record(-7366342831320663496L);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_fragment_picture), container, false);
        ButterKnife.bind(this, view);
        // mType must be set before initViews, since it picks the layout branch and the request
        // type.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
        }
        initViews();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events for
        // the fragment's whole life, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        // Search pages never create an adapter or load anything, so mAdapter stays null there and
        // the null checks below cover that.
        if (mType == TYPE_SEARCH) {
            mSearchHint.setVisibility(View.VISIBLE);
            mPullRecycle.setVisibility(View.GONE);
        } else {
            mSearchHint.setVisibility(View.GONE);
            mPullRecycle.setVisibility(View.VISIBLE);
            mNoResultEmptyView
                    .setEmptyTextImage(Paladin.trace(R.drawable.ic_empty_food_page),
                            getString(R.string.retail_picture_load_noresult));
            mNoResultEmptyView.emptyText.setTextSize(14);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNoResultEmptyView
                    .emptyText.getLayoutParams();
            layoutParams.topMargin = DisplayUtil2.dpToPx(4f);
            mNoResultEmptyView.emptyText.setLayoutParams(layoutParams);
            // The adapter and footer paging are only set up while attached to an activity; the
            // listeners below are attached either way.
            if (getActivity() != null) {
                mAdapter = new OnlineSelectAdapter(getActivity());
                mOnlineGV.setAdapter(mAdapter);
                // Only pulling up at the bottom loads more; pull-down refresh is off because page
                // 1 is loaded once here.
                mPullRecycle.setHeaderRefreshable(false);
                mPullRecycle.setFooterRefreshale(true);
            }
            mPullRecycle.setOnFooterRefreshListener(view -> onConfirm2());
            mOnlineGV.setOnItemClickListener((parent, view, position, id) -> {
                // Guards against a click on a position not yet in mPictures by logging the sizes
                // instead of throwing.
                if (mPictures == null || mPictures.size() <= position) {
                    AppLogger.logError("addposter.OnlinePictureFragment",
                            "size:" + (mPictures == null ? -1 : mPictures.size()) + " position:" + position);
                    return;
                }
                int oldIndex = PosterRefreshManager.getInstance().picIndex;
                PosterText text = mPictures.get(position);
                // Tapping the selected item again deselects it: with URL A selected at index 3,
                // tapping position 3 stores (null, -1), while tapping position 5 stores (B, 5).
                // Both URL and index must match, so the same URL at another position selects that
                // position instead.
                if (TextUtils.equals(text.text, PosterRefreshManager.getInstance().picUrl)
                        && oldIndex == position) {
                    PosterRefreshManager.getInstance().setPicUrlAndIndex(null, -1);
                } else {
                    PosterRefreshManager.getInstance().setPicUrlAndIndex(text.text, position);
                }

                // Redraws so the grid shows the new selection, then passes the stored URL and
                // index (null and -1 after a deselect) to the host.
                mAdapter.notifyDataSetChanged();
                if (getActivity() != null && getActivity() instanceof PictureUrlListener) {
                    ((PictureUrlListener) getActivity()).pictureUrlChanged(PosterRefreshManager.getInstance().picUrl, PosterRefreshManager.getInstance().picIndex);
                }
            });
            // Loads page 1 right away.
            onConfirm2();
        }

    }

    @OnClick(R.id.picture_search)
    public void skipTosearch() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), RetailPictureSearchActivity.class);
            // The search screen reads "type" as the tab to open first, so mType 0 opens its first
            // tab and 1 its second.
            intent.putExtra("type", mType);
            startActivityForResult(intent, REQUEST_PICTURE_SEARCH);
        }
    }

    private void onConfirm2() {
        // Requests page mPageIndex with PAGE_SIZE items; the network tag ties the call to this
        // fragment, and the reply goes to a new PictureListCallback.
        WMNetwork.a(ShopDecorationApi.getPictures2(mType, NO_ID, "", mPageIndex, PAGE_SIZE),
                new PictureListCallback(), this.getNetWorkTag());

    }

    /**
     * Resets whichever pull indicator is running, so the footer stops spinning after both success
     * and error.
     */
    private void stopRefreshing() {
        if (mPullRecycle.isHeaderRefreshing()) {
            mPullRecycle.resetHeader();
        }
        if (mPullRecycle.isFooterRefreshing()) {
            mPullRecycle.resetFooter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_PICTURE_CHANGED is handled. The position defaults to -1 when the extra is
        // missing, and the grid is redrawn even when no data came back.
        if (resultCode == RESULT_PICTURE_CHANGED) {
            if (data != null) {
                String picUrl = data.getStringExtra(EXTRA_PIC_URL);
                int potion = data.getIntExtra(EXTRA_PIC_POSITION, -1);

                if (getActivity() instanceof PictureUrlListener) {
                    ((PictureUrlListener) getActivity()).pictureUrlChanged(picUrl, potion);
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws when the page becomes visible, since the selection lives in a shared object that
        // other pages can change while this one is hidden.
        if (isVisibleToUser && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus calls this on the main thread for String events. "appoint_picUrl_refresh" redraws
     * the grid, "picture_refresh_not_select" clears the adapter's selection, and other strings are
     * ignored.
     */
    public void onEventMainThread(String event) {
        if (TextUtils.equals("appoint_picUrl_refresh", event)) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("picture_refresh_not_select", event)) {
            if (mAdapter != null) {
                mAdapter.clearSelection();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles one page reply, reading and writing the fragment's mPageIndex and mPictures
     * directly.
     */
    private final class PictureListCallback extends ResponseSubscriber<RetailPictureChoiceResponse> {

        @Override
        public final void onSuccess(@NonNull RetailPictureChoiceResponse response) {
            stopRefreshing();
            // Page 1 restarts the list and re-enables footer loading, which an earlier last page
            // may have turned off.
            if (mPageIndex == 1) {
                mPullRecycle.setFooterRefreshale(true);
                mPictures.clear();
            }

            if (response.data != null && response.data.pics != null) {
                List<String> pics = response.data.pics;
                // The empty view is shown only for an empty or missing first page; an empty later
                // page leaves the list as it is.
                if (pics.isEmpty() && mPageIndex == 1) {
                    mNoResultEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mNoResultEmptyView.setVisibility(View.GONE);
                    for (int i = 0; i < pics.size(); i++) {
                        PosterText text = new PosterText();
                        // Each URL gets the suffix "@200w" before it is stored.
                        text.text = pics.get(i) + "@200w";
                        mPictures.add(text);
                    }
                }
            } else if (mPageIndex == 1) {
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }

            // A hasMore of false turns off footer loading; if data is null, the footer stays
            // enabled.
            if (response.data != null && !response.data.hasMore) {
                mPullRecycle.setFooterRefreshale(false);
            }
            if (mAdapter != null) {
                mAdapter.setItems(mPictures);
            }
            // Advanced only on success, so after an error the next footer pull asks for the same
            // page again. For example, after page 1 succeeds mPageIndex is 2, and the next request
            // is for items 17 to 32.
            mPageIndex++;
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper err) {
            // The error path keeps mPictures and mPageIndex unchanged and only resets the pull
            // indicators.
            super.handleError(err);
            stopRefreshing();
        }
    }
}

/*
 * Shows a paged grid of server pictures for the picture type passed in the fragment arguments; in
 * search mode it shows only a hint that opens a search activity. Each pull on the footer calls
 * reloadPictures and then loadPictures, which requests the page held in `page`;
 * PictureChoiceCallback appends that page to `pictures`, hands the list to the adapter and
 * advances `page`. The selection lives in the AppointPictureSelector singleton: a tap on an item
 * sets or clears it, and any host activity that implements PictureUrlListener is told. EventBus
 * string events and results from the search activity redraw the grid. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.sankuai.meituan.retail.health.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.constant.ShopDecorationUrls;
import com.sankuai.meituan.retail.health.domain.bean.RetailPictureChoiceResponse;
import com.sankuai.meituan.retail.health.picture.adapter.OnlineSelectAdapter;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.meituan.retail.health.poster.model.PosterTextHolder;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RetailOnlinePictureFragment extends BaseFragment {
    /**
     * Number of pictures asked for per request; sent together with `page`.
     */
    public static final int PAGE_SIZE = 16;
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
    /**
     * 1-based number of the next page to request; a response for page 1 clears the list, and
     * nothing in this class sets it back to 1.
     */
    public int page = 1;
    public OnlineSelectAdapter adapter;
    /**
     * Passed as the id argument of every fetchPictures call.
     */
    public static final long NO_ID = -1l;
    /**
     * Backing list for the adapter; item clicks index into it, so a position past its size is
     * rejected.
     */
    public List<PosterTextHolder> pictures = new ArrayList<>();

    public static final String EXTRA_PIC_URL = "picUrl";
    public static final String EXTRA_PIC_POSITION = "picPosition";
    /**
     * Request code for the search activity; onActivityResult acts only on the
     * RESULT_PICTURE_CHANGED result code and ignores the request code.
     */
    public static final int REQUEST_PICTURE_SEARCH = 1100;
    public static final int RESULT_PICTURE_CHANGED = 1101;
    /**
     * Read from the "type" argument and 0 when there are no arguments; TYPE_SEARCH selects search
     * mode, and the value is sent to the server and to the search activity.
     */
    public int pictureType;
    public static final int TYPE_SEARCH = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.retail_health_fragment_picture, container, false);
        // Views must be bound before initViews, which reads them.
        ButterKnife.bind(this, root);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pictureType = bundle.getInt("type");
        }
        initViews();
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onEventMainThread to receive events.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        // Search mode sets up no adapter and no listeners and loads nothing, so adapter stays
        // null.
        if (pictureType == TYPE_SEARCH) {
            mSearchHint.setVisibility(View.VISIBLE);
            mPullRecycle.setVisibility(View.GONE);
        } else {
            mSearchHint.setVisibility(View.GONE);
            mPullRecycle.setVisibility(View.VISIBLE);
            mNoResultEmptyView.setEmptyTextImage(R.drawable.ic_empty_food_page, getString(R.string.retail_picture_load_noresult));
            mNoResultEmptyView.emptyText.setTextSize(14);
            // The cast assumes the empty text sits in a ConstraintLayout; it gets a 4dp top
            // margin.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mNoResultEmptyView.emptyText.getLayoutParams();
            params.topMargin = DisplayUtil.dpToPx(4);
            mNoResultEmptyView.emptyText.setLayoutParams(params);
            if (getActivity() != null) {
                adapter = new OnlineSelectAdapter(getActivity());
                mOnlineGV.setAdapter(adapter);
                // Header pull is off, so only the footer pull loads more pages.
                mPullRecycle.setHeaderRefreshable(false);
                mPullRecycle.setFooterRefreshale(true);
            }
            mPullRecycle.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
                @Override
                public void onFooterRefresh(final PullToRefreshView refreshView) {
                    reloadPictures();
                }
            });

            mOnlineGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Rejects clicks on positions the list doesn't hold yet and logs the size (-1
                    // for a null list) and the position.
                    if (pictures == null || pictures.size() <= position) {
                        AppLogger.logError("addposter.OnlinePictureFragment", "size:" + ((pictures == null) ? -1 : pictures.size()) + " position:" + position);
                        return;
                    }
                    int oldPic = AppointPictureSelector.getInstance().picType;
                    PosterTextHolder poster = pictures.get(position);
                    // A second tap on the same URL at the same position clears the selection. For
                    // example, if picUrl is "a@200w" and picType is 3, tapping position 3
                    // deselects it, while the same URL at position 5 is selected as new.
                    if (TextUtils.equals(poster.text, AppointPictureSelector.getInstance().picUrl) && oldPic == position) {
                        // 不选图片
                        AppointPictureSelector.getInstance().setPicture(null, -1);
                    } else {
                        // 选择图片
                        AppointPictureSelector.getInstance().setPicture(poster.text, position);
                    }
                    adapter.notifyDataSetChanged();
                    // The host gets the selector's values after the change, so a deselection
                    // reports null and -1.
                    if (getActivity() != null && (getActivity() instanceof PictureUrlListener)) {
                        ((PictureUrlListener) getActivity()).pictureUrlChanged(AppointPictureSelector.getInstance().picUrl, AppointPictureSelector.getInstance().picType);
                    }
                }

            });
            // First load; `page` is still 1 here.
            reloadPictures();
        }

    }

    /**
     * Loads whatever page `page` holds and does not restart from page 1.
     */
    public void reloadPictures() {
        loadPictures();
    }

    @OnClick(R.id.picture_search)
    public void skipTosearch() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), RetailHealthPictureSearchActivity.class);
            intent.putExtra("type", pictureType);
            // The search activity's answer comes back through onActivityResult.
            startActivityForResult(intent, REQUEST_PICTURE_SEARCH);
        }
    }

    private void loadPictures() {
        // The category argument is fixed at NO_ID and the string argument is empty; success and
        // error both go to PictureChoiceCallback.
        WMNetwork.request(ShopDecorationUrls.fetchPictures(pictureType, NO_ID, "", page, PAGE_SIZE), new PictureChoiceCallback(), getNetWorkTag());
    }

    /**
     * Resets whichever refresh indicator is active, so a footer pull can fire again after success
     * or error.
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
        if (resultCode == RESULT_PICTURE_CHANGED) {
            if (data != null) {
                String url = data.getStringExtra(EXTRA_PIC_URL);
                // A missing position defaults to -1; the adapter is redrawn even when data is
                // null.
                int position = data.getIntExtra(EXTRA_PIC_POSITION, -1);
                if (getActivity() instanceof PictureUrlListener) {
                    ((PictureUrlListener) getActivity()).pictureUrlChanged(url, position);
                }

            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is shown, the grid redraws from the shared selection, which other
        // screens may have changed.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by EventBus on the main thread. "picture_refresh_not_select" resets the selector only
     * when an adapter exists, so in search mode the selection is left alone.
     */
    public void onEventMainThread(String eventCode) {
        if (TextUtils.equals("appoint_picUrl_refresh", eventCode)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals("picture_refresh_not_select", eventCode)) {
            if (adapter != null) {
                AppointPictureSelector.getInstance().reset();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private final class PictureChoiceCallback extends ResponseSubscriber {

        @Override
        public final void onSuccess(BaseResponse response) {
            // The cast assumes this request's response is always a RetailPictureChoiceResponse.
            RetailPictureChoiceResponse s = ((RetailPictureChoiceResponse) response);

            stopRefreshing();
            // A page-1 response replaces the old list and turns paging back on.
            if (page == 1) {
                mPullRecycle.setFooterRefreshale(true);
                getPictures().clear();
            }
            if (s.data != null && s.data.pics != null) {
                List<String> serverPics = s.data.pics;
                // The empty view shows only for an empty first page. An empty later page hides it
                // and adds nothing. Null data or pics shows it only for the first page.
                if (serverPics.isEmpty() && page == 1) {
                    mNoResultEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mNoResultEmptyView.setVisibility(View.GONE);
                    for (int i = 0; i < serverPics.size(); i++) {
                        PosterTextHolder p = new PosterTextHolder();
                        // Each URL gets "@200w" appended, and that suffixed text is what the
                        // selection compares and reports.
                        p.text = serverPics.get(i) + "@200w";
                        getPictures().add(p);

                    }
                }
            } else if (page == 1) {
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
            // hasMore false stops further footer loads; null data leaves paging as it is.
            if (s.data != null && !s.data.hasMore) {
                mPullRecycle.setFooterRefreshale(false);
            }
            if (getPictureAdapter() != null) {
                // The same list instance is handed over each time.
                getPictureAdapter().setPosters(getPictures());
            }
            // Advances even after an empty page; for example, after the page-1 response the next
            // footer pull asks for page 2.
            nextPage();

        }

        @Override
        public final void handleError(@NonNull ResponseWrapper error) {
            super.handleError(error);
            // `page` is not advanced on error, so the next footer pull retries the same page.
            stopRefreshing();

        }

    }

    private void nextPage() {
        page++;
    }

    /**
     * Raw-typed view of `pictures`.
     */
    private List getPictures() {
        return pictures;
    }

    private OnlineSelectAdapter getPictureAdapter() {
        return adapter;
    }
}

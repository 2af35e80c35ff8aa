/*
 * Shows a grid of online pictures for one picture type, loaded in pages of 16 through the network
 * layer and added to on each pull-up. In search mode it shows only a hint that opens
 * PictureSearchActivity. Selection is kept in the shared PictureSelection singleton. A tap toggles
 * it and reports the url and position to the host activity when that activity implements
 * PictureUrlListener, and search results returned through onActivityResult are reported the same
 * way. The fragment registers with EventBus in onCreate and unregisters in onDestroy; in between,
 * a refresh event, becoming visible or a search result redraws the grid.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureChoiceResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureSelection;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureChoiceRequest;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list.PictureListAdapter;
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class OnlinePictureFragment extends BaseFragment {
    /**
     * Passed as the id argument of every page request.
     */
    public static final long noId = -1;
    public static final int REQUEST_PICTURE_SEARCH = 1100;
    /**
     * onActivityResult acts only when the result code equals this value; the request code is not
     * checked.
     */
    public static final int RESULT_PICTURE_CHANGED = 1101;


    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(com.sankuai.wme.setting.R.id.bg_poi_status)
    public PullToRefreshView mPullRecycle;
    @BindView(com.sankuai.wme.setting.R.id.poi_status_msg)
    public GridView mOnlineGV;
    @BindView(R.id.goto_protect_page)
    public LinearLayout mSearchHint;
    @BindView(R.id.close_protect_tip)
    public EmptyView mNoResultEmptyView;
    @BindView(R.id.poi_status_close)
    public TextView mPictureSearch;
    /**
     * Read from the "type" argument and left at 0 when there are no arguments; TYPE_SEARCH (1)
     * switches the fragment to search-hint mode.
     */
    private int pictureType;
    public static final int TYPE_SEARCH = 1;
    /**
     * Next 1-based page to request. handleResponse increments it after each successful response,
     * so page == 1 there means the first page has arrived.
     */
    private int page = 1;
    public static final int PAGE_SIZE = 16;
    /**
     * Items gathered across all loaded pages. A grid position indexes into this list, and it is
     * cleared when page 1 arrives.
     */
    private List<PictureItem> pictures = new ArrayList<>();
    public static final String EXTRA_PIC_URL = "picUrl";
    public static final String EXTRA_PIC_POSITION = "picPosition";
    private PictureListAdapter adapter;

    public OnlinePictureFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_picture, container, false);
        ButterKnife.bind(this, view);
        Bundle bd = getArguments();
        if (bd != null) {
            pictureType = bd.getInt("type");
        }
        // Must run after ButterKnife.bind because it touches the bound views.
        updateView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private void updateView() {
        // Search mode creates no adapter and loads nothing, so adapter stays null; this is why
        // later methods check adapter before using it.
        if (pictureType == TYPE_SEARCH) {
            mSearchHint.setVisibility(View.VISIBLE);
            mPullRecycle.setVisibility(View.GONE);
        } else {
            mSearchHint.setVisibility(View.GONE);
            mPullRecycle.setVisibility(View.VISIBLE);
            mNoResultEmptyView.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page,
                    getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.picture_load_noresult));

            // When the fragment is detached, no adapter is set, but loadPictures still runs below
            // and handleResponse then skips setData.
            if (getActivity() != null) {
                adapter = new PictureListAdapter(getActivity());
                mOnlineGV.setAdapter(adapter);
                mPullRecycle.setHeaderRefreshable(false);
                mPullRecycle.setFooterRefreshale(true); //上拉加载，内容在下面，需要禁掉下拉
            }

            mPullRecycle.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
                @Override
                public void onFooterRefresh(PullToRefreshView view) {
                    loadPictures();
                }
            });

            mOnlineGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Guards against a tap on a position the list does not hold and logs the size,
                    // or -1 when the list is null.
                    if (pictures == null || pictures.size() <= position) {
                        LogUtils.log("addposter.OnlinePictureFragment", "size:" + (pictures == null ? -1
                                : pictures.size()) + " position:" + position);
                        return;
                    }
                    // Read before select() changes it, so the toggle test compares against the
                    // earlier selection. The same url at a different position selects rather than
                    // clears.
                    int oldpositon = PictureSelection.getInstance().getSelectedPosition();
                    PictureItem item = pictures.get(position);
                    // clicking the already selected picture clears the selection
                    if (TextUtils.equals(item.url, PictureSelection.getInstance().getSelectedUrl()) && oldpositon == position) {
                        PictureSelection.getInstance().select(null, -1);
                    } else {
                        PictureSelection.getInstance().select(item.url, position);
                    }
                    adapter.notifyDataSetChanged();
                    // After a clear, the listener receives a null url and position -1.
                    if (getActivity() != null && getActivity() instanceof PictureUrlListener) {
                        ((PictureUrlListener) getActivity()).pictureUrlChanged(PictureSelection.getInstance().getSelectedUrl(),
                                PictureSelection.getInstance().getSelectedPosition());
                    }
                }
            });

            loadPictures();
        }
    }

    @OnClick(R.id.poi_status_close)
    public void skipTosearch(){
        if(getActivity() != null) {
            Intent intent = new Intent(getActivity(), PictureSearchActivity.class);
            intent.putExtra("type", pictureType);
            // The search activity gets the same type, and its pick comes back through
            // onActivityResult.
            startActivityForResult(intent, REQUEST_PICTURE_SEARCH);
        }
    }

    private void loadPictures() {
        // Built at call time, so it asks for whatever page is current. For example, the first call
        // sends page 1 with size 16.
        Observable<PictureChoiceResponse> request = PictureChoiceRequest.create(pictureType, noId, "", page, PAGE_SIZE);

        WMNetwork.request(request, new ResponseCallback<PictureChoiceResponse>() {

            @Override
            public void onSuccess(PictureChoiceResponse response) {
                handleResponse(response);
            }

            @Override
            public void onErrorResponse(@NonNull ResponseError error) {
                // On error, page is not incremented, so the next pull-up retries the same page;
                // endRefresh stops the footer spinner.
                super.onErrorResponse(error);
                endRefresh();
            }
        }, getNetWorkTag());
    }

    private void handleResponse(PictureChoiceResponse pictureChoiceResponse) { //只有从1开始的时候才需要提示
        // Runs first so the refresh spinner stops whatever the response holds.
        endRefresh();
        if (page == 1) {
            mPullRecycle.setFooterRefreshale(true);//从头开始刷新
            pictures.clear();
        }
        // Missing data shows the empty view only on page 1; on later pages the list is left
        // unchanged.
        if (pictureChoiceResponse.data == null || pictureChoiceResponse.data.pics == null) {
            if (page == 1) {
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            List<String> pics = pictureChoiceResponse.data.pics;
            // An empty list on a later page falls into the else branch, which hides the empty view
            // and adds nothing.
            if (pics.isEmpty() && page == 1) {
                mNoResultEmptyView.setVisibility(View.VISIBLE);
            } else {
                mNoResultEmptyView.setVisibility(View.GONE);
                for (int i = 0; i < pics.size(); i++) {
                    PictureItem item = new PictureItem();
                    // Each url gets a "@200w" suffix, so "a.jpg" becomes "a.jpg@200w".
                    item.url = pics.get(i) + "@200w";
                    pictures.add(item);
                }
            }
        }
        // A response with hasMore false turns off pull-up loading; when data is null, the footer
        // setting is left as it was.
        if (pictureChoiceResponse.data != null && !pictureChoiceResponse.data.hasMore) {
            mPullRecycle.setFooterRefreshale(false);
        }
        if (adapter != null)
            adapter.setData(pictures);
        // Incremented even when nothing was added. For example, after an empty page 1, the next
        // load asks for page 2.
        page++;
    }

    /**
     * Completes only the side that is actually refreshing; in list mode the header is disabled, so
     * normally only the footer applies.
     */
    private void endRefresh() {
        if (mPullRecycle.isHeaderRefreshing()) {
            mPullRecycle.onHeaderRefreshComplete();
        }
        if (mPullRecycle.isFooterRefreshing()) {
            mPullRecycle.onFooterRefreshComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras may be missing, in which case the listener receives a null url and position -1.
        // The grid is redrawn even when data is null.
        if (resultCode == RESULT_PICTURE_CHANGED) {
            if (data != null) {
                String str = data.getStringExtra(EXTRA_PIC_URL);
                int ps = data.getIntExtra(EXTRA_PIC_POSITION, -1);
                if (getActivity() instanceof PictureUrlListener) {
                    ((PictureUrlListener) getActivity()).pictureUrlChanged(str, ps);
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
        // The adapter is null before the view is created and in search mode, so the redraw is
        // skipped then.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * EventBus delivers String events to this method on the main thread. Only
     * "appoint_picUrl_refresh" triggers a redraw; other strings are ignored.
     */
    public void onEventMainThread(String event) {
        if (TextUtils.equals("appoint_picUrl_refresh", event)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}

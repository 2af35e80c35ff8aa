/*
 * Shows a paged grid of online pictures for the picture type passed in the fragment arguments, or
 * only a search hint when that type is SEARCH_TYPE. Pages of PAGE_SIZE are fetched over the
 * network and appended to `pictures`, and pageNo advances after each successful load. A footer
 * pull asks for the next page until the server reports no more. The chosen picture is kept in the
 * shared AppointPictureState singleton: a tap toggles it, redraws the grid and tells the hosting
 * activity if it implements PictureUrlListener. The search entry opens PictureSearchActivity for a
 * result, and a RESULT_PICTURE_CHANGED reply is forwarded to the host the same way.
 */
package com.sankuai.wme.decoration.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

import com.meituan.android.paladin.Paladin;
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
import com.sankuai.wme.decoration.picture.list.PictureUrlListener;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class OnlinePictureFragment extends BaseFragment {

    /**
     * Result code that onActivityResult reacts to; the URL and position are then read from the
     * PIC_URL_KEY and PIC_POSITION_KEY extras.
     */
    public static final int RESULT_PICTURE_CHANGED = 1101;
    public static final int REQUEST_SEARCH = 1100;
    /**
     * Passed as the id argument of every picture query made here.
     */
    public static final long NO_ID = -1;
    public static final String PIC_URL_KEY = "picUrl";
    public static final String PIC_POSITION_KEY = "picPosition";
    /**
     * When the "type" argument equals this, the fragment shows only the search hint and never sets
     * up the grid or loads pictures.
     */
    public static final int SEARCH_TYPE = 1;

    /**
     * Number of pictures asked for per page request.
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

    public OnlineSelectAdapter adapter;

    /**
     * Next page to request, starting at 1; it grows only on success, so a failed page is asked for
     * again on the next footer pull.
     */
    public int pageNo = 1;

    /**
     * Comes from the "type" argument, and stays 0 when there are no arguments.
     */
    public int pictureType;

    /**
     * Thumbnails from all pages loaded so far; an index in this list is the grid position, which
     * is also the selection index kept in AppointPictureState.
     */
    public List<DecorationItem> pictures = new ArrayList<>();

    static {
        Paladin.record(511054977691938328L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(Paladin.trace(R.layout.fragment_picture), container, false);

        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            pictureType = bundle.getInt("type");
        }

        if (pictureType == SEARCH_TYPE) {
            mSearchHint.setVisibility(View.VISIBLE);
            mPullRecycle.setVisibility(View.GONE);
        } else {
            mSearchHint.setVisibility(View.GONE);
            mPullRecycle.setVisibility(View.VISIBLE);

            if (getContext() != null) {
                mNoResultEmptyView.layoutEmpty.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.shop_pic_not_found), getString(R.string.picture_load_noresult));

            // Without an activity no adapter is created, so loaded pictures still collect in the
            // list but are not shown; onSuccess checks the adapter for null.
            if (getActivity() != null) {
                adapter = new OnlineSelectAdapter(getActivity());
                mOnlineGV.setAdapter(adapter);
                // Only loading more at the bottom is enabled; pulling down to reload is off.
                mPullRecycle.setHeaderRefreshable(false);
                mPullRecycle.setFooterRefreshale(true);
            }

            mPullRecycle.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
                @Override
                public void onFooterRefresh(PullToRefreshView view) {
                    // Each footer pull loads whatever page pageNo points to.
                    requestPictures();
                }
            });

            mOnlineGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Ignores taps on positions past the end of the list and logs size and
                    // position, with size -1 meaning the list is null.
                    if (pictures == null || pictures.size() <= position) {
                        AppLogger.logError("addposter.OnlinePictureFragment", "size:" + (pictures != null ? pictures.size() : -1) + " position:" + position);
                        return;
                    }

                    // count holds the grid index of the currently chosen picture.
                    int state = AppointPictureState.getInstance().count;
                    final DecorationItem item = pictures.get(position);
                    // url相同，并且点击了前次已选中的索引值，重置图片状态信息，否则，更新。
                    if (TextUtils.equals(item.name, AppointPictureState.getInstance().picUrl) && state == position) {
                        AppointPictureState.getInstance().setPictureState(null, -1);
                    } else {
                        AppointPictureState.getInstance().setPictureState(item.name, position);
                    }

                    // Redraws all cells after the state change.
                    adapter.notifyDataSetChanged();
                    // The host receives the new URL and index, which are null and -1 after a
                    // deselect.
                    if (getActivity() != null && getActivity() instanceof PictureUrlListener) {
                        ((PictureUrlListener) getActivity()).pictureUrlChanged(AppointPictureState.getInstance().picUrl, AppointPictureState.getInstance().count);
                    }
                }
            });

            // The first page is requested as soon as the view is built.
            requestPictures();
        }

        return view;
    }

    private void updateViewState(){
        if (pictureType == SEARCH_TYPE) {
            mSearchHint.setVisibility(View.VISIBLE);
            mPullRecycle.setVisibility(View.GONE);
        } else {
            mSearchHint.setVisibility(View.GONE);
            mPullRecycle.setVisibility(View.VISIBLE);

            if (getContext() != null) {
                mNoResultEmptyView.layoutEmpty.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            mNoResultEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.shop_pic_not_found), getString(R.string.picture_load_noresult));

            if (getActivity() != null) {
                adapter = new OnlineSelectAdapter(getActivity());
                mOnlineGV.setAdapter(adapter);
                mPullRecycle.setHeaderRefreshable(false);
                mPullRecycle.setFooterRefreshale(true);
            }

            mPullRecycle.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
                @Override
                public void onFooterRefresh(PullToRefreshView view) {
                    requestPictures();
                }
            });

            mOnlineGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (pictures == null || pictures.size() <= position) {
                        AppLogger.logError("addposter.OnlinePictureFragment", "size:" + (pictures != null ? pictures.size() : -1) + " position:" + position);
                        return;
                    }

                    int state = AppointPictureState.getInstance().count;
                    final DecorationItem item = pictures.get(position);
                    // url相同，并且点击了前次已选中的索引值，重置图片状态信息，否则，更新。
                    if (TextUtils.equals(item.name, AppointPictureState.getInstance().picUrl) && state == position) {
                        AppointPictureState.getInstance().setPictureState(null, -1);
                    } else {
                        AppointPictureState.getInstance().setPictureState(item.name, position);
                    }

                    adapter.notifyDataSetChanged();
                    if (getActivity() != null && getActivity() instanceof PictureUrlListener) {
                        ((PictureUrlListener) getActivity()).pictureUrlChanged(AppointPictureState.getInstance().picUrl, AppointPictureState.getInstance().count);
                    }
                }
            });

            requestPictures();
        }
    }

    @OnClick(R.id.picture_search)
    public void skipTosearch() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), PictureSearchActivity.class);
            intent.putExtra("type", pictureType);
            startActivityForResult(intent, REQUEST_SEARCH);
        }
    }

    private void requestPictures() {
        // Asks for page pageNo of PAGE_SIZE pictures for the current type, with NO_ID and an empty
        // string.
        WMNetwork.request(PictureChoiceRequest.queryPictures(pictureType, NO_ID, "", pageNo, PAGE_SIZE), new ResponseSubscriber<PictureChoiceResponse>() {
            @Override
            public void onSuccess(PictureChoiceResponse pictureResponse) {
                // The refresh indicator is stopped on both the success and the error path.
                finishRefresh();
                // A first-page load enables the footer again and drops old pictures before new
                // ones are added.
                if (pageNo == 1) {
                    mPullRecycle.setFooterRefreshale(true);
                    pictures.clear();
                }
                if ((pictureResponse.data != null) && (pictureResponse.data.pics != null)) {
                    List<String> pics = pictureResponse.data.pics;
                    // The empty view appears only when the first page is empty; an empty later
                    // page leaves the pictures already loaded on screen.
                    if (pics.isEmpty() && pageNo == 1) {
                        mNoResultEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        mNoResultEmptyView.setVisibility(View.GONE);
                        for (int i = 0; i < pics.size(); i++) {
                            DecorationItem item = new DecorationItem();
                            // 网络接受的url是原图，手动追加字符，缩略图
                            item.name = pics.get(i) + "@200w";
                            pictures.add(item);
                        }
                    }
                } else if (pageNo == 1) {
                    mNoResultEmptyView.setVisibility(View.VISIBLE);
                }
                // hasMore false turns the footer off; when data is null the footer keeps its
                // current setting.
                if (pictureResponse.data != null && !pictureResponse.data.hasMore) {
                    mPullRecycle.setFooterRefreshale(false);
                }

                if (adapter != null) {
                    // The full accumulated list is handed to the adapter after every page.
                    adapter.setItems(pictures);
                }
                // Example: a request for page 1 succeeds, pageNo becomes 2, and the next footer
                // pull asks for page 2.
                pageNo++;
            }

            @Override
            public void handleError(@NonNull ResponseWrapper wrapper) {
                // pageNo is left unchanged here, so the next pull retries the same page.
                super.handleError(wrapper);
                finishRefresh();
            }
        }, getNetWorkTag());
    }

    /**
     * Resets whichever refresh indicator is currently spinning.
     */
    private void finishRefresh() {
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
        // Only the result code is checked, so any child activity returning RESULT_PICTURE_CHANGED
        // is handled here.
        if (resultCode == RESULT_PICTURE_CHANGED) {
            if (data != null) {
                String picUrl = data.getStringExtra(PIC_URL_KEY);
                // Index is -1 when the reply has no position extra.
                int index = data.getIntExtra(PIC_POSITION_KEY, -1);
                if (getActivity() instanceof PictureUrlListener) {
                    ((PictureUrlListener) getActivity()).pictureUrlChanged(picUrl, index);
                }
            }

            // The grid is redrawn even when the reply carries no data.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws the grid each time the fragment becomes visible to the user; no reload is done.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}

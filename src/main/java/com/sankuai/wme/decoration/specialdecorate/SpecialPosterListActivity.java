/*
 * Shows the merchant's special posters in a list, fetched again from DecorateApi.fetchPostList
 * each time the screen starts, and lets the user delete, reorder or add posters. Each delete or
 * reorder goes to the server first, and only its success callback edits mPosterItemBeans.
 * notifyDataChanged then rebuilds the header, poster and footer rows for SpecialPosterListAdapter,
 * which reports row actions back through PosterOperateListener. Requests are tagged with
 * getNetWorkTag and show a progress dialog that closes when they finish.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.wme.decoration.specialdecorate.adapter.SpecialPosterListAdapter;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;
import com.sankuai.wme.decoration.specialdecorate.model.PosterItemBean;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action0;

public class SpecialPosterListActivity extends BaseTitleBackActivity {

    /**
     * Cap on the add button: with 5 or more posters already held, navigateToAddPosterPage shows an
     * alert instead of opening the add page.
     */
    private static final int MAX_SIGN_COUNT = 5;

    @BindView(R.id.ll_empty_view)
    public LinearLayout mLlEmpty;

    @BindView(R.id.poster_list)
    public EmptyRecyclerView mPosterList;

    @BindView(R.id.pull_to_load_poster)
    public PullToRefreshView mPullToLoadPosterView;

    @BindView(R.id.refresh_empty)
    public EmptyView mRefreshEmpty;

    /**
     * Local copy of the server's poster order. Its indices are what sortPoster swaps and what
     * notifyDataChanged turns into rows. initData replaces it whole, and success callbacks are the
     * only other places it changes.
     */
    private ArrayList<PosterItemBean> mPosterItemBeans = new ArrayList<>();
    private SpecialPosterListAdapter mPosterListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_poster_list);
        ButterKnife.bind(this);
        // Row buttons call back into this listener to reach deletePoster and sortPoster.
        mPosterListAdapter = new SpecialPosterListAdapter(this);
        mPosterListAdapter.setListener(new SpecialPosterListAdapter.PosterOperateListener() {
            @Override
            public void onDelete(PosterItemBean posterItemBean, int position) {
                deletePoster(posterItemBean);
            }

            @Override
            public void onMoveUp(PosterItemBean posterItemBean, int position) {
                // The position argument is ignored and the index is found again with indexOf,
                // which gives -1 if the bean is gone. The i > 0 check rejects both -1 and the
                // first item; for example, index 2 of 3 becomes sortPoster(2, 1).
                int i = mPosterItemBeans.indexOf(posterItemBean);
                if (mPosterItemBeans.size() > i && i > 0) {
                    sortPoster(i, i - 1);
                }
            }

            @Override
            public void onMoveDown(PosterItemBean posterItemBean, int position) {
                // i + 1 must be a valid index, so the last item cannot move down; with 3 items,
                // index 1 gives sortPoster(1, 2), while index 2 or -1 does nothing.
                int i = mPosterItemBeans.indexOf(posterItemBean);
                if (mPosterItemBeans.size() > i + 1 && i >= 0) {
                    sortPoster(i, i + 1);
                }
            }
        });
        mPosterList.setAdapter(mPosterListAdapter);
        initPullToRefreshView();

    }

    private void initPullToRefreshView() {
        mRefreshEmpty.setEmptyTextImage(R.drawable.icon_sign_empty_medium, getString(R.string.special_post_gif_hint));
        mPosterList.setEmptyCallback(mRefreshEmpty);
        // With both pull directions off, the list reloads only through onStart and the action
        // callbacks, never by a gesture.
        mPullToLoadPosterView.setHeaderRefreshable(false);
        mPullToLoadPosterView.setFooterRefreshale(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here rather than in onCreate fetches the list again whenever the activity comes
        // back to the foreground, such as after the add-poster page closes.
        initData();
    }

    @OnClick(R.id.bottom_add_poster)
    public void navigateToAddPosterPage() {
        if (mPosterItemBeans.size() >= MAX_SIGN_COUNT) {
            DialogHelper.showAlert(this,R.string.special_sign_prompt, R.string.special_sign_max_poster, null);
            return;
        }
        Router.getInstance().build("/shopDecoration/addPoster?isFromSpecial=true").navigate(this);
    }

    private void initData() {
        showProgress(R.string.loading);
        final ResponseCallback<BaseResponse<ArrayList<PosterItemBean>>> responseCallback =
                new ResponseCallback<BaseResponse<ArrayList<PosterItemBean>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<PosterItemBean>> response) {
                hideProgress();
                // The list is cleared even when data is null, so a null payload shows as no
                // posters instead of stale ones.
                mPosterItemBeans.clear();
                if (response.data != null) {
                    mPosterItemBeans.addAll(response.data);
                }
                notifyDataChanged();
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<ArrayList<PosterItemBean>>> error) {
                // On failure the previous list stays as it was.
                super.onError(error);
                hideProgress();
            }
        };

        DecorateApi decorateApi = WMNetwork.getService(DecorateApi.class);

        WMNetwork.request(decorateApi.fetchPostList(),
                responseCallback, this.getNetWorkTag());
    }

    private void initView(boolean show) {
        if (show) {
            mLlEmpty.setVisibility(View.GONE);
            mPullToLoadPosterView.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mPullToLoadPosterView.setVisibility(View.GONE);
        }
    }

    private void deletePoster(@NonNull final PosterItemBean posterItemBean) {
        showProgress(R.string.deleting);

        DecorateApi decorateApi = WMNetwork.getService(DecorateApi.class);

        final ResponseCallback<StringResponse> stringResponseResponseCallback =
                new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                mPosterItemBeans.remove(posterItemBean);
                notifyDataChanged();
            }
        };
        // doOnTerminate hides the progress dialog on both completion and error. The bean is
        // removed only in onSuccess, so a failed delete leaves the list unchanged.
        WMNetwork.request(decorateApi.deletePoster(posterItemBean.posterId).doOnTerminate(new Action0() {
            @Override
            public void call() {
                hideProgress();
            }
        }), stringResponseResponseCallback, this.getNetWorkTag());
    }

    private void sortPoster(final int left, final int right) {
        showProgress(R.string.setting);
        // The server gets the whole order, not just the pair: ids are copied in their current
        // order, the two positions are swapped and the result is joined with commas. For example,
        // ids 11, 22, 33 with left 1 and right 2 send "11,33,22".
        List<String> posterIdList = new ArrayList<>();
        for (PosterItemBean posterItem : mPosterItemBeans) {
            posterIdList.add(String.valueOf(posterItem.posterId));
        }
        Collections.swap(posterIdList, left, right);
        DecorateApi decorateApi = WMNetwork.getService(DecorateApi.class);
        final ResponseCallback<StringResponse> stringResponseResponseCallback =
                new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                // The same indices are swapped locally only after the server accepts the order,
                // which keeps the two in step.
                Collections.swap(mPosterItemBeans, left, right);
                notifyDataChanged();
            }
        };
        WMNetwork.request(decorateApi.sortPoster(TextUtils.join(",", posterIdList)).doOnTerminate(new Action0() {
            @Override
            public void call() {
                hideProgress();
            }
        }), stringResponseResponseCallback, this.getNetWorkTag());
    }

    private void notifyDataChanged() {
        // Item types: 0 header, 1 poster, 2 footer
        List<ListItem> items = new ArrayList<>();
        // With no posters, neither the header nor the footer is added and the adapter receives an
        // empty list.
        if (!CollectionUtils2.isEmpty(mPosterItemBeans)) {
            items.add(new ListItem(0, Boolean.TRUE));
            for (int i = 0; i < mPosterItemBeans.size(); i++) {
                PosterItemBean posterItem = mPosterItemBeans.get(i);
                // A lone poster gets moveStatus 2, the first of several gets 0 and each later one
                // gets 1; three posters get 0, 1, 1.
                if (mPosterItemBeans.size() == 1) {
                    posterItem.moveStatus = 2;
                } else if (i == 0) {
                    posterItem.moveStatus = 0;
                } else {
                    posterItem.moveStatus = 1;
                }
            }
            for (PosterItemBean posterItem : mPosterItemBeans) {
                items.add(new ListItem(1, posterItem));
            }
            items.add(new ListItem(2, new Object()));
        }
        mPosterListAdapter.setData(items);
    }

    @Override
    public void onResume() {
        OceanTracker.trackPageView(this, "c_waimai_e_ppamvhhy");
        super.onResume();
    }
}

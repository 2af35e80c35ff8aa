package com.sankuai.wme.decoration.poster.list;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.poster.model.ListPosterResponse;
import com.sankuai.wme.decoration.poster.model.PosterService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter of the poster list: loads the posters page by page (valid ones first, then the
 * invalid ones), and sends sort, show/hide and delete requests, reloading after each.
 * Rows: 0 header (Boolean: valid section), 1 poster card, 2 footer.
 */
public class PosterListPresenterImpl implements PosterActions.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int PAGE_SIZE = 20;
    private static final String TAG = "PosterListPresenterImpl";

    private PosterActions.PosterListView view;
    private final List<PosterInfo> validPosters = new ArrayList<>();
    private final List<PosterInfo> invalidPosters = new ArrayList<>();
    private int pageNum = 1;

    @Override
    public void attachView(PosterActions.PosterListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        WMNetwork.cancelRequest(TAG);
    }

    @Override
    public void refresh() {
        load(1);
    }

    @Override
    public void loadMore() {
        load(pageNum + 1);
    }

    private void load(final int page) {
        WMNetwork.request(WMNetwork.getService(PosterService.class).queryPoster(PosterService.STATUS_ALL, page, PAGE_SIZE), new ResponseCallback<ListPosterResponse>() {
            @Override
            public void onSuccess(@NonNull ListPosterResponse response) {
                if (page == 1) {
                    validPosters.clear();
                    invalidPosters.clear();
                }
                pageNum = page;
                boolean hasMore = false;
                if (response.data != null) {
                    hasMore = response.data.hasMore;
                    if (response.data.validPosters != null) {
                        for (ListPosterResponse.ListPosterPage.PosterItem item : response.data.validPosters) {
                            validPosters.add(PosterInfo.from(item));
                        }
                    }
                    if (response.data.invalidPosters != null) {
                        for (ListPosterResponse.ListPosterPage.PosterItem item : response.data.invalidPosters) {
                            invalidPosters.add(PosterInfo.from(item));
                        }
                    }
                }
                if (view != null) {
                    view.setFooterRefreshable(hasMore);
                    view.setData(buildItems());
                    view.onLoadComplete();
                }
            }

            @Override
            public void onError(@NonNull ResponseError<ListPosterResponse> error) {
                super.onError(error);
                if (view != null) {
                    view.onLoadComplete();
                }
            }
        }, TAG);
    }

    private List<ListItem> buildItems() {
        List<ListItem> items = new ArrayList<>();
        if (!validPosters.isEmpty()) {
            items.add(new ListItem<>(0, Boolean.TRUE));
            for (int i = 0; i < validPosters.size(); i++) {
                PosterInfo info = validPosters.get(i);
                if (validPosters.size() == 1) {
                    info.sortType = PosterInfo.SORT_NONE;
                } else {
                    info.sortType = i == 0 ? PosterInfo.SORT_DOWN : PosterInfo.SORT_UP;
                }
                items.add(new ListItem<>(1, info));
            }
        }
        if (!invalidPosters.isEmpty()) {
            items.add(new ListItem<>(0, Boolean.FALSE));
            for (PosterInfo info : invalidPosters) {
                info.sortType = PosterInfo.SORT_NONE;
                items.add(new ListItem<>(1, info));
            }
        }
        if (!items.isEmpty()) {
            items.add(new ListItem<>(2, new Object()));
        }
        return items;
    }

    @Override
    public void onMoveUp(PosterInfo posterInfo) {
        int index = validPosters.indexOf(posterInfo);
        if (index > 0) {
            sort(index, index - 1);
        }
    }

    @Override
    public void onMoveDown(PosterInfo posterInfo) {
        int index = validPosters.indexOf(posterInfo);
        if (index >= 0 && index < validPosters.size() - 1) {
            sort(index, index + 1);
        }
    }

    private void sort(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (PosterInfo info : validPosters) {
            ids.add(String.valueOf(info.posterId));
        }
        Collections.swap(ids, from, to);
        WMNetwork.request(WMNetwork.getService(PosterService.class).sortPoster(TextUtils.join(",", ids)), new ReloadCallback(), TAG);
    }

    @Override
    public void onValidChanged(PosterInfo posterInfo, boolean valid) {
        WMNetwork.request(WMNetwork.getService(PosterService.class).showPoster(posterInfo.posterId,
                valid ? PosterService.STATUS_VALID : PosterService.STATUS_INVALID), new ReloadCallback(), TAG);
    }

    @Override
    public void onDelete(PosterInfo posterInfo) {
        WMNetwork.request(WMNetwork.getService(PosterService.class).deletePoster(posterInfo.posterId), new ReloadCallback(), TAG);
    }

    private final class ReloadCallback extends ResponseCallback<StringResponse> {
        @Override
        public void onSuccess(@NonNull StringResponse response) {
            refresh();
        }
    }
}

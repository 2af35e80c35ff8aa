package com.sankuai.wme.decoration.poster.list;

import java.util.List;

/**
 * Contract of the poster list screen: the presenter (Listener) loads the pages and handles the
 * card actions; the view shows the rows.
 */
public interface PosterActions {

    interface PosterListView {
        void onLoadComplete();

        void setFooterRefreshable(boolean isRefreshable);

        void setData(List<ListItem> data);
    }

    interface Listener {
        void attachView(PosterListView view);

        void detachView();

        void refresh();

        void loadMore();

        void onMoveUp(PosterInfo posterInfo);

        void onMoveDown(PosterInfo posterInfo);

        void onValidChanged(PosterInfo posterInfo, boolean valid);

        void onDelete(PosterInfo posterInfo);
    }
}

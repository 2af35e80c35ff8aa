/*
 * Shared AbsListView recycler listener: whenever a list moves a row view to its scrap heap, the
 * listener cancels pending visibility-tracking timers for that view and all its descendants.
 */
package com.meituan.android.base.util;

import android.view.View;
import android.widget.AbsListView;

public final class ListRecycleListener implements AbsListView.RecyclerListener {
    /**
     * One stateless instance is enough because the callback only forwards the view to the static
     * tracker; ViewVisibilityTracker installs it on every AbsListView parent it tracks.
     */
    public static final ListRecycleListener INSTANCE = new ListRecycleListener();
    public static AbsListView.RecyclerListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        ViewVisibilityTracker.untrackView(view);
    }

}

// Stand-in for com.mobeta.android.dslv.DragSortController (drag-sort-listview, no served artifact): keeps the drag settings and passes touches on; no drag gestures (not the original).
package com.mobeta.android.dslv;

import android.view.MotionEvent;
import android.view.View;

public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

    private final DragSortListView listView;
    private int dragHandleId;
    private boolean sortEnabled;
    private int dragInitMode;

    public DragSortController(DragSortListView listView) {
        this.listView = listView;
    }

    public void setDragHandleId(int id) {
        this.dragHandleId = id;
    }

    public void setSortEnabled(boolean enabled) {
        this.sortEnabled = enabled;
    }

    public void setDragInitMode(int mode) {
        this.dragInitMode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

// Stand-in for com.mobeta.android.dslv.DragSortListView (drag-sort-listview, no served artifact): a ListView that keeps the drag/drop/remove listeners; dragging itself is not done here (not the original).
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    public interface FloatViewManager {
    }

    private DropListener dropListener;
    private RemoveListener removeListener;
    private FloatViewManager floatViewManager;
    private boolean dragEnabled = true;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    public void setFloatViewManager(FloatViewManager manager) {
        this.floatViewManager = manager;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }
}

/*
 * Builds a ListItemEvent from an int and a view; also notified when views are recycled.
 */
package com.meituan.msc.uimanager.list;

import android.view.View;
import com.meituan.msc.mmpviews.list.event.ListItemEvent;

public interface ListItemEventCallback {
    ListItemEvent createListEvent(int i, View view);

    void onItemViewRecycled(View view);
}

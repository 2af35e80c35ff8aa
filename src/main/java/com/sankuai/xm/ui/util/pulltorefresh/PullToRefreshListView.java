package com.sankuai.xm.ui.util.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A pull-to-refresh list: the list (id android.R.id.list) with the list calls the chat screen
 * makes on it.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        if (listView.getCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        return listView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int count = listView.getCount();
        if (count == 0) {
            return true;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return listView.getLastVisiblePosition() == count - 1 && last != null
                && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setSelection(int position) {
        getRefreshableView().setSelection(position);
    }

    public void setTranscriptMode(int mode) {
        getRefreshableView().setTranscriptMode(mode);
    }
}

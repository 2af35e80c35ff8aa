/*
 * A horizontal header list that uses a default PopupItemAdapter, which setAdapter can replace.
 * setData swaps in the items and shows the shadow and right arrow only for longer lists.
 * setListener writes into whichever adapter is current, so after setAdapter the listener has to be
 * set again.
 */
package com.sankuai.meituan.retail.common.widget.recyclerpopup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.PopupItemAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.base.BaseHeaderRecyclerView;

import java.util.List;

public class HeaderRecyclerView extends BaseHeaderRecyclerView {

    /**
     * The minimum item count that shows the shadow and the arrow. With 3 items both are hidden;
     * with 4 or more both are shown.
     */
    public static final int ARROW_THRESHOLD = 4;

    static {
        Paladin.record(6489256241572542769L);
    }

    public HeaderRecyclerView(final Context context) {
        this(context, null);
    }

    public HeaderRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRecyclerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initSubViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PopupItemAdapter(this.getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(final List data) {
        adapter.setItems(data);
        // Visibility is recomputed on every setData, so shrinking the list below the threshold
        // hides the arrow again.
        if (CollectionUtils2.getSize(data) >= ARROW_THRESHOLD) {
            shadowView.setVisibility(VISIBLE);
            rightArrowLayout.setVisibility(VISIBLE);
        } else {
            shadowView.setVisibility(GONE);
            rightArrowLayout.setVisibility(GONE);
        }
        // The adapter is refreshed after the visibility changes, so the new items are drawn in the
        // same pass.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(final BasePopupAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void setListener(final BasePopupAdapter.OnItemClickListener listener) {
        // Stored on the current adapter only. A later setAdapter drops it, because the new adapter
        // does not inherit this listener.
        adapter.listener = listener;
    }
}

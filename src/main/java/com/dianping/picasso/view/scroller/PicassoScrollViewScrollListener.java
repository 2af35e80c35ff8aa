/*
 * Turns scroll view and swipe layout callbacks into Picasso model updates and script actions.
 * Pixel positions are converted to dp. They are written into the model's content offsets and sent
 * as {x, y} to the "onScroll" or "onScrollEnd" actions when the model defines them. Bounce
 * callbacks set isBouncing, and a set flag suppresses normal scroll-end reports.
 */
package com.dianping.picasso.view.scroller;

import com.dianping.jscore.model.JSONBuilder;
import com.dianping.picasso.PicassoAction;
import com.dianping.picasso.PicassoEnvironment;
import com.dianping.picasso.PicassoUtils;
import com.dianping.picasso.model.ScrollViewModel;
import com.dianping.picassocontroller.widget.PCSSwipeLayout;
import com.meituan.android.paladin.Paladin;

public class PicassoScrollViewScrollListener implements CustomizedScrollView.OnScrollChangeListener, CustomizedScrollView.OnScrollEndListener, PCSSwipeLayout.OnRefreshListener {
    static {
        Paladin.record(8695366914359657699L);
    }

    public ScrollViewModel picassoModel;
    public boolean isBouncing;

    public PicassoScrollViewScrollListener(ScrollViewModel picassoModel) {
        this.picassoModel = picassoModel;
    }

    @Override
    public void onScrollChange(CustomizedScrollView sv, int x, int y, int oldX, int oldY) {
        onScrollEvent(PicassoUtils.px2dp(PicassoEnvironment.globalContext, x), PicassoUtils.px2dp(PicassoEnvironment.globalContext, y));
    }

    /**
     * Skipped while bouncing, so onBounceEnd's (0, 0) report is the end event for a bounce
     * instead.
     */
    @Override
    public void onScrollEnd(CustomizedScrollView sv, int x, int y) {
        if (isBouncing) {
            return;
        }
        onScrollEndEvent(PicassoUtils.px2dp(PicassoEnvironment.globalContext, x), PicassoUtils.px2dp(PicassoEnvironment.globalContext, y));
    }

    @Override
    public void onRefresh(float deltaY) {
        if (PicassoAction.hasAction(picassoModel, "onPullDown")) {
            PicassoAction.callAction(picassoModel, "onPullDown", null);
        }
        onScrollEndEvent(0, PicassoUtils.px2dp(PicassoEnvironment.globalContext, -deltaY));
    }

    @Override
    public void onBounce(int offsetX, int offsetY, boolean isScroller) {
        isBouncing = !(offsetX == 0 && offsetY == 0);
        onScrollEvent(0, PicassoUtils.px2dp(PicassoEnvironment.globalContext, offsetY));
    }

    @Override
    public void onBounceEnd() {
        onScrollEndEvent(0, 0);
    }

    @Override
    public void onBounceRelease() {
    }

    /**
     * A content offset is updated only when it is already non-null, so a model with a null offset
     * keeps it null.
     */
    private void onScrollEvent(float x, float y) {
        if (picassoModel.contentOffsetX != null) {
            picassoModel.contentOffsetX = x;
        }
        if (picassoModel.contentOffsetY != null) {
            picassoModel.contentOffsetY = y;
        }
        if (PicassoAction.hasAction(picassoModel, "onScroll")) {
            PicassoAction.callAction(picassoModel, "onScroll",
                    new JSONBuilder()
                            .put("x", x)
                            .put("y", y)
                            .toJSONObject());
        }
    }

    private void onScrollEndEvent(float x, float y) {
        if (picassoModel.contentOffsetX != null) {
            picassoModel.contentOffsetX = x;
        }
        if (picassoModel.contentOffsetY != null) {
            picassoModel.contentOffsetY = y;
        }
        if (PicassoAction.hasAction(picassoModel, "onScrollEnd")) {
            PicassoAction.callAction(picassoModel, "onScrollEnd",
                    new JSONBuilder()
                            .put("x", x)
                            .put("y", y)
                            .toJSONObject());
        }
    }
}

package com.sankuai.wme.machpro.refresh.ptr;

import android.support.annotation.NonNull;

/**
 * onStateChanged fires only on an actual change. onOffsetChanged fires on every drag step and
 * animation frame. Its state is the one from before that step's state update, so the first drag
 * reports IDLE.
 */
public interface RefreshListener {
        /**
         * 当前pullRefreshLogic的状态被改变时该方法被回调
         * <p>
         * Callback when the state of current PullRefreshLogic has been changed
         *
         * @param refreshTarget 当前PullRefreshLogic所持有的RefreshTarget target held by the current PullRefreshLogic
         * @param newState      State PTR的新状态 the new state of PTR
         * @param oldState      State PTR的旧状态 the old state of PTR
         */
        void onStateChanged(@NonNull RefreshTarget refreshTarget,
                            @PullRefreshLogic.State int newState,
                            @PullRefreshLogic.State int oldState);

        /**
         * 当RefreshTarget在垂直方向滑动时该方法被回调
         * <p>
         * Callback when the vertical offset of the refresh target held by the current PullRefreshLogic has changed
         *
         * @param refreshTarget 当前PullRefreshLogic所持有的RefreshTarget target held by the current PullRefreshLogic
         * @param offset        当前RefreshTarget的移动距离 the current offset of RefreshTarget
         * @param refreshOffset 松开开始刷新的位置 the offset at which releasing starts refreshing
         * @param state         State RefreshTarget当前的状态值 the state of RefreshTarget
         */
        void onOffsetChanged(@NonNull RefreshTarget refreshTarget,
                             int offset, int refreshOffset,
                             @PullRefreshLogic.State int state);
    }

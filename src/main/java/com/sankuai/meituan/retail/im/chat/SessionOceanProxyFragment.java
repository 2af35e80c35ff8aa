/*
 * Base session fragment that sets the status bar style and measures how long the chat page stays
 * open. onCreate records a monotonic start time and starts the activity observer. onDestroy
 * reports the elapsed whole seconds with the current session's channel, resets the start time, and
 * stops the observer before the parent tears down.
 */
package com.sankuai.meituan.retail.im.chat;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.wme.utils.StatusBarUtils2;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.SessionFragment;

/**
 * 目前给Ocean用的
 */
public class SessionOceanProxyFragment extends SessionFragment{
    /**
     * 当前SessionFragment创建的时间戳
     */
    public long pageStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar needs API 23 (M); older versions use the default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            StatusBarUtils2.setLightStatusBar(getActivity());
        } else {
            StatusBarUtils2.setDefaultStatusBar(getActivity());
        }
        pageStartTime = SystemClock.elapsedRealtime();
        SessionActivityObserver.getInstance().startObserve();
    }

    @Override
    public void onDestroy() {
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
            short channel = sessionId.getChannel();
            // Integer division truncates, so a page open for 12,900 ms reports a duration of 12
            // seconds.
            long pageDuration = (SystemClock.elapsedRealtime() - pageStartTime) / 1000;
            pageStartTime = 0;
            IMOceanHelper.reportTaom4bpcPageDisappear(getActivity(), channel, pageDuration);
        }
        SessionActivityObserver.getInstance().stopObserve();
        super.onDestroy();
    }
}

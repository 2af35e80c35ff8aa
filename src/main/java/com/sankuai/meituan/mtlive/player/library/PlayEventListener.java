package com.sankuai.meituan.mtlive.player.library;

import android.os.Bundle;

/**
 * Receives a live player's events: the event id (EVT_ID) and its bundle (EVT_TIME, EVT_MSG...).
 */
public interface PlayEventListener {

    void onPlayEvent(int event, Bundle bundle);
}

package com.sankuai.meituan.player.vodlibrary;

import android.os.Bundle;

/**
 * Receives a VOD player's events (event codes such as 2004, 2005, 2013) and its network status
 * bundles. Listeners that only want events leave onNetStatus as it is.
 */
public interface PlayEventListener {

    void onPlayEvent(VodPlayerApi player, int event, Bundle bundle);

    default void onNetStatus(VodPlayerApi player, Bundle bundle) {
    }
}

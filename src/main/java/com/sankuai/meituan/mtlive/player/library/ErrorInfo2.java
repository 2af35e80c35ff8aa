package com.sankuai.meituan.mtlive.player.library;

import android.os.Bundle;

import com.sankuai.meituan.mtlive.core.RenewalCallback;

/**
 * One player made by PlayerFactory: the engine player (playerImpl), its kind (a
 * RenewalCallback.PLAYER_KIND_* value), its monitor, and playListener, which passes every play
 * event on to appInfo when one is set.
 */
public class ErrorInfo2 {

    public final BaseMTPlayer playerImpl;
    public final int playerKind;
    public final PlayerMonitor monitor = new PlayerMonitor();
    public AppInfo2 appInfo;
    public final PlayEventListener playListener = new PlayEventListener() {
        @Override
        public void onPlayEvent(int event, Bundle bundle) {
            if (appInfo != null) {
                appInfo.onPlayEvent(event, bundle);
            }
        }
    };

    public ErrorInfo2(BaseMTPlayer playerImpl, int playerKind) {
        this.playerImpl = playerImpl;
        this.playerKind = playerKind;
    }

    public void setConfig(PlayerConfig config) {
        playerImpl.setConfig(config);
    }
}

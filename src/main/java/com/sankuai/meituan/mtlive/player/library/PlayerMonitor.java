package com.sankuai.meituan.mtlive.player.library;

/**
 * Keeps the URL a player was started with and the listener its events go to.
 */
public class PlayerMonitor {

    public PlayEventListener eventListener;
    public String playUrl;

    public void setPlayUrl(String url) {
        this.playUrl = url;
    }
}

package com.sankuai.meituan.mtlive.player.library;

/**
 * Per-player cache settings passed to MTPlayer.setConfig: with adaptive set, the engine adjusts
 * its cache between minCache and maxCache (seconds); otherwise it keeps the given cache.
 */
public class PlayerConfig {

    public boolean adaptive;
    public float minCache;
    public float maxCache;
}

package com.sankuai.meituan.mtlive.core;

/**
 * Player types asked of a PlayerSelector by the players themselves. XPLAYER is the in-house
 * player kernel (VodConstants.PLAYER_TYPE_MT), served by the system player type, so it is
 * supported for a business when the system engine is in the app.
 */
public final class PlayerConstants {
    public static final int XPLAYER = PlayerTypes.SYSTEM;

    private PlayerConstants() {
    }
}

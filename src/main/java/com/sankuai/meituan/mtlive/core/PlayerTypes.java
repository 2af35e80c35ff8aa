package com.sankuai.meituan.mtlive.core;

/**
 * Player types a PlayerSelector chooses between, numbered as VodConstants.PLAYER_TYPE_MT (the
 * in-house system player), PLAYER_TYPE_TX and PLAYER_TYPE_KS. DEFAULT is the type used when a
 * business has no choice of its own.
 */
public final class PlayerTypes {
    public static final int SYSTEM = 1;
    public static final int TENCENT = 2;
    public static final int STREAM_LAKE = 4;
    public static final int DEFAULT = SYSTEM;

    private PlayerTypes() {
    }
}

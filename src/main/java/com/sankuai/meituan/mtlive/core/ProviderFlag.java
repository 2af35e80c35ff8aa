package com.sankuai.meituan.mtlive.core;

/**
 * Player types that VodProviderConfig.resolveProviderType gives for its provider names. They are
 * player types like its fallback argument, numbered as VodConstants.PLAYER_TYPE_MT, _TX and _KS.
 */
public final class ProviderFlag {
    public static final int IN_HOUSE_PLAYER = PlayerTypes.SYSTEM;
    public static final int TENCENT_PLAYER = PlayerTypes.TENCENT;
    public static final int KSVOD_PLAYER = PlayerTypes.STREAM_LAKE;

    private ProviderFlag() {
    }
}

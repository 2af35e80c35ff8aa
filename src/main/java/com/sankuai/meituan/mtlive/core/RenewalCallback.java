package com.sankuai.meituan.mtlive.core;

/**
 * Kinds of a created live player (ErrorInfo2.playerKind): the primary engine or the secondary
 * (fallback) one. The values are this project's own choice.
 */
public interface RenewalCallback {

    int PLAYER_KIND_PRIMARY = 1;
    int PLAYER_KIND_SECONDARY = 2;
}

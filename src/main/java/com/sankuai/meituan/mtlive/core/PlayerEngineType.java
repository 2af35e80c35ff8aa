package com.sankuai.meituan.mtlive.core;

/**
 * Live player engine types chosen by PlayerFactory: the default engine, or the alternate one a
 * remote config (PlayerTypeConfig.newPlayerType) may switch to. The values are this project's own.
 */
public final class PlayerEngineType {

    public static final int DEFAULT_TYPE = 0;
    public static final int ALTERNATE_TYPE = 1;

    private PlayerEngineType() {
    }
}

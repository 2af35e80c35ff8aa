package com.sankuai.waimai.mach;

/**
 * A render listener that is also told of JS errors and expressions that failed to parse.
 */
public interface PageContext extends RenderListener {

    void onJsError(Throwable e);

    /** Listeners that only watch JS errors leave this and the render callbacks empty. */
    default void onExpressionError(String key, String value) {
    }

    @Override
    default void onRenderSuccess() {
    }

    @Override
    default void onRenderFailed(int type, Throwable e) {
    }
}

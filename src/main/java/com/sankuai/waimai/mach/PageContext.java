package com.sankuai.waimai.mach;

/**
 * A render listener that is also told of JS errors and expressions that failed to parse.
 */
public interface PageContext extends RenderListener {

    void onJsError(Throwable e);

    void onExpressionError(String key, String value);
}

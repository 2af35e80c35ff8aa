/*
 * Gives the CSS parser the user-agent stylesheet text, read from the file cache under the key
 * user-agent-style each time getCss is called.
 */
package com.meituan.msc.mmpviews.msiviews;

import android.content.Context;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.msc.common.utils.FileCacheFactory;

final class UserAgentStyleProvider implements CSSParserNative.CssProvider {
    private final MSILayoutShadowNode node;
    private final Context context;

    UserAgentStyleProvider(MSILayoutShadowNode node, Context context) {
        this.node = node;
        this.context = context;
    }

    @Override
    public String getCss() {
        return FileCacheFactory.readString(context, "user-agent-style");
    }
}

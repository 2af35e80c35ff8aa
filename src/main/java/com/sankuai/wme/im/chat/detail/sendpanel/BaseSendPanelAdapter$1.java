/*
 * Gson type token for HashMap<String, Object>; its getType() lets setInputTopBarProps parse the
 * input-top-bar JSON string into a map.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class BaseSendPanelAdapter$1 extends TypeToken<HashMap<String, Object>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseSendPanelAdapter adapter;

    public BaseSendPanelAdapter$1(BaseSendPanelAdapter baseSendPanelAdapter) {
        this.adapter = baseSendPanelAdapter;
    }
}

package com.sankuai.wme.im.entry;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.meituan.msi.MsiEvents;
import com.sankuai.wme.im.bean.IMTabInfo;

/**
 * Click on an item of the function button popup menu: closes the menu, then opens the item's
 * link ("direct_link") or publishes its action to the message page.
 */
final class MessageFragmentPopupItemClickListener implements View.OnClickListener {
    private final MessageFragment fragment;
    private final IMTabInfo.PopupItem item;
    private final String actionType;
    private final String url;

    MessageFragmentPopupItemClickListener(MessageFragment fragment, IMTabInfo.PopupItem item, String actionType, String url) {
        this.fragment = fragment;
        this.item = item;
        this.actionType = actionType;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = MessageFragment.getPopupWindow(fragment);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if ("direct_link".equals(actionType) && !TextUtils.isEmpty(url)) {
            MessageFragment.openScheme(fragment, url);
        } else if (!TextUtils.isEmpty(actionType)) {
            MsiEvents.publishEvent(actionType, "ptim", new JsonObject(), false);
        }
    }
}

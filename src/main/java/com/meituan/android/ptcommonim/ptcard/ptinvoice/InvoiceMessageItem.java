package com.meituan.android.ptcommonim.ptcard.ptinvoice;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meituan.android.ptcommonim.pageadapter.message.item.MachMessageItem;
import com.meituan.android.ptcommonim.pageadapter.message.mach.MachRenderer;
import com.meituan.android.ptcommonim.pageadapter.message.utils.ItemVisibilityHandler;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Map;

/**
 * An invoice card message: the Mach item plus the message payload and the viewing user's type.
 */
public final class InvoiceMessageItem extends MachMessageItem {

    public final JsonObject payload;
    public final Object userType;

    public InvoiceMessageItem(Activity activity, MachRenderer renderer, ItemVisibilityHandler visibilityHandler,
                              UIMessage<GeneralMessage> uiMessage, Map<String, Object> renderData,
                              JsonObject payload, Object userType) {
        super(activity, renderer, visibilityHandler, uiMessage, renderData);
        this.payload = payload;
        this.userType = userType;
    }
}

/*
 * Adds a chat-panel plugin that lets the user pick products and send them into the current IM
 * session. Opening the plugin logs a click, builds an intent carrying the session's user id and
 * starts the product picker for a result. When the picker returns, onActivityResult parses the
 * JSON into RetailIMFoodItem objects, turns them into text or general messages, and hands them to
 * IMUIManager to send. Request code 100 links the launch to the result, and the panel shows the
 * label and icon from getPluginName and getPluginIcon.
 */
package com.sankuai.meituan.retail.order.modules.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.im.RetailIMFoodItem;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.entity.SessionParams;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FoodPlugin extends Plugin {
    /**
     * Read by each PatchProxy.isSupport check in this class; when a check returns true, the call
     * is routed to PatchProxy.accessDispatch instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FoodPlugin";
    private static final String PLUGIN_NAME = "推荐商品";
    private static final String FOOD_SELECT_URI = "ixvoza://retail/foodselect";
    private static final String FOOD_SELECT_ACTION = "b.retail.foodselect";
    /**
     * Matches the literal 100 passed to startActivityForResult and compared in onActivityResult;
     * all three must stay equal.
     */
    private static final int REQUEST_CODE_FOOD_SELECT = 100;

    public FoodPlugin(Context context) {
        super(context);
        // Unlike the methods below, a dispatched constructor does not return early: super(context)
        // has already run and construction still completes.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5ef6f1d742372bd9c4ee969addafe4e9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5ef6f1d742372bd9c4ee969addafe4e9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FoodPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "270135785ef2c19c1a6739e9f3a8e578", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "270135785ef2c19c1a6739e9f3a8e578", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FoodPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d385b9590f4184786bf6c7fee0ea3088", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d385b9590f4184786bf6c7fee0ea3088", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onOpen() {
        // A dispatched call returns here, so neither the analytics click nor the picker launch
        // happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a54b71505b4f8c34a128602bedb42c93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a54b71505b4f8c34a128602bedb42c93", new Class[0], Void.TYPE);
            return;
        }
        // The click is logged before any session check, so it is recorded even when the picker is
        // never started.
        AnalyticsHelper.createBuilder("c_6o6qftxs", "b_zj5pxw2f").sendClick();
        Intent intent = new Intent();
        intent.setData(Uri.parse("ixvoza://retail/foodselect"));
        intent.setAction("b.retail.foodselect");
        SessionParams sessionParams = SessionCenter.getInstance().getSessionParams();
        // The picker is launched only when both the session parameters and their extra bundle
        // exist; otherwise onOpen ends after the click event.
        if (sessionParams != null) {
            Bundle extraBundle = sessionParams.getExtraParamBundle();
            if (extraBundle != null) {
                // -1 when the user id is missing or of an unexpected type
                long cUid;
                // The id may be stored as a String or a Long, so "123" and 123L both give cUid
                // 123.
                Object userIdObject = extraBundle.get("wmUserId");
                if (userIdObject != null) {
                    if (userIdObject instanceof String) {
                        cUid = Long.valueOf(String.valueOf(userIdObject));
                    } else if (userIdObject instanceof Long) {
                        cUid = ((Long) userIdObject).longValue();
                    } else {
                        cUid = -1;
                    }
                } else {
                    cUid = -1;
                }
                // The -1 fallback is still sent, so the picker always receives a cUid extra.
                intent.putExtra("cUid", cUid);
                startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4ff3fce20fea1a977649ad1e1af78d14", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4ff3fce20fea1a977649ad1e1af78d14", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The super call runs for every request code; only code 100 with resultCode -1
        // (Activity.RESULT_OK) and non-null data is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == -1 && data != null) {
            try {
                List<IMMessage> messages;
                String msg = data.getStringExtra("data");
                // A missing "type" extra counts as 2, so such results are sent as plain text.
                int viewType = data.getIntExtra("type", 2);
                // type 2 sends plain text messages, anything else general messages
                if (viewType == 2) {
                    messages = buildTextMessages(msg);
                } else {
                    messages = buildGeneralMessages(msg);
                }
                // Nothing is sent when the builder returns an empty list, for example when no item
                // has data in text mode.
                if (messages != null && !messages.isEmpty()) {
                    IMUIManager.getInstance().sendSimpleMessages(messages, false);
                }
            } catch (UnsupportedEncodingException e) {
                // Only the UTF-8 encoding error from buildGeneralMessages is caught and logged
                // here; other exceptions are not caught by this block.
                LogUtils.error(TAG, e);
            }
        }
    }

    /**
     * Serializes each parsed item back to JSON and wraps its UTF-8 bytes in one general message,
     * keeping the input order, so n items give n messages.
     */
    private List<IMMessage> buildGeneralMessages(String msg) throws UnsupportedEncodingException {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "dbe5afae0e520743c97d5fb90c3a5f82", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "dbe5afae0e520743c97d5fb90c3a5f82", new Class[]{String.class}, List.class);
        }
        List<RetailIMFoodItem> items = JsonUtil.fromJson(msg, RetailIMFoodItem.class);
        List<IMMessage> messages = new ArrayList();
        for (RetailIMFoodItem item : items) {
            messages.add(IMKitMessageUtils.createGeneralMessage(JsonUtil.toJson(item).getBytes("UTF-8"), 2));
        }
        return messages;
    }

    /**
     * Builds one text message per item whose data is set, laid out as name, newline, url. For
     * example, name "Apple" with url "u" becomes "Apple\nu". Items with null data are skipped, so
     * the result can be shorter than the input.
     */
    private List<IMMessage> buildTextMessages(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9ba4aaae0903e961695e2e3b5e2fdf13", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9ba4aaae0903e961695e2e3b5e2fdf13", new Class[]{String.class}, List.class);
        }
        List<RetailIMFoodItem> retailIMFoods = JsonUtil.fromJson(str, RetailIMFoodItem.class);
        List<IMMessage> messages = new ArrayList();
        for (RetailIMFoodItem retailIMFoodItem : retailIMFoods) {
            RetailIMFoodItem.RetailData data = retailIMFoodItem.data;
            StringBuffer buffer = new StringBuffer();
            if (data != null) {
                buffer.append(data.name).append("\n").append(data.url);
                messages.add(IMKitMessageUtils.createTextMessage(buffer.toString()));
            }
        }
        return messages;
    }

    @Override
    public int getPluginIcon() {
        return R.drawable.retail_order_icon_im_send_product;
    }

    @Override
    @NonNull
    public CharSequence getPluginName() {
        // Returns the same literal as PLUGIN_NAME, which the panel shows as this plugin's label.
        return "推荐商品";
    }
}

/*
 * Location entry in the send panel. Opening it shows a map built by MapHelper with its send button
 * visible. A result with request code 0 and RESULT_OK is turned into a GPS message and sent
 * through IMUIManager. Each of latitude, longitude, name and imgUrl is read only when its key is
 * present, and otherwise falls back to 0.0 or an empty string. onOpen does not start an activity
 * for result itself; onActivityResult just reacts to request code 0.
 */
package com.sankuai.xm.imui.common.panel.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.integration.map.MapHelper;

public class LocationPlugin extends Plugin {
    /**
     * When PatchProxy finds a replacement registered here for a method, that replacement runs in
     * place of the method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public CharSequence getPluginName() {
        // Returns the resource string from getPluginName_2, which holds the patch check for the
        // name lookup.
        return getPluginName_2();
    }

    public LocationPlugin(Context context) {
        // The constructors chain down to the three-argument one with null attributes and style 0.
        // Each patch check runs after the chained constructor has returned.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ed140e5f5d79ee43c4faa77c67f182de", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ed140e5f5d79ee43c4faa77c67f182de", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public LocationPlugin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "afc09106217586070c628c7150a9ff4c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "afc09106217586070c628c7150a9ff4c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public LocationPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "8e9983e6713be9e166075dd8a81952d8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "8e9983e6713be9e166075dd8a81952d8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public String getPluginName_2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "034ab63a72b07cf90c9a091ccfc06bee", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "034ab63a72b07cf90c9a091ccfc06bee", new Class[0], String.class);
        }
        // The label is read from resources on each call.
        return getResources().getString(R.string.xm_sdk_app_plugin_location);
    }

    @Override
    public int getPluginIcon() {
        return R.drawable.xm_sdk_plugin_location_selector;
    }

    @Override
    public void onOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34a855546112c0dc85f1361a5f9eeab4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34a855546112c0dc85f1361a5f9eeab4", new Class[0], Void.TYPE);
        } else {
            // The map is set to show its send button before show() displays it, and the map is
            // built from the view's context.
            MapHelper.buildMap(getContext()).setSendButtonVisible(true).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1d220fbd3b82551d397190ab60c7997c", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1d220fbd3b82551d397190ab60c7997c", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == 0 && resultCode == -1 && data != null) {
            // A null intent or null extras ends handling without sending anything. Any request
            // code other than 0, or any result other than RESULT_OK, is also ignored.
            Bundle extras = data.getExtras();
            if (extras != null) {
                // containsKey is what turns a missing name or imgUrl into "" instead of null. For
                // example, extras holding only latitude 31.2 and name "Office" give latitude 31.2,
                // longitude 0.0, name "Office" and an empty image URL.
                GPSMessage msg = IMKitMessageUtils.createGPSMessage(extras.containsKey("latitude") ? extras.getDouble("latitude") : 0.0d, extras.containsKey("longitude") ? extras.getDouble("longitude") : 0.0d, extras.containsKey("name") ? extras.getString("name") : "", extras.containsKey("imgUrl") ? extras.getString("imgUrl") : "");
                // The message is sent even when every key is missing, in which case it carries
                // 0.0, 0.0 and two empty strings.
                IMUIManager.getInstance().sendSimpleMessage(msg, false);
            }
        }
    }
}

/*
 * Calendar entry in the send panel. Opening it starts CalendarActivity for a result with request
 * code 0. When that activity returns RESULT_OK, its extras are turned into a calendar message and
 * sent through IMUIManager. A title and a location are both required, and if either is missing the
 * user gets a toast instead of a message.
 */
package com.sankuai.xm.imui.common.panel.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.message.bean.CalendarMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.calendar.CalendarActivity;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

public class CalendarPlugin extends Plugin {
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

    public CalendarPlugin(Context context) {
        // The one- and two-argument constructors chain to the three-argument one with null
        // attributes and default style 0. Each runs its own patch check only after the chained
        // constructor has returned.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cc1a7e660a84e440dbd45f37b7200ce9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cc1a7e660a84e440dbd45f37b7200ce9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CalendarPlugin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d05fa7ff25e1fd019513806b4e4eb507", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d05fa7ff25e1fd019513806b4e4eb507", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CalendarPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "e8913d3216b7917d681e947da156b77e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "e8913d3216b7917d681e947da156b77e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public String getPluginName_2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf7ea36326d6ac30b3a464c39a1d4b6b", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf7ea36326d6ac30b3a464c39a1d4b6b", new Class[0], String.class);
        }
        // The name is read from resources on every call and is not cached.
        return getResources().getString(R.string.xm_sdk_app_plugin_calendar);
    }

    @Override
    public int getPluginIcon() {
        return R.drawable.xm_sdk_plugin_calendar_selector;
    }

    @Override
    public void onOpen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "439ada536e997cf0ada9414ad816c6ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "439ada536e997cf0ada9414ad816c6ef", new Class[0], Void.TYPE);
        } else {
            // Request code 0 must match the check in onActivityResult, or results from
            // CalendarActivity are ignored.
            startActivityForResult(new Intent(getContext(), CalendarActivity.class), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "a1b648c57fb97702d58aa65397098d62", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "a1b648c57fb97702d58aa65397098d62", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == 0 && resultCode == -1) {
            // Only request code 0 with RESULT_OK (-1) reaches this point; other or cancelled
            // results are dropped without feedback.
            Bundle bundle = data.getExtras();
            // A missing dtstart or dtend reads as 0.
            long begin = bundle.getLong("dtstart");
            long eventend = bundle.getLong("dtend");
            // With a default, Bundle.getString returns "" for a missing key or a null value, so
            // title, loc and remind are never null and the length checks below cannot throw.
            String title = bundle.getString("title", "");
            String loc = bundle.getString("location", "");
            String remind = bundle.getString("remind", "");
            // remind may be empty and the message is still sent. For example, title "Standup",
            // location "Room 3" and remind "" send a message, while title "Standup" with location
            // "" shows the location toast.
            if (title.length() > 0 && loc.length() > 0) {
                CalendarMessage msg = IMKitMessageUtils.createCalendarMessage(begin, eventend, title, loc, remind);
                IMUIManager.getInstance().sendSimpleMessage(msg, false);
            } else if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(getActivity(), R.string.xm_sdk_msg_calendar_title_must_exist);
            } else if (TextUtils.isEmpty(loc)) {
                // The second condition is always true here, so this toast shows whenever the title
                // is set but the location is not.
                ToastUtils.showToast(getActivity(), R.string.xm_sdk_msg_calendar_location_must_exist);
            }
        }
    }
}

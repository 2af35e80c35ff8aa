/*
 * Adds a calendar entry to the send panel. Its name and icon come from resources. A click opens
 * CalendarActivity with the fragment's index as request code. The matching OK result is read back
 * to build and send a calendar message. setFragmentIndex should be called before the click,
 * because onPluginClick and onActivityResult both compare against the same index field; without
 * that call the index stays 0.
 */
package com.sankuai.xm.ui.sendpanel.plugins;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.activity.CalendarActivity;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.util.HashMap;

public class CalendarPluginInteractFragment extends AbstractPluginFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code shared by onPluginClick and onActivityResult; a result whose code differs, e.g.
     * 3 when index is 5, is ignored.
     */
    private int index;

    public CalendarPluginInteractFragment() {
        // When a redirect is installed for this member, PatchProxy.accessDispatch runs instead and
        // the local body is skipped; every method below follows this same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c31188d6db66d95da4122717c6d52695", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c31188d6db66d95da4122717c6d52695", new Class[0], Void.TYPE);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0518db1626d1b15d16b8e73fed7ea625", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0518db1626d1b15d16b8e73fed7ea625", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    public String getPluginName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06ea0a36f5387dcd68f1b2194e027be8", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06ea0a36f5387dcd68f1b2194e027be8", new Class[0], String.class) : getResources().getString(R.string.chat_app_plugin_calendar);
    }

    public Drawable getPluginIcon() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ddd69b0a5c78d285b5fe996190b71cb", 6917529027641081856L, new Class[0], Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ddd69b0a5c78d285b5fe996190b71cb", new Class[0], Drawable.class) : getResources().getDrawable(R.drawable.ic_app_panel_calendar_normal);
    }

    public void onPluginClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1397b486423dcf04a0c32ba2b2214f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1397b486423dcf04a0c32ba2b2214f2", new Class[0], Void.TYPE);
            return;
        }
        // The index doubles as the request code, so the picker's result can be routed back to this
        // plugin.
        startActivityForResult(new Intent(getActivity(), CalendarActivity.class), this.index);
    }

    public void setFragmentIndex(int index) {
        this.index = index;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1f3b597ef9b02df70b33c108a7633532", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1f3b597ef9b02df70b33c108a7633532", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == this.index && resultCode == -1) {
            HashMap<String, String> map = new HashMap<>();
            // Start and end are read as longs, which are 0 when missing; title, location and
            // remind are read as strings from the same result extras.
            Bundle extras = data.getExtras();
            long dtstart = extras.getLong("dtstart");
            long dtend = extras.getLong("dtend");
            String title = extras.getString("title");
            String location = extras.getString("location");
            String remind = extras.getString("remind");
            // A message is sent only when both title and location are non-empty; remind has no
            // check and is passed through as it is.
            if (title.length() > 0 && location.length() > 0) {
                MessageTransferManager.getInstance().sendSimpleMessage(IMKitMessageUtils.createCalendarMessage(dtstart, dtend, title, location, remind), false);
            } else if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(getActivity(), "标题不能为空");
            } else if (TextUtils.isEmpty(location)) {
                ToastUtils.showToast(getActivity(), "地点不能为空");
            }
        }
    }
}

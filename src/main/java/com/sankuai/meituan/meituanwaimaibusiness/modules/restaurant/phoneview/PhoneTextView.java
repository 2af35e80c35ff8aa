/*
 * Shows text in a TextView through setPhone. An 11-character string is split into groups of 3, 4
 * and 4 joined by hyphens, and any other non-empty string is shown as given. Null or empty input
 * leaves the current text untouched. onTextChanged forwards to TextView unless PatchProxy reports
 * a redirect, and then the patch runs instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PhoneTextView extends TextView {
    /**
     * Static redirect handle read by each PatchProxy check below; it starts as null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhoneTextView(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c28ed03d611a715de438266f62e08cd2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c28ed03d611a715de438266f62e08cd2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2b35ace6113c05b4cfcf6a2eb7a02aea", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2b35ace6113c05b4cfcf6a2eb7a02aea", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PhoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2b14d018b719e9c32c6aae7396668dc9", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2b14d018b719e9c32c6aae7396668dc9", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        Exist.b(Exist.a() ? 1 : 0);
        // With a redirect present, super.onTextChanged is not called, and the patch takes over the
        // whole callback.
        if (PatchProxy.isSupport(new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, "9dfed7e372a35d554c11123870fa97ae", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, "9dfed7e372a35d554c11123870fa97ae", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    public void setPhone(String phone) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{phone}, this, changeQuickRedirect, false, "ee4721dea48c7f74e171192c75445482", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone}, this, changeQuickRedirect, false, "ee4721dea48c7f74e171192c75445482", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            char[] phoneStr = phone.toCharArray();
            int length = phoneStr.length;
            StringBuilder sb = new StringBuilder();
            // A hyphen goes after the characters at index 2 and index 6. For example,
            // "12345678901" builds "123-", then "123-4567-", and ends as "123-4567-8901", which is
            // 13 characters.
            for (int i = 0; i < length; i++) {
                sb.append(phoneStr[i]);
                if (i == 2 || i == 6) {
                    sb.append("-");
                }
            }
            // setText replaces the whole text, and this in turn runs onTextChanged above.
            setText(sb.toString());
        } else if (!TextUtils.isEmpty(phone)) {
            setText(phone);
        }
    }
}

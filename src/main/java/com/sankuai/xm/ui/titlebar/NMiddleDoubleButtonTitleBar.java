/*
 * Inflates a title bar whose middle holds a radio group of two buttons, left and right, which act
 * as a two-way switch. The constructor inflates into the parent and hands the result to initView.
 * initView runs the inherited initBasicView and caches the group and both buttons. The text
 * setters label the buttons, checkLeftButton and checkRightButton select one through the group,
 * and a single listener on the group is told when the selection changes. Each method first checks
 * PatchProxy against changeQuickRedirect and, when a patch is present, runs it in place of its
 * body.
 */
package com.sankuai.xm.ui.titlebar;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;

import pnf.this_.object.does.not.Exist;

public class NMiddleDoubleButtonTitleBar extends NAbstractTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RadioButton mLeftRadioButton;
    private RadioGroup mRadioGroup;
    private RadioButton mRightRadioButton;

    public NMiddleDoubleButtonTitleBar(Context context, ViewGroup viewGroup) {
        // If a patch takes over the constructor, initView is skipped and the group and button
        // fields stay null.
        if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "5b21a7442885768f7c0480ddde8ce28a", 6917529027641081856L, new Class[]{Context.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "5b21a7442885768f7c0480ddde8ce28a", new Class[]{Context.class, ViewGroup.class}, Void.TYPE);
        } else {
            // With attachToRoot true, inflate returns viewGroup itself, so the lookups in initView
            // search the whole parent.
            initView(LayoutInflater.from(context).inflate(R.layout.new_titlebar_double_button, viewGroup, true));
        }
    }

    public void initView(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "588de9e2b9acffb94f0ae3ccbbdefcaa", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "588de9e2b9acffb94f0ae3ccbbdefcaa", new Class[]{View.class}, Void.TYPE);
            return;
        }
        initBasicView(view);
        // RadioGroup.check finds buttons by id inside the group, so btn_left and btn_right must
        // sit within group_btn_title_tab to toggle as a pair.
        this.mRadioGroup = (RadioGroup) view.findViewById(R.id.group_btn_title_tab);
        this.mLeftRadioButton = (RadioButton) view.findViewById(R.id.btn_left);
        this.mRightRadioButton = (RadioButton) view.findViewById(R.id.btn_right);
    }

    /**
     * The left label comes first and the right second. Both are set on each call, so neither
     * button keeps an old label.
     */
    public void setTitleButton(String str, String str2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "7c3f65857456ad325647de0d21908171", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "7c3f65857456ad325647de0d21908171", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.mLeftRadioButton.setText(str);
        this.mRightRadioButton.setText(str2);
    }

    /**
     * Both values are string resource ids. If i2 is unknown, the left button is already relabelled
     * before the right setText throws Resources.NotFoundException.
     */
    public void setTitleButton(@StringRes int i, @StringRes int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "8e71fe911bf1bb9568a278342dd73825", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "8e71fe911bf1bb9568a278342dd73825", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mLeftRadioButton.setText(i);
        this.mRightRadioButton.setText(i2);
    }

    /**
     * A RadioGroup holds one listener, so this replaces any earlier one, and null stops callbacks.
     * Register it before calling checkLeftButton or checkRightButton if that first selection
     * should be reported.
     */
    public void setOnMiddleClickListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onCheckedChangeListener}, this, changeQuickRedirect, false, "6bee1a62572fa50753f727eaee7a6caa", 6917529027641081856L, new Class[]{RadioGroup.OnCheckedChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onCheckedChangeListener}, this, changeQuickRedirect, false, "6bee1a62572fa50753f727eaee7a6caa", new Class[]{RadioGroup.OnCheckedChangeListener.class}, Void.TYPE);
        } else {
            this.mRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    public void checkLeftButton() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d154fc8f5145fa8cbb6bf18aa9d28f0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d154fc8f5145fa8cbb6bf18aa9d28f0", new Class[0], Void.TYPE);
        } else {
            // Checking btn_left unchecks btn_right, and when the selection changes the group
            // listener receives R.id.btn_left as the checked id.
            this.mRadioGroup.check(R.id.btn_left);
        }
    }

    public void checkRightButton() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "344ba077264c2eee9ee19eaf6f8dc954", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "344ba077264c2eee9ee19eaf6f8dc954", new Class[0], Void.TYPE);
        } else {
            // This mirrors checkLeftButton: btn_left is unchecked and, on a change, the listener
            // receives R.id.btn_right.
            this.mRadioGroup.check(R.id.btn_right);
        }
    }
}

package com.meituan.android.ptcommonim.pageadapter.message.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.ptcommonim.pageadapter.message.item.MachMessageItem;

/**
 * The container a Mach message card is drawn in; it knows the item currently bound to it.
 */
public class PTIMMachRootView extends FrameLayout {

    private MachMessageItem machIMItem;

    public PTIMMachRootView(Context context) {
        super(context);
    }

    public static PTIMMachRootView create(Context context, ViewGroup parent) {
        PTIMMachRootView rootView = new PTIMMachRootView(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return rootView;
    }

    public MachMessageItem getMachIMItem() {
        return machIMItem;
    }

    public void setMachIMItem(MachMessageItem machIMItem) {
        this.machIMItem = machIMItem;
    }
}

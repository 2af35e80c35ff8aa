/*
 * Input editor plugin that works like InputEditorPlugin but gives its edit text a custom
 * background. The shorter constructors chain to the three-argument one with a default style of 0.
 * onCreateIconView lets the parent build the view, then sets the background if getEditText()
 * returns an edit text.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;

public class IMInputEditorPlugin extends InputEditorPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2400568303391685882L);
    }

    public IMInputEditorPlugin(Context context) {
        this(context, null);
    }

    public IMInputEditorPlugin(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IMInputEditorPlugin(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public View onCreateIconView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View onCreateIconView = super.onCreateIconView(layoutInflater, viewGroup);
        if (getEditText() != null) {
            getEditText().setBackgroundResource(Paladin.trace(R.drawable.bg_im_input_editor));
        }
        return onCreateIconView;
    }
}

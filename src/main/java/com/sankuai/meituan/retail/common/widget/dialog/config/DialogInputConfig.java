/*
 * Describes an input area for a dialog: a mode number, hint and label strings, an info line, and
 * an action text paired with an OnViewCreatedListener. No constructor sets anything, so every
 * field starts at 0 or null. The accessors are private, so callers work with the public fields
 * directly.
 */
package com.sankuai.meituan.retail.common.widget.dialog.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class DialogInputConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mode;
    public String hint;
    public String label;
    public String actionText;
    public String infoText;
    public SimpleViewDialog.OnViewCreatedListener actionListener;

    static {
        Paladin.record(-5783545463726667999L);
    }

    private int getMode() {
        return mode;
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    private String getHint() {
        return hint;
    }

    private void setHint(String hint) {
        this.hint = hint;
    }

    private String getLabel() {
        return label;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private String getActionText() {
        return actionText;
    }

    /**
     * Stores the action text and its listener together. getActionText and getActionListener read
     * them back separately.
     */
    private void setAction(String actionText, SimpleViewDialog.OnViewCreatedListener actionListener) {
        this.actionText = actionText;
        this.actionListener = actionListener;
    }

    private String getInfo() {
        return infoText;
    }

    private void setInfo(String infoText) {
        this.infoText = infoText;
    }

    private SimpleViewDialog.OnViewCreatedListener getActionListener() {
        return actionListener;
    }
}

/*
 * Holds the button layout for a dialog: an orientation value, a flag for showing dividers, and up
 * to three SimpleViewDialog.OnViewCreatedListener values for the left, right and neutral buttons.
 * Callers outside the class read and write the public fields directly, because every getter and
 * setter here is private.
 */
package com.sankuai.meituan.retail.common.widget.dialog.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class DialogButtonConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int orientation;

    public boolean showDividers;

    public SimpleViewDialog.OnViewCreatedListener leftButton;

    public SimpleViewDialog.OnViewCreatedListener rightButton;

    public SimpleViewDialog.OnViewCreatedListener neutralButton;

    static {
        // Runs once, when the class is loaded, and records it with Paladin.
        Paladin.record(-6009673807538037481L);
    }

    private boolean isShowDividers() {
        return showDividers;
    }

    private void setShowDividers(boolean showDividers) {
        this.showDividers = showDividers;
    }

    private int getOrientation() {
        return orientation;
    }

    private void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    private SimpleViewDialog.OnViewCreatedListener getLeftButton() {
        return leftButton;
    }

    private SimpleViewDialog.OnViewCreatedListener getRightButton() {
        return rightButton;
    }

    private SimpleViewDialog.OnViewCreatedListener getNeutralButton() {
        return neutralButton;
    }

    private void setRightButton(SimpleViewDialog.OnViewCreatedListener rightButton) {
        this.rightButton = rightButton;
    }

    private void setNeutralButton(SimpleViewDialog.OnViewCreatedListener neutralButton) {
        this.neutralButton = neutralButton;
    }

    /**
     * Sets both side buttons in one call and leaves neutralButton as it was.
     */
    private void setButtons(SimpleViewDialog.OnViewCreatedListener leftButton, SimpleViewDialog.OnViewCreatedListener rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}

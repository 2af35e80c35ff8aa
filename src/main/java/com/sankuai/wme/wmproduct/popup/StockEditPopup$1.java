package com.sankuai.wme.wmproduct.popup;

import com.sankuai.wme.utils.SoftKeyboardStateHelper;

/**
 * Keyboard listener of StockEditPopup (its anchor's layout observer): keeps the popup above the
 * soft keyboard.
 */
public final class StockEditPopup$1 implements SoftKeyboardStateHelper.KeyboardListener {
    private final StockEditPopup popup;

    public StockEditPopup$1(StockEditPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onKeyboardShown(int height) {
        popup.onKeyboardHeightChanged(height);
    }

    @Override
    public void onKeyboardHidden() {
        popup.onKeyboardHeightChanged(0);
    }
}

/*
 * Callback pair for reporting whether the user confirmed or cancelled an action.
 */
package com.sankuai.wme.wmproduct.food;

public interface ActionListener {
    void onConfirm();

    void onCancel();
}

/*
 * Callbacks for a changed custom label's description and remark, and for confirming or cancelling
 * input.
 */
package com.sankuai.wme.label.input.customlabel;

public interface CustomLabelCallback {
    void onCustomLabelChanged(final String description, final String remark);

    interface InputCallback {
        void onConfirm(String result);

        void onCancel();
    }
}

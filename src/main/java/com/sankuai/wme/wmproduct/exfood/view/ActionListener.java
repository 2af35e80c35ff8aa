/*
 * Callback interface that reports an action to its listener as an integer status code.
 */
package com.sankuai.wme.wmproduct.exfood.view;

public interface ActionListener {
    void onAction(int status);
}

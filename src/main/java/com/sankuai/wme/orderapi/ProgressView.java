/*
 * One-method contract for views that can hide their progress indicator.
 */
package com.sankuai.wme.orderapi;

public interface ProgressView {
    void hideProgress();
}

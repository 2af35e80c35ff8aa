/*
 * View contract to show progress with an int message and to hide it.
 */
package com.sankuai.wme.label;

public interface ProgressView {
    void showProgress(int message);

    void hideProgress();
}

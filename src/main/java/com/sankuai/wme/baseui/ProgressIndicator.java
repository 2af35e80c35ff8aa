/*
 * Contract for showing a progress indicator with a message and for hiding it.
 */
package com.sankuai.wme.baseui;

public interface ProgressIndicator {
    void showProgress(final String message);

    void hideProgress();
}

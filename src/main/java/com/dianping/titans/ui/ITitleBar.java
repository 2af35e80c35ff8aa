package com.dianping.titans.ui;

/**
 * The title bar of a KNB page.
 */
public interface ITitleBar {

    void setBackgroundColor(int color);

    void showTitleBar(boolean show);

    void setWebTitle(String title);

    String getWebTitle();

    void showProgressBar(boolean show);

    /**
     * @param progress the page load progress, 0 to 100
     */
    void setProgress(int progress);
}

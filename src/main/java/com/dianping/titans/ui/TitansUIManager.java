package com.dianping.titans.ui;

import com.dianping.titans.widget.BaseTitleBar;

/**
 * The look of a KNB page's title bar: the bar to use and the icons (drawable resources, 0 for
 * none) of its back, custom back, close and search buttons and of its progress bar.
 */
public class TitansUIManager {

    private BaseTitleBar mDefaultTitleBar;
    private int mBackIconId;
    private int mCustomBackIconId;
    private int mCloseIconId;
    private int mSearchIconId;
    private int mProgressDrawableResId;

    public BaseTitleBar getDefaultTitleBar() {
        return mDefaultTitleBar;
    }

    public void setDefaultTitleBar(BaseTitleBar titleBar) {
        mDefaultTitleBar = titleBar;
    }

    public int getBackIconId() {
        return mBackIconId;
    }

    public void setBackIconId(int backIconId) {
        mBackIconId = backIconId;
    }

    public int getCustomBackIconId() {
        return mCustomBackIconId;
    }

    public void setCustomBackIconId(int customBackIconId) {
        mCustomBackIconId = customBackIconId;
    }

    public int getCloseIconId() {
        return mCloseIconId;
    }

    public void setCloseIconId(int closeIconId) {
        mCloseIconId = closeIconId;
    }

    public int getSearchIconId() {
        return mSearchIconId;
    }

    public void setSearchIconId(int searchIconId) {
        mSearchIconId = searchIconId;
    }

    public int getProgressDrawableResId() {
        return mProgressDrawableResId;
    }

    public void setProgressDrawableResId(int progressDrawableResId) {
        mProgressDrawableResId = progressDrawableResId;
    }
}

package com.meituan.msi.view;

/**
 * Holder of the native views of one page; told when its page resumes or pauses.
 */
public interface PageViewContainer {

    void onResume();

    void onPause(int pageId);
}

package com.sankuai.wme.order.guide;

/**
 * The order study guide: StudyGuidePresenter decides what each page index shows and the view
 * renders it.
 */
public interface StudyGuideContract {

    interface StudyGuideView {
        /** The guide content has loaded: the view picks its start page. */
        void initView();

        void showDialog(String msg);

        void playSound(int soundId);

        void setPageImage(String url);

        void printTest();

        void setOpenDoor(boolean isActive);

        void setReStartTextView(boolean isActive);

        void setCompleteContent(boolean isActive, String text);

        void setCompleteContent(boolean isActive, String text, String action);

        void setErrorPage();

        void guideBack();
    }
}

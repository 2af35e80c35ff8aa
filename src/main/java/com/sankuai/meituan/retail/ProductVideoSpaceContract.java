/*
 * Video-space view that shows an integer usage value, paired with a presenter that refreshes it;
 * both build on IMSessionContract types.
 */
package com.sankuai.meituan.retail;

public interface ProductVideoSpaceContract {

    interface VideoSpaceView extends IMSessionContract.View2 {
        void showSpaceUsage(int spaceUsage);
    }

    interface VideoSpacePresenter extends IMSessionContract.Presenter {
        void refreshSpace();
    }
}

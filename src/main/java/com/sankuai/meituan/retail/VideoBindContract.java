/*
 * Declares the contract for the video-binding page. The presenter is driven by onPageReady and
 * onRefresh. The view gives it the activity, the incoming intent, a popup anchor and a network
 * tag, and lets it set a result and finish, update an image path or toggle transfer progress.
 */
package com.sankuai.meituan.retail;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface VideoBindContract {

    interface VideoBindView extends ViewHost {

        /**
         * The boolean chooses whether the add and cancel buttons are the ones shown at the bottom.
         */
        void showBottomButtons(boolean showAddCancelButtons);

        FragmentActivity getPageActivity();

        View getPopupAnchorView();

        Intent getIntent();

        void setResultFinish(int resultCode, Intent data);

        void updateImage(String imagePath);

        void showTransferProgress(boolean start);

        String getNetWorkTag();
    }

    interface VideoBindPresenter extends MarkerInterface {
        void onPageReady();

        void onRefresh();
    }
}

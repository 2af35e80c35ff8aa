/*
 * Declares the contract between the protection screen's presenter and its view. The presenter
 * handles user actions and resume, and the view receives data to draw in separate pieces (info,
 * day counts, detail, status, actions, tips, records). The presenter reaches the view through
 * setPresenter.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectDateItem;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectInfo;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectRecordData;

import java.util.ArrayList;

public interface RestaurantProtectInteraction {

    interface PresenterInterface extends LifecycleObserver {
        void onApplyClick();

        void openApplyPage();

        void showStopDialog();

        /**
         * protectId picks which protection to stop. type is passed unchanged into the request, and
         * the shown presenter sends 1.
         */
        void stopProtect(long protectId, int type);

        /**
         * Marked for ON_RESUME, so once the presenter is added as an observer to a Lifecycle, each
         * resume of that lifecycle calls onResume.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume();
    }

    interface ViewInterface {
        /**
         * Takes the two counts separately rather than a ProtectInfo; the presenter passes
         * info.totalDay and info.usedDay.
         */
        void showDays(int totalDay, int usedDay);

        void setPresenter(PresenterInterface presenterInterface);

        void showProtectInfo(ProtectInfo info);

        void showDateItems(ArrayList<ProtectDateItem> items);

        void showDetail(ProtectInfo info);

        void showRecords(ArrayList<ProtectRecordData> records);

        void showStatus(ProtectInfo info);

        void showTips(ArrayList<String> tips);

        void cancelCurrentProtect();

        void showActions(ProtectInfo info);

        void settingProtect();
    }
}

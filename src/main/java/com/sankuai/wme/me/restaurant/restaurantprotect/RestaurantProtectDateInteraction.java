/*
 * Defines the contract between the protect-date presenter and view: the view is handed its
 * presenter, shows dates and calendar data, and reports the current date, while the presenter
 * loads data, checks and records date ranges and selectable days, and follows the host lifecycle.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.Nullable;

import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarData;

import java.util.ArrayList;
import java.util.Calendar;

public interface RestaurantProtectDateInteraction {
    interface PresenterInterface extends LifecycleObserver {

        void loadData();

        void setDateRange(long start, long end, int month);

        boolean isRangeValid(CalendarData day, CalendarData day1, int month);

        boolean isSelectable(CalendarData day);

        long getCurrentTime();

        void setStartDate(Calendar calendar);

        /**
         * The annotation makes this run on each ON_RESUME once the presenter is added as a
         * lifecycle observer.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume();
    }

    interface ViewInterface {

        void setPresenter(PresenterInterface presenter);

        void setDate(int year, int month, int date);

        void showCalendarData(ArrayList<CalendarData> calendarDatas);

        /**
         * May return null, so callers must check before using the result.
         */
        @Nullable
        Calendar getCurrentDate();
    }
}

/*
 * Defines the view and presenter contract for the theme detail page: the presenter observes a
 * lifecycle, receiving onCreate on ON_CREATE, and takes payment results through onPayResult.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public interface ThemeContractInterface {

    interface ThemeView {
        void setPresenter(IPresenter presenter);
    }

    interface IPresenter extends LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate();

        void loadData();

        void onPayResult(int status);

        void release();
    }
}

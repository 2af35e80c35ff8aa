/*
 * Contract for session-list presenters: page loading with callbacks, plus LiveData holding the
 * current list.
 */
package com.sankuai.wme.im.chat.presenter;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;

import com.sankuai.wme.im.chat.model.ChatListItem;

import java.util.List;

/**
 * hasMore  为true时，说明，还有更多
 */
public interface IIMPresenter extends LifecycleObserver {

    void loadFirstPage(@Nullable LoadCallback callback);

    void loadMore(@Nullable LoadCallback callback);

    MutableLiveData<List<ChatListItem>> getSessionsLiveData();

    /**
     * Receives a result, a busy notice, or an error for one page request.
     */
    interface LoadCallback {

        void onResult(boolean hasMore);

        /**
         * 意味着网络未返回，加载条件无变化，可以不操作
         */
        void onLoaded();

        void onError(Throwable error);
    }

}

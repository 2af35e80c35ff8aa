/*
 * Pages IM chat sessions from a shared IMModel into a LiveData, and subclasses decide which
 * sessions qualify. loadFirstPage replaces the list with the first page and loadMore appends the
 * next one, and a single loading flag keeps the two from overlapping. refresh reloads every page
 * already shown whenever the model signals a change or stored IMOrderInfo changes. The lifecycle
 * callbacks register these listeners on create and remove them on destroy. In user-first mode the
 * whole filtered list comes back as one page.
 */
package com.sankuai.wme.im.chat.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.im.chat.model.ChatListItem;
import com.sankuai.wme.im.chat.model.IMModel;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.annotation.Nonnull;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public abstract class AbstractImSessionPresenter implements IIMPresenter {


    /**
     * Sessions per page; refresh also rounds the shown count up to a multiple of this.
     */
    public static final int pageSize = 20;

    /**
     * Shared by loadFirstPage and loadMore so only one of them runs at a time; refresh ignores it.
     */
    public boolean loading = false;

    /**
     * Held so each refresh can cancel the previous one and onDestroy can cancel any still running.
     */
    @Nullable
    public Subscription loadSubscription;

    @Nullable
    public Subscription firstPageSubscription;

    @Nullable
    public Subscription loadMoreSubscription;


    public Subscription dataChangeSubscription;


    @NonNull
    public final MutableLiveData<List<ChatListItem>> sessionsLiveData = new MutableLiveData<>();

    /**
     * One list instance that is cleared and refilled; the same reference is set on
     * sessionsLiveData every time.
     */
    @Nonnull
    public final List<ChatListItem> sessions = new ArrayList<>();

    /**
     * When false, each request returns the filtered list from start to its end instead of stopping
     * at end.
     */
    public boolean supportsLoadMore = true;

    /**
     * Last callback given to loadFirstPage, reused when the user-first mode changes.
     */
    public LoadCallback callback;

    public boolean inUserFirst = false;

    @Nonnull
    public final IMModel imModel;


    /**
     * Any stored IMOrderInfo change reloads the shown pages with online set to true.
     */
    public Observer orderInfoObserver = (o, arg) -> refresh(true);


    public AbstractImSessionPresenter(FragmentActivity activity) {
        // ViewModelProviders scopes the model to the activity, so presenters built with the same
        // activity share one IMModel.
        imModel = ViewModelProviders.of(activity).get(IMModel.class);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        imModel.refreshListeners.add(dataChangeListener);
        subscribeDataChange();
        DbManager.getInstance().addObserver(IMOrderInfo.class, orderInfoObserver);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removes the same listener instance that onCreate added, so the model drops this
        // presenter.
        imModel.refreshListeners.remove(dataChangeListener);
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (firstPageSubscription != null) {
            firstPageSubscription.unsubscribe();
        }

        if (loadMoreSubscription != null) {
            loadMoreSubscription.unsubscribe();
        }
        if (dataChangeSubscription != null) {
            dataChangeSubscription.unsubscribe();
        }
        DbManager.getInstance().removeObserver(IMOrderInfo.class, orderInfoObserver);
    }


    @Override
    public final void loadFirstPage(@Nullable LoadCallback callback) {
        // Stored before the busy check, so even a rejected call replaces the callback used on mode
        // changes.
        this.callback = callback;
        // A load is already in flight, so report onLoaded instead of starting a second one.
        if (loading) {
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }
        loading = true;
        firstPageSubscription = loadSessions(0, pageSize).subscribe(new Subscriber<List<ChatListItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
                // Cleared on error too; otherwise every later load would only get onLoaded.
                loading = false;
            }

            @Override
            public void onNext(List<ChatListItem> data) {
                setSessions(data);
                if (callback != null) {
                    // Passes true in user-first mode or when fewer than pageSize items came back,
                    // e.g. 12 sessions give true and 20 give false.
                    callback.onResult(isInUserFirst() || sessions.size() < pageSize);
                }
                loading = false;
            }
        });
    }

    private void refresh(boolean online) {
        // Rounds the shown count up to whole pages, at least one: 0 or 20 sessions give 20 and 21
        // give 40, because (0 - 1) / 20 truncates to 0.
        int end = (Math.max(0, (sessions.size() - 1) / pageSize) + 1) * pageSize;
        // Only the newest refresh may write sessions, so a pending one is cancelled first.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        loadSubscription = loadSessions(0, end,online).subscribe(new Subscriber<List<ChatListItem>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logError("IMAPI_ERROR", "setDataChanged,loadData:" + e);
            }

            @Override
            public void onNext(List<ChatListItem> chatListItems) {
                AppLogger.logInfo("IM_MESSAGE", "setDataChanged:" + end);
                setSessions(chatListItems);
            }

        });
    }

    private void setSessions(List<ChatListItem> data) {
        // Clearing first means a null or empty result leaves an empty list rather than stale
        // sessions.
        sessions.clear();
        if (!CollectionUtil.isEmpty(data)) {
            sessions.addAll(data);
        }
        AppLogger.logInfo("IM_MESSAGE", "setWmeSessions:" + (CollectionUtil.isEmpty(sessions)?"0" : sessions.size()));
        // LiveData.setValue throws off the main thread, so results must be delivered on it.
        sessionsLiveData.setValue(sessions);
    }

    final private rx.Observable<List<ChatListItem>> loadSessions(final int start, final int end) {
        return loadSessions(start,end,false);
    }

    final private rx.Observable<List<ChatListItem>> loadSessions(final int start, final int end,boolean online) {
        // An empty range completes without onNext, so callers get no result callback.
        if (start >= end) {
            AppLogger.logError("start " + start + " should more than end " + end);
            return rx.Observable.empty();
        }

        return imModel.getSessions(new IMModel.ConversationFilter() {
            @Override
            public List<ChatListItem> filter(List<ChatListItem> wmeSessions) {

                //过滤除未读未回，全部会话的其他未读会话
                List<ChatListItem> wmeSessions1 = filterSessions(wmeSessions);

                AppLogger.logInfo("IM_MESSAGE", "wmeSessions1:" + (CollectionUtil.isEmpty(wmeSessions1)?"0" : wmeSessions1.size())
                        + "--mInUserFirstStatue:" + isInUserFirst());
                //刷选策略为为用户优先，则直接返回
                if (isInUserFirst()) {
                    // In user-first mode the whole filtered list is returned for the first page,
                    // end is ignored, and later pages are empty.
                    return start == 0 ? wmeSessions1 : new ArrayList<ChatListItem>();
                }
                // With 45 filtered sessions, start 40 and end 60 give realEnd 45 and items 40 to
                // 44; start 60 gives min(60, 45) = 45 and an empty list.
                int realEnd = supportsLoadMore ? Math.min(end, wmeSessions1.size()) : wmeSessions1.size();
                AppLogger.logInfo("IM_MESSAGE", "realEnd:" + realEnd);
                return wmeSessions1.subList(Math.min(start, realEnd), realEnd);
            }
        }, online,inUserFirst);
    }

    /**
     * Chooses which sessions appear; the result is then sliced by start and end.
     */
    public abstract List<ChatListItem> filterSessions(List<ChatListItem> wmeSessions);

    private void subscribeDataChange() {
        // Each emission sets the mode and reloads the first page with the stored callback, which
        // may be null.
        dataChangeSubscription = imModel.userFirstSubject
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean userFirst) {
                        //设置IM为用户优先
                        inUserFirst = userFirst;
                        loadFirstPage(callback);
                    }
                });
    }

    public final IMModel.RefreshListener dataChangeListener = new IMModel.RefreshListener() {
        @Override
        public void onRefresh() {
            AppLogger.logInfo("IM_MESSAGE","mDataChangeListener");
            // Model-driven refreshes reload the shown pages with online set to false.
            refresh(false);
        }
    };

    @Override
    public final void loadMore(@Nullable LoadCallback callback) {
        // Presenters without load-more fail fast in debug builds, but in release builds the call
        // goes ahead.
        if (AppEnv.isDebugMode() && !supportsLoadMore) {
            throw new RuntimeException("should not call loadMore");
        }
        if (loading) {
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }
        loading = true;
        // The next page starts after what is already shown, e.g. 20 sessions request 20 to 40.
        int start = sessions.size();
        loadMoreSubscription = loadSessions(start, start + pageSize).subscribe(new Subscriber<List<ChatListItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
                loading = false;
            }

            @Override
            public void onNext(List<ChatListItem> data) {
                // Appends rather than replaces, then republishes the same list.
                sessions.addAll(data);
                sessionsLiveData.setValue(sessions);
                if (callback != null) {
                    // True when the page came back short, e.g. start 20 with 7 new items gives 27
                    // < 40.
                    callback.onResult(sessions.size() < start + pageSize);
                }
                loading = false;
            }
        });
    }

    @Override
    public final MutableLiveData<List<ChatListItem>> getSessionsLiveData() {
        return sessionsLiveData;
    }

    private boolean isInUserFirst() {
        return inUserFirst;
    }

    private void setSupportsLoadMore(boolean supportsLoadMore) {
        this.supportsLoadMore = supportsLoadMore;
    }


}

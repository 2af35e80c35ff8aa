package com.sankuai.wme.im.chat.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem;

import com.sankuai.wme.im.listener.SessionListener;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.xm.im.session.entry.Session;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * What the chat pages share about the sessions of the current shop: the quick replies loaded for
 * it, kept in memory until they are edited elsewhere or the shop changes.
 */
public class SessionRepository {

    private static final SessionRepository INSTANCE = new SessionRepository();

    private volatile List<IMQuickReplyItem> quickReplies;

    public static SessionRepository getInstance() {
        return INSTANCE;
    }

    public void setQuickReplies(List<IMQuickReplyItem> quickReplies) {
        this.quickReplies = quickReplies == null ? null : new ArrayList<>(quickReplies);
    }

    /** The kept quick replies; null until they are loaded. */
    public List<IMQuickReplyItem> getQuickReplies() {
        return quickReplies;
    }

    /** Drops the kept quick replies, so the next chat page loads them again. */
    public void clearQuickReplies() {
        quickReplies = null;
    }

    /** Gets the quick replies once they are loaded. */
    public interface QuickReplyListener {
        void onQuickRepliesLoaded(List<IMQuickReplyItem> items);
    }

    /**
     * Loads the shop's quick replies from the server and keeps them here. With showProgress the
     * activity's progress shows until the answer comes; a failed request leaves the listener
     * uncalled.
     */
    public void loadQuickReplies(String tag, @Nullable final BaseActivity activity, boolean showProgress,
                                 final QuickReplyListener listener) {
        final BaseActivity progressHost = showProgress ? activity : null;
        if (progressHost != null) {
            progressHost.showProgress("");
        }
        IMApi.requestQuickReplyInfo(tag, new ResponseSubscriber<BaseResponse<List<IMQuickReplyItem.QuickReply>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<List<IMQuickReplyItem.QuickReply>> response) {
                if (progressHost != null) {
                    progressHost.hideProgress();
                }
                List<IMQuickReplyItem> items = new ArrayList<>();
                if (response.data != null) {
                    for (IMQuickReplyItem.QuickReply quickReply : response.data) {
                        items.add(new IMQuickReplyItem(quickReply));
                    }
                }
                setQuickReplies(items);
                if (listener != null) {
                    listener.onQuickRepliesLoaded(items);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<List<IMQuickReplyItem.QuickReply>>> wrapper) {
                super.handleError(wrapper);
                if (progressHost != null) {
                    progressHost.hideProgress();
                }
            }
        });
    }

    /** Saves the whole quick reply list (jsonData) to the server, with the activity's progress shown meanwhile. */
    public void saveQuickReplies(String tag, String jsonData, @Nullable final BaseActivity activity) {
        if (activity != null) {
            activity.showProgress("");
        }
        IMApi.saveQuickReply(tag, new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                if (activity != null) {
                    activity.hideProgress();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<StringResponse> wrapper) {
                super.handleError(wrapper);
                if (activity != null) {
                    activity.hideProgress();
                }
            }
        }, jsonData);
    }

    /** Saves the whole quick reply list (jsonData) to the server, with the dialog shown meanwhile. */
    public void updateQuickReplyRemote(String tag, String jsonData, @Nullable final SafeProgressDialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
        IMApi.saveQuickReply(tag, new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<StringResponse> wrapper) {
                super.handleError(wrapper);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, jsonData);
    }

    /** Fires on every change of the IM client's sessions, once someone observes the counts. */
    private final PublishSubject<Object> sessionChanges = PublishSubject.create();

    private boolean listeningSessions;

    /** Emits the number of chat sessions now and again after each session change. */
    public Observable<Integer> observeSessionCount() {
        return observeSessions().map(sessions -> sessions == null ? 0 : sessions.size());
    }

    /** Emits the number of sessions with unread messages now and again after each session change. */
    public Observable<Integer> observeUnreadCount() {
        return observeSessions().map(sessions -> {
            int count = 0;
            if (sessions != null) {
                for (Session session : sessions) {
                    if (session.getUnRead() > 0) {
                        count++;
                    }
                }
            }
            return count;
        });
    }

    private Observable<List<Session>> observeSessions() {
        synchronized (this) {
            if (!listeningSessions) {
                listeningSessions = true;
                IMManager.getInstance().addMessageListener(new SessionListener() {
                    @Override
                    public void onSessionsUpdated(short type, List<Session> sessions) {
                        sessionChanges.onNext(type);
                    }
                });
            }
        }
        return sessionChanges.startWith(new Object()).switchMap(change -> IMApi.getAllSessions());
    }
}

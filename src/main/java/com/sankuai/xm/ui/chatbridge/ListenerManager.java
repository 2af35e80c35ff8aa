/*
 * Keeps the chat UI's callbacks in one shared registry that screens and services look up by key.
 * Fragment, download, roster and session-list listeners are keyed by string tags, click handlers
 * by session type, and UI info callbacks by an app and server id pair. A screen registers its
 * listener under a tag, other code fetches or iterates it, and the screen removes it when done.
 * Single slots hold the search listener, delete-all callback, menu provider and portrait callback.
 * Many methods first ask PatchProxy whether a replacement is installed and, if so, return its
 * result instead of running their own body.
 */
package com.sankuai.xm.ui.chatbridge;

import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.action.actionInterface.AvatarClickListener;
import com.sankuai.xm.ui.action.actionInterface.RightImgClickListener;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.service.DownloadUIListener;
import com.sankuai.xm.ui.service.IRosterListFragmentListener;
import com.sankuai.xm.ui.service.ISearchListener;
import com.sankuai.xm.ui.service.IChatFragmentListener;
import com.sankuai.xm.ui.service.ISessionFragmentListener;
import com.sankuai.xm.ui.service.ISessionListFragmentListener;
import com.sankuai.xm.ui.service.UpdatePortraitCallback;

import java.util.concurrent.ConcurrentHashMap;

public class ListenerManager {
    /**
     * Static hook passed to each PatchProxy check in this class; when a check succeeds, the
     * method's result comes from PatchProxy.accessDispatch and the rest of its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by getInstance; volatile so a thread that sees it non-null in the unlocked
     * first check also sees the fields the constructor set.
     */
    private static volatile ListenerManager mManager;
    /**
     * The single-slot callbacks are plain fields read and written without locking, except the
     * search listener, whose getter and setter lock on this.
     */
    private UpdatePortraitCallback mUpdatePortraitCallback;

    private ISearchListener mISearchListener;
    private Callback<Void> mDeleteAllChatCallback;
    private IMKit.MenuProvider mMenuProvider;

    private Object mLock;
    /**
     * As ConcurrentHashMap instances these tag registries reject null keys and values with
     * NullPointerException, so callers must pass a non-null tag and listener unless the method
     * screens them first.
     */
    private ConcurrentHashMap<String, ISessionFragmentListener> mSessionFragmentListeners;
    /**
     * Final and initialised at its declaration, so unlike the other maps it exists even when the
     * constructor returns early through PatchProxy.
     */
    private final ConcurrentHashMap<String, IChatFragmentListener> mChatFragmentListeners = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, IRosterListFragmentListener> mIRosterListFragmentListeners;
    private ConcurrentHashMap<String, ISessionListFragmentListener> mISessionListFragmentListeners;
    private ConcurrentHashMap<String, DownloadUIListener> downloadUIListeners;
    private ConcurrentHashMap<String, IMClient.OperationCallback<UIInfo>> mUIInfoCallbacks;
    /**
     * Keyed by the short session type widened to int; lookups fall back to the matching default
     * field when a type has no entry.
     */
    private SparseArray<RightImgClickListener> mRightImgClickListeners;
    private SparseArray<AvatarClickListener> mAvatarClickListeners;
    private RightImgClickListener mDefaultRightImgClickListener;
    private AvatarClickListener mDefaultAvatarClickListener;

    /**
     * Builds the registries; if PatchProxy takes over the call the body is skipped, and every map
     * here except mChatFragmentListeners stays null.
     */
    public ListenerManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2a7e9449cf4c82480b65a3bb96217541", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2a7e9449cf4c82480b65a3bb96217541", new Class[0], void.class);
            return;
        }
        mLock = new Object();
        downloadUIListeners = new ConcurrentHashMap<>();
        mSessionFragmentListeners = new ConcurrentHashMap<>();
        mIRosterListFragmentListeners = new ConcurrentHashMap<>();
        mISessionListFragmentListeners = new ConcurrentHashMap<>();
        mUIInfoCallbacks = new ConcurrentHashMap<>();
        mRightImgClickListeners = new SparseArray<>();
        mAvatarClickListeners = new SparseArray<>();
    }

    /**
     * Returns the shared registry; the constructor is also public, so new ListenerManager() yields
     * a separate registry that this method never returns.
     */
    public static ListenerManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "18db478000c3b631d033f2763b5af8c3", 6917529027641081856L, new Class[0], ListenerManager.class)) {
            return (ListenerManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "18db478000c3b631d033f2763b5af8c3", new Class[0], ListenerManager.class);
        }
        // The unlocked test lets callers skip the monitor once the instance exists.
        if (null == mManager) {
            synchronized (ListenerManager.class) {
                // Checked again inside the lock so two threads that both saw null cannot each
                // create an instance.
                if (null == mManager) {
                    mManager = new ListenerManager();
                }
            }
        }
        return mManager;
    }

    public Callback<Void> getDeleteAllChatCallback() {
        return mDeleteAllChatCallback;
    }

    public void setDeleteAllChatCallback(Callback<Void> deleteAllChatCallback) {
        this.mDeleteAllChatCallback = deleteAllChatCallback;
    }

    /**
     * Returns the handler stored for this session type, or the default from the one-argument
     * setter when the type has no entry, and null when neither is set. A type stored with a null
     * listener yields null rather than the default, because SparseArray.get falls back only for
     * absent keys.
     */
    public RightImgClickListener getRightImgClickListener(short sessionType) {
        if (PatchProxy.isSupport(new Object[]{sessionType}, this, changeQuickRedirect, false,
                "d8150edc72a6eb483d3beef7b7a304dc", 6917529027641081856L, new Class[]{short.class}, RightImgClickListener.class)) {
            return (RightImgClickListener) PatchProxy.accessDispatch(new Object[]{sessionType}, this, changeQuickRedirect, false,
                    "d8150edc72a6eb483d3beef7b7a304dc", new Class[]{short.class}, RightImgClickListener.class);
        }
        return mRightImgClickListeners.get(sessionType, mDefaultRightImgClickListener);
    }

    /**
     * Replaces any handler already stored for this session type and leaves the default field
     * unchanged.
     */
    public void setRightImgClickListener(short sessionType, RightImgClickListener rightImgClickListener) {
        if (PatchProxy.isSupport(new Object[]{sessionType, rightImgClickListener}, this, changeQuickRedirect, false,
                "1388e93405bf5686df83788b1c751c77", 6917529027641081856L, new Class[]{short.class, RightImgClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{sessionType, rightImgClickListener}, this, changeQuickRedirect, false,
                    "1388e93405bf5686df83788b1c751c77", new Class[]{short.class, RightImgClickListener.class}, void.class);
            return;
        }
        this.mRightImgClickListeners.put(sessionType, rightImgClickListener);
    }

    /**
     * Same lookup as getRightImgClickListener, over the avatar map and
     * mDefaultAvatarClickListener.
     */
    public AvatarClickListener getAvatarClickListener(short sessionType) {
        if (PatchProxy.isSupport(new Object[]{sessionType}, this, changeQuickRedirect, false,
                "80f963bb354e9ca63ab22cced19f1d10", 6917529027641081856L, new Class[]{short.class}, AvatarClickListener.class)) {
            return (AvatarClickListener) PatchProxy.accessDispatch(new Object[]{sessionType}, this, changeQuickRedirect, false,
                    "80f963bb354e9ca63ab22cced19f1d10", new Class[]{short.class}, AvatarClickListener.class);
        }
        return this.mAvatarClickListeners.get(sessionType, mDefaultAvatarClickListener);
    }

    /**
     * The same short key must be passed to getAvatarClickListener to get this handler back.
     */
    public void setAvatarClickListener(short sessionType, AvatarClickListener avatarClickListener) {
        if (PatchProxy.isSupport(new Object[]{sessionType, avatarClickListener}, this, changeQuickRedirect, false,
                "deb47ec528ef95fc83c29e35dff98569", 6917529027641081856L, new Class[]{short.class, AvatarClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{sessionType, avatarClickListener}, this, changeQuickRedirect, false,
                    "deb47ec528ef95fc83c29e35dff98569", new Class[]{short.class, AvatarClickListener.class}, void.class);
            return;
        }
        this.mAvatarClickListeners.put(sessionType, avatarClickListener);
    }

    /**
     * The listener of every session type that has none of its own (set by the chat settings).
     */
    public void setRightImgClickListener(RightImgClickListener rightImgClickListener) {
        // Read only by getRightImgClickListener, and only for session types with no entry of their
        // own; setting it changes no stored per-type handler.
        this.mDefaultRightImgClickListener = rightImgClickListener;
    }

    /**
     * The listener of every session type that has none of its own (set by the chat settings).
     */
    public void setAvatarClickListener(AvatarClickListener avatarClickListener) {
        // Read only by getAvatarClickListener, and only for session types that have no entry in
        // mAvatarClickListeners.
        this.mDefaultAvatarClickListener = avatarClickListener;
    }


    public IMKit.MenuProvider getMenuProvider() {
        return mMenuProvider;
    }

    /**
     * Returns this so further setup calls can be chained on the registry.
     */
    public ListenerManager setMenuProvider(IMKit.MenuProvider menuProvider) {
        this.mMenuProvider = menuProvider;
        return this;
    }

    /**
     * Fills the map that getISessionListFragmentListeners hands out and
     * removeISessionListFragmentListener empties. A repeated tag replaces the earlier listener,
     * and a null tag or listener makes put throw.
     */
    public void registerIChatListFragmentListener(String tag, ISessionListFragmentListener listener) {
        synchronized (this) {
            // The PatchProxy check runs while this object's monitor is held, so a dispatched
            // replacement also runs under the lock.
            if (PatchProxy.isSupport(new Object[]{tag, listener}, this, changeQuickRedirect, false,
                    "f4a4588af2f469e33c39f2d8d7724429", 6917529027641081856L,
                    new Class[]{String.class, ISessionListFragmentListener.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{tag, listener}, this, changeQuickRedirect, false,
                        "f4a4588af2f469e33c39f2d8d7724429",
                        new Class[]{String.class, ISessionListFragmentListener.class}, void.class);
                return;
            }
            UILog.d("zxc registerIChatListFragmentListener,listener = " + listener + ",key=" + tag);
            mISessionListFragmentListeners.put(tag, listener);
        }
    }

    /**
     * Returns the listener that was removed, or null when the tag had none; a null tag makes
     * ConcurrentHashMap.remove throw.
     */
    public ISessionListFragmentListener removeISessionListFragmentListener(String tag) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false,
                    "9b645b67810d9cd15b9c8d90fad8ab4e", 6917529027641081856L,
                    new Class[]{String.class}, ISessionListFragmentListener.class)) {
                return (ISessionListFragmentListener) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false,
                        "9b645b67810d9cd15b9c8d90fad8ab4e", new Class[]{String.class},
                        ISessionListFragmentListener.class);
            }
            UILog.d("zxc removeISessionListFragmentListener,key = " + tag);
            return mISessionListFragmentListeners.remove(tag);
        }
    }

    /**
     * Hands out the map itself rather than a copy, so callers can iterate it during concurrent
     * changes with ConcurrentHashMap's weakly consistent iterators and can add or remove entries
     * directly; the lock guards only the field read.
     */
    public ConcurrentHashMap<String, ISessionListFragmentListener> getISessionListFragmentListeners() {
        synchronized (this) {
            return mISessionListFragmentListeners;
        }
    }

    /**
     * Overload for ISessionFragmentListener. A null or empty tag is ignored silently, but a
     * non-empty tag with a null listener makes put throw.
     */
    public void registerIChatFragmentListener(String tag, ISessionFragmentListener listener) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{tag, listener}, this, changeQuickRedirect, false,
                    "35cf3445601fdab9145bee494b931a72", 6917529027641081856L,
                    new Class[]{String.class, ISessionFragmentListener.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{tag, listener}, this, changeQuickRedirect, false,
                        "35cf3445601fdab9145bee494b931a72",
                        new Class[]{String.class, ISessionFragmentListener.class}, void.class);
                return;
            }
            if (!TextUtils.isEmpty(tag)) {
                mSessionFragmentListeners.put(tag, listener);
            }
        }
    }

    /**
     * Registers the chat screen's fragment (ChatFragment) under its chat activity id; a null or
     * empty tag is dropped.
     */
    public void registerIChatFragmentListener(String tag, IChatFragmentListener listener) {
        // A null listener is dropped as well, so this overload cannot throw on bad input; this
        // registry takes no lock and relies on ConcurrentHashMap alone.
        if (!TextUtils.isEmpty(tag) && listener != null) {
            mChatFragmentListeners.put(tag, listener);
        }
    }

    public IChatFragmentListener removeIChatFragmentListener(String tag) {
        // Null and empty tags return null without touching the map, since ConcurrentHashMap.remove
        // would throw on a null key.
        return TextUtils.isEmpty(tag) ? null : mChatFragmentListeners.remove(tag);
    }

    public IChatFragmentListener getIChatFragmentListener(String tag) {
        // An unknown tag also yields null, the same as an empty one.
        return TextUtils.isEmpty(tag) ? null : mChatFragmentListeners.get(tag);
    }

    public ISessionFragmentListener removeISessionFragmentListener(String tag) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false,
                    "a6edf0dc1b18e567610f652a5af890ed", 6917529027641081856L,
                    new Class[]{String.class}, ISessionFragmentListener.class)) {
                return (ISessionFragmentListener) PatchProxy.accessDispatch(new Object[]{tag}, this,
                        changeQuickRedirect, false, "a6edf0dc1b18e567610f652a5af890ed",
                        new Class[]{String.class}, ISessionFragmentListener.class);
            }
            // Guards remove against a null key; empty tags are never stored by the matching
            // register method anyway.
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return mSessionFragmentListeners.remove(tag);
        }
    }

    public ISessionFragmentListener getISessionFragmentListener(String tag) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false,
                    "f8db3741c472ed5fff44f22910f06e70", 6917529027641081856L,
                    new Class[]{String.class}, ISessionFragmentListener.class)) {
                return (ISessionFragmentListener) PatchProxy.accessDispatch(new Object[]{tag}, this,
                        changeQuickRedirect, false, "f8db3741c472ed5fff44f22910f06e70",
                        new Class[]{String.class}, ISessionFragmentListener.class);
            }
            // Both calls run under this object's monitor, which the session register and remove
            // methods also hold, so those methods cannot drop the entry between the check and the
            // get.
            if (!TextUtils.isEmpty(tag) && mSessionFragmentListeners.containsKey(tag)) {
                return mSessionFragmentListeners.get(tag);
            }
            return null;
        }
    }

    /**
     * Makes no tag check, so a null tag or listener throws from put, and a repeated tag replaces
     * the earlier listener.
     */
    public void registerIRosterListFragmentListener(
            String tag, IRosterListFragmentListener listener) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{tag, listener}, this, changeQuickRedirect, false,
                    "7eb7e35296df8d190885d8be49368444", 6917529027641081856L,
                    new Class[]{String.class, IRosterListFragmentListener.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{tag, listener}, this, changeQuickRedirect, false,
                        "7eb7e35296df8d190885d8be49368444",
                        new Class[]{String.class, IRosterListFragmentListener.class}, void.class);
                return;
            }
            mIRosterListFragmentListeners.put(tag, listener);
        }
    }

    /**
     * Returns the removed listener, or null when the tag was not registered; a null tag throws.
     */
    public IRosterListFragmentListener removeIRosterListFragmentListener(String tag) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false,
                    "5118f9422d77b9eff5908a306aa23f3b", 6917529027641081856L,
                    new Class[]{String.class}, IRosterListFragmentListener.class)) {
                return (IRosterListFragmentListener) PatchProxy.accessDispatch(new Object[]{tag}, this,
                        changeQuickRedirect, false, "5118f9422d77b9eff5908a306aa23f3b",
                        new Class[]{String.class}, IRosterListFragmentListener.class);
            }
            return mIRosterListFragmentListeners.remove(tag);
        }
    }

    /**
     * A registered download listener stays visible to anyone iterating getDownloadListeners until
     * removeDownloadUIListener drops its tag; a repeated tag replaces the earlier one.
     */
    public void registerDownloadUIListener(String tag, DownloadUIListener listener) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{tag, listener}, this, changeQuickRedirect, false,
                    "2dd1dd61ea8e587263a6bcc867f8348e", 6917529027641081856L,
                    new Class[]{String.class, DownloadUIListener.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{tag, listener}, this, changeQuickRedirect, false,
                        "2dd1dd61ea8e587263a6bcc867f8348e", new Class[]{String.class, DownloadUIListener.class},
                        void.class);
                return;
            }
            downloadUIListeners.put(tag, listener);
        }
    }

    /**
     * Returns the listener that was removed, or null if none was under the tag.
     */
    public DownloadUIListener removeDownloadUIListener(String tag) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false,
                    "173b449b6bfa13d8868ac88ce2fd11ab", 6917529027641081856L,
                    new Class[]{String.class}, DownloadUIListener.class)) {
                return (DownloadUIListener) PatchProxy.accessDispatch(new Object[]{tag}, this,
                        changeQuickRedirect, false, "173b449b6bfa13d8868ac88ce2fd11ab",
                        new Class[]{String.class}, DownloadUIListener.class);
            }
            return downloadUIListeners.remove(tag);
        }
    }

    /**
     * Returns the same map instance that register and remove change, so callers see later
     * registrations without fetching it again.
     */
    public ConcurrentHashMap<String, DownloadUIListener> getDownloadListeners() {
        synchronized (this) {
            return downloadUIListeners;
        }
    }

    /**
     * Locks the same monitor as setISearchListener, so a reader sees the most recent value set.
     */
    public ISearchListener getISearchListener() {
        synchronized (this) {
            return mISearchListener;
        }
    }

    public void setISearchListener(ISearchListener listener) {
        synchronized (this) {
            this.mISearchListener = listener;
        }
    }

    /**
     * The live roster map, shared with the register and remove methods above.
     */
    public ConcurrentHashMap<String, IRosterListFragmentListener> getIRosterListFragmentListeners() {
        synchronized (this) {
            return mIRosterListFragmentListeners;
        }
    }

    public UpdatePortraitCallback getUpdatePortraitCallback() {
        return mUpdatePortraitCallback;
    }

    public void setUpdatePortraitCallback(UpdatePortraitCallback updatePortraitCallback) {
        this.mUpdatePortraitCallback = updatePortraitCallback;
    }

    /**
     * A second registration with the same appID and serverID replaces the first; a null callback
     * makes put throw.
     */
    public void registerUIInfoCallback(long appID, short serverID, IMClient.OperationCallback<UIInfo> callback) {
        if (PatchProxy.isSupport(new Object[]{appID, serverID, callback}, this, changeQuickRedirect, false,
                "b57cca486aef83df119f4d3dd7875dd7", 6917529027641081856L, new Class[]{long.class, short.class, IMClient.OperationCallback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{appID, serverID, callback}, this, changeQuickRedirect, false,
                    "b57cca486aef83df119f4d3dd7875dd7", new Class[]{long.class, short.class, IMClient.OperationCallback.class}, void.class);
            return;
        }
        // callbacks are keyed as "<appID>-<serverID>"
        mUIInfoCallbacks.put(appID + "-" + serverID, callback);
    }

    /**
     * Builds the same key as registerUIInfoCallback: appID 1001 and serverID 3 give "1001-3", and
     * a negative serverID of -1 gives "1001--1". Returns the removed callback, or null when none
     * was registered.
     */
    public IMClient.OperationCallback<UIInfo> unregisterUIInfoCallback(long appID, short serverID) {
        if (PatchProxy.isSupport(new Object[]{appID, serverID}, this, changeQuickRedirect, false,
                "5d435eff7d5314a8d55ad36c9d194622", 6917529027641081856L, new Class[]{long.class, short.class}, IMClient.OperationCallback.class)) {
            return (IMClient.OperationCallback<UIInfo>) PatchProxy.accessDispatch(new Object[]{appID, serverID}, this, changeQuickRedirect, false,
                    "5d435eff7d5314a8d55ad36c9d194622", new Class[]{long.class, short.class}, IMClient.OperationCallback.class);
        }
        // appID is turned into text before the dash is added, so the key is built by string
        // concatenation and no arithmetic takes place.
        return mUIInfoCallbacks.remove(appID + "-" + serverID);
    }

    /**
     * Looks up without removing, so the callback stays registered until unregisterUIInfoCallback
     * is called with the same pair.
     */
    public IMClient.OperationCallback<UIInfo> getUIInfoCallback(long appID, short serverID) {
        if (PatchProxy.isSupport(new Object[]{appID, serverID}, this, changeQuickRedirect, false,
                "63db33f6a41d99e0820a8d1c1843cb56", 6917529027641081856L, new Class[]{long.class, short.class}, IMClient.OperationCallback.class)) {
            return (IMClient.OperationCallback<UIInfo>) PatchProxy.accessDispatch(new Object[]{appID, serverID}, this, changeQuickRedirect, false,
                    "63db33f6a41d99e0820a8d1c1843cb56", new Class[]{long.class, short.class}, IMClient.OperationCallback.class);
        }
        return mUIInfoCallbacks.get(appID + "-" + serverID);
    }

}

/*
 * Translates login-layer connection events into IM client state. Each callback maps its event to a
 * ConnectStatus on the ConnectManager and updates mCurrentUserID, where 0 means no logged-in user.
 * A successful login resets the processors when the account changes, and sets per-user
 * preferences, upload credentials and the client uid. It then opens the user's database
 * asynchronously, and only once that succeeds does it run data migration, report CONNECTED and
 * possibly sync remote data. Incoming protocol packets are forwarded to a single IMProtoHandler.
 */
package com.sankuai.xm.im.connection;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.db.DBProxy;
import com.sankuai.xm.im.proto.IMProtoHandler;
import com.sankuai.xm.im.transfer.upload.UploadManager;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.im.utils.IMSharedPreference;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.login.LoginSDK;

/**
 * 连接状态监听实现类
 */
public class LoginListenerImpl implements LoginSDK.ILoginInnerListener {
    /**
     * Checked at the top of each method; when PatchProxy.isSupport reports a redirect, the call
     * goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of every status change. Each callback tests it for null before use, and where it is
     * null the status update is skipped.
     */
    private ConnectManager mConnectManager;
    /**
     * Uid of the logged-in user, or 0 when there is none. It is set on successful login and
     * cleared on kickoff, logoff and auth failure, and a new login's uid is compared with it to
     * decide whether to reset the processors.
     */
    private long mCurrentUserID;
    /**
     * Created once in the constructor and reused for every incoming proto packet.
     */
    private IMProtoHandler mHandler;


    public LoginListenerImpl(ConnectManager manager) {
        // If a redirect handles the constructor, it returns early and neither field is set, which
        // is why later methods check both fields for null.
        if (PatchProxy.isSupport(new Object[]{manager}, this, changeQuickRedirect, false, "5be7a8c8138faa7a456a0f52efa0c4c5", 4611686018427387904L, new Class[]{ConnectManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager}, this, changeQuickRedirect, false, "5be7a8c8138faa7a456a0f52efa0c4c5", new Class[]{ConnectManager.class}, Void.TYPE);
            return;
        }
        this.mConnectManager = manager;
        mHandler = new IMProtoHandler();
    }

    @Override
    public void onConnecting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fb09893bac1bbbf1dca890ad01a3c8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fb09893bac1bbbf1dca890ad01a3c8c", new Class[0], Void.TYPE);
        } else if (mConnectManager != null) {
            mConnectManager.onStatusChanged(ConnectStatus.CONNECTING);
        }
    }

    @Override
    public void onConnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "428a0d1516283aea2717c53ab39b3927", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "428a0d1516283aea2717c53ab39b3927", new Class[0], Void.TYPE);
        } else if (mConnectManager != null) {
            mConnectManager.onStatusChanged(ConnectStatus.CONNECTING); // 链接完成，未登录完成，需要再登录，因此这里状态还是设置为链接中
        }
    }

    @Override
    public void onDisconnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ba2e399bbf5bb7015fc8886aee82ec9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ba2e399bbf5bb7015fc8886aee82ec9", new Class[0], Void.TYPE);
        } else if (mConnectManager != null) {
            mConnectManager.onStatusChanged(ConnectStatus.DISCONNECTED);
        }
    }

    @Override
    public void onKickoff(long uid, int rescode) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid), new Integer(rescode)}, this, changeQuickRedirect, false, "5aa09efaafbef0242bbf96aec9144827", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid), new Integer(rescode)}, this, changeQuickRedirect, false, "5aa09efaafbef0242bbf96aec9144827", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (uid == mCurrentUserID && mConnectManager != null) {
            mConnectManager.onStatusChanged(ConnectStatus.KICKOFF);
            // Back to 0, so the next successful login counts as a first login and does not reset
            // the processors.
            mCurrentUserID = 0;
            IMClient.getInstance().setNickName(null);
        }
    }

    @Override
    public void onLogoff(boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "51091db5bd4afc68b657e70a44a7714d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "51091db5bd4afc68b657e70a44a7714d", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Unlike kickoff, logoff clears the user and nickname even when no manager is set; the
            // force flag is not read here.
            if (mConnectManager != null) {
                mConnectManager.onStatusChanged(ConnectStatus.LOGOFF);
            }
            mCurrentUserID = 0;
            IMClient.getInstance().setNickName(null);
        }
    }

    @Override
    public void onLoginRes(int rescode, long uid, int cid, String token, String sever) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rescode), new Long(uid), new Integer(cid), token, sever}, this, changeQuickRedirect, false, "a64fefa8ef72c786fc2f46db4f257c91", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rescode), new Long(uid), new Integer(cid), token, sever}, this, changeQuickRedirect, false, "a64fefa8ef72c786fc2f46db4f257c91", new Class[]{Integer.TYPE, Long.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE);
        } else if (rescode == 0) { //success
            // Processors are reset only when switching accounts. For example, current 100 and new
            // 200 triggers a reset, while current 0 (first login) or a re-login as 100 keeps their
            // state.
            if (mCurrentUserID != 0 && mCurrentUserID != uid) {
                IMClient.getInstance().getMessageProcessor().reset();
                IMClient.getInstance().getSessionProcessor().reset();
                IMClient.getInstance().getDataMigrateProcessor().reset();
            }
            // Recorded before the asynchronous database open, so a kickoff for this uid that
            // arrives during the open already matches.
            mCurrentUserID = uid;
            IMSharedPreference.getInstance().init(IMClient.getInstance().getContext(), uid, IMClient.getInstance().getAppId());
            UploadManager.getInstance().setUidAndToken(uid, AccountManager.getInstance().getAlToken(),
                    AccountManager.getInstance().getDevice(IMClient.getInstance().getContext()));

            IMClient.getInstance().setUid(uid);
            // Status stays CONNECTING until this callback succeeds; on failure only an error is
            // logged, so CONNECTED is never reported for this login.
            DBProxy.getInstance().createOrOpenDB(uid, new Callback<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(String db) {
                    if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "228a44df5ab1beed999cd83806cb7437", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "228a44df5ab1beed999cd83806cb7437", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // Migration runs before CONNECTED is reported. It uses the uid from this login
                    // rather than mCurrentUserID, which another event may have changed by the time
                    // the callback runs.
                    IMClient.getInstance().getDataMigrateProcessor().dataMigrate(IMClient.getInstance().getContext(), uid, IMClient.getInstance().getAppId());
                    if (mConnectManager != null) {
                        // The manager receives the uid and token first, then the status change, so
                        // listeners reacting to CONNECTED can already see them.
                        mConnectManager.onConnected(uid, token);
                        mConnectManager.onStatusChanged(ConnectStatus.CONNECTED);
                    }
                    // Remote sync is skipped when AccountManager reports that SDK data for this
                    // cid is being cleaned now.
                    if (!AccountManager.getInstance().isCleanSDKDataNow(cid)) {
                        syncRemoteData(uid);
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, "61b1c3f33548dbe1adfd75183fc753cb", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, "61b1c3f33548dbe1adfd75183fc753cb", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    } else {
                        IMLog.e("zxc onLoginRes, createOrOpenDB failure, err = " + s);
                    }
                }
            });
        } else { // 验证失败
            // The status is set before the error code is passed on, so the manager already shows
            // AUTH_FAILURE when it handles the code.
            if (mConnectManager != null) {
                mConnectManager.onStatusChanged(ConnectStatus.AUTH_FAILURE);
                mConnectManager.onAuthError(rescode);
            }
            // Cleared so that the next success is treated as a first login with no processor
            // reset.
            mCurrentUserID = 0;
        }
    }

    @Override
    public void onProto(int type, byte[] data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), data}, this, changeQuickRedirect, false, "d47a0e4582a3fc4c4bc1113edfc3fdba", 4611686018427387904L, new Class[]{Integer.TYPE, byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), data}, this, changeQuickRedirect, false, "d47a0e4582a3fc4c4bc1113edfc3fdba", new Class[]{Integer.TYPE, byte[].class}, Void.TYPE);
        } else if (mHandler != null) {
            mHandler.onProto(type, data);
        }
    }

    @Override
    public void onClearSDKData(int biztype) {
        if (PatchProxy.isSupport(new Object[]{new Integer(biztype)}, this, changeQuickRedirect, false, "b853b8a2b43379d5192ab4dcbeba4769", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(biztype)}, this, changeQuickRedirect, false, "b853b8a2b43379d5192ab4dcbeba4769", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Cache clearing is fully delegated to IMClient, keyed by the business type.
            IMClient.getInstance().cleanCache(biztype);
        }
    }

    /**
     * The server timestamp delta is ignored.
     */
    @Override
    public void onSStampDelta(long delta) {
    }

    @Override
    public void onCorpChanged(boolean relation) {
        if (PatchProxy.isSupport(new Object[]{new Byte(relation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c68d4ec1722b08ee25df6fbd43d3995b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(relation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c68d4ec1722b08ee25df6fbd43d3995b", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (relation) {
            syncRemoteData(mCurrentUserID);
        } else {
            IMClient.getInstance().getSessionProcessor().querySessionList(mCurrentUserID, false);
        }
    }

    /**
     * The session list is queried first, and its boolean result is passed to pullFromServer, so
     * the message pull depends on the outcome of the session query and the two calls must keep
     * this order.
     */
    private void syncRemoteData(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "901a8d567632e025712ced3332552375", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "901a8d567632e025712ced3332552375", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        boolean ret = IMClient.getInstance().getSessionProcessor().querySessionList(uid, false);
        IMClient.getInstance().getMessageProcessor().pullFromServer(uid, ret);
    }
}

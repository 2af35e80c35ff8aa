/*
 * Tracks which corporation each account uid belongs to and reacts when it changes. The id and name
 * are kept in ElephantSharedPreference under per-uid keys that CorpUtils.checkCidChange also
 * reads, and the current account's id is pushed into AccountManager. Two paths change it:
 * onAuthSuccess compares the cid from the login business info with the stored one, and onData
 * handles the server's bind and unbind packets. Each change clears IMClient's cache with the
 * CorpConfig flag, records the new corporation and notifies the registered CorporationListeners.
 */
package com.sankuai.xm.im.corp;

import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantSharedPreference;
import com.sankuai.xm.base.proto.protosingal.PCorpBindFinish;
import com.sankuai.xm.base.proto.protosingal.PCorpUnbindFinish;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.cache.DBProxy;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.login.AccountManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 支持具有多corp用户的切换时，实现对corp变更的监听接口
 */
public class CorpPlugin {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * corporation变更监听器集合
     */
    private Set<CorporationListener> mCorporationListeners = null;

    // sp save current corp cid key
    private static final String CORP_ID_KEY = "CORP_ID_KEY";
    // sp save current corp name key
    private static final String CORP_NAME_KEY = "CORP_NAME_KEY";


    public CorpPlugin() {
        // When a hot patch is installed for a method, PatchProxy runs the patch instead and the
        // body after the guard is skipped; every method here opens with this guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "58c3c67a40acea61c73b3d58f602c67e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "58c3c67a40acea61c73b3d58f602c67e", new Class[0], Void.TYPE);
        } else {
            mCorporationListeners = new HashSet<CorporationListener>();
        }
    }

    /**
     * 获取uid对应的 corp id
     *
     * @param uid account uid
     * @return uid对应的CorpId，如果不存在的返回-1
     */
    public int getCorporationId(long uid) {
        if (PatchProxy.isSupport(new Object[]{uid}, this, changeQuickRedirect, false,
            "168b3b09dfbbc23dad9ee4398c9935c6", 6917529027641081856L, new Class[]{Long.TYPE},
            Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uid}, this, changeQuickRedirect,
                false, "168b3b09dfbbc23dad9ee4398c9935c6", new Class[]{Long.TYPE}, Integer.TYPE))
                    .intValue();
        }
        // Same key format as setCorporation and CorpUtils.checkCidChange, e.g. uid 42 gives
        // CORP_ID_KEY_42; the -1 default means nothing stored, while getCorporation falls back to
        // 0 for the same missing key.
        String key = CORP_ID_KEY + "_" + uid;
        return ElephantSharedPreference.getInstance().getInt(key, -1);
    }

    /**
     * 设置uid对应的 corp id
     * 此处接口不检测corpId是否有变化
     *
     * @param uid    account uid
     * @param corpId corp id
     */
    public void setCorporationId(long uid, int corpId) {
        if (PatchProxy.isSupport(new Object[]{uid, corpId}, this, changeQuickRedirect, false,
            "a55afa7dc2008ce0f544d282d57fbbfb", 6917529027641081856L,
            new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uid, corpId}, this, changeQuickRedirect, false,
                "a55afa7dc2008ce0f544d282d57fbbfb", new Class[]{Long.TYPE, Integer.TYPE},
                Void.TYPE);
            return;
        }
        // Writes only the id, leaving the stored name and AccountManager's cid untouched, unlike
        // setCorporation.
        String key = CORP_ID_KEY + "_" + uid;
        ElephantSharedPreference.apply(ElephantSharedPreference.getInstance().edit().putInt(key, corpId));
    }

    /**
     * 注册corporation change监听器，多线程安全
     */
    public void registerCorporationListeners(CorporationListener listener) {
        // The lock is taken before the patch check, so a patched version also runs under it.
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false,
                "82f17f5dc744cf63f504a0b0fd0ff887", 6917529027641081856L,
                new Class[]{CorporationListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    "82f17f5dc744cf63f504a0b0fd0ff887", new Class[]{CorporationListener.class},
                    Void.TYPE);
                return;
            }
            mCorporationListeners.add(listener);
        }
    }

    /**
     * 解除corporationListener注册， 多线程安全
     *
     * @param listener 需要解除注册的监听器
     */
    public void unregisterCorporationListeners(CorporationListener listener) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false,
                "af52453a5f8436227546b16da7f26aa7", 6917529027641081856L,
                new Class[]{CorporationListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    "af52453a5f8436227546b16da7f26aa7", new Class[]{CorporationListener.class},
                    Void.TYPE);
                return;
            }
            // Removing a listener that was never registered leaves the set unchanged.
            mCorporationListeners.remove(listener);
        }
    }

    /**
     * 自定义扩展逻辑中，在登录成功后必须调用
     *
     * @param uid          登录后的uid
     * @param businessInfo 登录后，由服务器返回的业务相关json信息
     */
    public void onAuthSuccess(long uid, String businessInfo) {
        if (PatchProxy.isSupport(new Object[]{uid, businessInfo}, this, changeQuickRedirect,
            false, "77aaca9958b84be52385f50e36ad8c35", 6917529027641081856L,
            new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uid, businessInfo}, this, changeQuickRedirect,
                false, "77aaca9958b84be52385f50e36ad8c35",
                new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Empty business info, or info without a cid, gives -1, which checkCidChange treats as no
        // change.
        int currentCid = CorpUtils.parseCid(businessInfo);
        // True only when this uid already has a stored corporation that differs from the new cid:
        // stored 5 with login cid 7 switches, while nothing stored with cid 7 falls to the else
        // branch.
        if (CorpUtils.checkCidChange(uid, currentCid)) {
            // 切换到该uid的DB上
            DBProxy.getInstance().switchDB(uid, true, null);
            // 清除历史信息
            IMClient.getInstance().cleanCache(CorpConfig.getCleanConfig());
            // Read before setCorporation overwrites the stored entry, so listeners get the old id
            // and name as preCorp.
            Corporation preCorp = getCorporation(uid);
            // The login info carries only a cid, so the new corporation has an empty name.
            Corporation currentCorp = Corporation.obtain(currentCid, "");
            // 通知corporation 切换
            notifyCorporationChanged(uid, preCorp, currentCorp, true);
            // On this path listeners are notified before the new corporation is stored, the
            // reverse of the bind and unbind paths, so a listener calling getCorporationId for
            // this uid still sees the old id.
            setCorporation(uid, currentCorp);
        } else {
            // With no stored id for this uid, the current cid is recorded without clearing the
            // cache or notifying, e.g. cid 3 is saved as 3; a stored id equal to the cid is left
            // as is.
            int corpId = ElephantSharedPreference.getInstance().getInt(CORP_ID_KEY + "_" + uid, -1);
            if (corpId == -1) {
                setCorporation(uid, Corporation.obtain(currentCid, ""));
            }
        }
    }

    /**
     * 自定义扩展逻辑中，收到的包必须调用onData进行处理
     *
     * @param uri     包的uri
     * @param content 具体包的内容
     * @return true: 扩展逻辑处理过该包 false：扩展逻辑不处理该包
     */
    public boolean onData(int uri, byte[] content) {
        if (PatchProxy.isSupport(new Object[]{uri, content}, this, changeQuickRedirect, false,
            "244eb413c7dc4b03b180e0f0de03f26b", 6917529027641081856L,
            new Class[]{Integer.TYPE, byte[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy
                    .accessDispatch(new Object[]{uri, content}, this, changeQuickRedirect, false,
                        "244eb413c7dc4b03b180e0f0de03f26b", new Class[]{Integer.TYPE, byte[].class},
                        Boolean.TYPE)).booleanValue();
        }
        boolean processed = false;
        // The first uri is parsed by onBindCorp and the second by onUnbindCorp; both return true
        // even when the handler later ignores the packet, and any other uri returns false.
        switch (uri) {
            case 52494436:
                processed = true;
                onBindCorp(content);
                break;
            case 52494437:
                processed = true;
                onUnbindCorp(content);
            default:
                break;
        }
        return processed;
    }

    private void onBindCorp(byte[] content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false,
            "b20dcaa691f4a07a0e76173f7f19fbcc", 6917529027641081856L, new Class[]{byte[].class},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false,
                "b20dcaa691f4a07a0e76173f7f19fbcc", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        PCorpBindFinish bindFinish = new PCorpBindFinish();
        // Decodes the body into the uid, cid and corporation name read below.
        bindFinish.unmarshall(content);
        long uid = bindFinish.getUid();
        int newCorpId = bindFinish.getCid();
        String corpName = bindFinish.getCname();
        IMLog.i("CorpPlugin::onBindCorp => uid: " + uid + "  newCorpCid: " + newCorpId + " cname: " + corpName);

        // A packet for any uid other than the logged-in account is logged and dropped without
        // touching stored state.
        if (uid != AccountManager.getInstance().getUid()) {
            IMLog.e("CorpPlugin::onBindCorp => bind corp, uid is not current uid");
            return;
        }
        Corporation preCorp = getCorporation(uid);
        Corporation newCorp = Corporation.obtain(newCorpId, corpName);
        // Compared with the stored corporation through Corporation.equals, so a repeated bind
        // packet causes no cache clear or notification.
        if (newCorp.equals(preCorp)) {
            IMLog.w("CorpPlugin::onBindCorp => same corp bind packet," +
                "uid: " + uid + "  newCorpCid: " + newCorpId);
            return;
        }
        // 清除缓存
        IMClient.getInstance().cleanCache(CorpConfig.getCleanConfig());
        // 记录corporation的变化，并通知其他模块corporation变化
        IMClient.getInstance().querySession(0, (short) -1);
        // Stored before listeners run, so during the callback getCorporationId and AccountManager
        // already give the new id.
        setCorporation(uid, newCorp);
        notifyCorporationChanged(uid, preCorp, newCorp, false);
    }

    private void onUnbindCorp(byte[] content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false,
            "73b111b8f770767823ba7476babe01af", 6917529027641081856L, new Class[]{byte[].class},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false,
                "73b111b8f770767823ba7476babe01af", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        PCorpUnbindFinish unbindFinish = new PCorpUnbindFinish();
        unbindFinish.unmarshall(content);
        long uid = unbindFinish.getUid();
        int lastCorpId = unbindFinish.getCid();
        String corpName = unbindFinish.getCname();
        IMLog.i("CorpPlugin::onUnbindCorp => uid: " + uid + " lastCorpCid: " + lastCorpId + " cname: " + corpName);

        if (uid != AccountManager.getInstance().getUid()) {
            IMLog.e("CorpPlugin::onUnbindCorp => bind corp, uid is not current uid");
            return;
        }

        // Unlike binding, the previous corporation comes from the packet rather than from storage,
        // and there is no duplicate check, so every unbind packet for the current uid clears the
        // cache and notifies.
        Corporation preCorp = Corporation.obtain(lastCorpId, corpName);
        // Unbinding records corporation id 0 with an empty name, the same values getCorporation
        // returns when nothing is stored.
        Corporation newCorp = Corporation.obtain(0, "");
        // 清除缓存
        IMClient.getInstance().cleanCache(CorpConfig.getCleanConfig());
        // 记录corporation的变化，并通知其他模块corporation变化
        IMClient.getInstance().querySession(0, (short) 0);
        setCorporation(uid, newCorp);
        notifyCorporationChanged(uid, preCorp, newCorp, false);
    }

    private void setCorporation(long uid, Corporation corporation) {
        if (PatchProxy.isSupport(new Object[]{uid, corporation}, this, changeQuickRedirect, false,
            "8d31c4399322bedc3b33622938be574a", 6917529027641081856L,
            new Class[]{Long.TYPE, Corporation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uid, corporation}, this, changeQuickRedirect, false,
                "8d31c4399322bedc3b33622938be574a", new Class[]{Long.TYPE, Corporation.class},
                Void.TYPE);
            return;
        }
        IMLog.i("CorpPlugin::setCorporation => uid: " + uid + " cid: " + corporation.getCorpId());
        // AccountManager's cid follows only the logged-in uid; for any other uid the mismatch is
        // logged, but the preferences below are still written.
        if (uid == AccountManager.getInstance().getUid()) {
            AccountManager.getInstance().setCid(corporation.getCorpId());
        } else {
            IMLog.e("CorpPlugin::setCorporation => current SDK uid and uid is not equal.");
        }

        // Id and name go into one editor and are applied together, under keys such as
        // CORP_ID_KEY_42 and CORP_NAME_KEY_42 for uid 42.
        SharedPreferences.Editor editor = ElephantSharedPreference.getInstance().edit();
        editor.putInt(CORP_ID_KEY + "_" + uid, corporation.getCorpId());
        editor.putString(CORP_NAME_KEY + "_" + uid, corporation.getCorpName());
        ElephantSharedPreference.apply(editor);
    }

    private Corporation getCorporation(long uid) {
        if (PatchProxy.isSupport(new Object[]{uid}, this, changeQuickRedirect, false,
            "3856ce53b63447ae4568ee7ea7417518", 6917529027641081856L, new Class[]{Long.TYPE},
            Corporation.class)) {
            return (Corporation) PatchProxy
                    .accessDispatch(new Object[]{uid}, this, changeQuickRedirect, false,
                        "3856ce53b63447ae4568ee7ea7417518", new Class[]{Long.TYPE},
                        Corporation.class);
        }

        // Missing entries give id 0 and an empty name, not the -1 used by getCorporationId and
        // checkCidChange.
        int corpId = ElephantSharedPreference.getInstance().getInt(CORP_ID_KEY + "_" + uid, 0);
        String corpName = ElephantSharedPreference.getInstance().getString(CORP_NAME_KEY + "_" + uid, "");
        return Corporation.obtain(corpId, corpName);
    }

    private void notifyCorporationChanged(final long uid, final Corporation preCorp, final Corporation currentCorp, final boolean fromAuth) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid), preCorp, currentCorp, new Byte(fromAuth ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
            "9ae7a79a62d720a0a0569d2334b808ff", 6917529027641081856L, new Class[]{Long.TYPE, Corporation.class, Corporation.class, Boolean.TYPE},
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid), preCorp, currentCorp, new Byte(fromAuth ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "9ae7a79a62d720a0a0569d2334b808ff",
                new Class[]{Long.TYPE, Corporation.class, Corporation.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Listeners are copied under the lock and called after it is released, so a callback may
        // register or unregister listeners without a ConcurrentModificationException and without
        // holding this monitor.
        List<CorporationListener> listeners = new ArrayList<CorporationListener>();
        synchronized (this) {
            listeners.addAll(mCorporationListeners);
        }
        for (CorporationListener listener : listeners) {
            // Runs on the calling thread; an exception thrown by one listener propagates and skips
            // the listeners after it.
            listener.onCorporationChanged(uid, preCorp, currentCorp, fromAuth);
        }
    }

    /**
     * fromAuth is true when called from onAuthSuccess and false when called from the bind and
     * unbind packet handlers.
     */
    public interface CorporationListener {
        /**
         * corporation 变化时的通知
         *
         * @param uid         当前账号的uid
         * @param preCorp     变化前的corp的描述
         * @param currentCorp 变化后的corp的描述
         * @param fromAuth    是否是登录后切换账号
         */
        void onCorporationChanged(long uid, Corporation preCorp, Corporation currentCorp, boolean fromAuth);
    }
}

/*
 * Offers a deprecated login facade whose methods keep no instance state and pass each call on to
 * the ConnectionClient singleton, or to the AccountManager singleton for the cookie, device data
 * and nickname. Every method, the constructor included, first calls PatchProxy.isSupport with its
 * argument array, target, the shared changeQuickRedirect field, a method key and its parameter and
 * return types. When that returns true, PatchProxy.accessDispatch runs with the same arguments,
 * and its result is cast or unboxed and returned. Otherwise the call falls through to a singleton,
 * so connection, environment and login flags live in ConnectionClient and are shared by all
 * callers. The single LoginSDK instance is created lazily in a nested holder class.
 */
package com.sankuai.xm.login;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.manager.ConnectionManager;
import com.sankuai.xm.network.setting.EnvType;

import pnf.this_.object.does.not.Exist;

// 这个模块被废弃的
@Deprecated
public class LoginSDK {
    /**
     * Every PatchProxy check in this class uses this field. It is public and static, and nothing
     * in this class assigns it. When isSupport returns false, each method runs its own fallback
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 登录sdk实例
     */
    public static LoginSDK getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        // This static method passes null as the target and true as the static flag, where instance
        // methods pass this and false. On the fallback path, reading Holder.LOGIN_SDK triggers
        // Holder's class initialization on first use. The JVM runs a class initializer once and
        // under a lock, so concurrent first calls all get the same instance.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ac5e08181eb0c17784992bf90f389f57", 6917529027641081856L, new Class[0], LoginSDK.class) ? (LoginSDK) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ac5e08181eb0c17784992bf90f389f57", new Class[0], LoginSDK.class) : Holder.LOGIN_SDK;
    }

    /**
     * Holder is not initialized until getInstance reads LOGIN_SDK, so the LoginSDK is created on
     * the first getInstance call rather than when LoginSDK itself loads.
     */
    private static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LoginSDK LOGIN_SDK;

        static {
            Exist.b(Exist.a() ? 1 : 0);
            // This runs inside Holder's static initializer. If it threw, the first read would fail
            // with ExceptionInInitializerError and every later read with NoClassDefFoundError.
            LOGIN_SDK = new LoginSDK();
        }
    }

    public LoginSDK() {
        // Apart from this check the constructor body is empty, so a LoginSDK carries no fields. A
        // dispatched replacement can run here, but it cannot substitute a different object for the
        // one being constructed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c38bce5955b68a37b5ba774eb61c3d2f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c38bce5955b68a37b5ba774eb61c3d2f", new Class[0], Void.TYPE);
        }
    }

    /**
     * 对sdk初始化
     *
     * @param context
     * @param companyId
     * @param type
     */
    public void init(Context context, short companyId, EnvType type) {
        Exist.b(Exist.a() ? 1 : 0);
        // companyId is boxed into a Short to fit the Object array, while the type array lists
        // short.class so the recorded signature keeps the primitive parameter.
        if (PatchProxy.isSupport(new Object[]{context, new Short(companyId), type}, this, changeQuickRedirect, false, "98eb50da1dd18e46d34e8bf0bee9fbc5", 6917529027641081856L, new Class[]{Context.class, short.class, EnvType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Short(companyId), type}, this, changeQuickRedirect, false, "98eb50da1dd18e46d34e8bf0bee9fbc5", new Class[]{Context.class, short.class, EnvType.class}, Void.TYPE);
        } else {
            // context, companyId and the environment go straight to ConnectionClient.init and no
            // copy is kept here. getContext and getUseTestEnv read their values from
            // ConnectionClient, not from this class.
            ConnectionClient.getInstance().init(context, companyId, type);
        }
    }

    /**
     * 获取connection 实例
     */
    public ConnectionClient getConnectionClient() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the same ConnectionClient singleton that every other fallback here delegates to,
        // so calls made on it directly share state with calls made through this facade.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fa3093bed60237dcceddece135403c4", 6917529027641081856L, new Class[0], ConnectionClient.class) ? (ConnectionClient) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fa3093bed60237dcceddece135403c4", new Class[0], ConnectionClient.class) : ConnectionClient.getInstance();
    }

    /**
     * 设置appversion
     */
    public void setAppVersion(String appVersion) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{appVersion}, this, changeQuickRedirect, false, "b9847bd6b9da91c546cfc7599be6599f", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appVersion}, this, changeQuickRedirect, false, "b9847bd6b9da91c546cfc7599be6599f", new Class[]{String.class}, Void.TYPE);
        } else {
            // The value is forwarded unchanged and nothing is kept here. setAppName,
            // setBuildVersion and setChid below follow the same pattern, each calling its own
            // ConnectionClient setter.
            ConnectionClient.getInstance().setAppVersion(appVersion);
        }
    }

    /**
     * 设置appName
     */
    public void setAppName(String appName) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{appName}, this, changeQuickRedirect, false, "839e34a5f98c86b786cd2ec2752e472b", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appName}, this, changeQuickRedirect, false, "839e34a5f98c86b786cd2ec2752e472b", new Class[]{String.class}, Void.TYPE);
        } else {
            ConnectionClient.getInstance().setAppName(appName);
        }
    }

    /**
     * 设置BuildVersion
     */
    public void setBuildVersion(String buildVersion) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buildVersion}, this, changeQuickRedirect, false, "11887e125e820346a5eccc3a04b06da5", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buildVersion}, this, changeQuickRedirect, false, "11887e125e820346a5eccc3a04b06da5", new Class[]{String.class}, Void.TYPE);
        } else {
            ConnectionClient.getInstance().setBuildVersion(buildVersion);
        }
    }

    /**
     * 设置渠道号
     */
    public void setChid(String chid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{chid}, this, changeQuickRedirect, false, "7afd21dd528fbff597f49f28b2773aa5", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chid}, this, changeQuickRedirect, false, "7afd21dd528fbff597f49f28b2773aa5", new Class[]{String.class}, Void.TYPE);
        } else {
            ConnectionClient.getInstance().setChid(chid);
        }
    }

    /**
     * 设置连接环境
     */
    public void setUseRunEnv(EnvType envType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{envType}, this, changeQuickRedirect, false, "7e0761c9178cdc3532a0b0aca2c7d010", 6917529027641081856L, new Class[]{EnvType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{envType}, this, changeQuickRedirect, false, "7e0761c9178cdc3532a0b0aca2c7d010", new Class[]{EnvType.class}, Void.TYPE);
        } else {
            // The environment is stored through ConnectionClient.setEnvironment. getUseTestEnv
            // below reads it back through getEnvironment.
            ConnectionClient.getInstance().setEnvironment(envType);
        }
    }

    /**
     * 获取连接环境
     */
    public EnvType getUseTestEnv() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the EnvType from ConnectionClient.getEnvironment, not a boolean. On the redirect
        // path the dispatched Object is cast to EnvType.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dd965af9043b7afcabdd9a1df035bff", 6917529027641081856L, new Class[0], EnvType.class) ? (EnvType) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dd965af9043b7afcabdd9a1df035bff", new Class[0], EnvType.class) : ConnectionClient.getInstance().getEnvironment();
    }

    /**
     * 设置快速检测监听
     *
     * @param quickDetectListener
     */
    public void setQuickDetectListener(ConnectionManager.QuickDetectListener quickDetectListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{quickDetectListener}, this, changeQuickRedirect, false, "315f4792ae16ea2e9787d1f5dfd3b0fd", 6917529027641081856L, new Class[]{ConnectionManager.QuickDetectListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{quickDetectListener}, this, changeQuickRedirect, false, "315f4792ae16ea2e9787d1f5dfd3b0fd", new Class[]{ConnectionManager.QuickDetectListener.class}, Void.TYPE);
        } else {
            // The listener type is nested in ConnectionManager, but registration goes through
            // ConnectionClient. sendFastPing below triggers ConnectionClient.quickDetect.
            ConnectionClient.getInstance().setQuickDetectListener(quickDetectListener);
        }
    }

    /**
     * 登录sdk
     *
     * @param uid
     * @param token
     */
    public void login(long uid, String token) {
        Exist.b(Exist.a() ? 1 : 0);
        // uid is boxed as Long for the argument array, while Long.TYPE in the type array marks it
        // as a primitive long. That keeps this overload's signature distinct from login(String,
        // String).
        if (PatchProxy.isSupport(new Object[]{new Long(uid), token}, this, changeQuickRedirect, false, "0456dba96ebb95fb5b22a9ce61efffed", 6917529027641081856L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid), token}, this, changeQuickRedirect, false, "0456dba96ebb95fb5b22a9ce61efffed", new Class[]{Long.TYPE, String.class}, Void.TYPE);
        } else {
            // This overload and the String one below both call ConnectionClient.connect, and Java
            // picks the overload from the argument types. loginForVisitor calls the no-argument
            // connect.
            ConnectionClient.getInstance().connect(uid, token);
        }
    }

    /**
     * 登录sdk
     *
     * @param uid
     * @param password
     */
    public void login(String uid, String password) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uid, password}, this, changeQuickRedirect, false, "3bc0abed361d9f0e7c75678a7d107f96", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uid, password}, this, changeQuickRedirect, false, "3bc0abed361d9f0e7c75678a7d107f96", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            ConnectionClient.getInstance().connect(uid, password);
        }
    }

    public void loginForVisitor() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cf8e331e75dcebdc5554490174e79cf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cf8e331e75dcebdc5554490174e79cf", new Class[0], Void.TYPE);
        } else {
            // Visitor login passes no credentials at all; ConnectionClient.connect() gets no uid
            // or token from here.
            ConnectionClient.getInstance().connect();
        }
    }

    public boolean logoff() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns ConnectionClient.logoff's result. On the redirect path the Boolean from
        // accessDispatch is unboxed, so a null there would throw NullPointerException; every
        // primitive-returning method below has the same unboxing step.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5517278c7d6cb3bf88a4e2ecda3986a", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5517278c7d6cb3bf88a4e2ecda3986a", new Class[0], Boolean.TYPE)).booleanValue() : ConnectionClient.getInstance().logoff();
    }

    /**
     * 断开sdk
     */
    public void disconnect() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd1248cf8e1fe75edbb32ad3dbadb83a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd1248cf8e1fe75edbb32ad3dbadb83a", new Class[0], Void.TYPE);
        } else {
            // This only forwards to ConnectionClient.disconnect. release below calls the separate
            // ConnectionClient.release.
            ConnectionClient.getInstance().disconnect();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a385749958945a2ec3bd65ea93d8e789", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a385749958945a2ec3bd65ea93d8e789", new Class[0], Void.TYPE);
        } else {
            ConnectionClient.getInstance().release();
        }
    }

    /**
     * 发送请求包
     *
     * @param sendData
     */
    public void send(byte[] sendData) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{sendData}, this, changeQuickRedirect, false, "766ce1b68e765abb11c98b9c5b4b4f3a", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sendData}, this, changeQuickRedirect, false, "766ce1b68e765abb11c98b9c5b4b4f3a", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The caller's array reference is forwarded as is; this method neither copies nor
            // checks it.
            ConnectionClient.getInstance().send(sendData);
        }
    }

    public void setAppToken(String appToken) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{appToken}, this, changeQuickRedirect, false, "5565eaae27a017bfbaadb23d56b94e92", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appToken}, this, changeQuickRedirect, false, "5565eaae27a017bfbaadb23d56b94e92", new Class[]{String.class}, Void.TYPE);
        } else {
            // The value passed in as the app token is handed to ConnectionClient.setPushToken.
            ConnectionClient.getInstance().setPushToken(appToken);
        }
    }

    /**
     * 服务器时间,矫正本地时间
     *
     * @param stamp ms
     */
    public long adjustByServerStamp(long stamp) {
        Exist.b(Exist.a() ? 1 : 0);
        // stamp is a server time in milliseconds. The corrected value comes entirely from
        // ConnectionClient.adjustByServerStamp, and on the redirect path the Long is unboxed to
        // long.
        return PatchProxy.isSupport(new Object[]{new Long(stamp)}, this, changeQuickRedirect, false, "e67d65a7c2adeb340fd4463cf5e14418", 6917529027641081856L, new Class[]{Long.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{new Long(stamp)}, this, changeQuickRedirect, false, "e67d65a7c2adeb340fd4463cf5e14418", new Class[]{Long.TYPE}, Long.TYPE)).longValue() : ConnectionClient.getInstance().adjustByServerStamp(stamp);
    }

    /**
     * 获取appid
     */
    public short getAppid() {
        Exist.b(Exist.a() ? 1 : 0);
        // The app id is returned as a short, unboxed from Short on the redirect path.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ded206413bb35b1639f89be1871949c1", 6917529027641081856L, new Class[0], Short.TYPE) ? ((Short) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ded206413bb35b1639f89be1871949c1", new Class[0], Short.TYPE)).shortValue() : ConnectionClient.getInstance().getAppid();
    }

    /**
     * 获取cookie
     */
    public String getCookie() {
        Exist.b(Exist.a() ? 1 : 0);
        // The cookie, device data and nickname come from AccountManager rather than
        // ConnectionClient, so they follow that singleton's state.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1868ecd1e59b5e12b645fd8f27f0635", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1868ecd1e59b5e12b645fd8f27f0635", new Class[0], String.class) : AccountManager.getInstance().getCookie();
    }

    public String getCurrentDeviceData() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de6f698b95214ead53279802671acfe2", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de6f698b95214ead53279802671acfe2", new Class[0], String.class) : AccountManager.getInstance().getCurrentDeviceData();
    }

    /**
     * 设置用户昵称
     */
    public void setMyNick(String nick) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{nick}, this, changeQuickRedirect, false, "90af6f45db30be6885aae8975c61590d", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nick}, this, changeQuickRedirect, false, "90af6f45db30be6885aae8975c61590d", new Class[]{String.class}, Void.TYPE);
        } else {
            // The nickname is stored through AccountManager.setNick, the same singleton that
            // getCookie and getCurrentDeviceData read from.
            AccountManager.getInstance().setNick(nick);
        }
    }

    /**
     * 通知网络切换
     */
    public void notifyNetworkChange(int networkStatus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(networkStatus)}, this, changeQuickRedirect, false, "b69dd3de616ce0f09b4ed49c45815290", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(networkStatus)}, this, changeQuickRedirect, false, "b69dd3de616ce0f09b4ed49c45815290", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ConnectionClient.getInstance().notifyNetworkChange();
        }
    }

    /**
     * 系统时间修改了就主动通知
     */
    public void notifySystemTimeChange() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa8dd514016f76815df56f8083856d95", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa8dd514016f76815df56f8083856d95", new Class[0], Void.TYPE);
        } else {
            // Only a signal is forwarded here; no time value is passed to
            // ConnectionClient.notifySystemTimeChange.
            ConnectionClient.getInstance().notifySystemTimeChange();
        }
    }

    public Context getContext() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the Context held by ConnectionClient; this class never stores the one given to
        // init.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfb57518d6834e89437660a6cb6de525", 6917529027641081856L, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfb57518d6834e89437660a6cb6de525", new Class[0], Context.class) : ConnectionClient.getInstance().getContext();
    }

    /**
     * 返回当前状态
     */
    public int getStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        // The int comes unchanged from ConnectionClient.getStatus, or is unboxed from Integer when
        // redirected.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "691446a0ce49fd21a0602be26cccd1c7", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "691446a0ce49fd21a0602be26cccd1c7", new Class[0], Integer.TYPE)).intValue() : ConnectionClient.getInstance().getStatus();
    }

    /**
     * 发快速ping进行连接探测
     */
    public void sendFastPing() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ade21fc64478a3bd572cb33a3dbc9a57", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ade21fc64478a3bd572cb33a3dbc9a57", new Class[0], Void.TYPE);
        } else {
            ConnectionClient.getInstance().quickDetect();
        }
    }

    public boolean testLogin() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the boolean from ConnectionClient.checkAndConnect, not from a separate test
        // routine.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e5db3abacfdcce6959c5ca8f002fd39", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e5db3abacfdcce6959c5ca8f002fd39", new Class[0], Boolean.TYPE)).booleanValue() : ConnectionClient.getInstance().checkAndConnect();
    }

    public long getLastLoginStamp() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns ConnectionClient's last login stamp as a long, unboxed from Long on the redirect
        // path.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfb05956aa1e3572fc690077f8308c35", 6917529027641081856L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfb05956aa1e3572fc690077f8308c35", new Class[0], Long.TYPE)).longValue() : ConnectionClient.getInstance().getLastLoginStamp();
    }

    public boolean isKickOff() {
        Exist.b(Exist.a() ? 1 : 0);
        // isKickOff, isLogOut, isAuthFailed and isAuthed each return the ConnectionClient flag of
        // the same name, unchanged.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ae24ab0ba15e2f732ff877f9fb149a2", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ae24ab0ba15e2f732ff877f9fb149a2", new Class[0], Boolean.TYPE)).booleanValue() : ConnectionClient.getInstance().isKickOff();
    }

    public boolean isLogOut() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b824e9f0a45b2754c25e4b8e94eb90a2", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b824e9f0a45b2754c25e4b8e94eb90a2", new Class[0], Boolean.TYPE)).booleanValue() : ConnectionClient.getInstance().isLogOut();
    }

    public boolean isAuthFailed() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a313e62668d21b9c711315a6e349e712", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a313e62668d21b9c711315a6e349e712", new Class[0], Boolean.TYPE)).booleanValue() : ConnectionClient.getInstance().isAuthFailed();
    }

    public boolean isAuthed() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "699dcacbe87ea6d19bb8f7e5600693d8", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "699dcacbe87ea6d19bb8f7e5600693d8", new Class[0], Boolean.TYPE)).booleanValue() : ConnectionClient.getInstance().isAuthed();
    }

    public boolean isLogining() {
        Exist.b(Exist.a() ? 1 : 0);
        // The result comes from ConnectionClient.isConnecting, so "logging in" here means a
        // connection attempt is in progress.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3847b55c17d003b841248fa99e466705", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3847b55c17d003b841248fa99e466705", new Class[0], Boolean.TYPE)).booleanValue() : ConnectionClient.getInstance().isConnecting();
    }

    public void openAppStateChangeCheck(boolean open) {
        Exist.b(Exist.a() ? 1 : 0);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the type array says
        // Boolean.TYPE. The fallback passes the original boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84408505225c7be1f29261139b9f23e1", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84408505225c7be1f29261139b9f23e1", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            ConnectionClient.getInstance().openAppStateChangeCheck(open);
        }
    }

    public void notifyAppStateChange(int appState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(appState)}, this, changeQuickRedirect, false, "bd11889d57cf646e12dc5053d35a05c6", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(appState)}, this, changeQuickRedirect, false, "bd11889d57cf646e12dc5053d35a05c6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The int is forwarded unchanged to ConnectionClient.notifyAppStateChanged. Its
            // meaning is left to ConnectionClient.
            ConnectionClient.getInstance().notifyAppStateChanged(appState);
        }
    }

    public int setAllowConnectAtBackground(boolean allow) {
        Exist.b(Exist.a() ? 1 : 0);
        // allow is boxed as Byte 1 or 0, as in openAppStateChangeCheck. The int returned comes
        // from ConnectionClient.setAllowConnectAtBackground, or is unboxed from Integer when
        // redirected.
        return PatchProxy.isSupport(new Object[]{new Byte(allow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26ce67c66930cf5fccced8da60cdcc91", 6917529027641081856L, new Class[]{Boolean.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(allow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "26ce67c66930cf5fccced8da60cdcc91", new Class[]{Boolean.TYPE}, Integer.TYPE)).intValue() : ConnectionClient.getInstance().setAllowConnectAtBackground(allow);
    }
}

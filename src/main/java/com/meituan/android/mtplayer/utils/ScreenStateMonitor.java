/*
 * Watches system screen broadcasts and forwards them to one listener. The constructor stores the
 * context and listener and builds an inner receiver; startMonitor registers that receiver for
 * screen-on, screen-off and user-present, and stopMonitor unregisters it and clears both the
 * receiver and listener fields. The receiver consults ScreenUtil.isKeyguardLocked, so screen-on
 * and user-present reach the listener only while no lock screen is shown, while screen-off always
 * does. ScreenUtil also holds two ways of asking PowerManager whether the screen is lit.
 */
package com.meituan.android.mtplayer.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.mtplayer.video.utils.PlayerLog;

import java.lang.reflect.Method;

public class ScreenStateMonitor {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = ScreenStateMonitor.class.getSimpleName();
    /**
     * Held so the receiver is unregistered on the same context it was registered on.
     */
    private Context context;
    /**
     * Created once in the constructor and set to null by stopMonitor, which makes later
     * stopMonitor calls do nothing.
     */
    private ScreenStateReceiver receiver;
    /**
     * Cleared by stopMonitor; the receiver checks it for null, so a broadcast handled after stop
     * is ignored.
     */
    private ScreenStateListener listener;

    /**
     * screen state monitor interface
     */
    public interface ScreenStateListener {

        /**
         * screen on
         */
        void onScreenOn();

        /**
         * screen off
         */
        void onScreenOff();

        /**
         * screen unlock
         */
        void onUserPresent();
    }

    private ScreenStateMonitor(Context context, ScreenStateListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, "71c8d53e99eda8322ca5215141c20d57", 6917529027641081856L, new Class[]{Context.class, ScreenStateListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "71c8d53e99eda8322ca5215141c20d57", new Class[]{Context.class, ScreenStateListener.class}, Void.TYPE);
            // A patched constructor returns here, leaving all three fields unset.
            return;
        }
        this.context = context;
        this.listener = listener;
        this.receiver = new ScreenStateReceiver();
    }

    /**
     * 开始屏幕状态监听
     */
    private void startMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b76252d73ca306c82741c9b28dc388c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b76252d73ca306c82741c9b28dc388c", new Class[0], Void.TYPE);
            return;
        }
        PlayerLog.debug(TAG, "entry startMonitor");
        // One filter covers all three actions so a single receiver handles them; ACTION_SCREEN_ON
        // and ACTION_SCREEN_OFF reach only receivers registered in code like this.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Must be paired with stopMonitor on the same instance; the platform keeps the receiver,
        // and through it this monitor, until it is unregistered.
        context.registerReceiver(receiver, filter);
    }

    /**
     * 结束屏幕状态监听
     */
    private void stopMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "334fc436f3d0cc400a075ac8e02584b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "334fc436f3d0cc400a075ac8e02584b5", new Class[0], Void.TYPE);
            return;
        }
        // After the first call receiver is null, so repeated calls skip unregisterReceiver, which
        // throws IllegalArgumentException for a receiver that is not registered.
        if (receiver != null) {
            PlayerLog.debug(TAG, "entry stopMonitor,mScreenReceiver != null");
            context.unregisterReceiver(receiver);
            receiver = null;
            listener = null;
        }
    }

    /**
     * 监听屏幕状态广播
     */
    private class ScreenStateReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A non-static inner class, so it reads the enclosing monitor's listener field on each
         * broadcast.
         */
        private ScreenStateReceiver() {
            if (PatchProxy.isSupport(new Object[]{ScreenStateMonitor.this}, this, changeQuickRedirect, false, "a98804c4f208c8db2307bbdaff399b13", 6917529027641081856L, new Class[]{ScreenStateMonitor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ScreenStateMonitor.this}, this, changeQuickRedirect, false, "a98804c4f208c8db2307bbdaff399b13", new Class[]{ScreenStateMonitor.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "32634ac21a06ecafdedb4fd2a4fbf9d5", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "32634ac21a06ecafdedb4fd2a4fbf9d5", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Null after stopMonitor, in which case every broadcast is dropped.
            if (listener != null) {
                // Screen-on while the lock screen is shown is dropped. Example: lighting the
                // screen with the keyguard up gives no callback, and unlocking then gives
                // onUserPresent.
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && !ScreenUtil.isKeyguardLocked(context)) {
                    listener.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    // Screen-off is forwarded regardless of keyguard state.
                    listener.onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && !ScreenUtil.isKeyguardLocked(context)) {
                    // Also gated on the keyguard, so user-present is forwarded only if the lock
                    // has cleared by the time the broadcast is handled.
                    listener.onUserPresent();
                }
            }
        }
    }

    /**
     * ScreenUtil for ScreenStateMonitor
     */
    public static final class ScreenUtil {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ScreenUtil() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "597781c8e836f47554c3d21b8b7f338d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "597781c8e836f47554c3d21b8b7f338d", new Class[0], Void.TYPE);
            }
        }

        /**
         * 通过反射调用 isScreenOn 判断屏幕是否点亮
         */
        private static boolean isScreenOn2(PowerManager powerManager) {
            if (PatchProxy.isSupport(new Object[]{powerManager}, null, changeQuickRedirect, true, "f19e09d5b31549be5cb5bf3f37c36c4e", 4611686018427387904L, new Class[]{PowerManager.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{powerManager}, null, changeQuickRedirect, true, "f19e09d5b31549be5cb5bf3f37c36c4e", new Class[]{PowerManager.class}, Boolean.TYPE)).booleanValue();
            }
            // Looks up isScreenOn by name at run time instead of calling it directly, as
            // isScreenOnByContext does.
            Method m;
            boolean isOn;
            try {
                m = PowerManager.class.getMethod("isScreenOn");
                isOn = (boolean) m.invoke(powerManager);
                return isOn;
            } catch (Exception e) {
                // Any lookup or invocation failure, including a null powerManager, is logged and
                // reported as screen off.
                PlayerLog.errorWithThrowable(TAG, "error:", e);
                return false;
            }
        }

        /**
         * 判断屏幕是否点亮
         */
        private static boolean isScreenOnByContext(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "13ba929485604fb0d037d502dc985d3c", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "13ba929485604fb0d037d502dc985d3c", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
            }
            // A null PowerManager or any exception from the call ends in the catch and returns
            // false, the same fallback as isScreenOn2.
            try {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                return powerManager.isScreenOn();
            } catch (Exception e) {
                PlayerLog.errorWithThrowable(TAG, "error:", e);
                return false;
            }
        }

        /**
         * 判断当前屏幕是否锁定
         */
        public static boolean isKeyguardLocked(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d9d5211929c356638697b80c3187bf07", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d9d5211929c356638697b80c3187bf07", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
            }
            // Unlike the two helpers above, this has no try block, so an exception here propagates
            // to onReceive.
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return keyguardManager.inKeyguardRestrictedInputMode();
        }
    }

}

/*
 * Keeps a process-wide flag saying whether external power is connected. onReceive sets it from the
 * power connected and disconnected broadcasts, and the static isPowerConnected reads it. Because
 * the flag is static, every receiver instance writes the same value and readers need no instance.
 * It starts false, so until a connect broadcast arrives the method reports false even if the
 * device is already charging.
 */
package com.sankuai.wme.polling.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PowerConnectedReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared by all instances; it is false either from the static block or by the Java default
     * when that block's redirect path runs.
     */
    private static boolean powerConnected;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "811a6c1ee85187d52c4272aa9ca2b6a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "811a6c1ee85187d52c4272aa9ca2b6a5", new Class[0], Void.TYPE);
        } else {
            powerConnected = false;
        }
    }

    public PowerConnectedReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "462144f3e5e7fd4d6b5809854482add0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "462144f3e5e7fd4d6b5809854482add0", new Class[0], Void.TYPE);
        }
    }

    public static boolean isPowerConnected() {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a redirect, returns the last value set by onReceive, or false if no broadcast
        // has been received.
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "89172c15b3bb721f7810b1107f8420d9", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "89172c15b3bb721f7810b1107f8420d9", new Class[0], Boolean.TYPE)).booleanValue() : powerConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "a59b91010a305a8b0e046f2c98940bb8", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "a59b91010a305a8b0e046f2c98940bb8", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // A switch on a String calls hashCode, so an intent with a null action throws
        // NullPointerException here.
        switch (intent.getAction()) {
            case Intent.ACTION_POWER_CONNECTED:
                powerConnected = true;
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                powerConnected = false;
                break;
            // Any other action leaves the flag as it was, so an unrelated broadcast cannot reset
            // it.
            default:
                break;
        }
    }

}

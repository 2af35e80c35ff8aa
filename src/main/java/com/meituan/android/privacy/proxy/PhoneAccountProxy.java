/*
 * Routes Android TelecomManager queries and the in-call screen request through an ApiInvoker,
 * passing a short per-method key, the stored package name and the single-entry array
 * {"Phone.bans"} together with an ApiCall that makes the real TelecomManager call. The constructor
 * fetches the telecom service once and stores it alongside the package name, and every method then
 * reads these shared fields. Each method takes the same steps in the same order: it offers the
 * call to an installed hot patch, returns a neutral default (null or false) when the service is
 * missing, and otherwise hands its ApiCall to the invoker. Boolean results from the invoker are
 * unboxed with null mapped to false.
 */
package com.meituan.android.privacy.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyTelecomManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * One instance holds one package name and one service handle, and all methods read these fields
 * without any locking.
 */
public final class PhoneAccountProxy implements PrivacyTelecomManager {

    // Hot-patch hook: when a patch is installed, calls are dispatched to it instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads and passes a fixed id to Paladin.record.
        Paladin.record(-4812507687619913071L);
    }

    /**
     * Set once by the constructor and passed as the second argument of every invoker call.
     */
    public String packageName;

    /**
     * Null when the service lookup threw or returned null; every method checks it before building
     * its ApiCall, so a null here turns each query into its default result.
     */
    public TelecomManager telecomManager;

    /**
     * Created per proxy; each method gives it a key string of its own, so the key tells the
     * invoker which telecom call an ApiCall wraps.
     */
    public ApiInvoker invoker;

    /**
     * Requires API 21 because TelecomManager and TELECOM_SERVICE first exist at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PhoneAccountProxy(@NonNull Context context, @NonNull String packageName) {
        this.packageName = packageName;
        invoker = new ApiInvoker();
        // Any exception from the lookup is swallowed and telecomManager stays null; the object is
        // still usable, and every query then reports its default.
        try {
            telecomManager = (TelecomManager) context.getApplicationContext()
                    .getSystemService(Context.TELECOM_SERVICE);
        } catch (Exception ignored) {
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final PhoneAccountHandle getDefaultOutgoingPhoneAccount(final String str) {
        // Arguments go into an Object[] so a patch can receive them; the same string constant
        // appears in both isSupport and accessDispatch, so the two must always change together.
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch claims this method, its result is cast and returned, and nothing below runs,
        // not even the null check on telecomManager.
        if (PatchProxy.isSupport(args, this, redirect, false, "9a59e21b14f9285afc161d321080a83d",
                4611686018427387904L)) {
            return (PhoneAccountHandle) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9a59e21b14f9285afc161d321080a83d");
        }
        // Without this check the ApiCall would dereference a null service inside the invoker.
        if (telecomManager == null) {
            return null;
        }
        // str is captured as final so the anonymous ApiCall can pass it on when call() runs; the
        // value of invoke is returned as is.
        return invoker.invoke("telecom.gDOPAccount", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<PhoneAccountHandle>() {
            // Each anonymous ApiCall has its own static patch hook, separate from the outer
            // class's field, so patching the outer method and patching the inner call are
            // independent.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public PhoneAccountHandle call() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                // This check sits inside call(), so it takes effect only if the invoker actually
                // invokes call().
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "7d619a2375e77038e46d97666f72915c",
                        4611686018427387904L)) {
                    return (PhoneAccountHandle) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "7d619a2375e77038e46d97666f72915c");
                }
                // PhoneAccountProxy.this reaches the outer field, which is read when call() runs
                // rather than when the ApiCall is built.
                return PhoneAccountProxy.this.telecomManager.getDefaultOutgoingPhoneAccount(str);
            }
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final PhoneAccountHandle getUserSelectedOutgoingPhoneAccount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cec6a73383a0e1f49bcf938041275252",
                4611686018427387904L)) {
            return (PhoneAccountHandle) PatchProxy.accessDispatch(args, this, redirect, false,
                    "cec6a73383a0e1f49bcf938041275252");
        }
        if (telecomManager == null) {
            return null;
        }
        // Same shape as getDefaultOutgoingPhoneAccount, except that this ApiCall has no inner
        // patch check.
        return invoker.invoke("telecom.gUSOPAccount", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<PhoneAccountHandle>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public PhoneAccountHandle call() {
                return PhoneAccountProxy.this.telecomManager.getUserSelectedOutgoingPhoneAccount();
            }
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final List<PhoneAccountHandle> getCallCapablePhoneAccounts() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6bdde820702ec0c3f15fb1b4022c0013",
                4611686018427387904L)) {
            // The unchecked cast to raw List does not inspect elements; a patch returning other
            // element types would fail only later, with ClassCastException when a caller reads
            // one.
            return (List) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6bdde820702ec0c3f15fb1b4022c0013");
        }
        if (telecomManager == null) {
            // Returns null rather than an empty list when the service is absent, so callers must
            // check for null.
            return null;
        }
        return invoker.invoke("telecom.gCCPAccounts", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<List<PhoneAccountHandle>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<PhoneAccountHandle> call() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "4e9431cf8c4c3638422fe249d05b9e8a",
                        4611686018427387904L)) {
                    return (List) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "4e9431cf8c4c3638422fe249d05b9e8a");
                }
                return PhoneAccountProxy.this.telecomManager.getCallCapablePhoneAccounts();
            }
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final List<PhoneAccountHandle> getSelfManagedPhoneAccounts() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "96cc79f4fc0a10ae0c26f0c59b3d13c3",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false,
                    "96cc79f4fc0a10ae0c26f0c59b3d13c3");
        }
        if (telecomManager == null) {
            return null;
        }
        return invoker.invoke("telecom.gSMPAccounts", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<List<PhoneAccountHandle>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<PhoneAccountHandle> call() {
                return PhoneAccountProxy.this.telecomManager.getSelfManagedPhoneAccounts();
            }
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean isVoiceMailNumber(final PhoneAccountHandle phoneAccountHandle, final String str) {
        // Packed in declaration order, handle first and then the number, which is the order a
        // patch receives them.
        Object[] args = {phoneAccountHandle, str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9d8a84cb531d4a2c1b0e5993a497479b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9d8a84cb531d4a2c1b0e5993a497479b");
        }
        if (telecomManager == null) {
            return false;
        }
        // Uses invokeWithFlag with a trailing false, where the other methods use invoke; that
        // extra argument is the only difference in how this call is handed over.
        Boolean result = invoker.invokeWithFlag("telecom.iVMNumber", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call() {
                return PhoneAccountProxy.this.telecomManager.isVoiceMailNumber(phoneAccountHandle, str);
            }
        }, false);
        // Null from the invoker becomes false; for example, null gives false and Boolean.TRUE
        // gives true.
        return result != null ? result.booleanValue() : false;
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final String getVoiceMailNumber(final PhoneAccountHandle phoneAccountHandle) {
        Object[] args = {phoneAccountHandle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c5288fe9280764700d9e07a6aafd068a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c5288fe9280764700d9e07a6aafd068a");
        }
        if (telecomManager == null) {
            return null;
        }
        // The handle is captured as final and passed unchanged to getVoiceMailNumber when call()
        // runs.
        return invoker.invoke("telecom.gVMNumber", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String call() {
                return PhoneAccountProxy.this.telecomManager.getVoiceMailNumber(phoneAccountHandle);
            }
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final String getLine1Number(final PhoneAccountHandle phoneAccountHandle) {
        Object[] args = {phoneAccountHandle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2cbd9708b5805eeed26a4a181178ef74",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "2cbd9708b5805eeed26a4a181178ef74");
        }
        if (telecomManager == null) {
            return null;
        }
        return invoker.invoke("telecom.gL1Number", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String call() {
                Object[] innerArgs = new Object[0];
                ChangeQuickRedirect innerRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(innerArgs, this, innerRedirect, false, "96d2f70b34d886241349ee8b8cc304e2",
                        4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(innerArgs, this, innerRedirect, false,
                            "96d2f70b34d886241349ee8b8cc304e2");
                }
                return PhoneAccountProxy.this.telecomManager.getLine1Number(phoneAccountHandle);
            }
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean isInCall() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c69d4549f602fe115962101c75e125c0",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c69d4549f602fe115962101c75e125c0");
        }
        if (telecomManager == null) {
            return false;
        }
        // Goes through plain invoke, not invokeWithFlag, although this method also returns a
        // boolean.
        Boolean result = invoker.invoke("telecom.iICall", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call() {
                return PhoneAccountProxy.this.telecomManager.isInCall();
            }
        });
        // Same null-to-false unboxing as in isVoiceMailNumber, so a missing result reads as not in
        // a call.
        return result != null ? result.booleanValue() : false;
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final boolean isInManagedCall() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5ac212fb7467cfada5429da554ea80cc",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5ac212fb7467cfada5429da554ea80cc");
        }
        if (telecomManager == null) {
            return false;
        }
        Boolean result = invoker.invoke("telecom.iIMCall", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call() {
                return PhoneAccountProxy.this.telecomManager.isInManagedCall();
            }
        });
        return result != null ? result.booleanValue() : false;
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final boolean isTtySupported() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bb5829a7267a4596d846bb8c61149d71",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "bb5829a7267a4596d846bb8c61149d71");
        }
        if (telecomManager == null) {
            return false;
        }
        Boolean result = invoker.invoke("telecom.iTSupported", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean call() {
                return PhoneAccountProxy.this.telecomManager.isTtySupported();
            }
        });
        return result != null ? result.booleanValue() : false;
    }

    @Override
    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void showInCallScreen(final boolean bl) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, rather than as a Boolean, so
        // a patch must read this argument as a Byte.
        Object[] args = {new Byte(bl ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c18b9c274b11a3972354de125995757e",
                4611686018427387904L)) {
            // For a void method the patch's return value is ignored and the method simply stops.
            PatchProxy.accessDispatch(args, this, redirect, false, "c18b9c274b11a3972354de125995757e");
            return;
        }
        // With no service the request is dropped without notice; being void, the method has no
        // default to return.
        if (telecomManager != null) {
            // Whatever invoke returns is discarded, since there is nothing to hand back to the
            // caller.
            invoker.invoke("telecom.sICScreen", packageName, new String[]{"Phone.bans"}, new ApiInvoker.ApiCall<Void>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Void call() {
                    PhoneAccountProxy.this.telecomManager.showInCallScreen(bl);
                    // Returns null only because ApiCall is typed Void; the real effect is the
                    // showInCallScreen call just above.
                    return null;
                }
            });
        }
    }
}

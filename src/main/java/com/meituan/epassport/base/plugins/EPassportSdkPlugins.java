/*
 * Holds the process-wide callback hooks that the passport flows call back into. Login hooks live
 * in a map keyed by a source string. The sign-up, token-refresh and add-related-account hooks each
 * live in a single AtomicReference. Each register method stores a caller's subclass, each
 * unregister removes it, and each getter installs a plain base hook when none is stored, so in
 * normal use a getter returns a hook whose methods all return false rather than null. Every public
 * method first asks PatchProxy whether a replacement exists for it; if so, it forwards its
 * arguments through accessDispatch and skips its own body.
 */
package com.meituan.epassport.base.plugins;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.plugins.callbacks.EPassportAddRelatedAccountHook;
import com.meituan.epassport.base.plugins.callbacks.EPassportLoginHook;
import com.meituan.epassport.base.plugins.callbacks.EPassportSignUpHook;
import com.meituan.epassport.base.plugins.callbacks.EPassportTokenRefreshHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class EPassportSdkPlugins {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class. It is public and
     * static, so it can be assigned from outside, and each method copies it into a local before
     * use.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Login Hook
     */
    public static ConcurrentHashMap<String, EPassportLoginHook> ePassportLoginHooks;

    static {
        Paladin.record(28335549714672215L);
        // Created in the static initializer so the map exists before any register, unregister or
        // get call. ConcurrentHashMap lets several threads work on different sources at once, but
        // it rejects null keys and null values with a NullPointerException.
        ePassportLoginHooks = new ConcurrentHashMap<>();
    }

    public static void registerEPassportLoginHook(EPassportLoginHook ePassportLoginHook) {
        Object[] args = {ePassportLoginHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the arguments are dispatched
        // there and the body below never runs. The same guard opens every public method in this
        // class, and the getters return whatever the dispatch returns.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2b5c8b455d0a4d6f48c1cd5284c282b5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2b5c8b455d0a4d6f48c1cd5284c282b5");
            return;
        }
        // Uses "epassport" as the default source, so registering without a source fills the same
        // entry that getEPassportLoginHook("epassport") reads and that the no-argument unregister
        // removes.
        registerEPassportLoginHook("epassport", ePassportLoginHook);
    }

    public static void registerEPassportLoginHook(String hookSource, EPassportLoginHook ePassportLoginHook) {
        Object[] args = {hookSource, ePassportLoginHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d04519aab3aa52ff1445404c4cc4fbab",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d04519aab3aa52ff1445404c4cc4fbab");
            return;
        }
        // A second registration for the same source replaces the first; a null source or a null
        // hook makes this put throw NullPointerException.
        ePassportLoginHooks.put(hookSource, ePassportLoginHook);
    }

    public static void unRegisterEPassportLoginHook() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8fb006b56c247d144d7728bffe57c930",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8fb006b56c247d144d7728bffe57c930");
            return;
        }
        // Removes only the default "epassport" entry; hooks registered under other sources are
        // kept.
        unRegisterEPassportLoginHook("epassport");
    }

    public static void unRegisterEPassportLoginHook(String hookSource) {
        Object[] args = {hookSource};
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "11ef4e3d35439ea213f89b3c3a30d707",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "11ef4e3d35439ea213f89b3c3a30d707");
            return;
        }
        // Removing a source that was never registered leaves the map unchanged; a null source
        // throws NullPointerException.
        ePassportLoginHooks.remove(hookSource);
    }

    public static EPassportLoginHook getEPassportLoginHook(String hookSource) {
        Object[] args = {hookSource};
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9d94d42c7ab5c160a0c98110e5c134be",
                4611686018427387904L)) {
            return (EPassportLoginHook) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "9d94d42c7ab5c160a0c98110e5c134be");
        }
        // Example: with nothing registered for "pc", the first call stores a new base
        // EPassportLoginHook under "pc" and returns it. Later calls return that same instance
        // until a registration replaces it or an unregister removes it.
        if (ePassportLoginHooks.get(hookSource) == null) {
            // putIfAbsent rather than put, so a hook that another thread registered for the same
            // source between the check and this line is kept and is what the get below returns.
            ePassportLoginHooks.putIfAbsent(hookSource, new EPassportLoginHook());
        }
        return ePassportLoginHooks.get(hookSource);
    }


    /**
     * SignUp Hook
     */
    public static AtomicReference<EPassportSignUpHook> ePassportSignUpHook;

    static {
        // Starts empty; if nothing has been registered, getEPassportSignUpHook fills it with a
        // base hook on first read.
        ePassportSignUpHook = new AtomicReference<>();
    }

    public static void registerEPassportSignUpHook(EPassportSignUpHook signUpHook) {
        Object[] args = {signUpHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3626b2752c15b76db4bc1a923b5926da",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3626b2752c15b76db4bc1a923b5926da");
            return;
        }
        // Overwrites any hook already stored, including a default one created by an earlier get.
        ePassportSignUpHook.set(signUpHook);
    }

    public static void unregisterEPassportSignUpHook() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b806978079e706d4601dd7e526bebe92",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b806978079e706d4601dd7e526bebe92");
            return;
        }
        // After this, the next getEPassportSignUpHook call installs a fresh base hook instead of
        // returning null.
        ePassportSignUpHook.set(null);
    }

    public static EPassportSignUpHook getEPassportSignUpHook() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "df1b994a518f3b2b4c5a36534572365e",
                4611686018427387904L)) {
            return (EPassportSignUpHook) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "df1b994a518f3b2b4c5a36534572365e");
        }
        if (ePassportSignUpHook.get() == null) {
            // compareAndSet succeeds only while the reference is still null, so a hook registered
            // by another thread after the check is not overwritten by the default.
            ePassportSignUpHook.compareAndSet(null, new EPassportSignUpHook());
        }
        return ePassportSignUpHook.get();
    }


    /**
     * Token Refresh Hook
     */
    public static AtomicReference<EPassportTokenRefreshHook> ePassportTokenRefreshHook;

    static {
        // Same pattern as the sign-up hook: empty until a register call or the first get.
        ePassportTokenRefreshHook = new AtomicReference<>();
    }

    public static void registerEPassportTokenRefreshHook(EPassportTokenRefreshHook hook) {
        Object[] args = {hook};
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "420afa003182488596d33e23d2ed4e5b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "420afa003182488596d33e23d2ed4e5b");
            return;
        }
        // Replaces whatever is stored, whether a registered hook or a default made by a previous
        // get.
        ePassportTokenRefreshHook.set(hook);
    }

    public static void unregisterEPassportTokenRefreshHook() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cd0519bab2d08e06cb1191d19978dc37",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "cd0519bab2d08e06cb1191d19978dc37");
            return;
        }
        // Clearing to null makes the next getEPassportTokenRefreshHook call create a new base
        // hook.
        ePassportTokenRefreshHook.set(null);
    }

    public static EPassportTokenRefreshHook getEPassportTokenRefreshHook() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a2b5b73632910e40d5fe6a866e869671",
                4611686018427387904L)) {
            return (EPassportTokenRefreshHook) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a2b5b73632910e40d5fe6a866e869671");
        }
        if (ePassportTokenRefreshHook.get() == null) {
            // Installs the base hook only if the reference is still null, so the value read on the
            // next line is either this default or a hook registered in between.
            ePassportTokenRefreshHook.compareAndSet(null, new EPassportTokenRefreshHook());
        }
        return ePassportTokenRefreshHook.get();
    }


    /**
     * Add Related Account Hook
     */
    public static AtomicReference<EPassportAddRelatedAccountHook> ePassportAddRelatedAccountHook;

    static {
        // Empty until registerEPassportAddRelatedAccountHook or the first
        // getEPassportAddRelatedAccountHook call.
        ePassportAddRelatedAccountHook = new AtomicReference<>();
    }

    public static void registerEPassportAddRelatedAccountHook(EPassportAddRelatedAccountHook hook) {
        Object[] args = {hook};
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "265162631fed0d535ce2511ff4c01f34",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "265162631fed0d535ce2511ff4c01f34");
            return;
        }
        // Replaces any stored hook, including a default created by the getter.
        ePassportAddRelatedAccountHook.set(hook);
    }

    public static void unregisterEPassportAddRelatedAccountHook() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5c68e6080ac2d620cfa08f7b303148ba",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "5c68e6080ac2d620cfa08f7b303148ba");
            return;
        }
        // The next getter call after this installs a new base hook rather than returning null.
        ePassportAddRelatedAccountHook.set(null);
    }

    public static EPassportAddRelatedAccountHook getEPassportAddRelatedAccountHook() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportSdkPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fc541bc9c20190748a3b83f69c778a16",
                4611686018427387904L)) {
            return (EPassportAddRelatedAccountHook) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "fc541bc9c20190748a3b83f69c778a16");
        }
        if (ePassportAddRelatedAccountHook.get() == null) {
            // Only swaps null for a default; a hook set concurrently by
            // registerEPassportAddRelatedAccountHook wins.
            ePassportAddRelatedAccountHook.compareAndSet(null, new EPassportAddRelatedAccountHook());
        }
        return ePassportAddRelatedAccountHook.get();
    }

}

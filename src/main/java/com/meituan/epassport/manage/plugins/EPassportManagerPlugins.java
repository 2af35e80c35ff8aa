package com.meituan.epassport.manage.plugins;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.plugins.callbacks.EPassportAccountAddHook;
import com.meituan.epassport.manage.plugins.callbacks.EPassportBindEmailHook;
import com.meituan.epassport.manage.plugins.callbacks.EPassportBindPhoneHook;
import com.meituan.epassport.manage.plugins.callbacks.EPassportForgotOldPasswordHook;
import com.meituan.epassport.manage.plugins.callbacks.EPassportModifyAccountHook;
import com.meituan.epassport.manage.plugins.callbacks.EPassportModifyNameHook;
import com.meituan.epassport.manage.plugins.callbacks.EPassportModifyPasswordHook;
import com.meituan.epassport.manage.plugins.callbacks.EpassportForgotHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Registry of the account management hooks; each getter falls back to a default hook
 * when none has been registered.
 */
public class EPassportManagerPlugins {
    /**
     * Every method copies this static into a local and passes it to PatchProxy.isSupport before
     * doing its own work, so this single field decides for all 24 register, unregister and get
     * methods whether their calls are redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each of these eight references holds at most one hook for its operation; null means nothing
     * is registered, which the matching getter treats as a cue to install a default instance. The
     * fields are final, so callers may keep a reference to the container, but its contents change
     * with every register, unregister or first get.
     */
    public static final AtomicReference<EpassportForgotHook> ePassportForgotHook;
    public static final AtomicReference<EPassportModifyAccountHook> ePassportModifyAccountHook;
    public static final AtomicReference<EPassportModifyNameHook> ePassportModifyNameHook;
    public static final AtomicReference<EPassportModifyPasswordHook> ePassportModifyPasswordHook;
    public static final AtomicReference<EPassportForgotOldPasswordHook> ePassportForgotOldPasswordHook;
    public static final AtomicReference<EPassportBindPhoneHook> ePassportBindPhoneHook;
    public static final AtomicReference<EPassportBindEmailHook> ePassportBindEmailHook;
    public static final AtomicReference<EPassportAccountAddHook> ePassportAccountAddHook;

    static {
        // Paladin.record is called with this constant before any reference is created, so it runs
        // once when the class is first initialised.
        Paladin.record(3984936939451030671L);
        // All eight references start empty, so the first call to any getter builds and stores that
        // getter's default hook unless a register call came first.
        ePassportForgotHook = new AtomicReference<>();
        ePassportModifyAccountHook = new AtomicReference<>();
        ePassportModifyNameHook = new AtomicReference<>();
        ePassportModifyPasswordHook = new AtomicReference<>();
        ePassportForgotOldPasswordHook = new AtomicReference<>();
        ePassportBindPhoneHook = new AtomicReference<>();
        ePassportBindEmailHook = new AtomicReference<>();
        ePassportAccountAddHook = new AtomicReference<>();
    }

    /**
     * Replaces whatever the reference holds, including a default that a getter has already
     * installed. Passing null leaves the reference empty, which has the same effect as the
     * unregister method: the next get builds a fresh default.
     */
    public static void registerEPassportForgotHook(EpassportForgotHook ePassportForgotHook) {
        // The argument is packed into an array so that a redirected call gets the same parameter
        // the method received.
        Object[] os = {ePassportForgotHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        // When isSupport reports a redirect, accessDispatch runs in place of the body and the
        // method returns at once, leaving the stored hook untouched.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "dabbbf31c1aee80200a864257c956b83",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "dabbbf31c1aee80200a864257c956b83");
            return;
        }
        // Plain set with no comparison, so the last caller to register wins and an earlier hook is
        // dropped without notice.
        EPassportManagerPlugins.ePassportForgotHook.set(ePassportForgotHook);
    }

    /**
     * Takes no arguments, so an empty array is handed to PatchProxy.
     */
    public static void unregisterEPassportForgotHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "fad57fed82c5dbe51bc082f9c30d358e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "fad57fed82c5dbe51bc082f9c30d358e");
            return;
        }
        // After this clear, the next getter call creates a new default object instead of reusing
        // any earlier default, so state held in an old default is not carried over.
        EPassportManagerPlugins.ePassportForgotHook.set(null);
    }

    /**
     * Returns the registered hook, or installs and returns a default EpassportForgotHook when none
     * is registered, so callers of the getter are handed an instance rather than having to test
     * for null.
     */
    public static EpassportForgotHook getEPassportForgotHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "923e515d9c185df9ba48798a564087cf",
                4611686018427387904L)) {
            // On a redirect, the dispatched result is cast and returned; the reference is neither
            // read nor filled, so no default gets stored on that path.
            return (EpassportForgotHook) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "923e515d9c185df9ba48798a564087cf");
        }
        // The null check lets the common case, where a hook already exists, skip allocating a
        // default object.
        if (ePassportForgotHook.get() == null) {
            // compareAndSet installs the default only while the reference is still null. If
            // another thread registers a hook or installs its own default between the check and
            // this call, the swap fails and that value is kept, so two racing first calls end up
            // sharing one default.
            ePassportForgotHook.compareAndSet(null, new EpassportForgotHook());
        }
        // The reference is read again instead of returning the local default, because the
        // compareAndSet above may have failed in favour of another thread's value.
        return ePassportForgotHook.get();
    }

    /**
     * Same contract as the forgot-hook register: last writer wins, and null acts like
     * unregistering.
     */
    public static void registerEPassportModifyAccountHook(EPassportModifyAccountHook ePassportModifyAccountHook) {
        Object[] os = {ePassportModifyAccountHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "08ae2a2b968ce7a7e81b6e1e223099af",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "08ae2a2b968ce7a7e81b6e1e223099af");
            return;
        }
        // Overwrites any registered or default modify-account hook without checking what was
        // there.
        EPassportManagerPlugins.ePassportModifyAccountHook.set(ePassportModifyAccountHook);
    }

    public static void unregisterEPassportModifyAccountHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "fd472a43ecfe74ecb153b025ee69971a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "fd472a43ecfe74ecb153b025ee69971a");
            return;
        }
        // Emptying the reference means the next get allocates a new default
        // EPassportModifyAccountHook.
        EPassportManagerPlugins.ePassportModifyAccountHook.set(null);
    }

    /**
     * Lazily creates the default modify-account hook on first use, using the same check then
     * compareAndSet sequence as the forgot-hook getter, and rereads the reference to return
     * whichever value won.
     */
    public static EPassportModifyAccountHook getEPassportModifyAccountHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "3a36b199da4ad225867655f23df38711",
                4611686018427387904L)) {
            return (EPassportModifyAccountHook) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "3a36b199da4ad225867655f23df38711");
        }
        if (ePassportModifyAccountHook.get() == null) {
            ePassportModifyAccountHook.compareAndSet(null, new EPassportModifyAccountHook());
        }
        return ePassportModifyAccountHook.get();
    }

    /**
     * Stores the modify-name hook; a redirect reported by PatchProxy skips the store entirely.
     */
    public static void registerEPassportModifyNameHook(EPassportModifyNameHook ePassportModifyNameHook) {
        Object[] os = {ePassportModifyNameHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a1f6ffc40b02f900a9bd1ed5ab190d46",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "a1f6ffc40b02f900a9bd1ed5ab190d46");
            return;
        }
        EPassportManagerPlugins.ePassportModifyNameHook.set(ePassportModifyNameHook);
    }

    /**
     * Clears the modify-name hook so the next get falls back to a newly built default.
     */
    public static void unRegisterEPassportModifyNameHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "551e67e9f70ae88044b40e339df7c061",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "551e67e9f70ae88044b40e339df7c061");
            return;
        }
        EPassportManagerPlugins.ePassportModifyNameHook.set(null);
    }

    /**
     * A later register call still replaces the default that this getter stores, because register
     * uses an unconditional set.
     */
    public static EPassportModifyNameHook getEPassportModifyNameHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f38e7e44f9569405d9871995c948a83e",
                4611686018427387904L)) {
            return (EPassportModifyNameHook) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f38e7e44f9569405d9871995c948a83e");
        }
        if (ePassportModifyNameHook.get() == null) {
            // Only the first caller to find the reference empty gets its default stored; a losing
            // caller's object is discarded and the winner is returned below.
            ePassportModifyNameHook.compareAndSet(null, new EPassportModifyNameHook());
        }
        return ePassportModifyNameHook.get();
    }

    /**
     * Registers the modify-password hook, replacing any earlier one; null leaves the slot empty.
     */
    public static void registerEPassportModifyPasswordHook(EPassportModifyPasswordHook ePassportModifyPasswordHook) {
        Object[] os = {ePassportModifyPasswordHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "68067a74151dc6d0e05866f4950cf752",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "68067a74151dc6d0e05866f4950cf752");
            return;
        }
        EPassportManagerPlugins.ePassportModifyPasswordHook.set(ePassportModifyPasswordHook);
    }

    public static void unregisterEPassportModifyPasswordHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "0596952265d8db8d223335812b828875",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "0596952265d8db8d223335812b828875");
            return;
        }
        // After clearing, the getter creates a fresh default on its next call rather than bringing
        // back an earlier instance.
        EPassportManagerPlugins.ePassportModifyPasswordHook.set(null);
    }

    /**
     * Returns the registered modify-password hook, or builds, stores and returns a default one
     * when the slot is empty.
     */
    public static EPassportModifyPasswordHook getEPassportModifyPasswordHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "661dece15953553bd7daa6400d8eba08",
                4611686018427387904L)) {
            return (EPassportModifyPasswordHook) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "661dece15953553bd7daa6400d8eba08");
        }
        if (ePassportModifyPasswordHook.get() == null) {
            ePassportModifyPasswordHook.compareAndSet(null, new EPassportModifyPasswordHook());
        }
        return ePassportModifyPasswordHook.get();
    }

    /**
     * Registers the hook for the forgot-old-password operation, which has its own slot separate
     * from the forgot-hook reference.
     */
    public static void registerEPassportForgotOldPasswordHook(EPassportForgotOldPasswordHook ePassportForgotOldPasswordHook) {
        Object[] os = {ePassportForgotOldPasswordHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "cea7b341c18cf02e4034ba74da8970db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "cea7b341c18cf02e4034ba74da8970db");
            return;
        }
        // Unconditional set: the last registration wins and an installed default is dropped.
        EPassportManagerPlugins.ePassportForgotOldPasswordHook.set(ePassportForgotOldPasswordHook);
    }

    public static void unregisterEPassportForgotOldPasswordHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "97a33f2daacfd6d5d1f37d6eb4a165e7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "97a33f2daacfd6d5d1f37d6eb4a165e7");
            return;
        }
        // Emptying this slot does not affect the separate forgot hook.
        EPassportManagerPlugins.ePassportForgotOldPasswordHook.set(null);
    }

    /**
     * Lazily installs a default EPassportForgotOldPasswordHook with the same compareAndSet
     * sequence, so repeated calls return one shared instance until it is replaced or cleared.
     */
    public static EPassportForgotOldPasswordHook getEPassportForgotOldPasswordHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "be0ef2ce28d1a15e5b0b9deed9a4f271",
                4611686018427387904L)) {
            return (EPassportForgotOldPasswordHook) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "be0ef2ce28d1a15e5b0b9deed9a4f271");
        }
        if (ePassportForgotOldPasswordHook.get() == null) {
            ePassportForgotOldPasswordHook.compareAndSet(null, new EPassportForgotOldPasswordHook());
        }
        return ePassportForgotOldPasswordHook.get();
    }

    /**
     * Registers the bind-phone hook; a PatchProxy redirect returns before the reference changes.
     */
    public static void registerEPassportBindPhoneHook(EPassportBindPhoneHook ePassportBindPhoneHook) {
        Object[] os = {ePassportBindPhoneHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "4167facad5aa6c4fc425a43d57d3c79b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "4167facad5aa6c4fc425a43d57d3c79b");
            return;
        }
        EPassportManagerPlugins.ePassportBindPhoneHook.set(ePassportBindPhoneHook);
    }

    /**
     * Clears the bind-phone slot; the next get builds a new default.
     */
    public static void unregisterEPassportBindPhoneHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b21185fb3cae059d27bef5adeaa00f32",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "b21185fb3cae059d27bef5adeaa00f32");
            return;
        }
        EPassportManagerPlugins.ePassportBindPhoneHook.set(null);
    }

    /**
     * Returns the registered bind-phone hook, or a default created on the first call that finds
     * the slot empty.
     */
    public static EPassportBindPhoneHook getEPassportBindPhoneHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a91adca2d70f2097f83f73a554b37ad5",
                4611686018427387904L)) {
            return (EPassportBindPhoneHook) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "a91adca2d70f2097f83f73a554b37ad5");
        }
        if (ePassportBindPhoneHook.get() == null) {
            // compareAndSet stops a concurrently registered bind-phone hook from being overwritten
            // by this default.
            ePassportBindPhoneHook.compareAndSet(null, new EPassportBindPhoneHook());
        }
        return ePassportBindPhoneHook.get();
    }

    /**
     * Registers the bind-email hook; last writer wins, and null behaves like unregistering.
     */
    public static void registerEPassportBindEmailHook(EPassportBindEmailHook ePassportBindEmailHook) {
        Object[] os = {ePassportBindEmailHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "83c2b28538b92e8057cfeb8ffd4d3a5d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "83c2b28538b92e8057cfeb8ffd4d3a5d");
            return;
        }
        EPassportManagerPlugins.ePassportBindEmailHook.set(ePassportBindEmailHook);
    }

    public static void unregisterEPassportBindEmailHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "3d0a08e55bd1841ff2cfab33b4facd17",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "3d0a08e55bd1841ff2cfab33b4facd17");
            return;
        }
        // The next getter call after this clear allocates a fresh EPassportBindEmailHook.
        EPassportManagerPlugins.ePassportBindEmailHook.set(null);
    }

    /**
     * Same lazy-default getter as the other seven, keyed to the bind-email slot.
     */
    public static EPassportBindEmailHook getEPassportBindEmailHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b313e6fa0206ec618a2b97f6a9101009",
                4611686018427387904L)) {
            return (EPassportBindEmailHook) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "b313e6fa0206ec618a2b97f6a9101009");
        }
        if (ePassportBindEmailHook.get() == null) {
            ePassportBindEmailHook.compareAndSet(null, new EPassportBindEmailHook());
        }
        return ePassportBindEmailHook.get();
    }

    /**
     * Registers the account-add hook, replacing any earlier or default instance.
     */
    public static void registerEPassportAccountAddHook(EPassportAccountAddHook ePassportAccountAddHook) {
        Object[] os = {ePassportAccountAddHook};
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "27bb6e79c7dafca88ce798c6f7a3b073",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "27bb6e79c7dafca88ce798c6f7a3b073");
            return;
        }
        EPassportManagerPlugins.ePassportAccountAddHook.set(ePassportAccountAddHook);
    }

    /**
     * Clears the account-add slot; its default is rebuilt on the next get.
     */
    public static void unregisterEPassportAccountAddHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "1273657ce88c1489c737c40ec851bdf5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "1273657ce88c1489c737c40ec851bdf5");
            return;
        }
        EPassportManagerPlugins.ePassportAccountAddHook.set(null);
    }

    /**
     * Returns the registered account-add hook, or installs a default with compareAndSet and
     * returns whatever the reference holds afterwards, which lets racing callers receive the same
     * object.
     */
    public static EPassportAccountAddHook getEPassportAccountAddHook() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportManagerPlugins.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "8088f4b1aa047869b13b61fff8883ced",
                4611686018427387904L)) {
            return (EPassportAccountAddHook) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "8088f4b1aa047869b13b61fff8883ced");
        }
        if (ePassportAccountAddHook.get() == null) {
            ePassportAccountAddHook.compareAndSet(null, new EPassportAccountAddHook());
        }
        return ePassportAccountAddHook.get();
    }
}

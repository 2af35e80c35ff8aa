/*
 * Keeps one process-wide registry of replaceable callback objects ("hooks") for account flows such
 * as login, sign-up, verification, password and account changes, and phone binding. Each hook type
 * has its own AtomicReference slot on the singleton returned by getInstance. Callers register a
 * hook, may unregister some kinds, and read through a getter that fills an empty slot with a fresh
 * default via compareAndSet and then returns whatever the slot holds. Five register methods are
 * first-wins (compareAndSet against null, later attempts only logged) while the rest overwrite
 * with set, so calling a first-wins kind's getter before its register makes that register fail.
 * Most methods first ask PatchProxy whether to divert the call and, if so, return the dispatched
 * result without running their own body.
 */
package com.meituan.epassport.plugins.callbacks;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.utils.EpassportPrint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicReference;

public final class EpassportPlugins {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch guard in this class; when isSupport
     * reports true, the guarded method returns early (or returns the dispatched value) without
     * reading or writing its slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built eagerly in the static block, so getInstance never returns null and needs no locking.
     * The constructor is public, so any separately built instance has its own slots, unrelated to
     * this one.
     */
    private static final EpassportPlugins INSTANCE;

    static {
        // Runs once during class initialization, before INSTANCE is constructed.
        PaladinResolver.record("2558731771d52bb03a463ad14cab4f60");
        INSTANCE = new EpassportPlugins();
    }

    /**
     * Assigned in the constructor; the log calls below pass the same text as a literal rather than
     * reading this field.
     */
    private String TAG;
    /**
     * Each slot holds at most one hook. Null means nothing is registered and is replaced by a
     * default on the next getter call. AtomicReference lets register, unregister and lazy default
     * installation run from any thread without a lock.
     */
    private AtomicReference<EpassportAccountLoginHook> epassportLoginHook;
    /**
     * This slot and the next four (sign-up, verify, mobile login, mobile sign-up) are first-wins:
     * their register methods only fill an empty slot, and each has an unregister method to empty
     * it again.
     */
    private AtomicReference<EpassportAccountAddHook> epassportAccountaddHook;
    private AtomicReference<EpassportSignUpHook> epassportSignUpHook;
    private AtomicReference<EpassportVerifyUserHook> epassportVerifyAccountHook;
    private AtomicReference<EpassportMobileLoginHook> epassportMobileLoginHook;
    private AtomicReference<EpassportMobileSignUpHook> epassportMobileSignUpHook;
    /**
     * The V2 slots and the three after them are last-wins: register replaces whatever is held,
     * including a default a getter already installed. None has an unregister method; passing null
     * to register clears the slot, and the next getter call installs a new default.
     */
    private AtomicReference<EPassportLoginHookV2> mEPassportLoginHookV2;
    private AtomicReference<EPassportRegisterHookV2> mEPassportRegisterHookV2;
    private AtomicReference<EPassportSubAccRegisterHookV2> mEPassportSubAccRegisterHookV2;
    private AtomicReference<EPassportSubAccModifyHookV2> mEPassportSubAccModifyHookV2;
    private AtomicReference<EPassportWaiMaiVerifyHookV2> mEPassportWaiMaiVerifyHookV2;
    private AtomicReference<EPassportModifyPasswordHookV2> mEPassportModifyPasswordHookV2;
    private AtomicReference<EPassportModifyAccountHookV2> mEPassportModifyAccountHookV2;
    private AtomicReference<EPassportBindPhoneHookV2> mEPassportBindPhoneHookV2;
    private AtomicReference<EPassportNewSignUpHook> mEPassportNewSignUpHook;
    private AtomicReference<EPassportModifyNameHook> mEPassportModifyNameHook;

    /**
     * Creates all sixteen slots empty. Without this, each getter's first get() would throw a
     * NullPointerException.
     */
    public EpassportPlugins() {
        // When the patch check reports true, the dispatched call replaces the rest of the
        // constructor, so the assignments below do not run for that instance.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7eadb03e4f6f8f21b7c399d6baa451f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7eadb03e4f6f8f21b7c399d6baa451f");
            return;
        }
        TAG = "EpassportPlugins";
        epassportLoginHook = new AtomicReference<EpassportAccountLoginHook>();
        epassportAccountaddHook = new AtomicReference<EpassportAccountAddHook>();
        epassportSignUpHook = new AtomicReference<EpassportSignUpHook>();
        epassportVerifyAccountHook = new AtomicReference<EpassportVerifyUserHook>();
        epassportMobileLoginHook = new AtomicReference<EpassportMobileLoginHook>();
        epassportMobileSignUpHook = new AtomicReference<EpassportMobileSignUpHook>();
        mEPassportLoginHookV2 = new AtomicReference<EPassportLoginHookV2>();
        mEPassportRegisterHookV2 = new AtomicReference<EPassportRegisterHookV2>();
        mEPassportSubAccRegisterHookV2 = new AtomicReference<EPassportSubAccRegisterHookV2>();
        mEPassportSubAccModifyHookV2 = new AtomicReference<EPassportSubAccModifyHookV2>();
        mEPassportWaiMaiVerifyHookV2 = new AtomicReference<EPassportWaiMaiVerifyHookV2>();
        mEPassportModifyPasswordHookV2 = new AtomicReference<EPassportModifyPasswordHookV2>();
        mEPassportModifyAccountHookV2 = new AtomicReference<EPassportModifyAccountHookV2>();
        mEPassportBindPhoneHookV2 = new AtomicReference<EPassportBindPhoneHookV2>();
        mEPassportNewSignUpHook = new AtomicReference<EPassportNewSignUpHook>();
        mEPassportModifyNameHook = new AtomicReference<EPassportModifyNameHook>();
    }

    public static EpassportPlugins getInstance() {
        return INSTANCE;
    }

    /**
     * Last-wins, unlike the other non-V2 hooks: replaces any current login hook, including a
     * DefaultLoginHook a getter already installed, so it can be called before or after
     * getEpassportAccountLoginHook.
     */
    public final void registerEpassportLoginHook(EpassportAccountLoginHook epassportLoginHook) {
        if (PatchProxy.isSupport(new Object[]{epassportLoginHook}, this, changeQuickRedirect, false, "52cd44e5cdd52f2e5535082c29e7cc8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{epassportLoginHook}, this, changeQuickRedirect, false, "52cd44e5cdd52f2e5535082c29e7cc8f");
            return;
        }
        this.epassportLoginHook.set(epassportLoginHook);
    }

    public final void unregisterEpassportLoginHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb98ba366ed4becaf438922f8df58ec6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb98ba366ed4becaf438922f8df58ec6");
            return;
        }
        // Clears the slot; the next getEpassportAccountLoginHook call installs a new
        // DefaultLoginHook instead of returning null.
        this.epassportLoginHook.set(null);
    }

    /**
     * Returns the registered login hook or, for an empty slot, a DefaultLoginHook; the other
     * getters default to an instance of their own slot type instead.
     */
    public final EpassportAccountLoginHook getEpassportAccountLoginHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8da6bd848e1c6331a74cd87cf1e276d3", 4611686018427387904L)) {
            return (EpassportAccountLoginHook) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8da6bd848e1c6331a74cd87cf1e276d3");
        }
        // The null check avoids allocating a default on every call; compareAndSet then installs it
        // only if the slot is still null, so two threads racing here both return the same winning
        // object.
        if (epassportLoginHook.get() == null) {
            epassportLoginHook.compareAndSet(null, new DefaultLoginHook());
        }
        // Re-reads the slot instead of returning the freshly built default, because a losing
        // compareAndSet or a concurrent register means the slot may hold a different object.
        return epassportLoginHook.get();
    }

    /**
     * First-wins: stores the hook only when the slot is empty. Example: register(A) then
     * register(B) keeps A and logs a duplicate-registration message naming A. If
     * getEpassportAccountaddHook ran first, its default fills the slot and register(A) is rejected
     * the same way until unregisterEpassportAccountaddHook runs.
     */
    public final void registerEpassportAccountaddHook(EpassportAccountAddHook epassportAccountaddHook) {
        if (PatchProxy.isSupport(new Object[]{epassportAccountaddHook}, this, changeQuickRedirect, false, "4e0bca8dd0fbad3a17fcbd9e8eda73f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{epassportAccountaddHook}, this, changeQuickRedirect, false, "4e0bca8dd0fbad3a17fcbd9e8eda73f5");
            return;
        }
        // A failed compareAndSet leaves the slot unchanged and only logs; the caller gets no
        // return value or exception, so a rejected hook is simply not used. Registering null into
        // an empty slot succeeds and changes nothing.
        if (!this.epassportAccountaddHook.compareAndSet(null, epassportAccountaddHook)) {
            EpassportPrint.d("EpassportPlugins", "重复注册" + String.valueOf(this.epassportAccountaddHook.get()));
        }
    }

    public final void unregisterEpassportAccountaddHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13ead74174054c145c244a724a2e08e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13ead74174054c145c244a724a2e08e3");
        } else {
            // Emptying the slot is the only way to let a different hook into a first-wins slot,
            // whether it currently holds a registered hook or a getter's default.
            this.epassportAccountaddHook.set(null);
        }
    }

    /**
     * Lazily fills an empty slot with a plain EpassportAccountAddHook instance, so that class
     * itself supplies the default behavior.
     */
    public final EpassportAccountAddHook getEpassportAccountaddHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22398bb720ad5d383222a22575331b27", 4611686018427387904L)) {
            return (EpassportAccountAddHook) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22398bb720ad5d383222a22575331b27");
        }
        if (epassportAccountaddHook.get() == null) {
            // Losing this compareAndSet to a concurrent register is harmless: the next line
            // returns the registered hook instead of the discarded default.
            epassportAccountaddHook.compareAndSet(null, new EpassportAccountAddHook());
        }
        return epassportAccountaddHook.get();
    }

    /**
     * Same first-wins rule as registerEpassportAccountaddHook: unregisterEpassportSignUpHook must
     * run before a different hook can take effect.
     */
    public final void registerEpassportSignUpHook(EpassportSignUpHook epassportSignUpHook) {
        if (PatchProxy.isSupport(new Object[]{epassportSignUpHook}, this, changeQuickRedirect, false, "d9c529db94f828a316702eab3be8341f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{epassportSignUpHook}, this, changeQuickRedirect, false, "d9c529db94f828a316702eab3be8341f");
            return;
        }
        if (!this.epassportSignUpHook.compareAndSet(null, epassportSignUpHook)) {
            EpassportPrint.d("EpassportPlugins", "重复注册" + String.valueOf(this.epassportSignUpHook.get()));
        }
    }

    public final void unregisterEpassportSignUpHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf7fdb77c012afff4e548622f8546aa9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf7fdb77c012afff4e548622f8546aa9");
        } else {
            this.epassportSignUpHook.set(null);
        }
    }

    /**
     * Default is a new EpassportSignUpHook; once installed it blocks registerEpassportSignUpHook
     * just as a registered hook would.
     */
    public final EpassportSignUpHook getEpassportSignUpHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf4219c15b1e0e91da0e166aeed276b3", 4611686018427387904L)) {
            return (EpassportSignUpHook) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf4219c15b1e0e91da0e166aeed276b3");
        }
        if (epassportSignUpHook.get() == null) {
            epassportSignUpHook.compareAndSet(null, new EpassportSignUpHook());
        }
        return epassportSignUpHook.get();
    }

    /**
     * Stores into epassportVerifyAccountHook; these methods say VerifyUser and the field says
     * VerifyAccount, but they share that one slot.
     */
    public final void registerEpassportVerifyUserHook(EpassportVerifyUserHook epassportVerifyUserHook) {
        if (PatchProxy.isSupport(new Object[]{epassportVerifyUserHook}, this, changeQuickRedirect, false, "b6dd4b4e37984544644929d20f5880c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{epassportVerifyUserHook}, this, changeQuickRedirect, false, "b6dd4b4e37984544644929d20f5880c0");
            return;
        }
        if (!this.epassportVerifyAccountHook.compareAndSet(null, epassportVerifyUserHook)) {
            EpassportPrint.d("EpassportPlugins", "重复注册" + String.valueOf(this.epassportVerifyAccountHook.get()));
        }
    }

    public final void unregisterEpassportVerifyUserHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23ec1838280757dcf8c52ed22a632bec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23ec1838280757dcf8c52ed22a632bec");
        } else {
            this.epassportVerifyAccountHook.set(null);
        }
    }

    /**
     * Returns the verify hook, first installing a default EpassportVerifyUserHook if the slot is
     * empty; later calls return that same object until unregister.
     */
    public final EpassportVerifyUserHook getEpassportVerifyUserHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc1c32b3298df22e205a323fec3768d2", 4611686018427387904L)) {
            return (EpassportVerifyUserHook) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc1c32b3298df22e205a323fec3768d2");
        }
        if (epassportVerifyAccountHook.get() == null) {
            epassportVerifyAccountHook.compareAndSet(null, new EpassportVerifyUserHook());
        }
        return epassportVerifyAccountHook.get();
    }

    /**
     * First-wins like the other non-V2 register methods; a rejected hook is only logged.
     */
    public final void registerEpassportMobileLoginHook(EpassportMobileLoginHook epassportMobileLoginHook) {
        if (PatchProxy.isSupport(new Object[]{epassportMobileLoginHook}, this, changeQuickRedirect, false, "05f2c4d5e0ee4f277c81e28681cfc1f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{epassportMobileLoginHook}, this, changeQuickRedirect, false, "05f2c4d5e0ee4f277c81e28681cfc1f9");
            return;
        }
        if (!this.epassportMobileLoginHook.compareAndSet(null, epassportMobileLoginHook)) {
            // Concatenates the AtomicReference itself rather than its value;
            // AtomicReference.toString prints the held value, so the message reads the same as in
            // the methods above.
            EpassportPrint.d("EpassportPlugins", "重复注册" + this.epassportMobileLoginHook);
        }
    }

    public final void unregisterEpassportMobileLoginHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0771ce6717fe55e30959eb712fbaba5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0771ce6717fe55e30959eb712fbaba5");
        } else {
            this.epassportMobileLoginHook.set(null);
        }
    }

    /**
     * Empty slot gets a default EpassportMobileLoginHook, after which
     * registerEpassportMobileLoginHook is rejected until unregisterEpassportMobileLoginHook runs.
     */
    public final EpassportMobileLoginHook getEpassportMobileLoginHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d8261a314700750fdb8f89b24b6cec7", 4611686018427387904L)) {
            return (EpassportMobileLoginHook) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d8261a314700750fdb8f89b24b6cec7");
        }
        if (epassportMobileLoginHook.get() == null) {
            epassportMobileLoginHook.compareAndSet(null, new EpassportMobileLoginHook());
        }
        return epassportMobileLoginHook.get();
    }

    /**
     * First-wins like the mobile login hook, with the same log when a hook is already held.
     */
    public final void registerEpassportMobileSignUpHook(EpassportMobileSignUpHook epassportMobileSignUpHook) {
        if (PatchProxy.isSupport(new Object[]{epassportMobileSignUpHook}, this, changeQuickRedirect, false, "59cd2f47ead09a8e76c5cc3acb0ec019", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{epassportMobileSignUpHook}, this, changeQuickRedirect, false, "59cd2f47ead09a8e76c5cc3acb0ec019");
            return;
        }
        if (!this.epassportMobileSignUpHook.compareAndSet(null, epassportMobileSignUpHook)) {
            EpassportPrint.d("EpassportPlugins", "重复注册" + this.epassportMobileSignUpHook);
        }
    }

    public final void unregisterEpassportMobileSignUpHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36dde1a0ca60f5ca46a840946b84832c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36dde1a0ca60f5ca46a840946b84832c");
        } else {
            this.epassportMobileSignUpHook.set(null);
        }
    }

    /**
     * Returns the mobile sign-up hook, installing a default EpassportMobileSignUpHook only while
     * the slot is still empty.
     */
    public final EpassportMobileSignUpHook getEpassportMobileSignUpHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "242f835406b93f8785cf6fe95d0288f5", 4611686018427387904L)) {
            return (EpassportMobileSignUpHook) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "242f835406b93f8785cf6fe95d0288f5");
        }
        if (epassportMobileSignUpHook.get() == null) {
            epassportMobileSignUpHook.compareAndSet(null, new EpassportMobileSignUpHook());
        }
        return epassportMobileSignUpHook.get();
    }

    /**
     * Last-wins: a later call replaces an earlier hook or a default already handed out. Callers
     * that kept the old object keep using it, since getters return the object itself, not a lookup
     * that follows later registrations.
     */
    public final void registerEPassportLoginHookV2(EPassportLoginHookV2 hookV2) {
        if (PatchProxy.isSupport(new Object[]{hookV2}, this, changeQuickRedirect, false, "4c2ecc9c579d2f891b4bcaee5c9a2ad0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hookV2}, this, changeQuickRedirect, false, "4c2ecc9c579d2f891b4bcaee5c9a2ad0");
            return;
        }
        mEPassportLoginHookV2.set(hookV2);
    }

    /**
     * Repeated calls return the same object until registerEPassportLoginHookV2 replaces it or
     * clears the slot with null.
     */
    public final EPassportLoginHookV2 getEPassportLoginHookV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0a2d856cb5f02cc0f22e1bf37f455f8", 4611686018427387904L)) {
            return (EPassportLoginHookV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0a2d856cb5f02cc0f22e1bf37f455f8");
        }
        if (mEPassportLoginHookV2.get() == null) {
            mEPassportLoginHookV2.compareAndSet(null, new EPassportLoginHookV2());
        }
        return mEPassportLoginHookV2.get();
    }

    /**
     * Overwrites the register-flow V2 hook with set; there is no duplicate check or log here.
     */
    public final void registerEPassportRegisterHookV2(EPassportRegisterHookV2 hookV2) {
        if (PatchProxy.isSupport(new Object[]{hookV2}, this, changeQuickRedirect, false, "801e70d494bb79b156603e0dbe946004", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hookV2}, this, changeQuickRedirect, false, "801e70d494bb79b156603e0dbe946004");
            return;
        }
        mEPassportRegisterHookV2.set(hookV2);
    }

    /**
     * Callers get either the registered hook or a default created on first access and shared by
     * every later caller.
     */
    public final EPassportRegisterHookV2 getEPassportRegisterHookV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cb610cb7fea4adc62f6d53bc34a367b", 4611686018427387904L)) {
            return (EPassportRegisterHookV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cb610cb7fea4adc62f6d53bc34a367b");
        }
        if (mEPassportRegisterHookV2.get() == null) {
            mEPassportRegisterHookV2.compareAndSet(null, new EPassportRegisterHookV2());
        }
        return mEPassportRegisterHookV2.get();
    }

    /**
     * Overwrites the sub-account registration slot; passing null clears it so the next getter call
     * makes a new default.
     */
    public final void registerEPassportSubAccRegisterHookV2(EPassportSubAccRegisterHookV2 hookV2) {
        if (PatchProxy.isSupport(new Object[]{hookV2}, this, changeQuickRedirect, false, "8f13e9ff82cbad376867713f0033fe89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hookV2}, this, changeQuickRedirect, false, "8f13e9ff82cbad376867713f0033fe89");
            return;
        }
        mEPassportSubAccRegisterHookV2.set(hookV2);
    }

    /**
     * The default is an EPassportSubAccRegisterHookV2 built only while the slot is null.
     */
    public final EPassportSubAccRegisterHookV2 getEPassportSubAccRegisterHookV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58344d3f691977cd257da2d292e2b297", 4611686018427387904L)) {
            return (EPassportSubAccRegisterHookV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58344d3f691977cd257da2d292e2b297");
        }
        if (mEPassportSubAccRegisterHookV2.get() == null) {
            mEPassportSubAccRegisterHookV2.compareAndSet(null, new EPassportSubAccRegisterHookV2());
        }
        return mEPassportSubAccRegisterHookV2.get();
    }

    /**
     * Despite the modify prefix this is the register method for the sub-account modify slot: it
     * overwrites the slot with set, like the other V2 register methods.
     */
    public final void modifyEPassportSubAccModifyHookV2(EPassportSubAccModifyHookV2 hookV2) {
        if (PatchProxy.isSupport(new Object[]{hookV2}, this, changeQuickRedirect, false, "23b1d27335b5366619dd35c4bbf348ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hookV2}, this, changeQuickRedirect, false, "23b1d27335b5366619dd35c4bbf348ea");
            return;
        }
        mEPassportSubAccModifyHookV2.set(hookV2);
    }

    /**
     * Returns the hook stored by modifyEPassportSubAccModifyHookV2, or a default
     * EPassportSubAccModifyHookV2 if none is held.
     */
    public final EPassportSubAccModifyHookV2 getEPassportSubAccModifyHookV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac4ddffdf36ef53cd3e03855739f9315", 4611686018427387904L)) {
            return (EPassportSubAccModifyHookV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac4ddffdf36ef53cd3e03855739f9315");
        }
        if (mEPassportSubAccModifyHookV2.get() == null) {
            mEPassportSubAccModifyHookV2.compareAndSet(null, new EPassportSubAccModifyHookV2());
        }
        return mEPassportSubAccModifyHookV2.get();
    }

    /**
     * Overwrites the slot; may be called after the getter has already installed a default.
     */
    public final void registerEPassportWaiMaiVerifyHookV2(EPassportWaiMaiVerifyHookV2 hookV2) {
        if (PatchProxy.isSupport(new Object[]{hookV2}, this, changeQuickRedirect, false, "702d7e1a2994afc6e449ce3aab8e313b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hookV2}, this, changeQuickRedirect, false, "702d7e1a2994afc6e449ce3aab8e313b");
            return;
        }
        mEPassportWaiMaiVerifyHookV2.set(hookV2);
    }

    /**
     * Lazily supplies a default EPassportWaiMaiVerifyHookV2 for an empty slot, then returns
     * whatever the slot holds.
     */
    public final EPassportWaiMaiVerifyHookV2 getEPassportWaiMaiVerifyHookV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1743be0d5c9292f0d950cbfb208a8b79", 4611686018427387904L)) {
            return (EPassportWaiMaiVerifyHookV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1743be0d5c9292f0d950cbfb208a8b79");
        }
        if (mEPassportWaiMaiVerifyHookV2.get() == null) {
            mEPassportWaiMaiVerifyHookV2.compareAndSet(null, new EPassportWaiMaiVerifyHookV2());
        }
        return mEPassportWaiMaiVerifyHookV2.get();
    }

    /**
     * Overwrites the password-change slot with set; null clears it.
     */
    public final void registerEPassportModifyPasswordHookV2(EPassportModifyPasswordHookV2 hookV2) {
        if (PatchProxy.isSupport(new Object[]{hookV2}, this, changeQuickRedirect, false, "a2ff9ebf99efb8332e9b8a775b8cd178", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hookV2}, this, changeQuickRedirect, false, "a2ff9ebf99efb8332e9b8a775b8cd178");
            return;
        }
        mEPassportModifyPasswordHookV2.set(hookV2);
    }

    /**
     * Default is a new EPassportModifyPasswordHookV2, created only when nothing is held.
     */
    public final EPassportModifyPasswordHookV2 getEPassportModifyPasswordHookV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c82e6d7237ce94b0460050ba21b196d", 4611686018427387904L)) {
            return (EPassportModifyPasswordHookV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c82e6d7237ce94b0460050ba21b196d");
        }
        if (mEPassportModifyPasswordHookV2.get() == null) {
            mEPassportModifyPasswordHookV2.compareAndSet(null, new EPassportModifyPasswordHookV2());
        }
        return mEPassportModifyPasswordHookV2.get();
    }

    /**
     * Overwrites the account-change slot; hooks already fetched by callers are not affected.
     */
    public final void registerEPassportModifyAccountHookV2(EPassportModifyAccountHookV2 hookV2) {
        if (PatchProxy.isSupport(new Object[]{hookV2}, this, changeQuickRedirect, false, "199a0740328d780364af52d3a121eb50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hookV2}, this, changeQuickRedirect, false, "199a0740328d780364af52d3a121eb50");
            return;
        }
        mEPassportModifyAccountHookV2.set(hookV2);
    }

    /**
     * Returns the account-change hook, installing a default EPassportModifyAccountHookV2 on first
     * access to an empty slot.
     */
    public final EPassportModifyAccountHookV2 getEPassportModifyAccountHookV2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1832ce3e5a404a30d6c46b64f73094ac", 4611686018427387904L)) {
            return (EPassportModifyAccountHookV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1832ce3e5a404a30d6c46b64f73094ac");
        }
        if (mEPassportModifyAccountHookV2.get() == null) {
            mEPassportModifyAccountHookV2.compareAndSet(null, new EPassportModifyAccountHookV2());
        }
        return mEPassportModifyAccountHookV2.get();
    }

    /**
     * This and the remaining five methods skip the PatchProxy guard and act on their slots
     * directly; all three pairs are last-wins.
     */
    public final void registerEPassportBindPhoneHookV2(EPassportBindPhoneHookV2 hook) {
        mEPassportBindPhoneHookV2.set(hook);
    }

    /**
     * Default is a fresh EPassportBindPhoneHookV2, installed only while the slot is null.
     */
    public final EPassportBindPhoneHookV2 getEPassportBindPhoneHookV2() {
        if (mEPassportBindPhoneHookV2.get() == null) {
            mEPassportBindPhoneHookV2.compareAndSet(null, new EPassportBindPhoneHookV2());
        }
        return mEPassportBindPhoneHookV2.get();
    }

    /**
     * Overwrites the new sign-up slot; null clears it so the getter rebuilds a default.
     */
    public final void registerEPassportNewSignUpHook(EPassportNewSignUpHook hook) {
        mEPassportNewSignUpHook.set(hook);
    }

    /**
     * Returns the registered new sign-up hook or a shared default EPassportNewSignUpHook.
     */
    public final EPassportNewSignUpHook getEPassportNewSignUpHook() {
        if (mEPassportNewSignUpHook.get() == null) {
            mEPassportNewSignUpHook.compareAndSet(null, new EPassportNewSignUpHook());
        }
        return mEPassportNewSignUpHook.get();
    }

    /**
     * Overwrites the name-change slot with set; there is no first-wins check here.
     */
    public final void registerEPassportModifyNameHook(EPassportModifyNameHook hook) {
        mEPassportModifyNameHook.set(hook);
    }

    /**
     * Same lazy default pattern: an empty slot gets a new EPassportModifyNameHook, and the re-read
     * returns whichever object won.
     */
    public final EPassportModifyNameHook getEPassportModifyNameHook() {
        if (mEPassportModifyNameHook.get() == null) {
            mEPassportModifyNameHook.compareAndSet(null, new EPassportModifyNameHook());
        }
        return mEPassportModifyNameHook.get();
    }
}

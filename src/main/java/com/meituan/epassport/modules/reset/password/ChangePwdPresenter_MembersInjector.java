/*
 * Assigns the mEPassportApi field of a ChangePwdPresenter from a Provider of EPassportApi, as a
 * Dagger MembersInjector. The constructor, reached through create, stores the provider, and each
 * injectMembers call reads one value from it into the presenter. injectMEPassportApi offers the
 * same single assignment as a static call with a caller-supplied provider. Before running its
 * body, every method and the static initializer asks PatchProxy.isSupport whether a redirect
 * applies and, if one does, passes the call to PatchProxy.accessDispatch.
 */
package com.meituan.epassport.modules.reset.password;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class ChangePwdPresenter_MembersInjector
        implements MembersInjector<ChangePwdPresenter> {
  /**
   * Equals the negation of desiredAssertionStatus(); while false, the constructor rejects a null
   * provider.
   */
  private static final boolean assertionsDisabled;
  /**
   * Used as the redirect argument in every PatchProxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Exist.b(Exist.a() ? 1 : 0);
    boolean z = true;
    // A redirected static initializer leaves assertionsDisabled false, so the constructor's null
    // check is then always active.
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a1fb07d6c545e0fd7fb97775959a8707", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a1fb07d6c545e0fd7fb97775959a8707", new Class[0], Void.TYPE);
      assertionsDisabled = false;
    } else {
      // Example: launched with -ea, desiredAssertionStatus() gives true, z flips to false, and
      // assertionsDisabled ends up false.
      if (ChangePwdPresenter_MembersInjector.class.desiredAssertionStatus()) {
        z = false;
      }
      assertionsDisabled = z;
    }
  }

  /**
   * Set only by the non-redirected constructor path; every injectMembers call reads it.
   */
  private Provider<EPassportApi> mEPassportApiProvider;

  public ChangePwdPresenter_MembersInjector(
          Provider<EPassportApi> mEPassportApiProvider) {
    // If redirected, the constructor returns at once, skipping the null check and the assignment.
    if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "9bac77ed2ffe8266c22f415979fc3c9c", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "9bac77ed2ffe8266c22f415979fc3c9c", new Class[]{Provider.class}, Void.TYPE);
      return;
    }
    if (!assertionsDisabled && mEPassportApiProvider == null) {
      throw new AssertionError();
    }
    this.mEPassportApiProvider = mEPassportApiProvider;
  }

  public static MembersInjector<ChangePwdPresenter> create(
          Provider<EPassportApi> mEPassportApiProvider) {
    Exist.b(Exist.a() ? 1 : 0);
    // Returns a fresh injector around the provider unless a redirect applies, in which case
    // accessDispatch's result is cast and returned.
    return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "d1c8ff1bb1563a757eae4301ff2b1209", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "d1c8ff1bb1563a757eae4301ff2b1209", new Class[]{Provider.class}, MembersInjector.class) : new ChangePwdPresenter_MembersInjector(mEPassportApiProvider);
  }

  public static void injectMEPassportApi(ChangePwdPresenter changePwdPresenter,
                                         Provider<EPassportApi> provider) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{changePwdPresenter, provider}, null, changeQuickRedirect, true, "10bce050651cf9f3c4201fb47b937a0d", 4611686018427387904L, new Class[]{ChangePwdPresenter.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{changePwdPresenter, provider}, null, changeQuickRedirect, true, "10bce050651cf9f3c4201fb47b937a0d", new Class[]{ChangePwdPresenter.class, Provider.class}, Void.TYPE);
    } else {
      // One get() per call, with no null check, so a null presenter or provider ends in a
      // NullPointerException here.
      changePwdPresenter.mEPassportApi = provider.get();
    }
  }

  @Override
  public final void injectMembers(ChangePwdPresenter changePwdPresenter) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{changePwdPresenter}, this, changeQuickRedirect, false, "3fd20c3ce32aad197e990d8988bab6b1", 4611686018427387904L, new Class[]{ChangePwdPresenter.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{changePwdPresenter}, this, changeQuickRedirect, false, "3fd20c3ce32aad197e990d8988bab6b1", new Class[]{ChangePwdPresenter.class}, Void.TYPE);
      return;
    }
    // A null target is rejected with a message before the provider is asked for anything.
    if (changePwdPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() again for each injection rather than reusing an earlier value.
    changePwdPresenter.mEPassportApi = this.mEPassportApiProvider.get();
  }
}

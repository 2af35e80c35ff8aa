/*
 * Fills the mEPassportApi field of an already built SignUpPresenter from a Provider of
 * EPassportApi. A caller gets an injector through create, which only stores the provider, and then
 * calls injectMembers for each presenter. injectMEPassportApi does the same field write without an
 * injector object. The static initializer, the constructor and each method first ask
 * PatchProxy.isSupport whether a replacement is registered on changeQuickRedirect. If one is, they
 * hand the call to PatchProxy.accessDispatch and skip their own body.
 */
package com.meituan.epassport.modules.signup.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
  /**
   * Passed as the redirect target into every PatchProxy.isSupport and accessDispatch call in this
   * class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * True unless assertions are enabled for this class; while it is false, the constructor rejects
   * a null provider with an AssertionError.
   */
  private static boolean $assertionsOff;

  private Provider<EPassportApi> mEPassportApiProvider;

  static {
    Exist.b(Exist.a() ? 1 : 0);
    boolean assertionsOffDefault = true;
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5accdb4323e28bf0f144aba6536e4f70", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5accdb4323e28bf0f144aba6536e4f70", new Class[0], Void.TYPE);
    } else {
      // desiredAssertionStatus is true only when the JVM runs with assertions enabled for this
      // class, so normal runs skip the null checks. If the patch branch above is taken, this line
      // never runs and the field keeps its default false, which leaves the checks on.
      $assertionsOff = SignUpPresenter_MembersInjector.class.desiredAssertionStatus() ? false : assertionsOffDefault;
    }
  }

  public SignUpPresenter_MembersInjector(Provider<EPassportApi> mEPassportApiProvider) {
    if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "5ad60ed15d437fa664d29b68587782b6", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "5ad60ed15d437fa664d29b68587782b6", new Class[]{Provider.class}, Void.TYPE);
    } else {
      if (!$assertionsOff && mEPassportApiProvider == null) {
        throw new AssertionError();
      }
      // The provider is stored, not called, so no EPassportApi is obtained until an injection
      // actually runs.
      this.mEPassportApiProvider = mEPassportApiProvider;
    }
  }

  public static MembersInjector<SignUpPresenter> create(Provider<EPassportApi> mEPassportApiProvider) {
    Exist.b(Exist.a() ? 1 : 0);
    return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "925484aa11c88fb61388c59129440d95", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector<SignUpPresenter>) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "925484aa11c88fb61388c59129440d95", new Class[]{Provider.class}, MembersInjector.class) : new SignUpPresenter_MembersInjector(mEPassportApiProvider);
  }

  @Override
  public final void injectMembers(SignUpPresenter instance) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "862b2d18f7020916f0e0a78a03cc4527", 4611686018427387904L, new Class[]{SignUpPresenter.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "862b2d18f7020916f0e0a78a03cc4527", new Class[]{SignUpPresenter.class}, Void.TYPE);
    } else {
      if (instance == null) {
        // A null presenter fails at once with a readable message instead of a bare
        // NullPointerException on the field write below.
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // get is called on every injection, so whether two presenters share one EPassportApi is
      // decided by the provider, not by this class.
      instance.mEPassportApi = mEPassportApiProvider.get();
    }
  }

  /**
   * Static form for callers that already hold both objects. Unlike injectMembers it has no null
   * check, so a null instance fails with a plain NullPointerException at the assignment.
   */
  public static void injectMEPassportApi(SignUpPresenter instance, Provider<EPassportApi> mEPassportApiProvider) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{instance, mEPassportApiProvider}, null, changeQuickRedirect, true, "233ca6bda582a6231a6f143ee18ac3a0", 4611686018427387904L, new Class[]{SignUpPresenter.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{instance, mEPassportApiProvider}, null, changeQuickRedirect, true, "233ca6bda582a6231a6f143ee18ac3a0", new Class[]{SignUpPresenter.class, Provider.class}, Void.TYPE);
    } else {
      instance.mEPassportApi = mEPassportApiProvider.get();
    }
  }
}

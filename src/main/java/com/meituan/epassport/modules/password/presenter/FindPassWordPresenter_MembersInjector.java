/*
 * Fills the mEPassportApi field of a FindPassWordPresenter from a Provider of EPassportApi, as a
 * Dagger MembersInjector. create wraps a provider in a new injector. That injector stores the
 * provider and reads one value from it on each injectMembers call. injectMEPassportApi does the
 * same assignment with a provider passed in directly. Every method and the static initializer
 * first ask PatchProxy.isSupport whether a redirect applies, and if so hand the call to
 * PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

public final class FindPassWordPresenter_MembersInjector
        implements MembersInjector<FindPassWordPresenter> {
  /**
   * Holds the negation of desiredAssertionStatus(), so it is false when the JVM runs with
   * assertions enabled for this class; the constructor's null check runs only while it is false.
   */
  private static final boolean assertionsDisabled;
  /**
   * Shared by every PatchProxy call in this class, static and instance alike.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Exist.b(Exist.a() ? 1 : 0);
    boolean z = true;
    // If a redirect takes the static initializer, assertionsDisabled is forced to false, so the
    // constructor's null check stays active whatever the JVM flags say.
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9cb08189896b6b6f054060e379827f26", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9cb08189896b6b6f054060e379827f26", new Class[0], Void.TYPE);
      assertionsDisabled = false;
    } else {
      // Example: with -ea, desiredAssertionStatus() is true, z becomes false, and a null provider
      // then fails in the constructor with AssertionError.
      if (FindPassWordPresenter_MembersInjector.class.desiredAssertionStatus()) {
        z = false;
      }
      assertionsDisabled = z;
    }
  }

  /**
   * Assigned only by the constructor's own body and read on every injectMembers call.
   */
  private Provider<EPassportApi> mEPassportApiProvider;

  public FindPassWordPresenter_MembersInjector(
          Provider<EPassportApi> mEPassportApiProvider) {
    // A redirected constructor returns here, skipping both the null check and the field assignment
    // below.
    if (PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "f455af0d0450e5183688756f1db9d03a", 6917529027641081856L, new Class[]{Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, this, changeQuickRedirect, false, "f455af0d0450e5183688756f1db9d03a", new Class[]{Provider.class}, Void.TYPE);
      return;
    }
    if (!assertionsDisabled && mEPassportApiProvider == null) {
      throw new AssertionError();
    }
    this.mEPassportApiProvider = mEPassportApiProvider;
  }

  public static MembersInjector<FindPassWordPresenter> create(
          Provider<EPassportApi> mEPassportApiProvider) {
    Exist.b(Exist.a() ? 1 : 0);
    // With no redirect this returns a new injector bound to the given provider; with one, whatever
    // accessDispatch returns is cast to MembersInjector.
    return PatchProxy.isSupport(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "72841ef45ab3348c5d4f9cff8d23d53b", 4611686018427387904L, new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector) PatchProxy.accessDispatch(new Object[]{mEPassportApiProvider}, null, changeQuickRedirect, true, "72841ef45ab3348c5d4f9cff8d23d53b", new Class[]{Provider.class}, MembersInjector.class) : new FindPassWordPresenter_MembersInjector(mEPassportApiProvider);
  }

  public static void injectMEPassportApi(FindPassWordPresenter findPassWordPresenter,
                                         Provider<EPassportApi> provider) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{findPassWordPresenter, provider}, null, changeQuickRedirect, true, "750a551844c7bb29e633224cad7b5080", 4611686018427387904L, new Class[]{FindPassWordPresenter.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{findPassWordPresenter, provider}, null, changeQuickRedirect, true, "750a551844c7bb29e633224cad7b5080", new Class[]{FindPassWordPresenter.class, Provider.class}, Void.TYPE);
    } else {
      // Reads the provider once per call; there is no null check here, so a null presenter or
      // provider ends in a NullPointerException from this line.
      findPassWordPresenter.mEPassportApi = provider.get();
    }
  }

  @Override
  public final void injectMembers(FindPassWordPresenter findPassWordPresenter) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{findPassWordPresenter}, this, changeQuickRedirect, false, "3a6de418914fee6994518acb7f08c498", 4611686018427387904L, new Class[]{FindPassWordPresenter.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{findPassWordPresenter}, this, changeQuickRedirect, false, "3a6de418914fee6994518acb7f08c498", new Class[]{FindPassWordPresenter.class}, Void.TYPE);
      return;
    }
    // The explicit check fails with a descriptive message before the provider is touched, so get()
    // is never called for a null target.
    if (findPassWordPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so two presenters receive the results of two separate
    // provider calls.
    findPassWordPresenter.mEPassportApi = this.mEPassportApiProvider.get();
  }
}

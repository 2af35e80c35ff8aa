/*
 * Supplies a Retrofit by fetching an OkHttpClient from okHttpClientProvider and passing it to
 * RestfulApiModule.provideRestAdapter. RestfulApiModule_ProvideOkHttpClientFactory in this package
 * produces that client type. The Retrofit returned here is the input that
 * RestfulApiModule_ProvideAccApiServiceFactory needs to build EPassportApi. Calls go through the
 * raw get to the typed get_2, and each call asks the module for a new adapter.
 */
package com.meituan.epassport.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pnf.this_.object.does.not.Exist;

import retrofit2.Retrofit;

public final class RestfulApiModule_ProvideRestAdapterFactory implements Factory {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * When false, the constructor skips its null checks; it becomes false only when assertions are
   * disabled for this class.
   */
  private static boolean $assertionsOff;

  private RestfulApiModule module;
  private Provider<OkHttpClient> okHttpClientProvider;

  static {
    Exist.b(Exist.a() ? 1 : 0);
    boolean assertionsOffDefault = true;
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9ec61a6fab05fdb827ffd9a748a4cbea", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9ec61a6fab05fdb827ffd9a748a4cbea", new Class[0], Void.TYPE);
    } else {
      $assertionsOff = RestfulApiModule_ProvideRestAdapterFactory.class.desiredAssertionStatus() ? false : assertionsOffDefault;
    }
  }

  /**
   * Bridge from the raw Factory interface's Object-returning get to the typed get_2.
   */
  @Override
  public final Object get() {
    Exist.b(Exist.a() ? 1 : 0);
    return get_2();
  }

  public RestfulApiModule_ProvideRestAdapterFactory(RestfulApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    if (PatchProxy.isSupport(new Object[]{module, okHttpClientProvider}, this, changeQuickRedirect, false, "ab76f93fdc899b5aa9f621adbd286261", 6917529027641081856L, new Class[]{RestfulApiModule.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{module, okHttpClientProvider}, this, changeQuickRedirect, false, "ab76f93fdc899b5aa9f621adbd286261", new Class[]{RestfulApiModule.class, Provider.class}, Void.TYPE);
    } else {
      // These checks throw AssertionError only when assertions are on; with them off, nulls are
      // stored and fail on first use in get_2.
      if (!$assertionsOff && module == null) {
        throw new AssertionError();
      }
      this.module = module;
      if (!$assertionsOff && okHttpClientProvider == null) {
        throw new AssertionError();
      }
      this.okHttpClientProvider = okHttpClientProvider;
    }
  }

  public final Retrofit get_2() {
    Exist.b(Exist.a() ? 1 : 0);
    // The client is fetched from its provider on every call, then passed to the module. A null
    // Retrofit from provideRestAdapter is turned into a NullPointerException with the message
    // below.
    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5903be6a207d43db510c8b994c890b9f", 4611686018427387904L, new Class[0], Retrofit.class) ? (Retrofit) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5903be6a207d43db510c8b994c890b9f", new Class[0], Retrofit.class) :
      Preconditions.checkNotNull(
          module.provideRestAdapter(okHttpClientProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a Factory of Retrofit wrapping a new instance with the given module and client
   * provider; the client is not requested until get runs.
   */
  public static Factory<Retrofit> create(RestfulApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    Exist.b(Exist.a() ? 1 : 0);
    return PatchProxy.isSupport(new Object[]{module, okHttpClientProvider}, null, changeQuickRedirect, true, "8eca66aecfe5626aa4f7358cb6518794", 4611686018427387904L, new Class[]{RestfulApiModule.class, Provider.class}, Factory.class) ? (Factory<Retrofit>) PatchProxy.accessDispatch(new Object[]{module, okHttpClientProvider}, null, changeQuickRedirect, true, "8eca66aecfe5626aa4f7358cb6518794", new Class[]{RestfulApiModule.class, Provider.class}, Factory.class) : new RestfulApiModule_ProvideRestAdapterFactory(
        module, okHttpClientProvider);
  }
}

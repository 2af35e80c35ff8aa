/*
 * Supplies an OkHttpClient by passing a Context from contextProvider to
 * RestfulApiModule.provideOkHttpClient. The client type it returns is what
 * RestfulApiModule_ProvideRestAdapterFactory takes as input. That factory in turn yields the
 * Retrofit consumed by RestfulApiModule_ProvideAccApiServiceFactory. The raw get forwards to the
 * typed get_2, and each call builds through the module again, with no caching here.
 */
package com.meituan.epassport.network;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pnf.this_.object.does.not.Exist;

public final class RestfulApiModule_ProvideOkHttpClientFactory implements Factory {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Decides whether the constructor null checks run: they do only when assertions are enabled for
   * this class.
   */
  private static boolean $assertionsOff;

  private RestfulApiModule module;
  private Provider<Context> contextProvider;

  static {
    Exist.b(Exist.a() ? 1 : 0);
    boolean assertionsOffDefault = true;
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "91870034626650b7324d7bf7214fe6b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "91870034626650b7324d7bf7214fe6b9", new Class[0], Void.TYPE);
    } else {
      $assertionsOff = RestfulApiModule_ProvideOkHttpClientFactory.class.desiredAssertionStatus() ? false : assertionsOffDefault;
    }
  }

  /**
   * Object-returning get required by the raw Factory interface; it delegates to get_2 so there is
   * a single place where the client is produced.
   */
  @Override
  public final Object get() {
    Exist.b(Exist.a() ? 1 : 0);
    return get_2();
  }

  public RestfulApiModule_ProvideOkHttpClientFactory(RestfulApiModule module,
      Provider<Context> contextProvider) {
    if (PatchProxy.isSupport(new Object[]{module, contextProvider}, this, changeQuickRedirect, false, "7d8b9fb105e0cd5973890618feb23c75", 6917529027641081856L, new Class[]{RestfulApiModule.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{module, contextProvider}, this, changeQuickRedirect, false, "7d8b9fb105e0cd5973890618feb23c75", new Class[]{RestfulApiModule.class, Provider.class}, Void.TYPE);
    } else {
      // Active only with assertions enabled; otherwise a null module or context provider is
      // accepted here and surfaces later as a NullPointerException in get_2.
      if (!$assertionsOff && module == null) {
        throw new AssertionError();
      }
      this.module = module;
      if (!$assertionsOff && contextProvider == null) {
        throw new AssertionError();
      }
      this.contextProvider = contextProvider;
    }
  }

  public final OkHttpClient get_2() {
    Exist.b(Exist.a() ? 1 : 0);
    // contextProvider.get runs on every call before the module is invoked. A null client from
    // provideOkHttpClient becomes a NullPointerException carrying the message below.
    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c465642eee0fa43e6985df6c1451430", 4611686018427387904L, new Class[0], OkHttpClient.class) ? (OkHttpClient) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c465642eee0fa43e6985df6c1451430", new Class[0], OkHttpClient.class) :
      Preconditions.checkNotNull(
          module.provideOkHttpClient(contextProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor wrapper with the Factory of OkHttpClient type; it stores its arguments and
   * calls nothing.
   */
  public static Factory<OkHttpClient> create(RestfulApiModule module,
      Provider<Context> contextProvider) {
    Exist.b(Exist.a() ? 1 : 0);
    return PatchProxy.isSupport(new Object[]{module, contextProvider}, null, changeQuickRedirect, true, "3688992e436a4239becf7dbbba067746", 4611686018427387904L, new Class[]{RestfulApiModule.class, Provider.class}, Factory.class) ? (Factory<OkHttpClient>) PatchProxy.accessDispatch(new Object[]{module, contextProvider}, null, changeQuickRedirect, true, "3688992e436a4239becf7dbbba067746", new Class[]{RestfulApiModule.class, Provider.class}, Factory.class) : new RestfulApiModule_ProvideOkHttpClientFactory(module, contextProvider);
  }
}

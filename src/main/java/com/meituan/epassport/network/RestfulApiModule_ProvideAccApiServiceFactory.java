/*
 * Supplies an EPassportApi by fetching a Retrofit from retrofitProvider and handing it to
 * RestfulApiModule.provideAccApiService. RestfulApiModule_ProvideRestAdapterFactory in this
 * package returns exactly that Retrofit type from its own get_2. create builds the factory, and
 * the raw get from Factory forwards to the typed get_2. Each call reruns the module method, so any
 * reuse of one instance has to come from whatever wraps this factory.
 */
package com.meituan.epassport.network;

import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pnf.this_.object.does.not.Exist;

import retrofit2.Retrofit;

public final class RestfulApiModule_ProvideAccApiServiceFactory implements Factory {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Same assertion switch as in the other factories: the constructor null checks are active only
   * when this is false.
   */
  private static boolean $assertionsOff;

  private RestfulApiModule module;
  private Provider<Retrofit> retrofitProvider;

  static {
    Exist.b(Exist.a() ? 1 : 0);
    boolean assertionsOffDefault = true;
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "758d407bb4d4ef454db3d1c6bd331754", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "758d407bb4d4ef454db3d1c6bd331754", new Class[0], Void.TYPE);
    } else {
      $assertionsOff = RestfulApiModule_ProvideAccApiServiceFactory.class.desiredAssertionStatus() ? false : assertionsOffDefault;
    }
  }

  /**
   * Factory is implemented as a raw type, so callers through the interface reach this
   * Object-returning get; it just returns the typed result of get_2.
   */
  @Override
  public final Object get() {
    Exist.b(Exist.a() ? 1 : 0);
    return get_2();
  }

  public RestfulApiModule_ProvideAccApiServiceFactory(RestfulApiModule module, Provider<Retrofit> retrofitProvider) {
    if (PatchProxy.isSupport(new Object[]{module, retrofitProvider}, this, changeQuickRedirect, false, "b5cec7cb04eaa3c6d932f9a0006eca4c", 6917529027641081856L, new Class[]{RestfulApiModule.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{module, retrofitProvider}, this, changeQuickRedirect, false, "b5cec7cb04eaa3c6d932f9a0006eca4c", new Class[]{RestfulApiModule.class, Provider.class}, Void.TYPE);
    } else {
      // Both null checks are assertions. With assertions off, a null module or provider is stored
      // anyway and only fails later, inside get_2.
      if (!$assertionsOff && module == null) {
        throw new AssertionError();
      }
      this.module = module;
      if (!$assertionsOff && retrofitProvider == null) {
        throw new AssertionError();
      }
      this.retrofitProvider = retrofitProvider;
    }
  }

  public final EPassportApi get_2() {
    Exist.b(Exist.a() ? 1 : 0);
    // The Retrofit is fetched first and passed into the module. If provideAccApiService returns
    // null, checkNotNull throws a NullPointerException with the message below rather than
    // returning null.
    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1198f6f11f719c803409379dd1277169", 4611686018427387904L, new Class[0], EPassportApi.class) ? (EPassportApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1198f6f11f719c803409379dd1277169", new Class[0], EPassportApi.class) :
      Preconditions.checkNotNull(
          module.provideAccApiService(retrofitProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Typed entry point that wraps a new instance holding the given module and provider; nothing is
   * built until get is called.
   */
  public static Factory<EPassportApi> create(RestfulApiModule module, Provider<Retrofit> retrofitProvider) {
    Exist.b(Exist.a() ? 1 : 0);
    return PatchProxy.isSupport(new Object[]{module, retrofitProvider}, null, changeQuickRedirect, true, "157919d4789410bae8079f67d9411d5e", 4611686018427387904L, new Class[]{RestfulApiModule.class, Provider.class}, Factory.class) ? (Factory<EPassportApi>) PatchProxy.accessDispatch(new Object[]{module, retrofitProvider}, null, changeQuickRedirect, true, "157919d4789410bae8079f67d9411d5e", new Class[]{RestfulApiModule.class, Provider.class}, Factory.class) : new RestfulApiModule_ProvideAccApiServiceFactory(module, retrofitProvider);
  }
}

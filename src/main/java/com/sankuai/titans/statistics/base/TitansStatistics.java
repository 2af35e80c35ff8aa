/*
 * Builds runtime implementations of reporting interfaces. create checks that the given type is an
 * interface extending no other interface and returns a dynamic proxy for it. Each call on the
 * proxy returns null at once. When a service manager is available, the call also queues work on
 * the manager's thread pool: parse the called method into a StatisticsFactory, build an entity
 * from the arguments, pass it through the interceptors in the order they were added, and hand the
 * result to the statistics service. The Builder collects interceptors, and the constructed
 * instance keeps an unmodifiable copy that every proxy it creates shares.
 */
package com.sankuai.titans.statistics.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.utils.ServiceManagerUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 上报统计信息主类
 */
public class TitansStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2799139690413426162L);
    }

    public TitansStatistics(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "224ce54a7e15f193ed994bd4fff02c19", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "224ce54a7e15f193ed994bd4fff02c19");
            return;
        }
        // Copying into a new list and wrapping it means later addInterceptor calls on the same
        // Builder do not affect this instance, and the list itself rejects changes.
        this.interceptList = Collections.unmodifiableList(new ArrayList<IStatisticsInterceptor>(builder.mInterceptList));
    }

    public List<IStatisticsInterceptor> interceptList;

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {

        TitansStatistics.validateInterface(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                        // Methods declared by Object, such as toString or hashCode, are not
                        // reports; they run against the handler object itself instead of being
                        // queued.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        final IServiceManager serviceManager = ServiceManagerUtil.getServiceManager();
                        if (serviceManager == null) {
                            // Without a service manager the call is dropped silently, and nothing
                            // is parsed or reported.
                            return null;
                        }
                        // The task runs later on a pool thread under the name titans-statistics.
                        // method and args are captured, so mutable argument objects are serialized
                        // when the task runs, not at call time.
                        serviceManager.getThreadPoolService().executeOnThreadPool("titans-statistics", new Runnable() {

                            @Override
                            public void run() {
                                // Annotations are parsed on every call. A malformed method or a
                                // wrong argument count throws here, on the pool thread, and not to
                                // the caller of the proxy method.
                                StatisticsEntity entity = parseAnnotations(method).create(args);
                                if (interceptList.size() > 0) {
                                    for (IStatisticsInterceptor interceptor : interceptList) {
                                        // Each interceptor receives the previous one's output;
                                        // with interceptors A then B, the service gets
                                        // B(A(entity)).
                                        entity = interceptor.intercept(entity);
                                    }
                                }
                                serviceManager.getStatisticsService().titansStatics(entity);

                            }
                        });
                        // The proxy method's result is always null; the report itself happens
                        // asynchronously.
                        return null;
                    }

                });
    }

    /**
     * Instance wrapper that delegates to StatisticsFactory.parseAnnotations; the proxy's queued
     * task calls this one.
     */
    public StatisticsFactory parseAnnotations(Method method) {
        if (PatchProxy.isSupport(new Object[]{method}, this, changeQuickRedirect, false, "61a1401b85c0996389949cbb8bc56770", 4611686018427387904L)) {
            return (StatisticsFactory) PatchProxy.accessDispatch(new Object[]{method}, this, changeQuickRedirect, false, "61a1401b85c0996389949cbb8bc56770");
        }
        return StatisticsFactory.parseAnnotations(method);
    }

    public static <T> void validateInterface(Class<T> service) {
        if (PatchProxy.isSupport(new Object[]{service}, null, changeQuickRedirect, true, "e338672b2089cdf7c99ce2e9ae1efc55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{service}, null, changeQuickRedirect, true, "e338672b2089cdf7c99ce2e9ae1efc55");
            return;
        }
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // Rejecting interfaces that extend others means every non-Object method the proxy sees is
        // declared on service itself.
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }


    /**
     * Build a new {@link TitansStatistics}.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;


        public final List<IStatisticsInterceptor> mInterceptList = new ArrayList<>();

        public final Builder addInterceptor(IStatisticsInterceptor interceptor) {
            if (PatchProxy.isSupport(new Object[]{interceptor}, this, changeQuickRedirect, false, "84f7442033f4fa3dc780df8d9e80e047", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{interceptor}, this, changeQuickRedirect, false, "84f7442033f4fa3dc780df8d9e80e047");
            }
            // Interceptors are kept in insertion order, which is the order they run in; a
            // duplicate is kept and runs twice.
            mInterceptList.add(interceptor);
            return this;
        }


        /**
         * Create the {@link TitansStatistics} instances using the configured values.
         */
        public final TitansStatistics build() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "95c2595a40cd84fcbcf4bcb2495ea0c3", 4611686018427387904L)) {
                return (TitansStatistics) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "95c2595a40cd84fcbcf4bcb2495ea0c3");
            }
            // The new instance copies the current list, so this Builder can be reused to build
            // further instances.
            return new TitansStatistics(this);
        }
    }
}

/*
 * Keeps one shared set of app-registered request/response hooks, response interrupters and named
 * Rx interceptors, and wires them into a network service builder. The pre and post hook lists each
 * get an RxInterceptor wrapper that snapshots its list per request, rewrites the request in
 * registration order before proceeding down the chain, and rewrites each emitted response in
 * reverse order. setupNVNetworkService adds the pre wrapper first and the post wrapper after the
 * protocol, mock and post-process stages, then four named placeholders and two final interceptors.
 * The lists are copy-on-write and the map is concurrent, so adds and removes from other threads do
 * not disturb an iteration already under way.
 */
package com.dianping.dataservice.mapi.interceptors;

import android.content.Context;

import com.dianping.dataservice.RequestHandler;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.MApiService;
import com.dianping.dataservice.mapi.impl.ResponseUnauthorizedListener;
import com.dianping.dataservice.mapi.impl.UpdateNewTokenListener;
import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.dianping.nvnetwork.RxNVNetworkMockInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.functions.Func1;

public class MapiInterceptorManager {
    /**
     * Read by every method's guard: when PatchProxy.isSupport accepts the call, the method returns
     * whatever PatchProxy.accessDispatch returns and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9211118375870659595L);
    }

    /**
     * Names given to the four RxInterceptorPlaceholder entries appended in setupNVNetworkService,
     * in the order backup_1, backup_2, buff_preload, fetch_preload.
     */
    public static final String NODE_BACKUP_1 = "backup_1";
    public static final String NODE_BACKUP_2 = "backup_2";
    public static final String NODE_BUFF_PRELOAD = "buff_preload";
    public static final String NODE_FETCH_PRELOAD = "fetch_preload";

    /**
     * Each hook's return value replaces the object handed to the next hook in its list; if a hook
     * throws, the stack trace is printed and the previous value is passed on unchanged.
     */
    public static interface MapiInterceptor {
        Request processRequest(Request request);

        Response processResponse(Response response);
    }

    /**
     * Stored and exposed through getMapiResponseInterrupters; nothing in this class calls
     * shouldInterruptMapiResponse itself.
     */
    public static interface MapiResponseInterrupter {
        boolean shouldInterruptMapiResponse(MApiService service, MApiRequest request, RequestHandler<MApiRequest, MApiResponse> handler, MApiResponse response);
    }

    /**
     * The JVM initializes this nested class on first access to instance, so the singleton is built
     * once, on first use, without explicit locking.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MapiInterceptorManager instance = new MapiInterceptorManager();

        public InstanceHolder() {
        }
    }

    /**
     * Private so that instance() is the only way to reach the manager and every caller shares the
     * same lists.
     */
    private MapiInterceptorManager() {
    }

    public static MapiInterceptorManager instance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9f428bf0b7f2ef0e9ca6cfe9f01bc148", 4611686018427387904L) ? (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9f428bf0b7f2ef0e9ca6cfe9f01bc148") : InstanceHolder.instance;
    }

    /**
     * Duplicates are detected with contains (equals), so adding the same hook twice is a no-op and
     * it keeps its first position; returns this so calls can be chained.
     */
    public MapiInterceptorManager addPreMapiInterceptor(MapiInterceptor interceptor) {
        Object[] objArr = {interceptor};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "adc6e725dd771cf57bc0593fb6a18cdb", 4611686018427387904L)) {
            return (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "adc6e725dd771cf57bc0593fb6a18cdb");
        }
        if (!preMapiInterceptors.contains(interceptor)) {
            preMapiInterceptors.add(interceptor);
        }
        return this;
    }

    /**
     * Removing a hook that is absent does nothing; a request whose wrapper already took its
     * snapshot still runs the removed hook.
     */
    public MapiInterceptorManager removePreMapiInterceptor(MapiInterceptor interceptor) {
        Object[] objArr = {interceptor};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d96f2ee93824e4a7ca5540cddbafe4d0", 4611686018427387904L)) {
            return (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d96f2ee93824e4a7ca5540cddbafe4d0");
        }
        preMapiInterceptors.remove(interceptor);
        return this;
    }

    /**
     * Same duplicate rule as the pre list, but these hooks are run by postMapiRxInterceptor, which
     * sits later in the builder chain.
     */
    public MapiInterceptorManager addPostMapiInterceptor(MapiInterceptor interceptor) {
        Object[] objArr = {interceptor};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7a28185ecf0c6e12d26d2f2e951464cc", 4611686018427387904L)) {
            return (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7a28185ecf0c6e12d26d2f2e951464cc");
        }
        if (!postMapiInterceptors.contains(interceptor)) {
            postMapiInterceptors.add(interceptor);
        }
        return this;
    }

    public MapiInterceptorManager removePostMapiInterceptor(MapiInterceptor interceptor) {
        Object[] objArr = {interceptor};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "26f189f8c2e91662eaff2e261420f741", 4611686018427387904L)) {
            return (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "26f189f8c2e91662eaff2e261420f741");
        }
        postMapiInterceptors.remove(interceptor);
        return this;
    }

    /**
     * Interrupters are deduplicated by equals, like the hook lists.
     */
    public MapiInterceptorManager addResponseInterrupter(MapiResponseInterrupter interrupter) {
        Object[] objArr = {interrupter};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d34da48f527192517c938564a6924655", 4611686018427387904L)) {
            return (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d34da48f527192517c938564a6924655");
        }
        if (!responseInterrupters.contains(interrupter)) {
            responseInterrupters.add(interrupter);
        }
        return this;
    }

    public MapiInterceptorManager removeResponseInterrupter(MapiResponseInterrupter interrupter) {
        Object[] objArr = {interrupter};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "071702567c2085b0a9e897457a5a2fe8", 4611686018427387904L)) {
            return (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "071702567c2085b0a9e897457a5a2fe8");
        }
        responseInterrupters.remove(interrupter);
        return this;
    }

    /**
     * A later call with the same name replaces the earlier interceptor; a null name or interceptor
     * makes ConcurrentHashMap.put throw, which is caught and printed, so nothing is stored.
     */
    @Deprecated
    public MapiInterceptorManager registerPresetRxInterceptor(String name, RxInterceptor interceptor) {
        Object[] objArr = {name, interceptor};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ec29adb6b97ced80e40ddddb33fdf2e6", 4611686018427387904L)) {
            return (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ec29adb6b97ced80e40ddddb33fdf2e6");
        }
        try {
            presetRxInterceptors.put(name, interceptor);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * A null name makes remove throw; that is caught and printed, and the map is left unchanged.
     */
    @Deprecated
    public MapiInterceptorManager unregisterPresetRxInterceptor(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c5953e81ee7580e5c3e883c3a66cb417", 4611686018427387904L)) {
            return (MapiInterceptorManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c5953e81ee7580e5c3e883c3a66cb417");
        }
        try {
            presetRxInterceptors.remove(name);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Returns null both for a name never registered and for a null name, because the exception
     * from get on a null key is caught.
     */
    public RxInterceptor getPresetRxInterceptorByName(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0fca7e56f6acfb18e90a9c4b9c24b926", 4611686018427387904L)) {
            return (RxInterceptor) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0fca7e56f6acfb18e90a9c4b9c24b926");
        }
        try {
            return presetRxInterceptors.get(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the live list itself, not a copy, so a caller that adds to or removes from it
     * changes the manager's set directly.
     */
    public List<MapiResponseInterrupter> getMapiResponseInterrupters() {
        return responseInterrupters;
    }

    /**
     * Interceptors are added in the order of the calls below; processRequestHandler goes only to
     * MapiRequestPreProcessInterceptor, the network helper and both token listeners only to
     * MapiProtocolInterceptor, and context only to RiskProcessInterceptor. The two wrapper fields
     * are shared, so builders set up from this singleton all run the same hook lists.
     */
    public NVDefaultNetworkService.Builder setupNVNetworkService(Context context, NVDefaultNetworkService.Builder builder, BasicMApiRequest.ProcessRequestHandler processRequestHandler, NetworkInfoHelper networkHelper, UpdateNewTokenListener updateNewTokenListener, ResponseUnauthorizedListener responseUnauthorizedListener) {
        Object[] objArr = {context, builder, processRequestHandler, networkHelper, updateNewTokenListener, responseUnauthorizedListener};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "39f30e5c931dc1c92a37c4b3102b5579", 4611686018427387904L)) {
            return (NVDefaultNetworkService.Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "39f30e5c931dc1c92a37c4b3102b5579");
        }
        return builder.addRxInterceptor(preMapiRxInterceptor).addRxInterceptor(new MapiRequestPreProcessInterceptor(processRequestHandler)).addRxInterceptor(new MapiProtocolInterceptor(networkHelper, updateNewTokenListener, responseUnauthorizedListener)).addRxInterceptor(RxNVNetworkMockInterceptor.instance()).addRxInterceptor(new MapiRequestPostProcessInterceptor()).addRxInterceptor(postMapiRxInterceptor).addRxInterceptor(new RxInterceptorPlaceholder(NODE_BACKUP_1)).addRxInterceptor(new RxInterceptorPlaceholder(NODE_BACKUP_2)).addRxInterceptor(new RxInterceptorPlaceholder(NODE_BUFF_PRELOAD)).addRxInterceptor(new RxInterceptorPlaceholder(NODE_FETCH_PRELOAD)).addRxInterceptor(new RiskProcessInterceptor(context)).addRxInterceptor(new FixYodaInterceptor());
    }

    /**
     * Folds the request through the hooks: with hooks A then B, B receives A's output and B's
     * result is returned. A null result is passed on to the next hook as it is.
     */
    private Request processRequest(List<MapiInterceptor> interceptors, Request request) {
        Object[] objArr = {interceptors, request};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2a58c7918e61f1965cfc5b117b6d306f", 4611686018427387904L)) {
            return (Request) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2a58c7918e61f1965cfc5b117b6d306f");
        }
        // If a hook throws, request still holds the previous hook's value, so the loop carries on
        // with it.
        for (int i = 0; i < interceptors.size(); i++) {
            try {
                request = interceptors.get(i).processRequest(request);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return request;
    }

    /**
     * With hooks registered as A then B, the response goes through B and then A, so the hook that
     * first touched the request is the last to touch the response.
     */
    private Response processResponse(List<MapiInterceptor> interceptors, Response response) {
        Object[] objArr = {interceptors, response};
        ChangeQuickRedirect changeQuickRedirect = MapiInterceptorManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1e81d762461bf19d8a55f3dcbcc7f5c6", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1e81d762461bf19d8a55f3dcbcc7f5c6");
        }
        // Responses pass through the interceptors in reverse order
        for (int i = interceptors.size() - 1; i >= 0; i--) {
            // A throwing hook leaves response at the value from the previous step, and the
            // remaining hooks still run.
            try {
                response = interceptors.get(i).processResponse(response);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Hooks run by preMapiRxInterceptor; copy-on-write lets add and remove run on other threads
     * while a snapshot is being copied.
     */
    public final CopyOnWriteArrayList<MapiInterceptor> preMapiInterceptors = new CopyOnWriteArrayList<>();
    /**
     * Hooks run by postMapiRxInterceptor, with the same duplicate and snapshot rules as the pre
     * list.
     */
    public final CopyOnWriteArrayList<MapiInterceptor> postMapiInterceptors = new CopyOnWriteArrayList<>();
    /**
     * Response interrupters, handed out as the live list by getMapiResponseInterrupters.
     */
    public final CopyOnWriteArrayList<MapiResponseInterrupter> responseInterrupters = new CopyOnWriteArrayList<>();
    /**
     * Named interceptors kept only for lookup by name; ConcurrentHashMap allows no null keys or
     * values, which is why the accessors catch.
     */
    public final ConcurrentHashMap<String, RxInterceptor> presetRxInterceptors = new ConcurrentHashMap<>();
    /**
     * Wrapper added first in setupNVNetworkService; it adapts the pre hook list to the Rx chain.
     */
    public final RxInterceptor preMapiRxInterceptor = new RxInterceptor() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Observable<Response> intercept(RxInterceptor.RxChain chain) {
            // One snapshot serves both passes, so every hook that rewrote this request also sees
            // its response, even if the list changes in between.
            final List<MapiInterceptor> interceptors = new ArrayList<>(MapiInterceptorManager.this.preMapiInterceptors);
            // Request hooks run right away, before proceed is called; response hooks run inside
            // map for each emitted response, so an error signal from the chain reaches none of
            // them.
            return chain.proceed(MapiInterceptorManager.this.processRequest(interceptors, chain.request())).map(new Func1<Response, Response>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Response call(Response response) {
                    return MapiInterceptorManager.this.processResponse(interceptors, response);
                }
            });
        }
    };
    /**
     * Same wrapper as the pre one, applied to the post hook list at its later position in the
     * chain.
     */
    public final RxInterceptor postMapiRxInterceptor = new RxInterceptor() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Observable<Response> intercept(RxInterceptor.RxChain chain) {
            // Snapshot taken per intercept call, so the request and response passes use the same
            // post hooks.
            final List<MapiInterceptor> interceptors = new ArrayList<>(MapiInterceptorManager.this.postMapiInterceptors);
            // As in the pre wrapper, request hooks run before proceed and response hooks only on
            // emitted responses, in reverse order.
            return chain.proceed(MapiInterceptorManager.this.processRequest(interceptors, chain.request())).map(new Func1<Response, Response>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Response call(Response response) {
                    return MapiInterceptorManager.this.processResponse(interceptors, response);
                }
            });
        }
    };
}

/*
 * Wraps one MApiService delegate and forwards exec, execSync and abort to it with the same
 * arguments. The delegate is either passed in directly or built by looking up a class by name and
 * calling its Context constructor. If that lookup or construction throws any exception, a
 * NormalMapiService is used instead. The three-argument constructor also initialises the user
 * agent through BaseMapiUAHelper before building the delegate. Two constructors can hand their
 * whole body off to a Robust patch dispatch.
 */
package com.dianping.dataservice.mapi.impl;

import android.content.Context;

import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.MApiService;
import com.dianping.util.BaseMapiUAHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;

public class BaseDefaultMApiService implements MApiService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8160742594505029851L);
    }
    // 通过反射加载 DefaultMApiService，失败时回退到 NormalMapiService
    public MApiService realMapiService;

    public BaseDefaultMApiService(Context context) {
        try {
            // Because the class is found by name at runtime, a missing class, a missing Context
            // constructor or a failure inside that constructor all surface as exceptions and land
            // in the catch below.
            Class c = Class.forName("com.dianping.dataservice.mapi.impl.DefaultMApiService");
            Constructor<MApiService> constructor = c.getConstructor(Context.class);
            realMapiService = constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            realMapiService =  new NormalMapiService(context);
        }
    }

    public BaseDefaultMApiService(Context context, String channel, String revisionadd) {
        Object[] os = {context, channel, revisionadd};
        ChangeQuickRedirect changeQuickRedirect = BaseDefaultMApiService.changeQuickRedirect;
        // When a patch is registered for this constructor, the patched code runs and the return
        // skips UA setup and delegate creation, so realMapiService stays null unless the patch
        // assigns it.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "eceadaf4cb849fa0bb5937ba5398719e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "eceadaf4cb849fa0bb5937ba5398719e");
            return;
        }
        // Only this constructor sets up the user agent, and it does so before any delegate exists.
        BaseMapiUAHelper.initUA(context, channel, revisionadd);
        try {
            Class c = Class.forName("com.dianping.dataservice.mapi.impl.DefaultMApiService");
            Constructor<MApiService> constructor = c.getConstructor(Context.class);
            realMapiService = constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            realMapiService =  new NormalMapiService(context);
        }
    }

    /**
     * The given service is stored as is, with no null check or fallback, so a null argument fails
     * only on the first forwarded call.
     */
    public BaseDefaultMApiService(MApiService mApiService) {
        Object[] os = {mApiService};
        ChangeQuickRedirect changeQuickRedirect = BaseDefaultMApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e21222e83a38110943e2c38bda8f1392",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e21222e83a38110943e2c38bda8f1392");
            return;
        }
        this.realMapiService = mApiService;
    }

    @Override
    public void exec(MApiRequest request, RequestHandler<MApiRequest, MApiResponse> handler) {
        // A null delegate would throw NullPointerException here, and the same holds for execSync
        // and abort.
        realMapiService.exec(request,handler);
    }

    @Override
    public MApiResponse execSync(MApiRequest request) {
        return realMapiService.execSync(request);
    }

    @Override
    public void abort(MApiRequest request, RequestHandler<MApiRequest, MApiResponse> handler, boolean destroy) {
        realMapiService.abort(request,handler,destroy);
    }

    public static final String TAG = "mapi";
}

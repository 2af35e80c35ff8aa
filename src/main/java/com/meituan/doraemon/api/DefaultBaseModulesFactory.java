/*
 * Builds the name-keyed table of bridge modules for one MCContext. The createModules method is
 * final, so subclasses cannot override it. It asks the overridable getMCBaseModuleList for module
 * instances and passes each one through addModule, which keys it by getModuleName and rejects
 * empty or repeated names. The result lives in the moduleMap field, which is shared across calls
 * on the same factory: each call clears and refills it and returns that same map object.
 * Subclasses change the module set only by overriding getMCBaseModuleList.
 */
package com.meituan.doraemon.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.doraemon.api.basic.IMCModulesFactory;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.modules.MCAudioPlayerModule;
import com.meituan.doraemon.api.modules.MCCacheModule;
import com.meituan.doraemon.api.modules.MCContactModule;
import com.meituan.doraemon.api.modules.MCDeviceModule;
import com.meituan.doraemon.api.modules.MCEventRouterModule;
import com.meituan.doraemon.api.modules.MCFileModule;
import com.meituan.doraemon.api.modules.MCGeneralModule;
import com.meituan.doraemon.api.modules.MCImageModule;
import com.meituan.doraemon.api.modules.MCLocationModule;
import com.meituan.doraemon.api.modules.MCLogModule;
import com.meituan.doraemon.api.modules.MCNetworkModule;
import com.meituan.doraemon.api.modules.MCPageRouterModule;
import com.meituan.doraemon.api.modules.MCPlaceModule;
import com.meituan.doraemon.api.modules.MCPreloadModule;
import com.meituan.doraemon.api.modules.MCShareModule;
import com.meituan.doraemon.api.modules.MCShareStorageModule;
import com.meituan.doraemon.api.modules.MCStatisticsModule;
import com.meituan.doraemon.api.modules.MCVideoModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DefaultBaseModulesFactory implements IMCModulesFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first createModules call and reused afterwards; addModule relies on it being
     * non-null, which holds because addModule runs only from createModules after this is set.
     */
    private Map<String, MCBaseModule> moduleMap;

    @Override
    @NonNull
    public final Map<String, MCBaseModule> createModules(@NonNull MCContext mcContext) {
        // When PatchProxy reports a registered redirect for this method, the call is handed to it
        // and its result returned without running the body below; the same guard opens each method
        // in this file.
        Object[] objArr = {mcContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2352596b5cf3c543f29e4b07e319f04", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2352596b5cf3c543f29e4b07e319f04");
        }
        if (this.moduleMap == null) {
            this.moduleMap = new HashMap();
        } else {
            // Clearing instead of allocating means a map returned by an earlier call is emptied
            // and refilled too, so a caller still holding it sees the new modules.
            this.moduleMap.clear();
        }
        List<MCBaseModule> arrayList = new ArrayList<>();
        // A null list from an override yields an empty map rather than an error.
        List mCBaseModuleList = getMCBaseModuleList(mcContext);
        if (mCBaseModuleList != null) {
            arrayList.addAll(mCBaseModuleList);
        }
        if (mCBaseModuleList != null) {
            Iterator it = mCBaseModuleList.iterator();
            while (it.hasNext()) {
                // Modules are added in list order; the first empty or repeated name throws out of
                // createModules, leaving moduleMap holding only the modules added before it.
                addModule((MCBaseModule) it.next());
            }
        }
        return this.moduleMap;
    }

    private void addModule(@NonNull MCBaseModule mCBaseModule) {
        Object[] objArr = {mCBaseModule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9b8695cb4675835cfa013fd634a1e11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9b8695cb4675835cfa013fd634a1e11");
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty. For example, if two modules both
        // report the name "cache", the first is stored and the second throws
        // IllegalArgumentException naming "cache".
        String moduleName = mCBaseModule.getModuleName();
        if (TextUtils.isEmpty(moduleName)) {
            throw new IllegalArgumentException("Invalid module name (module name is empty)");
        } else if (!this.moduleMap.containsKey(moduleName)) {
            this.moduleMap.put(moduleName, mCBaseModule);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Invalid module name (duplicate module name \"");
            sb.append(moduleName);
            sb.append("\")");
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Default set of eighteen modules, each created fresh on every call and bound to the passed
     * context; Arrays.asList returns a fixed-size list, so an override that wants to append must
     * copy it first.
     */
    public List<MCBaseModule> getMCBaseModuleList(MCContext mCContext) {
        Object[] objArr = {mCContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5d2829a9313e9f0cee27f09a5dfce78", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5d2829a9313e9f0cee27f09a5dfce78");
        }
        return Arrays.asList(new MCBaseModule[]{new MCGeneralModule(mCContext), new MCPageRouterModule(mCContext), new MCFileModule(mCContext), new MCCacheModule(mCContext), new MCStatisticsModule(mCContext), new MCNetworkModule(mCContext), new MCImageModule(mCContext), new MCShareStorageModule(mCContext), new MCVideoModule(mCContext), new MCLocationModule(mCContext), new MCPlaceModule(mCContext), new MCDeviceModule(mCContext), new MCAudioPlayerModule(mCContext), new MCShareModule(mCContext), new MCLogModule((mCContext)), new MCPreloadModule(mCContext), new MCEventRouterModule((mCContext)), new MCContactModule(mCContext)});
    }
}

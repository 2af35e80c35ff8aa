/*
 * Works out which methods to hook once classes and methods have been renamed. It translates fixed
 * hook targets and a remotely configured class-to-method map through a mapping reader, and caches
 * the result. onFetchReader reads the remote map and feeds each class and method mapping to the
 * static builders and to that map. It then writes the built beans and the map as JSON to a
 * per-hash file and fills the static bean cache. hookBeans and getClass2MethodName read that file
 * back later, deleting it if it cannot be parsed; with a null hash they skip the file entirely.
 */
package com.meituan.android.common.weaver.dev.mapping;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.weaver.dev.tracer.SpecialHookBridge;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.FileIOUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MappingHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Keep
    private static class MappingFile {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HookBean[] beans;

        public Map<String, Set<String>> class2MethodName;
    }

    /**
     * Shared by every instance: each entry names a target class, a method signature and a bridge
     * method, and onFetchReader feeds renamed names into these same builders before building.
     */
    public static final HookBean.HookBeanBuilder[] sHookBeanBuilders;

    static {
        Paladin.record(8512077006171570173L);
        sHookBeanBuilders = new HookBean.HookBeanBuilder[]{
                new HookBean.HookBeanBuilder("com.sankuai.waimai.business.page.home.utils.LaunchMetricsManager")
                        .fromMethod("recordLaunchStep", void.class, String.class)
                        .toMethod(SpecialHookBridge.class.getName(), "onWMRecordLaunchStep"),

                new HookBean.HookBeanBuilder("com.sankuai.waimai.business.page.home.utils.NewLaunchMetricsManager")
                        .fromMethod("reportStep", void.class, String.class)
                        .toMethod(SpecialHookBridge.class.getName(), "onWMRecordLaunchStep"),

                new HookBean.HookBeanBuilder("com.meituan.metrics.traffic.HttpTracker")
                        .fromMethod("trackConnection", 
                                "com.meituan.metrics.traffic.HttpConnectionTracker", String.class,
                                "com.meituan.metrics.traffic.MetricsTrafficManager")
                        .toMethod(SpecialHookBridge.class.getName(), "onRequestStart"),

                new HookBean.HookBeanBuilder("com.meituan.metrics.traffic.HttpTracker$Connection")
                        .fromMethod("trackResponse", void.class, int.class, String.class,
                                Map.class)
                        .toMethod(SpecialHookBridge.class.getName(), "onRequestEnd"),

                new HookBean.HookBeanBuilder("com.meituan.metrics.traffic.HttpTracker$Connection")
                        .fromMethod("error", void.class, Throwable.class)
                        .toMethod(SpecialHookBridge.class.getName(), "onRequestEnd"),

                new HookBean.HookBeanBuilder("com.meituan.metrics.speedmeter.MetricsSpeedMeterTask")
                        .fromMethod("recordStep",
                                "com.meituan.metrics.speedmeter.MetricsSpeedMeterTask",
                                String.class)
                        .toMethod(SpecialHookBridge.class.getName(), "onRecordStep"),

                new HookBean.HookBeanBuilder("com.meituan.android.common.weaver.demo.AgentTestActivity")
                        .fromMethod("onCreate", void.class, Bundle.class)
                        .toMethod("com.meituan.android.common.weaver.demo.AgentTarget", "onEntry"),
        };
    }

    public final Context context;

    public final String hash;

    /**
     * Process-wide cache: once hookBeans or onFetchReader sets it, later hookBeans calls return it
     * without reading the file again.
     */
    public static HookBean[] shookBeans;

    public MappingHelper(@NonNull Context context, @Nullable String hash) {
        this.context = context;
        this.hash = hash;
    }

    @NonNull
    private File getMappingFile() {
        // When the redirect reports that it supports this call, the call is handed to it and its
        // result returned; otherwise the normal body runs, and the same guard opens the other
        // methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "40bdd777c9ca961f6ff6ade5253c2bad", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "40bdd777c9ca961f6ff6ade5253c2bad");
        }
        // One file per hash, for example hash "ab" gives "mapping-ab.txt" in the "weaver-dev"
        // storage area.
        return CIPStorageCenter.requestFilePath(context, "weaver-dev", "mapping-" + hash + ".txt");
    }

    @Nullable
    public Map<String, Set<String>> getClass2MethodName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "8b9f890e880a56547a9f64d7733af5a8", 4611686018427387904L)) {
            return (Map<String, Set<String>>) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "8b9f890e880a56547a9f64d7733af5a8");
        }
        // Without a hash no mapping applies, so the remote names are used as they are.
        if (hash == null) {
            return remote();
        }
        File mappingFile = getMappingFile();
        if (mappingFile.exists()) {
            MappingFile mappingHolder = local(mappingFile);
            if (mappingHolder != null) {
                return mappingHolder.class2MethodName;
            }
            // A file that exists but cannot be parsed is deleted, so the next onFetchReader writes
            // a fresh one.
            mappingFile.delete();
        }
        return null;
    }

    public String getHash() {
        return hash;
    }

    public HookBean[] hookBeans() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "92e9514b34a1d2e52e4c16292da9d8da", 4611686018427387904L)) {
            return (HookBean[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "92e9514b34a1d2e52e4c16292da9d8da");
        }
        if (shookBeans != null) {
            return shookBeans;
        }
        File mappingFile = getMappingFile();
        
        // No hash means no renaming, so the builders are built with their original names and
        // cached.
        if (hash == null) {
            HookBean[] beans = new HookBean[sHookBeanBuilders.length];
            for (int i = 0; i < sHookBeanBuilders.length; i++) {
                beans[i] = sHookBeanBuilders[i].build();
            }
            shookBeans = beans;
            System.out.println("FFP: 返回需要Hook的函数结果: " + shookBeans.length);
            return beans;
        }
        
        if (mappingFile.exists()) {
            MappingFile mappingHolder = local(mappingFile);
            if (mappingHolder != null) {
                shookBeans = mappingHolder.beans;
                return shookBeans;
            }
            mappingFile.delete();
        }
        // Null when no mapping file exists yet, that is before onFetchReader has run for this
        // hash.
        return null;
    }

    public void onFetchReader(MappingReader mappingReader) throws IOException {
        // Null if the config cache is empty, or an immutable empty map if parsing fails; both
        // cases make the lookups below find nothing, so the empty map is never written to.
        final Map<String, Set<String>> origin = remote();
        mappingReader.pump(new MappingProcessor() {

            // Renamed name of the class most recently accepted, read by processMethodMapping to
            // find that class's set.
            public String currentClassName;
            
            @Override
            public boolean processClassMapping(String className, String newClassName) {
                if (PatchProxy.isSupport(new Object[]{className, newClassName}, this,
                        changeQuickRedirect, false, "4d670239faf5dccf0c66ab510f080b39",
                        4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(
                            new Object[]{className, newClassName}, this, changeQuickRedirect, false,
                            "4d670239faf5dccf0c66ab510f080b39");
                }
                boolean result = false;
                // The non-short-circuit |= lets every builder see every class, even after one has
                // matched.
                for (HookBean.HookBeanBuilder builder : sHookBeanBuilders) {
                    result |= builder.onMapping(className, newClassName);
                }
                if (result) {
                    currentClassName = newClassName;
                    return true;
                }
                // The remote set is stored again under the new class name and the old key stays;
                // for example "a.B" -> "c" makes origin hold the same set under both "a.B" and
                // "c".
                if (origin != null && origin.containsKey(className)) {
                    Set<String> set = origin.get(className);
                    currentClassName = newClassName;
                    origin.put(newClassName, set);
                    return true;
                }
                return false;
            }

            @Override
            public void processMethodMapping(String className, int startLine, int endLine, String returnType,
                                             String methodName, String arguments, String newClassName,
                                             int newStartLine, int newEndLine, String newMethodName) {
                if (PatchProxy.isSupport(new Object[]{className, new Integer(startLine), new Integer(endLine), returnType, methodName, arguments, newClassName, new Integer(newStartLine), new Integer(newEndLine), newMethodName}, this, changeQuickRedirect, false, "bdca8c976f72baace74cb93feb1529cf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{className, new Integer(startLine), new Integer(endLine), returnType, methodName, arguments, newClassName, new Integer(newStartLine), new Integer(newEndLine), newMethodName}, this, changeQuickRedirect, false, "bdca8c976f72baace74cb93feb1529cf");
                    return;
                }
                // The set is found by the new class name stored above; if it holds "recordStep"
                // and this mapping gives "recordStep -> d", the set ends up with "d" in place of
                // "recordStep".
                if (origin != null && origin.containsKey(this.currentClassName)) {
                    Set<String> set = origin.get(this.currentClassName);
                    if (set.contains(methodName)) {
                        set.remove(methodName);
                        set.add(newMethodName);
                    }
                }
                // Every builder gets every method of the current class, whether or not it matched
                // that class.
                for (HookBean.HookBeanBuilder builder : sHookBeanBuilders) {
                    builder.onMappingMethod(this.currentClassName, methodName, newMethodName, arguments);
                }
            }

            @Override
            public void processFieldMapping(String className, String fieldName, String fieldType,
                                            String originalFieldName, String newFieldName) {
            }
        });
        // Building has to come after pump, because the builders only know the renamed names once
        // all mappings have been fed to them.
        MappingFile mappingFile = new MappingFile();
        mappingFile.beans = new HookBean[sHookBeanBuilders.length];
        for (int i = 0; i < sHookBeanBuilders.length; i++) {
            mappingFile.beans[i] = sHookBeanBuilders[i].build();
        }
        // The map is saved after its entries were renamed in place, so getClass2MethodName returns
        // renamed names.
        mappingFile.class2MethodName = origin;
        File destinationFile = getMappingFile();
        System.out.println("FFP: MappingHelper save 2 file");
        File parentDir = destinationFile.getParentFile();
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        String resultString = new Gson().toJson(mappingFile, MappingFile.class);
        FileIOUtils.writeToFile(destinationFile, resultString, false);
        // Beans are cached only after the file write, which throws before this line on an
        // IOException.
        shookBeans = mappingFile.beans;
    }

    private MappingFile local(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "8c0c10dbba856d87103e78ab3b795d69",
                4611686018427387904L)) {
            return (MappingFile) PatchProxy.accessDispatch(new Object[]{file}, this,
                    changeQuickRedirect, false, "8c0c10dbba856d87103e78ab3b795d69");
        }
        try {
            // Any read or parse failure becomes null, which the callers treat as a corrupt file.
            return new Gson().fromJson(FileIOUtils.readFromFile(file), MappingFile.class);
        } catch (Throwable th) {
            return null;
        }
    }

    public Map<String, Set<String>> remote() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1e0d43d010189375b3bfd2a7e569e274", 4611686018427387904L)) {
            return (Map<String, Set<String>>) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "1e0d43d010189375b3bfd2a7e569e274");
        }
        try {
            return new Gson().fromJson(getRemoteConfig(),
                    new TypeToken<Map<String, Set<String>>>() {
                        
                    }.getType());
        } catch (Throwable th) {
            // Parse failures give an empty map rather than null, so callers just find no entries.
            return Collections.emptyMap();
        }
    }

    @Nullable
    private String getRemoteConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ec5c5952ae0c759e44bb9b5d96fbd2fe", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "ec5c5952ae0c759e44bb9b5d96fbd2fe");
        }
        // Raw JSON of class names to method-name sets, read from the config cache under "ffp-dev".
        return Horn.accessCache("ffp-dev");
    }
}

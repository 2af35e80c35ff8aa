/*
 * Scans the app's own dex for concrete NativeModule classes that are not ViewManagers,
 * instantiates each with placeholder constructor arguments, and records its module name, constant
 * names and types, and @ReactMethod signatures; it then reads the KNB bridge method names from
 * JsHandlerFactory's static map. The scan runs on a background thread started by scanNativeModule.
 * The promise resolves with a map from module name to parameter lists. The fuller ScanResult,
 * grouped under "RN" and "KNB" keys, is logged as JSON and written to NativeModules.json.
 */
package com.meituan.android.mrn.debug.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.titans.js.jshandler.JsHandler;
import com.facebook.common.logging.b;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.view.ReactViewManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.soloader.SoLoader;

import dalvik.system.DexFile;

import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * React Native module exposed to JS as "MRNScan"; it keeps the application context both for
 * loading and constructing classes and for locating the output file.
 */
public class MRNScanModule extends ReactContextBaseJavaModule {
    static {
        Paladin.record("1b38ed765438e139ad0c20d38054ba39");
    }

    private ReactApplicationContext mContext;
    /**
     * Used in the filter below: only NativeModule subclasses are kept, and ViewManager subclasses
     * are excluded.
     */
    public static final Class NATIVE_MODULE_CLASS = NativeModule.class;
    public static final Class VIEW_MANAGER_CLASS = ViewManager.class;
    public static final Class KNB_BRIDGE_CLASS = JsHandler.class;

    public MRNScanModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @Override
    public String getName() {
        return "MRNScan";
    }

    @ReactMethod
    public void scanNativeModule(Promise promise) {
        // The scan loads and constructs every candidate class, so it runs on its own thread, and
        // the promise is resolved from that thread.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                ScanResult scanResult = new ScanResult();

                WritableMap mrnModuleStatisticsMap = Arguments.createMap();
                try {
                    // SoLoader is initialized first because Class.forName below runs static
                    // initializers, which may load native libraries through it.
                    SoLoader.init(mContext, false);

                    // Opening the APK at the package code path lets every class name in its dex be
                    // enumerated.
                    DexFile dexFile = new DexFile(mContext.getPackageCodePath());

                    b.b("[MainActivity@getClassName]", "getPackageCodePath(): "
                            + mContext.getPackageCodePath());

                    Enumeration enumeration = dexFile.entries();
                    String className;

                    if (enumeration == null) {
                        Log.i("Raphael", "[MRNScanModule@run] enumeration: " + enumeration);
                        promise.reject("-1","enumeration is null");
                    }
                    while (enumeration.hasMoreElements()) {
                        className = (String) enumeration.nextElement();
                        try {
                            // forName initializes the class; any failure here is caught at the
                            // inner catch and logged, and the loop moves on to the next name.
                            final Class aClass = Class.forName(className);
                            // Keeps strict subclasses of NativeModule only; the NativeModule
                            // interface itself and anything assignable to ViewManager are skipped.
                            if (!NATIVE_MODULE_CLASS.isAssignableFrom(aClass) ||
                                    NATIVE_MODULE_CLASS == aClass
                                    || VIEW_MANAGER_CLASS.isAssignableFrom(aClass)
                                    || VIEW_MANAGER_CLASS == aClass) {
                                continue;
                            }

                            // Abstract classes cannot be instantiated, and Modifier.isAbstract is
                            // also true for interfaces, so both are skipped.
                            if (Modifier.isAbstract(aClass.getModifiers())) {
                                continue;
                            }

                            ScanResult.ModuleInfo moduleInfo = new ScanResult.ModuleInfo();

                            final String moduleName;
                            try {
                                // Only the first declared constructor is tried, and
                                // getDeclaredConstructors returns them in no specified order.
                                Constructor cons = aClass.getDeclaredConstructors()[0];
                                cons.setAccessible(true);
                                Class[] params = cons.getParameterTypes();
                                // Fill the constructor with placeholder arguments so the module can be instantiated
                                List args = new ArrayList();
                                // Each parameter gets a filler value by type; for example, a
                                // (ReactApplicationContext, int) constructor receives [mContext,
                                // 0].
                                for (Class param : params) {
                                    if (Context.class.isAssignableFrom(param)) {
                                        args.add(mContext);
                                    } else if (param == short.class) {
                                        // Reflection will not narrow an Integer to short, so short
                                        // needs its own boxed zero.
                                        args.add((short) 0);
                                    } else if (param == int.class
                                            || param == float.class
                                            || param == double.class
                                            || param == long.class) {
                                        // One Integer 0 covers int, float, double and long,
                                        // because reflective invocation widens an unboxed int to
                                        // those types.
                                        args.add(0);
                                    } else if (param == UIManagerModule.ViewManagerResolver.class) {
                                        // A stub resolver lets UIManagerModule-style constructors
                                        // succeed: every name resolves to a plain ReactViewManager
                                        // and only "RCTView" is listed.
                                        args.add(new UIManagerModule.ViewManagerResolver() {
                                            @Nullable
                                            @Override
                                            public final ViewManager getViewManager(String viewManagerName) {
                                                return new ReactViewManager();
                                            }

                                            @Override
                                            public final List<String> getViewManagerNames() {
                                                return Arrays.asList("RCTView");
                                            }
                                        });
                                    } else {
                                        // Interfaces get null; any other class must have an
                                        // accessible no-arg constructor, or the exception drops
                                        // this module in the catch below.
                                        if (param.isInterface()) {
                                            args.add(null);
                                        } else {
                                            args.add(param.newInstance());
                                        }
                                    }
                                }

                                NativeModule mNativeModule = (NativeModule) cons.newInstance(args.toArray());

                                // Constants are only read from BaseJavaModule instances; each
                                // entry becomes {name, type}, so {"VERSION": "1.0"} yields
                                // {"name":"VERSION","type":"String"}, and a null value yields type
                                // "null".
                                if (mNativeModule instanceof BaseJavaModule) {
                                    Map<String, Object> constants = ((BaseJavaModule) mNativeModule).getConstants();
                                    if (constants != null) {
                                        for (String key : constants.keySet()) {
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("name", key);
                                            jsonObject.addProperty("type", constants.get(key) == null ? "null" : constants.get(key).getClass().getSimpleName());
                                            moduleInfo.constants.add(jsonObject);
                                        }
                                    }
                                }

                                // The name comes from the live instance's getName, not the class
                                // name, because JS sees modules under that name.
                                moduleName = mNativeModule.getName();
                            } catch (Throwable e) {
                                Log.e("Raphael", "[MRNScanModule@run] 1: " + aClass.getName() + " ," + Log.getStackTraceString(e));
                                continue;
                            }

                            moduleInfo.moduleName = moduleName;

                            ArrayList<ScanResult.MethodInfo> methods = new ArrayList<>();
                            // getDeclaredMethods lists only methods declared on this class, so
                            // @ReactMethod methods inherited from a superclass are not recorded.
                            Method[] methodList = aClass.getDeclaredMethods();

                            WritableArray writableArray = Arguments.createArray();
                            for (Method method : methodList) {
                                ReactMethod methodAnnotation = method.getAnnotation(ReactMethod.class);
                                if (methodAnnotation != null) {
                                    ScanResult.MethodInfo methodInfo = new ScanResult.MethodInfo();
                                    methodInfo.name = method.getName();
                                    methodInfo.returnType = method.getReturnType().getSimpleName();
                                    // A method counts as async unless its annotation marks it as a
                                    // blocking synchronous method.
                                    methodInfo.async = !method.getAnnotation(ReactMethod.class).isBlockingSynchronousMethod();

                                    ArrayList<String> parameterTypeList = new ArrayList<>();
                                    for (Class classItem : method.getParameterTypes()) {
                                        parameterTypeList.add(classItem.getSimpleName());
                                    }
                                    // The promise map stores each method's parameter list as its
                                    // toString form, e.g. "[String, Promise]", without the method
                                    // name.
                                    writableArray.pushString(parameterTypeList.toString());
                                    methodInfo.parameterTypes = parameterTypeList;
                                    methods.add(methodInfo);
                                }

                            }
                            moduleInfo.methods = methods;
                            // Keyed by module name, so a later module with the same name replaces
                            // the earlier entry here, while ScanResult keeps both.
                            mrnModuleStatisticsMap.putArray(moduleName, writableArray);

                            scanResult.addModuleInfo(moduleInfo);

                        } catch (Throwable e) {
                            Log.e("Raphael", "[MRNScanModule@run] 2: " + className + " : " + Log.getStackTraceString(e));
                        }
                    }
                    dexFile.close();


                    // KNB bridge methods are registered in a private static map of JsHandlerFactory
                    Field methodClassMapField = Class.forName("com.dianping.titans.js.JsHandlerFactory").getDeclaredField("METHOD_CLASS_MAP");
                    methodClassMapField.setAccessible(true);
                    HashMap<String, Class<? extends JsHandler>> knbMapEntries = (HashMap<String, Class<? extends JsHandler>>) methodClassMapField.get(null);
                    for (String key : knbMapEntries.keySet()) {
                        ScanResult.KnbEntry knbEntry = new ScanResult.KnbEntry();
                        knbEntry.methodName = key;
                        scanResult.addKnbEntry(knbEntry);
                    }
                } catch (Throwable throwable) {
                    Log.e("Raphael", "[MRNScanModule@run] 3: " + Log.getStackTraceString(throwable));
                }

                // The promise resolves before the JSON file is written, so JS can be notified
                // before NativeModules.json exists.
                promise.resolve(mrnModuleStatisticsMap);

                final String jsonFormat = new Gson().toJson(scanResult);
                b.b("Raphael", "[MRNScanModule@scanNativeModule]:" + jsonFormat);
                try {
                    // CIPStorageCenter supplies the file location under the "mrn_default" channel.
                    String fileName = CIPStorageCenter.requestFilePath(mContext, "mrn_default", "NativeModules.json").getAbsolutePath();
                    b.b("Raphael", "[MRNScanModule@scanNativeModule] fileName: " + fileName);

                    // append=false overwrites the previous scan's file instead of adding to it.
                    FileWriter fileWriter = new FileWriter(fileName, false);
                    try {
                        fileWriter.write(jsonFormat);
                    } finally {
                        fileWriter.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Gson serializes the public fields, so the JSON file mirrors this structure directly.
     */
    public static final class ScanResult {
        public String remark;
        public String label;
        public String source;
        public String tag;
        public String author;
        public String comment;
        public String url;
        public String note;

        public HashMap<String, ArrayList<ScanEntry>> modulesByType;

        /**
         * Both the "RN" and "KNB" lists are created up front, so the add methods can call get() on
         * them without a null check.
         */
        public ScanResult() {
            modulesByType = new HashMap<>();
            modulesByType.put("RN", new ArrayList<>());
            modulesByType.put("KNB", new ArrayList<>());
        }

        private void addModuleInfo(ModuleInfo moduleInfo) {
            modulesByType.get("RN").add(moduleInfo);
        }

        private void addKnbEntry(KnbEntry knbEntry) {
            modulesByType.get("KNB").add(knbEntry);
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        public interface ScanEntry {
        }

        @SuppressWarnings("WeakerAccess")
        public static final class KnbEntry implements ScanEntry {
            public String methodName;

            /**
             * Entries are equal when their methodName matches; hashCode requires methodName to be
             * set.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof KnbEntry) {
                    return TextUtils.equals(((KnbEntry) obj).methodName, this.methodName);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return methodName.hashCode();
            }

            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }

        @SuppressWarnings("WeakerAccess")
        public static final class MethodInfo {
            public String name;

            public ArrayList<String> parameterTypes;

            public String returnType;

            /**
             * Defaults to false; the scan overwrites it from the ReactMethod annotation.
             */
            public boolean async;

            public MethodInfo() {
                async = false;
            }

            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }

        @SuppressWarnings("WeakerAccess")
        public static final class ModuleInfo implements ScanEntry {
            public String moduleName;
            public ArrayList<MethodInfo> methods;
            public ArrayList<String> names;
            /**
             * Holds one {name, type} JSON object for each constant of the module.
             */
            public JsonArray constants;

            public ModuleInfo() {
                names = new ArrayList<>();
                constants = new JsonArray();
            }

            /**
             * Modules are equal when their moduleName matches; hashCode requires moduleName to be
             * set.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof ModuleInfo) {
                    return TextUtils.equals(((ModuleInfo) obj).moduleName, this.moduleName);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return moduleName.hashCode();
            }

            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }
}

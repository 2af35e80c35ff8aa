/*
 * Answers which classes carry a given annotation, and what values that annotation holds on a
 * class, using tables produced by a generated class that is loaded by name through reflection. The
 * three tables are fetched once, on the first lookup, inside the synchronized init, and kept in
 * static fields that all callers share. If the generated class or one of its methods is missing or
 * fails, the matching table stays null and lookups return null.
 */
package com.sankuai.wme.plugin;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PluginManager {

    public final static String PLUGIN_INIT_CLASS_NAME = "com.sankuai.wme.generate.CommonPluginInit";

    public final static String TAG = "CommonPluginInit";
    
    public static HashMap<String, ArrayList<String>> classMap;

    public static HashMap<String, HashMap<String, HashMap<String, String>>> annotationValues;

    public static List<String> supportAnnotations;
    
    public static boolean initialized = false;

    private static synchronized void init(Context context){
        if(initialized)
            return;
        // The flag is set before loading, so a failed load is never retried and its table stays
        // null for good.
        initialized = true;

        supportAnnotations = loadAllSupportAnnotations();
        classMap = loadAllClasses();
        annotationValues = loadAllAnnotationValues();
    }

    public static ArrayList<String> getClasses(Context context, String annotationClassName){
        ArrayList<String> classList = null;
        init(context);
        if(classMap != null) {
            // Returns the list held in the map itself, or null when the annotation name is unknown
            // or the table failed to load.
            classList = classMap.get(annotationClassName);
        }
        return classList;
    }

    private static HashMap<String, String> getAnnotationValue(Context context, String className, String annotationClassName){
        init(context);
        // Lookup goes by annotation name, then by class name, and a missing entry at either level
        // gives null.
        HashMap<String, HashMap<String, String>> valueWithClass = annotationValues == null ? null : annotationValues.get(annotationClassName);
        if(valueWithClass != null){
            return valueWithClass.get(className);
        }
        return null;
    }
    
    private static <T> T invokeInitMethod(String methodName) throws Exception {
        // The generated class is loaded through this class's own loader, and the method is invoked
        // with a null target, so it must be static and take no arguments.
        Method method = PluginManager.class.getClassLoader().loadClass(PLUGIN_INIT_CLASS_NAME).getDeclaredMethod(methodName);
        method.setAccessible(true);
        // The cast is unchecked here, so a wrong return type throws ClassCastException inside the
        // calling loader's try block and is swallowed there.
        return (T) method.invoke(null);
    }

    private static List<String> loadAllSupportAnnotations() {
        try {
            // Any failure, such as a missing class or method or an exception thrown by the method,
            // is discarded and null is returned.
            return invokeInitMethod("getAllSupportAnnotations");
        } catch (Exception e) {
        }
        return null;
    }

    private static HashMap<String,ArrayList<String>> loadAllClasses() {
        try {
            return invokeInitMethod("getAllClass");
        } catch (Exception e) {
        }
        return null;
    }

    private static HashMap<String,HashMap<String,HashMap<String,String>>> loadAllAnnotationValues() {
        try {
            return invokeInitMethod("getAllAnnotationValues");
        } catch (Exception e) {
        }
        return null;
    }
}

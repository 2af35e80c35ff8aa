/*
 * Looks up, by reflection when the class loads, a static patch routine on a bsdiff utility class
 * and exposes it as a single call that turns an old file plus a patch file into a new file. The
 * static block fills the shared method field once. bsPatch then invokes whatever it found. If the
 * class cannot be loaded or no method matches, the error is swallowed and the field stays null.
 */
package com.meituan.pin.loader.diff;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class BsPatchInvoker {

    public static final String TAG = "BSPatchUtil";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Method bsPatchMethod;

    static {
        Paladin.record(-127415936019362946L);
        try {
            bsPatchMethod = null;
            Class<?> clazz = Class.forName("com.meituan.android.bsdiff.BSPatchUtil");
            // Pick the non-native patch method taking (old, new, patch) files.
            for (Method method : clazz.getDeclaredMethods()) {
                // Native methods and any method without exactly three parameters are skipped; if
                // several three-File methods exist, the last one returned by getDeclaredMethods is
                // kept.
                if ((method.getModifiers() & Modifier.NATIVE) != 0
                        || method.getParameterCount() != 3) {
                    continue;
                }

                Class<?>[] paramTypes = method.getParameterTypes();
                if (paramTypes[0] == File.class
                        && paramTypes[1] == File.class
                        && paramTypes[2] == File.class) {
                    // Needed so a non-public match can still be invoked from outside its class.
                    method.setAccessible(true);
                    bsPatchMethod = method;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void bsPatch(File oldFile, File newFile, File controlFile) throws Exception {
        // The receiver is null, so the matched method must be static; anything it throws arrives
        // wrapped in InvocationTargetException.
        bsPatchMethod.invoke(null, oldFile, newFile, controlFile);
    }

}

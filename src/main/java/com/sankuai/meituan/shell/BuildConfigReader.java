/*
 * Reads named public static fields of the shell BuildConfig class through reflection and returns
 * them as ints or a String, logging each value under logTag. Every getter calls
 * readBuildConfigField, which yields null when the class, the field or access to it is missing,
 * and the int getters turn that null into 0. Each getter except getMode first asks PatchProxy
 * whether the call is redirected and, if so, returns the dispatched result instead.
 */
package com.sankuai.meituan.shell;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:  Reads BuildConfig fields by reflection.
 */
public final class BuildConfigReader {
    public static final String logTag = "ShellBuildConfig";

    public static final String buildConfigClassName = "com.sankuai.meituan.shell.BuildConfig";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8588300028720837358L);
    }

    /**
     * Passes null as the receiver to Field.get, so the named field must be public and static; a
     * missing class, a missing field or denied access prints the stack trace and returns null.
     */
    private static Object readBuildConfigField(final String fieldName) {
        if(PatchProxy.isSupport(new Object[]{fieldName},null,changeQuickRedirect,true,"b5b0c3235bbd1931850af8478e70c53d",4611686018427387904L)){
            return PatchProxy.accessDispatch(new Object[]{fieldName},null,changeQuickRedirect,true,"b5b0c3235bbd1931850af8478e70c53d");
        }

        try {
            final Class<?> buildConfig = Class.forName(buildConfigClassName);
            return buildConfig.getField(fieldName).get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getBuildNumber() {
        if(PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"d380d47583c4a4b1d71b470482b2d671",4611686018427387904L)){
            return (int)PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"d380d47583c4a4b1d71b470482b2d671");
        }

        final Object val = BuildConfigReader.readBuildConfigField("BUILD_NUMBER");
        // A null result becomes 0, so a build without BUILD_NUMBER logs "getBuildNumber: 0"; a
        // non-null value is unboxed through Integer, so the field must hold an int.
        int buildNumber = val == null ? 0 : (int)val;
        Log.i(logTag, "getBuildNumber: " + buildNumber);
        return buildNumber;
    }

    public static int getMode() {
        // Unlike the other getters, this one has no PatchProxy check and always reads the field
        // directly.
        final Object val = BuildConfigReader.readBuildConfigField("MODE");
        int mode = val == null ? 0 : (int)val;
        Log.i(logTag, "getMode: " + mode);
        return mode;
    }

    public static int getWMEFlavor() {
        if(PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"33fa793c790222984d291ca3cbb47b9f",4611686018427387904L)){
            return (int)PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"33fa793c790222984d291ca3cbb47b9f");
        }

        final Object val = BuildConfigReader.readBuildConfigField("WME_FLAVOR");
        int wmeFlavor = val == null ? 0 : (int)val;
        Log.i(logTag, "getWMEFlavor: " + wmeFlavor);
        return wmeFlavor;
    }

    public static int getWMEAbi() {
        if(PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"9062899b88e64025113088a81cbbb08f",4611686018427387904L)){
            return (int)PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"9062899b88e64025113088a81cbbb08f");
        }

        final Object val = BuildConfigReader.readBuildConfigField("WME_ABI");
        int wmeAbi = val == null ? 0 : (int)val;
        Log.i(logTag, "getWMEAbi: " + wmeAbi);
        return wmeAbi;
    }

    public static String getGitHash() {
        if(PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"28057357ac49cd9970f51f0db4bc64f1",4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"28057357ac49cd9970f51f0db4bc64f1");
        }

        // There is no default here: a missing GIT_HASH returns null and logs "getGitHash: null".
        final String gitHash = (String) BuildConfigReader.readBuildConfigField("GIT_HASH");
        Log.i(logTag, "getGitHash: " + gitHash);
        return gitHash;
    }


}

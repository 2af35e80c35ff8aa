/*
 * Reads up to three lines from a bundled asset and keeps them, in order, as module name, version
 * and build in an immutable object. The constructor is private, so readFromAssets is the way to
 * get one; read and close failures are logged through RouteLog instead of thrown, so the caller
 * still gets an object.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ModuleInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2670169406954964810L);
    }

    public final String moduleName;
    public final String moduleVersion;
    public final String moduleBuild;

    private ModuleInfo2(String moduleName, String moduleVersion, String moduleBuild) {
        this.moduleName = moduleName;
        this.moduleVersion = moduleVersion;
        this.moduleBuild = moduleBuild;
    }

    public static ModuleInfo2 readFromAssets(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "415e669b18813af56af02385b9e288bf",
                4611686018427387904L)) {
            return (ModuleInfo2) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "415e669b18813af56af02385b9e288bf");
        }
        // Empty-string defaults keep every field non-null when the file is short or unreadable; a
        // file with lines a and b gives name a, version b and an empty build.
        String[] fields = {"", "", ""};
        BufferedReader br = null;
        try {
            InputStream assetsStream = context.getAssets().open(Paladin.trace("flutter_assets/mtf_module_info"));
            br = new BufferedReader(new InputStreamReader(assetsStream));
            int i = 0;
            // readLine runs before the bound check, so after three stored lines one more line is
            // consumed and dropped; any further lines are never read.
            for (String line; (line = br.readLine()) != null && i < fields.length; i++) {
                fields[i] = line;
            }
        } catch (IOException e) {
            RouteLog.logError(e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    RouteLog.logError(e);
                }
            }
        }
        ModuleInfo2 moduleInfo = new ModuleInfo2(fields[0], fields[1], fields[2]);
        return moduleInfo;
    }
}

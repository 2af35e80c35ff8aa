/*
 * Initialises WeaverProxy on the main thread after the tasks named Horn and Babel, passing it a
 * CommonShell and an IFFPConfig. The shell sends every fragment page-path request to
 * FragmentPagePathFactory, so the rules for each fragment type are kept there. The config keeps
 * the base minimum page width and height unless PatchProxy handles those calls, and it fixes the
 * config name.
 */
package com.sankuai.meituan.shell.launcher.main.ui;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.aurora.MainThreadLaunchTask;
import com.meituan.android.common.weaver.impl.IFFPConfig;
import com.meituan.android.common.weaver.impl.WeaverProxy;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.common.weaver.impl.shellcommon.CommonShell;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 注册weaver插件
 */
public final class WeaverInitTask extends MainThreadLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7432723598295876686L);
    }

    public WeaverInitTask(String name) {
        super(name);
    }

    @Override
    public void runTask(Application application) {
        // application is passed straight to WeaverProxy, unlike the other tasks here, which read
        // AppEnv.
        WeaverProxy.init(application, new CommonShell() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public PagePathHelper fragmentPathHelper(@NonNull @NotNull Activity activity, @NonNull @NotNull Object fragment, @NonNull @NotNull View rootView) {
                // May return null when fragment or rootView is null, despite the annotations, and
                // that null is returned to the caller unchanged.
                return FragmentPagePathFactory.createPagePathHelper(activity, fragment, rootView);
            }
        },
        new IFFPConfig(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int miniPageWidth() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "0a94ca23bc8899dc2ed812c4cf65f1ee", 4611686018427387904L)) {
                    // The dispatched result is cast to Integer and unboxed to the int return type.
                    return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "0a94ca23bc8899dc2ed812c4cf65f1ee");
                }
                // When no dispatch handles the call, the width falls back to IFFPConfig's own
                // value.
                return super.miniPageWidth();
            }

            @Override
            public int miniPageHeight() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "eb9b84f9c7ac92c162af071d27016bd3", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "eb9b84f9c7ac92c162af071d27016bd3");
                }
                return super.miniPageHeight();
            }

            // The config name is fixed here, so changing this string makes the configuration read
            // from a different name.
            @Override
            public String hornConfigName(){
                return "ffp_config_waimai_e_android";
            }
        });
    }

    @Override
    public List<String> dependencyNames(){
        List<String> depList = new ArrayList<>();
        depList.add("Horn");
        depList.add("Babel");
        return depList;
    }
}

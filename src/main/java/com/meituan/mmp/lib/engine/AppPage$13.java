package com.meituan.mmp.lib.engine;

import android.webkit.ValueCallback;

import com.meituan.dio.easy.DioFile;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;

public final class AppPage$13 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppPage appPage;
    public final Collection scriptFiles;
    public final ValueCallback callback;

    public AppPage$13(AppPage appPage, Collection collection, ValueCallback valueCallback) {
        this.appPage = appPage;
        this.scriptFiles = collection;
        this.callback = valueCallback;
    }

    @Override
    public final void run() {
        // Inject each local script file into the page as a synchronous <script> element
        for (DioFile dioFile : (Collection<DioFile>) this.scriptFiles) {
            // The async flag is formatted from Boolean false, so the injected element is not
            // async. The callback can fire once per file, and an empty collection makes no call.
            AppPage.getPageRenderer(this.appPage).evaluateJavascript(String.format("var a = document.createElement('script');\na.src = '%s'; a.async = %s;document.body.appendChild(a);", new Object[]{"mtlocalfile://" + dioFile.getAbsolutePath(), Boolean.valueOf(false)}), this.callback, null);
        }
    }
}

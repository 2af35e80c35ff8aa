/*
 * Downloads the MTWebView package for the running ABI through the "mtwebview" DDLoader. The
 * download uses the network only, is limited to Wi-Fi, and carries extra parameters from
 * DivaParamTask. The task finishes asynchronously: the loader callback sets the local path of the
 * downloaded resource as the result, or sets the exception on failure.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.meituan.mtwebkit.internal.AbiUtil;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.Depend;
import com.meituan.mtwebkit.internal.task.TaskCallback;
import com.meituan.mtwebkit.internal.task.TaskException;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DDDDownloadMTWebViewTask extends BaseTask<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7827574737100814808L);
    }

    @Depend
    public DivaParamTask divaParamTask;

    @Override
    public final void executeAsync(final TaskCallback<String> callback) throws TaskException, InterruptedException {

        DDLoader ddl = DDLoaderFactory.getLoader("mtwebview");
        DDLoadParams loadParams = new DDLoadParams(0);
        loadParams.limitWifi = true;
        // The DivaParamTask result is cast to a raw List, so a non-List result throws
        // ClassCastException before loading starts.
        loadParams.extraParams = (List) divaParamTask.getResult();

        // 64-bit processes request the 64 package and all others the 32 one, so the native code
        // matches the process.
        String pkg =  AbiUtil.is64Bit()? "mtwebview_64" : "mtwebview_32";
        ddl.loadResource(pkg, DDLoadStrategy.NET_ONLY, loadParams, new LoadCallback() {
            @Override
            public final void onSuccess(@Nullable DDResource ddResource) {
                // A null resource completes the task with a null path rather than an exception, so
                // consumers must handle null.
                callback.setResult(ddResource == null ? null : ddResource.getLocalPath());
            }

            @Override
            public final void onFail(Exception e) {
                callback.setException(e);
            }
        });
    }
}

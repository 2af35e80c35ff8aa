/*
 * Hosts a canvas in a FrameLayout that fills its parent. load builds a CanvasLoader for a bundle
 * and initializes it. The private lifecycle hooks forward start, stop, resume and pause to that
 * loader. destroy reports the load outcome through CanvasReporter, then tears down the loader's
 * instance and flags the loader destroyed. Every hook and destroy checks the shared loader field
 * first, so each does nothing until load has set it.
 */
package com.sankuai.waimai.irmo.canvas.mach;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.irmo.canvas.container.CanvasBundle;
import com.sankuai.waimai.irmo.canvas.container.CanvasLoader;
import com.sankuai.waimai.irmo.canvas.instance.CanvasInstance;
import com.sankuai.waimai.irmo.mach.CanvasReporter;
import com.sankuai.waimai.mach.manager.cache.CacheData;

public class CanvasContainerView extends FrameLayout {
    /**
     * Set only by load and null before that, which is why each lifecycle method and destroy checks
     * it first.
     */
    public CanvasLoader loader;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3558281607751415284L);
    }

    public CanvasContainerView(@NonNull Context context) {
        super(context);
        // Width and height of -1 are MATCH_PARENT, so the view fills its parent.
        setLayoutParams(new LayoutParams(-1, -1));
    }

    private void load(@NonNull CanvasBundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "05111794c8fffb054eba7f0dda58ac1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "05111794c8fffb054eba7f0dda58ac1a");
            return;
        }
        // The new loader gets this view as its container and is initialized at once.
        this.loader = new CanvasLoader(bundle, this);
        this.loader.init();
    }

    private void onStart() {
        if (this.loader != null) {
            this.loader.start();
        }
    }

    private void onStop() {
        if (this.loader != null) {
            this.loader.stop();
        }
    }

    private void onResume() {
        if (this.loader != null) {
            this.loader.resume();
        }
    }

    private void onPause() {
        if (this.loader != null) {
            this.loader.pause();
        }
    }

    public final void destroy() {
        CanvasLoader loader = this.loader;
        if (loader != null) {
            CacheData cacheData;
            int code;
            // A successful load reports code 0 and a failed one maps its error type to a code.
            // When neither is set, nothing is reported but teardown still runs.
            if (loader.loadSuccess) {
                cacheData = loader.cacheData;
                code = 0;
                CanvasReporter.report("INFBundleLoadSuccess", cacheData, code, "");
            } else if (loader.loadError != null) {
                cacheData = loader.cacheData;
                // Map the load error type to a report code
                int errorType = loader.loadError.getErrorType();
                switch (errorType) {
                    case 17807:
                        code = 3;
                        break;
                    case 17808:
                        code = 4;
                        break;
                    case 17809:
                        code = 1;
                        break;
                    case 17810:
                        code = 2;
                        break;
                    default:
                        // Types outside 17807 to 17810 land here: 17901 gives 6, 17902 gives 7,
                        // and any other type, for example 17000, gives 5.
                        switch (errorType) {
                            case 17901:
                                code = 6;
                                break;
                            case 17902:
                                code = 7;
                                break;
                            default:
                                code = 5;
                                break;
                        }
                        break;
                }
                CanvasReporter.report("INFBundleLoadSuccess", cacheData, code, "");
            }
            // The detached event is sent before the instance is marked destroyed, so listeners
            // still receive it from a live instance.
            loader.instance.dispatchEvent("detached", null);
            CanvasInstance instance = loader.instance;
            instance.destroyed = true;
            // The body component and its view are each checked, since either may be absent.
            if (instance.machInstance.getBodyComponent() != null && instance.machInstance.getBodyComponent().getView() != null) {
                instance.machInstance.getBodyComponent().getView().destroy();
            }
            if (instance.callbacks != null) {
                instance.callbacks.clear();
            }
            if (instance.delegate != null) {
                instance.delegate.onDestroy();
            }
            if (instance.scheduler != null) {
                instance.scheduler.release();
            }
            // Set only after the instance's view, callbacks, delegate and scheduler have been
            // released.
            loader.destroyed = true;
        }
    }
}

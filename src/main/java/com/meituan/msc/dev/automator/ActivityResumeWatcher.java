/*
 * Registers an activity-lifecycle callback on the Application that, each time an MSCActivity
 * resumes, looks up the runtime for the current app and passes its session id to resumeListener.
 * register needs a context whose application context is an Application, and the registered flag
 * makes later calls return early so the callback is added once. The lookup is deferred through
 * TaskExecutor.postDelayed with a zero delay rather than run inside onActivityResumed. Nothing is
 * reported when no listener is set, the activity is another type, or no runtime or session id is
 * found.
 */
package com.meituan.msc.dev.automator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.framework.AppInfo2;
import com.meituan.msc.modules.container.MSCActivity;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityResumeWatcher {
    /**
     * Only onActivityResumed does any work; the other callbacks are empty because the interface
     * requires every one of them.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    // resumeListener is read at resume time, so a listener set after register
                    // still receives later resumes.
                    if (resumeListener != null && activity instanceof MSCActivity) {
                        TaskExecutor.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The runtime is looked up for AppInfo2.getCurrent() when the task
                                // runs, not taken from the resumed activity.
                                EngineContext engineContext = ActiveRuntimeHolder.getRuntime(AppInfo2.getCurrent());
                                String sessionId = null;
                                if (engineContext != null) {
                                    sessionId = engineContext.getSessionId();
                                }
                                // A null runtime or a null session id ends the task without
                                // calling the listener.
                                if (sessionId != null) {
                                    resumeListener.onSessionId(sessionId);
                                }
                            }
                        }, 0L);
                    }
                }

                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            };
    /**
     * Set only after a registration succeeds, so a call with a context that yields no Application
     * leaves it false and can be repeated.
     */
    public boolean registered;
    public ResumeListener resumeListener;

    static {
        Paladin.record(-2634270099032928481L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public void register(Context context) {
        Object[] objects = new Object[]{context};
        ChangeQuickRedirect cq = changeQuickRedirect;
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the body below does not run.
        if (PatchProxy.isSupport(objects, this, cq, false, "f3408e5e588f61477dda74a81e87ce4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, cq, false, "f3408e5e588f61477dda74a81e87ce4e");
            return;
        }
        if (registered) {
            return;
        }
        // The callback goes on the Application, whose lifecycle callbacks cover every activity,
        // whatever context was passed in.
        context = context.getApplicationContext();
        if (!(context instanceof Application)) {
            return;
        }
        registered = true;
        ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Returns this so the call can be chained.
     */
    private ActivityResumeWatcher setResumeListener(ResumeListener resumeListener) {
        this.resumeListener = resumeListener;
        return this;
    }

    interface ResumeListener {
        void onSessionId(String sessionId);
    }

}

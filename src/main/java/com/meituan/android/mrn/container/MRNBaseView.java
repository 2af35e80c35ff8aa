/*
 * Hosts a React Native root view inside an Activity and forwards that Activity's lifecycle,
 * result, intent and permission events to an MRNViewDelegate. Construction stores the Activity and
 * registers Application-wide lifecycle callbacks that act only on events from that same Activity,
 * calling handleResume, handlePause, handleStop or handleDestroy. loadBundle stores the biz, entry
 * and component names and an extras Bundle, then replaces the delegate. Those names later feed
 * f(), getComponentName and getReactPackages, and the extras feed copyExtras. Permission requests
 * go out through the Activity, and the host must pass results back through handlePermissionResult,
 * which reaches both the stored listener and the delegate. Most methods first ask
 * PatchProxy.isSupport and, when it returns true, run PatchProxy.accessDispatch in place of their
 * own body.
 */
package com.meituan.android.mrn.container;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.react.MRNRootView;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.meituan.android.mrn.shell.MRNReactPackageInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import pnf.this_.object.does.not.Exist;

/**
 * Acts as its own back-button handler and permission host. The permission methods go through the
 * attached Activity and return -1 or false when none is attached.
 */
public class MRNBaseView extends MRNRootView implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class. It is not
     * assigned anywhere in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * First part of the key built by f(). The static block sets it to rn.
     */
    private static String frameworkName;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        // When PatchProxy reports support for the static initializer, the dispatched call runs and
        // this block assigns none of the four static fields.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "75b004edb2a118625b6a6fe0d09fab80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "75b004edb2a118625b6a6fe0d09fab80", new Class[0], Void.TYPE);
        } else {
            frameworkName = "rn";
            // These keys name the extras under which loadBundle and loadAndStart copy the three
            // names into the caller's Bundle.
            bizKey = "mrn_biz";
            entryKey = "mrn_entry";
            componentKey = "mrn_component";
        }
    }

    /**
     * Null until loadBundle or loadAndStart runs, and replaced by a new instance on each later
     * call. Every forwarding method checks it for null first.
     */
    private MRNViewDelegate viewDelegate;
    /**
     * Set only by attachActivity, and only outside edit mode with a non-null Application. The
     * lifecycle callbacks compare incoming Activities to it by identity, and the permission
     * methods return -1 or false while it is null.
     */
    private Activity activity;
    private String bizName;
    private String entryName;
    private String componentName;
    /**
     * The caller's Bundle object itself is stored, not a copy, so the three names written by
     * loadBundle also appear in the caller's instance.
     */
    private Bundle bundleExtras;
    private static String bizKey;
    private static String entryKey;
    private static String componentKey;

    /**
     * Static accessor that the anonymous lifecycle callbacks use to read the enclosing view's
     * activity field.
     */
    public static Activity getActivity(MRNBaseView mRNBaseView) {
        Exist.mark(Exist.check() ? 1 : 0);
        return mRNBaseView.activity;
    }

    /**
     * Builds callbacks that the Application invokes for every Activity in the process. Each active
     * handler filters by identity against this view's Activity, so only its host's events reach
     * the delegate. Created, started and save-state events do no local work.
     */
    private Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        Exist.mark(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5b07034401201572aebb73efd95f01d", 4611686018427387904L, new Class[0], Application.ActivityLifecycleCallbacks.class) ? (Application.ActivityLifecycleCallbacks) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5b07034401201572aebb73efd95f01d", new Class[0], Application.ActivityLifecycleCallbacks.class) : new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "52072b7a21d7ac574796c6680b2231f3", 4611686018427387904L, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "52072b7a21d7ac574796c6680b2231f3", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivityStarted(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivityResumed(Activity activity) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "e195c5ca63fcc05d0b586da62476d133", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "e195c5ca63fcc05d0b586da62476d133", new Class[]{Activity.class}, Void.TYPE);
                } else if (activity != null && activity == MRNBaseView.getActivity(MRNBaseView.this)) {
                    MRNBaseView.this.handleResume();
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivityPaused(Activity activity) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "f0858c21750380507e73c036c605727c", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f0858c21750380507e73c036c605727c", new Class[]{Activity.class}, Void.TYPE);
                } else if (activity != null && activity == MRNBaseView.getActivity(MRNBaseView.this)) {
                    MRNBaseView.this.handlePause();
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivityStopped(Activity activity) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "f47a92858fd853fe54e96483a630cc95", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f47a92858fd853fe54e96483a630cc95", new Class[]{Activity.class}, Void.TYPE);
                } else if (activity != null && activity == MRNBaseView.getActivity(MRNBaseView.this)) {
                    MRNBaseView.this.handleStop();
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivityDestroyed(Activity activity) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "bba7c765db1c2a681429bb0f6e71904c", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "bba7c765db1c2a681429bb0f6e71904c", new Class[]{Activity.class}, Void.TYPE);
                } else if (activity != null && activity == MRNBaseView.getActivity(MRNBaseView.this)) {
                    MRNBaseView.this.handleDestroy();
                }
            }
        };
    }

    /**
     * Kept so the same instance can be unregistered and registered again across window detach and
     * attach. It stays null when attachActivity skips registration.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Held weakly, so if the listener is garbage-collected before the result arrives,
     * handlePermissionResult skips it and only the delegate is told.
     */
    private WeakReference<PermissionListener> permissionListener;

    /**
     * This is the only public constructor. The two others are private, so code outside this class
     * creates the view from an Activity alone.
     */
    public MRNBaseView(@NonNull Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "0b9e88853656f4660f730487a2b4464f", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "0b9e88853656f4660f730487a2b4464f", new Class[]{Activity.class}, Void.TYPE);
        } else {
            attachActivity(activity);
        }
    }

    private MRNBaseView(@NonNull Activity activity, @Nullable AttributeSet attributeSet) {
        super(activity, attributeSet);
        if (PatchProxy.isSupport(new Object[]{activity, attributeSet}, this, changeQuickRedirect, false, "95999bc4b06f5da7c461945665ab9efb", 6917529027641081856L, new Class[]{Activity.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, attributeSet}, this, changeQuickRedirect, false, "95999bc4b06f5da7c461945665ab9efb", new Class[]{Activity.class, AttributeSet.class}, Void.TYPE);
        } else {
            attachActivity(activity);
        }
    }

    private MRNBaseView(@NonNull Activity activity, @Nullable AttributeSet attributeSet, int i) {
        super(activity, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{activity, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "9c37bb03cdc8a744596fe6b888d34d99", 6917529027641081856L, new Class[]{Activity.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "9c37bb03cdc8a744596fe6b888d34d99", new Class[]{Activity.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            attachActivity(activity);
        }
    }

    /**
     * In the layout editor, or with a null Activity or Application, nothing is stored. activity
     * and lifecycleCallbacks then stay null, and lifecycle forwarding and permission calls do
     * nothing.
     */
    private void attachActivity(Activity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "e05ce3a1051d4ed026e58a27807c1277", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "e05ce3a1051d4ed026e58a27807c1277", new Class[]{Activity.class}, Void.TYPE);
        } else if (!isInEditMode() && activity != null && activity.getApplication() != null) {
            this.activity = activity;
            this.lifecycleCallbacks = createLifecycleCallbacks();
            activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    /**
     * str, str2 and str3 are the biz, entry and component names. bundle may be null, in which case
     * the names are kept only in fields. For example, loadBundle("b", "e", "c", extras) leaves
     * extras holding mrn_biz=b, mrn_entry=e and mrn_component=c, and makes f() return rn_b_e.
     */
    public final void loadBundle(String str, String str2, String str3, Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, bundle}, this, changeQuickRedirect, false, "fd07af5bbc1f891c821d4b7f7d636992", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, bundle}, this, changeQuickRedirect, false, "fd07af5bbc1f891c821d4b7f7d636992", new Class[]{String.class, String.class, String.class, Bundle.class}, Void.TYPE);
            return;
        }
        this.bizName = str;
        this.entryName = str2;
        this.componentName = str3;
        this.bundleExtras = bundle;
        if (this.bundleExtras != null) {
            this.bundleExtras.putString(bizKey, str);
            this.bundleExtras.putString(entryKey, str2);
            this.bundleExtras.putString(componentKey, str3);
        }
        // Each call destroys any previous delegate and builds a new one. Until
        // the first call, every handle method and query here is a no-op or returns false.
        handleDestroy();
        // The delegate gets the stored Activity, which may be null, and this view. onCreate runs
        // immediately, but resume comes only from the lifecycle callbacks or an explicit
        // handleResume call.
        this.viewDelegate = new MRNViewDelegate(this.activity, this);
        this.viewDelegate.onCreate();
    }

    /**
     * Does the same setup as loadBundle, then calls handleResume at once instead of waiting for
     * the next resume callback. Unlike loadBundle, it calls no handleDestroy before replacing
     * viewDelegate.
     */
    private void loadAndStart(String str, String str2, String str3, Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, bundle}, this, changeQuickRedirect, false, "53b23204c203b60ce9e7be507a6d4ab4", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, bundle}, this, changeQuickRedirect, false, "53b23204c203b60ce9e7be507a6d4ab4", new Class[]{String.class, String.class, String.class, Bundle.class}, Void.TYPE);
            return;
        }
        this.bizName = str;
        this.entryName = str2;
        this.componentName = str3;
        this.bundleExtras = bundle;
        if (this.bundleExtras != null) {
            this.bundleExtras.putString(bizKey, str);
            this.bundleExtras.putString(entryKey, str2);
            this.bundleExtras.putString(componentKey, str3);
        }
        this.viewDelegate = new MRNViewDelegate(this.activity, this);
        this.viewDelegate.onCreate();
        handleResume();
    }

    /**
     * Reached from onActivityResumed for the matching Activity and from loadAndStart. Hosts may
     * also call it directly.
     */
    public final void handleResume() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04d9c1d11d6e6592fd6faab202b8a16c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04d9c1d11d6e6592fd6faab202b8a16c", new Class[0], Void.TYPE);
        } else if (this.viewDelegate != null) {
            this.viewDelegate.onResume();
        }
    }

    /**
     * Returns the delegate's answer for the Intent, or false when no delegate has been created.
     */
    private boolean consumeIntent(Intent intent) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "02ac37182630e13263476964f94b3d11", 4611686018427387904L, new Class[]{Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "02ac37182630e13263476964f94b3d11", new Class[]{Intent.class}, Boolean.TYPE)).booleanValue();
        }
        if (this.viewDelegate != null) {
            return this.viewDelegate.handleIntent(intent);
        }
        return false;
    }

    /**
     * The lifecycle callbacks carry no activity results, so the host must forward them here. The
     * three arguments go to the delegate unchanged and nothing is stored in this view.
     */
    public final void handleActivityResult(int i, int i2, Intent intent) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "f9d864238ad486150c666b0739654a3a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "f9d864238ad486150c666b0739654a3a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (this.viewDelegate != null) {
            this.viewDelegate.onActivityResult(i, i2, intent);
        }
    }

    /**
     * Reached from onActivityPaused only when the paused Activity is this view's own.
     */
    public final void handlePause() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae83a9a682d50ba2310a9e2c8b764bd5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae83a9a682d50ba2310a9e2c8b764bd5", new Class[0], Void.TYPE);
        } else if (this.viewDelegate != null) {
            this.viewDelegate.onPause();
        }
    }

    public final void handleStop() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d786bab977e2db2bf83375b88bf164b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d786bab977e2db2bf83375b88bf164b", new Class[0], Void.TYPE);
        } else if (this.viewDelegate != null) {
            this.viewDelegate.onStop();
        }
    }

    /**
     * Tells the delegate to destroy but leaves viewDelegate set. Later handle calls therefore
     * still reach that same delegate until loadBundle or loadAndStart replaces it.
     */
    public final void handleDestroy() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e011db0d7a123cb8270aff3d8e788b08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e011db0d7a123cb8270aff3d8e788b08", new Class[0], Void.TYPE);
        } else if (this.viewDelegate != null) {
            this.viewDelegate.onDestroy();
        }
    }

    private ReactRootView asRootView() {
        return this;
    }

    private DefaultHardwareBackBtnHandler asBackHandler() {
        return this;
    }

    /**
     * Joins frameworkName, bizName and entryName with underscores, using Locale.ENGLISH so the
     * result does not depend on the device locale. Before any load, both names are null and the
     * result is rn_null_null.
     */
    @Override // com.facebook.react.MRNRootView
    public final String f() {
        Exist.mark(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9f671dc3949981d42f424392051b865", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9f671dc3949981d42f424392051b865", new Class[0], String.class) : String.format(Locale.ENGLISH, "%s_%s_%s", frameworkName, this.bizName, this.entryName);
    }

    /**
     * Returns null until loadBundle or loadAndStart has run.
     */
    public final String getComponentName() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.componentName;
    }

    // Copies only primitive and string extras; Float and Long values are stored as doubles.
    public final Bundle copyExtras() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40a4a7d2931fe28bd3b4f838ed562e41", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40a4a7d2931fe28bd3b4f838ed562e41", new Class[0], Bundle.class);
        }
        // Returns null, not an empty Bundle, when no extras were given.
        if (this.bundleExtras == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (String str : this.bundleExtras.keySet()) {
            // Null values are dropped, as are any types not listed, such as nested Bundles or
            // arrays. For example, Short 3 becomes int 3 and Float 0.1f becomes the double
            // 0.10000000149011612. A Long above 2^53 can change in conversion: 9007199254740993L
            // becomes 9007199254740992.0.
            Object obj2 = this.bundleExtras.get(str);
            if (obj2 != null) {
                if (obj2 instanceof Integer) {
                    bundle.putInt(str, ((Integer) obj2).intValue());
                } else if (obj2 instanceof Double) {
                    bundle.putDouble(str, ((Double) obj2).doubleValue());
                } else if (obj2 instanceof Float) {
                    bundle.putDouble(str, (double) ((Float) obj2).floatValue());
                } else if (obj2 instanceof Long) {
                    bundle.putDouble(str, (double) ((Long) obj2).longValue());
                } else if (obj2 instanceof String) {
                    bundle.putString(str, (String) obj2);
                } else if (obj2 instanceof Short) {
                    bundle.putInt(str, (int) ((Short) obj2).shortValue());
                } else if (obj2 instanceof Boolean) {
                    bundle.putBoolean(str, ((Boolean) obj2).booleanValue());
                }
            }
        }
        return bundle;
    }

    /**
     * Looks up MRNReactPackageInterface services registered under entryName and takes packages
     * from the first service only. It returns null if entryName is empty, ServiceLoader is
     * uninitialized, no service or a null first service is found, or any exception occurs. An
     * exception is printed to standard output.
     */
    public final List<ReactPackage> getReactPackages() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c5713c647f9f9dd174258e09c4c6850", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c5713c647f9f9dd174258e09c4c6850", new Class[0], List.class);
        }
        try {
            if (!TextUtils.isEmpty(this.entryName) && ServiceLoader.isInitialized()) {
                List packages = ServiceLoader.getServices(MRNReactPackageInterface.class, this.entryName);
                if (packages != null && !packages.isEmpty() && packages.get(0) != null) {
                    return ((MRNReactPackageInterface) packages.get(0)).getReactPackage();
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
        return null;
    }

    public static View getDefaultView() {
        Exist.mark(Exist.check() ? 1 : 0);
        return null;
    }

    @Override // com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
    public void invokeDefaultOnBackPressed() {
    }

    /**
     * Returns the delegate's isHandled result, or false while no delegate exists.
     */
    private boolean isDelegateHandled() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7c41f7c7bc348a6fd2ea7c80bccff8f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7c41f7c7bc348a6fd2ea7c80bccff8f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.viewDelegate != null) {
            return this.viewDelegate.isHandled();
        }
        return false;
    }

    /**
     * Registers the callbacks again after onDetachedFromWindow removed them. Unregistering first
     * keeps the Application from holding this same object twice, which would forward every event
     * twice.
     */
    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.activity != null && this.activity.getApplication() != null && this.lifecycleCallbacks != null) {
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
            this.activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    /**
     * While the view is detached, no Activity events reach the delegate, including destroy, unless
     * the host calls the handle methods itself.
     */
    @Override // com.facebook.react.MRNRootView, android.view.View
    public void onDetachedFromWindow() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5276684c0016a23ce940a93d68c8468b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5276684c0016a23ce940a93d68c8468b", new Class[0], Void.TYPE);
            return;
        }
        // The callbacks are unregistered here and registered again in onAttachedToWindow.
        // Failures here are swallowed so that super.onDetachedFromWindow still runs.
        if (!(this.activity == null || this.activity.getApplication() == null)) {
            try {
                this.activity.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
            } catch (Exception e) {
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * -1 equals PackageManager.PERMISSION_DENIED, so with no Activity attached every permission
     * reads as denied.
     */
    @Override // com.facebook.react.modules.core.PermissionAwareActivity
    public int checkPermission(String str, int i, int i2) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "5093a0da52cb2399834ef4d6a05434a4", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "5093a0da52cb2399834ef4d6a05434a4", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        return this.activity != null ? this.activity.checkPermission(str, i, i2) : -1;
    }

    @Override // com.facebook.react.modules.core.PermissionAwareActivity
    public int checkSelfPermission(String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "3c3361f59ffb4a0bef3a59ca29b37af9", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "3c3361f59ffb4a0bef3a59ca29b37af9", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Uses ActivityCompat so the check also works below API 23. It returns denied (-1) when no
        // Activity is attached.
        return this.activity != null ? ActivityCompat.checkSelfPermission(this.activity, str) : -1;
    }

    @Override // com.facebook.react.modules.core.PermissionAwareActivity
    public boolean shouldShowRequestPermissionRationale(String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "3b2932060955c56de0c5a34a537bae77", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "3b2932060955c56de0c5a34a537bae77", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Returns false with no Activity, so callers never show a rationale in that case.
        if (this.activity != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(this.activity, str);
        }
        return false;
    }

    /**
     * Only the latest listener is kept, so a new request replaces the listener from an earlier
     * one. With no Activity attached, nothing is requested and the listener is never stored or
     * called. The Activity receives the result, so its host must pass it on to
     * handlePermissionResult.
     */
    @Override // com.facebook.react.modules.core.PermissionAwareActivity
    public void requestPermissions(String[] strArr, int i, PermissionListener listener) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{strArr, Integer.valueOf(i), listener}, this, changeQuickRedirect, false, "4136bacbe79258a7341dbbce2ba36db3", 4611686018427387904L, new Class[]{String[].class, Integer.TYPE, PermissionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr, Integer.valueOf(i), listener}, this, changeQuickRedirect, false, "4136bacbe79258a7341dbbce2ba36db3", new Class[]{String[].class, Integer.TYPE, PermissionListener.class}, Void.TYPE);
        } else if (this.activity != null) {
            this.permissionListener = new WeakReference<>(listener);
            ActivityCompat.requestPermissions(this.activity, strArr, i);
        }
    }

    /**
     * The listener runs first, then the delegate. The listener reference is not cleared
     * afterwards, so a later result with any request code also reaches it while it is still
     * reachable.
     */
    public final void handlePermissionResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), strArr, iArr}, this, changeQuickRedirect, false, "548fd8648e541ea75ff1db034b56bcc1", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), strArr, iArr}, this, changeQuickRedirect, false, "548fd8648e541ea75ff1db034b56bcc1", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        if (this.permissionListener != null && this.permissionListener.get() != null) {
            this.permissionListener.get().onRequestPermissionsResult(i, strArr, iArr);
        }
        if (this.viewDelegate != null) {
            this.viewDelegate.onRequestPermissionsResult(i, strArr, iArr);
        }
    }
}

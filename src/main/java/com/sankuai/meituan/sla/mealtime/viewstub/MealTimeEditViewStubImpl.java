/*
 * Base for one section of the meal-time edit screen. The constructor stores the activity and
 * container, registers the object as an observer of the activity's lifecycle, and inflates the
 * subclass's layout into contentView before returning. The view is built without a parent, so
 * nothing shows until attachToContainer places it in the container and replaces whatever the
 * container held. The annotated lifecycle methods only write a debug log line naming the event and
 * the owner's class, and subclasses can override them. Each method first asks PatchProxy.isSupport
 * whether the call is redirected; if it is, accessDispatch handles the call and the method's own
 * body is skipped.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

/**
 * Subclasses supply getLayoutId. This constructor calls it before any subclass field initializer
 * runs, so getLayoutId must not read subclass fields.
 */
public abstract class MealTimeEditViewStubImpl implements LifecycleObserver {
    /**
     * Static hook that PatchProxy.isSupport receives at the top of each method. A method runs its
     * own body whenever that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public AppCompatActivity activity;
    /**
     * Log tag for the debug lines. It is set to the runtime subclass's simple name, such as
     * TemporaryMealTimeViewStub.
     */
    public String tag;
    /**
     * Inflated layout root. It is created once in the constructor and reused by every
     * attachToContainer call.
     */
    public View contentView;
    public ViewGroup container;

    public MealTimeEditViewStubImpl(AppCompatActivity activity, ViewGroup container) {
        Object[] objArr = {activity, container};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call goes to accessDispatch
        // and none of the fields below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "374ba361b743ea431f6ee10c889c1bb7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "374ba361b743ea431f6ee10c889c1bb7");
            return;
        }
        this.activity = activity;
        this.container = container;
        // 注册 lifecycle 监听
        this.activity.getLifecycle().addObserver(this);
        // getClass() returns the concrete subclass, so each section logs under its own name.
        this.tag = getClass().getSimpleName();
        // Inflation comes last, after activity and container are stored, so a subclass constructor
        // can read contentView as soon as super() returns.
        inflateView(activity);
    }

    @LayoutRes
    public abstract int getLayoutId();

    private void inflateView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00214516148db66b4a3d886068c6200c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00214516148db66b4a3d886068c6200c");
            return;
        }
        // With null as the root, the view is not attached here and the layout's root attributes
        // give it no LayoutParams. The later addView(View) call gives it the container's default
        // params instead.
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // Binds the annotated fields of the runtime subclass to views inside contentView.
        ButterKnife.bind(this, this.contentView);
    }

    private View getContentView() {
        return contentView;
    }

    /**
     * Final, so subclasses cannot change how the section is placed. The method returns the same
     * contentView instance on every call.
     */
    public final View attachToContainer() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c039dca60d82a9770cbc3a96079a98af", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c039dca60d82a9770cbc3a96079a98af");
        }
        // Clearing first makes the call repeatable. A second call detaches contentView and adds it
        // again, so the container always ends up holding only this section's view.
        this.container.removeAllViews();
        View contentView = getContentView();
        this.container.addView(contentView);
        return contentView;
    }

    private ViewGroup getContainer() {
        return container;
    }

    /**
     * Each lifecycle method only logs the event name and the owner's simple class name under tag.
     * Subclasses can override a method to add behaviour for that event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        Object[] objArr = {lifecycleOwner};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ee0679902c0702130d76d025e4a0c13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ee0679902c0702130d76d025e4a0c13");
            return;
        }
        AppLogger.logDebug(tag, String.format("onCreate: %s", lifecycleOwner.getClass().getSimpleName()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        Object[] objArr = {lifecycleOwner};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79bdd5356f7fa0710238d00104916476", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79bdd5356f7fa0710238d00104916476");
            return;
        }
        AppLogger.logDebug(tag, String.format("onStart: %s", lifecycleOwner.getClass().getSimpleName()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        Object[] objArr = {lifecycleOwner};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91057ed073184fb4b264876b2a578c96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91057ed073184fb4b264876b2a578c96");
            return;
        }
        // The resume, pause, stop and destroy messages have two spaces after the colon, while the
        // create and start messages have one. Any log search must allow for this difference.
        AppLogger.logDebug(tag, String.format("onResume:  %s", lifecycleOwner.getClass().getSimpleName()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        Object[] objArr = {lifecycleOwner};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "490fdfde1235a36ddb97955434776dc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "490fdfde1235a36ddb97955434776dc1");
            return;
        }
        AppLogger.logDebug(tag, String.format("onPause:  %s", lifecycleOwner.getClass().getSimpleName()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        Object[] objArr = {lifecycleOwner};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "86abc7db9626036802110ffea7094610", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "86abc7db9626036802110ffea7094610");
            return;
        }
        AppLogger.logDebug(tag, String.format("onStop:  %s", lifecycleOwner.getClass().getSimpleName()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        Object[] objArr = {lifecycleOwner};
        ChangeQuickRedirect changeQuickRedirect = MealTimeEditViewStubImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d4ec0b9cdda329218473764f3b4c3b4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d4ec0b9cdda329218473764f3b4c3b4e");
            return;
        }
        AppLogger.logDebug(tag, String.format("onDestroy:  %s", lifecycleOwner.getClass().getSimpleName()));
    }
}

/*
 * Connects a view to a RecceAnimator that is built on first use. bindAnimData resets that animator
 * and then configures it from a data string. start either runs the animator with a new
 * RecceAnimListener bound to the same view or cancels it. The three support flags are plain
 * switches. Listeners read them back through the view's animation delegate to decide which events
 * to send.
 */
package com.meituan.android.recce.views.anim;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecceAnimImpl implements RecceAnim {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2101526275739231914L);
    }

    /**
     * Created on first use by getRecceAnimator and then reused, so later bind, start and cancel
     * calls all act on one instance.
     */
    public RecceAnimator recceAnimator;
    /**
     * Defaults to false, so no start event goes out until this is set; the end and update flags
     * follow the same rule.
     */
    public boolean supportAnimStartEvent;
    public boolean supportAnimEndEvent;
    public boolean supportAnimUpdateEvent;
    /**
     * Passed to the animator when it is created, and to every listener that start builds.
     */
    public View animationView;

    public RecceAnimImpl(View animationView) {
        this.animationView = animationView;
    }

    @Override
    public void start(boolean play) {
        if (play) {
            // A new listener is built on each play, so it reads the view's id, dispatcher and
            // delegate as they are at that moment.
            getRecceAnimator().start(new RecceAnimListener(animationView));
        } else {
            // Passing false cancels the animator, and creates it first if no bind or start has
            // done so yet.
            getRecceAnimator().cancel();
        }
    }

    @Override
    public void bindAnimData(String animData) {
        Object[] args = {animData};
        ChangeQuickRedirect redirect = RecceAnimImpl.changeQuickRedirect;
        // Robust hot-patch hook
        if (PatchProxy.isSupport(args, this, redirect, false, "305108c2b67ccaaa48356ca6824e8b66",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "305108c2b67ccaaa48356ca6824e8b66");
            return;
        }
        RecceAnimator recceAnimator = getRecceAnimator();
        // Each bind resets the same animator instance before handing it the new data, rather than
        // building a new animator.
        recceAnimator.reset();
        recceAnimator.config(animData);
    }

    private RecceAnimator getRecceAnimator() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = RecceAnimImpl.changeQuickRedirect;
        // Robust hot-patch hook
        if (PatchProxy.isSupport(args, this, redirect, false, "f4b0f80f4fa2473ee8cd7254e02808f2",
                4611686018427387904L)) {
            return (RecceAnimator) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f4b0f80f4fa2473ee8cd7254e02808f2");
        }
        // The first caller of start or bindAnimData builds the animator for animationView, and
        // every later call gets the same one.
        if (recceAnimator == null) {
            recceAnimator = new RecceAnimator(animationView);
        }

        return recceAnimator;
    }

    @Override
    public boolean isSupportAnimStartEvent() {
        return supportAnimStartEvent;
    }

    @Override
    public void setSupportAnimStartEvent(boolean supportAnimStartEvent) {
        this.supportAnimStartEvent = supportAnimStartEvent;
    }

    @Override
    public boolean isSupportAnimEndEvent() {
        return supportAnimEndEvent;
    }

    @Override
    public void setSupportAnimEndEvent(boolean supportAnimEndEvent) {
        this.supportAnimEndEvent = supportAnimEndEvent;
    }

    @Override
    public boolean isSupportAnimUpdateEvent() {
        return supportAnimUpdateEvent;
    }

    @Override
    public void setSupportAnimUpdateEvent(boolean supportAnimUpdateEvent) {
        this.supportAnimUpdateEvent = supportAnimUpdateEvent;
    }
}

/*
 * Binds the clip screen's views and click handlers into a ClipVideoActivity, and later releases
 * them. The public constructor looks up each required view under a root view and stores it in the
 * activity's fields. It attaches debounced click listeners that call the activity's handlers, and
 * it keeps the clickable views here so unbind can detach them. unbind works once after binding: it
 * clears the activity's view fields and the listeners, and any further call throws. When
 * PatchProxy.isSupport reports a replacement, the public constructor skips its own body and hands
 * the call to PatchProxy.accessDispatch.
 */
package com.sankuai.wme.video.shoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ClipVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClipVideoActivity target;
    public View clipFinishView;
    public View reShootView;
    public View backView;

    static {
        Paladin.record(6992934162137673095L);
    }

    /**
     * Binds against the activity's window decor view, so every id is searched in the whole window.
     * Because this(...) must come first, the bindings already exist by the time the PatchProxy
     * check below runs.
     */
    @UiThread
    private ClipVideoActivity_ViewBinding(ClipVideoActivity clipVideoActivity) {
        this(clipVideoActivity, clipVideoActivity.getWindow().getDecorView());
        Object[] objArr = {clipVideoActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30eecae06492dd1fdc86693aff25e818", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30eecae06492dd1fdc86693aff25e818");
        }
    }

    /**
     * Lookups run top to bottom, and Utils.findRequiredView throws if an id is absent. A missing
     * view therefore stops binding partway, with the earlier fields already assigned. The quoted
     * description only serves to name the field or method in that error.
     */
    @UiThread
    public ClipVideoActivity_ViewBinding(final ClipVideoActivity clipVideoActivity, View view) {
        Object[] objArr = {clipVideoActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa4070b826d8816db2ad9dd23814f899", 6917529027641081856L)) {
            this.target = clipVideoActivity;
            View findRequiredView = Utils.findRequiredView(view, R.id.clip_finish, "field 'mClipFinish' and method 'onClipFinish'");
            // castView throws when the found view is not a Button, naming mClipFinish in the
            // message.
            clipVideoActivity.mClipFinish = Utils.castView(findRequiredView, R.id.clip_finish, "field 'mClipFinish'", Button.class);
            // Kept here because unbind detaches the listener through this reference after it has
            // cleared the activity fields.
            this.clipFinishView = findRequiredView;
            // DebouncingOnClickListener ignores further clicks until the main thread re-enables
            // it, so a quick double tap calls onClipFinish once.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View view2) {
                    clipVideoActivity.onClipFinish();
                }
            });
            View findRequiredView2 = Utils.findRequiredView(view, R.id.clip_retry_shoot, "field 'mReShootView' and method 'retryShoot'");
            // Stored as a plain View with no cast, so any view type with this id is accepted.
            clipVideoActivity.mReShootView = findRequiredView2;
            this.reShootView = findRequiredView2;
            findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View view2) {
                    clipVideoActivity.retryShoot();
                }
            });
            clipVideoActivity.mContainer = Utils.findRequiredViewAsType(view, R.id.clip_container, "field 'mContainer'", RelativeLayout.class);
            clipVideoActivity.mClipVideoLengthView = Utils.findRequiredViewAsType(view, R.id.clip_video_length, "field 'mClipVideoLengthView'", TextView.class);
            // Bound only for its click handler; no activity field receives it, so backView is the
            // only reference this class holds to it.
            View findRequiredView3 = Utils.findRequiredView(view, R.id.clip_back, "method 'onBack'");
            this.backView = findRequiredView3;
            findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View view2) {
                    // Unlike the other two handlers, onBack is passed the clicked view.
                    clipVideoActivity.onBack(view2);
                }
            });
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa4070b826d8816db2ad9dd23814f899");
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind fall through to the exception below.
        ClipVideoActivity clipVideoActivity = this.target;
        if (clipVideoActivity != null) {
            this.target = null;
            clipVideoActivity.mClipFinish = null;
            clipVideoActivity.mReShootView = null;
            clipVideoActivity.mContainer = null;
            clipVideoActivity.mClipVideoLengthView = null;
            // Removing the listeners drops the anonymous listeners, which captured the activity
            // when they were created.
            this.clipFinishView.setOnClickListener(null);
            this.clipFinishView = null;
            this.reShootView.setOnClickListener(null);
            this.reShootView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

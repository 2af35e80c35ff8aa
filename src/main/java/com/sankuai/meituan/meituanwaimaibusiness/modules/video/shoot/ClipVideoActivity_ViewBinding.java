/*
 * Wires the clip screen's layout views into a ClipVideoActivity, routes three button clicks to its
 * handlers, and undoes that wiring in unbind. The public constructor looks up each view by id in
 * the source view and stores it in the activity's fields. It also keeps its own reference to each
 * clickable view, so unbind can later detach their listeners. Each entry point first asks
 * PatchProxy whether a patch is installed for it and, if so, hands the call over. unbind may run
 * once per binding, after the constructor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ClipVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private ClipVideoActivity target;
    /**
     * These three references exist only so unbind can remove the listeners; backView has no
     * matching field on the activity.
     */
    private View clipFinishView;
    private View reShootView;
    private View backView;

    /**
     * Looks up ids through the decor view, so the search covers the whole activity window. The
     * delegated constructor runs before the patch check here, so binding has already happened
     * whichever way that check goes.
     */
    @UiThread
    private ClipVideoActivity_ViewBinding(ClipVideoActivity clipVideoActivity) {
        this(clipVideoActivity, clipVideoActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{clipVideoActivity}, this, patchRedirect, false, "9c5fad6c3400e3bd286e5580da88dff0", 6917529027641081856L, new Class[]{ClipVideoActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clipVideoActivity}, this, patchRedirect, false, "9c5fad6c3400e3bd286e5580da88dff0", new Class[]{ClipVideoActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ClipVideoActivity_ViewBinding(final ClipVideoActivity target, View source) {
        // When a patch handles this constructor, it returns before any lookup, and no activity
        // field or listener is set.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "9a4bb6bc1ccd2c6a3985187287a0e421", 6917529027641081856L, new Class[]{ClipVideoActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "9a4bb6bc1ccd2c6a3985187287a0e421", new Class[]{ClipVideoActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredView throws when the id is absent from the layout, and the description text
        // becomes part of that error. A layout that drops this id therefore fails at bind time.
        View view = Utils.findRequiredView(source, R.id.clip_finish, "field 'mClipFinish' and method 'onClipFinish'");
        // castView also fails if the view found at clip_finish is not a Button.
        target.mClipFinish = Utils.castView(view, R.id.clip_finish, "field 'mClipFinish'", Button.class);
        this.clipFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "d251a513490f207b6b3e6c3560ed8894", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "d251a513490f207b6b3e6c3560ed8894", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls the captured final constructor parameter, not this.target, so clicks
                    // still reach the activity after unbind nulls the field, until the listener
                    // itself is removed.
                    target.onClipFinish();
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.clip_retry_shoot, "field 'mReShootView' and method 'retryShoot'");
        // Stored uncast as a plain View, so any view type is accepted at clip_retry_shoot.
        target.mReShootView = view2;
        this.reShootView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view3) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view3}, this, patchRedirect, false, "3d88216e30127a7888cd56cb8ec735c8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view3}, this, patchRedirect, false, "3d88216e30127a7888cd56cb8ec735c8", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.retryShoot();
                }
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.clip_container, "field 'mContainer'", RelativeLayout.class);
        target.mClipVideoLengthView = Utils.findRequiredViewAsType(source, R.id.clip_video_length, "field 'mClipVideoLengthView'", TextView.class);
        // Bound only for its click; the activity gets no field for it.
        View view3 = Utils.findRequiredView(source, R.id.clip_back, "method 'onBack'");
        this.backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view4) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view4}, this, patchRedirect, false, "7dfa29b8c64ce6370bd2db9592cae882", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view4}, this, patchRedirect, false, "7dfa29b8c64ce6370bd2db9592cae882", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onBack(view4);
                }
            }
        });
    }

    /**
     * Checks and nulls target first, so a second call throws IllegalStateException instead of
     * failing later on an already-null view reference.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b7ecee0ed78c5111c51b029668dfb876", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b7ecee0ed78c5111c51b029668dfb876", new Class[0], Void.TYPE);
            return;
        }
        ClipVideoActivity clipVideoActivity = this.target;
        if (clipVideoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        clipVideoActivity.mClipFinish = null;
        clipVideoActivity.mReShootView = null;
        clipVideoActivity.mContainer = null;
        clipVideoActivity.mClipVideoLengthView = null;
        // Removing each listener drops the anonymous listener's captured reference to the activity
        // before the view reference is released.
        this.clipFinishView.setOnClickListener(null);
        this.clipFinishView = null;
        this.reShootView.setOnClickListener(null);
        this.reShootView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}

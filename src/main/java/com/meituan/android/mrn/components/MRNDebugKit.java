/*
 * Puts a draggable "MRN" button on top of an activity's or dialog's decor view. Clicking it opens
 * the debug launcher for a given JS bundle. The class also keeps a weak handle to the current
 * page's delegate for the debug tools. The public entry points lock on the class and call private
 * add/remove helpers. The button is stored as the decor view's tag under mrn_dev_kit_tag_id;
 * adding reads that tag to avoid duplicates, and removal reads it to find the button. Most methods
 * first ask PatchProxy whether a patch handles them and, if so, dispatch there and skip their own
 * body.
 */
package com.meituan.android.mrn.components;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.lang.ref.WeakReference;

import com.facebook.react.uimanager.PixelUtil;
import com.meituan.android.mrn.container.MRNDelegate;
import com.meituan.android.mrn.debug.DebugLauncher;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class MRNDebugKit {

    private static final int DEFAULT_INDEX = 0;

    /** Preference key of the debug page address the developer router screen opens. */
    public static final String DEBUG_URL_KEY = "mrn_debug_url";

    /**
     * Patch hook passed to the PatchProxy checks made by this class's static methods.
     */
    public static ChangeQuickRedirect redirect;

    /** Delegate of the MRN page in front, which the debug tools act on; held weakly. */
    private static WeakReference<MRNDelegate> currentDelegate;

    static {
        PaladinResolver.register("771a4eb708f738647aaa45ff5614a503");
    }

    /** Makes the given page's delegate the one the debug tools act on. */
    public static synchronized void updateDelegate(MRNDelegate delegate) {
        // A null delegate clears the handle. The weak reference lets the page be collected even
        // though this static field outlives it.
        currentDelegate = delegate == null ? null : new WeakReference<>(delegate);
    }

    /** The delegate last passed to updateDelegate, or null if none or it is gone. */
    public static synchronized MRNDelegate getCurrentDelegate() {
        // get() yields null once the delegate has been collected, so callers must handle null even
        // right after an update.
        return currentDelegate == null ? null : currentDelegate.get();
    }

    /**
     * Draggable button; a touch that moves no further than the slop counts as a click.
     */
    private static class FloatView extends Button {
        public static ChangeQuickRedirect redirect;
        /**
         * Raw screen coordinates of the touch-down. Each move sets the position from the down
         * point, not from the previous move event.
         */
        private float downRawX;
        private float downRawY;
        private float moveRawX;
        private float moveRawY;
        /**
         * The view's own position at touch-down, the base that drag offsets are added to.
         */
        private float startViewX;
        private float startViewY;
        /**
         * Largest distance in pixels, checked on each axis separately, that a touch may travel
         * between down and up and still count as a click.
         */
        private int clickSlop;

        public FloatView(Context context, int clickSlop) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, new Integer(clickSlop)}, this, redirect, false, "a0ddd3c7aade0950bfe2e109cc08d872", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, new Integer(clickSlop)}, this, redirect, false, "a0ddd3c7aade0950bfe2e109cc08d872");
                return;
            }
            this.clickSlop = clickSlop;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, redirect, false, "e13040a0e086ba4cffef9a30a1ef1a6a", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, redirect, false, "e13040a0e086ba4cffef9a30a1ef1a6a");
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    // Capture the current position so the drag moves the button from where it is,
                    // not from its layout origin.
                    startViewX = getX();
                    startViewY = getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveRawX = event.getRawX();
                    moveRawY = event.getRawY();
                    // Example: down at raw (100,300) with the view at (500,90), then a move to
                    // (130,320), places the view at (530,110).
                    setX(startViewX + (moveRawX - downRawX));
                    setY(startViewY + (moveRawY - downRawY));
                    break;
                case MotionEvent.ACTION_UP:
                    // Measured from the down point to the up point only, so a drag that wanders
                    // and returns near its start still clicks.
                    float offsetX = event.getRawX() - downRawX;
                    float offsetY = event.getRawY() - downRawY;
                    // With a slop of 90, a release 60px right and 60px down still clicks because
                    // each axis is tested alone. A slop of 0 needs a touch that does not move at
                    // all.
                    if (Math.abs(offsetX) <= clickSlop && Math.abs(offsetY) <= clickSlop) {
                        this.performClick();
                    }
                    break;
                default:
                    break;
            }

            // Always consumes the event and never calls Button's own handler, so clicks come only
            // from the performClick above.
            return true;
        }
    }

    private static @Deprecated synchronized void addFloatViewDeprecated(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, redirect, true, "eda6dddb53d040cd78f134d95e569f9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, redirect, true, "eda6dddb53d040cd78f134d95e569f9a");
            return;
        }
        // Passes no bundle name, so the launcher receives null.
        addFloatView(activity, null);
    }

    public static synchronized void showFloatView(Activity activity, String jsBundleName) {
        if (PatchProxy.isSupport(new Object[]{activity, jsBundleName}, null, redirect, true, "d794736185ace816b3009bbafb1f13e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, jsBundleName}, null, redirect, true, "d794736185ace816b3009bbafb1f13e6");
            return;
        }
        // If no bundle is registered under the name, model is null and the button is still added.
        MRNBundle model = MRNBundleManager.sharedInstance().getBundle(jsBundleName);
        // The check uses the bundle's registered name, while the dialog variant below compares the
        // passed name directly.
        if (model != null && "rn_mrn_mrn-debug".equals(model.name)) {
            return;
        }
        addFloatView(activity, jsBundleName);
    }

    public static synchronized void clearFloatView(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, redirect, true, "3d31cbf029d723bef4761f292aa1a722", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, redirect, true, "3d31cbf029d723bef4761f292aa1a722");
            return;
        }
        removeFloatView(activity);
    }

    private static @Deprecated synchronized void showDialogFloatViewDeprecated(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, redirect, true, "a17e7d0fb7f1bec71c9fbbb530cb625b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, redirect, true, "a17e7d0fb7f1bec71c9fbbb530cb625b");
            return;
        }
        addDialogFloatView(dialog, null);
    }

    private static synchronized void clearDialogFloatView(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, redirect, true, "be250d18b49b81af9e8a87d107b35965", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, redirect, true, "be250d18b49b81af9e8a87d107b35965");
            return;
        }
        removeDialogFloatView(dialog);
    }

    private static @Deprecated synchronized void showDialogFloatViewWithName(Dialog dialog, String jsBundleName) {
        if (PatchProxy.isSupport(new Object[]{dialog, jsBundleName}, null, redirect, true, "7f7f7cbea7573bb015af2d549dabc846", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog, jsBundleName}, null, redirect, true, "7f7f7cbea7573bb015af2d549dabc846");
            return;
        }
        if ("rn_mrn_mrn-debug".equals(jsBundleName)) {
            return;
        }

        addDialogFloatView(dialog, jsBundleName);
    }


    private static void removeFloatView(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, redirect, true, "5552ad8c695552c6f6828c8646f68a7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, redirect, true, "5552ad8c695552c6f6828c8646f68a7c");
            return;
        }
        // Any missing window piece makes this a no-op, as does an activity that never had the
        // button.
        if (activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }
        View existView = (View) activity.getWindow().getDecorView().getTag(R.id.mrn_dev_kit_tag_id);
        if (existView != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(existView);
            // Clearing the tag is what lets a later addFloatView add a new button; a stale tag
            // would block re-adding.
            activity.getWindow().getDecorView().setTag(R.id.mrn_dev_kit_tag_id, null);
        }
    }

    private static void addFloatView(final Activity activity, final String jsBundleName) {
        if (PatchProxy.isSupport(new Object[]{activity, jsBundleName}, null, redirect, true, "f339401a7013b3ae449dc6c2e56cd78d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, jsBundleName}, null, redirect, true, "f339401a7013b3ae449dc6c2e56cd78d");
            return;
        }
        if (activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View existView = (View) decorView.getTag(R.id.mrn_dev_kit_tag_id);
        // One button per decor view; a repeated show leaves the existing button, and its bundle
        // name, in place.
        if (existView != null) {
            return;
        }

        Rect outRect = new Rect();
        // The visible frame's right edge is used to place the button near the right side of the
        // window.
        decorView.getWindowVisibleDisplayFrame(outRect);

        // Fallbacks if dp conversion throws: y 0 and an x inset of 200px. If the first conversion
        // throws, the click slop becomes 0.
        int yOffsetDp = 0;
        int xOffsetDp = 200;
        try {
            // toPixelFromDIP scales by display density; at density 3, 90dp gives 270px.
            yOffsetDp = (int) PixelUtil.toPixelFromDIP(90.0F);
            xOffsetDp = (int) PixelUtil.toPixelFromDIP(90.0F);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The same 90dp pixel value also serves as the click slop.
        FloatView addFloatButton = new FloatView(activity, yOffsetDp);
        addFloatButton.setText("MRN");
        addFloatButton.setTextColor(Color.GREEN);
        addFloatButton.setBackgroundColor(Color.GRAY);
        // Alpha 100 of 255 makes the gray background translucent; it follows setBackgroundColor so
        // a drawable exists to change.
        addFloatButton.getBackground().setAlpha(100);
        addFloatButton.setId(R.id.mrn_dev_kit_tag_id);
        // Example: a right edge of 1080 at density 3 gives x 810 and y 270.
        addFloatButton.setX(outRect.right - xOffsetDp);
        addFloatButton.setY(yOffsetDp);
        addFloatButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "60d7791ffaf5ff7bfde0b32f90a8206c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "60d7791ffaf5ff7bfde0b32f90a8206c");
                    return;
                }

                // The activity's class and bundle name go to the launcher. The listener captures
                // the activity, so the button holds it while attached.
                DebugLauncher.launch(activity, activity.getClass(), jsBundleName);
            }
        });
        // The tag is the only record of the button; removeFloatView and the duplicate check above
        // both read it.
        decorView.setTag(R.id.mrn_dev_kit_tag_id, addFloatButton);
        // -2 is WRAP_CONTENT for both width and height, so the button sizes to its text.
        decorView.addView(addFloatButton, new ViewGroup.LayoutParams(-2, -2));
    }

    private static @Deprecated
    void removeDialogFloatView(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, null, redirect, true, "8403c31777c7c5122f28d05fee4649c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, null, redirect, true, "8403c31777c7c5122f28d05fee4649c3");
            return;
        }
        if (dialog == null || dialog.getWindow() == null || dialog.getWindow().getDecorView() == null) {
            return;
        }
        // Same tag key as the activity variant, so each dialog window holds at most one button.
        View existView = (View) dialog.getWindow().getDecorView().getTag(R.id.mrn_dev_kit_tag_id);
        if (existView != null) {
            ((ViewGroup) dialog.getWindow().getDecorView()).removeView(existView);
            dialog.getWindow().getDecorView().setTag(R.id.mrn_dev_kit_tag_id, null);
        }
    }

    private static @Deprecated void addDialogFloatView(final Dialog dialog, final String jsBundleName) {
        if (PatchProxy.isSupport(new Object[]{dialog, jsBundleName}, null, redirect, true, "14a4b2f75f98421e7f540e03fde80324", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog, jsBundleName}, null, redirect, true, "14a4b2f75f98421e7f540e03fde80324");
            return;
        }
        // Also requires a context, which both the button and the launcher call need.
        if (dialog == null || dialog.getWindow() == null || dialog.getWindow().getDecorView() == null || dialog.getContext() == null) {
            return;
        }
        View existView = (View) dialog.getWindow().getDecorView().getTag(R.id.mrn_dev_kit_tag_id);
        if (existView != null) {
            return;
        }

        int yOffsetDp = 0;
        try {
            // 50dp here gives both the top offset and the click slop. If conversion throws, the
            // button sits at (0,0) and the slop is 0.
            yOffsetDp = (int) PixelUtil.toPixelFromDIP(50.0F);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        FloatView addFloatButton = new FloatView(dialog.getContext(), yOffsetDp);
        addFloatButton.setText("MRN");
        addFloatButton.setTextColor(Color.GREEN);
        addFloatButton.setBackgroundColor(Color.GRAY);
        addFloatButton.getBackground().setAlpha(100);
        addFloatButton.setId(R.id.mrn_dev_kit_tag_id);
        // Pinned to the dialog's left edge, unlike the activity variant, which uses the visible
        // frame's right edge.
        addFloatButton.setX(0);
        addFloatButton.setY(yOffsetDp);
        addFloatButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "375a404207d5510834d5b449b4212173", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "375a404207d5510834d5b449b4212173");
                    return;
                }

                // Launches from the dialog's context with the bundle name, without an activity
                // class.
                DebugLauncher.launchWithContext(dialog.getContext(), jsBundleName);
            }
        });
        // Tag set so removeDialogFloatView can find and detach this button later.
        dialog.getWindow().getDecorView().setTag(R.id.mrn_dev_kit_tag_id, addFloatButton);
        ((ViewGroup) dialog.getWindow().getDecorView()).addView(addFloatButton, new ViewGroup.LayoutParams(-2, -2));
    }
}

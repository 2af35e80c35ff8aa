/*
 * Builds a dialog anchored to the bottom of the screen at full width, wrapping caller content
 * under a title bar that holds a positive and a negative button. The constructor inflates a root
 * layout containing that title bar and a frame, and every setContentView overload puts the
 * caller's view into the frame and hands the whole root to the window. onCreate routes both
 * buttons to one click listener and, on the first pre-draw, clamps the window height between two
 * fractions of the display height read from the theme. Button listeners are stored as Messages
 * aimed at a DialogHandler, so a click posts the listener's message and then a dismiss message to
 * the same queue.
 */
package com.sankuai.ixvoza.roodesign.widgets.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.ixvoza.roodesign.widgets.bottomsheet.widget.BottomSheetTitleBar;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;

import java.lang.ref.WeakReference;

public final class BottomSheetDialog extends AppCompatDialog implements DialogInterface {

    /**
     * Used when the style sets no minHeightPercent; it is a fraction of the display height, so 0.4
     * means 40 percent.
     */
    public static final float defaultMinHeightPercent = 0.4f;
    public static final float defaultMaxHeightPercent = 0.8f;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6681580973715826327L);
    }

    /**
     * Read once in the constructor; onCreate multiplies each of these by the display height in
     * pixels to get the height bounds.
     */
    public final float minHeightPercent;
    public final float maxHeightPercent;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    public final BottomSheetTitleBar titleBar;
    public CharSequence positiveButtonText;
    public Message positiveMessage;
    public CharSequence negativeButtonText;
    public Message negativeMessage;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the dialog; every stored button Message targets it.
     */
    public Handler dispatchHandler = new DialogHandler(this);

    private BottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        // A theme id of 0 is replaced before the superclass applies it, so the dialog never runs
        // without a bottom sheet theme.
        super(context, resolveDialogTheme(context, themeResId));
        // Inflated without a parent, so it gets its window layout params only when setContentView
        // hands it over.
        rootLayout = (LinearLayoutCompat) View.inflate(context,
                Paladin.trace(R.layout.roo_bottomsheet_layout), null);
        titleBar = rootLayout.findViewById(R.id.title_bar);
        // Index 0 is maxHeightPercent and index 1 is minHeightPercent, following the order of this
        // array; getFraction with base and pbase of 1 returns the fraction unchanged, or the
        // default when the attribute is unset.
        final TypedArray a = getContext().obtainStyledAttributes(null, new int[]{
                R.attr.maxHeightPercent,
                R.attr.minHeightPercent
        }, R.attr.rooBottomSheetDialogStyle, 0);
        minHeightPercent = a.getFraction(1, 1, 1, defaultMinHeightPercent);
        maxHeightPercent = a.getFraction(0, 1, 1, defaultMaxHeightPercent);
        a.recycle();
        // Window features must be requested before content is set, which is why this runs in the
        // constructor ahead of any setContentView call.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    private BottomSheetDialog(@NonNull Context context, boolean cancelable,
                      OnCancelListener cancelListener) {
        this(context, 0);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    /**
     * A non-zero resid is returned as given; for 0 the theme attribute is tried first and the
     * fixed overlay style is used only when that attribute does not resolve.
     */
    private static int resolveDialogTheme(@NonNull Context context, @StyleRes int resid) {
        if (resid == 0) {
            final TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.rooBottomSheetDialogTheme, outValue, true)) {
                resid = outValue.resourceId;
            } else {
                // Fallback
                resid = R.style.ThemeOverlay_RooDesign_BottomSheetDialog;
            }
        }
        return resid;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window dialogWindow = getWindow();
        // Both buttons share one listener, which tells them apart by comparing the clicked view
        // with each button.
        titleBar.getPositiveButton().setOnClickListener(buttonClickListener);
        titleBar.getNegativeButton().setOnClickListener(buttonClickListener);
        // Anchors the window to the bottom edge and stretches it across the screen; only the
        // height is left for the pre-draw step to adjust.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        rootLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                // The listener removes itself first, so the clamp runs only on the first draw
                // after creation.
                rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                int height = rootLayout.getMeasuredHeight();
                DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                // For a 2000 px tall display with the defaults, minHeight is 800 and maxHeight is
                // 1600; content measuring 500 becomes 800, 1800 becomes 1600, and 1000 is kept.
                int minHeight = (int) (dm.heightPixels * getMinHeightPercent(BottomSheetDialog.this));
                int maxHeight = (int) (dm.heightPixels * getMaxHeightPercent(BottomSheetDialog.this));
                int targetHeight;

                if (height < minHeight) {
                    targetHeight = minHeight;
                } else if (height > maxHeight) {
                    targetHeight = maxHeight;
                } else {
                    targetHeight = height;
                }
                // The window is resized only when the height actually changes and a window exists.
                if (targetHeight != height && dialogWindow != null) {
                    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, targetHeight);
                }
                // Returning false cancels this draw so the next pass uses the new height; true
                // lets the frame draw when the content is already in range.
                return targetHeight == height;
            }
        });
    }

    @Override
    public final void show() {
        super.show();
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(attachContent(layoutResID, null, null));
    }

    @Override
    public final void setContentView(android.view.View view) {
        super.setContentView(attachContent(0, view, null));
    }

    @Override
    public final void setContentView(android.view.View view, ViewGroup.LayoutParams params) {
        super.setContentView(attachContent(0, view, params));
    }

    private android.view.View attachContent(@LayoutRes int layoutResID, @Nullable android.view.View view,
                                            @Nullable ViewGroup.LayoutParams params) {

        // A view that is passed in wins over a layout id; inflating with rootLayout as parent but
        // not attached gives the view matching layout params without adding it there.
        if (layoutResID != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResID, rootLayout, false);
        }
        // Each call adds another child to this frame, and children from earlier calls are not
        // removed.
        FrameLayout frameLayout = rootLayout.findViewById(R.id.bottom_sheet);
        if (params == null) {
            frameLayout.addView(view);
        } else {
            frameLayout.addView(view, params);
        }
        // The root is returned instead of the caller's view, so the window content always includes
        // the title bar.
        return rootLayout;
    }

    @Override
    public final void setTitle(@StringRes int titleId) {
        titleBar.setTitle(titleId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        titleBar.setTitle(title);
    }

    private BRooButton getPositiveButton() {
        // When PatchProxy reports support for this call, the button comes from
        // PatchProxy.accessDispatch and the title bar lookup below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "093159d62acec1e28178de0b2a9f1970", 4611686018427387904L)) {
            return (BRooButton) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "093159d62acec1e28178de0b2a9f1970");
        }
        return titleBar.getPositiveButton();
    }

    private void setPositiveButton(@StringRes int textId, final OnClickListener listener) {
        setPositiveButton(getContext().getString(textId), listener);
    }

    public final void setPositiveButton(CharSequence text, final OnClickListener listener) {
        this.positiveButtonText = text;
        titleBar.setPositiveButton(text);
        if (listener != null) {
            // The Message stores the listener in obj and BUTTON_POSITIVE in what, with
            // dispatchHandler as its target; it serves as a template that each click copies.
            this.positiveMessage = getHandler(this).obtainMessage(DialogInterface.BUTTON_POSITIVE, listener);
        } else {
            // Without a listener, a click on this button only dismisses the dialog.
            this.positiveMessage = null;
        }
    }

    private BRooButton getNegativeButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e188f2c08ff8505b1be907999238e03", 4611686018427387904L)) {
            return (BRooButton) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e188f2c08ff8505b1be907999238e03");
        }
        return titleBar.getNegativeButton();
    }

    private void setNegativeButton(@StringRes int textId, final OnClickListener listener) {
        setNegativeButton(getContext().getString(textId), listener);
    }

    public final void setNegativeButton(CharSequence text, final OnClickListener listener) {
        this.negativeButtonText = text;
        titleBar.setNegativeButton(text);
        if (listener != null) {
            this.negativeMessage = getHandler(this).obtainMessage(DialogInterface.BUTTON_NEGATIVE, listener);
        } else {
            this.negativeMessage = null;
        }
    }

    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(android.view.View view) {
            Message m = null;
            if (view == titleBar.getPositiveButton()
                    && positiveMessage != null) {
                // A copy is sent because a Message is recycled after dispatch, and the stored
                // template must stay usable for later clicks.
                m = Message.obtain(positiveMessage);
            } else if (view == titleBar.getNegativeButton()
                    && negativeMessage != null) {
                m = Message.obtain(negativeMessage);
            }

            // m stays null when the clicked button has no listener; the dismiss below is posted
            // either way.
            if (m != null) {
                m.sendToTarget();
            }
            // Post a message so we dismiss after the above handlers are executed
            getHandler(BottomSheetDialog.this).obtainMessage(DialogHandler.DISMISS_MESSAGE, BottomSheetDialog.this)
                    .sendToTarget();
        }
    };

    public static Message getPositiveMessage(BottomSheetDialog dialog) {
        return dialog.positiveMessage;
    }

    public static Message getNegativeMessage(BottomSheetDialog dialog) {
        return dialog.negativeMessage;
    }

    public static Handler getHandler(BottomSheetDialog dialog) {
        return dialog.dispatchHandler;
    }

    public static float getMinHeightPercent(BottomSheetDialog dialog) {
        return dialog.minHeightPercent;
    }

    public static float getMaxHeightPercent(BottomSheetDialog dialog) {
        return dialog.maxHeightPercent;
    }

    /**
     * Dispatches button clicks and dismissal for the dialog.
     */
    private static final class DialogHandler extends Handler {
        /**
         * Kept apart from the BUTTON_* values, which are negative constants, so handleMessage can
         * tell a dismiss from a click.
         */
        public static final int DISMISS_MESSAGE = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly so that queued messages do not keep the dialog alive through the handler.
         */
        public WeakReference<DialogInterface> dialogRef;

        public DialogHandler(DialogInterface dialog) {
            // When PatchProxy reports support for this constructor, it returns before dialogRef is
            // assigned.
            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "d338ac94a5cec3b5f4f2985a3bf8c446", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "d338ac94a5cec3b5f4f2985a3bf8c446");
                return;
            }
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {

                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    break;


                case DISMISS_MESSAGE:
                    ((DialogInterface) msg.obj).dismiss();
                    break;
            }
        }
    }
}

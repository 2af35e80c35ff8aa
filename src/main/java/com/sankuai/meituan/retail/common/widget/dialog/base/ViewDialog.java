/*
 * Builds a themed Dialog around a view supplied by a subclass and shows or hides it. The
 * constructor records the screen size, asks createContentView for the view, puts it in a new
 * Dialog's window, calls onContentViewCreated, applies the window parameters returned by
 * adjustLayoutParams and sets cancelability from isCancelable. Since these hooks run inside the
 * superclass constructor, subclass fields are not yet initialized when they are called. show and
 * dismiss hand a Runnable to BadTokenHelper.showDialogSafely, and that Runnable acts only when the
 * dialog exists and its showing state needs to change.
 */
package com.sankuai.meituan.retail.common.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.BadTokenHelper;

public abstract class ViewDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView;
    public Context context;
    public Dialog dialog;
    /**
     * Display size in pixels, filled before the content view is created so the hooks can size
     * views from it.
     */
    public int screenHeight;
    public int screenWidth;

    public abstract View createContentView(LayoutInflater layoutInflater);

    public abstract void onContentViewCreated(View view);

    public boolean isCancelable() {
        return true;
    }

    private int getThemeResId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79bafde4fd8d404788ad9622fe53011f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79bafde4fd8d404788ad9622fe53011f")).intValue();
        }
        return R.style.retail_common_dialog_theme;
    }

    public abstract WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams layoutParams);

    public ViewDialog(Context context) {
        this.context = context;
        // Read before the redirect check, so the screen size is recorded on both paths.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On the redirected path the dialog is never built and dialog stays null, which the show
        // and dismiss runnables check for.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d12e690f0a320f47a77ef79fc07b8016", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d12e690f0a320f47a77ef79fc07b8016");
            return;
        }
        this.contentView = createContentView(LayoutInflater.from(context));
        // A subclass returning null fails here at once with a NullPointerException.
        if (this.contentView == null) {
            throw new NullPointerException("getContentView is not override");
        }
        this.dialog = new Dialog(context, getThemeResId());
        Window window = this.dialog.getWindow();
        this.dialog.getWindow().setContentView(this.contentView);
        // The view is already in the window at this point, but the window parameters are not yet
        // adjusted.
        onContentViewCreated(this.contentView);
        // The hook gets the window's current attributes and must return the ones to apply; it may
        // edit and return the same object.
        window.setAttributes(adjustLayoutParams(window.getAttributes()));
        boolean isCancelable = isCancelable();
        this.dialog.setCancelable(isCancelable);
    }

    // Builds the dialog around the content view, the same steps the constructor runs.
    private void initDialog(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d12e690f0a320f47a77ef79fc07b8016", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d12e690f0a320f47a77ef79fc07b8016");
            return;
        }
        this.contentView = createContentView(LayoutInflater.from(context));
        if (this.contentView == null) {
            throw new NullPointerException("getContentView is not override");
        }
        this.dialog = new Dialog(context, getThemeResId());
        Window window = this.dialog.getWindow();
        this.dialog.getWindow().setContentView(this.contentView);
        onContentViewCreated(this.contentView);
        window.setAttributes(adjustLayoutParams(window.getAttributes()));
        boolean isCancelable = isCancelable();
        this.dialog.setCancelable(isCancelable);
    }

    /**
     * Null when the constructor took the redirected path.
     */
    public Dialog getDialog() {
        return this.dialog;
    }

    /**
     * Synchronized on this instance; the dialog itself is shown by the Runnable, not directly
     * here.
     */
    public synchronized void show() {
        BadTokenHelper.showDialogSafely(this.context, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                // Skipping an already showing dialog makes a repeated show call do nothing.
                if (ViewDialog.this.dialog != null && !ViewDialog.this.dialog.isShowing()) {
                    ViewDialog.this.dialog.show();
                }
            }
        }, 1);
    }

    public synchronized void dismiss() {
        BadTokenHelper.showDialogSafely(this.context, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                // Dismisses only a showing dialog, so calling dismiss twice or before show does
                // nothing.
                if (ViewDialog.this.dialog != null && ViewDialog.this.dialog.isShowing()) {
                    ViewDialog.this.dialog.dismiss();
                }
            }
        }, 2);
    }
}

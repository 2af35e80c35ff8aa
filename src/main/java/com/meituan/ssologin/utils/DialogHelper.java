/*
 * Shows and tracks dialogs for one Context: a spinner, alert and confirm dialogs, a call prompt,
 * and three kinds of expanded bottom-sheet list. Every show method first calls dismissDialogs, so
 * the tracked dialog is closed before a new one is opened and stored in the shared dialog field.
 * The spinner is also held in loadingDialog together with the loading flag, which
 * showDefaultLoading reads so it does not stack spinners. Most methods begin with a PatchProxy
 * check that can run a replacement and skip the body. Android dialogs must be built and shown on
 * the UI thread that owns the Context.
 */
package com.meituan.ssologin.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class DialogHelper {
    /**
     * Static hook read into a local by each guarded method and passed to PatchProxy.isSupport; the
     * guarded bodies do not use it otherwise.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to build every dialog and view, to resolve resources and theme attributes, and to start
     * the dial intent.
     */
    public Context context;
    /**
     * Most recently shown dialog of any kind; dismissDialogs closes it and resets it to null. The
     * bottom-sheet cancel button and the call dialog's buttons close their dialog without clearing
     * this field, so it may still point at a dismissed dialog.
     */
    public Dialog dialog;
    /**
     * While a spinner is up this is the same object as dialog; it is kept apart so dismissLoading
     * can close only the spinner.
     */
    public Dialog loadingDialog;
    /**
     * True from just before a spinner is shown until it is dismissed; cleared by the spinner's
     * dismiss listener and by dismissDialogs.
     */
    public boolean loading = false;

    static {
        Paladin.record(4898997742251157802L);
    }

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Replaces any open dialog with an indeterminate spinner; a null or empty content leaves the
     * message unset. Any failure is logged through CommonUtils.logException rather than thrown to
     * the caller.
     */
    public void showLoading(String content) {
        Object[] args = {content};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the hook reports support for this method, accessDispatch runs the replacement with
        // the same arguments and the body below is skipped; the same guard heads the other show
        // methods and dismissLoading.
        if (PatchProxy.isSupport(args, this, redirect, false, "b98ce15ed79663d3afb9ca23b953e744",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b98ce15ed79663d3afb9ca23b953e744");
            return;
        }
        try {
            dismissDialogs();

            ProgressDialog progressDialog = new ProgressDialog(context);
            // Clearing the flag on dismiss covers every way the spinner closes, including
            // dismissLoading, so showDefaultLoading can show a new spinner afterwards.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    loading = false;
                }
            });
            progressDialog.setIndeterminate(true);
            if (!TextUtils.isEmpty(content)) {
                progressDialog.setMessage(content);
            }
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back presses and outside taps cannot close it; only dismissLoading, dismissDialogs
            // or another show method removes it.
            progressDialog.setCancelable(false);

            // Both fields point to the spinner and the flag is raised before show, so if show
            // throws, the state still marks a spinner as present.
            dialog = progressDialog;
            loadingDialog = progressDialog;
            loading = true;
            progressDialog.show();

        } catch (Throwable e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Shows the spinner with the sso_login_loading string unless one is already marked as showing;
     * two calls in a row therefore produce a single spinner.
     */
    private void showDefaultLoading() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a71b33ef64aed2ff7bebbf0f81ec405c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a71b33ef64aed2ff7bebbf0f81ec405c");
            return;
        }
        try {
            if (loading) {
                return;
            }
            showLoading(context.getString(R.string.sso_login_loading));
        } catch (Throwable e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Buttons are added only for non-empty labels, so with both labels empty the dialog shows just
     * the message and its theme.
     */
    public void showAlertDialog(String msg, final ConfirmListener listener, String cancelText, String confirmText) {
        Object[] args = {msg, listener, cancelText, confirmText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "532996d71673972e7cb682ecaa7d6d2a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "532996d71673972e7cb682ecaa7d6d2a");
            return;
        }
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(msg);

        if (!TextUtils.isEmpty(confirmText)) {
            // Tracked dialogs are dismissed before the callback runs, so a dialog the listener
            // opens becomes the tracked one instead of being closed straight after. The listener
            // may be null.
            builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismissDialogs();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismissDialogs();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
        // builder.show creates and displays the dialog in one step and returns it, so the field
        // holds the visible dialog.
        dialog = builder.show();
    }

    /**
     * Like showAlertDialog but with its own style, and both buttons are always added whatever the
     * labels are.
     */
    public void showConfirmDialog(String msg, final ConfirmListener listener, String cancelText, String confirmText) {
        Object[] args = {msg, listener, cancelText, confirmText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8d42aa98de25395beff64127079835f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8d42aa98de25395beff64127079835f0");
            return;
        }
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.sso_common_alert_dialog_style);
        builder.setMessage(msg);
        builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismissDialogs();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismissDialogs();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog = builder.show();
    }

    /**
     * Shows a message with a dial button and an ignore button; neither button clears the dialog
     * field.
     */
    public void showCallDialog(String msg) {
        Object[] args = {msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2a3498cb781f640738680610e6baf513",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2a3498cb781f640738680610e6baf513");
            return;
        }
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.call_6000, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call directly.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:01055550100"));
                // The static accessor reaches the outer context field from inside the anonymous
                // listener.
                getContext(DialogHelper.this).startActivity(intent);
            }
        });
        // Empty handler: the button only closes the dialog, which AlertDialog does on any button
        // click.
        builder.setNegativeButton(R.string.sso_ignore, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        dialog = builder.show();
    }

    /**
     * Closes the tracked dialog and spinner; it has no patch guard. The finally block nulls both
     * references even when a dismiss throws, so the next call never sees a stale one. With nothing
     * shown it does nothing.
     */
    public void dismissDialogs() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // When a spinner is up, dialog and loadingDialog are the same object, so it receives
            // two dismiss calls; the flag is reset here as well as in the dismiss listener.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loading = false;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        } finally {
            dialog = null;
            loadingDialog = null;
        }
    }

    /**
     * Closes only the spinner. The loading flag is cleared by the spinner's dismiss listener,
     * while dialog keeps pointing at the closed spinner until the next dismissDialogs.
     */
    public void dismissLoading() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4554ed8c087497affc9f08f6a3997e01",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4554ed8c087497affc9f08f6a3997e01");
            return;
        }
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            CommonUtils.logException(e);
        } finally {
            loadingDialog = null;
        }
    }

    /**
     * Static accessor for the context field, used by the dial button's listener.
     */
    public static Context getContext(DialogHelper dialogHelper) {
        return dialogHelper.context;
    }

    /**
     * Callback for alert and confirm buttons; each method is called after dismissDialogs has run.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Receives the zero-based index of the tapped bottom-sheet row, matching its position in the
     * list passed in.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Shows an expanded bottom sheet with one tappable row per string plus a cancel button.
     * Tapping a row calls the listener but does not close the sheet; only cancel does. The
     * listener must be non-null by the time a row is tapped, and an empty list gives a sheet with
     * only the cancel button.
     */
    public void showBottomSheet(List<String> itemList, ItemClickListener listener) {
        Object[] args = {itemList, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "593f4f6a52c9bb5d5b7b91bc73d1239c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "593f4f6a52c9bb5d5b7b91bc73d1239c");
            return;
        }
        dismissDialogs();
        // This local dialog shadows the field; it is stored in this.dialog only after it is shown.
        final BottomSheetDialog dialog = new BottomSheetDialog(context);

        View bottomSheetLayout = LayoutInflater.from(context).inflate(Paladin.trace(R.layout
                .mail_details_chat_bottom_sheet_layout), null, false);

        // Rows and separators are appended in order to this container from the inflated layout.
        LinearLayout contentLayout = (LinearLayout) bottomSheetLayout.findViewById(R.id.content);
        for (int i = 0; i < itemList.size(); i++) {
            final TextView itemView = new TextView(context);
            // The index is copied into a final local so each row's click listener captures its own
            // position.
            final int position = i;
            // Each row is 48dp tall, converted to pixels by CommonUtils.dpToPixel and truncated to
            // int.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, (int) CommonUtils.dpToPixel(context, 48)));
            itemView.setText(itemList.get(i));
            itemView.setTextSize(17);
            itemView.setTextColor(context.getResources().getColor(R.color.color_333333));
            itemView.setGravity(Gravity.CENTER);

            TypedValue outValue = new TypedValue();
            // Looks up the theme's selectableItemBackground, reads it as a drawable for the row's
            // touch feedback, and recycles the TypedArray at once since it comes from a shared
            // pool.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            int[] attrs = new int[] { android.R.attr.selectableItemBackground };
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(outValue.resourceId, attrs);
            Drawable selectableItemBackground = typedArray.getDrawable(0);
            typedArray.recycle();
            itemView.setBackground(selectableItemBackground);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
            contentLayout.addView(itemView);

            // Separators go only between rows: for 3 items the children are row, line, row, line,
            // row, that is 5 views with two 0.5dp lines.
            if (i < itemList.size() - 1) {
                View separator = new View(context);
                separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) CommonUtils.dpToPixel(context, 0.5f)));
                separator.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
                contentLayout.addView(separator);
            }
        }
        TextView cancelButton = (TextView) bottomSheetLayout.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this sheet; the dialog field keeps the reference until
                // dismissDialogs runs.
                dialog.dismiss();
            }
        });

        dialog.setContentView(bottomSheetLayout);
        // The design_bottom_sheet view exists only after setContentView has placed the layout into
        // the sheet's container, so the behavior is looked up after that call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(
                dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        dialog.show();
        this.dialog = dialog;
        // Forces full expansion after showing, so the sheet opens at full height instead of the
        // default peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Same as showBottomSheet but takes any CharSequence, so styled text such as a
     * SpannableStringBuilder keeps its spans when set on each row.
     */
    public void showSpannableBottomSheet(List<? extends CharSequence> itemList, ItemClickListener listener) {
        Object[] args = {itemList, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9d81a95c2c12baab7ba5325148ae7820",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9d81a95c2c12baab7ba5325148ae7820");
            return;
        }
        dismissDialogs();
        final BottomSheetDialog dialog = new BottomSheetDialog(context);

        View bottomSheetLayout = LayoutInflater.from(context).inflate(Paladin.trace(R.layout
                .mail_details_chat_bottom_sheet_layout), null, false);

        LinearLayout contentLayout = (LinearLayout) bottomSheetLayout.findViewById(R.id.content);
        for (int i = 0; i < itemList.size(); i++) {
            final TextView itemView = new TextView(context);
            final int position = i;
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, (int) CommonUtils.dpToPixel(context, 48)));
            itemView.setText(itemList.get(i));
            itemView.setTextSize(17);
            itemView.setTextColor(context.getResources().getColor(R.color.color_333333));
            itemView.setGravity(Gravity.CENTER);

            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            int[] attrs = new int[] { android.R.attr.selectableItemBackground };
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(outValue.resourceId, attrs);
            Drawable selectableItemBackground = typedArray.getDrawable(0);
            typedArray.recycle();
            itemView.setBackground(selectableItemBackground);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
            contentLayout.addView(itemView);

            if (i < itemList.size() - 1) {
                View separator = new View(context);
                separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) CommonUtils.dpToPixel(context, 0.5f)));
                separator.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
                contentLayout.addView(separator);
            }
        }
        TextView cancelButton = (TextView) bottomSheetLayout.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(bottomSheetLayout);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(
                dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        dialog.show();
        this.dialog = dialog;
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Same sheet built from a second layout that has a title view, with the same rows, separators,
     * cancel button and expansion.
     */
    public void showTitledBottomSheet(String title, List<String> itemList, ItemClickListener listener) {
        Object[] args = {title, itemList, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a2372ee8beb75ee5cdbb2d0f1cc4d4c4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a2372ee8beb75ee5cdbb2d0f1cc4d4c4");
            return;
        }
        dismissDialogs();
        final BottomSheetDialog dialog = new BottomSheetDialog(context);

        View bottomSheetLayout = LayoutInflater.from(context).inflate(Paladin.trace(R.layout
                .mail_details_chat_bottom_sheet_layout2), null, false);

        TextView titleView = (TextView) bottomSheetLayout.findViewById(R.id.sheet_title);
        // A null or empty title hides the view with GONE, so it takes no space above the rows.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        LinearLayout contentLayout = (LinearLayout) bottomSheetLayout.findViewById(R.id.content);
        for (int i = 0; i < itemList.size(); i++) {
            final TextView itemView = new TextView(context);
            final int position = i;
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, (int) CommonUtils.dpToPixel(context, 48)));
            itemView.setText(itemList.get(i));
            itemView.setTextSize(17);
            itemView.setTextColor(context.getResources().getColor(R.color.color_333333));
            itemView.setGravity(Gravity.CENTER);

            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            int[] attrs = new int[] { android.R.attr.selectableItemBackground };
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(outValue.resourceId, attrs);
            Drawable selectableItemBackground = typedArray.getDrawable(0);
            typedArray.recycle();
            itemView.setBackground(selectableItemBackground);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
            contentLayout.addView(itemView);

            if (i < itemList.size() - 1) {
                View separator = new View(context);
                separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) CommonUtils.dpToPixel(context, 0.5f)));
                separator.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
                contentLayout.addView(separator);
            }
        }
        TextView cancelButton = (TextView) bottomSheetLayout.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(bottomSheetLayout);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(
                dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        dialog.show();
        this.dialog = dialog;
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

/*
 * Shows a configurable dialog with a title, message, custom content and up to two buttons. Each
 * setter stores its value in a field and applies it at once if the views exist; onCreate finds the
 * views and replays every stored value. Setters therefore work both before the first show and
 * afterwards. An empty text hides the matching button, title or message. Showing hides the tool's
 * floating menu, and dismissing brings it back unless floatingVisible is false.
 */
package com.meituan.android.uitool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class ThemeDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

   static {
        Paladin.record(7349298855003966479L);
    }

    public TextView positiveButton;
    public TextView negativeButton;
    public FrameLayout customViewContainer;
    public TextView titleView;
    public TextView messageView;
    public View topSpace;
    public View bottomLine;

    public String positiveText;
    public View.OnClickListener positiveListener;
    public String negativeText;
    public View.OnClickListener negativeListener;
    public View customView;
    public String titleText;
    public String messageText;
    /**
     * Pixel defaults are computed when the dialog is constructed and applied in onCreate unless a
     * setter replaced them.
     */
    public int topSpaceHeight = DisplayUtils.dpToPx(16.5f);
    public int bottomLineMargin = DisplayUtils.dpToPx(20);
    /** Text sizes in px; 0 keeps the layout's size. */
    public int titleSize;
    /**
     * Same rule as titleSize; values of zero or below are stored but never applied.
     */
    public int messageSize;
    /**
     * Read only in dismiss; when false, the floating menu stays hidden after closing.
     */
    public boolean floatingVisible = true;
    /**
     * Read at click time through shouldDismissOnPositive, so changing it later affects an
     * already-set button.
     */
    public boolean dismissOnPositive = true;

    public ThemeDialog(@NonNull Context context) {
        this(context, R.style.Pxe_UE_Measure_Dialog);
    }

    private ThemeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.pxe_theme_dialog));

        positiveButton = (TextView) findViewById(R.id.positiveBtn);
        negativeButton = (TextView) findViewById(R.id.negativeBtn);
        customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        titleView = (TextView) findViewById(R.id.dialogTitle);
        messageView = (TextView) findViewById(R.id.dialogMessage);
        topSpace = findViewById(R.id.topSpace);
        bottomLine = findViewById(R.id.bottomLine);

        // The positive button is replayed with the stored dismiss flag rather than true, so an
        // earlier setPositiveButtonDismiss choice survives onCreate.
        setPositiveButtonDismiss(positiveText, positiveListener, dismissOnPositive);
        setNegativeButton(negativeText, negativeListener);
        setTitleText(titleText);
        setMessageText(messageText);
        setCustomView(customView);
        setTopSpaceHeight(topSpaceHeight);
        setBottomLineMargin(bottomLineMargin);
        setTitleSize(titleSize);
        setMessageSize(messageSize);
    }

    public void setTitleSize(int px) {
        this.titleSize = px;
        // titleView is null before onCreate; the stored size is applied then.
        if (titleView != null && px > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public void setMessageSize(int px) {
        this.messageSize = px;
        if (messageView != null && px > 0) {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    private void setFloatingVisible(boolean floatingVisible) {
        this.floatingVisible = floatingVisible;
    }

    public void setTopSpaceHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "58a26fef87d20e80a718f08055c08436", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "58a26fef87d20e80a718f08055c08436");
            return;
        }
        this.topSpaceHeight = height;
        // Before onCreate only the value is stored; the layout is changed on replay.
        if (topSpace == null) return;

        ViewGroup.LayoutParams layoutParams = topSpace.getLayoutParams();
        layoutParams.height = height;
        topSpace.setLayoutParams(layoutParams);
    }

    public void setBottomLineMargin(int margin) {
        if (PatchProxy.isSupport(new Object[]{margin}, this, changeQuickRedirect, false, "6be8117993c5ed0ea40315810f971d8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{margin}, this, changeQuickRedirect, false, "6be8117993c5ed0ea40315810f971d8a");
            return;
        }
        this.bottomLineMargin = margin;
        if (bottomLine == null) return;
        // The cast requires bottomLine's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
        layoutParams.topMargin = margin;
        bottomLine.setLayoutParams(layoutParams);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "b9eb47b51aa50ce26f6615f71936cde7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "b9eb47b51aa50ce26f6615f71936cde7");
            return;
        }
        // Same as setPositiveButtonDismiss, with the dialog closing after the listener.
        setPositiveButtonDismiss(text, listener, true);
    }

    public void setPositiveButtonDismiss(String text, final View.OnClickListener listener, boolean dismiss) {
        if (PatchProxy.isSupport(new Object[]{text, listener, new Byte(dismiss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6b22fb667a2d5b79939d11fb872585b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener, new Byte(dismiss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6b22fb667a2d5b79939d11fb872585b6");
            return;
        }
        this.positiveListener = listener;
        this.positiveText = text;
        this.dismissOnPositive = dismiss;
        // Text and listener are kept even when the view is missing, so onCreate can apply them.
        if (positiveButton == null) return;

        if (TextUtils.isEmpty(text)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller's listener runs before any dismiss, and it may be null.
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    // This checks the dismissOnPositive field, not the dismiss argument, so later
                    // changes to that field take effect.
                    if (shouldDismissOnPositive(ThemeDialog.this)) {
                        ThemeDialog.this.dismiss();
                    }
                }
            });
        }
    }

    public void setNegativeButton(String text, final View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "e24a4a45643370f98d1e02e089a9ebd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "e24a4a45643370f98d1e02e089a9ebd6");
            return;
        }
        this.negativeListener = listener;
        this.negativeText = text;
        if (negativeButton == null) return;

        if (TextUtils.isEmpty(text)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(text);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    // The negative button always closes the dialog after the listener, with no
                    // flag to prevent it.
                    ThemeDialog.this.dismiss();
                }
            });
        }
    }

    public void setCustomView(View customView) {
        if (PatchProxy.isSupport(new Object[]{customView}, this, changeQuickRedirect, false, "6dd14ee7e21c702082f281aaa9cb9cb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{customView}, this, changeQuickRedirect, false, "6dd14ee7e21c702082f281aaa9cb9cb3");
            return;
        }
        this.customView = customView;
        // A null view leaves any view already added in the container.
        if (customView == null) return;

        if (customViewContainer != null) {
            // Each call adds a further child, and the view must not already have a parent, or
            // addView throws.
            customViewContainer.addView(customView);
        }
    }

    public void setTitleText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "1c86c17380dfd29458ee1e6ae4e8ab5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "1c86c17380dfd29458ee1e6ae4e8ab5b");
            return;
        }
        this.titleText = title;
        if (titleView != null) {
            // A null or empty title hides the title view rather than leaving a blank line.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleText);
            }
        }
    }

    public void setMessageText(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "0fd98a88a5f516d2a1cbdf72ee889325", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "0fd98a88a5f516d2a1cbdf72ee889325");
            return;
        }
        this.messageText = message;
        if (messageView != null) {
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(messageText);
            }
        }
    }

    @Override
    public void show() {
        // The menu is hidden before the window appears, so it does not overlap the dialog.
        if (UiToolManager.isEnabled()) {
            UiToolManager.getPxeMenu().setVisible(false);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The menu comes back only after the dialog is gone, and only if the tool is still
        // enabled.
        if (floatingVisible && UiToolManager.isEnabled()) UiToolManager.getPxeMenu().setVisible(true);
    }

    public static boolean shouldDismissOnPositive(ThemeDialog dialog) {
        // The positive click handler reads the flag through this method at click time.
        return dialog.dismissOnPositive;
    }
}

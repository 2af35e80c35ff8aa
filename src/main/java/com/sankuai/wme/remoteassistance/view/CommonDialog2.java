/*
 * Builds a two-button dialog from a custom layout. The constructor inflates the layout once and
 * hands it to an AlertDialog.Builder. The setters write text into its views and record button
 * listeners, and show() creates and displays a new AlertDialog from that builder. Button clicks
 * come back to onClick, which runs the stored listener and then dismisses the dialog made by the
 * latest show(). setCancelable only changes the builder, so it must be called before show() to
 * take effect. The text setters act on the shared views and work before or after show().
 */
package com.sankuai.wme.remoteassistance.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class CommonDialog2 extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public AlertDialog.Builder builder;
    public View contentView;

    public TextView titleView;
    public TextView messageView;
    public Button negativeButton;
    public Button positiveButton;
    /**
     * Assigned only by show() and replaced on each call; onClick dismisses whichever instance was
     * created last.
     */
    public AlertDialog dialog;

    public static final int POSITIVE_BUTTON = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE_BUTTON = DialogInterface.BUTTON_NEGATIVE;

    /**
     * Held per instance. The last setPositiveButton or setNegativeButton call on this object
     * wins for its dialog.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    static {
        Paladin.record(4231393514332830014L);
    }

    public CommonDialog2(Context context) {
        super(context);
        this.context = context;
        builder = new AlertDialog.Builder(this.context, R.style.CommonDialogStyle);
        // Inflated with no parent. The view gets one when a dialog built by show() attaches it,
        // and every later dialog reuses this same view.
        contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_common_dialog), null);
        builder.setView(contentView);

        titleView = contentView.findViewById(R.id.common_dialog_title);
        messageView = contentView.findViewById(R.id.common_dialog_message);
        negativeButton = contentView.findViewById(R.id.common_dialog_negative);
        positiveButton = contentView.findViewById(R.id.common_dialog_positive);
    }

    @Override
    public final void onClick(View v) {
        // Only the two button ids are handled. A button reaches here only after its setter has
        // registered this object as its click listener.
        int i = v.getId();
        if (i == R.id.common_dialog_negative) {
            // The listener runs before dismiss. It receives this object rather than the shown
            // dialog, together with the matching DialogInterface button constant.
            if (negativeListener != null)
                negativeListener.onClick(this, NEGATIVE_BUTTON);
            dialog.dismiss();

        } else if (i == R.id.common_dialog_positive) {
            if (positiveListener != null)
                positiveListener.onClick(this, POSITIVE_BUTTON);
            dialog.dismiss();
        }
    }

    @Override
    public final void setTitle(@Nullable int titleId) {
        titleView.setText(titleId);
    }

    public final void setMessage(@Nullable int msgId) {
        messageView.setText(msgId);
    }

    public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{textId, listener}, this, changeQuickRedirect, false, "5e400edd70336c771f42c981f1fd4cc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textId, listener}, this, changeQuickRedirect, false, "5e400edd70336c771f42c981f1fd4cc3");
            return;
        }
        // Passing null as the listener still wires the click, so the button then just dismisses
        // the dialog.
        positiveButton.setText(textId);
        positiveListener = listener;
        positiveButton.setOnClickListener(this);
    }

    public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{textId, listener}, this, changeQuickRedirect, false, "a423075f69a56ef0e09c913148092a02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textId, listener}, this, changeQuickRedirect, false, "a423075f69a56ef0e09c913148092a02");
            return;
        }
        negativeButton.setText(textId);
        negativeListener = listener;
        negativeButton.setOnClickListener(this);
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4b6b45365fe2c0a22aaa3cdc6a02a210", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4b6b45365fe2c0a22aaa3cdc6a02a210");
            return;
        }
        // Only the builder is updated, so dialogs already created keep their old setting.
        builder.setCancelable(cancelable);
    }

    public final void show() {
        // A view can have only one parent. After an earlier show() the content view still sits in
        // that dialog's hierarchy, and adding it again would throw, so it is detached first.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog = builder.create();
        dialog.show();
    }

    private void setMessageText(String msg) {
        messageView.setText(msg);
    }
}

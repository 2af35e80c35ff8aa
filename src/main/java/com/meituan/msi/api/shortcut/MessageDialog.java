/*
 * Builds a simple message dialog with an optional title, an optional message and up to two text
 * buttons. Builder.build creates the dialog as non-cancelable and then calls one setter per part.
 * Each setter hides its view when its text is null or empty, and otherwise shows the view with
 * that text. The button setters also attach LeftClickListener or RightClickListener, and both pass
 * clicks to one shared DialogButtonListener. updateBottomContainer runs last and hides the whole
 * button row when both button texts are empty.
 */
package com.meituan.msi.api.shortcut;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class MessageDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by initViews from the inflated layout during construction; every setter below writes
     * to these views.
     */
    public TextView titleView;
    public TextView messageView;

    public LinearLayout bottomContainer;
    public TextView leftView;
    public TextView rightView;

    static {
        Paladin.record(-3924284372192872369L);
    }

    public MessageDialog(@NonNull Context context, boolean cancel) {
        // Builder always passes false for cancel, so a dialog from build cannot be cancelled with
        // the back key.
        super(context, R.style.msiShortCutDialog);
        setCancelable(cancel);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated without a parent, so the layout's root becomes the dialog's whole content view.
        View view = View.inflate(context, Paladin.trace(R.layout.msi_message_dialog), null);
        titleView = (TextView) view.findViewById(R.id.message_dialog_title);
        messageView = (TextView) view.findViewById(R.id.message_dialog_message);
        leftView = (TextView) view.findViewById(R.id.message_dialog_left_view);
        rightView = (TextView) view.findViewById(R.id.message_dialog_right_view);
        bottomContainer = (LinearLayout) view.findViewById(R.id.message_dialog_bottom_container);

        setContentView(view);
    }

    /**
     * Exceptions thrown while showing the dialog are ignored.
     */
    @Override
    public final void show() {
        try {
            super.show();
        } catch (Exception exception) {
        }
    }

    /**
     * Ignores any exception from the platform dismiss, the same way show does.
     */
    @Override
    public final void dismiss() {
        try {
            super.dismiss();
        } catch (Exception exception) {
        }
    }
    /**
     * Null or empty hides the title entirely, so no blank row is left above the message.
     */
    private void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    private void setMessageText(final String message) {
        // When PatchProxy reports a patch for this method, the call goes to the patch and the
        // default logic below is skipped.
        if (PatchProxy.isSupport(new Object[] {message}, this, changeQuickRedirect, false,
                "c2ab2e7f795837f88ac75c4272024a0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {message}, this, changeQuickRedirect, false,
                    "c2ab2e7f795837f88ac75c4272024a0a");
            return;
        }
        // Null and "" both count as empty and hide the message view.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    /**
     * A button is shown only when it has text, and a click listener is attached only in that case,
     * so a hidden button gets no listener.
     */
    private void setLeftButton(String text, final DialogButtonListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false,
                "2738dcb4f0c7ef5de8b944ac0af3a1d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false,
                    "2738dcb4f0c7ef5de8b944ac0af3a1d4");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            leftView.setVisibility(View.GONE);
        } else {
            leftView.setVisibility(View.VISIBLE);
            leftView.setText(text);
            // Each button gets its own wrapper, but both wrappers share the one
            // DialogButtonListener. That listener may be null, which the wrapper checks at click
            // time.
            leftView.setOnClickListener(new LeftClickListener(this, listener));
        }
    }

    private void setRightButton(String text, final DialogButtonListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false,
                "9090dca64335f42954910fafcfd9f94b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false,
                    "9090dca64335f42954910fafcfd9f94b");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(text);
            // The right button gets the same treatment, with clicks routed to onRightClick
            // instead.
            rightView.setOnClickListener(new RightClickListener(this, listener));
        }
    }

    // Hides the button row when neither button has text.
    private void updateBottomContainer(String leftText, String rightText) {
        if (PatchProxy.isSupport(new Object[]{leftText, rightText}, this, changeQuickRedirect, false,
                "e3e1ec4dd4268b91fd30bf15ac106517", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{leftText, rightText}, this, changeQuickRedirect, false,
                    "e3e1ec4dd4268b91fd30bf15ac106517");
            return;
        }
        boolean isLeftEmpty = TextUtils.isEmpty(leftText);
        boolean isRightEmpty = TextUtils.isEmpty(rightText);
        // Example: left "Cancel" with right null gives false & true = false, so the row stays
        // visible showing only the left button. Null with "" gives true & true = true, so the row
        // is hidden.
        bottomContainer.setVisibility(isLeftEmpty & isRightEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Collects the texts, one listener for both buttons and the Context. build reads these fields
     * as they are, so any text left null hides its view.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String message;
        public String leftText;
        public String rightText;
        public DialogButtonListener listener;
        public Context context;

        private Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        private Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        private Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        private Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        private Builder setListener(DialogButtonListener listener) {
            this.listener = listener;
            return this;
        }

        private Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Order matters: the setters first show or hide each view, then updateBottomContainer sets
         * the row's visibility from the same two texts. Each call creates a new non-cancelable
         * dialog.
         */
        public final MessageDialog build() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                    "372b66b2179ef7b074ed7db204fa92d0", 4611686018427387904L)) {
                // When a patch is present, the dialog it supplies is returned instead of one built
                // below.
                return (MessageDialog) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                        "372b66b2179ef7b074ed7db204fa92d0");
            }
            MessageDialog dialog = new MessageDialog(context, false);
            dialog.setTitleText(title);
            dialog.setMessageText(message);
            dialog.setLeftButton(leftText, listener);
            dialog.setRightButton(rightText, listener);
            dialog.updateBottomContainer(leftText, rightText);
            return dialog;
        }
    }


    /**
     * Receives each button click together with the dialog. Closing the dialog is up to the
     * implementation, because the click wrappers never dismiss it.
     */
    public interface DialogButtonListener {
        void onLeftClick(MessageDialog move);
        void onRightClick(MessageDialog move);
    }
}

/*
 * Shows a themed two-button alert whose title, message and button labels come from a
 * CommonDialogParams object. Builder fills one params object through its setters, and create()
 * hands that same object to a new dialog without copying it. The views are looked up and filled
 * only in onCreate, so the params must be complete before the dialog is first shown. A button
 * click runs the stored listener, if there is one, and then dismisses the dialog.
 */
package com.sankuai.wme.remoteassistance.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class CommonAlertDialog extends AlertDialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Read once by fillViews during onCreate and replaced wholesale by assignConfig; it starts as
     * an empty instance so that a dialog built with the plain constructor still has a non-null
     * config.
     */
    public CommonDialogParams config;

    /**
     * These view references stay null until initViews runs inside onCreate.
     */
    public TextView titleView;
    public TextView messageView;
    public Button negativeButton;
    public Button positiveButton;

    static {
        Paladin.record(-9202037090662787782L);
    }

    public CommonAlertDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.config = new CommonDialogParams();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The super call comes first so the window exists, and initViews must run before
        // fillViews, which dereferences the view fields.
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.layout_common_dialog));
        initViews();
        fillViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.common_dialog_title);
        messageView = (TextView) findViewById(R.id.common_dialog_message);
        negativeButton = (Button) findViewById(R.id.common_dialog_negative);
        positiveButton = (Button) findViewById(R.id.common_dialog_positive);
    }

    /**
     * Each part is applied only when its text is non-empty, and TextUtils.isEmpty treats null and
     * zero length alike. An unset part keeps whatever the layout gives it, and an unset button
     * gets no click listener from this class.
     */
    private void fillViews() {
        if (!TextUtils.isEmpty(config.title)) {
            titleView.setText(config.title);
        }
        if (!TextUtils.isEmpty(config.message)) {
            messageView.setText(config.message);
        }
        if (!TextUtils.isEmpty(config.negativeText)) {
            negativeButton.setText(config.negativeText);
            negativeButton.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = negativeButton.getLayoutParams();
            // Sets a fixed width of 120 density-independent pixels, converted to pixels and
            // truncated; for example, density 2.0 gives 240 px and density 1.5 gives 180 px.
            layoutParams.width = (int) (120 * getContext().getResources().getDisplayMetrics().density);
            negativeButton.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(config.positiveText)) {
            positiveButton.setText(config.positiveText);
            positiveButton.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = positiveButton.getLayoutParams();
            layoutParams.width = (int) (120 * getContext().getResources().getDisplayMetrics().density);
            positiveButton.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_dialog_negative) {
            if (config.negativeListener != null) {
                config.negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
            dismiss();
        } else if (id == R.id.common_dialog_positive) {
            if (config.positiveListener != null) {
                config.positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            dismiss();
        }
    }

    private void setConfig(CommonDialogParams config) {
        this.config = config;
    }

    /**
     * Assigns the reference, not a copy, so later edits to the same params object are still seen
     * by fillViews as long as onCreate has not run yet.
     */
    public static void assignConfig(CommonAlertDialog dialog, CommonDialogParams config) {
        dialog.config = config;
    }

    /**
     * Collects dialog content into its own params object. Every setter returns this so calls can
     * be chained, and a later call for the same part overwrites the earlier one.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public CommonDialogParams config;

        public Builder(Context context) {
            this.context = context;
            this.config = new CommonDialogParams();
        }

        public Builder setTitle(int titleId) {
            // When PatchProxy reports support for this method, the call goes to accessDispatch and
            // its result replaces the body below; the same guard sits on the other resource-id
            // setters and on create.
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(titleId)}, this, changeQuickRedirect, false, "d5c9f8095e88f66e702d6097c071c0e5", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(titleId)}, this, changeQuickRedirect, false, "d5c9f8095e88f66e702d6097c071c0e5");
            }
            // Resolves the resource through the Builder's context at call time, so the title is
            // stored as text rather than as an id.
            config.title = context.getString(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            config.title = title;
            return this;
        }

        public Builder setMessage(int textId) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(textId)}, this, changeQuickRedirect, false, "1af88262d0d94cfd99f458b4611d67e8", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(textId)}, this, changeQuickRedirect, false, "1af88262d0d94cfd99f458b4611d67e8");
            }
            config.message = context.getString(textId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            config.message = message;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(textId), listener}, this, changeQuickRedirect, false, "e5bbe2af71b4a2b6efdf516c7941fe53", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(textId), listener}, this, changeQuickRedirect, false, "e5bbe2af71b4a2b6efdf516c7941fe53");
            }
            config.negativeText = context.getString(textId);
            // Text and listener are stored together; with a null listener, the button still
            // appears and tapping it still dismisses the dialog.
            config.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            config.negativeText = text;
            config.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(textId), listener}, this, changeQuickRedirect, false, "9e705229a891d52cc4f516b9e7dd03e9", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(textId), listener}, this, changeQuickRedirect, false, "9e705229a891d52cc4f516b9e7dd03e9");
            }
            config.positiveText = context.getString(textId);
            config.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            config.positiveText = text;
            config.positiveListener = listener;
            return this;
        }

        public CommonAlertDialog create() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d9b21adf45b138c0901be03a5e89543", 4611686018427387904L)) {
                return (CommonAlertDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d9b21adf45b138c0901be03a5e89543");
            }

            // The dialog shares this builder's params object, so setters called after create but
            // before the dialog is shown change what it displays.
            CommonAlertDialog dialog = new CommonAlertDialog(context);
            CommonAlertDialog.assignConfig(dialog, config);

            return dialog;
        }
    }

}

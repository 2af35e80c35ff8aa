/*
 * Shows a confirmation dialog with a negative button, a positive button and an optional toggle
 * row. SuccessDialogBuilder fills a SuccessDialogConfig, and create() chooses the theme and hands
 * the builder to the private constructor, which keeps the same config object. onCreate binds the
 * views, shows or hides the toggle row according to useNewestMrnVisible, and wires the two buttons
 * through NegativeClickListener and PositiveClickListener. Those listeners call back into the
 * static onNegativeClick and onPositiveClick, which report the click, call the configured listener
 * if one is set, and dismiss the dialog. The toggle flips the instance field useNewestMrn, which
 * onPositiveClick later passes to the ConfirmListener. Clicks are reported to MeishiEventReporter
 * under one event id and told apart by type: 1 for turning the toggle on, 2 for the positive
 * button, 3 for the negative button.
 */
package com.meituan.android.uitool.biz.mock.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public final class SuccessDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called from onPositiveClick with the clicked button and the toggle state at that moment.
     */
    public interface ConfirmListener {

        void onConfirm(View view, boolean useNewestMrn);
    }

    public static final class SuccessDialogConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Context context;
        public boolean cancelable;
        public View.OnClickListener negativeListener;
        /**
         * Both listeners may stay null; the click handlers check for null before calling them.
         */
        public ConfirmListener confirmListener;
        // -1 means the default mock dialog style is used
        public int theme = -1;
        /**
         * Defaults to false, which leaves the toggle row GONE.
         */
        public boolean useNewestMrnVisible;
    }

    public static final class SuccessDialogBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SuccessDialogConfig config = new SuccessDialogConfig();

        public SuccessDialogBuilder(final Context context) {
            config.context = context;
        }

        private SuccessDialogBuilder setNegativeListener(final View.OnClickListener listener) {
            Object[] args = {listener};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "5d564d151712e8c74f3691c20ca96fe8", 4611686018427387904L)) {
                return (SuccessDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "5d564d151712e8c74f3691c20ca96fe8");
            }
            config.negativeListener = listener;
            return this;
        }

        public SuccessDialogBuilder setConfirmListener(final ConfirmListener listener) {
            Object[] args = {listener};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "cb0c7d771ccc9c1b0df9a5690a52e101", 4611686018427387904L)) {
                return (SuccessDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "cb0c7d771ccc9c1b0df9a5690a52e101");
            }
            config.confirmListener = listener;
            return this;
        }

        private SuccessDialogBuilder setTheme(final int theme) {
            Object[] args = {Integer.valueOf(theme)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "2fcfcff300239d68299f9dde6c7cf0a4", 4611686018427387904L)) {
                return (SuccessDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "2fcfcff300239d68299f9dde6c7cf0a4");
            }
            config.theme = theme;
            return this;
        }

        private SuccessDialogBuilder setCancelable(final boolean cancelable) {
            Object[] args = {new Byte(cancelable ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "1a8e1125b7d9c28b0f7fd2feb4e9e77a", 4611686018427387904L)) {
                return (SuccessDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "1a8e1125b7d9c28b0f7fd2feb4e9e77a");
            }
            config.cancelable = cancelable;
            return this;
        }

        /**
         * Only controls whether the toggle row is shown; the toggle's value still starts false
         * either way.
         */
        public SuccessDialogBuilder setUseNewestMrnVisible(final boolean visible) {
            Object[] args = {new Byte(visible ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "224c3c7f82143393c2636ead30c0b3f5", 4611686018427387904L)) {
                return (SuccessDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "224c3c7f82143393c2636ead30c0b3f5");
            }
            config.useNewestMrnVisible = visible;
            return this;
        }

        public SuccessDialog create() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "87138fe7508cd6806b897d39de2fa6c7", 4611686018427387904L)) {
                return (SuccessDialog) PatchProxy.accessDispatch(args, this, redirect, false, "87138fe7508cd6806b897d39de2fa6c7");
            } else if (config.theme != -1) {
                return new SuccessDialog(this, config.theme);
            } else {
                return new SuccessDialog(this, R.style.Pxe_UE_Mock_Dialog);
            }
        }
    }


    public SuccessDialogConfig config;
    /**
     * Starts false and changes only in the toggle row's click handler; onPositiveClick reads it.
     */
    public boolean useNewestMrn;
    public ViewGroup useNewestMrnLayout;
    public ImageView useNewestMrnImage;
    public TextView negativeButton;
    public TextView positiveButton;

    static {
        Paladin.record(-2443424521333464490L);
    }

    private SuccessDialog(final SuccessDialogBuilder builder, final int theme) {
        super(builder.config.context, theme);
        Object[] args = {builder, new Integer(theme)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c601ea7995c661021c2edb5c1c381cae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c601ea7995c661021c2edb5c1c381cae");
            return;
        }
        // Keeps the builder's config by reference, so later writes through the builder are seen
        // when onCreate runs.
        config = builder.config;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.pxe_mock_success_dialog));
        useNewestMrnLayout = (ViewGroup) findViewById(R.id.use_newest_mrn);
        useNewestMrnImage = (ImageView) findViewById(R.id.use_newest_mrn_image);
        negativeButton = (TextView) findViewById(R.id.negative);
        positiveButton = (TextView) findViewById(R.id.positive);
        // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
        useNewestMrnLayout.setVisibility(config.useNewestMrnVisible ? View.VISIBLE : View.GONE);
        useNewestMrnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Flips first, then draws. From false, the flag becomes true, a type 1 click is
                // reported and the selected icon is shown. From true, it becomes false and only
                // the unselected icon is set, with no report.
                useNewestMrn = !useNewestMrn;
                if (useNewestMrn) {
                    Map<String, Object> report = new HashMap<>();
                    report.put("type", 1);
                    MeishiEventReporter.reportClick("b_meishi_dw5rqzoj_mc", report);

                    useNewestMrnImage.setImageResource(Paladin.trace(R.drawable.pxe_selected));
                    // Returning here keeps the unselected image below from replacing the selected
                    // one.
                    return;
                }
                useNewestMrnImage.setImageResource(Paladin.trace(R.drawable.pxe_unselected));
            }
        });

        // Each listener holds this dialog, so the static handlers can reach its config and toggle
        // state.
        negativeButton.setOnClickListener(NegativeClickListener.create(this));
        positiveButton.setOnClickListener(PositiveClickListener.create(this));
        setCanceledOnTouchOutside(config.cancelable);
    }

    /**
     * The order is report, then the caller's negativeListener, then dismiss, so the listener runs
     * while the dialog is still showing.
     */
    public static void onNegativeClick(final SuccessDialog dialog, View v) {
        Object[] args = {dialog, v};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9c87aa6b134f8480270dd49214e02437", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9c87aa6b134f8480270dd49214e02437");
            return;
        }
        Map<String, Object> report = new HashMap<>();
        // Type 3 marks the negative button; the positive button uses 2, and turning the toggle on
        // uses 1.
        report.put("type", 3);
        MeishiEventReporter.reportClick("b_meishi_dw5rqzoj_mc", report);

        if (dialog.config.negativeListener != null) {
            dialog.config.negativeListener.onClick(v);
        }
        // Dismisses whether or not a listener was set.
        dialog.dismiss();
    }

    public static void onPositiveClick(final SuccessDialog dialog, View v) {
        Object[] args = {dialog, v};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "558cadd66982a925585d28d3c4325c89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "558cadd66982a925585d28d3c4325c89");
            return;
        }
        Map<String, Object> report = new HashMap<>();
        report.put("type", 2);
        MeishiEventReporter.reportClick("b_meishi_dw5rqzoj_mc", report);

        if (dialog.config.confirmListener != null) {
            // Passes the current useNewestMrn, so a toggle clicked twice before confirming sends
            // false.
            dialog.config.confirmListener.onConfirm(v, dialog.useNewestMrn);
        }
        // Runs after onConfirm returns, so the listener sees the dialog still open.
        dialog.dismiss();
    }
}

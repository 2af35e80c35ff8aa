/*
 * Shows a modal dialog with a single message, configured through a builder. LoadingDialogBuilder
 * writes the message, theme and touch-outside flag into a LoadingDialogConfig. create() picks the
 * theme and passes the builder to the private constructor, which keeps that same config object
 * rather than a copy. onCreate later reads the config to inflate the layout, fill the message view
 * and apply the flag, so config values set before the dialog is first shown still take effect. The
 * public builder methods and the constructor first ask PatchProxy whether a redirect is
 * registered; if one is, they return its dispatched result instead of running their own body.
 */
package com.meituan.android.uitool.biz.mock.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class LoadingDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain holder of the settings. All fields are public, so a caller holding the builder can
     * also set them directly, theme included.
     */
    public static final class LoadingDialogConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Context context;
        public String message;

        // -1 means the default mock dialog style is used
        public int theme = -1;

        public boolean cancelable;
    }

    public static final class LoadingDialogBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Created once per builder; every dialog this builder creates shares this instance.
         */
        public LoadingDialogConfig config = new LoadingDialogConfig();

        public LoadingDialogBuilder(final Context context) {
            config.context = context;
        }

        public LoadingDialogBuilder setMessage(final String message) {
            Object[] args = {message};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When PatchProxy reports a redirect for this method, its dispatched value is returned
            // and config stays untouched; the other guarded methods follow the same pattern.
            if (PatchProxy.isSupport(args, this, redirect, false, "94f0b9bd661ab701bb8385aa667b1b37", 4611686018427387904L)) {
                return (LoadingDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "94f0b9bd661ab701bb8385aa667b1b37");
            }
            config.message = message;
            return this;
        }

        private LoadingDialogBuilder setTheme(final int theme) {
            Object[] args = {Integer.valueOf(theme)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "fd429a4cc7ffdb91ea9f667312ea8b90", 4611686018427387904L)) {
                return (LoadingDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "fd429a4cc7ffdb91ea9f667312ea8b90");
            }
            config.theme = theme;
            return this;
        }

        /**
         * The flag only feeds setCanceledOnTouchOutside in onCreate; it is not passed to
         * Dialog.setCancelable.
         */
        public LoadingDialogBuilder setCancelable(final boolean cancelable) {
            Object[] args = {new Byte(cancelable ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "7b65f3e558ec3aa7480b076bc4fad391", 4611686018427387904L)) {
                return (LoadingDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false, "7b65f3e558ec3aa7480b076bc4fad391");
            }
            config.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "4ff7b206e34e3938017ac66a916f0c8b", 4611686018427387904L)) {
                return (LoadingDialog) PatchProxy.accessDispatch(args, this, redirect, false, "4ff7b206e34e3938017ac66a916f0c8b");
            } else if (config.theme != -1) {
                return new LoadingDialog(this, config.theme);
            } else {
                return new LoadingDialog(this, R.style.Pxe_UE_Mock_Dialog);
            }
        }
    }


    public LoadingDialogConfig config;
    public TextView messageView;

    static {
        Paladin.record(-69833320877497198L);
    }

    private LoadingDialog(final LoadingDialogBuilder builder, final int theme) {
        // Java requires super to run first, so the theme reaches Dialog before the redirect check
        // runs.
        super(builder.config.context, theme);
        Object[] args = {builder, new Integer(theme)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bdbded6d97731419348129b8ed4afdf3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bdbded6d97731419348129b8ed4afdf3");
            return;
        }
        config = builder.config;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up only after setContentView, because findViewById searches the
        // inflated layout.
        setContentView(Paladin.trace(R.layout.pxe_mock_loading_dialog));
        messageView = (TextView) findViewById(R.id.message);
        messageView.setText(config.message);
        setCanceledOnTouchOutside(config.cancelable);
    }
}

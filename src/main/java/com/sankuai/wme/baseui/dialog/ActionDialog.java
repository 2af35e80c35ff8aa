/*
 * Builds a one-button prompt dialog with an optional header image, a title and a message.
 * DialogBuilder collects settings into a DialogParams, and build() creates the ActionDialog and
 * has applyTo copy those values into its fields. Nothing on screen changes until onCreate runs
 * initViews, which reads the fields and then shows, hides and wires the inflated views. Settings
 * must therefore reach the dialog before it is first created, and build() does this by applying
 * them before it returns. When a listener is given to the icon or the button, the dialog is
 * dismissed right after that listener runs.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.baseui.widget.dialog.ShapeViewDialog;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

public final class ActionDialog extends ShapeViewDialog {
    /**
     * Patch hook. Where a method checks it through PatchProxy.isSupport and a redirect is
     * reported, the call goes to PatchProxy.accessDispatch and the rest of the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int flags = 0;
    public Activity activity3;
    /**
     * Inflated once in the constructor; initViews looks up all four child views inside it.
     */
    public View contentView;

    public String imageUrl;
    public View.OnClickListener iconClickListener;
    /**
     * -1 means no resource icon. DialogParams defaults it to -1, and applyTo always copies that
     * value here.
     */
    public int iconRes; // drawable 资源文件
    public String title;
    public String message;
    public String buttonText;
    public View.OnClickListener buttonClickListener;
    /**
     * 0 means keep the layout's own colour, so a fully transparent value (0x00000000) can never be
     * applied. An opaque colour such as 0xFFFF0000 is applied.
     */
    public int buttonBgColor = 0;
    public int buttonTextColor = 0;

    public ImageView icon;
    public TextView titleView;
    public TextView messageView;
    public TextView buttonView;

    static {
        Paladin.record(-6907417507823105383L);
    }

    public ActionDialog(Activity activity) {
        super(activity);
        activity3 = activity;
        // The layout is inflated with no parent and stored in the inherited customView field, so
        // it exists before onCreate and initViews can search it.
        contentView = View.inflate(activity3, Paladin.trace(R.layout.dialog_wm_shape_view), null);
        this.customView = contentView;
    }

    /**
     * Turns the fields into view state. It runs only from onCreate, so fields changed after the
     * dialog has been created do not reach the screen.
     */
    private void initViews() {
        icon = (ImageView) contentView.findViewById(R.id.iv_img);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        buttonView = (TextView) contentView.findViewById(R.id.tv_button);

        // A non-empty imageUrl takes priority over iconRes. The image is loaded into the icon with
        // fade-in and in-memory caching, using the activity as the loader context.
        if (!TextUtils.isEmpty(imageUrl)) {
            icon.setVisibility(View.VISIBLE);
            ImageConfig.Builder configBuilder = ImageLoaderConfig.createConfig();
            configBuilder.activity = activity3;
            ImageConfig.Builder loadBuilder = configBuilder.load(imageUrl);
            loadBuilder.imageFadeIn = true;
            loadBuilder.imageCacheInMemory = true;
            loadBuilder.into(icon);
        } else if (iconRes != -1) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }

        // Without an icon listener this code makes the icon no click handler. With one, the dialog
        // closes right after the listener returns.
        if (iconClickListener != null) {
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iconClickListener.onClick(v);
                    dismiss();
                }
            });
        }

        // Title and message each collapse to GONE when null or empty, so the layout closes up
        // around them.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        // An empty button text hides the button, and then its colours and listener are never
        // applied.
        if (TextUtils.isEmpty(buttonText)) {
            buttonView.setVisibility(View.GONE);
        } else {
            buttonView.setVisibility(View.VISIBLE);
            if (buttonTextColor != 0) {
                buttonView.setTextColor(buttonTextColor);
            }
            if (buttonBgColor != 0) {
                buttonView.setBackgroundColor(buttonBgColor);
            }
            buttonView.setText(buttonText);

            // With no listener, the button only closes the dialog, guarded by isShowing. With a
            // listener, the listener runs first and the dialog is dismissed afterwards, so the
            // listener still sees the dialog open.
            if (buttonClickListener == null) {
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                });
            } else {
                buttonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonClickListener != null) {
                            buttonClickListener.onClick(v);
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void setIcon(String imageUrl, View.OnClickListener iconClickListener) {
        this.imageUrl = imageUrl;
        this.iconClickListener = iconClickListener;
    }

    /**
     * Stores resId as iconRes, the fallback icon that initViews shows when imageUrl is empty.
     */
    private void setContentLayoutRes(int resId) {
        this.iconRes = resId;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    private void setButton(String text, View.OnClickListener buttonClickListener) {
        this.buttonText = text;
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Sets the text, colours and listener together. applyTo always goes through here, so colours
     * left at 0 in DialogParams keep the layout defaults.
     */
    private void setButtonStyle(String buttonText, int buttonBgColor, int buttonTextColor, View.OnClickListener buttonClickListener) {
        if (PatchProxy.isSupport(new Object[]{buttonText, buttonBgColor, buttonTextColor, buttonClickListener}, this, changeQuickRedirect, false, "5e75c29c0e3b1c47ae51c9d907bf30c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonText, buttonBgColor, buttonTextColor, buttonClickListener}, this, changeQuickRedirect, false, "5e75c29c0e3b1c47ae51c9d907bf30c7");
            return;
        }
        this.buttonText = buttonText;
        this.buttonBgColor = buttonBgColor;
        this.buttonTextColor = buttonTextColor;
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Holds every builder setting until applyTo copies them onto a dialog. The activity field is
     * read by build(), not by applyTo.
     */
    public static final class DialogParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 上下文
         */
        public Activity activity;

        /**
         * 头部图片相关
         */
        public String imageUrl;
        public View.OnClickListener iconClickListener;
        /**
         * -1 marks that there is no resource icon, which matches the check in initViews.
         */
        public int iconRes = -1;

        public String title;
        public String message;

        public String buttonText;
        public int buttonBgColor;
        public int buttonTextColor;
        public View.OnClickListener buttonClickListener;

        /**
         * applyTo hands this to the dialog's inherited closeListener.
         */
        public View.OnClickListener dismissListener;

        /**
         * Copies every setting in one pass. The button goes through setButtonStyle, so a builder
         * that only called setButton passes colours of 0, which keep the layout defaults.
         */
        public final void applyTo(ActionDialog actionDialog) {
            if (PatchProxy.isSupport(new Object[]{actionDialog}, this, changeQuickRedirect, false, "5ac48157c3875baa1a4a9b92faacc751", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{actionDialog}, this, changeQuickRedirect, false, "5ac48157c3875baa1a4a9b92faacc751");
                return;
            }
            actionDialog.setIcon(this.imageUrl, this.iconClickListener);
            actionDialog.setContentLayoutRes(this.iconRes);
            actionDialog.setTitle(this.title);
            actionDialog.setMessage(this.message);
            actionDialog.setButtonStyle(buttonText, buttonBgColor, buttonTextColor, buttonClickListener);
            actionDialog.closeListener = this.dismissListener;
        }
    }

    public static final class DialogBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created in the constructor and changed by each setter. build() only reads it, so calling
         * build() twice gives two dialogs with the same settings.
         */
        public final DialogParams params;

        public DialogBuilder(Activity activity) {
            this.params = new DialogParams();
            this.params.activity = activity;
        }

        private DialogBuilder setImageUrl(String imageUrl) {
            this.params.imageUrl = imageUrl;
            return this;
        }

        private DialogBuilder setIcon(String imageUrl, View.OnClickListener listener) {
            this.params.imageUrl = imageUrl;
            this.params.iconClickListener = listener;
            return this;
        }

        private DialogBuilder setIconRes(int resId) {
            this.params.iconRes = resId;
            return this;
        }

        public final DialogBuilder setTitle(String title) {
            this.params.title = title;
            return this;
        }

        public final DialogBuilder setMessage(String message) {
            this.params.message = message;
            return this;
        }

        /**
         * Leaves the button colours unchanged. A null listener makes the button only dismiss the
         * dialog.
         */
        public final DialogBuilder setButton(String text, View.OnClickListener listener) {
            this.params.buttonText = text;
            this.params.buttonClickListener = listener;
            return this;
        }

        /**
         * Sets the button's text, colours and listener together, not the message text. A colour of
         * 0 keeps the layout default.
         */
        public final DialogBuilder setCustomMessage(String text, int bgColor, int textColor, View.OnClickListener buttonClickListener) {
            if (PatchProxy.isSupport(new Object[]{text, bgColor, textColor, buttonClickListener}, this, changeQuickRedirect, false, "d20a63bf445e65ac4b4202e2503d9a3b", 4611686018427387904L)) {
                return (DialogBuilder) PatchProxy.accessDispatch(new Object[]{text, bgColor, textColor, buttonClickListener}, this, changeQuickRedirect, false, "d20a63bf445e65ac4b4202e2503d9a3b");
            }
            this.params.buttonText = text;
            this.params.buttonBgColor = bgColor;
            this.params.buttonTextColor = textColor;
            this.params.buttonClickListener = buttonClickListener;
            return this;
        }

        public final DialogBuilder setDismissListener(View.OnClickListener listener) {
            this.params.dismissListener = listener;
            return this;
        }

        public final ActionDialog build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a046dfbf48d0e66e843de5032c70cfcf", 4611686018427387904L)) {
                return (ActionDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a046dfbf48d0e66e843de5032c70cfcf");
            }
            // A new dialog is created on each call. Settings are copied before it is returned, so
            // they are already in the fields when onCreate runs on first show.
            final ActionDialog dialog = new ActionDialog(this.params.activity);
            this.params.applyTo(dialog);
            return dialog;
        }
    }
}

/*
 * Provides a fixed-width confirmation dialog with an optional icon, a title, message text, and a
 * positive and a negative button. It also provides MessageDialogBuilder, which picks the concrete
 * dialog class from a type code and chains setters onto it. The layout is inflated in
 * createContentView and its views are bound in onContentViewCreated; the setters write to those
 * view fields and so rely on that callback having run. Builder calls mostly go through public
 * static helpers that mirror private instance setters and turn null text into "" first. Button
 * clicks are forwarded to an OnViewCreatedListener together with getDialog(), and the cancelable
 * flag reaches the base class through isCancelable.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.base.DialogFactory;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener;
import com.sankuai.wme.utils.DisplayUtil2;

public class MessageDialog extends SimpleViewDialog {
    /**
     * Default alignment kept only as a record; it reaches the content view only when setGravity is
     * called, which applies it at once.
     */
    public int gravity = Gravity.CENTER;
    public TextView contentText;
    public TextView titleView;
    public TextView negativeButton;
    public TextView positiveButton;
    public View dividerView;
    public View buttonDivider;
    public ImageView iconView;
    /**
     * Returned by isCancelable. It starts true and is changed only through the setCancelable
     * paths.
     */
    public boolean cancelable = true;

    static {
        Paladin.record(8727002407067980097L);
    }

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * Also turns on the vertical scrollbar. Combined with setMaxHeight, text taller than the cap
     * can scroll inside the TextView when the given method supports scrolling.
     */
    public final void setMovementMethod(MovementMethod movementMethod) {
        contentText.setMovementMethod(movementMethod);
        contentText.setVerticalScrollBarEnabled(true);
    }

    public final void setMaxHeight(int maxY) {
        contentText.setMaxHeight(maxY);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(Paladin.trace(R.layout.retail_common_message_dialog), null);
    }

    @Override
    public final void onContentViewCreated(View contentView) {
        negativeButton = contentView.findViewById(R.id.negative);
        positiveButton = contentView.findViewById(R.id.positive);
        titleView = contentView.findViewById(R.id.title);
        contentText = contentView.findViewById(R.id.content);
        dividerView = contentView.findViewById(R.id.viewDivider);
        buttonDivider = contentView.findViewById(R.id.btnDivider);
        iconView = contentView.findViewById(R.id.titleIcon);
    }

    private void setTitle(String title) {
        if (TextStyleUtils.isEmptyOrNull(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
    }

    private void setIconResource(int drawable) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(drawable);
    }

    private void setContent(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentText.setText(content);
    }

    private void setContentColor(@ColorInt int color) {
        contentText.setTextColor(color);
    }

    private void setGravity(int gravity) {
        this.gravity = gravity;
        contentText.setGravity(this.gravity);
    }

    /**
     * When true, setNegativeButton hides the negative button and its divider and ignores the text
     * and listener it is given, so hiding holds whichever of the two calls comes last.
     */
    public boolean negativeHidden;

    private void setNegativeHidden(boolean negativeHidden) {
        this.negativeHidden = negativeHidden;
        if (this.negativeHidden) {
            setNegativeButton(null, null);
        }
    }

    public final void setPositiveButton(String content, final OnViewCreatedListener listener) {
        // The click handler uses the listener captured here, so a null listener leaves the button
        // visible while clicks do nothing. Each call replaces the previous handler.
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(content == null ? "" : content);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(getDialog(), v);
                }
            }
        });
    }

    public void setNegativeButton(String content, final OnViewCreatedListener listener) {
        // In the hidden branch, text and listener are dropped, so the null arguments passed from
        // setNegativeHidden are never used.
        if (negativeHidden) {
            ViewUtils2.hide(negativeButton);
            ViewUtils2.hide(buttonDivider);
        } else {
            ViewUtils2.show(negativeButton);
            ViewUtils2.show(buttonDivider);
            negativeButton.setText(content == null ? "" : content);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(getDialog(), v);
                    }
                }
            });
        }

    }

    private void setNegativeColor(@ColorInt int color) {
        negativeButton.setTextColor(color);
    }

    public final void setPositiveColor(@ColorInt int color) {
        positiveButton.setTextColor(color);
    }

    private void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public final boolean isCancelable() {
        return cancelable;
    }

    public void setCustomView(View customView) {

    }

    @Override
    public WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams wmlp) {
        // Same 303dp fixed width and content-wrapping height as ListDialog.
        wmlp.width = DisplayUtil2.dpToPx(303.0F);
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return wmlp;
    }

    public static void setTitle(MessageDialog dialog, String s) {
        // A null or empty title, by TextStyleUtils.isEmptyOrNull, hides the title view. The other
        // branch only sets text, so a title hidden once stays GONE even if a non-empty title is
        // set later.
        if (TextStyleUtils.isEmptyOrNull(s)) {
            dialog.titleView.setVisibility(View.GONE);
        } else {
            dialog.titleView.setText(s);
        }
    }

    public static void setContent(MessageDialog dialog, CharSequence content) {
        // Empty content leaves the content view untouched; a null from the builder becomes "" and
        // returns here.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        dialog.contentText.setText(content);
    }

    public static void setGravity(MessageDialog dialog, int gravity) {
        dialog.gravity = gravity;
        dialog.contentText.setGravity(dialog.gravity);
    }

    public static void setContentColor(MessageDialog dialog, @ColorInt int color) {
        dialog.contentText.setTextColor(color);
    }

    public static void setNegativeHidden(MessageDialog dialog, boolean negativeHidden) {
        dialog.negativeHidden = negativeHidden;
        if (dialog.negativeHidden) {
            // Hiding works by calling setNegativeButton with nulls. Passing false changes only the
            // flag and shows nothing again, so the button keeps whatever state it already had.
            dialog.setNegativeButton(null, null);
        }
    }

    public static void setIconResource(MessageDialog dialog, int drawable) {
        // The icon is made visible only here; nothing in this class hides it again.
        dialog.iconView.setVisibility(View.VISIBLE);
        dialog.iconView.setImageResource(drawable);
    }

    /**
     * Holds exactly one dialog, created in the constructor. create() hands out that same instance,
     * so further builder calls keep changing a dialog that was already returned.
     */
    public static final class MessageDialogBuilder implements DialogFactory{
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

        /**
         * Type codes for the int constructor. Codes 1 to 3 select MessageDialog2,
         * CustomContentMessageDialog and ScrollMessageDialog; 0 and any other value select a plain
         * MessageDialog.
         */
        public static final int TYPE_DEFAULT = 0;
        public static final int TYPE_VARIANT_ONE = 1;
        public static final int TYPE_VARIANT_TWO = 2;
        public static final int TYPE_VARIANT_THREE = 3;

        public MessageDialog dialog;

        /**
         * true maps to TYPE_VARIANT_ONE (MessageDialog2) and false to TYPE_DEFAULT; the
         * context-only constructor passes false.
         */
        public MessageDialogBuilder(Context context, boolean messageVariantOne) {
            this(context, messageVariantOne ? TYPE_VARIANT_ONE : TYPE_DEFAULT);
        }

        public MessageDialogBuilder(Context context) {
            this(context, false);
        }

        public MessageDialogBuilder(Context context, int messageType) {
            switch (messageType) {
                case TYPE_VARIANT_ONE:
                    dialog = new MessageDialog2(context);
                    break;
                case TYPE_VARIANT_TWO:
                    dialog = new CustomContentMessageDialog(context);
                    break;

                case MessageDialogBuilder.TYPE_VARIANT_THREE:
                    dialog = new ScrollMessageDialog(context);
                    break;
                case TYPE_DEFAULT:
                // Unknown codes fall through to the default, so for example messageType 7 yields a
                // plain MessageDialog rather than failing.
                default:
                    dialog = new MessageDialog(context);
                    break;
            }
        }

        public final MessageDialogBuilder setTitle(String title) {
            MessageDialog.setTitle(dialog, title == null ? "" : title);
            return this;
        }

        public final MessageDialogBuilder setContent(String content) {
            MessageDialog.setContent(dialog, content == null ? "" : content);
            return this;
        }

        /**
         * Private overload; a SpannableString keeps its spans because the static setContent
         * accepts any CharSequence.
         */
        private MessageDialogBuilder setContent(SpannableString content) {
            MessageDialog.setContent(dialog, content == null ? "" : content);
            return this;
        }

        private MessageDialogBuilder setCustomView(View customView) {
            dialog.setCustomView(customView);
            return this;
        }

        public final MessageDialogBuilder setGravity(int gravity) {

            MessageDialog.setGravity(dialog, gravity);
            return this;
        }

        private MessageDialogBuilder setContentColor(@ColorInt int color) {
            MessageDialog.setContentColor(dialog, color);
            return this;
        }

        public final MessageDialogBuilder setNegativeHidden(boolean negativeHidden) {
            MessageDialog.setNegativeHidden(dialog, negativeHidden);
            return this;
        }

        public final MessageDialogBuilder setPositiveButton(String content, OnViewCreatedListener listener) {
            dialog.setPositiveButton(content, listener);
            return this;
        }

        public final MessageDialogBuilder setNegativeButton(String content, OnViewCreatedListener listener) {
            dialog.setNegativeButton(content, listener);
            return this;
        }

        public final MessageDialogBuilder setCancelable(boolean cancelable) {
            // Resolves to the private two-argument overload below, which writes the dialog's
            // cancelable field directly instead of using the dialog's private setter.
            setCancelable(dialog, cancelable);
            return this;
        }

        private MessageDialogBuilder setIconResource(int icon) {
            MessageDialog.setIconResource(dialog, icon);
            return this;
        }

        public final MessageDialogBuilder setNegativeColor(@ColorInt int color) {
            // Goes to the private overload below, which colours the negative button directly
            // instead of using the dialog's private setNegativeColor.
            setNegativeColor(dialog, color);
            return this;
        }

        public final MessageDialogBuilder setPositiveColor(@ColorInt int color) {
            dialog.setPositiveColor(color);
            return this;
        }

        private MessageDialog getMessageDialog() {
            return dialog;
        }

        @Override
        public final SimpleViewDialog create() {
            return dialog;
        }

        private void setNegativeColor(MessageDialog dialog, @ColorInt int color) {
            dialog.negativeButton.setTextColor(color);
        }

        private void setCancelable(MessageDialog dialog, boolean cancelable) {
            dialog.cancelable = cancelable;
        }
    }
}

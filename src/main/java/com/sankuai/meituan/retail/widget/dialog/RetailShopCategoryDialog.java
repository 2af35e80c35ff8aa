/*
 * A confirmation dialog that takes all of its content from public fields, which must be set before
 * the dialog is first created. onCreate reads those fields once to inflate the layout, fill the
 * icon, title and message, and show up to two buttons. A button is hidden when its text is empty,
 * and the divider between the buttons shows only when both texts are non-empty. Each click goes to
 * the matching listener with BUTTON_NEGATIVE or BUTTON_POSITIVE, and the button's own handler
 * never dismisses the dialog, so the listener has to do that.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.SafeDialog;

public final class RetailShopCategoryDialog extends SafeDialog {

    /**
     * Drawable for the top image; 0 leaves whatever image the layout already defines.
     */
    @DrawableRes
    public int iconRes;

    public String title;

    public String message;

    /**
     * Applies only to the right (positive) button; the left button uses negativeTextColor instead,
     * and 0 keeps the layout's color.
     */
    @ColorInt
    public int buttonTextColor;

    public String negativeText;
    /**
     * Text color of the negative (left) button; 0 keeps the layout's color.
     */
    public int negativeTextColor;

    public String positiveText;

    public DialogInterface.OnClickListener negativeListener;

    public DialogInterface.OnClickListener positiveListener;

    /**
     * Defaults to true; false makes the icon GONE even when iconRes is set.
     */
    public boolean iconVisible = true;

    public RetailShopCategoryDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dialog root
        View view = View.inflate(getContext(), Paladin.trace(R.layout.retail_shop_category_dailog_success), null);
        // The icon resource is applied only when non-zero, but visibility is decided separately by
        // iconVisible.
        ImageView iconView = view.findViewById(R.id.retail_shop_category_dialog_icon);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        iconView.setVisibility(iconVisible ? View.VISIBLE : View.GONE);

        // title
        TextView titleView = view.findViewById(R.id.retail_shop_category_dialog_title);
        titleView.setText(title);

        // message
        TextView messageView = view.findViewById(R.id.retail_shop_category_dialog_message);
        messageView.setText(message);

        // button divider view
        View dividerView = view.findViewById(R.id.retail_shop_category_dialog_divider);
        // The divider is hidden when either button text is empty or null, e.g. negativeText ""
        // with positiveText "OK" leaves a single right button and no divider.
        if (TextUtils.isEmpty(negativeText) || TextUtils.isEmpty(positiveText)) {
            dividerView.setVisibility(View.GONE);
        }

        // button left
        Button leftButton = view.findViewById(R.id.retail_shop_category_dialog_button_left);
        leftButton.setText(negativeText);
        if (negativeTextColor != 0) {
            leftButton.setTextColor(negativeTextColor);
        }
        // The listener field is read at click time, not here, so a negativeListener assigned after
        // onCreate still receives the click.
        leftButton.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(RetailShopCategoryDialog.this, BUTTON_NEGATIVE);
            }
        });
        // The text is set before this check, so a null or empty negativeText gives a GONE button
        // rather than a blank one.
        if (TextUtils.isEmpty(negativeText)) {
            leftButton.setVisibility(View.GONE);
        }

        // button right
        Button rightButton = view.findViewById(R.id.retail_shop_category_dialog_button_right);
        rightButton.setText(positiveText);
        if (buttonTextColor != 0) {
            rightButton.setTextColor(buttonTextColor);
        }
        // Like the left button, this reads positiveListener only when clicked, and a missing
        // listener makes the click do nothing.
        rightButton.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(RetailShopCategoryDialog.this, BUTTON_POSITIVE);
            }
        });
        if (TextUtils.isEmpty(positiveText)) {
            rightButton.setVisibility(View.GONE);
        }

        // The content view is set only after every child is filled, and tapping outside the dialog
        // will not close it.
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCanceledOnTouchOutside(false);
    }

    private RetailShopCategoryDialog setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * A null title is ignored and the previous value is kept. Only the field changes, so this has
     * a visible effect only if it is called before onCreate builds the title view.
     */
    @Override
    public final void setTitle(@Nullable CharSequence title) {
        if (title != null) {
            this.title = title.toString();
        }
    }

    @Override
    public final void setTitle(@StringRes int resId) {
        // The string is resolved through the dialog's context; Resources.getString throws if resId
        // does not exist.
        this.title = getContext().getString(resId);
    }

    /**
     * A call inside this class with a String argument resolves to this private overload rather
     * than the CharSequence override, so a null is stored as given instead of being ignored.
     */
    private RetailShopCategoryDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private RetailShopCategoryDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    private RetailShopCategoryDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    private RetailShopCategoryDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    private RetailShopCategoryDialog setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
        return this;
    }

    private RetailShopCategoryDialog setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    private RetailShopCategoryDialog setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    private RetailShopCategoryDialog setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        return this;
    }

    /**
     * Builds the same view tree as onCreate from the current fields and sets it as the content,
     * replacing any views that were built before.
     */
    private void createContentView() {
        // dialog root
        View view = View.inflate(getContext(), Paladin.trace(R.layout.retail_shop_category_dailog_success), null);
        ImageView iconView = view.findViewById(R.id.retail_shop_category_dialog_icon);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        iconView.setVisibility(iconVisible ? View.VISIBLE : View.GONE);

        // title
        TextView titleView = view.findViewById(R.id.retail_shop_category_dialog_title);
        titleView.setText(title);

        // message
        TextView messageView = view.findViewById(R.id.retail_shop_category_dialog_message);
        messageView.setText(message);

        // button divider view
        View dividerView = view.findViewById(R.id.retail_shop_category_dialog_divider);
        if (TextUtils.isEmpty(negativeText) || TextUtils.isEmpty(positiveText)) {
            dividerView.setVisibility(View.GONE);
        }

        // button left
        Button leftButton = view.findViewById(R.id.retail_shop_category_dialog_button_left);
        leftButton.setText(negativeText);
        if (negativeTextColor != 0) {
            leftButton.setTextColor(negativeTextColor);
        }
        leftButton.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(RetailShopCategoryDialog.this, BUTTON_NEGATIVE);
            }
        });
        if (TextUtils.isEmpty(negativeText)) {
            leftButton.setVisibility(View.GONE);
        }

        // button right
        Button rightButton = view.findViewById(R.id.retail_shop_category_dialog_button_right);
        rightButton.setText(positiveText);
        if (buttonTextColor != 0) {
            rightButton.setTextColor(buttonTextColor);
        }
        rightButton.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(RetailShopCategoryDialog.this, BUTTON_POSITIVE);
            }
        });
        if (TextUtils.isEmpty(positiveText)) {
            rightButton.setVisibility(View.GONE);
        }

        setContentView(view);
        setCanceledOnTouchOutside(false);
    }
}

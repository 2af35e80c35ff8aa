/*
 * Banner view that inflates an icon, a text, a close icon and a go text into itself and configures
 * them from XML attributes. bulletinStyle picks which of the close and go views is shown, and an
 * optional bulletinTint colors the text, the go text, the close icon and the icon. A click on
 * close calls onCloseListener, or hides the whole banner when none is set. A click on go calls
 * onGoListener if one is set. Both listeners are read at click time, so they can be set after
 * inflation.
 */
package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BulletinView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Style codes compared with bulletinStyle, assigned in the static block; an unset attribute
     * falls back to STYLE_DEFAULT, 0.
     */
    public static int STYLE_DEFAULT;
    public static int STYLE_CLOSE;
    public static int STYLE_GO;

    @Nullable
    public OnClickListener onCloseListener;
    @Nullable
    public OnClickListener onGoListener;

    public ImageView iconView;
    public TextView contentView;
    public ImageView closeView;
    public TextView goView;

    static {
        Paladin.record(-4634346385331904410L);
        STYLE_DEFAULT = 0;
        STYLE_CLOSE = 1;
        STYLE_GO = 2;
    }

    public BulletinView(@NonNull Context context) {
        this(context, null);
    }

    public BulletinView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BulletinView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this as the root, inflate attaches the layout to this view and returns it, so the
        // lookups search the banner's own children; the local contentView shadows the field.
        View contentView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.base_style_bulletin_view), this);
        iconView = (ImageView) contentView.findViewById(R.id.bulletin_icon);
        this.contentView = (TextView) contentView.findViewById(R.id.bulletin_content);
        closeView = (ImageView) contentView.findViewById(R.id.bulletin_close);
        goView = (TextView) contentView.findViewById(R.id.bulletin_go);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Values are read by their position in this array: 0 content, 1 icon, 2 style, 3 tint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.bulletinContent, R.attr.bulletinIcon, R.attr.bulletinStyle, R.attr.bulletinTint});

        final int style = a.getInt(2, STYLE_DEFAULT);
        Drawable icon = a.getDrawable(1);
        final String content = a.getString(0);

        contentView.setText(content);
        // The close icon is shown only for STYLE_CLOSE.
        closeView.setVisibility(style == STYLE_CLOSE ? VISIBLE : GONE);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseListener != null) {
                    onCloseListener.onClick(v);
                } else {
                    setVisibility(GONE);
                }
            }
        });
        // Tint applies only when the attribute is set; the drawables are wrapped with
        // DrawableCompat so setTintList works across platform versions.
        if (a.hasValue(3)) {
            ColorStateList tintList = a.getColorStateList(3);
            contentView.setTextColor(tintList);
            goView.setTextColor(tintList);
            Drawable wrapClose = DrawableCompat.wrap(closeView.getDrawable());
            DrawableCompat.setTintList(wrapClose, tintList);
            closeView.setImageDrawable(wrapClose);
            if (icon != null) {
                Drawable wrapIcon = DrawableCompat.wrap(icon);
                DrawableCompat.setTintList(wrapIcon, tintList);
                icon = wrapIcon;
            }
        }
        // Set even when null, which clears any image from the layout.
        iconView.setImageDrawable(icon);
        // The go text is shown only for STYLE_GO, so STYLE_DEFAULT hides both it and the close
        // icon.
        goView.setVisibility(style == STYLE_GO ? VISIBLE : GONE);
        goView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoListener != null) {
                    onGoListener.onClick(v);
                }
            }
        });

        // Recycled only after every value has been read.
        a.recycle();
    }

    public void setOnCloseListener(@Nullable OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnGoListener(@Nullable OnClickListener onGoListener) {
        this.onGoListener = onGoListener;
    }

    /**
     * Replaces only the text; style, visibility and listeners stay as they are.
     */
    public void setContent(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "d7f8fac51524769e36961c594ec3c34d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "d7f8fac51524769e36961c594ec3c34d");
        } else {
            contentView.setText(charSequence);
        }
    }
}

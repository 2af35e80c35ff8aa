/*
 * Displays short text messages, optionally with an icon loaded from a URL. Toasts are built
 * through ToastBuilder with a ToastStyle for position, colors, text size and corner radius. show
 * picks one of two routes: showCustomToast inflates a layout into a CompatToast, and
 * showNativeToast draws a CustomToast inside the activity or a given view. A failure in
 * showCustomToast falls back to showNativeToast and is logged through LoggerFacade. Most static
 * helpers configure a builder and call show; the popup, dialog and view helpers call
 * CustomToast.make directly.
 */
package com.rentenia.android.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentenia.android.logger.LoggerFacade;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.Picasso;

/**
 * Toast统一适配方案
 */
public final class KLToast {

    private Context context;
    private View view;
    private CharSequence text;
    private String imageUrl;
    private ShowType showType;
    /**
     * Always DURATION_SHORT or DURATION_LONG, because setDuration clamps the value and build
     * replaces the -1 default.
     */
    private int duration;

    public static final int DURATION_SHORT = 0;
    public static final int DURATION_LONG = 1;

    private ToastStyle style;

    /**
     * Read once at class load from the build service's debug property, default false. In debug
     * mode, build throws instead of logging.
     */
    private static boolean debugMode = com.meituan.android.mmpaas.MMPaas.INSTANCE.getService("build").getProperty("debug", Boolean.valueOf(false)).booleanValue();

    private static final int DEFAULT_PADDING_DP = 6;
    private static final int DEFAULT_CORNER_RADIUS_DP = 6;


    private static void setDebugMode(boolean debug) {
        debugMode = debug;
    }


    private KLToast(@NonNull Context context, View view, CharSequence text, String imageUrl, ShowType showType, int duration, ToastStyle style) {
        this.context = context;
        this.view = view;
        this.text = text;
        this.imageUrl = imageUrl;
        this.showType = showType;
        this.duration = duration;
        this.style = style;
    }

    /**
     * A scale of 2.7 or more selects DURATION_LONG, so 3.0 gives long and 2.0 gives short. Null or
     * empty text shows nothing.
     */
    private static void showWithIconAndScale(@NonNull Context context, String text, String iconUrl, float scale) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int duration = KLToast.DURATION_SHORT;
        if (scale >= 2.7) {
            duration = KLToast.DURATION_LONG;
        }
        KLToast klToast = new ToastBuilder(context, text)
                .setImageUrl(iconUrl)
                .setDuration(duration)
                .build();
        klToast.show();
    }

    private static void showSnackbar(@NonNull Activity activity, CharSequence text) {
        KLToast toast = new KLToast.ToastBuilder(activity, text)
                .setShowType(ShowType.SHOW_USE_SNACKBAR)
                .build();
        toast.show();
    }

    /**
     * Bypasses the builder, so no style, icon or notification check applies. -1 is the duration
     * passed to CustomToast.make.
     */
    private static void showOnPopup(@NonNull PopupWindow popupWindow, CharSequence text) {
        com.sankuai.meituan.android.ui.widget.CustomToast.make(popupWindow, text, -1).show();
    }

    private static void showOnDialog(@NonNull Dialog dialog, CharSequence text) {
        com.sankuai.meituan.android.ui.widget.CustomToast.make(dialog, text, -1).show();
    }

    private static void showOnView(@NonNull View view, CharSequence text) {
        com.sankuai.meituan.android.ui.widget.CustomToast.make(view, text, -1).show();
    }

    private static void showWithDuration(@NonNull Context context, CharSequence text, int duration) {
        KLToast klToast = new ToastBuilder(context, text)
                .setDuration(duration)
                .build();
        klToast.show();
    }


    /**
     * Returns the built toast without showing it, so the caller decides when to call show.
     */
    public static KLToast create(@NonNull Context context, CharSequence text, int duration) {
        KLToast klToast = new ToastBuilder(context, text)
                .setDuration(duration)
                .build();
        return klToast;
    }

    private static void showShort(@NonNull Context context, CharSequence text) {
        KLToast klToast = new ToastBuilder(context, text)
                .setDuration(KLToast.DURATION_SHORT)
                .build();
        klToast.show();
    }

    /**
     * Null or empty text shows nothing; otherwise builds a short toast carrying the given icon
     * URL.
     */
    private static void showWithIcon(@NonNull Context context, String text, String iconUrl) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int duration = KLToast.DURATION_SHORT;
        if (0 >= 2.7) {
            duration = KLToast.DURATION_LONG;
        }
        KLToast klToast = new ToastBuilder(context, text)
                .setImageUrl(iconUrl)
                .setDuration(duration)
                .build();
        klToast.show();
    }

    /**
     * Collects toast settings. duration starts at -1 so build can tell whether setDuration was
     * ever called.
     */
    public static final class ToastBuilder {
        private Context context;
        private View view;
        private CharSequence text;
        private String imageUrl;
        private ShowType showType;
        private int duration = -1;

        private ToastStyle style;

        public ToastBuilder(@NonNull Context context, CharSequence text) {
            this.context = context;
            this.text = text;
        }

        private ToastBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public final ToastBuilder setShowType(ShowType showType) {
            this.showType = showType == null ? ShowType.SHOW_USE_TOAST : showType;
            return this;
        }

        /**
         * Clamps into the two constants: -3 becomes DURATION_SHORT and 5 becomes DURATION_LONG.
         */
        public final ToastBuilder setDuration(int duration) {
            this.duration = duration;
            if (duration < DURATION_SHORT) {
                this.duration = DURATION_SHORT;
            } else if (duration > DURATION_LONG) {
                this.duration = DURATION_LONG;
            }
            return this;
        }

        public final ToastBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        private ToastBuilder setStyle(ToastStyle style) {
            this.style = style;
            return this;
        }

        /**
         * A null context or empty text throws IllegalStateException in debug mode; otherwise the
         * problem is logged and a KLToast is still returned. When both are missing, only the
         * empty-text message is logged, because it overwrites errorMsg.
         */
        public final KLToast build() {
            String errorMsg = "";
            final String contextRequired = "KLToast没有设置context！";
            if (context == null) {
                errorMsg = contextRequired;
                if (debugMode) {
                    throw new IllegalStateException(contextRequired);
                }
            }
            final String messageRequired = "KLToast消息不能为无效值！";
            if (TextUtils.isEmpty(text)) {
                errorMsg = messageRequired;
                if (debugMode) {
                    throw new IllegalStateException(messageRequired);
                }
            }
            if (!TextUtils.isEmpty(errorMsg)){
                LoggerFacade.getInstance().logError(null, errorMsg);
            }

            // Unset showType, duration and style get defaults here, so a KLToast never holds a
            // null style or the -1 duration.
            if (this.showType == null){
                this.showType = ShowType.SHOW_USE_TOAST;
            }

            if (this.duration == -1){
                this.duration = DURATION_SHORT;
            }

            if (this.style == null){
                this.style = new ToastStyle();
            }

            return new KLToast(context, view, text, imageUrl, showType, duration, style);
        }

    }

    /**
     * Non-Activity contexts always go to showCustomToast. An Activity takes that route only with
     * SHOW_USE_TOAST and notifications enabled.
     */
    public final void show() {
        // Activities fall back to the in-window display when asked to, or when notifications are off
        if (context instanceof Activity
                && (showType != ShowType.SHOW_USE_TOAST || !ToastUtils2.isNotificationEnabled(context))) {
            showNativeToast();
        } else {
            showCustomToast();
        }
    }

    private void showNativeToast() {
        // DURATION_LONG maps to 0 and every other value maps to -1; these are the duration
        // arguments given to CustomToast.make.
        int duration = this.duration == DURATION_LONG ? 0 : -1;
        com.sankuai.meituan.android.ui.widget.CustomToast customToast = null;
        if (view != null) {
            customToast = com.sankuai.meituan.android.ui.widget.CustomToast.make(view, text, duration);
        } else {
            // Without a view, only an Activity context can host the toast. Otherwise customToast
            // stays null and nothing is shown.
            if (context instanceof Activity) {
                customToast = com.sankuai.meituan.android.ui.widget.CustomToast.make((Activity) context, text, duration);
            }
        }

        if (customToast != null) {
            if (style != null){
                customToast.setGravity(style.gravity == -1 ? Gravity.CENTER : style.gravity);
                // Margins are set only when an offset is positive, so negative offsets are ignored
                // on this route.
                if (style.offsetX > 0 || style.offsetY > 0) {
                    customToast.setMargins(style.offsetX, style.offsetY, 0, 0);
                }
                if (!TextUtils.isEmpty(style.backgroundColor)){
                    // An unparsable color falls back to the kl_component_toast_default_bg_color
                    // resource.
                    int bgColor = ToastUtils2.parseColorOrDefault(style.backgroundColor, context.getResources().getColor(R.color.kl_component_toast_default_bg_color));
                    customToast.setBackgroundColor(bgColor);
                }
                if (style.cornerRadius > 0){
                    customToast.setCornerRadius((float) style.cornerRadius);
                }
                if (!TextUtils.isEmpty(style.textColor)){
                    customToast.setTextColor(ToastUtils2.parseColorOrDefault(style.textColor, Color.WHITE));
                }
                if (style.textSize > 0){
                    customToast.setTextSize(style.textSize);
                }
            }

            // Icons are added only for http, https or file URLs; other strings are ignored.
            if (isImageUrl(imageUrl)){
                View imageView = createIconView();
                customToast.setIconView(imageView);
            }

            customToast.show();
        }
    }

    private View createIconView(){
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.k(context).d(imageUrl).a(imageView);
        return imageView;
    }

    private static boolean isImageUrl(String url){
        if (TextUtils.isEmpty(url)){
            return false;
        }

        String[] filter = new String[]{"http://","https://","file://"};
        boolean match = false;
        for (int i = 0; i < filter.length; i++) {
            String filterStr = filter[i];
            match = url.toLowerCase().startsWith(filterStr);
            if (match){
                break;
            }
        }

        return match;
    }

    private void showCustomToast() {
        // Everything up to show runs inside the try, so any failure, such as a null TextView from
        // the layout, falls back to showNativeToast.
        try {
            View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.kl_component_toast_layout), null, false);
            TextView textView = contentView.findViewById(R.id.kl_toast_text);
            textView.setText(text);

            CompatToast compatToast = new CompatToast(context);
            compatToast.setView(contentView);

            int contentTop = 0;
            if (context instanceof Activity){
                // Half of the content view's top is added to offsetY; contentTop 151 adds 75 by
                // integer division.
                contentTop = ToastUtils2.getContentTop((Activity) context);
            }

            if (style != null){
                compatToast.setGravity(style.gravity == -1 ? Gravity.CENTER : style.gravity, style.offsetX , style.offsetY + contentTop / 2);

                if (!TextUtils.isEmpty(style.backgroundColor)){
                    int bgColor = ToastUtils2.parseColorOrDefault(style.backgroundColor, context.getResources().getColor(R.color.kl_component_toast_default_bg_color));
                    // The color is set before the corner radius so that toGradientDrawable finds a
                    // ColorDrawable and keeps the color when it rounds the corners.
                    contentView.setBackgroundColor(bgColor);

                    // A custom background color gets DEFAULT_CORNER_RADIUS_DP (6 dp) unless a
                    // positive cornerRadius is given. Without a custom color, the layout's own
                    // background is rounded only when an explicit radius is set.
                    int radius = style.cornerRadius > 0 ? style.cornerRadius : DEFAULT_CORNER_RADIUS_DP;
                    setCornerRadius(contentView, com.sankuai.meituan.android.ui.widget.CustomToast.dp2px(context, radius));
                } else {
                    if (style.cornerRadius > 0){
                        setCornerRadius(contentView, com.sankuai.meituan.android.ui.widget.CustomToast.dp2px(context, style.cornerRadius));
                    }
                }

                if (!TextUtils.isEmpty(style.textColor)){
                    textView.setTextColor(ToastUtils2.parseColorOrDefault(style.textColor, Color.WHITE));
                }
                if (style.textSize > 0){
                    textView.setTextSize(style.textSize);
                }
            }

            // The icon is inserted at index 0, before the text, only when the inflated root is a
            // LinearLayout. The text then gets a 6 dp left padding and left, vertically centered
            // gravity.
            if (isImageUrl(imageUrl) && contentView instanceof LinearLayout){
                textView.setPadding(com.sankuai.meituan.android.ui.widget.CustomToast.dp2px(context, (float) DEFAULT_PADDING_DP), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                View imageView = createIconView();
                imageView.setLayoutParams(lp);
                ((ViewGroup)contentView).addView(imageView, 0);
            }
            // duration is DURATION_SHORT or DURATION_LONG and is passed to CompatToast unchanged.
            compatToast.setDuration(duration);
            compatToast.show();
        } catch (Exception e) {
            // The fallback shows first and logs second. For a non-Activity context it shows
            // nothing, since showNativeToast needs an Activity or a view.
            showNativeToast();
            LoggerFacade.getInstance().logError(e, "{0} 原生Toast发生了崩溃，使用snackbar替换，详细报错：{1}", "KLToast", e.getMessage());
        }
    }

    /**
     * Radii of zero or below are clamped to 0. The drawable from toGradientDrawable is rounded and
     * set back as the view's background.
     */
    private void setCornerRadius(View view, float cornerRadius){
        if (view != null){
            GradientDrawable bg = toGradientDrawable(view.getBackground());
            if (bg != null){
                if (cornerRadius <= 0){
                    cornerRadius = 0f;
                }
                bg.setCornerRadius(cornerRadius);
                view.setBackground(bg);
            }
        }
    }

    /**
     * An existing GradientDrawable is returned and mutated in place. A ColorDrawable is copied
     * into a new GradientDrawable with its color. Any other background, including null, yields a
     * blank GradientDrawable.
     */
    private GradientDrawable toGradientDrawable(Drawable background){
        GradientDrawable gd = new GradientDrawable();
        if (background instanceof GradientDrawable){
            gd = (GradientDrawable) background;
        } else  if (background instanceof ColorDrawable){
            gd.setColor(((ColorDrawable) background).getColor());
        }
        return gd;
    }


    /**
     * Unset values mean defaults: gravity -1 becomes Gravity.CENTER, text size and corner radius
     * apply only when positive, and null color strings leave the layout's colors.
     */
    public static final class ToastStyle {

        private int gravity = -1;
        private int offsetX;
        private int offsetY;
        private String backgroundColor;
        private int textSize;
        private String textColor;
        private int cornerRadius;

        private void setGravity(int gravity) {
            this.gravity = gravity;
        }

        private void setOffsetX(int offsetX) {
            this.offsetX = offsetX;
        }

        private void setOffsetY(int offsetY){
            this.offsetY = offsetY;
        }

        private void setBackgroundColor(String backgroundColor){
            this.backgroundColor = backgroundColor;
        }

        private void setTextSize(int textSize){
            this.textSize = textSize;
        }

        private void setTextColor(String textColor){
            this.textColor = textColor;
        }

        private void setCornerRadius(int cornerRadius){
            this.cornerRadius = cornerRadius;
        }
    }
}

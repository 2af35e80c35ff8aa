/*
 * Static helpers for the login screens' views: dp conversion, sampled bitmap decoding, finding the
 * hosting FragmentActivity, theme backgrounds and status-bar setup. setAutoFullScreenFlag makes
 * the status bar translucent and tints it through a SystemBarTintManager. When the content view
 * fits system windows, it also installs WindowInsetsListener, which pads the view below the status
 * bar once and then detaches itself. The only shared state is the theme read from
 * BizThemeManager.THEME.
 */
package com.meituan.epassport.base.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

public class ViewUtils {
    static {
        Paladin.record(-5918049896021162287L);
    }

    /**
     * Scales dp by the display density and rounds to the nearest pixel; for example, 10 dp at
     * density 2.625 gives 26.25, which becomes 26.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * 根据id 生成bitmap，注意，bitmap 需要自己回收
     */
    public static Bitmap generateBitmapFromId(@NonNull Context context, int maxSize, @DrawableRes int resId) {
        // -1 means no drawable, so null is returned without decoding.
        if (resId == -1) {
            return null;
        }
        // The first pass only reads the image size without allocating pixels, so the sample size
        // can be chosen before the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);

        int bigSize = Math.max(options.outWidth, options.outHeight);
        // Samples by the integer ratio of the longer side to maxSize. For example, 1000x600 with
        // maxSize 300 gives 1000 / 300 = 3, which the decoder may round down to 2, giving 500x300.
        // Images within maxSize decode at full size.
        options.inSampleSize = bigSize > maxSize ? bigSize / maxSize : 1;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * Follows getBaseContext through the wrapper chain until a FragmentActivity appears. Returns
     * null if the chain ends at a non-wrapper first, as it does for an application context.
     */
    public static FragmentActivity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Applies the theme background color (a color resource id) to the root view; -1 keeps the
     * layout's own background.
     */
    public static void setApplicationBackground(View root) {
        int backgroundColor = BizThemeManager.THEME.getBackgroundColor();
        if (root != null && backgroundColor != -1) {
            root.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(root.getContext(), backgroundColor));
        }
    }

    public static void setButtonBackground(View submitView) {
        submitView.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
    }

    /**
     * The status bar is made translucent before the tint is enabled. The insets listener is
     * attached only when contentView has fitsSystemWindows set; otherwise the padding is untouched
     * and the tint stays on.
     */
    public static void setAutoFullScreenFlag(@NonNull FragmentActivity activity, @NonNull View contentView) {
        setTranslucentStatus(activity);
        SystemBarTintManager mManager = new SystemBarTintManager(activity);
        mManager.setStatusBarTintEnabled(true);
        mManager.setStatusBarTintResource(R.color.epassport_status_bar_color);
        if (ViewCompat.getFitsSystemWindows(contentView)) {
            ViewCompat.setOnApplyWindowInsetsListener(contentView, new ViewUtils.WindowInsetsListener(mManager));
        }
    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists only from KitKat, so older windows are left unchanged.
     */
    public static void setTranslucentStatus(@NonNull FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }
    }

    /**
     * A null or empty field returns false without calling RegularUtils.isMobileSimple.
     */
    public static boolean isSimplePhoneNumber(EditText editText) {
        return editText != null && !TextUtils.isEmpty(editText.getText().toString()) && RegularUtils.isMobileSimple(editText.getText().toString());
    }

    /**
     * setBackground exists only from API 16; older devices use the deprecated
     * setBackgroundDrawable.
     */
    public static void setBackgroud(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static String getText(TextView textView) {
        if (textView != null) {
            return textView.getText().toString();
        }
        return "";
    }

    /**
     * The tint manager is held weakly, so this listener does not keep it from being garbage
     * collected.
     */
    public static class WindowInsetsListener implements OnApplyWindowInsetsListener {
        public WeakReference<SystemBarTintManager> mManagerWeakReference;

        public WindowInsetsListener(SystemBarTintManager SystemBarTintManager) {
            mManagerWeakReference = new WeakReference<>(SystemBarTintManager);
        }

        /**
         * 1. 判断当前界面(Activity/Fragment) 是否需要调整 top 的padding <br/>
         * 2. 通过判断该padding 来决定中显示白色还是透明背景色 <br/>
         * 3. 最好移除Listener进行view的回收
         */
        @Override
        public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
            // The top inset replaces the current top padding instead of adding to it. For example,
            // a 72 px inset sets paddingTop to 72 whatever it was before; a zero inset leaves the
            // padding alone.
            if (insets.getSystemWindowInsetTop() != 0 && v != null) {
                v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(),
                        v.getPaddingRight(), v.getPaddingBottom());
            }
            // The tint shows only when there is a top inset to cover. If the manager was already
            // collected, only a debug line is logged.
            if (null != mManagerWeakReference.get()) {
                mManagerWeakReference.get().setStatusBarTintEnabled(insets.getSystemWindowInsetTop() != 0);
            } else {
                EpassportPrint.d("window", "mManagerWeakReference is null");
            }
            // 移除Listener
            ViewCompat.setOnApplyWindowInsetsListener(v, null);
            // The listener has just removed itself, so the padding is applied on the first
            // dispatch only; the insets are returned as received.
            return insets;
        }
    }
}

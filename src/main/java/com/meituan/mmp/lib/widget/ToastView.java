/*
 * Shows a toast overlay with a title and an optional success icon, custom image or loading
 * spinner, and stays hidden until show is called. show reads title, icon, image, duration and mask
 * from a JSON object, picks the short or long text view, installs or removes the touch-blocking
 * mask, and sets the icon through updateIcon. Unless the toast is loading, show also posts
 * hideRunnable on the view's Handler to make it GONE after the duration. cancelHide removes that
 * pending hide; it runs at the start of each show and on detach. When attached, the view offsets
 * itself below the status bar and the custom navigation bar, and isMaskShowing reports whether a
 * visible toast is blocking touches.
 */
package com.meituan.mmp.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.config.AppConfig;
import com.meituan.mmp.lib.page.view.CustomNavigationBar;
import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.mmp.lib.utils.ImageLoadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;

public class ToastView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "ToastView";
    private ImageView iconView;
    private ProgressBar loadingBar;
    private TextView textView;
    /**
     * Used instead of textView for text-only toasts, meaning icon "none" with no image.
     */
    private TextView longTextView;
    /**
     * Created in initView and used only to schedule and cancel hideRunnable.
     */
    private Handler handler;
    /**
     * Mask flag from the last show call; hiding does not reset it, so isMaskShowing also checks
     * visibility.
     */
    private boolean maskEnabled;

    static {
        Paladin.record("2fc0ce234e171639fec03742396eee75");
    }

    public ToastView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "fe5eb57ae566e443f59e1c52faa39636", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "fe5eb57ae566e443f59e1c52faa39636");
            return;
        }
        // Every constructor starts without a mask and then runs initView.
        maskEnabled = false;
        initView(context);
    }

    public ToastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "b8f92694ec66f1e799463083f74b685e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "b8f92694ec66f1e799463083f74b685e");
            return;
        }
        maskEnabled = false;
        initView(context);
    }

    public ToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, patchRedirect, false, "d06d2951716e9385be34dfc55a818361", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, patchRedirect, false, "d06d2951716e9385be34dfc55a818361");
            return;
        }
        maskEnabled = false;
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "84059f59b17ef0d773468fb72605aef6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "84059f59b17ef0d773468fb72605aef6");
            return;
        }
        // Starts hidden and inflates the toast layout into this view; the four lookups below
        // expect those ids in that layout.
        setVisibility(GONE);
        inflate(context, Paladin.trace(R.layout.hera_toast_view), this);
        iconView = findViewById(R.id.toast_image);
        loadingBar = findViewById(R.id.toast_loading);
        textView = findViewById(R.id.toast_text);
        longTextView = findViewById(R.id.toast_long_text);
        // The no-argument Handler binds to the current thread's Looper, so the view must be
        // constructed on a thread that has one, normally the UI thread.
        handler = new Handler();
    }

    private void setMaskEnabled(boolean maskEnabled) {
        if (PatchProxy.isSupport(new Object[]{(byte) (maskEnabled ? 1 : 0)}, this, patchRedirect, false, "fe91ee3e144cd3b639a8dcc31f72c3c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (maskEnabled ? 1 : 0)}, this, patchRedirect, false, "fe91ee3e144cd3b639a8dcc31f72c3c3");
            return;
        }
        // A fresh ToastTouchBlocker consumes every touch on this view while the mask is on;
        // passing null restores default touch handling.
        if (maskEnabled) {
            setOnTouchListener(new ToastTouchBlocker(this));
        } else {
            setOnTouchListener(null);
        }
        this.maskEnabled = maskEnabled;
    }

    private void updateIcon(String icon, AppConfig appConfig) {
        if (PatchProxy.isSupport(new Object[]{icon, appConfig}, this, patchRedirect, false, "f3f74425d7304b842c18912e77bbfbb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{icon, appConfig}, this, patchRedirect, false, "f3f74425d7304b842c18912e77bbfbb3");
            return;
        }
        // Maps the string to one of four states: "none" hides both views, empty or "success" shows
        // the built-in success drawable, "loading" shows the spinner, and anything else is treated
        // as an image source for ImageLoadUtil.
        if ("none".equals(icon)) {
            loadingBar.setVisibility(GONE);
            iconView.setVisibility(GONE);
        } else if (TextUtils.isEmpty(icon) || "success".equals(icon)) {
            loadingBar.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(Paladin.trace(R.drawable.hera_success));
        } else if ("loading".equals(icon)) {
            loadingBar.setVisibility(VISIBLE);
            iconView.setVisibility(GONE);
        } else {
            loadingBar.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            RequestCreator creator = ImageLoadUtil.createRequest(getContext(), icon, appConfig);
            // When no request can be built, the icon view stays visible with whatever drawable it
            // already held.
            if (creator != null) {
                creator.into(iconView);
            }
        }
    }

    /**
     * Requires a non-null jsonObject; appConfig is only passed through to image loading.
     */
    public final void show(boolean loading, JSONObject jsonObject, AppConfig appConfig) {
        if (PatchProxy.isSupport(new Object[]{(byte) (loading ? 1 : 0), jsonObject, appConfig}, this, patchRedirect, false, "a302be942e8de4b27953d2643ce06535", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (loading ? 1 : 0), jsonObject, appConfig}, this, patchRedirect, false, "a302be942e8de4b27953d2643ce06535");
            return;
        }
        // Removes a pending hide first so a timer from an earlier toast cannot close this one,
        // which matters most for loading toasts because they post no new timer.
        cancelHide();
        String title = jsonObject.optString("title");
        String iconStr = jsonObject.optString("icon");
        // Normalizes the icon: anything other than "none" or "loading", including an empty value,
        // becomes "success"; for example icon "error" shows the success drawable.
        if (!"none".equals(iconStr) && !"loading".equals(iconStr)) {
            iconStr = "success";
        }
        String image = jsonObject.optString("image");
        // A missing duration defaults to 1500 ms, and a missing mask defaults to off.
        int duration = jsonObject.optInt("duration", 1500);
        boolean mask = jsonObject.optBoolean("mask", false);
        // Text-only toasts use the long text view: {"title":"Saved","icon":"none"} fills
        // longTextView, while the same title with icon "success" or any image fills textView.
        if ("none".equals(iconStr) && TextUtils.isEmpty(image)) {
            textView.setVisibility(GONE);
            longTextView.setVisibility(VISIBLE);
            longTextView.setText(title);
        } else {
            textView.setVisibility(VISIBLE);
            longTextView.setVisibility(GONE);
            textView.setText(title);
        }

        setMaskEnabled(mask);
        // The loading flag overrides both icon and image and posts no auto-hide, so a loading
        // toast stays visible until some other code hides it.
        if (loading) {
            updateIcon("loading", appConfig);
        } else {
            // A non-empty image wins over the normalized icon and is loaded as an image source.
            if (!TextUtils.isEmpty(image)) {
                updateIcon(image, appConfig);
            } else {
                updateIcon(iconStr, appConfig);
            }
            // Clears every callback and message on this handler before scheduling, so only the
            // newest duration applies; with duration 1500 the view goes GONE about 1.5 s after
            // this call.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(hideRunnable, duration);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Only hides the view and leaves maskEnabled set, which is why isMaskShowing also checks
     * visibility.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8f9294c0d99bfde3bf1934040fc54860", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8f9294c0d99bfde3bf1934040fc54860");
                return;
            }
            ToastView.this.setVisibility(GONE);
        }
    };

    private void hide() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "99e5ab86245a68dd06844854f6705fcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "99e5ab86245a68dd06844854f6705fcb");
            return;
        }
        setVisibility(GONE);
        cancelHide();
    }

    public final void cancelHide() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4e24f75f4bf9ffca8932b1e399600b30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4e24f75f4bf9ffca8932b1e399600b30");
            return;
        }
        // handler is assigned only in initView, so the guard covers a view where that did not run.
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "61fd749d1c0546aebfb63ce9783ae6ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "61fd749d1c0546aebfb63ce9783ae6ff");
            return;
        }
        super.onAttachedToWindow();
        int statusBarHeight = DisplayUtils.getStatusBarHeight(getContext());
        int navBarHeight = CustomNavigationBar.getFixedHeight();

        // Places the toast below the status bar and the navigation bar.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // The cast requires the parent to supply FrameLayout.LayoutParams; for example a status
        // bar height of 60 and a navigation bar height of 132 give a top margin of 192.
        lp.topMargin = statusBarHeight + navBarHeight;
        setLayoutParams(lp);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5e4f09d83f0eb0094168943ae2512e98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5e4f09d83f0eb0094168943ae2512e98");
            return;
        }
        // Cancels the pending hide so hideRunnable does not run after the view has left its
        // window.
        cancelHide();
        super.onDetachedFromWindow();
    }

    public final boolean isMaskShowing() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4c597d567e36cceeeb4a729a2215f268", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4c597d567e36cceeeb4a729a2215f268")).booleanValue();
        }
        // True only while the last show enabled the mask and the view is still visible; after the
        // auto-hide this reports false.
        return maskEnabled && getVisibility() == VISIBLE;
    }
}

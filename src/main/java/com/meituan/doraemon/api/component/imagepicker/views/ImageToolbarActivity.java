/*
 * Abstract base activity that wraps a subclass layout in a shared frame with an optional toolbar,
 * then offers setters for the toolbar's title, left and right slots, background, height and
 * divider. A subclass calls initContentView with its layout id and whether it wants the toolbar.
 * That call sets the frame as content view, binds the toolbar views into fields and inflates the
 * subclass layout into the frame's content container; every later setter reads those fields and
 * does nothing while they are null. Each method first asks PatchProxy whether the call should be
 * dispatched through changeQuickRedirect, and if so returns without running its own body. The
 * activity also tracks whether it sits between start/resume and stop/state-save, and pins the font
 * scale of its Resources to 1.0.
 */
package com.meituan.doraemon.api.component.imagepicker.views;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Subclasses supply the screen layout. The toolbar view fields are null until initContentView runs
 * with hasToolar true, and setToolbarView nulls the slot fields again; that null state is what
 * turns each toolbar setter into a no-op.
 */
public abstract class ImageToolbarActivity extends AppCompatActivity {
    /**
     * Font scale forced onto the configuration in getResources; 1.0 means sp sizes get no extra
     * user scaling on top of density.
     */
    private static final float DEFAULT_FONT_SCALE = 1.0f;
    /**
     * Log tag used when setTranslucentStatus fails.
     */
    private static final String TAG = ImageToolbarActivity.class.getSimpleName();
    /**
     * Read by each PatchProxy guard below; while PatchProxy.isSupport reports true for a method,
     * PatchProxy.accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Toolbar mToolbar;
    /**
     * Container around the toolbar; setToolbarBackgroundNew colors this view, not mToolbar.
     */
    private View toolbarLayoutParent;
    private TextView mTitleView;
    private TextView mLeftTextView;
    private ImageView mLeftIconView;
    private TextView mRightTextView;
    private ImageView mRightIconView;
    private View mDivider;
    /**
     * Right-side view that receives the right click listener, while mRightIconView only shows the
     * image.
     */
    private View mRightIconViewFg;
    /**
     * True after onStart or onResume, false after onStop or onSaveInstanceState, and false before
     * the first onStart.
     */
    private boolean mStateEnable;

    @Override
    public void setTitle(CharSequence title) {
        // Same guard as in every method here: a supported redirect handles the call and the return
        // skips the body.
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false,
                "64f6b51559294bcb8a5b1efe15e11187",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false,
                    "64f6b51559294bcb8a5b1efe15e11187");
            return;
        }
        // Sets the activity title first, then mirrors it into the toolbar TextView. title must be
        // non-null because toString is called on it, and the toolbar part is a no-op when no title
        // view is bound.
        super.setTitle(title);
        setToolbarTitle(title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        if (PatchProxy.isSupport(new Object[]{titleId}, this, changeQuickRedirect, false,
                "6da8b557d62cf833a37d7b377b8af283",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titleId}, this, changeQuickRedirect, false,
                    "6da8b557d62cf833a37d7b377b8af283");
            return;
        }
        super.setTitle(titleId);
        // The string id is resolved in setToolbarTitle(int), so the activity title and the toolbar
        // text come from the same resource.
        setToolbarTitle(titleId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, "b3104ad1ed21d9723ab4d8ce2d201b2b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "b3104ad1ed21d9723ab4d8ce2d201b2b");
            return;
        }
        // Only the superclass runs here; no content view is set, so subclasses have to call
        // initContentView themselves.
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen: the shared toolbar frame becomes the content view and the subclass layout
     * is inflated into it. With hasToolar false the toolbar fields stay null and every toolbar
     * setter returns early.
     */
    public void initContentView(@LayoutRes int layoutResID, boolean hasToolar) {
        if (PatchProxy.isSupport(new Object[]{layoutResID, (byte) (hasToolar ? 1 : 0)}, this, changeQuickRedirect,
                false, "e5ca625d9cab9744d5a6d0e607bc96c8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layoutResID, (byte) (hasToolar ? 1 : 0)}, this, changeQuickRedirect,
                    false, "e5ca625d9cab9744d5a6d0e607bc96c8");
            return;
        }
        // Window features must be requested before any content view is set, or Android throws, so
        // this request has to stay ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Goes through the setContentView override below, so the frame is inflated with the base
        // context and no parent. The id is passed through b.a first.
        setContentView(b.a(R.layout.mc_api_image_base_toolbar));

        // Only this branch binds the views and makes mToolbar visible; otherwise the toolbar keeps
        // whatever visibility the frame layout gives it.
        if (hasToolar) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbarLayoutParent = findViewById(R.id.toolbar_layout_parent);
            mLeftTextView = (TextView) findViewById(R.id.toolbar_left);
            mLeftIconView = (ImageView) findViewById(R.id.toolbar_left_icon);
            mTitleView = (TextView) findViewById(R.id.toolbar_text_title);
            mRightTextView = (TextView) findViewById(R.id.toolbar_right);
            mRightIconView = (ImageView) findViewById(R.id.toolbar_right_icon);
            mDivider = findViewById(R.id.divider);
            mRightIconViewFg = findViewById(R.id.toolbar_right_icon_fg);
            mToolbar.setVisibility(View.VISIBLE);
        }

        // The subclass layout is attached to content_container with attachToRoot true, so its root
        // layout params are resolved against that LinearLayout.
        LinearLayout mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        LayoutInflater.from(this).inflate(layoutResID, mContentContainer, true);
    }

    /**
     * Shorthand for a screen without toolbar binding; every toolbar setter is then a no-op.
     */
    public void initContentView(@LayoutRes int layoutResID) {
        if (PatchProxy.isSupport(new Object[]{layoutResID}, this, changeQuickRedirect, false,
                "21e7e2979f754c25fba14eb4f2fac8f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layoutResID}, this, changeQuickRedirect, false,
                    "21e7e2979f754c25fba14eb4f2fac8f1");
            return;
        }
        initContentView(layoutResID, false);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.isSupport(new Object[]{layoutResID}, this, changeQuickRedirect, false,
                "f5e92e59ad7a3f6876aa57c260d50363",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layoutResID}, this, changeQuickRedirect, false,
                    "f5e92e59ad7a3f6876aa57c260d50363");
            return;
        }
        // Inflating with a null parent means the root's own layout_width and layout_height are not
        // applied. The view is then handed to the superclass as a View, and the id-based call is
        // used only if inflation yields null.
        View contentView = LayoutInflater.from(getBaseContext()).inflate(layoutResID, null, false);
        if (contentView != null) {
            super.setContentView(contentView);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Deprecated
    public void setStatusBarTintResource(int resId) {
    }

    public void setStatusBarTintAlpha(float alpha) {
    }

    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        if (PatchProxy.isSupport(new Object[]{(byte) (on ? 1 : 0)}, this, changeQuickRedirect, false,
                "c0eb29278129aac08e2c799380bc6467",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (on ? 1 : 0)}, this, changeQuickRedirect, false,
                    "c0eb29278129aac08e2c799380bc6467");
            return;
        }
        // Any Throwable while reading or writing window attributes is logged through MCLog rather
        // than propagated.
        try {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // OR sets the translucent-status bit, and AND with its complement clears only that
            // bit, so every other window flag keeps its value in both branches.
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // The window picks up the changed flags only when the params are passed back through
            // setAttributes.
            win.setAttributes(winParams);
        } catch (Throwable e) {
            MCLog.codeLog(TAG, e);
        }
    }

    public void showBackButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6312e13c720a21bb4adb77eaff883275",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6312e13c720a21bb4adb77eaff883275");
            return;
        }
        // Shows the back icon (resource passed through b.a); setBackButtonImage also wires the
        // icon's tap to onBackPressed.
        setBackButtonImage(b.a(R.drawable.mc_api_image_back_icon_selector));
    }

    /**
     * set Toolbar custom view
     *
     * @param customView
     */
    public void setToolbarView(View customView) {
        if (PatchProxy.isSupport(new Object[]{customView}, this, changeQuickRedirect, false,
                "a566e4560b13f4540e33fe35963bab19",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{customView}, this, changeQuickRedirect, false,
                    "a566e4560b13f4540e33fe35963bab19");
            return;
        }
        // No-op when the toolbar was never bound.
        if (mToolbar == null) {
            return;
        }
        // The slot references are nulled so later title, left and right setters become no-ops
        // instead of touching views no longer in the toolbar. mDivider, mRightIconViewFg and
        // toolbarLayoutParent are kept. customView must not already have a parent, since addView
        // throws in that case.
        mLeftTextView = null;
        mLeftIconView = null;
        mTitleView = null;
        mRightTextView = null;
        mRightIconView = null;
        mToolbar.removeAllViews();
        mToolbar.addView(customView);
    }

    @Deprecated
    public void setToolbarBackground(@ColorRes int colorResId) {
        if (PatchProxy.isSupport(new Object[]{colorResId}, this, changeQuickRedirect, false,
                "52c7c5bdc5b47a29ad4825a9c9daecff",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colorResId}, this, changeQuickRedirect, false,
                    "52c7c5bdc5b47a29ad4825a9c9daecff");
            return;
        }
        if (mToolbar == null) {
            return;
        }
        // Paints the toolbar itself white without reading colorResId, whereas
        // setToolbarBackgroundNew resolves the resource and paints toolbarLayoutParent.
        mToolbar.setBackgroundColor(Color.WHITE);
    }

    public void setToolbarBackgroundNew(@ColorRes int colorResId) {
        if (PatchProxy.isSupport(new Object[]{colorResId}, this, changeQuickRedirect, false,
                "d66c489a5f7146a913ca95adea24abab",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colorResId}, this, changeQuickRedirect, false,
                    "d66c489a5f7146a913ca95adea24abab");
            return;
        }
        if (mToolbar == null || toolbarLayoutParent == null) {
            return;
        }
        // ContextCompat.getColor turns the resource id into an ARGB value, so a raw color int
        // passed here is treated as a resource id.
        toolbarLayoutParent.setBackgroundColor(ContextCompat.getColor(this, colorResId));
    }


    /**
     * set Toolbar height
     *
     */
    public void setToolbarHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false,
                "771a889aa3634d736e6b82c7a8fd6544",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false,
                    "771a889aa3634d736e6b82c7a8fd6544");
            return;
        }
        if (mToolbar == null) {
            return;
        }
        // height is in dp; multiplying by density and adding 0.5 before the int cast rounds to the
        // nearest pixel. Example: 48 dp at density 2.75 gives 132.5, cast to 132 px; at density
        // 3.0 it gives 144.5, cast to 144 px.
        Resources r = getResources();
        int px = (int) (height * r.getDisplayMetrics().density + 0.5f);

        // Fresh params replace the toolbar's existing ones, so width becomes match_parent and any
        // margins or weight from the layout are dropped. These params assume the toolbar's parent
        // is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                px);
        mToolbar.setLayoutParams(params);
    }

    /**
     * set Toolbar title
     *
     */
    public void setToolbarTitle(@StringRes int titleId) {
        if (PatchProxy.isSupport(new Object[]{titleId}, this, changeQuickRedirect, false,
                "13aa80b1cb8a73526c9c421f0a2803af",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titleId}, this, changeQuickRedirect, false,
                    "13aa80b1cb8a73526c9c421f0a2803af");
            return;
        }
        // getString resolves the id at call time; nothing happens when no title view is bound.
        if (mTitleView != null) {
            mTitleView.setText(getString(titleId));
        }
    }

    /**
     * set Toolbar title
     *
     * @param title
     */
    public void setToolbarTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false,
                "671d57013f63bec7bb84aae93d44da11",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false,
                    "671d57013f63bec7bb84aae93d44da11");
            return;
        }
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * set Toolbar title color
     */
    @Deprecated
    public void setToolbarTitleColor(@ColorRes int colorId) {
        if (PatchProxy.isSupport(new Object[]{colorId}, this, changeQuickRedirect, false,
                "844f77e54544678fb7211471f9ca1c1f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colorId}, this, changeQuickRedirect, false,
                    "844f77e54544678fb7211471f9ca1c1f");
            return;
        }
        if (mTitleView != null) {
            // Applies the fixed dark grey 0xff333333 without reading colorId;
            // setToolbarTitleColorNew applies the given resource instead.
            mTitleView.setTextColor(0xff333333);
        }
    }

    public void setToolbarTitleColorNew(@ColorRes int colorId) {
        if (PatchProxy.isSupport(new Object[]{colorId}, this, changeQuickRedirect, false,
                "e444c7f8e2ac7c52fd8a6a7c0453f0cb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colorId}, this, changeQuickRedirect, false,
                    "e444c7f8e2ac7c52fd8a6a7c0453f0cb");
            return;
        }
        if (mTitleView != null) {
            mTitleView.setTextColor(ContextCompat.getColor(this, colorId));
        }
    }

    /**
     * set Toolbar title text size
     */
    public void setToolbarTitleSize(float size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false,
                "b623ca3c4079a8cd9a23b7c213147a69",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false,
                    "b623ca3c4079a8cd9a23b7c213147a69");
            return;
        }
        if (mTitleView != null) {
            // size is interpreted in sp.
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * set left view click listener
     */
    public void setLeftClickListener( View.OnClickListener leftListener) {
        if (PatchProxy.isSupport(new Object[]{leftListener}, this, changeQuickRedirect, false,
                "bc273bfc6ec5a47f359d9d57ae1ea2bc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{leftListener}, this, changeQuickRedirect, false,
                    "bc273bfc6ec5a47f359d9d57ae1ea2bc");
            return;
        }
        // The same listener goes on both the text and the icon, because only one of them is
        // visible at a time (see setLeftViewText and setLeftViewImage).
        if (mLeftTextView != null) {
            mLeftTextView.setOnClickListener(leftListener);
        }

        if (mLeftIconView != null) {
            mLeftIconView.setOnClickListener(leftListener);
        }
    }

    /**
     * set left view text
     */
    public void setLeftViewText(@StringRes int textId) {
        if (PatchProxy.isSupport(new Object[]{textId}, this, changeQuickRedirect, false,
                "b55033bf624ed9790bdc3b5d906b2973",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textId}, this, changeQuickRedirect, false,
                    "b55033bf624ed9790bdc3b5d906b2973");
            return;
        }
        if (mLeftTextView != null) {
            // Checks the text view before resolving the string; the String overload then repeats
            // the check and switches the slot to text.
            setLeftViewText(getString(textId));
        }
    }

    /**
     * set left view text
     */
    public void setLeftViewText(String leftText) {
        if (PatchProxy.isSupport(new Object[]{leftText}, this, changeQuickRedirect, false,
                "76926e01e2610d80017d10108659d083",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{leftText}, this, changeQuickRedirect, false,
                    "76926e01e2610d80017d10108659d083");
            return;
        }
        // Text and icon share the left slot, so showing text hides the icon. The icon field is
        // expected to be bound whenever the text field is, since initContentView and
        // setToolbarView set or clear them together.
        if (mLeftTextView != null) {
            mLeftTextView.setVisibility(View.VISIBLE);
            mLeftIconView.setVisibility(View.GONE);
            mLeftTextView.setText(leftText);
        }
    }

    /**
     * set left view text color
     */
    public void setLeftViewTextColor(@ColorRes int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false,
                "716f4c28172b4fcb309e0beef7c7c124",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false,
                    "716f4c28172b4fcb309e0beef7c7c124");
            return;
        }
        if (mLeftTextView != null) {
            mLeftTextView.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * set left view text size
     */
    public void setLeftViewTextSize(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false,
                "d404f4a99a6278b60fb30046657848b0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false,
                    "d404f4a99a6278b60fb30046657848b0");
            return;
        }
        if (mLeftTextView != null) {
            mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * set left view image
     */
    public void setLeftViewImage(@DrawableRes int leftImageId) {
        if (PatchProxy.isSupport(new Object[]{leftImageId}, this, changeQuickRedirect, false,
                "f14add99f241ba8d32644cf89688e855",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{leftImageId}, this, changeQuickRedirect, false,
                    "f14add99f241ba8d32644cf89688e855");
            return;
        }
        // Mirror of setLeftViewText: showing the icon hides the left text.
        if (mLeftIconView != null) {
            mLeftIconView.setVisibility(View.VISIBLE);
            mLeftTextView.setVisibility(View.GONE);
            mLeftIconView.setImageResource(leftImageId);
        }
    }

    /**
     * set back button image
     */
    public void setBackButtonImage(@DrawableRes int backButtonImageId) {
        if (PatchProxy.isSupport(new Object[]{backButtonImageId}, this, changeQuickRedirect, false,
                "a904e9a6a4194db2565fa66fe1302a55",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{backButtonImageId}, this, changeQuickRedirect, false,
                    "a904e9a6a4194db2565fa66fe1302a55");
            return;
        }
        // setLeftViewImage shows the icon and hides the left text, then the icon's click listener
        // is replaced by one that calls onBackPressed. A listener given earlier to
        // setLeftClickListener is lost on the icon but kept on the text view, and calling
        // setLeftClickListener afterwards replaces the back action.
        if (mLeftIconView != null) {
            setLeftViewImage(backButtonImageId);
            mLeftIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "a23bba79c69ea198e93fd7e5e3c55978",
                            4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                "a23bba79c69ea198e93fd7e5e3c55978");
                        return;
                    }
                    // The qualified this reaches the activity, since a plain this inside the
                    // anonymous class is the listener.
                    ImageToolbarActivity.this.onBackPressed();
                }
            });
        }
    }

    /**
     * set right view click listener.
     */
    public void setRightClickListener(View.OnClickListener rightListener) {
        if (PatchProxy.isSupport(new Object[]{rightListener}, this, changeQuickRedirect, false,
                "3e08ff541e05e8c0270d0a6f0c57eb2e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rightListener}, this, changeQuickRedirect, false,
                    "3e08ff541e05e8c0270d0a6f0c57eb2e");
            return;
        }
        // The text view and mRightIconViewFg both get the listener; mRightIconView itself is not
        // given one.
        if (mRightTextView != null) {
            mRightTextView.setOnClickListener(rightListener);
        }
        if (mRightIconViewFg != null) {
            mRightIconViewFg.setOnClickListener(rightListener);
        }
    }

    /**
     * set right view text
     */
    public void setRightViewText(@StringRes int rightTextId) {
        if (PatchProxy.isSupport(new Object[]{rightTextId}, this, changeQuickRedirect, false,
                "8aaeeba0436ddef5810301282a6a5512",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rightTextId}, this, changeQuickRedirect, false,
                    "8aaeeba0436ddef5810301282a6a5512");
            return;
        }
        // Checks the text view before resolving the string; the String overload repeats the check
        // and switches the right slot to text.
        if (mRightTextView != null) {
            setRightViewText(getString(rightTextId));
        }
    }

    /**
     * set right view text
     */
    public void setRightViewText(String rightText) {
        if (PatchProxy.isSupport(new Object[]{rightText}, this, changeQuickRedirect, false,
                "3f03f91d4bbce44e7d00e3dd6397c581",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rightText}, this, changeQuickRedirect, false,
                    "3f03f91d4bbce44e7d00e3dd6397c581");
            return;
        }
        // Showing right text hides the right icon; the icon field is expected to be bound whenever
        // the text field is.
        if (mRightTextView != null) {
            mRightTextView.setVisibility(View.VISIBLE);
            mRightIconView.setVisibility(View.GONE);
            mRightTextView.setText(rightText);
        }
    }

    /**
     * set right view text color
     */
    public void setRightViewTextColor(@ColorRes int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false,
                "b37088a5a61ac9c13c8eab71a9b2e894",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false,
                    "b37088a5a61ac9c13c8eab71a9b2e894");
            return;
        }
        if (mRightTextView != null) {
            mRightTextView.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * set right view text size
     */
    public void setRightViewTextSize(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false,
                "805bf83226b4f73db26638e030cb552b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false,
                    "805bf83226b4f73db26638e030cb552b");
            return;
        }
        if (mRightTextView != null) {
            mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * set right view image
     */
    public void setRightViewImage(@DrawableRes int rightImageId) {
        if (PatchProxy.isSupport(new Object[]{rightImageId}, this, changeQuickRedirect, false,
                "5ae793b3b6a1e7725371bdd37156fcf0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rightImageId}, this, changeQuickRedirect, false,
                    "5ae793b3b6a1e7725371bdd37156fcf0");
            return;
        }
        // Showing the right icon hides the right text, the reverse of setRightViewText.
        if (mRightIconView != null) {
            mRightIconView.setVisibility(View.VISIBLE);
            mRightTextView.setVisibility(View.GONE);
            mRightIconView.setImageResource(rightImageId);
        }
    }

    public void setToolbarDividerColor(@ColorRes int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false,
                "49392b03e09325bfe3d269f520ef1282",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false,
                    "49392b03e09325bfe3d269f520ef1282");
            return;
        }
        // Needs both the toolbar and the divider bound. The divider is also made visible, which
        // undoes setToolbarDividerGone or hideToolbarDivider.
        if (mToolbar == null || mDivider == null) {
            return;
        }
        mDivider.setBackgroundColor(ContextCompat.getColor(this, color));
        mDivider.setVisibility(View.VISIBLE);
    }

    public void setToolbarDividerGone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f2fccfa0219e88e172bb3a6c2e532377",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f2fccfa0219e88e172bb3a6c2e532377");
            return;
        }
        // Needs both the toolbar and the divider; hideToolbarDivider below checks only the
        // divider.
        if (mToolbar == null || mDivider == null) {
            return;
        }
        mDivider.setVisibility(View.GONE);
    }

    public void hideToolbarDivider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ac8f21687a927e619a89cbdb10540c45",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ac8f21687a927e619a89cbdb10540c45");
            return;
        }
        // Works whenever the divider is bound, even if mToolbar is null.
        if (mDivider != null) {
            mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ddd53e1f83f6396ee63a248c66d17422",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ddd53e1f83f6396ee63a248c66d17422");
            return;
        }
        // Any Exception from the superclass back handling is logged with an empty tag and message
        // and swallowed. This is also the method the back icon listener calls.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            Log.e("", "", e);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "9deef57a41fc0f96fcad23632f88429e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9deef57a41fc0f96fcad23632f88429e");
            return;
        }
        // Cleared before super.onStop, so code running during the superclass stop already sees
        // false.
        mStateEnable = false;
        super.onStop();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ad043f0f978c53106302f85ef4a0054a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ad043f0f978c53106302f85ef4a0054a");
            return;
        }
        // Set only after super.onStart returns, so the flag still reads false during the
        // superclass start.
        super.onStart();
        mStateEnable = true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "78fd2ba14b0834dda7c16ffa66cc4a9d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "78fd2ba14b0834dda7c16ffa66cc4a9d");
            return;
        }
        // Set before super.onResume, so code running during the superclass resume already sees
        // true.
        mStateEnable = true;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false,
                "57fbd701a27774e08a945b5964557dee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false,
                    "57fbd701a27774e08a945b5964557dee");
            return;
        }
        // Cleared before the superclass saves state; isStateEnable then reports false until the
        // next onStart or onResume.
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the flag kept by the lifecycle overrides above.
     */
    public boolean isStateEnable() {
        return mStateEnable;
    }

    @Override
    public Resources getResources() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "42f7f10035cedeb96ddac8f064360d3b",
                4611686018427387904L)) {
            // Unlike the void guards, this one returns the dispatched value cast to Resources.
            return (Resources) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "42f7f10035cedeb96ddac8f064360d3b");
        }
        // The configuration of the Resources from the superclass is edited in place and pushed
        // back with updateConfiguration only when fontScale differs, so repeated calls after the
        // first cost one comparison. Example: with the system font scale at 1.3, the first call
        // resets it to 1.0, so a 17 sp size maps to 17 × density pixels instead of 22.1 × density.
        Resources res = super.getResources();
        if (res != null) {
            Configuration configuration = res.getConfiguration();
            if (configuration != null && configuration.fontScale != DEFAULT_FONT_SCALE) {
                configuration.fontScale = DEFAULT_FONT_SCALE;
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }
        return res;
    }

}

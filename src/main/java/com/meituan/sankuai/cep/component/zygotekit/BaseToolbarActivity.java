/*
 * Provides an abstract activity base that wraps a subclass's layout inside a shared shell with an
 * optional toolbar, and tints the status bar. A subclass calls initContentView with its layout id.
 * That call sets the shell layout and turns on status bar tinting. It then builds UIParams from
 * the overridable builder() hook and, when a toolbar is wanted, looks up the toolbar's left,
 * title, right and divider views and applies the UIParams styling to them. Afterwards the public
 * setters restyle those views. Most methods first ask PatchProxy whether a replacement is
 * registered under their hash string; if so they dispatch to it and skip their own body.
 */
package com.meituan.sankuai.cep.component.zygotekit;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Subclasses should call initContentView first during setup, since mTintManager and every view
 * field are assigned only there.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
    /**
     * Static hook handed to each PatchProxy call in this class, together with the method's hash
     * string and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view references stay null until initContentView runs with hasToolbar true, which is why
     * the toolbar setters check for null before touching them.
     */
    private Toolbar mToolbar;
    private TextView mLeftView;
    private TextView mRightView;
    private TextView mTitleView;
    private View mDivider;
    /**
     * Created in initContentView; the status bar tint setters use it without a null check, so they
     * must run after that call.
     */
    private SystemBarTintManager mTintManager;
    /**
     * Built once from builder() during initContentView. It stays null when builder() returns null;
     * the toolbar then keeps the shell layout's own styling and showBackButton falls back to the
     * bundled back icon.
     */
    private UIParams mUIParams;

    public BaseToolbarActivity() {
        // When a redirect is registered for the constructor it is dispatched; the constructor has
        // no other body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1f9a77926bb8c9f7019d3d79b5ce521", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1f9a77926bb8c9f7019d3d79b5ce521", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the screen in a fixed order: window feature and shell layout, status bar tint,
     * UIParams, toolbar views, and finally the subclass layout inflated into the content
     * container.
     */
    public void initContentView(int contentLayoutId, boolean hasToolbar) {
        if (PatchProxy.isSupport(new Object[]{new Integer(contentLayoutId), new Byte(hasToolbar ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0087a9d2e6ef1318112a5afca13b2eaa", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(contentLayoutId), new Byte(hasToolbar ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0087a9d2e6ef1318112a5afca13b2eaa", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The window feature is requested before setContentView because Android rejects feature
        // requests once content has been set.
        supportRequestWindowFeature(1);
        setContentView(R.layout.zygotekit_activity_base_toolbar);
        // The window is switched to a translucent status bar only on KITKAT and newer; older
        // versions skip this, but the tint manager below is still created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // The tint manager is created after the translucent setting and starts with the toolbar
        // background color. initToolbarParams may later replace that tint with
        // UIParams.statusBarColor.
        this.mTintManager = new SystemBarTintManager(this);
        this.mTintManager.setStatusBarTintEnabled(true);
        this.mTintManager.setTintResource(R.color.zygotekit_toolbar_bg);
        // builder() is called here, before the toolbar block, so initToolbarParams can already
        // read the built mUIParams. An override therefore runs during this setup call, not at
        // construction.
        UIParams.Builder builder = builder();
        this.mUIParams = builder != null ? builder.build() : null;
        // With hasToolbar false the view fields stay null and the toolbar keeps the visibility the
        // layout gives it, so the toolbar setters then do nothing.
        if (hasToolbar) {
            this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
            this.mLeftView = (TextView) findViewById(R.id.toolbar_left);
            this.mTitleView = (TextView) findViewById(R.id.toolbar_title);
            this.mRightView = (TextView) findViewById(R.id.toolbar_right);
            this.mDivider = findViewById(R.id.divider);
            this.mToolbar.setVisibility(View.VISIBLE);
            // Styling runs only after all view fields are assigned, because each setter it calls
            // checks its own field.
            initToolbarParams();
        }
        LinearLayout container = (LinearLayout) findViewById(R.id.content_container);
        // With attachToRoot true, the inflated subclass layout is added as a child of the
        // container, and its root receives LinearLayout params from it.
        LayoutInflater.from(this).inflate(contentLayoutId, container, true);
    }

    /**
     * Shortcut for a screen without a toolbar; it behaves the same as
     * initContentView(contentLayoutId, false).
     */
    public void initContentView(int contentLayoutId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(contentLayoutId)}, this, changeQuickRedirect, false, "70285f2897b6e0d5fcfec2e5bea809b7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(contentLayoutId)}, this, changeQuickRedirect, false, "70285f2897b6e0d5fcfec2e5bea809b7", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            initContentView(contentLayoutId, false);
        }
    }

    /**
     * Sets or clears one flag bit in the window attributes and writes them back; the setAttributes
     * call is what makes the window apply the change.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        if (PatchProxy.isSupport(new Object[]{new Byte(on ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b9066b2dd967c54d1629dc82d8e9fd26", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(on ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b9066b2dd967c54d1629dc82d8e9fd26", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        int bits = 67108864;
        if (on) {
            // With on true the bit is OR-ed in, and with false it is masked out; every other flag
            // is left untouched either way.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Returns null until initContentView has run, and also afterwards if builder() returned null.
     */
    public UIParams getUIParams() {
        return this.mUIParams;
    }

    /**
     * Hook for subclasses: return a Builder to style the toolbar. The default null leaves the
     * shell layout's own styling in place.
     */
    public UIParams.Builder builder() {
        return null;
    }

    /**
     * Applies the UIParams colors, background, title size and divider in one pass, giving the same
     * textColor to the left, title and right views. The back icon is applied separately by
     * showBackButton.
     */
    private void initToolbarParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29303735e44e7a306f0111fb9afeaf2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29303735e44e7a306f0111fb9afeaf2c", new Class[0], Void.TYPE);
        } else if (this.mUIParams != null) {
            // Resource ids from UIParams are passed straight through. setStatusBarTintResource
            // relies on mTintManager having been created earlier in initContentView.
            setStatusBarTintResource(this.mUIParams.statusBarColor);
            setToolbarBackground(this.mUIParams.toolbarBackground);
            setLeftViewTextColor(this.mUIParams.textColor);
            setToolbarTitleColor(this.mUIParams.textColor);
            setRightViewTextColor(this.mUIParams.textColor);
            setToolbarTitleSize(this.mUIParams.titleSize);
            setToolbarDividerColor(this.mUIParams.dividerColor);
        }
    }

    /**
     * Uses the back image from UIParams when present, else the bundled default. Through
     * setBackButtonImage, a tap on the left view then finishes the activity; nothing happens if
     * the left view is absent.
     */
    public void showBackButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9760d1e57c38cf2ca01aeb6bf53b8be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9760d1e57c38cf2ca01aeb6bf53b8be", new Class[0], Void.TYPE);
            return;
        }
        UIParams uiParams = getUIParams();
        setBackButtonImage(uiParams != null ? uiParams.backButtonImage : R.mipmap.zygotekit_toolbar_back);
    }

    /**
     * Replaces the toolbar's children with a caller-supplied view. The left, title and right
     * references are cleared first so that later calls to their setters become no-ops rather than
     * touching removed views; the divider reference is kept. Does nothing when there is no
     * toolbar.
     */
    public void setToolbarView(View toolbarView) {
        if (PatchProxy.isSupport(new Object[]{toolbarView}, this, changeQuickRedirect, false, "abbaee4c858fa3da3c642272290b29f4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toolbarView}, this, changeQuickRedirect, false, "abbaee4c858fa3da3c642272290b29f4", new Class[]{View.class}, Void.TYPE);
        } else if (this.mToolbar != null) {
            this.mLeftView = null;
            this.mTitleView = null;
            this.mRightView = null;
            this.mToolbar.removeAllViews();
            this.mToolbar.addView(toolbarView);
        }
    }

    /**
     * colorId must be a color resource id resolved through ContextCompat; an id that is not a
     * color resource makes the lookup throw.
     */
    public void setToolbarBackground(int colorId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "dcb891d1f8be8eddf0e296ae0ae8ac2d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "dcb891d1f8be8eddf0e296ae0ae8ac2d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mToolbar != null) {
            this.mToolbar.setBackgroundColor(ContextCompat.getColor(this, colorId));
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 2.0 a height of 48 gives
     * 96.0 + 0.5 = 96.5, truncated to 96; at density 1.5 a height of 45 gives 67.5 + 0.5 = 68.
     */
    public void setToolbarHeight(int heightDp) {
        if (PatchProxy.isSupport(new Object[]{new Integer(heightDp)}, this, changeQuickRedirect, false, "3cdb9c8927939c3b1b2559a646186a79", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(heightDp)}, this, changeQuickRedirect, false, "3cdb9c8927939c3b1b2559a646186a79", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mToolbar != null) {
            int heightPx = (int) ((getResources().getDisplayMetrics().density * heightDp) + 0.5f);
            // Width -1 makes the toolbar fill its parent's width. These new RelativeLayout params
            // replace the existing ones, so any margins or rules set earlier on the toolbar are
            // dropped, and they only take effect when the toolbar's parent is a RelativeLayout.
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, heightPx);
            this.mToolbar.setLayoutParams(titleParams);
        }
    }

    /**
     * Resolves the string resource before setting it; the String overload below sets the text
     * without a lookup.
     */
    public void setToolbarTitle(int strResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(strResId)}, this, changeQuickRedirect, false, "cb7d42c7e7a36d1344bbf20ae38ae29d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(strResId)}, this, changeQuickRedirect, false, "cb7d42c7e7a36d1344bbf20ae38ae29d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mTitleView != null) {
            this.mTitleView.setText(getString(strResId));
        }
    }

    public void setToolbarTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "35bdddcb0196be28dbc757f4143e345e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "35bdddcb0196be28dbc757f4143e345e", new Class[]{String.class}, Void.TYPE);
        } else if (this.mTitleView != null) {
            this.mTitleView.setText(title);
        }
    }

    public void setToolbarTitleColor(int colorId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "f24356a13dfa26bf9b06594610c566e3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "f24356a13dfa26bf9b06594610c566e3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mTitleView != null) {
            this.mTitleView.setTextColor(ContextCompat.getColor(this, colorId));
        }
    }

    /**
     * The size is in sp, so it scales with the user's font setting. initToolbarParams passes the
     * int UIParams.titleSize here, widened to float.
     */
    public void setToolbarTitleSize(float fontSize) {
        if (PatchProxy.isSupport(new Object[]{new Float(fontSize)}, this, changeQuickRedirect, false, "820cd882d11607a70b8d57b26457de72", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(fontSize)}, this, changeQuickRedirect, false, "820cd882d11607a70b8d57b26457de72", new Class[]{Float.TYPE}, Void.TYPE);
        } else if (this.mTitleView != null) {
            this.mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    /**
     * Replaces any listener already on the left view, including the one that finishes the
     * activity, installed by setBackButtonImage.
     */
    public void setLeftClickListener(View.OnClickListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "108abf93a2747fd733312c447b1e6f14", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "108abf93a2747fd733312c447b1e6f14", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else if (this.mLeftView != null) {
            this.mLeftView.setOnClickListener(l);
        }
    }

    public void setLeftViewText(int strResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(strResId)}, this, changeQuickRedirect, false, "28ee764b25412b452739b8e60613124c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(strResId)}, this, changeQuickRedirect, false, "28ee764b25412b452739b8e60613124c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mLeftView != null) {
            // getString throws if strResId is not a string resource.
            this.mLeftView.setText(getString(strResId));
        }
    }

    public void setLeftViewTextColor(int colorId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "e48c25ee9a8382e97fd090d873bf50c1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "e48c25ee9a8382e97fd090d873bf50c1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mLeftView != null) {
            this.mLeftView.setTextColor(ContextCompat.getColor(this, colorId));
        }
    }

    /**
     * The size is in sp, like the title.
     */
    public void setLeftViewTextSize(int fontSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fontSize)}, this, changeQuickRedirect, false, "c7eece688a686d416eff17fa470960b9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fontSize)}, this, changeQuickRedirect, false, "c7eece688a686d416eff17fa470960b9", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mLeftView != null) {
            this.mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    /**
     * Puts the drawable on the left side of the left view's text, replacing whatever drawable
     * setBackButtonImage set there.
     */
    public void setLeftViewImage(int drawableResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(drawableResId)}, this, changeQuickRedirect, false, "9c1a1efa8bf3074858104350ae2076a5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(drawableResId)}, this, changeQuickRedirect, false, "9c1a1efa8bf3074858104350ae2076a5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mLeftView != null) {
            this.mLeftView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, drawableResId), null, null, null);
        }
    }

    /**
     * Sets the drawable on the left side of the left view and installs a listener that finishes
     * the activity. A later setLeftClickListener call replaces that listener.
     */
    public void setBackButtonImage(int img) {
        if (PatchProxy.isSupport(new Object[]{new Integer(img)}, this, changeQuickRedirect, false, "880db8b4cd383b551890696bb442e16f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(img)}, this, changeQuickRedirect, false, "880db8b4cd383b551890696bb442e16f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mLeftView != null) {
            this.mLeftView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, img), null, null, null);
            this.mLeftView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2de5e05abcc9feeec92350cf28d03d14", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2de5e05abcc9feeec92350cf28d03d14", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Qualified with the outer class because plain this here refers to the
                        // anonymous listener.
                        BaseToolbarActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Only the right view gets the listener; nothing happens when the toolbar was never set up or
     * setToolbarView has cleared the reference.
     */
    public void setRightClickListener(View.OnClickListener l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "5f0096f93f00135d8428c96e94938939", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "5f0096f93f00135d8428c96e94938939", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else if (this.mRightView != null) {
            this.mRightView.setOnClickListener(l);
        }
    }

    public void setRightViewText(int strResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(strResId)}, this, changeQuickRedirect, false, "1469a5655648db3fec167adc371739ef", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(strResId)}, this, changeQuickRedirect, false, "1469a5655648db3fec167adc371739ef", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mRightView != null) {
            this.mRightView.setText(getString(strResId));
        }
    }

    public void setRightViewTextColor(int colorId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "2bf80e7612e22a5565093c0541324ea2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "2bf80e7612e22a5565093c0541324ea2", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mRightView != null) {
            this.mRightView.setTextColor(ContextCompat.getColor(this, colorId));
        }
    }

    public void setRightViewTextSize(int fontSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fontSize)}, this, changeQuickRedirect, false, "60de3f1fd961949579eb51e1d1834be3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fontSize)}, this, changeQuickRedirect, false, "60de3f1fd961949579eb51e1d1834be3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mRightView != null) {
            this.mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    /**
     * Unlike the left view, this view gets its drawable on the right side of the text.
     */
    public void setRightViewImage(int drawableResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(drawableResId)}, this, changeQuickRedirect, false, "be97c92a257d705d9c088113a743de8b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(drawableResId)}, this, changeQuickRedirect, false, "be97c92a257d705d9c088113a743de8b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mRightView != null) {
            this.mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, drawableResId), null);
        }
    }

    /**
     * Requires initContentView to have run first, since mTintManager is not checked for null here.
     */
    public void setStatusBarTintResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "ab93e049868db71f7919c7cf5cedc4da", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "ab93e049868db71f7919c7cf5cedc4da", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mTintManager.setTintResource(resId);
        }
    }

    /**
     * The same precondition applies as for setStatusBarTintResource: mTintManager must already
     * exist.
     */
    public void setStatusBarTintAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "28bb429793b70af13eedaf59df1b8aa5", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "28bb429793b70af13eedaf59df1b8aa5", new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            this.mTintManager.setTintAlpha(alpha);
        }
    }

    /**
     * Guards on the toolbar reference but then uses the divider; both are assigned together in
     * initContentView. Also makes the divider visible, undoing hideToolbarDivider.
     */
    public void setToolbarDividerColor(int colorId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "1141042d1abba52fc00d49aecebdfb7b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(colorId)}, this, changeQuickRedirect, false, "1141042d1abba52fc00d49aecebdfb7b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.mToolbar != null) {
            this.mDivider.setBackgroundColor(ContextCompat.getColor(this, colorId));
            this.mDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the divider from the layout so it takes no space; setToolbarDividerColor makes
     * it visible again.
     */
    public void hideToolbarDivider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8586de861188e262b7979305fe192049", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8586de861188e262b7979305fe192049", new Class[0], Void.TYPE);
        } else {
            this.mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Holds resource ids for colors and the back image, plus a title size in sp, taken from a
     * Builder at build time.
     */
    public static class UIParams {
        public int statusBarColor;
        public int accentColor;
        public int textColor;
        public int dividerColor;
        public int toolbarBackground;
        public int backButtonImage;
        public int titleSize;

        /**
         * Copies each int field from the builder, so changing the builder afterwards does not
         * alter this object.
         */
        public UIParams(Builder builder) {
            this.statusBarColor = builder.statusBarColor;
            this.toolbarBackground = builder.toolbarBackground;
            this.accentColor = builder.accentColor;
            this.backButtonImage = builder.backButtonImage;
            this.textColor = builder.textColor;
            this.titleSize = builder.titleSize;
            this.dividerColor = builder.dividerColor;
        }

        /**
         * Starts from defaults that callers can change through the two fluent methods, or by
         * assigning the public fields directly before build().
         */
        public static class Builder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int statusBarColor;
            public int accentColor;
            public int textColor;
            public int dividerColor;
            public int toolbarBackground;
            public int backButtonImage;
            public int titleSize;

            public Builder() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24845aaf32d8881191ea1388e73f9c1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24845aaf32d8881191ea1388e73f9c1a", new Class[0], Void.TYPE);
                    return;
                }
                // The defaults are a white toolbar with black text, the bundled back icon and a 15
                // sp title.
                this.statusBarColor = R.color.status_bar_color;
                this.toolbarBackground = R.color.color_white;
                this.accentColor = R.color.color_white;
                this.backButtonImage = R.mipmap.zygotekit_toolbar_back;
                this.textColor = R.color.color_black;
                this.dividerColor = R.color.toolbar_divider_color;
                this.titleSize = 15;
            }

            /**
             * Title text size in sp.
             */
            public Builder titleSize(int titleSize) {
                this.titleSize = titleSize;
                return this;
            }

            /**
             * Color resource of the toolbar texts.
             */
            public Builder toolbarTextColor(int textColor) {
                // initToolbarParams applies this one color to the left, title and right views
                // alike.
                this.textColor = textColor;
                return this;
            }

            /**
             * Each call creates a new UIParams from the builder's current values, so one builder
             * can produce several differing results.
             */
            public UIParams build() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3bf31467289ec0881ef9248e88156d2", 4611686018427387904L, new Class[0], UIParams.class)) {
                    return (UIParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3bf31467289ec0881ef9248e88156d2", new Class[0], UIParams.class);
                }
                return new UIParams(this);
            }
        }
    }
}

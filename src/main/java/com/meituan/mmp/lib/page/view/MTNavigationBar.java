/*
 * Concrete CustomNavigationBar that inflates a toolbar layout with back button, title, progress
 * bar and menu button, and implements the bar's setters on those views. The constructor runs
 * initViews, which leaves the menu and the progress bar INVISIBLE. Show and hide switch between
 * VISIBLE and INVISIBLE, so the layout keeps their space. Icon colour is applied by wrapping each
 * button's current drawable in a tinted one. Clicks on the back and menu buttons go to
 * onUserClickBackIcon and onUserClickShareIcon, and subclasses reach both buttons through
 * protected fields.
 */
package com.meituan.mmp.lib.page.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.mmp.lib.utils.FontStyleHelper;
import com.meituan.mmp.lib.utils.ImageUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MTNavigationBar extends CustomNavigationBar implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Protected so subclasses can change its visibility. setNavigationBarIconColor tints it only
     * while it is VISIBLE.
     */
    protected ImageView backButton;
    /**
     * Assigned only in initViews, so every setter checks it for null before use.
     */
    private TextView titleView;
    private ProgressBar progressBar;
    protected ImageView menuButton;

    static {
        com.meituan.android.paladin.b.a("601648b4bb86a818ca4a6fcf033f00a7");
    }

    public MTNavigationBar(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a patch, initViews builds the views. If a patch handles the constructor,
        // initViews is skipped and the view fields stay null.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "550d566582d90ce6176ba7c24f8e2639", 6917529027641081856L)) {
            initViews(context);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "550d566582d90ce6176ba7c24f8e2639");
    }

    @Override
    public void setNavigationBarTitle(CharSequence title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8091d9c0e8cea2e6e2beeac703a60e49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8091d9c0e8cea2e6e2beeac703a60e49");
        } else if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    @Override
    public void setNavigationBarTextColor(int color) {
        Object[] objArr = {Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08a7802da8bb70cdbc12f3fd897af4da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08a7802da8bb70cdbc12f3fd897af4da");
        } else if (this.titleView != null) {
            this.titleView.setTextColor(color);
        }
    }

    @Override
    public void setNavigationBarIconColor(int color) {
        Object[] objArr = {Integer.valueOf(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6d2daf0967a778f420e88f5339dfa62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6d2daf0967a778f420e88f5339dfa62");
            return;
        }
        if (this.backButton != null && this.backButton.getVisibility() == View.VISIBLE) {
            // ColorStateList.valueOf gives one colour for every state, so pressed and normal look
            // the same.
            this.backButton.setImageDrawable(tintDrawable(this.backButton.getDrawable(), ColorStateList.valueOf(color)));
            ImageUtils3.refreshDrawable(this.backButton);
        }
        if (this.menuButton != null) {
            // The menu is tinted even while INVISIBLE, so it already has the right colour when
            // showNavigationBarMoreMenu reveals it.
            this.menuButton.setImageDrawable(tintDrawable(this.menuButton.getDrawable(), ColorStateList.valueOf(color)));
            ImageUtils3.refreshDrawable(this.menuButton);
        }
    }

    @Override
    public void showNavigationBarLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fe4ea03b44f9c213d68c9a8b49be395", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fe4ea03b44f9c213d68c9a8b49be395");
        } else if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNavigationBarLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88f7194552d553909001997e56fb0c93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88f7194552d553909001997e56fb0c93");
        } else if (this.progressBar != null) {
            // INVISIBLE, not GONE, so the title does not shift when loading starts or stops.
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showNavigationBarMoreMenu() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad2875f6700186dbbd923c75a214b988", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad2875f6700186dbbd923c75a214b988");
        } else if (this.menuButton != null) {
            this.menuButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNavigationBarMoreMenu() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a616e2172671022d8893c8d61164e52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a616e2172671022d8893c8d61164e52");
        } else if (this.menuButton != null) {
            this.menuButton.setVisibility(View.INVISIBLE);
        }
    }

    private void initViews(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38f8bbf36441f95c9209b40b46a4c6df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38f8bbf36441f95c9209b40b46a4c6df");
            return;
        }
        // Inflates the toolbar layout with this bar as its parent; the ids below are looked up in
        // that layout.
        LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.mmp_toolbar_layout), this);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.titleView = (TextView) findViewById(R.id.title);
        // Caps the title width at the screen width minus 130 dp. For example, a 1080 px screen at
        // density 3 gives 1080 − 390 = 690 px.
        this.titleView.setMaxWidth(DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(130));
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.menuButton = (ImageView) findViewById(R.id.img_menu);
        // Hidden until showNavigationBarMoreMenu is called.
        this.menuButton.setVisibility(View.INVISIBLE);
        this.backButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        // Style 0 is Typeface.NORMAL and style 1 is Typeface.BOLD, so the title is bold unless
        // FontStyleHelper asks for the normal style.
        if (FontStyleHelper.useNormalTitleStyle()) {
            this.titleView.setTypeface(Typeface.defaultFromStyle(0));
        } else {
            this.titleView.setTypeface(Typeface.defaultFromStyle(1));
        }
        // Starts with the progress bar hidden through the same path that hideNavigationBarLoading
        // uses later.
        hideNavigationBarLoading();
    }

    private static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        Object[] objArr = {drawable, colorStateList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9b49cdba152149588c2b2820b0174c7a", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9b49cdba152149588c2b2820b0174c7a");
        }
        // The tint is set on the wrapper returned by DrawableCompat.wrap, and the caller puts that
        // wrapper back on the ImageView.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    @Override
    public void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2418faa222dd23e74423b0b7c3ef41f9", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2418faa222dd23e74423b0b7c3ef41f9");
            return;
        }
        // Dispatches by view id. Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.img_back:
                // Back handling is left to the parent class's onUserClickBackIcon.
                onUserClickBackIcon();
                return;
            case R.id.img_menu:
                // The menu button reports as a share click through onUserClickShareIcon.
                onUserClickShareIcon();
                return;
            default:
                return;
        }
    }
}

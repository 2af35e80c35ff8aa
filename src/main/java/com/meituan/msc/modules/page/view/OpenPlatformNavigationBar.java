/*
 * Builds the navigation bar for open-platform pages: it inflates a toolbar with a back image and a
 * title row, and lazily adds a loading spinner and a share menu button when asked. Icon colour
 * calls store the colour in shareButtonColor, which is reused when the share button is later
 * shown. Showing or hiding the menu clears the cached menuRect, so getMenuRect recomputes the
 * button's on-screen bounds on its next call. Clicks on the back image and the share button both
 * come to onClick, which routes them by view id.
 */
package com.meituan.msc.modules.page.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.background.ColorParser;
import com.meituan.msc.common.utils.DisplayUtils;
import com.meituan.msc.common.utils.SystemInfoUtils;
import com.meituan.msc.common.utils.ViewUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.preload.MSCHornPreloadConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OpenPlatformNavigationBar extends CustomNavigationBar implements View.OnClickListener {

    public ImageView backImage;

    public EngineContext engine;

    public LinearLayout titleContainer;
    public TextView titleView;
    /**
     * Cached once in initView and mutated in place by hideBackIcon. The added rule only takes
     * effect once these params are passed to setLayoutParams again.
     */
    public RelativeLayout.LayoutParams titleLayoutParams;
    public boolean isFirstPage;
    public boolean backIconHidden;
    public ProgressBar loadingProgress;
    public TextView shareButton;
    public View menuContainer;
    // 是否需要显示更多按钮
    public boolean menuShown;
    /**
     * Null until a colour is set by setNavigationBarIconColor or resolved from app config in
     * showMenuButton.
     */
    public Integer shareButtonColor;
    public String appId;

    static {
        Paladin.record(8048191685864698730L);
    }

    public OpenPlatformNavigationBar(Context context, boolean isFirstPage, EngineContext engine, boolean hideBackIcon, String appId) {
        super(context);
        initView(context, isFirstPage, engine, hideBackIcon, appId);
    }

    @Override
    public void setNavigationBarTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void showNavigationBarLoading() {
        // The spinner is created on the first call only, and later calls just make it visible
        // again. Its start margin of minus its own size pulls it back over the preceding space
        // instead of pushing that content along.
        if (loadingProgress == null) {
            loadingProgress = new ProgressBar(getContext());
            loadingProgress.setIndeterminateDrawable(getContext().getDrawable(Paladin.trace(R.drawable.msc_anim_navigation_loading)));
            int loadingSize = getContext().getResources().getDimensionPixelSize(R.dimen.msc_navigation_bar_loading_size);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(loadingSize, loadingSize);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMarginStart(-loadingSize);
            titleContainer.addView(loadingProgress, layoutParams);
        }
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNavigationBarLoading() {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    private void showMenuButton() {
        // The flag is set before any view work, so getMenuRect counts the share margin even if the
        // button was already visible.
        menuShown = true;
        if (menuContainer == null) {
            menuContainer = attachMenuView();
            //找到自定义的按钮
            shareButton = (TextView) findViewById(R.id.mmp_share);
            //监听按钮点击
            shareButton.setOnClickListener(this);
        }
        //判断TextView是否不可见
        if (shareButton != null && shareButton.getVisibility() != View.VISIBLE) {
            shareButton.setVisibility(View.VISIBLE);
            // The app-config colour is looked up at most once, and only when no colour has been
            // stored yet. A colour stored earlier by setNavigationBarIconColor takes precedence.
            if (MSCHornPreloadConfig.O() && shareButtonColor == null) {
                shareButtonColor = ColorParser.parseColor(engine.appConfig.getShareButtonColor(appId));
            }
            setShareButtonStyle(shareButtonColor);
            // The button's visibility changed, so the cached bounds are invalidated.
            menuRect = null;
        }
    }

    @Override
    public boolean isMenuButtonShown() {
        //判断TextView是否可见
        return shareButton != null && shareButton.getVisibility() == View.VISIBLE;
    }

    private void hideMenuButton() {
        // Cleared even when the button was never created, so getMenuRect stops subtracting the
        // share margin.
        menuShown = false;
        //按钮尚未创建时直接返回
        if (shareButton == null) {
            return;
        }
        shareButton.setVisibility(View.GONE);
        menuRect = null;
    }

    private void initView(Context context, boolean isFirstPage, EngineContext engine, boolean hideBackIcon, String appId) {
        // Inflation must come first because every findViewById below reads the inflated toolbar.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.msc_open_platform_toolbar), this);
        backImage = findViewById(R.id.img_back);
        backImage.setContentDescription(getContext().getString(R.string.msc_back));
        titleContainer = findViewById(R.id.msc_title_container);
        titleView = findViewById(R.id.title);
        titleLayoutParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
        this.engine = engine;
        this.isFirstPage = isFirstPage;
        this.backIconHidden = hideBackIcon;
        this.appId = appId;

        // Both the hidden-icon branch and the normal branch re-apply the title params. The
        // first-page branch only hides the icon.
        if (backIconHidden) {
            hideBackIcon();
            titleContainer.setLayoutParams(titleLayoutParams);
        } else if (isFirstPage && MSCEnvHelper.needHideFirstPageNavigationBarBackImage()) {
            hideBackIcon();
        } else {
            backImage.setOnClickListener(this);
            titleContainer.setLayoutParams(titleLayoutParams);
        }
        if (SystemInfoUtils.isNormalTitleFont()) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The title click setup runs only when the caller did not ask to hide the back icon.
        if (!hideBackIcon) {
            ensureNeedClickTitleBar();
        }
    }

    private void updateBackIcon() {
        if (backIconHidden) {
            hideBackIcon();
        } else if (isFirstPage && MSCEnvHelper.needHideFirstPageNavigationBarBackImage()) {
            hideBackIcon();
            return;
        } else {
            backImage.setOnClickListener(this);
        }
        titleContainer.setLayoutParams(titleLayoutParams);
    }

    private void hideBackIcon() {
        backImage.setVisibility(GONE);
        // The 15 dp left padding is applied only on the first page, to keep the title off the
        // screen edge once the back image is gone.
        if (isFirstPage) {
            titleView.setPadding(DisplayUtils.dpToPx(15), 0, 0, 0);
        }
        titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    }


    private void updateTitleClickable(boolean enableJsBeidge) {
        if (!enableJsBeidge) {
            ensureNeedClickTitleBar();
        }
    }

    private void updateTitleTypeface() {
        if (SystemInfoUtils.isNormalTitleFont()) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    private static Drawable tintDrawable(Drawable srcDrawable, ColorStateList color) {
        if (srcDrawable == null) {
            ReporterLogger.error("drawable can't be nil!");
            return null;
        }
        // mutate() is called on the wrapped drawable so the tint does not spread to other
        // drawables that share its constant state. A null source is logged and null is returned
        // instead.
        Drawable drawable = DrawableCompat.wrap(srcDrawable).mutate();
        DrawableCompat.setTintList(drawable, color);

        return drawable;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            onUserClickBackIcon();
        } else if (id == R.id.mmp_share) {
            onUserClickShareIcon();
        }
    }

    @Override
    public Rect getMenuRect() {
        if (menuRect == null) {
            menuRect = new Rect();
            // Passing 0 for both measure specs means UNSPECIFIED, so the measured size is the
            // view's natural size. For example, with screen width 1080, a menuView right margin of
            // 20, a share margin of 10, a measured width of 200 and menuShown true, the result is
            // width 190, right 1050 and left 860.
            menuView.measure(0, 0);
            //矫正宽度和高度
            int shareButtonMargin = 0;
            if (shareButton != null) {
                shareButtonMargin = ((LinearLayout.LayoutParams) shareButton.getLayoutParams()).rightMargin;
            }
            int width = menuView.getMeasuredWidth() - (menuShown ? shareButtonMargin : 0);
            int height = menuView.getMeasuredHeight();

            menuRect.right = DisplayUtils.getScreenWidth(getContext()) - ((RelativeLayout.LayoutParams) menuView.getLayoutParams()).rightMargin - (menuShown ? shareButtonMargin : 0);
            menuRect.left = menuRect.right - width;
            // An unmeasured height falls back to a 30 dp box placed half of 15 dp below the status
            // bar. At density 3 with a 72 px status bar, top is 45/2 = 22 plus 72, giving 94, and
            // bottom is 94 plus 90, giving 184.
            if (height == 0) {
                int verticalPadding = DisplayUtils.dpToPx(15) / 2;
                menuRect.top = verticalPadding + DisplayUtils.getStatusBarHeight();
                menuRect.bottom = menuRect.top + DisplayUtils.dpToPx(30);
            } else {
                // Otherwise the button is centred vertically in the bar's fixed height. For
                // example, a fixed height of 132 and a button height of 90 give a top of 21 plus
                // the status bar height.
                int top = (getFixedHeight() - height) / 2;
                menuRect.top = top + DisplayUtils.getStatusBarHeight();
                menuRect.bottom = menuRect.top + height;
            }
        }
        return menuRect;
    }

    private void setShareButtonStyle(Integer color) {
        // Nothing happens while the button is hidden or the colour is unknown. The stored colour
        // is applied on the next showMenuButton.
        if (shareButton != null && shareButton.getVisibility() == View.VISIBLE && color != null) {
            // Any non-white colour picks the white-named background, and white picks the
            // dark-named one.
            if (color != Color.WHITE) {
                shareButton.setBackground(getResources().getDrawable(Paladin.trace(R.drawable.mmp_toolbar_share_white)));
            } else {
                shareButton.setBackground(getResources().getDrawable(Paladin.trace(R.drawable.mmp_toolbar_share_dark)));
            }
            shareButton.setTextColor(color);
        }
    }

    @SuppressLint("ParseColorDetector")
    @Override
    public void setNavigationBarIconColor(int color) {
        // The colour is stored before anything else, so a share button created later still gets
        // it.
        shareButtonColor = color;
        // Only a visible back image is tinted, so a hidden back image is not recoloured by this
        // call.
        if (backImage != null && backImage.getVisibility() == VISIBLE) {
            backImage.setImageDrawable(tintDrawable(backImage.getDrawable(), ColorStateList.valueOf(color)));
            ViewUtils.refreshDrawable(backImage);
        }
        setShareButtonStyle(color);
    }

    @Override
    public void showNavigationBarMoreMenu(boolean needShareMore) {
        // Passing false leaves the menu unchanged rather than hiding it.
        if (needShareMore) {
            showMenuButton();
        }
    }

    @Override
    public void hideNavigationBarMoreMenu(boolean needHideShareMore) {
        if (needHideShareMore) {
            hideMenuButton();
        }
    }

    @Override
    public void setNavigationBarTextColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public void disableNavigationBack() {
        // Only visibility changes here. The click listener stays attached, but a GONE view gets no
        // clicks.
        backImage.setVisibility(GONE);
    }

}

/*
 * Manages a floating entry bubble that the activity adds to its own window through WindowManager;
 * the bubble shows a count and a text line taken from ScsData and opens a routed page when tapped.
 * Data arrives from requestScsConfig or from an update broadcast. updateEntryView then refreshes
 * the labels and calls showEntryIfNeeded or hide, which add or remove the window. Whether it is
 * shown depends on valid data, a per-tab whitelist in ScsConfigData and a per-account closed flag.
 * Touch handling lets the user drag the bubble and snaps it to the nearer side edge on release,
 * and release undoes the window and the receiver set up at construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.alita.CacheEntry;
import com.sankuai.wme.alita.CommonIntentionPlugin;
import com.sankuai.wme.alita.IntentionCache;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.scs.ScsConfigData;
import com.sankuai.wme.scs.ScsData;
import com.sankuai.wme.scs.ScsInterface;
import com.sankuai.wme.scs.ScsManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Scs入口悬浮公共组件
 */
public class CommonScsEntryFloatView extends FrameLayout {

    public static final String TAG = "CommonScsEntryFloatView";

    /**
     * Supplies the context for inflation, WindowManager lookup, receiver registration and network
     * tagging, so it must stay valid until release is called.
     */
    public BaseActivity activity;
    @BindView(R.id.num_script)
    public TextView mNumScript;
    @BindView(R.id.text_script)
    public TextView mTextScript;
    @BindView(R.id.scs_ly)
    public View mScsLy;
    @BindView(R.id.float_icon)
    public ImageView mFloatIcon;
    @BindView(R.id.image_float_close)
    public ImageView mFloatCloseView;

    public WindowManager windowManager;
    /**
     * Stays null until the ScsManager callback or stays as the callback delivered it; every
     * refresh path treats null or showNewScs other than 1 as "hide the entry".
     */
    @Nullable
    public ScsData scsData;
    /**
     * Pixel size of the window, copied from layoutParams in addEntryToWindow and again in
     * moveToEdge.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Raw screen position of the latest touch event, refreshed on every onTouchEvent call before
     * the action is examined.
     */
    public float touchRawX;
    public float touchRawY;
    /**
     * Touch position inside the view at ACTION_DOWN; it serves both as the slop reference and as
     * the grab offset subtracted while dragging.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Measured in addEntryToWindow only, so they are zero until the entry has been added once;
     * snapping and edge bias read them.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Rebuilt on every add; drag, snap and moveAboveRect write into it and push it with
     * updateViewLayout, so they need a prior add.
     */
    public WindowManager.LayoutParams layoutParams;
    public ScsReceiver scsReceiver;
    /**
     * Becomes true once a move passes the touch slop and stays true until the next ACTION_DOWN, so
     * a drag is not cancelled by moving back inside the slop.
     */
    public boolean dragging;
    public BaseTopTabManager tabManager;
    public Handler handler = new Handler();
    /**
     * Tracks whether mScsLy has been slid out by hideWithAnimation; it does not reflect whether
     * the window is attached.
     */
    public boolean hidden;
    public View.OnClickListener closeClickListener;
    /**
     * Limits the exposure event to one send per instance, even if the window is removed and added
     * again.
     */
    public boolean scsTracked = false;
    public static final String ACTION_UPDATE_SCS_STATUS = "action_update_scs_status";
    public static final String ACTION_NOTIFY_SCROLL_STATE = "wmb_notify_scroll_state";
    public static final String KEY_NUM_SCRIPT = "key_num_script";
    public static final String KEY_TEXT_SCRIPT = "key_text_script";

    public static final String KEY_FIRST_USE_SCS = "key_first_use_scs";
    public static final String KEY_CLOSE_SCS_ENTRY = "key_close_scs_entry";

    public static final int POSITION_LEFT = 0; // 靠左
    public static final int POSITION_RIGHT = 1; // 靠右
    public static final int POSITION_TOP = 3; // 顶部
    public static final int POSITION_BOTTOM = 4;  // 底部
    public static final int MARGIN_BOTTOM_DP = 180;  // 距屏幕底部距离
    public static final int MARGIN_EDGE_DP = 12; // 贴边距离
    public static final int ENTRY_HEIGHT_DP = 84; // 悬浮窗高度
    public static final int ENTRY_WIDTH_DP = 70; // 悬浮窗宽度
    public boolean addedToWindow = false; // 是否已添加到 WindowManager

    /**
     * scs入口公共组件构造器
     *
     * @param activity        页面绑定入口view的activity
     */
    public CommonScsEntryFloatView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Inflation, view binding and receiver registration all happen here, so each instance must
        // later be paired with release.
        initViews();
    }

    /**
     * When the bubble is slid out, slides mScsLy back to translation 0 and full alpha and adds the
     * window again as the animation starts, because the slide-out removes the window when it ends;
     * when not hidden it does nothing.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (hidden) {  // 如果当前已隐藏，显示
                mScsLy.animate()
                        .translationX(0)
                        .alpha(1f)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // 先添加到 WindowManager
                                showEntryIfNeeded();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        })
                        .start();
                // Cleared as soon as the animation starts rather than at its end, so a slide-out
                // requested during the fade-in still runs.
                hidden = false;
            }
        }
    };

    /**
     * 设置TabManager
     * @param tabManager TabManager
     */
    public void setTabManager(BaseTopTabManager tabManager) {
        this.tabManager = tabManager;
    }

    /**
     * 设置关闭回调
     * @param listener View.OnClickListener
     */
    public void setCloseClickListener(View.OnClickListener listener) {
        this.closeClickListener = listener;
    }

    /**
     * 根据Tab类型显示或隐藏入口
     * @param fragment Fragment
     * @param tabCount Tab序号
     * @param defaultTab Tab类型
     */
    public void setOnTabClickHandler(Fragment fragment, int tabCount, TopTabType defaultTab) {
        // Only defaultTab decides the outcome: its whitelist check picks between
        // showEntryIfNeeded, which may still refuse, and hide.
        boolean visible = isTabVisible(defaultTab);
        AppLogger.logInfo("CommonScsEntryFloatView", visible ? "show" : "hide");
        if (visible) {
            showEntryIfNeeded();
        } else {
            hide();
        }
    }

    public void requestScsConfig() {
        // The callback may deliver null, in which case updateEntryView hides the entry; otherwise
        // the labels are refreshed and the entry is added if the current tab allows it.
        ScsManager.getInstance().fetchScsInfo(activity, new ScsManager.ScsCallback() {
            @Override
            public void onScsLoaded(@Nullable ScsData scsData) {
                CommonScsEntryFloatView.this.scsData = scsData;
                updateEntryView();
                // This runs after updateEntryView, so the close button follows the config once
                // the entry is shown.
                updateCloseVisibility();
            }
        });
    }

    /**
     * Rect.intersect tests the entry bounds, with 20 px of extra height below, against viewRect
     * and narrows viewRect to the overlap when they meet. Example: arTop 1500, viewHeight 252,
     * arHeight 100 gives y = 1500 - 252 - 50 = 1198.
     */
    private void moveAboveRect(Rect viewRect, int arTop, int arHeight) {
        // 与传入区域重叠时，将入口移到该区域上方
        if (viewRect.intersect(layoutParams.x, layoutParams.y, layoutParams.x + viewWidth, layoutParams.y + viewHeight + 20)) {
            layoutParams.y = arTop - viewHeight - arHeight / 2;
            windowManager.updateViewLayout(CommonScsEntryFloatView.this, layoutParams);
        }
    }

    private void initViews() {
        LayoutInflater.from(activity).inflate(R.layout.view_common_scs_entry_ly, this);
        // Binding must follow inflation so the @BindView fields point at views in the inflated
        // layout; later code uses them without null checks.
        ButterKnife.bind(this);
        // 首次使用时循环播放图标动画，点击后停止
        if (SpManager.getInstance().getBoolean(KEY_FIRST_USE_SCS, true)) {
            // Casts the float_icon drawable to AnimationDrawable and loops it while the first-use
            // flag is still true; onClick clears the flag and stops it.
            AnimationDrawable animationDrawable = (AnimationDrawable) mFloatIcon.getDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        }
        windowManager = (WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE);
        scsTracked = false;
        scsReceiver = new ScsReceiver();
        // Both actions go to one receiver instance, which release unregisters.
        activity.registerReceiver(scsReceiver, new IntentFilter(ACTION_UPDATE_SCS_STATUS));
        activity.registerReceiver(scsReceiver, new IntentFilter(ACTION_NOTIFY_SCROLL_STATE));
    }

    /**
     * True when no data has arrived or the server did not set showNewScs to exactly 1.
     */
    private boolean invalidScsData() {
        return scsData == null || scsData.showNewScs != 1;
    }

    /**
     * Adds the window only when three gates pass: valid data, the current tab is whitelisted, and
     * this account has not closed the entry. Exceptions from adding are logged and swallowed, so
     * the entry simply stays absent.
     */
    private void showEntryIfNeeded() {
        // 没有有效数据或tab不可见时不添加
        if (invalidScsData()) {
            return;
        }

        // Without a tab manager the ORDER tab is assumed, which maps to whitelist index 1.
        if (!isTabVisible(tabManager != null ? tabManager.getCurrentTabType2() : TopTabType.ORDER)) {
            return;
        }

        // 用户已关闭入口时不再添加
        String closeValue = SpManager.getInstance().getString(getCloseKey(), null);
        if (closeValue != null && !closeValue.isEmpty()) {
            return;
        }

        // 添加到 WindowManager 前，重新计算位置参数
        try {
            // Skipping an already attached view keeps addView from being called twice for the same
            // view.
            if (!isAttachedToWindow()) {
                addEntryToWindow();
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, e.getMessage());
        }
    }

    /**
     * Places the entry near the bottom-right corner. Example at 3x density on a 1080x2340 screen:
     * width 210, height 252, y = 2340 - 252 - 540 = 1548, x = 1080 - 210 - 36 = 834.
     */
    private void addEntryToWindow() {
        // 在添加前重新计算位置
        layoutParams = new WindowManager.LayoutParams();
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        screenHeight = screenSize.y;
        screenWidth = screenSize.x;

        // An application window bound to the activity, with LEFT|TOP gravity so x and y are plain
        // offsets from the top-left corner.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable, so key input and focus stay with the activity underneath while touches
        // inside the bubble still reach it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        layoutParams.width = DisplayUtil2.dpToPx(activity, ENTRY_WIDTH_DP);
        layoutParams.height = DisplayUtil2.dpToPx(activity, ENTRY_HEIGHT_DP);

        viewHeight = layoutParams.height;
        viewWidth = layoutParams.width;

        layoutParams.y = screenHeight - viewHeight - DisplayUtil2.dpToPx(activity, MARGIN_BOTTOM_DP);
        layoutParams.x = screenWidth - viewWidth - DisplayUtil2.dpToPx(activity, MARGIN_EDGE_DP);

        windowManager.addView(this, layoutParams);
        // The close button starts hidden on every add and then follows the config through
        // updateCloseVisibility.
        mFloatCloseView.setVisibility(View.GONE);
        // With no ScsConfigData loaded, the close button stays GONE.
        updateCloseVisibility();
        addedToWindow = true;
        // 曝光埋点只上报一次，在入口真正添加到窗口时上报
        if (!scsTracked) {
            OceanBuilder
                    .forPageWithIds(this, "c_waimai_e_cvuedc3d", "b_waimai_e_i9todqdy_mv")
                    .build()
                    .send();
            scsTracked = true;
        }
    }

    /**
     * Removes the window synchronously and only when attached; it leaves hidden and the animation
     * state of mScsLy unchanged.
     */
    public final void hide() {
        if (isAttachedToWindow()) {
            try {
                windowManager.removeViewImmediate(this);
            } catch (Exception e) {
                AppLogger.logError(TAG, e.getMessage());
            }
        }
    }

    /**
     * 刷新状态
     */
    private void updateEntryView() {
        // Same check as invalidScsData; invalid data removes the window before any label is
        // touched.
        if (scsData == null || scsData.showNewScs != 1) {
            hide();
            return;
        }
        String numScriptText = "";
        if (scsData.numberScript != null && scsData.numberScript.value != null) {
            try {
                // Caps the badge: "120" shows as "99+", "7" shows as "7", and a non-numeric value
                // such as "abc" fails to parse and leaves the text empty.
                int numScriptInt = Integer.parseInt(scsData.numberScript.value);
                if (numScriptInt > 99) {
                    numScriptText = "99+";
                } else {
                    numScriptText = scsData.numberScript.value;
                }
            } catch (Exception e) {
                AppLogger.logError("WMBService", e.getMessage());
            }
        }
        mNumScript.setText(numScriptText);
        mTextScript.setText(scsData.textScript != null ? scsData.textScript.value : "");
        // Each label is visible only when its script object exists and its show flag equals 1; a
        // missing object hides it.
        mNumScript.setVisibility(scsData.numberScript != null && scsData.numberScript.show == 1 ? View.VISIBLE : View.GONE);
        mTextScript.setVisibility(scsData.textScript != null && scsData.textScript.show == 1 ? View.VISIBLE : View.GONE);
        // Adds or removes the window to match the current tab after each data change, so
        // broadcasts and click responses also react to tab rules.
        boolean visible = isTabVisible(tabManager != null ? tabManager.getCurrentTabType2() : TopTabType.ORDER);
        if (visible) {
            showEntryIfNeeded();
        } else {
            hide();
        }
        // Replacing the image resource discards the previous drawable, so the first-use loop below
        // is started again on the new one.
        if (scsData.experimenting == 1) {
            mFloatIcon.setImageResource(R.drawable.scs_animation_list_mine);
        } else {
            mFloatIcon.setImageResource(R.drawable.scs_animation_list);
        }
        if (SpManager.getInstance().getBoolean(KEY_FIRST_USE_SCS, true)) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mFloatIcon.getDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        }
    }

    private void updateCloseVisibility() {
        //是否有ScsConfigData来分别控制关闭按钮
        if (ScsConfigData.getScsConfigData() != null) {
            // Visibility comes from static ScsConfigData fields; when no config is loaded the
            // current visibility is left as it is.
            mFloatCloseView.setVisibility(ScsConfigData.showClose ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据TopTabType判断是否需要展示scs入口
     */
    private boolean isTabVisible(TopTabType curType) {
        // The tab is mapped to an index from 1 to 5 and its string form is looked up in the
        // whitelist; for example IM maps to 2 and is visible only if the whitelist contains "2". A
        // missing config or list means hidden.
        int tabTypeInt = getTabIndex(curType);
        AppLogger.logInfo("CommonScsEntryFloatView", "tabTypeInt" + tabTypeInt);

        if (ScsConfigData.getScsConfigData() != null && ScsConfigData.whiteList != null &&
                ScsConfigData.whiteList.contains(String.valueOf(tabTypeInt))) {
            AppLogger.logInfo("CommonScsEntryFloatView", "currentTabShouldShowEntry-true");
            return true;
        } else {
            AppLogger.logInfo("CommonScsEntryFloatView", "currentTabShouldShowEntry-false");
            return false;
        }
    }

    private void snapToEdge() {
        // Only the horizontal position changes; the vertical position keeps wherever the drag left
        // it.
        if (getPositionBias() == POSITION_LEFT) {
            moveToEdge(POSITION_LEFT);
        } else {
            moveToEdge(POSITION_RIGHT);
        }
    }

    private int getPositionBias() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Compares the left edge with the point where a centred view would start. Example: screen
        // 1080, width 210 gives a threshold of 435, so a view at x 400 snaps left and one at x 600
        // snaps right.
        if (location[0] < screenWidth / 2 - getWidth() / 2) {
            return POSITION_LEFT;
        } else {
            return POSITION_RIGHT;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs before child views see the events, so a tap on mScsLy still reaches the click
        // handler while a drag can be taken over.
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (Math.abs(touchDownX - ev.getX()) > (float) touchSlop
                        || Math.abs(touchDownY - ev.getY()) > (float) touchSlop) {
                    // Once movement passes the slop, returning true steals the rest of the gesture
                    // from the child, and onTouchEvent then drives the drag.
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        touchRawX = event.getRawX();
        touchRawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // After the first large move, every later move updates the position, even small
                // ones.
                if (dragging || Math.abs(touchDownX - event.getX()) > (float) touchSlop
                        || Math.abs(touchDownY - event.getY()) > (float) touchSlop) {
                    updateDragPosition();
                    dragging = true;
                    break;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snapToEdge();
                }
                touchDownX = 0;
                touchDownY = 0;
                break;
        }
        // Returns false on ACTION_UP; for other actions it consumes the event while dragging and
        // otherwise defers to the default view handling.
        return event.getAction() != MotionEvent.ACTION_UP && (dragging || super.onTouchEvent(event));
    }

    private void updateDragPosition() {
        // Subtracting the in-view grab point keeps the same spot under the finger. Example: grab
        // at (20, 30) and finger at raw (500, 900) gives x 480 and y 870.
        layoutParams.x = (int) (touchRawX - touchDownX);
        layoutParams.y = (int) (touchRawY - touchDownY);
        windowManager.updateViewLayout(this, layoutParams);
    }


    private void moveToEdge(int edge) {
        // Re-reads the size from layoutParams, so it relies on the add having created them; LEFT
        // and RIGHT change only x, TOP and BOTTOM only y.
        viewWidth = layoutParams.width;
        viewHeight = layoutParams.height;
        switch (edge) {
            case POSITION_LEFT:
                layoutParams.x = DisplayUtil2.dpToPx(MARGIN_EDGE_DP);
                break;

            case POSITION_RIGHT:
                // Example at 3x density: 1080 - 210 - 36 = 834, the same x used when the entry is
                // first added.
                layoutParams.x = screenWidth - viewWidth - DisplayUtil2.dpToPx(MARGIN_EDGE_DP);
                break;

            case POSITION_TOP:
                layoutParams.y = 0;
                break;

            case POSITION_BOTTOM:
                layoutParams.y = screenHeight - viewHeight;
                break;
        }

        windowManager.updateViewLayout(this, layoutParams);
    }

    @OnClick(R.id.scs_ly)
    public void onClick(View view) {
        // 点击后不再播放首次使用动画
        SpManager.getInstance().putBoolean(KEY_FIRST_USE_SCS, false);
        AnimationDrawable drawable = (AnimationDrawable) mFloatIcon.getDrawable();
        if (drawable != null) {
            drawable.stop();
        }
        Map<String, Object> labs = new HashMap<>();
        // page_source carries the tab index from 1 to 5 as a string, ORDER being the fallback
        // without a tab manager.
        labs.put("page_source", getTabIndex(tabManager != null ? tabManager.getCurrentTabType2() : TopTabType.ORDER) + "");

        OceanBuilder.forPageWithIds(this, "c_waimai_e_cvuedc3d", "b_waimai_e_i9todqdy_mc")
                .withParams(labs)
                .build()
                .sendClick();

        // The page to open is resolved over the network after the click; the bubble itself holds
        // no cached destination.
        fetchScsInfoWithIntention();
    }

    @OnClick(R.id.image_float_close)
    public void closeOnClick(View view) {
        // 记录当前账号已关闭入口
        SpManager.getInstance().putString(getCloseKey(), "1");
        Map<String, Object> map = new HashMap<>();
        // Broadcasts a map with source set to smart_dialog on a fixed channel; the entry itself
        // stays attached until hide or release is called.
        map.put("source", "smart_dialog");
        BroadcastUtil.sendMapBroadcast("waimai_e_flutter/custom_alert", map);
        //是否需要调用CommonScsEntryFloatView的释放，转交调用方
        if (closeClickListener != null) {
            closeClickListener.onClick(view);
        }
    }

    private void fetchScsInfoWithIntention() {
        Log.e(TAG, "jumpScsUrl: ");
        // Asks the intention plugin over a Flutter MethodChannel result; only a String result is
        // used, while null, non-string results, errors and notImplemented all fall back to
        // fetchScsInfoWithoutIntention. Both paths end in handleScsResponse.
        CommonIntentionPlugin.requestIntention(new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                Log.e(TAG, "success: " + result);
                String url = null;
                if (result instanceof String) {
                    url = (String) result;
                }
                if (url != null) {
                    Log.e(TAG, "jumpScsUrlWithIntention: " + url);
                    IntentionCache intentionCache = IntentionCache.getInstance();
                    // The cached intention entries are cleared before the request is sent with the
                    // returned string.
                    if (intentionCache.entries != null && intentionCache.entries.size() > 0) {
                        intentionCache.entries.clear();
                    }
                    // The tab code from 101 to 105 identifies the current tab to the server, and
                    // the request is tagged with the activity's network tag.
                    WMNetwork.request(WMNetwork.getService(ScsInterface.class).requestScsInfo(getTabCode(tabManager != null ? tabManager.getCurrentTabType2() : TopTabType.ORDER), "", url), new ResponseSubscriber<BaseResponse<ScsData>>() {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<ScsData> scsDataBaseResponse) {
                            handleScsResponse(scsDataBaseResponse);
                        }
                    }, activity.getNetWorkTag());
                } else {
                    fetchScsInfoWithoutIntention();
                }
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                fetchScsInfoWithoutIntention();
            }

            @Override
            public void notImplemented() {
                fetchScsInfoWithoutIntention();
            }
        });
    }

    private void fetchScsInfoWithoutIntention() {
        Log.e(TAG, "jumpScsUrlWithoutIntention: ");
        WMNetwork.request(WMNetwork.getService(ScsInterface.class).requestScsInfo(getTabCode(tabManager != null ? tabManager.getCurrentTabType2() : TopTabType.ORDER), ""), new ResponseSubscriber<BaseResponse<ScsData>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ScsData> scsDataBaseResponse) {
                handleScsResponse(scsDataBaseResponse);
            }
        }, activity.getNetWorkTag());
    }

    /**
     * Checks four fixed keys in order and returns the first entry found; otherwise it returns the
     * first non-null value in keySet iteration order, or null when the cache is empty.
     */
    private CacheEntry getCommentIntention() {
        IntentionCache intentionCache = IntentionCache.getInstance();
        CacheEntry entry = null;
        // 依次按固定意图编号查找，都没有时取第一个非空项
        if (intentionCache.entries.size() != 0) {
            if (intentionCache.entries.get(10241) != null) {
                entry = intentionCache.entries.get(10241);
            } else if (intentionCache.entries.get(10242) != null) {
                entry = intentionCache.entries.get(10242);
            } else if (intentionCache.entries.get(10243) != null) {
                entry = intentionCache.entries.get(10243);
            } else if (intentionCache.entries.get(10244) != null) {
                entry = intentionCache.entries.get(10244);
            } else {
                for (String key : intentionCache.entries.keySet()) {
                    CacheEntry candidate = intentionCache.entries.get(key);
                    if (candidate != null) {
                        return candidate;
                    }
                }
            }
        }
        return entry;
    }

    private void handleScsResponse(@NonNull BaseResponse<ScsData> response) {
        // Prefers a non-empty URL from the response, falls back to the URL in the loaded data, and
        // uses an empty string when no data is loaded.
        String scsUrl = scsData != null ? scsData.scsUrl : "";
        if (response.data != null && !TextUtils.isEmpty(response.data.scsUrl)) {
            scsUrl = response.data.scsUrl;
            AppLogger.logInfo(TAG, "scsUrl is new url");
        }

        if (!TextUtils.isEmpty(scsUrl) && activity != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), scsUrl).start(activity);
            // Unless markType is 1, the badge is cleared after opening the page; the refresh that
            // follows then shows empty text and hides mNumScript because numberScript is null.
            if (scsData != null && scsData.markType != 1) {
                scsData.numberScript = null;
            }
            updateEntryView();
        } else {
            AppLogger.logInfo(TAG, "scsUrl is empty");
        }
    }

    private int getTabCode(TopTabType curType) {
        int tabCode;
        // Server tab codes: IM 102, POI_OPS 103, POI_PROMOTION 104, SETTING 105, and any other tab
        // including ORDER 101.
        switch (curType) {
            case IM:
                tabCode = 102;
                break;
            case POI_OPS:
                tabCode = 103;
                break;
            case POI_PROMOTION:
                tabCode = 104;
                break;
            case SETTING:
                tabCode = 105;
                break;
            default:
                tabCode = 101;
        }
        return tabCode;
    }

    private int getTabIndex(TopTabType curType) {
        int tabTypeInt;
        // Whitelist and tracking index: IM 2, POI_OPS 3, POI_PROMOTION 4, SETTING 5, and any other
        // tab 1.
        switch (curType) {
            case IM:
                tabTypeInt = 2;
                break;
            case POI_OPS:
                tabTypeInt = 3;
                break;
            case POI_PROMOTION:
                tabTypeInt = 4;
                break;
            case SETTING:
                tabTypeInt = 5;
                break;
            default:
                tabTypeInt = 1;
        }
        return tabTypeInt;
    }

    // 移除悬浮窗并注销广播接收器
    public final void release() {
        // Removes the window first, then unregisters the receiver registered in initViews.
        hide();
        activity.unregisterReceiver(scsReceiver);
    }

    private String getCloseKey() {
        // Scopes the closed flag to the current account id, so closing on one account leaves the
        // entry available on another; a null id gives the bare key.
        String userAccount = UserCenter2.getPoiId();
        return KEY_CLOSE_SCS_ENTRY + (userAccount != null ? userAccount : "");
    }

    private class ScsReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the update action changes anything; both scripts are replaced from the
                // intent extras, so a missing extra becomes null and hides that label on refresh.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (ACTION_UPDATE_SCS_STATUS.equals(action)) {
                    if (scsData != null) {
                        scsData.textScript = intent.getParcelableExtra(KEY_TEXT_SCRIPT);
                        scsData.numberScript = intent.getParcelableExtra(KEY_NUM_SCRIPT);
                        updateEntryView();
                    } else {
                        AppLogger.logInfo(TAG, "fetch init data not callback success!");
                    }
                }
            }
    }

    /**
     * 带动画隐藏入口
     */
    private void hideWithAnimation() {
        // Cancels any pending hideRunnable so a queued show cannot undo this slide-out.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }

        // Slides by the entry's own width toward the nearer edge, for example -210 px at 3x
        // density when biased left, and fades to half alpha.
        int translation = getPositionBias() == POSITION_LEFT ? -DisplayUtil2.dpToPx(activity, ENTRY_WIDTH_DP) : DisplayUtil2.dpToPx(activity, ENTRY_WIDTH_DP);
        if (!hidden) {
            mScsLy.animate()
                    .translationX(translation)
                    .alpha(0.5f)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The window is removed once the slide finishes; hideRunnable adds it
                            // back when it shows the entry again.
                            hide();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
            hidden = true;
        }
    }

    private void scheduleHide() {
        if (handler != null) {
            // Runs hideRunnable after 300 ms, which brings the entry back only when it is
            // currently slid out.
            handler.postDelayed(hideRunnable, 300);
        }
    }

}

/*
 * Builds a draggable floating tool menu and a full-screen touch-point overlay, each added as its
 * own overlay window, and routes taps on the menu's function items and text buttons either to a
 * registered OnItemClickListener or to activities started by URI. showWindow adds both windows;
 * dismissWindow removes them and turns off grid, web-view measuring and FlutterMarkManager state.
 * Item taps go from the adapter through dispatchItemClick into onItemSelected, which uses
 * selectType to switch currentType between a function type and -1, updates the item highlight and
 * sets the seek bar preset. pendingType, pendingView and currentItem hold a choice that needs the
 * mark page first, so setCurrentTypeByTemp can replay it later. The mark, commit and connect
 * buttons keep their state as an int tag on the view.
 */
package com.meituan.android.uitool.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.android.uitool.FoodUEToolsActivity;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.biz.gridsettings.GridSettingsFragment;
import com.meituan.android.uitool.biz.mark.PxeMarkActivity;
import com.meituan.android.uitool.biz.uitest.utils.DensityUtils2;
import com.meituan.android.uitool.helper.ViewPicker;
import com.meituan.android.uitool.helper.MeasureMode;
import com.meituan.android.uitool.helper.WebViewRegistry;
import com.meituan.android.uitool.helper.flutter.FlutterMarkManager;
import com.meituan.android.uitool.plugin.adapter.MenuAdapter;
import com.meituan.android.uitool.plugin.model.MenuItem;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.AppContext;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.GridConfig;
import com.meituan.android.uitool.utils.HotspotCleaner;
import com.meituan.android.uitool.utils.LogUtils2;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.android.uitool.utils.MockConfig;
import com.meituan.android.uitool.utils.Toaster;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Root view of the menu window, and its own touch listener for dragging and its own click listener
 * for the text buttons and icons. The type constants serve as MenuItem ids and are passed to
 * findViewWithTag to find an item's view in the RecyclerView.
 */
public class PxeMenu extends LinearLayout implements View.OnTouchListener, View.OnClickListener {

    /**
     * Function type ids. Each one is a MenuItem id and is sent as the functionType query parameter
     * by openPxeScheme. currentType holds one of these ids, or -1 when no function is selected.
     */
    private static final int TYPE_MEASURE = 0;
    private static final int TYPE_POSITION_MODE = 1;
    private static final int TYPE_WIDGET_ATTR_MODE = 2;
    private static final int TYPE_MOCK = 3;
    private static final int TYPE_COLOR = 4;
    private static final int TYPE_UI_CHECK = 5;
    private static final int TYPE_SHOW_CHECK_IMG = 11;
    private static final int TYPE_GRID_MODE = 12;
    private static final int TYPE_TOUCH_POINT = 13;
    private static final int TYPE_RATIOS_MODE = 14;
    private static final int TYPE_HOT_SPOT = 15;

    /**
     * Seek bar presets that onItemSelected applies. 50 is used for the smart check image and when
     * nothing is selected. 0 is used for position, widget attribute and hot spot. 10 is used for
     * every other type. A preset of 0 makes setSeekBarProgress show the screen status in place of
     * the bar.
     */
    private static final int DEFAULT_SHOW_CHECK_IMG_ALPHA = 50;
    private static final int DEFAULT_OTHER_ALPHA = 10;
    private static final int DEFAULT_MEASURE_ALPHA = 0;

    /**
     * Read once when the class is initialized. Used to size the touch-point window and to clamp
     * dragging in onTouch.
     */
    public static final int screenHeight = DisplayUtils.getScreenHeight();
    public static final int screenWidth = DisplayUtils.getScreenWidth();
    /**
     * Static, so the touch-point state outlives a menu instance. showWindow applies it to the
     * touch-point view and item highlight, and dismissWindow resets it to false.
     */
    public static boolean touchPointVisible = false;
    public WindowManager windowManager;
    public WindowManager.LayoutParams menuLayoutParams;
    /**
     * Set after both addView calls succeed and cleared on failure or dismissal. isShowing relies
     * on it only below KitKat, where isAttachedToWindow is not available.
     */
    public boolean isAddedToWindow;
    /**
     * downRaw holds the raw coordinates of ACTION_DOWN, used to tell an icon tap from a drag.
     * lastRaw holds the previous event's coordinates, used to compute per-move deltas.
     */
    public float downRawX;
    public float downRawY;
    public float lastRawX;
    public float lastRawY;
    /**
     * Platform touch slop in pixels, set in the constructor and compared against the total finger
     * travel on ACTION_UP.
     */
    public int touchSlop = 0;
    public FrameLayout menuContainer;
    public ImageView deleteView;
    public ImageView closeIconView;
    public View openBarContainer;
    public ImageView iconView;
    public RecyclerView recyclerView;
    public List<MenuItem> items;
    public PxeTouchPointView touchPointView;
    /**
     * Active function type, or -1. selectType toggles it, while reset, hideHotspot and
     * setCurrentTypeForFlutter write it directly.
     */
    public int currentType = -1;
    public MenuItem currentItem;
    /**
     * Item view that is currently highlighted, so that choosing another item can clear the old
     * colour first.
     */
    public View selectedView;

    public ConstraintLayout seekBarLayout;
    public SeekBar seekBar;
    public TextView connectView;
    public TextView markView;
    public TextView commitQuestionView;

    public TextView screenStatusView;

    /**
     * Choice deferred while the mark page is opened first. onItemSelected stores
     * TYPE_SHOW_CHECK_IMG or TYPE_HOT_SPOT here, openMarkMode stores 3, and -1 means nothing is
     * pending. setCurrentTypeByTemp replays the stored choice.
     */
    public int pendingType = -1;
    public View pendingView;
    public MenuAdapter adapter;

    /**
     * Static accessor used by the anonymous seek bar listener. It returns null until
     * setOnItemClickListener has been called.
     */
    public static OnItemClickListener getListener(PxeMenu menu) {
        return menu.listener;
    }

    /**
     * Inflates the layout, looks up the child views, builds the fixed item list and adapter, sets
     * the initial button states and connects the listeners. The window manager comes from
     * AppContext rather than from the context passed in.
     */
    public PxeMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        inflate(context, R.layout.pxe_menu_container, this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.END);
        windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);

        menuContainer = (FrameLayout) findViewById(R.id.menuContainer);

        //横屏时限制菜单宽度
        int tagHeight = DisplayUtils.getScreenHeight();
        int tagWidth = DisplayUtils.getScreenWidth();
        // Integer division gives 0 exactly when the height is less than the width (for example
        // 1080 / 2340 = 0), so the 375 dp width cap applies only in landscape. Portrait gives a
        // result of at least 1.
        if (tagHeight / tagWidth < 1) {
            ViewGroup.LayoutParams layoutParams = menuContainer.getLayoutParams();
            layoutParams.width = DisplayUtils.dpToPx(375f);
            menuContainer.setLayoutParams(layoutParams);
        }
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBarLayout = (ConstraintLayout) findViewById(R.id.ll_seek_bar);
        deleteView = (ImageView) findViewById(R.id.menuDeleteView);
        openBarContainer = findViewById(R.id.openBarContainer);
        commitQuestionView = (TextView) findViewById(R.id.commit_question);
        connectView = (TextView) findViewById(R.id.connectUIView);
        markView = (TextView) findViewById(R.id.markUIView);
        // The list must exist before setupAdapter runs, because setupAdapter hands it to
        // MenuAdapter.
        items = createItems();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        iconView = (ImageView) findViewById(R.id.pxeIconView);
        closeIconView = (ImageView) findViewById(R.id.iconToCloseView);
        screenStatusView = (TextView) findViewById(R.id.tv_screen_status);

        setupAdapter();

        //初始化标记问题模块的展示情况
        setMarkViewStatus(1);
        //初始化提交状态，默认不可点击
        setCommitQuestionStatus(0);
        //初始化关联设计稿的状态，默认可点击
        setConnectUIViewStatus(1);
        //重置layout展示状态
        updateLayoutState(0);

        // Both the container and the collapsed icon feed onTouch, so either one can drag the
        // window. The icon also needs a click listener because onTouch consumes every event and
        // calls performClick itself when it detects a tap.
        menuContainer.setOnTouchListener(this);
        deleteView.setOnClickListener(this);
        commitQuestionView.setOnClickListener(this);
        connectView.setOnClickListener(this);
        markView.setOnClickListener(this);
        iconView.setOnClickListener(this);
        iconView.setOnTouchListener(this);
        closeIconView.setOnClickListener(this);

        // Every progress change goes to the listener's onProgressChanged2. This includes
        // programmatic changes from setSeekBarProgress whenever the value actually changes.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (getListener(PxeMenu.this) != null) {
                    getListener(PxeMenu.this).onProgressChanged2(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * The adapter reports item clicks through a PxeMenuClickListener bound to this menu.
     */
    private void setupAdapter() {
        adapter = new MenuAdapter(items, new PxeMenuClickListener(this));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Static bridge that lets click handling outside this class reach the private onItemSelected.
     */
    public static void dispatchItemClick(PxeMenu menu, int currentType, View view, MenuItem item) {
        // Item clicks are dropped while UiToolManager.enableFlag is true.
        if (UiToolManager.enableFlag) {
            return;
        }
        menu.onItemSelected(item, view);
    }

    public int getCurrentType() {
        return currentType;
    }

    /**
     * Does nothing when already showing. It first switches off mock in the uitest MockConfig,
     * which is a different class from the imported MockConfig used elsewhere in this file. The
     * touch-point view is created once and reused, and its visibility and item highlight follow
     * the static touchPointVisible. Exceptions are logged and leave isAddedToWindow false.
     */
    public final void showWindow() {
        try {
            if (!isShowing()) {
                //先关闭全局Mock
                com.meituan.android.uitool.biz.uitest.utils.MockConfig.setMockEnabled(false);

                //创建触点视图
                if (touchPointView == null) {
                    touchPointView = new PxeTouchPointView(getContext());
                }
                //根据状态显示触点视图
                touchPointView.setVisibility(touchPointVisible ? View.VISIBLE : GONE);
                // setViewSelected ignores a null view, so a missing item view is harmless here.
                setViewSelected(touchPointVisible, recyclerView.findViewWithTag(TYPE_TOUCH_POINT));
                // The touch-point window is added first so that the menu window, added next, is
                // drawn above it.
                windowManager.addView(touchPointView, createTouchPointLayoutParams());
                // 后add的显示在上层
                windowManager.addView(this, getMenuLayoutParams());
                isAddedToWindow = true;
            }
        } catch (Exception e) {
            Log.e("FoodUEMenu", "failed add to window", e);
            isAddedToWindow = false;
        }
    }

    /**
     * Removes both windows and resets touchPointVisible. It then clears tool state for the current
     * activity: it disables and removes the grid, resets measuring and removes the web-view plugin
     * if one is registered, and deactivates FlutterMarkManager. An exception is logged and
     * swallowed, so any step after the one that failed is not run.
     */
    public final void dismissWindow() {
        try {
            if (isShowing() && windowManager != null) {
                //移除弹窗
                windowManager.removeView(this);
                windowManager.removeView(touchPointView);
                touchPointVisible = false;
                isAddedToWindow = false;

                //移除网格线
                Activity activity = ActivityUtils2.getCurrentActivity();
                if (GridConfig.getInstance().enabled) {
                    GridConfig.getInstance().setEnabled(false);
                    GridSettingsFragment.removeGridView(activity);
                }

                if (WebViewRegistry.getInstance().getPluginModel(activity) != null) {
                    MeasureMode.getInstance().reset(activity);
                    WebViewRegistry.getInstance().removePlugin(activity);
                }
                if (FlutterMarkManager.getInstance().hasFlutterView) {
                    FlutterMarkManager.getInstance().active = false;
                    FlutterMarkManager.getInstance().refresh();
                }
            }
        } catch (Exception e) {
            Log.e("FoodUEMenu", "dismiss", e);
        }
    }

    public void close() {
        closeMenu();
    }

    /**
     * In debug mode the original display density is restored before the windows are removed.
     */
    private void closeMenu() {
        if (UiToolManager.isDebugMode()) {
            DensityUtils2.restoreOriginalDensity();
        }
        dismissWindow();
    }

    private void clearSelectedView() {
        if (currentType != TYPE_HOT_SPOT) {
            setViewSelected(false, selectedView);
            selectedView = null;
        }
    }

    private boolean isShowing() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return isAttachedToWindow();
        }
        return isAddedToWindow;
    }

    /**
     * Fixed display order of the menu. Ids are type constants, not positions; for example, the
     * third entry has id 15 (TYPE_HOT_SPOT).
     */
    private List<MenuItem> createItems() {
        List<MenuItem> itemList = new ArrayList<>();
        itemList.add(new MenuItem("测量", TYPE_MEASURE, R.drawable.pxe_menu_measure));
        itemList.add(new MenuItem("间距", TYPE_POSITION_MODE, R.drawable.pxe_menu_position));
        itemList.add(new MenuItem("热区", TYPE_HOT_SPOT, R.drawable.pxe_menu_hotspot));
        itemList.add(new MenuItem("控件", TYPE_WIDGET_ATTR_MODE, R.drawable.pxe_menu_attr));
        itemList.add(new MenuItem("数据", TYPE_MOCK, R.drawable.pxe_menu_mock));
        itemList.add(new MenuItem("取色", TYPE_COLOR, R.drawable.pxe_menu_color));
        itemList.add(new MenuItem("智能", TYPE_SHOW_CHECK_IMG, R.drawable.pxe_menu_ai_check));
        itemList.add(new MenuItem("分辨率", TYPE_RATIOS_MODE, R.drawable.pxe_menu_pixel));
        itemList.add(new MenuItem("检测", TYPE_UI_CHECK, R.drawable.pxe_menu_ui_check));
        itemList.add(new MenuItem("栅格", TYPE_GRID_MODE, R.drawable.pxe_menu_grid));
        itemList.add(new MenuItem("触点", TYPE_TOUCH_POINT, R.drawable.pxe_menu_touch));
        return itemList;
    }

    /**
     * Mark page registered through setCurrentPxeMarkActivity. When it is non-null, it supplies
     * mark counts to setMarkViewStatus and is finished by resetMarkState.
     */
    public PxeMarkActivity markActivity;

    public void setCurrentPxeMarkActivity(PxeMarkActivity activity) {
        markActivity = activity;
    }

    /**
     * With a listener, it asks the listener to open the mark page using ACTION_OPEN_MARK_PAGE.
     * Without one, it starts the pxemark URI from the current activity, limited to this app's
     * package and with no transition animation. If there is no current activity, nothing happens.
     */
    private void openMarkPage() {
        if (listener != null) {
            listener.onTypeRequested(OnItemClickListener.ACTION_OPEN_MARK_PAGE);
        } else {
            LogUtils2.logDebug("创建页面");
            Activity activity = ActivityUtils2.getCurrentActivity();
            if (activity != null) {
                Uri.Builder builder = Uri.parse("uiapp://app.example/food/pxemark").buildUpon();
                Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
                intent.setPackage(AppContext.getContext().getPackageName());
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Continues only when both the mock user id and the picture id from the uitest MockConfig are
     * non-empty. In that case it drops any pending choice, closes the active function and opens
     * the mark page. Otherwise it shows a toast.
     */
    public void getDesignImage() {
        LogUtils2.logDebug("getDesignImage");


        String mockMisId = com.meituan.android.uitool.biz.uitest.utils.MockConfig.getMockMisId();
        String mockPic = com.meituan.android.uitool.biz.uitest.utils.MockConfig.getPicId();
        if (!TextUtils.isEmpty(mockMisId) && !TextUtils.isEmpty(mockPic)) {

            //识别的时候，要清空数据,
            pendingType = -1;
            setBaseFunctionGone();
            //跳转识图界面
            openMarkPage();
        } else {
            Toaster.showToast("用户id或者设计稿id为空!");
            LogUtils2.logDebug("设计稿为空");
        }
    }

    /**
     * Central handler for item taps. The touch point toggles on its own, independent of
     * currentType. Smart check and hot spot need the mock design displayed. When it is not, the
     * choice is saved as pending and either FlutterMarkManager switches to hot spot or the mark
     * page opens. Otherwise selectType toggles currentType and the highlight follows. Then the
     * seek bar preset and mark button state are set, and the listener receives
     * ACTION_SELECT_FUNCTION.
     */
    private void onItemSelected(MenuItem item, View view) {
        Activity activity = ActivityUtils2.getCurrentActivity();
        // Captured before selectType changes currentType, so the hot spot branch can tell a second
        // tap (deselect) from a first one.
        int oldType = currentType;

        if (activity == null) {
            return;
        }

        if (item.id == TYPE_TOUCH_POINT) {
            toggleTouchPoint(item, view);
            return;
        }

        // Example: tapping hot spot with no mock displayed stores pendingType 15 and returns
        // before selectType runs, so currentType does not change.
        if ((item.id == TYPE_SHOW_CHECK_IMG || item.id == TYPE_HOT_SPOT)
                && !MockConfig.isMockDisplayed()) {
            pendingType = item.id;
            currentItem = item;
            pendingView = view;
            ViewPicker.getInstance().collectViews(ActivityUtils2.getCurrentActivity());
            // When a FlutterMarkManager view exists and is not already in hot spot mode, marking
            // is switched on there and the mark page is not opened.
            if (FlutterMarkManager.getInstance().hasFlutterView
                    && FlutterMarkManager.getInstance().currentType != TYPE_HOT_SPOT) {
                FlutterMarkManager.getInstance().active = true;
                FlutterMarkManager.getInstance().selectType(TYPE_HOT_SPOT);
                return;
            }
            setBaseFunctionGone();
            openMarkPage();//跳转识图界面
            return;
        }

        // selectType returns false only for the mock type when the registered mark activity
        // already has marks. In that case the highlights are left as they are.
        if (selectType(item.id, activity)) {
            if (item.id == TYPE_HOT_SPOT) {
                View hotspotView = recyclerView.findViewWithTag(TYPE_HOT_SPOT);
                if (oldType == TYPE_HOT_SPOT) {
                    setViewSelected(false, hotspotView);
                    selectedView = null;
                } else {
                    if (selectedView != null) {
                        setViewSelected(false, selectedView);
                        selectedView = hotspotView;
                    }
                    setViewSelected(true, hotspotView);
                }
            } else {
                selectView(view);
            }
        }

        // A value of -1 here means the tap turned off the previously active type.
        if (currentType == -1) { //取消了已选的
            setDefaultSeekBar();
        } else {
            // Examples: TYPE_COLOR gets 10, and TYPE_POSITION_MODE gets 0, which makes
            // setSeekBarProgress show the screen status instead of the bar.
            if (item.id == TYPE_SHOW_CHECK_IMG) {
                setSeekBarProgress(DEFAULT_SHOW_CHECK_IMG_ALPHA);
            } else if (item.id != TYPE_POSITION_MODE && item.id != TYPE_WIDGET_ATTR_MODE && item.id != TYPE_HOT_SPOT) {
                setSeekBarProgress(DEFAULT_OTHER_ALPHA);
            } else {
                setSeekBarProgress(DEFAULT_MEASURE_ALPHA);
            }

            // The mark button is clickable only while the mock design is displayed.
            if (MockConfig.isMockDisplayed()) {
                setMarkViewStatus(1);
            } else {
                setMarkViewStatus(0);
            }
        }

        interceptType(OnItemClickListener.ACTION_SELECT_FUNCTION);
    }

    /**
     * Flips the static touchPointVisible and the overlay's visibility, so showWindow must already
     * have created touchPointView. When it turns the overlay on over a FoodUEToolsActivity that is
     * in UI check or widget attribute mode, that activity is finished. It reports status 1 for on
     * and 0 for off.
     */
    private void toggleTouchPoint(MenuItem item, View view) {
        if (touchPointVisible) {
            touchPointVisible = false;
            touchPointView.setVisibility(GONE);
        } else {
            touchPointVisible = true;
            touchPointView.setVisibility(VISIBLE);

            //如果在检测和控件模式下，关掉页面
            if (ActivityUtils2.getTopActivity() instanceof FoodUEToolsActivity) {
                FoodUEToolsActivity pxeActivity = (FoodUEToolsActivity) ActivityUtils2.getTopActivity();
                if (pxeActivity.mCurrentFunctionType == TYPE_UI_CHECK || pxeActivity.mCurrentFunctionType == TYPE_WIDGET_ATTR_MODE) {
                    pxeActivity.finish();
                }
            }
        }


        setViewSelected(touchPointVisible, view);

        reportEvent(touchPointVisible ? 1 : 0, item.title);
    }

    /**
     * Hides the overlay and its highlight but keeps touchPointVisible, so restoreTouchPoint can
     * bring both back.
     */
    public final void hideTouchPoint() {
        if (touchPointVisible) {
            touchPointView.setVisibility(GONE);
            setViewSelected(false, recyclerView.findViewWithTag(TYPE_TOUCH_POINT));
        }
    }

    public final void restoreTouchPoint() {
        if (touchPointVisible) {
            touchPointView.setVisibility(VISIBLE);
            setViewSelected(true, recyclerView.findViewWithTag(TYPE_TOUCH_POINT));
        }
    }

    /**
     * Applies the 50 preset only when no type is selected.
     */
    private void setDefaultSeekBar() {
        if (currentType != -1) {
            return;
        }

        setSeekBarProgress(DEFAULT_SHOW_CHECK_IMG_ALPHA);
    }

    /**
     * Tapping the highlighted item again clears it. Tapping any other item moves the highlight
     * from the old view to the new one.
     */
    private void selectView(View view) {
        if (selectedView == view) {
            selectedView = null;
            setViewSelected(false, view);
        } else {
            setViewSelected(false, selectedView);
            selectedView = view;
            setViewSelected(true, view);
        }
    }

    /**
     * Tints the item's textView and iconView children with the theme colour or with white. The
     * item layout must contain both ids.
     */
    public final void setViewSelected(boolean selected, View view) {
        if (view == null) {
            return;
        }

        TextView textView = (TextView) view.findViewById(R.id.textView);
        ImageView iconView = (ImageView) view.findViewById(R.id.iconView);
        int color = selected ? getResources().getColor(R.color.pxe_theme_color) : getResources().getColor(R.color.pxe_white);

        textView.setTextColor(color);
        iconView.setColorFilter(color);
    }

    public final void triggerColorType() {
        interceptType(OnItemClickListener.ACTION_PICK_COLOR);
    }

    /**
     * Starts hot spot mode in the foreground activity without changing currentType or the
     * highlights.
     */
    public final void triggerHotspot() {
        openPxeScheme(TYPE_HOT_SPOT, ActivityUtils2.getForegroundActivity());
    }

    /**
     * Opens the function's page and toggles currentType: choosing the active type sets -1, and
     * choosing any other type sets that type. For the mock type 3 with a mark activity registered,
     * it resets the mark state first and returns false if marks already exist. Leaving or
     * reselecting hot spot clears hot spot traces, the highlight, FlutterMarkManager and the mark
     * fragment. It reports the new status unless the type is 7.
     */
    private boolean selectType(int type, Activity activity) {
        if (type == 3 && markActivity != null) {
            resetMarkState();//更新标注菜单栏

            //已经产生了标注问题，不需要进行重复提交
            if (markActivity.hasMarks()) {
                return false;
            }
        }

        //热区已打开且处于标记状态时，再次选择热区不重复跳转
        if (currentType != type || currentType != TYPE_HOT_SPOT
                || getMarkViewStatus() != 2) {
            // Skipped only when hot spot is active, hot spot is chosen again and the mark button
            // tag is 2. Example: currentType 15, type 15 and tag 2 make all three tests false, so
            // no new page starts.
            openPxeScheme(type, activity);
        }

        //重新选择或者取消热区，需要清空轨迹和当前页面选择的view
        if (currentType == TYPE_HOT_SPOT) {
            // currentType still holds the old value here, so cleanup runs both when hot spot is
            // deselected and when another type replaces it.
            HotspotCleaner.clearHotspots();
            View hotspotView = recyclerView.findViewWithTag(TYPE_HOT_SPOT);
            setViewSelected(false, hotspotView);
            selectedView = null;
            FlutterMarkManager.getInstance().active = false;
            FlutterMarkManager.getInstance().refresh();

            PxeMarkActivity markActivity = UiToolManager.findMarkActivity();
            if (markActivity != null) {
                if (markActivity.getFragment() != null) {
                    markActivity.getFragment().reset();
                }
            }
        }

        // The toggle: a second tap on the same type turns it off.
        if (currentType == type) { //再次点击关闭当前界面
            currentType = -1;
        } else {
            currentType = type;
        }

        // Type 7 has no menu item, so no title or event applies to it. Both paths return true.
        if (type != 7) {

            String title = "";

            for (MenuItem item : items) {
                if (item.id == type) {
                    title = item.title;
                    break;
                }
            }
            reportEvent(currentType == -1 ? 0 : 1, title);
            return true;
        }

        return true;
    }

    /**
     * Starts the pxe URI with functionType as the decimal type (for example functionType=15 for
     * hot spot), in this app's package and with no transition animation. The activity must be
     * non-null.
     */
    private void openPxeScheme(int type, Activity activity) {
        Uri.Builder builder = Uri.parse("uiapp://app.example/food/pxe").buildUpon();
        builder.appendQueryParameter("functionType", type + "");
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(AppContext.getContext().getPackageName());
        activity.startActivity(intent);

        activity.overridePendingTransition(0, 0);
    }

    private void resetType() {
        currentType = -1;
    }

    /**
     * Turns the active function off by selecting it again, which selectType treats as a toggle to
     * -1. The values -1 and 7 are left alone.
     */
    public void setBaseFunctionGone() {
        // 关闭当前打开的功能
        if (currentType != -1 && currentType != 7) {
            selectType(currentType, ActivityUtils2.getForegroundActivity());
        }
    }

    /**
     * Finishes the mark page, drops the pending choice and hides the seek bar area. Without a mark
     * activity, the commit and mark buttons are disabled. With one, the mark button stays
     * clickable; markActivity itself is not cleared here. The connect button label and the seek
     * bar area then follow whether the mock design is displayed.
     */
    public final void resetMarkState() {
        if (markActivity != null) {
            //关闭PxeMarkActivity
            markActivity.finish();
        }
        pendingType = -1;
        updateLayoutState(0);
        if (markActivity == null) {
            setCommitQuestionStatus(0);
            setMarkViewStatus(0);
        } else {
            setMarkViewStatus(1);
        }

        //判断当前的mock状态
        if (MockConfig.isMockDisplayed()) {
            setConnectUIViewStatus(2);

            // Shows the area again after updateLayoutState(0) hid it, because the mock design is
            // displayed.
            seekBarLayout.setVisibility(VISIBLE);
        } else {
            setConnectUIViewStatus(1);
            seekBarLayout.setVisibility(GONE);
        }
    }

    /**
     * Created once and cached, so the dragged x and y positions persist between shows. The window
     * spans the full width, wraps its content height and is anchored at the bottom left.
     */
    private WindowManager.LayoutParams getMenuLayoutParams() {
        if (menuLayoutParams == null) {
            menuLayoutParams = new WindowManager.LayoutParams();
            menuLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            menuLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //设置为系统提示级别，解决了在系统应用不能出现悬浮窗的问题
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows;
                // older releases use TYPE_SYSTEM_ALERT.
                menuLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                menuLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }

            // Not focusable, so key input stays with the app window underneath.
            menuLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            //设置背景透明
            menuLayoutParams.format = PixelFormat.TRANSLUCENT;
            menuLayoutParams.gravity = Gravity.START | Gravity.BOTTOM;
        }

        return menuLayoutParams;
    }

    /**
     * Builds a fresh full-screen, non-focusable, translucent window each time showWindow runs,
     * sized with the cached screen dimensions.
     */
    private WindowManager.LayoutParams createTouchPointLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        //设置为系统提示级别，解决了在系统应用不能出现悬浮窗的问题
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置背景透明
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
        return layoutParams;
    }


    /**
     * Returns the listener's answer, or false when there is no listener, so callers such as the
     * delete button fall back to their own handling.
     */
    private boolean interceptType(int type) {
        if (listener != null) {
            return listener.onTypeRequested(type);
        }
        return false;
    }

    /**
     * Contract for the host. onTypeRequested receives one of the ACTION codes; for ACTION_CLOSE,
     * returning true means the host handled closing.
     */
    public interface OnItemClickListener {
        int ACTION_OPEN_MARK_PAGE = 1;
        int ACTION_SHOW_DESIGN = 2;
        int ACTION_MARK = 3;
        int ACTION_PICK_COLOR = 4;
        int ACTION_SELECT_FUNCTION = 5;
        int ACTION_CLOSE = 6;
        int ACTION_COMMIT = 7;
        int ACTION_REFRESH_MARKS = 8;

        boolean onTypeRequested(int type);


        //拖动进度条时回调
        void onProgressChanged2(int progress);

    }

    /**
     * Optional host callback. Every use of it checks for null first.
     */
    public OnItemClickListener listener;

    /**
     * Drags the menu window by raw-coordinate deltas and snaps it to the nearer side on release.
     * It always returns true and so consumes the gesture, which is why a short tap on the icon is
     * turned into performClick here. menuLayoutParams must already exist, which showWindow
     * guarantees.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                break;

            case MotionEvent.ACTION_MOVE:
                // x grows to the right, as raw x does, and is clamped to the range from 0 to
                // screenWidth minus the container width.
                float deltaX = event.getRawX() - lastRawX;
                menuLayoutParams.x = (int) (menuLayoutParams.x + deltaX);
                int maxX = screenWidth - menuContainer.getWidth();
                menuLayoutParams.x = Math.min(Math.max(0, menuLayoutParams.x), maxX);

                // With BOTTOM gravity, y counts upward from the bottom edge, so the delta is
                // reversed. Moving the finger up by 30 px raises y by 30, clamped to the range
                // from 0 to screenHeight minus the container height.
                float deltaY = lastRawY - event.getRawY();
                menuLayoutParams.y = (int) (menuLayoutParams.y + deltaY);
                int maxY = screenHeight - menuContainer.getHeight();
                menuLayoutParams.y = Math.min(Math.max(0, menuLayoutParams.y), maxY);

                windowManager.updateViewLayout(this, menuLayoutParams);

                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                // Travel below touchSlop on both axes counts as a tap on the icon, and the snap
                // step is skipped.
                if (view == iconView &&
                        Math.abs(event.getRawX() - downRawX) < touchSlop &&
                        Math.abs(event.getRawY() - downRawY) < touchSlop) {
                    iconView.performClick();
                    break;
                }

                // Snaps to the edge whose half holds the window's centre. Example: screenWidth
                // 1080, width 200, x 300 gives 300 + 100 = 400, which is less than 540, so x
                // becomes 0.
                if (menuLayoutParams.x + (menuContainer.getWidth() / 2) < screenWidth / 2) {
                    menuLayoutParams.x = 0;
                } else {
                    menuLayoutParams.x = screenWidth - menuContainer.getWidth();
                }
                windowManager.updateViewLayout(this, menuLayoutParams);

                break;
            default:
                break;
        }
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    //更新布局的状态
    public final void updateLayoutState(int type) {
        // Mode 0 changes only the outer layout and leaves its children's visibility as it was. Any
        // value other than 0, 1 or 2 shows both the bar and the screen status.
        switch (type) {
            case 0://默认初始化，隐藏
                seekBarLayout.setVisibility(GONE);
                break;
            case 1://显示进度条，隐藏屏幕状态
                seekBarLayout.setVisibility(VISIBLE);
                seekBar.setVisibility(VISIBLE);
                screenStatusView.setVisibility(GONE);
                break;
            case 2://隐藏进度条，显示屏幕状态
                seekBarLayout.setVisibility(VISIBLE);
                seekBar.setVisibility(GONE);
                screenStatusView.setVisibility(VISIBLE);
                break;
            default:
                seekBarLayout.setVisibility(VISIBLE);
                seekBar.setVisibility(VISIBLE);
                screenStatusView.setVisibility(VISIBLE);
        }
    }

    /**
     * Without a displayed mock, the whole area is hidden and the progress stays unchanged.
     */
    public void setSeekBarProgress(int progress) {
        if (!MockConfig.isMockDisplayed()) {
            updateLayoutState(0);
            return;
        }
        // A progress of 0, such as DEFAULT_MEASURE_ALPHA, shows the screen status in place of the
        // bar.
        if (progress == 0) {
            updateLayoutState(2);
        } else {
            updateLayoutState(1);
        }
        seekBar.setProgress(progress);
    }

    private void clearHotspotSelection() {
        if (currentType == TYPE_HOT_SPOT) {
            View hotspotView = recyclerView.findViewWithTag(TYPE_HOT_SPOT);
            setViewSelected(false, hotspotView);
            selectedView = null;
        }
    }

    //设置标记问题模块的UI的展示效果
    public void setMarkViewStatus(int type) {

        // The label gets the mark count appended when the registered mark activity has marks; for
        // example, 3 marks gives the label followed by a space and 3.
        String countStr = "标记问题";
        if (markActivity != null && markActivity.getMarkCount() > 0) {
            countStr += (" " + markActivity.getMarkCount());
        }

        switch (type) {
            case 0://设置为不可点击状态
                markView.setBackgroundResource(R.drawable.pxe_btn_white_bg);
                setClickable(markView, false);
                markView.setText("标记问题");
                markView.setText(countStr);
                break;
            case 1://设置为可点击状态
                setClickable(markView, true);
                markView.setText("标记问题");
                markView.setText(countStr);
                markView.setBackgroundResource(R.drawable.pxe_btn_white_bg);
                break;
            case 2://使用主题色背景
                markView.setBackgroundResource(R.drawable.pxe_btn_theme_bg);
                markView.setText(countStr);
                break;
            default:
                break;
        }
        // The tag is what getMarkViewStatus returns. Tag 2 (theme background) is the value that
        // selectType and onClick test for.
        markView.setTag(type);
    }



    /**
     * Restores the clickable mark button and a zero count, which disables commit. If hot spot is
     * active, it also turns hot spot off without starting a page: it clears the highlight,
     * currentType, traces and FlutterMarkManager, and reloads ActivityUtils2's activity list from
     * UiToolManager.
     */
    public final void reset() {
        setMarkViewStatus(1);
        setMarkCount(0,0);

        if (currentType == TYPE_HOT_SPOT) {
            View hotspotView = recyclerView.findViewWithTag(TYPE_HOT_SPOT);
            setViewSelected(false, hotspotView);
            selectedView = null;

            currentType = -1;
            HotspotCleaner.clearHotspots();
            // The activity list is refreshed from UiToolManager when hot spot ends.
            ActivityUtils2.setActivityList(UiToolManager.getActivityList());
            FlutterMarkManager.getInstance().active = false;
            FlutterMarkManager.getInstance().refresh();
        }
    }

    //设置标注页的标注点个数
    public final void setMarkCount(int count, int layoutStatus) {
        // A positive count enables commit and adds the count to the label. A count of zero or
        // below disables commit and shows the plain label.
        String title = (count > 0 ? ("标记问题 " + count) : "标记问题");
        setCommitQuestionStatus(count <= 0 ? 0 : 1);
        markView.setText(title);
    }

    /**
     * Unboxes the tag written by setMarkViewStatus. The constructor sets this tag, so it is
     * present from construction onward.
     */
    public int getMarkViewStatus() {
        return (Integer) markView.getTag();
    }

    //设置提交按钮的状态，与是否有问题的标记
    public void setCommitQuestionStatus(int status) {
        switch (status) {
            case 0://表示还未进行问题标记,置灰
                commitQuestionView.setVisibility(VISIBLE);
                setClickable(commitQuestionView, false);
                break;
            case 1://表示已进行问题标记
                commitQuestionView.setVisibility(VISIBLE);
                setClickable(commitQuestionView, true);
                break;
            default:
                break;
        }
        commitQuestionView.setTag(status);
    }

    /**
     * Only while hot spot is active: starts the hot spot URI in the foreground activity, then
     * clears currentType and the highlight without reporting an event.
     */
    public final void hideHotspot() {
        if (currentType != TYPE_HOT_SPOT) {
            return;
        }

        openPxeScheme(TYPE_HOT_SPOT, ActivityUtils2.getForegroundActivity());
        currentType = -1;
        View hotspotView = recyclerView.findViewWithTag(TYPE_HOT_SPOT);
        setViewSelected(false, hotspotView);
        selectedView = null;
    }

    //设置关联设计稿的ui的展示情况
    public void setConnectUIViewStatus(int type) {
        switch (type) {
            case 0://设置为不可点击状态
                connectView.setText("关联设计稿");
                setClickable(connectView, false);
                break;
            case 1://设置为可点击状态
                connectView.setText("关联设计稿");
                setClickable(connectView, true);
                break;
            case 2://已关联，可更新设计稿
                connectView.setText("更新设计稿");
                setClickable(connectView, true);
                break;
            default:
                break;
        }
        connectView.setTag(type);
    }

    /**
     * Shows or hides the menu, and the touch-point overlay only when touchPointVisible is true.
     * The static flag itself is left unchanged.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
            if (touchPointVisible) {
                touchPointView.setVisibility(VISIBLE);
            }
        } else {
            setVisibility(GONE);
            if (touchPointVisible) {
                touchPointView.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置文字按钮的可点击状态
     *
     * @param enabled 是否可点击
     */
    public void setClickable(TextView view, boolean enabled) {
        // Enabled buttons are white and disabled ones translucent white. A disabled view also
        // stops receiving clicks.
        if (enabled) {
            view.setTextColor(getResources().getColor(R.color.pxe_white));
        } else {
            view.setTextColor(getResources().getColor(R.color.pxe_trans_white));
        }
        view.setEnabled(enabled);
    }

    /**
     * Handles the expand and collapse icons and the delete, commit, connect and mark buttons.
     * Expanding widens the window to full width, and collapsing shrinks it to wrap its content.
     */
    @Override
    public void onClick(View v) {
        // While UiToolManager.enableFlag is true, all menu clicks are ignored.
        if (UiToolManager.enableFlag) {
            return;
        }

        if (v.getId() == R.id.pxeIconView) {
            iconView.setVisibility(GONE);
            openBarContainer.setVisibility(VISIBLE);
            if (menuLayoutParams != null) {
                menuLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowManager.updateViewLayout(this, menuLayoutParams);
            }

            MeishiEventReporter.reportClick("b_meishi_5vc7ytmc_mc");

        } else if (v.getId() == R.id.menuDeleteView) {
            // Before closing, the seek bar is set to 10 when the mark tag is 2 outside hot spot,
            // or else to 50 when the mock design is displayed.
            if (currentType != TYPE_HOT_SPOT && getMarkViewStatus() == 2) {
                setSeekBarProgress(DEFAULT_OTHER_ALPHA);
            } else if (MockConfig.isMockDisplayed()) {
                setSeekBarProgress(DEFAULT_SHOW_CHECK_IMG_ALPHA);
            }


            // If the listener handles ACTION_CLOSE, only the active function is turned off.
            // Otherwise type 7 is selected in the foreground activity, or the tool is disabled
            // when there is no foreground activity.
            if (interceptType(OnItemClickListener.ACTION_CLOSE)) {
                setBaseFunctionGone();
                return;
            }
            if (ActivityUtils2.getForegroundActivity() != null) {
                selectType(7, ActivityUtils2.getForegroundActivity());
            } else {
                UiToolManager.disable();
            }
        } else if (v.getId() == R.id.commit_question) {
            interceptType(OnItemClickListener.ACTION_COMMIT);
            reportEvent(1, "提交印迹");
        } else if (v.getId() == R.id.connectUIView) {
            // Drops any pending choice and closes the active function before the mark page opens.
            pendingType = -1;
            setBaseFunctionGone();
            openMarkPage();
            reportEvent(1, "获取图片");
        } else if (v.getId() == R.id.markUIView) {
            openMarkMode();
        } else if (v.getId() == R.id.iconToCloseView) {
            iconView.setVisibility(VISIBLE);
            openBarContainer.setVisibility(GONE);
            if (menuLayoutParams != null) {
                menuLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                windowManager.updateViewLayout(this, menuLayoutParams);
            }
        }
    }

    /**
     * Reports the tap, closes the active function unless it is hot spot, and applies the default
     * seek bar preset. Without a displayed mock, it opens the mark page and stores pendingType 3,
     * so setCurrentTypeByTemp calls this method again later. With the mock displayed, the listener
     * receives ACTION_MARK.
     */
    public final void openMarkMode() {
        reportEvent(1, "标记");
        if (currentType != TYPE_HOT_SPOT) {
            setBaseFunctionGone();
        }

        setDefaultSeekBar();
        if (!MockConfig.isMockDisplayed()) {
            openMarkPage();
            pendingType = 3;
        } else {
            interceptType(OnItemClickListener.ACTION_MARK);
        }
    }

    /**
     * Performs the same mark step as openMarkMode, but only while hot spot is active, and without
     * reporting or closing the function.
     */
    public final void openMarkModeIfHotspot() {
        if (currentType != TYPE_HOT_SPOT) {
            return;
        }

        if (!MockConfig.isMockDisplayed()) {
            openMarkPage();
            pendingType = 3;
        } else {
            interceptType(OnItemClickListener.ACTION_MARK);
        }
    }

    /**
     * Sets currentType without touching highlights or reporting; refreshViews redraws the items
     * afterwards.
     */
    public void setCurrentTypeForFlutter(int type) {
        currentType = type;
    }

    /**
     * Redraws the menu items after the type was changed from outside (Flutter marks).
     */
    public void refreshViews() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends a click event whose status is 1 for on and 0 for off, together with the item title.
     */
    private void reportEvent(int oldStatus, String typeName) {
        Map<String, Object> args = new HashMap<>();
        args.put("status", oldStatus);
        args.put("title", typeName);
        MeishiEventReporter.reportClick("b_meishi_cwfldx1o_mc", args);
    }

    /**
     * Highlights or clears the item view whose tag equals the given type; nothing happens if no
     * such view is found.
     */
    public final void setViewSelectedByType(boolean selected, int type) {
        setViewSelected(selected, recyclerView.findViewWithTag(type));
    }


    /**
     * Replays a choice deferred while the mark page was needed. pendingType 3 reruns openMarkMode,
     * and smart check or hot spot reruns onItemSelected with the saved item and view. pendingType
     * is not cleared here. Example: after hot spot was tapped with no mock displayed, once the
     * mock is displayed this call reaches selectType with type 15.
     */
    public void setCurrentTypeByTemp() {
        if (pendingType == -1) {
            return;
        }

        if (pendingType == 3) {
            openMarkMode();
        } else {
            if (pendingView != null && currentItem != null &&
                    (pendingType == TYPE_SHOW_CHECK_IMG || pendingType == TYPE_HOT_SPOT)) {
                onItemSelected(currentItem, pendingView);
            }
        }

    }
}

/*
 * Shows a draggable 70dp voice button in its own application window over an Activity, and opens
 * the voice assistant route when the icon is tapped. The constructor inflates the layout, places
 * the window near the bottom-right corner, adds it hidden to the WindowManager and registers a
 * broadcast receiver; onDestroy later removes both. Touches that move past a threshold are taken
 * from the icon and turned into window moves by rewriting wmParams, and on release the window
 * snaps to the nearer side. animOut and animIn shift the icon 70dp sideways and back after a
 * delay, sharing mIsSlideIn, mRunnable and mHandler.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import android.Manifest;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ClickDebouncer;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.PermissionUtil;

import meituan.permission.PermissionChecker2;

import java.util.Arrays;
import java.util.List;

@Keep
public class VoiceAssistFloatView extends RelativeLayout {


    public static final String TAG = VoiceAssistFloatView.class.getSimpleName();
    /**
     * Action the receiver is registered for; a sender must broadcast exactly this string to reach
     * it.
     */
    public static final String ACTION_SCROLL_STATE="wmb_notify_scroll_state";
    // 屏幕宽度
    public int screenWidth;
    // 屏幕高度
    public int screenHeight;

    public WindowManager windowManager;
    /**
     * Live window position: because of the TOP|LEFT gravity set in init, x and y are pixel offsets
     * from the screen's top-left, and every move rewrites them and then calls updateViewLayout.
     */
    public WindowManager.LayoutParams wmParams;
    public ImageView mIconVoice;
    // 距屏幕边缘的水平距离
    public static final int H_DISTANCE = 12;// dp

    /**
     * True while animOut has shifted the icon out; it stops animOut and mRunnable from replaying
     * an animation already in that state.
     */
    public boolean mIsSlideIn;
    /**
     * Holds the delayed mRunnable posted by animIn, so animOut and onDestroy can cancel it.
     */
    public Handler mHandler = new Handler();
    public Activity mContext;

    public VoiceAssistFloatView(Activity context) {
        super(context);

        // Without an activity nothing is inflated, added or registered, so the view stays empty
        // and detached.
        if (context == null) {
            return;
        }
        // init converts dp through mContext, so it must be assigned first.
        mContext = context;
        init(context);
        registerReceiver();
    }

    /**
     * Registered on the activity, so onDestroy must unregister it from that same activity or the
     * activity leaks the receiver.
     */
    private void registerReceiver(){
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(ACTION_SCROLL_STATE);
        mContext.registerReceiver(mScrollReceiver,intentFilter);
    }

    private void init(@NonNull Activity context) {

        LayoutInflater.from(context).inflate(R.layout.view_float_assist_voice, this);

        mIconVoice = findViewById(R.id.icon_voice);
        // Runs after findViewById because the listener is set on mIconVoice.
        initClick();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽度和高度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // 窗口的布局样式
        wmParams = new WindowManager.LayoutParams();

        // TYPE_APPLICATION ties the window to the activity, and FLAG_NOT_FOCUSABLE leaves key
        // input with the activity's own window underneath.
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = 1;
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // Window is a 70dp square; viewWidth and viewHeight copy it for the position maths below.
        wmParams.width = DisplayUtil2.dpToPx(mContext, 70);
        wmParams.height = DisplayUtil2.dpToPx(mContext, 70);

        viewHeight = wmParams.height;
        viewWidth = wmParams.width;

        // On a 1080x1920 screen at density 3 the window is 210px, giving y = 1920 - 210 - 249 =
        // 1461 and x = 1080 - 210 - 36 = 834.
        wmParams.y = screenHeight - viewHeight - DisplayUtil2.dpToPx(mContext, 83);
        wmParams.x = screenWidth - viewWidth - DisplayUtil2.dpToPx(mContext, H_DISTANCE);

        // The window is attached once here and stays GONE until show() is called.
        windowManager.addView(this, wmParams);

        // 初始时是不显示的
        hide();
    }

    private void initClick() {

        mIconVoice.setOnClickListener(view -> {
            if (mContext != null && !ClickDebouncer.isRapidClick()) {
                // Each accepted tap reports a click event carrying the current poi id before any
                // permission check.
                OceanBuilder builder = OceanBuilder.forPageWithIds(mContext,
                        "c_waimai_e_7zqo13nu",
                        "b_waimai_e_yy0k8xhl_mc");
                builder.keys = new String[]{"poi_id"};
                builder.values = new Object[]{UserCenter2.getPoiId()};
                builder.build().reportClick();

                // 任一权限未授予时先申请权限，再打开语音助手
                if (PermissionUtil.isPermissionDenied(Manifest.permission.RECORD_AUDIO)
                        || PermissionUtil.isPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || PermissionUtil.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    List<String> permissions = Arrays.asList("Microphone", "Storage.read", "Storage.write");
                    PermissionChecker2.requestPermissionList(mContext, permissions, "dj-76a766ed67daa751", (granted, resultCode) -> {
                        // 无论授权结果如何都打开语音助手
                        startScaleAnim();

                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.example/mtf?mtf_page=voice_assistant_gpt&moduleName=waimai_e_flutter&mtf_opaque=false").open(mContext);
                    });
                } else {
                    startScaleAnim();
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.example/mtf?mtf_page=voice_assistant_gpt&moduleName=waimai_e_flutter&mtf_opaque=false").open(mContext);
                }
            }
        });
    }

    /**
     * 按钮缩放动画交互效果
     */
    public void startScaleAnim() {

        // Guard for a constructor that returned early without inflating.
        if (mIconVoice == null) {
            return;
        }

        // Keyframe fractions are of the 400ms duration: the icon peaks at 1.08 at 200ms, eases to
        // 1.048 at 240ms and is back to 1 at 400ms, equally on both axes.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(ImageView.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.2f, 1.008f),
                Keyframe.ofFloat(0.5f, 1.08f),
                Keyframe.ofFloat(0.6f, 1.048f),
                Keyframe.ofFloat(1f, 1f));

        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(ImageView.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.2f, 1.008f),
                Keyframe.ofFloat(0.5f, 1.08f),
                Keyframe.ofFloat(0.6f, 1.048f),
                Keyframe.ofFloat(1f, 1f));

        ObjectAnimator scaleBtn = ObjectAnimator.ofPropertyValuesHolder(mIconVoice, scaleX, scaleY);
        scaleBtn.setDuration(400);
        scaleBtn.start();
    }


    /**
     * 移动超过阈值时拦截事件，交给自身处理拖动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Threshold is 3dp in pixels times 4; at density 2 that is 6 x 4 = 24px of travel on
        // either axis.
        int edgeMove = DisplayUtil2.dpToPx(3) * MIN_DISTANCE_MOVE;
        switch (ev.getAction()) {
            // DOWN only records the start point and is not intercepted, so the icon still receives
            // it and can be clicked.
            case MotionEvent.ACTION_DOWN: //按下
                isScroll = false;

                mTouchStartX = ev.getX();
                mTouchStartY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE: //移动
                // Returning true takes the rest of the gesture: the icon gets ACTION_CANCEL, so no
                // click fires, and later events go to onTouchEvent, which uses the start point
                // recorded here because it never saw the DOWN.
                if (Math.abs(mTouchStartX - ev.getX()) > edgeMove || Math.abs(mTouchStartY - ev.getY()) > edgeMove) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * mTouchStartX/Y are view-local, while x and y hold raw screen coordinates; their difference
     * is where the window's top-left must go.
     */
    public float mTouchStartX; // 手指按下时的尺寸x
    public float mTouchStartY; // 手指按下时的尺寸y
    public float x;            // view移动 x 坐标
    public float y;            // view移动 y 坐标
    public boolean isScroll ;  // 是否正在滑动

    public static final int MIN_DISTANCE_MOVE =  4 ; // 移动阈值倍数（乘以3dp）

    public static final int LEFT   = 0;
    public static final int RIGHT  = 1;
    public static final int TOP    = 3;
    public static final int BOTTOM = 4;

    public int viewWidth ;    // 记录自定义View宽度
    public int viewHeight;    // 记录自定义View高度

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        TouchMoveAspect.onTouchMove(this, event);
        int edgeMove = DisplayUtil2.dpToPx(3) * MIN_DISTANCE_MOVE;
        // 获取相对屏幕的坐标，即以屏幕左上角为原点
        x = event.getRawX();
        y = event.getRawY();

        // 不同类型的监听事件分类处理
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isScroll = false;
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once isScroll is set the window keeps following the finger even if it returns
                // within the threshold.
                if (isScroll || Math.abs(mTouchStartX - event.getX()) > edgeMove || Math.abs(mTouchStartY - event.getY()) > edgeMove) {
                    updateViewPosition();
                    isScroll = true;
                }
                break;

            // Snapping only follows a real drag; a plain tap leaves the window where it is.
            case MotionEvent.ACTION_UP:
                if (isScroll) {
                    autoView();
                }
                mTouchStartY = 0;
                mTouchStartX = 0;
                break;
        }

        // On release the event is reported unhandled and super.onTouchEvent is skipped.
        if (event.getAction() == MotionEvent.ACTION_UP) { //弹起
            return false;
        }
        // While dragging every event is consumed so none reaches the default handling.
        if (isScroll) {
            return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 展示组件
     */
    public void show() {
        // isShown is true only when this view and its parents are visible and attached, so the
        // exposure event is reported once per hidden-to-shown change.
        if (isShown()) {
            return;
        }
        setVisibility(View.VISIBLE);
        OceanBuilder builder = OceanBuilder.forPageWithIds(mContext,
                "c_waimai_e_7zqo13nu",
                "b_waimai_e_yy0k8xhl_mv");
        builder.keys = new String[]{"poi_id"};
        builder.values = new Object[]{UserCenter2.getPoiId()};
        builder.build().reportView();
    }
    /**
     * 隐藏组件
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * 同时触发跟此view关联的视图的销毁
     */
    public void onDestroy() {
        // Pending mRunnable is dropped first so it cannot animate after the window is gone;
        // because the window and receiver are removed, this must run at most once.
        hide();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mIconVoice != null) {
            mIconVoice.animate().cancel();
        }
        windowManager.removeViewImmediate(this);
        if (mContext != null) {
            mContext.unregisterReceiver(mScrollReceiver);
        }
    }
    /**
     * 靠边(off set当前值)
     */
    private void autoView() {

        // 移动结束后，根据屏幕中点，自动靠边
        int positionBias = getPositonBias();
        // getPositonBias returns only LEFT or RIGHT, so only those two cases can apply here.
        switch (positionBias) {
            // 靠左边
            case LEFT:
                updateViewPosition(LEFT);
                break;
            // 靠右边
            case RIGHT:
                updateViewPosition(RIGHT);
                break;
        }
    }

    /**
     * 判断视图位于屏幕左半边还是右半边
     */
    private int getPositonBias() {
        // The left edge is compared with where it would sit if centred: on a 1080px screen with a
        // 210px view the limit is 540 - 105 = 435, so x = 400 snaps LEFT and x = 500 snaps RIGHT.
        int[] local = new int[2];
        getLocationOnScreen(local);
        return local[0] < screenWidth / 2 - getWidth() / 2 ? LEFT : RIGHT;
    }

    /**
     * 更新视图
     *
     * @param direction 靠边方向
     */
    private void updateViewPosition(int direction) {

        // Refreshes the cached size from wmParams before using it.
        viewWidth = wmParams.width;
        viewHeight = wmParams.height;
        // 更改浮动窗口位置参数
        switch (direction) {
            case LEFT:
                wmParams.x = DisplayUtil2.dpToPx(H_DISTANCE);
                break;
            case RIGHT:
                // Puts the right edge 12dp from the screen edge; with the numbers in init that is
                // 1080 - 210 - 36 = 834, the starting x.
                wmParams.x = screenWidth - viewWidth;
                wmParams.x = wmParams.x - DisplayUtil2.dpToPx(H_DISTANCE);
                break;
            case TOP:
                wmParams.y = 0;
                break;
            case BOTTOM:
                wmParams.y = screenHeight - viewHeight;
                break;
        }
        windowManager.updateViewLayout(this, wmParams);
    }

    public void updateIntersectView(Rect rect, int yOffset, int scrollY) {
        // The window rectangle is extended 20px below its bottom; intersect also overwrites rect
        // with the overlap when they meet.
        if (rect.intersect(wmParams.x, wmParams.y, wmParams.x + viewWidth, wmParams.y + viewHeight + 20)) {
            // With yOffset 1500, viewHeight 210 and scrollY 100 the window moves to y = 1500 - 210
            // - 50 = 1240.
            wmParams.y = yOffset - viewHeight - scrollY / 2;    //这里取个中点
            windowManager.updateViewLayout(this, wmParams);
        }
    }

    /**
     * 更新视图位置
     */
    private void updateViewPosition() {
        // Keeps the finger at the same spot on the view; y is lifted by a twenty-fifth of the
        // screen height, 76px on a 1920px screen.
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y = (int) (y - mTouchStartY - screenHeight/25);
        windowManager.updateViewLayout(this, wmParams);
    }

    public void animOut() {
        // A finishing activity or uninflated view gets no animation.
        if (mContext == null || mIconVoice == null|| mContext.isFinishing()) {
            return;
        }
        if (mHandler != null) {
            // A pending slide-back is cancelled so it cannot undo this slide-out.
            mHandler.removeCallbacks(mRunnable);
        }
        int translateX;
        // The icon moves toward the edge the window is nearer to, matching the snap rule in
        // getPositonBias.
        if (getPositonBias() == LEFT) {
            translateX =  -DisplayUtil2.dpToPx(mContext, 70);
        } else {
            translateX = DisplayUtil2.dpToPx(mContext, 70);
        }
        if (!mIsSlideIn) {
            mIconVoice.animate().translationX(translateX).alpha(0.5F).start();
            mIsSlideIn = true;
        }
    }

    public void animIn() {
        if (mHandler != null) {
            // The icon returns 750ms later unless animOut or onDestroy removes the callback first.
            mHandler.postDelayed(mRunnable, 750);
        }
    }

    public Runnable mRunnable = () -> {
        if (mContext == null || mIconVoice == null || mContext.isFinishing()) {
            return;
        }
        // Only undoes a slide-out that actually happened.
        if (mIsSlideIn) {
            mIconVoice.animate().translationX(0).alpha(1.0F).start();
            mIsSlideIn = false;
        }
    };

    public BroadcastReceiver mScrollReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored.
            if (intent==null){
                return;
            }
            TextUtils.equals(intent.getAction(),ACTION_SCROLL_STATE);
        }
    };
}

/*
 * Draws a full-screen overlay with two vertical guides for the left and right page margins, plus a
 * thick horizontal band at guideTop that fills each margin and is labelled with its dp value.
 * Margins are stored in dp and converted to pixels on every draw and hit test, against screen
 * dimensions read in the constructor. Touches outside the bands are handed to the mark activity
 * and, when mock mode is off, to the current activity, and this view still receives them too. A
 * tap on a band opens a reused MeasureDialog whose confirm callback calls setMargin, which parses
 * the new values and invalidates.
 */
package com.meituan.android.uitool.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.dialog.MeasureDialog;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.MockConfig;
import com.meituan.android.uitool.utils.TouchEventDispatcher;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PxeGriddingLayout extends View {

    /**
     * Static hook read by the PatchProxy check in setMargin; when PatchProxy.isSupport reports
     * true, the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pixel size of the screen, read once here; both guides and the raw-coordinate hit tests are
     * measured against these values.
     */
    public final int screenWidth, screenHeight;

    // 动态调整的左右外边距，默认为15dp
    public int leftMarginDp = 15;
    public int rightMarginDp = 15;
    public static final int DEFAULT_GAP_DP = 5;

    static {
        Paladin.record(1485410168149982682L);
    }

    /**
     * Despite its suffix, this holds pixels: DEFAULT_GAP_DP converted by dpToPx once at class
     * load.
     */
    public static final int GAP_DP = DisplayUtils.dpToPx(DEFAULT_GAP_DP);

    /**
     * One-pixel paint for the two vertical guides.
     */
    public Paint paint;

    public PxeGriddingLayout(Context context) {
        this(context, null);
    }

    public PxeGriddingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Created on the first tap on a band and reused afterwards; see showMarginDialog.
     */
    public MeasureDialog marginDialog;

    public PxeGriddingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = DisplayUtils.getScreenWidth();
        screenHeight = DisplayUtils.getScreenHeight();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.pxe_theme_color));
        paint.setStrokeWidth(1);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.pxe_theme_color_alpha));
        // The stroke is centred on the drawn line, so each band spans guideTop plus or minus 6dp,
        // the same range the touch hit tests accept.
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(12));
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.pxe_theme_color));
        // Text size is in raw pixels, not scaled by density.
        textPaint.setTextSize(30f);
        textPaint.setStrokeWidth(1);
        // A pointer may move less than this between down and up and still count as a tap in
        // onTouchEvent.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public Paint linePaint;
    public Paint textPaint;
    /**
     * Pixel y of both marker bands, also used as the baseline of their labels.
     */
    public int guideTop = DisplayUtils.dpToPx(50);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guides are placed from the current dp margins on each draw; e.g. with screenWidth 1080
        // and dpToPx(15) returning 45, the left guide is at x 45 and the right at 1035.
        float left = DisplayUtils.dpToPx(leftMarginDp);
        float right = screenWidth - DisplayUtils.dpToPx(rightMarginDp);
        canvas.drawLine(left, 0, left, screenHeight, paint);
        canvas.drawLine(right, 0, right, screenHeight, paint);
        // 左侧边距标记
        canvas.drawLine(0, guideTop, left, guideTop, linePaint);
        // 右侧边距标记
        canvas.drawLine(right, guideTop, screenWidth, guideTop, linePaint);
        // 文字标注
        canvas.drawText(leftMarginDp + "", 0, guideTop, textPaint);
        // The left label starts at x 0 and the right one at the right guide; with guideTop as
        // baseline, the digits sit above the band's centre line.
        canvas.drawText(rightMarginDp + "", right, guideTop, textPaint);
    }

    /**
     * 设置左右外边距
     */
    public void setMargin(String leftText, String rightText) {
        // When the PatchProxy check reports support, the call is handed to accessDispatch and the
        // parsing below is skipped.
        Object[] args = {leftText, rightText};
        ChangeQuickRedirect redirect = PxeGriddingLayout.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0e26c270eb9b1c56cf413e8f55df7928",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0e26c270eb9b1c56cf413e8f55df7928");
            return;
        }
        // Empty or null text leaves that side's margin unchanged, so either dialog field may be
        // left blank; non-numeric text makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(leftText)) {
            leftMarginDp = Integer.parseInt(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightMarginDp = Integer.parseInt(rightText);
        }
        invalidate();  // 重绘视图以应用新的边距设置
    }

    public final int touchSlop;
    /**
     * Raw screen position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a
     * drag.
     */
    public float downRawX;
    public float downRawY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断事件是否发生在gridding层的关键区域
        int right = screenWidth - DisplayUtils.dpToPx(rightMarginDp);
        // Raw coordinates are screen pixels, so the bounds are built from screenWidth. The area
        // lies outside either guide and within the 12dp band centred on guideTop.
        boolean isInCriticalArea = (ev.getRawX() < DisplayUtils.dpToPx(leftMarginDp) || ev.getRawX() > right)
                && ev.getRawY() < guideTop + DisplayUtils.dpToPx(6) && ev.getRawY() > guideTop - DisplayUtils.dpToPx(6);
        // Touches on a band stay with this view only, so a tap there reaches onTouchEvent without
        // also reaching the page below.
        if (isInCriticalArea) {
            return super.dispatchTouchEvent(ev);
        }
        // Any other touch goes to the mark activity first, then, when mock mode is off, to the
        // current activity unless ActivityUtils2 excludes it; it still passes through this view's
        // own dispatch at the end.
        TouchEventDispatcher.dispatchTouchToMarkActivity(ev);
        // mock 模式未开启时，把事件转发给当前 Activity
        if (!MockConfig.isMockEnabled()) {
            Activity activity = ActivityUtils2.getCurrentActivity();
            if (activity != null && !ActivityUtils2.isExcluded(activity)) {
                activity.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a tap counts: both axes must move less than touchSlop, e.g. with slop 24 a
                // down at (10,150) and an up at (20,160) passes, while a 30-pixel drag does not.
                if (Math.abs(event.getRawX() - downRawX) < touchSlop &&
                        Math.abs(event.getRawY() - downRawY) < touchSlop) {
                    int right = screenWidth - DisplayUtils.dpToPx(rightMarginDp);
                    boolean isInCriticalArea = (event.getRawX() < DisplayUtils.dpToPx(leftMarginDp) || event.getRawX() > right)
                            && event.getRawY() < guideTop + DisplayUtils.dpToPx(6) && event.getRawY() > guideTop - DisplayUtils.dpToPx(6);
                    if (isInCriticalArea) {
                        showMarginDialog();
                    }
                }
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view so ACTION_UP can be checked.
        return true;
    }

    private void showMarginDialog() {
        // Built only once; its callback stays bound to this layout, so every later confirm calls
        // setMargin here.
        if (marginDialog == null) {
            marginDialog = new MeasureDialog(getContext());
            marginDialog.callback = new PxeGriddingLayout$1(this);
        }
        marginDialog.show();
        // 在弹窗输入框中以提示文字展示当前边距
        MeasureDialog dialog = marginDialog;
        int left = leftMarginDp;
        int right = rightMarginDp;
        Object[] args = {left, right};
        ChangeQuickRedirect redirect = MeasureDialog.changeQuickRedirect;
        // The same PatchProxy gate, checked against MeasureDialog's hook; when it reports support,
        // setting the hints is left to accessDispatch.
        if (PatchProxy.isSupport(args, dialog, redirect, false, "9c1acf83ea3f4621f98292dbfb78506f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, dialog, redirect, false, "9c1acf83ea3f4621f98292dbfb78506f");
        } else {
            // Rewritten on every open, so the hints show the margins at that moment rather than
            // those from the first open.
            dialog.leftEdit.setHint("\u5f53\u524d\u5de6\u8fb9\u8ddd: " + left + " dp");
            dialog.rightEdit.setHint("\u5f53\u524d\u53f3\u8fb9\u8ddd: " + right + " dp");
        }
    }
}

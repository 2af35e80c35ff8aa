/*
 * Watches the height this LinearLayout is measured at, or the visible window frame, to guess
 * whether a soft keyboard has opened or closed, and tells the registered OnResizeListener objects.
 * Each onMeasure passes a height to handleBeforeMeasure, which compares it with preDisplayHeight,
 * stores the difference in keyboardHeight and calls calculateKeyboardShowing to fire OnSoftPop or
 * OnSoftClose. onSizeChanged records mMaxParentHeight, which onMeasure uses on non-translucent
 * windows to keep the layout at that height while monitoring is enabled. Most methods first ask
 * PatchProxy.isSupport and, when it reports a redirect, hand the call to PatchProxy.accessDispatch
 * instead of running their own body.
 */
package com.sankuai.xm.imui.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.common.util.UiUtils;

import java.util.ArrayList;

public class SoftMonitorLayout extends LinearLayout {
    /**
     * This is the only constructor, so the view needs explicit attributes, as when inflated from
     * XML; mContext is set only when no PatchProxy redirect is taken, and onMeasure reads it to
     * pick a branch.
     */
    public SoftMonitorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "42c45e104c931f9c3500e8ba815f275e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "42c45e104c931f9c3500e8ba815f275e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            mContext = context;
        }
    }

    /**
     * Shared by all instances and read by PatchProxy.isSupport at the top of each guarded method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private String TAG = SoftMonitorLayout.class.getSimpleName();
    /**
     * Stays 0 until onSizeChanged runs, and onMeasure treats 0 as no recorded height yet.
     */
    private int mMaxParentHeight = 0;
    private ArrayList<Integer> heightList = new ArrayList<Integer>();
    private boolean mEnable = true;
    private ArrayList<OnResizeListener> mListeners = new ArrayList<>();

    /**
     * 是否有软键盘弹起
     */
    public boolean lastKeyboardShowing;
    /**
     * Height from the previous handleBeforeMeasure call; 0 or less means no baseline, so the next
     * call only records one.
     */
    public int preDisplayHeight;
    /**
     * 软键盘高度
     */
    public int keyboardHeight;

    /**
     * A listener already in the list (by equals) is not added again, so registering twice does not
     * double the callbacks. To remove one, callers edit the list that getOnResizeListeners
     * returns, which is this same field.
     */
    public void setOnResizeListener(OnResizeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "2ac19aed703ee0e96d9dfdd204d00184", 6917529027641081856L, new Class[]{OnResizeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "2ac19aed703ee0e96d9dfdd204d00184", new Class[]{OnResizeListener.class}, Void.TYPE);
        } else if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public ArrayList<OnResizeListener> getOnResizeListeners() {
        return mListeners;
    }

    /**
     * 打开宽高调整功能
     */
    public void setMonitorEnable(boolean enable) {
        // When disabled, onSizeChanged keeps overwriting mMaxParentHeight, and onMeasure on
        // non-translucent windows skips keyboard detection and pinning.
        mEnable = enable;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "7261c93c4d5b1e5f3f56d846ab76ecd3", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "7261c93c4d5b1e5f3f56d846ab76ecd3", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            log("onSizeChanged mMaxParentHeight : " + mMaxParentHeight + ", h ："
                    + h);
            // While enabled, the first height is kept, so a later shrink for the keyboard does not
            // lower it; while disabled it follows every size change.
            if (mMaxParentHeight == 0 || !mEnable) {
                mMaxParentHeight = h;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "63015e3ec4966a79a27736fa96f93c71", 6917529027641081856L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "63015e3ec4966a79a27736fa96f93c71", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    private void calculateKeyboardShowing(int currHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currHeight)}, this, changeQuickRedirect, false, "47130e69c0d17075b3858bf9451a2948", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currHeight)}, this, changeQuickRedirect, false, "47130e69c0d17075b3858bf9451a2948", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Equal heights mean no change, so no callback fires and lastKeyboardShowing keeps its
        // value.
        if (currHeight == preDisplayHeight) {
            return;
        }
        // A smaller height counts as the keyboard popping: preDisplayHeight 1800 and currHeight
        // 1000 give keyboardHeight 800 and OnSoftPop(800), and a later return to 1800 gives
        // OnSoftClose(800).
        boolean keyboard = currHeight <= preDisplayHeight;
        if (keyboard) {
            if (mListeners != null) {
                for (OnResizeListener l : mListeners) {
                    l.OnSoftPop(keyboardHeight);
                }
            }
        } else {
            if (mListeners != null) {
                for (OnResizeListener l : mListeners) {
                    l.OnSoftClose(keyboardHeight);
                }
            }
        }
        lastKeyboardShowing = keyboard;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "88105da4c3980eb7710d2e34786ffaa2", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "88105da4c3980eb7710d2e34786ffaa2", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Non-Activity contexts are measured like a translucent status bar
        boolean translucent = !(mContext instanceof Activity) || UiUtils.isTranslucentStatus((Activity) mContext);
        // Detection runs before super.onMeasure, so listeners are called before the children are
        // measured, and this branch always measures with the incoming spec.
        if (translucent) {
            handleBeforeMeasure(measureHeight(heightMeasureSpec));
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (!mEnable) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                handleBeforeMeasure(measureHeight(heightMeasureSpec));
                // Until onSizeChanged has stored a height, the spec is passed through unchanged.
                if (mMaxParentHeight != 0) {
                    int mode = MeasureSpec.getMode(heightMeasureSpec);
                    int relayMeasureHeight;
                    if (UiUtils.hasDeviceNavigationBar(mContext)) {
                        relayMeasureHeight = heightMeasureSpec;
                    } else {
                        // Without a navigation bar the height is pinned to mMaxParentHeight in the
                        // incoming mode, so the layout keeps its recorded height even when the
                        // window shrinks.
                        relayMeasureHeight = mMaxParentHeight;
                    }
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(relayMeasureHeight,
                            mode));
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    private int measureHeight(int measureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, "ae2fe8887b342c1d6ded35c825d51fd8", 6917529027641081856L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, "ae2fe8887b342c1d6ded35c825d51fd8", new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY and AT_MOST both yield the spec size; UNSPECIFIED falls through to 0, and the
        // non-translucent path of handleBeforeMeasure treats that 0 as a real height.
        switch (specMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                return specSize;
        }
        return 0;
    }

    private void log(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "c5b76e301cce6783862eab189c160e20", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "c5b76e301cce6783862eab189c160e20", new Class[]{String.class}, Void.TYPE);
        } else {
            IMUILog.d(TAG + " " + text);
        }
    }

    public void handleBeforeMeasure(int currHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currHeight)}, this, changeQuickRedirect, false, "a9a10aa8560f68eb1b6f2a5950dbcb08", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currHeight)}, this, changeQuickRedirect, false, "a9a10aa8560f68eb1b6f2a5950dbcb08", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Unlike onMeasure, this test counts a non-Activity context as not translucent, so such a
        // context takes the measured-height branch below.
        boolean translucent = mContext instanceof Activity && UiUtils.isTranslucentStatus((Activity) mContext);
        if (translucent) {
            getChildAt(1);
            Rect rect = new Rect();
            // On translucent windows the passed height is replaced by the height of the visible
            // display frame; top 0 and bottom 1000 give 1000.
            getWindowVisibleDisplayFrame(rect);
            currHeight = rect.bottom - rect.top;
            if (preDisplayHeight <= 0) {
                preDisplayHeight = currHeight;
            } else {
                // The absolute difference makes keyboardHeight positive both when the keyboard
                // opens and when it closes.
                keyboardHeight = Math.abs(currHeight - preDisplayHeight);
                calculateKeyboardShowing(currHeight);
                preDisplayHeight = currHeight;
            }
        } else {
            // Negative heights are ignored, leaving preDisplayHeight and keyboardHeight unchanged.
            if (currHeight < 0) {
                return;
            }
            if (preDisplayHeight <= 0) {
                preDisplayHeight = currHeight;
                return;
            } else {
                keyboardHeight = Math.abs(currHeight - preDisplayHeight);
                calculateKeyboardShowing(currHeight);
                preDisplayHeight = currHeight;

            }
        }
    }

    /**
     * Each callback receives keyboardHeight, the absolute height change since the last measure;
     * within this class only OnSoftPop and OnSoftClose are called.
     */
    public interface OnResizeListener {
        void OnSoftPop(final int keybordHeight);

        void OnSoftClose(final int keybordHeight);

        void OnSoftChangeHeight(final int keybordHeight);
    }
}

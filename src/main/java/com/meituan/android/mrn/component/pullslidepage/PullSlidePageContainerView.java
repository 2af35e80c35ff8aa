/*
 * Turns a React Native container view into a watcher that can take over downward drags from its
 * children and that reports touch phases to JavaScript. dispatchTouchEvent records the down point,
 * stops ancestors from intercepting, and forwards events through sendTouchEvent. It then calls
 * super, which runs onInterceptTouchEvent against that stored point. The shared intercepting flag
 * links the two: it is cleared on each down and set once a drag is claimed, so that move events
 * are reported from then on.
 */
package com.meituan.android.mrn.component.pullslidepage;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.List;

public class PullSlidePageContainerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1202553781912210546L);
    }

    public static final String TAG = PullSlidePageContainerView.class.getCanonicalName();
    /**
     * Starts false, so nothing is intercepted until the enableIntercept prop turns it on.
     */
    public boolean enableIntercept = false;
    /**
     * Stays true from the claimed move until the next ACTION_DOWN clears it, so every later event
     * of that gesture is reported.
     */
    public boolean intercepting = false;

    public float downX; // 按下时的 x 坐标
    public float downY; // 按下时的 y 坐标

    public PullSlidePageContainerView(@NonNull Context context) {
        super(context);
    }

    public PullSlidePageContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableInterceptTouchEvent(boolean enableIntercept) {
        this.enableIntercept = enableIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            intercepting = false;
        }
        // The offsets are measured from the point stored in dispatchTouchEvent, which runs before
        // super calls this method; on ACTION_DOWN both offsets are 0.
        float yDiff = ev.getY()-downY;
        float xDiff = ev.getX()-downX;
        // Only a downward move that is more than twice as vertical as horizontal qualifies: yDiff
        // 30 with xDiff 10 gives 30 > 20 and is claimed, while xDiff -20 gives 30 > 40 and is not.
        boolean interceptYTouch = enableIntercept && action == MotionEvent.ACTION_MOVE
                && yDiff>0 && yDiff > 2*Math.abs(xDiff);
        //特定机型还需纵向位移明显大于横向位移才拦截
        List<String> specialTypes= MRNCommonConfig.getInstance().getPullSlidePageSpecialPhoneModels();
        // Listed models must also pass |yDiff| > |xDiff| + 5, which rejects small moves: yDiff 4
        // with xDiff 1 passes the first rule (4 > 2) but fails this one (4 > 6).
        if (!CollectionUtils.isEmpty(specialTypes)&&specialTypes.contains(Build.MODEL)){
            boolean isVerticalDominant=Math.abs(yDiff)>Math.abs(xDiff)+5;
            interceptYTouch=interceptYTouch&&isVerticalDominant;
            FLog.d(TAG,"special phone model "+Build.MODEL+" ： "+isVerticalDominant);
        }
        FLog.d(TAG,"yDiff： "+yDiff+ "   xDiff： "+xDiff);
        if (interceptYTouch) {
            intercepting=true;
            return true;
        }
        // When the drag is not claimed, the normal FrameLayout decision applies and children keep
        // the events.
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        String eventName = "";
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The stored down point is the origin for the intercept test and for the dx/dy
                // values sent to JavaScript.
                downX = ev.getX();
                downY = ev.getY();
                // 禁止父布局或其他父组件拦截事件
                if(getParent()!=null){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                eventName = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_MOVE:
                eventName = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_UP:
                eventName = "ACTION_UP";
                break;
            case MotionEvent.ACTION_CANCEL:
                eventName = "ACTION_CANCEL";
                break;
            // Other actions keep an empty name but are still reported, because they are not
            // ACTION_MOVE.
            default:
                break;
        }
        // 拦截中上报所有事件；未拦截时不上报 MOVE 事件
        if (intercepting||(action != MotionEvent.ACTION_MOVE)) {
            sendTouchEvent(eventName, action, ev.getX(), ev.getY());
        }
        // Reporting never consumes the event: normal dispatch, including the intercept check,
        // always follows.
        return super.dispatchTouchEvent(ev);
    }

    private void sendTouchEvent(String eventName, int eventType, float moveX, float moveY) {
        // 热修复补丁分发
        Object[] args = {eventName, eventType, moveX, moveY};
        // If a replacement is registered in changeQuickRedirect, PatchProxy handles the call and
        // the body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1588d2d091af8c38d4690dffda619c91",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1588d2d091af8c38d4690dffda619c91");
            return;
        }
        WritableMap event = Arguments.createMap();
        // Offsets are relative to the down point: a down at (100, 200) and a move to (110, 260)
        // give dx 10 and dy 60.
        float dx = moveX - downX;
        float dy = moveY - downY;
        event.putDouble("x0", downX); // 传递坐标数据给 React Native
        event.putDouble("y0", downY);
        event.putDouble("dx", dx);
        event.putDouble("dy", dy);
        event.putDouble("moveX", moveX);
        event.putDouble("moveY", moveY);
        event.putString("eventName", eventName);
        event.putInt("eventType", eventType);
        ReactContext reactContext = null;
        Context context = getContext();
        // Without a ReactContext there is no route to JavaScript, so the event is dropped
        // silently.
        if (context instanceof ReactContext) {
            reactContext = (ReactContext) context;
        }
        if (reactContext != null) {
            // Delivered to the JavaScript view with this view's id under "onTouchEvent", the name
            // the manager exports as a bubbling event.
            reactContext
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(getId(), "onTouchEvent", event);
        }
    }

}

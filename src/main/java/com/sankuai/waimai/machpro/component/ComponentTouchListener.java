/*
 * Forwards each touch event on a view first to an internal interceptor and then to a user
 * listener, and reports it consumed if either one returns true. It also records the event's x and
 * y on the owning component.
 */
package com.sankuai.waimai.machpro.component;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;

public final class ComponentTouchListener implements View.OnTouchListener {

    static {
        Paladin.record(548608686697019471L);
    }

    public TouchInterceptor interceptor; // 内部拦截器
    public View.OnTouchListener touchListener; // 用户注册的触摸事件
    public MPComponent component;

    public ComponentTouchListener(MPComponent component){
        this.component = component;
    }

    private void setTouchListener(View.OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    private void setInterceptor(TouchInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    private TouchInterceptor getInterceptor() {
        return this.interceptor;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        if (interceptor != null) {
            // Uses |= rather than a short-circuit test, so the user listener still runs after the
            // interceptor consumes an event.
            consumed |= interceptor.onTouch(v, event);
        }
        if (touchListener != null) {
            consumed |= touchListener.onTouch(v, event);
        }
        // Coordinates are stored for every event, consumed or not, and they are relative to the
        // touched view.
        component.setTouchX(event.getX());
        component.setTouchY(event.getY());
        return consumed;
    }
}

/*
 * Adds a touch listener to a View without replacing the one already set, by reading and writing
 * View's private listener fields through reflection. The existing listener is wrapped together
 * with the new one, so repeated calls build a nested chain. A later setOnTouchListener call on the
 * view replaces the whole chain.
 */
package com.sankuai.wme.im.utils;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public final class ViewTouchUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9190548593632941198L);
    }

    /**
     * 新增一个触摸事件的回调，注意该回调不会覆盖前面已有的触摸事件回调，而是在之前的基础上插入回调，最后响应的结果，是多个回调结果做了或运算
     * @param view     注册一个新的触摸事件回调的view
     * @param listener 新的触摸事件回调
     */
    public static void chainOnTouchListener(View view, View.OnTouchListener listener) {
        if (PatchProxy.isSupport(new Object[] { view, listener }, null, changeQuickRedirect, true,
                "410e55febe6fe9f7239ef496c2708856", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { view, listener }, null, changeQuickRedirect, true,
                    "410e55febe6fe9f7239ef496c2708856");
            return;
        }

        // 用来存储已有的触摸事件回调
        View.OnTouchListener previous = null;
        // 尝试获取原来的回调，如果为null，则先创建该字段对应的值
        try {
            Class<?> listenerInfoCls = Class.forName("android.view.View$ListenerInfo");
            Field listenerInfoFiled = View.class.getDeclaredField("mListenerInfo");
            listenerInfoFiled.setAccessible(true);
            Object listenInfo = listenerInfoFiled.get(view);

            if (listenInfo == null) {
                // 如果listenInfo为null，则通过反射new出来
                listenInfo = listenerInfoCls.newInstance();
                listenerInfoFiled.set(view, listenInfo);
            }

            Field onTouchListenerFiled = listenerInfoCls.getDeclaredField("mOnTouchListener");
            onTouchListenerFiled.setAccessible(true);
            // 保存之前的触摸事件回调
            previous = (View.OnTouchListener) onTouchListenerFiled.get(listenInfo);
            // Captured in a final local so the anonymous wrapper can call it; it is null when the
            // view had no listener.
            final View.OnTouchListener finalPrevious = previous;

            final View.OnTouchListener newListener = new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // 先执行之前的回调，再执行新的回调，结果取或
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The previous listener runs first. The new one is then always invoked,
                    // because it is the left operand of ||, and the wrapper reports the event
                    // consumed if either returned true (previous true, new false gives true).
                    boolean oldRet = false;
                    // 先调用之前的回调
                    if (null != finalPrevious) {
                        oldRet = finalPrevious.onTouch(view, motionEvent);
                    }
                    // 再执行新的触摸事件回调
                    return listener.onTouch(view, motionEvent) || oldRet;
                }
            };

            // 用组合后的回调替换view原来的触摸事件回调
            onTouchListenerFiled.set(listenInfo, newListener);

        } catch (Exception e) {
            // Any reflection failure, such as a field missing on this Android version, is printed
            // here; the view keeps its old listener because the final set was never reached.
            e.printStackTrace();
        }
    }


}

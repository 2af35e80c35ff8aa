/*
 * Keeps, per Activity hash code, a stack of weakly held objects attached to that Activity, and
 * reports each change to registered ActivityListener instances. pushActivity replaces an
 * Activity's stack with one holding only the new object, popActivity removes the top when it is
 * the given object, and getTopObject reads the top's referent. Listener calls all go through three
 * private notify helpers, each mapped to a single ActivityListener callback. Most methods first
 * ask PatchProxy.isSupport and, when it answers true, return whatever PatchProxy.accessDispatch
 * gives instead of running their own body. One shared instance is reached through getInstance.
 */
package com.meituan.metrics.sampler;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity tracker -- can be used to track activities and attach additional information to them
 * <p>
 * Activity跟踪器 -- 可用于跟踪活动并向它们附加其他信息
 * 也是一个监听器队列
 */
public final class ActivityTracker {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The notify loops iterate a snapshot of this copy-on-write list, so a listener added during
     * dispatch is only called from the next notification, and iteration never throws
     * ConcurrentModificationException.
     */
    public List<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 每个Activity（按hashCode）对应一个栈，存放附加到该Activity上的对象
     */
    public Map<Integer, Stack<WeakReference<Object>>> activityStacks = new ConcurrentHashMap<>();
    /**
     * Held only around the clear in pushActivity and the empty check plus peek in getTopObject;
     * push and pop elsewhere do not take it.
     */
    public final Object lock = new Object();

    //在ActivityTracker中，只能获取到单例对象
    private ActivityTracker() {
    }

    //获取单例
    public static ActivityTracker getInstance() {
        // No arguments, so an empty array goes to the dispatch check, with null as the target
        // because the method is static.
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0a154ed6783c573366bf6c7abc2620db", 4611686018427387904L)) {
            return (ActivityTracker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0a154ed6783c573366bf6c7abc2620db");
        }
        // The stacks map is keyed by Activity.hashCode(), so the tracker never holds the Activity
        // itself.
        return InstanceHolder.getInstance();
    }

    /**
     * 内部类实现单例
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, on first use,
         * under its class-initialization lock.
         */
        public static final ActivityTracker instance = new ActivityTracker();

        public InstanceHolder() {
        }

        public static ActivityTracker getInstance() {
            return instance;
        }
    }

    public final void addListener(ActivityListener listener) {
        Object[] objArr = {listener};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7165bcb80492f3795efd6375686f4d06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7165bcb80492f3795efd6375686f4d06");
            return;
        }
        // Null listeners are dropped; the same listener added twice is kept twice and notified
        // twice.
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }


    /**
     * 通知监听器后，用只含obj的新栈替换该Activity原有的栈
     */
    public final void pushActivity(Activity activity, Object obj) {
        if (activity == null) {
            return;
        }
        // Example: stack holds A then B, pushActivity(act, C) calls onActivityChange(act, B, C)
        // and leaves a stack holding only C.
        if (activityStacks.containsKey(activity.hashCode())) {
            final Stack<WeakReference<Object>> stack = activityStacks.get(activity.hashCode());
            if (stack != null && !stack.isEmpty()) {
                //peek只读取栈顶，不移除
                WeakReference<Object> object = stack.peek();
                // If the top's referent was already collected, get() yields null and listeners see
                // null as the previous object.
                notifyListenersAfter(activity, object != null ? object.get() : null, obj);
                //将原有状态清空
                synchronized (lock) {
                    // Taking lock here stops getTopObject from seeing the stack non-empty and then
                    // peeking after the clear has emptied it.
                    stack.clear();
                }
            } else {
                notifyListenersAfter(activity, null, obj);
            }
        } else {
            notifyListenersAfter(activity, null, obj);
        }
        // With a null obj the old entry stays mapped but emptied, so getTopObject then returns
        // null for this Activity.
        if(obj != null) {
            Stack<WeakReference<Object>> stack = new Stack<>();
            stack.push(new WeakReference<>(obj));
            // put replaces the whole map entry, so any stack object fetched earlier for this
            // Activity is no longer the live one.
            activityStacks.put(activity.hashCode(), stack);
        }
    }


    /**
     * 记录Activity对应的对象，压入该Activity的栈
     * @param activity
     * @param obj
     */
    private void recordActivityObject(Activity activity,Object obj) {
        Object[] objArr = {activity,obj};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2bc60e37e2a89a39a37be4cd43db4f69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2bc60e37e2a89a39a37be4cd43db4f69");
            return;
        }
        if (activity == null || obj == null) {
            return;
        }
        // peekObject hands back the top WeakReference, not its referent, and that reference is
        // what onActivityEnd receives as previous.
        Object currentObject = peekObject(activity);
        notifyListenersBefore(activity, currentObject, obj);
        // Nothing is pushed unless a stack already exists for this hash code, yet listeners have
        // been notified either way.
        Stack<WeakReference<Object>> stack = activityStacks.get(activity.hashCode());
        if (stack != null) {
            stack.push(new WeakReference<>(obj));
        }
    }

    //通知监听器，若栈顶正是obj则将其出栈
    public final void popActivity(Activity activity, Object obj) {
        if (activity == null || obj == null) {
            return;
        }
        // Listeners hear onActivityStart before the stack is checked, so they are called even when
        // nothing gets popped.
        notifyListenersOnActivity(activity, obj);
        final Stack<WeakReference<Object>> stack = activityStacks.get(activity.hashCode());
        if (stack == null || stack.isEmpty()) {
            return;
        }

        final WeakReference<Object> object = stack.peek();//object is never null
        // Only the top entry is compared; obj deeper in the stack stays, and a collected referent
        // returns null, which never equals the non-null obj.
        if (object.get() == obj) {//reference compare is correct
            stack.pop();
        }
    }

    private void ensureStack(Activity activity) {
        // An existing stack is kept as is, so calling this twice never drops recorded objects.
        if (activity != null && !activityStacks.containsKey(activity.hashCode())) {
            activityStacks.put(activity.hashCode(), new Stack<>());
        }
    }

    private void removeStack(Activity activity) {
        if (activity != null) {
            activityStacks.remove(activity.hashCode());
        }
    }

    private void notifyListenersOnActivity(Activity activity, Object obj) {
        Object[] objArr = {activity, obj};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "de5a110bf64ef90ffc6d7f1a98ed151d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "de5a110bf64ef90ffc6d7f1a98ed151d");
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }
        for (ActivityListener listener : listeners) {
            // notifyListenersOnActivity dispatches to onActivityStart.
            listener.onActivityStart(activity, obj);
        }
    }

    private void notifyListenersBefore(Activity activity, Object previous, Object current) {
        Object[] objArr = {activity, previous, current};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "201a783e88da4fa9eddaa3a1b44ad192", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "201a783e88da4fa9eddaa3a1b44ad192");
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }
        for (ActivityListener listener : listeners) {
            // notifyListenersBefore dispatches to onActivityEnd.
            listener.onActivityEnd(activity, previous, current);
        }
    }

    private void notifyListenersAfter(Activity activity, Object previous, Object current) {
        Object[] objArr = {activity, previous, current};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c9d1fe019b0146e6912255bb72da826", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c9d1fe019b0146e6912255bb72da826");
            return;
        }
        if (listeners.size() <= 0) {
            return;
        }
        for (ActivityListener listener : listeners) {
            // notifyListenersAfter dispatches to onActivityChange.
            listener.onActivityChange(activity, previous, current);
        }
    }

    //获取对应Activity映射的栈顶元素(栈：后进先出)
    //返回的是栈顶的WeakReference本身
    private Object peekObject(Activity activity) {
        Object[] objArr = {activity};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a40c804c120f963f2f69b06626106eb4", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a40c804c120f963f2f69b06626106eb4");
        }
        if (activityStacks == null || activityStacks.size() <= 0 || activity == null) {
            return null;
        }
        final Stack<WeakReference<Object>> stack = activityStacks.get(activity.hashCode());
        // An empty stack and a missing one both give null, so callers cannot tell the two apart.
        if (stack == null || stack.isEmpty()) {
            return null;
        } else {
            final WeakReference<Object> ret = stack.peek();
            return ret;
        }
    }


    /**
     * 获取此活动栈顶的对象
     *
     * @param activity
     * @return
     */
    public final Object getTopObject(Activity activity) {
        Object[] objArr = {activity};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8544ed37d3210f9c90f5f1dfeb5b0c09", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8544ed37d3210f9c90f5f1dfeb5b0c09");
        }
        if (activity == null || activityStacks == null || activityStacks.isEmpty()) {
            return null;
        }
        // The hash is computed once so containsKey and get use the same key.
        final int activityHashCode = activity.hashCode();
        if (activityStacks.containsKey(activityHashCode)) {
            final Stack<WeakReference<Object>> stack = activityStacks.get(activityHashCode);
            synchronized (lock) {
                if (stack == null || stack.isEmpty()) {
                    return null;
                } else {
                    // Returns the referent, which is null once the attached object has been
                    // garbage collected.
                    return stack.peek().get();
                }
            }
        }
        return null;
    }

}

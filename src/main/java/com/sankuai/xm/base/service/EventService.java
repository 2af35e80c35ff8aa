/*
 * Declares an event bus: callers get a dispatcher or subscriber keyed either by an event class or
 * by a string topic, then dispatch events or register OnEventListener callbacks on it. The
 * Condition variants return objects of their own type from each setting, so channel, main-thread,
 * Context or synchronous options can be chained before subscribing or dispatching.
 */
package com.sankuai.xm.base.service;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.sankuai.xm.base.callback.OnEventListener;

public interface EventService {

    @NonNull
    <T> Dispatcher<T> dispatcher(Class<T> eventClass);

    @NonNull
    <T> Dispatcher<T> dispatcher(String topic);

    /**
     * Only the class-keyed lookup has a condition-capable dispatcher, while both subscriber
     * overloads already return ConditionSubscriber.
     */
    @NonNull
    <T> ConditionDispatcher<T> dispatcherWithCondition(Class<T> eventClass);

    @NonNull
    <T> ConditionSubscriber<T> subscriber(Class<T> eventClass);

    @NonNull
    <T> ConditionSubscriber<T> subscriber(String topic);

    <T> void dispatch(T event);

    public interface Dispatcher<T> {

        public void dispatch(T event);
    }

    public interface Subscriber<T> {

        void subscribe(OnEventListener<T> listener);

        void unsubscribe(OnEventListener<T> listener);

        boolean hasSubscriber();
    }

    public interface ConditionSubscriber<T> extends Subscriber<T> {

        ConditionSubscriber<T> channel(short channel);

        @CheckResult
        ConditionSubscriber<T> mainThread();

        @CheckResult
        ConditionSubscriber<T> with(Context context);
    }

    public interface ConditionDispatcher<T> extends Dispatcher<T> {

        ConditionDispatcher<T> channel(short channel);

        /**
         * Chains with channel, as in
         * dispatcherWithCondition(E.class).channel(c).sync().dispatch(e).
         */
        ConditionDispatcher<T> sync();
    }
}

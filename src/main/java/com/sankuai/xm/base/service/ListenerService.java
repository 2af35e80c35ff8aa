package com.sankuai.xm.base.service;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.sankuai.xm.base.util.CollectionUtils;

public interface ListenerService {

    /**
     * Never returns null, and the class argument must not be null either.
     */
    @NonNull
    <T> ConditionListenable<T> get(@NonNull Class<T> listenerClass);

    @NonNull
    <T> ConditionListenable<T> get(@NonNull String topic);

    @NonNull
    <T> ConditionNotifiable<T> notifier(@NonNull Class<T> listenerClass);

    @NonNull
    <T> ConditionNotifiable<T> notifier(String topic);

    /**
     * Get the registered listener of the type
     */
    public interface Listenable<T> {

        /**
         * Register the listener to get the callback
         *
         * @param registry The listener
         */
        void listen(T registry);

        /**
         * Remove the listener, and not to get the callback anymore
         *
         * @param registry The listener
         */
        void remove(T registry);

        /**
         * Remove all the listener, and not to get the callback anymore
         */
        void removeAll();

        /**
         * Return whether the listener is registered
         */
        boolean hasListener();
    }

    public interface ConditionListenable<T> extends Listenable<T> {

        @CheckResult
        ConditionListenable<T> mainThread();

        @CheckResult
        ConditionListenable<T> channel(short channel);

        @CheckResult
        ConditionListenable<T> multiChannel();

        @CheckResult
        ConditionListenable<T> priority(int priority);

        @CheckResult
        ConditionListenable<T> with(Context context);
    }

    public interface Notifiable<T> {
        /**
         * Iterate the registered listener, and callback
         *
         * @param callback The callback
         */
        void notifyListeners(CollectionUtils.EachCallback<T> callback);
    }

    /**
     * As with ConditionListenable, each modifier returns an object that must be used. Call
     * notifyListeners on that result, not on the original.
     */
    public interface ConditionNotifiable<T> extends Notifiable<T> {

        /**
         * Varargs accepts any number of channels, including none.
         */
        @CheckResult
        ConditionNotifiable<T> channels(short... channels);

        @CheckResult
        ConditionNotifiable<T> all();

        @CheckResult
        ConditionNotifiable<T> sync();
    }
}

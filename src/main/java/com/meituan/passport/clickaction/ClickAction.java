package com.meituan.passport.clickaction;

import android.view.View;

import com.meituan.passport.encryption.RsaUtils;

/**
 * A request parameter and the click that sends it. getParam() gives the value as it is now;
 * lock() fixes it, after which getValue() keeps returning the fixed value, so a request built
 * from the parameters cannot change while it is sent. A button's action overrides onClick; a
 * plain parameter does nothing when clicked.
 */
public abstract class ClickAction<T> implements ParamAction<T>, View.OnClickListener {

    private boolean locked;
    private T lockedValue;

    @Override
    public T getParam() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    public T getValue() {
        return locked ? lockedValue : getParam();
    }

    /** Same as getValue(). */
    public T get() {
        return getValue();
    }

    public void lock() {
        if (!locked) {
            lockedValue = getParam();
            locked = true;
        }
    }

    public boolean isLocked() {
        return locked;
    }

    /** A parameter holding value. */
    public static <T> ClickAction<T> of(final T value) {
        return new ClickAction<T>() {
            @Override
            public T getParam() {
                return value;
            }
        };
    }

    public static <T> ClickAction<T> create(T value) {
        return of(value);
    }

    public static <T> ClickAction<T> wrap(T value) {
        return of(value);
    }

    /** A parameter read from source each time until it is locked. */
    public static <T> ClickAction<T> wrap(final ParamAction<T> source) {
        return new ClickAction<T>() {
            @Override
            public T getParam() {
                return source == null ? null : source.getParam();
            }
        };
    }

    /** A string parameter that is never null: null becomes "". */
    public static ClickAction<String> sanitize(String value) {
        return of(value == null ? "" : value);
    }

    /** The value's text, RSA-encrypted with the passport key ("" for null or empty). */
    public static ClickAction<String> encrypt(Object value) {
        return of(RsaUtils.encrypt(value == null ? null : String.valueOf(value)));
    }
}

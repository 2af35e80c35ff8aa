/*
 * Wraps either a value or a failure message, with a flag saying which one applies. Build it
 * through success or failure so that the flag matches the field that is set.
 */
package com.meituan.android.knb.common.url_set_id.type;

public final class Result2<T> {

    static {
        com.meituan.android.paladin.Paladin.record(-8182693264871836704L);
    }

    public T value;
    public String message;
    public boolean success;

    public static <T> Result2<T> success(T value) {
        Result2<T> result = new Result2<>();
        result.value = value;
        result.success = true;
        return result;
    }

    /**
     * The value stays null on failure, so callers check success before they read value.
     */
    public static <T> Result2<T> failure(String message) {
        Result2<T> result = new Result2<>();
        result.message = message;
        result.success = false;
        return result;
    }

    private T getValue() {
        return value;
    }

    private String getMessage() {
        return message;
    }

    private boolean isSuccess() {
        return success;
    }
}

package com.meituan.android.loader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Load operation result.
 */
public final class LoadResult {
    public static final int STATE_ONE = 1, STATE_TWO = 2, STATE_THREE = 3,
            STATE_FOUR = 4, STATE_FIVE = 5;

    static {
        Paladin.record(7394894971552030574L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public int code;
    public String message;

    /**
     * Construct a result with success state only. To also pass code and
     * message, use {@link LoadResult#LoadResult(boolean, int, String)}
     *
     * @param success If load so success.
     */
    public LoadResult(boolean success) {
        // Only success is set. code stays 0 and message stays null.
        this.success = success;
    }

    /**
     * Construct a result with code and message.
     *
     * @param success If load so success.
     * @param code    Result code.
     * @param message Result message.
     */
    public LoadResult(boolean success, int code, String message) {
        // When a patch redirect supports this constructor, the call is handed to it and returns
        // early, so the fields below are not assigned here. success is passed boxed as a Byte of 1
        // or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Integer(code), message}, this, changeQuickRedirect, false, "60b189f9496d245af4ed47f11a22c669", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Integer(code), message}, this, changeQuickRedirect, false, "60b189f9496d245af4ed47f11a22c669");
            return;
        }
        this.success = success;
        this.code = code;
        this.message = message;
    }

    private boolean isSuccess() {
        return success;
    }

    private int getCode() {
        return code;
    }

    private String getMessage() {
        return message;
    }
}

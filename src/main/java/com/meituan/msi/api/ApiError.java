/*
 * Builds error values that pair an error level with an error number, and turns thrown exceptions
 * into them. The static factories fix the level: fatal 1, error 2, warning 3 and info 4. The
 * MSI-specific factories route through fatal or error. fromException and fromThrowable fall back
 * to level 2 with ERRNO_57998 unless the throwable itself carries a level and number through
 * IError. Each method first offers its call to the patch hook held in changeQuickRedirect.
 */
package com.meituan.msi.api;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标准错误码
 */
@SuppressWarnings("unused")
public class ApiError implements IError {
    /**
     * Patch hook checked at the top of each static factory. When PatchProxy.isSupport accepts a
     * call, accessDispatch supplies the return value and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both fields start at -1, but the only constructor overwrites them, so -1 appears only if a
     * caller passes it. They stay public and mutable even though the getters are final.
     */
    public int errno = -1;

    public int errorLevel = -1;

    static {
        Paladin.record(-5988601328934038961L);
    }

    /**
     * errorLevel comes first and errno second. The IntRange bound on errno is a lint annotation
     * and is not checked at run time, so values outside ±999999999 are stored as given.
     */
    public ApiError(int errorLevel, @IntRange(from = -999999999L, to = 999999999L) int errno) {
        this.errno = errno;
        this.errorLevel = errorLevel;
    }

    @Override
    public final int getErrno() {
        return errno;
    }

    @Override
    public final int getErrorLevel() {
        return errorLevel;
    }

    public static ApiError fatal(int errno) {
        Object[] args = {errno};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6396d43e6a9af02247d861dc791f568f",
                4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "6396d43e6a9af02247d861dc791f568f");
        }
        // Level 1 marks a fatal error; error uses 2, warning 3 and info 4.
        return new ApiError(1, errno);
    }


    public static ApiError error(int errno) {
        Object[] args = {errno};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c75a6fcff2da8c225ae31c21ce7c4a37",
                4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "c75a6fcff2da8c225ae31c21ce7c4a37");
        }
        return new ApiError(2, errno);
    }

    /**
     * 警告
     */
    public static ApiError warning(int errno) {
        Object[] args = {errno};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8cba118070ddeb00f29ff8e681544d4f",
                4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "8cba118070ddeb00f29ff8e681544d4f");
        }
        return new ApiError(3, errno);
    }

    /**
     * Level 4 is the last of the four factory levels. This factory is private, so outside callers
     * reach level 4 only through the constructor or wrap.
     */
    private static ApiError info(int errno) {
        Object[] args = {errno};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a05a0c5fc264ea356dd5a68c763c3f37",
                4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a05a0c5fc264ea356dd5a68c763c3f37");
        }
        return new ApiError(4, errno);
    }

    /**
     * A standard MSI error: error level.
     */
    public static ApiError msiStandardError(int errno) {
        return error(errno);
    }

    /**
     * An error inside MSI itself: error level.
     */
    public static ApiError msiInnerError(int errno) {
        return error(errno);
    }

    /**
     * A missing permission: fatal, as permission denials are reported elsewhere.
     */
    public static ApiError permissionError(int errno) {
        // Unlike the two factories above, this one yields level 1 rather than 2.
        return fatal(errno);
    }

    public final static int ERRNO_56995 = 56995;
    public final static int ERRNO_56996 = 56996;
    public final static int ERRNO_56997 = 56997;
    public final static int ERRNO_56998 = 56998;
    public final static int ERRNO_56999 = 56999;

    public final static int ERRNO_10001 = 10001;
    public final static int ERRNO_10003 = 10003;
    public final static int ERRNO_10099 = 10099;

    public final static int ERRNO_57895 = 57895;
    public final static int ERRNO_57896 = 57896;
    public final static int ERRNO_57897 = 57897;
    public final static int ERRNO_57898 = 57898;
    public final static int ERRNO_57899 = 57899;

    public static ApiError fromException(Exception e) {
        Object[] args = {e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "08547e464e4562462612c3f3a4573e8d",
                4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "08547e464e4562462612c3f3a4573e8d");
        }
        // An Exception is a Throwable, so this behaves exactly like fromThrowable. An exception
        // that implements IError keeps its own level and errno; anything else becomes level 2 with
        // errno 57998.
        return wrap(e, ApiError.error(ERRNO_57998));
    }

    public static ApiError fromThrowable(Throwable e) {
        Object[] args = {e};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5a3ae57d0122ef2b05dde39ae730d73f",
                4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "5a3ae57d0122ef2b05dde39ae730d73f");
        }
        return wrap(e, ApiError.error(ERRNO_57998));
    }

    /**
     * Returns a new ApiError copied from throwable when it implements IError, and otherwise
     * returns defaultError itself, the same instance. Example: wrap(new IllegalStateException(),
     * warning(10001)) gives level 3, errno 10001. A null throwable fails the instanceof test and
     * also returns defaultError.
     */
    public static ApiError wrap(Throwable throwable, @NonNull ApiError defaultError) {
        Object[] args = {throwable, defaultError};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "11e85fc68c8d72f38440ffbe5a5a5aee",
                4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "11e85fc68c8d72f38440ffbe5a5a5aee");
        }

        if (throwable instanceof IError) {
            IError iError = (IError) throwable;
            // Building a new ApiError from the getters makes the result an ApiError even though
            // the throwable is not one.
            return new ApiError(iError.getErrorLevel(), iError.getErrno());
        }

        return defaultError;
    }

    public final static int ERRNO_57990 = 57990;
    public final static int ERRNO_57991 = 57991;

    public final static int ERRNO_57992 = 57992;

    public final static int ERRNO_57993 = 57993;
    public final static int ERRNO_57994 = 57994;
    public final static int ERRNO_57995 = 57995;
    public final static int ERRNO_57996 = 57996;
    /**
     * Default errno used by fromException and fromThrowable for throwables that do not implement
     * IError.
     */
    public final static int ERRNO_57998 = 57998;
    public final static int ERRNO_59995 = 59995;
    public final static int ERRNO_59996 = 59996;
    public final static int ERRNO_59997 = 59997;
    @Deprecated
    public final static int ERRNO_59998 = 59998;
    public final static int ERRNO_59999 = 59999;

    public final static int ERRNO_29999 = 29999;

    public final static int ERRNO_58987 = 58987;
    public final static int ERRNO_58988 = 58988;
    public final static int ERRNO_58989 = 58989;
    public final static int ERRNO_58990 = 58990;
    public final static int ERRNO_58991 = 58991;
    public final static int ERRNO_58992 = 58992;
    public final static int ERRNO_58993 = 58993;
    public final static int ERRNO_58994 = 58994;
    public final static int ERRNO_58995 = 58995;
    public final static int ERRNO_58996 = 58996;
    public final static int ERRNO_58997 = 58997;
    public final static int ERRNO_58999 = 58999;
}

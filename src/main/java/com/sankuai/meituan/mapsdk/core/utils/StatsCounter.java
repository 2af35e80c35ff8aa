/*
 * Holds a set of integer counters plus an error code and message, and renders them as a compact
 * debug string. The initialized flag couples reset() and toString(): reset() clears the fields
 * only when the flag is false, and only a toString() that produces non-null output sets it back to
 * false. After construction, reset() therefore does nothing until a non-null toString() has been
 * produced.
 */
package com.sankuai.meituan.mapsdk.core.utils;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.utils.DebugTag;

public final class StatsCounter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the flag written by toString() is seen by a reset() running on another
     * thread.
     */
    public volatile boolean initialized = false;
    public int baseCount;
    public int tailCount;
    public int hitCount;
    public int missCount;
    public int errorCount;
    public int skipCount;
    public int retryCount;
    public int lastCount;
    /**
     * When nonzero, it is printed first together with message, as code(message).
     */
    public int code;
    public String message;

    static {
        Paladin.record(8662655509606499118L);
    }

    public StatsCounter() {
        reset();
    }

    private void setBaseCount(int baseCount) {
        this.baseCount = baseCount;
    }

    private void setTailCount(int tailCount) {
        this.tailCount = tailCount;
    }

    private void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    private void setMissCount(int missCount) {
        this.missCount = missCount;
    }

    private void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    private void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private void setLastCount(int lastCount) {
        this.lastCount = lastCount;
    }

    private void setCodeAndMessage(int code, String message) {
        Object[] objArr = {new Integer(code), message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc3525441bbcb49b72cea37bfb3084c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc3525441bbcb49b72cea37bfb3084c4");
            return;
        }
        this.code = code;
        this.message = message;
    }

    /**
     * The constructor's call sets initialized to true, so a second reset() with no non-null
     * toString() in between leaves every count untouched.
     */
    public final void reset() {
        if (!initialized) {
            initialized = true;
            baseCount = 0;
            tailCount = 0;
            hitCount = 0;
            missCount = 0;
            errorCount = 0;
            skipCount = 0;
            retryCount = 0;
            lastCount = 0;
            code = 0;
            message = null;
        }
    }

    @Nullable
    @Override
    public final String toString() {
        // baseCount and tailCount are not in this sum, so a counter with only those fields set
        // renders as null, and the flag stays unchanged.
        if (hitCount + missCount + errorCount + skipCount + retryCount + lastCount + code == 0) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(DebugTag.getTag());
            sb.append("{");
            // Example: code 5, message "x", base 10, hit 3, miss 2, tail 4, last 1 gives
            // tag{5(x),10[3,2]4,1}.
            if (code != 0) {
                sb.append(code);
                sb.append("(");
                sb.append(message);
                sb.append(")");
                sb.append(",");
            }
            if (baseCount != 0) {
                sb.append(baseCount);
                sb.append("[");
            }
            if (hitCount != 0) {
                sb.append(hitCount);
                sb.append(",");
            }
            if (missCount != 0) {
                sb.append(missCount);
                sb.append(",");
            }
            if (errorCount != 0) {
                sb.append(errorCount);
                sb.append(",");
            }
            if (skipCount != 0) {
                sb.append(skipCount);
                sb.append(",");
            }
            if (retryCount != 0) {
                sb.append(retryCount);
                sb.append(",");
            }
            // The trailing comma is removed before "]". When baseCount is 0, the "]" appears with
            // no matching "[".
            if (tailCount != 0) {
                if (sb.charAt(sb.length() - 1) == ',') {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append("]");
                sb.append(tailCount);
                sb.append(",");
            }
            if (lastCount != 0) {
                sb.append(lastCount);
            }
            // This strips any trailing separator left by the last field printed, so the output
            // always closes without a comma before "}".
            if (sb.charAt(sb.length() - 1) == ',') {
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append("}");
            // allow the next reset() to clear the counters again
            initialized = false;
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

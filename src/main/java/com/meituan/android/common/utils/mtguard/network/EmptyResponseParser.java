/*
 * Handles reporter callbacks only by logging: unexpected status codes go to the info log and I/O
 * failures to the error log, while the response body is never read.
 */
package com.meituan.android.common.utils.mtguard.network;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.paladin.b;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class EmptyResponseParser implements IResponseParser{
    private String TAG;

    static {
        b.a("1f50c28af317ef7f1ff04ee65cf8e778");
    }

    public EmptyResponseParser() {
        TAG = "MTGuard";
    }
    @Override
    public boolean onResponse(Response response) {
        if (response == null) {
            return false;
        }
        int code = response.code();
        // Any code but 200, other 2xx included, is logged yet still returns true.
        if (code != 200) {
            MTGuardLog.info(TAG, "response code = " + code);
        }
        return true;
    }

    @Override
    public boolean onError(Call call, IOException e) {
        MTGuardLog.error(e);
        // Returns false after logging, signalling failure.
        return false;
    }

}

/*
 * Success value type for upload callbacks, a ModelConstants subtype; each constructor sets one
 * field, params or body, and leaves the other null.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.mss.model.ApiResponse2;
import com.meituan.android.mss.model.Bucket;
import com.meituan.android.mss.model.ModelConstants;

public final class UploadResult extends ModelConstants {

    public ApiResponse2 params;

    public Bucket body;

    public UploadResult(Bucket bucket) {
        this.body = bucket;
    }

    public UploadResult(ApiResponse2 params) {
        this.params = params;
    }

}

package com.meituan.android.msi.step;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;

/**
 * Request of startUserStepCountUpdate/stopUserStepCountUpdate; _mt carries the privacy scene
 * token that keys the step listener.
 */
@MsiSupport
public class UserStepCountUpdateParam {
    public MtPrivacyParam _mt;
}

package com.meituan.android.msi.step;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;

/**
 * Request of getUserStepCount; _mt carries the privacy scene token.
 */
@MsiSupport
public class GetStepParam {
    public MtPrivacyParam _mt;
}

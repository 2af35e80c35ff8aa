/*
 * Contract for supplying display text, promising non-null results for the default and for
 * resolveText even on null input.
 */
package com.sankuai.meituan.retail.common.control;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TextResolver {
    /**
     * 获取文案，若获取为空则取默认值
     */
    String getText();

    /**
     * 获取默认文案
     */
    @NonNull
    String getDefaultText();

    /**
     * 解析文案
     * @param originText 原始文案
     * @return 解析后文案
     */
    @NonNull
    String resolveText(@Nullable String originText);
}

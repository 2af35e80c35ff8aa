package com.meituan.msi.api.font;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Maps family aliases to Typeface objects. getTypeface and getTypefaceWithStyle are annotated
 * non-null. getCachedTypeface returns null when nothing has been set.
 */
public interface FontProvider {

    /**
     * 缓存字体信息
     *
     * @param family   字体别名
     * @param typeface 字体对象
     */
    void setTypeface(@NonNull String family, @NonNull Typeface typeface);

    /**
     * 根据字体别名获取字体对象
     *
     * @param family 字体别名
     * @return 字体对象
     */
    @NonNull
    Typeface getTypeface(@NonNull String family);

    /**
     * 根据字体别名获取字体对象
     *
     * @param family 字体别名
     * @param style  字体格式
     * @return 字体对象
     */
    @NonNull
    Typeface getTypefaceWithStyle(@NonNull String family, int style);

    /**
     * 根据字体别名获取已设置的字体
     *
     * @param family 字体别名
     * @return 字体对象
     */
    @Nullable
    Typeface getCachedTypeface(@NonNull String family);
}

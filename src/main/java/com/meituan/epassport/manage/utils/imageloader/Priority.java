package com.meituan.epassport.manage.utils.imageloader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Load priority of an image request (ImageAdapter.priority). The app names no priority value
 * anywhere, so only the marker annotation for the int parameter is declared.
 */
public final class Priority {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityType {
    }
}

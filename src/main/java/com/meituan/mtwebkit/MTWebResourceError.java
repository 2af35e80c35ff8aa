package com.meituan.mtwebkit;

/**
 * A load error reported for one resource.
 */
public abstract class MTWebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}

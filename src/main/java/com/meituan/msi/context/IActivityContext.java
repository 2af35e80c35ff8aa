package com.meituan.msi.context;

/**
 * {@link ActivityContext} under the name some containers implement.
 */
public interface IActivityContext extends ActivityContext {
}

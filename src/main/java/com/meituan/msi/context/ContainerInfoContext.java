package com.meituan.msi.context;

/**
 * {@link ContainerInfoProvider} under the name some containers implement.
 */
public interface ContainerInfoContext extends ContainerInfoProvider {
}

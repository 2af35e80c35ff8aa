package com.meituan.msi.context;

import com.meituan.msi.bean.ContainerInfo;

/**
 * Tells MSI which container (and which bundle, version and page) the calls come from.
 */
public interface ContainerInfoProvider {

    ContainerInfo getContainerInfo();
}

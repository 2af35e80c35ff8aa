package com.sankuai.xm.extend;

/**
 * Config-file access the app supplies to the IM SDK (IExtendProvider.getConfigFile).
 */
public interface IConfigFile extends IBaseExtend {
}

package com.sankuai.xm.extend;

/**
 * Local config the app supplies to the IM SDK (IExtendProvider.getLocalConfig).
 */
public interface ILocalConfig extends IBaseExtend {
}

package com.meituan.android.common.horn.extra.uuid;

/**
 * The device id service that UUIDServiceMgr hands out.
 */
public class UUIDServiceImpl implements IUUIDService {
}

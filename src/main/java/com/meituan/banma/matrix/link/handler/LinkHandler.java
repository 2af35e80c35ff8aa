/*
 * Contract for saving one IoT data entity with its link info and returning a long result.
 */
package com.meituan.banma.matrix.link.handler;

import com.meituan.banma.matrix.link.storage.entity.DataEntity;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;

/**
 * IoT数据的保存处理
 */

public interface LinkHandler {
    long save(DataEntity entity, LinkInfo info);
}

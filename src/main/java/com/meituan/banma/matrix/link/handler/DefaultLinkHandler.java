/*
 * Saves one IoT data entity under its link info. The info is handed to LinkReporter and the entity
 * takes the link's id. Real-time data then goes to LinkStorage and starts the real-time report,
 * while other data is inserted through the database DAO. Only a successful database insert yields
 * an id; every other path returns -1, including null info, real-time data and any insert failure.
 */
package com.meituan.banma.matrix.link.handler;

import android.database.sqlite.SQLiteDiskIOException;

import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.matrix.link.report.LinkReporter;
import com.meituan.banma.matrix.link.storage.IotDatabase;
import com.meituan.banma.matrix.link.storage.LinkStorage;
import com.meituan.banma.matrix.link.storage.entity.DataEntity;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;
import com.meituan.banma.matrix.log.MatrixLog;

/**
 * IoT数据处理: 默认处理
 */
public final class DefaultLinkHandler implements LinkHandler {
    public static String TAG = "DefaultHandler";

    /**
     * 实时数据写入本地缓存并触发上报, 其余数据写入数据库
     *
     * @return 数据库中的id, 未写入数据库时为-1
     */
    @Override
    public final long save(DataEntity entity, LinkInfo info) {
        // A null info returns before the entity is touched.
        if (info == null) {
            return -1;
        }
        LinkReporter.getInstance().saveLinkInfo(info);
        entity.setLinkId(info.getId());
        if (info.isRealTime()) {
            LinkStorage.getInstance().saveEntity(entity);
            LinkReporter.getInstance().reportThread.startRealTimeReport();
            return -1;
        }
        try {
            return saveToDb(entity);
        } catch (SQLiteDiskIOException e) {
            Logger2.logException(TAG, e);
        } catch (IllegalStateException e) {
            Logger2.logException(TAG, e);
            MatrixLog.verbose(TAG, "IllegalStateException DB Status: " + IotDatabase.getInstance().isOpen());
            // An IllegalStateException also resets the database singleton; the entity is not
            // retried.
            IotDatabase.reset();
        } catch (Throwable e) {
            MatrixLog.infoThrowable(TAG, e);
        }
        return -1;
    }

    private long saveToDb(DataEntity dataEntity) {
        return IotDatabase.getInstance().getDataDao().insertData(DataEntity.cacheEntity(dataEntity));
    }
}

/*
 * Declares the Room operations on the iot_data table: single and batch inserts, updates and
 * deletes of given entities, removal of rows older than a cutoff, and reads of rows whose status
 * is 0.
 */
package com.meituan.banma.matrix.link.storage.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.meituan.banma.matrix.link.storage.entity.DataEntity;

import java.util.List;

@Dao
public interface DataDao {


    /**
     * The cutoff is strict, so a row whose time equals the argument is kept.
     */
    @Query("DELETE FROM iot_data WHERE time < :time")
    int deleteBefore(long time);

    @Insert
    long insertData(DataEntity dataEntity);

    @Insert
    long[] insertAllData(DataEntity[] dataEntity);

    @Delete
    int deleteData(List<DataEntity> dataEntities);

    @Update
    void updateData(List<DataEntity> dataEntities);

    /**
     * Joins LinkInfo through a subquery, so only pending rows whose link has realTime = 0 come
     * back.
     */
    @Query("SELECT * FROM iot_data WHERE status = 0 AND linkId in (SELECT id from LinkInfo where realTime = 0)")
    List<DataEntity> getPendingData();

    @Query("SELECT * FROM iot_data WHERE status = 0 AND linkId in (:linkIds) ORDER BY time DESC LIMIT :limit")
    List<DataEntity> getPendingDataByLinkIds(Long[] linkIds, int limit);

}

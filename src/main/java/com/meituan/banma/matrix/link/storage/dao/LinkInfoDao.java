/*
 * Declares Room access to the linkinfo table: reading every row, fetching one row by id or by
 * linkType together with relativeUrl, inserting a row and updating a row.
 */
package com.meituan.banma.matrix.link.storage.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.meituan.banma.matrix.link.storage.entity.LinkInfo;

import java.util.List;

@Dao
public interface LinkInfoDao {


    /**
     * 获取全部的链接信息
     *
     * @return 全部的链接信息
     */
    @Query("select * from linkinfo")
    List<LinkInfo> getAllLinkInfos();

    /**
     * 插入一个链接信息
     *
     * @param linkInfo 链接信息
     * @return 返回插入后的主键
     */
    @Insert
    long insertLinkInfo(LinkInfo linkInfo);

    /**
     * Matches the row by the entity's primary key; a LinkInfo with no stored row changes nothing.
     */
    @Update
    void updateLinkInfo(LinkInfo linkInfo);

    /**
     * Returns null when no row has both this type and path; if several match, only one is
     * returned.
     */
    @Query("select * from linkinfo where linkType =:type AND relativeUrl = :path")
    LinkInfo getLinkInfoByTypeAndPath(String type, String path);

    @Query("select * from linkinfo where id = :id")
    LinkInfo getLinkInfoById(long id);

}

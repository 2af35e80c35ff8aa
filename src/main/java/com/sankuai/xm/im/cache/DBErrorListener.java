package com.sankuai.xm.im.cache;

import android.database.SQLException;

/**
 * IM数据库出错的回调处理
 */
public interface DBErrorListener {
    /**
     * 数据库出错的回调
     * @param e 异常
     */
    void onError(SQLException e);
}

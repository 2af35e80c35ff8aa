/*
 * Holds the server's answer on whether a tag may be deleted: isDeleteAble is true only when
 * canDelete is exactly 1.
 */
package com.sankuai.meituan.retail.net.api.data;

import java.io.Serializable;

public class CheckDeleteTagResultVo implements Serializable {
    public int canDelete;
    public String msg;

    public boolean isDeleteAble() {
        return canDelete == 1;
    }

    public String getMsg() {
        return msg;
    }
}

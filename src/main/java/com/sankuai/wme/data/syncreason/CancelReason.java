/*
 * Bean for one order-cancel reason from the sync response. For retail stores, the sync copies id
 * into code before saving.
 */
package com.sankuai.wme.data.syncreason;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.user.base.BaseBean;

public class CancelReason extends BaseBean<CancelReason> {
    static {
        Paladin.record(754505675042494121L);
    }

    public String id;     //取消订单ID
    public String code;
    public String remark;
    public int cate_id;
}

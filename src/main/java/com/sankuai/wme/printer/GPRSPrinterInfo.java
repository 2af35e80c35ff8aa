/*
 * Serializable holder for one GPRS printer's settings. It is filled from the bind response and
 * passed in a Bundle to the ticket settings screen. All fields are public and mutable. The id and
 * the two times start at -1 until they are assigned, and the flag-like ints self_service,
 * wmEPoiSettingValid and is_kitchenprinter start at 0.
 */
package com.sankuai.wme.printer;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class GPRSPrinterInfo implements Serializable {
    public static final long serialVersionUID = -1L;

    static {
        Paladin.record(6603376625410052604L);
    }

    /**
     * 设备ID
     */
    public long id = -1L;

    /**
     * 设备编号
     */
    public String device_number;

    /**
     * 设置时间
     */
    public long ctime = -1L;

    /**
     * 更新时间
     */
    public long utime = -1L;

    /**
     * 设备名称
     */
    public String name;

    /**
     * 打印份数
     */
    public int pages;

    /**
     * 用户联打印份数
     */
    public int userPages;

    /**
     * 物流联打印份数
     */
    public int logisticsPages;

    public int kitchenPages;

    /**
     * 自助联
     */
    public int self_service = 0;

    /**
     * 自动接单类型
     */
    public int auto_accept_type;

    /**
     * 设备状态
     */
    public int status;

    /**
     * wmEPOI是否启用
     */
    public int wmEPoiSettingValid = 0;

    /**
     * POI ID
     */
    public String wm_poi_id;

    /**
     * 是否为厨房联GPRS小票机
     */
    public int is_kitchenprinter=0;

    public int valid;
}

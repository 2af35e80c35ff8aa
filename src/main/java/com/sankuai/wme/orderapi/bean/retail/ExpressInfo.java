/*
 * Describes one express shipment and compares it by content, so CommonExtendAttr can compare its
 * list of shipments. It holds the carrier code, name and phone, the tracking number, the status
 * code with its description and the logisticsStatusDescGray flag, the ship time, and the latest
 * tracking time and text.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class ExpressInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 1486789469207499866L;

    static {
        Paladin.record(-6988477436903994862L);
    }

    /**
     * 物流状态
     * 0：未知状态
     * 1：揽件
     * 2：在途/收件人已签收
     * 3：妥投/代收点已签收
     * 4：疑难件/收件人已拒收
     * 5：退仓出库
     * 6：退单完成
     * 7：发货中
     * 8：已分拣
     */
    public int logisticsStatus;

    /**
     * 物流平台编码 -- 接外送3PL，代表下单商家选择的快递平台，eg：CNGPHT
     */
    public String logisticsPlatCode;

    /**
     * 物流平台名称
     */
    public String logisticsPlatName;

    /**
     * 物流平台联系方式 -- eg：客服电话
     */
    public String logisticsPlatPhone;

    /**
     * 物流单号
     */
    public String logisticsNo;

    /**
     * 物流状态描述 -- 同步3PL消息
     */
    public String logisticsStatusDesc;

    /**
     * 发货时间 -- eg：10月11日 已发货
     */
    public String sendExpressTime;

    /**
     * 是否为灰度文案
     */
    public boolean logisticsStatusDescGray;

    /**
     * 最近物流时间
     */
    public String latestExpressTime;

    /**
     * 最近物流状态描述
     */
    public String latestExpressDesc;

    /**
     * Compares all ten fields: logisticsStatus and logisticsStatusDescGray with ==, and the
     * strings with Objects.equals, so two unset strings count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects null and foreign types; subclasses pass this check and are then compared field
        // by field.
        if (!(o instanceof ExpressInfo)) return false;
        ExpressInfo that = (ExpressInfo) o;
        // An int left unset is 0, which the field's doc lists as the unknown status, so an unset
        // status and an explicit 0 compare equal.
        return logisticsStatus == that.logisticsStatus &&
                Objects.equals(logisticsPlatCode, that.logisticsPlatCode) &&
                Objects.equals(logisticsPlatName, that.logisticsPlatName) &&
                Objects.equals(logisticsPlatPhone, that.logisticsPlatPhone) &&
                Objects.equals(logisticsNo, that.logisticsNo) &&
                logisticsStatusDescGray == that.logisticsStatusDescGray &&
                Objects.equals(logisticsStatusDesc, that.logisticsStatusDesc) &&
                Objects.equals(sendExpressTime, that.sendExpressTime) &&
                Objects.equals(latestExpressTime, that.latestExpressTime) &&
                Objects.equals(latestExpressDesc, that.latestExpressDesc);
    }

    @Override
    public int hashCode() {
        // Built from the same ten fields as equals, so instances that are equal there always share
        // a hash; edit both methods together when fields change.
        return Objects.hash(logisticsStatus, logisticsPlatCode, logisticsPlatName,
                logisticsPlatPhone, logisticsNo, logisticsStatusDesc, sendExpressTime,
                logisticsStatusDescGray, latestExpressTime, latestExpressDesc);
    }
}

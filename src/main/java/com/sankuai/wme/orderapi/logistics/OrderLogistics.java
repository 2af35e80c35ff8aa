/*
 * Holds one order's delivery record as a plain data object mapped from JSON: carrier identity, a
 * status code, timestamps, fees, contact persons, alternative carriers and display flags. The
 * nested Dispatcher, Distributor and QingyunLogistics types group the contact, carrier-option and
 * QingyunLogistics data, and TagVo, PickCodeWindow and other beans hold further parts. Many fields
 * start at -1, so a field that nothing assigns reads as -1 rather than 0 or null. equals and
 * hashCode compare the record value by value and rely on each nested type's own equals and
 * hashCode, so those types need value equality for two records to match.
 */
package com.sankuai.wme.orderapi.logistics;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.orderapi.bean.LogisticsFormatTime;
import com.sankuai.wme.orderapi.bean.retail.ResponsibilityInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Implements Serializable, so writing an instance with Java serialization throws
 * NotSerializableException if any non-null field refers to a class that is not Serializable; the
 * nested classes here all implement it.
 */
public class OrderLogistics implements Serializable {

    /**
     * Fixes the class's serialization identity; changing the number makes streams written with the
     * old value fail to read back with InvalidClassException.
     */
    public static final long serialVersionUID = -2689979321983457298L;
    public static final int TYPE_ZB = 0;
    public static final int TYPE_PT = 1;
    /**
     * Boxed Long with a -1 start value: it can still be set to null, so unboxing it into a long
     * without a null check throws NullPointerException.
     */
    public Long id = -1L;  //ID
    public String code;   //CODE
    /**
     * Boxed Integer like id: the -1 start value can be replaced by null, and equals compares type
     * and status with Objects.equals for that reason.
     */
    public Integer type = -1;      //物流类型
    public String icon; //物流图标
    public String name;

    public QingyunLogistics qingyunLogistics;

    /**
     *
     * 骑士配送任务：100;<br>
     * 骑士配送待确认：800;<br>
     * 骑士配送已确认：150;<br>
     * 骑士配送已到店：200;<br>
     * 骑士配送已取货：250;<br>
     * 骑士配送配送完成：400;<br>
     * 骑士配送已取消：500;<br>
     * 三方配送待分配:300;<br>
     * 三方配送配送已接单:320;<br>
     * 三方配送已到店:350;<br>
     * 三方配送已取货:370;<br>
     * 三方配送配送完成:400;<br>
     * 三方配送取消，未下发顺丰:501;<br>
     * 三方配送已取消，已下发顺丰:505;<br>
     * 易配送等待分配:710;<br>
     * 易配送等待接单:700;<br>
     * 易配送已接单:720;<br>
     * 易配送已到店:750;<br>
     * 易配送已取货:770;<br>
     * 易配送配送完成:900;<br>
     * 易配送已取消:701;<br>
     */
    public Integer status = -1;
    public String statusDesc;
    public int delayPushSecond = -1;
    public int delayPushMin = -1;

    /**
     * Both durations count minutes, as their comments state, so a timeOut of 15 has to be
     * multiplied by 60, giving 900, before it is mixed with values counted in seconds.
     */
    public int assignTime = -1;      //打电话时间(单位为min,1表示一分钟)
    public long timeOut = -1;          //超时时长(单位为min,1表示一分钟)

    /**
     * These five timestamps are boxed Long, unlike collectTime and the primitive long times after
     * it, so equals compares them with Objects.equals and they may hold null.
     */
    public Long sendTime = -1L;      //发送到配送方时间
    public Long confirmTime = -1L;   //配送方确认时间
    public Long fetchTime = -1L;     //开始配送时间
    public Long completedTime = -1L; //配送完成时间
    public Long cancelTime = -1L;    //配送取消时间

    /**
     * Primitive long from here on: these times can never be null, and equals compares them with
     * ==.
     */
    public long collectTime = -1L; //已取货时间

    public long departureTime = -1; //离店时间

    public long reachTime = -1; //到店时间

    public long takeTime = -1; //取货时间

    public long runLegDelayTime = -1; //1：已出发路程中预计延时40

    /**
     * Boxed Double while tipFee is a primitive double, so equals uses Objects.equals for
     * shippingFee and Double.compare for tipFee; both treat NaN as equal to itself and 0.0 as
     * different from -0.0.
     */
    public Double shippingFee = -1D; //配送费
    public double tipFee = -1;//小费

    public String shippingTips;//配送费提示语

    public Long dispatchOrderId = -1L;//美团运单ID

    public Long arrivePoiTime = -1L;    //到店时间

    public Long selfDeliveryTime = -1L;	//已取货 配送完成时间
    //骑士配送联系人信息
    public Dispatcher dispatcher;
    /**
     * dispatcher and these three references share the Dispatcher type; equals compares each
     * through Dispatcher.equals, treating two nulls as equal and a null against a non-null value
     * as unequal.
     */
    public Dispatcher dispatchMaster; //配送人
    public Dispatcher dispatchAssistant; //调度人
    public Dispatcher unionDispatcher; //配送人(美团运单)

    public LogisticsRight logisticsRight;
    public String preOrderPressureInfo;  //加压
    public String slowOrderPressureInfo;

    //wme显示加码券
    public double couponAmount;

    //营销活动数据
    public double activityAmount;

    public String activityName;

    public int zbType = 0; //是否公司内部配送 0：普通配送，1：BC内部自送

    /**
     * 额外费用
     */
    public double extraFee;

    /**
     * 实收金额， 如果商家收入本订单，那么是正数，否则是负数
     */
    public double payAmount;

    /**
     * 结算类型
     */
    public String payType = "";

    /**
     * 配送费原价
     */
    public double shippingFeeBase;

    /**
     * 上次配送信息
     */
    public Distributor lastUse;

    /**
     * Compared through List.equals, so the same distributors in a different order make two records
     * unequal, and a null list never equals an empty one.
     */
    public List<Distributor> distributorList;

    //插入到「再次配送」模块
    public String phfOperationContent;
    public String latestDeliveryDesc;
    public String latestDeliveryTime;

    //最后选择的配送类型
    public int useLogisticsScene;

    //配送类型集合
    public LogisticsScene logisticsScene;
    public LogisticsFormatTime logisticsFormatTime;

    //0:不显示；1:显示
    public int feeDetailSwitch;
    //0 不耍、1:appstore 环境展示
    public int showAddTip;

    //外卖订单取消配送字段 0:默认 按钮可点；1:按钮禁用，显示已取消；2:按钮禁用，显示日期
    public int cancelLogisticStatus;
    //取消按钮刷新间隔
    public long cancelLogisticCountdown;
    public long cancelLogisticEndTime;

    //是否可以拒绝to B骑士派单
    public boolean dispatchCancelAllow;

    //骑手预计到店的时间
    @SerializedName("estimateRiderArriveBeginTime")
    public long estimateRiderArriveBeginTime;
    /**
     * As with the begin time above, the explicit key equals the field name, so the JSON key stays
     * fixed even if the field is renamed in code or by shrinking.
     */
    @SerializedName("estimateRiderArriveEndTime")
    public long estimateRiderArriveEndTime;


    //1-已美配送，2-专送
    public int isQikeDistribution;
    public int isQikeThirdDistributor;

    //美同配送code
    @SerializedName("poiLogisticsCode")
    public String poiLogisticsCode;

    public FeeDetailVO feeDetailVO;

    public int riderChanged;  //是否已换单

    public String orderRemindToast; //商家催骑手后toast提示信息
    public int orderRemindRiderStatus; //骑手临近到店(起局)的状态,0:不需要 1:需要 2:否 3:是
    public long remindEnableTime;  //多长时后可以重新催骑手

    //标签
    public List<Integer> logisticsTagList;

    @Keep
    public static class Dispatcher implements Serializable {
        /**
         * Each nested class has its own serialVersionUID, so sharing -1 with Distributor and
         * QingyunLogistics causes no clash; changing it breaks reading of older streams of this
         * class.
         */
        public static final long serialVersionUID = -1L;

        public String name;
        public String mobile; //联系电话
        public String icon;
        public String role;
        public Integer type;
        public String typeName;
        public Long dispatcherId;
        public boolean show;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass rather than using instanceof means a subclass instance never
            // equals a plain Dispatcher, which keeps equals symmetric; the null test comes first
            // so getClass is never called on null.
            if (o == null || getClass() != o.getClass()) return false;
            Dispatcher that = (Dispatcher) o;
            // Objects.equals treats two nulls as equal, and for the primitive show it autoboxes
            // both sides and compares their values.
            return Objects.equals(name, that.name) &&
                    Objects.equals(mobile, that.mobile) &&
                    Objects.equals(icon, that.icon) &&
                    Objects.equals(role, that.role) &&
                    Objects.equals(type, that.type) &&
                    Objects.equals(typeName, that.typeName) &&
                    Objects.equals(dispatcherId, that.dispatcherId) &&
                    Objects.equals(show, that.show);
        }

        @Override
        public int hashCode() {
            // Hashes the same eight values that equals compares, so equal dispatchers always get
            // the same hash; a null adds 0, and show adds 1231 for true or 1237 for false.
            return Objects.hash(name, mobile, icon, role, type, typeName, dispatcherId, show);
        }
    }

    /**
     * Concatenates field values into one readable string; a null field prints as null, and a
     * nested object prints through its own toString.
     */
    @Override
    public String toString() {
        return "OrderLogistics{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", type=" + type +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", statusDesc='" + statusDesc + '\'' +
                ", delayPushSecond=" + delayPushSecond +
                ", delayPushMin=" + delayPushMin +
                ", assignTime=" + assignTime +
                ", timeOut=" + timeOut +
                ", sendTime=" + sendTime +
                ", confirmTime=" + confirmTime +
                ", fetchTime=" + fetchTime +
                ", completedTime=" + completedTime +
                ", cancelTime=" + cancelTime +
                ", collectTime=" + collectTime +
                ", departureTime=" + departureTime +
                ", reachTime=" + reachTime +
                ", takeTime=" + takeTime +
                ", runLegDelayTime=" + runLegDelayTime +
                ", shippingFee=" + shippingFee +
                ", tipFee=" + tipFee +
                ", shippingTips='" + shippingTips + '\'' +
                ", dispatchOrderId=" + dispatchOrderId +
                ", arrivePoiTime=" + arrivePoiTime +
                ", selfDeliveryTime=" + selfDeliveryTime +
                ", dispatcher=" + dispatcher +
                ", dispatchMaster=" + dispatchMaster +
                ", dispatchAssistant=" + dispatchAssistant +
                ", unionDispatcher=" + unionDispatcher +
                ", logisticsRight=" + logisticsRight +
                ", preOrderPressureInfo=" + preOrderPressureInfo +
                ", slowOrderPressureInfo=" + slowOrderPressureInfo +
                ", zbType=" + zbType +
                ", couponAmount=" + couponAmount +
                ", activityAmount=" + activityAmount +
                ", activityName='" + activityName + '\'' +
                ", extraFee=" + extraFee +
                ", payAmount=" + payAmount +
                ", payType='" + payType + '\'' +
                ", shippingFeeBase=" + shippingFeeBase +
                ", lastUse=" + lastUse +
                ", distributorList=" + distributorList +
                ", phfOperationContent=" + phfOperationContent +
                ", latestDeliveryDesc=" + latestDeliveryDesc +
                ", latestDeliveryTime=" + latestDeliveryTime +
                ", useLogisticsScene=" + useLogisticsScene +
                ", logisticsScene=" + logisticsScene +
                ", feeDetailSwitch=" + feeDetailSwitch +
                ", showAddTip=" + showAddTip +
                ", cancelLogisticStatus=" + cancelLogisticStatus +
                ", cancelLogisticCountdown=" + cancelLogisticCountdown +
                ", cancelLogisticEndTime=" + cancelLogisticEndTime +
                ", dispatchCancelAllow=" + dispatchCancelAllow +
                ", estimateRiderArriveBeginTime=" + estimateRiderArriveBeginTime +
                ", estimateRiderArriveEndTime=" + estimateRiderArriveEndTime +
                ", poiLogisticsCode=" + poiLogisticsCode +
                ", feeDetailVO=" + feeDetailVO +
                ", logisticsTagList=" + logisticsTagList +
                ", qingyunLogistics=" + qingyunLogistics +
                ", upgradeDeliveryTag=" + upgradeDeliveryTag +
                ", alreadyFourWheelDeliveryOrder=" + alreadyFourWheelDeliveryOrder +
                ", hightlight=" + hightlight +
                ", pickCode=" + pickCode +
                ", pickCodeDesc=" + pickCodeDesc +
                ", pickCodeNotSupportDesc=" + pickCodeNotSupportDesc +
                ", pickCodeWindow=" + pickCodeWindow +
                '}';
    }

    /**
     * One carrier-option record, the type of lastUse and of each distributorList element; equals
     * and hashCode cover all eleven of its instance fields.
     */
    @Keep
    public static class Distributor implements Serializable {
        public static final long serialVersionUID = -1L;

        public int logisticsId;
        public String logisticsCode;
        public String logisticsName;
        public int logisticsType; //具体配送方
        public int priority;

        public int specificLogisticsId;  //具体配送方id
        public String specificLogisticsCode; //具体配送方code
        public String carrierCode; //承运商code
        public String carrierName; //承运商名

        public String carrierConnectLogisticsName; //承运商名xxx直接连接
        public int smallMarkType; // 小标签类型 1 为顺丰单均价高

        @Override
        public String toString() {
            return "Distributor{" +
                    "logisticsId=" + logisticsId +
                    ", logisticsCode='" + logisticsCode + '\'' +
                    ", logisticsName='" + logisticsName + '\'' +
                    ", logisticsType=" + logisticsType +
                    ", priority=" + priority +
                    ", specificLogisticsId=" + specificLogisticsId +
                    ", specificLogisticsCode='" + specificLogisticsCode + '\'' +
                    ", carrierCode='" + carrierCode + '\'' +
                    ", carrierName='" + carrierName + '\'' +
                    ", carrierConnectLogisticsName='" + carrierConnectLogisticsName + '\'' +
                    ", smallMarkType=" + smallMarkType +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Distributor that = (Distributor) o;
            // The int fields are compared with == before the object fields, and && stops at the
            // first mismatch, so the cheap checks run first.
            return logisticsId == that.logisticsId &&
                    logisticsType == that.logisticsType &&
                    priority == that.priority &&
                    specificLogisticsId == that.specificLogisticsId &&
                    Objects.equals(logisticsCode, that.logisticsCode) &&
                    Objects.equals(logisticsName, that.logisticsName) &&
                    Objects.equals(specificLogisticsCode, that.specificLogisticsCode) &&
                    Objects.equals(carrierCode, that.carrierCode) &&
                    Objects.equals(carrierName, that.carrierName) &&
                    smallMarkType == that.smallMarkType &&
                    Objects.equals(carrierConnectLogisticsName, that.carrierConnectLogisticsName);
        }

        @Override
        public int hashCode() {
            // Boxes the int fields and hashes them with the strings in a fixed order, matching the
            // fields equals compares, so equal options hash alike.
            return Objects.hash(logisticsId, logisticsCode, logisticsName, logisticsType,
                    priority, specificLogisticsId, specificLogisticsCode, carrierCode,
                    carrierName, carrierConnectLogisticsName, smallMarkType);
        }

        /*是否展示小标签*/
        public boolean showTag() {
            // Returns true only for smallMarkType 1; 0, which is the unset default, and any other
            // value such as 2 give false.
            return smallMarkType == 1 ? true : false;
        }
    }

    /**
     * Compares the whole record: boxed and object fields go through Objects.equals, primitive
     * integers and booleans through ==, and primitive doubles through Double.compare.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderLogistics that = (OrderLogistics) o;
        // Double.compare returns 0 for two NaN values and non-zero for 0.0 against -0.0, so a
        // tipFee of 0.0 does not equal one of -0.0; this matches how Objects.hash treats the boxed
        // doubles in hashCode.
        return delayPushSecond == that.delayPushSecond &&
                delayPushMin == that.delayPushMin &&
                assignTime == that.assignTime &&
                timeOut == that.timeOut &&
                collectTime == that.collectTime &&
                departureTime == that.departureTime &&
                reachTime == that.reachTime &&
                takeTime == that.takeTime &&
                runLegDelayTime == that.runLegDelayTime &&
                Double.compare(that.tipFee, tipFee) == 0 &&
                zbType == that.zbType &&
                Double.compare(that.couponAmount, couponAmount) == 0 &&
                Double.compare(that.activityAmount, activityAmount) == 0 &&
                Double.compare(that.extraFee, extraFee) == 0 &&
                Double.compare(that.payAmount, payAmount) == 0 &&
                Double.compare(that.shippingFeeBase, shippingFeeBase) == 0 &&
                orderRemindRiderStatus == that.orderRemindRiderStatus &&
                remindEnableTime == that.remindEnableTime &&
                riderChanged == that.riderChanged &&
                isQikeThirdDistributor == that.isQikeThirdDistributor &&
                isQikeDistribution == that.isQikeDistribution &&
                Objects.equals(id, that.id) &&
                Objects.equals(code, that.code) &&
                Objects.equals(type, that.type) &&
                Objects.equals(icon, that.icon) &&
                Objects.equals(name, that.name) &&
                Objects.equals(status, that.status) &&
                Objects.equals(statusDesc, that.statusDesc) &&
                Objects.equals(sendTime, that.sendTime) &&
                Objects.equals(confirmTime, that.confirmTime) &&
                Objects.equals(fetchTime, that.fetchTime) &&
                Objects.equals(completedTime, that.completedTime) &&
                Objects.equals(cancelTime, that.cancelTime) &&
                Objects.equals(shippingFee, that.shippingFee) &&
                Objects.equals(shippingTips, that.shippingTips) &&
                Objects.equals(dispatchOrderId, that.dispatchOrderId) &&
                Objects.equals(arrivePoiTime, that.arrivePoiTime) &&
                Objects.equals(selfDeliveryTime, that.selfDeliveryTime) &&
                Objects.equals(dispatcher, that.dispatcher) &&
                Objects.equals(dispatchMaster, that.dispatchMaster) &&
                Objects.equals(dispatchAssistant, that.dispatchAssistant) &&
                Objects.equals(unionDispatcher, that.unionDispatcher) &&
                Objects.equals(preOrderPressureInfo, that.preOrderPressureInfo) &&
                Objects.equals(slowOrderPressureInfo, that.slowOrderPressureInfo) &&
                Objects.equals(logisticsRight, that.logisticsRight) &&
                Objects.equals(activityName, that.activityName) &&
                Objects.equals(payType, that.payType) &&
                Objects.equals(lastUse, that.lastUse) &&
                Objects.equals(distributorList, that.distributorList) &&
                Objects.equals(logisticsFormatTime, that.logisticsFormatTime) &&
                Objects.equals(thirdLogisticsCode, that.thirdLogisticsCode) &&
                useLogisticsScene == that.useLogisticsScene &&
                feeDetailSwitch == that.feeDetailSwitch &&
                showAddTip == that.showAddTip &&
                Objects.equals(logisticsScene, that.logisticsScene) &&
                cancelLogisticStatus == that.cancelLogisticStatus &&
                cancelLogisticCountdown == that.cancelLogisticCountdown &&
                cancelLogisticEndTime == that.cancelLogisticEndTime &&
                dispatchCancelAllow == that.dispatchCancelAllow &&
                estimateRiderArriveBeginTime == that.estimateRiderArriveBeginTime &&
                estimateRiderArriveEndTime == that.estimateRiderArriveEndTime &&
                Objects.equals(poiLogisticsCode, that.poiLogisticsCode) &&
                Objects.equals(feeDetailVO, that.feeDetailVO) &&
                Objects.equals(orderRemindToast, that.orderRemindToast) &&
                Objects.equals(phfOperationContent, that.phfOperationContent) &&
                Objects.equals(latestDeliveryDesc, that.latestDeliveryDesc) &&
                Objects.equals(latestDeliveryTime, that.latestDeliveryTime) &&
                Objects.equals(logisticsTagList, that.logisticsTagList) &&
                Objects.equals(qingyunLogistics, that.qingyunLogistics) &&
                Objects.equals(upgradeDeliveryTag, that.upgradeDeliveryTag) &&
                Objects.equals(alreadyFourWheelDeliveryOrder, that.alreadyFourWheelDeliveryOrder) &&
                Objects.equals(hightlight, that.hightlight) &&
                Objects.equals(pickCode, that.pickCode) &&
                Objects.equals(pickCodeDesc, that.pickCodeDesc) &&
                Objects.equals(pickCodeNotSupportDesc, that.pickCodeNotSupportDesc) &&
                Objects.equals(responsibilityInfo, that.responsibilityInfo) &&
                Objects.equals(fourWheelDeliveryButtonVo, that.fourWheelDeliveryButtonVo) &&
                Objects.equals(tagVo, that.tagVo) &&
                Objects.equals(pickCodeWindow, that.pickCodeWindow);
    }

    /**
     * Must hash only fields that equals also compares, or equal records could land in different
     * hash buckets, so a field added to equals belongs here too. The fields are public and
     * mutable, so changing one while the record is a HashMap key or HashSet member makes it
     * unfindable there.
     */
    @Override
    public int hashCode() {
        // Objects.hash puts the boxed values in one array and folds them as 31 times the running
        // result plus each element's hash, starting from 1, with 0 for null; two elements hashing
        // to 5 and 7 give (31*1+5)*31+7 = 1123.
        return Objects.hash(id, code, type, icon, name, status, statusDesc,
                delayPushSecond, delayPushMin, assignTime, timeOut, sendTime,
                confirmTime, fetchTime, completedTime, cancelTime, collectTime,
                departureTime, reachTime, takeTime, runLegDelayTime, shippingFee,
                tipFee, shippingTips, dispatchOrderId, arrivePoiTime, selfDeliveryTime,
                dispatcher, dispatchMaster, dispatchAssistant, unionDispatcher,
                logisticsRight, zbType, preOrderPressureInfo, slowOrderPressureInfo,
                couponAmount, activityAmount, activityName, extraFee, payAmount, payType,
                shippingFeeBase, lastUse, distributorList, logisticsFormatTime, thirdLogisticsCode,
                isQikeThirdDistributor, isQikeDistribution,
                phfOperationContent, latestDeliveryTime, latestDeliveryDesc, orderRemindRiderStatus,
                orderRemindToast, remindEnableTime, riderChanged,
                useLogisticsScene, logisticsScene, feeDetailSwitch, showAddTip, cancelLogisticStatus
                , cancelLogisticCountdown, cancelLogisticEndTime,
                dispatchCancelAllow, feeDetailVO, estimateRiderArriveBeginTime, estimateRiderArriveEndTime
                , poiLogisticsCode, logisticsTagList,
                qingyunLogistics, upgradeDeliveryTag, alreadyFourWheelDeliveryOrder, hightlight,
                pickCode, pickCodeDesc, pickCodeNotSupportDesc, pickCodeWindow, responsibilityInfo, fourWheelDeliveryButtonVo,
                tagVo);
    }

    /**
     * Declared after the methods, yet equals and hashCode read it like the fields above; a field's
     * position in the class makes no difference to them.
     */
    public String thirdLogisticsCode;

    /**
     * Groups the QingyunLogistics data as two flags and four strings, held by the record's
     * qingyunLogistics field and compared by value.
     */
    @Keep
    public static class QingyunLogistics implements Serializable {
        public static final long serialVersionUID = -1L;


        public boolean canSendQingyun;
        public boolean hasQingyunStarted;
        public String carrierName;//清运商名称
        public String carrierCode;//清运商code
        public String mtLogisticsToQingyunTitle;
        public String mtLogisticsToQingyunDesc;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            QingyunLogistics that = (QingyunLogistics) o;
            // Objects.equals on the two boolean fields autoboxes them and gives the same result as
            // ==; the four strings match when both sides are null.
            return Objects.equals(canSendQingyun, that.canSendQingyun) &&
                    Objects.equals(hasQingyunStarted, that.hasQingyunStarted) &&
                    Objects.equals(carrierName, that.carrierName) &&
                    Objects.equals(carrierCode, that.carrierCode) &&
                    Objects.equals(mtLogisticsToQingyunTitle, that.mtLogisticsToQingyunTitle) &&
                    Objects.equals(mtLogisticsToQingyunDesc, that.mtLogisticsToQingyunDesc);
        }

        @Override
        public int hashCode() {
            // Covers the same six fields that equals compares, so equal instances share a hash.
            return Objects.hash(canSendQingyun, hasQingyunStarted, carrierName, carrierCode,
                    mtLogisticsToQingyunTitle, mtLogisticsToQingyunDesc);
        }
    }

    public boolean upgradeDeliveryTag; //是否展示自送跳配运去抢单入口,true:展示 false:不展示
    public boolean alreadyFourWheelDeliveryOrder; //是否是4轮配送单
    public boolean hightlight;  //是否需要高亮显示
    public String pickCode; // 到店取货码
    public String pickCodeDesc; // 到店取货码提示
    public String pickCodeNotSupportDesc;//取货码不支持弹窗提示
    public PickCodeWindow pickCodeWindow; //取货码弹窗文案
    public ResponsibilityInfo responsibilityInfo;// 责任人信息

    public FourWheelDeliveryButton fourWheelDeliveryButtonVo;  //美配配送按钮文案

    /**
     * Compared through TagVo.equals, which matches on name and isShow.
     */
    public TagVo tagVo;

}

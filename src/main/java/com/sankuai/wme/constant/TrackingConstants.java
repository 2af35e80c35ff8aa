/*
 * Defines labels for event tracking: module names, interval lengths, business names and event
 * tags. Each kind sits in its own nested interface, so callers write names such as
 * TrackingConstants.EventTagConstants.back. Interface fields are implicitly public, static and
 * final, and each one here is a compile-time constant inlined into callers. Some labels are
 * snake_case English and others are Chinese text, so code that filters or groups by label must
 * match both forms exactly. Several event tags carry the same value under different field names.
 */
package com.sankuai.wme.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TrackingConstants {
    /**
     * This field is public, static and not final. It starts as null, and nothing in this class
     * reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This block runs once, when the outer class is initialized. Reading constants in the
        // nested interfaces does not trigger it.
        Paladin.record(7037650633446093549L);
    }

    /**
     * Module names mix two styles: snake_case values starting with module_ and Chinese names such
     * as moduleNewOrderArrival. A consumer that matches on the module_ prefix will miss
     * moduleAutoAccept, moduleOrderSync, moduleOrderCancel and modulePrintLogic.
     */
    public interface ModuleNameConstants {
        /////////////////////////////////////订单到达///////////////////////////////////////////

        /**
         * 模块工厂-收到push,
         */
        String modulePush = "module_push";

        /**
         * 新订单到达流程(从收单进来)
         */
        String moduleNewOrderArrival = "新订单到达";

        /**
         * 自动接单
         */
        String moduleAutoAccept = "自动接单";

        /**
         * 订单同步
         */
        String moduleOrderSync = "订单同步";


        /**
         * tag:新订单到达
         * 是否存在订单
         */
        String moduleOrderNewExists = "module_order_new_exists";

        /**
         * tag:新订单到达
         * 新解析流程
         */
        String moduleOrderNewParse = "module_order_new_parse";
        /**
         * tag:新订单到达
         * 解析list
         */
        String moduleOrderParse = "module_order_parse";

        /**
         * tag:新订单到达
         * 插入数据库标识
         */
        String moduleOrderNewDb = "module_order_new_db";
        /**
         * tag:新订单到达
         * 加入打印列表
         */
        String moduleOrderNewShow = "module_order_new_show";

        /*****************************TrackTag of ModuleLabel:选中自动接单*******************************/


        /**
         * tag:自动接单
         * 接单
         */
        String moduleOrderAccept = "module_order_accept";

        /*****************************TrackTag of ModuleLabel:订单取消*******************************/
        /**
         * 业务名称：订单取消
         */
        String moduleOrderCancel = "订单取消";

        /*****************************TrackTag of ModuleLabel:订单退款*******************************/

        /**
         * tag: 部分退款
         */
        String moduleOrderPartRefund = "module_order_part_refund";

        /*****************************TrackTag of ModuleLabel:订单同步*******************************/
        /**
         * 拉订单
         */
        String moduleOrderLogistics = "module_order_logistics";

        /**
         * 送达
         */
        String moduleOrderSendLogistics = "module_order_send_logistics";

        /**
         * 送达取消
         */
        String moduleOrderCancelLogistics = "module_order_cancel_logistics";

        /*****************************TrackTag of ModuleLabel:打印逻辑*******************************/

        /**
         * 打印逻辑
         */
        String modulePrintLogic = "打印逻辑";

        /**
         * 打印
         */
        String moduleOrderPrint = "module_order_print";

        /**
         * 刷新whole view binder
         */
        String moduleOrderWholeViewBinderNew = "module_order_whole_view_binder_new";

        /**
         * MRN页面
         */
        String moduleMrn = "module_mrn";

        /**
         * KNB页面事件没有回调
         */
        String moduleKnbNotFinish = "module_knb_not_finish";
    }

    /**
     * Per the comment's 30 seconds, 1 minute and 3 minutes, the values are seconds. That makes
     * longInterval 180 = 3 × 60, and mediumInterval 60 = 2 × shortInterval.
     */
    public interface IntervalConstants {
        /**
         * 以下分为 30 秒，1分，3分 区间
         */
        int shortInterval = 30;

        int mediumInterval = 60;

        int longInterval = 180;
    }

    /**
     * businessFood, businessComment, businessBasicService and the two wme labels are snake_case.
     * The native order, meal-ready, compensation and refund labels are Chinese text.
     */
    public interface BusinessNameConstants {
        /*****************************TrackTag of businessLabel:native侧订单处理逻辑*******************************/
        /**
         * 用于区分native新订单
         */
        String businessNativeOrder = "native侧订单逻辑";

        /**
         * 订单拆分
         */
        String businessFood = "business_food";
        /**
         * 点评
         */
        String businessComment = "business_comment";
        /**
         * 基础服务
         */
        String businessBasicService = "business_basic_service";
        /**
         * businessWmeMrn and businessWmeKnb have the same text as their field names in snake_case.
         */
        String businessWmeMrn = "business_wme_mrn";
        String businessWmeKnb = "business_wme_knb";
        /**
         * 出餐
         */
        String businessMealReady = "出餐逻辑";
        /**
         * 赔付
         */
        String businessCompensation = "赔付逻辑";
        /**
         * 退款
         */
        String businessRefund = "退款逻辑";


    }

    /**
     * Tags are not unique. view_click is the value of six fields, send_request of three, and back
     * of three. A comparison on the tag string therefore cannot tell those fields apart.
     */
    public interface EventTagConstants {
        /**
         * 到达模块：发送请求
         * 接收消息的tag
         */
        String sendRequest = "send_request";


        /**
         * 出现tip点击提示
         * 点击事件
         * 设置点击事件
         */
        String viewClick = "view_click";

        /**
         * 页面退出
         */
        String back = "back";
        /**
         * 获取提示数据失败
         * 获取提示数据失败
         */
        String getTipFail = "get_tip_fail";


        /**
         * sendRequestSecond has the same value as sendRequest. Identical string literals are
         * interned, so the two fields hold the same String instance, and both equals and == return
         * true between them.
         */
        String sendRequestSecond = "send_request";

        /**
         * 拼接reason 失败
         */
        String buildReasonFail = "build_reason_fail";

        /**
         * viewClickSecond holds view_click, the same text as viewClick. The ordinal in the name is
         * not part of the value.
         */
        String viewClickSecond = "view_click";


        /**
         * 申请一半逻辑：
         * 首次进入 就是申请一半 而且store为true
         */
        String loadPartRefund = "load_part_refund";

        /**
         * 申请一半逻辑-》金额
         * 首次进入 就是false 彻底申请
         */
        String loadAmountFail = "load_amount_fail";

        /**
         * backSecond equals back, and backThird below does too.
         */
        String backSecond = "back";

        /**
         * viewClickThird is another view_click, identical to viewClick.
         */
        String viewClickThird = "view_click";

        /**
         * tagDistribute is a distinct value that no other field here shares.
         */
        String tagDistribute = "tag_distribute";

        /**
         * viewClickFourth is also view_click.
         */
        String viewClickFourth = "view_click";

        /**
         * zbReason and notZb differ from the zbRequest and notZbRequest tags below, so a reason
         * tag and a request tag never match.
         */
        String zbReason = "zb_reason";

        String notZb = "not_zb";

        /**
         * sendRequestAgain is the third field whose value is send_request.
         */
        String sendRequestAgain = "send_request";

        /**
         * backThird holds back, like back and backSecond.
         */
        String backThird = "back";

        /**
         * viewClickFinal is another view_click. baseViewClick at the end of this interface is the
         * sixth.
         */
        String viewClickFinal = "view_click";

        String notZbRequest = "not_zb_request";

        String zbRequest = "zb_request";

        /*****************************mrn启动*******************************/
        /**
         * mrn启动
         */
        String mrnStart = "mrn_start";

        /*****************************业务功能点击启动mrn*******************************/
        String clickStart = "click_start";

        /*****************************业务功能直接push启动mrn*******************************/
        String autoStart = "auto_start";
        /**
         * 获取印机状态列表
         */
        String getGprsList = "get_gprs_list";
        /**
         * 接单标识
         */
        String acceptOrder = "accept_order";
        /**
         * 使用打印机操作
         */
        String doGprs = "do_gprs";

        /**
         * 新订单push到达标识
         */
        String newOrderPushArrived = "新订单push到达";
        /**
         * 开启打印机服务
         */
        String startPrintService = "start_print_service";
        /**
         * 打印机连接上触发
         */
        String btServiceState = "bt_service_state";
        /**
         * 向打印机写入命令
         */
        String writeCommand = "write_command";


        /**
         * These five tags repeat their field names exactly, in camelCase, unlike the snake_case
         * tags around them. A match on them is case-sensitive.
         */
        String onPageStarted = "onPageStarted";
        String onViewCreated = "onViewCreated";
        String onPageFinished = "onPageFinished";
        String onReceivedError = "onReceivedError";
        String onReceivedSslError = "onReceivedSslError";

        /**************************刷新wholeviewbinder****************************/
        String nodeOrderWholeViewBinderNew = "node_order_whole_view_binder_new";

        /**
         * 开始轮询
         */
        String startPolling = "开始轮询";
        /**
         * orderRequestParams and orderSendRequest are snake_case, while the polling and request
         * tags on either side of them are Chinese text.
         */
        String orderRequestParams = "order_request_params";
        String orderSendRequest = "order_send_request";
        /**
         * 新订单接口请求
         */
        String newOrderRequest = "新订单接口请求";

        /**
         * 请求拿到订单
         */
        String orderHaveData = "order_have_data";

        /**
         * 插入数据库
         */
        String insertIntoDatabase = "插入数据库";
        /**
         * 新订单铃声播放
         */
        String newOrderRingPlay = "新订单铃声播放";
        /**
         * 订单加入字节打印列表
         */
        String addToBytePrintList = "订单加入字节打印列表";


        /**
         * 开始自动接单流程
         */
        String startAutoAccept = "开始自动接单流程";

        /**
         * 自动接单接口返回
         */
        String autoAcceptResponse = "自动接单接口返回";

        /**
         * 自动接单接口成功
         */
        String autoAcceptSuccess = "自动接单接口成功";

        /**
         * 已被其他设备接单
         */
        String acceptedByOtherDevice = "已被其他设备接单";

        /**
         * 自动接单接口失败
         */
        String autoAcceptFail = "自动接单接口失败";

        /**
         * 重新获取订单状态
         */
        String refetchOrderStatus = "重新获取订单状态";

        /**
         * 再次自动接单
         */
        String autoAcceptAgain = "再次自动接单";

        /**
         * 自动接单铃声
         */
        String autoAcceptRing = "自动接单铃声";

        /**
         * 拉取数据报错在存数据库
         */
        String insertDb = "insert_db";

        /**
         * 订单改变
         */
        String orderChange = "order_change";

        /**
         * 订单状态拉取数据
         */
        String orderQuery = "order_query";

        /**
         * orderVisible is a snake_case tag among the Chinese-text order tags around it.
         */
        String orderVisible = "order_visible";

        /**
         * 出餐慢push,播放铃声
         */
        String slowMealPushRing = "出餐慢push,播放铃声";

        /**
         * 可申请赔付订单
         */
        String compensableOrder = "可申请赔付订单";


        /**
         * 更新退款单个数
         */
        String updateRefundCount = "更新退款单个数";

        /**
         * 订单取消铃声播放
         */
        String orderCancelRingPlay = "订单取消铃声播放";

        /**
         * 基础点击标识
         */
        String baseViewClick = "view_click";

    }

}

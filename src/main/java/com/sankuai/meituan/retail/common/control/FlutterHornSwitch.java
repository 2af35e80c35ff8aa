/*
 * Holds the string keys looked up in the Flutter remould config JSON, and doubles as the
 * annotation FlutterRemouldConfig puts on its switchKey parameters.
 */
package com.sankuai.meituan.retail.common.control;

/**
 * The annotation declares no retention or target; its fields are implicitly public static final
 * constants.
 */
public @interface FlutterHornSwitch {
    /**
     * 商品编辑-分类名称
     */
    String PRODUCT_CATEGORY_NAME = "Product-Category-Name";
    /**
     * 商品编辑—新增编辑底层模块化
     */
    String PRODUCT_EDIT_ADD_BOTTOM_MODAL = "Product-EditOrAdd-BottomModal";
    /**
     * 任务中心
     */
    String TASK_CENTER = "Task_Center";

    /**
     * 任务中心引导
     */
    String TASK_CENTER_GUIDE = "Task_Center_Guide";

    /**
     * 消息中心
     */
    String IM_SESSION_CENTER = "Message_Center";

    /**
     * IM-强提醒
     */
    String IM_STRONG_REMINDER = "IM-Strong-Reminde";


    /**
     * IM-图片新大图查看模块
     */
    String IM_IMAGE_PREVIEW = "IM-Image-Preview";

    /**
     * IM-平台消息收归
     */
    String IM_PLATFORM_MESSAGE = "IM-Platform-Message";

    /**
     * 消息会话列表接口全量改造
     */
    String MSG_LIST_API_OVER_QUERY = "Msg_List_Api_Over_Query";

    /**
     * Keys must match the JSON exactly, hyphens, underscores and case included, because optBoolean
     * looks them up verbatim.
     */
    String OPEN_BUSINESS = "Open-Business";

    String ORDER_SETTING = "Order-Setting";

    /**
     * 订单处理压力视图
     * */
    String ORDER_TAKING_PRESSURE = "Order_Taking_Pressure";

    /**
     * 健康处方订单
     */
    String Health_Trans_Order = "Health_Trans_Order";

    /**
     * 订单自然日结算率,
     */
    String ORDER_CHECK_RATE="Order-Check-Rate";

    /**
     * 订单编辑物流
     */
    String ORDER_EDIT_LOGISTICS = "Order-Edit-Logistics";
}

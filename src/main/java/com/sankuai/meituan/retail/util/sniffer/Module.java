package com.sankuai.meituan.retail.util.sniffer;

/**
 * 以模块的形式区分嗅探上报信息
 */
public @interface Module {
    /**
     * Fields in an annotation type are implicitly public static final. Each value is sent as the
     * module string of a report.
     */
    String BUSINESS = "retail_chain";// 嗅探业务名称
    String PRODUCT_SELECT = "product_select";//商品选择组件
    String PRODUCT_DETAIL = "product_detail";//商品详情组件
    String PRODUCT_LIST = "product_list";//商品列表组件

    String IMAGE_PICKER = "image_picker";//图片选择拍摄

    String QR_SCANNER = "qrCode_scanner";//二维码扫描

    /**
     * The reported string is the value, not the constant name. Changing a value splits new reports
     * from older ones sent under the old string.
     */
    String CHAIN_GOODS_SHELF = "product_shelve_link";//连锁 商品上下架 埋点link
    String CHAIN_DELETE_GOODS = "product_delete_link";//连锁 商品删除 埋点link
    String CHAIN_NEW_SECOND_CATEGORY = "category_create_second_link";//连锁 新建二级品类 埋点link

    //商品上下架埋点 ##############################################################################################
    String OP_GOODS_SHELF_UP = "shelve_up_begin"; //商品上下架 点击 上架
    String OP_GOODS_SHELF_DOWN = "shelve_up_down";//商品上下架 点击 下架

    //商品删除埋点 ##############################################################################################
    String OP_GOODS_DELETE = "delete_product_completely_begin";//商品删除 顶部菜单 彻底删除相同商品
    String OP_GOODS_DELETE_CATE = "delete_only_current_category_begin";//商品删除 顶部菜单 删除本品类商品
    String OP_GOODS_DELET_OK = "delete_done_begin";//商品删除 确认删除
    String OP_GOODS_DELET_CANCEL = "delete_cancel_begin";//商品删除 取消删除

    //新建二级品类埋点 ##############################################################################################
    String OP_NEW_SECOND_CATEGORY_BEGIN = "create_second_save_begin";//点击新建 保存
    String OP_NEW_SECOND_CATEGORY_CANCEL = "create_second_cancel";//点击 取消第一步
    String OP_NEW_SECOND_CATEGORY_SUCCESS = "success";//新建二级品类成功
    String OP_NEW_SECOND_CATEGORY_ERROR = "create_second_error";//新建二级品类失败

    //图片上传 ########################################################################################
    String IMAGE_UPLOAD = "image_upload";

    //JS配置
    String SNIFFER_MODULE_REQUEST = "request_module";
    /**
     * Module values for the JS config stages. CategorySniffer reports under
     * SNIFFER_MODULE_CATEGORY_REPORT.
     */
    String SNIFFER_MODULE_DOWNLOAD = "download_module";
    String SNIFFER_MODULE_VERIFY = "verify_module";
    String SNIFFER_MODULE_RENDER = "render_module";
    String SNIFFER_MODULE_CATEGORY_REPORT = "category_report";
    String SNIFFER_MODULE_HORN_DYNAMIC = "horn_module_dynamic_product_edit";
}

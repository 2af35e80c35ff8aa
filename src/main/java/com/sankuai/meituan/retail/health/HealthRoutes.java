/*
 * Defines the route constants used to open health-shop pages. Most are itakeawaybiz deep links
 * that name a page through flap_id and flap_entry within moduleName, while HEALTH_SCAN_PATH is a
 * bare path. Some links add flags such as mtf_present, mtf_animated or api_preload, and several
 * carry a flap_min_version parameter.
 */
package com.sankuai.meituan.retail.health;

public interface HealthRoutes {
    String CREATE_PRODUCT_URL =
            "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_new_cube&flap_entry=CreateProductWayPage&moduleName=yiyao_fe_shangjia_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false"; //创建商品页

    String PRODUCT_EDIT_URL =
            "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_product_edit_page_flutter&flap_entry=EditPageWidget&moduleName=yiyao_fe_shangjia_flutter"; //编辑商品页

    String PRODUCT_SEARCH_URL =
            "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_product_search&flap_entry=YiyaoStandardProductSearchPage&moduleName=yiyao_fe_shangjia_flutter"; //SPU搜索页

    /**
     * This route shares its flap_id with SPU_AUDIT_URL but differs in flap_entry and
     * flap_min_version, so the two reach different entries of the same flap.
     */
    String PRODUCT_AUDIT_APPEAL_URL =
            "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_product_audit_appeal&flap_entry=YiyaoProductAuditPage&moduleName=yiyao_fe_shangjia_flutter&flap_min_version=6.42.0&api_preload=true"; //SPU审核页

    String HEALTH_SCAN_PATH = "/health/scan"; //扫码器

    String PRODUCT_INSPECTION_URL =
            "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_product_inspection&flap_entry=YiyaoProductInspectionPage&moduleName=yiyao_fe_shangjia_flutter&flap_min_version=6.72.0"; //智检

    //SPU审核页
    String SPU_AUDIT_URL =
            "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_product_audit_appeal&flap_entry=YiyaoProductSpuAuditPage&moduleName=yiyao_fe_shangjia_flutter&flap_min_version=6.91.0";

    String HOME_URL = "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_home&flap_entry=YiyaoHomePage&moduleName=yiyao_fe_shangjia_flutter";

    /**
     * IM_HOME_URL and CATEGORY_MANAGEMENT_URL address the page by an mtf_page path instead of the
     * flap parameters.
     */
    String IM_HOME_URL = "itakeawaybiz://bizapi.example/mtf?mtf_page=yiyao/im/home";

    String IM_NEW_HOME_URL = "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_im_new_home&flap_entry=YiYaoIMHomePage&moduleName=yiyao_fe_shangjia_flutter";

    //商品类目管理页
    String CATEGORY_MANAGEMENT_URL =
            "itakeawaybiz://bizapi.example/mtf?mtf_page=yiyao/product/category_management";
    //商品列表
    String PRODUCT_LIST_URL =
            "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=yiyao_product_list&flap_entry=YiyaoProductCategoryManagementPage&moduleName=yiyao_fe_shangjia_flutter";
}

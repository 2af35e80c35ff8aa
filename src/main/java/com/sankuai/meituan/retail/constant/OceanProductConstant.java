/*
 * Groups fixed string identifiers by screen or dialog, each group being a nested annotation type
 * used only as a namespace. A group usually holds one page id whose value begins with "c_" and a
 * set of event ids whose values begin with "b_". A few groups also carry small int codes or plain
 * key strings. Nothing here has methods or mutable state; callers read the constants directly, for
 * example OceanProductConstant.StockPage.CID. Because every field is a String or int with a
 * literal initializer, each one is a compile-time constant that javac copies into the code that
 * reads it, so a changed value reaches callers only after they are recompiled too.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.common.constant.MarkerInterface;

/**
 * 各个界面通用的标记
 *
 */
public interface OceanProductConstant extends MarkerInterface {

    /**
     * Nested annotation types declare no elements here, so they are never useful as annotations;
     * their fields are implicitly public, static and final, which lets each type act as a named
     * bucket of constants.
     */
    @interface RetailCategoryAttrActivity {
        /**
         * Page ids in this file use the "c_" prefix, and the event ids grouped with them use "b_",
         * which keeps the two kinds apart when a value is read on its own.
         */
        String CID = "c_ixvoza_online_e_1rvgkj05";
        String CLICK_RECOMMEND_CATEGORY_ATTR = "b_ixvoza_online_e_uzbue7el_mc";
        String MV_RECOMMEND_CATEGORY_ATTR = "b_ixvoza_online_e_85rs2bwo_mv";
    }

    /**
     * Only event ids follow this CID, and they are kept together so a caller can pass the page id
     * and one of these event ids as a pair.
     */
    @interface RetailHelperActivity {
        String CID = "c_ixvoza_online_e_r5ntjsuh";
        String B_CLICK_ASK_PEER = "b_ixvoza_online_e_gebrvrvf_mc";
        String B_CLICK_COMMON_PROBLEM = "b_ixvoza_online_e_subehs73_mc";
        String B_CLICK_MORE_PROBLEM = "b_ixvoza_online_e_6btrxyn5_mc";
        String B_CLICK_PEER_PROBLEM = "b_ixvoza_online_e_zscmosgs_mc";
    }

    /**
     * Holds one page id and six event ids for this dialog, with no int codes or key strings mixed
     * in.
     */
    @interface RetailStationDialog {
        String CID = "c_ixvoza_online_e_ynjw7a7z";
        String CLICK_CLOSE_BTN = "b_ixvoza_online_e_awd9ypam_mc";
        String CLICK_DESTINATION_BTN = "b_ixvoza_online_e_3nctik55_mc";
        String CLICK_DETAIL_BTN = "b_ixvoza_online_e_78uspmr2_mc";
        String DIALOG_SHOW = "b_ixvoza_online_e_alvex0a9_mv";
        String IM_DIALOG_SHOW = "b_ixvoza_online_e_2a1aemex_mv";
        String IM_MESSAGE_MV = "b_ixvoza_online_e_1nvsy1ai_mv";
    }

    /**
     * The CID here is the same string as ExFoodActivity.CID, so an event reported with either
     * group's CID carries the same page id.
     */
    @interface RetailConcreteCategoryPopWindow {
        String CID = "c_vhzk0nvp";
        /**
         * The constant names restate their own values in upper case, so renaming a value here
         * means renaming the constant as well if the two are to stay in step.
         */
        String B_SHANGOU_ONLINE_E_3DT8KL1R_MC = "b_shangou_online_e_3dt8kl1r_mc";
        String B_IXVOZA_ONLINE_E_AC9RYW2J_MC = "b_ixvoza_online_e_ac9ryw2j_mc";
        String B_IXVOZA_ONLINE_E_AU9WMC4U_MC = "b_ixvoza_online_e_au9wmc4u_mc";
        String B_SHANGOU_ONLINE_E_E9XVD8Z3_MC = "b_shangou_online_e_e9xvd8z3_mc";
        String B_IXVOZA_ONLINE_E_QDOWKYC0_MC = "b_ixvoza_online_e_qdowkyc0_mc";
        String B_IXVOZA_ONLINE_E_YJ4DMMAK_MC = "b_ixvoza_online_e_yj4dmmak_mc";
    }

    /**
     * Unlike the sibling groups, this type has no CID of its own; the page ids live in the nested
     * EditProduct and NewProduct types, while the loose event ids above them carry no page id of
     * their own.
     */
    @interface RetailEditFoodActivity {

        /**
         * Has the same name as RetailCategoryAttrActivity.CLICK_RECOMMEND_CATEGORY_ATTR but a
         * different value, so the enclosing type must be named to get the right id.
         */
        String CLICK_RECOMMEND_CATEGORY_ATTR = "b_ixvoza_online_e_20vmz1ue_mc";
        String MV_RECOMMEND_CATEGORY_ATTR = "b_shangou_online_e_91l91x0u_mv";

        //推荐类目修改点击
        String CLICK_SUG_CATEGORY_CHANGE = "b_ixvoza_online_e_rvd65t93_mc";
        //印象点：审核通过后推荐修改类目
        String MV_AUDIT_SUGGEST_CATEGORY = "b_ixvoza_online_e_mdzgmw4b_mv";
        //点击：审核通过后推荐修改类目
        String MC_AUDIT_SUGGEST_CATEGORY = "b_ixvoza_online_e_9c8rzbie_mc";


        /**
         * The double underscore is part of the constant name, so references elsewhere must spell
         * it the same way.
         */
        String CLICK__FOOD_CHARACTER = "b_pomqz8vr";
        String CLICK_PRODUCT_DESC = "b_37jfa4lf";
        String CLICK_BACK_DIALOG_PRE_CANCLE = "b_c8tmp5ke";
        String CLICK_PIC_SET = "b_f9zgpxgc";
        String CLICK_PIC_UPLOAD = "b_2y0te6gf";
        String CLICK_PIC_MULTI = "b_g8uqw9p2";
        String CLICK_ADD_SKU = "b_466yxb9c";
        String CLICK_EDIT_SKU = "b_grvv65sl";
        String CLICK_DEL_SKU = "b_abgigi14";
        String CLICK_EDIT_ATTR = "b_bd0mrwim";
        String CLICK_DEL_ATTR = "b_mcz9ngfi";
        String CLICK_SELL_TIME = "b_4tfloszu";
        String CLICK_SAVE_PIC_SCALE_COUNT = "b_sbcief4i";
        String MV_PRODUCT_NAME_EXAMPLES = "b_ixvoza_online_e_mm8h1hob_mv";
        String MV_PRODUCT_SEARCH_QUERY_INFO = "b_ixvoza_online_e_s8uw5nos_mv";
        String MC_PRODUCT_SEARCH_QUERY_INFO = "b_ixvoza_online_e_h9dy28gt_mc";
        String MC_PRODUCT_SEARCH_ITEM = "b_shangou_online_e_6np0i22b_mc";
        String MC_PRODUCT_NAME_TIP = "b_ixvoza_online_e_sr0791ug_mc";
        String MC_PRODUCT_SEARCH_ALL = "b_ixvoza_online_e_rwkehchb_mc";
        String MV_PRODUCT_SEARCH_POPUP = "b_ixvoza_online_e_875sj5lq_mv";
        String MC_PRODUCT_EDIT_PRODUCT_TITLE = "b_ixvoza_online_e_l1dhmyag_mc";
        String MV_PICTURE_SOURCE = "b_shangou_online_e_53y85b0l_mv";

        //编辑商品
        @interface EditProduct {
            //标记界面的cid
            String CID = "c_rysx78qa";
            //返回
            String CLICK_BACK = "b_khya9n5b";
            //品牌
            String CLICK_BRAND = "b_jmbuba8m";
            //类目
            String CLICK_FOOD_CATEGORY = "b_kv40aptg";
            //保存
            String CLICK_SAVE = "b_skd1xrrj";
            //设置限量
            String CLICK_SKU_LIMIT_STOCK = "b_x0gqhvzu";
            //修改商品
            String CLICK_SWITCH_TITLE = "b_vayluhk2";
            //更新纠错
            String CLICK_CORRENT_UPDATE_RELANCE_TIPS = "b_ucy9k1b0";
            //照片对话框-取消
            String CLICK_PIC_DIALOG_CANCLE = "b_0dtdt0bu";
            //照片对话框-相机
            String CLICK_PIC_DIALOG_CAMERA = "b_6ho44ybe";
            //照片对话框-照片
            String CLICK_PIC_DIALOG_PHOTO = "b_4zsb537g";
            //照片对话框-在线搜索
            String CLICK_PIC_DIALOG_ONLINE = "b_w1mm703k";
            //标签点击
            String CLICK_TAG = "b_vgbqya0w";
            //纠错数据上报
            String MV_EDIT_CHANGE = "b_ixvoza_online_e_srpaljbc_mv";
            //商品编辑-条码
            String CLICK_UPC_CODE = "b_p0cyj5mj";
            //删除商品
            String CLICK_SPU_DEL = "b_7e06j0f4";
            /**
             * Kept in EditProduct alongside CLICK_SPU_DEL, which is the event id for the delete
             * action itself; this constant holds a separate value of its own.
             */
            String CLICK_SPU_DEL_DIALOG_PRE_CANCLE = "b_apg8ttg6";
            //更新提示
            String MV_EDIT_PRODUCT_ITEM_TIP = "b_ixvoza_online_e_yj8vw37c_mv";
            //更新提示关闭
            String MC_EDIT_PRODUCT_ITEM_TIP = "b_ixvoza_online_e_mixabwbe_mc";
            //更新活动弹窗
            String MV_EDIT_PRODUCT_ITEM_ACTIVITY_DIALOG = "b_ixvoza_online_e_pod4mrrr_mv";
            //更新活动弹窗点击
            String MC_EDIT_PRODUCT_ITEM_ACTIVITY_DIALOG = "b_ixvoza_online_e_gsm8zwfn_mc";
            //更新活动弹窗保存
            String MV_EDIT_PRODUCT_SAVE_ACTIVITY_DIALOG = "b_ixvoza_online_e_jom8jgwq_mv";
            //更新活动弹窗保存-上传
            String MC_EDIT_PRODUCT_SAVE_ACTIVITY_DIALOG_POSITIVE = "b_ixvoza_online_e_7qcynjrv_mc";
            //更新活动弹窗保存-取消
            String MC_EDIT_PRODUCT_SAVE_ACTIVITY_DIALOG_NEGTIVE = "b_ixvoza_online_e_rv4tzpk1_mc";
            //删除弹窗-删除成功
            String MV_EDIT_PRODUCT_DEL_DIALOG_SUCCESS = "b_ixvoza_online_e_749zarw9_mv";
            //实物商品一级类目
            String CLICK_CATEGORY_SELECT_FRAGMENT_SUBMIT = "b_ixvoza_online_e_fcv5xm3n_mc";
            //实物商品二级类目
            String CLICK_CATEGORY_SELECT_FRAGMENT_EXTRA_BUTTON = "b_ixvoza_online_e_i2byxy7z_mc";
            //三级类目推荐
            String MV_CATEGORY_SELECT_FRAGMENT_EXTRA_SUGGEST = "b_ixvoza_online_e_zpzw10jn_mv";
            //二级类目推荐&更多
            String MV_CATEGORY_SELECT_FRAGMENT_EXTRA_CATEGORY_LESS_MORE = "b_ixvoza_online_e_cex9pugy_mv";
            //设置作废SKU
            String MC_SET_RECOVER_SKU = "b_ixvoza_online_e_vpddmiux_mc";
            //提交弹窗
            String MV_PRODUCT_QUALITY = "b_ixvoza_online_e_knoqjfuj_mv";
            //问题提示弹窗
            String CLICK_SUGGEST_DIALOG = "b_shangou_online_e_05ag7f03_mc";
            /**
             * MV_PICTURR_BAD_PICTURE and MV_PRICE_TIP have no comments of their own; their names
             * are spelled exactly as shown and must be used that way.
             */
            String MV_PICTURR_BAD_PICTURE = "b_shangou_online_e_5rd5j7nl_mv";
            /**
             * NewProduct and RetailEditFoodFormatActivity also declare an MV_PRICE_TIP, each with
             * a different value, so the enclosing type decides which id is used.
             */
            String MV_PRICE_TIP = "b_ixvoza_online_e_techloxc_mv";
        }

        //新建商品
        @interface NewProduct {
            /**
             * NewProduct repeats many names from EditProduct, such as CLICK_SAVE and CLICK_BRAND,
             * with different values, so a screen must reference the group that matches it.
             */
            String CID = "c_rqzhovbq";
            String CLICK_ACTION_BAR_SEARCH = "b_93rrmrwv";
            String CLICK_ANALYSE_ENTER = "b_ixvoza_online_e_7lpit53m_mc";
            String CLICK_ANALYSE_FAIL_CANCEL = "b_ixvoza_online_e_2uzzqxve_mc";
            String CLICK_ANALYSE_FAIL_RETRY = "b_ixvoza_online_e_yddw1eoj_mc";
            String CLICK_ANALYSE_QUICK_TIP = "b_ixvoza_online_e_udb6c4jj_mc";
            String CLICK_ANALYSE_SUCCESS_CANCEL = "b_ixvoza_online_e_jd49hop4_mc";
            String CLICK_ANALYSE_SUCCESS_CREATE = "b_ixvoza_online_e_764jvkey_mc";
            String CLICK_ANALYSE_SUCCESS_SUBMIT = "b_ixvoza_online_e_2wa0kzhk_mc";
            String CLICK_ANALYSE_USE_PICTURE_CANCEL = "b_ixvoza_online_e_bp0eyt5l_mc";
            String CLICK_ANALYSE_USE_PICTURE_SUBMIT = "b_ixvoza_online_e_0190m7yj_mc";
            /**
             * EditProduct.CLICK_BACK and ClipImageActivity.CLICK_BACK hold different values from
             * this one, so an unqualified import of the wrong group would report a different
             * event.
             */
            String CLICK_BACK = "b_lxmdx1by";
            String CLICK_BRAND = "b_pa04lpim";
            String CLICK_CREATE_FROM_SP = "b_47ewwcm9";
            String CLICK_CREATE_SPU_FROM_SP_DESC = "b_1mdfyi2c";
            String CLICK_FOOD_CATEGORY = "b_odtmpym0";
            String CLICK_PIC_DIALOG_CAMERA = "b_c0kfcq3x";
            String CLICK_PIC_DIALOG_CANCLE = "b_jj92fnw6";
            String CLICK_PIC_DIALOG_ONLINE = "b_39n7p97b";
            String CLICK_PIC_DIALOG_PHOTO = "b_d19vw3gw";
            String CLICK_SAVE = "b_u6es11aa";
            String CLICK_SKU_LIMIT_STOCK = "b_v4ikg5yj";
            String CLICK_SWITCH_TITLE = "b_k6oxiek2";
            String CLICK_TAG = "b_c54x7xy6";
            String CLICK_UPC_CODE = "b_azb5n0y6";
            String CLICK_UPC_CODE_SWITCH = "b_87hw2m4w";
            String MC_GOT_PIC = "b_ixvoza_online_e_lq6uzqwe_mc";
            String MV_ANALYSE_ATTR_ITEM = "b_ixvoza_online_e_t84twxis_mv";
            String MV_ANALYSE_CHOOSE_PICTURE = "b_ixvoza_online_e_t6bngucz_mv";
            String MV_ANALYSE_CHOOSE_RESULT = "b_shangou_online_e_ki1b6q0o_mv";
            String MV_ANALYSE_ENTRY_ALBUM = "b_ixvoza_online_e_2dmh4283_mc";
            String MV_ANALYSE_ENTRY_CAMERA = "b_ixvoza_online_e_881xfwbx_mc";
            String MV_ANALYSE_ENTRY_CANCEL = "b_ixvoza_online_e_uzk5meoi_mc";
            String MV_ANALYSE_FAIL = "b_shangou_online_e_1cy0vt8e_mv";
            String MV_ANALYSE_STANDARD_SHOW = "b_ixvoza_online_e_k9mgrcr0_mv";
            String MV_ANALYSE_SUCCESS = "b_ixvoza_online_e_je4oduua_mv";
            String MV_ANALYSE_TIME = "b_ixvoza_online_e_2bsubijf_mv";
            String MV_ANALYSE_USE_PICTURE = "b_ixvoza_online_e_ez019ift_mv";
            String MV_NOT_CREATE = "b_ixvoza_online_e_4gpb9txg_mv";
            String MV_PIC_ANALYSE_RESULT = "b_ixvoza_online_e_1pv2xbtf_mv";
            String MV_PRICE_TIP = "b_ixvoza_online_e_aaehqg01_mv";
            String MV_STANDARD_SHOW_TIME = "b_ixvoza_online_e_leftzs6y_mv";
        }
    }

    /**
     * Holds the page id for this screen plus click ids for search, category and list actions, with
     * no int codes mixed in.
     */
    @interface RetailGoodsSelectoreActivity {
        //标记界面的cid
        String CID = "c_x44ksitl";
        //搜索商品输入
        String CLICK_SEARCH = "b_s0ktkl0p";

        //类目点击
        String CATEGORY_CLICK_ITEM = "b_iew2wi0x";
        //类目更多点击
        String CATEGORY_CLICK_MORE = "b_32643x9i";
        //类目浮层点击
        String CATEGORY_CLICK_POPWINDOW = "b_dafjz3nc";

        //列表item点击
        String CLICK_PRODUCT_ITEM = "b_9lsju7hx";
        /**
         * CLICK_TOP_BUTTON has no comment of its own and sits apart from the list-item id above
         * it; its value is used as written.
         */
        String CLICK_TOP_BUTTON = "b_kwaphebn";
    }

    /**
     * A small group with one page id and two click ids; it has no MV_ or int members.
     */
    @interface RetailEditSearchActivity {
        //标记界面的cid
        String CID = "c_lelrldyg";
        //品牌搜索按钮点击
        String CLICK_SEARCH = "b_z6gok6a9";
        //品牌搜索的相关点
        String CLICK_BRAND_SEARCH_ITEM = "b_x9v1za3u";

    }

    /**
     * MV_PRICE_TIP in this group differs in value from the identically named constants in
     * EditProduct and NewProduct.
     */
    @interface RetailEditFoodFormatActivity {
        //标记当前界面的CID
        String CID = "c_dbaltf7r";
        //保存点击
        String CLICK_SAVE = "b_cghvx9ak";
        //添加点击
        String CLICK_ADD = "b_wcbe8gna";
        //添加限量
        String CLICK_SKU_LIST_LIMIT_STOCK = "b_e0dwr1hr";
        //删除sku
        String CLICK_SKU_LIST_DEL = "b_bobyqpjb";
        //价格用户输入页面上报
        String MV_PRICE_TIP = "b_shangou_online_e_6bn4gd63_mv";

    }

    /**
     * sp 列表搜索界面
     */
    @interface RetailSPLSearchActivity {
        //标记当前界面的CID
        String CID = "c_k3hii6un";

        //点击商品列表条目
        String CLICK_PRODUCT_LIST_ITEM = "b_kmn1hcp2";
        //点击商品列表底部‘问题上报’
        String CLICK_PRODUCT_LIST_BOTTOM_REPORT = "b_2r2umih6";
        //点击搜索
        String CLICK_ACTION_BAR_SEARCH = "b_qjflbiox";

    }

    /**
     * Holds only a page id; no event ids are declared in this group.
     */
    @interface FoodHelpActivity {
        //标注当前界面的CID
        String CID = "c_wi7pvwjc";
    }

    /**
     * 食品搜索sug界面
     */
    @interface SearchFoodResultActivity {
        /**
         * TYPE_SUG and TYPE_SEARCH are int codes rather than ids; they hold distinct values, 1 and
         * 2, so a caller can branch on them, and a new type needs a value not already taken.
         */
        int TYPE_SUG = 1;
        /**
         * Like every field here, this int is inlined into callers at compile time, so renumbering
         * it without rebuilding callers leaves them holding the old value.
         */
        int TYPE_SEARCH = 2;
        //标注当前界面的CID
        String CID = "c_l7ixv8vl";
        //搜索
        String CLICK_SEARCH = "b_pcotp9wl";
        //商品列表上下架
        String CLICK_PRODUCT_LIST_ON_OFF_LINE = "b_7cs0k8fe";
        //商品列表编辑
        String CLICK_PRODUCT_LIST_EDIT = "b_qgp84lyf";
        //清除历史
        String CLICK_CLEAR_SEARCH_RECORD = "b_to90izde";
        //库存价格
        String CLICK_PRODUCT_LIST_PRICE_STOCK = "b_ixvoza_online_e_gjumcg55_mc";
    }

    /**
     * 食品搜索结果回收站界面
     */
    @interface SearchRecyclerResultActivity {
        //标注当前界面的CID
        String CID = "c_ps0j0hfv";

        //搜索
        String CLICK_SEARCH = "b_asa5fbvq";
        //还原
        String CLICK_RESTORE = "b_5uceqwd2";
    }

    /**
     * 食品回收站界面
     */
    @interface FoodRecyclerActivity {
        //标注当前界面的CID
        String CID = "c_gv4b8ji1";

        //批量回收
        String CLICK_BATCH_RECYCLER = "b_u5pvspwm";
        //回收
        String CLICK_ITEM_RECYCLER = "b_b3ropuo1";
        //商品列表结果区域点击
        String CLICK_ITEM_PIC = "b_cloqskna";
        //全选
        String CLICK_ALL_CHECKED = "b_6y0dimka";
        //搜索框点击
        String CLICK_SEARCH_LAYOUT = "b_rui77qze";
    }

    /**
     * 新版食品列表编辑
     */
    @interface ExFoodListEditActivity {
        //标注当前界面的CID
        String CID = "c_g3jna9g4";

        //全选
        String CLICK_ALL_CHECKED = "b_b0ewe5a8";
        //删除
        String CLICK_REMOVE = "b_76zamvqh";
        //智能加索
        String CLICK_INTELL_ADD_REMOVE = "b_vl7m55ci";
        //保存
        String CLICK_SAVE = "b_8vi8zajj";
        //上架
        String CLICK_BOTTOM_ON_LINE = "b_m5gtsnbf";
        //下架
        String CLICK_BOTTOM_OFF_LINE = "b_lzuyh68f";
        //售卖时间
        String CLICK_BOTTOM_SELL_TIME = "b_gp5fasr7";
        //图片结果区域点击
        String CLICK_ITEM_PIC = "b_2nfi7l6t";
        //结果区域拖动点击
        String CLICK_ITEM_DROP = "b_6zc001xz";
        //其它选项点击
        String CLICK_MORE = "b_rwoh2bzh";
        //分类排序
        String CLICK_SORT_SWITH = "b_hm5o6vso";
        //置顶
        String CLICK_SORT_SET_TOP = "b_n6ycb8ne";
        //人工排序
        String CLICK_MANUAL_SORT_SET_TOP = "b_a1g12w16";
        //选择分类
        String CLICK_ACTION_BAR_CATEGORY = "b_a1l41dke";

    }

    /**
     * 新版食品首页
     */
    @interface ExFoodActivity {
        // 标注当前界面CID
        String CID = "c_vhzk0nvp";
        //顶部搜索点击
        String CLICK_TOP_SEARCH = "b_kn1mphhe";
        //顶部右侧预览
        String CLICK_TOP_RIGHT_POPUP_PREVIEW_STORE = "b_as2vwiot";
        //顶部右侧回收站
        String CLICK_TOP_RIGHT_POPUP_PREVIEW_RECYCLER_BIN = "b_ezh791na";
        //顶部右侧帮助
        String CLICK_TOP_RIGHT_POPUP_PREVIEW_HELP = "b_n3dbkokb";
        /**
         * The three ids from CLICK_ACTION_BAR_MORE down to CLICK_RECOMMEND_CREATE carry no
         * comments; they sit between the popup ids and the title-bar ids.
         */
        String CLICK_ACTION_BAR_MORE = "b_6x87rhjz";
        String CLICK_MAGIC_CUBE_ENTRANCE = "b_shangou_online_e_53l32w5x_mc";
        String CLICK_RECOMMEND_CREATE = "b_ixvoza_online_e_soh2or33_mc";
        //标题栏区域
        String CLICK_ACTION_BAR_TITLE = "b_r8hm7l1s";
        /**
         * Pairs with CLICK_ACTION_BAR_TITLE above as two separate ids with different values.
         */
        String CLICK_ACTION_BAR_TITLE_ITEM = "b_5nelase7";

        //左侧广告位
        String CLICK_TOP_MCC_H5_TIPS = "b_qtppmsdi";
        //左侧类目Label
        String CLICK_LEFT_CATEGORY_LABEL = "b_gcx69kx5";
        //右侧类目滚动点击
        String CLICK_CONCRETE_CATEGORY = "b_4737p4b4";
        //商品列表
        String CLICK_PRODUCT_LIST_ITEM = "b_vgexwpdq";
        //商品列表图片点击
        String CLICK_PRODUCT_LIST_ITEM_PICTURE = "b_0zpkzyxp";
        //商品列表上下架
        String CLICK_PRODUCT_LIST_ON_OFF_LINE = "b_hawzf1qq";
        //商品信息编辑
        String CLICK_PRODUCT_LIST_EDIT = "b_idocnusn";
        //商品信息关联编辑
        String CLICK_PRODUCT_LIST_RELEVANCE_EDIT = "b_xr2r7rxd";
        /**
         * CLICK_BROWSE_PRODUCT_LIST, CLICK_CHANGE_SALE_TAB and CLICK_REJECT_TIPS follow the
         * list-editing ids and use the longer id form.
         */
        String CLICK_BROWSE_PRODUCT_LIST = "b_ixvoza_online_e_ikvq2mtx_mc";
        String CLICK_CHANGE_SALE_TAB = "b_ixvoza_online_e_0hk767wy_mc";
        String CLICK_REJECT_TIPS = "b_ixvoza_online_e_yi7zlssr_mc";

        //底部新增分类
        String CLICK_BOTTOM_NEW = "b_tegmiqes";
        //底部扫码新增
        String CLICK_BOTTOM_SCAN_NEW = "b_tzky3nlr";
        //底部SP新增
        String CLICK_BOTTOM_SP_NEW = "b_zc8c0cyu";
        //底部分类排序
        String CLICK_BOTTOM_SORT = "b_tc1xd6j0";
        //底部批量编辑类目
        String CLICK_BOTTOM_EDIT_CATEGORY = "b_iic3hgz9";
        /**
         * CLICK_BOTTOM_BATCH_MAN holds the same string as CLICK_BOTTOM_EDIT_CATEGORY, so events
         * reported through either constant carry an identical id and cannot be told apart by
         * value.
         */
        String CLICK_BOTTOM_BATCH_MAN = "b_iic3hgz9";
        //价格库存
        String CLICK_PRICE_STOCK = "b_bgijhe9b";
        //CID
        String CID_CREATE_GUIDE = "c_ixvoza_online_e_iwz7qxeb";
        /**
         * CLICK_PRICE_STOCK_LIMIT_ZERO, CLICK_PRICE_STOCK_FINISH and CLICK_PRICE_STOCK_CANCLE are
         * declared right after CID_CREATE_GUIDE, a second page id within this same group.
         */
        String CLICK_PRICE_STOCK_LIMIT_ZERO = "b_lhp48tjv";
        String CLICK_PRICE_STOCK_FINISH = "b_zz73s0mh";
        String CLICK_PRICE_STOCK_CANCLE = "b_fv12hp7w";


        /**
         * Stands alone between blank lines and carries no comment of its own.
         */
        String CLICK_INFO_ERROR_TIPS = "b_zx3t694l";

        /**
         * CLICK_PRODUCT_MANAGE_MENDU_ITEM and CLICK_MANAGER_CREATE below share one string value,
         * so the two names report the same id.
         */
        String CLICK_COURSE_MENU_ITEM = "b_ixvoza_online_e_hwxk1umw_mc";
        String CLICK_PRODUCT_MANAGE_MENDU_ITEM = "b_ixvoza_online_e_kbstb91g_mc";

        /**
         * Equal in value to CLICK_PRODUCT_MANAGE_MENDU_ITEM; changing one of them alone makes the
         * two ids differ.
         */
        String CLICK_MANAGER_CREATE = "b_ixvoza_online_e_kbstb91g_mc";

        String MV_LOOKUP_PRODUCT_TIME = "b_shangou_online_e_4p8gm9yt_mv";
        //创建商品步骤
        String MV_CREATE_PRODUCT_STEP = "b_ixvoza_online_e_783xabo4_mv";
        //审核态、拒绝态点击
        String CLICK_AUDIT_STATUS = "b_ixvoza_online_e_tsbplnu5_mc";
        //商品审核状态展现
        String MV_AUDIT_STATUS_SHOW = "b_ixvoza_online_e_90iym0kq_mv";

        /**
         * The name is spelled MV_RECMOOEND_CREATE and must be referenced with that spelling.
         */
        String MV_RECMOOEND_CREATE = "b_ixvoza_online_e_72mmmooy_mv";

        //商品创建方式点击；
        String MC_CLICK_CREATE_WAY = "b_ixvoza_online_e_w25dgl7j_mc";

        //修改库存价格停留时长
        String MV_CHANGE_STOCK_PRICE_VIEWTIME = "b_shangou_online_e_8yg0ug38_mv";
        //修改上下架状态停留时长
        String MV_CHANGE_ON_SHELF_STATE_VIEWTIME = "b_ixvoza_online_e_rbva8is1_mv";
        //审核态、拒绝态场景展开；
        String MV_PRODUCT_AUDIT_SCENE_SHOW = "b_ixvoza_online_e_x9kigdar_mv";
        //审核态、拒绝态tab点击；
        String MC_PRODUCT_AUDIT_SCENE_CLICK = "b_ixvoza_online_e_wthpck9b_mc";


        //魔方入口曝光
        String MV_MAGIC_CUBE_ENTRANCE = "b_shangou_online_e_3nzg3s4p_mv";

        //缺货tab曝光
        String MV_STOCK_INSUFFICIENT_TAB_SHOW = "b_ixvoza_online_e_r31rjxd0_mv";
        /**
         * The last member of this group; it has no comment of its own and is declared after the
         * stock tab id.
         */
        String MV_PRODUCT_QUALITY_ITEM = "b_ixvoza_online_e_5ctnjiv4_mv";
    }

    /**
     * 扫食品条码
     */
    @interface ScanFoodActivity {
        //标注当前界面的CID
        String CID = "c_w6xdiqgl";

        //点击补光灯 开 的事件
        String CLICK_LIGHT_ON = "b_shangou_online_e_ef7bi9i7_mc";
        //点击补光灯 关 的事件
        String CLICK_LIGHT_OFF = "b_shangou_online_e_7nf0mo3n_mc";
        /**
         * CLICK_OPEN_LIGHT uses the short id form and sits next to CLICK_LIGHT_ON and
         * CLICK_LIGHT_OFF, which hold different values.
         */
        String CLICK_OPEN_LIGHT = "b_2lctu45w";
        //点击生成tips
        String CLICK_TIPS = "b_5dw4dvwk";
        //点击手动录入
        String CLICK_INPUT_MANUAL = "b_ixvoza_online_e_38dxamm6_mc";
        //参数录入
        String MV_INPUT_MANUAL = "b_ixvoza_online_e_sld3yshf_mv";
        //点击生成界面已知 或错误提示
        String CLICK_ILLEGAL_KNOWN = "b_ixvoza_online_e_dzbma8b9_mc";
        //生成界面已知生成条码
        String MV_BARCODE_ILLEGAL = "b_ixvoza_online_e_b0hut2gd_mv";
        //点击生成界面手动录入
        String CLICK_BARCODE_ILLEGAL_MANUAL = "b_shangou_online_e_7gbl1k9p_mc";
        //点击生成界面下一步
        String CLICK_BARCODE_ILLEGAL_NEXT = "b_ixvoza_online_e_rbe02i95_mc";
        //点击存在数据已知
        String CLICK_EXIST_KNOWN = "b_ixvoza_online_e_726uq71y_mc";
        //点击存在数据下一步
        String CLICK_PRODUCT_EXIST_NEXT = "b_ixvoza_online_e_t1nbxons_mc";
        //点击存在数据手动录入
        String CLICK_PRODUCT_EXIST_MANUAL = "b_ixvoza_online_e_8eyrrd93_mc";
        //数据存在
        String MV_PRODUCT_EXIST = "b_ixvoza_online_e_smx1h92h_mv";
        //等待曝光
        String MV_WAIT_PATIENTLY = "b_ixvoza_online_e_i704qqt4_mv";
        //等待时点击
        String CLICK_NOT_ALLOWED = "b_ixvoza_online_e_rgt2hscl_mc";
        //等待时展示
        String MV_NOT_ALLOWED = "b_ixvoza_online_e_1twzara4_mv";
        //点击扫码新品：
        String CLICK_ACTION_BAR_NEW_PRODUCT = "b_nmvjhqza";
        //手动录入界面点击
        String CLICK_MANUAL_INPUT_CODE = "b_h4eia8f4";
        //有疑问弹出：约束弹窗曝光
        String MV_MULTI_DIALOG = "b_ixvoza_online_e_g56ssgpe_mv";
        //有疑问弹出：我已知悉关闭弹窗
        String CLICK_MULTI_DIALOG_CLOSE = "b_ixvoza_online_e_syso93vr_mc";
        //有疑问弹出：我已知悉手动录入
        String CLICK_MULTI_DIALOG_MANUAL = "b_ixvoza_online_e_ojbn5rep_mc";
        //有疑问弹出：我已知悉 继续录入
        String CLICK_MULTI_DIALOG_CONFIRM = "b_ixvoza_online_e_41vws180_mc";
        //点击温馨提示：继续录入
        String CLICK_WARM_PROMPT_CONTINUE = "b_ixvoza_online_e_pjq55bgv_mc";
        //点击温馨提示：手动创建
        String CLICK_WARM_PROMPT_CREATE = "b_ixvoza_online_e_ofv97jcp_mc";
        //点击温馨提示：换一个
        String CLICK_WARM_PROMPT_NEXT = "b_ixvoza_online_e_fatozzb5_mc";
        //温馨提示弹窗曝光
        String MV_WARM_PROMPT = "b_ixvoza_online_e_ywzjex27_mv";
        //单次扫码页曝光时长
        String MV_SCAN_VIEW_TIME = "b_ixvoza_online_e_vyivilw4_mv";
        //补光灯开启曝光
        String MV_LIGHT_ON = "b_ixvoza_online_e_qyh74ki9_mv";
    }

    /**
     * 食品类目列表编辑页
     */
    @interface FoodCategoryListEdit {
        //分类列表编辑CID
        String CID = "c_6qyvrio1";
        //取消点击
        String CLICK_CANCEL = "b_7t6xgv3c";
        //保存点击
        String CLICK_SAVE = "b_9qyjucf4";
        //置顶点击
        String CLICK_AT_TOP = "b_08jd49py";
        //排序点击
        String CLICK_MOVE_CATEGORY = "b_2dw5pc44";
        //删除点击
        String CLICK_DELETE = "b_p6s8ne3d";
        //确认删除点击
        String CLICK_CONFIRM_DELETE = "b_gumjkivy";

    }

    /**
     * 食品类目列表页
     */
    @interface FoodCategoryListActivity {
        // 标注当前界面CID
        String CID = "c_6qyvrio1";
        /**
         * FoodCategoryListActivity.CID equals FoodCategoryListEdit.CID, so both groups report
         * under the same page id; PAGE_STAY_TIME has no comment of its own.
         */
        String PAGE_STAY_TIME = "b_ixvoza_online_e_05gtiyf4_mv";
        //创建主分类
        String CLICK_CREATE_CATEGORY = "b_wb3n4qtl";
        //创建末级分类按钮（第一级点击）
        //弃用
        @Deprecated
        String CLICK_CREATE_SECOND_CATEGORY_CODE = "b_iplmkv1j";
        //分类编辑点击
        String CLICK_EDIT_CATEGORY = "b_e2r8d2gz";
        //第一级点击
        String CLICK_FIRST_ITEM_CODE = "b_nrt1nrmm";
        //批量管理
        String CLICK_BATCH_MAN_CODE = "b_x0wke0uy";
        //主分类编辑页面，右侧，创建商品点击
        String CLICK_CREATE_PRODUCT_CODE = "b_ferse27z";
        //创建商品提示二级-取消
        String CLICK_MORE_BY_CANCEL_CODE = "b_da95w9i4";
        //创建商品提示二级-创建商品
        String CLICK_MORE_BY_CREATE_PRODUCT_CODE = "b_uwhhiwio";
        //创建商品提示二级-创建二级分类
        String CLICK_MORE_BY_SECOND_CATEGORY_CODE = "b_7cbha3ry";
        //创建商品提示一级-取消
        String CLICK_PRODUCT_BY_CANCEL_CODE = "b_tx8lz0u6";
        //创建商品提示一级-手动创建
        String CLICK_PRODUCT_BY_MANUAL_CODE = "b_g91wpnp1";
        //创建商品提示一级-扫码创建
        String CLICK_PRODUCT_BY_SCAN_CODE = "b_ndqyop1a";
        //创建分类按钮
        String CLICK_CREATE_MORE_CODE = "b_94uboc8n";
    }

    /**
     * 食品类目新增末级分类界面
     */
    @interface ExFoodCategoryCreate {
        //末级分类创建cid
        String CID = "c_mvk7edr4";

    }

    /**
     * 食品类目末级分类编辑
     */
    @interface ExFoodCategoryEdit {
        // 分类编辑的CID
        String CID = "c_edd9z7xs";
        //分类编辑取消
        String CLICK_CANCEL_CODE = "b_t15fetsm";
        //分类编辑保存
        String CLICK_SAVE_CODE = "b_fn7rp384";
        //分类编辑删除
        String CLICK_DELETE_CODE = "b_o8g3x9ge";
        //分类icon修改
        String CLICK_ADJUST_CODE = "b_3gmqkqcy";
        //点击周期
        String CLICK_PERIOD = "b_z64agb2f";
        //点击添加时间段
        String CLICK_ADD_TIME_BUCKET = "b_ptf6rctj";
        //点击选择时间段
        String CLICK_SELECT_TIME_BUCKET = "b_x3r1zox1";
        //点击时间段删除
        String CLICK_DELETE_TIME_BUCKET = "b_ttq4h9wf";

    }


    /**
     * 多图预览
     */
    @interface MulPicturePreviewActivity {
        //多图预览界面
        String CID = "c_b23573jj";
        //点击重新上传
        String BID_CLICK_RE_UPLOAD = "b_f9zgpxgc";
    }

    /**
     * 正片图片无效页
     */
    @interface ValidPicDialog {
        //曝光正片验不过提示页
        String VIEW_VALID_ERROR = "b_1ysc19vc";
        //正片验不过提示页点击“了解图片标准”tips
        String CLICK_VALID_URL = "b_dajtdjd2";
    }

    /**
     * 添加图片
     */
    @interface UploadImage {
        //图片上传显示：就是当选择的这张图片开始上传时上报 一次
        String CLICK_START_UPLOAD = "b_k459qkou";
        //图片上传成功显示：这张图片上传成功时上报 一次
        String CLICK_SUCCESS_UPLOAD = "b_2y0te6gf";
    }

    /**
     * 图片裁剪
     */
    @interface ClipImageActivity {
        //图片裁剪界面
        String CID = "c_7ulw1jic";
        //多图矩形和单图正方形的切换
        String CLICK_SWITCH_SCALE = "b_ixvoza_online_e_pgeyj8dy_mc";
        //曝光加水印提示窗
        String VIEW_WATERMARK_DIALOG = "b_ixvoza_online_e_y3d552js_mv";
        //点击加水印提示窗左侧按钮取消
        String CLICK_WATERMARK_DIALOG_NEGATIVE_BUTTON = "b_ixvoza_online_e_v92ii54e_mc";
        //点击加水印提示窗右侧按钮确定
        String CLICK_WATERMARK_DIALOG_POSITIVE_BUTTON = "b_ixvoza_online_e_rpu118vg_mc";
        //点击裁剪图片
        String CLICK_START_CLIP = "b_ewqbf8c0";
        //点击裁剪，原大小发送服务器
        String CLICK_CLIP_SAVE = "b_bmugw61l";
        /**
         * This CLICK_BACK differs in value from the CLICK_BACK constants in EditProduct and
         * NewProduct.
         */
        String CLICK_BACK = "b_ixvoza_online_e_p0esa67d_mc";
    }

    /**
     * 档口信息监控页面
     */
    @interface InfoMonitorActivity {
        //档口信息监控页面
        String CID = "c_qijuc627";
        //信息修复entranceCode
        String CLICK_INFO_ITEM_CODE = "b_vj7e3sgh";
    }

    /**
     * Groups one page id with three click ids for the binding screen.
     */
    @interface BindRelationshipActivity {
        // 标注绑定界面
        String CID = "c_sgkbwfzl";
        //商品库
        String CLICK_PRODUCT_LIBRARY_CODE = "b_fl5m27y0";
        // 绑定商品
        String CLICK_PRODUCT_BIND_CODE = "b_dfpcbi7f";
        // 第三方图片替换
        String CLICK_REPLACE_PICTURE = "b_6mghl7my";
    }

    /**
     * Unlike most groups, the page id is named CID_TEMPLATE rather than CID, so code that expects
     * a CID member here will not compile.
     */
    @interface SelectTemplate {
        //选择模板cid
        String CID_TEMPLATE = "c_ixvoza_online_e_myvn69k3";
        //查找模板弹窗展现
        String BID_TEMLPATE_UPDATE_DIALOG_SHOW = "b_ixvoza_online_e_anwoqg4f_mv";
        //更新模板弹窗点击bid
        String BID_TEMLPATE_UPDATE_DIALOG_CLICK = "b_ixvoza_online_e_y7tqhn5m_mc";
        //更新模板成功弹窗展示
        String BID_TEMLPATE_UPDATE_SUCCESS_DIALOG_SHOW = "b_ixvoza_online_e_u4kwpbsf_mv";
        //更新模板成功弹窗点击bid（知道了）
        String BID_TEMLPATE_UPDATE_SUCCESS_DIALOG_KNOW = "b_ixvoza_online_e_v4633j2x_mc";
        //更新模板成功弹窗点击bid（管理模板）
        String BID_TEMLPATE_UPDATE_SUCCESS_DIALOG_MANAGER = "b_ixvoza_online_e_v0ipcsf6_mc";
        //更新模板失败弹窗展示
        String BID_TEMLPATE_UPDATE_FAIL_DIALOG_SHOW = "b_ixvoza_online_e_dhl93pkp_mv";
        //更新模板失败弹窗点击bid（取消）
        String BID_TEMLPATE_UPDATE_FAIL_DIALOG_CANCEL = "b_ixvoza_online_e_qqqzkhx5_mc";
        //更新模板失败弹窗点击bid（重试）
        String BID_TEMLPATE_UPDATE_FAIL_DIALOG_RETRY = "b_ixvoza_online_e_xqoi21tr_mc";
        //查找模板任务成功弹窗展示
        String BID_TEMLPATE_TASK_SUCCESS_DIALOG_SHOW = "b_ixvoza_online_e_igyhs9lu_mv";
        //查找模板任务成功弹窗点击bid(返回任务)
        String BID_TEMLPATE_TASK_SUCCESS_DIALOG_BACK_TASK = "b_shangou_online_e_6au3z0bj_mc";
        //查找模板任务成功弹窗点击bid (继续查找)
        String BID_TEMLPATE_TASK_SUCCESS_DIALOG_CONTINUE = "b_ixvoza_online_e_v14q5uaq_mc";
        /**
         * Stands apart from the dialog ids above it and carries no comment of its own.
         */
        String BID_TEMLPATE_USE_SUCCESS = "b_ixvoza_online_e_myvd2uy9_mv";

    }

    /**
     * The CID here is the same string as TaskBadSeedCode.CID, so both groups report under one page
     * id.
     */
    @interface TaskFragmentSeedCode {
        String CID = "c_ixvoza_online_e_yz950tha";
        //赠品
        String BID_GIFT = "b_ixvoza_online_e_xd8qjzu8_mc";
        //规则
        String BID_RULE = "b_shangou_online_e_3hyr4he3_mc";
        //步骤
        String BID_STEP = "b_ixvoza_online_e_2wgi291r_mc";
        //领取奖励
        String BID_AWARD = "b_ixvoza_online_e_6jfrjflh_mc";

        //去做任务
        String BID_GOODS_IMPROVE_ALL_CLICK = "b_ixvoza_online_e_8cxqot33_mc";
    }

    /**
     * Has no page id; besides event ids it holds KEY_CLICK_QUESTION_TITLE, a key name used
     * alongside an event rather than an event id.
     */
    @interface HelperActivitySeedCode {
        //服务器返回的问题
        String BID_QUESTION = "b_shangou_online_e_5a1185p1_mc";
        //常见问题
        String BID = "b_shangou_online_e_a7pwx7e1_mc";
        //获取更多问题原因
        String BID_QUESTION_MORE = "b_ixvoza_online_e_3h5pqqsw_mc";

        //点击问题标题，key为title，value为点击题目
        String KEY_CLICK_QUESTION_TITLE = "title";
    }

    /**
     * Shares its CID with TaskFragmentSeedCode and adds KEY_POI_ID, a key string rather than an
     * event id.
     */
    @interface TaskBadSeedCode {
        String CID = "c_ixvoza_online_e_yz950tha";

        //全部卡券不达标
        String BID_BAD_COUPON = "b_ixvoza_online_e_lwwgciei_mc";
        //图片全部差
        String BID_BAD_CARD = "b_shangou_online_e_t6la1jt8_mc";
        //评论全部差
        String BID_BAD_REPLY = "b_ixvoza_online_e_mon8m564_mc";
        //全部不达标
        String BID_BAD_ALL = "b_ixvoza_online_e_dnw9vslp_mc";
        //poi_id
        String KEY_POI_ID = "poi_id";
    }

    /**
     * One page id followed by four click ids for the category search screen.
     */
    @interface ProductCategorySearchActivity {
        //类目搜索页
        String CID = "c_j78ce75d";
        //顶部输入框点击
        String CLICK_INPUT = "b_vgz0h5ob";
        //顶部搜索点击
        String CLICK_SEARCH_BTN = "b_p8ven4cr";
        //底部tree item点击
        String CLICK_TREE_ITEM = "b_w6186737";
        //底部结果点击
        String CLICK_RESULT_ITEM = "b_963sjp5m";
    }

    /**
     * The page id plus two click ids for this edit screen.
     */
    @interface CorrectEditActivity {
        //纠错编辑界面
        String CID = "c_tmwkfora";
        //添加图片
        String CLICK_ADD_PICTURE = "b_cnm12vou";
        //保存
        String CLICK_SAVE = "b_zgsljnbx";
    }

    /**
     * Mixes string ids with int codes; OP_NO_POP, OP_SAVE and OP_BACK hold distinct values, 0, 1
     * and 2, which is what lets a caller branch on them.
     */
    @interface StockPage {
        String CID = "c_q9wtz45l";
        //保存
        String CLICK_SAVE = "b_9e943vq0";
        /**
         * CLICK_ALTER_FIELD has no comment of its own and sits between the save and read-tip ids.
         */
        String CLICK_ALTER_FIELD = "b_lzzfwt4n";
        //点击阅读提示
        String CLICK_READ_TIP = "b_hxx0pj4k";

        // 是否弹出库存
        int OP_BACK = 2;
        /**
         * OP_NO_POP is the zero value of the three codes, so an int field left at its default of 0
         * would compare equal to it.
         */
        int OP_NO_POP = 0;
        int OP_SAVE = 1;
    }


    /**
     * 直接上报档口信息界面
     * **/
    @interface InfoImproveActivity {
        // 标注直接上报档口信息页面
        String CID_STOCK = "c_t19z2pzy";
        /**
         * This group holds several page ids, each named CID_ plus a suffix, with the click ids for
         * that page placed after it.
         */
        String CLICK_STOCK_SPUVO_EDIT = "b_wa4rxq92";
        String CLICK_STOCK_OFF_SELL = "b_myesl40n";
        String CLICK_STOCK_EDIT = "b_il4v5r7b";

        /**
         * The CID_PRICE sub-group holds two click ids, one edit and one modify.
         */
        String CID_PRICE = "c_imk8p5kv";
        String CLICK_PRICE_SPUVO_EDIT = "b_dblo9h8x";
        String CLICK_PRICE_MODIFY = "b_ng0j7g7c";

        /**
         * The CID_SELL_OUT sub-group holds three click ids.
         */
        String CID_SELL_OUT = "c_a8jtqrfk";
        String CLICK_SELL_OUT_SPUVO_EDIT = "b_1nkpi9st";
        String CLICK_SELL_OUT_OFF_SELL = "b_r9zuoi2c";
        String CLICK_SELL_OUT_EDIT = "b_g9phnmi8";

        /**
         * The CID_NO_MAIN_PIC sub-group holds a single click id.
         */
        String CID_NO_MAIN_PIC = "c_we97qjbp";
        String CLICK_PIC_UPLOAD = "b_wpy10tl9";

        /**
         * The CID_PIC_QUALITY and CID_PIC_WHITE sub-groups each hold off-sell, reupload and edit
         * ids with different values.
         */
        String CID_PIC_QUALITY = "c_skk0sram";
        String CLICK_PIC_QUALITY_OFF_SELL = "b_faurmq6p";
        String CLICK_PIC_QUALITY_REUPLOAD = "b_q0lf0ywa";
        String CLICK_PIC_QUALITY_EDIT = "b_kbqmn6mv";

        String CID_PIC_WHITE = "c_ucgzsh9j";
        String CLICK_PIC_WHITE_OFF_SELL = "b_zlgf9wsb";
        String CLICK_PIC_WHITE_REUPLOAD = "b_hv684dsv";
        String CLICK_PIC_WHITE_EDIT = "b_mpoal920";

        /**
         * The CID_INFO_ABNORMOL sub-group holds bind and off-sell click ids.
         */
        String CID_INFO_ABNORMOL = "c_glrvl5xt";
        String CLICK_INFO_ABNORMOL_BIND = "b_o0ezauag";
        String CLICK_INFO_ABNORMOL_OFF_SELL = "b_9oqw56nq";

        /**
         * CLICK_PIC_EDIT follows the last sub-group without a CID of its own, so which page id it
         * is reported with is left to the caller.
         */
        String CLICK_PIC_EDIT = "b_ygzpylhq";
    }

    /**
     * One page id followed by two sets of ids, each pairing an MV_ id with retry and create click
     * ids, plus a close-button id.
     */
    @interface RetailPictureAnalyseActivity {
        // 标注页面
        String CID = "c_ixvoza_online_e_7qols0u0";

        /**
         * MV_EXCEPTION, CLICK_EXCEPTION_CREATE and CLICK_EXCEPTION_RETRY form one set.
         */
        String MV_EXCEPTION = "b_shangou_online_e_v0n6a3m1_mv";
        String CLICK_EXCEPTION_CREATE = "b_shangou_online_e_2e1s47ih_mc";
        String CLICK_EXCEPTION_RETRY = "b_ixvoza_online_e_gklosrb8_mc";

        /**
         * MV_NET_ERROR, CLICK_NET_ERROR_RETRY and CLICK_NET_ERROR_CREATE form a second set with
         * values distinct from the first.
         */
        String MV_NET_ERROR = "b_ixvoza_online_e_peb0ei90_mv";
        String CLICK_NET_ERROR_RETRY = "b_ixvoza_online_e_d5wkfhxa_mc";
        String CLICK_NET_ERROR_CREATE = "b_ixvoza_online_e_h33j3jiz_mc";

        /**
         * Stands apart from both sets and carries no comment of its own.
         */
        String CLICK_BTN_CLOSE = "b_ixvoza_online_e_woy8fsab_mc";
    }

    /**
     * 商品列表
     * **/
    @interface RetailProductsActivity {
        // 标注页面
        String CID = "c_ixvoza_online_e_eslgf9kb";

        /**
         * Each guide step has an MV_ and a CLICK_ constant whose values share the same stem and
         * differ only in the last two letters after the final underscore, for example "_mv"
         * against "_mc".
         */
        String MV_FIRST_STEP_GUIDE = "b_ixvoza_online_e_szkijv9d_mv";
        String CLICK_FIRST_STEP_GUIDE = "b_ixvoza_online_e_szkijv9d_mc";

        /**
         * The second step follows the same pairing, with a stem distinct from the first step's.
         */
        String MV_SECOND_STEP_GUIDE = "b_ixvoza_online_e_uq86vim5_mv";
        String CLICK_SECOND_STEP_GUIDE = "b_ixvoza_online_e_uq86vim5_mc";

        /**
         * The third step completes the set; adding a step means adding another pair of constants.
         */
        String MV_THIRD_STEP_GUIDE = "b_ixvoza_online_e_4w1blrmp_mv";
        String CLICK_THIRD_STEP_GUIDE = "b_ixvoza_online_e_4w1blrmp_mc";
    }
}

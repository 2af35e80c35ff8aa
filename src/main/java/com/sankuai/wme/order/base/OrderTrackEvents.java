/*
 * Holds analytics tracking constants: snake_case event names and numeric-style code strings. Some
 * sit at top level and others are grouped by feature in nested interfaces (splash, mtnb, food OCR,
 * food editing). It extends SeedConstants, so an implementing class sees those constants as well
 * as the top-level ones here. Fields of the nested interfaces are reached through their interface
 * name, for example OrderTrackEvents.FoodOcrTrackEvents.clickFoodOcrCamera. No code ties a name to
 * a code: pairs sit on adjacent lines, often name first and code second, though the layout varies.
 * Every field is a public static final compile-time constant that callers inline.
 */
package com.sankuai.wme.order.base;

import com.sankuai.wme.seed.SeedConstants;

/**
 * A field declared here hides any same-named field that SeedConstants may declare, whenever it is
 * read through OrderTrackEvents or an implementing class.
 */
public interface OrderTrackEvents extends SeedConstants {
    String blankTrackA = "";
    String blankTrackB = "";

    /**
     * In this first top-level block the name comes first and its code second.
     */
    String fetchUndeliverOrderCount = "fetch_undeliver_order_count";
    String trackCode30000272 = "30000272";

    /**
     * The push and order-resume names that follow have no code constants beside them.
     */
    String pushPreOrderRemind = "push_pre_order_remind";
    String pushOrderStatusChange = "push_order_status_change";
    String pushRefund = "push_refund";
    String pushLogisticsStatusChange = "push_logistics_status_change";
    String orderLogisticsClick = "order_logistics_click";
    String orderTodayResume = "order_today_resume";
    String orderTodayTabResume = "order_today_tab_resume";

    /**
     * Member interfaces of an interface are implicitly public and static. This one can therefore
     * be used on its own, and a class implementing OrderTrackEvents does not inherit its fields.
     */
    interface SplashTrackEvents {
        String viewSplashBootPic = "view_splash_boot_pic";
        String trackCode70009999 = "70009999";
    }


    interface MtnbTrackEvents {
        String callMtnbNativeModule = "call_mtnb_native_module";
        String trackCode40000002 = "40000002";
    }

    /**
     * Declares no members, so implementing or referencing it adds no constants. ReservedTrackG and
     * ReservedTrackE below are empty in the same way.
     */
    interface ReservedTrackA {
    }

    /**
     * Each name in this group is followed by its code. The first pair takes 50009917, then the
     * codes count down by one from 50009930 to 50009918 as the fields go on.
     */
    interface FoodOcrTrackEvents {
        String saveFoodOcrSuccess = "save_food_ocr_success";
        String trackCode50009917 = "50009917";

        /**
         * The value ends in uppercase OCR, as does clickFoodTabOcr's below, while the rest of the
         * group is lowercase. String.equals is case-sensitive, so an all-lowercase spelling will
         * not match.
         */
        String clickFoodViewOcr = "click_food_view_OCR";
        String trackCode50009930 = "50009930";

        String clickFoodTabOcr = "click_food_tab_OCR";
        String trackCode50009929 = "50009929";

        String pageFoodOcrSuggestion = "page_food_ocr_suggestion";
        String trackCode50009928 = "50009928";

        String clickFoodOcrSuggestionBack = "click_food_ocr_suggestion_back";
        String trackCode50009927 = "50009927";

        String clickFoodOcrSuggestionReady = "click_food_ocr_suggestion_ready";
        String trackCode50009926 = "50009926";

        String clickFoodOcrCamera = "click_food_ocr_camera";
        String trackCode50009925 = "50009925";

        String clickFoodOcrAlbum = "click_food_ocr_album";
        String trackCode50009924 = "50009924";

        String clickFoodOcrBack = "click_food_ocr_back";
        String trackCode50009923 = "50009923";

        String submitFoodOcrSuccess = "submit_food_ocr_success";
        String trackCode50009922 = "50009922";

        String submitFoodOcrError = "submit_food_ocr_error";
        String trackCode50009921 = "50009921";

        String clickFoodOcrResultBack = "click_food_ocr_result_back";
        String trackCode50009920 = "50009920";

        String clickFoodOcrResultSave = "click_food_ocr_result_save";
        String trackCode50009919 = "50009919";

        String clickFoodOcrResultEdit = "click_food_ocr_result_edit";
        String trackCode50009918 = "50009918";
    }

    interface ReservedTrackG {

    }

    interface ReservedTrackE {

    }


    /**
     * Food editing events. The group starts with name-then-code pairs, but the layout changes
     * further down, so check the neighbouring lines before assuming which code belongs to a name.
     */
    interface FoodEditTrackEvents {
        String clickFoodEditBack = "click_food_edit_back";
        String trackCode50009990 = "50009990";

        String clickFoodEditDel = "click_food_edit_del";
        String trackCode50009989 = "50009989";

        String clickFoodEditOff = "click_food_edit_off";
        String trackCode50009988 = "50009988";

        String clickFoodEditOn = "click_food_edit_on";
        String trackCode50009987 = "50009987";

        String clickFoodNewSave = "click_food_new_save";
        String trackCode50009986 = "50009986";

        String clickFoodNewBack = "click_food_new_back";
        String trackCode50009985 = "50009985";

        String clickFoodOptionPreview = "click_food_option_preview";
        String trackCode50009984 = "50009984";

        String clickFoodOptionOffStock = "click_food_option_off_stock";
        String trackCode50009983 = "50009983";

        String clickFoodOptionTrash = "click_food_option_trash";
        String trackCode50009982 = "50009982";

        String clickFoodOptionHelp = "click_food_option_help";
        String trackCode50009981 = "50009981";
        String clickFoodTrashResume = "click_food_trash_resume";
        String trackCode50009980 = "50009980";

        String clickFoodTrashResumeBatch = "click_food_trash_resume_batch";
        String trackCode50009979 = "50009979";

        String clickRegisterOpenpoiButton = "click_register_openpoi_button";
        String trackCode30000270 = "30000270";

        String registerOpenpoiSuccuss = "register_openpoi_succuss";
        String trackCode30000271 = "30000271";

        String clickStandardProductItem = "click_standard_product_item";
        String trackCode50009978 = "50009978";

        String clickProductListFilterMenu = "click_product_list_filter_menu";
        String trackCode50009977 = "50009977";

        String viewVoiceFoodRecording = "view_voice_food_recording";
        String trackCode50009969 = "50009969";

        /**
         * Two names come before a single code here, so the adjacency used elsewhere does not show
         * which of them that code goes with.
         */
        String submitDnaInDataException = "submit_dna_in_data_exception";
        String submitDnaOutDataException = "submit_dna_out_data_exception";
        String trackCode50009916 = "50009916";

        /**
         * From this code the run turns to code-then-name. Read that way, clickFoodMainOff pairs
         * with 50009999; read name-then-code, it would get 50009998 instead.
         */
        String trackCode50009999 = "50009999";
        String clickFoodMainOff = "click_food_main_off";
        String trackCode50009998 = "50009998";

        String clickFoodMainOn = "click_food_main_on";
        String trackCode50009997 = "50009997";

        String clickFoodMainBatch = "click_food_main_batch";
        String trackCode50009996 = "50009996";

        String clickFoodMainNew = "click_food_main_new";
        String trackCode50009995 = "50009995";

        String clickFoodMainManage = "click_food_main_manage";
        String trackCode50009994 = "50009994";

        String clickFoodMainNewQr = "click_food_main_new_qr";
        String trackCode50009993 = "50009993";

        String clickFoodMainSearch = "click_food_main_search";
        String trackCode50009992 = "50009992";

        String clickFoodEditSave = "click_food_edit_save";
        String trackCode50009991 = "50009991";

        String trackCode50009954 = "50009954";
        String clickFoodStockAutoComplete = "click_food_stock_auto_complete";

        String trackCode50009955 = "50009955";
        String clickFoodEditStock = "click_food_edit_stock";

        String trackCode50009952 = "50009952";
        String editFoodStockButtonClick = "edit_food_stock_button_click";

        String trackCode50009951 = "50009951";
        String clickFoodVideoShoot = "click_food_video_shoot";

        String trackCode50009950 = "50009950";
        String clickVideoNewFood = "click_video_new_food";

        String trackCode50009949 = "50009949";
        String clickVideoEditFood = "click_video_edit_food";

        String trackCode50009948 = "50009948";
        String viewPreviewVideoPage = "view_preview_video_page";

        String trackCode50009947 = "50009947";
        String clickConfirmChoose = "click_confirm_choose";

        String trackCode50009940 = "50009940";
        String uploadVideoSuccess = "upload_video_success";

        String trackCode50009939 = "50009939";
        String clickVideoLocal = "click_video_local";

        String trackCode50009938 = "50009938";
        String clickVideoFree = "click_video_free";

        String trackCode50009937 = "50009937";
        String clickVideoTemplate = "click_video_template";

        String trackCode50009936 = "50009936";
        String clickVideoManager = "click_video_manager";
        /**
         * This code closes the code-then-name run, and from submitVoiceFoodRecording the blocks
         * return to name-then-code. As a result, pageStayTime sits between 40000010 and 50009959
         * and the layout alone does not settle which is its code.
         */
        String trackCode50009968 = "50009968";

        String submitVoiceFoodRecording = "submit_voice_food_recording";
        String trackCode50009966 = "50009966";

        String submitVoiceFoodRecordingWithoutModifyAttr = "submit_voice_food_recording_without_modify_attr";
        String trackCode50009965 = "50009965";

        String submitVoiceFoodRecordingWithoutModifyPic = "submit_voice_food_recording_without_modify_pic";
        String trackCode50009964 = "50009964";

        String viewVoiceFoodEditing = "view_voice_food_editing";
        String trackCode50009963 = "50009963";

        String submitVoiceFoodEditing = "submit_voice_food_editing";
        String trackCode50009962 = "50009962";

        String submitVoiceFoodEditingWithoutModifyAttr = "submit_voice_food_editing_without_modify_attr";
        String trackCode50009961 = "50009961";

        String submitVoiceFoodEditingWithoutModifyPic = "submit_voice_food_editing_without_modify_pic";
        String trackCode40000010 = "40000010";

        String pageStayTime = "page_stay_time";
        String trackCode50009959 = "50009959";

        String submitVoiceFoodConfirmIflyOriginalErrorCorrectFinalResult = "submit_voice_food_confirm_ifly_original_error_correct_final_result";
        String trackCode50009960 = "50009960";

        String submitVoiceFoodCancelIflyOriginalErrorCorrectFinalResult = "submit_voice_food_cancel_ifly_original_error_correct_final_result";
        String trackCode50009957 = "50009957";

        String clickFoodLabelEditSave = "click_food_label_edit_save";
        String trackCode50009956 = "50009956";

        String clickFoodLabelInputSave = "click_food_label_input_save";
        String trackCode50009953 = "50009953";

        /**
         * Two names in a row with one code after them, the same layout as at
         * submitDnaInDataException.
         */
        String clickFoodStockOperationButton = "click_food_stock_operation_button";

        String clickFoodMainEdit = "click_food_main_edit";
        String trackCode50009933 = "50009933";

        String pageVideoTemplateDetailView = "page_video_template_detail_view";
        String trackCode50009935 = "50009935";

        String pageVideoLocalView = "page_video_local_view";
        String trackCode50009934 = "50009934";

        /**
         * This is the last entry of the nested interface. The video constants after the closing
         * brace are top-level members, read as OrderTrackEvents.x and not through
         * FoodEditTrackEvents.
         */
        String clickVideoLocalList = "click_video_local_list";
    }

    String trackCode50009931 = "50009931";

    String pageVideoClipView = "page_video_clip_view";
    String trackCode50009941 = "50009941";

    /**
     * The value carries an a_ prefix that the field name lacks, and so do the next five values.
     * Searching for the snake_case form of the field name will miss them.
     */
    String videoShootCompleteClick = "a_video_shoot_complete_click";
    String trackCode50009942 = "50009942";

    String videoShootCameraButtonClick = "a_video_shoot_camera_button_click";
    String trackCode50009943 = "50009943";

    String clipVideoApply = "a_clip_video_apply";
    String trackCode50009944 = "50009944";

    String templateListShootClick = "a_template_list_shoot_click";
    String trackCode50009945 = "50009945";

    String pageFreeVideoShoot = "a_page_free_video_shoot";
    String trackCode50009946 = "50009946";

    String pageTemplateVideoShoot = "a_page_template_video_shoot";

    String trackCode50009932 = "50009932";
    String clickShootPageResetButton = "click_shoot_page_reset_button";

    /**
     * Equal in name and value to LegacyOrderTrackEvents.volumeOff, but a separate field. A class
     * implementing both interfaces must qualify it, or the simple name is ambiguous.
     */
    String volumeOff = "volume_off";

    /**
     * Find-page, POI and settings events pair name then code, with codes counting down from
     * 30009987 for clickFindPreorder to 30009977 for clickSettingDeepPage.
     */
    String clickFindPreorder = "click_find_preorder";
    String trackCode30009987 = "30009987";

    String clickFindPreorderPageTomorrow = "click_find_preorder_page_tomorrow";
    String trackCode30009986 = "30009986";

    String clickFindSearch = "click_find_search";
    String trackCode30009985 = "30009985";

    String submitFindSearch = "submit_find_search";
    String trackCode30009984 = "30009984";

    String clickPoiGridItem = "click_poi_grid_item";
    String trackCode30009983 = "30009983";

    String clickPoiBanner = "click_poi_banner";
    String trackCode30009982 = "30009982";

    String clickPoiMsgCenter = "click_poi_msg_center";
    String trackCode30009981 = "30009981";

    String clickSettingSubPage = "click_setting_sub_page";
    String trackCode30009980 = "30009980";

    String clickSettingDeepPage = "click_setting_deep_page";
    String trackCode30009977 = "30009977";

    String clickOrderCustomerCall = "click_order_customer_call";
    String trackCode30009955 = "30009955";

    /**
     * Read name-then-code, this group gives submitCommentsBadNoReply 30009954, then counts down to
     * clickCommentsAnalysisPackageBadReview with 30009945. In that reading,
     * clickCommentsAllNotEmpty takes 30009944, out of the sequence. Read code-then-name, every
     * pair shifts by one line, so the layout alone does not fix the pairing.
     */
    String submitCommentsBadNoReply = "submit_comments_bad_no_reply";
    String trackCode30009954 = "30009954";

    String submitCommentsNoReply = "submit_comments_no_reply";
    String trackCode30009953 = "30009953";

    String submitCommentsAll = "submit_comments_all";
    String trackCode30009952 = "30009952";

    String clickCommentsAllNotEmpty = "click_comments_all_not_empty";
    String trackCode30009944 = "30009944";

    String clickCommentsAllFilter = "click_comments_all_filter";
    String trackCode30009951 = "30009951";

    String clickCommentsReply = "click_comments_reply";
    String trackCode30009950 = "30009950";

    String clickCommentsReport = "click_comments_report";
    String trackCode30009949 = "30009949";

    String submitCommentsAnalysis = "submit_comments_analysis";
    String trackCode30009948 = "30009948";

    String clickCommentsAnalysisPoiBadReview = "click_comments_analysis_poi_bad_review";
    String trackCode30009947 = "30009947";

    String clickCommentsAnalysisTasteBadReview = "click_comments_analysis_taste_bad_review";
    String trackCode30009946 = "30009946";

    String clickCommentsAnalysisPackageBadReview = "click_comments_analysis_package_bad_review";
    String trackCode30009945 = "30009945";

    String clickCommentsAnalysisLogisiticBadReview = "click_comments_analysis_logisitic_bad_review";

    String trackCode70000011 = "70000011";
    String trackCode30010000 = "30010000";
    String clickBusinessOpenWeight = "click_business_open_weight";
    String trackCode30010001 = "30010001";

    String clickBusinessOpenSetActivity = "click_business_open_set_activity";
    String trackCode30010002 = "30010002";

    String clickBusinessOpenSuccessSetActivity = "click_business_open_success_set_activity";
    String trackCode30009999 = "30009999";
    String clickTopTabToday = "click_top_tab_today";

    /**
     * From here to autoAcceptOrderSuccess, each blank-line block holds exactly one code followed
     * by its name: for example 30009998 with clickTopTabFind, and 30000257 with
     * autoAcceptOrderSuccess.
     */
    String trackCode30009998 = "30009998";
    String clickTopTabFind = "click_top_tab_find";

    String trackCode30009997 = "30009997";
    String clickTopTabPoi = "click_top_tab_poi";

    String trackCode30009996 = "30009996";
    String clickTopTabSetting = "click_top_tab_setting";

    String trackCode30009994 = "30009994";
    String clickTodayGift = "click_today_gift";

    String trackCode30009992 = "30009992";
    String submitTodayNewOrderEmpty = "submit_today_new_order_empty";

    String trackCode30009991 = "30009991";
    String clickTodayListItem = "click_today_list_item";

    String trackCode30009990 = "30009990";
    String showFindSubPage = "show_find_sub_page";

    String trackCode30009989 = "30009989";
    String clickFindPastDate = "click_find_past_date";

    String trackCode30009988 = "30009988";
    String submitUploadPictureReport = "submit_upload_picture_report";


    /**
     * The share pairs keep the code-then-name layout even though their codes, 30000268 and
     * 30000269, fall outside the 3000999x run around them.
     */
    String trackCode30000268 = "30000268";
    String clickShareFriendsButton = "click_share_friends_button";

    String trackCode30000269 = "30000269";
    String clickShareTimelineButton = "click_share_timeline_button";

    String trackCode30010003 = "30010003";
    String clickOrderNoticeGuide = "click_order_notice_guide";

    String trackCode30000257 = "30000257";
    String autoAcceptOrderSuccess = "auto_accept_order_success";

    String trackCode30009942 = "30009942";

}

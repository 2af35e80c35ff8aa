/*
 * Declares page and feature tracking constants, mostly as pairs of a snake_case event name and a
 * constant of the same name plus Code that holds a numeric string. The interface extends
 * SeedConstants, so a class that implements it also inherits whatever SeedConstants declares.
 * Nested interfaces group DNA, food, OCR and splash constants and can be reached by qualified
 * name, such as PageEvents.FoodEvents.clickFoodMainEditCode. Across BossRecommendEvents and this
 * interface with its nested ones, no two constants share a 500099xx code, and the 300099xx codes
 * here overlap OrderEvents only at 30009977. Several names have no Code partner, so for them only
 * the name string exists.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.seed;

import com.sankuai.wme.seed.SeedConstants;

public interface PageEvents extends SeedConstants {
    public static final String emptyEvent = "";
    public static final String emptyEventCode = "";
    /**
     * 30010005 closes a run from 30010000 to 30010005 that also holds the three business-open
     * codes, clickOrderNoticeGuideCode and imReadMessageCode, with no code used twice.
     */
    public static final String appExitInfoReport = "app_exit_info_report";
    public static final String appExitInfoReportCode = "30010005";
    /**
     * 30000257 is in the 3000xxxx group with the share buttons at 30000268 and 30000269 and
     * pushPreOrderRemind at 30000272; FoodEvents holds 30000270 and 30000271 between them.
     */
    public static final String autoAcceptOrderSuccess = "auto_accept_order_success";
    public static final String autoAcceptOrderSuccessCode = "30000257";
    /**
     * The three business-open pairs take 30010000 to 30010002, with clickBusinessOpenWeight first
     * at 30010000, then set activity at 30010001 and its success at 30010002.
     */
    public static final String clickBusinessOpenSetActivity = "click_business_open_set_activity";
    public static final String clickBusinessOpenSetActivityCode = "30010001";
    public static final String clickBusinessOpenSuccessSetActivity = "click_business_open_success_set_activity";
    public static final String clickBusinessOpenSuccessSetActivityCode = "30010002";
    public static final String clickBusinessOpenWeight = "click_business_open_weight";
    public static final String clickBusinessOpenWeightCode = "30010000";
    /**
     * Comment-page constants take every code from 30009944 to 30009955: filter and analysis clicks
     * from 30009944 to 30009948, report, reply and not-empty clicks from 30009950 to 30009952, and
     * the submit events declared further down at 30009949 and 30009953 to 30009955.
     */
    public static final String clickCommentsAllFilter = "click_comments_all_filter";
    public static final String clickCommentsAllFilterCode = "30009944";
    public static final String clickCommentsAllNotEmpty = "click_comments_all_not_empty";
    public static final String clickCommentsAllNotEmptyCode = "30009952";
    /**
     * The four bad-review analysis codes run 30009945 to 30009948 in the order logistic, package,
     * taste, poi, which differs from the declaration order below.
     */
    public static final String clickCommentsAnalysisLogisticBadReview = "click_comments_analysis_logisitic_bad_review";
    public static final String clickCommentsAnalysisLogisticBadReviewCode = "30009945";
    public static final String clickCommentsAnalysisPackageBadReview = "click_comments_analysis_package_bad_review";
    public static final String clickCommentsAnalysisPackageBadReviewCode = "30009946";
    public static final String clickCommentsAnalysisPoiBadReview = "click_comments_analysis_poi_bad_review";
    public static final String clickCommentsAnalysisPoiBadReviewCode = "30009948";
    public static final String clickCommentsAnalysisTasteBadReview = "click_comments_analysis_taste_bad_review";
    public static final String clickCommentsAnalysisTasteBadReviewCode = "30009947";
    public static final String clickCommentsReply = "click_comments_reply";
    public static final String clickCommentsReplyCode = "30009951";
    public static final String clickCommentsReport = "click_comments_report";
    public static final String clickCommentsReportCode = "30009950";
    /**
     * Find-tab constants take 30009985 to 30009990; the search event is split into a click at
     * 30009986 and a submit, submitFindSearch, at 30009985.
     */
    public static final String clickFindPastDate = "click_find_past_date";
    public static final String clickFindPastDateCode = "30009989";
    public static final String clickFindPreorder = "click_find_preorder";
    public static final String clickFindPreorderCode = "30009988";
    public static final String clickFindPreorderPageTomorrow = "click_find_preorder_page_tomorrow";
    public static final String clickFindPreorderPageTomorrowCode = "30009987";
    public static final String clickFindSearch = "click_find_search";
    public static final String clickFindSearchCode = "30009986";
    /**
     * Although the constant name starts with click, its string value is the one declared here, and
     * any code that matches events by text must use that exact value.
     */
    public static final String clickFindSubPage = "show_find_sub_page";
    public static final String clickFindSubPageCode = "30009990";
    /**
     * Same name and value as OrderEvents.clickOrderCustomerCall; a class implementing both
     * interfaces must qualify the name, because the compiler treats the simple name as ambiguous.
     */
    public static final String clickOrderCustomerCall = "click_order_customer_call";
    public static final String clickOrderCustomerCallCode = "30009977";
    /**
     * Poi-tab constants take 30009982 to 30009984; clickSettingSubPageCode at the end of the
     * interface adds 30009981 just below them.
     */
    public static final String clickPoiBanner = "click_poi_banner";
    public static final String clickPoiBannerCode = "30009983";
    public static final String clickPoiGridItem = "click_poi_grid_item";
    public static final String clickPoiGridItemCode = "30009984";
    public static final String clickPoiMsgCenter = "click_poi_msg_center";
    public static final String clickPoiMsgCenterCode = "30009982";
    /**
     * The two share buttons take consecutive codes, friends at 30000268 and timeline at 30000269.
     */
    public static final String clickShareFriendsButton = "click_share_friends_button";
    public static final String clickShareFriendsButtonCode = "30000268";
    public static final String clickShareTimelineButton = "click_share_timeline_button";
    public static final String clickShareTimelineButtonCode = "30000269";
    /**
     * Video shoot constants in this interface take 50009931, 50009932 and 50009941 to 50009946,
     * interleaved with FoodEvents video codes 50009933 to 50009940.
     */
    public static final String clickShootPageResetButton = "click_shoot_page_reset_button";
    public static final String clickShootPageResetButtonCode = "50009932";
    /**
     * Part of the 3001000x run: 30010003 here and 30010004 for imReadMessage just below.
     */
    public static final String clickOrderNoticeGuide = "click_order_notice_guide";
    public static final String clickOrderNoticeGuideCode = "30010003";
    public static final String imReadMessage = "im_read_message";
    public static final String imReadMessageCode = "30010004";
    public static final String submitCommentsAll = "submit_comments_all";
    public static final String submitCommentsAllCode = "30009953";
    public static final String submitCommentsAnalysis = "submit_comments_analysis";
    public static final String submitCommentsAnalysisCode = "30009949";
    public static final String submitCommentsBadNoReply = "submit_comments_bad_no_reply";
    public static final String submitCommentsBadNoReplyCode = "30009955";
    public static final String submitCommentsNoReply = "submit_comments_no_reply";
    public static final String submitCommentsNoReplyCode = "30009954";
    public static final String submitFindSearch = "submit_find_search";
    public static final String submitFindSearchCode = "30009985";
    /**
     * Today-tab constants take 30009991 to 30009994 and the top tabs 30009996 to 30009999;
     * 30009995 is not taken by any constant in these files.
     */
    public static final String submitTodayNewOrderEmpty = "submit_today_new_order_empty";
    public static final String submitTodayNewOrderEmptyCode = "30009992";
    /**
     * 30009942 sits just below the comment-page block that starts at 30009944.
     */
    public static final String submitUploadPictureReport = "submit_upload_picture_report";
    public static final String submitUploadPictureReportCode = "30009942";
    public static final String clickTodayGift = "click_today_gift";
    public static final String clickTodayGiftCode = "30009994";
    public static final String clickTodayImIcon = "click_today_im_icon";
    public static final String clickTodayImIconCode = "30009993";
    public static final String clickTodayListItem = "click_today_list_item";
    public static final String clickTodayListItemCode = "30009991";
    /**
     * Top-tab codes run today 30009999, find 30009998, poi 30009997 and setting 30009996, so the
     * declaration order here differs from the code order.
     */
    public static final String clickTopTabFind = "click_top_tab_find";
    public static final String clickTopTabFindCode = "30009998";
    public static final String clickTopTabPoi = "click_top_tab_poi";
    public static final String clickTopTabPoiCode = "30009997";
    public static final String clickTopTabSetting = "click_top_tab_setting";
    public static final String clickTopTabSettingCode = "30009996";
    public static final String clickTopTabToday = "click_top_tab_today";
    public static final String clickTopTabTodayCode = "30009999";
    /**
     * These video constants have an a_ prefix in the string value that the constant name leaves
     * out, so code that matches events by text must include it.
     */
    public static final String clipVideoApply = "a_clip_video_apply";
    public static final String clipVideoApplyCode = "50009943";
    /**
     * Has no code constant; only the name string exists.
     */
    public static final String fetchUndeliverOrderCount = "fetch_undeliver_order_count";
    public static final String pageFreeVideoShoot = "a_page_free_video_shoot";
    public static final String pageFreeVideoShootCode = "50009945";
    public static final String pageTemplateVideoShoot = "a_page_template_video_shoot";
    public static final String pageTemplateVideoShootCode = "50009946";
    public static final String pageVideoClipView = "page_video_clip_view";
    public static final String pageVideoClipViewCode = "50009931";
    /**
     * The push constants pushLogisticsStatusChange, pushOrderStatusChange and pushRefund have no
     * code, while pushPreOrderRemind has 30000272.
     */
    public static final String pushLogisticsStatusChange = "push_logistics_status_change";
    public static final String pushOrderStatusChange = "push_order_status_change";
    public static final String pushPreOrderRemind = "push_pre_order_remind";
    public static final String pushPreOrderRemindCode = "30000272";
    public static final String pushRefund = "push_refund";
    public static final String templateListShootClick = "a_template_list_shoot_click";
    public static final String templateListShootClickCode = "50009944";
    public static final String videoShootCameraButtonClick = "a_video_shoot_camera_button_click";
    public static final String videoShootCameraButtonClickCode = "50009942";
    public static final String videoShootCompleteClick = "a_video_shoot_complete_click";
    public static final String videoShootCompleteClickCode = "50009941";
    /**
     * 71000025 is the only code in these files that starts with 71.
     */
    public static final String videoUpload = "video_upload";
    public static final String videoUploadCode = "71000025";
    /**
     * orderLogisticsClick, orderTodayResume and orderTodayTabResume have no code constants; only
     * their names exist.
     */
    public static final String orderLogisticsClick = "order_logistics_click";
    public static final String orderTodayResume = "order_today_resume";
    public static final String orderTodayTabResume = "order_today_tab_resume";
    /**
     * 30009981 sits just below the poi-tab codes 30009982 to 30009984.
     */
    public static final String clickSettingSubPage = "click_setting_sub_page";
    public static final String clickSettingSubPageCode = "30009981";

    /**
     * The two DNA codes, 50009915 and 50009914, sit between FoodEvents.clickCreateNewFoodCode
     * 50009913 and FoodEvents.submitDnaInDataExceptionCode 50009916.
     */
    public interface DnaEvents {
        public static final String submitDnaMainIngredient = "submit_dna_main_ingredient";
        public static final String submitDnaMainIngredientCode = "50009915";
        public static final String submitDnaAccessories = "submit_dna_accessories";
        public static final String submitDnaAccessoriesCode = "50009914";
    }

    /**
     * Most codes here are 500099xx values. clickRegisterOpenpoiButton and registerOpenpoiSuccuss
     * use 30000270 and 30000271 instead, and pageStayTime uses 40000010, the only code starting
     * with 4 in these files.
     */
    public interface FoodEvents {
        /**
         * 50009913 is the lowest 500099xx code in these files.
         */
        public static final String clickCreateNewFood = "click_create_new_food";
        public static final String clickCreateNewFoodCode = "50009913";
        /**
         * Food edit constants take 50009987 to 50009991, with save at the top of that block.
         */
        public static final String clickFoodEditBack = "click_food_edit_back";
        public static final String clickFoodEditBackCode = "50009990";
        public static final String clickFoodEditDel = "click_food_edit_del";
        public static final String clickFoodEditDelCode = "50009989";
        public static final String clickFoodEditOff = "click_food_edit_off";
        public static final String clickFoodEditOffCode = "50009988";
        public static final String clickFoodEditOn = "click_food_edit_on";
        public static final String clickFoodEditOnCode = "50009987";
        public static final String clickFoodEditSave = "click_food_edit_save";
        public static final String clickFoodEditSaveCode = "50009991";
        /**
         * Food main-page constants take the top of the range, 50009992 to 50009999.
         */
        public static final String clickFoodMainBatch = "click_food_main_batch";
        public static final String clickFoodMainBatchCode = "50009996";
        public static final String clickFoodMainEdit = "click_food_main_edit";
        public static final String clickFoodMainEditCode = "50009999";
        public static final String clickFoodMainManage = "click_food_main_manage";
        public static final String clickFoodMainManageCode = "50009994";
        public static final String clickFoodMainNew = "click_food_main_new";
        public static final String clickFoodMainNewCode = "50009995";
        public static final String clickFoodMainNewQr = "click_food_main_new_qr";
        public static final String clickFoodMainNewQrCode = "50009993";
        public static final String clickFoodMainOff = "click_food_main_off";
        public static final String clickFoodMainOffCode = "50009998";
        public static final String clickFoodMainOn = "click_food_main_on";
        public static final String clickFoodMainOnCode = "50009997";
        public static final String clickFoodMainSearch = "click_food_main_search";
        public static final String clickFoodMainSearchCode = "50009992";
        /**
         * New-food back and save take 50009985 and 50009986, just below the edit block.
         */
        public static final String clickFoodNewBack = "click_food_new_back";
        public static final String clickFoodNewBackCode = "50009985";
        public static final String clickFoodNewSave = "click_food_new_save";
        public static final String clickFoodNewSaveCode = "50009986";
        /**
         * Food option constants take 50009981 to 50009984, one code per option action.
         */
        public static final String clickFoodOptionHelp = "click_food_option_help";
        public static final String clickFoodOptionHelpCode = "50009981";
        public static final String clickFoodOptionOffStock = "click_food_option_off_stock";
        public static final String clickFoodOptionOffStockCode = "50009983";
        public static final String clickFoodOptionPreview = "click_food_option_preview";
        public static final String clickFoodOptionPreviewCode = "50009984";
        public static final String clickFoodOptionTrash = "click_food_option_trash";
        public static final String clickFoodOptionTrashCode = "50009982";
        /**
         * Trash-resume single and batch take 50009980 and 50009979.
         */
        public static final String clickFoodTrashResume = "click_food_trash_resume";
        public static final String clickFoodTrashResumeCode = "50009980";
        public static final String clickFoodTrashResumeBatch = "click_food_trash_resume_batch";
        public static final String clickFoodTrashResumeBatchCode = "50009979";
        public static final String clickRegisterOpenpoiButton = "click_register_openpoi_button";
        public static final String clickRegisterOpenpoiButtonCode = "30000270";
        public static final String registerOpenpoiSuccuss = "register_openpoi_succuss";
        public static final String registerOpenpoiSuccussCode = "30000271";
        /**
         * Standard product and filter menu take 50009978 and 50009977, the codes just below the
         * trash-resume pair.
         */
        public static final String clickStandardProductItem = "click_standard_product_item";
        public static final String clickStandardProductItemCode = "50009978";
        public static final String clickProductListFilterMenu = "click_product_list_filter_menu";
        public static final String clickProductListFilterMenuCode = "50009977";
        /**
         * Voice recording constants take 50009969, 50009968, 50009966 and 50009965; 50009967 is
         * not taken by any constant in these files.
         */
        public static final String viewVoiceFoodRecording = "view_voice_food_recording";
        public static final String viewVoiceFoodRecordingCode = "50009969";
        public static final String submitVoiceFoodRecording = "submit_voice_food_recording";
        public static final String submitVoiceFoodRecordingCode = "50009968";
        public static final String submitVoiceFoodRecordingWithoutModifyAttr = "submit_voice_food_recording_without_modify_attr";
        public static final String submitVoiceFoodRecordingWithoutModifyAttrCode = "50009966";
        public static final String submitVoiceFoodRecordingWithoutModifyPic = "submit_voice_food_recording_without_modify_pic";
        public static final String submitVoiceFoodRecordingWithoutModifyPicCode = "50009965";
        /**
         * Voice editing constants take 50009961 to 50009964, one below another in declaration
         * order.
         */
        public static final String viewVoiceFoodEditing = "view_voice_food_editing";
        public static final String viewVoiceFoodEditingCode = "50009964";
        public static final String submitVoiceFoodEditing = "submit_voice_food_editing";
        public static final String submitVoiceFoodEditingCode = "50009963";
        public static final String submitVoiceFoodEditingWithoutModifyAttr = "submit_voice_food_editing_without_modify_attr";
        public static final String submitVoiceFoodEditingWithoutModifyAttrCode = "50009962";
        public static final String submitVoiceFoodEditingWithoutModifyPic = "submit_voice_food_editing_without_modify_pic";
        public static final String submitVoiceFoodEditingWithoutModifyPicCode = "50009961";
        public static final String pageStayTime = "page_stay_time";
        public static final String pageStayTimeCode = "40000010";
        /**
         * The confirm and cancel pair take 50009959 and 50009960.
         */
        public static final String submitVoiceFoodConfirmIflyOriginalErrorCorrectFinalResult = "submit_voice_food_confirm_ifly_original_error_correct_final_result";
        public static final String submitVoiceFoodConfirmIflyOriginalErrorCorrectFinalResultCode = "50009959";
        public static final String submitVoiceFoodCancelIflyOriginalErrorCorrectFinalResult = "submit_voice_food_cancel_ifly_original_error_correct_final_result";
        public static final String submitVoiceFoodCancelIflyOriginalErrorCorrectFinalResultCode = "50009960";
        /**
         * The label edit and input saves take 50009957 and 50009956.
         */
        public static final String clickFoodLabelEditSave = "click_food_label_edit_save";
        public static final String clickFoodLabelEditSaveCode = "50009957";
        public static final String clickFoodLabelInputSave = "click_food_label_input_save";
        public static final String clickFoodLabelInputSaveCode = "50009956";
        /**
         * The four stock constants take 50009952 to 50009955, but in a different order from their
         * declarations.
         */
        public static final String clickFoodStockOperationButton = "click_food_stock_operation_button";
        public static final String clickFoodStockOperationButtonCode = "50009953";
        public static final String clickFoodStockAutoComplete = "click_food_stock_auto_complete";
        public static final String clickFoodStockAutoCompleteCode = "50009954";
        public static final String clickFoodEditStock = "click_food_edit_stock";
        public static final String clickFoodEditStockCode = "50009955";
        public static final String editFoodStockButtonClick = "edit_food_stock_button_click";
        public static final String editFoodStockButtonClickCode = "50009952";
        /**
         * Video entry constants take 50009947 to 50009951, counting down in declaration order.
         */
        public static final String clickFoodVideoShoot = "click_food_video_shoot";
        public static final String clickFoodVideoShootCode = "50009951";
        public static final String clickVideoNewFood = "click_video_new_food";
        public static final String clickVideoNewFoodCode = "50009950";
        public static final String clickVideoEditFood = "click_video_edit_food";
        public static final String clickVideoEditFoodCode = "50009949";
        public static final String viewPreviewVideoPage = "view_preview_video_page";
        public static final String viewPreviewVideoPageCode = "50009948";
        public static final String clickConfirmChoose = "click_confirm_choose";
        public static final String clickConfirmChooseCode = "50009947";
        /**
         * Upload, local, free, template and manager take 50009936 to 50009940, and the template
         * detail, local list and local view pages take 50009933 to 50009935.
         */
        public static final String uploadVideoSuccess = "upload_video_success";
        public static final String uploadVideoSuccessCode = "50009940";
        public static final String clickVideoLocal = "click_video_local";
        public static final String clickVideoLocalCode = "50009939";
        public static final String clickVideoFree = "click_video_free";
        public static final String clickVideoFreeCode = "50009938";
        public static final String clickVideoTemplate = "click_video_template";
        public static final String clickVideoTemplateCode = "50009937";
        public static final String clickVideoManager = "click_video_manager";
        public static final String clickVideoManagerCode = "50009936";
        public static final String pageVideoTemplateDetailView = "page_video_template_detail_view";
        public static final String pageVideoTemplateDetailViewCode = "50009933";
        public static final String pageVideoLocalView = "page_video_local_view";
        public static final String pageVideoLocalViewCode = "50009935";
        public static final String clickVideoLocalList = "click_video_local_list";
        public static final String clickVideoLocalListCode = "50009934";
        /**
         * 50009916 is the DNA input exception code; the output exception name below has no code
         * constant.
         */
        public static final String submitDnaInDataException = "submit_dna_in_data_exception";
        public static final String submitDnaInDataExceptionCode = "50009916";
        public static final String submitDnaOutDataException = "submit_dna_out_data_exception";
    }

    /**
     * OCR constants take every code from 50009917 to 50009930, each one exactly once.
     */
    public interface OcrEvents {
        public static final String clickFoodOcrAlbum = "click_food_ocr_album";
        public static final String clickFoodOcrAlbumCode = "50009924";
        public static final String clickFoodOcrBack = "click_food_ocr_back";
        public static final String clickFoodOcrBackCode = "50009923";
        public static final String clickFoodOcrCamera = "click_food_ocr_camera";
        public static final String clickFoodOcrCameraCode = "50009925";
        public static final String clickFoodOcrResultBack = "click_food_ocr_result_back";
        public static final String clickFoodOcrResultBackCode = "50009920";
        public static final String clickFoodOcrResultEdit = "click_food_ocr_result_edit";
        public static final String clickFoodOcrResultEditCode = "50009918";
        public static final String clickFoodOcrResultSave = "click_food_ocr_result_save";
        public static final String clickFoodOcrResultSaveCode = "50009919";
        public static final String clickFoodOcrSuggestionBack = "click_food_ocr_suggestion_back";
        public static final String clickFoodOcrSuggestionBackCode = "50009927";
        public static final String clickFoodOcrSuggestionReady = "click_food_ocr_suggestion_ready";
        public static final String clickFoodOcrSuggestionReadyCode = "50009926";
        /**
         * These two values spell OCR in upper case, unlike the lower-case ocr in the other values
         * here, so code that matches events by text must keep the case.
         */
        public static final String clickFoodTabOcr = "click_food_tab_OCR";
        public static final String clickFoodTabOcrCode = "50009929";
        public static final String clickFoodViewOcr = "click_food_view_OCR";
        public static final String clickFoodViewOcrCode = "50009930";
        public static final String pageFoodOcrSuggestion = "page_food_ocr_suggestion";
        public static final String pageFoodOcrSuggestionCode = "50009928";
        public static final String saveFoodOcrSuccess = "save_food_ocr_success";
        public static final String saveFoodOcrSuccessCode = "50009917";
        public static final String submitFoodOcrError = "submit_food_ocr_error";
        public static final String submitFoodOcrErrorCode = "50009921";
        public static final String submitFoodOcrSuccess = "submit_food_ocr_success";
        public static final String submitFoodOcrSuccessCode = "50009922";
    }

    public interface ReservedEvents {
    }

    public interface PlaceholderEvents {
    }

    public interface SpareEvents {
    }

    /**
     * The code constant is named splashPicCode, not viewSplashBootPicCode, so it is paired with
     * viewSplashBootPic only by being in the same interface; 70009999 is used nowhere else in
     * these files.
     */
    public interface SplashEvents {
        public static final String splashPicCode = "70009999";
        public static final String viewSplashBootPic = "view_splash_boot_pic";
    }
}

/*
 * Groups the string keys that route callers and target pages use to put and read Intent or Bundle
 * extras, one nested interface per page or feature, plus a few int and string values carried as
 * extras. Every field is implicitly public static final and is a literal or a join of literals, so
 * the compiler copies its value into each class that reads it; a changed key only reaches callers
 * once they are recompiled. Extras are found by exact, case-sensitive string match, so sender and
 * receiver must use the same constant.
 */
package com.sankuai.waimai.foundation.router.interfaces;

/**
 * 路由 模块 的 Path对应的 Intent (bundle)参数 的key 和 value
 */
public interface IntentKeys {

    /**
     * 空参数
     */
    interface EmptyKeys {
    }

    /**
     * 红包分享参数
     */
    interface RedPacketKeys {
        /**
         * Some values use different casing from their field names, such as "poiURL" and
         * "userImgURL" for fields ending in Url, so a receiver must read with these constants, not
         * with text retyped from the field names.
         */
        String poiUrl = "poiURL";
        String poiName = "poiName";
        String redPacketTitle = "redPacketTitle";
        String content = "content";
        String amount = "amount";
        String userImgUrl = "userImgURL";
        String userName = "userName";
        String takeTime = "takeTime";
        String orderViewId = "orderViewId";
        String walletUrl = "walletURL";
    }

    interface ReturnHomeKeys {
        String needReturnToHomeWhenBack = "need_return_to_home_when_back";
    }

    interface PoiSourceKeys {
        String poiId = "poi_id";
        String source = "source";

        /**
         * typeOne and typeTwo are int values, not keys; the same numbers 1 and 2 appear again in
         * VerificationKeys and ShareCommentKeys, so compare a received code only against the group
         * that owns the key it arrived under.
         */
        int typeOne = 0x1;
        int typeTwo = 0x2;
    }

    interface TraceKeys {
        String recmdId = "recmd_id";
        String refListId = "ref_list_id";
        String traceId = "traceId";
    }

    interface FragmentKeys {

        /**
         * Plain int values from -1 to 2, kept beside the fragment_id and
         * param_show_current_fragment keys rather than being keys themselves.
         */
        int valueMinusOne = -1;
        int valueZero = 0;
        int valueOne = 1;
        int valueTwo = 2;

        String fragmentId = "fragment_id";
        /**
         * 是否当前Fragment
         */
        String showCurrentFragment = "param_show_current_fragment";

    }

    /**
     * Several keys here share their text with keys in other groups: ref_list_id with TraceKeys,
     * and allowance_alliance_scenes, ad_activity_flag and biz_scene with OrderSceneKeys, so either
     * constant fills the same extra.
     */
    interface RestaurantKeys {
        String foodList = "food_list";
        String extraStid = "extra_stid";
        /**
         * 当前定位地
         */
        String currentLocation = "CurrentLocation";
        String iconUrl = "icon_url";
        /**
         * 商家poiId
         */
        String poiId = "poiId";

        //是否自提 - 自提门店
        String extraIsSelfDelivery = "extra_is_self_delivery";
        /**
         * The two literals are joined at compile time into one dotted class name; this value names
         * a class rather than an extra, and the compiler does not tie the string to that class, so
         * it must be kept in step by hand if the class is moved or renamed.
         */
        String restaurantJumpUtilsClassName = "com.sankuai.meituan.takeoutnew.ui" +
                ".poi.shop.helper.RestaurantJumpUtils";
        String ctPoi = "ct_poi";
        String orderAgain = "order_again";

        String unavailableFoodList = "unavailable_food_list";
        String addToShopcart = "add_to_shopcart";

        String gSource = "gSource";

        String platformPoiId = "mtPoiId";

        String extraRestaurantRecommend = "extra_restaurant_recommend";

        String showBulletin = "showBulletin";

        String sputagId = "sputag_id";

        String refListId = "ref_list_id";

        String yyLog = "yy_log";

        /**
         * fromPage and the later field from both hold "from", so they name one extra, and
         * whichever value is put last under either replaces the other.
         */
        String fromPage = "from";

        String errorMsg = "errormsg";

        String isFromDispatch = "is_from_dispatch";

        String extraSourcePageType = "extra_source_page_type";

        String poiListFragment = "PoiListFragment";

        String adActivityFlag = "ad_activity_flag";

        String businessType = "business_type";

        String spuId = "spu_id";

        String restaurantId = "restaurant_id";

        String chAdParams = "ch_ad_params";

        String activityItem = "activity_item";

        String needAdd = "need_add";

        String from = "from";

        /**
         * 多人点餐
         */
        String isOpenShopCart = "isopenshopcart";
        String poiName = "poiName";
        /**
         * This key is "is_multi_person", while OrderSceneKeys.isMultiPerson is "isMultiPerson"; an
         * extra put under one is not found under the other, and the same holds for
         * multi_person_cart against multiPersonCart.
         */
        String isMultiPerson = "is_multi_person";
        String foodId = "foodId";
        //多人点餐标识
        String multiPersonCart = "multi_person_cart";
        String multiPersonCartId = "multi_person_cart_id";
        //多人点餐标识
        String multiPersonCartIdentityId = "multi_person_cart_identity_id";
        String allowanceAllianceScenes = "allowance_alliance_scenes";

        String noObtainMultiPersonData = "NO_OBTAIN_MULTI_PERSON_DATA";
        String isRestrictRestaurant = "is_restrict_restaurant";
        String bizScene = "biz_scene";
    }

    interface SelfDeliveryKeys {
        //是否自提 - 自提门店
        String isSelfDelivery = "is_self_delivery";
    }

    interface AddressPoiKeys {
        String poiName = "poi_name";
        String address = "address";
        String restCount = "rest_count";
        String wmPoiId = "wm_poi_id";
    }

    /**
     * 验证PhoneNumber
     */
    interface VerificationKeys {
        String phone = "phone";
        String orderToken = "order_token";
        String sendCodeType = "send_code_type";
        String poiId = "poi_id";
        String wmVerifyUserType = "wm_verify_user_type";

        String verificationCode = "verification_code";
        String feedbackCall = "feedback_call";
        /**
         * 显示的customerService时间
         */
        String customerServiceTime = "customer_service_time";
        String contactPhoneVerifyCode = "contact_phone_verifycode";
        String showContact = "show_contact";
        String argPreOption = "arg_pre_option";

        String topTip = "top_tip";

        int typeOne = 0x1;
        int typeTwo = 0x2;
        int typeThree = 0x3;
    }

    interface OrderSceneKeys {
        String response = "response";
        /**
         * The key here is "poiid", unlike "poi_id" and "poiId" in other groups; lookups do not
         * ignore case or underscores, so each page's poi id must go under its own group's
         * constant.
         */
        String poiId = "poiid";
        String from = "from";
        String bizScene = "biz_scene";
        String isMultiPerson = "isMultiPerson";
        String multiPersonCart = "multiPersonCart";
        String allowanceAllianceScenes = "allowance_alliance_scenes";
        String adActivityFlag = "ad_activity_flag";
        String orderFromOtherChannel = "order_from_mt_other_channel";
    }


    interface PoiArgKeys {
        String argPoiId = "arg_poi_id";
        String argPoi = "arg_poi";
    }

    /**
     * POI ID
     */
    interface PoiIdArgKeys {
        /**
         * PoiIdArgKeys and PoiIdKeys hold the same "poi_id" text, as do PoiSourceKeys,
         * VerificationKeys and AddressKeys, so any of these constants reads the same extra.
         */
        String poiId = "poi_id";
    }

    /**
     * POI ID
     */
    interface PoiIdKeys {
        String poiId = "poi_id";
    }

    interface AddressKeys {
        String addressInfo = "address_info";
        String addressId = "address_id";
        String addressNew = "address_new";
        String addressDelete = "address_delete";
        String poiId = "poi_id";
        String phoneList = "arg_phone_list";
        String source = "source";
        String isOverShipping = "is_over_shipping";
    }

    /**
     * POI位置信息.
     */
    interface PoiAddressKeys {
        String longitude = "longitude";
        String latitude = "latitude";
        String distance = "distance";
        String poiName = "poiName";
        String poiAddress = "poiAddress";
    }

    interface PoiTagKeys {
        String tagLongitude = "tagLongitude";
        /**
         * The value is "taglatitude" with a lower-case l, while tagLongitude keeps "tagLongitude";
         * since keys are case-sensitive, only this constant reads the stored tag latitude.
         */
        String tagLatitude = "taglatitude";
        String tagDistance = "tagDistance";

        /**
         * These five keys repeat PoiAddressKeys exactly, so either group's constants address the
         * same extras.
         */
        String longitude = "longitude";
        String latitude = "latitude";
        String distance = "distance";
        String poiName = "poiName";
        String poiAddress = "poiAddress";
        String poiIconUrl = "poiIconUrl";
        String tagType = "tagType";
    }

    interface PoiLocationKeys {
        /**
         * This group uses poiLongitude, poiLatitude and address where PoiAddressKeys and
         * PoiTagKeys use longitude, latitude and poiAddress; only distance and poiName coincide,
         * so extras built with those groups do not carry over here.
         */
        String poiLongitude = "poiLongitude";
        String poiLatitude = "poiLatitude";
        String distance = "distance";
        String poiName = "poiName";
        String address = "address";
        String poiIconUrl = "poiIconUrl";
        String addressLongitude = "addressLongitude";
        String addressLatitude = "addressLatitude";
        String addressTag = "addressTag";
    }

    interface PoiListKeys {
        String argPoi = "arg_poi";
        String goodsSetJumpFrom = "goods.set.jump.from";

        String poiListFilterSpecialPoiCard = "from.poi.list.filter.special.poi.card";
    }

    /**
     * 退款页面需要的
     */
    interface RefundKeys {
        String refundResponse = "refund_response";
        String viewId = "view_id";
        String isFromRefundH5 = "is_from_refund_h5";

        String respCode = "arg_resp_code";
        String respMsg = "arg_resp_msg";
    }

    interface OrderViewKeys {
        String intentOrderViewId = "intent_order_view_id";
    }


    interface MediaKeys {
        String images = "images";
        String currentImgPath = "current_img_path";

        String intentMediaInfos = "intent_media_infos";
        String intentMediaVideoPosition = "intent_media_video_position";
        String intentMediaIncludeBoolean = "intent_media_include_boolean";
        String intentVideoPlayingBoolean = "intent_video_playing_boolean";

        String intentPoiId = "intent_poi_id";
    }


    interface ShareCommentKeys {
        String intentShareInfo = "intent_share_info";
        String intentCommentFeedback = "intent_comment_feedback";

        String source = "source";
        int typeOne = 1;
        int typeTwo = 2;
    }

    interface OrderStatusKeys {
        String wmInnerTraffic = "wm_inner_traffic";
        String dingDanStatus = "dingDanStatus";
        String hashId = "hash_id";
        String position = "position";
        String payStatus = "payStatus";
        String commentStatus = "commentStatus";
        String orderType = "ordertype";
        String hasBubble = "hasBubble";
        String poiLogoUrl = "poiLogoUrl";
    }

    interface OrderModifyKeys {
        String orderViewId = "order_view_id";
        String orderPoiId = "order_poi_id";
        String orderLatitude = "order_latitude";
        String orderLongitude = "order_longitude";
        String modifyType = "modify_type";
    }


    interface AlbumKeys {
        String albumSourcePoiId = "album_source_poi_id";
    }

    interface UserCommentKeys {
        String userId = "user_id";
        String commentId = "comment_id";
    }


    interface UrlKeys {
        /**
         * Web Activity的Url key.
         */
        String url = "url";
    }
}

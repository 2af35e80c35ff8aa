/*
 * Collects the intent and bundle keys, router paths, request codes, and status and type numbers
 * that the video screens share. As interface fields, they are all implicitly public, static and
 * final.
 */
package com.sankuai.wme.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface VideoConstant {

    /**
     * Status codes run from 0 to 3; the first two equal VideoAdviceActivity's VIDEO_FREE and
     * VIDEO_TEMPLETE_DEL.
     */
    int statusFree = 0;
    int statusTempleteDel = 1;
    int statusPending = 2;
    int statusDone = 3;

    String keyVideoUri = "key_video_uri"; // 视频 path
    String keyShowDeal = "key_show_deal"; // 视频保存后是否展示处理选择
    String resultShootFileUri = "result_shoot_file_uri";
    String requestCanReShoot = "request_can_re_shoot"; // 请求能否退回重拍

    int requestCodeVideo = 8001;

    String skipFlag = "SKIP_FLAG";
    /**
     * PreviewVideoActivity reads this key as a String parsed with parseBoolean, but it is written
     * to the chooser route and read by VideoAdviceActivity as a boolean.
     */
    String isFromFlutterKey = "isFromFlutter";
    String isFromH5Key = "isFromH5";
    String videoSpuKey = "video_spu";
    String videoFlag = "VIDEO_FLAG";

    int statusOne = 1;

    /**
     * PreviewVideoActivity reads this key as JSON text when the Flutter flag is set, and as a
     * Parcelable otherwise.
     */
    String foodSpuKey = "food_spu";
    String editFoodTypeKey = "edit_food_type";
    String uploadFlagKey = "UPLOAD_FLAG";
    String videoPathKey = "video_path";
    String videoIdKey = "video_id";
    String videoActivityPath = "/food/video/videoActivity";
    String videoTemplateDelActivityPath = "/food/video/videoTemplateDelActivity";
    String videoAdviceActivityPath = "/food/video/videoAdviceActivity";
    String chooseVideoActivityPath = "/food/video/chooseVideoActivity";
    String confirmChooseVideoActivityPath = "/food/video/confirmChooseVideoActivity";
    String relationFoodActivityPath = "/food/RelationFoodActivity";
    String editVideoActivityPath = "/food/video/editVideoActivity";
    String previewVideoActivityPath = "/food/video/previewVideoActivity";

    String markVideoEnter = "MARK_VIDEO_ENTER";
    String editFoodActivityKey = "EDITFOOD_ACTIVITY";
    String exFoodActivityKey = "EXFOOD_ACTIVITY";

    int typeOne = 1;
    int typeTwo = 2;
    int typeThree = 3;
    int typeFour = 4;
    int typeZero = 0;

    String templateShootPath = "/video/templateShoot";
    String templateListPath = "/video/templateList";
    String clipPath = "/video/clip";
    String videoProcessPath = "/food/video/videoprocess";
    String libraryPath = "/video/library";
    String flutterChoosePath = "/video/flutter/choose";

    /**
     * Holds the same value, 8001, as requestCodeVideo.
     */
    int requestCodeTemplateShoot = 8001;
    int requestCodeClip = 8002;

    String requestShootPosition = "request_shoot_position";
    String requestShootVo = "request_shoot_vo";

    /**
     * Source retention keeps this annotation out of the compiled classes; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface STATUS_ENUM {
    }
}

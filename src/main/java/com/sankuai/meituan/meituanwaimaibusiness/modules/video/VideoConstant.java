/*
 * Shared constants for the video module: router paths for the shooting, template and clip screens,
 * request codes, intent extra and result keys, and the shooting status values. The STATUS_ENUM
 * annotation limits annotated int values to the four status constants.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface VideoConstant {

    String TEMPLATE_SHOOT_PATH = "/video/templateShoot";
    String TEMPLATE_LIST_PATH = "/video/templateList";
    String CLIP_PATH = "/video/clip";

    String VIDEO_PROCESS_PATH = "/food/video/videoprocess";

    int REQUEST_SHOOT_CODE = 8001;
    int REQUEST_RE_SHOOT_CODE = 8002;
    /**
     * Same value as REQUEST_SHOOT_CODE (8001), so a result carrying 8001 matches either constant.
     */
    int REQUEST_VIDEO_CODE = 8001;

    String EXTRA_SHOOT_POSITION = "request_shoot_position";
    String EXTRA_SHOOT_VO = "request_shoot_vo";
    String EXTRA_CAN_RE_SHOOT = "request_can_re_shoot";
    String RESULT_SHOOT_FILE_URI = "result_shoot_file_uri";

    String KEY_VIDEO_URI = "key_video_uri";
    String KEY_SHOW_DEAL = "key_show_deal";

    int STATUS_IDLE = 0;//初始化
    int STATUS_SHOOTING = 1;//拍摄中
    int STATUS_PROCESSING = 2;
    int STATUS_FINISHED = 3;

    /**
     * Source retention means only lint and the IDE check it; nothing is kept at runtime.
     */
    @IntDef({STATUS_IDLE, STATUS_SHOOTING, STATUS_PROCESSING, STATUS_FINISHED})
    @Retention(RetentionPolicy.SOURCE)
    @interface STATUS_ENUM {
    }
}

package com.sankuai.meituan.retail.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The owner receives init results from blocks, tagged with the Part the block occupies.
 */
public interface CallbackToOwnerContext {
    /**
     * 当 block 初始化成功时回调
     *
     * @param redirectPart view 在界面中的位置
     */
    void onBlockInitSuccess(@Part int redirectPart);

    /**
     * 当 block 初始化失败时回调
     *
     * @param redirectPart view 在界面中的位置
     * @param errorType    错误类型
     */
    void onBlockInitFailed(@Part int redirectPart, int errorType);

    @IntDef({Part.PART_TOP, Part.PART_LEFT, Part.PART_RIGHT, Part.PART_BOTTOM, Part.PART_CENTER})
    @Retention(RetentionPolicy.SOURCE)
    @interface Part {
        int PART_TOP = 0;
        int PART_LEFT = 1;
        int PART_RIGHT = 2;
        int PART_BOTTOM = 3;
        int PART_CENTER = 4;
    }
}

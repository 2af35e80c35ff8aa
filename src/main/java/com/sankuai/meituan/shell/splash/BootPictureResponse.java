/*
 * Response model for the splash request. BaseResponse wraps BootPicData, which holds the picture
 * record and the two host strings stored on success.
 */
package com.sankuai.meituan.shell.splash;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;

@Keep
public class BootPictureResponse extends BaseResponse<BootPictureResponse.BootPicData> {
    static {
        Paladin.record(5564437952227488112L);
    }

    public static class BootPicData implements Serializable {
        public BootPicData() {
        }

        public BootPic bootPic;

        public String brookHost;

        public String webHost;
    }

    /**
     * BootPic is the record that SpManager saves, loads and removes by class; its picUrl is also
     * the key of its cached image file.
     */
    public static class BootPic extends BaseBean<BootPic> implements Serializable {
        public BootPic() {
        }

        public String id;

        public String picUrl;

        public int showCount;

        public String url;
    }
}

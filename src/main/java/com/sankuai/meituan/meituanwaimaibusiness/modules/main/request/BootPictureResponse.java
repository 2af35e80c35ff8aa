/*
 * Response model for api/system/boot. Its data carries the splash picture and two host strings,
 * which the handler stores under webHost and key_brook_host.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;

public class BootPictureResponse extends BaseResponse<BootPictureResponse.BootPicData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class BootPic extends BaseBean<BootPic> implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Serves as both the download URL and the file key under the image directory. A null or
         * empty value makes the handler clear the cached picture.
         */
        public String picUrl;
        public String url;
    }

    public static class BootPicData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BootPic bootPic;
        public String brookHost;
        public String webHost;
    }
}

package com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean;

import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.AutoShowPictureRecycleView;

/**
 * An uploaded complaint or appeal picture: its url and the local file name it came from.
 */
public class AppealImage implements AutoShowPictureRecycleView.ImageSource {
    public String url;
    public String fileName;

    @Override
    public String getUrl() {
        return url;
    }
}

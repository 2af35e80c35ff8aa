package com.meituan.msi.addapter.share;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Parameters of the share API. type picks the kind of share (IMTShare.SHARE_TYPE_*); channel or
 * channels name the targets; the rest is the shared content.
 */
public class MTShareParam {

    public int type;
    public String channel;
    public List<String> channels;
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public String wxTimeLineTitle;
    public String cid;
    public String btnText;
    public JsonObject extraParameters;
    public boolean justGeneratePassword;
    /**
     * Mini program id and page path.
     */
    public String appId;
    public String path;
    public int shareMiniProgramType;
    public boolean withShareTicket;
    /**
     * Template of the mini program card: 0 for none, else 1 (poi), 2 (deal), 3 (hotel) or 4 (movie) with its
     * details in shareTemplateConfig.
     */
    public int shareTemplate;
    public MTShareTemplateConfig shareTemplateConfig;
    public String shareSource;
    public WxMiniProgramParams wxMiniProgramParams;
    public SharePosterConfig posterConfig;
    /**
     * The image to share, read from a local file or captured from the page; not sent by the caller.
     */
    public transient Bitmap localImage;

    public static class WxMiniProgramParams {
        public String wxMiniProgramImageUrl;
    }
}

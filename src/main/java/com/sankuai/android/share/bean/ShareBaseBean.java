package com.sankuai.android.share.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sankuai.android.share.interfaces.IShareBase;

import com.sankuai.android.share.util.PTConfigMatcher;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What one share carries: title, content, link and image, plus the panel settings (enabled channels
 * as a bit set of channel ids, poster, QR code, mini program, custom channel config). It travels to
 * the share panel inside an Intent, so every field set before that is written to the Parcel;
 * the matcher results (customConfigData, customConfigDataMap) are worked out again on the panel side.
 */
@Keep
public class ShareBaseBean implements Parcelable {

    public static final Creator<ShareBaseBean> CREATOR = new Creator<ShareBaseBean>() {
        @Override
        public ShareBaseBean createFromParcel(Parcel in) {
            return new ShareBaseBean(in);
        }

        @Override
        public ShareBaseBean[] newArray(int size) {
            return new ShareBaseBean[size];
        }
    };

    private String title;
    private String content;
    private String url;
    private String imgUrl;
    private String panel;
    private String wxTimeLineTitle;
    private IShareBase.ShareType singleType;
    /** Bit set of enabled channel ids; 0 means no restriction was set. */
    private int channelList;
    private boolean localImage;
    private boolean imageShare;
    private boolean customMedium;
    private boolean posterEnable;
    private boolean addQRCode;
    private boolean fromPosterPanel;
    private boolean showReport;
    private boolean showMICar;
    private boolean separateMiniProgram;
    private PosterConfig posterConfig;
    private HashMap<String, UpdateItemConfig> updateConfig;
    private CustomConfig customConfig;
    private String cid;
    private String bu;
    private String bg;
    private String appshare;
    private String miniProgramId;
    private String miniProgramPath;
    private String miniUrl;
    private String miCarUrl;
    private String passwordUrl;
    private String currentClickCustomId;
    private JSONObject trace;
    private HashMap<String, String> bubbleMap;
    private List<String> customIconIds;
    private String extra;
    private String pwConfigBtn;
    private int miniProgramType;
    private boolean withShareTicket;
    private int templateType;
    private String source;
    private transient MiniProgramBaseBean miniProgramInfo;
    private transient PTConfigMatcher customConfigData;
    private transient Map<String, PTConfigMatcher> customConfigDataMap;

    public ShareBaseBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public ShareBaseBean(String title, String content, String url) {
        this(title, content);
        this.url = url;
    }

    public ShareBaseBean(String title, String content, String url, String imgUrl) {
        this(title, content, url);
        this.imgUrl = imgUrl;
    }

    public ShareBaseBean(String title, String content, String url, String imgUrl, String panel) {
        this(title, content, url, imgUrl);
        this.panel = panel;
    }

    @SuppressWarnings("unchecked")
    protected ShareBaseBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        url = in.readString();
        imgUrl = in.readString();
        panel = in.readString();
        wxTimeLineTitle = in.readString();
        singleType = (IShareBase.ShareType) in.readSerializable();
        channelList = in.readInt();
        localImage = in.readByte() != 0;
        imageShare = in.readByte() != 0;
        customMedium = in.readByte() != 0;
        posterEnable = in.readByte() != 0;
        addQRCode = in.readByte() != 0;
        fromPosterPanel = in.readByte() != 0;
        showReport = in.readByte() != 0;
        showMICar = in.readByte() != 0;
        separateMiniProgram = in.readByte() != 0;
        posterConfig = in.readParcelable(PosterConfig.class.getClassLoader());
        updateConfig = in.readHashMap(UpdateItemConfig.class.getClassLoader());
        customConfig = in.readParcelable(CustomConfig.class.getClassLoader());
        cid = in.readString();
        bu = in.readString();
        bg = in.readString();
        appshare = in.readString();
        miniProgramId = in.readString();
        miniProgramPath = in.readString();
        miniUrl = in.readString();
        miCarUrl = in.readString();
        passwordUrl = in.readString();
        currentClickCustomId = in.readString();
        String traceText = in.readString();
        if (traceText != null) {
            try {
                trace = new JSONObject(traceText);
            } catch (JSONException e) {
                trace = null;
            }
        }
        bubbleMap = (HashMap<String, String>) in.readSerializable();
        customIconIds = in.createStringArrayList();
        extra = in.readString();
        pwConfigBtn = in.readString();
        miniProgramType = in.readInt();
        withShareTicket = in.readByte() != 0;
        templateType = in.readInt();
        source = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The field order here and in the Parcel constructor must stay the same. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imgUrl);
        dest.writeString(panel);
        dest.writeString(wxTimeLineTitle);
        dest.writeSerializable(singleType);
        dest.writeInt(channelList);
        dest.writeByte((byte) (localImage ? 1 : 0));
        dest.writeByte((byte) (imageShare ? 1 : 0));
        dest.writeByte((byte) (customMedium ? 1 : 0));
        dest.writeByte((byte) (posterEnable ? 1 : 0));
        dest.writeByte((byte) (addQRCode ? 1 : 0));
        dest.writeByte((byte) (fromPosterPanel ? 1 : 0));
        dest.writeByte((byte) (showReport ? 1 : 0));
        dest.writeByte((byte) (showMICar ? 1 : 0));
        dest.writeByte((byte) (separateMiniProgram ? 1 : 0));
        dest.writeParcelable(posterConfig, flags);
        dest.writeMap(updateConfig);
        dest.writeParcelable(customConfig, flags);
        dest.writeString(cid);
        dest.writeString(bu);
        dest.writeString(bg);
        dest.writeString(appshare);
        dest.writeString(miniProgramId);
        dest.writeString(miniProgramPath);
        dest.writeString(miniUrl);
        dest.writeString(miCarUrl);
        dest.writeString(passwordUrl);
        dest.writeString(currentClickCustomId);
        dest.writeString(trace == null ? null : trace.toString());
        dest.writeSerializable(bubbleMap);
        dest.writeStringList(customIconIds);
        dest.writeString(extra);
        dest.writeString(pwConfigBtn);
        dest.writeInt(miniProgramType);
        dest.writeByte((byte) (withShareTicket ? 1 : 0));
        dest.writeInt(templateType);
        dest.writeString(source);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title for the channel: WeChat Moments use their own title when one is set.
     */
    public String getTitle(IShareBase.ShareType shareType) {
        if (shareType == IShareBase.ShareType.WEIXIN_CIRCLE && !TextUtils.isEmpty(wxTimeLineTitle)) {
            return wxTimeLineTitle;
        }
        return title;
    }

    /**
     * Restricts the share to this one channel.
     */
    public void setSingleType(IShareBase.ShareType singleType) {
        this.singleType = singleType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setWxTimeLineTitle(String wxTimeLineTitle) {
        this.wxTimeLineTitle = wxTimeLineTitle;
    }

    public void setChannelList(int channelList) {
        this.channelList = channelList;
    }

    /** A channel is enabled when its id bit is set; with no channel list set, every channel is. */
    public boolean channelEnable(int channelId) {
        return channelList == 0 || (channelList & channelId) != 0;
    }

    public boolean isLocalImage() {
        return localImage;
    }

    public void setLocalImage(boolean localImage) {
        this.localImage = localImage;
    }

    public void setImageShare(boolean imageShare) {
        this.imageShare = imageShare;
    }

    public boolean isCustomMedium() {
        return customMedium;
    }

    public void setCustomMedium(boolean customMedium) {
        this.customMedium = customMedium;
    }

    public boolean getPosterEnable() {
        return posterEnable;
    }

    public void setPosterEnable(boolean posterEnable) {
        this.posterEnable = posterEnable;
    }

    public boolean getAddQRCode() {
        return addQRCode;
    }

    public void setAddQRCode(boolean addQRCode) {
        this.addQRCode = addQRCode;
    }

    public PosterConfig getPosterConfig() {
        return posterConfig;
    }

    public void setPosterConfig(PosterConfig posterConfig) {
        this.posterConfig = posterConfig;
    }

    public HashMap<String, UpdateItemConfig> getUpdateConfig() {
        return updateConfig;
    }

    public boolean getFromPosterPanel() {
        return fromPosterPanel;
    }

    public boolean getShowReport() {
        return showReport;
    }

    public boolean getShowMICar() {
        return showMICar;
    }

    public String getMiCarUrl() {
        return miCarUrl;
    }

    public boolean getSeparateMiniProgram() {
        return separateMiniProgram;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    /** The Weixin mini program build to open: release, test or preview. */
    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setWithShareTicket(boolean withShareTicket) {
        this.withShareTicket = withShareTicket;
    }

    /** Template data drawn on the mini program card; stays on this side, it is not parcelled. */
    public void setMiniProgramInfo(MiniProgramBaseBean miniProgramInfo) {
        this.miniProgramInfo = miniProgramInfo;
    }

    /** Zero-based template kind of the mini program card: POI, deal, hotel, movie. */
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public void setMiniUrl(String miniUrl) {
        this.miniUrl = miniUrl;
    }

    public String getPasswordUrl() {
        return passwordUrl;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /** The caller's extra parameters, as JSON text. */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The button text of the password share dialog. */
    public void setPwConfigBtn(String pwConfigBtn) {
        this.pwConfigBtn = pwConfigBtn;
    }

    public String getBu() {
        return bu;
    }

    public String getBg() {
        return bg;
    }

    public String getAppshare() {
        return appshare;
    }

    public JSONObject getTrace() {
        return trace;
    }

    public void setTrace(JSONObject trace) {
        this.trace = trace;
    }

    public CustomConfig getCustomConfig() {
        return customConfig;
    }

    public PTConfigMatcher getCustomConfigData() {
        return customConfigData;
    }

    public void setCustomConfigData(PTConfigMatcher customConfigData) {
        this.customConfigData = customConfigData;
    }

    public Map<String, PTConfigMatcher> getCustomConfigDataMap() {
        return customConfigDataMap;
    }

    public void setCustomConfigDataMap(Map<String, PTConfigMatcher> customConfigDataMap) {
        this.customConfigDataMap = customConfigDataMap;
    }

    public List<String> getCustomIconIds() {
        return customIconIds;
    }

    public void setCustomIconIds(List<String> customIconIds) {
        this.customIconIds = customIconIds == null ? null : new ArrayList<>(customIconIds);
    }

    public HashMap<String, String> getBubbleMap() {
        return bubbleMap;
    }

    public void setBubbleMap(HashMap<String, String> bubbleMap) {
        this.bubbleMap = bubbleMap;
    }

    public String getCurrentClickCustomId() {
        return currentClickCustomId;
    }

    /** The matched config of the single custom channel, or null when none matched. */
    private PTCustomConfig matchedConfig() {
        PTConfigMatcher matcher = customConfigData;
        return matcher != null && matcher.matched ? matcher.matchedConfig : null;
    }

    /** The matched config of the custom channel with this id, or null when none matched. */
    private PTCustomConfig matchedConfig(String customId) {
        PTConfigMatcher matcher = customConfigDataMap == null ? null : customConfigDataMap.get(customId);
        return matcher != null && matcher.matched ? matcher.matchedConfig : null;
    }

    public String getCustomConfigTitle(String customId) {
        PTCustomConfig config = matchedConfig(customId);
        return config == null ? "" : config.title;
    }

    public String getCustomConfigIcon() {
        PTCustomConfig config = matchedConfig();
        return config == null ? "" : config.iconUrl;
    }

    public String getCustomConfigIcon(String customId) {
        PTCustomConfig config = matchedConfig(customId);
        return config == null ? "" : config.iconUrl;
    }

    public String getCustomConfigChannel() {
        PTCustomConfig config = matchedConfig();
        return config == null ? "" : config.channel;
    }

    public String getCustomConfigChannel(String customId) {
        PTCustomConfig config = matchedConfig(customId);
        return config == null ? "" : config.channel;
    }

    /** WeChat friends take a link with a title, or an image, or plain text. */
    public boolean isWXCustomDataValid() {
        return (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title))
                || !TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(content);
    }

    /** WeChat moments take a link with a title (its own title when set), or an image. */
    public boolean isPYQCustomDataValid() {
        String timelineTitle = TextUtils.isEmpty(wxTimeLineTitle) ? title : wxTimeLineTitle;
        return (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(timelineTitle)) || !TextUtils.isEmpty(imgUrl);
    }

    /** QQ takes a link with a title, or an image. */
    public boolean isQQCustomDataValid() {
        return (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) || !TextUtils.isEmpty(imgUrl);
    }

    /** QZone takes only a link with a title. */
    public boolean isQQZoneCustomDataValid() {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title);
    }
}

/*
 * Holds the settings for one video tag: the attribute-name constants, two event names, and public
 * mutable fields whose initial values act as the defaults. Those defaults are biz "mach", scene
 * "unknown", auto-play on, muted, no loop, no multi-video, cover shown when paused, and display
 * mode 1.
 */
package com.sankuai.waimai.media.components.mach.video;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.parser.ScriptAction;

/**
 * 视频组件配置
 */
public final class VideoConfig {

    static {
        Paladin.record(-3845896682681188876L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    // 默认显示模式
    public static final int DEFAULT_DISPLAY_MODE = 1;
    // 默认index
    public static final int NO_INDEX = -999;
    // 未知值
    public static final String UNKNOWN = "unknown";
    // mach 来源
    public static final String MACH_SOURCE = "mach";
    // 广告播放器 业务中ad
    public static final String BIZ_AD = "ad";

    /**
     * 枚举dsl属性标签
     */
    public static final String BIZ_KEY = "biz";
    /**
     * This is the attribute key paired with the scene field, whose default is UNKNOWN.
     */
    public static final String SCENE_KEY = "scene";
    /**
     * This is the attribute key paired with the videoUrl field.
     */
    public static final String VIDEO_URL_KEY = "video-url";
    // 封面图片地址
    public static final String IMAGE_URL_KEY = "image-url";
    // 是否循环播放
    public static final String LOOP_KEY = "loop";
    // 是否静音
    public static final String MUTED_KEY = "muted";
    // 视频显示模式
    public static final String DISPLAY_MODE_KEY = "display-mode";
    // 内容模式的别名
    public static final String CONTENT_MODE_KEY = "content-mode";
    // 视频是否自动播放
    public static final String AUTO_PLAY_KEY = "auto-play";
    // 多视频场景
    public static final String MULTI_VIDEO_KEY = "multi-video";
    // 暂停播放时是否显示封面
    public static final String SHOW_COVER_WHEN_PAUSED_KEY = "show-cover-when-paused";

    /**
     * 事件：播放器创建
     */
    public static final String EVENT_PLAYER_CREATE = "@player-create";
    /**
     * This is the companion to EVENT_PLAYER_CREATE; both event names start with "@", unlike the
     * attribute keys above.
     */
    public static final String EVENT_PLAY_STATE_CHANGED = "@play-state-changed";

    // 媒体业务方
    public String biz = MACH_SOURCE;
    // 场景描述
    public String scene = UNKNOWN;
    /**
     * 视频地址
     */
    public String videoUrl;
    /**
     * Cover image address paired with IMAGE_URL_KEY, and null until assigned.
     */
    public String imageUrl;
    // 是否自动播放
    public boolean autoPlay = true;
    // 暂停时是否显示封面
    public boolean showCoverWhenPaused = true;
    // 是否静音。默认为true，默认静音
    public boolean muted = true;
    // 是否循环播放
    public boolean loop = false;
    // 是否是多视频场景
    public boolean multiVideo = false;
    // 视频显示模式
    public int displayMode = DEFAULT_DISPLAY_MODE;
    /**
     * Both ScriptAction fields are nullable and have no default, so readers must check for null
     * before use.
     */
    @Nullable
    public ScriptAction playerNode;
    @Nullable
    public ScriptAction coverNode;

    /**
     * Has no default, unlike biz, which starts as MACH_SOURCE.
     */
    public String source;
}

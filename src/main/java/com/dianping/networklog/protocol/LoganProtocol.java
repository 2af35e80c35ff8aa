package com.dianping.networklog.protocol;

import com.dianping.networklog.OnLoganProtocolStatus;

/**
 * Logan client protocol.
 */
public interface LoganProtocol {

    /**
     * LoganProtocolProxy keeps this listener and passes it to its delegate only inside init.
     */
    @Deprecated
    void setStatusListener(OnLoganProtocolStatus listener);

    /**
     * In LoganProtocolImpl and LoganProtocolV2Impl, a second call after a successful init returns
     * at once, and init itself calls open(openLogDate).
     */
    void init(String cachePath, String path, int maxFileLen, String key, String openLogDate);

    void setDebug(boolean debug);

    void setMaxFileLength(int spaceType, long maxFileLen);

    void open(String openLogDate);

    /**
     * 写日志
     *
     * @param spaceType cType
     * @param cTag cTag
     * @param cTime 时间戳
     * @param keyId kkeyId
     * @param cLog cLog
     * @param cLogType 日志类型
     * @param isReal 是否实时
     * @param userTag 用户标签，以&分隔
     * @return 返回一个整数
     */
    int write(int spaceType, String cTag, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts);

    /**
     * userSpaceType picks the target inside the container space. The call may return 0 without
     * writing anything.
     */
    int writeExtended(int spaceType, int userSpaceType, String cTag, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts);

    long currentLength(int spaceType);

    boolean isOversize(int spaceType);

    /**
     * 上报存储空间超出限制的状况
     * @param spaceType 存储空间类型
     * @param userSpaceType 用户指定的存储空间类型
     * @param cTime 时间戳
     * @param keyId kkeyId
     * @param cLog cLog
     * @param cLogType 日志类型
     * @param isReal 是否实时
     * @param userTag 用户标签
     */
    void reportOversize(int spaceType, int userSpaceType, long cTime, long keyId, String cLog, long cLogType, int isReal, String userTag, long ts);

    String getUploadKey();

    void flush();

    void openSpace(int spaceType, String openLogDate);
}

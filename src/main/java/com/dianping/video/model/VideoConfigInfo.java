/*
 * Holds the settings for one video compress and encode job as public mutable fields with defaults:
 * location, frame rate, bit rate, key-frame interval, output size, codec profile and kind, codec
 * names and processing switches. The sized constructor fills in the output dimensions and derives
 * a bit rate from them. The empty constructor leaves width, height and bit rate at zero, so
 * callers must set them.
 */
package com.dianping.video.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class VideoConfigInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4993659204171216660L);
    }
    
    //默认值超出经纬度有效范围，表示未设置
    public double lat = 91;
    public double lng = 181;
    
    //帧率
    public int frameRate = 30;
    //compress视频码率bit per pixel=>码率 = 分辨率 * 帧率 * bit per pixel
    public int bitRate;
    //compress视频关键帧间隔，默认为1
    public int iFrameInternal = 1;
    //compress视频编码宽
    public int outputVideoWidth;
    //compress视频编码高
    public int outputVideoHeight;
    
    //codec类型 true high false base 默认base
    public boolean isEncoderProfileHigh;
    //硬编codec类型 true hevc false avc 默认avc
    public boolean isEncoderUseHevc = false;
    //high codec码率比例
    public double highProfileBitrateRatio = 1;
    //是否使用软解
    public boolean enableSoftDecode = false;
    //最大可支持短边
    public int maxResolution = 720;
    //编码失败后是否重试
    public boolean isRetryEncode = false;
    //是否使用异步编码器
    public boolean isEncoderAsync = false;
    //是否启用视频异步处理器
    public boolean enableAsyncProcessor = false;
    //不编码画面
    public boolean enableNoProcessVideo = false;
	
	//硬编解码器名字
	public String encoderCodecName;
	//硬解码器名字
	public String decoderCodecName;

    public VideoConfigInfo() {
    }

    /**
     * The bit rate uses the default frameRate of 30, because field initializers run before this
     * body. For 1280×720 it is 921600 × 30 × 0.15 = 4,147,200. Width, height and frame rate are
     * multiplied in int arithmetic before the double factor is applied. The cast then truncates
     * the result toward zero.
     */
    public VideoConfigInfo(int outputVideoWidth, int outputVideoHeight) {
        this.outputVideoWidth = outputVideoWidth;
        this.outputVideoHeight = outputVideoHeight;
        //根据分辨率以及帧率计算码率
        bitRate = (int) (outputVideoWidth * outputVideoHeight * frameRate * 0.15);
    }

    /**
     * Prints every field and puts the two codec names in quotes. An unset name shows as 'null',
     * and unset coordinates show as 91 and 181.
     */
    @Override
    public String toString() {
        return "VideoConfigInfo{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", frameRate=" + frameRate +
                ", bitRate=" + bitRate +
                ", iFrameInternal=" + iFrameInternal +
                ", outputVideoWidth=" + outputVideoWidth +
                ", outputVideoHeight=" + outputVideoHeight +
                ", isEncoderProfileHigh=" + isEncoderProfileHigh +
                ", isEncoderUseHevc=" + isEncoderUseHevc +
                ", highProfileBitrateRatio=" + highProfileBitrateRatio +
                ", enableSoftDecode=" + enableSoftDecode +
                ", encoderCodecName='" + encoderCodecName + '\'' +
                ", decoderCodecName='" + decoderCodecName + '\'' +
                ", maxResolution=" + maxResolution +
                ", isRetryEncode=" + isRetryEncode +
                ", isEncoderAsync=" + isEncoderAsync +
                ", enableAsyncProcessor=" + enableAsyncProcessor +
                ", enableNoProcessVideo=" + enableNoProcessVideo +
                '}';
    }
}

/*
 * Configures and runs one video transcode. Chained setters fill a TranscodeVideoModel.
 * processVideoWithState then checks read and write permission through the privacy token and reads
 * rotation, bitrate and duration from the source. It prepares background audio as cached PCM, or
 * as AAC when the source has no audio track, and hands the model to MediaTranscoder. transcode
 * turns each outcome into an integer code, and two of those codes trigger one retry driven by the
 * sample rate and channel count the transcoder wrote into feedbackResult. Audio decoding and video
 * transcoding progress are merged into one listener value with fixed weights, so every setter
 * should run before processing starts.
 */
package com.dianping.video;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.dianping.video.audio.AudioDecodeFactory;
import com.dianping.video.audio.AudioEngine;
import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.model.RenderFilterInfo;
import com.dianping.video.model.RenderStrategyModel;
import com.dianping.video.model.SectionFilterData;
import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.monitor.TaskState;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.MediaUtils;
import com.dianping.video.util.VideoUtils;
import com.dianping.video.videofilter.gpuimage.GPUImageExtTexFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroup;
import com.dianping.video.videofilter.transcoder.MediaTranscoder;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategy;
import com.meituan.android.privacy.interfaces.Privacy;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 视频处理
 */
public class ProcessVideoFactory {

  /**
   * Codes returned by transcode: SUS means success, UNKNOWN covers every failure without a
   * recognised exception message, and 101 and 102 come from specific exception messages that
   * processVideoWithState retries once each.
   */
  public static final int ILLEGALSTATEEXCEPTION_WRITESAMPLEDATA_RETURNED_AN_ERROR = 101;
  public static final int AUDIO_SAMPLE_RATE_CONVERSION_NOT_SUPPORTED_YET = 102;
  public static final int UNKNOWN = 100;
  public static final int SUS = 0;
  /**
   * Progress split: background-audio decoding reports progress times 0.2, and video transcoding
   * reports progress times 0.8 plus 0.2 when audio is processed, so the video share starts where
   * the audio share ends.
   */
  public static final float AUDIO_WEIGHT = 0.2f;
  public static final float VIDEO_WEIGHT = 0.8f;

  /**
   * Results of createPcmBySampleRate; BGM_NOTFOUND makes processVideoWithState return
   * ORIGIN_BGM_FILE_NOTFOUND, and FAILURE leads to BGM_DECODE_FAILURE.
   */
  public static final int PCM_CREATE_BGM_NOTFOUND = 1;
  public static final int PCM_CREATE_RESULT_SUCCESS = 2;
  public static final int PCM_CREATE_RESULT_FAILURE = 3;

  public static final String TAG = "ProcessVideoFactory";
  /**
   * Values stored in videoModel.mixType by setBackgroundMusic; AUDIO_REMOVE skips PCM preparation,
   * and AUDIO_REPLACE is what addEmptyAudioTrack uses for the silent track it creates.
   */
  public static final int AUDIO_MIX = 0;
  public static final int AUDIO_REPLACE = 1;
  public static final int AUDIO_REMOVE = 2;
  public static final boolean DEBUG = false;
  /**
   * Holds every option, and MediaTranscoder reads from and writes into it; processVideoWithState
   * also changes it during a run (formatStrategy, rotationDegree, the audio paths and
   * retryTranscode), so one instance should not process twice at the same time.
   */
  public TranscodeVideoModel videoModel;
  /**
   * Receives the merged progress value; audio decoding feeds it only during the first PCM
   * creation, because the retry path passes reportProgress as false.
   */
  public IProcessVideoProgressListener processVideoProgressListener;
  /**
   * Caller's own transcoder listener; the wrapper built in processVideoWithState forwards every
   * callback to it unchanged.
   */
  public MediaTranscoder.OnTranscodeListener transcodeListener;
  /**
   * 使用弱引用,否则会发生泄露
   */
  public WeakReference<Context> contextRef;
  /**
   * Must be non-empty, or processVideoWithState returns PERMISSION_DENIED before any file is
   * opened; it is also passed to MediaTranscoder and to every content-resolver open.
   */
  public String privacyToken;

  /**
   * 构造器
   *
   * @param context          用于基础能力校验
   * @param originVideoPath  源视频地址
   * @param targetVideoPath  目标视频地址
   */
  public ProcessVideoFactory(Context context, String originVideoPath, String targetVideoPath, String privacyToken) {
    videoModel = new TranscodeVideoModel();
    videoModel.originVideoPath = originVideoPath;
    videoModel.targetVideoPath = targetVideoPath;
    // Held weakly, so if the context has been collected by the time processing starts,
    // processVideoWithState returns PERMISSION_DENIED.
    contextRef = new WeakReference<>(context);
    this.privacyToken = privacyToken;
  }

  /**
   * @deprecated Use
   * {@link #ProcessVideoFactory(Context, String, String, String)} 的另一版本
   *
   * 构造器
   *
   * @param originVideoPath  源视频地址
   * @param targetVideoPath  目标视频地址
   */
  @Deprecated
  public ProcessVideoFactory(String originVideoPath, String targetVideoPath) {
    // Leaves contextRef and privacyToken null, so processVideoWithState returns PERMISSION_DENIED
    // for such an instance unless those public fields are assigned afterwards.
    videoModel = new TranscodeVideoModel();
    videoModel.originVideoPath = originVideoPath;
    videoModel.targetVideoPath = targetVideoPath;
  }

  /**
   * Only replaces the path; the permission and existence checks run later, inside
   * processVideoWithState.
   */
  public ProcessVideoFactory updateOriginVideoPath(String originVideoPath) {
    videoModel.originVideoPath = originVideoPath;
    return this;
  }

  public ProcessVideoFactory updateTargetVideoPath(String targetVideoPath) {
    videoModel.targetVideoPath = targetVideoPath;
    return this;
  }

  /**
   * 注入GPUImageFilterGroup，不需要滤镜时，不需要初始化该设施
   *
   * @param group 滤镜组，包括贴纸,滤镜等GpuFilter
   * @return Builder自身
   */
  public ProcessVideoFactory setRenderFilter(GPUImageFilterGroup group) {
    videoModel.gpuImageFilterGroup = group;
    return this;
  }

  /**
   * 编码器是否支持 Main Profile High
   *
   * @param encoderProfileHigh 编码器profile
   * @return Builder
   */
  public ProcessVideoFactory setEncoderProfileHigh(boolean encoderProfileHigh) {
    this.videoModel.isEncoderProfileHigh = encoderProfileHigh;
    return this;
  }

  /**
   * 视频能接受的最低码率
   *
   * @param minVideoBitrate 视频能接受的最低码率
   * @return Builder
   */
  public ProcessVideoFactory setMinVideoBitrate(int minVideoBitrate) {
    this.videoModel.minVideoBitrate = minVideoBitrate;
    return this;
  }

  /**
   * 编码器profile是high的时候，码率减低的倍率
   *
   * @param highProfileBitrateRatio 编码器profile是high时的码率比例
   * @return Builder
   */
  public ProcessVideoFactory setHighProfileBitrateRatio(double highProfileBitrateRatio) {

    this.videoModel.highProfileBitrateRatio = highProfileBitrateRatio;
    return this;
  }
  /**
   * 目标视频比特率bps
   *
   * @param targetVideoBitrate 目标bitrate
   * @return Builder自身
   */
  public ProcessVideoFactory setTargetVideoBitrate(int targetVideoBitrate) {
    videoModel.targetVideoBitrate = targetVideoBitrate;
    return this;
  }

  /**
   * 设置开启H265编码
   */
  public ProcessVideoFactory setEnableHevcEncode(boolean enableHevcEncode) {
    videoModel.isEncoderByHevc = enableHevcEncode;
    return this;
  }

  /**
   * 对原始视频裁剪的开始/结束时间，时间戳以微秒为单位
   * 如果不需要裁剪，则传负值
   *
   * @param clipVideoStart 裁剪的视频起始，时间戳，微秒为单位
   * @param clipVideoEnd   裁剪后的视频结束时间点，时间戳，微秒为单位
   * @return Builder自身
   */
  public ProcessVideoFactory setVideoDurationClip(long clipVideoStart, long clipVideoEnd) {
    // Both values are microseconds; addEmptyAudioTrack uses this range only when end is positive,
    // start is zero or more and end is greater than start, and uses the full metadata duration
    // otherwise.
    videoModel.clipVideoStart = clipVideoStart;
    videoModel.clipVideoEnd = clipVideoEnd;
    return this;
  }

  /**
   * 裁剪方式（按照margin边框值裁剪）
   * setW4H3,setW3H4,setSquare 和 setVideoSizeClip都可以设置裁剪比例
   *
   * @param leftMargin   left边距离，按0~1设置
   * @param topMargin    top边距离，按0~1设置
   * @param rightMargin  right边距离，按0~1设置
   * @param bottomMargin bottom边距离，按0~1设置
   * @return Builder自身
   */
  public ProcessVideoFactory setVideoSizeClip(float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
    // Setting clipSize makes the margins apply; any ratio flags set earlier keep their values.
    videoModel.leftMargin = leftMargin;
    videoModel.topMargin = topMargin;
    videoModel.rightMargin = rightMargin;
    videoModel.bottomMargin = bottomMargin;
    videoModel.clipSize = true;
    return this;
  }

  /**
   * 是否要裁剪为3:4(代码里面不会对裁剪后的结果进行校验)
   * setW4H3,setW3H4,setSquare 和 setVideoSizeClip都可以设置裁剪比例
   *
   * @param isW3H4 Width=3,Height=4
   * @return Builder自身
   */
  public ProcessVideoFactory setIsW3H4(boolean isW3H4) {
    // Enabling 3:4 clears square and 4:3 so that one ratio flag stays set; passing false clears
    // only isW3H4 and leaves clipSize as it was.
    if (isW3H4) {
      videoModel.isSquare = false;
      videoModel.clipSize = true;
      videoModel.isW3H4 = true;
      videoModel.isW4H3 = false;
    } else {
      videoModel.isW3H4 = false;
    }
    return this;
  }

  /**
   * 是否要裁剪为4:3的视频
   * setW4H3,setW3H4,setSquare 和 setVideoSizeClip都可以设置裁剪比例
   *
   * @param isW4H3 Width= 4, Height = 3
   * @return Builder自身
   */
  public ProcessVideoFactory setIsW4H3(boolean isW4H3) {
    // Same exclusivity as setIsW3H4, the other way round: enabling 4:3 clears square and 3:4,
    // while false clears only isW4H3.
    if (isW4H3) {
      videoModel.isSquare = false;
      videoModel.clipSize = true;
      videoModel.isW3H4 = false;
      videoModel.isW4H3 = true;
    } else {
      videoModel.isW4H3 = false;
    }
    return this;
  }

  /**
   * 获取输出视频的width，需要transcodeVideo接口Success之后调用
   *
   * @return 视频宽度px
   */
  public int getOutputVideoWidth() {
    // Returns what the transcoder stored in the model, so it only reflects the output after a
    // successful run.
    return videoModel.outputVideoWidth;
  }

  /**
   * 获取输出视频的height，需要transcodeVideo接口Success之后调用
   *
   * @return 视频高度px
   */
  public int getOutputVideoHeight() {
    return videoModel.outputVideoHeight;
  }

  /**
   * 设置拍摄视频时的地理位置信息
   *
   * @param longitude 经度
   * @param latitude  纬度
   * @return Builder自身
   */
  public ProcessVideoFactory setVideoLocation(double longitude, double latitude) {
    videoModel.longitude = longitude;
    videoModel.latitude = latitude;
    return this;
  }

  /**
   * 裁剪正方形
   * setIsW3H4,setIsW4H3,setSquare 和 setVideoSizeClip都可以设置裁剪比例
   *
   * @param isSquare 是否构造方形
   * @return Builder 对象自身
   */
  public ProcessVideoFactory setSquare(boolean isSquare) {
    // Turning square on clears only isW3H4; isW4H3 and clipSize keep their values. isSquare also
    // picks the default format strategy when none has been set.
    videoModel.isSquare = isSquare;
    if (isSquare) {
      videoModel.isW3H4 = false;
    }
    return this;
  }

  /**
   * 构造分辨率的格式，外部可以自定义
   *
   * @param formatStrategy 自定义“分辨率”算法
   * @return 返回视频处理对象
   */
  public ProcessVideoFactory setFormatStrategy(final MediaFormatStrategy formatStrategy) {
    // When this is never called, processVideoWithState creates a strategy from isSquare; either
    // way the run switches its audio pass-through on or off.
    videoModel.formatStrategy = formatStrategy;
    return this;
  }

  /**
   * 合入背景音
   *
   * @param originAudioPath 音频存储路径
   * @param audioMixType    混音方式
   * @return 返回视频处理对象
   */
  public ProcessVideoFactory setBackgroundMusic(String originAudioPath, int audioMixType) {
    // Also sets needProcessAudio, which routes processing through the audio branch and changes the
    // progress weighting; addEmptyAudioTrack calls this internally with its silent file.
    videoModel.originAudioPath = originAudioPath;
    videoModel.mixType = audioMixType;
    videoModel.needProcessAudio = true;
    return this;
  }

  public ProcessVideoFactory setRenderStrategyModel(RenderStrategyModel renderStrategyMode) {
    videoModel.renderStrategyMode = renderStrategyMode;
    return this;
  }

  /**
   * 独立接口，用于处理单独分段拍摄的videoRenderStrategy
   */
  public ProcessVideoFactory setRenderStrategyModel(RenderStrategyModel renderStrategyMode, ArrayList<ArrayList<RenderFilterInfo>> filterInfos) {
    // Segment filter lists go straight into the model; the DEBUG block below never runs because
    // DEBUG is a compile-time false.
    videoModel.renderStrategyMode = renderStrategyMode;
    videoModel.renderFilterInfos = filterInfos;
    if (filterInfos != null && DEBUG) {
      int size = filterInfos.size();
    }
    return this;
  }

  /**
   * 不使用硬件转码
   */
  public ProcessVideoFactory disableTranscodeByHardware(boolean disableTranscodedByHardWare) {
    videoModel.disableTranscodedByHardWare = disableTranscodedByHardWare;
    return this;
  }

  /**
   * 设置段滤镜实体集合
   *
   * @param sectionFilterDatas 滤镜集合
   * @return Builder
   */
  public ProcessVideoFactory setSectionFilterDatas(ArrayList<SectionFilterData> sectionFilterDatas) {
    videoModel.sectionFilterDatas = sectionFilterDatas;
    return this;
  }

  /**
   * 设置I帧插入时间间隔
   *
   * @param iFrameInternal 大于0时生效
   */
  public ProcessVideoFactory setIFrameInterval(long iFrameInternal) {

    // Zero or negative intervals are ignored, so an earlier interval and the isInsertIFrame flag
    // stay as they were.
    if (iFrameInternal > 0) {
      videoModel.iFrameInternal = iFrameInternal;
      videoModel.isInsertIFrame = true;
    }
    return this;
  }

  /**
   * 用于对转码的视频进行数据统计
   *
   * @param needCollectVideoInfo 是否收集视频信息
   * @param videoInfos 由外部传入的map，仅在needCollectVideoInfo为true时保存
   */
  public ProcessVideoFactory collectVideoInfo(boolean needCollectVideoInfo, HashMap<String, String> videoInfos) {
    // The map is stored only when collection is enabled; passing false leaves any earlier map on
    // the model.
    videoModel.needCollectVideoInfo = needCollectVideoInfo;
    if (needCollectVideoInfo) {
      videoModel.videoInfos = videoInfos;
    }
    return this;
  }

  /**
   * 是否精确剪辑（剪辑时间点精确到帧，否则精确到I帧）
   */
  public ProcessVideoFactory setVideoClipExactly(boolean clipVideoExactly) {
    videoModel.clipVideoExactly = clipVideoExactly;
    return this;
  }

  /**
   * 设置原视频的码率
   *
   * @param bitrate 码率
   * @return Builder
   */
  public ProcessVideoFactory setOriginVideoBitrate(int bitrate) {
    videoModel.originVideoBitrate = bitrate;
    return this;
  }

  /**
   * 设置原视频的方向，小于0时从视频元数据读取
   */
  public ProcessVideoFactory setOriginVideoOrientation(int rotationDegree) {
    // A negative degree makes processVideoWithState read rotation from metadata, and in that case
    // the metadata bitrate also overwrites originVideoBitrate.
    videoModel.rotationDegree = rotationDegree;
    return this;
  }

  /**
   * 设置压缩监听回调
   *
   * @param transcodeListener 回调
   * @return Builder
   */
  public ProcessVideoFactory setTranscodeListener(MediaTranscoder.OnTranscodeListener transcodeListener) {
    this.transcodeListener = transcodeListener;
    return this;
  }

  /**
   * 从gpu直接拿封面数据，路径不为空时生效
   *
   * @return Builder
   */
  public ProcessVideoFactory setPathOfCoverThatDataFromGpu(String targetVideoCoverPath) {
    videoModel.targetVideoCoverPath = targetVideoCoverPath;
    // A null path leaves readCoverFromGpu unchanged, while any non-null path, even an empty one,
    // turns it on.
    if (targetVideoCoverPath != null) {
      videoModel.readCoverFromGpu = true;
    }
    return this;
  }

  /**
   * 设置是否需要生成目标视频
   *
   * @return Builder
   */
  public ProcessVideoFactory setNeedProcessVideo(boolean needProcess) {
    videoModel.needProcessVideo = needProcess;
    return this;
  }

  /**
   * 获取该视频处理的进度
   *
   * @return Builder
   */
  public ProcessVideoFactory setProcessVideoProgressListener(IProcessVideoProgressListener progressListener) {
    this.processVideoProgressListener = progressListener;
    return this;
  }

  /**
   * 设置保留原视频的帧贴纸
   *
   * @return ProcesssVideoFactory
   */
  public ProcessVideoFactory setStickerKeeping(boolean stickerKeeping) {
    videoModel.stickerKeeping = stickerKeeping;
    return this;
  }

  /**
   * 打断当前的处理流程
   */
  public void interrupt() {
    // Only sets a flag on the shared model; processing stops only where the transcoder checks that
    // flag.
    videoModel.interruptProcessing = true;
  }

  /**
   * 调节背景音和原视频音的音量
   *
   * @return ProcesssVideoFactory
   */
  public ProcessVideoFactory setVolume(float bgmVolume, float originVideoVolume) {
    videoModel.bgmVolume = bgmVolume;
    videoModel.originVideoVolume = originVideoVolume;
    return this;
  }

  /**
   * 指定视频解码器
   * @param decoderName 解码名称
   */
  public ProcessVideoFactory setVideoDecoderName(String decoderName) {
    videoModel.videoDecoderName = decoderName;
    return this;
  }

  public ProcessVideoFactory setVideoEncoderName(String encoderName) {
    videoModel.videoEncoderName = encoderName;
    return this;
  }

  /**
   * Collapses every state except VIDEO_PROCESS_SUCESS to false, which hides the reason for a
   * failure.
   */
  @Deprecated
  public boolean processVideo() {
    return processVideoWithState().equals(TaskState.VIDEO_PROCESS_SUCESS);
  }

  /**
   * Runs the full pipeline in order: permission, source existence, metadata, audio preparation,
   * target file creation, hardware transcode with retries, then cleanup. It returns a TaskState
   * rather than throwing, and maps any exception to ORIGIN_VIDEO_FILE_NOTFOUND or
   * CREATE_TARGET_FILE_FAILURE.
   */
  public TaskState processVideoWithState() {
    // Stays at MIN_VALUE when hardware transcoding is disabled, so such a run ends as
    // VIDEO_PROCESS_FAILURE.
    int ret = Integer.MIN_VALUE;
    MediaMetadataRetriever retriever = null;
    FileInputStream fis = null;
    // A null title resets the shared start time; the finally block logs the elapsed time under
    // "process video".
    StepTime.step(null);
    // Cleared on every run so a retry flag from an earlier run does not reach the first transcode
    // attempt.
    videoModel.retryTranscode = false;
    CodeLogProxy.getInstance().i(ProcessVideoFactory.class, "process", videoModel.toString());
    Context context = contextRef != null ? contextRef.get() : null;
    // Context and token are both required; either missing means PERMISSION_DENIED before any file
    // is opened.
    if (context != null && !TextUtils.isEmpty(privacyToken)) {
      boolean hasReadPermission = VideoUtils.hasPermissionToRead(context, videoModel.originVideoPath, privacyToken);
      boolean hasWritePermission = VideoUtils.hasPermissionToWrite(context, videoModel.targetVideoPath, privacyToken);
      if (!hasReadPermission || !hasWritePermission) {
        codelog("privacyToken=" + privacyToken + ", hasPermissionToRead = " + hasReadPermission
            + ", hasPermissionToWrite=" + hasWritePermission);
        return TaskState.PERMISSION_DENIED;
      }
    } else {
      codelog("context == null or privacyToken");
      return TaskState.PERMISSION_DENIED;
    }

    // Content URIs skip the file-existence check and are later opened through the privacy content
    // resolver instead of by path.
    boolean isContent = URLUtil.isContentUrl(videoModel.originVideoPath);
    if (!isContent) {
      // 判断下源文件是否存在
      if (!MediaUtils.isFileExists(videoModel.originVideoPath, context, privacyToken)) {
        codelog("originvideo file is not exist, originVideoPath=" + videoModel.originVideoPath);
        return TaskState.ORIGIN_VIDEO_FILE_NOTFOUND;
      }
    }

    try {
      if (null == videoModel.formatStrategy) {
        videoModel.formatStrategy = VideoUtils.getSuitableMediaFormatStrategy(videoModel.isSquare);
        codelog("create format strategy");
        CodeLogProxy.getInstance().i(ProcessVideoFactory.class, "process", "videoModel.formatStrategy == null -> create format strategy");
      }
      retriever = new MediaMetadataRetriever();
      // A direct setDataSource may throw IllegalArgumentException; the catch retries with a file
      // descriptor from the content resolver or a FileInputStream.
      try {
        if (isContent) {
          retriever.setDataSource(context, Uri.parse(videoModel.originVideoPath));
        } else {
          retriever.setDataSource(videoModel.originVideoPath);
        }
      } catch (IllegalArgumentException e) {
        // 直接设置数据源失败时，改用文件描述符读取
        ParcelFileDescriptor pfd = null;
        try {
          FileDescriptor fileDescriptor;
          if (isContent) {
            pfd = Privacy.createContentResolver(context, privacyToken)
                    .openFileDescriptor(Uri.parse(videoModel.originVideoPath), "r");
            fileDescriptor = pfd.getFileDescriptor();
          } else {
            // fis is declared in the outer scope so the finally below can close it once
            // setDataSource has read the descriptor.
            fis = new FileInputStream(videoModel.originVideoPath);
            fileDescriptor = fis.getFD();
          }
          retriever.setDataSource(fileDescriptor);
        } finally {
          if (fis != null) {
            try {
              fis.close();
            } catch (Exception closeException) {
              codelog("Can't close input stream when retriever msg with error:" + closeException.getMessage());
            }
          }
          if (pfd != null) {
            try {
              pfd.close();
            } catch (Exception closeException) {
              codelog("Can't close file descriptor when retriever msg with error:" + closeException.getMessage());
            }
          }
        }
      }

      // extractMetadata returns null for a missing key; rotation is parsed right away when the
      // caller gave no orientation, and duration is passed to addEmptyAudioTrack.
      String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

      String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

      String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      codelog("orgin video info: rotation: " + rotation + " bitrate: " + bitrate + "  duration: " + duration);
      // Only when the caller left orientation negative are rotation and bitrate taken from
      // metadata; the retriever is released early here, and otherwise the outer finally releases
      // it.
      if (videoModel.rotationDegree < 0) {
        //外部没有设置，使用自己的算法取出角度
        videoModel.rotationDegree = Integer.parseInt(rotation);
        if (!TextUtils.isEmpty(bitrate)) {
          videoModel.originVideoBitrate = Integer.parseInt(bitrate);
        }
        retriever.release();
        retriever = null;
      }

      // 此时处理音频相关
      if (!videoModel.needProcessAudio) {
        // With no background music the transcoder passes the source audio through untouched.
        videoModel.formatStrategy.setAudioPass(true);
      } else {
        codelog("need process audio");
        // Defaults used when no audio track is found or its format lacks these keys: 44100 Hz and
        // one channel.
        int sampleRate = 44100;
        int channelCount = 1;
        MediaExtractor mediaExtractor = new MediaExtractor();
        boolean hasAudioTrack = true;
        ParcelFileDescriptor extractorPfd = null;
        try {
          if (isContent) {
            extractorPfd = Privacy.createContentResolver(context, privacyToken).openFileDescriptor(Uri.parse(videoModel.originVideoPath), "r");
            mediaExtractor.setDataSource(extractorPfd.getFileDescriptor());
          } else {
            mediaExtractor.setDataSource(videoModel.originVideoPath);
          }
          // 第一条音频轨道之前的非音频轨道数
          int nonAudioTrackCount = 0;
          // Counts tracks until the first audio track; the count equals the track count only when
          // there is no audio track at all. Example: tracks [video, audio] stop at count 1 out of
          // 2, while [video] ends at count 1 out of 1, meaning no audio.
          for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            String mineType = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mineType.startsWith("audio/")) {
              Log.d(TAG, "originVideo audioInfo: index = " + i);
              if (mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
              }
              if (mediaFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
              }
              Log.d(TAG, "originVideo audioInfo: sampleRate = " + sampleRate + " channelCount = " + channelCount);
              break;
            }
            nonAudioTrackCount++;
          }
          // With no source audio, a silent AAC may become the background track; an exception
          // anywhere in this try leaves hasAudioTrack true and the default rate and channels.
          if (mediaExtractor.getTrackCount() == nonAudioTrackCount) {
            hasAudioTrack = false;
            addEmptyAudioTrack(duration);
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          // Released in finally so the extractor and its descriptor are freed even when reading
          // the source fails.
          mediaExtractor.release();
          if (extractorPfd != null) {
            try {
              extractorPfd.close();
            } catch (Exception closeException) {
              codelog("Can't close file descriptor of extractor with error:" + closeException.getMessage());
            }
          }
        }

        codelog("need process audio with samplerate: " + sampleRate + "  channelcount: " + channelCount
            + "  hassudiotrack:" + hasAudioTrack);

        // 如果是直接移除
        if (videoModel.mixType != AUDIO_REMOVE) {
          // 1.是否需要及准备所需的音频数据格式？？？ 根据外部背景音设置的数据格式，预先处理对应格式的文件，如果没有处理则进行编码
          int ret_code = createPcmBySampleRate(sampleRate, channelCount, true, context);
          // Decodes the background music to PCM at the source audio's rate and channel count,
          // reusing a cached file when one exists; a missing BGM file aborts the whole job.
          if (ret_code == PCM_CREATE_BGM_NOTFOUND) {
            return TaskState.ORIGIN_BGM_FILE_NOTFOUND;
          }
          // Also true on a cache hit, since createPcmBySampleRate reports success without
          // decoding.
          boolean audioDecodeResult = ret_code == PCM_CREATE_RESULT_SUCCESS;
          // 根据处理，是否需要重新编码音频
          if (!hasAudioTrack) {
            // 如果原视频没有音频轨道，就要matrix去编码
            boolean isAACAudio = false;
            // The transcoder needs AAC when the source has no audio track, so the BGM's first
            // audio track is checked for the AAC MIME type.
            mediaExtractor = new MediaExtractor();
            try {
              // Opened by plain path, unlike the source video, which may be a content URI.
              mediaExtractor.setDataSource(videoModel.originAudioPath);
              for (int i = 0, trackCount = mediaExtractor.getTrackCount(); i < trackCount; i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mineType = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mineType.startsWith("audio/")) {
                  isAACAudio = mineType.equals(MediaFormat.MIMETYPE_AUDIO_AAC);
                  break;
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
              CodeLogProxy.getInstance().i(ProcessVideoFactory.class, CommonUtil.throwable2string(e));
            } finally {
              mediaExtractor.release();
            }
            codelog("origin video has no audio track and isaac?:" + isAACAudio);
            // AAC background music is used as is, which makes the cleanup step skip deleting it
            // because the paths are equal.
            if (isAACAudio) {
              videoModel.originAudioAacPath = videoModel.originAudioPath;
            } else {
              // 此处执行aac对pcm进行编码
              videoModel.originAudioAacPath = new File(videoModel.originAudioPath).getParent() + File.separator + System.currentTimeMillis() + "aac.aac";
              // The temporary AAC is named from the current time and placed in the BGM's
              // directory; its encode result replaces audioDecodeResult, so a failed encode
              // returns BGM_DECODE_FAILURE.
              audioDecodeResult = AudioEngine.encodeAacFromPcm(videoModel.originAudioPcmPath, videoModel.originAudioAacPath);
              codelog("encode pcm to aac result = " + audioDecodeResult);
              CodeLogProxy.getInstance().i(ProcessVideoFactory.class, "process", "encode pcm to aac result = " + audioDecodeResult);
            }
          }
          // A failed decode or encode stops the job before any target file is created.
          if (!audioDecodeResult) {
            CodeLogProxy.getInstance().i(ProcessVideoFactory.class, "process", "AudioDecodeFactory decode audio failed");
            return TaskState.BGM_DECODE_FAILURE;
          }
        }
        // Switches off pass-through so the transcoder applies the mix type; this also runs for
        // AUDIO_REMOVE, which skipped PCM preparation.
        videoModel.formatStrategy.setAudioPass(false);
      }

      // With no filters supplied, a group holding a single external-texture filter is used so that
      // rendering still has a filter to run.
      if (null == videoModel.gpuImageFilterGroup) {
        videoModel.gpuImageFilterGroup = new GPUImageFilterGroup();
        videoModel.gpuImageFilterGroup.addFilter(new GPUImageExtTexFilter());
        codelog("gpuImageFilterGroup == null then create gpuImageFilterGroup");
      }
      // 目标视频地址
      // 如果文件不存在，则创建文件
      try {
        // The target file is created ahead of time; an existing file is reused as is, and a
        // failure to create it returns CREATE_TARGET_FILE_FAILURE.
        File targetVideoFile = new File(videoModel.targetVideoPath);
        if (!targetVideoFile.exists()) {
          if (!new File(videoModel.targetVideoPath).createNewFile()) {
            CodeLogProxy.getInstance().i(ProcessVideoFactory.class, "process", "create targetVideoPath failed");
            codelog("create targetVideoPath failed");
            return TaskState.CREATE_TARGET_FILE_FAILURE;
          }
          codelog("try to create target video file");
        }
        codelog("target video file is exists");
      } catch (Exception e) {
        e.printStackTrace();
        return TaskState.CREATE_TARGET_FILE_FAILURE;
      }

      // When hardware transcoding is disabled nothing transcodes here, and the run falls through
      // to cleanup with ret unset.
      if (!videoModel.disableTranscodedByHardWare) {
        // 首先尝试硬编码，此处需要加入回调处理
        MediaTranscoder.OnTranscodeListener onTranscodeListener = new MediaTranscoder.OnTranscodeListener() {
          @Override
          public void onTranscodeProgress(double progress) {
            if (transcodeListener != null) {
              transcodeListener.onTranscodeProgress(progress);
            }
            if (processVideoProgressListener != null) {
              // 1.如果需要处理音频，占比权重0.2，视频权重0.8
              float realProgress;
              // Example: with audio processed, video progress 0.5 reports 0.5 × 0.8 + 0.2 = 0.6;
              // without audio it reports 0.5.
              if (videoModel.needProcessAudio) {
                realProgress = (float) progress * VIDEO_WEIGHT + AUDIO_WEIGHT;
              } else {
                // 无需处理音频，占比权重0.0，视频权重1.0
                realProgress = (float) progress;
              }
              processVideoProgressListener.onProgress(realProgress);
            }
          }

          @Override
          public void onTranscodeCompleted() {
            if (transcodeListener != null) {
              transcodeListener.onTranscodeCompleted();
            }
          }

          @Override
          public void onTranscodeCanceled() {
            if (transcodeListener != null) {
              transcodeListener.onTranscodeCanceled();
            }
          }

          @Override
          public void onTranscodeFailed(Exception exception) {
            if (transcodeListener != null) {
              transcodeListener.onTranscodeFailed(exception);
            }
          }
        };

        codelog("start transcode video with hardware");
        // transcode never throws; it turns every exception into a code that drives the retry
        // branches below.
        ret = transcode(videoModel, onTranscodeListener);
        codelog("transcode finish with code : " + ret);
        boolean transcodeOK = ret == SUS;
        if (!transcodeOK) {
          // Retried once, only when the transcoder reported a positive decoded sample rate,
          // reusing the PCM already on disk with retryTranscode set for the transcoder.
          if (ret == ILLEGALSTATEEXCEPTION_WRITESAMPLEDATA_RETURNED_AN_ERROR) {
            if (videoModel.feedbackResult.actualDecodedSampleRate > 0) {
              videoModel.retryTranscode = true;
              // 使用现有的pcm数据重新转码一次
              ret = transcode(videoModel, onTranscodeListener);
              if (ret == SUS) {
                CodeLogProxy.getInstance().e(ProcessVideoFactory.class, TAG, "fix illegalstateexception_writesampledata_returned_an_error successfully");
              } else if (ret == ILLEGALSTATEEXCEPTION_WRITESAMPLEDATA_RETURNED_AN_ERROR) {
                CodeLogProxy.getInstance().e(ProcessVideoFactory.class, TAG, "fix illegalstateexception_writesampledata_returned_an_error failed");
              } else {
                CodeLogProxy.getInstance().e(ProcessVideoFactory.class, TAG, "fix illegalstateexception_writesampledata_returned_an_error failed , unknown reason");
              }
            }
          } else if (ret == AUDIO_SAMPLE_RATE_CONVERSION_NOT_SUPPORTED_YET) {
            // PCM is regenerated at the rate and channel count the transcoder actually decoded,
            // without progress reporting, and the transcode then runs once more.
            if (videoModel.feedbackResult.actualDecodedSampleRate > 0) {
              videoModel.retryTranscode = true;
              // 根据实际的采集率进行重写
              // 1.如果需要处理音频
              if (videoModel.mixType != AUDIO_REMOVE) {
                createPcmBySampleRate(videoModel.feedbackResult.actualDecodedSampleRate,
                        videoModel.feedbackResult.actualChannelCount,
                        false,
                        context);
              }

              ret = transcode(videoModel, onTranscodeListener);
              if (ret == SUS) {
                CodeLogProxy.getInstance().e(ProcessVideoFactory.class, TAG, "fix audio_sample_rate_conversion_not_supported_yet successfully");
              } else if (ret == AUDIO_SAMPLE_RATE_CONVERSION_NOT_SUPPORTED_YET) {
                CodeLogProxy.getInstance().e(ProcessVideoFactory.class, TAG, "fix audio_sample_rate_conversion_not_supported_yet failed");
              } else {
                CodeLogProxy.getInstance().e(ProcessVideoFactory.class, TAG, "fix audio_sample_rate_conversion_not_supported_yet failed , unknown reason");
              }
            }
          }
          // Reflects the final attempt, whether it was the first run or a retry.
          transcodeOK = (ret == SUS);
        }

        Log.d(TAG, "try to decode by hardware,result = " + transcodeOK);
        CodeLogProxy.getInstance().i(ProcessVideoFactory.class, "process", "try to decode by hardware,result = " + transcodeOK);
      }

      // 删除临时文件
      if (null != videoModel.originAudioPcmPath) {
        if (null != videoModel.originAudioAacPath && !videoModel.originAudioAacPath.equals(videoModel.originAudioPath)) {
          try {
            new File(videoModel.originAudioAacPath).delete();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        Log.d(TAG, "delete tmp files");
      }
      Log.d(TAG, "transcodeVideo result = " + (ret == SUS));
      // 0 is SUS.
      return ret == 0 ? TaskState.VIDEO_PROCESS_SUCESS : TaskState.VIDEO_PROCESS_FAILURE;
    } catch (Exception e) {
      e.printStackTrace();
      // On an exception the source is checked again, so a file deleted mid-run reports
      // ORIGIN_VIDEO_FILE_NOTFOUND and every other exception reports CREATE_TARGET_FILE_FAILURE.
      boolean originVideoFileNotFoundAnywhere = !isContent && !MediaUtils.isFileExists(videoModel.originVideoPath, context, privacyToken);
      if (originVideoFileNotFoundAnywhere) {
        codelog("check again, origin video file is not exist or deleted during processing, originVideoPath="
                + videoModel.originVideoPath);
        return TaskState.ORIGIN_VIDEO_FILE_NOTFOUND;
      } else {
        CodeLogProxy.getInstance().e(ProcessVideoFactory.class, "process", "processVideoWithState failed, errorMsg=" + CommonUtil.throwable2string(e));
        return TaskState.CREATE_TARGET_FILE_FAILURE;
      }
    } finally {
      // Still set when the caller supplied the orientation, or when an exception occurred before
      // the early release.
      if (retriever != null) {
        try {
          retriever.release();
        } catch (Exception releaseException) {
          codelog("Can't release retriever with error:" + releaseException.getMessage());
        }
      }
      StepTime.step("process video");
      // Runs on every exit after the permission and existence checks, deleting the silent track
      // that addEmptyAudioTrack created.
      clearTempAudioFile();
    }
  }

  /**
   * Runs the transcoder once and maps the outcome: true gives SUS, false gives UNKNOWN, and
   * exceptions give 101 or 102 by message prefix. An IllegalStateException or
   * UnsupportedOperationException with any other message keeps the initial UNKNOWN.
   */
  private int transcode(TranscodeVideoModel videoModel, MediaTranscoder.OnTranscodeListener onTranscodeListener) {
    int ret = UNKNOWN;
    try {
      if (MediaTranscoder.getInstance().transcodeVideo(contextRef.get(), videoModel, privacyToken, onTranscodeListener)) {
        ret = SUS;
      } else {
        ret = UNKNOWN;
      }
    } catch (IllegalStateException e) {
      collectMsg(e);
      if (!TextUtils.isEmpty(e.getMessage())) {
        // Matched by message prefix, because that text is the only thing telling this failure
        // apart from other IllegalStateExceptions.
        if (e.getMessage().startsWith("writeSampleData returned an error")) {
          ret = ILLEGALSTATEEXCEPTION_WRITESAMPLEDATA_RETURNED_AN_ERROR;
        }
      }
    } catch (UnsupportedOperationException e) {
      collectMsg(e);
      if (!TextUtils.isEmpty(e.getMessage())) {
        // Matched by prefix; processVideoWithState answers this code by re-decoding the PCM at the
        // rate the transcoder reported.
        if (e.getMessage().startsWith("Audio sample rate conversion not supported yet")) {
          ret = AUDIO_SAMPLE_RATE_CONVERSION_NOT_SUPPORTED_YET;
        }
      }
    } catch (Exception e) {
      collectMsg(e);
      ret = UNKNOWN;
    }
    return ret;
  }

  /**
   * Logs the full throwable text so the cause survives even though transcode returns only a code.
   */
  private void collectMsg(Exception e) {
    CodeLogProxy.getInstance().i(ProcessVideoFactory.class, "process", CommonUtil.throwable2string(e));
  }

  /**
   * All of this file's diagnostic logs share the "edit_video" tag.
   */
  private void codelog(String msg) {
    CodeLogProxy.getInstance().i(ProcessVideoFactory.class, "edit_video", msg);
  }

  /**
   * Measures elapsed time between calls using one static timestamp that all instances share.
   */
  static class StepTime {

    public static long preStep;

    /**
     * Example: step(null) at 1000 ms, then step("process video") at 3500 ms, logs "process video
     * cost time = 2500" and moves the timestamp to 3500.
     */
    public static void step(String title) {
      if (title == null) {
        preStep = System.currentTimeMillis();
        return;
      }

      long now = System.currentTimeMillis();
      String msg = title + " cost time = " + (now - preStep);

      preStep = now;
      CodeLogProxy.getInstance().print("StepTime", msg);
    }
  }

  /**
   * 缓存pcm的逻辑处理类
   */
  private class PcmCacheManager {
    /**
     * Cache layout is <cache dir>/<MD5 of audio path>/<rate>_<channels>/pcm.pcm; for example,
     * 44100 Hz stereo resolves to .../44100_2/pcm.pcm.
     */
    public static final String TAG = "PcmCacheManager";
    public static final String SPLIT = "_";

    public String mCachePath;

    private PcmCacheManager(String path) {
      this.mCachePath = path;
    }

    /**
     * 是否缓存该音频源变换后的pcm码流
     *
     * @param audioPath 音频数据地址
     * @param sampleRate 采样率
     * @param channelCount 通道数
     * @return true:已缓存可直接使用 false:未缓存,需要进行解码处理
     */
    private boolean isCached(String audioPath, int sampleRate, int channelCount) {
      // Keyed by the MD5 of the path string, so the same file reached by a different path string
      // gets a separate cache entry.
      File file = new File(mCachePath, CommonUtil.getStringMD5(audioPath));
      if (!file.exists()) {
        return false;
      }

      file = new File(file, sampleRate + SPLIT + channelCount);
      if (!file.exists()) {
        return false;
      }

      // The entry counts as cached only if the rate folder holds a file named exactly pcm.pcm; its
      // contents are not checked.
      File[] files = file.listFiles();
      for (File targetFile : files) {
        if (targetFile.getName().equals("pcm.pcm")) {
          return true;
        }
      }
      return false;
    }

    /**
     * 创建音频源文件的pcm路径
     *
     * @param audioPath 音频数据地址
     * @param sampleRate 采样率
     * @param channelCount 通道数
     * @return pcm路径 or null
     */
    private String createCachePcmPath(String audioPath, int sampleRate, int channelCount) {
      // Returns null only when the per-audio folder cannot be created; the rate folder is created
      // when missing, and the PCM file itself is left to the decoder.
      File file = new File(mCachePath, CommonUtil.getStringMD5(audioPath));
      if (!file.exists()) {
        if (!file.mkdirs()) {
          return null;
        }
      }
      if (!new File(file.getAbsolutePath() + File.separator + sampleRate + SPLIT + channelCount).exists()) {
        new File(file.getAbsolutePath() + File.separator + sampleRate + SPLIT + channelCount).mkdirs();
      }

      String path = file.getAbsolutePath() + File.separator + sampleRate + SPLIT + channelCount + File.separator + "pcm.pcm";
      CodeLogProxy.getInstance().print(TAG, "cache pcm path = " + path);
      return path;
    }

    /**
     * 获取音频源的pcm路径
     *
     * @param audioPath 音频数据地址
     * @param sampleRate 采样率
     * @param channelCount 通道数
     * @return pcm路径
     */
    private String getCachePcmPath(String audioPath, int sampleRate, int channelCount) {
      // Builds the same path as createCachePcmPath without touching the file system; it is only
      // called after isCached returned true.
      return new File(mCachePath, CommonUtil.getStringMD5(audioPath)).getAbsolutePath() + File.separator + sampleRate + SPLIT + channelCount
              + File.separator + "pcm.pcm";
    }
  }

  /**
   * 将背景音解码为指定采样率和通道数的pcm，已缓存时直接复用
   */
  private int createPcmBySampleRate(int sample, int count, boolean reportProgress, Context context) {
    boolean decodeCompleted;
    // 1.针对该采样率是否有对应的pcm缓存文件，有缓存则直接使用，没有则进行解码
    if (TextUtils.isEmpty(videoModel.originAudioPcmCachePath)) {
      // 设置默认路径
      videoModel.originAudioPcmCachePath = new File(videoModel.originAudioPath).getParent();
    }
    // The cache folder defaults to the BGM's own directory when no cache path was set on the
    // model.
    PcmCacheManager cacheManager = new PcmCacheManager(videoModel.originAudioPcmCachePath);
    // 2.如果已经缓存，则直接使用
    boolean cached = cacheManager.isCached(videoModel.originAudioPath, sample, count);
    codelog("The pcm file has been cached? : " + cached);
    // On a cache miss the BGM must still exist, or the run aborts with PCM_CREATE_BGM_NOTFOUND.
    if (!cached) {
      // 如果bgm文件没有找到，取消此次合成
      if (!MediaUtils.isFileExists(videoModel.originAudioPath, context, privacyToken)) {
        return PCM_CREATE_BGM_NOTFOUND;
      }
      // 走到这里，说明需要处理bgm为pcm了
      videoModel.originAudioPcmPath = cacheManager.createCachePcmPath(videoModel.originAudioPath, sample, count);
      // Decodes the whole file, from 0 to Long.MAX_VALUE, into the cache path at the requested
      // rate and channel count, passing 16 to setAudioBitRate.
      AudioDecodeFactory audioDecodeFactory = new AudioDecodeFactory(videoModel.originAudioPath,
              videoModel.originAudioPcmPath)
              .setIsVideo(false).setAudioDecodeTime(0, Long.MAX_VALUE).setAudioBitRate(16)
              .setAudioSampleRate(sample)
              .setAudioChannels(count)
              .setAudioDecodeListener(new AudioDecodeFactory.IAudioDecodeListener() {
                @Override
                public void onProgress(float progress) {
                  // 3.进行回调进度处理
                  if (processVideoProgressListener != null && reportProgress) {
                    // Audio decoding fills only the first 20% of the merged progress.
                    processVideoProgressListener.onProgress(progress * AUDIO_WEIGHT);
                  }
                }

                @Override
                public void onError(String msg) {

                }
              });
      // 4.解码处理
      decodeCompleted = audioDecodeFactory.decode();
    } else {
      // A cache hit reuses the PCM without decoding and still sets originAudioPcmPath, which later
      // steps and the cleanup depend on.
      videoModel.originAudioPcmPath = cacheManager.getCachePcmPath(videoModel.originAudioPath, sample, count);
      decodeCompleted = true;
    }

    codelog("decode audio result = " + decodeCompleted);
    // Maps the decode outcome onto the PCM_CREATE_RESULT codes that processVideoWithState checks.
    return decodeCompleted ? PCM_CREATE_RESULT_SUCCESS : PCM_CREATE_RESULT_FAILURE;
  }

  /**
   * Creates a silent AAC as the background track when the source has no audio, unless a BGM file
   * exists and is not being removed. Length comes from the clip range or the metadata duration.
   * Example: a clip from 2,000,000 to 7,000,000 µs gives 5000 ms, so 5000 × 44100 × 2 / 1000 =
   * 441,000 bytes.
   */
  private void addEmptyAudioTrack(String duration) {
    if (!TextUtils.isEmpty(videoModel.originAudioPath)) {
      if (new File(videoModel.originAudioPath).exists()) {
        if (videoModel.mixType != AUDIO_REMOVE) {
          return;
        }
      }
    }
    long realDuration;
    if (videoModel.clipVideoEnd > 0 && videoModel.clipVideoStart >= 0 && videoModel.clipVideoEnd > videoModel.clipVideoStart) {
      realDuration = (videoModel.clipVideoEnd - videoModel.clipVideoStart) / 1000;
    } else {
      realDuration = Long.parseLong(duration);
    }
    long numbPcmBytes = realDuration * 44100 * 2 / 1000;
    // Placed in the target video's directory and named from the current time; a failed encode
    // leaves the model's audio settings unchanged.
    String aacPath = new File(videoModel.targetVideoPath).getParent() + File.separator + System.currentTimeMillis() + "aac.aac";
    boolean isSuc = AudioEngine.encodeEmptyAacFile(aacPath, numbPcmBytes);
    if (isSuc) {
      // Replaces the BGM path and sets mixType to AUDIO_REPLACE, which is why the later
      // AUDIO_REMOVE check lets PCM preparation run on this silent file.
      setBackgroundMusic(aacPath, AUDIO_REPLACE);
      videoModel.isOriginAudioTemporary = true;
      codelog("original video has no audio track, add empty audio track.");
    }
  }

  /**
   * Deletes the background audio only when addEmptyAudioTrack generated it, so a caller's BGM file
   * is never removed here.
   */
  private void clearTempAudioFile() {
    if (TextUtils.isEmpty(videoModel.originAudioPath)) {
      return;
    }
    if (videoModel.isOriginAudioTemporary) {
      File audioFile = new File(videoModel.originAudioPath);
      if (audioFile.exists()) {
        audioFile.delete();
      }
    }
  }

  /**
   * 视频转码监听
   */
  public interface IProcessVideoProgressListener {

    /**
     * 当前转码进度
     */
    void onProgress(float progress);
  }
}

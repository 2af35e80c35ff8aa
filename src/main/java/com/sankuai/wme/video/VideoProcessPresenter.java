/*
 * Drives a video editing screen: it sets up output and temporary paths, gives the view its
 * sound-track and filter choices, and previews the clip through a MediaPlayer and a GL filter
 * renderer. On upload a background pipeline first mixes the chosen audio into soundVideoPath, then
 * transcodes through a FilterGroup into processedVideoPath, splitting one progress bar across the
 * two stages. The result goes to an HTTP upload; if transcoding fails, the composed or original
 * file is uploaded instead. Success routes the user by the owner type fetched at construction and
 * by the entry screen stored in SpManager, and both outcomes wipe the temp video directory. The
 * view is held weakly, and every background callback moves to the UI thread through ThreadManager
 * before touching it.
 */
package com.sankuai.wme.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.video.audio.VideoAudioComposer;
import com.sankuai.meituan.video.filter.FilterManager;
import com.sankuai.meituan.video.filter.gpuimage.FilterGroup;
import com.sankuai.meituan.video.filter.gpuimage.LookupFilter;
import com.sankuai.meituan.video.filter.gpuimage.PassThroughFilter;
import com.sankuai.meituan.video.filter.gpuimage.ShaderLoader;
import com.sankuai.meituan.video.filter.render.EglRenderThread;
import com.sankuai.meituan.video.filter.render.FilterRenderer;
import com.sankuai.meituan.video.model.VideoEditConfig;
import com.sankuai.meituan.video.transcoder.VideoTranscoder;
import com.sankuai.meituan.video.transcoder.format.VideoFormats;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.video.api.GetPoiOwnerTypeRequestBuilder;
import com.sankuai.wme.video.api.GetPoiOwnerTypeResponse;
import com.sankuai.wme.video.library.VideoLibraryActivity;
import com.sankuai.wme.video.model.VideoProcessBean;
import com.sankuai.wme.video.shoot.ClipVideoActivity;
import com.sankuai.wme.video.util.VideoFlowUtil;
import com.sankuai.wme.wmproduct.food.RelationFoodActivity;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VideoProcessPresenter implements VideoContract, MediaPlayer.OnPreparedListener {

    public static final String LOG_TAG = "VideoProcessPresenter";
    /**
     * Same folder prefix that buildSoundBeans puts in front of each music file name.
     */
    public static final String MUSIC_PATH_PREFIX = "wmproduct_video_music/";

    static {
        Paladin.record(8290871835557476539L);
    }

    /**
     * Preview renderer, created in onSurfaceAvailable and null until then; pause, resume,
     * saveVideo and the transcode step each check it for null first.
     */
    public EglRenderThread renderer;

    /**
     * Held weakly so the presenter does not by itself keep the view and its activity alive;
     * callers re-read it and stop when it is null or the activity is finishing.
     */
    public WeakReference<VideoContract.VideoView> viewRef;
    /**
     * Set only in initPaths when the external files dir exists. outputDir is the working folder
     * for audio composing, while soundVideoPath and processedVideoPath are timestamped files in
     * the temp video directory that CacheClearTask later deletes.
     */
    public String outputDir;
    public String sourcePath;
    public String processedVideoPath;
    public String soundVideoPath;
    /**
     * Result of VideoUtils2.getVideoSize for the source; only its first element is read here, as
     * the track index for both transcoding and the preview renderer.
     */
    public int[] videoInfo;
    public String[] soundNames;
    public String[] filterNames;
    /**
     * Indexed in parallel with soundNames; entry 0 is the no-music choice and gets an empty
     * fileName, so soundNames must not be longer than these 8 entries.
     */
    public String[] musicFiles = new String[]{"", "cheerful.mp3", "inspiration.mp3", "romantic.mp3", "taste.mp3", "dynamic.mp3", "summer.mp3", "relaxed.mp3"};
    /**
     * Indexed in parallel with filterNames; slot 0 is never read because buildFilterBeans uses a
     * default icon there, and filterNames must not be longer than these 6 entries.
     */
    public int[] filterIcons = new int[]{-1, Paladin.trace(R.drawable.filter_rain), Paladin.trace(R.drawable.filter_tea),
            Paladin.trace(R.drawable.filter_beautiful), Paladin.trace(R.drawable.filter_summer), Paladin.trace(R.drawable.filter_clear)};

    /**
     * Position in filterNames of the filter applied to the preview once its texture is ready.
     */
    public int filterIndex;

    /**
     * Set by processSound; tells TranscodeProgressTask whether the sound stage already used the
     * first half of the progress bar.
     */
    public boolean hasSound;

    public MediaPlayer mediaPlayer;
    /**
     * Set when release pauses a playing player, so that stop can restart playback.
     */
    public boolean wasPlaying;
    /**
     * Stays false until the owner-type request answers "1"; read on upload success to choose
     * between closing the flow and routing to the choose-video screen.
     */
    public boolean jumpToH5;

    /**
     * Construction already has side effects through initPaths: directory creation, a view refresh
     * and a network request for the owner type.
     */
    public VideoProcessPresenter(@NonNull VideoContract.VideoView view, String sourcePath) {
        this.jumpToH5 = false;
        this.viewRef = new WeakReference<>(view);
        this.sourcePath = sourcePath;
        initPaths(view);
    }

    /**
     * All of the setup depends on getExternalFilesDir returning a folder. When it is null only an
     * error is logged, so the paths, videoInfo and both name arrays stay null, and later calls
     * such as start and upload assume they were set.
     */
    private void initPaths(@NonNull VideoContract.VideoView view) {
        File dir = view.getContext().getExternalFilesDir("");
        if (dir != null) {
            outputDir = dir.getAbsolutePath() + File.separator + "wm_video/";
            File outputDirFile = new File(outputDir);
            if (!outputDirFile.exists()) {
                outputDirFile.mkdirs();
            }
            // Both temp files live in the temp video directory and differ by prefix, so clearing
            // that directory removes them together.
            soundVideoPath = FileUtil2.getTempVideoDir().getAbsolutePath() + "/wme_video_sound_" + System.currentTimeMillis() + ".mp4";
            processedVideoPath = FileUtil2.getTempVideoDir().getAbsolutePath() + "/wme_video_process_" + System.currentTimeMillis() + ".mp4";
            videoInfo = VideoUtils2.getVideoSize(sourcePath);
            view.refreshVideoStatus();
            soundNames = view.getContext().getResources().getStringArray(R.array.video_sound);
            filterNames = view.getContext().getResources().getStringArray(R.array.video_filter);
            // Sent last; the answer arrives asynchronously and only updates jumpToH5.
            requestOwnerType();
        } else {
            AppLogger.logError(LOG_TAG, "init dir failed ");
        }
    }

    /**
     * Runs the whole sound-then-filter pipeline on an IO thread. The third argument, audioNone,
     * becomes the task's replaceAudio and is passed back into processSound as audioNone.
     */
    @Override
    public void upload(String audioPath, String filterName, boolean audioNone) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new VideoProcessTask(this,audioPath,audioNone,filterName));
    }

    /**
     * Keeps a strong reference to the presenter for the duration of the run and stops at once if
     * the view is gone or its activity is finishing.
     */
    private static class VideoProcessTask implements Runnable {
        private final VideoProcessPresenter presenter;
        private final String soundPath;
        private final boolean replaceAudio;
        private final String filterName;

        VideoProcessTask(VideoProcessPresenter presenter, String soundPath, boolean replaceAudio, String filterName) {
            this.presenter = presenter;
            this.soundPath = soundPath;
            this.replaceAudio = replaceAudio;
            this.filterName = filterName;
        }

        @Override
        public void run() {
            VideoContract.VideoView view = presenter.viewRef.get();
            if (view == null || view.getActivity().isFinishing()) {
                return;
            }
            // Sound runs first because applyFilterAndTranscode uses soundVideoPath as input only
            // if that file exists when it runs; otherwise it uses the untouched source.
            presenter.processSound(view.getContext(),soundPath,replaceAudio,view);
            presenter.applyFilterAndTranscode(filterName,view.getContext(),view);
        }
    }

    /**
     * Builds a VideoEditConfig over the whole clip (start and end 0, no looping) and a FilterGroup
     * whose first stage is always a PassThroughFilter. A LookupFilter is added only when
     * filterName is non-empty and FilterManager finds it, so an empty or unknown name transcodes
     * without a colour change.
     */
    private void applyFilterAndTranscode(String filterName, Context context, VideoContract.VideoView view) {
        if (renderer != null) {
            // 强制让 textureId 为 -1
            ShaderLoader.textureIds[0] = -1;
        }
        VideoEditConfig config = new VideoEditConfig();
        config.isLooping = false;
        config.startTime = 0;
        config.endTime = 0;
        if (new File(soundVideoPath).exists()) {
            config.name = soundVideoPath;
        } else {
            config.name = sourcePath;
        }
        config.path = processedVideoPath;
        // First element of videoInfo, read from getVideoSize in initPaths.
        config.trackIndex = videoInfo[0];
        config.format = VideoFormats.createDefault();
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.addFilter(new PassThroughFilter());

        if (!TextUtils.isEmpty(filterName)) {
            FilterManager.FilterModel filterModel = new FilterManager().findFilter(filterName);
            if (filterModel != null) {
                // The LUT bitmap from the filter model becomes the second bitmap of the lookup
                // shader.
                Bitmap lookUpBitmap = filterModel.getFilterBitmap(context);
                String fragmentShader = ShaderLoader.loadShader(context, R.raw.great_lookup_fragment_shader);
                LookupFilter lutFilter = new LookupFilter(fragmentShader);
                lutFilter.setBitmaps(null, lookUpBitmap, null);
                filterGroup.addFilter(lutFilter);
            }
        }
        config.filter = filterGroup;
        transcode(config,view);
    }

    /**
     * Any exception thrown while starting the transcode is logged and swallowed here.
     */
    private void transcode(VideoEditConfig config, VideoContract.VideoView view) {
        try {
            VideoTranscoder.getInstance().transcode(config, new TranscodeListener(this,view));
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * Receives transcoder callbacks on whichever thread the transcoder uses and forwards every
     * view update to the UI thread.
     */
    private static class TranscodeListener implements VideoTranscoder.TranscodeCallback{
        private final VideoProcessPresenter presenter;
        private final VideoContract.VideoView view;

        private TranscodeListener(VideoProcessPresenter presenter, VideoContract.VideoView view) {
            this.presenter = presenter;
            this.view = view;
        }

        /**
         * v is treated as a fraction from 0 to 1; TranscodeProgressTask multiplies it by 100.
         */
        @Override
        public void onProgress(double v) {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new TranscodeProgressTask(this,v));
        }

        @Override
        public void onCancel() {
            // ignore
        }

        /**
         * Deletes the intermediate sound file because it is no longer needed once transcoding is
         * done. A missing output file is only logged, and the upload still runs on the UI thread.
         */
        @Override
        public void onComplete() {
            File soundVideoFile = new File(presenter.soundVideoPath);
            if (soundVideoFile.exists()){
                soundVideoFile.delete();
            }
            AppLogger.logInfo(LOG_TAG, "onTranscodeCompleted");
            File file = new File(presenter.processedVideoPath);
            if (!file.exists()) {
                AppLogger.logInfo(LOG_TAG, "file is not exist");
            }
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new TranscodeCompleteTask(this));
        }

        /**
         * On error the UI step uploads the best file still available instead of the filtered one.
         */
        @Override
        public void onError(Exception e) {
            AppLogger.logError(LOG_TAG, "onTranscodeFailed" + e);
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI,new TranscodeFailTask(this));
        }
    }

    private static class TranscodeProgressTask implements Runnable{
        private final TranscodeListener listener;
        private final double progress;

        private TranscodeProgressTask(TranscodeListener listener, double progress) {
            this.listener = listener;
            this.progress = progress;
        }

        @Override
        public void run() {
            // With sound, the transcode fills the upper half of the bar: progress 0.4 gives (40 /
            // 2) + 50 = 70. Without sound it spans the whole bar, so 0.4 gives 40.
            if (listener.presenter.hasSound) {
                listener.view.updateVideoProgress((int) ((progress * 100) / 2) + 50);
            } else {
                listener.view.updateVideoProgress((int) (progress * 100));
            }
        }
    }

    /**
     * Hides the progress view and then uploads processedVideoPath; it runs on the UI thread
     * because uploadVideo shows toasts and starts activities.
     */
    private static class TranscodeCompleteTask implements Runnable{
        private final TranscodeListener listener;

        private TranscodeCompleteTask(TranscodeListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.view.hideVideoProgress();
            listener.presenter.uploadVideo(listener.view.getContext(), listener.presenter.processedVideoPath);
        }
    }

    private static class TranscodeFailTask implements Runnable{
        private final TranscodeListener listener;

        private TranscodeFailTask(TranscodeListener listener) {
            this.listener = listener;
        }

        /**
         * Falls back first to the composed sound video if it exists and then to the original
         * source, so a filter failure still uploads the chosen audio.
         */
        @Override
        public void run() {
            listener.view.hideVideoProgress();
            if (new File(listener.presenter.soundVideoPath).exists()) {
                listener.presenter.uploadVideo(listener.view.getContext(), listener.presenter.soundVideoPath);
            } else {
                listener.presenter.uploadVideo(listener.view.getContext(), listener.presenter.sourcePath);
            }
        }
    }

    /**
     * Three audio cases reach the composer: audioNone with a path gives source 0, a path without
     * audioNone gives 1, and neither gives 2. audioNone with no path means silence: composing is
     * skipped and hasSound stays false, so the transcode uses the whole progress bar.
     */
    private void processSound(Context context, String audioPath, boolean audioNone, VideoContract.VideoView view) {
        if (audioNone && TextUtils.isEmpty(audioPath)) { // 没声音的情况
            hasSound = false;
            return;
        }

        // Set before composing, so the progress split is decided even if composing fails.
        hasSound = true;
        boolean keepOriginalSound = audioNone && TextUtils.isEmpty(audioPath);
        int audioSource;
        if (audioNone) {
            audioSource = 0;
        } else if (!TextUtils.isEmpty(audioPath)) {
            audioSource = 1;
        } else {
            audioSource = 2;
        }
        // Writes to soundVideoPath and uses outputDir as its workspace; progress and outcome
        // arrive through SoundProcessListener.
        VideoAudioComposer.composeVideoAudio(context, sourcePath, audioPath, soundVideoPath, outputDir, audioSource, new SoundProcessListener(this,view));
    }

    private static class SoundProcessListener implements VideoAudioComposer.ProgressCallback{
        private final VideoProcessPresenter presenter;
        private final VideoContract.VideoView view;

        private SoundProcessListener(VideoProcessPresenter presenter, VideoContract.VideoView view) {
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void onProgress(float progress) {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI,new SoundProgressTask(this,progress));
        }

        /**
         * Only records a metric and a log entry; the next stage finds the result by checking
         * soundVideoPath on disk.
         */
        @Override
        public void onSuccess() {
            Sniffer.normal("business_basic_function2", "wme_video_sound", "type_video_sound");
            AppLogger.logError(LOG_TAG, "========doProcessSound success");
        }

        /**
         * Removes a partial output so the transcode falls back to sourcePath. If the delete fails,
         * soundVideoPath is pointed at sourcePath, so later existence checks find the original
         * file.
         */
        @Override
        public void onFailure() {
            File file = new File(presenter.soundVideoPath);
            if (file.exists()){
                boolean delete = file.delete();
                if (!delete) {
                    presenter.soundVideoPath = presenter.sourcePath;
                    AppLogger.logError(LOG_TAG,"========doProcessSound error : delete file error");
                }
            }
            Sniffer.smell("business_basic_function2", "wme_video_sound", "type_video_sound", "", "");
            AppLogger.logError(LOG_TAG,"========doProcessSound error");
        }
    }

    private static class SoundProgressTask implements Runnable{
        private final SoundProcessListener listener;
        private final float progress;

        private SoundProgressTask(SoundProcessListener listener, float progress) {
            this.listener = listener;
            this.progress = progress;
        }

        @Override
        public void run() {
            // The sound stage uses the first half of the bar: progress 0.6 shows 60 / 2 = 30.
            listener.view.updateVideoProgress((int) ((progress * 100) / 2));
        }
    }

    /**
     * Does nothing unless context is an Activity. The entry screen stored under MARK_VIDEO_ENTER
     * decides the route: EDITFOOD_ACTIVITY uploads here, EXFOOD_ACTIVITY hands the path to
     * RelationFoodActivity, and any other value only triggers the media scan below.
     */
    private void uploadVideo(final Context context, final String path) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            String markEntryResource = SpManager.getInstance().getString("MARK_VIDEO_ENTER", (String) null);
            if (TextUtils.equals(markEntryResource, "EDITFOOD_ACTIVITY")) {
                final VideoContract.VideoView v = viewRef.get();
                if (null == v || v.getActivity().isFinishing()) {
                    return;
                }
                uploadPendingVideo(context,path);
            } else if (TextUtils.equals(markEntryResource, "EXFOOD_ACTIVITY")) {
                // 关联食品编辑界面上传视频
                RelationFoodActivity.startRelationFoodActivityForUpload(activity, path);
            }

            // Asks the media scanner to index the file through a share URI from FileUtil2;
            // failures here are only logged and do not affect the upload.
            try {
                final Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                final File file = new File(path);
                Uri uri = FileUtil2.getShareUri(context, file, intent);
                intent.setData(uri);
                context.sendBroadcast(intent);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(LOG_TAG, e);
            }
        }
    }

    /**
     * A null path shows an error toast instead of uploading.
     */
    private void uploadPendingVideo(Context context, String path) {
        if (path != null) {
            uploadVideoFile(context, path);
        } else {
            ToastUtils2.showToast(context.getString(R.string.error_push_video));
        }
    }

    /**
     * Assumes PoiManager already holds a PoiInfo, because wmPoiId is read without a null check.
     */
    private void requestOwnerType() {
        PoiInfo poi = PoiManager.getInstance().getPoiInfo();
        PoiOwnerTypeCallback callback = new PoiOwnerTypeCallback(this);
        Map<String, String> params = new HashMap<>();
        params.put("wmPoiId", String.valueOf(poi.wmPoiId));
        WMNetwork.send(WMNetwork.getService(GetPoiOwnerTypeRequestBuilder.class).request(params), callback, "");
    }

    private static class PoiOwnerTypeCallback extends ResponseSubscriber<GetPoiOwnerTypeResponse> {
        private final VideoProcessPresenter presenter;

        private PoiOwnerTypeCallback(VideoProcessPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Only the exact string "1" turns jumpToH5 on; a null response leaves the previous value
         * in place.
         */
        @Override
        public void onSuccess(GetPoiOwnerTypeResponse data) {
            if (null == data) {
                return;
            }
            presenter.jumpToH5 = "1".equals(data.data);
        }

        @Override
        public void handleError(@NonNull ResponseWrapper error) {
            super.handleError(error);
        }
    }

    /**
     * Casts context to Activity, which uploadVideo has already checked. A missing file shows a
     * failure toast; an empty brook host in SpManager ends quietly with no upload.
     */
    private void uploadVideoFile(Context context, String path) {
        Activity activity = (Activity) context;
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils2.showToastRes(R.string.food_pro_upload_error);
            return;
        }
        String brookUrl = SpManager.getInstance().getString("key_brook_host", (String) null);
        if (TextUtils.isEmpty(brookUrl)) {
            return;
        }
        // Joins host and path with exactly one slash: a host of "h" or "h/" both give
        // "h/api/product/video/upload".
        String url = brookUrl + (brookUrl.endsWith("/") ? "" : "/") + "api/product/video/upload";
        UploadBuilder uploadBuilder = UploadManager.getInstance().newBuilder()
                .addFile("upLoadFile", file);
        uploadBuilder.url = url;
        // The callback keeps the URL only for failure reporting.
        uploadBuilder.callback = new VideoUploadCallback(this,context, url);
        uploadBuilder.upload();
    }

    /**
     * Runs the flow after the upload. Both outcomes clear the temp video directory, but only
     * success resets VideoFlowUtil.
     */
    private static class VideoUploadCallback extends UploadCallback<BaseResponse<WmProductVideo>> {

        private final Context context;
        private final VideoProcessPresenter presenter;
        private final String uploadUrl;

        VideoUploadCallback(VideoProcessPresenter presenter, Context context, String url) {
            this.presenter = presenter;
            this.context = context;
            this.uploadUrl = url;
        }

        @Override
        public void onSuccess(BaseResponse<WmProductVideo> response) {
            super.onSuccess(response);

            ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("wme_business_video", "modules_video_upload", "TYPE_UPLOAD_SUCCESS", ""));

            SeedManager.getInstance().pmLogService.savePmLog("71000025", "video_upload", "success");
            ToastUtils2.showToastRes(R.string.string_upload_success);
            presenter.clearTempFilesAsync();
            // Navigation happens only for code 0 with non-null data; any other response still gets
            // the success toast and file cleanup above.
            if (response.code == 0 && response.data != null) {
                // With jumpToH5, a flow started from H5 closes its video screens and broadcasts
                // the close action within this app's package. Otherwise the choose-video route
                // starts as a new task and clears the activities above it.
                if (presenter.jumpToH5) {
                    AppLogger.logDebug("上传成功 是否跳转到 H5：" + presenter.viewRef.get().isFromH5());
                    if (presenter.viewRef.get().isFromH5()) {
                        presenter.finishProcessActivities();
                        Intent intent = new Intent("com.meituan.waimai.e.productCloseVideoManage");
                        intent.setPackage(AppEnv.getApplication().getPackageName());
                        AppEnv.getApplication().sendBroadcast(intent);
                    } else {
                        com.sankuai.wme.RouteBuilder request = MemoryGcHook.createRoute(Router.getInstance(), "/food/video/chooseVideoActivity");
                        request.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                        request.start(context);
                    }
                } else {
                    // Without jumpToH5, the uploaded video is serialized to JSON and broadcast
                    // together with SKIP_FLAG. The food edit management route is then started with
                    // single-top and clear-top.
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("wmProductVideo", JsonUtils2.toJson(response.data));
                    params.put("SKIP_FLAG", "UPLOAD_FLAG");
                    BroadcastUtil.sendBroadcast("com.meituan.waimai.e.productEditVideo", params);

                    RouteRequest request = Router.getInstance().build("food/edit/management");
                    request.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    request.start(context);
                }
            }
            VideoFlowUtil.reset();
        }

        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            ToastUtils2.showToastRes(R.string.string_upload_fail_tips);
            ChainMonitorManager2.reportCompleteException(new ChainCompleteReportInfo("wme_business_video", "modules_video_upload", "TYPE_UPLOAD_FAIL", "url:" + uploadUrl + "errCode:" + code + "errMsg:" + msg + String.valueOf(code) + msg));

            SeedManager.getInstance().pmLogService.savePmLog("71000025", "video_upload", "fail");
            presenter.clearTempFilesAsync();
        }
    }

    /**
     * Finishes the tracked top activity for as long as it is one of the four video-flow screens.
     * The loop stops when there is no activity, when it is already finishing, when it is a
     * KNBWebViewActivity, or when it is any other screen, so a web page below the flow stays open.
     */
    private void finishProcessActivities(){
        Activity activity;
        do {
            activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (null == activity || activity.isFinishing()){
                return;
            }
            if (activity instanceof KNBWebViewActivity){
                return;
            }
            if (activity instanceof VideoProcessActivity
                    || activity instanceof ClipVideoActivity
                    || activity instanceof VideoLibraryActivity
                    || activity instanceof VideoAdviceActivity){
                activity.finish();
            }else {
                return;
            }
        } while (true);
    }

    /**
     * Deletes the whole temp video directory on an IO thread. That directory holds soundVideoPath
     * and processedVideoPath, since initPaths placed both there.
     */
    private void clearTempFilesAsync() {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO,new CacheClearTask(this));
    }

    private static class CacheClearTask implements Runnable{
        private final VideoProcessPresenter presenter;

        private CacheClearTask(VideoProcessPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void run() {
            File diskCache = FileUtil2.getTempVideoDir();
            FileUtil2.deleteDirectory(diskCache);
        }
    }

    @Override
    public void playVideo(Context context, String path) {
        // The player is created lazily and reused across calls.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // A playing player is paused, and the player is always reset before a new data source
        // is set.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.reset();

        try {
            // The stream is closed right after setDataSource; the player keeps its own reference
            // to the descriptor, so closing it here does not stop playback.
            FileInputStream fis = new FileInputStream(path);
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            // Preparation is asynchronous: onPrepared starts playback, and looping keeps the
            // preview repeating.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(true);
        } catch (Exception e) {
            // Errors opening or preparing the file are only logged, which leaves the player reset
            // and silent.
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    /**
     * Pauses a playing player and records that in wasPlaying, which stop checks.
     */
    @Override
    public void release() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            wasPlaying = true;
        }
    }

    /**
     * Clears the renderer's running flag and leaves the media player as it is.
     */
    @Override
    public void pause() {
        if (renderer != null) {
            renderer.running = false;
        }
    }

    /**
     * Stops and releases the media player and clears the renderer's running flag.
     */
    @Override
    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (renderer != null) {
            renderer.running = false;
        }
    }

    /**
     * Restarts playback only after release has paused a playing player.
     */
    @Override
    public void stop() {
        if (mediaPlayer != null && wasPlaying) {
            mediaPlayer.start();
        }
    }

    /**
     * Needs initPaths to have loaded soundNames and filterNames. It builds both option lists and
     * passes them to the view, filters first and sounds second.
     */
    @Override
    public void start() {
        VideoContract.VideoView view = viewRef.get();
        if (view == null || view.getActivity().isFinishing()) {
            return;
        }

        List<VideoProcessBean> soundList = buildSoundBeans(view.getContext());
        List<VideoProcessBean> filterList = buildFilterBeans(view.getContext());
        view.bindView(filterList, soundList);
    }

    /**
     * Every sound bean gets flag 0 and the sound-track icon. For index i above 0, fileName is the
     * music prefix plus musicFiles[i], so i = 1 gives "wmproduct_video_music/cheerful.mp3"; index
     * 0 gets an empty name.
     */
    private List<VideoProcessBean> buildSoundBeans(Context context) {
        List<VideoProcessBean> beans = new ArrayList<>();
        for (int i = 0, length = soundNames.length; i < length; i++) {
            VideoProcessBean bean = new VideoProcessBean();
            bean.flag = 0;
            // 图标资源
            bean.status = Paladin.trace(R.drawable.video_sound_track);
            bean.url = soundNames[i];
            bean.fileName = i == 0 ? "" : "wmproduct_video_music/" + musicFiles[i];
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Filter beans get flag 1; index 0 uses the default filter icon and each other index uses
     * filterIcons at the same position.
     */
    private List<VideoProcessBean> buildFilterBeans(Context context) {
        List<VideoProcessBean> beans = new ArrayList<>();
        for (int i = 0, length = filterNames.length; i < length; i++) {
            VideoProcessBean bean = new VideoProcessBean();
            bean.flag = 1;
            // 图标资源
            bean.status = i == 0 ? Paladin.trace(R.drawable.video_filter_default) : filterIcons[i];
            bean.url = filterNames[i];
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Ignored until onSurfaceAvailable has built a renderer. It then records filterIndex and
     * passes the sound argument to the renderer's applyFilter.
     */
    @Override
    public void saveVideo(String sound, int filterIndex) {
        if (renderer != null) {
            this.filterIndex = filterIndex;
            ((FilterRenderer) renderer).applyFilter(sound);
        }
    }

    /**
     * Extracts the source's first frame off the UI thread and delivers it to the view on the UI
     * thread; the view is checked only before extraction.
     */
    @Override
    public void init() {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                final VideoContract.VideoView v = viewRef.get();
                if (null == v || v.getActivity().isFinishing()) {
                    return;
                }
                final Bitmap bitmapFrame = VideoUtils2.extractFrame(sourcePath);
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public void run() {
                        v.refreshFirstFrame(bitmapFrame);
                    }
                });
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Asks the user to confirm leaving. Confirming finishes the activity; the continue-editing
     * button's listener does nothing.
     */
    @Override
    public void destroy() {
        final VideoContract.VideoView v = viewRef.get();
        if (null == v || v.getActivity().isFinishing()) {
            return;
        }
        DialogUtils.showTextDialog(v.getActivity(), "", "返回将不保存已拍摄视频，确认退出？", "确认退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                v.getActivity().finish();
            }
        }, "继续编辑", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

            }
        });
    }

    /**
     * Builds the preview FilterRenderer on the given surface, sized width by height, with
     * videoInfo[0] as the track index. position becomes filterIndex, so it must be a valid index
     * into filterNames; the view is read here without a null check.
     */
    @Override
    public void onSurfaceAvailable(int width, int height, SurfaceTexture surface_texture, int position) {
        final VideoContract.VideoView v = viewRef.get();
        filterIndex = position;
        renderer = new FilterRenderer(v.getContext(), surface_texture, width, height,
                new EglRenderThread.FrameCallback() {
                    // When the output texture is ready, the UI thread binds it to the view and
                    // applies the current filter name. The view is checked again there because it
                    // may be gone by then.
                    @Override
                    public void onTextureReady(final SurfaceTexture texture) {
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                final VideoContract.VideoView v = viewRef.get();
                                if (null == v || v.getActivity().isFinishing()) {
                                    return;
                                }
                                SurfaceTexture id = ((FilterRenderer) renderer).getOutputTexture();
                                v.bindTexture(id);
                                ((FilterRenderer) renderer).applyFilter(filterNames[filterIndex]);
                            }
                        });
                    }

                    // Checks the view before moving to the UI thread, where the view unbinds the
                    // released texture.
                    @Override
                    public void onTextureReleased(final SurfaceTexture surfaceTexture) {
                        final VideoContract.VideoView v = viewRef.get();
                        if (null == v || v.getActivity().isFinishing()) {
                            return;
                        }
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                v.unbindTexture(surfaceTexture);
                            }
                        });
                    }
                }, videoInfo[0]);
    }

}

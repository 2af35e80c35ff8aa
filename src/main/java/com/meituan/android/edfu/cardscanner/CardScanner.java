/*
 * Singleton entry point of the card scanner. It checks a RecognizeConfig, stores a clone of it as
 * shared state, and then does one of three things: opens the scan page through an implicit Intent,
 * runs detection directly on a Bitmap, or asks LoaderManager2 to preload a model or native
 * library. Results and error codes leave only through the single ScanCallback2 kept in callback,
 * so nothing is delivered while that field is null; inspection results are the exception and go to
 * the caller's InspectCallback. The config field is overwritten by every start, preload and bitmap
 * call that passes its checks, and CardScannerActivity reads it from the singleton in onCreate, so
 * the last such call before the page opens decides which fragment it builds. Each method that does
 * real work first asks PatchProxy for a registered replacement and, if one exists, forwards the
 * call and skips its own body.
 */
package com.meituan.android.edfu.cardscanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.album.AlbumPageCreator;
import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.detector.CardProcessorImpl;
import com.meituan.android.edfu.cardscanner.detector.Detector;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.AlgorithmConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.InspectCallback;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.maskview.MaskViewFactory;
import com.meituan.android.edfu.cardscanner.model.CardScanTypes;
import com.meituan.android.edfu.cardscanner.model.LibraryLoadListener;
import com.meituan.android.edfu.cardscanner.model.LoaderManager2;
import com.meituan.android.edfu.cardscanner.model.ModelLoadListener;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 通用卡片扫描模型库控制入口
 */
public class CardScanner {

    public static final String TAG = CardScanner.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance created lazily by getInstance; the scan page and the caller reach the
     * same config and callback through it.
     */
    public static CardScanner instance;
    /**
     * Clone of the config from the most recent start, preloadModel, preloadLibrary, scanBitmap or
     * inspectBitmap call that passed its checks; it stays null until then, which
     * CardScannerActivity reports as error 1001.
     */
    public RecognizeConfig config;
    public Context appContext;
    /**
     * Sole receiver of dispatchResult and dispatchError; while it is null, results and errors are
     * dropped without notice.
     */
    public ScanCallback2 callback;
    public MaskViewFactory maskView;
    public AlbumPageCreator album;

    static {
        Paladin.record(-7300009124170821571L);
    }

    public static CardScanner getInstance() {
        // When PatchProxy reports a registered replacement for this method, the call is forwarded
        // through accessDispatch and its value returned, so the lookup below never runs; the same
        // guard opens every method here that does real work.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "de07f2afdc692e78f39c1f0e75973c7b",
                4611686018427387904L)) {
            return (CardScanner) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect,
                    true,
                    "de07f2afdc692e78f39c1f0e75973c7b");
        }
        if (instance == null) {
            // The second null check inside the lock stops a thread that waited on the lock from
            // creating another instance after the first thread has stored one.
            synchronized (CardScanner.class) {
                if (instance == null) {
                    instance = new CardScanner();
                }
            }
        }
        return instance;
    }

    public CardScanner() {
        EdfuLogWrapper.logTagged(TAG, "cardscanner sdk version:" + BuildConfig.VERSION_NAME);
    }


    /**
     * 接口回调
     */
    public interface ScanCallback2 {

        /**
         * 识别结果回调
         */
        void onResult(final int cardType, RecognizeResult result);

        /**
         * 错误码返回回调
         */
        void onError(final int errCode, String message);
    }


    /**
     * 设置识别回调，配合{@link #start}使用
     */
    private void setCallback(@NonNull final ScanCallback2 callback) {
        this.callback = callback;
    }

    /**
     * 清除回调 配合{@link #start}使用
     */
    private void clearCallback(@NonNull final ScanCallback2 callback) {
        this.callback = null;
    }

    /**
     * 调用该函数会跳转至UI页面
     *
     * @param activity 当前上下文
     * @param config      识别配置
     */
    public final void start(@NonNull final Activity activity, @NonNull final RecognizeConfig config) {
        if (PatchProxy.isSupport(new Object[]{activity, config}, this, changeQuickRedirect, false,
                "6a50dc368bacb8b7938f4a5078232216",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, config}, this, changeQuickRedirect, false,
                    "6a50dc368bacb8b7938f4a5078232216");
            return;
        }

        // The config is checked before the activity, so a null config together with a null
        // activity reports 1001, not 1000; either failure returns before any shared state is
        // touched.
        if (!validateConfig(config)) {
            dispatchError(1001, ErrorMessages.getMessage(1001));
            return;
        }
        if (!isValidActivity(activity)) {
            dispatchError(1000, ErrorMessages.getMessage(1000));
            return;
        }
        // From here the clone replaces whatever a preload or earlier scan stored, and this is the
        // copy CardScannerActivity reads when it opens.
        this.config = (RecognizeConfig) config.clone();
        // Only the application context is kept, never the activity itself, and it is also
        // published to AppContextHolder and MetricReporter so code without its own Context can
        // reach it; the monitor id comes from the cloned config's cardType.
        appContext = activity.getApplicationContext();
        AppContextHolder.appContext = appContext;
        MetricReporter.getInstance().context = activity.getApplicationContext();
        MetricReporter.getInstance().mMonitorId = this.config.cardType;
        try {
            // Builds an implicit Intent: no component is named, so the target activity is chosen
            // by matching the data URI's scheme, authority and path. Example: businessId 3 and
            // sceneTag "s1" produce the query parameters key_card_type=3 and key_business_id=s1.
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("meituancardscanner");
            builder.authority("www.meituan.com");
            builder.appendEncodedPath("commonscanner");
            builder.appendQueryParameter("key_card_type",
                    String.valueOf(config.businessId));
            builder.appendQueryParameter("key_business_id", config.sceneTag);

            Intent i = new Intent();
            i.setData(builder.build());
            // Restricting the Intent to the caller's own package keeps another app registered for
            // the same URI from receiving it.
            i.setPackage(activity.getPackageName());
            activity.startActivity(i);
        } catch (Exception e) {
            dispatchError(1002, ErrorMessages.getMessage(1002));
        }
    }

    /**
     * 返回识别结果
     */
    public final void dispatchResult(final RecognizeResult item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false,
                "80b8413e607775897db7650c392cffa3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "80b8413e607775897db7650c392cffa3");
            return;
        }

        if (callback != null) {
            // item.code is passed as the cardType argument alongside the whole result.
            callback.onResult(item.code, item);
        }
    }

    /**
     * 返回错误码
     */
    public final void dispatchError(final int errCode, String message) {
        if (PatchProxy.isSupport(new Object[]{errCode, message}, this, changeQuickRedirect, false,
                "ddd3ee0e4b4b02924caf15c8e9aacce4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errCode, message}, this, changeQuickRedirect, false,
                    "ddd3ee0e4b4b02924caf15c8e9aacce4");
            return;
        }

        if (callback != null) {
            callback.onError(errCode, message);
        }
    }

    private void resetCallback() {
        callback = null;
    }

    private void detachCallback() {
        callback = null;
    }

    private RecognizeConfig getConfig() {
        return config;
    }

    /**
     * 检查参数，并执行模型预加载
     *
     * @param config       识别配置
     * @param modelLoadListener 结果回调监听
     * @return 校验是否合法，并调用预加载。如果校验不过，直接返回false
     */
    public final boolean preloadModel(final RecognizeConfig config,
                                      final ModelLoadListener modelLoadListener) {

        if (PatchProxy.isSupport(new Object[]{config, modelLoadListener}, this, changeQuickRedirect, false,
                "b1eec166832880d9b19e0caaa2dc66fd",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{config, modelLoadListener}, this, changeQuickRedirect, false,
                    "b1eec166832880d9b19e0caaa2dc66fd");
        }

        // These are the same three checks as validateConfig, without the previewHeight and
        // previewWidth ranges; the first one that fails logs a warning and returns false before
        // anything is stored or loaded.
        if (config == null) {
            EdfuLogWrapper.logTaggedWarn(TAG, "recognizeConfig == null");
            return false;
        }
        if (config.businessId < 0) {
            EdfuLogWrapper.logTaggedWarn(TAG, "input card with wrong type");
            return false;
        }
        if (config.sceneTag.isEmpty()) {
            EdfuLogWrapper.logTaggedWarn(TAG, "input business id empty");
            return false;
        }

        // The model is looked up by a resource name derived from businessId, while preloadLibrary
        // keys the same id through CardScanTypes.getBizName.
        String modelName = CardScanTypes.getResourceName(config.businessId);
        return preloadModelByName(config, modelName, modelLoadListener);
    }

    private boolean preloadModelByName(final RecognizeConfig config, String modelName,
                                       final ModelLoadListener modelLoadListener) {
        if (PatchProxy.isSupport(new Object[]{config, modelName, modelLoadListener}, this, changeQuickRedirect,
                false, "e6f865e9ddbb3acce8d76b2e9d913c4a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{config, modelName, modelLoadListener},
                    this, changeQuickRedirect, false, "e6f865e9ddbb3acce8d76b2e9d913c4a");
        }
        // The clone is stored before the load outcome is known, so a CardScannerActivity opened
        // afterwards reads this config even if the model fails to load.
        this.config = (RecognizeConfig) config.clone();
        EdfuLogWrapper.logTagged(TAG, "preload model");
        // Returning true only means the load was requested; success, model name and path reach the
        // listener through notifyModelLoaded when LoaderManager2 invokes this lambda.
        LoaderManager2.getInstance().loadModel(modelName, (success, name, path) -> {
            notifyModelLoaded(modelLoadListener, success, name, path);
        });
        return true;
    }

    /**
     * 通知模型加载结果
     *
     * @param modelLoadListener 结果导流器
     * @param success      模型加载状态
     * @param modelName    模型名称
     * @param modelPath    相关文件的路径
     */
    private static void notifyModelLoaded(ModelLoadListener modelLoadListener, boolean success,
                                          String modelName,
                                          String modelPath) {
        if (PatchProxy.isSupport(new Object[]{modelLoadListener,
                        new Byte(success ? (byte) 1 : (byte) 0), modelName, modelPath}, null, changeQuickRedirect, true,
                "954bee1be18fceaee1a93e451e220688",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{modelLoadListener,
                            new Byte(success ? (byte) 1 : (byte) 0), modelName, modelPath}, null, changeQuickRedirect, true,
                    "954bee1be18fceaee1a93e451e220688");
            return;
        }
        // Static, so it touches no instance state; the outcome is logged first, and with a null
        // listener the load still happens but nobody hears of it.
        EdfuLogWrapper
                .logTagged(TAG, "model " + modelName + " load " + (success ? "success" : "failed"));
        if (modelLoadListener != null) {
            modelLoadListener.onLoadModel(success, modelName, modelPath);
        }
    }

    /**
     * 检查参数，并执行库加载
     */
    public final boolean preloadLibrary(final RecognizeConfig config,
                                   final LibraryLoadListener libraryLoadListener) {

        if (PatchProxy.isSupport(new Object[]{config, libraryLoadListener}, this, changeQuickRedirect, false,
                "7dd2e923e51f5a4abcb13fd77e165040",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{config, libraryLoadListener}, this, changeQuickRedirect, false,
                    "7dd2e923e51f5a4abcb13fd77e165040");
        }

        if (config == null) {
            EdfuLogWrapper.logTaggedWarn(TAG, "recognizeConfig == null");
            return false;
        }
        if (config.businessId < 0) {
            EdfuLogWrapper.logTaggedWarn(TAG, "input card with wrong type");
            return false;
        }
        if (config.sceneTag.isEmpty()) {
            EdfuLogWrapper.logTaggedWarn(TAG, "input business id empty");
            return false;
        }
        // Unlike preloadModel, which stores the clone in preloadModelByName, this method stores it
        // itself once the checks pass.
        this.config = (RecognizeConfig) config.clone();
        EdfuLogWrapper.logTagged(TAG, "preload library");
        // The library is keyed by CardScanTypes.getBizName(businessId), and the lambda forwards
        // the loaded flag and name unchanged.
        LoaderManager2.getInstance().loadLibrary(CardScanTypes.getBizName(config.businessId),
                (loaded, name) -> {
                    notifyLibraryLoaded(libraryLoadListener, loaded, name);
                });
        return true;
    }

    /**
     * 通知库文件加载结果
     */
    private static void notifyLibraryLoaded(LibraryLoadListener libraryLoadListener, boolean success,
                                            String name) {
        if (PatchProxy.isSupport(new Object[]{libraryLoadListener, new Byte(success ? (byte) 1 : (byte) 0), name},
                null, changeQuickRedirect, true,
                "54d65ba96b3bb5a569f3090b6ac812c7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{libraryLoadListener, new Byte(success ? (byte) 1 : (byte) 0), name},
                    null, changeQuickRedirect, true,
                    "54d65ba96b3bb5a569f3090b6ac812c7");
            return;
        }

        // A null listener is skipped without affecting the library load itself.
        if (libraryLoadListener != null) {
            libraryLoadListener.onLoadLibrary(success, name);
        }
    }

    /**
     * 检查传入参数是否合法
     *
     * @param config 传入参数
     * @return 传入参数是否合法
     */
    private boolean validateConfig(final RecognizeConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false,
                "4a00f5ee3401fa35dca54b5bfd19d447",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false,
                    "4a00f5ee3401fa35dca54b5bfd19d447");
        }

        // Checks run in order and stop at the first failure, each with its own warning. Example:
        // businessId 2, a non-empty sceneTag and previewHeight 3 pass the first three checks and
        // fail on the previewHeight range of 0 to 2.
        if (config == null) {
            EdfuLogWrapper.logTaggedWarn(TAG, "recognizeConfig == null");
            return false;
        }
        if (config.businessId < 0) {
            EdfuLogWrapper.logTaggedWarn(TAG, "input card with wrong type");
            return false;
        }
        if (config.sceneTag.isEmpty()) {
            EdfuLogWrapper.logTaggedWarn(TAG, "input business id empty");
            return false;
        }
        if (config.previewHeight > 2 || config.previewHeight < 0) {
            EdfuLogWrapper.logTaggedWarn(TAG, "input card mode error");
            return false;
        }
        // previewWidth must be 0, 1, 2 or 3.
        if (config.previewWidth < 0 || config.previewWidth > 3) {
            EdfuLogWrapper.logTaggedWarn(TAG, "input card capacity error");
            return false;
        }
        return true;
    }

    /**
     * 调用本函数直接识别Bitmap对象
     *
     * @param context  当前上下文
     * @param config      识别配置
     * @param bitmap      识别目标
     */
    private void scanBitmap(@NonNull final Context context,
                            @NonNull final RecognizeConfig config,
                            @NonNull final Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{context, config, bitmap}, this, changeQuickRedirect, false,
                "389d4d21ec4b66d7e1b7098549822951",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, config, bitmap}, this, changeQuickRedirect, false,
                    "389d4d21ec4b66d7e1b7098549822951");
            return;
        }

        // A recycled bitmap is rejected with 1009 before config or context are replaced, so the
        // state of an earlier call survives.
        if (bitmap.isRecycled()) {
            dispatchError(1009, ErrorMessages.getMessage(1009));
            return;
        }
        this.config = (RecognizeConfig) config.clone();
        this.appContext = context.getApplicationContext();
        AppContextHolder.appContext = appContext;
        MetricReporter.getInstance().context = context.getApplicationContext();
        MetricReporter.getInstance().mMonitorId = this.config.cardType;
        // Each call builds its own CardProcessorImpl from the cloned businessId, so separate scans
        // do not share a detector; finishDetection resets it once the result is out.
        final Detector detector = new CardProcessorImpl(this.config.businessId);
        detector.detect(bitmap, (result) -> finishDetection(detector, result));
    }

    /**
     * 识别结束后
     *
     * @param detector   识别器
     * @param dataResult 识别结果
     */
    private void finishDetection(final Detector detector, final RecognizeResult dataResult) {
        if (PatchProxy.isSupport(new Object[]{detector, dataResult}, this, changeQuickRedirect, false,
                "c72d486c9f9aa47b7b1e5f3261309618",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{detector, dataResult}, this, changeQuickRedirect, false,
                    "c72d486c9f9aa47b7b1e5f3261309618");
            return;
        }

        // The result is handed to the callback before the detector is reset.
        dispatchResult(dataResult);
        detector.reset();
    }

    private void inspectBitmap(@NonNull final Context context,
                               @NonNull final RecognizeConfig config,
                               @NonNull final Bitmap bitmap,
                               List<LocalAlgorithm> localAlgorithms,
                               List<AlgorithmConfig> algorithmConfigs,
                               boolean enableCached,
                               final InspectCallback inspectCallback) {
        if (PatchProxy.isSupport(new Object[]{context, config, bitmap, localAlgorithms, algorithmConfigs,
                        new Byte(enableCached ? (byte) 1 : (byte) 0), inspectCallback}, this, changeQuickRedirect, false,
                "63106a1d890a7da86893ffb0437cf841", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, config, bitmap, localAlgorithms, algorithmConfigs,
                            new Byte(enableCached ? (byte) 1 : (byte) 0), inspectCallback}, this, changeQuickRedirect, false,
                    "63106a1d890a7da86893ffb0437cf841");
            return;
        }

        // As in scanBitmap, a recycled bitmap is rejected with 1009 through ScanCallback2, even
        // though successful inspections report to inspectCallback instead.
        if (bitmap.isRecycled()) {
            dispatchError(1009, ErrorMessages.getMessage(1009));
            return;
        }
        this.config = (RecognizeConfig) config.clone();
        this.appContext = context.getApplicationContext();
        AppContextHolder.appContext = appContext;
        MetricReporter.getInstance().context = context.getApplicationContext();
        MetricReporter.getInstance().mMonitorId = this.config.cardType;
        final Detector detector = new CardProcessorImpl(this.config.businessId);
        // The detector travels into the lambda with the callback, so notifyInspected can reset it
        // after delivery.
        detector.detect(bitmap, null, localAlgorithms, algorithmConfigs, (result) -> notifyInspected(inspectCallback, detector, result));
    }

    /**
     * 检测完毕的结果通知
     * @param inspectCallback 结果回调
     * @param detector 检测器
     * @param result 结果
     */
    private static void notifyInspected(final InspectCallback inspectCallback, final Detector detector, MultiInspectResult result) {
        if (PatchProxy.isSupport(new Object[]{inspectCallback, detector, result}, null, changeQuickRedirect, true,
                "df2acff7067a9c6da80f65ef4bf896ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{inspectCallback, detector, result}, null, changeQuickRedirect, true,
                    "df2acff7067a9c6da80f65ef4bf896ff");
            return;
        }

        // The result is logged through its string form, and the detector is reset even when
        // inspectCallback is null.
        EdfuLogWrapper.logTagged(TAG, "onInspect: " + result);
        if (inspectCallback != null) {
            inspectCallback.onInspect(result);
        }

        detector.reset();
    }

    /**
     * 设置支持自定义界面的样式
     */
    private void setMaskView(MaskViewFactory maskView) {
        this.maskView = maskView;
    }

    /**
     * 获取自定义界面样式接口实例
     */
    private MaskViewFactory getMaskView() {
        return maskView;
    }

    /**
     * 设置相册界面接口实例
     */
    private void setAlbum(final AlbumPageCreator albumPageCreator) {
        this.album = albumPageCreator;
    }

    private AlbumPageCreator getAlbum() {
        return album;
    }

    private boolean isValidActivity(Activity activity){
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false,
                "0a61ce2b3ae5f0adfd2bb85afa2d9f96",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false,
                    "0a61ce2b3ae5f0adfd2bb85afa2d9f96");
        }

        // Only null is rejected; a finishing or destroyed activity still passes.
        return activity != null;
    }


}

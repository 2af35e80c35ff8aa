/*
 * Drives a voice input dialog for entering a food product: the shared VoiceAssistant records and
 * recognizes speech, and recognized text goes to a SemanticsAnalyzer whose result is handed to a
 * VoiceCallback. The mic listeners change the assistant's recognizeState through toggleVoice and
 * setVoiceStatus. Once startListening registers this controller, the assistant's state, result,
 * error and volume calls redraw the dialog, collect text in resultBuilder and feed the wave view
 * through getVolume. Usable text moves the state to 2 and starts analysis, success or failure
 * moves it to 3, and errors or empty text move it back to 1. A caller builds the controller, sets
 * a callback, calls onActivityStart, opens it with show or startRecognize, and ends with release.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.ai.speech.base.net.base.SpeechStatusCode;
import com.meituan.ai.speech.base.net.data.RecogResult;
import com.meituan.ai.speech.base.sdk.AsrConfig;
import com.meituan.ai.speech.sdk.helper.AudioRecordHelper;
import com.meituan.ai.speech.sdk.record.RecordConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.voice.RecogError;
import com.sankuai.wme.voice.VoiceAsrEnvironment;
import com.sankuai.wme.voice.VoiceAssistant;
import com.sankuai.wme.voice.VoiceListener;
import com.sankuai.wme.voice.VoiceRecogCallback;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.List;

import meituan.permission.PermissionDialogs;

/**
 * Serves as the assistant's VoiceListener, as the analyzer's callback, and as both the volume
 * source and the animation listener of its RecordWaveView.
 */
public final class VoiceAssistController implements VoiceListener, SemanticsAnalyzer.AnalysisCallback, RecordWaveView.RecordWaveInjector, RecordWaveView.WaveAnimationListener {
    public static final String TAG = "VoiceAssistController";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the recognize state read by toggleVoice and MicTouchListener; updateStateViews draws
     * state 0 as recording, 1 and 4 as the idle mic, 2 as the spinning analysis icon and 3 as the
     * guide after analysis.
     */
    public VoiceAssistant voiceManager;
    public SemanticsAnalyzer semanticsPresenter;
    public Activity activity;
    public VoiceAssistDialog dialog;
    public View contentView;
    /**
     * Holds the last level from onVolumeChanged; getVolume scales it for the wave, and
     * playExpandAnimation resets it to 0 once recording stops.
     */
    public int volume;
    public RecordWaveView waveView;
    public TextView mainTitle;
    public TextView subTitle;
    public ImageView midFlowImage;
    public ImageView midImage;
    public ImageView exitButton;
    public ImageView loadingImage;
    public TextView guideText;
    public View rootView;
    public AnimatorSet animatorSet;
    public VoiceSoundHelper soundHelper;
    public Animation rotateAnimation;
    public ScaleAnimation shrinkAnimation;
    public ScaleAnimation expandAnimation;
    /**
     * Receives analysis results and cancels; it is null until a setter runs, so both places that
     * use it check for null.
     */
    public VoiceCallback callback;
    public long timeoutMillis;
    /**
     * Picks the rotation period in startLoadingRotate: 200 ms when true, 1000 ms otherwise.
     */
    public boolean fastMode;
    /**
     * Collects recognized text until it is sent to analysis; onTextRecognized empties it after
     * each send.
     */
    public StringBuilder resultBuilder;
    /**
     * Passed unchanged with every analysis request.
     */
    public String requestTag;
    /**
     * Both hint strings are read once, in the constructor, from the activity's resources.
     */
    public String priceHint;
    public String exampleText;

    static {
        Paladin.record(-249074015823699869L);
    }

    /**
     * These static accessors let the separate listener classes reach the controller's fields and
     * its private toggle and state setter.
     */
    public static VoiceAssistDialog getDialog(VoiceAssistController voiceAssistController) {
        return voiceAssistController.dialog;
    }

    public static void changeVoiceStatus(VoiceAssistController voiceAssistController, int i) {
        voiceAssistController.setVoiceStatus(i);
    }

    public static VoiceCallback getCallback(VoiceAssistController voiceAssistController) {
        return voiceAssistController.callback;
    }

    public static Activity getActivity(VoiceAssistController voiceAssistController) {
        return voiceAssistController.activity;
    }

    public static VoiceSoundHelper getSoundHelper(VoiceAssistController voiceAssistController) {
        return voiceAssistController.soundHelper;
    }

    public static boolean performToggle(VoiceAssistController voiceAssistController) {
        return voiceAssistController.toggleVoice();
    }

    public static VoiceAssistant getVoiceManager(VoiceAssistController voiceAssistController) {
        return voiceAssistController.voiceManager;
    }

    /**
     * Turns an analysis result into a new product: translateCode 1 keeps the name only, 2 the
     * price only, 3 neither, and any other code both, with the price also put on one new SKU. For
     * example, code 0 with a price of 12 gives a product with the name, price 12 and one SKU
     * priced 12. Every product gets exactly one picture built from foodPicUrl with id 0, and the
     * tag is added only when it is not null.
     */
    public static WmProductSpuVo buildSpuVo(SemanticsAnalysisResponse.AnalysisResult analysisResult, WmProductTagVo spuTag) {
        Object[] objArr = {analysisResult, spuTag};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        // As in every method guarded this way, when PatchProxy reports a patch for this method,
        // accessDispatch runs that patch and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "999719c9d3eea7c3a87ba095b7d86d56", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "999719c9d3eea7c3a87ba095b7d86d56");
        }
        int i = analysisResult.translateCode;
        WmProductSpuVo spuVo = WmProductSpuVo.newEmptySpuVo();
        if (i != 2 && i != 3) {
            spuVo.name = analysisResult.foodName;
        }
        if (i != 1 && i != 3) {
            spuVo.price = analysisResult.price;
            spuVo.wmProductSkuVos = new ArrayList<>();
            WmProductSkuVo createEmptySkuVo = WmProductSkuVo.createEmptySkuVo();
            createEmptySkuVo.price = analysisResult.price;
            spuVo.wmProductSkuVos.add(createEmptySkuVo);
        }
        WmProductPicVo wmProductPicVo = new WmProductPicVo();
        wmProductPicVo.picLargeUrl = analysisResult.foodPicUrl;
        wmProductPicVo.picUrl = analysisResult.foodPicUrl;
        wmProductPicVo.id = 0L;
        List<WmProductPicVo> arrayList = new ArrayList<>();
        arrayList.add(wmProductPicVo);
        spuVo.wmProductPicVos = arrayList;
        if (spuTag != null) {
            spuVo.addTagVoToSpuVo(spuTag);
        }
        return spuVo;
    }

    /**
     * Needs the dialog's contentView to be set already and to hold a view with id voice_assist,
     * because every view below is looked up inside that view; the string argument becomes
     * requestTag.
     */
    public VoiceAssistController(Activity activity, VoiceAssistDialog voiceAssistDialog, String str) {
        Object[] objArr = {activity, voiceAssistDialog, str};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b588ecee81e3a7086a3b7e82f2355399", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b588ecee81e3a7086a3b7e82f2355399");
            return;
        }
        this.volume = 0;
        this.animatorSet = new AnimatorSet();
        this.timeoutMillis = 1000L;
        this.resultBuilder = new StringBuilder();
        this.priceHint = activity.getString(R.string.plz_say_name_price_format);
        this.exampleText = activity.getString(R.string.voice_example);
        this.activity = activity;
        this.dialog = voiceAssistDialog;
        this.rootView = this.dialog.contentView;
        this.requestTag = str;
        this.contentView = this.rootView.findViewById(R.id.voice_assist);
        this.voiceManager = VoiceAssistant.getInstance();
        VoiceAssistant voiceAssistant = this.voiceManager;
        Context application = AppEnv.getApplication();
        // The recorder, configs, recognition callback and vibrator are built only while the
        // assistant's initialized flag is false, so an assistant set up earlier keeps what it
        // already has.
        if (!voiceAssistant.initialized) {
            voiceAssistant.audioRecordHelper = new AudioRecordHelper();
            VoiceAssistant.asrEnvironment = new VoiceAsrEnvironment();
            voiceAssistant.audioRecordHelper.init(AppEnv.getAppContext(), VoiceAssistant.asrEnvironment);
            voiceAssistant.recordConfig = new RecordConfig();
            voiceAssistant.recordConfig.setPrivacySceneToken("PRIVACY_SCENE_TOKEN");
            voiceAssistant.asrConfig = new AsrConfig();
            voiceAssistant.recogCallback = new VoiceRecogCallback(voiceAssistant);
            voiceAssistant.vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
            voiceAssistant.initialized = true;
        }
        // The analyzer reports back to this controller through its callback field.
        this.semanticsPresenter = new SemanticsAnalyzer();
        this.semanticsPresenter.callback = this;
        this.soundHelper = new VoiceSoundHelper();
        this.midImage = (ImageView) this.contentView.findViewById(R.id.mid_view);
        this.midFlowImage = (ImageView) this.contentView.findViewById(R.id.mid_flow_view);
        this.waveView = (RecordWaveView) this.contentView.findViewById(R.id.record_wave);
        this.mainTitle = (TextView) this.contentView.findViewById(R.id.record_main_title);
        this.subTitle = (TextView) this.contentView.findViewById(R.id.record_sub_title);
        this.exitButton = (ImageView) this.contentView.findViewById(R.id.exit);
        this.loadingImage = (ImageView) this.contentView.findViewById(R.id.loadingpoints);
        // The loading_anim drawable is set here so that showLoading and hideLoading can cast it to
        // AnimationDrawable.
        this.loadingImage.setImageResource(Paladin.trace(R.drawable.loading_anim));
        this.exitButton.setOnClickListener(new ExitClickListener(this));
        // Every close of the dialog, including exit taps and dismiss, goes through
        // DialogDismissListener.
        this.dialog.setOnDismissListener(new DialogDismissListener(this));
        this.guideText = (TextView) this.contentView.findViewById(R.id.record_guide);
        this.waveView.setRecordWaveInjector(this);
        this.waveView.setAnimationListener(this);
        this.rotateAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.wm_assistant_progress_rotate);
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Scales the mic from full size to 0.67 around its own centre (pivot type 1 is relative to
        // the view itself and 0.5 is its middle) over 300 ms; fill-after keeps the final scale
        // until the expand animation undoes it.
        this.shrinkAnimation = new ScaleAnimation(1.0f, 0.67f, 1.0f, 0.67f, 1, 0.5f, 1, 0.5f);
        this.shrinkAnimation.setDuration(300L);
        this.shrinkAnimation.setFillAfter(true);
        this.expandAnimation = new ScaleAnimation(0.67f, 1.0f, 0.67f, 1.0f, 1, 0.5f, 1, 0.5f);
        this.expandAnimation.setDuration(300L);
        this.expandAnimation.setFillAfter(true);
        // Tap and long press both toggle, while the touch listener ends a recording when a long
        // hold is released.
        this.midImage.setOnClickListener(new MicClickListener(this));
        this.midImage.setOnLongClickListener(new MicLongClickListener(this));
        this.midImage.setOnTouchListener(new MicTouchListener(this));
    }

    /**
     * Replaces any earlier callback, including one set by setRecognizeCallback.
     */
    public void setCallback(@NonNull VoiceCallback voiceCallback) {
        this.callback = voiceCallback;
    }

    /**
     * Registers this controller with the assistant so its VoiceListener methods can be called;
     * onActivityStart calls this and onActivityStop undoes it.
     */
    public final void startListening() {
        this.voiceManager.addListener(this);
    }

    public final void stopListening() {
        this.voiceManager.removeListener(this);
    }

    private void releaseRecorder() {
        this.voiceManager.release();
    }

    /**
     * Does nothing while the dialog is open, so the hint is not reset and the sound is not played
     * again; otherwise it draws the default hint before the dialog appears and then plays the
     * sound.
     */
    public final void show() {
        if (!this.dialog.isShowing()) {
            showDefaultHint();
            this.dialog.show();
            this.soundHelper.playSound(this.activity);
        }
    }

    private void showHintAndDialog() {
        showDefaultHint();
        this.dialog.show();
    }

    /**
     * Only an open dialog is dismissed, so a second call does nothing and DialogDismissListener
     * fires once for each close.
     */
    public final void dismiss() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    private void initViews() {
        this.midImage = (ImageView) this.contentView.findViewById(R.id.mid_view);
        this.midFlowImage = (ImageView) this.contentView.findViewById(R.id.mid_flow_view);
        this.waveView = (RecordWaveView) this.contentView.findViewById(R.id.record_wave);
        this.mainTitle = (TextView) this.contentView.findViewById(R.id.record_main_title);
        this.subTitle = (TextView) this.contentView.findViewById(R.id.record_sub_title);
        this.exitButton = (ImageView) this.contentView.findViewById(R.id.exit);
        this.loadingImage = (ImageView) this.contentView.findViewById(R.id.loadingpoints);
        this.loadingImage.setImageResource(Paladin.trace(R.drawable.loading_anim));
        this.exitButton.setOnClickListener(new ExitClickListener(this));
        this.dialog.setOnDismissListener(new DialogDismissListener(this));
        this.guideText = (TextView) this.contentView.findViewById(R.id.record_guide);
        this.waveView.setRecordWaveInjector(this);
        this.waveView.setAnimationListener(this);
    }

    private void initAnimations() {
        this.rotateAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.wm_assistant_progress_rotate);
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        this.shrinkAnimation = new ScaleAnimation(1.0f, 0.67f, 1.0f, 0.67f, 1, 0.5f, 1, 0.5f);
        this.shrinkAnimation.setDuration(300L);
        this.shrinkAnimation.setFillAfter(true);
        this.expandAnimation = new ScaleAnimation(0.67f, 1.0f, 0.67f, 1.0f, 1, 0.5f, 1, 0.5f);
        this.expandAnimation.setDuration(300L);
        this.expandAnimation.setFillAfter(true);
    }

    private void initMicListeners() {
        this.midImage.setOnClickListener(new MicClickListener(this));
        this.midImage.setOnLongClickListener(new MicLongClickListener(this));
        this.midImage.setOnTouchListener(new MicTouchListener(this));
    }

    private void initAll() {
        this.midImage = (ImageView) this.contentView.findViewById(R.id.mid_view);
        this.midFlowImage = (ImageView) this.contentView.findViewById(R.id.mid_flow_view);
        this.waveView = (RecordWaveView) this.contentView.findViewById(R.id.record_wave);
        this.mainTitle = (TextView) this.contentView.findViewById(R.id.record_main_title);
        this.subTitle = (TextView) this.contentView.findViewById(R.id.record_sub_title);
        this.exitButton = (ImageView) this.contentView.findViewById(R.id.exit);
        this.loadingImage = (ImageView) this.contentView.findViewById(R.id.loadingpoints);
        this.loadingImage.setImageResource(Paladin.trace(R.drawable.loading_anim));
        this.exitButton.setOnClickListener(new ExitClickListener(this));
        this.dialog.setOnDismissListener(new DialogDismissListener(this));
        this.guideText = (TextView) this.contentView.findViewById(R.id.record_guide);
        this.waveView.setRecordWaveInjector(this);
        this.waveView.setAnimationListener(this);
        this.rotateAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.wm_assistant_progress_rotate);
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        this.shrinkAnimation = new ScaleAnimation(1.0f, 0.67f, 1.0f, 0.67f, 1, 0.5f, 1, 0.5f);
        this.shrinkAnimation.setDuration(300L);
        this.shrinkAnimation.setFillAfter(true);
        this.expandAnimation = new ScaleAnimation(0.67f, 1.0f, 0.67f, 1.0f, 1, 0.5f, 1, 0.5f);
        this.expandAnimation.setDuration(300L);
        this.expandAnimation.setFillAfter(true);
        this.midImage.setOnClickListener(new MicClickListener(this));
        this.midImage.setOnLongClickListener(new MicLongClickListener(this));
        this.midImage.setOnTouchListener(new MicTouchListener(this));
    }

    /**
     * Hides the titles, the guide and the exit button while recording; the show methods for hints
     * and errors bring them back.
     */
    private void hideTexts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d90ceb506839a087d4b80658aaf80eeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d90ceb506839a087d4b80658aaf80eeb");
            return;
        }
        this.mainTitle.setVisibility(View.GONE);
        this.subTitle.setVisibility(View.GONE);
        this.guideText.setVisibility(View.GONE);
        this.exitButton.setVisibility(View.GONE);
    }

    /**
     * Starts the loading drawable's frames and then shows the image; the cast relies on the
     * drawable set from loading_anim in the constructor.
     */
    private void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "85701e40f01f7f4a51f3dde31f6d0651", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "85701e40f01f7f4a51f3dde31f6d0651");
            return;
        }
        ((AnimationDrawable) this.loadingImage.getDrawable()).start();
        this.loadingImage.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the frames and hides the image, undoing showLoading.
     */
    private void hideLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "133ca43c3ea2a3f2b91023659c09338e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "133ca43c3ea2a3f2b91023659c09338e");
            return;
        }
        ((AnimationDrawable) this.loadingImage.getDrawable()).stop();
        this.loadingImage.setVisibility(View.GONE);
    }

    // Updates the mic button, texts and animations for the given recognize state
    private void updateStateViews(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4065bd50d043674ae3774c9b0a6d7e42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4065bd50d043674ae3774c9b0a6d7e42");
            return;
        }
        // Only states 0 to 4 change the views; any other value leaves them as they are.
        switch (i) {
            // State 0, recording: the mic shrinks, the wave starts, the loading dots show, and all
            // texts and the exit button hide.
            case 0:
                this.midImage.setBackgroundResource(Paladin.trace(R.drawable.transparent_20));
                this.midImage.setImageResource(Paladin.trace(R.drawable.icon_recording_button_background));
                showLoading();
                hideTexts();
                playShrinkAnimation();
                return;
            // States 1 and 4 share the idle look: full-size mic, wave stopped, no dots and the
            // exit button back; the texts are left to the hint methods.
            case 1:
            case 4:
                this.midImage.setImageResource(Paladin.trace(R.drawable.icon_recoding_mic));
                playExpandAnimation();
                hideLoading();
                // Any animator still running in the set is ended when the mic returns to idle.
                if (this.animatorSet.isRunning()) {
                    this.animatorSet.end();
                }
                showExitButton();
                return;
            // State 2, analysis running: the flow image appears and spins at the speed fastMode
            // picks.
            case 2:
                this.midFlowImage.setVisibility(View.VISIBLE);
                this.midImage.setImageResource(Paladin.trace(R.drawable.wm_smart_assistant_voice_default_white_icon));
                startLoadingRotate();
                return;
            // State 3, analysis over: the spinning stops, the flow image hides and the guide
            // returns.
            case 3:
                stopLoadingRotate();
                this.midImage.setImageResource(Paladin.trace(R.drawable.icon_recoding_mic));
                this.midFlowImage.setVisibility(View.GONE);
                this.guideText.setVisibility(View.VISIBLE);
                return;
            default:
                break;
        }
    }

    private void showExitButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed3220afa6bffb5671575512bc02e47a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed3220afa6bffb5671575512bc02e47a");
            return;
        }
        this.exitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels a running expand first so that the two fill-after scales do not overlap, then starts
     * the wave and shrinks the mic.
     */
    private void playShrinkAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7cfee9b26b480f1b8fbaac7cb0a654dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7cfee9b26b480f1b8fbaac7cb0a654dd");
            return;
        }
        cancelExpandAnimation();
        this.waveView.startWave();
        this.midImage.startAnimation(this.shrinkAnimation);
    }

    /**
     * The volume is reset before the wave stops, so getVolume reports 0 rather than the last
     * recorded level.
     */
    private void playExpandAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b6b8f668fa085fdb9d930834bfc2fc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b6b8f668fa085fdb9d930834bfc2fc2");
            return;
        }
        this.volume = 0;
        cancelShrinkAnimation();
        this.waveView.stopWave();
        this.midImage.startAnimation(this.expandAnimation);
    }

    private void cancelShrinkAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c281d55240f61157da016ef821de48b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c281d55240f61157da016ef821de48b8");
            return;
        }
        this.shrinkAnimation.cancel();
    }

    private void cancelExpandAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c43fd8f42105d11de31140f2dc434e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c43fd8f42105d11de31140f2dc434e3");
            return;
        }
        this.expandAnimation.cancel();
    }

    private void setVolume(int i) {
        this.volume = i;
    }

    /**
     * The duration is set again on each start, so a change to fastMode takes effect the next time
     * state 2 is drawn.
     */
    private void startLoadingRotate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "202a96f52151fce5b8e3486d212a374e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "202a96f52151fce5b8e3486d212a374e");
            return;
        }
        if (this.fastMode) {
            this.rotateAnimation.setDuration(200);
        } else {
            this.rotateAnimation.setDuration(1000);
        }
        this.midFlowImage.startAnimation(this.rotateAnimation);
    }

    /**
     * clearAnimation stops the rotation that startLoadingRotate began.
     */
    private void stopLoadingRotate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d900b4b720f5cd5231e1b313f2b1f16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d900b4b720f5cd5231e1b313f2b1f16");
            return;
        }
        this.midFlowImage.clearAnimation();
    }

    /**
     * Gives the wave view the last level times 1.5, truncated: a level of 40 gives 60, and a level
     * of 7 gives 10 because 10.5 is cut down.
     */
    @Override
    public final int getVolume() {
        return (int) (this.volume * 1.5f);
    }

    /**
     * Hides the wave view when its animation reports an end.
     */
    @Override
    public final void onWaveAnimationEnd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "07add0d78ea04a5e4cda641586856b9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "07add0d78ea04a5e4cda641586856b9d");
            return;
        }
        this.waveView.setVisibility(View.GONE);
    }

    private void hideWave() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "31e1d49da4250c01f873f7f83a5ef3a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "31e1d49da4250c01f873f7f83a5ef3a4");
            return;
        }
        RecordWaveView recordWaveView = this.waveView;
        if (recordWaveView != null) {
            recordWaveView.setVisibility(View.GONE);
        }
    }

    // Stops a running recording and starts one otherwise; does nothing in state 2
    private boolean toggleVoice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7480bb6b362546d3634c22273151e711", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7480bb6b362546d3634c22273151e711")).booleanValue();
        }
        // For example, state 0 becomes 1, which stops recording, while 1, 3 or 4 become 0, which
        // starts it; true tells the long-click listener that the press was used.
        if (this.voiceManager.recognizeState != 2) {
            if (this.voiceManager.recognizeState != 0) {
                setVoiceStatus(0);
            } else {
                setVoiceStatus(1);
            }
            return true;
        }
        return false;
    }

    /**
     * Only writes the assistant's state; the views change in updateStateViews, which runs only
     * from onStateChanged.
     */
    private void setVoiceStatus(int i) {
        this.voiceManager.setRecognizeState(i);
    }

    /**
     * Each reported state redraws the dialog through updateStateViews.
     */
    @Override // com.sankuai.wme.voice.VoiceListener
    public final void onStateChanged(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "be5f8b70ac51e806df438ed27b535473", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "be5f8b70ac51e806df438ed27b535473");
            return;
        }
        updateStateViews(i);
    }

    /**
     * Passes the text and its flag on; onTextRecognized ignores results whose flag is false.
     */
    @Override // com.sankuai.wme.voice.VoiceListener
    public final void onResult(RecogResult recogResult, boolean z) {
        Object[] objArr = {recogResult, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "157e0f94934ef2a58e6d33af4130fdf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "157e0f94934ef2a58e6d33af4130fdf2");
            return;
        }
        String text = recogResult.getText();
        onTextRecognized(text, z);
    }

    /**
     * Logs the error, shows a hint chosen by its code, and in every branch returns the state to 1
     * so the mic is idle again.
     */
    @Override // com.sankuai.wme.voice.VoiceListener
    public final void onError(RecogError recogError) {
        Object[] objArr = {recogError};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0fa16f73d1ecacf61ee0232a3444d039", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0fa16f73d1ecacf61ee0232a3444d039");
            return;
        }
        AppLogger.logInfo(TAG, "onError: errorCode: " + recogError.errorCode + ",errorMessage" + recogError.errorMessage);
        // Code 200000 and the token amount limit both show the no-words hint.
        if (200000 == recogError.errorCode || SpeechStatusCode.AUTH_TOKEN_AMOUNT_LIMIT.getCode() == recogError.errorCode) {
            showNoWords();
        } else if (SpeechStatusCode.SERVER_ERROR_INNER_ERROR.getCode() == recogError.errorCode || SpeechStatusCode.SERVER_ERROR_RPC_ERROR.getCode() == recogError.errorCode || SpeechStatusCode.SERVER_ERROR_DATABASE_ERROR.getCode() == recogError.errorCode || SpeechStatusCode.RESPONSE_DATA_PARSE_ERROR.getCode() == recogError.errorCode || SpeechStatusCode.RETROFIT_REQUEST_FAILED.getCode() == recogError.errorCode || 9005 == recogError.errorCode || SpeechStatusCode.DATA_OF_BODY_IS_NULL_IN_RESPONSE.getCode() == recogError.errorCode || SpeechStatusCode.RESPONSE_IS_NULL.getCode() == recogError.errorCode || String.valueOf(recogError.errorCode).startsWith("501")) {
            // Server, RPC, database, parse, request and empty-response codes, code 9005, and any
            // code whose decimal form starts with 501, such as 5012 or 501001, all show the
            // network error.
            showNetError();
        } else if (SpeechStatusCode.NO_RECORD_PERMISSION.getCode() == recogError.errorCode) {
            // Without mic permission the settings guide dialog opens and the default hint returns.
            PermissionDialogs.showSettingGuideDialog(this.activity, this.activity.getString(R.string.try_to_get_mic_permission), false, null);
            showDefaultHint();
        } else {
            // Every other code shows the recording-failed hint.
            showRecordFailed();
        }
        setVoiceStatus(1);
    }

    /**
     * Stores the raw level, which RecordWaveView reads through getVolume.
     */
    @Override // com.sankuai.wme.voice.VoiceListener
    public final void onVolumeChanged(int volume) {
        Object[] objArr = {Integer.valueOf(volume)};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4236d28cc9f330a9107dee951a13b78c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4236d28cc9f330a9107dee951a13b78c");
            return;
        }
        this.volume = volume;
    }

    /**
     * Acts only when the flag is true: it appends the text to resultBuilder, hides the loading
     * dots and shows the whole buffer as the main title.
     */
    private void onTextRecognized(String str, boolean z) {
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5c5df9a2266457c860c2cc7cc095fd31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5c5df9a2266457c860c2cc7cc095fd31");
        } else if (!z) {
        } else {
            this.resultBuilder.append(str);
            this.subTitle.setVisibility(View.GONE);
            hideLoading();
            this.mainTitle.setText(this.resultBuilder.toString());
            this.mainTitle.setVisibility(View.VISIBLE);
            // Text judged empty shows the no-words hint and returns the state to 1 without any
            // analysis.
            if (TextHighlightUtils.isEmptyOrNullText(this.resultBuilder.toString())) {
                showNoWords();
                setVoiceStatus(1);
                return;
            }
            // Non-empty text is reported as a successful recognition, the state moves to 2, and
            // the text goes to the analyzer together with requestTag.
            ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_food", "food_voice_recognize", "type_recognize_success", null));
            setVoiceStatus(2);
            this.semanticsPresenter.analyze(this.resultBuilder.toString(), this.requestTag);
            // The buffer is cleared only after analyze has received the text, so the next
            // recording starts from empty.
            StringBuilder sb2 = this.resultBuilder;
            sb2.delete(0, sb2.length());
        }
    }

    /**
     * Shows the no-words message with its keyword highlighted in yellow, plus the guide and the
     * exit button, and hides subTitle.
     */
    private void showNoWords() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0605134109f2edf6078b8130fe613373", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0605134109f2edf6078b8130fe613373");
            return;
        }
        String string = AppEnv.getAppContext().getString(R.string.seems_no_talks_format);
        String string2 = AppEnv.getAppContext().getString(R.string.no_words);
        TextHighlightUtils.setFormattedHighlight(this.mainTitle, string2, string, this.activity.getResources().getColor(R.color.yellow_F89800));
        this.mainTitle.setVisibility(View.VISIBLE);
        this.subTitle.setVisibility(View.GONE);
        this.guideText.setText(R.string.press_and_talk);
        this.guideText.setVisibility(View.VISIBLE);
        this.exitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Network errors show both titles, with subTitle asking the user to check the network.
     */
    private void showNetError() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01763df28df8c8c2daf51e7af44e6f2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01763df28df8c8c2daf51e7af44e6f2b");
            return;
        }
        this.mainTitle.setText(R.string.net_error);
        this.subTitle.setText(R.string.plz_check_network);
        this.mainTitle.setVisibility(View.VISIBLE);
        this.subTitle.setVisibility(View.VISIBLE);
        this.guideText.setText(R.string.press_and_talk);
        this.guideText.setVisibility(View.VISIBLE);
        this.exitButton.setVisibility(View.VISIBLE);
    }

    /**
     * A failed recording shows only the main title, with the guide and the exit button.
     */
    private void showRecordFailed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "073978596db5c69f3ad7c862913789f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "073978596db5c69f3ad7c862913789f6");
            return;
        }
        this.mainTitle.setText(R.string.recording_failed_plz_retry);
        this.mainTitle.setVisibility(View.VISIBLE);
        this.subTitle.setVisibility(View.GONE);
        this.guideText.setText(R.string.press_and_talk);
        this.guideText.setVisibility(View.VISIBLE);
        this.exitButton.setVisibility(View.VISIBLE);
    }

    /**
     * translateCode 1 asks for the missing price, 2 for the missing product name and 3 shows the
     * default hint, while other codes keep the current texts. The callback then receives the
     * result and the text, and the state moves to 3 last.
     */
    @Override // com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalyzer.AnalysisCallback
    public final void onAnalysisSuccess(SemanticsAnalysisResponse.AnalysisResult analysisResult, String str) {
        Object[] objArr = {analysisResult, str};
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0b96359e7522d9e7d308020854afd38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0b96359e7522d9e7d308020854afd38");
            return;
        }
        switch (analysisResult.translateCode) {
            case 1:
                showNoPriceHint();
                break;
            case 2:
                showNoProductHint();
                break;
            case 3:
                showDefaultHint();
                break;
            default:
                break;
        }
        VoiceCallback voiceCallback = this.callback;
        if (voiceCallback != null) {
            voiceCallback.onAnalysisResult(analysisResult, str);
        }
        setVoiceStatus(3);
    }

    /**
     * An empty analysis is handled as a failed one.
     */
    @Override // com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalyzer.AnalysisCallback
    public final void onAnalysisEmpty() {
        onAnalysisFail();
    }

    /**
     * Ends the analysis in state 3, as a success does, and shows the default prompt again.
     */
    @Override // com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalyzer.AnalysisCallback
    public final void onAnalysisFail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01e961b34f3371d12f6e8799ef876d4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01e961b34f3371d12f6e8799ef876d4c");
            return;
        }
        setVoiceStatus(3);
        showDefaultHint();
    }

    /**
     * Highlights the product-name and price keywords in the main prompt in yellow, shows
     * exampleText below it and restores the guide and exit button; show, onError and
     * onAnalysisFail rely on it.
     */
    public final void showDefaultHint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d0f822c86c374d6a4cd893059d0c4bfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d0f822c86c374d6a4cd893059d0c4bfe");
            return;
        }
        String[] stringArray = StringUtils2.getStringArray(new int[]{R.string.product_name, R.string.price});
        String string = AppEnv.getAppContext().getString(R.string.plz_say_name_price);
        TextHighlightUtils.setFormattedKeywords(this.mainTitle, stringArray, string, this.activity.getResources().getColor(R.color.yellow_F89800));
        this.mainTitle.setVisibility(View.VISIBLE);
        this.subTitle.setText(this.exampleText);
        this.subTitle.setVisibility(View.VISIBLE);
        this.guideText.setText(R.string.press_and_talk);
        this.guideText.setVisibility(View.VISIBLE);
        this.exitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the missing-price phrase inside priceHint; the guide and exit button are left as
     * they are.
     */
    private void showNoPriceHint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c8d7d450a1d05cb8f5b47cbd4d02532a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c8d7d450a1d05cb8f5b47cbd4d02532a");
            return;
        }
        TextHighlightUtils.setFormattedHighlight(this.mainTitle, this.activity.getString(R.string.no_price), this.priceHint, this.activity.getResources().getColor(R.color.yellow_F89800));
        this.mainTitle.setVisibility(View.VISIBLE);
        this.subTitle.setText(this.exampleText);
        this.subTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same layout as showNoPriceHint, with the missing-name phrase highlighted instead.
     */
    private void showNoProductHint() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VoiceAssistController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fada19672a5d13684653ff1ec5e9fa79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fada19672a5d13684653ff1ec5e9fa79");
            return;
        }
        TextHighlightUtils.setFormattedHighlight(this.mainTitle, this.activity.getString(R.string.no_product_name), this.priceHint, this.activity.getResources().getColor(R.color.yellow_F89800));
        this.mainTitle.setVisibility(View.VISIBLE);
        this.subTitle.setText(this.exampleText);
        this.subTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The other wave animation events need no handling here.
     */
    @Override // com.sankuai.wme.wmproduct.exfood.voice.RecordWaveView.WaveAnimationListener
    public final void onWaveAnimationStart() {}

    @Override // com.sankuai.wme.wmproduct.exfood.voice.RecordWaveView.WaveAnimationListener
    public final void onWaveAnimationCancel() {}

    @Override // com.sankuai.wme.wmproduct.exfood.voice.RecordWaveView.WaveAnimationListener
    public final void onWaveAnimationRepeat() {}

    /**
     * The product list's listener: it hears each analysed voice result with the original text.
     */
    public interface VoiceRecognizeCallback {
        void onRecognizeCompelete(SemanticsAnalysisResponse.AnalysisResult result, String orignalVoiceText);

        /** The user left the recording dialog. */
        void onExitClick();
    }

    /**
     * Wraps the listener in a VoiceCallback, so analysis results go to onRecognizeCompelete and
     * exit taps go to onExitClick; it replaces any callback set earlier.
     */
    public final void setRecognizeCallback(final VoiceRecognizeCallback recognizeCallback) {
        setCallback(new VoiceCallback() {
            @Override
            public void onAnalysisResult(SemanticsAnalysisResponse.AnalysisResult analysisResult, String str) {
                recognizeCallback.onRecognizeCompelete(analysisResult, str);
            }

            @Override
            public void onCancel() {
                recognizeCallback.onExitClick();
            }
        });
    }

    /** Opens the recording dialog. */
    public final void startRecognize() {
        show();
    }

    /** Closes the recording dialog, e.g. when another screen opens. */
    public final void stopRecognize() {
        dismiss();
    }

    /** Closes the recording dialog once a spoken product was saved. */
    public final void finishRecognize() {
        dismiss();
    }

    /**
     * onActivityStart and onActivityStop register and unregister this controller as the
     * assistant's listener, so they are meant to be called in pairs from the activity's lifecycle.
     */
    public final void onActivityStart() {
        startListening();
    }

    public final void onActivityStop() {
        stopListening();
    }

    /** Closes the dialog and releases the shared recorder. */
    public final void release() {
        // The dialog is closed before the assistant's recorder is released.
        dismiss();
        releaseRecorder();
    }

    /**
     * Implemented by callers of setCallback; in this code onCancel is fired only by
     * ExitClickListener.
     */
    public interface VoiceCallback {
        void onAnalysisResult(SemanticsAnalysisResponse.AnalysisResult analysisResult, String str);

        void onCancel();
    }

    /**
     * The VoiceCallback under the names the older food edit screen implements: the result arrives
     * through onRecognizeCompelete, and a cancel needs no handling.
     */
    public interface VoiceAssistCallback extends VoiceCallback {
        void onRecognizeCompelete(SemanticsAnalysisResponse.AnalysisResult analysisResult, String responseText);

        @Override
        default void onAnalysisResult(SemanticsAnalysisResponse.AnalysisResult analysisResult, String str) {
            onRecognizeCompelete(analysisResult, str);
        }

        @Override
        default void onCancel() {
        }
    }
}

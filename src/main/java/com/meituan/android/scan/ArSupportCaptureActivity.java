/*
 * Runs a full-screen camera scanning screen on top of QRScanActivity. It decodes codes from the
 * live camera or from an image picked through the album view, then either returns the text to the
 * caller or acts on it. onCreate collects launch options from the intent's data URI, its extras
 * and any saved state into a ScanParams. loadData copies those options into fields that later
 * decide whether the album button shows, which code formats are accepted and how results are
 * delivered. Camera results arrive at handleDecode, and handleAlbumScanResult forwards album
 * results into it, so mHasHandleResult lets only the first accepted result act until
 * restartPreviewAfterDelay clears it. Many methods first ask PatchProxy whether a replacement is
 * registered and, if so, dispatch to it and skip the local body.
 */
package com.meituan.android.scan;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.android.share.util.ShareEventFactory;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.edfu.mbar.util.DecodeUtil;
import com.meituan.android.edfu.mbar.util.ScanConfig;
import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.edfu.mbar.view.QRScanActivity;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.scan.constract.AlbumContract;
import com.meituan.android.scan.constract.EntranceContract;
import com.meituan.android.scan.constract.NonSupportContract;
import com.meituan.android.scan.entrance.ScanEntrancePresenter;
import com.meituan.android.scan.qrlogic.AlbumCountDownTimer;
import com.meituan.android.scan.qrlogic.AlbumScanPresenter;
import com.meituan.android.scan.qrlogic.HideLoadingDialogTask;
import com.meituan.android.scan.qrlogic.ScanResultPresenter;
import com.meituan.android.scan.qrlogic.ShowNoQrCodeTask;
import com.meituan.android.scan.utils.DialogUtils;
import com.meituan.android.scan.utils.ImageFileUtils2;
import com.meituan.android.scan.utils.MlensConstants;
import com.meituan.android.scan.utils.ScanLogUtils;
import com.meituan.android.scan.utils.ScanSegmentParser;
import com.meituan.android.scan.utils.ScanUtils;
import com.meituan.android.scan.utils.StatisticsUtils;
import com.meituan.android.scan.view.AlbumView;
import com.meituan.android.scan.view.FullScreenAnim;
import com.meituan.android.scan.view.ProgressDialogFragmentCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the view and callback for the album, non-support and entrance contracts, so the
 * presenters call back into this activity for dialogs, animation and loaded parameters.
 */
public class ArSupportCaptureActivity extends QRScanActivity implements AlbumContract.ScanView, AlbumContract.AlbumResultListener, NonSupportContract.NonSupportView, EntranceContract.EntranceView2, EntranceContract.ParamsLoadCallback {
    /**
     * Checked by PatchProxy.isSupport in each guarded method of this class; when it reports
     * support, the method's own body below that check does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True unless the launch URI carried albumScanEnable=0; resetStatusView shows or hides the
     * album view from it on every resume.
     */
    public boolean albumScanEnable;
    public AlbumScanPresenter albumViewManager;
    /**
     * Viewfinder frame from getFramingRect, computed once in initMaskView; it sets the scan-line
     * travel distance and the tip text position.
     */
    public Rect animRect;
    /**
     * Copied from ScanParams.autoSelected, which is true only when the selected mode resolved to
     * 1.
     */
    public boolean hasLoad;
    public ScanResultPresenter qrLogicPresenter;
    public AlbumResultListener listenerImpl;
    /**
     * Mirrors the state returned by the last flashLight call; onResume sets it back to false along
     * with the off icon.
     */
    public boolean turnOn;
    public long startPhotoTime;
    public long startScanTime;
    public AlertDialog showErrorDialog;
    /**
     * Guard so only the first accepted decode acts; handleDecode sets it and only
     * restartPreviewAfterDelay clears it.
     */
    public boolean mHasHandleResult;
    /**
     * When true, a result that would otherwise be returned to the caller is dropped and the screen
     * stays open.
     */
    public boolean shutcuts;
    public String from;
    /**
     * Holds -1 when the URI gives no needResult; the value 1 makes handleDecode return any
     * non-empty text to the caller whatever its scheme.
     */
    public int needResult;
    public boolean scanTypeEnable;
    /**
     * Accepted format names; defaults to qrCode and barCode when scanTypeEnable is on, and is
     * replaced by the scanType extra when one is present.
     */
    public ArrayList<String> scanType;
    public FullScreenAnim viewfinderView;
    public TextView tipTextView;
    public ImageView flashlightBtn;
    public AlbumView albumView;

    static {
        Paladin.record(-594261413299712644L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both value and mask so
        // only that flag changes.
        getWindow().setFlags(1024, 1024);
        // Only Android P and later, because layoutInDisplayCutoutMode does not exist on earlier
        // levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = 2;
            getWindow().setAttributes(attributes);
        }
        // The scan config and the scan start time are set before super.onCreate runs.
        ScanConfig.Builder builder = new ScanConfig.Builder();
        builder.privacyToken = MlensConstants.getDefaultValue();
        setConfig(builder.build());
        this.startScanTime = System.currentTimeMillis();
        super.onCreate(bundle);
        // Used here only to parse launch parameters; the parsed ScanParams is handed back through
        // this activity's loadData.
        ScanEntrancePresenter scanEntrancePresenter = new ScanEntrancePresenter(this);
        Intent intent = getIntent();
        Object[] objArr = {bundle, intent, this};
        ChangeQuickRedirect changeQuickRedirect2 = ScanEntrancePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, scanEntrancePresenter, changeQuickRedirect2, false, "5f623c42207112ab803093a2e8b9acb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, scanEntrancePresenter, changeQuickRedirect2, false, "5f623c42207112ab803093a2e8b9acb5");
        } else {
            EntranceContract.ScanParams scanParams = new EntranceContract.ScanParams();
            // Without a data URI every option keeps its ScanParams default, apart from what a
            // saved bundle restores below.
            if (intent != null && intent.getData() != null) {
                Uri data = intent.getData();
                if (TextUtils.equals(data.getQueryParameter("openAR"), "1")) {
                    scanParams.openAR = true;
                }
                // Mode 1 only when selectedAR is exactly "1"; any other value or a missing
                // parameter gives 0.
                scanParams.selectedMode = TextUtils.equals(data.getQueryParameter("selectedAR"), "1") ? 1 : 0;
                // TextUtils.equals returns false for a missing (null) parameter, so album scan
                // stays on unless the value is exactly "0"; for example ?albumScanEnable=0
                // disables it, and an absent value or =1 keeps it.
                scanParams.albumScanEnable = !TextUtils.equals(data.getQueryParameter("albumScanEnable"), "0");
                scanParams.source = data.getQueryParameter("from");
                // -1 is the fallback handed to parseInt, so ?needResult=1 yields 1 and an absent
                // parameter yields -1.
                scanParams.needResult = NumberUtils.parseInt(data.getQueryParameter("needResult"), -1);
                // Read from the intent extras rather than the URI, unlike the options around it.
                scanParams.scanTypeEnabled = intent.getBooleanExtra("scanTypeEnable", false);
                scanParams.shortcuts = data.getBooleanQueryParameter("shortcuts", false);
                // The default two-entry list is built first, then swapped wholesale for the
                // caller's scanType extra if one exists.
                if (scanParams.scanTypeEnabled) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    scanParams.scanTypes = arrayList;
                    arrayList.add("qrCode");
                    scanParams.scanTypes.add("barCode");
                    if (intent.hasExtra("scanType")) {
                        scanParams.scanTypes = intent.getStringArrayListExtra("scanType");
                    }
                }
            }
            // A restored bundle overrides the URI's mode choice and falls back to 0 when the key
            // is absent.
            if (bundle != null) {
                scanParams.selectedMode = bundle.getInt("cureent_mode", 0);
            }
            // Mode 1 reports page entry and marks autoSelected, which loadData stores in hasLoad.
            if (scanParams.selectedMode == 1) {
                StatisticsUtils.reportPageEnter(scanEntrancePresenter.getActivity2(), scanParams.source);
                scanParams.autoSelected = true;
            }
            loadData(scanParams);
        }
        // Renames this page for statistics and turns off automatic page-view and page-disappear
        // reporting; the result path writes the disappear event itself.
        String generatePageInfoKey = AppUtil.generatePageInfoKey(this);
        Statistics.resetPageName(generatePageInfoKey, "c_9y81noj");
        Statistics.disableAutoPV(generatePageInfoKey);
        Statistics.disableAutoPD(generatePageInfoKey);
        // Presenters are created only after the parameters are loaded.
        this.albumViewManager = new AlbumScanPresenter(this);
        this.qrLogicPresenter = new ScanResultPresenter(this);
        this.listenerImpl = new AlbumResultListener(this);
        // Needs albumView to be non-null here, and initMaskView is the only place in this class
        // that assigns it.
        this.albumView.setResultListener(this.listenerImpl);
    }

    @Override
    public void loadData(EntranceContract.ScanParams scanParams) {
        Object[] objArr = {scanParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e3cb7e4fe88711cf4b8f3eb0eacb2fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e3cb7e4fe88711cf4b8f3eb0eacb2fa");
            return;
        }
        // A null params object leaves every field at its default: needResult 0, and all booleans
        // false.
        if (scanParams != null) {
            this.needResult = scanParams.needResult;
            this.albumScanEnable = scanParams.albumScanEnable;
            this.hasLoad = scanParams.autoSelected;
            this.scanTypeEnable = scanParams.scanTypeEnabled;
            this.from = scanParams.source;
            this.scanType = scanParams.scanTypes;
            this.shutcuts = scanParams.shortcuts;
        }
    }

    @Override
    public int getMaskViewId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "218c6ca5a26eecaa379db9517689581b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "218c6ca5a26eecaa379db9517689581b")).intValue();
        }
        // Layout inflated by the base class as the overlay above the camera preview.
        return Paladin.trace(R.layout.activity_mbar_ar_support_capture);
    }

    @Override
    public void initMaskView(View view) {
        this.viewfinderView = (FullScreenAnim) view.findViewById(R.id.viewfinder_view);
        // Frame computed once per view creation and shared with the animation view,
        // resetStatusView and setTipViewPosition.
        this.animRect = getFramingRect();
        this.viewfinderView.setFrame(this.animRect);
        ((ImageView) view.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                ArSupportCaptureActivity.this.finish();
            }
        });
        this.flashlightBtn = (ImageView) view.findViewById(R.id.iv_flashlight);
        this.flashlightBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                // Logs the click event before toggling, so the event is sent even if toggling
                // fails.
                HashMap hashMap = new HashMap();
                hashMap.put("type", "1001");
                ShareEventFactory.createClickEvent("b_group_o7oa0iw8_mc", hashMap).setCid("c_9y81noj").send();
                if (ArSupportCaptureActivity.this.flashLight()) {
                    AppUtil.generatePageInfoKey(this);
                }
            }
        });
        // Looked up on the activity rather than on the mask view passed in.
        this.albumView = (AlbumView) findViewById(R.id.iv_album_view);
        // Hides the flash button when the device reports no camera flash feature.
        if (!getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            this.flashlightBtn.setVisibility(View.GONE);
        }
        this.tipTextView = (TextView) view.findViewById(R.id.mlens_qr_tip);
        // Kept hidden until setTipViewPosition positions it below the frame on resume.
        this.tipTextView.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the album button visibility is reapplied and the scan animation restarts
        // if it is not already running.
        resetStatusView();
        setTipViewPosition();
        this.turnOn = false;
        // The icon always resets to off on resume, matching turnOn being cleared.
        this.flashlightBtn.setImageResource(Paladin.trace(R.drawable.mlens_flashlight_off));
    }

    @Override
    public void onDestroy() {
        // Stops and strips the animation listeners before the base teardown, then detaches the
        // album presenter from this view.
        stopViewFinderAnimation();
        super.onDestroy();
        this.albumViewManager.detachView();
    }

    @Override
    public void handleDecode(ScanResult projectionVar) {
        // A null result is ignored and leaves mHasHandleResult unchanged.
        if (projectionVar == null) {
            return;
        }
        projectionVar.text.trim();
        int codeFormat = projectionVar.codeFormat;
        // When ScanUtils.matchesFormat rejects the format, the result is dropped without setting
        // mHasHandleResult, so camera scanning keeps delivering results.
        if (ScanUtils.matchesFormat(this.scanTypeEnable, this.scanType, projectionVar.format)) {
            // A second result after the first has been accepted is ignored.
            if (this.mHasHandleResult) {
                return;
            }
            this.mHasHandleResult = true;
            ScanResultPresenter scanResultPresenter = this.qrLogicPresenter;
            int i = this.needResult;
            boolean shortcuts = this.shutcuts;
            // The shortcuts flag is packed as a Byte of 1 or 0 in the PatchProxy argument array.
            Object[] objArr = {new Integer(i), new Byte(shortcuts ? (byte) 1 : (byte) 0), projectionVar};
            ChangeQuickRedirect changeQuickRedirect2 = ScanResultPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, scanResultPresenter, changeQuickRedirect2, false, "d96409075c2912cb21822a38fe6d30b7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, scanResultPresenter, changeQuickRedirect2, false, "d96409075c2912cb21822a38fe6d30b7");
                return;
            }
            if (projectionVar == null) {
                return;
            }
            String trim = projectionVar.text.trim();
            // results with these schemes are handed back to the caller
            ArrayList arrayList = new ArrayList();
            arrayList.add("http");
            arrayList.add("https");
            arrayList.add("imeituan");
            arrayList.add("meituanpayment");
            arrayList.add("mbc-preview");
            // Empty text shows the no-code dialog via a ShowNoQrCodeTask posted to the UI thread,
            // and only when the presenter still has a view.
            if (TextUtils.isEmpty(trim)) {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = ScanResultPresenter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, scanResultPresenter, changeQuickRedirect3, false, "8119695c41b8ece22cccf15bd95cf7b4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, scanResultPresenter, changeQuickRedirect3, false, "8119695c41b8ece22cccf15bd95cf7b4");
                    return;
                } else if (scanResultPresenter.view == null) {
                    return;
                } else {
                    scanResultPresenter.runOnUiThread(new ShowNoQrCodeTask(scanResultPresenter));
                    return;
                }
            }
            Uri parse = Uri.parse(trim);
            boolean schemeAllowed = parse.getScheme() != null && arrayList.contains(parse.getScheme().toLowerCase());
            // needResult == 1 bypasses the scheme list, so any non-empty text is returned to the
            // caller.
            if (schemeAllowed || i == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result_type", "qr");
                bundle.putString("result_url", trim);
                // The format enum's name is stored, or "NONE" when the result carries no format.
                if (projectionVar.format != null) {
                    bundle.putString("barcode_format", projectionVar.format.name());
                } else {
                    bundle.putString("barcode_format", "NONE");
                }
                bundle.putString("code_format", String.valueOf(projectionVar.codeFormat));
                intent.putExtras(bundle);
                // Sends RESULT_OK (-1) with the bundle and finishes, but only when shortcuts is
                // off and the activity is still alive; otherwise nothing happens and the guard
                // stays set.
                if (!shortcuts && scanResultPresenter.getActivity2() != null && !scanResultPresenter.getActivity2().isFinishing()) {
                    scanResultPresenter.getActivity2().setResult(-1, intent);
                    Statistics.getChannel("group").writePageDisappear(AppUtil.generatePageInfoKey(scanResultPresenter), "c_9y81noj", null);
                    scanResultPresenter.getActivity2().finish();
                    ScanLogUtils.logWarningWithDetail("scan_handle_result", "ar activity handle result");
                    return;
                }
                return;
            } else if (ScanSegmentParser.getInstance().parseSegments(trim) != null) {
                Object[] objArr3 = {trim};
                ChangeQuickRedirect changeQuickRedirect4 = ScanResultPresenter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, scanResultPresenter, changeQuickRedirect4, false, "2c65759d38a9cc9797e21a7a85f4adc2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, scanResultPresenter, changeQuickRedirect4, false, "2c65759d38a9cc9797e21a7a85f4adc2");
                    return;
                }
                if (!TextUtils.isEmpty(trim)) {
                    ScanUtils.openUrl(scanResultPresenter.getActivity2(), Uri.encode(Uri.parse("https://globalpay.example/pay/pay").buildUpon().appendQueryParameter("qrcode", Uri.encode(trim)).build().toString()));
                    if (scanResultPresenter.getActivity2() != null && !scanResultPresenter.getActivity2().isFinishing()) {
                        scanResultPresenter.getActivity2().finish();
                        return;
                    }
                    return;
                }
                return;
            } else {
                // Anything else shows the no-code dialog, and mHasHandleResult stays true, so
                // later decodes are ignored.
                Object[] objArr4 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect5 = ScanResultPresenter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, scanResultPresenter, changeQuickRedirect5, false, "8119695c41b8ece22cccf15bd95cf7b4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, scanResultPresenter, changeQuickRedirect5, false, "8119695c41b8ece22cccf15bd95cf7b4");
                } else if (scanResultPresenter.view != null) {
                    scanResultPresenter.runOnUiThread(new ShowNoQrCodeTask(scanResultPresenter));
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; every other key goes to the base class.
        if (i != 4) {
            return super.onKeyUp(i, keyEvent);
        }
        // RESULT_CANCELED (0), and returning true consumes the key so the default back handling
        // does not also run.
        setResult(0);
        finish();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The base and album handling of the result is bracketed by PrivacyAspect's before and
        // after hooks.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        AlbumView albumView = this.albumView;
        if (albumView != null) {
            // The picked-image result is forwarded to albumView, which reports back through
            // AlbumResultListener.
            albumView.onActivityResult(i, i2, intent);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    @TargetApi(17)
    public boolean isFinishing() {
        // Also counts a destroyed activity as finishing on API 17 and later, where isDestroyed
        // exists.
        if (super.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
            return true;
        }
        return false;
    }

    // full-width frame starting at 20.4% of the screen height and 46.5% of it tall
    public Rect getFramingRect() {
        Display defaultDisplay = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        new Point();
        // Worked example for a 1080x2340 screen: top = (int)(2340*0.204) = 477 and height =
        // (int)(2340*0.465) = 1088.
        int i = (int) (point.y * 0.204);
        int i2 = (int) (point.y * 0.465);
        // For that screen the frame is Rect(0, 477, 1080, 1565).
        return new Rect(0, i, point.x + 0, i2 + i);
    }

    private void resetStatusView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96276cc0abf5cb09e1a841851607a9a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96276cc0abf5cb09e1a841851607a9a5");
            return;
        }
        // Album button visibility follows albumScanEnable each time this runs.
        if (this.albumScanEnable) {
            this.albumView.setVisibility(View.VISIBLE);
        } else {
            this.albumView.setVisibility(View.GONE);
        }
        this.viewfinderView.setVisibility(View.VISIBLE);
        FullScreenAnim fullScreenAnim = this.viewfinderView;
        Rect rect = this.animRect;
        Object[] objArr2 = {rect};
        ChangeQuickRedirect changeQuickRedirect3 = FullScreenAnim.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, fullScreenAnim, changeQuickRedirect3, false, "057ccc4f5de578eb88196d928eba9161", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, fullScreenAnim, changeQuickRedirect3, false, "057ccc4f5de578eb88196d928eba9161");
            return;
        }
        // A null frame or an animation already running skips the start, so repeated resumes do not
        // start a second run.
        if (rect == null || fullScreenAnim.isAnimating) {
            return;
        }
        Object[] objArr3 = {rect};
        ChangeQuickRedirect changeQuickRedirect4 = FullScreenAnim.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, fullScreenAnim, changeQuickRedirect4, false, "84302ff90929742f853f2bede750dfca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, fullScreenAnim, changeQuickRedirect4, false, "84302ff90929742f853f2bede750dfca");
        } else if (fullScreenAnim.scanLineAnimator == null) {
            // The scan line offset runs from 0 to the frame height over 1200 ms; a 1088-pixel-tall
            // frame gives 0 to 1088.
            fullScreenAnim.scanLineAnimator = ValueAnimator.ofInt(0, rect.bottom - rect.top);
            fullScreenAnim.scanLineAnimator.setDuration(1200L);
            fullScreenAnim.fadeInAnimator = ValueAnimator.ofInt(0, 255);
            fullScreenAnim.fadeInAnimator.setDuration(250L);
            // Alpha goes 0 to 255 in 250 ms, holds at 255 for 700 ms, falls to 0 in 250 ms, then a
            // 2 ms tail, about 1202 ms in all.
            fullScreenAnim.holdAnimator = ValueAnimator.ofInt(255, 255);
            fullScreenAnim.holdAnimator.setDuration(700L);
            fullScreenAnim.fadeOutAnimator = ValueAnimator.ofInt(255, 0);
            fullScreenAnim.fadeOutAnimator.setDuration(250L);
            fullScreenAnim.endDelayAnimator = ValueAnimator.ofInt(0, 0);
            fullScreenAnim.endDelayAnimator.setDuration(2L);
            fullScreenAnim.animatorSet = new AnimatorSet();
            fullScreenAnim.animatorSet.playSequentially(fullScreenAnim.fadeInAnimator, fullScreenAnim.holdAnimator, fullScreenAnim.fadeOutAnimator, fullScreenAnim.endDelayAnimator);
            // The scan-line animator is added to the same set to run alongside the alpha sequence.
            fullScreenAnim.animatorSet.playTogether(fullScreenAnim.scanLineAnimator);
        }
        // Listeners are added on every start; stopViewFinderAnimation removes all of them, and
        // that keeps them from piling up across resumes.
        fullScreenAnim.animatorSet.addListener(new FullScreenAnim.AnimSetListener(fullScreenAnim));
        fullScreenAnim.scanLineAnimator.addUpdateListener(fullScreenAnim.scanLineUpdateListener);
        fullScreenAnim.fadeInAnimator.addUpdateListener(fullScreenAnim.alphaUpdateListener);
        fullScreenAnim.holdAnimator.addUpdateListener(fullScreenAnim.alphaUpdateListener);
        fullScreenAnim.fadeOutAnimator.addUpdateListener(fullScreenAnim.alphaUpdateListener);
        // The animation begins 500 ms after start.
        fullScreenAnim.animatorSet.setStartDelay(500L);
        fullScreenAnim.animatorSet.start();
        // Marked running before the first frame so a quick second call hits the guard above.
        fullScreenAnim.isAnimating = true;
        fullScreenAnim.scanLineAlpha = 0;
        fullScreenAnim.scanLineOffset = 0;
    }

    private void setTipViewPosition() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "183f073e32033589b2a06774e831227d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "183f073e32033589b2a06774e831227d");
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.tipTextView.getLayoutParams();
        Rect rect = this.animRect;
        // With no frame the tip stays hidden.
        if (rect == null) {
            return;
        }
        // The top margin is in pixels, 140 below the frame's bottom; for the 1565 bottom above it
        // is 1705.
        layoutParams.topMargin = rect.bottom + 140;
        this.tipTextView.setLayoutParams(layoutParams);
        this.tipTextView.setVisibility(View.VISIBLE);
    }

    private void restartPreviewAfterDelay(final int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc1934ea467f8235962602a1a3b44955", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc1934ea467f8235962602a1a3b44955");
            return;
        }
        // The guard is cleared at once, so a result delivered during the delay is already
        // accepted.
        this.mHasHandleResult = false;
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The restart is skipped if the activity is finishing or, on API 17 and later,
                // destroyed by then.
                if (!ArSupportCaptureActivity.this.isFinishing()) {
                    ArSupportCaptureActivity.this.restart();
                }
            }
        }, i);
    }

    @Override
    public boolean flashLight() {
        // The base class returns the new torch state; the content description names the next
        // action, so an on torch reads as "turn off".
        boolean flashLight = super.flashLight();
        this.flashlightBtn.setContentDescription(getString(flashLight ? R.string.mtscan_turn_off_flash_button : R.string.mtscan_turn_on_flash_button));
        this.flashlightBtn.setImageResource(Paladin.trace(flashLight ? R.drawable.mlens_flashlight_on : R.drawable.mlens_flashlight_off));
        this.turnOn = flashLight;
        return flashLight;
    }

    @Override
    public void showNonSupportDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bb01570976100ef86a477bf8c27f78c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bb01570976100ef86a477bf8c27f78c");
            return;
        }
        AlertDialog alertDialog = this.showErrorDialog;
        // Avoids stacking a second error dialog while one is visible.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        // Both confirm and cancel restart the preview 10 ms later, which also clears
        // mHasHandleResult.
        AlertDialog buildCallbackDialog = DialogUtils.buildCallbackDialog(this, getString(R.string.recognition_error), getString(R.string.dialog_positive), new DialogUtils.DialogCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onConfirm() {
                ArSupportCaptureActivity.this.restartPreviewAfterDelay(10);
            }

            @Override
            public final void onCancel2() {
                ArSupportCaptureActivity.this.restartPreviewAfterDelay(10);
            }

            @Override
            public final void onDialogShown() {
            }
        });
        // The dialog is built but never shown when the activity is finishing, and the view event
        // is not sent.
        if (isFinishing()) {
            return;
        }
        this.showErrorDialog = buildCallbackDialog;
        this.showErrorDialog.show();
        HashMap hashMap = new HashMap();
        hashMap.put("type", "1001");
        ShareEventFactory.createViewEvent("b_group_d2q8qas1_mv", hashMap).setCid("c_9y81noj").send();
    }

    /**
     * Receives the image path picked through albumView and starts decoding it off the album
     * presenter.
     */
    public final class AlbumResultListener implements AlbumView.ResultListener2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set in the constructor; onImageSelected itself works through the enclosing activity.
         */
        public WeakReference<Activity> activityRef;

        public AlbumResultListener(Activity activity) {
            Object[] objArr = {ArSupportCaptureActivity.this, activity};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "179ce21d0f14468bedbd996cb0638156", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "179ce21d0f14468bedbd996cb0638156");
            } else {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        public final void onImageSelected(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0127ece9b3b74087fec9ee3c7f7e606", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0127ece9b3b74087fec9ee3c7f7e606");
                return;
            }
            // Marks when album decoding began for this selection.
            ArSupportCaptureActivity.this.startPhotoTime = System.currentTimeMillis();
            // Loads the picked file as an upright bitmap through a content resolver obtained from
            // Privacy.
            Bitmap decodeRotatedBitmap = ImageFileUtils2.decodeRotatedBitmap(Privacy.createContentResolver(ArSupportCaptureActivity.this, MlensConstants.getFallbackValue()), str);
            AlbumScanPresenter albumScanPresenter = ArSupportCaptureActivity.this.albumViewManager;
            ArSupportCaptureActivity activity = ArSupportCaptureActivity.this;
            Object[] objArr2 = {decodeRotatedBitmap, activity};
            ChangeQuickRedirect changeQuickRedirect3 = AlbumScanPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, albumScanPresenter, changeQuickRedirect3, false, "2f0050e3baae8c016d03860f4c17a1ca", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, albumScanPresenter, changeQuickRedirect3, false, "2f0050e3baae8c016d03860f4c17a1ca");
                return;
            }
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect4 = AlbumScanPresenter.changeQuickRedirect;
            // The loading dialog is hidden on the UI thread only when the presenter still has a
            // view.
            if (PatchProxy.isSupport(objArr3, albumScanPresenter, changeQuickRedirect4, false, "8c3e81840319f895ef65ac1fa8f445e1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, albumScanPresenter, changeQuickRedirect4, false, "8c3e81840319f895ef65ac1fa8f445e1");
            } else if (albumScanPresenter.view == null) {
            } else {
                albumScanPresenter.runOnUiThread(new HideLoadingDialogTask(albumScanPresenter));
            }
            Object[] objArr4 = {new Integer(10000)};
            ChangeQuickRedirect changeQuickRedirect5 = AlbumScanPresenter.changeQuickRedirect;
            // A new AlbumCountDownTimer built with 10000 and 1000 replaces countDownTimer and
            // starts before decoding begins.
            if (!PatchProxy.isSupport(objArr4, albumScanPresenter, changeQuickRedirect5, false, "90f512f8e431c055629325c4e1942471", 4611686018427387904L)) {
                albumScanPresenter.countDownTimer = new AlbumCountDownTimer(albumScanPresenter, 10000, 1000L);
                albumScanPresenter.countDownTimer.start();
            } else {
                PatchProxy.accessDispatch(objArr4, albumScanPresenter, changeQuickRedirect5, false, "90f512f8e431c055629325c4e1942471");
            }
            // Decoding reports back through AlbumResultHandler, not through a return value.
            DecodeUtil.decodeBitmap(decodeRotatedBitmap, albumScanPresenter.new AlbumResultHandler(albumScanPresenter.getActivity2(), activity));
        }

        @Override
        public final void onError(String str) {
        }
    }

    @Override
    public void showLoadingDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08bb282451d109751d08fc48b24159de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08bb282451d109751d08fc48b24159de");
        } else {
            // The progress dialog is shown and hidden through the activity's FragmentManager.
            ProgressDialogFragmentCompat.showProgress(getFragmentManager());
        }
    }

    @Override
    public void hideLoadingDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64eca89a4b7785951011c0d326cdde39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64eca89a4b7785951011c0d326cdde39");
        } else {
            ProgressDialogFragmentCompat.hideProgress(getFragmentManager());
        }
    }

    @Override
    public void showNoQRCodeDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81dc6ce036d10e137c058fcd8848a104", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81dc6ce036d10e137c058fcd8848a104");
        } else {
            // Message dialog with a single confirm button; unlike the non-support dialog it does
            // not restart the preview or clear the result guard.
            DialogUtils.showMessageDialog(this, getString(R.string.qrcode_dialog_msg_no_qrcode), getString(R.string.qrcode_dialog_btn_sure));
        }
    }

    @Override
    public void showImageLoadFailDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2afc7d2124bb0b692f962ec410cf5748", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2afc7d2124bb0b692f962ec410cf5748");
        } else {
            DialogUtils.showMessageDialog(this, getString(R.string.qrcode_dialog_msg_load_fail), getString(R.string.qrcode_dialog_btn_sure));
        }
    }

    @Override
    public void stopViewFinderAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8e11b1318894cd1e90fe7abb72d099d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8e11b1318894cd1e90fe7abb72d099d");
            return;
        }
        FullScreenAnim fullScreenAnim = this.viewfinderView;
        if (fullScreenAnim == null) {
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = FullScreenAnim.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, fullScreenAnim, changeQuickRedirect3, false, "6e54ad56f3ba4e2a3038a9b3294ad4e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, fullScreenAnim, changeQuickRedirect3, false, "6e54ad56f3ba4e2a3038a9b3294ad4e6");
        } else {
            // Cleared first so that the next resetStatusView can start the animation again.
            fullScreenAnim.isAnimating = false;
            if (fullScreenAnim.animatorSet != null) {
                // Cancel followed by end stops the set, then every update and set listener is
                // removed so resetStatusView can attach a fresh set.
                fullScreenAnim.animatorSet.cancel();
                fullScreenAnim.animatorSet.end();
                fullScreenAnim.scanLineAnimator.removeAllUpdateListeners();
                fullScreenAnim.fadeInAnimator.removeAllUpdateListeners();
                fullScreenAnim.holdAnimator.removeAllUpdateListeners();
                fullScreenAnim.fadeOutAnimator.removeAllUpdateListeners();
                fullScreenAnim.animatorSet.removeAllListeners();
                // Resets the scan line to hidden at the top of the frame.
                fullScreenAnim.scanLineAlpha = 0;
                fullScreenAnim.scanLineOffset = 0;
            }
        }
    }

    @Override
    public void handleAlbumScanResult(ScanResult projectionVar) {
        Object[] objArr = {projectionVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d86375a93f20ea7cf3da5a6b7dac281c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d86375a93f20ea7cf3da5a6b7dac281c");
        } else {
            // Album results go through the same format filter and mHasHandleResult guard as camera
            // results.
            handleDecode(projectionVar);
        }
    }
}

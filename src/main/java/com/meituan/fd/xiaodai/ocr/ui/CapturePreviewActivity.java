/*
 * Shows a just-taken photo full screen and lets the user retake it, accept it, or, for the ID card
 * and hand-held card modes, compress, upload and verify the listed images. In preview mode,
 * confirm only broadcasts a media-change action and returns RESULT_OK. In the other modes each
 * path goes through compress and then upload, which stores the returned URL in results at the same
 * index. When every slot is filled, uploadEnd moves on to the ID card OCR check or the
 * three-element check, and both read and write the shared OCRRecord from OcrManager. Failures open
 * DialogActivity for a result, and onActivityResult maps each request code back to a retry, a
 * restart or leaving.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.NetCallback;
import com.meituan.fd.xiaodai.base.model.NetResponse;
import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.ui.DialogActivity;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.base.utils.ToastUtils;
import com.meituan.fd.xiaodai.ocr.OcrManager;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.compress.CompressCallback;
import com.meituan.fd.xiaodai.ocr.compress.ImageCompressor;
import com.meituan.fd.xiaodai.ocr.model.IdCardOcrDataBean;
import com.meituan.fd.xiaodai.ocr.model.IdCardTwoElementBean;
import com.meituan.fd.xiaodai.ocr.model.OCRRecord;
import com.meituan.fd.xiaodai.ocr.model.UploadDataBean;
import com.meituan.fd.xiaodai.ocr.utils.ImageSaver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:拍照
 */
public class CapturePreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport guard in this class, including the anonymous callbacks'
     * own copies; whenever a guard reports support, accessDispatch is called instead and the
     * method body returns without running.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 图片类型
     */
    public static final int PREVIEW_TYPE = 0;
    /**
     * IDCARD_TYPE and HAND_CARD_TYPE both run the upload flow on confirm; uploadEnd sends
     * IDCARD_TYPE to the OCR check and HAND_CARD_TYPE to the three-element check.
     */
    public static final int IDCARD_TYPE = 1;
    public static final int HAND_CARD_TYPE = 2;

    /**
     * Request codes given to DialogActivity; onActivityResult matches on them to decide what the
     * dialog's answer does.
     */
    public static final int UPLOAD_FAIL_REQ = 10;
    public static final int DISTINGUISH_FAIL_REQ = 11;
    public static final int INFORMATION_INCONSISTENCY_REQ = 12;
    public static final int BACK_REQ = 13;

    /**
     * 界面元素
     */
    private TextView txt_retry, txt_confirm;
    private ImageView img_back, img;


    /**
     * 界面显示的图片地址
     * */
    private String showPath;

    /**
     * 待上传的各图片地址
     */
    private String[] paths;

    /**
     * 类型
     * PREVIEW_TYPE、IDCARD_TYPE 或 HAND_CARD_TYPE
     * */
    private int type;

    /**
     * 各图片上传成功后返回的url
     */
    private String[] results;

    /**
     * Defaults used when no type extra arrives: preview mode and three result slots; onCreate
     * swaps in one slot per path when paths is non-empty, so with no paths the three-slot array
     * stays.
     */
    public CapturePreviewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ff53c2aabcdcc80d5f112cc19c4ec56", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ff53c2aabcdcc80d5f112cc19c4ec56", new Class[0], Void.TYPE);
            return;
        }
        type = PREVIEW_TYPE;
        results = new String[3];
    }

    /**
     * Packs the extras under the keys "paths", "type" and "showPath" that onCreate reads back;
     * paths is varargs, so startActivityForResult(a, 5, p, IDCARD_TYPE, p) sends a one-element
     * array and results ends up with length 1.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String showPath, int type, String... paths) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), showPath, new Integer(type), paths}, null, changeQuickRedirect, true, "e76fab04205fa179fa2f13780052cf5f", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE, String.class, Integer.TYPE, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), showPath, new Integer(type), paths}, null, changeQuickRedirect, true, "e76fab04205fa179fa2f13780052cf5f", new Class[]{Activity.class, Integer.TYPE, String.class, Integer.TYPE, String[].class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(activity, CapturePreviewActivity.class);
        intent.putExtra("paths", paths);
        intent.putExtra("type", type);
        intent.putExtra("showPath", showPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "17d88ad95cb01f5ad00a771c16312781", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "17d88ad95cb01f5ad00a771c16312781", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // A missing type extra falls back to PREVIEW_TYPE, which makes confirm skip all uploading.
        type = getIntent().getIntExtra("type", PREVIEW_TYPE);
        paths = getIntent().getStringArrayExtra("paths");
        showPath = getIntent().getStringExtra("showPath");
        // An empty or missing showPath closes the screen before any view is bound or any listener
        // is set, so nothing below runs.
        if (TextUtils.isEmpty(showPath)) {
            finish();
            return;
        }
        // results is sized to match paths: with two paths results has length 2, and the upload
        // callback waits until both slots hold a URL; a null or empty paths keeps the
        // constructor's three slots.
        if (paths != null) {
            if (paths.length != 0) {
                results = new String[paths.length];
            }
        }
        img_back = findViewById(R.id.img_back);
        txt_retry = findViewById(R.id.txt_retry);
        txt_confirm = findViewById(R.id.txt_confirm);
        img = findViewById(R.id.img);
        img_back.setOnClickListener(this);
        txt_retry.setOnClickListener(this);
        txt_confirm.setOnClickListener(this);

        // The label only differs by mode: preview just accepts, the other modes also submit.
        if (type == PREVIEW_TYPE) {
            txt_confirm.setText("确认");
        } else {
            txt_confirm.setText("确认并提交");
        }

        Point point = new Point();
        // From API 17, getRealSize gives the full physical display size; older versions fall back
        // to getSize. The resulting width and height are the bounds passed to ImageSaver.display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindowManager().getDefaultDisplay().getRealSize(point);
        } else {
            getWindowManager().getDefaultDisplay().getSize(point);
        }
        ImageSaver.display(img, showPath, point.x, point.y, false);
    }

    /**
     * Supplies the layout resource for this screen to BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_capture_preview;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b644191574c637866390041c26e21abb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b644191574c637866390041c26e21abb", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The back icon goes through onBackPressed, so it opens the same leave-confirmation dialog
        // as the system back key.
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        } else if (v.getId() == R.id.txt_retry) {
            // Retry deletes the shown photo file and finishes without setResult, so the caller
            // receives RESULT_CANCELED and the photo is gone.
            new File(showPath).delete();
            finish();
        } else if (v.getId() == R.id.txt_confirm) {

            if (type == PREVIEW_TYPE) {
                // Preview confirm sends a local broadcast with this action string to anyone
                // registered for it, then returns at once.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.meituan.fd.xiaodai.photo.media_change_action"));
                // The launching intent itself is handed back as result data, so the caller gets
                // its own paths, type and showPath extras again.
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                // Each non-empty path is checked and compressed under its own index; empty entries
                // are skipped, and this pass does not fill their results slot.
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    if (!TextUtils.isEmpty(path)) {
                        // The first missing file stops the loop and closes the screen; compress
                        // calls already made for earlier indices are not cancelled here.
                        if (!new File(path).exists()) {
                            ToastUtils.getInstance().show("文件不存在，请重新拍摄");
                            finish();
                            hideProgressDialog();
                            return;
                        }
                        compress(path, i);
                    }
                }
            }
        }
    }

    /**
     * 上传结束
     *
     * @param path url
     */
    private void uploadEnd(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "8b5dec21d010d6086e47f745200a57ba", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "8b5dec21d010d6086e47f745200a57ba", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Called with results[0] once every slot holds a URL; the local file of the first path is
        // recorded before the OCR request, and for PREVIEW_TYPE nothing happens.
        if (type == IDCARD_TYPE) {
            OcrManager.getInstance().getRecord().localFdIdCardBackPhotoPath = paths[0];
            idcardOcrConfirm(path);
        } else if (type == HAND_CARD_TYPE) {
            threeElement(path);
        }
    }

    /**
     * Builds the three-element request from the shared record, using holdUrl as the hand-held
     * photo when present; all five values must be non-empty, otherwise the record is cleared and
     * the flow restarts at IdCardDemoActivity.
     */
    private void threeElement(String holdUrl) {
        if (PatchProxy.isSupport(new Object[]{holdUrl}, this, changeQuickRedirect, false, "b4c091bc1e56855983ad25680997c102", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holdUrl}, this, changeQuickRedirect, false, "b4c091bc1e56855983ad25680997c102", new Class[]{String.class}, Void.TYPE);
            return;
        }
        OCRRecord record = OcrManager.getInstance().getRecord();
        String fdName = record.fdName;
        String fdIdCard = record.fdIdCard;
        String fdIdCardFrontPhotoUrl = record.fdIdCardFrontPhotoUrl;
        String fdIdCardBackPhotoUrl = record.fdIdCardBackPhotoUrl;
        String url;
        // Fallback example: with holdUrl null and a back photo URL of "b", url becomes "b", so the
        // request then sends the back photo as the hand-held photo too.
        if (TextUtils.isEmpty(holdUrl)) url = fdIdCardBackPhotoUrl;
        else url = holdUrl;
        if (TextUtils.isEmpty(fdName)
                || TextUtils.isEmpty(fdIdCard)
                || TextUtils.isEmpty(fdIdCardBackPhotoUrl)
                || TextUtils.isEmpty(fdIdCardFrontPhotoUrl)
                || TextUtils.isEmpty(url)) {
            ToastUtils.getInstance().show("数据校验异常，请重新操作");
            // Clearing before the restart makes the next attempt begin from an empty record
            // instead of reusing the values that failed the check.
            record.clear();
            IdCardDemoActivity.startActivity(CapturePreviewActivity.this, null, false);
            finish();
            return;
        }
        threeElementConfirm(fdIdCardFrontPhotoUrl, fdIdCardBackPhotoUrl, url, fdName, fdIdCard);
    }

    /**
     * 信息不一致提示
     */
    private void InformationInconsistencyDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64740e1ac05f5d04b04ed42867febb95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64740e1ac05f5d04b04ed42867febb95", new Class[0], Void.TYPE);
            return;
        }
        // The answer comes back under INFORMATION_INCONSISTENCY_REQ; RESULT_OK restarts capture at
        // IdCardDemoActivity, and any other result leaves this screen open.
        DialogActivity.startActivity(this, null, "实名信息不一致，请核对", null, "重新拍摄", INFORMATION_INCONSISTENCY_REQ);
    }

    /**
     * 识别失败提示
     */
    private void distinguishFailDialog(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "6dbc9dfd33500cbba2f800139b1e6669", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "6dbc9dfd33500cbba2f800139b1e6669", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty or null msg is replaced by the default recognition-failure text; the answer is
        // handled like the inconsistency dialog.
        DialogActivity.startActivity(this, null, TextUtils.isEmpty(msg) ? "无法识别您的身份证,请重新拍摄" : msg, null, "重新拍摄", DISTINGUISH_FAIL_REQ);
    }

    /**
     * 上传失败提示
     */
    private void uploadFailDialog(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "d6b1b6b003a247f2f0d462321347ff84", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "d6b1b6b003a247f2f0d462321347ff84", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Two-button dialog: onActivityResult treats RESULT_OK as a retry of every upload and any
        // other result as a restart from IdCardDemoActivity.
        DialogActivity.startActivity(this, null, TextUtils.isEmpty(msg) ? "由于网络原因,您的身份证上传失败,请重试" : msg, "取消", "重试", UPLOAD_FAIL_REQ);
    }


    /**
     * 跳转拿手持证界面
     *
     * @param name   用户姓名
     * @param idCard 用户身份证号
     */
    public void goHandsHoldActivity(String name, String idCard) {
        // Branches only on record.userInitDataneedHold: when false, the three-element check runs
        // right away with results[0] as the hand-held URL; when true, the hand-held capture screen
        // is opened and this one stays.
        if (PatchProxy.isSupport(new Object[]{name, idCard}, this, changeQuickRedirect, false, "82d23b4b19e0222da11bdc16b7ae0cb7", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, idCard}, this, changeQuickRedirect, false, "82d23b4b19e0222da11bdc16b7ae0cb7", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (!OcrManager.getInstance().getRecord().userInitDataneedHold) {
            threeElement(results[0]);
        } else {
            IdCardHandsHoldActivity.startActivity(this);
        }
    }

    /**
     * super.onBackPressed is not called, so back never closes the screen directly; it opens the
     * BACK_REQ confirmation and records the back statistic.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cfc603222ec9549a987fe589bd881c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cfc603222ec9549a987fe589bd881c3", new Class[0], Void.TYPE);
            return;
        }
        backDialog();
        goBackStat();
    }

    /**
     * The user's choice returns under BACK_REQ, and only RESULT_OK leaves the screen.
     */
    public void backDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbb7c2c26e56ef71b55e9a8a0f7164a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbb7c2c26e56ef71b55e9a8a0f7164a4", new Class[0], Void.TYPE);
            return;
        }
        DialogActivity.startActivity(this, null, "确认要离开吗", "取消", "确认", BACK_REQ);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "aac078cc03723a5907f1b154404e63ff", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "aac078cc03723a5907f1b154404e63ff", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Both dialogs offer only "retake", so they share one handler.
        if (DISTINGUISH_FAIL_REQ == requestCode || INFORMATION_INCONSISTENCY_REQ == requestCode) {
            // Any answer other than OK keeps the user on this screen with the current photo.
            if (resultCode != RESULT_OK) return;
            IdCardDemoActivity.startActivity(CapturePreviewActivity.this, null, false);
            finish();
        } else if (UPLOAD_FAIL_REQ == requestCode) {
            // Cancel, or any result other than OK, abandons this photo and restarts capture.
            if (resultCode != RESULT_OK) {
                IdCardDemoActivity.startActivity(CapturePreviewActivity.this, null, false);
                finish();
            } else {
                // Preview mode never uploads, so there is nothing to retry.
                if (type == PREVIEW_TYPE) return;
                // Slots are emptied first, so each retry fills the matching results slot anew
                // when its new URL arrives.
                results = new String[results.length];
                // Unlike onClick, this pass checks and compresses every entry, with no skip for
                // empty paths.
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    if (!new File(path).exists()) {
                        ToastUtils.getInstance().show("文件不存在，请重新拍摄");
                        finish();
                        hideProgressDialog();
                        return;
                    }
                    compress(path, i);
                }
            }
        } else if (BACK_REQ == requestCode) {
            // Declining the leave dialog keeps the screen as it was.
            if (resultCode != RESULT_OK) {
                return;
            }
            // In hand-held mode, leaving returns to the hand-held capture screen; the other modes
            // restart at IdCardDemoActivity; either way this screen then finishes.
            if (type == HAND_CARD_TYPE) {
                IdCardHandsHoldActivity.startActivity(this);
            } else {
                IdCardDemoActivity.startActivity(CapturePreviewActivity.this, null, false);
            }
            finish();
        }
    }

    /**
     * Shows the progress dialog on each call, then compresses the file in the background; success
     * uploads the compressed file and failure uploads the original, and position carries the index
     * so the URL lands in the matching results slot.
     */
    private void compress(final String path, final int position) {
        if (PatchProxy.isSupport(new Object[]{path, new Integer(position)}, this, changeQuickRedirect, false, "e4b7d902813332ce872ce7bb31a2a347", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, new Integer(position)}, this, changeQuickRedirect, false, "e4b7d902813332ce872ce7bb31a2a347", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        showProgressDialog("照片上传中...");
        ImageCompressor.getInstance().compress(path, new CompressCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Nothing to do when compression begins; the progress dialog is already shown.
            @Override
            public void onStart(String path) {

            }

            @Override
            public void onSuccess(String source, String result) {
                if (PatchProxy.isSupport(new Object[]{source, result}, this, changeQuickRedirect, false, "761efedab15f29221621dd83d3f87879", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{source, result}, this, changeQuickRedirect, false, "761efedab15f29221621dd83d3f87879", new Class[]{String.class, String.class}, Void.TYPE);
                    return;
                }
                // result is the compressed file's path, which replaces the original for the
                // upload.
                upload(result, position);
            }

            @Override
            public void onError(String source, Exception e) {
                if (PatchProxy.isSupport(new Object[]{source, e}, this, changeQuickRedirect, false, "8c09174c1e5e5ed7d18ebbeec39b7a07", 4611686018427387904L, new Class[]{String.class, Exception.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{source, e}, this, changeQuickRedirect, false, "8c09174c1e5e5ed7d18ebbeec39b7a07", new Class[]{String.class, Exception.class}, Void.TYPE);
                    return;
                }
                // 压缩失败时上传原图
                upload(path, position);
            }
        });

    }

    /**
     * 上传图片
     */
    private void upload(String path, final int position) {
        // Posts one file to the common upload endpoint; the first URL in the reply fills
        // results[position], and the flow moves on only after every slot has a URL.
        if (PatchProxy.isSupport(new Object[]{path, new Integer(position)}, this, changeQuickRedirect, false, "bacc3fe30f3e48f9dfec740616619bd9", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, new Integer(position)}, this, changeQuickRedirect, false, "bacc3fe30f3e48f9dfec740616619bd9", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        AppThemeManager.getInstance().requestUpload(this, UploadDataBean.class, "api/v1/common/upload", path, new NetCallback(CapturePreviewActivity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 上传成功
             */
            @Override
            public void getSuccessData(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "06cf84946c174646ce4ca3b57cba72ab", 4611686018427387904L, new Class[]{UploadDataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "06cf84946c174646ce4ca3b57cba72ab", new Class[]{UploadDataBean.class}, Void.TYPE);
                    return;
                }
                // The base callback runs first, before the results array is touched.
                super.getSuccessData(result);
                if (result != null) {
                    // Only the first URL in the returned list is kept for this image.
                    results[position] = ((UploadDataBean)result).getUrlList().get(0);
                    // With two paths, the first reply fills results[0] and the scan finds
                    // results[1] empty, so it waits; the second reply fills results[1], the scan
                    // finds no empty slot, and uploadEnd runs.
                    boolean isAllUpload = true;
                    for (String path : results) {
                        if (TextUtils.isEmpty(path)) {
                            isAllUpload = false;
                            break;
                        }
                    }
                    // The dialog is hidden after every successful reply, including ones that still
                    // leave slots empty.
                    hideProgressDialog();
                    // uploadEnd always receives the first image's URL, whichever upload finished
                    // last.
                    if (isAllUpload) uploadEnd(results[0]);
                }
            }

            @Override
            public void getErrorData(NetResponse.ErrorBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d3bb38804052b03422c604b62f03e0f0", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d3bb38804052b03422c604b62f03e0f0", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                    return;
                }
                super.getErrorData(result);
                hideProgressDialog();
                if (result != null) {
                    String msg = result.getMessage();
                    uploadFailDialog(msg);
                } else {
                    uploadFailDialog(null);
                }
            }

            // Overridden with an empty body, so whatever the base class does here does not run for
            // this request.
            @Override public void onCommonHandler(NetResponse.ErrorBean errorBean) {

            }
        });

    }

    /**
     * 身份证信息校验
     *
     * @param fdIdCardUrl 照片地址
     */
    private void idcardOcrConfirm(String fdIdCardUrl) {
        // Sends the uploaded URL with photo type "2" for recognition; the reply decides between
        // moving on, the inconsistency dialog and the recognition-failure dialog.
        if (PatchProxy.isSupport(new Object[]{fdIdCardUrl}, this, changeQuickRedirect, false, "5c2ff826d055839ea830517729367198", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fdIdCardUrl}, this, changeQuickRedirect, false, "5c2ff826d055839ea830517729367198", new Class[]{String.class}, Void.TYPE);
            return;
        }
        showProgressDialog("正在识别身份证...");
        Map<String, String> param = new HashMap<>();
        param.put("fdIdCardUrl", fdIdCardUrl);
        param.put("fdPhotoType", "2");
        AppThemeManager.getInstance().requestPost(this, IdCardOcrDataBean.class, "api/v1/user/realname/idcard-ocr/confirm", param, new NetCallback(CapturePreviewActivity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getSuccessData(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "59511b6e3d2873b86c04b5ca2a38898c", 4611686018427387904L, new Class[]{IdCardOcrDataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "59511b6e3d2873b86c04b5ca2a38898c", new Class[]{IdCardOcrDataBean.class}, Void.TYPE);
                    return;
                }
                super.getSuccessData(result);

                // Hidden before any branch, so each later dialog or screen change starts with it
                // gone.
                hideProgressDialog();

                IdCardOcrDataBean ib = (IdCardOcrDataBean) result;
                // The reply must be valid and carry a non-empty name and ID number; anything less
                // falls through to the recognition-failure dialog.
                if (ib.isValid()) {
                    String name = ib.getName();
                    String idCard = ib.getIdCard();
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
                        OCRRecord record = OcrManager.getInstance().getRecord();
                        String fdName = record.userInitDatafdName;
                        String fdIdCard = record.userInitDatafdIdCard;

                        // With no pre-filled user name or ID, the OCR values are taken as they are
                        // and stored together with the first two upload URLs.
                        if (TextUtils.isEmpty(fdName) || TextUtils.isEmpty(fdIdCard)) {
                            update(name, idCard, results[0], results[1], null);
                            goHandsHoldActivity(name, idCard);
                            return;
                        }

                        // Only the ID number is compared. On a match the pre-filled name is stored
                        // rather than the OCR name: a pre-filled name "A" with OCR name "A2" and
                        // the same ID stores "A".
                        if (idCard.equals(fdIdCard)) {
                            update(fdName, idCard, results[0], results[1], null);
                            goHandsHoldActivity(name, idCard);
                        } else {
                            InformationInconsistencyDialog();
                        }
                        // Returning here keeps a matched or mismatched result from also reaching
                        // the recognition-failure dialog below.
                        return;
                    }
                }
                distinguishFailDialog(null);
            }

            @Override
            public void getErrorData(NetResponse.ErrorBean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3f99df9f85e058c4a7f749a831945ca8", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3f99df9f85e058c4a7f749a831945ca8", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                    return;
                }
                super.getErrorData(result);
                // A request error is shown with the same recognition-failure dialog, using the
                // server message when there is one.
                hideProgressDialog();
                if (result != null) {
                    String msg = result.getMessage();
                    distinguishFailDialog(msg);
                } else {
                    distinguishFailDialog(null);
                }
            }

            @Override public void onCommonHandler(NetResponse.ErrorBean errorBean) {

            }
        });

    }


    /**
     * 三元素校验提交
     *
     * @param fdIdCardFrontPhotoUrl 身份证正面照
     * @param fdIdCardBackPhotoUrl  身份证反面照
     * @param fdIdCardHoldonPhotoUrl 手持证照片
     * @param fdName 用户姓名
     * @param fdIdCard 用户身份证号
     */
    private void threeElementConfirm(final String fdIdCardFrontPhotoUrl, final String fdIdCardBackPhotoUrl, final String fdIdCardHoldonPhotoUrl, final String fdName, final String fdIdCard) {
        if (PatchProxy.isSupport(new Object[]{fdIdCardFrontPhotoUrl, fdIdCardBackPhotoUrl, fdIdCardHoldonPhotoUrl, fdName, fdIdCard}, this, changeQuickRedirect, false, "057deee99e97b51a109bf5a1d88d6ace", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fdIdCardFrontPhotoUrl, fdIdCardBackPhotoUrl, fdIdCardHoldonPhotoUrl, fdName, fdIdCard}, this, changeQuickRedirect, false, "057deee99e97b51a109bf5a1d88d6ace", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        showProgressDialog("身份验证中...");
        Map<String, String> param = new HashMap<>();
        param.put("fdIdCardFrontPhotoUrl", fdIdCardFrontPhotoUrl);
        param.put("fdIdCardBackPhotoUrl", fdIdCardBackPhotoUrl);
        param.put("fdIdCardHoldonPhotoUrl", fdIdCardHoldonPhotoUrl);
        param.put("fdName", fdName);
        param.put("fdIdCard", fdIdCard);
        AppThemeManager.getInstance().requestPost(this, IdCardTwoElementBean.class, "api/v1/user/realname/three-element/confirm", param, new NetCallback(CapturePreviewActivity.this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getSuccessData(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "a939b2ad0fb13957fbb09f1e80f5a26e", 4611686018427387904L, new Class[]{IdCardTwoElementBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "a939b2ad0fb13957fbb09f1e80f5a26e", new Class[]{IdCardTwoElementBean.class}, Void.TYPE);
                    return;
                }
                super.getSuccessData(result);
                IdCardTwoElementBean at = (IdCardTwoElementBean) result;
                // The JSON carries every submitted value plus result true, and IdCardDemoActivity
                // receives it as a string with the true flag.
                if (at.getResult()) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("result", true);
                        json.put("frontUrl", fdIdCardFrontPhotoUrl);
                        json.put("backUrl", fdIdCardBackPhotoUrl);
                        json.put("holdUrl", fdIdCardHoldonPhotoUrl);
                        json.put("userName", fdName);
                        json.put("userIdCard", fdIdCard);
                        // The record can be cleared here because every value it held is already in
                        // the JSON and in the final parameters.
                        OcrManager.getInstance().getRecord().clear();
                        IdCardDemoActivity.startActivity(CapturePreviewActivity.this, json.toString(), true);
                        trackSuccess();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrorReporter.report(getClass(), e);
                    }
                } else {
                    trackFailure("result");
                    update(fdName, fdIdCard, fdIdCardBackPhotoUrl, fdIdCardFrontPhotoUrl, fdIdCardHoldonPhotoUrl);
                    startActivity(new Intent(CapturePreviewActivity.this, IdCardVerifyActivity.class));
                    finish();
                }
                // Runs after both branches, so the dialog is hidden whether the check passed or
                // failed.
                hideProgressDialog();
            }

            @Override public void getErrorData(NetResponse.ErrorBean errorBean) {
                if (PatchProxy.isSupport(new Object[]{errorBean}, this, changeQuickRedirect, false, "f61361b9c5de7a907ab0d7f9865fda76", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorBean}, this, changeQuickRedirect, false, "f61361b9c5de7a907ab0d7f9865fda76", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                    return;
                }
                super.getErrorData(errorBean);
                hideProgressDialog();
                // The record is refreshed before the code is checked, so it holds the submitted
                // values even when the screen stays open.
                update(fdName, fdIdCard, fdIdCardBackPhotoUrl, fdIdCardFrontPhotoUrl, fdIdCardHoldonPhotoUrl);
                if (errorBean != null) {
                    // Only these three codes move the user to IdCardVerifyActivity and close this
                    // screen; any other code leaves the user here.
                    switch (errorBean.getCode()) {
                        case 20410:
                        case 20411:
                        case 20003:
                            startActivity(new Intent(CapturePreviewActivity.this, IdCardVerifyActivity.class));
                            finish();
                            break;
                    }
                    // Every non-null error is tracked as "error", whatever its code; a null error
                    // bean skips both navigation and tracking.
                    trackFailure("error");
                }
            }

            // Records a page-view statistic under the success key once the check passes.
            private void trackSuccess() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2ae3ecc96ad166dd4fca9357ec0e581", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2ae3ecc96ad166dd4fca9357ec0e581", new Class[0], Void.TYPE);
                    return;
                }
                pvStatByKey("submit_success_cid");
            }

            // Sends a click statistic whose "type" entry is "result" for a false result or "error"
            // for a request error; the event id is read from this activity's meta-data.
            private void trackFailure(String type) {
                if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "e12b719816608f5bd8a7ea0d71e19921", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "e12b719816608f5bd8a7ea0d71e19921", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", type);
                clickStat(getIdFromActivityMetaData("evt_submit_fail_id"), map);
            }
        });

    }

    /**
     * Writes the five values into the shared OCRRecord that threeElement later reads; the
     * parameters take the back URL before the front URL, and the last one is stored as holdUrl, so
     * callers must pass them in this order.
     */
    private void update(String fdName, String fdIdCard, String fdIdCardBackPhotoUrl, String fdIdCardFrontPhotoUrl, String fdIdCardHoldonPhotoUrl) {
        if (PatchProxy.isSupport(new Object[]{fdName, fdIdCard, fdIdCardBackPhotoUrl, fdIdCardFrontPhotoUrl, fdIdCardHoldonPhotoUrl}, this, changeQuickRedirect, false, "e8c04164815e0e0045572fc8e922f2d7", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fdName, fdIdCard, fdIdCardBackPhotoUrl, fdIdCardFrontPhotoUrl, fdIdCardHoldonPhotoUrl}, this, changeQuickRedirect, false, "e8c04164815e0e0045572fc8e922f2d7", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        OCRRecord record = OcrManager.getInstance().getRecord();
        record.fdName = fdName;
        record.fdIdCard = fdIdCard;
        record.fdIdCardFrontPhotoUrl = fdIdCardFrontPhotoUrl;
        record.fdIdCardBackPhotoUrl = fdIdCardBackPhotoUrl;
        record.holdUrl = fdIdCardHoldonPhotoUrl;
    }
}

/*
 * Shows a sample ID-card photo and instructions, asks the server whether the user is
 * authenticated, and only then enables the button that opens IdCardCaptureActivity. Launch
 * parameters arrive as query parameters of the intent URI and are kept in the static AnalyseParams
 * holder. parseParams resets and fills that holder, onRequestSucc adds the user's name, finish
 * clears it again, and the analytics calls throughout read from it. The RequestCallback methods
 * drive a progress indicator and either personalise the title or finish with a "fail" result. A
 * later intent carrying a "result" extra is handled in onNewIntent, which maps that value to this
 * activity's result code and closes the screen.
 */
package com.meituan.android.paybase.idcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paybase.R;
import com.meituan.android.paybase.common.activity.PayBaseActivity;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.idcard.bean.AuthenticationInfo;
import com.meituan.android.paybase.idcard.request.IdCardOcrRequestService;
import com.meituan.android.paybase.idcard.utils.AnalyseParams;
import com.meituan.android.paybase.net.NetManager;
import com.meituan.android.paybase.retrofit.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class IdCardOcrDemoActivity extends PayBaseActivity implements RequestCallback {
    /**
     * Handed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same value 1 that onCreate passes to createService; none of the RequestCallback
     * methods here inspects requestCode, so any response reaching this activity is treated as the
     * authentication answer.
     */
    private static final int REQ_GET_AUTH = 1;

    public IdCardOcrDemoActivity() {
        // Every method here opens with this pattern: when PatchProxy.isSupport returns true, the
        // same arguments go to PatchProxy.accessDispatch, and in the void methods the local body
        // is then skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b7e7e34fd320fc78b0882ff83e83cae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b7e7e34fd320fc78b0882ff83e83cae", new Class[0], Void.TYPE);
        }
    }

    public static void startActivity(Activity context, String bizId, String needHandIdPhoto) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, bizId, needHandIdPhoto}, null, changeQuickRedirect, true, "4b52a2b599b0f4b7329398e4295e03a5", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bizId, needHandIdPhoto}, null, changeQuickRedirect, true, "4b52a2b599b0f4b7329398e4295e03a5", new Class[]{Activity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Uri.Builder builder = Uri.parse("examplepay://identify/idcard").buildUpon();
        builder.appendQueryParameter("bizId", bizId).appendQueryParameter("needHandIdPhoto", needHandIdPhoto);
        Intent intent = new Intent("android.intent.action.VIEW", builder.build());
        intent.setFlags(603979776);
        // Restricting the package keeps the implicit intent inside the calling app, so another app
        // declaring the same URI cannot receive it.
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1f7cb721502fef80ec1e8e05c50d6e7c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1f7cb721502fef80ec1e8e05c50d6e7c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Runs before super.onCreate so AnalyseParams already holds this launch's values while the
        // base class is created; the analytics call at the end of this method reads them too.
        parseParams();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paybase__ocr_activity_id_card_demo);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("身份认证");
        }
        initView();
        ImageView demoImage = (ImageView) findViewById(R.id.img_one);
        PayBaseConfig.getInstance().getImageLoader().load(R.drawable.paybase__ocr_id_card_demo_one).bitmapConfig(Bitmap.Config.ARGB_8888).into(demoImage);
        // Starts the authentication lookup with request code 1 and this activity as callback; the
        // capture button is only enabled and given its click handler in onRequestSucc, once the
        // user is known to be authenticated.
        NetManager.getInstance().createService(IdCardOcrRequestService.class, this, 1).getAuthentication(AnalyseParams.getBizId());
        AnalyseUtils.a(getPageName(), "进入身份证示范页", AnalyseParams.getBizId(), AnalyseParams.getNeedHandIdPhoto());
    }

    /**
     * Clears all three AnalyseParams values first so nothing from an earlier launch survives, then
     * fills bizId and needHandIdPhoto from the URI. An absent or empty parameter becomes "0", e.g.
     * ?needHandIdPhoto=1 gives bizId "0" and needHandIdPhoto "1". With no data URI at all, both
     * stay null.
     */
    private void parseParams() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02df7adcf5890689be36ab10a7cb128b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02df7adcf5890689be36ab10a7cb128b", new Class[0], Void.TYPE);
            return;
        }
        AnalyseParams.setBizId(null);
        AnalyseParams.setNeedHandIdPhoto(null);
        AnalyseParams.setUserName(null);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String bizId = uri.getQueryParameter("bizId");
            AnalyseParams.setBizId(TextUtils.isEmpty(bizId) ? "0" : bizId);
            String needHandIdPhotoStr = uri.getQueryParameter("needHandIdPhoto");
            AnalyseParams.setNeedHandIdPhoto(TextUtils.isEmpty(needHandIdPhotoStr) ? "0" : needHandIdPhotoStr);
        }
    }

    /**
     * Sets the default title and hint; onRequestSucc may later replace the title with one that
     * names the user.
     */
    public void initView() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "846a34a45ad67eb1c349e66e02921572", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "846a34a45ad67eb1c349e66e02921572", new Class[0], Void.TYPE);
            return;
        }
        ((TextView) findViewById(R.id.demo_title)).setText("拍摄身份证原件");
        ((TextView) findViewById(R.id.demo_desc)).setText("请保持照片中的边框完整，字迹清晰，亮度均匀");
    }

    /**
     * Logs the cancel event, sets result code 0 and closes through the overridden finish;
     * super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69a35e56388d181d2f2dac34c6fac2e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69a35e56388d181d2f2dac34c6fac2e9", new Class[0], Void.TYPE);
            return;
        }
        AnalyseUtils.a("b_yachudc1", getPageName(), "身份验证取消", AnalyseParams.getBizId(), AnalyseParams.getNeedHandIdPhoto());
        setResult(0);
        finish();
    }

    /**
     * Treats responseData as AuthenticationInfo, and only isAuthenticated == 1 counts as
     * authenticated. In that case the capture button is enabled and wired, and a non-empty name
     * from the ID-card info is stored in AnalyseParams and highlighted in the title. Any other
     * value leads to finishAsUnauthenticated.
     */
    @Override
    public void onRequestSucc(int requestCode, Object responseData) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), responseData}, this, changeQuickRedirect, false, "b9ca49ddd744719dcb54fe2f9d304d35", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), responseData}, this, changeQuickRedirect, false, "b9ca49ddd744719dcb54fe2f9d304d35", new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        AuthenticationInfo data = (AuthenticationInfo) responseData;
        if (data.getIsAuthenticated() == 1) {
            findViewById(R.id.start_capture).setEnabled(true);
            findViewById(R.id.start_capture).setOnClickListener(this::onStartCaptureClick);
            if (data.getIdentityCardInfo() != null) {
                String userName = data.getIdentityCardInfo().getUserName();
                if (!TextUtils.isEmpty(userName)) {
                    AnalyseParams.setUserName(userName);
                    TextView tv = (TextView) findViewById(R.id.demo_title);
                    // For userName "Li" the title is "拍摄 Li 的身份证原件"; indexOf returns 3, after the
                    // two leading characters and the space, so the span covers indices 3 to 5, the
                    // name alone.
                    String titleString = String.format("拍摄 %1$s 的身份证原件", new Object[]{userName});
                    SpannableStringBuilder style = new SpannableStringBuilder(titleString);
                    int start = titleString.indexOf(userName);
                    int end = start + userName.length();
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#06C1AE"));
                    style.setSpan(span, start, end, 34);
                    tv.setText(style);
                }
            }
            return;
        }
        // finishAsUnauthenticated replaces this result with one carrying result "fail". The finish
        // is posted to the calling thread's Looper rather than run inside the callback.
        setResult(-1);
        new Handler().post(this::finishAsUnauthenticated);
    }

    /**
     * Method-reference target for the capture button, set only after a successful authentication
     * check; it logs the click and opens IdCardCaptureActivity without requesting a result.
     */
    final void onStartCaptureClick(View view) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "19caeb496381901f91d86efcc6941e47", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "19caeb496381901f91d86efcc6941e47", new Class[]{View.class}, Void.TYPE);
            return;
        }
        AnalyseUtils.a(getPageName(), "点击开始拍摄", AnalyseParams.getBizId(), AnalyseParams.getNeedHandIdPhoto());
        startActivity(new Intent(this, IdCardCaptureActivity.class));
    }

    /**
     * Logs the failure while AnalyseParams still holds bizId, because the overridden finish clears
     * it. The caller receives result code -1 with result "fail", so it must read the extra to tell
     * this apart from success.
     */
    final void finishAsUnauthenticated() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f404c90f38c82d0c761140c725b37364", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f404c90f38c82d0c761140c725b37364", new Class[0], Void.TYPE);
            return;
        }
        AnalyseUtils.a("b_li7hhcsq", getPageName(), "身份验证失败", AnalyseParams.getBizId(), "未实名");
        Intent intent = new Intent();
        intent.putExtra("result", "fail");
        setResult(-1, intent);
        finish();
    }

    /**
     * Any request error ends the screen the same way as an unauthenticated user; the only
     * difference is the analytics label written by finishAsRequestFailed.
     */
    @Override
    public void onRequestException(int requestCode, Exception error) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), error}, this, changeQuickRedirect, false, "93386b8f8559c9159db2bfdb6cf6b93f", 4611686018427387904L, new Class[]{Integer.TYPE, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), error}, this, changeQuickRedirect, false, "93386b8f8559c9159db2bfdb6cf6b93f", new Class[]{Integer.TYPE, Exception.class}, Void.TYPE);
            return;
        }
        setResult(-1);
        new Handler().post(this::finishAsRequestFailed);
    }

    /**
     * Same order as finishAsUnauthenticated: log first, then result code -1 with result "fail",
     * then finish.
     */
    final void finishAsRequestFailed() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f67e504bfd5ba8219234d674e9cbb0ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f67e504bfd5ba8219234d674e9cbb0ea", new Class[0], Void.TYPE);
            return;
        }
        AnalyseUtils.a("b_li7hhcsq", getPageName(), "身份验证失败", AnalyseParams.getBizId(), "实名请求失败");
        Intent intent = new Intent();
        intent.putExtra("result", "fail");
        setResult(-1, intent);
        finish();
    }

    /**
     * Hides the progress indicator that onRequestStart showed.
     */
    @Override
    public void onRequestFinal(int requestCode) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "68a7a3ba24dc3ff89ca4d500ed2a9d47", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "68a7a3ba24dc3ff89ca4d500ed2a9d47", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            hideProgress();
        }
    }

    /**
     * Shows progress while the authentication request runs; onRequestFinal hides it.
     */
    @Override
    public void onRequestStart(int requestCode) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "6367a613affa8c31caf794db88ed6426", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "6367a613affa8c31caf794db88ed6426", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            showProgress();
        }
    }

    /**
     * Acts only when the new intent has a "result" extra, and otherwise leaves the screen open.
     * "cancel" maps to result code 0, while "success" and every other value, null included, map to
     * -1. The incoming intent is returned as result data, so the caller sees the same extra, and
     * each branch logs its own event before finish.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "f5e0656945dfde3e80e6eab7897183c4", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "f5e0656945dfde3e80e6eab7897183c4", new Class[]{Intent.class}, Void.TYPE);
        } else {
            super.onNewIntent(intent);
            if (intent.getExtras() != null && intent.getExtras().containsKey("result")) {
                String str = "result";
                String result = intent.getStringExtra(str);
                if (TextUtils.equals("cancel", result)) {
                    AnalyseUtils.a("b_yachudc1", getPageName(), "身份验证取消", AnalyseParams.getBizId(), AnalyseParams.getNeedHandIdPhoto());
                    setResult(0, intent);
                } else if (TextUtils.equals("success", result)) {
                    AnalyseUtils.a("b_kx5y6qd5", getPageName(), "身份验证成功", AnalyseParams.getBizId(), AnalyseParams.getNeedHandIdPhoto());
                    setResult(-1, intent);
                } else {
                    AnalyseUtils.a("b_li7hhcsq", getPageName(), "身份验证失败", AnalyseParams.getBizId(), AnalyseParams.getNeedHandIdPhoto());
                    setResult(-1, intent);
                }
                finish();
            }
        }
    }

    /**
     * Every exit path here (back, failures, delivered results) goes through this override. It
     * wipes the shared AnalyseParams values and starts CleanOcrCacheService before the real
     * finish, so anything needing those values must read them before calling finish.
     */
    @Override
    public void finish() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8f4cd0b3c81fe83b406872218937c65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8f4cd0b3c81fe83b406872218937c65", new Class[0], Void.TYPE);
            return;
        }
        AnalyseParams.setBizId(null);
        AnalyseParams.setNeedHandIdPhoto(null);
        AnalyseParams.setUserName(null);
        startService(new Intent(this, CleanOcrCacheService.class));
        super.finish();
    }
}

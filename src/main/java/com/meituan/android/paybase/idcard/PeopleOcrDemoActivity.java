/*
 * Shows an example of a hand-held ID card photo under a title that names the user, and opens
 * PeopleCaptureActivity when the capture button is tapped. onCreate sets the layout, fills the
 * title and description through initView, wires the button and then loads the example picture. The
 * back key is intercepted: a confirmation dialog appears and, on confirm, exitConfirmed goes back
 * to IdCardOcrDemoActivity with a "cancel" result. Each method body sits behind a
 * PatchProxy.isSupport check that hands the call to PatchProxy.accessDispatch instead and skips
 * the rest of the body.
 */
package com.meituan.android.paybase.idcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paybase.R;
import com.meituan.android.paybase.common.activity.PayBaseActivity;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.android.paybase.common.dialog.DialogFactory;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.idcard.utils.AnalyseParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * 身份证认证示例页。显示示例图片和拍摄按钮，点击拍照按钮则进入识别页进行拍摄
 */
public class PeopleOcrDemoActivity extends PayBaseActivity {
    /**
     * Passed to the PatchProxy check in each method of this class, while the anonymous click
     * listener passes its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PeopleOcrDemoActivity() {
        // The constructor has no other body, so the dispatch needs no return after it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "439d8a05a6dfff5615a8afc52bad5693", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "439d8a05a6dfff5615a8afc52bad5693", new Class[0], Void.TYPE);
        }
    }

    public static void startActivity(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "f319153545ab3f1462e4eacc67e19c3b", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "f319153545ab3f1462e4eacc67e19c3b", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // setFlags replaces every flag on the new intent rather than adding to existing ones.
        Intent intent = new Intent(activity, PeopleOcrDemoActivity.class);
        intent.setFlags(603979776);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "37e03fc717584dd4bdd3596a70beb346", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "37e03fc717584dd4bdd3596a70beb346", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and the findViewById calls below, which would
        // otherwise find no views.
        setContentView(R.layout.paybase__ocr_activity_id_card_hands_hold);
        // The action bar can be absent, depending on the theme, so the title is set only when it
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("身份认证");
        }
        initView();
        // 图片
        ImageView imageView = (ImageView) findViewById(R.id.img_one);
        // 拍照按钮
        findViewById(R.id.start_capture).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "64fcafe86e310c1b08fe87a1a93ba50e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "64fcafe86e310c1b08fe87a1a93ba50e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The click is logged before the capture page opens, and this page stays on the
                // stack beneath it because the intent carries no flags.
                AnalyseUtils.logEvent(getPageName(), "点击开始拍照", AnalyseParams.getEventLabel(), AnalyseParams.getEventValue());
                Intent intent = new Intent(PeopleOcrDemoActivity.this, PeopleCaptureActivity.class);
                startActivity(intent);
            }
        });
        // Loads the example picture through the configured image loader, which is asked for full
        // ARGB_8888 colour.
        PayBaseConfig.getInstance().getImageLoader().load(R.drawable.paybase__ocr_id_card_hands_hold).bitmapConfig(Bitmap.Config.ARGB_8888).into(imageView);
    }

    /**
     * 设置标题和描述文字
     */
    public void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "173962d90ecd62aca9c858549ee750c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "173962d90ecd62aca9c858549ee750c6", new Class[0], Void.TYPE);
            return;
        }
        TextView title = (TextView) findViewById(R.id.demo_title);
        TextView desc = (TextView) findViewById(R.id.demo_desc);
        String name = AnalyseParams.getUserName();
        String text = String.format("拍摄 %1$s 手持身份证照片", name);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Worked example: for the name "Li" the text is "拍摄 Li 手持身份证照片", so startIndex is 3 and
        // endIndex is 5, and only "Li" takes the highlight colour.
        int startIndex = text.indexOf(name);
        int endIndex = startIndex + name.length();
        int highlightColor = Color.parseColor("#06C1AE");
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted later just after the name would also be
        // coloured, while text inserted just before it would not.
        spannableString.setSpan(new ForegroundColorSpan(highlightColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        title.setText(spannableString);
        desc.setText("请按照示例图拍摄，保持身份证信息清晰可见");
    }

    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f11fa477e9de901b5964ee9be3c1d202", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f11fa477e9de901b5964ee9be3c1d202", new Class[0], Void.TYPE);
            return;
        }
        // super.onBackPressed is never called, so the back key does not close the page directly,
        // and the dialog can't be cancelled, which leaves only its buttons. Confirm leads to
        // exitConfirmed, and the negative button has no listener.
        new DialogFactory.AlertDialogBuilder(this)
                .setMessage("现在离开需重新上传身份证正反面照片，确认要离开吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", this::exitConfirmed)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }

    /**
     * 返回上一页，取消身份证上传
     */
    final void exitConfirmed(Dialog dialog) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "6a952b175e1c53089d559e3b966a50d8", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "6a952b175e1c53089d559e3b966a50d8", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        // The exit is logged before navigation so the event is recorded while this page is still
        // in front.
        AnalyseUtils.logEvent(getPageName(), "点击返回确认退出", AnalyseParams.getEventLabel(), AnalyseParams.getEventValue());
        Intent intent = new Intent(PeopleOcrDemoActivity.this, IdCardOcrDemoActivity.class);
        intent.putExtra("result", "cancel");
        // With CLEAR_TOP and SINGLE_TOP, if IdCardOcrDemoActivity is already in the task, the
        // activities above it, this page included, are removed and that existing instance receives
        // the intent with its "cancel" result instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}

/*
 * Shows a screenshot picked by file path and offers two community-page jumps, a save action and
 * cancel. onCreate loads the picture at four fifths of the screen size and attaches a
 * ScreenShotLabelUseCase through PresenterManager. The label id and name from that use case are
 * stored, and isProcessing stays true until the use case reports a result or completes. Both page
 * buttons go through jumpToBusinessPage, which routes with the label and the encoded picture path,
 * then finishes. Cancel and the delayed finish after save also wait for isProcessing to clear.
 * onNewIntent reloads the picture only when a different path arrives.
 */
package com.sankuai.meituan.retail.common.screenshot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.screenshot.usecase.ScreenShotLabelUseCase;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RetailShareDialogActivity extends AppCompatActivity{
    /**
     * Intent extra key for the local picture path, read in both onCreate and onNewIntent.
     */
    public static final String KEY_PIC_PATH_URL = "pic_path_url";
    /**
     * Page id for the page view in onResume and the first argument of every click event below.
     */
    public static final String CID = "c_ixvoza_online_e_orr0uh6i";
    /**
     * The two deep-link routes handed to jumpToBusinessPage, which appends label and picture
     * parameters to them.
     */
    public static final String COMMUNITY_PEERS_ANSWERS_URL = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=sgb&mrn_entry=retail-business-community&mrn_component=retail-business-community-questionPublishHome";
    public static final String COMMUNITY_CONTENT_PUBLISH_URL = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=sgb&mrn_entry=retail-business-community&mrn_component=retail-business-community-content-publish";
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView ivPicture;
    public String path;
    public int postLabelId;
    public String postLabelName;
    /**
     * Starts true and is cleared by either use-case callback, never set back; the finishing
     * actions below check it.
     */
    public boolean isProcessing = true;

    static {
        Paladin.record(-6243116816283045434L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(Paladin.trace(R.layout.retail_common_share_bottom_dialog_layout));
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        LinearLayout llQueryOption = (LinearLayout) findViewById(R.id.query_option);
        LinearLayout llShareOption = (LinearLayout) findViewById(R.id.share_option);
        LinearLayout llSaveOption = (LinearLayout) findViewById(R.id.save_option);
        TextView tvCancel = (TextView) findViewById(R.id.cancel);
        if (getIntent() != null) {
            path = getIntent().getStringExtra(KEY_PIC_PATH_URL);
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        // The status bar height is added before scaling. For example, a 1080 by 1920 screen with a
        // 60 px bar requests 864 by 1584, using integer division.
        int screenHeight = ScreenUtils.getScreenHeight() + ScreenUtils.getStatusBarHeight(this);
        int width = screenWidth * 4 / 5;
        int height = screenHeight * 4 / 5;
        // Without a path, no image request is made and the ImageView keeps its layout default.
        if (!TextUtils.isEmpty(path)) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = this;
            ImageConfig.Builder request = builder.size(width, height)
                    .transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(10)}).load(path);
            request.optionEnabled = true;
            request.into(ivPicture);
        }

        // The use case is keyed by this activity's ObjectIdentity, and its results come back
        // through the LifecycleCallback built on this activity.
        com.sankuai.meituan.retail.common.arch.mvp.PresenterManager.getInstance()
                .attach(new ScreenShotLabelUseCase(ObjectIdentity.identityOf(this)), new LifecycleCallback<ScreenShotLabelUseCase.LabelResult>(this) {

                    @Override
                    public void handleResult(@NonNull ScreenShotLabelUseCase.LabelResult labelResult) {
                        applyLabelResult(labelResult);
                    }

                    private void applyLabelResult(@NonNull ScreenShotLabelUseCase.LabelResult labelResult) {
                        postLabelId = labelResult.labelId;
                        postLabelName = labelResult.labelName;
                        isProcessing = false;
                    }

                    @Override
                    public void handleComplete() {
                        isProcessing = false;
                    }
                });

        User user = AccountManager2.getInstance().getCurrentUser();
        // With no current user, every click event sends an empty account id.
        String accountId = user == null ? "" : user.getAcct_id();

        llQueryOption.setOnClickListener(v -> {
            AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_7ybknpnv_mc").addParam("acct_Id", accountId).sendClick();
            jumpToBusinessPage(COMMUNITY_PEERS_ANSWERS_URL);
        });
        llShareOption.setOnClickListener(v -> {
            AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_ie3udaf9_mc").addParam("acct_Id", accountId).sendClick();
            jumpToBusinessPage(COMMUNITY_CONTENT_PUBLISH_URL);
        });
        llSaveOption.setOnClickListener(v -> {
            ToastUtils2.showToast("保存到手机");
            // Finish after 2 seconds unless the label request is still pending
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isProcessing is read when the timer fires, not when tapped, so a label
                    // arriving within the 2000 ms still lets this finish.
                    if (!isProcessing) {
                        finish();
                    }
                }
            }, 2000L);
        });
        tvCancel.setOnClickListener(v -> {
            // While the label request is pending, the tap is ignored entirely, including its click
            // event.
            if (!isProcessing) {
                AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_hiliks76_mc").addParam("acct_Id", accountId).sendClick();
                finish();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newUrl = "";
        if (intent != null) {
            newUrl = intent.getStringExtra(KEY_PIC_PATH_URL);
        }
        // Skips only when a non-empty current path equals the new one. A missing extra makes path
        // null, and a null intent makes it empty.
        if (!TextUtils.isEmpty(path)) {
            if (path.equals(newUrl)) {
                return;
            }
        }
        path = newUrl;
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight() + ScreenUtils.getStatusBarHeight(this);
        int width = screenWidth * 4 / 5;
        int height = screenHeight * 4 / 5;
        // Runs 500 ms later on the ImageView's queue, reads path at that moment, and uses the size
        // computed here.
        ivPicture.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(path)) {
                    ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                    builder.context = RetailShareDialogActivity.this;
                    ImageConfig.Builder request = builder.size(width, height)
                            .transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(10)}).load(path);
                    request.optionEnabled = true;
                    request.into(ivPicture);
                }
            }
        }, 500L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page view on every resume, not just the first.
        AnalyticsHelper.writePageView(this,CID);
    }

    private void jumpToBusinessPage(String page) {
        if (PatchProxy.isSupport(new Object[]{page}, this, changeQuickRedirect, false, "e37730866a82c6dae62f96eefa3184ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{page}, this, changeQuickRedirect, false, "e37730866a82c6dae62f96eefa3184ce");
        } else {
            String knbPicPath = "";
            try {
                knbPicPath = path == null ? "" : "knb-media://client?url=" + URLEncoder.encode(path, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            // Routing needs a non-zero label id, a non-empty label name and a finished label
            // request. Otherwise the tap ends after its click event, without navigating or
            // finishing.
            if (postLabelId != 0 && !TextUtils.isEmpty(postLabelName) && !isProcessing) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), page).appendParam("postLabelId", String.valueOf(postLabelId))
                        .appendParam("labelName", postLabelName)
                        .appendParam("isFromScreenShot", "1")
                        .appendParam("knbPicPath", knbPicPath)
                        .start(this);
                if(!isProcessing) {
                    finish();
                }
            }
        }
    }
}

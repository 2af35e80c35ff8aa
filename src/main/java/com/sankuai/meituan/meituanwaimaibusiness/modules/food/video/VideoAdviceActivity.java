/*
 * Shows shooting advice before a video is recorded and, when the ready button is tapped, routes
 * either to a template list or to free shooting. onCreate reads from the intent which page opened
 * this screen, plus an optional template. goVideo is wired to the button by the generated binding,
 * branches on that page value, and finishes this screen in every branch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoTemplateInfo;
import com.sankuai.wme.video.util.TemplateShootUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot.TemplateShootVO;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

public class VideoAdviceActivity extends BaseTitleBackActivity {

    /**
     * Intent key for the int naming the page that opened this screen; goVideo compares it with
     * VIDEO_TEMPLETE_DEL.
     */
    public static final String PREVIOUS_PAGE = "PREVIOUS_PAGE";
    /**
     * Intent key for the VideoTemplateInfo parcelable. It is read here and passed on under the
     * same key to the template list.
     */
    public static final String SUB_TEMPLATE_INFO = "SUB_TEMPLATE_INFO";
    /**
     * Default page value. Anything other than VIDEO_TEMPLETE_DEL, including a missing extra, leads
     * to free shooting.
     */
    public static final int VIDEO_FREE = 0;
    public static final int VIDEO_TEMPLETE_DEL = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_advice_ready)
    public TextView mTvAdviceReady;

    private int mPreviousPage;
    private VideoTemplateInfo mVideoTemplateInfo;

    public VideoAdviceActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23fe5806a517b26e52a9747afab80d67", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23fe5806a517b26e52a9747afab80d67", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "218dae042a60b88889ecab6d5677adbd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "218dae042a60b88889ecab6d5677adbd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_video_advice);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // Without the extra, mPreviousPage becomes VIDEO_FREE. mVideoTemplateInfo may stay
            // null, and that null is then what the template-list branch passes on.
            mPreviousPage = getIntent().getIntExtra(PREVIOUS_PAGE, VIDEO_FREE);
            mVideoTemplateInfo = getIntent().getParcelableExtra(SUB_TEMPLATE_INFO);
        }
    }

    @OnClick(R.id.tv_advice_ready)
    public void goVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8526475a63ccabc021e1254698e4740", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8526475a63ccabc021e1254698e4740", new Class[0], Void.TYPE);
            return;
        }
        // A value of 1 reopens the template list with the stored template; any other value, such
        // as 0 or 2, goes to shooting.
        if (mPreviousPage == VIDEO_TEMPLETE_DEL) {
            Router.getInstance().build("/video/templateList").withExtra(SUB_TEMPLATE_INFO, mVideoTemplateInfo).navigate(this);
        } else if (PatchProxy.isSupport(new Object[]{this}, null, TemplateShootUtil.changeQuickRedirect, true, "c7533c5e5ce4b85349b18d2b3e364b89", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this}, null, TemplateShootUtil.changeQuickRedirect, true, "c7533c5e5ce4b85349b18d2b3e364b89", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Free shooting, limited to 60 seconds
            TemplateShootVO vo = new TemplateShootVO();
            vo.suggestDuration = 60;
            vo.maxDuration = 60;
            vo.type = 1;
            // 8001 is the request code passed to navigateForResult together with the shooting
            // settings.
            Router.getInstance().build("/video/templateShoot").withExtra("request_shoot_vo", vo).navigateForResult(this, 8001);
        }
        // Runs after whichever branch was taken, so this advice screen never stays beneath the
        // page it opened.
        finish();
    }
}

/*
 * Shows an advice screen whose ready button moves the user on to the next video step and then
 * closes this screen. onCreate copies four launch extras into fields: the previous-page code, a
 * template info object, and the Flutter and H5 flags. goVideo runs when the ready button is
 * clicked. When the previous-page code is VIDEO_TEMPLETE_DEL, it routes to the template list with
 * the template info and both flags; otherwise it starts template shooting with the two flags.
 */
package com.sankuai.wme.video;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.video.model.VideoTemplateInfo;
import com.sankuai.wme.video.util.TemplateShootUtil;

public class VideoAdviceActivity extends BaseTitleBackActivity {

    public static final String PREVIOUS_PAGE = "PREVIOUS_PAGE";
    public static final String SUB_TEMPLATE_INFO = "SUB_TEMPLATE_INFO";
    /**
     * These match statusFree and statusTempleteDel in VideoConstant (0 and 1) and are the values
     * expected under PREVIOUS_PAGE.
     */
    public static final int VIDEO_FREE = 0;
    public static final int VIDEO_TEMPLETE_DEL = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mPreviousPage;
    public VideoTemplateInfo mVideoTemplateInfo;
    public boolean isFromFlutter;
    public boolean isFromH5;

    @BindView(R.id.tv_advice_ready)
    public TextView mTvAdviceReady;

    static {
        Paladin.record(-5533089670876114986L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_video_advice));
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // A missing extra gives VIDEO_FREE, which sends goVideo down the template-shooting
            // branch.
            mPreviousPage = getIntent().getIntExtra(PREVIOUS_PAGE, VIDEO_FREE);
            // Stays null when the extra is absent and is passed to the template list route
            // unchanged.
            mVideoTemplateInfo = getIntent().getParcelableExtra(SUB_TEMPLATE_INFO);
            isFromFlutter = getIntent().getBooleanExtra(VideoConstant.isFromFlutterKey, false);
            isFromH5 = getIntent().getBooleanExtra(VideoConstant.isFromH5Key, false);
        }
    }

    @OnClick(R.id.tv_advice_ready)
    public void goVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch that takes over this method skips both the routing and the finish below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd640fd629347af7d24c200e009b684f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd640fd629347af7d24c200e009b684f");
            return;
        }
        if (mPreviousPage == VIDEO_TEMPLETE_DEL) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), VideoConstant.templateListPath)
                    .withParcelable(SUB_TEMPLATE_INFO, mVideoTemplateInfo)
                    .withBoolean(VideoConstant.isFromFlutterKey, isFromFlutter)
                    .withBoolean(VideoConstant.isFromH5Key, isFromH5)
                    .navigate(this);
        } else {
            TemplateShootUtil.launchTemplateShoot(this, isFromFlutter, isFromH5);
        }
        // Runs after either navigation, so this screen closes once the next one has been started.
        finish();
    }
}

/*
 * Hosts a three-tab video screen whose PageTab header and ViewPager follow each other: swiping
 * selects the matching header, tapping a header moves the pager, and each tab that becomes current
 * is logged through videoSaveLog. onCreate binds the views, opens the tab named by the intent,
 * asks the server for remaining video space and clears the temporary video directory on an IO
 * thread. When the remaining space is under LEAST_VIDEO_SIZE a dialog appears whose buttons either
 * close it or jump to the second tab, both handled in onClick through mMemoryDialog.
 */
package com.sankuai.wme.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.video.adapter.VideoTabChoiceAdapter;
import com.sankuai.wme.video.api.ProductVideoApi;
import com.sankuai.wme.video.api.VideoSpaceResponse;

import java.util.ArrayList;
import java.util.List;

public class VideoTotalActivity extends BaseTitleBackActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int SELECT_POSITION_FIRST = 0;
    public static final int SELECT_POSITION_SECOND = 1;
    public static final int SELECT_POSITION_THIRD = 2;
    public static final String CHOICE_POSITION = "CHOICE_POSITION";
    public static final int MAX_PAGE_TAB = 3;
    /**
     * Compared with sizeLimit minus sizeSum from the space reply, in the unit the server uses;
     * exactly 100 left does not trigger the dialog.
     */
    public static final double LEAST_VIDEO_SIZE = 100;

    public static final String VIDEO_SHOOT = "video_shoot";
    public static final String VIDEO_MY = "video_my";
    public static final String VIDEO_COURSE = "video_course";

    @BindView(R.id.video_header)
    public PageTab mVideoHeader;
    @BindView(R.id.video_vp)
    public ViewPager mVideoVp;

    public Dialog mMemoryDialog;
    public int mChoicePosition;
    public VideoTabChoiceAdapter mAdapter;
    public List<PageTab.TabItem> mHeaders;
    /**
     * Read from the launch intent only and passed to the tab adapter; onNewIntent does not update
     * it.
     */
    public boolean isFromFlutter = false;

    static {
        Paladin.record(5066698872872793168L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_video));
        // Must precede initView, which uses mVideoHeader and mVideoVp; the binding fills them from
        // the layout set on the line above.
        ButterKnife.bind(this);
        initView();
        loadVideoSpace();
        deleteAbandonVideo();
    }

    private void initView() {
        if (getIntent() != null) {
            // A missing extra opens the first tab; with no intent mChoicePosition keeps its
            // default of 0.
            mChoicePosition = getIntent().getIntExtra(CHOICE_POSITION, SELECT_POSITION_FIRST);
            isFromFlutter = getIntent().getBooleanExtra("isFromFlutter", false);
        }
        mAdapter = new VideoTabChoiceAdapter(getSupportFragmentManager(), isFromFlutter);
        mVideoVp.setAdapter(mAdapter);
        mHeaders = new ArrayList<>();

        // Header order must match the pager positions 0, 1 and 2 that videoSaveLog and the
        // SELECT_POSITION constants use.
        PageTab.TabItem headZero = new PageTab.TabItem();
        headZero.title = getString(R.string.tab_video_shoot);
        headZero.type = 9;
        headZero.highlighted = true;
        mHeaders.add(headZero);

        PageTab.TabItem headFirst = new PageTab.TabItem();
        headFirst.title = getString(R.string.tab_video_my);
        headFirst.type = 9;
        headFirst.highlighted = true;
        mHeaders.add(headFirst);

        PageTab.TabItem headSecond = new PageTab.TabItem();
        headSecond.title = getString(R.string.tab_video_course);
        headSecond.type = 9;
        headSecond.highlighted = true;
        mHeaders.add(headSecond);

        mVideoHeader.setHeaders(mHeaders);

        mVideoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                mVideoHeader.setSelection(position);
                videoSaveLog(position);
            }
        });
        mVideoHeader.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int index) {
                // setCurrentItem to the tab already shown fires no onPageSelected, so the click is
                // logged here instead. Example: on tab 1, tapping tab 1 logs once here; tapping
                // tab 2 is logged once by onPageSelected and skipped here.
                int before = mVideoVp.getCurrentItem();
                mVideoVp.setCurrentItem(index);
                if (mVideoVp.getCurrentItem() == before) {
                    videoSaveLog(index);
                }
            }
        });

        // Positions 3 and above are ignored and the pager stays on the first tab. The opening tab
        // is logged here only when the pager does not move, as onPageSelected logs a move.
        if (mChoicePosition < MAX_PAGE_TAB) {
            int before = mVideoVp.getCurrentItem();
            mVideoVp.setCurrentItem(mChoicePosition);
            if (mVideoVp.getCurrentItem() == before) {
                videoSaveLog(mChoicePosition);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent keeps the previous position; the tab switch is logged by onPageSelected
        // only when the pager moves.
        if (intent != null) {
            mChoicePosition = intent.getIntExtra(CHOICE_POSITION, SELECT_POSITION_FIRST);
        }
        if (mChoicePosition < MAX_PAGE_TAB) {
            mVideoVp.setCurrentItem(mChoicePosition);
        }
    }

    /**
     * 获取内存/容量情况
     */
    private void loadVideoSpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dcaefb4ed44d1bf42295147b25db857", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dcaefb4ed44d1bf42295147b25db857");
            return;
        }

        WMNetwork.sendRequest(ProductVideoApi.fetchSpace(),
                new ResponseSubscriber() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void handleError(@NonNull ResponseWrapper error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "f52076d9da0ec3db07e236868944fb74", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "f52076d9da0ec3db07e236868944fb74");
                            return;
                        }
                        super.handleError(error);
                    }

                    @Override
                    public final void onSuccess(BaseResponse entity) {
                        VideoSpaceResponse videoSpaceResponse = (VideoSpaceResponse) entity;
                        if (PatchProxy.isSupport(new Object[]{videoSpaceResponse}, this, changeQuickRedirect, false, "b395bb9e3f1138885f97494cc2d84fa8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{videoSpaceResponse}, this, changeQuickRedirect, false, "b395bb9e3f1138885f97494cc2d84fa8");
                            return;
                        }

                        // Other codes and a missing data body are ignored, as are network errors
                        // beyond the base handler. Example: limit 500 and sum 450 leave 50, so the
                        // dialog shows 50; a sum of 400 leaves exactly 100 and shows nothing.
                        if (videoSpaceResponse.code == 0 && videoSpaceResponse.data != null) {
                            double currentMemory = videoSpaceResponse.data.sizeLimit - videoSpaceResponse.data.sizeSum;
                            if (currentMemory < LEAST_VIDEO_SIZE) {
                                // The cast to int drops any fraction of the remaining space before
                                // it is shown.
                                showMemoryDialog((int) currentMemory);
                            }
                        }


                    }

                }, getNetWorkTag());
    }

    /**
     * 显示在内存不足时的弹窗
     */
    private void showMemoryDialog(int currentMemory) {
        if (PatchProxy.isSupport(new Object[]{currentMemory}, this, changeQuickRedirect, false, "20f032e32c7aee7780ff7356b8044922", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentMemory}, this, changeQuickRedirect, false, "20f032e32c7aee7780ff7356b8044922");
            return;
        }

        View memoryView = View.inflate(this, Paladin.trace(R.layout.dialog_video_memory), null);
        TextView nbMemory = memoryView.findViewById(R.id.tv_nb_memory);
        TextView pbMemory = memoryView.findViewById(R.id.tv_pb_memory);
        TextView msg = memoryView.findViewById(R.id.tv_message);
        ImageView close = memoryView.findViewById(R.id.img_memory_close);
        // All three views route to this activity's onClick, which tells them apart by id.
        close.setOnClickListener(this);
        nbMemory.setOnClickListener(this);
        pbMemory.setOnClickListener(this);
        // The remaining amount fills the format argument of the message string.
        msg.setText(getString(R.string.message_tip_video_momery, currentMemory));
        // Each call builds a new dialog and overwrites mMemoryDialog, which onClick uses to
        // dismiss it.
        mMemoryDialog = new AlertDialog.Builder(this).setView(memoryView).create();
        mMemoryDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nb_memory:
            case R.id.img_memory_close:
                // The isShowing check makes a click after the dialog is gone a no-op.
                if (mMemoryDialog != null && mMemoryDialog.isShowing()) {
                    mMemoryDialog.dismiss();
                }
                break;
            case R.id.tv_pb_memory:
                // Switches to the second tab, the one logged as VIDEO_MY, before closing the
                // dialog.
                mVideoVp.setCurrentItem(SELECT_POSITION_SECOND);
                if (mMemoryDialog != null && mMemoryDialog.isShowing()) {
                    mMemoryDialog.dismiss();
                }
                break;
        }
    }

    /**
     * 删除上次放弃发布的视频
     */
    private void deleteAbandonVideo() {
        // File deletion runs on the IO thread so onCreate does not block on it; it starts on every
        // creation, alongside the space request.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                FileUtil2.deleteDirectory(FileUtil2.getTempVideoDir());
            }
        });
    }

    private void videoSaveLog(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "7fc7fc4e44278e4bf767feb77b6657d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "7fc7fc4e44278e4bf767feb77b6657d6");
            return;
        }
        // Positions outside 0 to 2 leave the name null, and the log entry is still saved with it.
        String videoManageName = null;
        switch (position) {
            case SELECT_POSITION_FIRST:
                videoManageName = VIDEO_SHOOT;
                break;
            case SELECT_POSITION_SECOND:
                videoManageName = VIDEO_MY;
                break;
            case SELECT_POSITION_THIRD:
                videoManageName = VIDEO_COURSE;
                break;
        }
        SeedManager.getInstance().seedStore.savePmLogWithInfo("50009936", "click_video_manager", "click", videoManageName, null);
    }
}

/*
 * Runs a three-page video screen, keeping a PageTab header and a ViewPager in step and logging
 * each page selection once through videoSaveLog. onCreate inflates and binds the views. initView
 * then builds the tabs and opens the page named by the CHOICE_POSITION extra. loadVideoSpace asks
 * the server for the space quota and may open a low-space dialog, and deleteAbandonVideo clears
 * the local video directory on an IO thread. The dialog's views call back into onClick, which
 * either dismisses the dialog or jumps to the second page. Each method first asks PatchProxy
 * whether a replacement is registered and, if one is, runs that instead of its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter.VideoTabChoiceAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.VideoCourseApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api.VideoSpaceResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides hosting the pager, the activity is the click listener for the three clickable views of
 * the low-space dialog.
 */
public class VideoTotalActivity extends BaseTitleBackActivity implements View.OnClickListener {
    /**
     * Hook checked by every PatchProxy.isSupport call in this class; each anonymous listener below
     * carries its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int SELECT_POSITION_FIRST = 0;
    public static final int SELECT_POSITION_SECOND = 1;
    public static final int SELECT_POSITION_THIRD = 2;
    /**
     * Intent extra key that initView and onNewIntent read (they use the same literal); when the
     * extra is missing, page 0 is used.
     */
    public static final String CHOICE_POSITION = "CHOICE_POSITION";
    private static final String VIDEO_SHOOT = "video_shoot";
    private static final String VIDEO_MY = "video_my";
    private static final String VIDEO_COURSE = "video_course";
    private static final int MAX_PAGE_TAB = 3;
    /**
     * Threshold compared against sizeLimit minus sizeSum from the quota response; a result below
     * it opens the dialog.
     */
    private static final double LEAST_VIDEO_SIZE = 100;

    @BindView(R.id.video_header)
    public PageTab mVideoHeader;

    @BindView(R.id.video_vp)
    public ViewPager mVideoVp;
    /**
     * Latest low-space dialog, kept so onClick can dismiss it; it stays null until
     * showMemoryDialog runs.
     */
    private Dialog mMemoryDialog;

    /**
     * Tab models in page order (shoot, my, course); each list index matches a pager position.
     */
    private List<PageTab.TabItem> mHeaders;
    private VideoTabChoiceAdapter mAdapter;
    /**
     * Requested start page taken from CHOICE_POSITION; it stays 0 when the intent or the extra is
     * absent.
     */
    private int mChoicePosition;

    public VideoTotalActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d93ebea40bc07dc03b157afa9005ffba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d93ebea40bc07dc03b157afa9005ffba", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch claims this method, the patch runs and the lifecycle body below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "98b6bdb745e8d6ee9490b779e1aeb476", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "98b6bdb745e8d6ee9490b779e1aeb476", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Binding must come before initView, which dereferences mVideoVp and mVideoHeader.
        ButterKnife.bind(this);
        initView();
        loadVideoSpace();
        // Runs on every creation, so files left in the video directory by earlier sessions are
        // removed in the background.
        deleteAbandonVideo();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08a3fb037c1e181a7098cac4e1dd0a3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08a3fb037c1e181a7098cac4e1dd0a3e", new Class[0], Void.TYPE);
            return;
        }
        if (getIntent() != null) {
            this.mChoicePosition = getIntent().getIntExtra("CHOICE_POSITION", 0);
        }
        // The adapter is set first because ViewPager ignores setCurrentItem while it has no
        // adapter, and the start page is selected at the end of this method.
        this.mAdapter = new VideoTabChoiceAdapter(getSupportFragmentManager());
        this.mVideoVp.setAdapter(this.mAdapter);
        this.mHeaders = new ArrayList();
        // Headers must be added in the adapter's page order, because the listeners below use the
        // tab index and the pager position interchangeably.
        PageTab.TabItem cooking = new PageTab.TabItem();
        cooking.title = getString(R.string.tab_video_shoot);
        cooking.type = 9;
        cooking.highlighted = true;
        this.mHeaders.add(cooking);
        PageTab.TabItem market = new PageTab.TabItem();
        market.title = getString(R.string.tab_video_my);
        market.type = 9;
        market.highlighted = true;
        this.mHeaders.add(market);
        PageTab.TabItem manageTab = new PageTab.TabItem();
        manageTab.title = getString(R.string.tab_video_course);
        manageTab.type = 9;
        manageTab.highlighted = true;
        this.mHeaders.add(manageTab);
        this.mVideoHeader.setHeaders(this.mHeaders);
        // Moves the header highlight with swipes and logs each page that is actually selected.
        this.mVideoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "538496d4a7e1669cdafdba2370d31476", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "538496d4a7e1669cdafdba2370d31476", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                VideoTotalActivity.this.mVideoHeader.setSelection(position);
                VideoTotalActivity.this.videoSaveLog(position);
            }
        });
        this.mVideoHeader.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3dc8edf75ba863f7abd32b6dead5f415", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3dc8edf75ba863f7abd32b6dead5f415", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // ViewPager fires onPageSelected only when the item changes, so a tap on the
                    // current tab would otherwise go unlogged. For example, on page 2 a tap on tab
                    // 2 leaves the item at 2 and is logged here, while a tap on tab 0 is logged by
                    // the page listener.
                    int before = VideoTotalActivity.this.mVideoVp.getCurrentItem();
                    VideoTotalActivity.this.mVideoVp.setCurrentItem(i);
                    if (VideoTotalActivity.this.mVideoVp.getCurrentItem() == before) {
                        VideoTotalActivity.this.videoSaveLog(i);
                    }
                }
            }
        });
        // Positions 3 and above are ignored and the pager stays where it is. For 0 the pager is
        // already at 0, no page event fires, and the log is written here. For 2 the move fires
        // onPageSelected, which logs instead, so each opening logs once.
        if (this.mChoicePosition < 3) {
            int before = this.mVideoVp.getCurrentItem();
            this.mVideoVp.setCurrentItem(this.mChoicePosition);
            if (this.mVideoVp.getCurrentItem() == before) {
                videoSaveLog(this.mChoicePosition);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "f59ab537e342c36305989aadfdf3fc37", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "f59ab537e342c36305989aadfdf3fc37", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Reuses the running activity. Unlike initView, this method writes no log itself when the
        // requested page is already showing; a log appears only if the page listener sees a move.
        if (intent != null) {
            this.mChoicePosition = intent.getIntExtra("CHOICE_POSITION", 0);
        }
        if (this.mChoicePosition < 3) {
            this.mVideoVp.setCurrentItem(this.mChoicePosition);
        }
    }

    private void loadVideoSpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b1f2975e4196562a735eea3f3494681", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b1f2975e4196562a735eea3f3494681", new Class[0], Void.TYPE);
        } else {
            // Only a success response with code 0 and non-null data can open the dialog; error
            // responses go to the default handling.
            WMNetwork.request(VideoCourseApi.getVideoSpace(), new ResponseCallback<VideoSpaceResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(VideoSpaceResponse videoSpaceResponse) {
                    if (PatchProxy.isSupport(new Object[]{videoSpaceResponse}, this, changeQuickRedirect, false, "f44e22ae9f11b36b735cfd4066608933", 4611686018427387904L, new Class[]{VideoSpaceResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{videoSpaceResponse}, this, changeQuickRedirect, false, "f44e22ae9f11b36b735cfd4066608933", new Class[]{VideoSpaceResponse.class}, Void.TYPE);
                    } else if (videoSpaceResponse.code == 0 && videoSpaceResponse.data != null) {
                        // Warn the user when the remaining video space is low
                        double size = videoSpaceResponse.data.sizeLimit - videoSpaceResponse.data.sizeSum;
                        // Example: sizeLimit 500 and sizeSum 450.5 leave 49.5, which is below 100,
                        // so the dialog shows 49 after the int cast truncates; exactly 100 left
                        // shows nothing.
                        if (size < VideoTotalActivity.LEAST_VIDEO_SIZE) {
                            VideoTotalActivity.this.showMemoryDialog((int) size);
                        }
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6f6c5fd46afd7a565c5ec2016639a248", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6f6c5fd46afd7a565c5ec2016639a248", new Class[]{ErrorResponse.class}, Void.TYPE);
                    } else {
                        // Defers to the callback base class's default error handling, and no
                        // dialog appears.
                        super.onErrorResponse(errorResponse);
                    }
                }
            }, getNetWorkTag());
        }
    }

    /**
     * level is the remaining space already truncated to int; it is formatted into the message
     * text.
     */
    private void showMemoryDialog(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "fe2faf37385eefa59c0b0ac2ee6886f5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "fe2faf37385eefa59c0b0ac2ee6886f5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        View view = View.inflate(this, R.layout.dialog_video_memory, null);
        TextView nbMemory = (TextView) view.findViewById(R.id.tv_nb_memory);
        TextView pbMemory = (TextView) view.findViewById(R.id.tv_pb_memory);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        ImageView close = (ImageView) view.findViewById(R.id.img_memory_close);
        // All three views share this activity as their listener, and onClick tells them apart by
        // id.
        close.setOnClickListener(this);
        nbMemory.setOnClickListener(this);
        pbMemory.setOnClickListener(this);
        message.setText(getString(R.string.message_tip_video_momery, new Object[]{Integer.valueOf(level)}));
        // Each call builds a new dialog and overwrites mMemoryDialog, so onClick can dismiss only
        // the most recent one.
        this.mMemoryDialog = new AlertDialog.Builder(this).setView(view).create();
        this.mMemoryDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "45c73ceaf5ed58ab596d83e9904c55db", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "45c73ceaf5ed58ab596d83e9904c55db", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Ids other than the three dialog views match no branch and do nothing.
        int id = view.getId();
        if (id == R.id.tv_nb_memory || id == R.id.img_memory_close) {
            // The guard covers the cases where no dialog was ever created or the dialog is already
            // closed.
            if (this.mMemoryDialog != null && this.mMemoryDialog.isShowing()) {
                this.mMemoryDialog.dismiss();
            }
        } else if (id == R.id.tv_pb_memory) {
            // Jumps to the second page, the "my" tab by header order, before closing; the page
            // listener logs the move if the page changed.
            this.mVideoVp.setCurrentItem(1);
            if (this.mMemoryDialog != null && this.mMemoryDialog.isShowing()) {
                this.mMemoryDialog.dismiss();
            }
        }
    }

    private void deleteAbandonVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67df66fdabea4a01e1dfa86cf78a1ce6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67df66fdabea4a01e1dfa86cf78a1ce6", new Class[0], Void.TYPE);
        } else {
            // Deletion runs on the IO pool so file work stays off the main thread; onCreate does
            // not wait for it to finish.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8a219a766a2b69902138f9151f6dc14", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8a219a766a2b69902138f9151f6dc14", new Class[0], Void.TYPE);
                    } else {
                        FileUtils.deleteFile(FileUtils.getVideoDir());
                    }
                }
            });
        }
    }

    /**
     * Maps pager positions 0, 1 and 2 to the labels video_shoot, video_my and video_course; any
     * other position is logged with a null label.
     */
    private void videoSaveLog(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "232706c8d975f00519c9748c173fd191", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "232706c8d975f00519c9748c173fd191", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String str = null;
        switch (position) {
            case 0:
                str = "video_shoot";
                break;
            case 1:
                str = "video_my";
                break;
            case 2:
                str = "video_course";
                break;
        }
        // Every call logs the same event name and action, and only the label tells the pages
        // apart.
        SeedManager.getInstance().getSeedStore().savePmLogWithInfo("50009936", "click_video_manager", "click", str, null, new String[0]);
    }
}

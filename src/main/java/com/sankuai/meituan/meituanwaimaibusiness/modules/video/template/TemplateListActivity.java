/*
 * Shows a video template as an ordered list of shooting steps and, once every step has a recorded
 * clip, turns the clips into one output video and routes to the video processing screen. onCreate
 * reads the template from the launching intent, converts each sub-template into a TemplateStep
 * with parseTemplateInfo and hands the list to TemplateStepAdapter, which holds the shared state
 * the other methods read and update. Results from shooting screens come back through
 * onActivityResult and are written into the adapter by position. preview checks isVideoFinished,
 * merges the step clips and rejects a merged clip over the length limit. It then runs the split
 * step on an IO thread and returns to the UI thread to hide progress and either navigate or report
 * failure.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.template;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.FinishDelayedActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.SubVideoTemplateInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoTemplateInfo;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.meituan.video.transcoder.VideoTranscoder;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.FileUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class TemplateListActivity extends FinishDelayedActivity {
    /**
     * Hot-patch hook used by every method here: when PatchProxy.isSupport reports that an
     * installed patch handles a method, the call goes to PatchProxy.accessDispatch and the
     * method's own body is skipped; the same pattern repeats in each anonymous class below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both views are assigned by ButterKnife.bind in onCreate through
     * TemplateListActivity_ViewBinding, so they are null before that call; they must not be
     * private, because the binding class writes them directly.
     */
    @BindView(R.id.video_template_list)
    public RecyclerView mVideoTemplateList;

    @BindView(R.id.video_template_preview_btn)
    public Button mVideoTemplatePreviewBtn;
    /**
     * Created only when a template was found in onCreate; it owns the step list that
     * onActivityResult, preview and isVideoFinished read, and stays null on the failure path.
     */
    private TemplateStepAdapter mTemplateStepAdapter;

    /**
     * Template read from the SUB_TEMPLATE_INFO extra; null means the activity has nothing to show.
     */
    private VideoTemplateInfo mVideoTemplateInfo;

    public TemplateListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14118244bbf7fe09bf6fd2eea561421d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14118244bbf7fe09bf6fd2eea561421d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "43619b9ef7927263605b9d1db44b1626", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "43619b9ef7927263605b9d1db44b1626", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_template_list);
            // bind must follow setContentView, because the binding looks the views up in the
            // window's decor view and throws for a view that is not there yet.
            ButterKnife.bind(this);
            Intent intent = getIntent();
            // The extra is only read when present; a null intent or a missing extra leaves the
            // template null and falls into the error branch below.
            if (intent != null && intent.hasExtra("SUB_TEMPLATE_INFO")) {
                mVideoTemplateInfo = intent.getParcelableExtra("SUB_TEMPLATE_INFO");
            }
            if (mVideoTemplateInfo == null) {
                // A missing template crashes at once in debug builds; release builds show the
                // error text and finish instead, leaving the adapter unset.
                if (AppEnv.isDebug()) {
                    throw new RuntimeException(ResourceUtils.getString(R.string.error_no_template_info));
                } else {
                    showToastAndFinish(R.string.error_no_template_info);
                }
            } else {
                mVideoTemplateList.setLayoutManager(new LinearLayoutManager(this));
                mTemplateStepAdapter = new TemplateStepAdapter(this);
                mVideoTemplateList.setAdapter(mTemplateStepAdapter);
                // Steps keep the order of subVideoTemplates, so adapter position i matches
                // sub-template i; positions reported back in onActivityResult index into this same
                // order.
                mTemplateStepAdapter.setSteps(parseTemplateInfo(mVideoTemplateInfo));
            }
        }
    }

    /**
     * Maps each sub-template to one TemplateStep; when CollectionUtils.isEmpty reports the
     * sub-template list empty, the result is an empty list, never null.
     */
    private List<TemplateStep> parseTemplateInfo(VideoTemplateInfo videoTemplateInfo) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{videoTemplateInfo}, this, changeQuickRedirect, false, "e45bba6c33d754f926f670a07ae18f2c", 4611686018427387904L, new Class[]{VideoTemplateInfo.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{videoTemplateInfo}, this, changeQuickRedirect, false, "e45bba6c33d754f926f670a07ae18f2c", new Class[]{VideoTemplateInfo.class}, List.class);
        }
        List<TemplateStep> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(videoTemplateInfo.subVideoTemplates)) {
            for (SubVideoTemplateInfo subTemplate : videoTemplateInfo.subVideoTemplates) {
                TemplateStep step = new TemplateStep();
                step.subVideoId = subTemplate.subVideoId;
                step.title = subTemplate.subVideoName;
                step.thumbnails = subTemplate.subVideoCoverUrl;
                step.suggestDuration = subTemplate.length;
                // Adds the template-wide allowance to each step's own length, e.g. length 10 and
                // lengthTimeout 3 give suggestDuration 10 and maxDuration 13.
                step.maxDuration = subTemplate.length + videoTemplateInfo.lengthTimeout;
                // videoUri holds the template's local sample clip; the user's recording is tracked
                // separately in shootVideoUri, which is the field isVideoFinished and preview
                // read.
                step.videoUri = subTemplate.videoLocalUrl;
                step.videoDesc = subTemplate.desc;
                list.add(step);
            }
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "e326baa5c2cf8560143e1e101184f5a4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "e326baa5c2cf8560143e1e101184f5a4", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // -1 is Activity.RESULT_OK: a shot was accepted for either shooting request code, so
            // its file and measured duration are stored on the step at the returned position,
            // which defaults to -1 when the extra is missing.
            if (resultCode == -1) {
                if (data != null && (requestCode == 8001 || requestCode == 8002)) {
                    int position = data.getIntExtra("request_shoot_position", -1);
                    String os = data.getStringExtra("result_shoot_file_uri");
                    // The duration is measured from the returned file itself, so the adapter gets
                    // the actual length of what was recorded.
                    float length = VideoUtils2.getVideoDuration(os);
                    if (mTemplateStepAdapter != null) {
                        mTemplateStepAdapter.updateStepVideo(position, os, length);
                    }
                }
            } else if (resultCode == 8001) {
                if (data != null) {
                    if (mTemplateStepAdapter != null && requestCode == 8002) {
                        mTemplateStepAdapter.openStepAt(data.getIntExtra("request_shoot_position", -1));
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "814af64c71e7da1dd27f7a9165cb0fca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "814af64c71e7da1dd27f7a9165cb0fca", new Class[0], Void.TYPE);
            return;
        }
        // Back always asks first: the positive button passes no listener and keeps the user here,
        // and only the negative button leaves the screen.
        new CommonDialog.Builder(this).setMessage(R.string.template_list_back_hint).setPositiveButton(R.string.continue_edit, null).setNegativeButton(R.string.confirm_cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialog, int which) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "35d10f5f7672f30b78c3e00eadafbcf6", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "35d10f5f7672f30b78c3e00eadafbcf6", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Calls the superclass directly; calling onBackPressed on this activity would show
                // the same dialog again instead of leaving.
                TemplateListActivity.super.onBackPressed();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * Runs on the UI thread from the preview button. Every step must have a recorded clip first;
     * otherwise a dialog asks the user to finish shooting.
     */
    @OnClick({R.id.video_template_preview_btn})
    public void preview() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30eab594f4367026b7639fa3e5fe237f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30eab594f4367026b7639fa3e5fe237f", new Class[0], Void.TYPE);
        } else if (isVideoFinished()) {
            // Paths are collected in step order, and this same list goes to both mergeVideos and
            // splitVideo; the locals are final because the anonymous classes below capture them.
            final ArrayList<String> stepsVideoPath = new ArrayList<>();
            for (TemplateStep step : mTemplateStepAdapter.getSteps()) {
                stepsVideoPath.add(step.shootVideoUri);
            }
            // Merging runs synchronously on the calling thread, and an empty returned path is
            // treated as failure.
            final String mergedPath = VideoUtils2.mergeVideos(this, stepsVideoPath);
            if (TextUtils.isEmpty(mergedPath)) {
                ToastUtils.show(R.string.alert_video_merge_fail);
            } else if (VideoUtils2.getVideoDuration(mergedPath) > 60000) {
                // merged video is longer than 60 seconds
                new CommonDialog.Builder(this).setMessage(R.string.alert_content_video_too_long).setPositiveButton(R.string.alert_i_know, null).setCancelable(false).create().show();
            } else {
                // Target file for the split result; its absolute path is handed to the processing
                // screen under key_video_uri on success.
                final String outputPath = FileUtils.getVideoOutputFile(this).getAbsolutePath();
                // Progress stays shown until onComplete or onError hides it on the UI thread.
                showProgress(R.string.video_merging);
                // The split can take long, so it runs on the IO pool to keep the UI thread free.
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public final void run() {
                        Exist.mark(Exist.check() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b669b0f51775644be54817ac240ebe72", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b669b0f51775644be54817ac240ebe72", new Class[0], Void.TYPE);
                            return;
                        }
                        // The handlers below do not touch views directly but post a Runnable to
                        // the UI thread, since views may only be changed there.
                        VideoUtils2.splitVideo(mergedPath, outputPath, stepsVideoPath, new VideoTranscoder.TranscodeCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // Cancel and progress events are ignored.
                            @Override // com.sankuai.meituan.video.transcoder.VideoTranscoder.TranscodeCallback
                            public final void onCancel() {
                            }

                            @Override // com.sankuai.meituan.video.transcoder.VideoTranscoder.TranscodeCallback
                            public final void onComplete() {
                                Exist.mark(Exist.check() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "128dec1fa30fce7cfe4c07015a5a3819", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "128dec1fa30fce7cfe4c07015a5a3819", new Class[0], Void.TYPE);
                                    return;
                                }
                                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override // java.lang.Runnable
                                    public final void run() {
                                        Exist.mark(Exist.check() ? 1 : 0);
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4878fc856e0bad84818eaf941c00e9ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4878fc856e0bad84818eaf941c00e9ce", new Class[0], Void.TYPE);
                                            return;
                                        }
                                        TemplateListActivity.this.hideProgress();
                                        // Opens the processing screen by its route path, passing
                                        // the split output's path as the video URI.
                                        Router.getInstance().build("/food/video/videoprocess").withString("key_video_uri", outputPath).navigate(TemplateListActivity.this);
                                    }
                                });
                            }

                            @Override // com.sankuai.meituan.video.transcoder.VideoTranscoder.TranscodeCallback
                            public final void onProgress(final double d) {
                            }

                            @Override // com.sankuai.meituan.video.transcoder.VideoTranscoder.TranscodeCallback
                            public final void onError(final Exception e) {
                                Exist.mark(Exist.check() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "eea32cddb2e41ac5a23994c11604d896", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "eea32cddb2e41ac5a23994c11604d896", new Class[]{Exception.class}, Void.TYPE);
                                    return;
                                }
                                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override // java.lang.Runnable
                                    public final void run() {
                                        Exist.mark(Exist.check() ? 1 : 0);
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da93c6118a8a18b11950a0837005a957", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da93c6118a8a18b11950a0837005a957", new Class[0], Void.TYPE);
                                            return;
                                        }
                                        TemplateListActivity.this.hideProgress();
                                        // Split errors reuse the merge-failure message; the
                                        // exception itself is not shown.
                                        ToastUtils.show(R.string.alert_video_merge_fail);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        } else {
            // Reached when at least one step has no recorded clip.
            new CommonDialog.Builder(this).setMessage(R.string.template_list_shoot_not_finish).setPositiveButton(R.string.alert_i_know, null).setCancelable(false).create().show();
        }
    }

    /**
     * True only if every step has a non-empty shootVideoUri, stopping at the first empty one; an
     * empty step list returns true.
     */
    private boolean isVideoFinished() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29658d326aaefbfd4bb14e62546f8aa0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29658d326aaefbfd4bb14e62546f8aa0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        for (TemplateStep step : mTemplateStepAdapter.getSteps()) {
            if (TextUtils.isEmpty(step.shootVideoUri)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "a93ee9c7a4f709a64967d54cfea303c1", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "a93ee9c7a4f709a64967d54cfea303c1", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}

/*
 * Adds a video entry to the send panel: a click asks for camera and microphone access, starts
 * recording through VideoAgent, and on a successful recording builds a video message and hands it
 * to the SessionFragment found in the host activity under R.id.list. The recording result arrives
 * through a RecordCallback rather than onActivityResult, and cancel and failure produce nothing.
 * The click path passes the callback created in the constructor, while a granted prompt under code
 * 100 passes a new callback with the same onSuccess body, so both need the same changes. A denied
 * prompt leads to a toast, or to a go-to-settings message when a denied permission can no longer
 * be asked for. Every method except setFragmentIndex first offers the call to PatchProxy.
 */
package com.sankuai.xm.ui.sendpanel.plugins;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.session.SessionFragment;
import com.sankuai.xm.ui.util.IMKitMessageUtils;
import com.sankuai.xm.video.RecordCallback;
import com.sankuai.xm.video.VideoAgent;
import com.sankuai.xm.video.VideoInfo;

public class VideoPluginInteractFragment extends AbstractPluginFragment {
    /**
     * Passed to every PatchProxy check in this class; when isSupport returns true the call goes to
     * accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and handed to VideoAgent on each click; it is public, so outside
     * code can replace it before a click.
     */
    public RecordCallback callback;
    /**
     * Both camera and audio must be granted; the permission handler treats a single denial as
     * failure of the whole request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private int index;

    public VideoPluginInteractFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7eee9591a48556d409e77b65e4d9d69d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7eee9591a48556d409e77b65e4d9d69d", new Class[0], Void.TYPE);
            // When PatchProxy takes the constructor, it returns before the callback below is
            // assigned, so callback stays null in that case.
            return;
        }
        // Built once per instance, so every click through the Runnable reuses the same callback
        // object.
        this.callback = new RecordCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Cancel and failure are ignored: no message, toast or log follows a cancelled or
            // failed recording.
            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }

            @Override
            public void onSuccess(VideoInfo videoInfo) {
                if (PatchProxy.isSupport(new Object[]{videoInfo}, this, changeQuickRedirect, false, "dec511a24c82dc007a1865716dfe7ea5", 6917529027641081856L, new Class[]{VideoInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{videoInfo}, this, changeQuickRedirect, false, "dec511a24c82dc007a1865716dfe7ea5", new Class[]{VideoInfo.class}, Void.TYPE);
                    return;
                }
                // Builds the message from the recording's file and thumbnail paths, the current
                // time in milliseconds and its measurements; duration is narrowed to int and width
                // and height to short, so a 1920 by 1080 recording passes through unchanged.
                VideoMessage message = IMKitMessageUtils.createVideoMessage(videoInfo.getVideoPath(), videoInfo.getScreenshotPath(), System.currentTimeMillis(),
                        (int) videoInfo.getDuration(), (short) videoInfo.getWidth(), (short) videoInfo.getHeight(), videoInfo.getSize());
                UILog.d("VideoPluginInteractFragment. onActivityResult, uri = " + videoInfo.getVideoPath());
                // A detached fragment has no activity, so the recording is dropped without
                // sending, although the message object was already built.
                if (getActivity() == null) {
                    return;
                }
                // The chat list is looked up by container id R.id.list in the host's support
                // fragment manager and cast to SessionFragment; if no fragment is there, nothing
                // is sent.
                SessionFragment sessionFragment = (SessionFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.list);
                if (sessionFragment != null) {
                    sessionFragment.sendMessage(message, false);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d1a8cc07f34056bb5f9aad494087ec15", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d1a8cc07f34056bb5f9aad494087ec15", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // Adds nothing beyond the superclass call.
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "2fe42692fe35432a61084a07294fecb9", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "2fe42692fe35432a61084a07294fecb9", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // Only forwards to the superclass; no state of this fragment is saved, so after
            // recreation index is back to 0 and callback is rebuilt by the constructor.
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * 获取插件显示的文案，例如：Camera, Photos, Share等
     *
     * @return 文案
     */
    @Override
    public String getPluginName() {
        // The label comes from the chat_app_plugin_video string resource unless PatchProxy takes
        // the call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30b54ac94430a98df96d5d24d64308f4", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30b54ac94430a98df96d5d24d64308f4", new Class[0], String.class) : getResources().getString(R.string.chat_app_plugin_video);
    }

    /**
     * 获取插件显示的图标
     *
     * @return Drawable对象
     */
    @Override
    public Drawable getPluginIcon() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1bead565111f882fd876065d12510e9", 6917529027641081856L, new Class[0], Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1bead565111f882fd876065d12510e9", new Class[0], Drawable.class) : getResources().getDrawable(R.drawable.chat_ic_plugin_video_selector);
    }

    /**
     * 用户点击之后的响应动作
     */
    @Override
    public void onPluginClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "292e7796a545c3062535d177a98c3f62", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "292e7796a545c3062535d177a98c3f62", new Class[0], Void.TYPE);
            return;
        }
        // Request code 100 must match the case in onRequestPermissionsResult; the Runnable here
        // records with the callback field, while the granted-prompt path there creates its own
        // callback.
        handlePermission(100, PERMISSIONS, "录制视频需要使用相机和语音权限。", new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1532a523dd283d02fafc857eb47881be", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1532a523dd283d02fafc857eb47881be", new Class[0], Void.TYPE);
                } else {
                    // Recording starts from the host activity, and its outcome reaches the
                    // callback's methods, not onActivityResult.
                    VideoAgent.getInstance().recordVideo(getActivity(), callback);
                }
            }
        });
    }

    /**
     * 由外部设置Fragment的Index，便于Fragment内部判断回调的结果是否要处理
     */
    @Override
    public void setFragmentIndex(int idx) {
        index = idx;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "990bdf4cb8e032436df27f38104af765", 6917529027641081856L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "990bdf4cb8e032436df27f38104af765", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else if (grantResults == null || grantResults.length == 0) {
            // A null or empty grant array, as the system delivers when the prompt is interrupted,
            // is passed to the superclass unhandled.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            switch (requestCode) {
                case 100:
                    // Counts as granted only if every entry is PERMISSION_GRANTED; for example,
                    // [GRANTED, DENIED] stops at the second entry and leaves granted false.
                    boolean granted = true;
                    for (int g : grantResults) {
                        if (g != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                    if (granted) {
                        // Starts the same recording as the click Runnable, but with a fresh
                        // anonymous callback instead of the callback field; its onSuccess repeats
                        // the field callback's body, so an edit to one belongs in the other.
                        VideoAgent.getInstance().recordVideo(getActivity(), new RecordCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onFailure(int errorCode, String message) {
                            }

                            @Override
                            public void onSuccess(VideoInfo videoInfo) {
                                if (PatchProxy.isSupport(new Object[]{videoInfo}, this, changeQuickRedirect, false, "e276e78ea4d4f2d8adfd9f70f93cbe52", 6917529027641081856L, new Class[]{VideoInfo.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{videoInfo}, this, changeQuickRedirect, false, "e276e78ea4d4f2d8adfd9f70f93cbe52", new Class[]{VideoInfo.class}, Void.TYPE);
                                    return;
                                }
                                VideoMessage message = IMKitMessageUtils.createVideoMessage(videoInfo.getVideoPath(), videoInfo.getScreenshotPath(), System.currentTimeMillis(),
                                        (int) videoInfo.getDuration(), (short) videoInfo.getWidth(), (short) videoInfo.getHeight(), (int) videoInfo.getSize());
                                UILog.d("VideoPluginInteractFragment. onActivityResult, uri = " + videoInfo.getVideoPath());
                                // Skips sending when the fragment has lost its activity during
                                // recording.
                                if (getActivity() == null) {
                                    return;
                                }
                                SessionFragment sessionFragment = (SessionFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.list);
                                if (sessionFragment != null) {
                                    sessionFragment.sendMessage(message, false);
                                }
                            }
                        });
                    } else if (permissions.length <= 0) {
                        // An empty permission array leaves nothing to test for a rationale, so
                        // only the denial toast is shown.
                        ToastUtils.showToast(getActivity(), "录音权限被拒绝");
                    } else {
                        // idx walks permissions in step with grantResults, which relies on both
                        // arrays sharing the same order and length, as the system delivers them.
                        int idx = 0;
                        for (int g : grantResults) {
                            // The first denied permission whose rationale is no longer offered
                            // triggers the settings message and ends the method; with results
                            // [GRANTED, DENIED] and no rationale for RECORD_AUDIO, the second
                            // entry triggers it.
                            if (g != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permissions[idx])) {
                                showNeverRequestMessage("录制视频需要使用相机和语音权限。您已经勾选了不再显示，如果需要，请点击设置，进入系统设置界面->权限，设置相机和语音权限，然后点击两次后退，可以回到应用。");
                                return;
                            }
                            idx++;
                        }
                        // Every denied permission can still be asked for again, so a toast is
                        // enough here.
                        ToastUtils.showToast(getActivity(), "录音权限被拒绝");
                    }
                    break;
                default:
                    // Other request codes are left to the superclass.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }
    }
}

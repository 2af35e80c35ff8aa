package com.sankuai.xm.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.sankuai.xm.base.util.ActivityUtils;
import com.sankuai.xm.file.util.FileProviderHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records short videos for the chats and plays local ones. The videos and their first frames go
 * to the folder given by {@link #init}; recording goes through the device's camera app, started
 * from the screen (a FragmentActivity) the recording is asked from.
 */
public class VideoAgent {

    public static final int ERR_NO_ACTIVITY = -1;
    public static final int ERR_NO_CAMERA = -2;
    public static final int ERR_RECORD = -3;

    private static final String FRAGMENT_TAG = "xm_video_record";
    private static final String PROVIDER_SUFFIX = ".dxProvider";
    private static final VideoAgent INSTANCE = new VideoAgent();

    private volatile String mPath;

    public static VideoAgent getInstance() {
        return INSTANCE;
    }

    /**
     * The folder the recorded videos are kept in.
     */
    public void init(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Records a video with the camera app; the callback gets the video, or the failure or cancel.
     */
    public void recordVideo(Context context, RecordCallback callback) {
        if (!(context instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onFailure(ERR_NO_ACTIVITY, "recording needs a screen to start from");
            }
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RecordFragment fragment = new RecordFragment();
        fragment.mCallback = callback;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Plays the local video file in a video player app.
     */
    public void playLocalVideo(Context context, String path, String title, Bundle extras) {
        if (context == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        FileProviderHelper.setIntentDataAndType(context, intent, "video/*", new File(path), context.getPackageName() + PROVIDER_SUFFIX, false);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (ActivityUtils.isResolvable(context, intent)) {
            context.startActivity(intent);
        }
    }

    private File makeVideoFile(Context context) {
        File dir = TextUtils.isEmpty(mPath) ? new File(context.getCacheDir(), "xm_video") : new File(mPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
    }

    /**
     * Starts the camera app for one recording and hands the result to the callback, then leaves
     * the screen.
     */
    public static class RecordFragment extends Fragment {
        private static final int REQUEST_RECORD = 0x5101;

        RecordCallback mCallback;
        private File mVideoFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null || mCallback == null) {
                // re-created after the process died: the callback is gone
                remove();
                return;
            }
            mVideoFile = VideoAgent.getInstance().makeVideoFile(getActivity());
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(getActivity(), mVideoFile, getActivity().getPackageName() + PROVIDER_SUFFIX));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (!ActivityUtils.isResolvable(getActivity(), intent)) {
                mCallback.onFailure(ERR_NO_CAMERA, "no camera app");
                remove();
                return;
            }
            startActivityForResult(intent, REQUEST_RECORD);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_RECORD || mCallback == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                mCallback.onCancel();
            } else if (mVideoFile == null || !mVideoFile.exists() || mVideoFile.length() == 0) {
                mCallback.onFailure(ERR_RECORD, "no video recorded");
            } else {
                mCallback.onSuccess(describe(mVideoFile));
            }
            remove();
        }

        private VideoInfo describe(File videoFile) {
            VideoInfo info = new VideoInfo();
            info.setVideoPath(videoFile.getAbsolutePath());
            info.setSize(videoFile.length());
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoFile.getAbsolutePath());
                info.setDuration(parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                info.setWidth((int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                info.setHeight((int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                Bitmap frame = retriever.getFrameAtTime(0);
                if (frame != null) {
                    File screenshot = new File(videoFile.getParentFile(), videoFile.getName() + ".jpg");
                    OutputStream out = new FileOutputStream(screenshot);
                    try {
                        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    } finally {
                        out.close();
                    }
                    info.setScreenshotPath(screenshot.getAbsolutePath());
                }
            } catch (Exception e) {
                // the video stays without length, size or first frame
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    // the retriever is left to the garbage collector
                }
            }
            return info;
        }

        private static long parseLong(String value) {
            try {
                return value == null ? 0 : Long.parseLong(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}

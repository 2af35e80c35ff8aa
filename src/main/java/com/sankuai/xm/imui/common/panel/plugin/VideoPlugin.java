package com.sankuai.xm.imui.common.panel.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.imui.IMUIManager;

import java.io.File;

/**
 * Records a video with the camera app and sends it as a video message.
 */
public class VideoPlugin extends Plugin {

    private static final int REQUEST_RECORD = 0x203;

    private File mVideoFile;

    public VideoPlugin(Context context) {
        super(context);
    }

    public VideoPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onOpen() {
        File folder = new File(IMClient.getInstance().getMediaFolder(IMConstant.Message.TYPE_VIDEO));
        folder.mkdirs();
        mVideoFile = new File(folder, "video_" + System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mVideoFile));
        startActivityForResult(intent, REQUEST_RECORD);
        close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_RECORD || resultCode != Activity.RESULT_OK || mVideoFile == null || !mVideoFile.exists()) {
            return;
        }
        VideoMessage message = new VideoMessage();
        message.setPath(mVideoFile.getAbsolutePath());
        message.setSize(mVideoFile.length());
        IMUIManager.getInstance().sendMessage(message, false);
        mVideoFile = null;
    }
}

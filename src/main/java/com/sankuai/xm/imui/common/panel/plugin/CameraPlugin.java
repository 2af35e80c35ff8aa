package com.sankuai.xm.imui.common.panel.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.imui.IMUIManager;

import java.io.File;

/**
 * Takes a photo with the camera app and sends it as an image message.
 */
public class CameraPlugin extends Plugin {

    private static final int REQUEST_CAPTURE = 0x202;

    private File mPhotoFile;

    public CameraPlugin(Context context) {
        super(context);
    }

    public CameraPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onOpen() {
        File folder = new File(IMClient.getInstance().getMediaFolder(IMConstant.Message.TYPE_IMAGE));
        folder.mkdirs();
        mPhotoFile = new File(folder, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        startActivityForResult(intent, REQUEST_CAPTURE);
        close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE || resultCode != Activity.RESULT_OK || mPhotoFile == null || !mPhotoFile.exists()) {
            return;
        }
        ImageMessage message = new ImageMessage();
        message.setPath(mPhotoFile.getAbsolutePath());
        IMUIManager.getInstance().sendMessage(message, false);
        mPhotoFile = null;
    }
}

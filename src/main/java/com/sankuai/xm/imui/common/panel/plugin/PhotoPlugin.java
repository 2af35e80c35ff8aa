package com.sankuai.xm.imui.common.panel.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.imagepick.ImagePickActivity;

import java.util.ArrayList;

/**
 * Picks images from the gallery ({@link ImagePickActivity}) and sends each as an image message.
 */
public class PhotoPlugin extends Plugin {

    private static final int REQUEST_PICK = 0x201;
    private static final int MAX_COUNT = 9;

    private boolean mVideoSelectable;

    public PhotoPlugin(Context context) {
        super(context);
    }

    public PhotoPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Whether videos may be picked too.
     */
    public PhotoPlugin setVideoSelectable(boolean selectable) {
        mVideoSelectable = selectable;
        return this;
    }

    public boolean isVideoSelectable() {
        return mVideoSelectable;
    }

    @Override
    public void onOpen() {
        Intent intent = new Intent(getContext(), ImagePickActivity.class);
        intent.putExtra("limit", MAX_COUNT);
        startActivityForResult(intent, REQUEST_PICK);
        close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        boolean origin = data.getBooleanExtra("isOriginImage", false);
        if (uris == null) {
            return;
        }
        for (Uri uri : uris) {
            ImageMessage message = new ImageMessage();
            message.setPath(uri.getPath());
            message.setUploadOrigin(origin);
            IMUIManager.getInstance().sendMessage(message, false);
        }
    }
}

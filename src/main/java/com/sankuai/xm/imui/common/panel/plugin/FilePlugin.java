package com.sankuai.xm.imui.common.panel.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.imui.IMUIManager;

import java.io.File;

/**
 * Picks a file with the system chooser and sends it as a file message.
 */
public class FilePlugin extends Plugin {

    private static final int REQUEST_FILE = 0x204;

    public FilePlugin(Context context) {
        super(context);
    }

    public FilePlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilePlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onOpen() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_FILE);
        close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri.getPath() == null) {
            return;
        }
        File file = new File(uri.getPath());
        FileMessage message = new FileMessage();
        message.setPath(file.getAbsolutePath());
        message.setName(file.getName());
        message.setSize(file.length());
        IMUIManager.getInstance().sendMessage(message, false);
    }
}

package com.sankuai.waimai.ugc.creator.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.framework.RootBlock;
import com.sankuai.waimai.ugc.creator.framework.event.BackPressEvent;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;
import com.sankuai.waimai.ugc.creator.manager.CreatorManager;
import com.sankuai.waimai.ugc.creator.manager.MediaPickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The root block of one creator step (preview, clip, filter...). Once its view is ready it makes
 * sure the step's permissions are granted (asking for missing ones) and then calls
 * onAbilityInitSuccess, or onAbilityInitFailed when they are refused. Steps that need no such
 * init set needAbilityInit to false.
 */
public class BaseAbilityBlock extends RootBlock {

    private static final int PERMISSION_REQUEST_CODE = 4126;

    public static final String[] previewPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] videoClipPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public boolean needAbilityInit = true;
    public boolean abilityInitDone;
    public boolean permissionRequested;
    public MediaPickerConfig config = CreatorManager.getConfig();
    public VideoData outputVideo;

    public String[] getRequiredPermissions() {
        return null;
    }

    public void onAbilityInitSuccess() {
    }

    public void onAbilityInitFailed() {
    }

    public void onBackPressed() {
        finishWithCancel();
    }

    public void onNextStepClick() {
    }

    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onBlockReady() {
        super.onBlockReady();
        if (!needAbilityInit) {
            return;
        }
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            initDone(true);
        } else if (activity != null) {
            permissionRequested = true;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        } else {
            initDone(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the permission dialog: the answer decides the init result.
        if (needAbilityInit && permissionRequested && !abilityInitDone) {
            permissionRequested = false;
            initDone(missingPermissions().isEmpty());
        }
    }

    private void initDone(boolean success) {
        abilityInitDone = true;
        if (success) {
            onAbilityInitSuccess();
        } else {
            onAbilityInitFailed();
        }
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        String[] permissions = getRequiredPermissions();
        if (permissions == null || getContext() == null) {
            return missing;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @Override
    public boolean onEvent(UGCEvent event) {
        if (event instanceof BackPressEvent) {
            onBackPressed();
            return true;
        }
        return super.onEvent(event);
    }

    public void setOutputVideo(VideoData videoData) {
        this.outputVideo = videoData;
    }

    /**
     * Ends the step with RESULT_OK and the media as the "mediaList" JSON extra.
     */
    public void deliverResult(String mediaListJson, int mediaType) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("mediaList", mediaListJson);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public void finishWithCancel() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    public void finishPage() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

/*
 * Registers display entries with PermissionRequester at startup for five permission groups:
 * location, storage, microphone, camera and phone. Each entry pairs an icon with a title and body
 * string. After registering them, it sets the single item layout used to show them. Every drawable
 * and the layout id go through Paladin.trace before they are used.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.Manifest;
import android.app.Application;

import com.meituan.android.aurora.AuroraTask;
import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.permissionner.PermissionRequester;
import com.sankuai.common.utils.permissionner.PermissionRequester.PermissionItem;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 用来注册一些常用权限的图标
 */
public final class PermissionInitTask extends AuroraTask {

    static {
        Paladin.record(902263182885934381L);
    }

    public PermissionInitTask(String task) {
        super(task);
    }

    @Override
    public void execute(Application app) {
        // Each entry is keyed by a Manifest.permission_group name, not by an individual permission
        // string. The three PermissionItem arguments are the drawable resource, the title string
        // resource and the body string resource.
        PermissionRequester.register(Manifest.permission_group.LOCATION,
                new PermissionItem(Paladin.trace(R.drawable.location_icon),
                        R.string.permissionner_location_title,
                        R.string.permissionner_location_body));
        PermissionRequester.register(Manifest.permission_group.STORAGE,
                new PermissionItem(Paladin.trace(R.drawable.storage_icon),
                        R.string.permissionner_storage_title,
                        R.string.permissionner_storage_body));
        PermissionRequester.register(Manifest.permission_group.MICROPHONE,
                new PermissionItem(Paladin.trace(R.drawable.microphone_icon),
                        R.string.permissionner_microphone_title,
                        R.string.permissionner_microphone_body));
        PermissionRequester.register(Manifest.permission_group.CAMERA,
                new PermissionItem(Paladin.trace(R.drawable.camera_icon),
                        R.string.permissionner_camera_title, R.string.permissionner_camera_body));
        PermissionRequester.register(Manifest.permission_group.PHONE,
                new PermissionItem(Paladin.trace(R.drawable.phone_icon),
                        R.string.permissionner_phone_title, R.string.permissionner_phone_body));
        // Called after all groups are registered; it takes no group argument, so one layout
        // applies to the items rather than one per group.
        PermissionRequester.setItemLayout(Paladin.trace(R.layout.permissionner_item_layout));
    }

}

package com.meituan.msc.dev.devtools.lockversion.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.aop.BaseVersionHolder;
import com.meituan.msc.dev.devtools.lockversion.adapter.BundleVersionAdapter;
import com.meituan.msc.dev.devtools.lockversion.adapter.LockVersionAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Locks the MSC base package to one version: the debug screen's button shows the locked version
 * and opens a dialog listing the base versions the server has, searchable, to pick one or to
 * unlock. The lock is read when the base package is loaded, so it takes effect after a restart.
 */
public final class BaseVersionLockDialog {

    public final Activity activity;
    public Button lockButton;
    public AlertDialog dialog;

    public BaseVersionLockDialog(Activity activity) {
        this.activity = activity;
    }

    public void initView() {
        lockButton = (Button) activity.findViewById(R.id.btn_lock_base_version);
        showLockedVersion();
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showLockedVersion() {
        String locked = BaseVersionHolder.mscVersionLocked;
        lockButton.setText(TextUtils.isEmpty(locked) ? "锁定基础库版本（未锁定）" : "锁定基础库版本（已锁定: " + locked + "）");
    }

    private void showDialog() {
        View content = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.msc_base_version_lock_dialog), null);
        EditText search = (EditText) content.findViewById(R.id.et_base_version_search);
        RecyclerView versionList = (RecyclerView) content.findViewById(R.id.rv_base_version);
        Button unlockButton = (Button) content.findViewById(R.id.btn_unlock_base_version);

        BundleVersionAdapter adapter = new BundleVersionAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter hands over the TextView that shows the version.
                lock(((TextView) v).getText().toString());
            }
        }, search, new LockVersionAdapter.VersionFilter<String>() {
            @Override
            public boolean matches(String item, String filter) {
                return item != null && item.contains(filter);
            }
        });
        versionList.setLayoutManager(new LinearLayoutManager(activity));
        versionList.setAdapter(adapter);
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lock("");
            }
        });
        dialog = new AlertDialog.Builder(activity).setTitle("基础库版本").setView(content).create();
        dialog.show();
        adapter.refresh();
    }

    private void lock(String version) {
        BaseVersionHolder.setMscVersionLocked(version);
        showLockedVersion();
        ToastUtils2.show(TextUtils.isEmpty(version) ? "已解除锁定，重启生效" : "锁定成功，重启生效");
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

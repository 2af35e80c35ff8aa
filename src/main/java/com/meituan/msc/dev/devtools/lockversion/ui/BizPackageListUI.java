package com.meituan.msc.dev.devtools.lockversion.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.devtools.lockversion.adapter.StoreBizPackageAdapter;
import com.meituan.msc.dev.devtools.lockversion.bean.StoreBizPackageBean;
import com.meituan.msc.dev.devtools.lockversion.util.LockedAppVersionStore;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The biz packages locked on the debug screen: its button opens the list of the stored packages,
 * where tapping one unlocks that app and a button unlocks all. Like locking, unlocking takes
 * effect after a restart.
 */
public final class BizPackageListUI {

    public final Activity activity;
    public StoreBizPackageAdapter adapter;

    public BizPackageListUI(Activity activity) {
        this.activity = activity;
    }

    public void initView() {
        Button listButton = (Button) activity.findViewById(R.id.btn_biz_package_list);
        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    private void showList() {
        View content = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.msc_biz_package_list_dialog), null);
        RecyclerView packageList = (RecyclerView) content.findViewById(R.id.rv_biz_package);
        Button clearButton = (Button) content.findViewById(R.id.btn_clear_biz_package);

        adapter = new StoreBizPackageAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row carries the package it shows as its tag.
                confirmUnlock((StoreBizPackageBean) v.getTag());
            }
        });
        packageList.setLayoutManager(new LinearLayoutManager(activity));
        packageList.setAdapter(adapter);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LockedAppVersionStore.clearPackages();
                adapter.reload();
                ToastUtils2.show("已全部解除锁定，重启生效");
            }
        });
        new AlertDialog.Builder(activity).setTitle("已锁定的业务包").setView(content).show();
        adapter.reload();
    }

    private void confirmUnlock(final StoreBizPackageBean bizPackage) {
        new AlertDialog.Builder(activity)
                .setMessage("解除锁定 " + bizPackage.name + "（" + bizPackage.appId + "）？")
                .setPositiveButton("解除锁定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LockedAppVersionStore.removeApp(bizPackage.appId);
                        adapter.reload();
                        ToastUtils2.show("解除锁定成功，重启生效");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

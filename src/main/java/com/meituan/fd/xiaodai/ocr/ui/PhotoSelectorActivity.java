/*
 * Lets the user pick up to a caller-given number of images from the app's photo directory and the
 * device's system folders, and hands the choice back to the caller. onCreate wires a folder list
 * shown on an overlay and a four-column photo grid. Once read-storage permission is held, either
 * at once or after the prompt, reloadMedia builds the folder list and the first folder fills the
 * grid. Tapping the title toggles the overlay, and picking a folder swaps the grid contents.
 * Tapping a photo opens PhotoPreviewActivity: its OK result is forwarded to the caller, while any
 * other result merges selected paths back into the grid adapter.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.meituan.fd.xiaodai.adapter.ThemeConfig;
import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.ocr.OcrManager;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.adapter.PhotoFolderAdapter;
import com.meituan.fd.xiaodai.ocr.adapter.PhotoSelectAdapter;
import com.meituan.fd.xiaodai.ocr.model.PhotoFolder;
import com.meituan.fd.xiaodai.ocr.utils.PhotoFolderScanner;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 多选图片
 */
public class PhotoSelectorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private final static int READ_EXTERNAL_REQ = 10;
    private final static int PREVIEW_PHOTO_REQ = 11;

    private RecyclerView rv_image;
    private RecyclerView rv_folder;
    /**
     * Overlay holding the folder list; its visibility decides whether the folder picker is open
     * and which arrow the title shows.
     */
    private View lay_masking;

    /**
     * Backing list shared with photoFolderAdapter; it is cleared and refilled in place so the
     * adapter keeps the same instance.
     */
    private ArrayList<PhotoFolder> photoFolders = new ArrayList<>();
    /**
     * Starts empty; the grid is later given other lists through setPhotoList.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    private PhotoSelectAdapter photoSelectAdapter;
    private PhotoFolderAdapter photoFolderAdapter;

    // 箭头
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    // 允许选择的最多图片的数量
    private int max = 9;

    /**
     * maxCount travels as the MAX_SELECT_NUM extra, which onCreate reads back with 9 as the
     * default when it is absent.
     */
    public static void startActivityForResult(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, PhotoSelectorActivity.class);
        intent.putExtra("MAX_SELECT_NUM", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_photo_selector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rv_image = findViewById(R.id.rv_image);
        lay_masking = findViewById(R.id.lay_masking);
        rv_folder = findViewById(R.id.rv_folder);

        max = getIntent().getIntExtra("MAX_SELECT_NUM",9);

        // 设置箭头
        ThemeConfig config = AppThemeManager.getInstance().getThemeConfig();
        arrowUpDrawable = getResources().getDrawable(config.getArrowUpDrawable());
        arrowDownDrawable = getResources().getDrawable(config.getArrowDownDrawable());
        // setCompoundDrawables draws nothing for a drawable without bounds, so each arrow is sized
        // here to its minimum dimensions.
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());


        // The folder listener uses photoSelectAdapter, which is assigned later in onCreate; that
        // works because the listener runs only on a tap.
        photoFolderAdapter = new PhotoFolderAdapter(this, photoFolders);
        rv_folder.setLayoutManager(new LinearLayoutManager(this));
        rv_folder.setAdapter(photoFolderAdapter);
        photoFolderAdapter.setOnFolderSelectListener(new PhotoFolderAdapter.OnFolderSelectListener() {
            @Override
            public final void onFolderSelected(PhotoFolder photoFolder) {
                // Switching folder replaces the grid contents, closes the overlay, resyncs the
                // arrow and shows the folder name as the title.
                ArrayList<String> photoList = photoFolder.getPhotoList();
                photoSelectAdapter.setPhotoList(photoList);
                lay_masking.setVisibility(View.GONE);
                updateArrowStatus();
                txtTitle.setText(photoFolder.getName());
            }
        });

        photoSelectAdapter = new PhotoSelectAdapter(this, photoList, max);
        rv_image.setLayoutManager(new GridLayoutManager(this, 4));
        rv_image.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public final void onPhotoClick(int position, String photoPath) {
                // For multi-select the preview gets the whole current list and opens at the tapped
                // position. For single select it gets only the tapped path, so the start index is
                // 0.
                if (max > 1) {// 多选,跳转到预览界面
                    PhotoPreviewActivity.startActivityForResult(PhotoSelectorActivity.this, photoSelectAdapter.getPhotoList(),
                            photoSelectAdapter.getSelectedPaths(), position, max, 11);
                } else {//单选，只预览该图片
                    String path = photoSelectAdapter.getPhotoList().get(position);
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(path);
                    PhotoPreviewActivity.startActivityForResult(PhotoSelectorActivity.this, paths
                            , photoSelectAdapter.getSelectedPaths(), 0, max, 11);
                }
            }

            @Override
            public final void onSelectChanged(int choiceNum, int max) {
            }
        });

        txtTitle.setOnClickListener(this);

        lay_masking.setOnClickListener(this);

        // Media loads only once READ_EXTERNAL_STORAGE is held; otherwise loading waits for
        // onRequestPermissionsResult.
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_EXTERNAL_REQ);
        } else {
            List<PhotoFolder> folders = reloadMedia();
            photoFolders.clear();
            photoFolders.addAll(folders);
            photoFolderAdapter.notifyDataSetChanged();
            // When any photo was found, reloadMedia puts the all-photos folder at index 0, so it
            // fills the grid first. With no photos the title is cleared, and updateArrowStatus
            // then sets the default title if the folder adapter reports no items.
            if (!photoFolders.isEmpty()) {
                photoSelectAdapter.setPhotoList(photoFolders.get(0).getPhotoList());
                txtTitle.setText(photoFolders.get(0).getName());
            } else {
                txtTitle.setText(null);
            }
            updateArrowStatus();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == READ_EXTERNAL_REQ) {
            boolean hasPermissionDismiss = false;
            // Stops at the first result that is not 0 (PERMISSION_GRANTED); the rationale flag is
            // only logged. Any denial shows a dialog pointing to system settings and leaves the
            // grid empty.
            for (int i = 0; i < permissions.length; i++) {
                boolean hasRequest = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                Log.d(TAG, permissions[i] + "," + grantResults[i]+hasRequest);
                if (grantResults[i] != 0) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            if (hasPermissionDismiss) {
                ConfirmationDialog.newInstance("存储权限为必选项，完成授权才可正常使用该功能，请到设置中开启\n\n设置路径：系统设置->应用->权限")
                        .showDialog(getSupportFragmentManager(), "dialog");

            }else {
                // Same loading sequence as the granted branch of onCreate; keep the two in step.
                List<PhotoFolder> folders = reloadMedia();
                photoFolders.clear();
                photoFolders.addAll(folders);
                photoFolderAdapter.notifyDataSetChanged();
                if (!photoFolders.isEmpty()) {
                    photoSelectAdapter.setPhotoList(photoFolders.get(0).getPhotoList());
                    txtTitle.setText(photoFolders.get(0).getName());
                } else {
                    txtTitle.setText(null);
                }
                updateArrowStatus();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK: the preview confirmed, so its intent goes straight to the caller and
        // this screen closes. Any other result carries the selections made in the preview under
        // PHOTO_SELECTED_PATHS, and a non-empty list is merged into the grid adapter.
        if (resultCode == -1) {//表示选择图片完成
            setResult(-1, data);
            finish();
        } else {//预览界面选中了图片
            ArrayList<String> selectedPhotoPaths = data.getStringArrayListExtra("PHOTO_SELECTED_PATHS");
            if (selectedPhotoPaths != null && !selectedPhotoPaths.isEmpty()) {
                photoSelectAdapter.addSelectedPaths(selectedPhotoPaths);
            }
        }
    }

    /**
     * Packs the given paths under the "data" extra and finishes with RESULT_OK.
     */
    private void confirm(ArrayList<String> photoPaths) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("data", photoPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 组装分组界面的item的bean对象
     *
     * @return folders
     */
    private List<PhotoFolder> reloadMedia() {
        List<PhotoFolder> folders = new ArrayList<>();

        // The app's own photo directory comes from the OcrManager config. listFiles returns null
        // when the path is not a readable directory, which the check below handles.
        File dir = new File(OcrManager.getInstance().getConfig().getPhotoDir());
        dir.mkdirs();
        File[] cbFiles = dir.listFiles(new FilenameFilter() {
            @Override
            public final boolean accept(File dir, String name) {
                // endsWith is case-sensitive, so only names ending in lowercase ".jpg" are taken.
                return name.endsWith(".jpg");
            }
        });
        PhotoFolder cbPhotoFolder = null;
        if (cbFiles != null && cbFiles.length > 0) {
            cbPhotoFolder = new PhotoFolder();
            cbPhotoFolder.setType(1);
            cbPhotoFolder.setName("小贷相册");
            cbPhotoFolder.setCount(cbFiles.length);
            // Each file is inserted at index 0, so the list ends up in reverse listFiles order.
            // The last file becomes the thumbnail and the first entry: files [a, b, c] give list
            // [c, b, a] with thumbnail c.
            for (int i = 0; i < cbFiles.length; i++) {
                if (i == cbFiles.length - 1) {
                    cbPhotoFolder.setThumbnail(cbFiles[i].toString());
                }
                cbPhotoFolder.getPhotoList().add(0, (cbFiles[i].toString()));
            }
            // folders is still empty here, so the app folder sits at index 0 until the all-photos
            // folder is put in front of it.
            folders.add(0, cbPhotoFolder);
        }

        List<PhotoFolder> systemPhotoFolders = PhotoFolderScanner.scan(this);

        // Aggregate folder: app photos first, then each system folder's photos in scan order.
        PhotoFolder photoFoldersByDate = new PhotoFolder();
        photoFoldersByDate.setName("所有照片");
        if (cbPhotoFolder != null)
            photoFoldersByDate.getPhotoList().addAll(cbPhotoFolder.getPhotoList());
        if (systemPhotoFolders != null && !systemPhotoFolders.isEmpty()) {
            folders.addAll(systemPhotoFolders);
            // The thumbnail and count are assigned only when the system scan returned folders; the
            // thumbnail comes from the first of them.
            photoFoldersByDate.setThumbnail(systemPhotoFolders.get(0).getThumbnail());

            for (PhotoFolder folder : systemPhotoFolders) {
                photoFoldersByDate.getPhotoList().addAll(folder.getPhotoList());
            }

            // 所有照片不按日期分组，数量取全部文件的总数
            photoFoldersByDate.setCount(photoFoldersByDate.getPhotoList().size());
        }
        // Added only when it has photos, giving the order: all photos, app folder, system folders.
        if (!photoFoldersByDate.getPhotoList().isEmpty())
            folders.add(0, photoFoldersByDate);
        return folders;
    }

    @Override
    public void onClick(View v) {
        // The title toggles the overlay and a tap on the mask closes it; the arrow is refreshed
        // afterwards in both cases.
        if (v.getId() == R.id.txt_title) {
            if (lay_masking.getVisibility() == View.VISIBLE) {
                lay_masking.setVisibility(View.GONE);
            } else {
                lay_masking.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.lay_masking) {
            lay_masking.setVisibility(View.GONE);
        }
        updateArrowStatus();
    }

    /**
     * Call after every overlay visibility change: the up arrow means the overlay is open. An empty
     * folder adapter also resets the title to the default.
     */
    private void updateArrowStatus() {
        if (photoFolderAdapter.getItemCount() == 0)
            txtTitle.setText("所有照片");
        if (lay_masking.getVisibility() == View.VISIBLE) {
            txtTitle.setCompoundDrawables(null, null, arrowUpDrawable, null);
        } else {
            txtTitle.setCompoundDrawables(null, null, arrowDownDrawable, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open folder overlay first; only a second back leaves the screen.
        if (lay_masking.getVisibility() == View.VISIBLE) {
            lay_masking.setVisibility(View.GONE);
            updateArrowStatus();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Lets the user pick photos from device storage, grouped by folder, for a caller that waits for a
 * result. onCreate sets up two lists: a folder list inside a masking overlay and a four-column
 * photo grid. Choosing a folder swaps the grid's photos and hides the overlay. Photos load only
 * once read-storage permission is held, either at once or in the permission callback, and the
 * first folder is then shown. Tapping a photo opens a preview screen, whose OK result is passed
 * straight back to this screen's caller. The title view toggles the overlay, and updateArrowStatus
 * keeps its arrow icon in step with the overlay's visibility.
 */
package com.meituan.android.paybase.idcard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paybase.R;
import com.meituan.android.paybase.common.activity.PayBaseActivity;
import com.meituan.fd.xiaodai.ocr.adapter.PhotoFolderAdapter;
import com.meituan.fd.xiaodai.ocr.adapter.PhotoSelectAdapter;
import com.meituan.fd.xiaodai.ocr.model.PhotoFolder;
import com.meituan.fd.xiaodai.ocr.ui.PhotoPreviewActivity;
import com.meituan.fd.xiaodai.ocr.utils.PhotoFolderScanner;
import com.meituan.android.paybase.idcard.widgets.ConfirmationDialog;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends PayBaseActivity implements View.OnClickListener {
    /**
     * Request codes that tell the storage permission callback and the preview result apart in the
     * two callback methods.
     */
    private static final int READ_EXTERNAL_REQ = 10;
    private static final int PREVIEW_PHOTO_REQ = 11;
    private RecyclerView rvImage;
    private RecyclerView rvFolder;
    private View layMasking;
    public TextView txtTitle;

    private ArrayList<PhotoFolder> photoFolders = new ArrayList<>();
    private ArrayList<String> photoList = new ArrayList<>();
    private PhotoSelectAdapter photoSelectAdapter;
    private PhotoFolderAdapter photoFolderAdapter;
    /**
     * Upper limit on selected photos, handed to both the grid adapter and the preview screen;
     * replaced in onCreate by the launching intent's value.
     */
    private int max = 9;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    /**
     * The caller receives this screen's result in its own onActivityResult under the given code;
     * the limit travels in the MAX_SELECT_NUM extra that onCreate reads back.
     */
    public static void startActivityForResult(Activity activity, int maxSelectNum, int code) {
        Intent intent = new Intent(activity, PhotoSelectorActivity.class);
        intent.putExtra("MAX_SELECT_NUM", maxSelectNum);
        activity.startActivityForResult(intent, code);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paybase__ocr_activity_photo_selector);
        updateToolbar();
        rvImage = findViewById(R.id.rv_image);
        layMasking = findViewById(R.id.lay_masking);
        rvFolder = findViewById(R.id.rv_folder);
        txtTitle = findViewById(R.id.txt_title);
        // A missing extra falls back to 9, the same as the field's initial value.
        max = getIntent().getIntExtra("MAX_SELECT_NUM", 9);
        arrowUpDrawable = getResources().getDrawable(R.drawable.paybase__ocr_base_icon_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.paybase__ocr_base_icon_down);
        // setCompoundDrawables draws nothing for a drawable without bounds, so both arrows get
        // their minimum size here before updateArrowStatus attaches them.
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(),
                arrowDownDrawable.getMinimumHeight());
        photoFolderAdapter = new PhotoFolderAdapter(this, photoFolders);
        rvFolder.setLayoutManager(new LinearLayoutManager(this));
        rvFolder.setAdapter(photoFolderAdapter);
        // The listener uses photoSelectAdapter, which is only assigned further down in onCreate;
        // this works because the callback fires on a user's folder tap, after onCreate has
        // finished.
        photoFolderAdapter.setOnFolderSelectListener(new PhotoFolderAdapter.OnFolderSelectListener() {
            @Override
            public void onFolderSelected(PhotoFolder folder) {
                ArrayList<String> list = folder.getPhotoList();
                photoSelectAdapter.setPhotoList(list);
                layMasking.setVisibility(View.GONE);
                updateArrowStatus();
                txtTitle.setText(folder.getName());
            }
        });
        photoSelectAdapter = new PhotoSelectAdapter(this, photoList, max);
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setOnPhotoSelectListener(new PhotoSelectAdapter.OnPhotoSelectListener() {
            @Override
            public void onSelectChanged(int current, int max) {

            }

            @Override
            public void onPhotoClick(int position, String path) {
                // With more than one allowed pick, the preview gets the whole current folder and
                // opens at the tapped index. With a single pick, it gets a one-item list holding
                // just the tapped path at index 0. For example, tapping position 5 with max 1
                // previews only that photo.
                if (max > 1) {
                    PhotoPreviewActivity.startActivityForResult(PhotoSelectorActivity.this, photoSelectAdapter.getPhotoList(),
                            photoSelectAdapter.getSelectedPaths(), position, max, PREVIEW_PHOTO_REQ);
                } else {
                    ArrayList<String> clickList = PhotoSelectorActivity.this.photoSelectAdapter.getPhotoList();
                    String path1 = clickList.get(position);
                    ArrayList<String> list = new ArrayList<>();
                    list.add(path1);
                    PhotoPreviewActivity.startActivityForResult(PhotoSelectorActivity.this, list,
                            photoSelectAdapter.getSelectedPaths(), 0, max, PREVIEW_PHOTO_REQ);
                }
            }
        });
        txtTitle.setOnClickListener(this);
        layMasking.setOnClickListener(this);
        // Without the permission, loading is deferred to onRequestPermissionsResult, which repeats
        // the same load-and-show steps.
        boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            //没有权限则去申请
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_EXTERNAL_REQ);
        } else {
            // The folder list is updated in place, not replaced, because photoFolderAdapter was
            // built around this same list object.
            final List<PhotoFolder> photoFolders = reloadMedia();
            this.photoFolders.clear();
            this.photoFolders.addAll(photoFolders);
            this.photoFolderAdapter.notifyDataSetChanged();
            if (!this.photoFolders.isEmpty()) {
                photoSelectAdapter.setPhotoList(this.photoFolders.get(0).getPhotoList());
                txtTitle.setText(this.photoFolders.get(0).getName());
            } else {
                // With no folders the title is cleared; updateArrowStatus may then set a default
                // text when the folder adapter reports no items.
                txtTitle.setText(null);
            }
            updateArrowStatus();
        }
    }

    /**
     * Uses a theme without a built-in action bar, so the layout's Toolbar can be installed as the
     * support action bar in updateToolbar.
     */
    @Override
    public void customTheme() {
        setTheme(R.style.NoActionBar_Overlay);
    }

    /**
     * Runs before the txtTitle field is assigned, so it looks up the title view itself. The
     * toolbar's own title is blanked so that only the custom title view shows text.
     */
    private void updateToolbar() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.paybase__ocr_base_icon_back);
            toolbar.setTitle("");
            TextView toolbarTitle = findViewById(R.id.txt_title);
            toolbarTitle.setText("全部照片");
            toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation taps go through onBackPressed, so an open folder overlay is
                    // closed before the screen is left.
                    PhotoSelectorActivity.this.onBackPressed();
                }
            });
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_EXTERNAL_REQ:
                boolean denied = false;
                // A single non-granted entry counts as denied. If the arrays are empty, the loop
                // does not run, and loading goes ahead.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                        break;
                    }
                }
                if (denied) {
                    // The dialog points the user to system settings; the screen stays open with
                    // empty lists.
                    ConfirmationDialog.newInstance("存储权限为必选项，完成授权才可正常使用该功能，请到设置中开启\n\n设置路径：系统设置->应用->权限")
                            .showSafely(getSupportFragmentManager(), "dialog");
                } else {
                    final List<PhotoFolder> photoFolders = reloadMedia();
                    this.photoFolders.clear();
                    this.photoFolders.addAll(photoFolders);
                    this.photoFolderAdapter.notifyDataSetChanged();
                    if (!this.photoFolders.isEmpty()) {
                        photoSelectAdapter.setPhotoList(this.photoFolders.get(0).getPhotoList());
                        txtTitle.setText(this.photoFolders.get(0).getName());
                    } else {
                        txtTitle.setText(null);
                    }
                    updateArrowStatus();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from the preview means the selection is final, so its data is forwarded unchanged
        // to this screen's caller and the screen closes.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            // Any other result carries the selection as edited in the preview. A non-empty list
            // replaces the grid's selection; an empty or absent list leaves it as it was.
            ArrayList<String> paths = data.getStringArrayListExtra("PHOTO_SELECTED_PATHS");
            if (paths != null && !paths.isEmpty()) {
                photoSelectAdapter.updateSelectedPaths(paths);
            }
        }
    }

    // Loads the photo folders and prepends one folder holding every photo
    private List<PhotoFolder> reloadMedia() {
        // The combined folder takes the first scanned folder's thumbnail and a count equal to its
        // total photos. For example, scanned folders holding 3 and 5 photos yield three entries,
        // the first holding all 8.
        List<PhotoFolder> allFolderList = new ArrayList<>();
        List<PhotoFolder> folderList = PhotoFolderScanner.scan(this);
        PhotoFolder allImageFolder = new PhotoFolder();
        allImageFolder.setName("所有照片");
        if (folderList != null && !folderList.isEmpty()) {
            allFolderList.addAll(folderList);
            allImageFolder.setThumbnail(folderList.get(0).getThumbnail());
            for (PhotoFolder item : folderList) {
                allImageFolder.getPhotoList().addAll(item.getPhotoList());
            }
            allImageFolder.setCount(allImageFolder.getPhotoList().size());
        }
        // The combined folder is added only when it has photos, so a scan that finds nothing
        // returns an empty list.
        if (!allImageFolder.getPhotoList().isEmpty()) {
            allFolderList.add(0, allImageFolder);
        }
        return allFolderList;
    }

    @Override
    public void onClick(View v) {
        // Tapping the title toggles the overlay, while tapping the overlay itself only closes it.
        if (v.getId() == R.id.txt_title) {
            if (layMasking.getVisibility() == View.VISIBLE) {
                layMasking.setVisibility(View.GONE);
            } else {
                layMasking.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.lay_masking) {
            layMasking.setVisibility(View.GONE);
        }
        // Runs for every click so the arrow always reflects the overlay state just set.
        updateArrowStatus();
    }

    private void updateArrowStatus() {
        // Gives the title a default text when there are no folders to name it.
        if (photoFolderAdapter.getItemCount() == 0) {
            txtTitle.setText("所有照片");
        }
        // An up arrow means the folder list is open; a down arrow means it is closed.
        if (layMasking.getVisibility() == View.VISIBLE) {
            txtTitle.setCompoundDrawables(null, null, arrowUpDrawable, null);
        } else {
            txtTitle.setCompoundDrawables(null, null, arrowDownDrawable, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open folder overlay and only leaves the screen when the overlay is
        // already hidden.
        if (layMasking.getVisibility() == View.VISIBLE) {
            layMasking.setVisibility(View.GONE);
            updateArrowStatus();
        } else {
            super.onBackPressed();
        }
    }

}

/*
 * Shows a translucent dialog with two panes for a clicked UI element. One pane lists the candidate
 * elements and the other shows the selected element's attributes. showAt sizes the window to the
 * screen width minus 15dp and half the screen height minus 15dp, then places it next to the
 * element's rect. It then fills the element list and marks the clicked entry. The drag bar moves
 * the window via DragTouchListener. The two upload buttons pass an element to the presenter: one
 * takes the current selection, the other resends the one remembered from the last upload.
 */
package com.meituan.android.uitool.biz.uitest.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.uitest.base.AttrDialogCallback;
import com.meituan.android.uitool.biz.uitest.base.UiTestHost;
import com.meituan.android.uitool.biz.uitest.base.item.AttrItem;
import com.meituan.android.uitool.biz.uitest.base.item.BaseItem;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性编辑对话框
 */
public final class AttrEditDialog extends Dialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-352815558114569771L);
    }

    /**
     * 属性界面
     */
    public CustomParamsListView paramsListView;

    /**
     * 控件树界面
     */
    public CustomViewsListView validViewsListView;
    /**
     * Touching this handle drags the whole dialog window, not just the view.
     */
    public View dragBar;
    public TextView uploadImgView;
    public TextView uploadOldImgView;

    /**
     * Snapshot of the element list, refilled each time the upload button is pressed; it is not
     * cleared anywhere else.
     */
    public List<BaseItem> items = new ArrayList<>();
    /**
     * Element remembered from the last upload click; it stays null until then, which is what the
     * second upload button checks.
     */
    public UiTestHost currentItem;

    /**
     * Receives upload requests and is handed to both list views, but only at onCreate time (see
     * bindCallbacks).
     */
    public AttrDialogCallback presenter;

    public AttrEditDialog(Context context) {
        super(context, R.style.pxe_Theme_Holo_Dialog_background_Translucent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.pxe_dialog_attrs));

        // Views must be found first, because the listener and callback steps below dereference
        // them.
        bindViews();

        bindClickListeners();

        bindCallbacks();
    }

    private void bindViews() {
        paramsListView = (CustomParamsListView) findViewById(R.id.paramsListView);
        validViewsListView = (CustomViewsListView) findViewById(R.id.validViews);
        dragBar = findViewById(R.id.drag_bar);
        uploadImgView = (TextView) findViewById(R.id.uploadImg);
        uploadOldImgView = (TextView) findViewById(R.id.uploadOldImg);
    }

    private void bindClickListeners() {
        uploadImgView.setOnClickListener(this);
        uploadOldImgView.setOnClickListener(this);
        dragBar.setOnTouchListener(new DragTouchListener(this));
    }

    /**
     * Passes whatever presenter is set when onCreate runs; assigning presenter afterwards does not
     * reach the list views through this class.
     */
    private void bindCallbacks() {
        validViewsListView.setAttrDialogCallback(presenter);
        paramsListView.setAttrDialogCallback(presenter);
    }

    private void showAt(List<UiTestHost> items, UiTestHost clickItem) {
        // When PatchProxy reports a replacement for this method, the call goes to it and the body
        // below is skipped; the same guard opens the other methods that have one.
        if (PatchProxy.isSupport(new Object[]{items, clickItem}, this, changeQuickRedirect,
                false, "2d95601d0dc075afbc8ae7d968fb17d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items, clickItem}, this, changeQuickRedirect
                    , false, "2d95601d0dc075afbc8ae7d968fb17d8");
            return;
        }
        setCanceledOnTouchOutside(true);
        // show() comes first because the first show runs onCreate, which binds the list views that
        // showItems uses and makes the window attributes available.
        show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        // Example: on a 1080x1920 screen where dpToPx(15) returns 45, width = 1035 and height =
        // 960 - 45 = 915.
        params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(15);
        params.height = DisplayUtils.getScreenHeight() / 2 - DisplayUtils.dpToPx(15);

        // 尽量不遮住控件
        params.x = Math.max(Math.min(DisplayUtils
                .getScreenWidth() - params.width, clickItem.rect.left), 0);
        // x is rect.left clamped to [0, screenWidth - width], so the window never runs off the
        // right edge. Continuing the example, a rect with centerY 400 is above 960, so y =
        // clamp(rect.bottom + 10dp, 0, 1920 - 915). A rect with centerY 1500 gets y = rect.top -
        // 915 - 10dp, clamped the same way, so the window sits above it.
        if (clickItem.rect.centerY() < DisplayUtils.getScreenHeight() / 2) {
            // 在上半部分,显示到下面
            params.y = Math.max(Math.min(DisplayUtils
                    .getScreenHeight() - params.height, clickItem.rect.bottom + DisplayUtils
                    .dpToPx(10)), 0);
        } else {
            // 在下半部分,显示到上面
            params.y = Math.min(Math.max(0, clickItem.rect.top - params.height - DisplayUtils
                    .dpToPx(10)), DisplayUtils.getScreenHeight() - params.height);
        }

        // The modified params are applied only here; changes to the LayoutParams object alone do
        // not move the window.
        window.setAttributes(params);
        showItems(items, clickItem);
    }

    public void showItems(List<UiTestHost> items, UiTestHost clickItem) {

        if (PatchProxy.isSupport(new Object[]{items, clickItem}, this, changeQuickRedirect,
                false, "46f36fba5ccd87fef7655536c4574e06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items, clickItem}, this, changeQuickRedirect,
                    false, "46f36fba5ccd87fef7655536c4574e06");
            return;
        }

        // The list is filled before the attribute pane is pointed at the clicked element.
        populateItems(items, clickItem);

        selectItem(clickItem);
    }

    /**
     * 更新控件树界面
     *
     * @param items     控件列表
     * @param clickItem 点击的View
     */
    private void populateItems(List<UiTestHost> items, UiTestHost clickItem) {
        if (PatchProxy.isSupport(new Object[]{items, clickItem}, this, changeQuickRedirect,
                false, "ded1b5f85e4a29decf550246c2c0224a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items, clickItem}, this, changeQuickRedirect,
                    false, "ded1b5f85e4a29decf550246c2c0224a");
            return;
        }
        List<BaseItem> target = new ArrayList<>();
        // Each element becomes an AttrItem flagged selected when it equals clickItem; clickItem
        // must be non-null or equals throws. Several equal elements would all be flagged.
        for (int i = 0, size = items.size(); i < size; i++) {
            UiTestHost itemView = items.get(i);
            target.add(new AttrItem(itemView, clickItem.equals(itemView)));
        }
        validViewsListView.updateItems(target, clickItem);
    }

    /**
     * 显示属性界面
     *
     * @param clickItem 点击的View
     */
    private void selectItem(UiTestHost clickItem) {

        if (PatchProxy.isSupport(new Object[]{clickItem}, this, changeQuickRedirect,
                false, "b538572e9770992829b8745160ce3173", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{clickItem}, this, changeQuickRedirect,
                    false, "b538572e9770992829b8745160ce3173");
            return;
        }
        // The attribute pane alone switches; the element list's marking comes from populateItems.
        paramsListView.setCurrentClickedItem(clickItem);
    }

    /**
     * 刷新属性界面
     *
     * @param currentItem 点击的View
     */
    private void refreshItem(UiTestHost currentItem) {

        if (PatchProxy.isSupport(new Object[]{currentItem}, this, changeQuickRedirect,
                false, "d6d498c06939595243867699a6dc5b3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentItem}, this, changeQuickRedirect,
                    false, "d6d498c06939595243867699a6dc5b3d");
            return;
        }
        // Points both panes at the same element so they stay in step.
        paramsListView.setCurrentClickedItem(currentItem);
        validViewsListView.setCurrentClickedItem(currentItem);
    }

    private void setPresenter(AttrDialogCallback presenter) {
        // Must run before onCreate for the list views to receive this presenter.
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadImg:
                // Takes the attribute pane's current element and the element list's contents at
                // click time, so a later resend uses this snapshot.
                currentItem = paramsListView.getCurrentClickedItem();
                items.clear();
                items.addAll(validViewsListView.getItems());
                presenter.uploadItem(currentItem);
                break;

            case R.id.uploadOldImg:
                // Without a prior upload there is nothing to resend, so only a short toast is
                // shown.
                if (currentItem == null) {
                    ToastUtils2.showToast(this, "你未曾选中某个View", Toast.LENGTH_SHORT);
                } else {
                    presenter.uploadItem(currentItem);
                }
                break;

            default:
                break;
        }
    }

}

/*
 * A bottom drawer that lets the user pick where a photo comes from. Construction registers the
 * camera, album and cancel actions. showPhotoSelector stores the listener, adds an online library
 * action when asked, and shows the drawer at the bottom of the anchor. Each action sends its
 * SOURCE_ code to photoListener, and only cancel also dismisses the drawer. The field is read on
 * every tap, so showPhotoSelector has to set it before any button is pressed.
 */
package com.sankuai.meituan.retail.modules.exfood.popup;

import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
import com.sankuai.meituan.retail.util.listener.DebouncedClickListener;
import com.sankuai.wme.baseui.dialog.DrawerPopupWindow;

public final class PhotoSelectorDialog extends DrawerPopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on each showPhotoSelector call, and every click handler reads whatever value it
     * holds at tap time.
     */
    public PhotoSelectorListener photoListener;

    static {
        Paladin.record(1615272492427973285L);
    }

    /**
     * Always passes true for withTitle, so setupButtons runs with the title variant for public
     * callers.
     */
    public PhotoSelectorDialog(Context context) {
        super(context);
        setupButtons(context, true);
    }

    private PhotoSelectorDialog(Context context, boolean withTitle) {
        super(context, withTitle);
        setupButtons(context, withTitle);
    }

    private void setupButtons(Context context, boolean withTitle) {
        // The camera, album and cancel actions fill fixed slots 2, 3 and the cancel slot, which
        // leaves slot 1 for the optional online library action.
        setAction2("用手机拍照", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDebouncedClick(View view) {
                // Reports the camera source without dismissing the drawer; only the cancel handler
                // dismisses here.
                PhotoSelectorDialog.this.photoListener.onPhotoSelectorClick(PhotoSelectorListener.SOURCE_CAMERA);
            }
        });
        setAction3("从相册选取", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDebouncedClick(View view) {
                PhotoSelectorDialog.this.photoListener.onPhotoSelectorClick(PhotoSelectorListener.SOURCE_ALBUM);
            }
        });
        setCancelAction("取消", new DebouncedClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDebouncedClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                // When PatchProxy reports a replacement for this method, the call goes there and
                // the body below is skipped.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "66d0d54684d17d127e8605b21e113cd7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "66d0d54684d17d127e8605b21e113cd7");
                    return;
                }
                // The listener hears SOURCE_CANCEL before dismiss runs, so it sees the drawer
                // still open.
                PhotoSelectorDialog.this.photoListener.onPhotoSelectorClick(PhotoSelectorListener.SOURCE_CANCEL);
                PhotoSelectorDialog.this.dismiss();
            }
        });
    }

    public final DrawerPopupWindow showPhotoSelector(View anchor, boolean hasOnlineLibrary, PhotoSelectorListener photoListener) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object[] argument array passed
        // to PatchProxy.
        Object[] objArr = {anchor, new Byte(hasOnlineLibrary ? (byte) 1 : (byte) 0), photoListener};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "b8c71975f4a4bad7df93395ce7d46f52", 4611686018427387904L)) {
            return (DrawerPopupWindow) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "b8c71975f4a4bad7df93395ce7d46f52");
        }
        // Stored before any action is added or shown, so every handler, including the one added
        // just below, reports to this listener.
        this.photoListener = photoListener;
        // With false, slot 1 is not set by this call, and the drawer shows only camera, album and
        // cancel.
        if (hasOnlineLibrary) {
            setAction1("星河在线图库", new DebouncedClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDebouncedClick(View view) {
                    PhotoSelectorDialog.this.photoListener.onPhotoSelectorClick(PhotoSelectorListener.SOURCE_ONLINE_LIBRARY);
                }
            });
        }
        // Returns the window given back by showAtBottom, so callers can chain on it.
        return super.showAtBottom(anchor);
    }
}

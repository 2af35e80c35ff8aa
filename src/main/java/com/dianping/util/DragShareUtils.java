/*
 * Sets up drag-and-drop sharing of text from Android views. The two setUpDraggableText overloads
 * attach a DragStartHelper that, on each drag gesture, asks a DragShareListener for the text and
 * starts a drag whose shadow is scaled to 0.7 about the touch point. The startDraggableText
 * overloads start a drag at once from given touch coordinates; one of them also packs a title,
 * description, link, thumbnail and icon into an Intent item. The drag paths do nothing or return
 * false below API 24. Each static method first asks PatchProxy whether to redirect and, if so,
 * dispatches there instead of running its body.
 */
package com.dianping.util;

import android.content.ClipData;
import android.content.ClipData.Item;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.DragShadowBuilder;
import android.support.v13.view.DragStartHelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Date;

public class DragShareUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4720748494262415635L);
    }

    /**
     * Key for the "Drag Started at" timestamp string that three of the drag paths put into the
     * ClipDescription extras.
     */
    public static final String EXTRA_TEXT_INFO = "TEXT_INFO";

    /**
     * 设置具备拖拽分享功能的文字View
     */
    public static void setUpDraggableText(final View view, final DragShareListener shareListener) {
        Object[] objArr = {view, shareListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3ff49701ddd4ed0c4d790102da56dffc", 4611686018427387904L)) {
            // Below API 24 no helper is attached, so the view gets no drag behaviour at all.
            if (VERSION.SDK_INT >= 24) {
                new DragStartHelper(view, new DragStartHelper.OnDragStartListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean onDragStart(View v, final DragStartHelper dragStartHelper) {
                        Object[] objArr = {v, dragStartHelper};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "ab04c052b46486ad9dce59f0c613e89c", 4611686018427387904L)) {
                            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "ab04c052b46486ad9dce59f0c613e89c")).booleanValue();
                        }
                        // The shadow is the dragged view itself. super sets the shadow size and
                        // puts the touch point at the centre; the override moves the touch point
                        // to where the finger went down, so the shadow stays under the finger.
                        DragShadowBuilder shadow = new DragShadowBuilder(v) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                                super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
                                dragStartHelper.getTouchPosition(outShadowTouchPoint);
                            }

                            @Override
                            public void onDrawShadow(Canvas canvas) {
                                Point touchPoint = new Point(0, 0);
                                dragStartHelper.getTouchPosition(touchPoint);
                                canvas.save();
                                // Scaling about the touch point keeps that point fixed. With touch
                                // at (200,100), a pixel at (300,100) is drawn at (270,100). save
                                // and restore keep the scale from affecting anything drawn after
                                // the shadow.
                                canvas.scale(0.7f, 0.7f, (float) touchPoint.x, (float) touchPoint.y);
                                super.onDrawShadow(canvas);
                                canvas.restore();
                            }
                        };
                        // Empty label and text/plain MIME type; the extras hold only a timestamp,
                        // not the shared text.
                        ClipDescription clipDescription = new ClipDescription("", new String[]{"text/plain"});
                        PersistableBundle extras = new PersistableBundle(1);
                        extras.putString(EXTRA_TEXT_INFO, "Drag Started at " + new Date());
                        clipDescription.setExtras(extras);
                        // The text is fetched at every drag start, so the listener can supply
                        // current content. A null or empty result returns false and no drag
                        // begins.
                        String shareText = shareListener.getShareText();
                        if (TextUtils.isEmpty(shareText)) {
                            return false;
                        }
                        return v.startDragAndDrop(new ClipData(clipDescription, new Item(shareText)), shadow, null, 257);
                    }
                }).attach();
            }
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3ff49701ddd4ed0c4d790102da56dffc");
        }
    }

    /**
     * 设置具备拖拽分享功能的文字View，拖拽阴影取自另一个View
     */
    public static void setUpDraggableText(final View containerView, final View shareTextView, final DragShareListener shareListener) {
        Object[] objArr = {containerView, shareTextView, shareListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "39b551498af635a3b7c323aa2ca4ed93", 4611686018427387904L)) {
            if (VERSION.SDK_INT >= 24) {
                new DragStartHelper(containerView, new DragStartHelper.OnDragStartListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean onDragStart(View v, final DragStartHelper dragStartHelper) {
                        // The listener sits on containerView, but the shadow is drawn from
                        // shareTextView. The helper's touch position, which is relative to
                        // containerView, therefore has to be shifted into shareTextView's
                        // coordinates.
                        DragShadowBuilder shadow = new DragShadowBuilder(shareTextView) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                                super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
                                // Example: with the container at window position (0,500), the text
                                // view at (40,520) and a touch at (100,60) in the container, the
                                // result is (100+0-40, 60+500-520) = (60,40) in the text view.
                                int[] containerLocation = new int[2];
                                containerView.getLocationInWindow(containerLocation);
                                int[] shareTextLocation = new int[2];
                                shareTextView.getLocationInWindow(shareTextLocation);
                                dragStartHelper.getTouchPosition(outShadowTouchPoint);
                                // 触点换算到阴影View的坐标系
                                outShadowTouchPoint.x += containerLocation[0] - shareTextLocation[0];
                                outShadowTouchPoint.y += containerLocation[1] - shareTextLocation[1];
                            }

                            @Override
                            public void onDrawShadow(Canvas canvas) {
                                Point touchPoint = new Point(0, 0);
                                dragStartHelper.getTouchPosition(touchPoint);
                                int[] containerLocation = new int[2];
                                containerView.getLocationInWindow(containerLocation);
                                int[] shareTextLocation = new int[2];
                                shareTextView.getLocationInWindow(shareTextLocation);
                                // This is the same shift as in onProvideShadowMetrics, so the 0.7
                                // scale pivots on the point the shadow is anchored at.
                                touchPoint.offset(containerLocation[0] - shareTextLocation[0], containerLocation[1] - shareTextLocation[1]);
                                canvas.save();
                                canvas.scale(0.7f, 0.7f, (float) touchPoint.x, (float) touchPoint.y);
                                super.onDrawShadow(canvas);
                                canvas.restore();
                            }
                        };
                        ClipDescription clipDescription = new ClipDescription("", new String[]{"text/plain"});
                        PersistableBundle extras = new PersistableBundle(1);
                        extras.putString(EXTRA_TEXT_INFO, "Drag Started at " + new Date());
                        clipDescription.setExtras(extras);
                        String shareText = shareListener.getShareText();
                        if (TextUtils.isEmpty(shareText)) {
                            return false;
                        }
                        return v.startDragAndDrop(new ClipData(clipDescription, new Item(shareText)), shadow, null, 257);
                    }
                }).attach();
            }
        } else {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "39b551498af635a3b7c323aa2ca4ed93");
        }
    }

    /**
     * Supplies the text to share; both setUpDraggableText overloads call it once per drag start.
     */
    public interface DragShareListener {
        String getShareText();
    }

    /**
     * 判断是否能触发拖拽分享
     */
    public static boolean canDragShare(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5173991b818b3cb966cbcc62a8a599c3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5173991b818b3cb966cbcc62a8a599c3")).booleanValue();
        }
        // Any exception from ViewUtils.isHwFoldableDevice is treated as false.
        try {
            return ViewUtils.isHwFoldableDevice(context);
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * 开始拖拽分享
     *
     * @param shareText  //分享内容
     */
    public static boolean startDraggableText(View anchorView, String shareText, final int startDragX, final int startDragY) {
        Object[] objArr = {anchorView, shareText, Integer.valueOf(startDragX), Integer.valueOf(startDragY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f72b30f42e309bf0cc4301dcd5f2bba9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f72b30f42e309bf0cc4301dcd5f2bba9")).booleanValue();
        }
        if (VERSION.SDK_INT < 24) {
            return false;
        }
        // Unlike setUpDraggableText, this starts the drag immediately, and shareText goes into the
        // clip as given with no emptiness check. The caller supplies the touch point, relative to
        // anchorView, which this shadow is drawn from.
        DragShadowBuilder shadow = new DragShadowBuilder(anchorView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                Object[] objArr = {outShadowSize, outShadowTouchPoint};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "a9500c6e20dc1059a5505208d1c70b96", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "a9500c6e20dc1059a5505208d1c70b96");
                    return;
                }
                super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
                // The anchor is fixed to the caller's coordinates rather than read from a
                // DragStartHelper.
                outShadowTouchPoint.x = startDragX;
                outShadowTouchPoint.y = startDragY;
            }

            @Override
            public final void onDrawShadow(Canvas canvas) {
                Object[] objArr = {canvas};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "6c2417f4223d888e19b25bcd74c27c93", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "6c2417f4223d888e19b25bcd74c27c93");
                    return;
                }
                canvas.save();
                // The scale pivots on the same fixed point that anchors the shadow, so that point
                // does not move on screen.
                canvas.scale(0.7f, 0.7f, (float) startDragX, (float) startDragY);
                super.onDrawShadow(canvas);
                canvas.restore();
            }
        };
        ClipDescription clipDescription = new ClipDescription("", new String[]{"text/plain"});
        PersistableBundle extras = new PersistableBundle(1);
        StringBuilder sb = new StringBuilder();
        sb.append("Drag Started at ");
        sb.append(new Date());
        extras.putString(EXTRA_TEXT_INFO, sb.toString());
        clipDescription.setExtras(extras);
        return anchorView.startDragAndDrop(new ClipData(clipDescription, new Item(shareText)), shadow, null, 257);
    }

    /**
     * 开始拖拽分享，附带标题、描述、链接和缩略图
     *
     * @param shareText //分享内容
     */
    public static boolean startDraggableText(View anchorView, String shareText, DragData dragData, final int startDragX, final int startDragY) {
        Object[] objArr = {anchorView, shareText, dragData, Integer.valueOf(startDragX), Integer.valueOf(startDragY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ac8cc2b624f68ae72b1b48579edd7be0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ac8cc2b624f68ae72b1b48579edd7be0")).booleanValue();
        }
        if (VERSION.SDK_INT < 24) {
            return false;
        }
        DragShadowBuilder shadow = new DragShadowBuilder(anchorView) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
                super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
                outShadowTouchPoint.x = startDragX;
                outShadowTouchPoint.y = startDragY;
            }

            @Override
            public final void onDrawShadow(Canvas canvas) {
                canvas.save();
                canvas.scale(0.7f, 0.7f, (float) startDragX, (float) startDragY);
                super.onDrawShadow(canvas);
                canvas.restore();
            }
        };
        // The second clip item is an Intent with a fixed action and data URI. Its extras take the
        // title, description and link straight from dragData, so dragData must be non-null.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("exampleapp://empty"));
        intent.putExtra("AppName", "示例应用");
        intent.putExtra("Title", dragData.title);
        intent.putExtra("Description", dragData.description);
        intent.putExtra("LinkUrl", dragData.linkUrl);
        //压缩缩略图
        if (dragData.thumbData.getWidth() > 100 || dragData.thumbData.getHeight() > 100) {
            // Scaling by the smaller ratio makes the longer side 100 and keeps the aspect ratio: a
            // 400x200 bitmap gives min(0.25, 0.5) = 0.25 and a 100x50 copy. Bitmaps no larger than
            // 100 on either side are passed as they are; a null thumbData throws at the size
            // check.
            float scaleRatio = Math.min(100.0f / ((float) dragData.thumbData.getWidth()), 100.0f / ((float) dragData.thumbData.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scaleRatio, scaleRatio);
            intent.putExtra("ThumbData", Bitmap.createBitmap(dragData.thumbData, 0, 0, dragData.thumbData.getWidth(), dragData.thumbData.getHeight(), matrix, false));
        } else {
            intent.putExtra("ThumbData", dragData.thumbData);
        }

        // The drawable must be a BitmapDrawable, or the cast throws ClassCastException before any
        // drag starts.
        intent.putExtra("AppIcon", ((BitmapDrawable) anchorView.getContext().getResources().getDrawable(Paladin.trace(R.drawable.drag_share_icon))).getBitmap());
        // The first item holds the plain text under a fixed label; no timestamp extra is added on
        // this path.
        ClipData clipData = ClipData.newPlainText("MeetimeLabel", shareText);
        if (VERSION.SDK_INT >= 26) {
            // The Intent item is added only from API 26, the level that introduced the addItem
            // overload taking a ContentResolver. On API 24 and 25 the clip carries only the text.
            clipData.addItem(null, new Item(intent));
        }
        return anchorView.startDragAndDrop(clipData, shadow, null, 257);
    }


    /**
     * Plain holder for the rich-share fields. title, description and linkUrl are copied into the
     * Intent as extras, and thumbData must be set because its size is read unconditionally.
     */
    public static class DragData {
        public String title;
        public String description;
        public String linkUrl;
        public Bitmap thumbData;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}

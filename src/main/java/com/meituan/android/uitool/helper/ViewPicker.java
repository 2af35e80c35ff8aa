/*
 * Keeps a snapshot of the current activity's views as a flat list of ViewNode2 entries and answers
 * hit tests against it in screen coordinates. collectViews fills viewNodes and passes that same
 * list to WebViewRegistry to bind a WebView and to FlutterMarkManager to look for Flutter views;
 * the hit-test methods only read the list, so collectViews must run before them, and
 * clearViewNodes drops it. Each search walks the list from its end toward its start, takes the
 * first match as the top-most, and skips nodes whose parent LoadingHelper ignores. hitTestChain
 * also draws a ViewGroup to a bitmap so that a transparent pixel under the touch lets the search
 * fall through to lower nodes.
 */
package com.meituan.android.uitool.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.helper.flutter.FlutterMarkManager;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.LoadingHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 关于view的匹配，主要是判断view是否是我们所需要的
 */
public final class ViewPicker {
    /**
     * Read by each PatchProxy.isSupport check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7279807723720580646L);
    }

    public static ViewPicker getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "48c23e07c4eb742b50103235ccea80db", 4611686018427387904L)) {
            return (ViewPicker) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "48c23e07c4eb742b50103235ccea80db");
        }
        // The holder class is initialised, and the single instance built, on the first call that
        // gets here.
        return SingletonHolder.getInstance();
    }

    /**
     * 最上层的View
     * 带一定的parent处理逻辑
     *
     * @param rawX        实时数据
     * @param rawY        实时数据
     * @param targetView  目标view
     * @param targetView2 目标view
     * @return 长度为 3 的节点数组，没有节点时返回 null
     */
    @Nullable
    public final ViewNode2[] hitTestChain(float rawX, float rawY, ViewNode2 targetView, ViewNode2 targetView2) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(rawX), Float.valueOf(rawY), targetView, targetView2}, this, changeQuickRedirect, false, "f274246f2536a0d564c96bd77de4808f", 4611686018427387904L)) {
            return (ViewNode2[]) PatchProxy.accessDispatch(new Object[]{Float.valueOf(rawX), Float.valueOf(rawY), targetView, targetView2}, this, changeQuickRedirect, false, "f274246f2536a0d564c96bd77de4808f");
        } else if (viewNodes != null &&
                viewNodes.size() >= 1) {
            // Slot 0 holds the top node, slot 1 the root and slot 2 the parent; the parent is set
            // to the root only when a node is hit and stays null otherwise.
            ViewNode2[] arrayOfViewNode = new ViewNode2[3];
            // With no qualifying hit the result is the two arguments unchanged plus a null parent:
            // {targetView, targetView2, null}.
            ViewNode2 top = targetView;
            ViewNode2 root = targetView2;
            ViewNode2 parent = null;
            //明显过滤下
            for (int i = viewNodes.size() - 1; i >= 0; i--) {
                ViewNode2 node = viewNodes.get(i);
                // Coordinates are truncated to int first, so 10.9 tests as 10, and Rect.contains
                // excludes the right and bottom edges, so a point exactly on them misses.
                if (node.screenBounds.contains((int) rawX, (int) rawY) && !LoadingHelper.isIgnoredNode(node.getParentNode())
                        && node.view != null) {
                    //过滤透明的window
                    boolean ret = true;
                    // Non-group views pass straight through; only a ViewGroup must show a visible
                    // pixel under the touch.
                    if (node.view instanceof ViewGroup) {
                        // A ViewGroup with no background or a zero width or height is rejected
                        // without drawing.
                        if (node.view.getBackground() != null && node.view.getWidth() > 0 && node.view.getHeight() > 0) {
                            // Draws the whole group, children included, into a bitmap of the
                            // view's size; at ARGB_8888 that is width*height*4 bytes per
                            // candidate, about 8.3 MB for 1080x1920.
                            Bitmap bitmap = Bitmap.createBitmap(node.view.getWidth(), node.view.getHeight()
                                    , Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            node.view.draw(canvas);

                            // Touch point relative to the view's own top-left: rawX 300 on a view
                            // whose screenBounds.left is 100 samples column 200.
                            int x = (int) (rawX - node.screenBounds.left);
                            int y = (int) (rawY - node.screenBounds.top);
                            try {
                                // getPixel throws when x or y lies outside the bitmap, and the
                                // catch below treats that as transparent.
                                int pixel = bitmap.getPixel(x, y);
                                Log.e("pxe", "ViewGroup bitmap color:" + Integer.toHexString(pixel) + node.view.getClass().getName());
                                // Alpha 0 means the group draws nothing at this point, so the
                                // touch falls through to the nodes before it in the list.
                                if (pixel == 0 || Color.alpha(pixel) == 0) {
                                    ret = false;
                                }

                            } catch (Exception t) {
                                ret = false;
                                Log.e("pxe", "ViewGroup bitmap.getPixel error" + node.view.getClass().getName());
                            } finally {
                                // Recycled on every path, including after an exception, so
                                // repeated hit tests release each bitmap's pixel memory at once.
                                bitmap.recycle();
                            }
                        } else {
                            ret = false;
                            Log.e("pxe", "ViewGroup no background" + node.view.getClass().getName());
                        }
                    }

                    if (!ret) {
                        continue;
                    }
                    // 命中的仍是 targetView 时，改用 targetView2 的父节点
                    if (node != targetView) {
                        top = node;
                        root = node;
                    } else if (targetView2 != null) {
                        root = targetView2.getParentNode();
                    } else {
                        root = null;
                    }
                    parent = root;
                    // Stops at the first node that passes, so at most one node is chosen per call.
                    break;
                }
            }
            arrayOfViewNode[0] = top;
            arrayOfViewNode[1] = root;
            arrayOfViewNode[2] = parent;
            return arrayOfViewNode;
        } else {
            // null rather than an empty array when collectViews has not run, clearViewNodes has
            // dropped the list, or no views were collected.
            return null;
        }
    }

    /**
     * 列表中最上层命中的节点
     */
    @Nullable
    private ViewNode2 hitTestList(ArrayList<ViewNode2> viewNode2s, float rawX, float rawY) {
        if (PatchProxy.isSupport(new Object[]{viewNode2s, Float.valueOf(rawX), Float.valueOf(rawY)}, this, changeQuickRedirect, false, "369f283a7e89cd89c24dae4725e5e0af", 4611686018427387904L)) {
            return (ViewNode2) PatchProxy.accessDispatch(new Object[]{viewNode2s, Float.valueOf(rawX), Float.valueOf(rawY)}, this, changeQuickRedirect, false, "369f283a7e89cd89c24dae4725e5e0af");
        } else if (viewNode2s != null &&
                viewNode2s.size() >= 1) {
            // Same walk as hitTestChain but without drawing: a ViewGroup only needs a non-zero
            // size, background or not, so a transparent clickable container can still be returned.
            ViewNode2 root = null;
            //明显过滤下
            for (int i = viewNode2s.size() - 1; i >= 0; i--) {
                ViewNode2 node = viewNode2s.get(i);
                if (node.screenBounds.contains((int) rawX, (int) rawY) && !LoadingHelper.isIgnoredNode(node.getParentNode())
                        && node.view != null) {
                    //过滤没有尺寸的ViewGroup
                    boolean ret = true;
                    if (node.view instanceof ViewGroup) {
                        if (!(node.view.getWidth() > 0 && node.view.getHeight() > 0)) {
                            ret = false;
                            Log.e("pxe", "ViewGroup no background" + node.view.getClass().getName());
                        }
                    }

                    if (!ret) {
                        continue;
                    }
                    root = node;
                    break;
                }
            }
            // null when no entry contains the point, for example a touch outside every view in the
            // given list.
            return root;
        } else {
            return null;
        }
    }


    /**
     * 最上层的View
     */
    @Nullable
    private ViewNode2 hitTestTopmost(float rawX, float rawY) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(rawX), Float.valueOf(rawY)}, this, changeQuickRedirect, false, "5949bbd363a27256fc0559359a50b370", 4611686018427387904L)) {
            return (ViewNode2) PatchProxy.accessDispatch(new Object[]{Float.valueOf(rawX), Float.valueOf(rawY)}, this, changeQuickRedirect, false, "5949bbd363a27256fc0559359a50b370");
        } else if (viewNodes == null || viewNodes.size() < 1) {
            return null;
        } else {
            // Between the other two searches: a ViewGroup needs a background and a non-zero size,
            // but its pixels are not inspected, so a fully transparent background still counts as
            // a hit.
            ViewNode2 root = null;
            //明显过滤下
            for (int i = viewNodes.size() - 1; i >= 0; i--) {
                ViewNode2 node = viewNodes.get(i);
                if (node.screenBounds.contains((int) rawX, (int) rawY) && !LoadingHelper.isIgnoredNode(node.getParentNode())
                        && node.view != null) {
                    //过滤没有背景的ViewGroup
                    boolean ret = true;
                    if (node.view instanceof ViewGroup) {
                        if (!(node.view.getBackground() != null && node.view.getWidth() > 0
                                && node.view.getHeight() > 0)) {
                            ret = false;
                            Log.e("pxe", "ViewGroup no background" + node.view.getClass().getName());
                        }
                    }

                    if (!ret) {
                        continue;
                    }
                    root = node;
                    break;
                }
            }

            return root;
        }
    }

    //---------------------------获取一个点中的控件---------------------------

    @Nullable
    private List<ViewNode2> findViewsAt(float rawX, float rawY) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(rawX), Float.valueOf(rawY)}, this, changeQuickRedirect, false, "693ab9ccb5bd2c944f38481565626970", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{Float.valueOf(rawX), Float.valueOf(rawY)}, this, changeQuickRedirect, false, "693ab9ccb5bd2c944f38481565626970");
        } else if (CollectionUtils2.isEmpty(viewNodes)) {
            // null for a missing or empty snapshot; a filled snapshot with no match gives an empty
            // list instead.
            return null;
        } else {
            // Keeps every node whose bounds contain the point, without the ignore, null-view or
            // background filters, ordered from the end of viewNodes to its start, top-most first.
            List list = new ArrayList();
            for (int i = viewNodes.size() - 1; i >= 0; i--) {
                ViewNode2 root = viewNodes.get(i);
                if (root.screenBounds.contains((int) rawX, (int) rawY)) {
                    list.add(root);
                }
            }

            return list;
        }
    }

    private List<ViewNode2> findClickableViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5caa9fcbf50d676e4fe3c16a869849c", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5caa9fcbf50d676e4fe3c16a869849c");
        } else if (CollectionUtils2.isEmpty(viewNodes)) {
            // null for a missing or empty snapshot, which findClickViewNode turns into a null
            // result.
            return null;
        } else {
            // Keeps nodes whose view has an OnClickListener wherever they are on screen, in
            // reverse viewNodes order, which findClickViewNode relies on.
            List list = new ArrayList();
            for (int i = viewNodes.size() - 1; i >= 0; i--) {
                ViewNode2 root = viewNodes.get(i);
                if (root.view.hasOnClickListeners()) {
                    list.add(root);
                }
            }

            return list;
        }
    }

    /**
     * Snapshot filled by collectViews; null before the first collect and after clearViewNodes. The
     * same list object is handed to WebViewRegistry and FlutterMarkManager.
     */
    public List<ViewNode2> viewNodes;

    /**
     * The top-most clickable node at the point, or null.
     */
    @Nullable
    public final ViewNode2 findClickViewNode(float rawX, float rawY) {
        // Filtering for clickability comes before the hit test, so a touch on a plain child inside
        // a clickable layout returns that layout, provided it has a non-zero size.
        List<ViewNode2> clickable = findClickableViews();
        if (clickable == null) {
            return null;
        }
        // findClickableViews lists the top-most first; hitTestList searches from the end.
        ArrayList<ViewNode2> bottomFirst = new ArrayList<>(clickable);
        Collections.reverse(bottomFirst);
        return hitTestList(bottomFirst, rawX, rawY);
    }

    public final void clearViewNodes() {
        // clear() empties the list object itself, so any other reference to it sees it empty too;
        // then the field goes null so hit tests return null.
        if (viewNodes != null) {
            viewNodes.clear();
            viewNodes = null;
        }
    }

    public final void collectViews(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "d25837917ff5634eeacbcaf99e616ee5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "d25837917ff5634eeacbcaf99e616ee5");
            return;
        } else if (!ActivityUtils2.isUnavailable(activity)) {
            viewNodes = LoadingHelper.collectViewNodes(activity);
            // bindWebViews returns at once for an activity it has already recorded, so collecting
            // the same activity again refreshes the nodes without fetching the H5 script again.
            WebViewRegistry.getInstance().bindWebViews(viewNodes, activity);
            FlutterMarkManager.getInstance().detectFlutterView(viewNodes);
        }
    }


    private static final class SingletonHolder {
        public static ViewPicker INSTANCE = new ViewPicker();

        public SingletonHolder() {
        }

        public static ViewPicker getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private so the holder's INSTANCE is the only ViewPicker that getInstance hands out.
     */
    private ViewPicker() {
    }
}

/*
 * Manages the review marks shown over a Flutter page. It detects a FlutterView among view nodes
 * and tracks a selected mode and an active flag. Each dispatch clears the stored marks and
 * notifies the single static listener. Flutter sends a map of issues to receiveJsonData. Each
 * issue's point is scaled from the Flutter screen size to the native screen size, and the marks
 * are built once per reset. The menu is then switched to hot mode and a toast reports the count.
 * parseBeyondItems must run before createMarkItem, because it sets the scale factors that
 * createMarkItem reads.
 */
package com.meituan.android.uitool.helper.flutter;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.biz.mark.MarkDirection;
import com.meituan.android.uitool.biz.mark.MarkItemModel;
import com.meituan.android.uitool.biz.mark.PxeMarkActivity;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 管理 Flutter 页面的标识
 */
public final class FlutterMarkManager {

    static {
        Paladin.record(-754474817884302663L);
    }

    /**
     * Passed to every PatchProxy.isSupport check below. When a check succeeds, the method returns
     * PatchProxy.accessDispatch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returns the holder's single instance, so all callers share its mode, marks and scale state.
     * The public constructor can still create separate instances.
     */
    public static FlutterMarkManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c847f6b1a35388fad302fa381b34ca2d", 4611686018427387904L)) {
            return (FlutterMarkManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c847f6b1a35388fad302fa381b34ca2d");
        }
        return SingletonHolder.get();
    }

    /**
     * Static, so there is one listener for the whole process; setListener replaces any previous
     * one. Every notify method checks it for null before calling it.
     */
    public static MarkListener listener;

    public static void setListener(MarkListener listener) {
        FlutterMarkManager.listener = listener;
    }

    // 是否有Flutterview
    public Boolean hasFlutterView = false;


    // 激活标志
    public Boolean active = false;

    // 当前类型
    public int currentType = modeNone;
    // 没有
    public static int modeNone = -1;
    // 矩形模式
    private static final int modeRegion = 1;

    // 热区模式
    private static final int modeHot = 15;


    /**
     * Multipliers from Flutter logical coordinates to native pixels. They are recomputed on every
     * parse and hold 0 until the first parse.
     */
    public float scaleX;
    public float scaleY;
    // markList
    public List<MarkItemModel> markItems = new ArrayList<>();

    /**
     * Read once when the instance is built. It is added to each mark's y so marks sit below the
     * status bar.
     */
    public int offsetY = ActivityUtils2.getStatusBarHeight();
    /**
     * Set once marks have been built from incoming data, and cleared by reset. While it is true,
     * later data does not rebuild markItems.
     */
    public Boolean dataLoaded = false;


    public FlutterMarkManager() {

    }


    /**
     * Holder-class idiom: the JVM initializes this class once, on first access through get(), so
     * instance is created lazily and only once.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static FlutterMarkManager instance = new FlutterMarkManager();

        public SingletonHolder() {
        }

        public static FlutterMarkManager get() {

            return instance;
        }
    }

    // 检测是否有FlutterView
    public final void detectFlutterView(List<ViewNode2> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0e54a07bd0818b5750f6aa70b67e9a5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0e54a07bd0818b5750f6aa70b67e9a5f");
            return;
        }
        // Matches the exact class name, so a subclass of FlutterView does not count. An empty list
        // leaves hasFlutterView false.
        for (ViewNode2 item : data) {
            if (item.view.getClass().getName().equals("io.flutter.embedding.android.FlutterView")) {
                this.hasFlutterView = true;
                return;
            }
        }
        this.hasFlutterView = false;
    }

    // 根据模式分发事件
    private void dispatchType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5262561164b35ce926239edb8c4ca7da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5262561164b35ce926239edb8c4ca7da");
            return;
        }
        // Every handled mode first calls reset, so the old marks are dropped before the listener
        // is told about the new mode.
        if (active) {
            switch (currentType) {
                case modeHot:
                    reset();
                    notifyDisplay();
                    break;
                case modeRegion:
                    reset();
                    notifyRegion();
                    break;
                // Type 2 has no named constant; it clears the marks and asks the listener to
                // refresh.
                case 2:
                    reset();
                    notifyRefresh();
                    break;
                default:
                    break;
            }
        } else {
            // When inactive, any stored mode is forgotten, so a later refresh does nothing until a
            // mode is selected again.
            currentType = modeNone;
            reset();
        }
    }

    // 切换当前模式
    public final void selectType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "165345e3b7aa7aa23420ab40f3d068a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "165345e3b7aa7aa23420ab40f3d068a1");
            return;
        }
        // Selecting the current mode again toggles it off: active becomes false and the mode
        // becomes none, so dispatchType takes its reset-only branch. Any other type is stored, and
        // it only takes effect if active is already true.
        if (currentType == type) {
            active = false;
            currentType = modeNone;
        } else {
            currentType = type;
        }
        dispatchType();
    }

    // 外部刷新
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a29a282ef1825bf2a34dc41a772faedf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a29a282ef1825bf2a34dc41a772faedf");
            return;
        }
        dispatchType();
    }


    private void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3270aa62dca6f0bc48acbb30d423aa1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3270aa62dca6f0bc48acbb30d423aa1b");
            return;
        }
        // A new list replaces the old one rather than clearing it, so a list already handed to a
        // mark view is left untouched. Clearing dataLoaded lets the next Flutter data rebuild the
        // marks.
        dataLoaded = false;
        markItems = new ArrayList<>();
        if (null != listener) {
            listener.onReset();
        }
    }

    private void notifyRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "051fa027354ef57dfdf43bb9530cd2ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "051fa027354ef57dfdf43bb9530cd2ac");
            return;
        }
        if (null != listener) {
            listener.onRefresh();
        }
    }

    private void notifyRegion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d96b0bc5e419a067ce22c7add8499064", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d96b0bc5e419a067ce22c7add8499064");
            return;
        }
        if (null != listener) {
            listener.onRegion();
        }
    }

    private void notifyFlutterMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fab4f52b824531cb61abda7efbea9b60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fab4f52b824531cb61abda7efbea9b60");
            return;
        }
        if (null != listener) {
            listener.onFlutterMode();
        }
    }

    private void notifyExit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a89134a3a3ea2f98add94ea2ecb07cd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a89134a3a3ea2f98add94ea2ecb07cd4");
            return;
        }
        if (null != listener) {
            listener.onExit();
        }
    }


    // 解析base Json
    private List<Map> parseBeyondItems(Map data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0fbc3fd242186748336c23570282f067", 4611686018427387904L)) {
            return (List<Map>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0fbc3fd242186748336c23570282f067");
        }
        List<Map> res = new ArrayList<>();
        // The two lists and both screen sizes must be present and hold the expected types. A
        // missing key causes a NullPointerException, and a non-Double size causes a
        // ClassCastException.
        List beyondSizeArray = (List) data.get("beyondSizeArray");
        List beyondDistanceArray = (List) data.get("beyondDistanceArray");
        Double screenWidth = (Double) data.get("screenWidth");
        Double screenHeight = (Double) data.get("screenHeight");
        int nativeWidth = DisplayUtils.getScreenWidth();
        int nativeHeight = DisplayUtils.getScreenHeight();
        // Example: a native width of 1080 with a Flutter screenWidth of 360.0 gives a scaleX of
        // 3.0. A screen size of 0 gives an infinite scale.
        this.scaleX = nativeWidth / screenWidth.floatValue();
        this.scaleY = nativeHeight / screenHeight.floatValue();
        // spread
        res.addAll(beyondSizeArray);
        // Size entries come first, followed by distance entries, and both kinds are treated alike
        // from here on.
        res.addAll(beyondDistanceArray);
        return res;

    }


    // create mark item
    private MarkItemModel createMarkItem(Map item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "de0c3dd62aae037161ed62ef873b1fc3", 4611686018427387904L)) {
            return (MarkItemModel) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "de0c3dd62aae037161ed62ef873b1fc3");
        }
        MarkItemModel res = new MarkItemModel();
        List point = (List) item.get("point");
        String content = (String) item.get("content");
        // The point must be a list whose first two elements are Doubles, x then y.
        Double pointX =(Double) point.get(0);
        Double pointY =(Double) point.get(1);
        res.x =pointX.floatValue() * scaleX;
        // Example: with a point of [100.0, 50.0], both scales 3.0 and an offsetY of 72, the mark
        // lands at x=300 and y=150+72=222.
        res.y = pointY.floatValue() * scaleY + offsetY;
        // Every mark uses the LEFT direction whatever its position.
        res.setDirection(MarkDirection.LEFT);
        res.desc = content;
        return res;
    }

    /**
     * 刷新标识视图
     */
    private void refreshMarkView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4122841a7bb2e3dcdd9b6c8d9953143c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4122841a7bb2e3dcdd9b6c8d9953143c");
            return;
        }
        PxeMarkActivity activity = UiToolManager.findMarkActivity();
        activity.getFragment().markView.addMarks(markItems);
    }

    private void notifyDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b93ab63be442b1413e33d954523dd68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b93ab63be442b1413e33d954523dd68");
            return;
        }
        // This check uses the same dispatch key as notifyFlutterMode, and the else branch is that
        // method's body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fab4f52b824531cb61abda7efbea9b60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fab4f52b824531cb61abda7efbea9b60");
        } else {
            if (null != listener) {
                listener.onFlutterMode();
            }
        }
    }


    /**
     * 自定义 flutter传递给我们的标识
     *
     * @param data
     */
    public final void receiveJsonData(Map data) {
        // Public entry point for data sent from Flutter; it only forwards to showFlutterMarks.
        showFlutterMarks(data);
    }

    private void showFlutterMarks(Map data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "34fdcd98b6aa5c3b7a0597d66cf5d4cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "34fdcd98b6aa5c3b7a0597d66cf5d4cf");
            return;
        }
        // Null data does nothing: the stored marks, the menu and the dataLoaded flag are left
        // unchanged.
        if (data == null) {
            return;
        }
        List<Map> list = parseBeyondItems(data);
        // 收敛
        if (!dataLoaded) {
            List<MarkItemModel> items = new ArrayList<>();
            for (Map item : list) {
                MarkItemModel itemModel = createMarkItem(item);
                items.add(itemModel);
            }
            this.markItems = items;
        }

        // Hides the base menu functions, marks the menu as being in hot mode, and redraws it. This
        // changes the menu's state, not this manager's currentType.
        UiToolManager.getPxeMenu().setBaseFunctionGone();
        UiToolManager.getPxeMenu().setCurrentTypeForFlutter(modeHot);
        UiToolManager.getPxeMenu().refreshViews();
        // 标识已出
        dataLoaded = true;
        // 弹出建议
        PxeMarkActivity activity = UiToolManager.findMarkActivity();
        String message = "";
        // The count covers size and distance entries together. The toast is skipped when no mark
        // activity is found, but the marks and the menu are still updated.
        if (list.size() > 0) {
            message = String.format("发现 %d 个问题,Android 暂不支持热区选择功能", list.size());
        } else {
            message = "暂未发现问题,Android 暂不支持热区选择功能";
        }
        if (activity != null) {
            ToastUtils2.showToast(activity, message);
        }

    }

}

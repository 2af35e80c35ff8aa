/*
 * Debug overlay: a draggable icon is added to an activity's content view, and tapping it opens a
 * bottom-sheet menu of developer actions. attach records the activity, removes the icon from any
 * previous parent and re-adds it, placed by margins taken from the shared left and top fields.
 * onTouch updates those fields while dragging, and animateToEdge with AnimationUpdateListener
 * rewrites left until the icon rests at the nearer horizontal screen edge. Each menu action gets
 * this instance and reads its activity, route and dialog fields. showRouteDialog reports the
 * activity class name and, when route is set, a readable route string and its argument list.
 */
package com.sankuai.meituan.retail.common.smile;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.smile.route.ArgumentAdapter;
import com.sankuai.meituan.retail.common.smile.route.RouteArgument;
import com.sankuai.waimai.router.core.j;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SmileFloatingView implements View.OnTouchListener {
    public static final String TAG = "SmileFloatingView";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ORIGIN = 0;
    /**
     * Icon width and height in dp; createLayoutParams converts them to pixels for the current
     * context.
     */
    public static final int ICON_SIZE_DP = 35;
    public static final int DURATION_MS = 300;

    static {
        Paladin.record(8491852459881083019L);
    }

    public MenuAdapter menuAdapter;
    public final Context context;
    public final ImageView icon;
    public Activity activity;
    public j route;
    public Dialog menuDialog;
    public Dialog routeDialog;
    /**
     * Top-left margins in pixels, read by createLayoutParams. onTouch copies the dropped position
     * here on release and AnimationUpdateListener updates left on each frame, so a later attach
     * re-adds the icon where it was last left.
     */
    public int left = ORIGIN, top = 300;
    /**
     * Set on ACTION_UP when the finger travelled more than 5 px from the down point, and returned
     * by onTouch.
     */
    public boolean moved = false;
    /**
     * Raw screen coordinates at ACTION_DOWN, used to measure total travel on release; lastX and
     * lastY track the previous MOVE, so each step applies only the change since then.
     */
    public int downX;
    public int downY;
    public int lastX;
    public int lastY;

    /**
     * Builds the icon only; nothing is shown until attach adds it to an activity. A null context
     * is rejected at once.
     */
    public SmileFloatingView(Context context) {
        if (context == null) {
            throw new NullPointerException("the activity is null");
        }
        this.context = context;
        this.icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setImageResource(Paladin.trace(R.drawable.retail_common_smile));
        icon.setPadding(5, 5, 5, 5);
        icon.setBackgroundResource(Paladin.trace(R.drawable.retail_common_smile_bg));

        // The touch listener sees each event before the click listener; once onTouch returns true
        // after a drag, the click, and so the menu, is suppressed.
        icon.setOnTouchListener(this);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showMenu();
            }
        });
    }

    /**
     * Builds a new dialog and adapter on every call, so menuDialog and menuAdapter always refer to
     * the latest menu, which is the one hideMenu dismisses.
     */
    private void showMenu() {
        // When a patch is registered in changeQuickRedirect, PatchProxy handles the call and the
        // method returns early; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "98b6252a87f615503128c5fe013744b8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "98b6252a87f615503128c5fe013744b8");
            return;
        }

        // The dialog is created on the activity, so nothing appears before attach has set one.
        if (activity == null) {
            return;
        }

        menuDialog = new Dialog(activity, R.style.retail_common_bottom_dialog);
        View menuView = LayoutInflater.from(context)
                                      .inflate(Paladin.trace(R.layout.retail_common_float_menu_view), null);
        RecyclerView menuRCV = (RecyclerView) menuView.findViewById(R.id.menu_rcv);
        menuRCV.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before addPlaceholderItem and addMenuItem, which both write into
        // menuAdapter; the addDqaItem entry goes in first, ahead of the titled items.
        menuAdapter = new MenuAdapter();
        menuRCV.setAdapter(menuAdapter);

        addPlaceholderItem();
        // addMenuItem wraps each callback, so choosing any item closes the menu before its action
        // runs.
        addMenuItem("测试入口", new TestEntryAction(this));
        addMenuItem("当前页面信息", new PageInfoAction(this));
        addMenuItem("修改IM泳道", new SwimlaneAction(this));
        addMenuItem("建品埋点测试入口", new OceanResultAction(this));

        menuDialog.setContentView(menuView);

        Window window = menuDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            // Specific properties for Dialog
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            // With bottom gravity, y offsets the window 16 px up from the bottom edge; x is 0 and
            // the width is the full screen width.
            lp.y = 16;
            // width
            lp.width = context.getResources()
                              .getDisplayMetrics().widthPixels;
            // height
            menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Measuring with UNSPECIFIED specs gives the content's natural height, which becomes
            // the window height so the sheet wraps its content.
            lp.height = menuView.getMeasuredHeight();
            // Alpha
            lp.alpha = 9;
            window.setAttributes(lp);
        }

        menuDialog.show();
    }

    /**
     * Builds a fresh dialog on each call and hands it to both button listeners, so each button
     * closes only its own dialog; the dialog is not stored on this instance.
     */
    void showSwimlaneDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2f4d14b2748b0c92da2142c6bba00454",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "2f4d14b2748b0c92da2142c6bba00454");
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(Paladin.trace(R.layout.retail_common_im_swim_view));
        EditText swimET = (EditText) dialog.findViewById(R.id.im_swim_et);
        dialog.findViewById(R.id.btn_cancel)
              .setOnClickListener(new CancelClickListener(this, dialog));
        dialog.findViewById(R.id.btn_confirm)
              .setOnClickListener(new ConfirmClickListener(this, swimET, dialog));
        Window window = dialog.getWindow();

        if (window != null) {
            // Specific properties for Dialog
            WindowManager.LayoutParams lp = window.getAttributes();
            // width
            lp.width = (int) ((context.getResources()
                                      .getDisplayMetrics().widthPixels) * 0.7);
            window.setAttributes(lp);
        }
        dialog.show();
    }

    void showRouteDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ffd97adbd834e7327b93deebf0a419c9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "ffd97adbd834e7327b93deebf0a419c9");
            return;
        }
        // Nothing is shown without a live activity, whose class name the dialog reports.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Stored in a field so RouteCloseListener can dismiss it later.
        routeDialog = new Dialog(activity);
        View routeView = LayoutInflater.from(context)
                                       .inflate(Paladin.trace(R.layout.retail_common_float_route_view), null);
        View closeBtn = routeView.findViewById(R.id.tv_button);
        closeBtn.setOnClickListener(new RouteCloseListener(this));
        TextView pageNameView = routeView.findViewById(R.id.tv_page_name);
        String pageName = activity.getClass()
                                  .getName();
        pageNameView.setText(String.format("页面名称：%s", pageName));
        routeDialog.setContentView(routeView);

        // Without a route, the route-name and argument views keep what the layout gives them, and
        // only the page name is filled in.
        if (route != null) {
            String routeName = getRouteName(route);
            List<RouteArgument> arguments = getRouteArguments(route);

            TextView routeNameView = routeView.findViewById(R.id.tv_route_name);
            routeNameView.setText(routeName);

            RecyclerView argumentsRCV = routeView.findViewById(R.id.rv_arguments);
            // An empty argument list hides the RecyclerView instead of showing an empty list.
            if (CollectionUtils2.isEmpty(arguments)) {
                argumentsRCV.setVisibility(View.GONE);
            } else {
                argumentsRCV.setVisibility(View.VISIBLE);

                ArgumentAdapter adapter = new ArgumentAdapter();
                adapter.items = arguments;
                argumentsRCV.setAdapter(adapter);
            }
        }

        Window window = routeDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);

            // Specific properties for Dialog
            WindowManager.LayoutParams lp = window.getAttributes();
            // width
            lp.width = (context.getResources()
                               .getDisplayMetrics().widthPixels);
            // height
            routeView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            lp.height = routeView.getMeasuredHeight();
            // Alpha
            lp.alpha = 9;
            window.setAttributes(lp);
        }
        routeDialog.show();
    }

    /**
     * Turns the string form of route.e into a label prefixed 路由信息：, choosing the format by
     * substring. Web routes show only /web. Flutter page routes show values parsed from the
     * activity's intent. Routes with an mrn_entry query get one parameter per line. Anything else
     * is URL-decoded.
     */
    private String getRouteName(@Nullable j route) {
        if (PatchProxy.isSupport(new Object[]{route}, this, changeQuickRedirect, false,
                "a8b8dad55345430291b64e16ba43b9f4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{route}, this, changeQuickRedirect, false,
                    "a8b8dad55345430291b64e16ba43b9f4");
        }
        // A null route yields the bare prefix.
        if (route == null) {
            return "路由信息：";
        }
        String routeName = route.e.toString();

        if (routeName.contains("/web")) {
            return "路由信息：" + "/web";
        }

        // For Flutter page routes, the displayed value comes from the activity's launch intent,
        // not from the route string.
        if (routeName.contains("/flutter/page")) {
            Intent intent = activity.getIntent();

            Map<String, Object> map = parseIntentParams(intent);
            if (!map.isEmpty()) {
                Object mft_page = map.get("mtf_page");
                // String.valueOf makes a missing mtf_page compare as "null", which falls to the
                // else branch. For flap pages the label adds flap_id, flap_entry and moduleName
                // from mtf_page_param, each on its own line, e.g. "路由信息：flap\nflap_id:
                // x\nflap_entry: y\nmoduleName: z".
                if ("flap".equalsIgnoreCase(String.valueOf(mft_page))) {
                    routeName = "路由信息：" + mft_page;
                    Map<String, String> mtf_page_param = (Map<String, String>) map.get("mtf_page_param");
                    routeName = routeName + "\n";
                    routeName = routeName + "flap_id: ";
                    routeName = routeName + mtf_page_param.get("flap_id");
                    routeName = routeName + "\n";
                    routeName = routeName + "flap_entry: ";
                    routeName = routeName + mtf_page_param.get("flap_entry");
                    routeName = routeName + "\n";
                    routeName = routeName + "moduleName: ";
                    routeName = routeName + mtf_page_param.get("moduleName");
                } else {
                    routeName = "路由信息：" + mft_page;
                }
            } else {
                // parseIntentParams returns an empty map only when the intent has neither extras
                // nor data, so only then is the bare prefix returned.
                return "路由信息：";
            }
        } else if (routeName.contains("&mrn_entry=")) {
            // Every ? and & becomes a newline, e.g. "a?b=1&mrn_entry=c" turns into
            // "路由信息：a\nb=1\nmrn_entry=c".
            routeName = "路由信息：" + routeName;
            if (routeName.contains("?")) {
                routeName = routeName.replace("?", "\n");
            }
            if (routeName.contains("&")) {
                routeName = routeName.replace("&", "\n");
            }
        } else {
            try {
                // UTF-8 is always supported, so the catch mainly covers malformed percent escapes,
                // for which URLDecoder throws IllegalArgumentException; in that case the raw
                // string is shown.
                routeName = "路由信息：" + URLDecoder.decode(routeName, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                routeName = "路由信息：" + routeName;
            }
        }

        return routeName;
    }

    private List<RouteArgument> getRouteArguments(@Nullable j route) {
        if (PatchProxy.isSupport(new Object[]{route}, this, changeQuickRedirect, false,
                "0a94dab0de6be385d27bb42dbccd1434", 4611686018427387904L)) {
            return (List<RouteArgument>) PatchProxy.accessDispatch(new Object[]{route}, this, changeQuickRedirect,
                    false, "0a94dab0de6be385d27bb42dbccd1434");
        }
        // A new list is returned; it stays empty for a null route or when no Bundle comes back
        // below.
        List<RouteArgument> arguments = new ArrayList<>();

        if (route == null) {
            return arguments;
        }

        Bundle arg = route.a(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", null);
        if (arg == null) {
            return arguments;
        }
        for (String key : arg.keySet()) {
            // flap_id, flap_entry and moduleName are left out of the list; for flap pages
            // getRouteName shows these three. Every other key becomes one row, in the Bundle's
            // key-set order.
            if (!key.equals("flap_id") && !key.equals("flap_entry") && !key.equals("moduleName")) {
                Object value = arg.get(key);
                arguments.add(new RouteArgument(key, value));
            }
        }
        return arguments;
    }

    /**
     * dismiss() releases the dialog's window. The next showMenu replaces it with a new dialog.
     */
    private void hideMenu() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ca4eb3c4c9c19155e1c61229a2270d49",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "ca4eb3c4c9c19155e1c61229a2270d49");
            return;
        }

        // Null until the first showMenu, so a detach before any menu was opened does nothing here.
        if (menuDialog == null) {
            return;
        }

        menuDialog.dismiss();
    }

    public final void attach(final Activity activity) {
        this.activity = activity;

        // detach runs first so the icon, which may still sit in a previous activity's view tree,
        // is removed before it is re-added; a view can have only one parent, so addContentView
        // would otherwise throw IllegalStateException. The icon reappears at the saved left and
        // top margins.
        detach(activity);

        this.activity.addContentView(icon, createLayoutParams());
    }

    public final void detach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false,
                "2951a8d07077415e51df5054a89cf055", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false,
                    "2951a8d07077415e51df5054a89cf055");
            return;
        }
        if (icon == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) icon.getParent();
        if (parent != null) {
            parent.removeView(icon);
        }

        // Also closes any open menu, so a menu opened over the old activity does not stay up once
        // the icon is gone.
        hideMenu();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                // Both the start and the previous position begin at the touch point, in raw screen
                // coordinates so that moving the view does not shift the reference.
                downX = lastX = (int) event.getRawX();
                downY = lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 跟随手指移动，并限制在屏幕范围内
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int l = v.getLeft() + dx;
                int r = v.getRight() + dx;
                int sWidth = ScreenUtils.getScreenWidth();
                if (l < 0) {
                    l = 0;
                    r = v.getWidth();
                }
                if (r > sWidth) {
                    r = sWidth;
                    l = sWidth - v.getWidth();
                }
                int t = v.getTop() + dy;
                int b = v.getBottom() + dy;
                if (t < ScreenUtils.getStatusBarHeight(context) + 2) {
                    t = ScreenUtils.getStatusBarHeight(context) + 2;
                    b = t + v.getHeight();
                }
                if (b > ScreenUtils.getScreenHeight()) {
                    b = ScreenUtils.getScreenHeight();
                    t = b - v.getHeight();
                }
                // layout() moves the view directly for this frame; until ACTION_UP the layout
                // params still hold the old margins.
                v.layout(l, t, r, b);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Saving the dropped position into left and top, then resetting the layout params,
                // keeps the icon where it was dropped through later layout passes and re-attaches.
                left = v.getLeft();
                top = v.getTop();
                v.setLayoutParams(createLayoutParams());
                // 若移动大于限定值，认为不是点击事件
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                // More than 5 px on either axis counts as a drag: e.g. down at (100,200) and up at
                // (104,207) is a drag, because 207 − 200 = 7 > 5.
                if (Math.abs(moveX - downX) > 5 || Math.abs(moveY - downY) > 5) {
                    moved = true;
                }
                if (moved) {
                    animateToEdge();
                }
                break;
            default:
                break;
        }
        // Returning true only after a drag consumes ACTION_UP, so the click listener (showMenu)
        // does not fire. During DOWN and MOVE, moved is false, so the view's own touch handling
        // still receives those events.
        return moved;
    }

    private void animateToEdge() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6883366985b0504aa56149a6144ce10b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "6883366985b0504aa56149a6144ce10b");
            return;
        }
        // An icon whose centre is at or left of mid-screen snaps to left 0; any other goes to
        // screen width minus icon width. E.g. width 1080, icon 100, left 600: the centre is 650 >
        // 540, so the target is 980.
        int left = icon.getLeft();
        int center = left + icon.getWidth() / 2;
        ValueAnimator animator = ValueAnimator.ofInt(left,
                center <= ScreenUtils.getScreenWidth() / 2 ? 0 : ScreenUtils.getScreenWidth() - icon.getWidth());
        // Runs once for 200 ms and bounces at the end; AnimationUpdateListener writes each frame's
        // value into left.
        animator.setDuration(200);
        animator.setRepeatCount(0);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(this));
        animator.start();
    }

    FrameLayout.LayoutParams createLayoutParams() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "72ac0b632bfed033e04d11b2f669672d",
                4611686018427387904L)) {
            return (FrameLayout.LayoutParams) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "72ac0b632bfed033e04d11b2f669672d");
        }
        // Builds fresh params on each call: a square icon of ICON_SIZE_DP placed by its left and
        // top margins, so the current left and top fields decide the position; the right and
        // bottom margins are 0.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ScreenUtils.dpToPx(context, ICON_SIZE_DP), ScreenUtils.dpToPx(context, ICON_SIZE_DP));
        params.setMargins(left, top, 0, 0);
        return params;
    }

    private void setRoute(j route) {
        this.route = route;
    }

    /**
     * Needs showMenu to have created menuAdapter first. The wrapper dismisses the menu before the
     * action runs, so a dialog the action opens appears with the menu already gone; a null
     * callback only closes the menu.
     */
    public final void addMenuItem(String title, final ItemAction.ClickCallback callback) {
        if (PatchProxy.isSupport(new Object[]{title, callback}, this, changeQuickRedirect, false,
                "874d0a3b4ceb28f11260085574a51e0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, callback}, this, changeQuickRedirect, false,
                    "874d0a3b4ceb28f11260085574a51e0b");
            return;
        }
        menuAdapter.addItem(new ItemAction(title, new ItemAction.ClickCallback() {
            @Override
            public final void onClick() {
                hideMenu();
                if (callback != null) {
                    callback.onClick();
                }
            }
        }));
    }

    private void addPlaceholderItem() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bdde4837a9ad177efa8b70f7053d10ca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "bdde4837a9ad177efa8b70f7053d10ca");
            return;
        }
        this.menuAdapter.addDqaItem();
    }

    /**
     * Merges the intent's extras with the query parameters of its data URI into one Bundle. The
     * URI values are put after the extras, so they win on a shared key. Six known keys are then
     * copied into a map, and missing ones become null, except for the defaults of mtf_opaque and
     * requestCode.
     */
    private Map<String, Object> parseIntentParams(@NonNull Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false,
                "96b54903c82e02a926c301d8c50d459e", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false,
                    "96b54903c82e02a926c301d8c50d459e");
        }
        Intent originIntent = new Intent();
        if (intent.getExtras() != null) {
            originIntent.putExtras(intent.getExtras());
        }
        if (intent.getData() != null) {
            originIntent.putExtras(SmileFloatingView.parseUriToBundle(intent.getData()));
        }
        Bundle parameters = originIntent.getExtras();

        Map<String, Object> originParams = new HashMap<>();

        if (parameters == null) {
            return originParams;
        }

        originParams.put("mtf_page", parameters.getString("mtf_page"));
        originParams.put("mtf_channel", parameters.getString("mtf_channel"));
        // mtf_opaque is stored inverted: a missing flag reads as true and is stored as false.
        originParams.put("mtf_opaque", !parameters.getBoolean("mtf_opaque", true));
        originParams.put("mtf_page_param", (Map) parameters.getSerializable("mtf_page_param"));
        originParams.put("data", parameters.getSerializable("data"));
        originParams.put("requestCode", parameters.getInt("requestCode", -1));

        return originParams;
    }

    /**
     * Every query parameter goes into mtf_page_param as a String map; mtf_page, mtf_channel and
     * mtf_opaque are also copied as top-level entries.
     */
    private static Bundle parseUriToBundle(@NonNull Uri uri) {
        Bundle bundle = new Bundle();

        Map<String, String> flapParams = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            flapParams.put(key, uri.getQueryParameter(key));
            if (TextUtils.equals(key, "mtf_page")) {
                bundle.putString("mtf_page", uri.getQueryParameter(key));
            } else if (TextUtils.equals(key, "mtf_opaque")) {
                String opaque = uri.getQueryParameter(key);
                // Only "0" or "false" make mtf_opaque false; any other value, e.g. "1", makes it
                // true.
                bundle.putBoolean("mtf_opaque", !(TextUtils.equals(opaque, "0") || TextUtils.equals(opaque, "false")));
            } else if (TextUtils.equals(key, "mtf_channel")) {
                bundle.putString("mtf_channel", uri.getQueryParameter(key));
            }
        }
        // HashMap is Serializable, so the map is stored as it is; getRouteName later reads
        // flap_id, flap_entry and moduleName from it.
        bundle.putSerializable("mtf_page_param", (Serializable) flapParams);
        return bundle;
    }
}

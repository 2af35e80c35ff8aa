/*
 * Hosts a page that renders one template, fetched from a URL given in the launching Intent, into a
 * container and keeps redrawing it. onCreate reads the URL, builds the views, starts an
 * AutoRefresher whose listener passes each parsed TemplatePackage to render, and wires a resize
 * helper. render stores the package in currentPackage so the toolbar's re-render action and
 * container resizes can draw it again. The toolbar menu also toggles the refresher, changes the
 * container background and shows the console. Many methods first let PatchProxy take over the call
 * and skip their own body when it does.
 */
package com.sankuai.waimai.mach.assistant.playground;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.assistant.playground.autorefresh.AutoRefresher;
import com.sankuai.waimai.mach.assistant.playground.autorefresh.DefaultTemplateResponseParser;
import com.sankuai.waimai.mach.assistant.playground.colorpicker.ColorChangeListener;
import com.sankuai.waimai.mach.assistant.playground.colorpicker.ColorPickerDialog;
import com.sankuai.waimai.mach.assistant.playground.console.MachConsoleView;
import com.sankuai.waimai.mach.assistant.MachPlaygroundManager;
import com.sankuai.waimai.mach.manager.cache.CacheFiles;
import com.sankuai.waimai.mach.manager.cache.CacheItem;


public class MachPlaygroundActivity extends AppCompatActivity {

    /**
     * Intent extra key that onCreate reads first; if it is absent or empty, the Intent's data
     * string is used instead, which is how the scan screen passes its URI.
     */
    public static final String MACH_TEMPLATE_URL = "mach_template_url";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source URL of the template; it is also handed to AutoRefresher and used as each CacheItem's
     * origin URL.
     */
    public String templateUrl = "";

    /**
     * Layout view the template is drawn into; it carries the chosen background color and is what
     * the resize helper sizes.
     */
    public ViewGroup mMachContainer;

    /**
     * Rendering wrapper made by the configured creator and bound to mMachContainer in initView.
     */
    public PlaygroundBase machContainer;

    public HVScrollView scrollView;

    public MachConsoleView<?> machConsoleView;

    /**
     * Shared by initView and the color picker, so the picker opens on the last chosen color.
     */
    public int machContainerCurrentColor = Color.WHITE;

    public ContainerResizeHelper machContainerResizeHelper;

    public AutoRefresher templateAutoRefresher;

    public MenuItem toggleAutoRefresh;

    /**
     * Last package passed to render; it is null until the first successful fetch, so before then
     * re-render and resize draw nothing.
     */
    public DefaultTemplateResponseParser.TemplatePackage currentPackage;

    public Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returning true marks the item as handled; unknown ids fall through to false.
            if (item.getItemId() == R.id.action_toggle_auto_refresh) {
                toggleAutoRefresh();
                return true;
            } else if (item.getItemId() == R.id.action_adjust_container_size) {
                // Opens a dialog for entering a container size. Confirming applies it, which
                // leads to the resize listener set in onCreate.
                machContainerResizeHelper.showDialog();
                return true;
            } else if (item.getItemId() == R.id.action_change_container_bg_color) {
                showColorPickerDialog();
                return true;
            } else if (item.getItemId() == R.id.action_enable_console) {
                machConsoleView.setVisibility(View.VISIBLE);
                return true;
            } else if (item.getItemId() == R.id.action_re_render) {
                // Draws the last package again at the current container size; before the first
                // package arrives render gets null and returns.
                MachPlaygroundActivity.this.render(currentPackage);
                return true;
            }
            return false;
        }
    };

    public AutoRefresher.Listener callback = new AutoRefresher.Listener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSuccess(@Nullable DefaultTemplateResponseParser.TemplatePackage tp) {
            Object[] args = {tp};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // PatchProxy may take over this call: when isSupport says so, accessDispatch runs in
            // its place and the body below is skipped. The same guard opens the other patched
            // methods.
            if (PatchProxy.isSupport(args, this, redirect, false, "0bab1b3a3236ac5803e9dadb17f0320f",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "0bab1b3a3236ac5803e9dadb17f0320f");
                return;
            }
            // A fetch can succeed without a parsed package; the current drawing is then left as it
            // is.
            if (tp == null) return;
            render(tp);
        }

        @Override
        public void onError(Throwable throwable) {
            Object[] args = {throwable};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "25d2ffab21bec43db55a6fe389d1e10f",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "25d2ffab21bec43db55a6fe389d1e10f");
                return;
            }
            // Errors only show their message; the auto refresh state is not changed here.
            if (throwable != null) {
                Toast.makeText(MachPlaygroundActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    static {
        Paladin.record(-5871702714456257610L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView, otherwise requestFeature
        // throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(Paladin.trace(R.layout.mach_assistant_playground_main));
        // The assignments inside the condition set templateUrl: the extra wins, and the data
        // string is read only when the extra is null or empty. For example, a scan result sets
        // only the data, so the extra is empty and templateUrl becomes the data string.
        if (getIntent() != null && ((!TextUtils.isEmpty(templateUrl = getIntent().getStringExtra(MACH_TEMPLATE_URL))) || (!TextUtils
                .isEmpty(templateUrl = getIntent().getDataString())))) {
            // initView must run before the refresher starts, because the refresher's callback
            // renders into machContainer.
            initView();
            startTemplateAutoRefresher();

            // Built after initView because it needs mMachContainer.
            machContainerResizeHelper = new ContainerResizeHelper(mMachContainer);
            machContainerResizeHelper.setListener(new ContainerResizeHelper.ResizeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResize() {
                    Object[] args = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "0702e671179662d50e0f7507663894c8",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "0702e671179662d50e0f7507663894c8");
                        return;
                    }
                    render(currentPackage);
                }
            });
            // Sizes the container to the scroll view once layout is done.
            getAvailableScreenSize();
        } else {
            // With no URL nothing is built, so onDestroy later finds a null refresher.
            Toast.makeText(this, "模板链接为空!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void getAvailableScreenSize() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4c09c3f6d08008cfb9560b99e48626a7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4c09c3f6d08008cfb9560b99e48626a7");
        } else {
            // Posting delays the read until after layout; read directly from onCreate, the scroll
            // view's width and height would still be 0.
            mMachContainer.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    machContainerResizeHelper.setSize(
                            new int[]{scrollView.getWidth(), scrollView.getHeight()});
                }
            });
        }
    }

    private void initView() {
        mMachContainer = findViewById(R.id.mach_content);
        mMachContainer.setBackgroundColor(machContainerCurrentColor);
        machConsoleView = findViewById(R.id.mach_console);
        machContainer = createMachContainer(machConsoleView);
        machContainer.init(mMachContainer, "playground", "none");
        scrollView = findViewById(R.id.scroll_view);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle("Mach Playground");

        toolbar.setNavigationIcon(Paladin.trace(R.drawable.mach_assistant_playground_ic_arrow));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                MachPlaygroundActivity.this.finish();
            }
        });
        toolbar.inflateMenu(R.menu.mach_assistant_playground);

        // Kept so toggleAutoRefresh can swap this item's icon and title.
        toggleAutoRefresh = toolbar.getMenu().findItem(R.id.action_toggle_auto_refresh);
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    private void render(DefaultTemplateResponseParser.TemplatePackage tp) {
        Object[] args = {tp};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7f132bf88cbbd7ed81f465f0c4114143",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7f132bf88cbbd7ed81f465f0c4114143");
            return;
        }
        // Null packages are ignored, so currentPackage only ever holds a package that was
        // rendered.
        if (tp == null) return;
        this.currentPackage = tp;

        // Forget the uuids reported by the previous render
        machContainer.clearReportedUuids();

        // Replace the container's environment with the template's one
        machContainer.updateEnvironment(tp.env);

        // The size is read at render time, so after a resize the new dimensions are used.
        ViewGroup containerView = machContainer.containerView;
        machContainer.renderBundle(createMachBundle(tp, templateUrl), tp.apiData, containerView.getWidth(), containerView.getHeight());
    }

    private void toggleAutoRefresh() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "828563be272cb4c8d68f4677c03d1c74",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "828563be272cb4c8d68f4677c03d1c74");
        } else if (templateAutoRefresher.running) {
            templateAutoRefresher.stop();
            toggleAutoRefresh.setIcon(Paladin.trace(R.drawable.mach_assistant_playground_ic_start));
            toggleAutoRefresh.setTitle("关闭自动刷新");
            Toast.makeText(this, "自动刷新已暂停", Toast.LENGTH_SHORT).show();
        } else {
            templateAutoRefresher.start();
            toggleAutoRefresh.setIcon(Paladin.trace(R.drawable.mach_assistant_playground_ic_pause));
            toggleAutoRefresh.setTitle("开启自动刷新");
            Toast.makeText(this, "自动刷新已启用", Toast.LENGTH_SHORT).show();
        }
    }

    private void startTemplateAutoRefresher() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d84732f56e22ae3469ab873b15b66583",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d84732f56e22ae3469ab873b15b66583");
            return;
        }

        // The listener is set before start, so the first result already reaches render.
        templateAutoRefresher = new AutoRefresher(this, templateUrl);
        templateAutoRefresher.listener = callback;
        templateAutoRefresher.start();
    }

    private void showColorPickerDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9c7c1ce8bb53323129d987d374334161",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9c7c1ce8bb53323129d987d374334161");
        } else {
            ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
            builder.showAlphaSlider = true;
            builder.showColorEdit = true;
            builder.showColorShades = true;
            builder.allowCustom = true;
            // Preset swatches; the alpha slider, edit field and custom option let any other ARGB
            // value be picked.
            builder.mColors = new int[]{Color.WHITE, Color.BLACK, Color.BLUE, Color.CYAN, Color.YELLOW,
                                        Color.GREEN, Color.MAGENTA};
            builder.mCurrentColor = machContainerCurrentColor;
            ColorPickerDialog dialog = builder.build();
            dialog.changeListener = new ColorChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onColorChanged(int key, int color) {
                    Object[] colorArgs = {Integer.valueOf(key), Integer.valueOf(color)};
                    ChangeQuickRedirect colorRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(colorArgs, this, colorRedirect, false, "d7b8e83328986dfa2a61305b2c59cdad",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(colorArgs, this, colorRedirect, false, "d7b8e83328986dfa2a61305b2c59cdad");
                    } else {
                        // Applied on every change rather than only on final selection;
                        // onColorSelected does nothing.
                        mMachContainer.setBackgroundColor(color);
                        machContainerCurrentColor = color;
                    }
                }

                @Override
                public void onColorSelected(int color) {

                }
            };
            dialog.show(getSupportFragmentManager(), "color-picker");
        }
    }

    private PlaygroundBase createMachContainer(MachConsoleView<?> machConsoleView) {
        Object[] args = {machConsoleView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5ff326edb9de5abdb6168b6881c200d1",
                4611686018427387904L)) {
            return (PlaygroundBase) PatchProxy.accessDispatch(args, this, redirect, false, "5ff326edb9de5abdb6168b6881c200d1");
        }
        // The manager's config must hold a creator; the container is whatever type that creator
        // returns.
        MachPlaygroundManager.MachContainerCreator creator = MachPlaygroundManager.getInstance().config.creator;
        return creator.createContainer(this, machConsoleView);
    }

    private CacheItem createMachBundle(DefaultTemplateResponseParser.TemplatePackage tp, String originUrl) {
        CacheFiles files = new CacheFiles();
        // The package's file path serves as the cache etag.
        files.etag = tp.filePath;
        CacheItem item = new CacheItem(files, originUrl, false);
        item.templateJson = tp.templateJson;
        item.jsContent = tp.jsContent;
        try {
            // Any failure, such as a null env or a value that is not a Boolean, is swallowed, and
            // skipInitProps keeps the value CacheItem gave it.
            item.skipInitProps = (Boolean) tp.env.get("skipInitProps");
        } catch (Exception ignored) {
        }
        return item;
    }

    @Override
    public void onDestroy() {
        // Null when onCreate finished early for lack of a URL.
        if (templateAutoRefresher != null) {
            templateAutoRefresher.stop();
        }
        super.onDestroy();
    }
}

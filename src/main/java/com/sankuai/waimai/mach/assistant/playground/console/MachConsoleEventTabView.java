/*
 * Adds an event panel over the console log. A floating send button at the bottom end opens a
 * two-page pager that holds a custom-event editor and an event history, and a close button hides
 * the panel and brings the button back, so the two take turns being visible. When the editor
 * sends, onSend passes the key and params to the Mach instance given through setMach and logs the
 * event in yellow with the ↑ prefix. When history asks to edit, onEdit switches to the editor page
 * and loads that event.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.utils.UiUtil;

import java.util.Map;

/**
 * Extends the log console with the prefixes ↑ for append2 type 0 and ↓ for type 1, and acts as the
 * callback both for sends from the editor and for edit requests from history.
 */
public class MachConsoleEventTabView extends MachConsoleTabView implements MachEventEditView.EventSendCallback, MachEventHistoryView.EventCallback2 {

    /**
     * Hot-patch hook read by the PatchProxy checks: when a patch is set here and supports a
     * method, the patched version runs instead of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(1134557955904696803L);
    }

    /**
     * Panel from the inflated manage layout that holds the tabs and pager; it starts GONE, the
     * send button shows it and the close button hides it.
     */
    public View manageLayout;
    /**
     * Single editor instance, re-added as pager page 0 each time that page is instantiated.
     */
    public MachEventEditView editView;
    /**
     * Single history instance, re-added as pager page 1 each time that page is instantiated.
     */
    public MachEventHistoryView historyView;
    public ViewPager viewPager;
    /**
     * Floating button built in code; the two click listeners keep it visible exactly while the
     * panel is hidden.
     */
    public View sendButton;

    /**
     * Target of onSend; it stays null until setMach is called, and a send before that throws
     * NullPointerException.
     */
    public Mach mach;

    /**
     * These static accessors let the anonymous listeners and the adapter reach the fields through
     * the outer instance.
     */
    public static View getManageLayout(MachConsoleEventTabView view) {
        return view.manageLayout;
    }

    public static View getSendButton(MachConsoleEventTabView view) {
        return view.sendButton;
    }

    public static MachEventEditView getEditView(MachConsoleEventTabView view) {
        return view.editView;
    }

    public static MachEventHistoryView getHistoryView(MachConsoleEventTabView view) {
        return view.historyView;
    }

    public void setMach(Mach mach) {
        this.mach = mach;
    }

    public MachConsoleEventTabView(@NonNull Context context) {
        // The parent inflates the log list and stores ↑ and ↓ as the prefixes that append2 uses
        // for types 0 and 1.
        super(context, "↑", "↓");
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "453345a11801388ac6deb6a733ebe157", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "453345a11801388ac6deb6a733ebe157");
        } else {
            // The button is added before the manage layout is inflated, so the panel, inflated
            // later into this FrameLayout, is drawn on top of it.
            sendButton = new AppCompatImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // 5dp of padding around the icon, with a 10dp gap from the right and bottom edges,
            // pinned to the bottom end corner.
            sendButton.setPadding(UiUtil.dpToPx(5.0F), UiUtil.dpToPx(5.0F), UiUtil.dpToPx(5.0F), UiUtil.dpToPx(5.0F));
            layoutParams.rightMargin = UiUtil.dpToPx(10.0F);
            layoutParams.bottomMargin = UiUtil.dpToPx(10.0F);
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            sendButton.setLayoutParams(layoutParams);
            sendButton.setBackground(getContext().getDrawable(Paladin.trace(R.drawable.mach_assistant_playground_ic_drag_widget_bg)));
            ((AppCompatImageView) sendButton).setImageResource(Paladin.trace(R.drawable.mach_assistant_playground_ic_send));
            addView(sendButton);
        }
        // Attaches the manage layout's views to this view; every id looked up below comes from it.
        inflate(context, Paladin.trace(R.layout.mach_assistant_playground_console_event_manage_layout), this);
        editView = new MachEventEditView(getContext());
        historyView = new MachEventHistoryView(getContext());

        manageLayout = findViewById(R.id.event_manage_layout);
        View closeButton = findViewById(R.id.iv_close);
        // Stays hidden until the send button is tapped.
        manageLayout.setVisibility(GONE);
        closeButton.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Closing swaps the two back: the panel goes and the send button returns.
                getManageLayout(MachConsoleEventTabView.this).setVisibility(GONE);
                getSendButton(MachConsoleEventTabView.this).setVisibility(VISIBLE);
            }
        });

        // 初始化ViewPager
        viewPager = (ViewPager) findViewById(R.id.vp_event);
        // Two fixed pages whose page objects are the views themselves, which is why
        // isViewFromObject is an identity check.
        viewPager.setAdapter(new PagerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view;
                // Each instantiation wires this view as the page's callback and adds the shared
                // instance; any position other than 0 gets the history view.
                if (position == 0) {
                    // 编辑事件
                    getEditView(MachConsoleEventTabView.this).setCallback(MachConsoleEventTabView.this);
                    view = getEditView(MachConsoleEventTabView.this);
                } else {
                    // 事件历史
                    getHistoryView(MachConsoleEventTabView.this).setCallback(MachConsoleEventTabView.this);
                    view = getHistoryView(MachConsoleEventTabView.this);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing a page also drops its callback, so a detached page does not call back
                // into this view until it is instantiated again.
                container.removeView((View) object);
                if (position == 0) {
                    if (object instanceof MachEventEditView) {
                        ((MachEventEditView) object).setCallback(null);
                    }
                } else if (position == 1) {
                    if (object instanceof MachEventHistoryView) {
                        ((MachEventHistoryView) object).setCallback(null);
                    }
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // TabLayout uses these titles: page 0 reads "send custom event" and page 1 reads
                // "event history".
                if (position == 0) {
                    return "发送自定义事件";
                } else {
                    return "历史事件";
                }
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_event);
        // Builds one tab per page from getPageTitle and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);

        sendButton.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Opening the panel hides the button that was tapped.
                getManageLayout(MachConsoleEventTabView.this).setVisibility(VISIBLE);
                v.setVisibility(GONE);
            }
        });

    }

    @Override
    public final void onSend(String eventKey, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{eventKey, params}, this, changeQuickRedirect, false, "de90e57440cc9730dfd84503acc8fc35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventKey, params}, this, changeQuickRedirect, false, "de90e57440cc9730dfd84503acc8fc35");
        } else {
            // Sends the event through Mach first, then logs it as a type 0 row, which gets the ↑
            // prefix through a posted append. Key refresh with a map printing as {id=3} shows as a
            // yellow row like "↑[10:20:30.400] event key: refresh, params: {id=3}".
            mach.sendJsEvent(eventKey, params);
            append2("event key: " + eventKey + ", params: " + params, Color.YELLOW, 0);
        }
    }

    @Override
    public final void onEdit(MachEvent machEvent) {
        if (PatchProxy.isSupport(new Object[]{machEvent}, this, changeQuickRedirect, false, "160c113700bbae7960310064284731ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{machEvent}, this, changeQuickRedirect, false, "160c113700bbae7960310064284731ca");
        } else {
            // Called from history: page 0 is selected first so the editor is on screen, then it is
            // filled with the chosen event so it can be edited and sent again.
            viewPager.setCurrentItem(0);
            editView.setEvent(machEvent);
        }
    }

    private void initViews() {
        manageLayout = findViewById(R.id.event_manage_layout);
        View closeButton = findViewById(R.id.iv_close);
        manageLayout.setVisibility(GONE);
        closeButton.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                getManageLayout(MachConsoleEventTabView.this).setVisibility(GONE);
                getSendButton(MachConsoleEventTabView.this).setVisibility(VISIBLE);
            }
        });

        // 初始化ViewPager
        viewPager = (ViewPager) findViewById(R.id.vp_event);
        viewPager.setAdapter(new PagerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view;
                if (position == 0) {
                    // 编辑事件
                    getEditView(MachConsoleEventTabView.this).setCallback(MachConsoleEventTabView.this);
                    view = getEditView(MachConsoleEventTabView.this);
                } else {
                    // 事件历史
                    getHistoryView(MachConsoleEventTabView.this).setCallback(MachConsoleEventTabView.this);
                    view = getHistoryView(MachConsoleEventTabView.this);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                if (position == 0) {
                    if (object instanceof MachEventEditView) {
                        ((MachEventEditView) object).setCallback(null);
                    }
                } else if (position == 1) {
                    if (object instanceof MachEventHistoryView) {
                        ((MachEventHistoryView) object).setCallback(null);
                    }
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "发送自定义事件";
                } else {
                    return "历史事件";
                }
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_event);
        tabLayout.setupWithViewPager(viewPager);

        sendButton.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                getManageLayout(MachConsoleEventTabView.this).setVisibility(VISIBLE);
                v.setVisibility(GONE);
            }
        });
    }

    private void initList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "453345a11801388ac6deb6a733ebe157", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "453345a11801388ac6deb6a733ebe157");
            return;
        }
        sendButton = new AppCompatImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        sendButton.setPadding(UiUtil.dpToPx(5.0F), UiUtil.dpToPx(5.0F), UiUtil.dpToPx(5.0F), UiUtil.dpToPx(5.0F));
        layoutParams.rightMargin = UiUtil.dpToPx(10.0F);
        layoutParams.bottomMargin = UiUtil.dpToPx(10.0F);
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        sendButton.setLayoutParams(layoutParams);
        sendButton.setBackground(getContext().getDrawable(Paladin.trace(R.drawable.mach_assistant_playground_ic_drag_widget_bg)));
        ((AppCompatImageView) sendButton).setImageResource(Paladin.trace(R.drawable.mach_assistant_playground_ic_send));
        addView(sendButton);
    }
}

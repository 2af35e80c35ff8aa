/*
 * Shows a PoiInfo record's todayOrderCount and todaySalesAmount with a 14sp unit, a grid of
 * function entries, a rotating banner and an optional sales-remark icon, all read from
 * PersistenceManager. onCreateView inflates and injects the views and gives the grid an empty
 * list; onStart loads and binds the stored PoiInfo and registers a storage observer, which onStop
 * removes. Fresh data reaches bindPoiInfo by three paths: that observer, a PoiRefreshEvent on the
 * EventBus, and refreshPoiInfo, which also queues a Handler message that calls
 * OrderAlertHelper.showOrderAlert 300 ms later. All these paths share the poiInfo field, and a
 * click on the remark icon reads it again. Every method first asks PatchProxy.isSupport, and when
 * that returns true, it passes the call to PatchProxy.accessDispatch instead of running its own
 * body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.wme.banner.Banner;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model.EntryItem;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderRefreshListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview.BannerView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview.GridEntryView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview.PoiGridAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.utils.text.StringUtils;

public class PoiInfoFragment extends BaseFragment implements OrderRefreshListener {
    /**
     * Passed to the PatchProxy calls of this class's own methods; the handler, the listeners and
     * the observer each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @InjectView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @InjectView(R.id.ll_order_count)
    RelativeLayout mLlOrderCount;
    @InjectView(R.id.sales_remark)
    ImageView mSalesRemark;
    @InjectView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @InjectView(R.id.ll_order_amount)
    LinearLayout mLlOrderAmount;
    //定义poiInfo 用来存储 poi基本信息
    PoiInfo poiInfo;
    @InjectView(R.id.tl_entry)
    GridEntryView mGridEntryView;
    @InjectView(R.id.banner)
    BannerView mBanner;
    /**
     * Starts as an empty list in initGridData and is then replaced by the functionModules list of
     * each bound PoiInfo.
     */
    private List<EntryItem> entryItems;
    /**
     * Created once per view in initGridData and attached to mGridEntryView; bindFuncModules later
     * hands it new data through setData.
     */
    private PoiGridAdapter gridAdapter;
    /**
     * Replaced by a new Observer on each onStart; onStop unregisters whichever one is currently
     * held.
     */
    private Observer poiObserver;

    /**
     * 处理刷新order的逻辑。
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (!PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 17157, new Class[]{Message.class},
                    Void.TYPE)) {
                // A delayed message can arrive after the fragment has left its activity; with no
                // activity there is nothing to show the alert on, so the message is dropped.
                if (getActivity() == null) {
                    return;
                }
                // Only what == 1 has an action, and only refreshPoiInfo posts it; any other code
                // is ignored.
                switch (msg.what) {
                    case 1:
                        OrderAlertHelper.showOrderAlert(getActivity());
                        break;
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 17157, new Class[]{Message.class},
                        Void.TYPE);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17200, new Class[]{Bundle.class},
                Void.TYPE)) {
            super.onCreate(savedInstanceState);
        } else {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17200, new Class[]{Bundle.class},
                    Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Unlike the void methods, this one returns the patched result as the View instead of
        // running the body.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17201, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17201, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                    View.class);
        }

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_poi_info, null);
        // Paired with unregister in onDestroyView, so PoiRefreshEvent is delivered only while this
        // view exists.
        EventBus.getDefault().register(this);
        // Fills the @InjectView fields through PoiInfoFragment$$ViewInjector. This must come
        // before initGridData, which uses mGridEntryView.
        ButterKnife.inject(this, view);
        // 初始化表格数据
        initGridData();
        // By now the grid has an adapter, and the remark icon reflects whatever poiInfo is held,
        // which stays null until a load or an event sets it.
        return view;
    }

    @Override
    public void onStart() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17202, new Class[0],
                Void.TYPE)) {
            super.onStart();
            // Rereads storage and binds it, keeping a retained value when nothing is stored;
            // later changes arrive through the observer registered next or through
            // PoiRefreshEvent.
            loadPoiInfo();
            // 注册监听
            registerObservers();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17202, new Class[0],
                    Void.TYPE);
        }
    }

    @Override
    public void onStop() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17203, new Class[0],
                Void.TYPE)) {
            // Only the storage observer is removed here; the EventBus registration lasts until
            // onDestroyView, so a PoiRefreshEvent can still update poiInfo while the fragment is
            // stopped.
            super.onStop();
            // 取消监听
            unregisterObservers();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17203, new Class[0],
                    Void.TYPE);
        }
    }

    /**
     * Gives the grid an adapter over an empty list before any data is known, so later binds only
     * swap data with setData. It also applies the current remark state to the icon.
     */
    private void initGridData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17204, new Class[0],
                Void.TYPE)) {
            entryItems = new ArrayList<>();
            gridAdapter = new PoiGridAdapter(getActivity());
            mGridEntryView.setAdapter(gridAdapter);
            gridAdapter.setData(entryItems);
            bindSalesRemark();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17204, new Class[0],
                    Void.TYPE);
        }
    }


    private void bindSalesRemark() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17205, new Class[0],
                Void.TYPE)) {
            // The icon and its click listener appear only when a non-empty todaySalesRemark is
            // held; otherwise the icon is GONE. bindPoiInfo calls this on every bind, so each call
            // replaces the previous listener.
            if (poiInfo != null && !StringUtils.isEmpty(poiInfo.todaySalesRemark)) {
                mSalesRemark.setVisibility(View.VISIBLE);
                mSalesRemark.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        Exist.mark(Exist.check() ? 1 : 0);
                        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 17216, new Class[]{View.class},
                                Void.TYPE)) {
                            String title = getResources().getString(R.string.today_estimate_earning);
                            String message;
                            // poiInfo is read again at click time, because a later refresh may
                            // have replaced it. If the remark is gone by then, the dialog shows
                            // the title as its message.
                            if (poiInfo == null || StringUtils.isEmpty(poiInfo.todaySalesRemark)) {
                                message = title;
                            } else {
                                message = poiInfo.todaySalesRemark;
                            }
                            AlertDialog alertDialog = DialogHelper.createDialog(getActivity());
                            alertDialog.setTitle(title);
                            alertDialog.setMessage(message);
                            // The positive button only dismisses the dialog and takes no other
                            // action.
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "我知道了", new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Exist.mark(Exist.check() ? 1 : 0);
                                    if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17181, new Class[]{DialogInterface.class, int.class},
                                            Void.TYPE)) {
                                        dialog.dismiss();
                                    } else {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17181, new Class[]{DialogInterface.class, int.class},
                                                Void.TYPE);
                                    }
                                }
                            });
                            alertDialog.show();
                        } else {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 17216, new Class[]{View.class},
                                    Void.TYPE);
                        }
                    }
                });
            } else {
                mSalesRemark.setVisibility(View.GONE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17205, new Class[0],
                    Void.TYPE);
        }
    }


    /**
     * 加载poi状态
     */
    private void loadPoiInfo() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17206, new Class[0],
                Void.TYPE)) {
            // Rereads storage and keeps a held value only when the read gives null; the result is
            // always bound, so recreated views are filled.
            PoiInfo stored = PersistenceManager.getInstance().get(PoiInfo.class, (JsonBean) null);
            if (stored != null) {
                poiInfo = stored;
            }
            bindPoiInfo(poiInfo);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17206, new Class[0],
                    Void.TYPE);
        }
    }

    /**
     * 刷新poi信息
     */
    private void bindPoiInfo(PoiInfo poiInfo) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, 17207, new Class[]{PoiInfo.class},
                Void.TYPE)) {
            // Nothing is bound while isVisible() is false or no PoiInfo exists. Any value held in
            // the field stays there, and the next load or update binds it.
            if (!isVisible() || null == poiInfo) {
                return;
            }
            // The unit is appended and then set to 14sp: a todayOrderCount of 12 gives "12单",
            // whose last character gets the span. todaySalesAmount works the same way with "元".
            setHighlightedText(getActivity(), poiInfo.todayOrderCount + "单", "单", mTvOrderCount);
            setHighlightedText(getActivity(), poiInfo.todaySalesAmount + "元", "元", mTvOrderAmount);
            // bindSalesRemark reads the poiInfo field, not this parameter; each caller shown
            // passes that field.
            bindFuncModules(poiInfo);
            bindBanners(poiInfo);
            bindSalesRemark();
        } else {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, 17207, new Class[]{PoiInfo.class},
                    Void.TYPE);
        }
    }


    /**
     * 注册poi信息更新监听
     */
    private void registerObservers() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17208, new Class[0],
                Void.TYPE)) {
            // A new observer is built on each call. It rereads storage instead of using the data
            // argument.
            poiObserver = new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void update(Observable observable, Object data) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[]{observable, data}, this, changeQuickRedirect, false, 17428, new Class[]{Observable.class, Object.class},
                            Void.TYPE)) {
                        // Unlike loadPoiInfo, this overwrites the field even when storage returns
                        // null, and then binds only a non-null value.
                        poiInfo = PersistenceManager.getInstance().get(PoiInfo.class, (JsonBean) null);
                        if (poiInfo != null) {
                            bindPoiInfo(poiInfo);
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{observable, data}, this, changeQuickRedirect, false, 17428, new Class[]{Observable.class, Object.class},
                                Void.TYPE);
                    }
                }
            };
            // Registered under PoiInfo.class, the same key that unregisterObservers uses for
            // removal.
            PersistenceManager.getInstance().register(PoiInfo.class, poiObserver);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17208, new Class[0],
                    Void.TYPE);
        }
    }

    /**
     * 取消poi信息更新监听
     */
    private void unregisterObservers() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17209, new Class[0],
                Void.TYPE)) {
            // The check skips unregistering when no observer has been created yet.
            if (poiObserver != null) {
                PersistenceManager.getInstance().unregister(PoiInfo.class, poiObserver);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17209, new Class[0],
                    Void.TYPE);
        }
    }

    /**
     * set the {@code target} highlighted that shows in the {@code textview}.
     */
    private void setHighlightedText(Context context, String text, String target, TextView textview) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{context, text, target, textview}, this, changeQuickRedirect, false, 17210, new Class[]{Context.class, String.class, String.class, TextView.class},
                Void.TYPE)) {
            // indexOf finds the first occurrence of target. For "12单" with target "单", the span
            // runs from index 2 to 3.
            int[] indexStartArray = {text.indexOf(target)};
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // AbsoluteSizeSpan built from an int takes pixels, so DensityUtils.sp2px first
            // converts 14sp for this context.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtils.sp2px(context, 14f));
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the unit takes the same
            // size, while text inserted before it does not.
            style.setSpan(span, indexStartArray[0], indexStartArray[0] + target.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textview.setText(style);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, text, target, textview}, this, changeQuickRedirect, false, 17210, new Class[]{Context.class, String.class, String.class, TextView.class},
                    Void.TYPE);
        }
    }

    /**
     * 绑定功能模块
     */
    private void bindFuncModules(PoiInfo poiinfo) {
        if (!PatchProxy.isSupport(new Object[]{poiinfo}, this, changeQuickRedirect, false, 17211, new Class[]{PoiInfo.class},
                Void.TYPE)) {
            // The adapter receives the PoiInfo's own list as is, and entryItems then refers to
            // that same list.
            entryItems = poiinfo.functionModules;
            gridAdapter.setData(entryItems);
        } else {
            PatchProxy.accessDispatch(new Object[]{poiinfo}, this, changeQuickRedirect, false, 17211, new Class[]{PoiInfo.class},
                    Void.TYPE);
        }
    }

    /**
     * 绑定 banners
     */
    private void bindBanners(PoiInfo poiinfo) {
        if (!PatchProxy.isSupport(new Object[]{poiinfo}, this, changeQuickRedirect, false, 17212, new Class[]{PoiInfo.class},
                Void.TYPE)) {
            // Each bind sets new banner data and calls startRotating again; onDestroyView stops
            // the rotation.
            ArrayList<Banner> banners = poiinfo.banners;
            mBanner.setBannerData(banners);
            mBanner.startRotating();
        } else {
            PatchProxy.accessDispatch(new Object[]{poiinfo}, this, changeQuickRedirect, false, 17212, new Class[]{PoiInfo.class},
                    Void.TYPE);
        }
    }


    @Override
    public void onDestroyView() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17213, new Class[0],
                Void.TYPE)) {
            // Stopping the rotation must come before ButterKnife.reset, which sets mBanner to
            // null.
            mBanner.stopRotating();
            // Pairs with the register call in onCreateView.
            EventBus.getDefault().unregister(this);
            // Drops a queued alert, so none is shown after the view is destroyed.
            handler.removeMessages(1);
            super.onDestroyView();
            ButterKnife.reset(this);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17213, new Class[0],
                    Void.TYPE);
        }
    }

    @Override
    public void refreshPoiInfo() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17214, new Class[0],
                Void.TYPE)) {
            // Rebinds from storage at once, then queues the alert. Removing any pending what 1
            // first means several refreshes within 300 ms produce a single alert, 300 ms after the
            // last one.
            loadPoiInfo();
            handler.removeMessages(1);
            handler.sendMessageDelayed(handler.obtainMessage(1), 300);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17214, new Class[0],
                    Void.TYPE);
        }
    }

    /**
     * 刷新完毕后，更新页面。
     */
    public void onEventMainThread(PoiRefreshEvent poiRefreshEvent) {
        // EventBus calls this on the main thread for each posted PoiRefreshEvent while the
        // fragment is registered.
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{poiRefreshEvent}, this, changeQuickRedirect, false, 17215, new Class[]{PoiRefreshEvent.class},
                Void.TYPE)) {
            // Overwrites the field with whatever storage holds, null included. bindPoiInfo then
            // does nothing for null, so the views keep their previous content.
            poiInfo = PersistenceManager.getInstance().get(PoiInfo.class, (JsonBean) null);
            bindPoiInfo(poiInfo);
        } else {
            PatchProxy.accessDispatch(new Object[]{poiRefreshEvent}, this, changeQuickRedirect, false, 17215, new Class[]{PoiRefreshEvent.class},
                    Void.TYPE);
        }
    }
}

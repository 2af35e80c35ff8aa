/*
 * Draws one step of an on-screen guide as a full-window dialog fragment. It takes the first
 * LayerBean of a GuideParam and dims or tints the root HighLightLayout, cutting out the highlight
 * regions. On top it adds a bubble, a hand image and an exit button, chosen by the layer's
 * layoutStyle. The static show builds the GuideParam and shows the fragment. onCreate looks up the
 * RootBean and picks the theme. onCreateView posts drawDesk so it runs after the first layout, and
 * invalidate clears and redraws. Taps reach next(), which clears the views and asks
 * TinySyncExecutor for the next task, or next(ActionItem), which branches on the button action's
 * type. The GuideParam must be set before the fragment is created, or the fragment dismisses
 * itself.
 */
package com.sankuai.wme.asg.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.model.ASGNormalPosition;
import com.sankuai.wme.asg.model.ActionItem;
import com.sankuai.wme.asg.model.LayerBean;
import com.sankuai.wme.asg.model.RootBean;
import com.sankuai.wme.asg.monitor.GuideManager;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.task.TinySyncExecutor;
import com.sankuai.wme.asg.util.ASGResouceManager;
import com.sankuai.wme.asg.util.AsgThreadManager;
import com.sankuai.wme.asg.util.AsgUtil;
import com.sankuai.wme.asg.util.FakeImageClass;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.util.SmartDensityUtil;
import com.sankuai.wme.asg.view.GuideViewFactory.ASGNextClick;
import com.sankuai.wme.asg.view.GuideViewFactory.GuideViewFactory;
import com.sankuai.wme.asg.view.highlight.Elegant;
import com.sankuai.wme.asg.view.highlight.HighLightLayout;
import com.sankuai.wme.asg.view.highlight.RectRegion;
import com.sankuai.wme.asg.view.highlight.RoundRectRegion;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The shared state is mGuideParam, whose first region drives the click target, hand and arrows;
 * mRootLayout; mFakeImageBgLayout; and currentImageView. Most layout work is posted or delayed
 * because it needs measured sizes or screen positions.
 */
public class SmartBaseFragment extends BaseLayerFragment {

    /**
     * Root overlay from fragment_smart_base. It is null until onCreateView. invalidate, clearUI
     * and removeAllSubView all work on it.
     */
    public HighLightLayout mRootLayout;
    /**
     * Must be set through setGuideParam before onCreate and onCreateView run. Only element 0 of
     * layerBeans is ever read. drawDesk may replace the contents of rectRegions.
     */
    public GuideParam mGuideParam;
    public Elegant.LayerCallBack cb;
    /**
     * Base corner radius for computed highlight regions. drawDesk scales it by 1.5, so 20 gives
     * 30-pixel corners.
     */
    public int mDefaultRadius = 20;
    public static final String TAG = "ASGCoreSDK";
    /**
     * Raw pixel margin, not dp, used on both sides of the entrance bubble, the celebrate layout
     * and the bottom button.
     */
    public static final int entranceSpace = 20;
    /**
     * Fixed pixel offsets of the exit button: 40 from the left and 160 from the top of the layout
     * it is added to.
     */
    public static final int mBackBtnX = 40;
    public static final int mBackBtnY = 160;
    public ASGResouceManager resouce = ASGResouceManager.getInstance();
    /**
     * Second highlight layer, inflated unattached in onCreateView. addBackGroudLayout moves it
     * into the root whenever a layer carries a background image, stacking it above that image.
     */
    public HighLightLayout mFakeImageBgLayout;
    public RootBean mRootBean;
    /**
     * Copied from RootBean.currentStep in onCreate when a RootBean exists for the layer's asgId;
     * otherwise it stays 0.
     */
    public int mStep;
    /**
     * Image view added by the latest addFakeImageLayout. When the layer asks for delayed dismiss,
     * removeAllSubView keeps it, so the old picture stays until the next one replaces it.
     */
    public ImageView currentImageView;

    /**
     * Tag that getHandGifView matches to find a hand image among a layout's direct children.
     */
    public String HAND_GIF_VIEW_TAG = "asg_hand_gif";

    /**
     * Shows the fragment with no GuideParam. onCreateView then finds no layers and dismisses the
     * fragment 10 ms later.
     */
    public static void show(FragmentActivity context) {
        SmartBaseFragment smartBaseFragment = new SmartBaseFragment();
        smartBaseFragment.show(context.getSupportFragmentManager(), "SmartBaseFragment");
    }

    /**
     * The layer list must not be empty: the first layer's asgId is used as the fragment tag, and
     * get(0) throws on an empty list. Both lists are kept as passed, so drawDesk may later rewrite
     * rectRegions.
     */
    public static SmartBaseFragment show(FragmentActivity context, ArrayList<RectRegion> rectRegions, ArrayList<LayerBean> layerBeans) {
        SmartBaseFragment smartBaseFragment = new SmartBaseFragment();
        GuideParam guideParam = new GuideParam();
        guideParam.rectRegions = rectRegions;
        guideParam.layerBeans = layerBeans;
        smartBaseFragment.setGuideParam(guideParam);
        smartBaseFragment.show(context.getSupportFragmentManager(), guideParam.layerBeans.get(0).asgId);
        return smartBaseFragment;
    }

    /**
     * Runs after setGuideParam when the fragment comes from show, so the layer is already known
     * here. With no layer or an empty asgId, mRootBean stays null and mStep stays 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionInflater inflater = TransitionInflater.from(getContext());
        setExitTransition(inflater.inflateTransition(R.transition.slide_out));
        setExitTransition(inflater.inflateTransition(R.transition.slide_in));
        //初始化rootBean
        LayerBean layerBean = getCurrentLayerBean();
        // The RootBean is looked up by asgId in the SDK's shared map. A missing entry leaves
        // mRootBean null, which the code does not treat as an error.
        if (layerBean != null && !TextUtils.isEmpty(layerBean.asgId)) {
            mRootBean = SmartGuideSDK.getInstance().rootBeanHashMap.get(layerBean.asgId);
            if (mRootBean != null) {
                mStep = mRootBean.currentStep;
            }
        }

        // A layer with hasStatus gets the HighLightWithStatus theme. The same flag later makes
        // addHighLightClickEvent forward every tap in the highlight region, whatever
        // needThroughEvent says.
        if (layerBean != null && layerBean.hasStatus) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HighLightWithStatus);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HighLightBaseTheme);
        }
    }

    /**
     * Returns the first layer, or null when there is no GuideParam or the list is empty. Callers
     * in removeAllSubView and click use the result directly.
     */
    private LayerBean getCurrentLayerBean() {
        if (mGuideParam == null || AsgUtil.isEmpty(mGuideParam.layerBeans)) {
            return null;
        }
        return mGuideParam.layerBeans.get(0);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * Redraws the current layer from scratch: views are removed, the background is made
     * transparent and the border is hidden before drawDesk runs again. Color.alpha(0) evaluates to
     * 0, so the background colour set is fully transparent. The work is posted to the UI thread,
     * so it runs after this method returns. Nothing happens once the fragment is detached or
     * before onCreateView has set mRootLayout.
     */
    public void invalidate() {
        if (getActivity() == null) {
            return;
        }
        if (mRootLayout != null) {
            AsgThreadManager.getInstance().postUI(new Runnable() {
                @Override
                public void run() {
                    removeAllSubView();
                    mRootLayout.setBackgroundColor(Color.alpha(0));
                    mRootLayout.setShowBorder(false);
                    drawDesk(mRootLayout);
                }
            });
        }
    }

    /**
     * Both layouts are inflated with attachToRoot false. Only the root view is returned, so the
     * fake-image layout has no parent until addBackGroudLayout adds it. drawDesk is posted to the
     * root so it runs after the first layout, when getWidth and getHeight are no longer zero; the
     * computed "cal" rectangle depends on them. Without layers the dialog dismisses itself after
     * 10 ms instead of drawing.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_smart_base, container, false);
        HighLightLayout frameLayout = (HighLightLayout) rootView.findViewById(R.id.smart_root);
        View fakeIimageView = inflater.inflate(R.layout.fragment_smart_base_fake_image, container, false);
        HighLightLayout fakeImageLayout = (HighLightLayout) fakeIimageView.findViewById(R.id.smart_fake_image);
        mRootLayout = frameLayout;
        mFakeImageBgLayout = fakeImageLayout;

        if (mGuideParam != null && mGuideParam.layerBeans != null) {
            frameLayout.post(new Runnable() {
                @Override
                public void run() {
                    drawDesk(frameLayout);
                }
            });

        } else {
            AsgThreadManager.getInstance().postDelay(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 10);
        }
        return rootView;
    }


    /**
     * The back-key guard is installed 100 ms after the view exists. If getDialog() is still null
     * at that moment, no listener is set and the back key behaves normally.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AsgThreadManager.getInstance().postDelay(new Runnable() {
            @Override
            public void run() {
                setBackDisable();
            }
        }, 100);
    }

    /**
     * The listener does not check the key action. Every back event, down and up alike, is consumed
     * and reports error -2 for the first layer's asgId. Any exception while reporting, such as a
     * missing layer, is caught and only logged, so the key is still swallowed.
     */
    private void setBackDisable() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        SLog.d("点击返回键");
                        try {
                            SmartGuideSDK.getInstance().notifyRunError(mGuideParam.layerBeans.get(0).asgId, -2, "用户主动退出引导 ...");
                        } catch (Exception e) {
                            SLog.e(e);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Builds the whole overlay for the first layer. It returns silently when there is no layer or
     * the fragment is detached, and draws nothing when canDraw() is false. The order is fixed:
     * first the optional computed highlight region, then the touch handler on add_btn, then the
     * background tint, then the style-specific views, and last the exit button, so the exit button
     * sits on top.
     */
    private void drawDesk(HighLightLayout frameLayout) {
        SLog.i("start drawDesk");
        if (mGuideParam == null || mGuideParam.layerBeans == null || mGuideParam.layerBeans.size() == 0) {
            return;
        }
        final LayerBean layerBean = mGuideParam.layerBeans.get(0);
        if (layerBean == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        //根据rectData，预判想要高亮显示的位置
        if (layerBean.rectDataBean != null && "cal".equalsIgnoreCase(layerBean.rectDataBean.nodeType)) {
            // A "cal" node gets its highlight rectangle computed from the root's measured size and
            // the image data in rectData. The result is stored back on the layer as lightRectF.
            // Any regions passed in are then replaced by this single rounded region with 30-pixel
            // radii (20 × 1.5). If rectRegions is null, lightRectF is still set but no region is
            // added.
            FakeImageClass imageData = DataUtil.getImageClassFromJSON(layerBean.rectData);
            layerBean.lightRectF = DataUtil.getFakeImageRectF(frameLayout.getWidth(), frameLayout.getHeight(), layerBean.rectDataBean, imageData);
            RoundRectRegion rectF = new RoundRectRegion(layerBean.lightRectF, mDefaultRadius * 1.5f, mDefaultRadius * 1.5f);
            if (mGuideParam.rectRegions != null) {
                mGuideParam.rectRegions.clear();
                mGuideParam.rectRegions.add(rectF);
            }
        }
        if (layerBean.canDraw()) {
            // On redraws this lookup can return null: removeAllSubView may already have removed
            // add_btn along with the rest of the root's children.
            TextView textView = frameLayout.findViewById(R.id.add_btn);
            if (textView != null) {
                textView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A floating layer hands every raw event to the top activity's decor view
                        // and returns false. The page below reacts to the touch while the overlay
                        // stays visible.
                        if (layerBean.floating) {
                            SmartGuideSDK.getInstance().getTopActivity().getWindow().getDecorView().dispatchTouchEvent(event);
                            return false;
                        } else {
                            // A non-floating layer consumes every event but acts only on
                            // ACTION_UP. It advances only when touchDismiss is set. If the tap
                            // falls inside lightRectF and the layer needs the event passed
                            // through, the simulated click and the advance run together 200 ms
                            // later. Otherwise it advances at once. next(null) always ends in the
                            // plain next().
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                final float x = event.getRawX();
                                final float y = event.getRawY();
                                //只有touchDismiss的时候，才跳到下一层
                                if (layerBean.touchDismiss) {
                                    //点击在高亮区域内且需要穿透时，先把点击传下去再跳到下一层
                                    if (layerBean.lightRectF.contains(x, y) && layerBean.needThroughEvent()) {
                                        AsgThreadManager.getInstance().postDelay(new Runnable() {
                                            @Override
                                            public void run() {
                                                click(x, y);
                                                next(null);
                                            }
                                        }, 200);
                                    } else {
                                        next(null);
                                    }
                                }
                            }
                            return true;
                        }
                    }
                });

            }
            // The six styles listed get the dark default tint (alpha 150). Every other style,
            // including guide_full_screen and the factory default, falls back to the light white
            // tint instead. In both cases an explicit backgroundColor on the layer wins.
            if ("guide_entrance".equalsIgnoreCase(layerBean.layoutStyle) || "guide_normal".equalsIgnoreCase(layerBean.layoutStyle) ||
                    "guide_daocan_normal".equalsIgnoreCase(layerBean.layoutStyle) ||
                    "guide_daocan_entrance".equalsIgnoreCase(layerBean.layoutStyle) ||
                    "guide_stand_entrance".equalsIgnoreCase(layerBean.layoutStyle) ||
                    "guide_part_image".equalsIgnoreCase(layerBean.layoutStyle)) {
                setBackGroundBg(frameLayout, layerBean);
            } else {
                setInternalBackGroundBg(frameLayout, layerBean);
            }
            SLog.i("layerBean.toString: " + layerBean.toString());

            // The dispatch below picks the views for the style. Most branches start with
            // addBackGroudLayout, so the highlight cutouts and click target exist before the
            // bubble. guide_celebrate replaces the tint with the faint black highlight background.
            // guide_internal applies the internal tint a second time after the background layer.
            if ("guide_full_screen".equalsIgnoreCase(layerBean.layoutStyle)) {
                addFullScreenLayout(layerBean, frameLayout);
            } else if ("guide_entrance".equalsIgnoreCase(layerBean.layoutStyle)) {
                addBackGroudLayout(layerBean, frameLayout);
                addGuideImage(layerBean, frameLayout);
                addHandImage(layerBean, frameLayout);
            } else if ("guide_internal".equalsIgnoreCase(layerBean.layoutStyle)) {
                addBackGroudLayout(layerBean, frameLayout);
                setInternalBackGroundBg(frameLayout, layerBean);
                addGuideImageV6(layerBean, frameLayout);
            } else if ("guide_celebrate".equalsIgnoreCase(layerBean.layoutStyle)) {
                addHighlightLayout(frameLayout);
                setHighlightBg(frameLayout);
                addGuideImageV7(layerBean, frameLayout);
            } else if ("guide_full_screen_with_action".equalsIgnoreCase(layerBean.layoutStyle)) {
                addFullScreenLayout(layerBean, frameLayout);
                addHighlightLayout(frameLayout);
            } else if ("guide_normal".equalsIgnoreCase(layerBean.layoutStyle)) {
                addBackGroudLayout(layerBean, frameLayout);
                addGuideNormalViewWithAction(layerBean, frameLayout);
            } else if ("guide_daocan_normal".equalsIgnoreCase(layerBean.layoutStyle)) {
                addBackGroudLayout(layerBean, frameLayout);
                addGuideDAOCANNormalViewWithAction(layerBean, frameLayout);
            } else if ("guide_daocan_entrance".equalsIgnoreCase(layerBean.layoutStyle)) {
                addBackGroudLayout(layerBean, frameLayout);
                addGuideDAOCANNEntranceViewWithAction(layerBean, frameLayout);
            } else if ("guide_stand_entrance".equalsIgnoreCase(layerBean.layoutStyle)) {
                addBackGroudLayout(layerBean, frameLayout);
                addGuideImageStandNormal(layerBean, frameLayout);
                addHandImage(layerBean, frameLayout);
            } else if ("guide_stand_internal".equalsIgnoreCase(layerBean.layoutStyle)) {
                addBackGroudLayout(layerBean, frameLayout);
                addGuideImageStandInternal(layerBean, frameLayout);
                addHandImage(layerBean, frameLayout);
            } else {
                //默认情况使用GuideViewFactory生成的视图
                addBackGroudLayout(layerBean, frameLayout);
                // Unknown styles get a view from GuideViewFactory. Its button clicks come back
                // through nextClick into next(ActionItem), so they follow the same action rules as
                // the built-in bubbles.
                frameLayout.addView(GuideViewFactory.getGuideView(layerBean, getActivity(), new ASGNextClick() {
                    @Override
                    public void nextClick(ActionItem actionItem) {
                        next(actionItem);
                    }
                }));

            }
            // Added last so the exit button is drawn above everything else. It appears only when
            // the layer has a scriptName.
            addGuideBack(layerBean, frameLayout);
        }

    }


    /**
     * When rectData holds an image URL, the picture is added to the given layout first.
     * mFakeImageBgLayout then gets the tint and highlight regions and is stacked above the
     * picture, so the cutouts show the image through them. The layer is first detached from any
     * old parent, because adding a view that already has a parent throws. Without a URL, the
     * regions and click target go straight onto the given layout.
     */
    private void addBackGroudLayout(LayerBean layerBean, HighLightLayout frameLayout) {
        String url = DataUtil.getImageUrlFromJSON(layerBean.rectData);
        if (!TextUtils.isEmpty(url)) {
            //添加额外的背景
            addFakeImageLayout(frameLayout, url);
            setBackGroundBg(mFakeImageBgLayout, layerBean);
            addHighlightLayout(mFakeImageBgLayout);
            try {
                ViewParent parent = mFakeImageBgLayout.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mFakeImageBgLayout);
                }
                frameLayout.addView(mFakeImageBgLayout);
            } catch (Exception e) {
                SLog.e(e);
            }
        } else {
            addHighlightLayout(frameLayout);
        }
    }


    /**
     * Black at alpha 150 of 255, about 59 percent opaque.
     */
    private void setDarkBg(View frameLayout) {
        frameLayout.setBackgroundColor(Color.argb(150, 0, 0, 0));
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot read, such as "red1".
     * That case is logged and falls through to the dark default, as does an empty or null colour.
     */
    private void setBackGroundBg(View frameLayout, LayerBean layerBean) {
        if (layerBean.backgroundColor != null && layerBean.backgroundColor.length() > 0) {
            try {
                frameLayout.setBackgroundColor(Color.parseColor(layerBean.backgroundColor));
                return;
            } catch (Exception e) {
                SLog.e(e);
            }
        }
        setDarkBg(frameLayout);
    }

    /**
     * Same rules as setBackGroundBg, but the fallback is the light white tint rather than the dark
     * one.
     */
    private void setInternalBackGroundBg(View frameLayout, LayerBean layerBean) {
        if (layerBean.backgroundColor != null && layerBean.backgroundColor.length() > 0) {
            try {
                frameLayout.setBackgroundColor(Color.parseColor(layerBean.backgroundColor));
                return;
            } catch (Exception e) {
                SLog.e(e);
            }
        }
        setInternalHighlightBg(frameLayout);
    }

    private void setInternalHighlightBg(View frameLayout) {
        // White at alpha 76 of 255, about 30 percent opaque.
        int color = Color.argb(76, 255, 255, 255);
        frameLayout.setBackgroundColor(color);
    }

    private void setHighlightBg(View frameLayout) {
        // Black at alpha 30 of 255, about 12 percent opaque, so the page stays almost fully
        // visible.
        int color = Color.argb(30, 0, 0, 0);
        frameLayout.setBackgroundColor(color);
    }

    /**
     * Gives every region to the layout for drawing cutouts, but only the first region gets a touch
     * target. A first rectangle with all four edges at 0 counts as "no position", and no click
     * view is added for it.
     */
    private void addHighlightLayout(HighLightLayout frameLayout) {
        if (mGuideParam != null && mGuideParam.rectRegions != null) {
            frameLayout.setRegions(mGuideParam.rectRegions);

            if (mGuideParam.rectRegions.size() > 0) {
                RectF rectF = mGuideParam.rectRegions.get(0).rectF;
                if (rectF.left != 0 || rectF.right != 0 || rectF.top != 0 || rectF.bottom != 0) {
                    addHighLightClickEvent(rectF, frameLayout, mGuideParam.layerBeans.get(0));
                }

            }
        }
    }

    /**
     * Covers the whole layout with the layer's imageUrl picture, stretched with FIT_XY. The
     * picture is loaded with DiskCacheStrategy.SOURCE, MemoryPolicy.NO_STORE and RGB_565.
     */
    private void addFullScreenLayout(final LayerBean layerBean, FrameLayout frameLayout) {
        if (getActivity() == null) {
            return;
        }
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.k(SmartGuideSDK.getInstance().getApp())
                .d(layerBean.imageUrl)
                .a(DiskCacheStrategy.SOURCE)
                .a(MemoryPolicy.NO_STORE)
                .a(R.layout.smart_layer_image_bg)
                .a(Bitmap.Config.RGB_565)
                .a(imageView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Consumes every touch and reacts only on ACTION_UP. Non-"cal" layers advance on any tap.
        // A "cal" layer advances only if the raw screen point falls inside lightRectF. For
        // example, with lightRectF (100, 200, 300, 400), a tap at (150, 250) advances and a tap at
        // (50, 50) is ignored.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    //计算出的高亮区域只有点击在区域内才跳转
                    if (layerBean.rectDataBean == null || !"cal".equalsIgnoreCase(layerBean.rectDataBean.nodeType) ||
                            layerBean.lightRectF.contains(x, y)) {
                        next();
                    }
                }
                return true;
            }
        });
        frameLayout.addView(imageView, layoutParams);
    }

    /**
     * Adds a full-size FIT_XY picture to the given layout, using the same load options as the
     * full-screen image. The previous currentImageView is removed from the root only in the posted
     * run, after the new picture has been added. This is what lets a delayed-dismiss layer keep
     * its old image on screen until the next one is in place.
     */
    private void addFakeImageLayout(FrameLayout frameLayout, String imageUrl) {
        if (getActivity() == null) {
            return;
        }
        final ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.k(SmartGuideSDK.getInstance().getApp())
                .d(imageUrl)
                .a(DiskCacheStrategy.SOURCE)
                .a(MemoryPolicy.NO_STORE)
                .a(R.layout.smart_layer_image_bg)
                .a(Bitmap.Config.RGB_565)
                .a(imageView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(imageView, layoutParams);

        AsgThreadManager.getInstance().postUI(new Runnable() {
            @Override
            public void run() {
                mRootLayout.removeView(currentImageView);
                currentImageView = imageView;
            }
        });

    }


    /**
     * Builds the exit pill at the fixed pixel offsets. Its touch listener returns false, so it
     * sees the down event of a gesture and no later events of it. That down event turns the guide
     * run off and reports error -2 for the layer's asgId.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addGuideBack(final LayerBean layerBean, final ViewGroup frameLayout) {
        if (TextUtils.isEmpty(layerBean.scriptName)) {
            return;
        }
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GuideManager.getInstance().setRunGuide(false);
                SmartGuideSDK.getInstance().notifyRunError(layerBean.asgId, -2, "用户主动退出引导 ...");
                return false;
            }
        });
        layerBean.scriptName = TextUtils.isEmpty(layerBean.scriptName) ? "< 退出引导" : layerBean.scriptName;
        SLog.d("scriptName: " + layerBean.scriptName);
        TextView textView = new TextView(getActivity());
        textView.setText(layerBean.scriptName);
        textView.setTextSize(12);
        textView.setGravity(Gravity.LEFT);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(textView);

        // Colours here are parsed without a catch, so textColor and bgColor must be strings
        // Color.parseColor accepts. The dark and gray themes then force white 12sp text, which
        // overrides any textColor set just above. Unknown themes, like a missing backTitleTheme,
        // get the white background.
        if (layerBean.backTitleTheme != null) {
            if (!TextUtils.isEmpty(layerBean.backTitleTheme.textColor)) {
                textView.setTextColor(Color.parseColor(layerBean.backTitleTheme.textColor));
            }
            if (!TextUtils.isEmpty(layerBean.backTitleTheme.bgColor)) {
                textView.setBackgroundColor(Color.parseColor(layerBean.backTitleTheme.bgColor));
            }

            if (layerBean.backTitleTheme.theme.equalsIgnoreCase("yellow")) {
                linearLayout.setBackground(getActivity().getDrawable(R.drawable.smart_layer_btn_yellow));
            } else if (layerBean.backTitleTheme.theme.equalsIgnoreCase("dark")) {
                linearLayout.setBackground(getActivity().getDrawable(R.drawable.smart_layer_btn_dark));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(12);
            } else if (layerBean.backTitleTheme.theme.equalsIgnoreCase("gray")) {
                linearLayout.setBackground(getActivity().getDrawable(R.drawable.smart_layer_btn_gray));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(12);

            } else {
                linearLayout.setBackground(getActivity().getDrawable(R.drawable.smart_layer_bg_white));
            }

        } else {
            textView.setTextColor(Color.parseColor("#222222"));
            linearLayout.setBackground(getActivity().getDrawable(R.drawable.smart_layer_bg_white));
        }
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = mBackBtnX;
        layoutParams1.topMargin = mBackBtnY;
        frameLayout.addView(linearLayout, layoutParams1);

    }


    /**
     * 入口引导气泡，显示在高亮区域的下方或上方
     */
    private void addGuideImage(final LayerBean layerBean, final ViewGroup frameLayout) {
        // The bubble starts just below the target, at y + height + 10dp. When getUpperHalf() is
        // false it is hidden and moved above the target after one frame. That move uses a fixed
        // 120dp height estimate rather than the measured height. At density 3, a target at y = 800
        // gives a top margin of 800 − 360 − 30 = 410; an upper-half target at y = 200 with height
        // 100 gives 200 + 100 + 30 = 330.
        final View imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_05, null);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.bgImageView);
        resouce.fillImageInto(imageView, resouce.localData.sgXiaodai);
        TextView tvTitle = (TextView) imageLayout.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) imageLayout.findViewById(R.id.tvContent);
        tvTitle.setText(layerBean.title);
        tvContent.setText(layerBean.contentString());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = entranceSpace;
        layoutParams.rightMargin = entranceSpace;
        final int space = SmartDensityUtil.dip2px(getContext(), 10);
        final int height = SmartDensityUtil.dip2px(getContext(), 120);
        layoutParams.topMargin = layerBean.getY() + layerBean.getHeight() + space;

        SLog.i(TAG, "layoutParams.topMargin: " + layoutParams.topMargin);
        if (!layerBean.getUpperHalf()) {
            imageLayout.setVisibility(View.INVISIBLE);
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    imageLayout.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = entranceSpace;
                    layoutParams.rightMargin = entranceSpace;
                    layoutParams.topMargin = layerBean.getY() - height - space;
                    SLog.d(TAG, "layoutParams.topMargin: New" + layoutParams.topMargin);
                    imageLayout.setLayoutParams(layoutParams);
                    frameLayout.updateViewLayout(imageLayout, layoutParams);
                }
            });
        }
        frameLayout.addView(imageLayout, layoutParams);
    }

    /**
     * v8普通气泡
     */
    private void addGuideNormalViewWithAction(final LayerBean layerBean, final ViewGroup frameLayout) {
        // The layout comes from getUpperHalf(): smart_layout_08 with the upward line image, or
        // smart_layout_09 with the downward one. Both must contain the same view ids used below.
        View imageLayout;
        ImageView ivLine;
        SLog.i("addGuideImageV6: " + layerBean.getY());
        if (layerBean.getUpperHalf()) {
            //这个气泡可能在上边也可能在下边
            imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_08, null);
            ivLine = (ImageView) imageLayout.findViewById(R.id.v8_line);
            resouce.fillImageInto(ivLine, resouce.localData.imgLineUp);
        } else {
            imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_09, null);
            ivLine = (ImageView) imageLayout.findViewById(R.id.v8_line);
            resouce.fillImageInto(ivLine, resouce.localData.imgLineDown);
        }
        //普通气泡box距屏幕边的偏移量为12
        int symmetryMargin = 12;
        // The line inset is the smaller of 12 and half the target's width. A 10-pixel-wide target
        // gives 5, so the line stays over the target.
        int margin = layerBean.getWidth() / 2 > symmetryMargin ? symmetryMargin : layerBean.getWidth() / 2;
        ASGNormalPosition noramlPosition = layerBean.getNoramlPosition();
        LinearLayout llContent = (LinearLayout) imageLayout.findViewById(R.id.llContent);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
        // Left keeps the content at the target's x, but never closer than 12 pixels to the edge.
        // Center uses a flat 12. Right, and any other position, aligns the content's right edge
        // with the target's right edge. For example, a 1080-pixel screen with maxX 900 gives
        // rightMargin 180.
        if (noramlPosition == ASGNormalPosition.ASGNormalPositionLeft) {
            llContent.setGravity(Gravity.LEFT);
            layoutParams1.leftMargin = layerBean.getX() > symmetryMargin ? layerBean.getX() : symmetryMargin;
        } else if (noramlPosition == ASGNormalPosition.ASGNormalPositionCenter) {
            llContent.setGravity(Gravity.CENTER);
            layoutParams1.leftMargin = symmetryMargin;
        } else {
            llContent.setGravity(Gravity.RIGHT);
            llContent.setOrientation(LinearLayout.VERTICAL);
            layoutParams1.rightMargin = SmartGuideSDK.getInstance().getWidth() - layerBean.getMaxX();
        }
        llContent.setLayoutParams(layoutParams1);

        TextView tvTitle = (TextView) imageLayout.findViewById(R.id.v8_title);
        TextView tvContent = (TextView) imageLayout.findViewById(R.id.v8_desc);
        TextView tvBtn = (TextView) imageLayout.findViewById(R.id.v8_tvBtn);
        TextView tvBtn2 = (TextView) imageLayout.findViewById(R.id.v9_tvBtn);
        tvTitle.setText(layerBean.title);
        //移动直线
        if (noramlPosition == ASGNormalPosition.ASGNormalPositionLeft) {
            // The line's edge is moved toward the target: inset from the left edge for Left, from
            // the right edge for Right, and to the screen's horizontal middle otherwise.
            ivLine.setLeft(layerBean.getX() + margin);
            tvTitle.setGravity(Gravity.LEFT);
            tvContent.setGravity(Gravity.LEFT);
        } else if (noramlPosition == ASGNormalPosition.ASGNormalPositionRight) {
            ivLine.setRight(layerBean.getX() + layerBean.getWidth() - margin);
            tvTitle.setGravity(Gravity.RIGHT);
            tvContent.setGravity(Gravity.RIGHT);
        } else {
            ivLine.setRight(SmartGuideSDK.getInstance().getWidth()/2);
            tvTitle.setGravity(Gravity.CENTER);
            tvContent.setGravity(Gravity.CENTER);
        }

        if(!layerBean.showDirectLine){
            ivLine.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        tvContent.setText(layerBean.contentString());
        if (TextUtils.isEmpty(tvContent.getText())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }

        // 设置操作按钮
        setNextBtn(tvBtn, layerBean.firstItem);
        // The first action always fills tvBtn. The second action fills tvBtn2 only when there are
        // at least two, and any further actions are not shown. An empty tvBtn text afterwards
        // means there was no first action, so that button is hidden.
        if (layerBean.actions.size() > 1) {
            setNextBtn(tvBtn2, layerBean.actions.get(1));
        } else {
            tvBtn2.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tvBtn.getText())) {
            tvBtn.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The first call uses height 0, which is final when the bubble sits below the target. For
        // an above-target bubble, a top margin of 100 is a placeholder while the view is
        // invisible. After one frame the measured height places its bottom at the target's y. For
        // example, y = 900 and a measured height of 300 give a top margin of 600.
        setV8InternalLayoutTopOrBottomMargin(layerBean, layoutParams, 0);
        if (!layerBean.getUpperHalf()) {
            layoutParams.topMargin = 100;
            frameLayout.addView(imageLayout, layoutParams);
            imageLayout.setVisibility(View.INVISIBLE);
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = imageLayout.getHeight();
                    setV8InternalLayoutTopOrBottomMargin(layerBean, layoutParams, height);
                    imageLayout.setLayoutParams(layoutParams);
                    imageLayout.setVisibility(View.VISIBLE);
                    frameLayout.updateViewLayout(imageLayout, layoutParams);
                }
            });
        } else {
            frameLayout.addView(imageLayout, layoutParams);
        }
    }


    /**
     * v8 daocan普通气泡
     */
    private void addGuideDAOCANNormalViewWithAction(final LayerBean layerBean, final ViewGroup frameLayout) {
        // Works like addGuideNormalViewWithAction but with the daocan layouts and no text body.
        // Only Left is kept apart; Center and Right both right-align the content with the target.
        View imageLayout;
        SLog.i("addGuideImageDaocanNormal: " + layerBean.getY());
        //这个气泡可能在上边也可能在下边
        if (layerBean.getUpperHalf()) {
            imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_daocan_normal_up, null);
        } else {
            imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_daocan_normal, null);
        }
        //v8_line偏移量的对称性
        int symmetryMargin = 12;
        // Inset is min(width / 2, 12), as in the normal bubble. A 200-pixel target gives 12, and
        // an 8-pixel target gives 4.
        int margin = layerBean.getWidth() / 2 > symmetryMargin ? symmetryMargin : layerBean.getWidth() / 2;
        ASGNormalPosition noramlPosition = layerBean.getNoramlPosition();
        LinearLayout llContent = (LinearLayout) imageLayout.findViewById(R.id.llContent);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
        if (noramlPosition == ASGNormalPosition.ASGNormalPositionLeft) {
            layoutParams1.leftMargin = layerBean.getX() > symmetryMargin ? layerBean.getX() : symmetryMargin;
            llContent.setGravity(Gravity.LEFT);
        } else {
            llContent.setOrientation(LinearLayout.VERTICAL);
            layoutParams1.rightMargin = SmartGuideSDK.getInstance().getWidth() - layerBean.getMaxX();
            llContent.setGravity(Gravity.RIGHT);
        }
        llContent.setLayoutParams(layoutParams1);

        ImageView ivLine = (ImageView) imageLayout.findViewById(R.id.v8_line);
        TextView skipTextView = imageLayout.findViewById(R.id.daocan_skip);
        TextView nextTextView = imageLayout.findViewById(R.id.daocan_next);
        TextView tvTitle = imageLayout.findViewById(R.id.daocan_title);

        //移动直线
        if (noramlPosition == ASGNormalPosition.ASGNormalPositionLeft) {
            ivLine.setLeft(layerBean.getX() + margin);
        } else if (noramlPosition == ASGNormalPosition.ASGNormalPositionRight) {
            ivLine.setRight(layerBean.getX() + layerBean.getWidth() - margin);
        } else {
            ivLine.setRight(SmartGuideSDK.getInstance().getWidth() / 2);
        }

        skipTextView.setGravity(Gravity.CENTER);
        nextTextView.setGravity(Gravity.CENTER);

        if(!layerBean.showDirectLine){
            ivLine.setVisibility(View.INVISIBLE);
        }

        if (!CollectionUtils2.isEmpty(layerBean.actions)) {
            // Each action is matched by type. Any close_event action fills the skip button, and
            // any action without btnAction fills the next button. A later match overwrites an
            // earlier one on the same button. Actions of other types are shown nowhere, and both
            // buttons keep their layout visibility when nothing matches.
            for (ActionItem item : layerBean.actions) {
                if (item.btnAction != null && "close_event".equalsIgnoreCase(item.btnAction.type)) {
                    skipTextView.setVisibility(View.VISIBLE);
                    setNextBtn(skipTextView, item);
                }
                if (item.btnAction == null) {
                    nextTextView.setVisibility(View.VISIBLE);
                    setNextBtn(nextTextView, item);
                }
            }
        }

        if (TextUtils.isEmpty(layerBean.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(layerBean.title);
        }

        // For isPangu the title turns white and its background is tinted blue. The tint is applied
        // to a new, mutated drawable built from the background's constant state, so other views
        // sharing that drawable resource keep their original colour.
        if (layerBean.isPangu) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            Drawable.ConstantState constantState = tvTitle.getBackground().getConstantState();
            if (constantState != null) {
                Drawable wrappedDrawable = DrawableCompat.wrap(constantState.newDrawable().mutate());
                wrappedDrawable.setTint(Color.parseColor("#166ff7"));
                tvTitle.setBackground(wrappedDrawable);
            }
        }

        // Same two-pass vertical placement as the normal bubble: a direct position below the
        // target, or a hidden first frame and then a measured position above it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setV8InternalLayoutTopOrBottomMargin(layerBean, layoutParams, 0);
        if (!layerBean.getUpperHalf()) {
            layoutParams.topMargin = 100;
            frameLayout.addView(imageLayout, layoutParams);
            imageLayout.setVisibility(View.INVISIBLE);
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = imageLayout.getHeight();
                    setV8InternalLayoutTopOrBottomMargin(layerBean, layoutParams, height);
                    imageLayout.setLayoutParams(layoutParams);
                    imageLayout.setVisibility(View.VISIBLE);
                    frameLayout.updateViewLayout(imageLayout, layoutParams);
                }
            });
        } else {
            frameLayout.addView(imageLayout, layoutParams);
        }
    }


    /**
     * v8 daocan入口气泡
     */
    private void addGuideDAOCANNEntranceViewWithAction(final LayerBean layerBean, final ViewGroup frameLayout) {
        // Entrance variant of the daocan bubble. Unlike the normal one it keeps a separate Center
        // case, and it moves the line through its LinearLayout margins instead of its bounds.
        View imageLayout;
        SLog.i("addGuideImageDaocanEntrance: " + layerBean.getY());
        //这个气泡可能在上边也可能在下边
        if (layerBean.getUpperHalf()) {
            imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_daocan_entrance_up, null);
        } else {
            imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_daocan_entrance, null);
        }

        //v8_line偏移量的上gravity一致
        int symmetryMargin = 12;
        ASGNormalPosition noramlPosition = layerBean.getNoramlPosition();
        LinearLayout llContent = (LinearLayout) imageLayout.findViewById(R.id.llContent);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
        if (noramlPosition == ASGNormalPosition.ASGNormalPositionLeft) {
            llContent.setGravity(Gravity.LEFT);
            layoutParams1.leftMargin = layerBean.getX() > symmetryMargin ? layerBean.getX() : symmetryMargin;
        } else if (noramlPosition == ASGNormalPosition.ASGNormalPositionCenter) {
            llContent.setGravity(Gravity.CENTER);
            layoutParams1.leftMargin = symmetryMargin;
        } else {
            llContent.setGravity(Gravity.RIGHT);
            llContent.setOrientation(LinearLayout.VERTICAL);
            layoutParams1.rightMargin = SmartGuideSDK.getInstance().getWidth() - layerBean.getMaxX();
        }
        llContent.setLayoutParams(layoutParams1);

        ImageView ivLine = (ImageView) imageLayout.findViewById(R.id.v8_line);
        TextView tvTitle = imageLayout.findViewById(R.id.daocan_title);
        tvTitle.setText(layerBean.title);
        //移动直线
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivLine.getLayoutParams();
        // Here the inset is the larger of width / 2 and 12. A 200-pixel target gives 100, so Left
        // sets leftMargin 91 and Right sets rightMargin 100. Center ignores the inset and uses a
        // rightMargin of 9.
        int margin = layerBean.getWidth() / 2 > symmetryMargin ? layerBean.getWidth() / 2 : symmetryMargin;

        if (noramlPosition == ASGNormalPosition.ASGNormalPositionLeft) {
            layoutParams2.leftMargin = margin - 9;
        } else if (noramlPosition == ASGNormalPosition.ASGNormalPositionRight) {
            layoutParams2.rightMargin = margin;
        } else {
            layoutParams2.rightMargin = 9;
        }
        if(!layerBean.showDirectLine){
            ivLine.setVisibility(View.INVISIBLE);
        }
        ivLine.setLayoutParams(layoutParams2);

        if (TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        //如果是盘古，使用盘古的配置
        if (layerBean.isPangu) {
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            Drawable.ConstantState constantState = tvTitle.getBackground().getConstantState();
            if (constantState != null) {
                Drawable wrappedDrawable = DrawableCompat.wrap(constantState.newDrawable().mutate());
                wrappedDrawable.setTint(Color.parseColor("#166ff7"));
                tvTitle.setBackground(wrappedDrawable);
            }

        }

        // Uses the same measured two-pass placement as the other daocan bubble.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setV8InternalLayoutTopOrBottomMargin(layerBean, layoutParams, 0);

        if (!layerBean.getUpperHalf()) {
            layoutParams.topMargin = 100;
            frameLayout.addView(imageLayout, layoutParams);
            imageLayout.setVisibility(View.INVISIBLE);
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = imageLayout.getHeight();
                    setV8InternalLayoutTopOrBottomMargin(layerBean, layoutParams, height);
                    imageLayout.setLayoutParams(layoutParams);
                    imageLayout.setVisibility(View.VISIBLE);
                    frameLayout.updateViewLayout(imageLayout, layoutParams);
                }
            });
        } else {
            frameLayout.addView(imageLayout, layoutParams);
        }
    }

    /**
     * 内部引导气泡
     */
    private void addGuideImageV6(final LayerBean layerBean, final ViewGroup frameLayout) {
        // Internal bubble with a figure and arrows. Title, content and divider collapse on empty
        // text: the divider shows only when both title and content are present.
        if (getActivity() == null) {
            return;
        }
        SLog.i("addGuideImageV6: " + layerBean.getY());
        final View imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_06, null);
        TextView tvTitle = (TextView) imageLayout.findViewById(R.id.tvTitle);
        View divider = imageLayout.findViewById(R.id.divider);
        TextView tvContent = (TextView) imageLayout.findViewById(R.id.tvContent);
        final TextView tvButton = (TextView) imageLayout.findViewById(R.id.tvBtn);
        ImageView ivPersonRight = (ImageView) imageLayout.findViewById(R.id.ivPerson);
        ImageView ivPersonTwo = (ImageView) imageLayout.findViewById(R.id.ivPersonRight);
        ImageView ivArrowUp = (ImageView) imageLayout.findViewById(R.id.ivArrowUp);
        ImageView ivArrowDown = (ImageView) imageLayout.findViewById(R.id.ivArrowDown);
        ImageView ivArrowUpRight = (ImageView) imageLayout.findViewById(R.id.ivArrowUpRight);
        ImageView ivArrowUpLeft = (ImageView) imageLayout.findViewById(R.id.ivArrowUpLeft);
        //设置图片
        resouce.fillImageInto(ivPersonTwo, resouce.localData.sgXiaodaiLittle);
        resouce.fillImageInto(ivPersonRight, resouce.localData.sgXiaodaiLittle);
        resouce.fillImageInto(ivArrowUp, resouce.localData.sgPointDown);
        resouce.fillImageInto(ivArrowUpRight, resouce.localData.sgPointUp);
        resouce.fillImageInto(ivArrowDown, resouce.localData.sgPointUp);
        resouce.fillImageInto(ivArrowUpLeft, resouce.localData.sgPointDown);
        //加载文本
        tvTitle.setText(layerBean.title);
        if (TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvContent.setText(layerBean.contentString());
        if (TextUtils.isEmpty(tvContent.getText())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tvTitle.getText()) && !TextUtils.isEmpty(tvContent.getText())) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        // Without a button, the hand is placed on the highlight, but only when positiveTitle is
        // also empty. With a button, after 100 ms a second hand is added at the button's on-screen
        // centre. The int overload adds that hand hidden.
        setNextBtn(tvButton, layerBean.firstItem);
        if (TextUtils.isEmpty(tvButton.getText())) {
            tvButton.setVisibility(View.GONE);
            if (TextUtils.isEmpty(layerBean.positiveTitle)) {
                addHandImage(layerBean, frameLayout);
            }
        } else {
            tvButton.setVisibility(View.VISIBLE);
            frameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int location[] = new int[2];
                    tvButton.getLocationOnScreen(location);
                    final int leftMargin = tvButton.getWidth();
                    final int topMargin = tvButton.getHeight();
                    int centerX = location[0] + leftMargin / 2;
                    int centerY = location[1] + topMargin / 2;
                    addHandImage(centerX, centerY, frameLayout);
                }
            }, 100);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setInternalLayoutTopOrBottomMargin(layerBean, layoutParams, 0, layerBean.radioY);
        SLog.d("ivPerson layerBean.x: " + layerBean.getX());
        // A target on the right half of the screen shows the right figure and removes the left one
        // entirely. A target on the left half hides the right figure but keeps its space, and
        // shows the left one. For a 1080-pixel screen, x = 540 counts as right.
        if (layerBean.getX() >= SmartGuideSDK.getInstance().getWidth() / 2) {
            ivPersonRight.setVisibility(View.VISIBLE);
            ivPersonTwo.setVisibility(View.GONE);
        } else {
            ivPersonRight.setVisibility(View.INVISIBLE);
            ivPersonTwo.setVisibility(View.VISIBLE);
        }

        setDirectorLine(ivArrowUp, ivArrowUpRight, ivArrowUpLeft, ivArrowDown, layerBean);

        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;

        // The measured second pass is needed both when the bubble goes above the target and when
        // radioY is set, because both positions subtract the bubble's height. Only the plain
        // below-target case is placed directly. Side margins are a flat 12 pixels.
        if (!layerBean.getUpperHalf() || layerBean.radioY > 0.0d) {
            layoutParams.topMargin = 100;
            frameLayout.addView(imageLayout, layoutParams);
            imageLayout.setVisibility(View.INVISIBLE);
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = imageLayout.getHeight();
                    setInternalLayoutTopOrBottomMargin(layerBean, layoutParams, height, layerBean.radioY);
                    imageLayout.setLayoutParams(layoutParams);
                    imageLayout.setVisibility(View.VISIBLE);
                    frameLayout.updateViewLayout(imageLayout, layoutParams);
                }
            });
            SLog.i("current layoutParams" + layoutParams.toString());
        } else {
            SLog.i("current layoutParams" + layoutParams.toString());
            frameLayout.addView(imageLayout, layoutParams);
        }
    }

    /**
     * 标准入口气泡
     */
    private void addGuideImageStandNormal(final LayerBean layerBean, final ViewGroup frameLayout) {
        // Standard entrance bubble. An upper-half target uses smart_layout_standard_entrance, and
        // other targets use the _up variant. It shares its text, button and hand rules with
        // addGuideImageV6 but takes its vertical limits from standEntranceLayoutTopOrBottomMargin.
        View imageLayout;
        SLog.i("addGuideImageStandNormal: " + layerBean.getY());
        //这个气泡可能在上边也可能在下边
        if (layerBean.getUpperHalf()) {
            imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_standard_entrance, null);
        } else {
            imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_standard_entrance_up, null);
        }

        ImageView ivBg = (ImageView) imageLayout.findViewById(R.id.bg);
        resouce.fillImageInto(ivBg, resouce.localData.standBg);

        ImageView ivPersonRight = (ImageView) imageLayout.findViewById(R.id.ivArrowUp);
        ImageView ivPersonTwo = (ImageView) imageLayout.findViewById(R.id.ivArrowDown);
        resouce.fillImageInto(ivPersonRight, resouce.localData.standEntrnaceArrowDown);
        resouce.fillImageInto(ivPersonTwo, resouce.localData.standEntrnaceArrowUp);

        ImageView ivActor = (ImageView) imageLayout.findViewById(R.id.actor);
        resouce.fillImageInto(ivActor, resouce.localData.sgXiaodaiBig);

        TextView tvTitle = (TextView) imageLayout.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) imageLayout.findViewById(R.id.tvContent);
        final TextView tvButton = (TextView) imageLayout.findViewById(R.id.tvBtn);

        //赋值
        tvTitle.setText(layerBean.title);
        // The view with id ivArrowUp goes in as the up arrow and ivArrowDown as the down arrow.
        // Only the one matching the target's half is shown, shifted under the highlight centre.
        setDirectorLine(ivPersonRight, ivPersonTwo, layerBean);

        if (TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvContent.setText(layerBean.contentString());
        if (TextUtils.isEmpty(tvContent.getText())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        setNextBtn(tvButton, layerBean.firstItem);
        if (TextUtils.isEmpty(tvButton.getText())) {
            tvButton.setVisibility(View.GONE);
            if (TextUtils.isEmpty(layerBean.positiveTitle)) {
                addHandImage(layerBean, frameLayout);
            }
        } else {
            tvButton.setVisibility(View.VISIBLE);
            frameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int location[] = new int[2];
                    tvButton.getLocationOnScreen(location);
                    final int leftMargin = tvButton.getWidth();
                    final int topMargin = tvButton.getHeight();
                    int centerX = location[0] + leftMargin / 2;
                    int centerY = location[1] + topMargin / 2;
                    addHandImage(centerX, centerY, frameLayout);
                }
            }, 100);
        }
        //只设置气泡边框
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Same two-pass rule as the internal bubble: a direct position only below the target with
        // no radioY, otherwise a hidden first frame and then a measured position.
        standEntranceLayoutTopOrBottomMargin(layerBean, layoutParams, 0, layerBean.radioY);
        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;

        if (!layerBean.getUpperHalf() || layerBean.radioY > 0.0d) {
            layoutParams.topMargin = 100;
            frameLayout.addView(imageLayout, layoutParams);
            imageLayout.setVisibility(View.INVISIBLE);
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = imageLayout.getHeight();
                    standEntranceLayoutTopOrBottomMargin(layerBean, layoutParams, height, layerBean.radioY);
                    imageLayout.setLayoutParams(layoutParams);
                    imageLayout.setVisibility(View.VISIBLE);
                    frameLayout.updateViewLayout(imageLayout, layoutParams);
                }
            });
            SLog.i("current layoutParams" + layoutParams.toString());
        } else {
            SLog.i("current layoutParams" + layoutParams.toString());
            frameLayout.addView(imageLayout, layoutParams);
        }
    }

    /**
     * 标准内部引导气泡
     */
    private void addGuideImageStandInternal(final LayerBean layerBean, final ViewGroup frameLayout) {
        // Standard internal bubble. It has content text only, no title, and the same button and
        // hand rules as the other internal bubbles.
        SLog.i("addGuideImageV6: " + layerBean.getY());
        final View imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_standard_internal, null);
        TextView tvContent = (TextView) imageLayout.findViewById(R.id.tvContent);
        final TextView tvButton = (TextView) imageLayout.findViewById(R.id.tvBtn);
        ImageView ivPersonRight = (ImageView) imageLayout.findViewById(R.id.ivArrowDown);
        ImageView ivPersonTwo = (ImageView) imageLayout.findViewById(R.id.ivArrowUp);
        //设置图片
        resouce.fillImageInto(ivPersonRight, resouce.localData.standInternalArrowDown);
        // Note the argument order: ivPersonTwo, bound to ivArrowUp, is the up arrow, and
        // ivPersonRight, bound to ivArrowDown, is the down arrow.
        resouce.fillImageInto(ivPersonTwo, resouce.localData.standInternalArrowUp);
        //设置指示箭头
        setDirectorLine(ivPersonTwo, ivPersonRight, layerBean);

        tvContent.setText(layerBean.contentString());
        if (TextUtils.isEmpty(tvContent.getText())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        setNextBtn(tvButton, layerBean.firstItem);
        if (TextUtils.isEmpty(tvButton.getText())) {
            tvButton.setVisibility(View.GONE);
            if (TextUtils.isEmpty(layerBean.positiveTitle)) {
                addHandImage(layerBean, frameLayout);
            }
        } else {
            tvButton.setVisibility(View.VISIBLE);
            frameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int location[] = new int[2];
                    tvButton.getLocationOnScreen(location);
                    final int leftMargin = tvButton.getWidth();
                    final int topMargin = tvButton.getHeight();
                    int centerX = location[0] + leftMargin / 2;
                    int centerY = location[1] + topMargin / 2;
                    addHandImage(centerX, centerY, frameLayout);
                }
            }, 100);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        setStandInternalLayoutTopOrBottomMargin(layerBean, layoutParams, 0, layerBean.radioY);
        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;

        if (!layerBean.getUpperHalf() || layerBean.radioY > 0.0d) {
            layoutParams.topMargin = 100;
            frameLayout.addView(imageLayout, layoutParams);
            imageLayout.setVisibility(View.INVISIBLE);
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = imageLayout.getHeight();
                    setStandInternalLayoutTopOrBottomMargin(layerBean, layoutParams, height, layerBean.radioY);
                    imageLayout.setLayoutParams(layoutParams);
                    imageLayout.setVisibility(View.VISIBLE);
                    frameLayout.updateViewLayout(imageLayout, layoutParams);
                }
            });
            SLog.i("current layoutParams" + layoutParams.toString());
        } else {
            SLog.i("current layoutParams" + layoutParams.toString());
            frameLayout.addView(imageLayout, layoutParams);
        }
    }

    /**
     * Starts with both arrows invisible, keeping their space. With showDirectLine set, only the
     * arrow for the target's half is shown, 100 ms later. Once there, its left margin is moved to
     * 70 pixels left of the highlight centre; a centre x of 540 gives 470. With no region, the
     * centre x is 0 and the arrow keeps its layout position.
     */
    private void setDirectorLine(final ImageView ivUp, final ImageView ivDown, final LayerBean layerBean) {
        ivDown.setVisibility(View.INVISIBLE);
        ivUp.setVisibility(View.INVISIBLE);
        if(layerBean.showDirectLine){
            if (layerBean.getUpperHalf()) {
                ivUp.setVisibility(View.INVISIBLE);
                ivUp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivUp.setVisibility(View.VISIBLE);
                        int location[] = getCenterPoint();
                        if (location[0] > 0) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivUp.getLayoutParams();
                            layoutParams.leftMargin = location[0] - 70;
                            ivUp.setLayoutParams(layoutParams);
                        }
                    }
                }, 100);
            } else {
                ivDown.setVisibility(View.INVISIBLE);
                ivDown.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivDown.setVisibility(View.VISIBLE);
                        int location[] = getCenterPoint();
                        if (location[0] > 0) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivDown.getLayoutParams();
                            layoutParams.leftMargin = location[0] - 70;
                            ivDown.setLayoutParams(layoutParams);
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * All four arrows start gone. In the upper half, directionLinePosition 2 or 1 shows the right
     * or left corner arrow at once, without moving it. Any other value shows the centred up arrow
     * after 100 ms, placed 60 pixels left of the highlight centre. The lower half always uses the
     * centred down arrow.
     */
    private void setDirectorLine(final ImageView ivUp, ImageView ivUpRight, ImageView ivUpLeft,
                                 final ImageView ivDown, final LayerBean layerBean) {
        ivDown.setVisibility(View.GONE);
        ivUp.setVisibility(View.GONE);
        ivUpRight.setVisibility(View.GONE);
        ivUpLeft.setVisibility(View.GONE);
        if(layerBean.showDirectLine){
            if (layerBean.getUpperHalf()) {
                if(layerBean.directionLinePosition == 2){
                    ivUpRight.setVisibility(View.VISIBLE);
                }else if(layerBean.directionLinePosition == 1){
                    ivUpLeft.setVisibility(View.VISIBLE);
                }else {
                    ivUp.setVisibility(View.INVISIBLE);
                    ivUp.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivUp.setVisibility(View.VISIBLE);
                            int location[] = getCenterPoint();
                            if (location[0] > 0) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivUp.getLayoutParams();
                                layoutParams.leftMargin = location[0] - 60;
                                ivUp.setLayoutParams(layoutParams);
                            }
                        }
                    }, 100);
                }
            } else {
                ivDown.setVisibility(View.INVISIBLE);
                ivDown.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivDown.setVisibility(View.VISIBLE);
                        int location[] = getCenterPoint();
                        if (location[0] > 0) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivDown.getLayoutParams();
                            layoutParams.leftMargin = location[0] - 60;
                            ivDown.setLayoutParams(layoutParams);
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * Centre of the first highlight region, truncated to int. It returns {0, 0} when there is no
     * region or rectangle, and callers read an x of 0 as "not placed".
     */
    private int[] getCenterPoint() {
        int[] location = new int[2];
        if (mGuideParam != null && !DataUtil.isEmpty(mGuideParam.rectRegions)) {
            RectRegion region = mGuideParam.rectRegions.get(0);
            if (region != null && region.rectF != null) {
                location[0] = (int) region.rectF.centerX();
                location[1] = (int) region.rectF.centerY();
            }
        }
        return location;
    }

    /**
     * Celebrate card: the title always comes from the first layer. The card fills the parent, with
     * 20-pixel side margins.
     */
    private void addGuideImageV7(final LayerBean layerBean, final ViewGroup frameLayout) {

        View imageLayout = getLayoutInflater().inflate(R.layout.smart_layout_07, null);
        TextView tvTitle = (TextView) imageLayout.findViewById(R.id.tvTitle);
        tvTitle.setText(mGuideParam.layerBeans.get(0).title);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = entranceSpace;
        layoutParams.rightMargin = entranceSpace;

        frameLayout.addView(imageLayout, layoutParams);
    }

    /**
     * Places the standard entrance bubble about 12dp from the target, 10 pixels closer than that
     * on each side. A positive radioY instead centres the bubble on that fraction of the screen
     * height. The result is then clamped between 64dp and screen height − 45dp − 175dp, where 45dp
     * is 60dp × 0.75. At density 3 on a 2000-pixel screen, the limits are 192 and 2000 − 135 − 525
     * = 1340. When the fragment is not attached, getResources would throw, so the params are left
     * unchanged and an error is logged.
     */
    private void standEntranceLayoutTopOrBottomMargin(LayerBean layerBean, FrameLayout.LayoutParams layoutParams, int height, final double radioY) {
        final int space = SmartDensityUtil.dip2px(getContext(), 12);
        if (isAdded()) {
            float density = getResources().getDisplayMetrics().density;
            //缩放到0.75
            int maxWidth = (int) (60 * density * 0.75);
            if (layerBean.getUpperHalf()) {
                layoutParams.topMargin = layerBean.getY() + layerBean.getHeight() + space - 10;
            } else {
                layoutParams.topMargin = layerBean.getY() - height - space + 10;
            }

            if (radioY > 0) {
                int maxY = (int) (layerBean.radioY * SmartGuideSDK.getInstance().getHeight());
                layoutParams.topMargin = maxY - height / 2;
            }

            if (layoutParams.topMargin < SmartDensityUtil.dip2px(getContext(), 64)) {
                layoutParams.topMargin = SmartDensityUtil.dip2px(getContext(), 64);
            }

            if (layoutParams.topMargin > SmartGuideSDK.getInstance().getHeight() - maxWidth - SmartDensityUtil.dip2px(getContext(), 175)) {
                layoutParams.topMargin = SmartGuideSDK.getInstance().getHeight() - maxWidth - SmartDensityUtil.dip2px(getContext(), 175);
            }
        } else {
            SLog.e(TAG + "error not added to activity");
        }
        SLog.i(TAG + layoutParams.toString());
    }

    /**
     * The internal bubble overlaps the target by half its height, at most 45dp. At density 3, a
     * target at y = 300 with height 100 overlaps by 50, giving top 350 below or 300 − h + 50
     * above. The lower clamp here is a raw 64 pixels and the upper one is screen height − 45dp −
     * 72 pixels, with no dp conversion.
     */
    private void setInternalLayoutTopOrBottomMargin(LayerBean layerBean, FrameLayout.LayoutParams layoutParams, int height, final double radioY) {
        if (isAdded()) {
            float density = getResources().getDisplayMetrics().density;
            //缩放到0.75
            int maxWidth = (int) (60 * density * 0.75);
            if (layerBean.getUpperHalf()) {
                int margin = layerBean.getHeight() / 2 > maxWidth ? maxWidth : layerBean.getHeight() / 2;
                layoutParams.topMargin = layerBean.getY() + layerBean.getHeight() - margin;
            } else {
                int margin = layerBean.getHeight() / 2 > maxWidth ? maxWidth : layerBean.getHeight() / 2;
                layoutParams.topMargin = layerBean.getY() - height + margin;
            }
            if (radioY > 0) {
                int maxY = (int) (layerBean.radioY * SmartGuideSDK.getInstance().getHeight());
                layoutParams.topMargin = maxY - height / 2;
            }
            if (layoutParams.topMargin < 64) {
                layoutParams.topMargin = 64;
            }
            if (layoutParams.topMargin > SmartGuideSDK.getInstance().getHeight() - maxWidth - 72) {
                layoutParams.topMargin = SmartGuideSDK.getInstance().getHeight() - maxWidth - 72;
            }
        } else {
            SLog.e(TAG + "error not added to activity");
        }
        SLog.i(TAG + layoutParams.toString());
    }

    /**
     * Like the internal rule, but the overlap is a fixed 8dp and the clamps are 64dp and screen
     * height − 45dp − 80dp.
     */
    private void setStandInternalLayoutTopOrBottomMargin(LayerBean layerBean, FrameLayout.LayoutParams layoutParams, int height, final double radioY) {
        if (isAdded()) {
            float density = getResources().getDisplayMetrics().density;
            //缩放到0.75
            int maxWidth = (int) (60 * density * 0.75);
            if (layerBean.getUpperHalf()) {
                int margin = SmartDensityUtil.dip2px(getContext(), 8);
                layoutParams.topMargin = layerBean.getY() + layerBean.getHeight() - margin;
            } else {
                int margin = SmartDensityUtil.dip2px(getContext(), 8);
                layoutParams.topMargin = layerBean.getY() - height + margin;
            }
            if (radioY > 0) {
                int maxY = (int) (layerBean.radioY * SmartGuideSDK.getInstance().getHeight());
                layoutParams.topMargin = maxY - height / 2;
            }
            if (layoutParams.topMargin < SmartDensityUtil.dip2px(getContext(), 64)) {
                layoutParams.topMargin = SmartDensityUtil.dip2px(getContext(), 64);
            }
            if (layoutParams.topMargin > SmartGuideSDK.getInstance().getHeight() - maxWidth - SmartDensityUtil.dip2px(getContext(), 80)) {
                layoutParams.topMargin = SmartGuideSDK.getInstance().getHeight() - maxWidth - SmartDensityUtil.dip2px(getContext(), 80);
            }
        } else {
            SLog.e(TAG + "error not added to activity");
        }
        SLog.i(TAG + layoutParams.toString());
    }

    /**
     * With radioY > 0 the bubble's centre goes to that fraction of the screen height: 0.5 on a
     * 2000-pixel screen with height 300 gives 850. Otherwise it sits directly below the target or
     * ends exactly at its top. There is no clamping. In an upper-half layer with radioY set, no
     * second pass runs, so height stays 0 and the bubble's top edge lands on that line.
     */
    private void setV8InternalLayoutTopOrBottomMargin(LayerBean layerBean, FrameLayout.LayoutParams layoutParams, int height) {
        if (layerBean.radioY > 0) {
            //按radioY定位，气泡中心对齐到该高度
            int maxY = (int) (layerBean.radioY * SmartGuideSDK.getInstance().getHeight());
            layoutParams.topMargin = maxY - height / 2;
            return;
        }
        if (layerBean.getUpperHalf()) {
            layoutParams.topMargin = layerBean.getY() + layerBean.getHeight();
        } else {
            layoutParams.topMargin = layerBean.getY() - height;
        }
    }

    /**
     * Returns the same centre point as getCenterPoint, with {0, 0} when there is no region.
     */
    private int[] getHighLightRegion() {
        int location[] = new int[2];
        if (mGuideParam != null && mGuideParam.rectRegions != null && mGuideParam.rectRegions.size() > 0) {
            RectF rectF = mGuideParam.rectRegions.get(0).rectF;
            if (rectF != null) {
                location[0] = (int) rectF.centerX();
                location[1] = (int) rectF.centerY();
            }
        }
        return location;
    }

    /**
     * Does nothing unless hasHand is set. The hand starts at the layer's x and y but moves to the
     * first region's centre whenever that exists. It is added 2 s later. If the layout already
     * holds a tagged hand, that hand is only moved there, and the new view, with its listener, is
     * thrown away.
     */
    private void addHandImage(final LayerBean layerBean, final ViewGroup frameLayout) {
        if (!layerBean.hasHand || getActivity() == null) {
            return;
        }
        SLog.i("addHandImage layerBean: " + layerBean.getX() + " : " + layerBean.getY());

        final ImageView imageView = new ImageView(getActivity());
        Picasso.k(getActivity())
                .a(R.mipmap.smart_hand)
                .a(imageView);
        imageView.setTag(HAND_GIF_VIEW_TAG);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = layerBean.getX();
        layoutParams.topMargin = layerBean.getY();
        boolean handInCenter = false;
        if (mGuideParam != null && mGuideParam.rectRegions != null && mGuideParam.rectRegions.size() > 0) {
            RectF rectF = mGuideParam.rectRegions.get(0).rectF;
            if (rectF != null) {
                layoutParams.leftMargin = (int) rectF.centerX();
                layoutParams.topMargin = (int) rectF.centerY();
                handInCenter = true;
            }
        }
        final boolean finalHandInCenter = handInCenter;
        // For entrance and internal styles, releasing the hand simulates a click 200 ms later and
        // then advances. It clicks the highlight centre when that lies right of and below the
        // layer's origin, and otherwise (x + 10, y). For example, an origin of (100, 400) with
        // centre (200, 450) clicks (200, 450), but centre (50, 450) clicks (110, 400).
        if ("guide_entrance".equalsIgnoreCase(layerBean.layoutStyle) || "guide_internal".equalsIgnoreCase(layerBean.layoutStyle)) {
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //点击穿透第二次尝试，位置在中间一点的地方，
                        final float x = layerBean.getX() + 10;
                        final float y = layerBean.getY();
                        AsgThreadManager.getInstance().postDelay(new Runnable() {
                            @Override
                            public void run() {
                                int location[] = getHighLightRegion();
                                SLog.d("setOnTouchListener center : " + Arrays.toString(location));
                                if (finalHandInCenter && location[0] >= layerBean.getX() && location[1] > layerBean.getY()) {
                                    click(location[0], location[1]);
                                } else {
                                    click(x, y);//点击
                                }
                                next();
                            }
                        }, 200);
                    }
                    return true;
                }
            });
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });
        }
        frameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                View handImageView = getHandGifView(frameLayout);
                if (handImageView == null) {
                    frameLayout.addView(imageView, layoutParams);
                } else {
                    try {
                        frameLayout.updateViewLayout(handImageView, layoutParams);
                    } catch (Exception e) {
                        SLog.i("updateViewLayout", e.getMessage());
                    }
                }
            }
        }, 2000);
    }


    /**
     * Makes the tagged hand visible and moves its top-left corner to the centre of the given
     * view's screen position. A centre of exactly (0, 0) is taken as a view not yet laid out, and
     * the hand is left where it is.
     */
    private void reUpdateHandImage(final View view, ViewGroup frameLayout) {
        if (view == null || frameLayout == null) {
            return;
        }
        View handImageView = getHandGifView(frameLayout);
        if (handImageView == null) {
            //先不考虑为空的情况
            SLog.i("reUpdateHandImage  imageView == null");
            return;
        }
        handImageView.setVisibility(View.VISIBLE);

        //update 手的位置
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int leftMargin = view.getWidth();
        int topMargin = view.getHeight();
        int centerX = location[0] + leftMargin / 2;
        int centerY = location[1] + topMargin / 2;

        SLog.d("reUpdateHandImage: centerX: " + centerX + " centerY " + centerY);

        if (centerX == 0 && centerY == 0) {
            return;
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = centerX;
            layoutParams.topMargin = centerY;
            frameLayout.updateViewLayout(handImageView, layoutParams);
        }
    }

    /**
     * Unlike the other overload, this one ignores hasHand and does not look for an existing hand.
     * Each call adds another hidden hand at the given margins, and a click on it advances.
     */
    private void addHandImage(int startLeft, int startTop, final ViewGroup frameLayout) {

        SLog.i("addHandImage: " + startLeft + " : " + startTop);
        if (getActivity() == null) {
            return;
        }

        final ImageView imageView = new ImageView(getActivity());
        Picasso.k(getActivity())
                .a(R.mipmap.smart_hand)
                .a(imageView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = startLeft;
        layoutParams.topMargin = startTop;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        imageView.setVisibility(View.INVISIBLE);
        frameLayout.addView(imageView, layoutParams);
        imageView.setTag(HAND_GIF_VIEW_TAG);
    }

    /**
     * Searches only direct children and returns the first ImageView whose String tag equals
     * HAND_GIF_VIEW_TAG, or null.
     */
    private View getHandGifView(ViewGroup frameLayout) {
        View handImageView = null;
        if (frameLayout != null && frameLayout.getChildCount() > 0) {
            for (int i = 0; i < frameLayout.getChildCount(); i++) {
                View childView = frameLayout.getChildAt(i);
                if (childView instanceof ImageView && childView.getTag() instanceof String
                        && HAND_GIF_VIEW_TAG.equals(childView.getTag().toString())) {
                    return childView;
                }
            }
        }
        return handImageView;
    }

    /**
     * Skips itself when the first action has no title. The button row sits at 80 percent of the
     * screen height, so 1600 on a 2000-pixel screen. Taps on the text run the first action through
     * setNextBtn. Taps elsewhere in the row call the plain next().
     */
    private void addBtn(LayerBean layerBean, ViewGroup frameLayout) {
        if (TextUtils.isEmpty(layerBean.firstItem.title)) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.smart_layout_bottom_button, null);
        TextView textView = (TextView) view.findViewById(R.id.action01);
        setNextBtn(textView, layerBean.firstItem);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = entranceSpace;
        layoutParams1.rightMargin = entranceSpace;
        layoutParams1.topMargin = (int) (SmartGuideSDK.getInstance().getHeight() * 0.8);

        frameLayout.addView(view, layoutParams1);
    }

    /**
     * A rectangle with negative width or height is ignored. Circle mode and the 2dp border depend
     * on the layer flags and style, and the border is blue for isPangu and yellow otherwise.
     */
    private void addHighLightClickEvent(@NonNull final RectF rectF, @NonNull HighLightLayout frameLayout, @NonNull final LayerBean layerBean) {
        int width = (int) (rectF.right - rectF.left);
        int height = (int) (rectF.bottom - rectF.top);

        if (width < 0 || height < 0) {
            //do nothing
        } else {
            if (getActivity() == null) {
                return;
            }
            if (layerBean.needCircular || "guide_daocan_entrance".equalsIgnoreCase(layerBean.layoutStyle)) {
                frameLayout.setCircal(true);
            } else {
                frameLayout.setCircal(false);
            }

            if ("guide_stand_internal".equalsIgnoreCase(layerBean.layoutStyle) || "guide_daocan_entrance".equalsIgnoreCase(layerBean.layoutStyle) ||
                    "guide_daocan_normal".equalsIgnoreCase(layerBean.layoutStyle) || layerBean.yellowBorder) {
                frameLayout.setBorderWidth(SmartDensityUtil.dip2px(getContext(), 2));
                frameLayout.setBorderColor(Color.parseColor(layerBean.isPangu ? "#166ff7" : "#ffcc33"));
                frameLayout.setShowBorder(true);
            } else {
                frameLayout.setShowBorder(false);
            }

            //覆盖在高亮区域上的透明视图，用来接收点击
            View view = new View(getActivity());
            // Fully transparent view laid exactly over the rectangle, consuming every touch that
            // lands on it and acting on ACTION_UP. With hasStatus, each release forwards a click
            // and advances after 200 ms. Otherwise this happens only when needThroughEvent is true
            // and the raw point is inside rectF; other taps are swallowed. The view gets touches
            // only inside its own bounds, so contains() fails only when raw screen coordinates
            // differ from the layout's coordinates.
            view.setAlpha(0);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.topMargin = (int) rectF.top;
            layoutParams.leftMargin = (int) rectF.left;
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        final float x = event.getRawX();
                        final float y = event.getRawY();
                        SLog.i("addHighLightClickEvent: " + x + " : " + y);

                        if (layerBean.hasStatus) {
                            AsgThreadManager.getInstance().postDelay(new Runnable() {
                                @Override
                                public void run() {
                                    click(x, y);
                                    next();
                                }
                            }, 200);
                        } else {
                            //如果点击的位置在高亮区域内且需要穿透，那么把点击传到框内并进入下一步
                            if (rectF.contains(x, y) && layerBean.needThroughEvent()) {
                                AsgThreadManager.getInstance().postDelay(new Runnable() {
                                    @Override
                                    public void run() {
                                        click(x, y);
                                        next();
                                    }
                                }, 200);
                            }

                        }
                    }


                    return true;
                }
            });
            frameLayout.addView(view, layoutParams);
            frameLayout.invalidate();
        }
    }

    /**
     * Must run before the fragment is created, because onCreate and onCreateView read it directly.
     */
    public void setGuideParam(GuideParam guideParam) {
        mGuideParam = guideParam;
    }


    public void setCallback(Elegant.LayerCallBack cb) {
        this.cb = cb;
    }

    /**
     * Uses dismissAllowingStateLoss, so dismissing after the host has saved its state does not
     * throw. Any other throwable is logged rather than passed on.
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable e) {
            SLog.e(e);
        }
    }

    /**
     * Does nothing once the fragment is detached. It does not dismiss this fragment: the views are
     * cleared on the UI thread and the next step is left to TinySyncExecutor.
     */
    private void next() {
        if (getActivity() == null) {
            return;
        }
        clearUI();
        TinySyncExecutor.getInstance().executeNext();
    }

    /**
     * A tap with oceansInfo is reported first. No action, or no btnAction, just advances.
     * push_event, close_event and guide_event each report error -8 for the first layer, and do not
     * call next() here. push_event then opens pageUrl in the top activity if one is given.
     * guide_event starts the referenced guide, whose callbacks only log. Any other type advances.
     */
    private void next(final ActionItem actionItem) {
        if (actionItem != null && actionItem.oceansInfo != null) {
            SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().reportClickRaptor(mGuideParam.layerBeans.get(0).asgId, actionItem.oceansInfo.bid, actionItem.oceansInfo.cid);
        }

        if (actionItem == null || actionItem.btnAction == null) {
            next();
        } else {
            if (actionItem.btnAction.type.equalsIgnoreCase("push_event")) {
                SmartGuideSDK.getInstance().notifyRunError(mGuideParam.layerBeans.get(0).asgId, -8, "配置按钮关闭");
                String pageUrl = actionItem.btnAction.pageUrl;
                //根据pageUrl跳转页面
                if (pageUrl != null) {
                    Activity activity = SmartGuideSDK.getInstance().getTopActivity();
                    SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().openPage(activity, pageUrl);

                }
            } else if (actionItem.btnAction.type.equalsIgnoreCase("close_event")) {
                SmartGuideSDK.getInstance().notifyRunError(mGuideParam.layerBeans.get(0).asgId, -8, "配置按钮关闭");
            } else if (actionItem.btnAction.type.equalsIgnoreCase("guide_event")) {
                SmartGuideSDK.getInstance().notifyRunError(mGuideParam.layerBeans.get(0).asgId, -8, "配置按钮关闭");
                //继续某个引导
                String asgId = actionItem.btnAction.asgId;
                ASGSmartManager.getInstance().runASG(asgId, new IPlayCallBack() {
                    @Override
                    public void onSuccess() {
                        SLog.i("asg success:");
                    }

                    @Override
                    public void onError(int code, String msg, int step) {
                        SLog.i("asg fail:");
                    }
                });
            } else {
                next();
            }
        }
    }

    /**
     * Same clearing as invalidate without the redraw: children go, and the background becomes
     * transparent and borderless. It is posted to the UI thread, so the views disappear after this
     * call returns.
     */
    private void clearUI() {
        if (mRootLayout != null) {
            AsgThreadManager.getInstance().postUI(new Runnable() {
                @Override
                public void run() {
                    removeAllSubView();
                    mRootLayout.setBackgroundColor(Color.alpha(0));
                    mRootLayout.setShowBorder(false);
                }
            });
        }
    }

    /**
     * Nothing is removed while the root has two or fewer children. Otherwise every direct child
     * goes, except currentImageView when the layer needs delayed dismiss; with five children that
     * leaves one. Children are collected first and removed afterwards, because removing inside the
     * index loop would shift the indexes being read.
     */
    private void removeAllSubView() {
        int childCount = mRootLayout.getChildCount();
        if (childCount > 2) {
            List<View> viewList = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View view = mRootLayout.getChildAt(i);
                //如果不是延迟关闭的配置，那么全部移除
                //如果是延迟的，保留当前的图片视图，等图片加载结束之后再移除
                if (getCurrentLayerBean().needDelayDismiss()) {
                    if (view != currentImageView) {
                        viewList.add(view);
                    }
                } else {
                    viewList.add(view);
                }
            }
            for (View v : viewList) {
                mRootLayout.removeView(v);
            }
        }
    }

    private void click(float x, float y) {
        //没有附加图时才直接响应点击,这里没有考虑page坐标和窗口坐标问题
        if (TextUtils.isEmpty(DataUtil.getImageUrlFromJSON(getCurrentLayerBean().rectData))) {
            // Synthetic clicks are sent only when the layer's rectData has no image URL. Over a
            // picture background, the simulated tap is skipped and only the step advance happens.
            SmartGuideSDK.getInstance().performAnyClickEvent((int) x, (int) y);
        }
    }

    /**
     * The first layer must exist, or the button is left untouched. A null action clears the text,
     * which callers test to hide the button. The click listener is installed either way and always
     * goes through next(actionItem), so a null action ends in the plain next().
     */
    private void setNextBtn(final TextView btn, final ActionItem actionItem) {
        LayerBean layerBean = mGuideParam.layerBeans.get(0);
        if (layerBean == null) {
            return;
        }
        if (actionItem != null) {
            AsgUtil.refreshContent(getContext(), btn, actionItem);
        } else {
            btn.setText("");
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next(actionItem);
            }
        });
    }

    /**
     * Input for one overlay. Only layerBeans[0] is drawn. The first entry of rectRegions drives
     * the click target, hand and arrow positions, and drawDesk may replace it for "cal" layers.
     */
    public static class GuideParam {
        public ArrayList<RectRegion> rectRegions;
        public ArrayList<LayerBean> layerBeans;
    }
}

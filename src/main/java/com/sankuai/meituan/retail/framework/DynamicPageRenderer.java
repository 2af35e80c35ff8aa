/*
 * Builds an Android view tree for a dynamic page from a JSON string. createView hands the string
 * to a JsonPageParser, makes a vertical LinearLayout root, and fills it through addViews. addViews
 * walks the parsed beans depth first: group beans become container components whose children are
 * added inside them, and every other bean becomes a single component made by the factory. Each
 * component that is created and attached is registered under its bean key with the
 * ComponentRegistry. The activity, factory, parser and registry set in the constructor are shared
 * by all of these calls, and createView, createViewInGroup and buildView are synchronized on the
 * renderer.
 */
package com.sankuai.meituan.retail.framework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.BrandPictureDynamicView;
import com.sankuai.meituan.retail.framework.component.CategoryDynamicView;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;
import com.sankuai.meituan.retail.framework.component.ExtendDynamicView;
import com.sankuai.meituan.retail.framework.component.FeatureDynamicView;
import com.sankuai.meituan.retail.framework.component.FlutterDynamicComponent;
import com.sankuai.meituan.retail.framework.component.GroupComponent;
import com.sankuai.meituan.retail.framework.component.LibraryCreateDynamicView;
import com.sankuai.meituan.retail.framework.component.LibraryCreateInfoComponent;
import com.sankuai.meituan.retail.framework.component.OtherInfoUIStateDynamicView;
import com.sankuai.meituan.retail.framework.component.PackagePriceDynamicView;
import com.sankuai.meituan.retail.framework.component.PictureDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductDetailDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductSellingPointDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductStyleDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductTitleDynamicView;
import com.sankuai.meituan.retail.framework.component.PropertyEditDynamicView;
import com.sankuai.meituan.retail.framework.component.ReportDynamicView;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.framework.component.SectionComponent;
import com.sankuai.meituan.retail.framework.component.SellDateDynamicView;
import com.sankuai.meituan.retail.framework.component.SellInfoFoldComponent;
import com.sankuai.meituan.retail.framework.component.ShopCategoryDynamicView;
import com.sankuai.meituan.retail.framework.component.SkuDynamicView;
import com.sankuai.meituan.retail.framework.component.StartPageDynamicView;
import com.sankuai.meituan.retail.framework.component.StockDynamicView;
import com.sankuai.meituan.retail.framework.component.VideoDynamicView;
import com.sankuai.meituan.retail.framework.component.WeightDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.GroupDynamicBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicPageBean;
import com.sankuai.meituan.retail.framework.parser.JsonPageParser;
import com.sankuai.meituan.retail.framework.parser.Parser;
import com.sankuai.meituan.retail.framework.utils.ComponentRegistry;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

// 页面组建渲染器
public final class DynamicPageRenderer {

    /**
     * Static hook read by every PatchProxy.isSupport call in this class; while a replacement is
     * registered here for a method, PatchProxy.accessDispatch runs it and the body that follows is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(324687558828304753L);
    }

    /**
     * Makes one component per bean in addViews; the constructor sets it to a
     * DefaultComponentFactory tied to this renderer.
     */
    public ComponentFactory factory;
    /**
     * Created once in the constructor and reused by every createView call, so a listener set
     * through setParserListener applies to all later parses.
     */
    public JsonPageParser parser;
    public RetailDynamicBaseActivity activity;
    /**
     * Receives each created component under its bean key; it may be null, and every register call
     * checks for that first.
     */
    public ComponentRegistry callback;

    private ComponentRegistry getCallback() {
        return callback;
    }

    /**
     * The factory and parser are created here, so createView and setParserListener can be called
     * as soon as the constructor returns.
     */
    public DynamicPageRenderer(RetailDynamicBaseActivity activity, ComponentRegistry callback) {
        // PatchProxy.isSupport asks whether a replacement is registered for this method; when it
        // is, accessDispatch runs that instead of the code below, and the same pattern opens every
        // method in this file.
        if (PatchProxy.isSupport(new Object[]{activity, callback}, this, changeQuickRedirect, false, "694a00cef7812ae1ea1764582540f3f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback}, this, changeQuickRedirect, false, "694a00cef7812ae1ea1764582540f3f3");
            return;
        }
        this.activity = activity;
        this.callback = callback;
        createDefaultFactory();
        this.parser = (JsonPageParser) createParser();
    }

    /**
     * Writes the listener straight into the shared parser, so it must be called after construction
     * and before the createView call whose parse events it should receive.
     */
    public void setParserListener(final JsonPageParser.PageListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "06ba41f708fa4dd6efceda78e61d114a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "06ba41f708fa4dd6efceda78e61d114a");
        } else {
            parser.listener = listener;
        }
    }

    /**
     * Builds the inner factory class, which needs this renderer as its enclosing instance.
     */
    private void createDefaultFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51c63512cae0bfa69a14b64eda68eb6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51c63512cae0bfa69a14b64eda68eb6e");
        } else {
            this.factory = new DefaultComponentFactory();
        }
    }

    /**
     * Replaces the factory that later addViews calls use; it returns this so calls can be chained.
     */
    private DynamicPageRenderer setFactory(ComponentFactory factory) {
        this.factory = factory;
        return this;
    }

    /**
     * Renders a page into a new root; with join set, the root is added to parent and parent is
     * returned, otherwise the unattached root is returned and parent may be null.
     */
    public synchronized final View createView(String jsonString, ViewGroup parent, boolean join) {
        if (PatchProxy.isSupport(new Object[]{jsonString, parent, Byte.valueOf(join ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7eac78d75a0d273b8379e868bef49201", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{jsonString, parent, Byte.valueOf(join ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7eac78d75a0d273b8379e868bef49201");
        } else {
            return buildView(parser, jsonString, parent, join);
        }
    }

    /**
     * Same as createView with join fixed to true, so parent must not be null.
     */
    private synchronized View createViewInGroup(String jsonString, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{jsonString, parent}, this, changeQuickRedirect, false, "278f43cda9f56b9dda7df6d15a55c724", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{jsonString, parent}, this, changeQuickRedirect, false, "278f43cda9f56b9dda7df6d15a55c724");
        } else {
            return buildView(parser, jsonString, parent, true);
        }
    }

    /**
     * The parser argument is passed by both callers as the parser field, so parsing always goes
     * through the shared JsonPageParser.
     */
    private synchronized View buildView(Parser parser, String jsonString, ViewGroup parent, boolean join) {
        if (PatchProxy.isSupport(new Object[]{parser, jsonString, parent, Byte.valueOf(join ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "63d304dd4efccaed7c9406752527d42b", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parser, jsonString, parent, Byte.valueOf(join ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "63d304dd4efccaed7c9406752527d42b");
        } else if (parent == null && join) {
            throw new IllegalArgumentException("ViewGroup parent isn't null");
        } else {
            // The parse result is cast to DynamicPageBean, so the parser must return that type or
            // null.
            DynamicPageBean dynamicPageBean = (DynamicPageBean) parser.parse(jsonString);
            View contentView = createRootLayout();
            // When parsing gives null, the LinearLayout just made is dropped and an empty TextView
            // becomes the root, so the caller still gets a view and nothing is registered.
            if (dynamicPageBean == null) {
                contentView = createDefaultTextView();
            } else {
                addViews(dynamicPageBean.array, (ViewGroup) contentView);
            }
            // Example: createView(json, container, true) adds the new root as the last child of
            // container and returns container itself, not the root.
            if (join) {
                parent.addView(contentView);
                return parent;
            }
            return contentView;
        }
    }

    /**
     * Empty placeholder used when the page could not be parsed; it shows no text.
     */
    private View createDefaultTextView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e71405af4569ecf224568d619e299007", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e71405af4569ecf224568d619e299007");
        } else {
            return new TextView(activity);
        }
    }

    /**
     * Children are stacked top to bottom in the order the bean list gives them.
     */
    private ViewGroup createRootLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11f95f0eaa23264af1f07af6270efd52", 4611686018427387904L)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11f95f0eaa23264af1f07af6270efd52");
        } else {
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Both -1 values are MATCH_PARENT, so the root fills its parent in width and height.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            return linearLayout;
        }
    }

    /**
     * Adds the views for list into parent and returns parent; it calls itself for the children of
     * each group, so a nested page is built depth first in list order.
     */
    public final View addViews(List<DynamicAttrBean> list, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{list, parent}, this, changeQuickRedirect, false, "bdd47b9d518c9a6ad5a68833592b1896", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{list, parent}, this, changeQuickRedirect, false, "bdd47b9d518c9a6ad5a68833592b1896");
        } else if (list == null) {
            return parent;
        } else {
            for (DynamicAttrBean bean : list) {
                // A null entry ends the walk here and returns parent, so entries after it are not
                // added.
                if (bean != null) {
                    // Uses the same test and replacement key as isGroupItem: an item counts as a
                    // group only when its itemType equals GROUP_TYPE.
                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "731bc4ee48ffef29a70f29a3ca78f3ea", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "731bc4ee48ffef29a70f29a3ca78f3ea")).booleanValue() : DynamicTypes.GROUP_TYPE.equals(bean.itemType)) {
                        // Relies on the parser producing a GroupDynamicBean for every bean of
                        // group type; any other bean class here would make this cast throw.
                        GroupDynamicBean groupDynamicBean = (GroupDynamicBean) bean;
                        if (PatchProxy.isSupport(new Object[]{groupDynamicBean, parent}, this, changeQuickRedirect, false, "b4fdd65917e73f7c187cc1a1cfa745fc", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{groupDynamicBean, parent}, this, changeQuickRedirect, false, "b4fdd65917e73f7c187cc1a1cfa745fc");
                        } else {
                            List<DynamicAttrBean> list2 = groupDynamicBean.subViews;
                            // A group with no sub-views creates no component and registers
                            // nothing, so it leaves no trace in the view tree.
                            if (!CollectionUtil.isEmpty(list2)) {
                                // The factory result is cast to GroupComponent, so the factory
                                // must return that class for group beans.
                                DynamicAttrComponent2 component = (GroupComponent) factory.createComponent(activity, this, groupDynamicBean);
                                if (component != null) {
                                    ViewGroup dynamicLayout = (ViewGroup) component.rootView;
                                    // Unlike the single-component branch below, a group is still
                                    // registered and its children still built when parent is null;
                                    // its layout is then simply not attached.
                                    if (parent != null) {
                                        parent.addView(dynamicLayout);
                                    }
                                    if (callback != null) {
                                        callback.register(groupDynamicBean.key, component);
                                    }
                                    // Runs after the group is attached and registered, so the
                                    // group is registered before any of its children and each
                                    // child is added into the group's root layout.
                                    addViews(list2, dynamicLayout);
                                }
                            }
                        }
                    } else if (PatchProxy.isSupport(new Object[]{bean, parent}, this, changeQuickRedirect, false, "c83aa3ac701f80141518c455611d8b41", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{bean, parent}, this, changeQuickRedirect, false, "c83aa3ac701f80141518c455611d8b41");
                    } else {
                        // Single components come from the same factory; a null result, for example
                        // from an unknown itemType, adds nothing.
                        DynamicAttrComponent2 component2 = factory.createComponent(activity, this, bean);
                        // A component is attached and registered only when there is a parent to
                        // put it in; with a null parent it is created and initialised but then
                        // dropped.
                        if (component2 != null && parent != null) {
                            parent.addView(component2.rootView);
                            if (callback != null) {
                                callback.register(bean.key, component2);
                            }
                        }
                    }
                } else {
                    return parent;
                }
            }
            return parent;
        }
    }

    /**
     * Throws NullPointerException for a null item, so callers must check first, as addViews does.
     */
    private boolean isGroupItem(DynamicAttrBean item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "731bc4ee48ffef29a70f29a3ca78f3ea", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "731bc4ee48ffef29a70f29a3ca78f3ea")).booleanValue();
        }
        return DynamicTypes.GROUP_TYPE.equals(item.itemType);
    }

    /**
     * Adds a group and, through addViews, all of its children; it returns parent whether or not a
     * component was made.
     */
    private View addGroupView(GroupDynamicBean item, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{item, parent}, this, changeQuickRedirect, false, "b4fdd65917e73f7c187cc1a1cfa745fc", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{item, parent}, this, changeQuickRedirect, false, "b4fdd65917e73f7c187cc1a1cfa745fc");
        }
        List<DynamicAttrBean> list = item.subViews;
        if (CollectionUtil.isEmpty(list)) {
            return parent;
        }
        DynamicAttrComponent2 component = (GroupComponent) factory.createComponent(activity, this, item);
        if (component != null) {
            ViewGroup dynamicLayout = (ViewGroup) component.rootView;
            if (parent != null) {
                parent.addView(dynamicLayout);
            }
            if (callback != null) {
                callback.register(item.key, component);
            }
            addViews(list, dynamicLayout);
        }
        return parent;
    }

    /**
     * Handles one non-group bean: it is attached and registered only when both the component and
     * parent are non-null, and parent is returned in every case.
     */
    private View addComponentView(DynamicAttrBean item, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{item, parent}, this, changeQuickRedirect, false, "c83aa3ac701f80141518c455611d8b41", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{item, parent}, this, changeQuickRedirect, false, "c83aa3ac701f80141518c455611d8b41");
        } else {
            DynamicAttrComponent2 component = factory.createComponent(activity, this, item);
            if (component != null && parent != null) {
                parent.addView(component.rootView);
                if (callback != null) {
                    callback.register(item.key, component);
                }
            }
            return parent;
        }
    }

    /**
     * Returns the Parser type, which the constructor casts back to JsonPageParser, so this must
     * keep returning a JsonPageParser.
     */
    private Parser<DynamicPageBean> createParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d94e0224ea607b0badec89ab97d068bd", 4611686018427387904L)) {
            return (Parser) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d94e0224ea607b0badec89ab97d068bd");
        }
        return new JsonPageParser();
    }

    /**
     * 默认组件工厂
     */
    public final class DefaultComponentFactory implements ComponentFactory {
        /**
         * Same role as the outer changeQuickRedirect, but for the methods of this factory.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The constructor has no body of its own; the check below only gives a registered
         * replacement the chance to run.
         */
        public DefaultComponentFactory() {
            if (PatchProxy.isSupport(new Object[]{DynamicPageRenderer.this}, this, changeQuickRedirect, false, "b59e796ef79894b405e247ebff717ef2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DynamicPageRenderer.this}, this, changeQuickRedirect, false, "b59e796ef79894b405e247ebff717ef2");
            }
        }

        /**
         * Maps a bean's itemType, and for some types its key, to a new component, calls init on
         * it, and returns it, or returns null when no component applies.
         */
        @Override
        public final <T extends DynamicAttrBean> DynamicAttrComponent2<T> createComponent(RetailDynamicBaseActivity activity, DynamicPageRenderer renderer, T item) {
            if (PatchProxy.isSupport(new Object[]{activity, renderer, item}, this, changeQuickRedirect, false, "253ccab0f7c8448aa87731e3f0636e8f", 4611686018427387904L)) {
                return (DynamicAttrComponent2) PatchProxy.accessDispatch(new Object[]{activity, renderer, item}, this, changeQuickRedirect, false, "253ccab0f7c8448aa87731e3f0636e8f");
            }
            DynamicAttrComponent2 dynamicComponent = null;
            // Both itemType and key must be present: a switch on a null String would throw, and
            // the key is read by the edit and skip cases below.
            if (item == null || item.itemType == null || item.key == null) {
                return null;
            }
            // Each call builds a new component, so the same bean rendered twice gets two separate
            // instances.
            switch (item.itemType) {
                case DynamicTypes.GROUP_TYPE:
                    dynamicComponent = new GroupComponent();
                    break;
                case DynamicTypes.EDIT_TYPE:
                    // Example: itemType "edit" with key "stock" gives a StockDynamicView, while
                    // any other edit key gives an EditDynamicView.
                    if ("stock".equals(item.key)) {
                        dynamicComponent = new StockDynamicView();
                    } else {
                        dynamicComponent = new EditDynamicView();
                    }
                    break;
                case DynamicTypes.FEATURE_TYPE:
                    dynamicComponent = new FeatureDynamicView();
                    break;
                case DynamicTypes.PACKAGE_PRICE_TYPE:
                    dynamicComponent = new PackagePriceDynamicView();
                    break;
                case DynamicTypes.PICTURE_TYPE:
                    dynamicComponent = new PictureDynamicView();
                    break;
                case DynamicTypes.PROPERTY_TYPE:
                    dynamicComponent = new PropertyEditDynamicView();
                    break;
                case DynamicTypes.SCAN_TYPE:
                    dynamicComponent = new ScanDynamicView();
                    break;
                case DynamicTypes.PRODUCT_STYLE_CHECK_TYPE:
                    dynamicComponent = new ProductStyleDynamicView();
                    break;
                case DynamicTypes.SECTION_TYPE:
                    dynamicComponent = new SectionComponent();
                    break;
                case DynamicTypes.SKIP_TYPE:
                    // Skip beans are chosen by key: "shopCategory", "productDescription" and
                    // "productSku" get their own views, and every other key falls back to
                    // StartPageDynamicView.
                    if (item.key.equals("shopCategory")) {
                        dynamicComponent = new ShopCategoryDynamicView();
                    } else if (item.key.equals("productDescription")) {
                        dynamicComponent = new ProductDetailDynamicView();
                    } else if ("productSku".equals(item.key)) {
                        dynamicComponent = new SkuDynamicView();
                    } else {
                        dynamicComponent = new StartPageDynamicView();
                    }
                    break;
                case DynamicTypes.PRODUCT_TITLE_INFO_TYPE:  //商品标题
                    dynamicComponent = new ProductTitleDynamicView();
                break;
                case DynamicTypes.WEIGHT_TYPE:
                    dynamicComponent = new WeightDynamicView();
                    break;
                case DynamicTypes.LIBRARY_CREATE_TYPE:
                    dynamicComponent = new LibraryCreateDynamicView();
                    break;
                case DynamicTypes.LIBRARY_CREATE_INFO_TYPE: //入库建品
                    dynamicComponent = new LibraryCreateInfoComponent();
                    break;
                case DynamicTypes.VIDEO_TYPE:
                    dynamicComponent = new VideoDynamicView();
                    break;
                case DynamicTypes.SELL_TIME_TYPE:
                    dynamicComponent = new SellDateDynamicView();
                    break;
                case DynamicTypes.EXTEND_GROUP_TYPE:
                    dynamicComponent = new ExtendDynamicView();
                    break;
                case DynamicTypes.REPORT_TYPE:
                    dynamicComponent = new ReportDynamicView();
                    break;
                case DynamicTypes.CATEGORY_TYPE:
                    dynamicComponent = new CategoryDynamicView();
                    break;
                case DynamicTypes.BRAND_PICTURE_TYPE:
                    dynamicComponent = new BrandPictureDynamicView();
                    break;
                case DynamicTypes.PRODUCT_SELLING_POINT_INFO_TYPE: //商品卖点
                    dynamicComponent = new ProductSellingPointDynamicView();
                    break;
                case DynamicTypes.SELL_INFO_UI_STATE_TYPE: //出售信息折叠
                    dynamicComponent = new SellInfoFoldComponent();
                    break;
                case DynamicTypes.OTHER_INFO_UI_STATE_TYPE://其他信息
                    dynamicComponent = new OtherInfoUIStateDynamicView();
                    break;
                case DynamicTypes.FLUTTER_TYPE:
                    dynamicComponent = new FlutterDynamicComponent();
                    break;
                // An itemType without a case here, for example "split" or "stockAuto", yields
                // null, and addViews then adds nothing for that bean.
                default:
                    return null;
            }

            // init gets the activity, this renderer and the bean, so each component is set up
            // before addViews reads its rootView.
            if (dynamicComponent != null) {
                dynamicComponent.init(activity, renderer, item);
            }
            return dynamicComponent;
        }
    }

    /**
     * 组件工厂
     */
    public interface ComponentFactory {
        <T extends DynamicAttrBean> DynamicAttrComponent2 createComponent(RetailDynamicBaseActivity activity, DynamicPageRenderer renderer, T item);
    }

}

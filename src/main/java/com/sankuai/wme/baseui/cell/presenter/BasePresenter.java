/*
 * Binds one cell view to an optional cell model and forwards data between cells that share a
 * relative root. The constructor sets the view first and then asks getCachedModel for a model; by
 * default that is createCellModel, which returns null. If a model comes back, it is cleared for
 * this presenter's tag. The tag, the request tag and the net tag are all the same string: the
 * identity of the view's activity. Most methods first offer the call to PatchProxy and skip their
 * own body when it dispatches.
 */
package com.sankuai.wme.baseui.cell.presenter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.cell.view.root.RelativeRootCell;
import com.sankuai.wme.utils.ObjectIdentity;

public abstract class BasePresenter<V extends CellView, M extends CellModel> implements IBasePresenterLayer<V, M> {

    /**
     * Static redirect that every PatchProxy check in this class is given; it is shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public V view;
    public M model;

    @Override
    public final String getTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0ed244c9b66da210db703ecc5d57b62", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0ed244c9b66da210db703ecc5d57b62");
        }
        // Needs view to be non-null, so getTag can only be called once bindView has assigned it.
        return ObjectIdentity.identityOf(getView().getActivity());
    }

    /**
     * Runs before any subclass constructor body, so an overridden createCellModel cannot rely on
     * fields that the subclass sets in its constructor.
     */
    protected BasePresenter(V v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "17eaf98467432eedcee139d048e8f467", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "17eaf98467432eedcee139d048e8f467");
        } else {
            bindView(v);
        }
    }

    /**
     * Creates this presenter's cell model; getCachedModel hands it to bindView at construction.
     * Presenters that hold no model keep this null.
     */
    public M createCellModel() {
        return null;
    }

    @Override
    public M getCachedModel() {
        return createCellModel();
    }

    public final M getCellModel() {
        return model;
    }

    /**
     * Tag for network requests: the activity's identity, as BaseActivity.getNetWorkTag gives it.
     */
    public final String getRequestTag() {
        return getTag();
    }

    public final String getNetTag() {
        return getTag();
    }

    @Override
    public final V getView() {
        return view;
    }

    @Override
    @Nullable
    public final M getModel() {
        return model;
    }


    private void bindView(V v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f2c6865f8c46971668685f287098e521", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f2c6865f8c46971668685f287098e521");
            return;
        }

        // Set before the model is fetched, because clearing the model calls getTag, which reads
        // the view's activity.
        this.view = v;
        // A null result leaves model null, so getModel and getCellModel return null for presenters
        // that hold no model.
        model = getCachedModel();
        if (model != null) {
            model.clear(getTag());
        }
    }

    @Override
    public final <D> void bindData(D d) {
        if (PatchProxy.isSupport(new Object[]{d}, this, changeQuickRedirect, false, "bc911d9ca8f64b1a05da9ccfd7501858", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{d}, this, changeQuickRedirect, false, "bc911d9ca8f64b1a05da9ccfd7501858");
            return;
        }
        // Any root that is not a RelativeRootCell gets nothing, and the data is dropped.
        ViewGroup rootCell = view.getRootCell();
        // Passes the data on to every other cell under the same relative root
        if (rootCell instanceof RelativeRootCell) {
            ((RelativeRootCell) rootCell).setDataToRelativeCells(d, view.getCell());
        }
    }

    /**
     * Final and empty, so subclasses cannot give it a body.
     */
    @Override
    public final <D> void handleData(D d) {

    }
}

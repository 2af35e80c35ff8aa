/*
 * Publishes how many manually created goods records are stored, once the view attaches. attachView
 * reads a JSON string from shared storage and parses it with Gson into PhotoRecordBean records. It
 * then writes the list size into the photoCount field of the activity-scoped NewCompleteInfoVM.
 * The view host must implement MissProductContract.View2, since its activity is used both to read
 * storage and to obtain the view model.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.view.NewCompleteInfoVM;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;

import java.util.List;

public final class SpaceGoodsCountPresenter extends BasePresenter2 implements MissProductContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8783903159706202868L);
    }

    public SpaceGoodsCountPresenter() {
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The cast happens before any other step, so a host that is not a View2 throws
        // ClassCastException here.
        MissProductContract.View2 view2 = (MissProductContract.View2) viewHost;
        if (PatchProxy.isSupport(new Object[]{view2, bundle}, this, changeQuickRedirect, false, "dccb54b8b1e6eae420e97e0560ab0706", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view2, bundle}, this, changeQuickRedirect, false, "dccb54b8b1e6eae420e97e0560ab0706");
            return;
        }
        // Runs before the count is loaded, since that step reads the activity through this.view.
        super.attachView(view2, bundle);
        // A second PatchProxy check guards only the loading step; a replacement there leaves the
        // attached view in place but skips the count.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38d1721204b188499204578edcf11ca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38d1721204b188499204578edcf11ca0");
            return;
        }
        // When Gson yields null, for example from a null stored value, the list is null and the
        // count falls back to 0 below.
        List<PhotoRecordBean> list = (List) new Gson().fromJson(StorageUtil.getSharedValue(((MissProductContract.View2) this.view).getActivity(), "smb_magic_cube_space_manually_create_goods"), new SpaceGoodsCountPresenter$1(this).getType());
        // ViewModelProviders.of(activity) returns the activity's shared view model, so other
        // screens in the same activity see this count: four stored records set photoCount to 4.
        ViewModelProviders.of(((MissProductContract.View2) this.view).getActivity()).get(NewCompleteInfoVM.class).photoCount.setValue(Integer.valueOf(list != null ? list.size() : 0));
    }
}

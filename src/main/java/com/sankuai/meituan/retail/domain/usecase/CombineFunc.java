/*
 * Zip function for GroupSpaceUseCase that joins one announcement and one file list into a single
 * IMGroupSpaceBean. Observable.zip calls it once for each pair of items. Either argument can be
 * null, because the error functions and the extract functions turn a failed query or an empty
 * response into a null item.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceBean;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;

import rx.functions.Func2;

public final class CombineFunc implements Func2<SGGroupNoticeModel, IMGroupSpaceFileBean, IMGroupSpaceBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupSpaceUseCase outer;

    @Override // rx.functions.Func2
    public IMGroupSpaceBean call(SGGroupNoticeModel sGGroupNoticeModel, IMGroupSpaceFileBean iMGroupSpaceFileBean) {
        return combine(sGGroupNoticeModel, iMGroupSpaceFileBean);
    }

    public CombineFunc(GroupSpaceUseCase groupSpaceUseCase) {
        this.outer = groupSpaceUseCase;
    }

    /**
     * Builds a new bean on each call and stores both parts as given, with no null check. Under a
     * redirect, the dispatched result is returned instead. Example: a null announcement paired
     * with file list F yields a bean whose announcement model is null and whose files model is F.
     */
    private IMGroupSpaceBean combine(SGGroupNoticeModel sGGroupNoticeModel, IMGroupSpaceFileBean iMGroupSpaceFileBean) {
        Object[] objArr = {sGGroupNoticeModel, iMGroupSpaceFileBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e195ab2b959d1c96c0fac54642910c2", 4611686018427387904L)) {
            return (IMGroupSpaceBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e195ab2b959d1c96c0fac54642910c2");
        }
        IMGroupSpaceBean iMGroupSpaceBean = new IMGroupSpaceBean();
        iMGroupSpaceBean.setAnnouncementModel(sGGroupNoticeModel);
        iMGroupSpaceBean.setFilesModel(iMGroupSpaceFileBean);
        return iMGroupSpaceBean;
    }
}

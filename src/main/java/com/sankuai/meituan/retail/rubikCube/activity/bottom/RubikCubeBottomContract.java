/*
 * Declares the view and presenter roles for the bottom selection bar, with the view receiving
 * RubikCubeVerifiedBean data.
 */
package com.sankuai.meituan.retail.rubikCube.activity.bottom;

import com.sankuai.meituan.retail.base.block.BlockContracts;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;

public final class RubikCubeBottomContract extends BlockContracts {

    interface View extends BlockView<RubikCubeVerifiedBean> {

    }

    interface Presenter extends BlockPresenter {

    }
}

package com.sankuai.meituan.retail.modules.exfood.correct.easyfragment;

import android.support.annotation.IntDef;

/**
 * 对应FragmentTransaction提交事务 四种方式枚举
 *
 */
@IntDef({CommitEnum.DEFAULT, CommitEnum.ALLOWING_STATE_LOSS, CommitEnum.NOW, CommitEnum.NOW_ALLOWING_STATE_LOSS})
public @interface CommitEnum {
    //transaction.commit()
    int DEFAULT = 0;
    //transaction.commitAllowingStateLoss()
    int ALLOWING_STATE_LOSS = 1;
    //transaction.commitNow()
    int NOW = 2;
    //transaction.commitNowAllowingStateLoss()
    int NOW_ALLOWING_STATE_LOSS = 3;
}

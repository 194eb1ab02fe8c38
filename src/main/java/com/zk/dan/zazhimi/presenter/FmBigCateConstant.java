/*
 * Declares the top-level category request, which takes no parameters and which @Implement binds to
 * FmBigCatePresenter.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.model.annotation.Implement;

@Implement(FmBigCatePresenter.class)

public interface FmBigCateConstant {

    //大分类获取
    void bigCate();
}

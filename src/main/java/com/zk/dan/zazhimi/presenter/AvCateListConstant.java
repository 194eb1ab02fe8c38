/*
 * Declares the category-list request, which @Implement binds to AvCateListPresenter.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.model.annotation.Implement;

import java.util.Map;

@Implement(AvCateListPresenter.class)

public interface AvCateListConstant {

    void cateList(Map<String, String> params);
}

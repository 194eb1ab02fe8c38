/*
 * Declares the detail request, which @Implement binds to AvFirstShowPresenter.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.model.annotation.Implement;

import java.util.Map;

@Implement(AvFirstShowPresenter.class)

public interface AvFirstShowConstant {

    void show(Map<String, String> params);
}

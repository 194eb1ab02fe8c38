/*
 * Declares the search and letter-sorted list requests, which @Implement binds to FmAllPresenter.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.model.annotation.Implement;

import java.util.Map;

@Implement(FmAllPresenter.class)

public interface FmAllConstant {

    void search(Map<String, String> params);


    void all(Map<String, String> params);

}

/*
 * Declares the first page's two requests, banner and latest issues, which @Implement binds to
 * FMFirstPresenter.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.model.annotation.Implement;

import java.util.Map;

@Implement(FMFirstPresenter.class)

//第一页
public interface FMFirstConstant {

    //banner调用获取轮播图+index项最新发布
    void fmBanner(Map<String, String> params);

    //最新发布期刊
    void fmNew(Map<String, String> params);
}

/*
 * Declares the app-update check, which takes no parameters and which @Implement binds to
 * UpdateAppPresenter.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.model.annotation.Implement;

@Implement(UpdateAppPresenter.class)

public interface UpdateAppConstant {

    void updateApp();
}

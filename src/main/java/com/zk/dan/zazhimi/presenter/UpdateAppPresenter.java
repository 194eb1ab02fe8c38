/*
 * Asks the server for update information asynchronously with no parameters and passes the
 * UpdateAppBean body to onLoadCompleteData. Unlike the other presenters here, it is typed on
 * UpdateAppBean rather than JSR_Base.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.base.BaseCallBack;
import com.android.core.model.LoadEveryLogicImpl;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.model.UpdateAppBean;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateAppPresenter extends LoadEveryLogicImpl<UpdateAppBean> implements UpdateAppConstant {

    //升级接口
    @Override
    public void updateApp() {
        Factory.provideHttpService().updateApp().enqueue(new BaseCallBack<UpdateAppBean>(this) {
            @Override
            public void onResponseSuccess(Call<UpdateAppBean> call, Response<UpdateAppBean> response) {
                onLoadCompleteData(response.body());
            }
        });
    }
}

/*
 * Sends the detail request asynchronously, with the caller's parameter map. When the call returns,
 * the parsed JSR_Show body goes to onLoadCompleteData, typed as JSR_Base like the other
 * presenters' results.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.base.BaseCallBack;
import com.android.core.model.LoadEveryLogicImpl;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_Show;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AvFirstShowPresenter extends LoadEveryLogicImpl<JSR_Base> implements AvFirstShowConstant {

    //开启内页面逻辑
    @Override
    public void show(Map<String, String> param) {
        Factory.provideHttpService().getShow(param).enqueue(new BaseCallBack<JSR_Show>(this) {
            @Override
            public void onResponseSuccess(Call<JSR_Show> call, Response<JSR_Show> response) {
                onLoadCompleteData(response.body());
            }
        });
    }

}

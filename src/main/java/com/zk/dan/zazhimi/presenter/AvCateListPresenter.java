/*
 * Sends the category-list request asynchronously, with the caller's map as parameters. It passes
 * the parsed JSR_CateList body to onLoadCompleteData, the same channel every presenter here uses
 * to deliver its result.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.base.BaseCallBack;
import com.android.core.model.LoadEveryLogicImpl;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_CateList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AvCateListPresenter extends LoadEveryLogicImpl<JSR_Base> implements AvCateListConstant {

    @Override
    public void cateList(Map<String, String> params) {
        Factory.provideHttpService().cateList(params).enqueue(new BaseCallBack<JSR_CateList>(this) {
            @Override
            public void onResponseSuccess(Call<JSR_CateList> call, Response<JSR_CateList> response) {
                onLoadCompleteData(response.body());
            }
        });
    }

}

/*
 * Runs the letter-sorted list and search requests, each asynchronously with the caller's parameter
 * map. Both hand their parsed body to onLoadCompleteData, so a view using this logic gets JSR_All
 * and JSR_Search through one path. TabLetterSortFragment acts only on JSR_All and ignores any
 * other body.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.base.BaseCallBack;
import com.android.core.model.LoadEveryLogicImpl;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.model.JSR_All;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_Search;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FmAllPresenter extends LoadEveryLogicImpl<JSR_Base> implements FmAllConstant {


    //获取-按字母论排期刊
    @Override
    public void all(Map<String, String> params) {
        Factory.provideHttpService().all(params).enqueue(new BaseCallBack<JSR_All>(this) {
            @Override
            public void onResponseSuccess(Call<JSR_All> call, Response<JSR_All> response) {
                onLoadCompleteData(response.body());
            }
        });
    }

    @Override
    public void search(Map<String, String> params) {
        Factory.provideHttpService().search(params).enqueue(new BaseCallBack<JSR_Search>(this) {
            @Override
            public void onResponseSuccess(Call<JSR_Search> call, Response<JSR_Search> response) {
                onLoadCompleteData(response.body());
            }
        });
    }
}

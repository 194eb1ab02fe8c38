/*
 * Retrofit turns each method into a POST request. Relative paths resolve against the client's base
 * URL, and the reply body is converted into the model type named in the Call. Most calls send a
 * form-encoded map of fields.
 */
package com.zk.dan.zazhimi.api;

import com.zk.dan.zazhimi.model.JSR_All;
import com.zk.dan.zazhimi.model.JSR_Banner;
import com.zk.dan.zazhimi.model.JSR_BigCate;
import com.zk.dan.zazhimi.model.JSR_CateList;
import com.zk.dan.zazhimi.model.JSR_New;
import com.zk.dan.zazhimi.model.JSR_Search;
import com.zk.dan.zazhimi.model.JSR_Show;
import com.zk.dan.zazhimi.model.UpdateAppBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BaseHttpService {



    /**
     * getNew and banner post to the same path and differ only in the model type the reply is
     * parsed into.
     */
    @FormUrlEncoded
    @POST("api/index.php")
    Call<JSR_New> getNew(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("api/index.php")
    Call<JSR_Banner> banner(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/show.php")
    Call<JSR_Show> getShow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/lists.php")
    Call<JSR_CateList> cateList(@FieldMap Map<String, String> map);

    @POST("api/cate.php")
    Call<JSR_BigCate> bigCate();

    @FormUrlEncoded
    @POST("api/search.php")
    Call<JSR_Search> search(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recommend.php")
    Call<JSR_All> all(@FieldMap Map<String, String> map);

    @POST("https://www.magazine.example/upload.html")
    Call<UpdateAppBean> updateApp();
}

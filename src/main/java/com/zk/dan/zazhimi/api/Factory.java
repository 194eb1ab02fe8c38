/*
 * Builds the Retrofit service once and hands out the same instance afterwards. Its OkHttp
 * interceptor can redirect each request to another server named by a system property. Bodies are
 * converted with fastjson.
 */
package com.zk.dan.zazhimi.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

public class Factory {

    /**
     * Setting (a system property) that sends every request, absolute urls too, to another
     * server, such as http://127.0.0.1:8080/.
     */
    public static final String SERVER = "zazhimi.server";

    private static BaseHttpService sService;

    /**
     * Synchronized so that concurrent first calls still build only one service.
     */
    public static synchronized BaseHttpService provideHttpService() {
        if (sService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // The property is read on each request, so changing it affects later calls without
                // rebuilding the service. A value that does not parse as a URL gives null and
                // leaves requests untouched.
                HttpUrl server = HttpUrl.parse(System.getProperty(SERVER, ""));
                if (server != null) {
                    // Only scheme, host and port change; path and query stay. A setting without a
                    // port uses its scheme's default port.
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
            sService = new Retrofit.Builder()
                    .baseUrl(ApiConstant.BASEURL)
                    .client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .build()
                    .create(BaseHttpService.class);
        }
        return sService;
    }
}

/*
 * Keeps one lazily built Retrofit and one HttpService made from it in static fields. Both getters
 * are synchronized on the class, so concurrent first calls build a single instance. getHttpService
 * goes through getRetrofit, so the service shares the base URL, the Gson converter and the RxJava2
 * call adapter.
 */
package com.ralterel.maike.youDeliver.http;

import com.ralterel.maike.youDeliver.util.ConstansKt;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit and one HttpService for the app, on http://BASE_IP/.
 */
public class RetrofitClient {
    private static Retrofit retrofit;
    private static HttpService httpService;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // BASE_IP is read only when the instance is first built; a later change to BASE_IP is
            // not seen by this Retrofit.
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://" + ConstansKt.getBASE_IP() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized HttpService getHttpService() {
        if (httpService == null) {
            httpService = getRetrofit().create(HttpService.class);
        }
        return httpService;
    }
}

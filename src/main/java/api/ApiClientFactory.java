/*
 * Builds the Retrofit ApiService for one environment. Every call goes through an OkHttp client
 * that runs SignatureInterceptor, against the environment's base URL, with Gson converting bodies.
 * createService only forwards to create, so both give the same kind of service.
 */
package api;

import android.content.Context;

import network.SignatureInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 建立 ApiService：OkHttp 加上驗證回應簽章的 SignatureInterceptor，以 Gson 轉換
 */
public class ApiClientFactory {

    public static ApiService create(Context context, ApiEnvironment environment) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor(context))
                .build();

        // Retrofit rejects a base URL that does not end in "/". ApiEnvironment.getBaseUrl adds it,
        // so the relative "api/..." paths resolve under that base.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    public static ApiService createService(Context context, ApiEnvironment environment) {
        return create(context, environment);
    }
}

/*
 * Network bindings: one OkHttpClient with the logging interceptor is built once and shared. It is
 * passed to fresh Retrofit builders that carry Gson and RxJava2 adapters, and to the single
 * Picasso instance, whose downloader runs image requests through the same client.
 */
package com.lk.baselibrary.dagger;

import android.net.Uri;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lk.baselibrary.LoggingInterceptor;
import com.lk.baselibrary.MyApplication;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络相关：one OkHttpClient (with the logging interceptor) shared by Retrofit and Picasso.
 */
@Module
public class NetModule {

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Retrofit services and Picasso share this client, including its connection pool and the
        // logging interceptor.
        return new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    /**
     * Not scoped: every caller gets its own builder and sets its own base url on it.
     */
    @Provides
    Retrofit.Builder provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @Provides
    @Singleton
    Picasso providePicasso(MyApplication app, OkHttpClient client) {
        return new Picasso.Builder(app)
                .downloader(new OkHttp3Downloader(client))
                .build();
    }

    /**
     * Lets Picasso load images through the shared OkHttpClient (Picasso 2.5 only knows OkHttp 2).
     */
    private static class OkHttp3Downloader implements Downloader {
        private final OkHttpClient client;

        OkHttp3Downloader(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public Response load(Uri uri, int networkPolicy) throws IOException {
            Request request = new Request.Builder().url(uri.toString()).build();
            // A blocking call; Picasso runs load on its own worker threads.
            okhttp3.Response response = client.newCall(request).execute();
            int responseCode = response.code();
            // Any status of 300 or more counts as a failure; the body is closed first so the
            // connection is freed.
            if (responseCode >= 300) {
                response.body().close();
                throw new ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
            }
            ResponseBody body = response.body();
            // The stream stays open for Picasso to read; the flag marks answers served from
            // OkHttp's cache, and contentLength is -1 when unknown.
            return new Response(body.byteStream(), response.cacheResponse() != null, body.contentLength());
        }

        /**
         * The client is shared with Retrofit, so nothing is shut down here.
         */
        @Override
        public void shutdown() {
        }
    }
}

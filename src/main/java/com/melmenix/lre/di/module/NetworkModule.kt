/*
 * Builds the HTTP stack as a chain of singletons. The logging interceptor feeds the OkHttp client,
 * and Retrofit uses that client together with a Gson converter and a LiveData call adapter.
 * Retrofit then creates the ApiService implementation.
 */
package com.melmenix.lre.di.module

import com.melmenix.lre.network.api.ApiService
import com.melmenix.lre.network.api.adapter.LiveDataCallAdapterFactory
import com.melmenix.lre.utils.AppConstants
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Network stack: logging interceptor, OkHttp client, Retrofit on AppConstants.BASE_URL, ApiService.
 */
@Module
class NetworkModule {

    /**
     * BASIC logs request lines and response codes only, so no token or password reaches the log.
     */
    @Provides
    @Singleton
    internal fun provideOkHttpInterceptors(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /**
     * The three timeouts from AppConstants are read as milliseconds. A value of 0 makes OkHttp
     * apply no timeout at all.
     */
    @Provides
    @Singleton
    internal fun okHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(AppConstants.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(AppConstants.READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(AppConstants.WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
            .build()

    /**
     * Calls providesLiveDataCallAdapterFactory directly rather than through the graph, so the
     * adapter installed here is a fresh instance made on the spot. Retrofit rejects a base URL
     * whose path does not end in a slash.
     */
    @Provides
    @Singleton
    internal fun provideRetrofitClient(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(AppConstants.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(providesLiveDataCallAdapterFactory())
            .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Unscoped, so each request from the graph returns a new adapter factory.
     */
    @Provides
    fun providesLiveDataCallAdapterFactory(): LiveDataCallAdapterFactory =
        LiveDataCallAdapterFactory()
}

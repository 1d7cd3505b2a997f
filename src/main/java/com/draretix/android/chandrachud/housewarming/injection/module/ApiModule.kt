/*
 * Network providers of the graph: one OkHttpClient, one Retrofit and the two API interfaces made
 * from it. Retrofit parses JSON with Moshi's Kotlin adapter and returns RxJava 2 types. All are
 * singletons, so the interceptor is read only when the client is first built.
 */
package com.draretix.android.chandrachud.housewarming.injection.module

import com.draretix.android.chandrachud.housewarming.BuildConfig
import com.draretix.android.chandrachud.housewarming.data.remote.PokemonApi
import com.draretix.android.chandrachud.housewarming.data.remote.UberApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
            .apply { interceptor?.let { addInterceptor(it) } }
            .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.POKEAPI_API_URL)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @Provides
    @Singleton
    fun providePokemonApi(retrofit: Retrofit): PokemonApi = retrofit.create(PokemonApi::class.java)

    @Provides
    @Singleton
    fun provideUberApi(retrofit: Retrofit): UberApi = retrofit.create(UberApi::class.java)

    companion object {
        /**
         * Added to the client when set before the client is first built; the tests and the start
         * point the API hosts at the stand-ins in stubs/ through it.
         */
        @JvmStatic
        var interceptor: Interceptor? = null
    }
}

/*
 * Builds Retrofit service interfaces for the Dagger graph. Each one gets its own OkHttp client
 * with 50 s write and read timeouts, a 45 s connect timeout, Gson conversion and RxJava2 call
 * adapters. ClientApi and the refresh-token API use a plain client against the environment's base
 * URL. The four authenticated APIs are exposed as factory functions: each takes an ApiInput and
 * builds a client carrying a token interceptor and a TokenAuthenticator that holds the
 * refresh-token API. The factories memoize adapters by endpoint-plus-token key in maps owned by
 * the module instance, so the same key returns the same adapter for as long as the module lives.
 */
package no.callelor.forwarded.common.injection.module

import android.app.Application

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.assignment.api.AssignmentApi
import no.callelor.forwarded.client.api.ClientApi
import no.callelor.forwarded.common.util.TokenAuthenticator
import no.callelor.forwarded.common.util.TokenRenewInterceptor
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.order.api.OrderApi
import no.callelor.forwarded.user.api.UserApi
import no.callelor.forwarded.user.db.UserDao
import no.callelor.forwarded.user.repository.ForwardedSharedPrefsUtil
import no.callelor.forwarded.user.repository.UserKeyStoreHelper
import no.callelor.forwarded.wreckanddowngrade.api.WreckAndDowngradeApi

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@Module
open class ApiModule {


    /**
     * Per-API memo tables keyed by ApiInput.cacheKey. Entries are never removed here, so a new
     * token for the same endpoint adds an entry rather than replacing one.
     */
    private val userApiCache = mutableMapOf<String, UserApi>()
    private val assignmentApiCache = mutableMapOf<String, AssignmentApi>()
    private val wreckAndDowngradeApiCache = mutableMapOf<String, WreckAndDowngradeApi>()
    private val orderApiCache = mutableMapOf<String, OrderApi>()

    /**
     * Read by each factory below: when true, adapters come from the memo maps; when false, every
     * call builds a new client and adapter.
     */
    private val cache = true

    /**
     * Starts a fresh builder on each call and returns it unbuilt, so the caller must call build().
     */
    private fun createClient(): OkHttpClient.Builder {
        val builder = OkHttpClient().newBuilder()
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .connectTimeout(45, TimeUnit.SECONDS)
        if (ForwardedApplication.isDebug)
            builder.addInterceptor(getDebugLoggingInterceptor())
        return builder
    }

    @Provides
    open fun provideClientApi(application: Application,
                         environment: Environment
    ): ClientApi {
        // The base URL comes from the injected Environment; Retrofit rejects a base URL whose path
        // does not end in '/'.
        return Retrofit.Builder()
            .client(createClient().build())
            .baseUrl(environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ClientApi::class.java)
    }


    @Provides
    open fun provideRefreshTokenApi(environment: Environment): UserApi.RefreshTokenApi {
        // Built without the token interceptor and authenticator that createEndpointAdapter adds,
        // because this is the API handed to every TokenAuthenticator.
        val builder = OkHttpClient().newBuilder()
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .connectTimeout(45, TimeUnit.SECONDS)
        if (ForwardedApplication.isDebug) builder.addInterceptor(getDebugLoggingInterceptor())
        return Retrofit.Builder()
            .client(builder.build())
            .baseUrl(environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(UserApi.RefreshTokenApi::class.java)
    }


    @Provides
    open fun provideUserApi(
        sharedPrefsUtil: ForwardedSharedPrefsUtil,
        refreshTokenApi: UserApi.RefreshTokenApi,
        userDao: UserDao,
        userKeyStoreHelper: UserKeyStoreHelper
    ): (ApiInput) -> UserApi = { apiInput: ApiInput ->
        if (cache) {
            if (!userApiCache.containsKey(apiInput.cacheKey)) {
                Timber.d("UserApi create ")
                userApiCache[apiInput.cacheKey] = createEndpointAdapter(
                    apiInput.endPoint,
                    apiInput.token,
                    UserApi::class.java, refreshTokenApi, userDao, userKeyStoreHelper
                )
            } else
                Timber.d("UserApi from cache %s", apiInput.cacheKey)
            // The !! holds because the branch above has just made sure the key is present.
            userApiCache[apiInput.cacheKey]!!
        } else {
            createEndpointAdapter(
                apiInput.endPoint,
                apiInput.token,
                UserApi::class.java, refreshTokenApi, userDao, userKeyStoreHelper
            )
        }
    }

    @Provides
    @Singleton
    open fun provideAssignmentApi(
        sharedPrefsUtil: ForwardedSharedPrefsUtil,
        refreshTokenApi: UserApi.RefreshTokenApi,
        userDao: UserDao,
        userKeyStoreHelper: UserKeyStoreHelper
    ): (ApiInput) -> AssignmentApi = { apiInput: ApiInput ->
        if (cache) {
            if (!assignmentApiCache.containsKey(apiInput.cacheKey)) {
                Timber.d("AssignmentApi create %s", apiInput.cacheKey)
                assignmentApiCache[apiInput.cacheKey] = createEndpointAdapter(
                    apiInput.endPoint,
                    apiInput.token,
                    AssignmentApi::class.java, refreshTokenApi, userDao, userKeyStoreHelper
                )
            } else
                Timber.d("AssignmentApi from cache %s", apiInput.cacheKey)
            assignmentApiCache[apiInput.cacheKey]!!
        } else {
            createEndpointAdapter(
                apiInput.endPoint,
                apiInput.token,
                AssignmentApi::class.java, refreshTokenApi, userDao, userKeyStoreHelper
            )
        }
    }

    /**
     * Same memoizing pattern, keyed into wreckAndDowngradeApiCache.
     */
    @Provides
    @Singleton
    open fun provideWreckAndDowngradeApi(
        sharedPrefsUtil: ForwardedSharedPrefsUtil,
        refreshTokenApi: UserApi.RefreshTokenApi,
        userDao: UserDao,
        userKeyStoreHelper: UserKeyStoreHelper
    ): (ApiInput) -> WreckAndDowngradeApi = { apiInput: ApiInput ->
        if (cache) {
            if (!wreckAndDowngradeApiCache.containsKey(apiInput.cacheKey)) {
                Timber.d("WreckAndDowngradeApi create %s", apiInput.cacheKey)
                wreckAndDowngradeApiCache[apiInput.cacheKey] = createEndpointAdapter(
                    apiInput.endPoint,
                    apiInput.token,
                    WreckAndDowngradeApi::class.java, refreshTokenApi, userDao, userKeyStoreHelper
                )
            } else
                Timber.d("WreckAndDowngradeApi from cache %s", apiInput.cacheKey)
            wreckAndDowngradeApiCache[apiInput.cacheKey]!!
        } else {
            createEndpointAdapter(
                apiInput.endPoint,
                apiInput.token,
                WreckAndDowngradeApi::class.java, refreshTokenApi, userDao, userKeyStoreHelper
            )
        }
    }

    /**
     * Same memoizing pattern, keyed into orderApiCache.
     */
    @Provides
    @Singleton
    open fun provideOrderApi(
        sharedPrefsUtil: ForwardedSharedPrefsUtil,
        refreshTokenApi: UserApi.RefreshTokenApi,
        userDao: UserDao,
        userKeyStoreHelper: UserKeyStoreHelper
    ): (ApiInput) -> OrderApi = { apiInput: ApiInput ->
        if (cache) {
            if (!orderApiCache.containsKey(apiInput.cacheKey)) {
                Timber.d("OrderApi create %s", apiInput.cacheKey)
                orderApiCache[apiInput.cacheKey] = createEndpointAdapter(
                    apiInput.endPoint,
                    apiInput.token,
                    OrderApi::class.java, refreshTokenApi, userDao, userKeyStoreHelper
                )
            } else
                Timber.d("OrderApi from cache %s", apiInput.cacheKey)
            orderApiCache[apiInput.cacheKey]!!
        } else {
            createEndpointAdapter(
                apiInput.endPoint,
                apiInput.token,
                OrderApi::class.java, refreshTokenApi, userDao, userKeyStoreHelper
            )
        }

    }

    /**
     * Builds one authenticated adapter. The TokenRenewInterceptor is seeded with the token, and
     * the TokenAuthenticator receives that same interceptor instance along with the refresh API,
     * DAO and key-store helper.
     */
    private fun <T> createEndpointAdapter(
        endPoint: String,
        token: String?,
        clasz: Class<T>,
        refreshTokenApi: UserApi.RefreshTokenApi,
        userDao: UserDao,
        userKeyStoreHelper: UserKeyStoreHelper
    ): T {
        val interceptor = TokenRenewInterceptor()
        // A null token is stored as an empty string.
        interceptor.token = token ?: ""
        val authenticator = TokenAuthenticator(interceptor, refreshTokenApi, userDao, userKeyStoreHelper)
        val builder = OkHttpClient().newBuilder()
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .connectTimeout(45, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so the debug logger added
        // below sees each request as this interceptor passes it on.
        builder.addInterceptor(interceptor)
        // OkHttp calls the authenticator when a response comes back 401 Unauthorized.
        builder.authenticator(authenticator)
        if (ForwardedApplication.isDebug) builder.addInterceptor(getDebugLoggingInterceptor())
        return Retrofit.Builder()
            .client(builder.build())
            .baseUrl(endPoint)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(clasz)
    }

    /**
     * BASIC level logs only the request and response lines, without headers or bodies.
     */
    private fun getDebugLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        return logging
    }

    /**
     * Lenient parsing accepts malformed JSON that strict Gson rejects. The date pattern has no
     * zone field, so dates are read and written in the device's default time zone.
     */
    private fun getGson(): Gson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

    class ApiInput(val endPoint: String, val token: String?) {
        val cacheKey: String
            get() = endPoint + token
    }

}

/*
 * Declares the Retrofit endpoints for authentication: a form-encoded login that returns an access
 * token and its expiry, a token refresh posted to a URL given by the caller, and a forgot-password
 * request sent as a JSON body.
 */
package no.callelor.forwarded.user.api

import com.google.gson.annotations.SerializedName
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface UserApi {

    /**
     * grantType defaults to "password", so callers pass only the credentials.
     */
    @FormUrlEncoded
    @POST("api/v1.1/Authorization/login/")
    fun login(@Field("username") userName: String,
              @Field("password") password: String,
              @Field("grant_type") grantType: String = "password"): Single<UserApi.LoginResponseDto>


    /**
     * Gets the validity of the current user access token.
     */

    @Deprecated("Will be removed")
    @GET("api/v1.1/Authorization/username")
    fun validate(): Completable

    /**
     * Gson maps the snake_case JSON keys onto these properties.
     */
    data class LoginResponseDto(@SerializedName("access_token") val accessToken: String,
                                @SerializedName("expires_in") val expiresIn: Int)

    interface RefreshTokenApi {
        @FormUrlEncoded
        @POST
        fun refreshToken(@Url path: String,
                         @Field("username") userName: String,
                         @Field("password") password: String,
                         @Field("grant_type") grantType: String = "password"): Single<UserApi.LoginResponseDto>
    }

    @POST("api/v1.1/account/forgotPassword/")
    fun forgotPassword(@Body email: ForgotPasswordDto): Completable

    class ForgotPasswordDto(val email: String, val ResetPasswordCallbackUrl: String)

    class AccountDto
}

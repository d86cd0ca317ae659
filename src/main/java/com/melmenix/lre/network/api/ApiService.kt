/*
 * Declares the backend endpoints as Retrofit methods, which NetworkModule's Retrofit turns into
 * HTTP calls on the base URL. Each @Body object is serialized to JSON by the Gson converter. Every
 * method returns LiveData of ApiResponse and relies on the registered LiveData call adapter to
 * produce it, so results arrive through the LiveData rather than as a direct return. Paths have no
 * leading slash, so each one is appended to the base URL's path.
 */
package com.melmenix.lre.network.api

import androidx.lifecycle.LiveData
import com.melmenix.lre.network.api.adapter.ApiResponse
import com.melmenix.lre.network.model.User
import com.melmenix.lre.network.model.requests.CreateAccountRequest
import com.melmenix.lre.network.model.requests.LoginRequest
import com.melmenix.lre.network.model.requests.OperatorSearchRequest
import com.melmenix.lre.network.model.requests.RedefineEmail
import com.melmenix.lre.network.model.requests.RedefinePassword
import com.melmenix.lre.network.model.requests.SaveProfileRequest
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.ActivitySectorList
import com.melmenix.lre.network.model.response.DocumentTypeResponse
import com.melmenix.lre.network.model.response.LoginResponse
import com.melmenix.lre.network.model.response.MotiveOutputList
import com.melmenix.lre.network.model.response.OperatorSearchResponse
import com.melmenix.lre.network.model.response.OperatorSearchResponseObject
import com.melmenix.lre.network.model.response.PdfResponse
import com.melmenix.lre.network.model.response.RequestDetailOutput
import com.melmenix.lre.network.model.response.RequestListResponseList
import com.melmenix.lre.network.model.response.SubmitDataResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's REST calls. `authorization` is "Bearer <token>", `locale` the app's locale
 * ("pt-PT" or "en-GB"); errors come back as HTTP 4xx/5xx with the body {"code":"..."}.
 */
interface ApiService {

    /**
     * Unauthenticated: sends only the JSON body, with no Authorization or Accept-Language header.
     */
    @POST("api/login")
    fun login(@Body loginRequest: LoginRequest): LiveData<ApiResponse<LoginResponse>>

    /**
     * Returns ApiResponse<Void>, so success carries no body and callers learn only the outcome.
     */
    @POST("api/register")
    fun registerAccount(@Body createAccountRequest: CreateAccountRequest): LiveData<ApiResponse<Void>>

    /**
     * Both values travel as URL query parameters rather than in a body.
     */
    @POST("api/recover-password")
    fun recoverPassword(
        @Query("email") email: String,
        @Query("recoverPassword") locale: String
    ): LiveData<ApiResponse<Void>>

    @GET("api/profile")
    fun getProfile(@Header("Authorization") authorization: String): LiveData<ApiResponse<User>>

    /**
     * Same path as getProfile; the HTTP verb alone selects saving over fetching.
     */
    @POST("api/profile")
    fun saveProfile(
        @Header("Accept-Language") locale: String,
        @Header("Authorization") authorization: String,
        @Body saveProfileRequest: SaveProfileRequest
    ): LiveData<ApiResponse<Void>>

    @GET("api/document-types")
    fun getDocumentType(@Header("Accept-Language") locale: String): LiveData<ApiResponse<DocumentTypeResponse>>

    /**
     * The body comes first in this parameter list, but Retrofit maps each argument by its
     * annotation, so the order matters only to callers.
     */
    @POST("api/email")
    fun redefineEmail(
        @Body redefineEmail: RedefineEmail,
        @Header("Authorization") authorization: String,
        @Header("Accept-Language") locale: String
    ): LiveData<ApiResponse<Void>>

    @POST("api/password")
    fun redefinePassword(
        @Body redefinePassword: RedefinePassword,
        @Header("Authorization") authorization: String,
        @Header("Accept-Language") locale: String
    ): LiveData<ApiResponse<Void>>

    @POST("api/gov/disassociate")
    fun disassociateFromGov(@Header("Authorization") authorization: String): LiveData<ApiResponse<Void>>

    @GET("api/requests")
    fun getRequestListByUser(@Header("Authorization") authorization: String): LiveData<ApiResponse<RequestListResponseList>>

    /**
     * requestNumber goes in the query string; for example, R1 produces
     * api/requests/detail?requestNumber=R1.
     */
    @GET("api/requests/detail")
    fun getRequestDetails(
        @Header("Authorization") authorization: String,
        @Query("requestNumber") requestNumber: String
    ): LiveData<ApiResponse<RequestDetailOutput>>

    /**
     * Uses DELETE with the id in the query string. The Void result means success returns no
     * content.
     */
    @DELETE("api/requests/draft")
    fun deleteRequestDraft(
        @Header("Authorization") authorization: String,
        @Query("requestId") requestId: String
    ): LiveData<ApiResponse<Void>>

    /**
     * Needs both the Authorization and Accept-Language headers, plus requestId as a query value.
     */
    @GET("api/requests/pdf")
    fun getPdfRequest(
        @Header("Authorization") authorization: String,
        @Header("Accept-Language") locale: String,
        @Query("requestId") requestId: String
    ): LiveData<ApiResponse<PdfResponse>>

    @POST("api/requests")
    fun saveRequest(
        @Header("Authorization") authorization: String,
        @Header("Accept-Language") locale: String,
        @Body submitDataRequest: SubmitDataRequest
    ): LiveData<ApiResponse<SubmitDataResponse>>

    /**
     * rating is sent as a string query parameter, so any numeric conversion happens before the
     * call.
     */
    @POST("api/rating")
    fun rateLre(
        @Header("Authorization") authorization: String,
        @Header("Accept-Language") locale: String,
        @Query("rating") rating: String
    ): LiveData<ApiResponse<Void>>

    /**
     * All five ids are non-null Ints, so each is always sent, in declaration order. For example,
     * 2, 7, 3, 4 and 5 give
     * activitySectorId=2&economicOperatorId=7&storeId=3&motiveId=4&motiveValueId=5.
     */
    @GET("api/motives")
    fun getMotives(
        @Header("Authorization") authorization: String,
        @Header("Accept-Language") locale: String,
        @Query("activitySectorId") activitySectorId: Int,
        @Query("economicOperatorId") economicOperatorId: Int,
        @Query("storeId") storeId: Int,
        @Query("motiveId") motiveId: Int,
        @Query("motiveValueId") motiveValueId: Int
    ): LiveData<ApiResponse<MotiveOutputList>>

    /**
     * Queries api/activity-sectors with the two ids as Int. getStoreAndOperatorInfo sends the same
     * query names as Strings instead.
     */
    @GET("api/activity-sectors")
    fun getOperatorStoreServices(
        @Header("Authorization") authorization: String,
        @Query("storeId") storeId: Int,
        @Query("operatorId") operatorId: Int,
        @Header("Accept-Language") locale: String
    ): LiveData<ApiResponse<ActivitySectorList>>

    /**
     * Takes no Accept-Language header, unlike getOperatorStoreServices.
     */
    @GET("api/operators/info")
    fun getStoreAndOperatorInfo(
        @Header("Authorization") authorization: String,
        @Query("storeId") storeId: String,
        @Query("operatorId") operatorId: String
    ): LiveData<ApiResponse<OperatorSearchResponseObject>>

    /**
     * A POST with a JSON body rather than query parameters, so the search criteria stay out of the
     * URL.
     */
    @POST("api/operators/search")
    fun getOperatorsBySearch(
        @Header("Authorization") authorization: String,
        @Body operatorSearchRequest: OperatorSearchRequest
    ): LiveData<ApiResponse<OperatorSearchResponse>>
}

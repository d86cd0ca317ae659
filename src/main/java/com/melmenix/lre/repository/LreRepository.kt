/*
 * Serves every backend call the screens make as a LiveData<Resource<T>>. Each public method
 * forwards its arguments to the ApiService method of the same purpose, prefixing session tokens
 * through bearer(), and passes the resulting LiveData<ApiResponse<T>> to resource(). That helper
 * sets LOADING at once and turns the single ApiResponse into a final Resource. The request itself
 * starts only once someone observes the returned LiveData, because LiveDataCallAdapter enqueues
 * the Call on first activation.
 */
package com.melmenix.lre.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmenix.lre.network.api.ApiService
import com.melmenix.lre.network.api.adapter.ApiErrorResponse
import com.melmenix.lre.network.api.adapter.ApiResponse
import com.melmenix.lre.network.api.adapter.ApiSuccessResponse
import com.melmenix.lre.network.api.adapter.AppExecutors
import com.melmenix.lre.network.api.adapter.Resource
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
import javax.inject.Inject

/**
 * Every call gives LOADING, then SUCCESS with the body (null for Void) or ERROR with the
 * backend's error code as message. Must be called on the main thread.
 */
class LreRepository @Inject constructor(
    private val apiService: ApiService,
    appExecutors: AppExecutors
) {

    /**
     * Sent with no token, as the endpoint takes only the credentials.
     */
    fun login(loginRequest: LoginRequest): LiveData<Resource<LoginResponse>> =
        resource(apiService.login(loginRequest))

    /**
     * A Void body means success carries null data, so callers should test the status and not the
     * data.
     */
    fun registerAccount(createAccountRequest: CreateAccountRequest): LiveData<Resource<Void>> =
        resource(apiService.registerAccount(createAccountRequest))

    /**
     * The locale is forwarded as given and no token is sent.
     */
    fun recoverPassword(email: String, locale: String): LiveData<Resource<Void>> =
        resource(apiService.recoverPassword(email, locale))

    /**
     * The raw session token is turned into an Authorization value here, so callers pass it without
     * a prefix.
     */
    fun getProfile(token: String): LiveData<Resource<User>> =
        resource(apiService.getProfile(bearer(token)))

    fun saveProfile(locale: String, token: String, saveProfileRequest: SaveProfileRequest): LiveData<Resource<Void>> =
        resource(apiService.saveProfile(locale, bearer(token), saveProfileRequest))

    fun getDocumentType(locale: String): LiveData<Resource<DocumentTypeResponse>> =
        resource(apiService.getDocumentType(locale))

    fun redefineEmail(redefineEmail: RedefineEmail, token: String, locale: String): LiveData<Resource<Void>> =
        resource(apiService.redefineEmail(redefineEmail, bearer(token), locale))

    fun redefinePassword(redefinePassword: RedefinePassword, token: String, locale: String): LiveData<Resource<Void>> =
        resource(apiService.redefinePassword(redefinePassword, bearer(token), locale))

    /**
     * sessionToken is prefixed through bearer like every other token.
     */
    fun disassociateFromGov(sessionToken: String): LiveData<Resource<Void>> =
        resource(apiService.disassociateFromGov(bearer(sessionToken)))

    fun getRequestListByUser(token: String): LiveData<Resource<RequestListResponseList>> =
        resource(apiService.getRequestListByUser(bearer(token)))

    fun getRequestDetails(token: String, requestNumber: String): LiveData<Resource<RequestDetailOutput>> =
        resource(apiService.getRequestDetails(bearer(token), requestNumber))

    /**
     * Success carries no data; the draft id goes to the backend unchanged.
     */
    fun deleteRequestDraft(token: String, requestId: String): LiveData<Resource<Void>> =
        resource(apiService.deleteRequestDraft(bearer(token), requestId))

    fun getPdfRequest(token: String, locale: String, requestId: String): LiveData<Resource<PdfResponse>> =
        resource(apiService.getPdfRequest(bearer(token), locale, requestId))

    fun saveRequest(token: String, locale: String, submitDataRequest: SubmitDataRequest): LiveData<Resource<SubmitDataResponse>> =
        resource(apiService.saveRequest(bearer(token), locale, submitDataRequest))

    fun rateLre(token: String, locale: String, rating: String): LiveData<Resource<Void>> =
        resource(apiService.rateLre(bearer(token), locale, rating))

    /**
     * The five ids are forwarded in this order; swapping two Int arguments still compiles but asks
     * the backend for other data.
     */
    fun getMotives(
        token: String,
        locale: String,
        activitySectorId: Int,
        economicOperatorId: Int,
        storeId: Int,
        motiveId: Int,
        motiveValueId: Int
    ): LiveData<Resource<MotiveOutputList>> =
        resource(apiService.getMotives(bearer(token), locale, activitySectorId, economicOperatorId, storeId, motiveId, motiveValueId))

    fun getOperatorStoreServices(token: String, storeId: Int, operatorId: Int, locale: String): LiveData<Resource<ActivitySectorList>> =
        resource(apiService.getOperatorStoreServices(bearer(token), storeId, operatorId, locale))

    /**
     * The ids are Strings here, while getOperatorStoreServices takes the same kind of ids as Ints.
     */
    fun getStoreAndOperatorInfo(token: String, storeId: String, operatorId: String): LiveData<Resource<OperatorSearchResponseObject>> =
        resource(apiService.getStoreAndOperatorInfo(bearer(token), storeId, operatorId))

    fun getOperatorsBySearch(token: String, operatorSearchRequest: OperatorSearchRequest): LiveData<Resource<OperatorSearchResponse>> =
        resource(apiService.getOperatorsBySearch(bearer(token), operatorSearchRequest))

    /**
     * For the token "abc" this gives "Bearer abc"; a token that already carries the prefix would
     * get it twice.
     */
    private fun bearer(token: String) = "Bearer $token"

    /**
     * Bridges one ApiResponse into a Resource that starts as LOADING and ends as SUCCESS or ERROR,
     * never carrying data on error.
     */
    private fun <T> resource(source: LiveData<ApiResponse<T>>): LiveData<Resource<T>> {
        val result = MediatorLiveData<Resource<T>>()
        // setValue, not postValue, so observers see LOADING at once; setValue throws when called
        // off the main thread.
        result.value = Resource.loading(null)
        // The source, and so the network call, becomes active only while result has an active
        // observer; it is removed on its first emission, since a call emits only once.
        result.addSource(source) { response ->
            result.removeSource(source)
            // The when is exhaustive because ApiResponse is sealed; for {"code":"X"} the result is
            // error("X", null), and a Void success gives success(null).
            result.value = when (response) {
                is ApiSuccessResponse -> Resource.success(response.body)
                is ApiErrorResponse -> Resource.error(response.errorCode, null)
            }
        }
        // Returned while still LOADING; the final state arrives later on the same LiveData.
        return result
    }
}

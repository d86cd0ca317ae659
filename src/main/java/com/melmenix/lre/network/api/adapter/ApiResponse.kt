package com.melmenix.lre.network.api.adapter

import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * A Retrofit call's outcome. An error carries the code of the backend's body {"code":"..."},
 * NETWORK_ERROR when the backend could not be reached, GENERIC_ERROR when the body has no code.
 */
sealed class ApiResponse<T> {
    companion object {
        /**
         * The throwable is not inspected: a timeout, an offline device and a bad certificate all
         * give NETWORK_ERROR.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> = ApiErrorResponse("NETWORK_ERROR")

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) return ApiSuccessResponse(response.body())
            val code = try {
                // A null or empty error body parses to null. Malformed JSON, or a code that cannot
                // be read as a string, throws into the catch, so both end as GENERIC_ERROR.
                Gson().fromJson(response.errorBody()?.string(), JsonObject::class.java)?.get("code")?.asString
            } catch (e: Exception) {
                null
            }
            return ApiErrorResponse(code ?: "GENERIC_ERROR")
        }
    }
}

/**
 * body is null for calls that return no content (Void).
 */
class ApiSuccessResponse<T>(val body: T?) : ApiResponse<T>()

class ApiErrorResponse<T>(val errorCode: String) : ApiResponse<T>()

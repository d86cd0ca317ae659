/*
 * Lets Retrofit build the LiveData-returning methods of ApiService by unwrapping the declared
 * return type down to the body type.
 */
package com.melmenix.lre.network.api.adapter

import androidx.lifecycle.LiveData
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets ApiService methods return LiveData<ApiResponse<T>>.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapters for any return type that is not
        // LiveData.
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == ApiResponse::class.java) { "LiveData must hold an ApiResponse<T>" }
        // For LiveData<ApiResponse<User>> the observable type is ApiResponse<User>, and User is
        // the type the converter must parse.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType as ParameterizedType))
    }
}

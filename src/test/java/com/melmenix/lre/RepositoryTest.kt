/*
 * Checks that LreRepository turns an API call into LiveData that gives LOADING first and then one
 * final SUCCESS or ERROR. An error carries the backend's code as its message, or NETWORK_ERROR
 * when the server cannot be reached. The repository is built here from the same NetworkModule
 * factories over a plain OkHttpClient, so the real call adapter is under test.
 */
package com.melmenix.lre

import androidx.lifecycle.LiveData
import com.melmenix.lre.di.module.NetworkModule
import com.melmenix.lre.network.api.adapter.AppExecutors
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.repository.LreRepository
import com.melmenix.lre.utils.AppConstants
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RepositoryTest : AppTestBase() {

    /** The repository over the app's ApiService, built as NetworkModule builds it. */
    private fun repository(): LreRepository {
        val module = NetworkModule()
        val retrofit = Retrofit.Builder().baseUrl(AppConstants.BASE_URL).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(module.providesLiveDataCallAdapterFactory()).build()
        return LreRepository(module.provideApiService(retrofit), AppExecutors())
    }

    /** Every resource [live] gives, until it leaves LOADING. */
    private fun <T> outcome(live: LiveData<Resource<T>>): List<Resource<T>> {
        // Every emitted value is kept, including the first LOADING, so the tests can check the
        // whole sequence.
        val seen = mutableListOf<Resource<T>>()
        // observeForever makes the LiveData active without a lifecycle owner. An inactive LiveData
        // would not deliver values.
        live.observeForever { seen += it }
        await { seen.last().status != Status.LOADING }
        return seen
    }

    @Test
    fun givesLoadingThenTheBodyTheBackendsErrorCodeOrNetworkError() {
        val token = account()
        val repository = repository()

        val refused = outcome(repository.getProfile("not-a-token"))
        // Exactly two values: LOADING then ERROR, with no SUCCESS in between.
        assertEquals(listOf(Status.LOADING, Status.ERROR), refused.map { it.status })
        // The message is the code from the error body, not the HTTP status text.
        assertEquals("INVALID_TOKEN", refused.last().message)

        val profile = outcome(repository.getProfile(token)).last()
        assertEquals(Status.SUCCESS, profile.status)
        assertEquals("ana@example.pt", profile.data!!.Email)

        // With the server stopped, the same call fails at connection level and must map to
        // NETWORK_ERROR.
        backend.stop()
        val unreachable = outcome(repository.getProfile(token)).last()
        assertEquals(Status.ERROR to "NETWORK_ERROR", unreachable.status to unreachable.message)
    }
}

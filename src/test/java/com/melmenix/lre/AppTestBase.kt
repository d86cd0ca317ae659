package com.melmenix.lre

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.melmenix.lre.network.model.requests.CreateAccountRequest
import com.melmenix.lre.network.model.requests.LoginRequest
import com.melmenix.lre.network.model.requests.SaveProfileRequest
import com.melmenix.lre.network.model.response.LoginResponse
import com.melmenix.lre.utils.setToken
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import stubs.host.AppHost
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the stub backend on a free port for each test, points the app at it and drives the app
 * through its own Intents, activities, view models and repository.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    protected val backend = StubBackend()
    protected lateinit var app: App
    private var baseUrl = ""

    @Before
    fun startBackend() {
        // Port 0 lets the stub pick any free port, and the port it returns builds this test's URL.
        baseUrl = "http://localhost:${backend.start(0)}/"
        // Set on every test, since the port differs from one run to the next.
        System.setProperty("lre.api.url", baseUrl)
        app = RuntimeEnvironment.getApplication() as App
    }

    @After
    fun stopBackend() = backend.stop()

    /** Calls the backend as another client would, to set up what a test starts from. */
    protected fun call(method: String, path: String, body: Any? = null, token: String? = null): String {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // With no token, no Authorization header is sent.
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        // For codes of 400 and above the body is on errorStream; reading inputStream there would
        // throw.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        // errorStream can be null, so the result is then an empty string.
        return stream?.bufferedReader()?.use { it.readText() }.orEmpty()
    }

    /** Registers an account and logs it in; with [complete], saves a profile that passes LoginActivity's rule. */
    protected fun account(email: String = "ana@example.pt", password: String = "Segredo123", complete: Boolean = true): String {
        call("POST", "api/register", CreateAccountRequest(email, password))
        // The register reply is not checked, so the token comes from the login reply alone.
        val token = Gson().fromJson(call("POST", "api/login", LoginRequest(email, password)), LoginResponse::class.java).token
        if (complete) {
            call("POST", "api/profile", SaveProfileRequest("Ana", "Silva", "123456789", "CITIZEN_CARD", "12345678", "Rua Direita",
                "10", "2", "1000-100", "Lisboa", "PT", "PT", email, "912345678"), token)
        }
        return token
    }

    /** An account whose token the app has stored, as after a log in. */
    protected fun signedIn(complete: Boolean = true): String = account(complete = complete).also { app.setToken(it) }

    protected fun <A : Activity> open(type: Class<A>, extras: Intent.() -> Unit = {}): A {
        // The cast is unchecked, so a wrong type only fails where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return AppHost.launch(Intent(app, type).apply(extras)) as A
    }

    /** Runs the main looper until [condition] holds, letting the app's network calls come back. */
    protected fun await(millis: Long = 10000, condition: () -> Boolean) {
        // Example: with the default 10000 ms and a 20 ms sleep, the loop makes at most about 500
        // rounds before failing.
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("condition not reached in $millis ms")
            // Idling delivers the results that background threads posted; the sleep gives those
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle runs the work posted by the round in which the condition came true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [view] and lets what it starts settle. */
    protected fun tap(view: View) {
        view.performClick()
        // performClick runs the click handler at once; idling then runs what the handler posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the activity that [from] starts next, and creates it. */
    protected fun next(from: Activity): Activity {
        // peek leaves the intent in place, because nextStartedActivity below takes it off the
        // queue.
        await { shadowOf(from).peekNextStartedActivity() != null }
        return AppHost.launch(shadowOf(from).nextStartedActivity)
    }

    /** The dialog of [type] that [activity] shows, once it is shown. */
    protected fun <D : DialogFragment> dialog(activity: FragmentActivity, type: Class<D>): D {
        await { activity.supportFragmentManager.fragments.any { type.isInstance(it) } }
        // The last match is taken, since earlier dialogs of the same type may still be in the
        // manager.
        return type.cast(activity.supportFragmentManager.fragments.last { type.isInstance(it) })!!
    }

    /** The texts shown on [activity] and its dialogs. */
    protected fun texts(activity: Activity): List<String> = AppHost.visibleTexts(activity)
}

package stubs.host

import android.content.Intent
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import java.io.File

/**
 * The start command (see README): starts the stub backend on a free localhost port, points the app's
 * API setting at it, opens the manifest's launcher activity with the App application under Robolectric,
 * follows the screens the app opens to the one where it rests, prints that screen's name and texts and
 * saves it as target/start-screen.png. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val backend = StubBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun start() {
        System.setProperty("lre.api.url", "http://localhost:${backend.start(0)}/")
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        val screen = AppHost.follow(AppHost.launch(launcher.setClassName(context, info.name)))
        val png = File("target/start-screen.png")
        AppHost.screenshot(screen, png)
        println("Screen: ${screen.javaClass.simpleName}")
        AppHost.visibleTexts(screen).forEach { println("  $it") }
        println("Picture: ${png.absolutePath}")
    }
}

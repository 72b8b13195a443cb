@file:OptIn(KoinInternalApi::class)

package com.cyvizo.bike.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The start command: the app's host. Runs the manifest's Application and launcher Activity against the
 * server stand-in, carries out the steps file given as -Dsteps=... and after each step prints the
 * foreground Activity with the texts on screen and saves a PNG into -Dshots=... (build/shots).
 * Steps: `tap <text or id>`, `type <id> <text>`, `back`, `wait <ms>`. Skipped without -Dsteps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private lateinit var shots: File
    private var shot = 0

    @Test
    fun run() {
        val steps = System.getProperty("steps")
        Assume.assumeTrue("no -Dsteps=<file> given", steps != null)
        shots = File(System.getProperty("shots") ?: "build/shots").apply { mkdirs() }
        val server = StubServer(File("stubs/server/seed.json")).start()
        // The app's own setting: ValueSource.label is what ConfigModule serves as named("server_url").
        val source = Class.forName("app.value.ValueSource")
        val setting = Proxy.newProxyInstance(source.classLoader, arrayOf(source)) { _, m, _ -> if (m.name == "getLabel") server.baseUrl else null }
        val definition = BeanDefinition(named("_root_"), source.kotlin, null, { setting }, Kind.Singleton)
        GlobalContext.get().loadModules(listOf(module { indexPrimaryType(SingleInstanceFactory(definition)) }), allowOverride = true)
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*(info.requestedPermissions ?: emptyArray()))
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launch(launcher)
        settle()
        for (line in File(steps!!).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (cmd, arg) = (line.split(" ", limit = 2) + "").let { it[0] to it[1] }
            val activity = stack.last().get()
            when (cmd) {
                "tap" -> clickable(find(activity.window.decorView, arg) ?: error("no view '$arg'")).performClick()
                "type" -> arg.split(" ", limit = 2).let { (id, text) -> (find(activity.window.decorView, id) as EditText).setText(text) }
                "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                "wait" -> idle(arg.toLong())
                else -> error("unknown step: $line")
            }
            println("== step: $line")
            settle()
        }
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(cls, intent).setup()
        report()
    }

    /** Lets the app run, follows the Activities it starts and the ones it finishes. */
    private fun settle() {
        var quiet = 0
        while (quiet < 24) {
            idle(500)
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
            if (next != null) { launch(next); quiet = 0; continue }
            while (stack.size > 1 && stack.last().get().isFinishing) stack.removeAt(stack.size - 1).destroy().also { report() }
            quiet++
        }
    }

    private fun idle(ms: Long) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun report() {
        val activity = stack.last().get()
        val root = activity.window.decorView
        println("activity: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        if (root.width > 0 && root.height > 0) {
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val file = File(shots, "%02d-%s.png".format(shot++, activity.javaClass.simpleName))
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  png: $file")
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() }

    private fun find(root: View, key: String): View? {
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        return views(root).firstOrNull { it.isShown && ((id != 0 && it.id == id) || (it is TextView && it.text.toString() == key)) }
    }

    private fun clickable(v: View): View = if (v.isClickable || v.parent !is View) v else clickable(v.parent as View)
}

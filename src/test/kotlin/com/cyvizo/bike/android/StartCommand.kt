package com.cyvizo.bike.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.shadows.ShadowActivity
import stubs.location.StubLocationClient
import stubs.location.StubSettingsClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import app.value.ValueSource
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.koin.core.qualifier.named
import org.koin.core.context.stopKoin
import com.segment.analytics.Analytics
import com.google.firebase.FirebaseApp
import io.realm.Realm
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.branch.referral.Branch
import io.branch.referral.network.BranchRemoteInterface

/**
 * The start command: the app's host. Runs the manifest's Application and launcher Activity against the
 * server stand-in, carries out the steps file given as -Dsteps=... and after each step prints the
 * foreground Activity with the texts on screen and saves a PNG into -Dshots=... (build/shots).
 * Steps: see [AppHost.step]. A failing step ends the run, printed with the screen. Skipped without -Dsteps.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A phone-sized screen.
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class StartCommand {
    @Test
    fun run() {
        val steps = System.getProperty("steps")
        Assume.assumeTrue("no -Dsteps=<file> given", steps != null)
        val host = AppHost(File(System.getProperty("shots") ?: "build/shots"))
        host.start()
        try { File(steps!!).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach(host::step) } finally { host.stop() }
    }
}

/**
 * The host's part, for the start command and the job tests: the server stand-in, the app's Application with
 * `server_url` pointed at it, the launcher Activity, the steps, and what the screen shows after each.
 * Tests run it with @RunWith(AppTestRunner::class) and @LazyApplication(ON), and call [stop] at the end.
 */
class AppHost(private val shots: File? = null) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val intents = ArrayList<Intent>()
    private var shot = 0
    val server = StubServer(File("stubs/server/seed.json"))
    /** The device's part in a ride (Device.kt): locks, position, shake, time, background work, battery. */
    private val device = Device(server)

    /** The Activities shown so far, in order. */
    val shown = ArrayList<String>()

    /** The foreground Activity. */
    val activity: Activity get() = stack.last().get()

    fun start(): AppHost = apply {
        shots?.mkdirs()
        server.start()
        // The app's own setting: ValueSource.label is what ConfigModule serves as named("server_url"). It is in the
        // app's module list before the Application starts Koin, as the Application resolves server_url at once.
        val setting = object : ValueSource { override val label = server.baseUrl }
        hostSetting.source = setting
        @Suppress("UNCHECKED_CAST")
        (di.modules as MutableList<org.koin.core.module.Module>).apply { if (hostSetting.module !in this) add(hostSetting.module) }
        @Suppress("UNCHECKED_CAST") (di.modules as MutableList<org.koin.core.module.Module>).apply { if (onlineWork !in this) add(onlineWork) }
        // A crash on a background thread is printed (Crashlytics hands it on to this handler instead of ending the JVM).
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("  uncaught on ${t.name}:"); e.printStackTrace(System.out) }
        val app = startApp()
        composeFindsThisRunsKoin()
        // The device: Play services' location is the stand-in's.
        GlobalContext.get().loadModules(listOf(module {
            single<ValueSource> { setting }
            // Braintree's gateway is the server stand-in's: the app's Braintree authorization is a client token whose configUrl is there.
            factory { keys.ApiKeys().apply { keys.ApiKeys.Secrets::class.java.getDeclaredField("braintreeTokenizationKeyBytes").apply { isAccessible = true }.set(secrets, braintreeToken()) } }
            single<FusedLocationProviderClient> { StubLocationClient }
            single<SettingsClient> { StubSettingsClient }
        }, device.install(app)), allowOverride = true)
        // The device's position (-Dposition=lat,lng), by default near the seed's hubs.
        val (lat, lng) = (System.getProperty("position") ?: "55.6761,12.5683").split(",").map { it.toDouble() }
        StubLocationClient.setPosition(lat, lng)
        pointBranchAtServer()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
    }

    private fun braintreeToken() = java.util.Base64.getEncoder()
        .encode("""{"configUrl":"${server.baseUrl}braintree/v1/configuration","authorizationFingerprint":"stub"}""".toByteArray())

    fun stop() {
        server.stop()
        SmsRetriever.waiting = false
        stopApp()
    }

    /** An intent the app gave another app (Places' search screen) for a result, and the Activity waiting for it. */
    private var outside: Pair<Activity, Intent>? = null

    /** The other app's screen open for a result answers the asking Activity and closes; false when none is open. */
    private fun answer(code: Int, data: Intent?): Boolean {
        val (asker, intent) = outside ?: return false
        outside = null
        return runCatching { shadowOf(asker).receiveResult(intent, code, data) }.isSuccess
    }

    /**
     * One step: `tap <text, id or description>[ #<n>]`, `tap @<x>,<y>`, `type <id, tag, label or placeholder, or focused> <text>`, `back`,
     * `wait <ms>`, `place <lat>,<lng>` (picked in Places' search), `answer ok|cancel` (another app's screen answers the app).
     * The screen is reported once the step's own work is handled, and again when settled if it changed. A failing step is
     * printed with the screen, and ends the run.
     */
    fun step(line: String) = try {
        check(stack.isNotEmpty()) { "the app has left: no Activity of it is open" }
        val (cmd, arg) = (line.split(" ", limit = 2) + "").let { it[0] to it[1] }
        val activity = stack.last().get()
        when (cmd) {
            "tap" -> tap(arg)
            "type" -> type(arg)
            // Back on another app's screen open for a result (Places' search) answers it with cancel, as a phone does.
            "back" -> if (answer(Activity.RESULT_CANCELED, null)) Unit else @Suppress("DEPRECATION") (windows().last().takeIf { it != activity.window.decorView }?.let { it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)) } ?: activity.onBackPressed())
            "wait" -> device.pass(arg.toLong(), ::idle) // that much time passes, the app's clock and the server stand-in's too
            "code" -> if (!phoneReceived()) typeCode(activity.window.decorView)
            "link" -> link(arg.ifEmpty { lastLink() })
            "place" -> arg.split(",").map { it.toDouble() }.let { (lat, lng) -> check(answer(Activity.RESULT_OK, Intent().putExtra("lat", lat).putExtra("lng", lng))) { "no search screen open" } }
            "move" -> arg.split(",").map { it.toDouble() }.let { (lat, lng) -> device.move(lat, lng) } // `move <lat>,<lng>`: the device's position
            "drag" -> arg.split(",").map { it.toDouble() }.let { (lat, lng) -> device.drag(activity, lat, lng) } // `drag <lat>,<lng>`: a finger drags the map there
            "shut" -> device.shut(arg) // `shut <vehicle>`: the rider's hand pushes the vehicle's online lock shut
            "notification" -> device.notificationAction(arg) // `notification <action>`: the action tapped in the shade
            "shake" -> device.shake() // the phone shaken (the accelerometer)
            // A screen backed out of answers cancel with no data (Google sign-in's then gives no account).
            "answer" -> check(if (arg == "ok") answer(Activity.RESULT_OK, Intent()) else answer(Activity.RESULT_CANCELED, null)) { "no other app's screen open" }
            else -> error("unknown step: $line")
        }
        println("== step: $line")
        if (handled()) report()
        settle()
        if (stack.isNotEmpty() && screen() != reported) report() else Unit
    } catch (e: Throwable) {
        println("== step failed: $line\n  error: $e")
        runCatching { report() }
        throw e
    }

    /** The texts on screen, in the Activity's window and those on top of it. */
    fun texts(): List<String> = windows().flatMap { texts(it) }

    /** The Activity's window and those on top of it (dialogs, sheets, popups), the top one last. */
    private fun windows(): List<View> {
        val root = activity.window.decorView
        return listOf(root) + windowsOf(activity).filter { it != root && it.isShown }
    }

    /** The windows of an Activity, in the order added: its own, its dialogs, and the popups on them (by the window manager's tokens). */
    private fun windowsOf(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val all = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        val tokens = mutableSetOf(Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }.get(activity))
        return all.filter { w -> (w == activity.window.decorView || (w.layoutParams as WindowManager.LayoutParams).token in tokens).also { if (it) w.windowToken?.let(tokens::add) } }
    }

    /** Where the window manager puts a window on the screen, by its gravity and offsets. */
    private fun frame(w: View): android.graphics.Rect {
        val lp = w.layoutParams as WindowManager.LayoutParams
        val screen = activity.window.decorView.let { android.graphics.Rect(0, 0, it.width, it.height) }
        return android.graphics.Rect().also { Gravity.apply(lp.gravity, w.width, w.height, screen, lp.x, lp.y, it) }
    }

    /** What the screen shows: the Activity and the texts of its windows. */
    private fun screen() = activity.javaClass.name + texts()

    private var reported = ""

    /** True once the app has handled the step with the clock nearly still (the server's replies and what they show); false when it starts or ends an Activity, which settling follows. */
    private fun handled(): Boolean {
        var seen = screen()
        var same = 0
        repeat(30) {
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing) return false
            idle(100)
            screen().let { if (it == seen) same++ else { seen = it; same = 0 } }
            if (same == 3) return true
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent) {
        // An intent for another app (browser, settings, mail) is shown, not run.
        val component = intent.component ?: intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return
        if (intent.action == Intent.ACTION_VIEW && intent.dataString?.startsWith(server.baseUrl) == true) return browse(intent.dataString!!)
        if (component?.packageName != RuntimeEnvironment.getApplication().packageName) {
            outside = stack.lastOrNull()?.get()?.let { it to intent }
            return println("  intent: $intent")
        }
        val cls = Class.forName(component.className) as Class<Activity>
        val below = stack.lastOrNull()?.pause()
        // The Activity gets its own copy of the intent, as on a device (a notification's PendingIntent keeps its extras for the next tap).
        val next = Robolectric.buildActivity(cls, Intent(intent))
        // As on a device, an Activity opened on top of the task (a tapped link's too) is not its root; one that clears the task, or clears it down to its root Activity, is, and so is the launcher's (the app opened from the home screen).
        val clear = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 || (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && stack.firstOrNull()?.get()?.javaClass == cls) ||
            intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        shadowOf(next.get()).setIsTaskRoot(stack.isEmpty() || clear)
        stack += next.setup()
        // Covered, the Activity below is stopped, as on a device; it restarts when it comes back.
        below?.stop()
        // The Activities it clears finish, and leave the stack (settle).
        if (clear && stack.size > 1) stack.dropLast(1).forEach { it.get().finish() }
        intents += intent
        shown += cls.simpleName
        report()
    }

    /**
     * The browser on a stand-in's page (PayPal's approval page): where the page sends the browser back to a link of the
     * app, the app gets that link as on a device, the Activity on top through onNewIntent when it is the one that takes it.
     */
    private fun browse(url: String) {
        println("  browser: $url")
        val next = (java.net.URL(url).openConnection() as java.net.HttpURLConnection).apply { instanceFollowRedirects = false }.getHeaderField("Location") ?: return
        val back = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(next)).addCategory(Intent.CATEGORY_BROWSABLE)
        val top = stack.last()
        if (back.resolveActivity(top.get().packageManager)?.className == top.get().javaClass.name) top.pause().newIntent(back).resume() else launch(back)
    }

    /** Branch's link service is the server stand-in's; its SDK asks for HTTPS, which this machine's network carries to the stand-in as HTTP. */
    private fun pointBranchAtServer() {
        Branch.setAPIUrl(server.baseUrl.replaceFirst("http:", "https:"))
        Branch.setCDNBaseUrl(server.baseUrl)
        Branch.getInstance().setBranchRemoteInterface(object : BranchRemoteInterface() {
            override fun doRestfulGet(url: String) = call(url, null)
            override fun doRestfulPost(url: String, payload: org.json.JSONObject) = call(url, payload)
            private fun call(url: String, payload: org.json.JSONObject?): BranchResponse {
                val http = java.net.URL(url.replaceFirst("https:", "http:")).openConnection() as java.net.HttpURLConnection
                if (payload != null) http.apply { doOutput = true; setRequestProperty("Content-Type", "application/json") }.outputStream.use { it.write(payload.toString().toByteArray()) }
                return BranchResponse((if (http.responseCode < 400) http.inputStream else http.errorStream)?.bufferedReader()?.readText(), http.responseCode)
            }
        })
    }

    /** A link tapped on the device: the Activity of the manifest that takes it opens with it. */
    private fun link(url: String) = launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE))

    /** The link in the last message the phone or the inbox received. */
    private fun lastLink() = synchronized(server.backend) { server.backend.messages.last().second }.let { Regex("https?://\\S+").find(it)!!.value }

    private var messagesRead = 0

    /** The rider's phone, at the `code` step: the last message the server sent to a phone number reaches the app as the SMS Retriever's broadcast, where the app started the retriever. */
    private fun phoneReceived(): Boolean {
        val new = synchronized(server.backend) { server.backend.messages.drop(messagesRead) }
        messagesRead += new.size
        val (to, text) = new.lastOrNull { (to) -> !to.contains('@') }?.takeIf { SmsRetriever.waiting } ?: return false
        SmsRetriever.waiting = false
        println("  sms to $to: $text")
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(RuntimeEnvironment.getApplication().packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))
        return true
    }

    /** Types the last code the phone or the inbox received, as the rider reads it off the message: one digit a field of a code form (field1..field6), else into the field shown. */
    private fun typeCode(root: View) {
        val code = synchronized(server.backend) { server.backend.sentCodes.last().second }
        val form = (1..6).mapNotNull { find(root, "field$it") as? EditText }
        if (form.size == 6) form.forEachIndexed { i, field -> field.setText(code[i].toString()) }
        else (views(root).filterIsInstance<EditText>().filter { it.isShown }.let { shown -> shown.firstOrNull { it.hasFocus() } ?: shown.first() }).setText(code)
    }

    /** Lets the app run, follows the Activities it starts and the ones it finishes. */
    fun settle() {
        var quiet = 0
        while (quiet < 24) {
            idle(500)
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
            if (next != null) { launch(next); quiet = 0; continue }
            if (grantAsked()) { quiet = 0; continue }
            while (stack.any { it.get().isFinishing }) finished(stack.indexOfFirst { it.get().isFinishing })
            quiet++
        }
    }

    /**
     * A finished Activity leaves the stack wherever it is, its windows with it; the lowest one left is the task's root.
     * From the top, its result goes back to the Activity that started it for one. When none is left, the app has left.
     */
    private fun finished(i: Int) {
        val windows = windowsOf(stack[i].get())
        val done = shadowOf(stack.removeAt(i).destroy().get())
        closeWindows(windows)
        val intent = intents.removeAt(i)
        if (stack.isEmpty()) return println("== the app has left: no Activity of it is open")
        shadowOf(stack.first().get()).setIsTaskRoot(true)
        if (i < stack.size) return
        runCatching { shadowOf(stack.last().get()).receiveResult(intent, done.resultCode, done.resultIntent) }
        // The Activity below comes to the front again: stopped while the other was on top, now restarted.
        stack.last().restart().resume()
        report()
    }

    /** The windows a finished Activity leaves open (its dialogs, the popups on its windows) close with it, as the window manager closes them. */
    private fun closeWindows(windows: List<View>) {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST") val open = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        windows.filter { it in open }.forEach { global.javaClass.getMethod("removeView", View::class.java, Boolean::class.java).invoke(global, it, true) }
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /** Permissions the app asks for are granted, as a user would, and the answer goes back to the asking Activity. */
    private fun grantAsked(): Boolean {
        val activity = stack.lastOrNull()?.get() ?: return false
        val asked = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } ?: return false
        answered = asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        println("  permission granted: ${asked.requestedPermissions.joinToString()}")
        // As the system answers: through the Activity's own dispatch, which also ends its pending request.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, asked.requestCode, answer)
        return true
    }

    private fun idle(ms: Long) {
        Thread.sleep(20)
        device.tick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun report() {
        val activity = stack.last().get()
        val root = activity.window.decorView
        reported = screen()
        println("activity: ${activity.javaClass.name}")
        windows().forEach { w -> if (w != root) println("  window: " + if ((w.layoutParams as WindowManager.LayoutParams).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW) "popup" else "dialog"); texts(w).forEach { println("  text: $it") } }
        device.notifications().forEach { println("  $it") }
        if (shots != null && root.width > 0 && root.height > 0) {
            // Each window laid out before it is drawn, as a device draws it (views changed since the last layout, as on a resume, would keep their old places).
            windows().filter { it.isLayoutRequested }.forEach { it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY)); it.layout(it.left, it.top, it.right, it.bottom) }
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            root.draw(canvas)
            // The windows on top, each where the window manager puts it, over the dimmed screen where it asks for that.
            windows().drop(1).forEach { w ->
                val lp = w.layoutParams as WindowManager.LayoutParams
                if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(android.graphics.Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
                canvas.save(); frame(w).let { canvas.translate(it.left.toFloat(), it.top.toFloat()) }; w.draw(canvas); canvas.restore()
            }
            val file = File(shots, "%02d-%s.png".format(shot++, activity.javaClass.simpleName))
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  png: $file")
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() } + composeNodes(root).mapNotNull { text(it) }

    /** Compose screens: the semantics nodes of every Compose root in the window. */
    private fun composeNodes(root: View): List<SemanticsNode> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun text(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)))
        .takeIf { it.isNotEmpty() }?.joinToString(" ") { it.text }

    /**
     * Taps as a user: the n-th (`#n`, else the first) view or Compose node with this text, id, test tag or description, in
     * the window on top first, down to the first that takes every touch (a dialog), or the point `@x,y` of the screen (the
     * PNG's pixels). A list's or popup menu's item is tapped as a finger does. A disabled control does nothing.
     */
    private fun tap(arg: String) {
        Regex("@(\\d+),(\\d+)").matchEntire(arg)?.destructured?.let { (x, y) -> return touch(x.toFloat(), y.toFloat()) }
        val (key, n) = Regex("(.*) #(\\d+)").matchEntire(arg)?.destructured?.let { (k, i) -> k to i.toInt() } ?: (arg to 1)
        val hits = reached().asSequence().map { w ->
            found(w, key).map { clickable(it) } + composeNodes(w).filter { text(it) == key || tag(it) == key || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(key) == true }
        }.firstOrNull { it.size >= n }?.get(n - 1) ?: error("no view '$arg'" + if (reached().size < windows().size) " in the window on top, which takes every touch" else "")
        if (hits is View) { if (hits.isEnabled) if (hits.parent is android.widget.AdapterView<*>) press(hits) else hits.performClick(); return }
        val node = generateSequence(hits as SemanticsNode) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } ?: error("'$key' is not clickable")
        if (!node.config.contains(SemanticsProperties.Disabled)) node.config[SemanticsActions.OnClick].action?.invoke()
        // A disabled field may still take a finger through a click handler of its own (a picker's field): a finger's tap.
        else node.boundsInWindow.center.let { c -> frame(windows().last()).let { touch(c.x + it.left, c.y + it.top) } }
    }

    /** The windows a finger reaches, the top one first: down to the first that takes every touch (not touch-modal: a dialog, a focusable popup). */
    private fun reached(): List<View> {
        val flags = { w: View -> (w.layoutParams as WindowManager.LayoutParams).flags }
        val all = windows().asReversed().filter { flags(it) and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 }
        return all.take(all.indexOfFirst { flags(it) and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 } + 1).ifEmpty { all }
    }

    /** A finger's tap at this point of the screen, on the window on top. */
    private fun touch(x: Float, y: Float) {
        val w = windows().last()
        val at = frame(w)
        press(w, x - at.left, y - at.top)
    }

    /** A finger's tap on the middle of this view (a list's item, which its list clicks). */
    private fun press(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { (x, y) -> press(v.rootView, x + v.width / 2f, y + v.height / 2f) }

    /** A finger's tap at this point of the window. */
    private fun press(w: View, x: Float, y: Float) {
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { w.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
    }

    /** Types into a field as a keyboard does: the EditText with this id, or the Compose field with this test tag, label or placeholder, or `focused` (the one a tap focused), then the field's action key. */
    private fun type(arg: String) {
        val (field, text) = (arg.indices.filter { arg[it] == ' ' } + arg.length).firstNotNullOfOrNull { i -> field(arg.take(i))?.let { it to arg.drop(i + 1) } }
            ?: error("no view '${arg.substringBefore(' ')}'")
        if (field is EditText) {
            field.requestFocus()
            field.setText(text)
            val action = (field.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != EditorInfo.IME_ACTION_UNSPECIFIED }
                ?: if (field.focusSearch(View.FOCUS_FORWARD) != null) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            // A multi-line field's action key is a new line.
            if (field.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE == 0) field.onEditorAction(action)
            return
        }
        field as SemanticsNode
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        field.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
    }

    /** The field that a key names, in the window on top first; `focused`: the field that has the focus. */
    private fun field(key: String): Any? = if (key == "focused") windows().asReversed().firstNotNullOfOrNull { w ->
        views(w).firstOrNull { it is EditText && it.isFocused } ?: composeNodes(w).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.contains(SemanticsActions.SetText) }
    } else windows().asReversed().firstNotNullOfOrNull { w ->
        find(w, key) as? EditText ?: composeNodes(w).firstOrNull { it.config.contains(SemanticsActions.SetText) && (tag(it) == key || nodes(it).any { n -> text(n) == key }) }
    }

    private fun tag(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.TestTag)

    private fun find(root: View, key: String): View? = found(root, key).firstOrNull()

    private fun found(root: View, key: String): List<View> {
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        return views(root).filter { it.isShown && ((id != 0 && it.id == id) || (it is TextView && it.text.toString() == key) || it.contentDescription?.toString() == key) }
    }

    private fun clickable(v: View): View = if (v.isClickable || v.parent !is View || v.parent is android.widget.AdapterView<*>) v else clickable(v.parent as View)
}

/** The host's server setting, in the app's module list: one module for the JVM, pointed at each run's server. */
private object hostSetting {
    var source: ValueSource = ValueSource.DEFAULT
    // Google's directions service is the server stand-in's too (maps/api/directions/json); set before the start, as the
    // Application builds its directions client at once.
    val module = module { factory<ValueSource> { source }; factory(named("google_url")) { source.label!! } }
}

/** Runs a test on a host that, like a device, installs the manifest's content providers before Application.onCreate. */
class AppTestRunner(test: Class<*>) : RobolectricTestRunner(test) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * Creates the manifest's Application as a device would after installing the app: the install-time
 * permissions (INTERNET, ACCESS_NETWORK_STATE) are granted first. Needs @LazyApplication(ON).
 */
internal fun startApp(): android.app.Application {
    val automation = InstrumentationRegistry.getInstrumentation().uiAutomation
    listOf("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        .forEach { automation.grantRuntimePermission("com.cyvizo.bike.android", it) }
    // A device's runtime ends the process on an uncaught exception; this host prints it (the crash handler
    // the app installs hands on to this one).
    Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: ${e.stackTraceToString()}") }
    return RuntimeEnvironment.getApplication()
}

/**
 * Koin's Compose locals keep, as their default, the first Koin of the process; each run here is a fresh process, so
 * they are pointed at this run's Koin.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
private fun composeFindsThisRunsKoin() {
    val locals = Class.forName("org.koin.compose.KoinApplicationKt")
    val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
    mapOf("LocalKoinApplication" to { GlobalContext.get() }, "LocalKoinScope" to { GlobalContext.get().scopeRegistry.rootScope })
        .forEach { (name, value) ->
            val local = locals.getDeclaredField(name).apply { isAccessible = true }.get(null)
            androidx.compose.runtime.CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.set(local, holder.newInstance(value))
        }
}

/**
 * Ends the app's process state for the next test in this JVM, which starts as a fresh install: Koin, Firebase's
 * apps, the Segment client, Branch's session and the Realm stand-in's stored objects.
 */
internal fun stopApp() {
    stopKoin()
    // The location updates this run's app asked for (a fresh install has none; they would reach the stopped server).
    (StubLocationClient::class.java.getDeclaredField("callbacks").apply { isAccessible = true }.get(StubLocationClient) as MutableSet<*>).clear()
    // Emptied in place: a Realm instance a singleton still holds sees the fresh install too.
    (Realm::class.java.getDeclaredField("stores").apply { isAccessible = true }.get(null) as MutableMap<*, *>).values.forEach { (it as MutableMap<*, *>).clear() }
    FirebaseApp.clearInstancesForTest()
    (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    // Branch's session: the next run's Application makes its own, which opens with that run's link.
    Branch::class.java.getDeclaredField("branchReferral_").apply { isAccessible = true }.set(null, null)
    Branch::class.java.getDeclaredField("isActivityLifeCycleCallbackRegistered_").apply { isAccessible = true }.set(null, false)
}

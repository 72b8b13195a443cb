/*
 * Starts the app through AppHost and checks its startup: which Application class runs, the order
 * of views on a first launch and on a relaunch, the permissions granted, and whether the Koin
 * graph of the started app can supply every view model its compiled code requests. Each test calls
 * host.start itself, and the @After method stops the host. The definition check reads Koin's
 * internal instance registry, which the file-level opt-in permits. It also scans the compiled
 * classes with ASM, then resolves each root-scope definition with a parameter holder that answers
 * with simple values from plain.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package com.cyvizo.bike.android

import android.Manifest
import android.content.pm.PackageManager
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type
import java.io.File

/** The Application from the manifest starts Koin; the launcher leads through the permissions to the first run's onboarding. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    /**
     * JUnit builds a new test instance for each test method, so each test drives its own AppHost.
     */
    private val host = AppHost()
    @After
    fun stop() = host.stop()

    @Test
    fun firstRunAsksPermissionsThenShowsOnboarding() {
        host.start()
        assertEquals("com.cyvizo.bike.android.app.CyviZo", host.activity.application.javaClass.name)
        assertEquals(listOf("WelcomeView", "StartupView", "OnboardingView"), host.shown)
        for (p in listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION))
            // The permission name is the assertion message, so a failure says which permission was
            // not granted.
            assertEquals(p, PackageManager.PERMISSION_GRANTED, host.activity.checkSelfPermission(p))
    }

    @Test
    fun onboardingIsShownOnceThenTheMap() {
        host.start()
        // This sends the steps "tap Onboarding action next" twice, then "tap Onboarding action
        // done".
        listOf("next", "next", "done").forEach { host.step("tap Onboarding action $it") }
        assertEquals("MapView", host.shown.last())
        // The map's controls keep to the foot of the screen while no hub is chosen; the map takes the rest.
        val controls = host.activity.findViewById<android.view.View>(R.id.rentalContainer)!!
        // The height must be nonzero and under a third of the window. With a 1920-pixel decor
        // view, it must fall in 1..639. The actual height is the failure message.
        assertTrue("${controls.height}", controls.height in 1 until host.activity.window.decorView.height / 3)
        val app = host.activity.application
        // This relaunches through the package's launcher intent on the same host. The last three
        // views shown must then skip OnboardingView, because it was already completed once.
        host.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        host.settle()
        assertEquals(listOf("WelcomeView", "StartupView", "MapView"), host.shown.takeLast(3))
    }

    /**
     * Every view model the app's code asks Koin for has a definition, and every root definition of the started graph
     * resolves; parameters a screen hands in get plain values.
     */
    @Test
    fun everyDefinitionResolves() {
        host.start()
        val koin = GlobalContext.get()
        // One bean definition can sit under several registry keys, so distinct leaves each
        // definition once.
        val all = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Secondary types count, so a view model that is bound only under another type still
        // counts as defined.
        val defined = all.flatMap { it.secondaryTypes + it.primaryType }.toSet()
        val undefined = askedViewModels().filter { it !in defined }
        assertTrue("asked for, not defined: $undefined", undefined.isEmpty())
        // Only root-scope definitions are resolved, because scoped ones would need a scope
        // instance.
        val defs = all.filter { it.scopeQualifier == ScopeRegistry.rootScopeQualifier }
        // The holder starts with one SavedStateHandle. Overriding elementAt makes any indexed
        // lookup return plain(clazz) for the requested class, whatever the index.
        val params = object : ParametersHolder(mutableListOf(SavedStateHandle())) {
            @Suppress("UNCHECKED_CAST")
            override fun <T> elementAt(i: Int, clazz: KClass<*>): T = plain(clazz) as T
        }
        // For each definition, the thrown exception is followed down its cause chain to the
        // innermost one. Parameter failures are then dropped, and any remaining failure becomes
        // "definition: exception". A definition that resolves yields null and drops out.
        val failed = defs.mapNotNull { def ->
            runCatching { koin.get<Any>(def.primaryType, def.qualifier) { params } }.exceptionOrNull()
                ?.let { generateSequence(it) { e -> e.cause }.last() }
                // a parameter the screen hands in that this test has no value for
                ?.takeUnless { it is DefinitionParameterException || it is NullPointerException && it.message.orEmpty().contains("parameter") }?.let { "$def: $it" }
        }
        // Each failure goes on its own line in the assertion message.
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    /** The view models that the compiled app asks Koin for (koinViewModel, viewModel, getViewModel): the class each call names. */
    private fun askedViewModels(): Set<KClass<*>> = File("target/classes").walk().filter { it.extension == "class" }.flatMap { file ->
        val asked = ArrayList<String>()
        // Paths are relative to the working directory. SKIP_DEBUG leaves out debug attributes,
        // which the scan does not read.
        ClassReader(file.readBytes()).accept(object : ClassVisitor(Opcodes.ASM9) {
            override fun visitMethod(access: Int, name: String?, descriptor: String?, signature: String?, exceptions: Array<out String>?) =
                object : MethodVisitor(Opcodes.ASM9) {
                    // A new MethodVisitor is made for each method, so a class constant loaded in
                    // one method is never credited to a call in another.
                    var named: Type? = null
                    // Only class constants (Type values) loaded by ldc are kept; strings and
                    // numbers leave named as it was.
                    override fun visitLdcInsn(value: Any?) { if (value is Type) named = value }
                    override fun visitMethodInsn(opcode: Int, owner: String, name: String, descriptor: String?, isInterface: Boolean) {
                        // Any resolveViewModel call on an org/koin/ owner records the latest class
                        // constant. For example, "ldc Foo.class" followed by such a call records
                        // Foo's binary name. named is not cleared, so a repeat without a new
                        // constant records the same class again, and the later toSet removes the
                        // duplicate.
                        if (owner.startsWith("org/koin/") && name == "resolveViewModel") named?.let { asked += it.className }
                    }
                }
        }, ClassReader.SKIP_DEBUG)
        // Names from all files are deduplicated, then loaded with initialize=false so that no
        // static initializers run.
        asked
    }.toSet().map { Class.forName(it, false, javaClass.classLoader).kotlin }.toSet()

    /**
     * Int gives 1, Long gives 1L, Boolean gives false, String gives a fixed text, and an enum
     * gives its first declared constant. Any other class gives whatever the started Koin graph
     * resolves for it, or null.
     */
    private fun plain(clazz: KClass<*>): Any? = when {
        clazz == Int::class -> 1
        clazz == Long::class -> 1L
        clazz == Boolean::class -> false
        clazz == String::class -> "00:11:22:AA:BB:CC"
        clazz.java.isEnum -> clazz.java.enumConstants[0]
        else -> GlobalContext.get().getOrNull<Any>(clazz)
    }
}

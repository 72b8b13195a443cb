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

/** The Application from the manifest starts Koin; the launcher leads through the permissions to the first run's onboarding. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val host = AppHost()
    @After
    fun stop() = host.stop()

    @Test
    fun firstRunAsksPermissionsThenShowsOnboarding() {
        host.start()
        assertEquals("com.cyvizo.bike.android.app.CyviZo", host.activity.application.javaClass.name)
        assertEquals(listOf("WelcomeView", "StartupView", "OnboardingView"), host.shown)
        for (p in listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION))
            assertEquals(p, PackageManager.PERMISSION_GRANTED, host.activity.checkSelfPermission(p))
    }

    @Test
    fun onboardingIsShownOnceThenTheMap() {
        host.start()
        listOf("next", "next", "done").forEach { host.step("tap Onboarding action $it") }
        assertEquals("MapView", host.shown.last())
        // The map's controls keep to the foot of the screen while no hub is chosen; the map takes the rest.
        val controls = host.activity.findViewById<android.view.View>(R.id.rentalContainer)!!
        assertTrue("${controls.height}", controls.height in 1 until host.activity.window.decorView.height / 3)
        val app = host.activity.application
        host.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        host.settle()
        assertEquals(listOf("WelcomeView", "StartupView", "MapView"), host.shown.takeLast(3))
    }

    /** Every root definition of the started graph resolves; parameters a screen hands in get plain values. */
    @Test
    fun everyDefinitionResolves() {
        host.start()
        val koin = GlobalContext.get()
        val defs = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == ScopeRegistry.rootScopeQualifier }
        val params = object : ParametersHolder(mutableListOf(SavedStateHandle())) {
            @Suppress("UNCHECKED_CAST")
            override fun <T> elementAt(i: Int, clazz: KClass<*>): T = plain(clazz) as T
        }
        val failed = defs.mapNotNull { def ->
            runCatching { koin.get<Any>(def.primaryType, def.qualifier) { params } }.exceptionOrNull()
                ?.let { generateSequence(it) { e -> e.cause }.last() }
                // a parameter the screen hands in that this test has no value for
                ?.takeUnless { it is DefinitionParameterException || it is NullPointerException && it.message.orEmpty().contains("parameter") }?.let { "$def: $it" }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    private fun plain(clazz: KClass<*>): Any? = when {
        clazz == Int::class -> 1
        clazz == Long::class -> 1L
        clazz == Boolean::class -> false
        clazz == String::class -> "00:11:22:AA:BB:CC"
        clazz.java.isEnum -> clazz.java.enumConstants[0]
        else -> GlobalContext.get().getOrNull<Any>(clazz)
    }
}

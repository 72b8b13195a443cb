@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package com.cyvizo.bike.android

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

/** The Application from the manifest starts Koin and the launcher Activity shows its first screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartChecks {

    @After
    fun stop() = stopKoin()

    @Test
    fun appStartsToItsFirstScreen() {
        val app = startApp()
        assertEquals("com.cyvizo.bike.android.app.CyviZo", app.javaClass.name)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launcher.component!!.className) as Class<Activity>
        Robolectric.buildActivity(cls, launcher).setup().use {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("com.cyvizo.bike.android.screens.welcome.WelcomeView", it.get().javaClass.name)
            assertTrue(it.get().window.decorView.isShown)
        }
    }

    /** Every root definition of the started graph resolves; constructor arguments get plain values. */
    @Test
    fun everyDefinitionResolves() {
        startApp()
        val koin = GlobalContext.get()
        val defs = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == ScopeRegistry.rootScopeQualifier }
        assertTrue(defs.isNotEmpty())
        val params = object : ParametersHolder() {
            override fun <T> elementAt(i: Int, clazz: KClass<*>): T = plain(clazz) as T
        }
        val failed = defs.mapNotNull { def ->
            runCatching { koin.get<Any>(def.primaryType, def.qualifier) { params } }
                .exceptionOrNull()?.let { "$def: $it" }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    private fun plain(clazz: KClass<*>): Any? = when (clazz) {
        Int::class -> 1
        Long::class -> 1L
        Boolean::class -> false
        String::class -> "1"
        else -> GlobalContext.get().getOrNull<Any>(clazz)
    }
}

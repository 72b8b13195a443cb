/*
 * Inflates the button-row binding under the app theme and checks that its confirm button carries
 * the app R class's id, that the binding package's R gives the same id, and that the button sits
 * in the container.
 */
package com.cyvizo.bike.android

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.ui.binding.ButtonRowBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun bindingInflatesTheAppLayoutThroughAaptR() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ButtonRowBinding.inflate(LayoutInflater.from(context))

        assertEquals(R.id.confirmButton, binding.confirmButton.id)
        // Both R classes must give confirmButton the same number, so a lookup from either package
        // finds the same view.
        assertEquals(app.ui.binding.R.id.confirmButton, R.id.confirmButton)
        assertEquals(binding.buttonContainer, binding.confirmButton.parent)
    }
}

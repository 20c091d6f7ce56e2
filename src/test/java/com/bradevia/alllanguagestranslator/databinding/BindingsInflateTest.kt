/*
 * Inflates every layout resource of the app under the app theme. Where a view binding exists it
 * goes through it, and each failure is collected instead of stopping at the first. Binding class
 * names are built from layout names, so a layout whose binding class is absent also counts as a
 * failure. All failures appear together in the single assertion message.
 */
package com.bradevia.alllanguagestranslator.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.bradevia.alllanguagestranslator.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    /** Layouts that no binding class holds: their dialogs inflate them by R.layout. */
    private val withoutBinding = setOf("dialog_clear_text", "dialog_delete", "dialog_download_model")

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Layouts that use theme attributes need this theme to resolve them.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_OldLanguageTranslator)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            val layout = field.name
            // activity_main becomes ActivityMainBinding: each part between underscores gets an
            // upper-case first letter, and Binding is appended.
            val bindingName = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            try {
                if (layout in withoutBinding) {
                    // getInt(null) reads the static resource id, and these layouts are only
                    // checked to inflate.
                    inflater.inflate(field.getInt(null), null)
                    continue
                }
                val binding = try {
                    // Binding classes are looked up in this test's own package.
                    Class.forName("${javaClass.`package`!!.name}.$bindingName")
                } catch (missing: ClassNotFoundException) {
                    failures += "$bindingName: no such class"
                    continue
                }
                // Each binding's bind() throws when a view it needs is missing or of another class.
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (error: Throwable) {
                // Reflective invoke wraps whatever inflate threw, so the wrapped error is
                // unwrapped to report the real cause.
                val cause = if (error is InvocationTargetException) error.targetException else error
                failures += "${if (layout in withoutBinding) layout else bindingName}: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}

package com.lansadex.baseproject.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val bindings = File("src/main/java/com/lansadex/baseproject/databinding").list()!!
        .map { Class.forName("com.lansadex.baseproject.databinding." + it.removeSuffix(".java")) }

    @Test
    fun everyBindingInflatesWithItsTextView() {
        assertEquals(27, bindings.size)
        for (binding in bindings) {
            val inflated = binding.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context))
            val textView = binding.fields.single { it.type == TextView::class.java }.get(inflated) as TextView
            assertSame(binding.name, textView.parent, binding.getMethod("getRoot").invoke(inflated))
        }
    }

    @Test
    fun bindWithoutTheIdNamesIt() {
        for (binding in bindings) {
            val id = binding.fields.single { it.type == TextView::class.java }.name
                .replace(Regex("([A-Z])")) { "_" + it.value.lowercase() }
            val error = try {
                binding.getMethod("bind", View::class.java).invoke(null, LinearLayout(context))
                null
            } catch (e: InvocationTargetException) {
                e.targetException
            }
            assertEquals(
                "Missing required view with ID: com.lansadex.baseproject:id/$id",
                (error as NullPointerException).message
            )
        }
    }
}

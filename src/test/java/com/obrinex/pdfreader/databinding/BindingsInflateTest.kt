/*
 * Finds each generated binding class by listing the files named *Binding.class under both
 * databinding packages on the class path. It then calls each class's static inflate and getRoot by
 * reflection, collecting one message per failure, so every failing layout shows in one assertion.
 * A second test sets variables on two data binding layouts and checks that they reach their views.
 * Before each test, an AppCompatActivity is created with the app's theme, and the inflater comes
 * from it.
 */
package com.obrinex.pdfreader.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.ui.screen.create_pdf.adapter.FolderAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every binding class of both packages inflates its layout through its own inflate(LayoutInflater)
 * in an activity with the app's theme; data binding layouts go through the app's mapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    private lateinit var inflater: LayoutInflater

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create, so attributes the layouts read from it resolve when they
        // inflate.
        controller.get().setTheme(R.style.Theme_PdfReader)
        inflater = LayoutInflater.from(controller.create().get())
    }

    private fun bindingClasses(pkg: String): List<Class<*>> {
        // A package may sit in more than one class folder, for example main and test; all of them
        // are listed and the names merged with distinct. File(it.toURI()) needs plain folders, not
        // a jar.
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
        return dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith("Binding.class") }.distinct().sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val classes = bindingClasses("com.obrinex.pdfreader.databinding") +
            bindingClasses("com.obrinex.ads.databinding")
        // The count guards the scan: a missed class folder or an added binding changes it.
        assertEquals(107, classes.size)
        val failures = classes.mapNotNull { cls ->
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                val root = cls.getMethod("getRoot").invoke(binding) as View
                // The root must be an instance of the type that getRoot declares.
                assertTrue(cls.getMethod("getRoot").returnType.isInstance(root))
                // A data binding must be registered on its root, which is how
                // DataBindingUtil.getBinding finds it.
                if (binding is ViewDataBinding) assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
                null
            } catch (e: Throwable) {
                "${cls.simpleName}: ${(e as? InvocationTargetException)?.targetException ?: e}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun variablesReachTheirViews() {
        val annotation = ActivityAnnotationBinding.inflate(inflater)
        // Position 2 is expected to tint bgStrike with the selected color and leave bgHl at 0.
        annotation.setCurrentPos(2)
        // Bindings are applied later by default; this applies them now.
        annotation.executePendingBindings()
        val selected = ContextCompat.getColor(inflater.context, R.color.color_8C8C8C)
        assertEquals(selected, annotation.bgStrike.backgroundTintList!!.defaultColor)
        assertEquals(0, annotation.bgHl.backgroundTintList!!.defaultColor)

        val createPdf = ActivityCreatePdfBinding.inflate(inflater)
        val adapter = FolderAdapter(inflater.context)
        createPdf.setFolderAdapter(adapter)
        createPdf.executePendingBindings()
        assertSame(adapter, createPdf.rcvListFolder.adapter)
    }
}

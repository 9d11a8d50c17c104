/*
 * Provides a main-thread-only fragment property delegate, created through viewBinding(), that
 * caches one binding per view lifecycle and rebuilds it on the first read after the view is
 * recreated. Reads go through requireView(), so they only work while the fragment has a view.
 */
package com.fensalix.app.utils.fragments

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view through the binding class's static bind(View) on first read, and
 * drops the binding when the fragment's view lifecycle is destroyed.
 */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val viewBindingClass: Class<T>
) : ReadOnlyProperty<Fragment, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        checkMainThread()
        viewBinding?.let { return it }

        @Suppress("UNCHECKED_CAST")
        val binding = viewBindingClass.getMethod("bind", View::class.java)
            .invoke(null, thisRef.requireView()) as T
        // A fresh observer is added for each binding created, so clearing follows that view's
        // lifetime rather than the fragment's.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewBinding = null
            }
        })
        viewBinding = binding
        return binding
    }
}

inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(T::class.java)

fun isMainThread(): Boolean {
    // A thread without a Looper returns false and fails the check.
    val handle = Looper.myLooper() ?: return false
    return handle == Looper.getMainLooper()
}

fun checkMainThread() {
    check(isMainThread()) { "Must be executed on the Main Thread" }
}

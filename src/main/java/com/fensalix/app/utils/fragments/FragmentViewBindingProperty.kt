package com.fensalix.app.utils.fragments

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(T::class.java)

fun isMainThread(): Boolean {
    // A thread without a Looper can never be the main thread, so it reports false.
    val handle = Looper.myLooper() ?: return false
    return handle == Looper.getMainLooper()
}

fun checkMainThread() {
    check(isMainThread()) { "Must be executed on the Main Thread" }
}

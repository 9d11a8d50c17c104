/*
 * Base fragment giving subclasses a lazily resolved navigation controller for the activity's main
 * nav host.
 */
package com.fensalix.app.features.main

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.fensalix.app.R

abstract class BaseMenuFragment : Fragment() {
    protected val mainNavController by lazy {
        requireActivity().findNavController(R.id.nav_host_fragment_content)
    }
}

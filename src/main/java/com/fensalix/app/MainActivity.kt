/*
 * Inflates the main layout, lets it draw full screen behind the system bars, and builds the
 * navigation graph in code. The graph's start destination is chosen from the view model's
 * authentication check before the graph is given to the nav host.
 */
package com.fensalix.app

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.fensalix.app.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val viewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays content out under the status bar, and
        // keeps the insets steady as the bars show or hide.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        setupNavGraph()
    }

    private fun setupNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_graph)
        // Signed-in users start at main and all others start at auth. The start destination has to
        // be set before setGraph, because it is read when the graph is applied.
        if (viewModel.isUserAuthenticated()) {
            navGraph.setStartDestination(R.id.main)
        } else {
            navGraph.setStartDestination(R.id.auth)
        }
        // The launch intent's extras become the arguments of the chosen start destination.
        navController.setGraph(navGraph, intent.extras)
    }
}

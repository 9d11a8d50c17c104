/*
 * Hosts the main screen. It ties a bottom navigation bar to a nested nav host, shows the balance
 * from DashboardViewModel, and starts the messaging foreground service once the permission
 * controller reports that every permission is granted. The controller is built through Koin with
 * this fragment as both its Fragment and its listener. It is asked for permissions on every start,
 * and any denial closes the activity. The view model streams are collected in the view's lifecycle
 * scope, so collection stops with each destroyed view and starts again in onViewCreated.
 */
package com.fensalix.app.features.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentMainBinding
import com.fensalix.app.services.MessagingService
import com.fensalix.app.utils.AppPermissionsListener
import com.fensalix.app.utils.AppStartPermissionsController
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.amountInEuro
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import com.fensalix.domain.models.Balance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainFragment : Fragment(), AppPermissionsListener {

    private val binding by FragmentViewBindingProperty(FragmentMainBinding::class.java)
    private val viewModel: DashboardViewModel by viewModel()
    private val navController: NavController by lazy { findNavController() }

    /**
     * inject is lazy, so the controller is built on first access. Passing this twice satisfies
     * both parameters, which are matched by type.
     */
    private val appStartPermissionsController: AppStartPermissionsController by inject {
        parametersOf(this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Touch the lazy controller so its result launchers are registered before the start
        appStartPermissionsController
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomNavHost =
            childFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_content) as NavHostFragment
        // Bottom items navigate the nested host's graph. navController, in contrast, is the
        // controller of the outer graph that contains this fragment.
        NavigationUI.setupWithNavController(binding.bottomNavigationView, bottomNavHost.navController)

        // A pull-to-refresh reloads the balance. onBalance turns the spinner off again once a
        // resource that is not Loading arrives.
        binding.srlWithdraw.setOnRefreshListener { viewModel.loadBalanceInfo() }
        binding.btnWitdraw.setOnClickListener {
            // Withdrawal goes through the outer controller, so it moves within the outer graph
            // rather than switching a bottom tab.
            navController.navigate(MainFragmentDirections.actionMainToWithdrawalRequest())
        }
        binding.ivSupport.setOnClickListener { viewModel.openSupport() }
        binding.ivLogout.setOnClickListener { viewModel.logout() }

        viewModel.balance.onEach(::onBalance).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.navigation.onEach(::navigate).launchIn(viewLifecycleOwner.lifecycleScope)
        // After the collector above, so a missing token's logout is not dropped
        viewModel.checkAuth()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, not just the first, so the request runs each time the fragment
        // becomes visible.
        appStartPermissionsController.requestAllPermissions()
    }

    override fun onAllPermissionsGranted() {
        val context = requireContext()
        // On API 26 and later this calls startForegroundService, which requires the service to
        // move itself to the foreground shortly after starting. Earlier versions use a plain
        // startService.
        ContextCompat.startForegroundService(context, Intent(context, MessagingService::class.java))
    }

    override fun onAnyPermissionDenied() {
        // A single denial finishes the whole hosting activity, not only this fragment.
        requireActivity().finish()
    }

    private fun onBalance(resource: Resource<Balance>) {
        // The spinner follows the resource: Loading turns it on, while Success or Error turns it
        // off.
        binding.srlWithdraw.isRefreshing = resource is Resource.Loading
        when (resource) {
            is Resource.Success -> resource.data?.let {
                // Both numbers are turned into their default text form with toString before
                // amountInEuro formats them.
                binding.balanceTv.text = it.balance.toString().amountInEuro()
                binding.earnedTodayTv.text =
                    getString(R.string.earned_today_amount, it.todayIncome.toString().amountInEuro())
            }
            is Resource.Error -> onError(resource.message)
            else -> {}
        }
    }

    private fun navigate(navigation: DashboardViewModel.Navigation) {
        when (navigation) {
            // Logout goes through the outer controller, leaving the main screen's graph position.
            DashboardViewModel.Navigation.Logout -> navController.navigate(MainFragmentDirections.actionToLogout())
            is DashboardViewModel.Navigation.Support -> {
                // The support link opens in whichever app handles ACTION_VIEW for that URI.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigation.link)))
            }
        }
    }

    /**
     * A null message falls back to the generic server error text.
     */
    private fun onError(message: String?) {
        Snackbar.make(binding.root, message ?: getString(R.string.server_error), Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }
            .asError()
            .show()
    }
}

/*
 * Shows the user's referral code and invited-user count, and a tap on the code copies it to the
 * clipboard. When the view is created, it sets the info text from the view model and asks it to
 * load invited users. It then collects the invitedUsers flow for as long as the view lives. A
 * success fills in the code and the count, an error shows a snackbar, and loading or empty results
 * leave the screen as it is.
 */
package com.fensalix.app.features.main.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.fensalix.app.R
import com.fensalix.app.databinding.FragmentReferralContentBinding
import com.fensalix.app.features.main.BaseMenuFragment
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.fragments.FragmentViewBindingProperty
import com.fensalix.app.views.asError
import com.fensalix.app.views.asVikingSnackbar
import com.fensalix.domain.models.ReferralInfo

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralContentFragment : BaseMenuFragment() {

    private val binding: FragmentReferralContentBinding by FragmentViewBindingProperty(FragmentReferralContentBinding::class.java)
    private val viewModel: ReferralViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_referral_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies whatever the code text view shows; this fragment sets that text only from a
        // Success result.
        binding.referralCodeCv.setOnClickListener {
            val clipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip: ClipData = ClipData.newPlainText(
                getString(R.string.referral_code),
                binding.referralCodeTv.text
            )
            // The cast allows null, so if the service is missing no clip is set, but the toast
            // below is shown either way.
            clipboardManager?.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                getString(R.string.the_code_has_been_copied),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.referralInfoTv.text = viewModel.referralInfo
        viewModel.getInvitedUsers()

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and is started again with each new view.
        viewModel.invitedUsers.onEach ( :: processInvitedUsers ).launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * Only Error and Success change the views; Empty and Loading keep the earlier content.
     */
    private fun processInvitedUsers(resource: Resource<ReferralInfo>) {
        when(resource) {
            is Resource.Empty -> {

            }
            is Resource.Error -> onError(resource.message)
            is Resource.Loading -> {

            }
            is Resource.Success -> {
                binding.invitedUsersTv.text = resource.data?.invitedUsers.toString()
                binding.referralCodeTv.text = resource.data?.referralCode
            }
        }
    }


    /**
     * A null message falls back to the generic server error text, and the lambda given to
     * asVikingSnackbar dismisses the snackbar.
     */
    private fun onError(message: String?) {
        Snackbar.make(binding.root, message ?: getString(R.string.server_error), Snackbar.LENGTH_SHORT)
            .asVikingSnackbar { it.dismiss() }
            .asError()
            .show()
    }
}

package no.callelor.forwarded.common.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import javax.inject.Inject

/**
 * Factory that hands out the injected ViewModel, created lazily by Dagger.
 */
class ViewModelFactory<VM : ViewModel> @Inject constructor(

    private val viewModel: Lazy<VM>

) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and returns Dagger's single cached instance; a mismatched type fails
     * where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}

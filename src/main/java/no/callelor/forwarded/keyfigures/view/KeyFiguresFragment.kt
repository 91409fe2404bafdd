/*
 * Shows key figures for one order. Once the view exists, it asks KeyFiguresViewModel to load them
 * by the order id from the host activity's intent, then renders each Resource state that the
 * LiveData emits. On success a StickyTableLayout is filled with headers and rows, errors and empty
 * results go to DataStatusView, and a logged-out state leaves the screen. Pull to refresh and the
 * error retry both call the same load again, and refresh passes true as a second argument.
 */
package no.callelor.forwarded.keyfigures.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import no.callelor.forwarded.ForwardedApplication
import no.callelor.forwarded.common.util.NavigationUtil
import no.callelor.forwarded.common.util.Resource
import no.callelor.forwarded.common.util.ViewModelFactory
import no.callelor.forwarded.common.view.DataStatusView
import no.callelor.forwarded.keyfigures.KeyFiguresViewModel
import no.callelor.forwarded.lib.R

class KeyFiguresFragment : Fragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<KeyFiguresViewModel>

	lateinit var viewModel: KeyFiguresViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
		activity ?: return
		// Injection needs the host activity; without one the method returns before injecting.
		ForwardedApplication.forwardedAppComponent.inject(this)
	}


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(
			R.layout.fragment_key_figures,
			container, false
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViewModel()
		initSwipeToRefresh()
	}

	private fun initViewModel() {
		val orderId = getOrderId()

		viewModel = ViewModelProviders.of(this, viewModelFactory).get(KeyFiguresViewModel::class.java)
		viewModel.getKeyFigures(orderId)
		// Observing with viewLifecycleOwner stops updates once the view is destroyed, so the view
		// lookups below run against a live view.
		viewModel.keyFiguresLiveData.observe(viewLifecycleOwner) {
			when (it.status) {
				Resource.Status.SUCCESS -> {
					view!!.findViewById<DataStatusView>(R.id.dataStatusView).hideProgressLoader()
					val keyFiguresUi = it.data!!
					view!!.findViewById<StickyTableLayout>(R.id.stickyTableRow)
						.bindTo(keyFiguresUi.headers, keyFiguresUi.rows)

				}
				Resource.Status.ERROR -> view!!.findViewById<DataStatusView>(R.id.dataStatusView).showErrorMessage(
					it.message
				) {
					viewModel.getKeyFigures(getOrderId())
				}
				Resource.Status.EMPTY -> view!!.findViewById<DataStatusView>(R.id.dataStatusView)
					.showErrorMessage(it.message)
				Resource.Status.LOADING -> view!!.findViewById<DataStatusView>(R.id.dataStatusView).showProgressLoader()
				Resource.Status.LOGGED_OUT -> NavigationUtil.goToSetClient(activity)
				else -> {
					// We don't care about this state
				}
			}
		}
	}

	private fun getOrderId() =
		activity?.intent?.getStringExtra(KeyFiguresActivity.ASSIGNMENT_ID) ?: ""

	private fun initSwipeToRefresh() {
		view!!.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).apply {
			setDistanceToTriggerSync(resources.getDimensionPixelSize(R.dimen.swipe_to_refresh_distance))
			setOnRefreshListener {
				// The swipe spinner is stopped at once, because progress is shown by
				// DataStatusView when the LOADING state arrives.
				isRefreshing = false
				viewModel.getKeyFigures(getOrderId(), true)
			}
		}
	}
}

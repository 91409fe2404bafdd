package no.callelor.forwarded.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out as a screen would, so its rows exist. */
fun RecyclerView.layOut(): RecyclerView {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return this
}

fun RecyclerView.rows(): List<View> = layOut().let { (0 until childCount).map { getChildAt(it) } }

/** A pull to refresh: calls the listener the screen set, as the gesture does. */
fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.refresh() {
    val field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(this) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

package no.callelor.forwarded.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The texts a person sees under this view: shown TextViews (buttons too), in layout order. */
fun View.shownTexts(): List<String> {
    if (!isShown) return emptyList()
    val own = (this as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
    val children = (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownTexts() } } ?: emptyList()
    return listOfNotNull(own) + children
}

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

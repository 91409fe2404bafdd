package no.callelor.forwarded.wreckanddowngrade.view.total

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The column captions (reason, volume, percent) come from the layout, so binding sets nothing.
 */
class DescriptionItemView : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindTo(item: Description) {
    }
}

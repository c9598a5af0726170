/*
 * A base view for a player's popup list of selectable lines. A subclass fills `lines` and
 * implements `update` to mark the current choice and set `selectedIndex`. `show` then focuses that
 * line and fades the view in, and `hide` fades it out before setting it GONE. `focusSearch` keeps
 * key focus on this view's own descendants. `lines` must be assigned before `show` runs, or the
 * lateinit access throws.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.leanback.widget.Action
import timber.log.Timber

abstract class PlayerListDialog<T : Action> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Assigned by a subclass in its init block; a line's position in this list is the index used
     * for selection and callbacks.
     */
    protected lateinit var lines: List<ViewGroup>
    protected var selectedIndex: Int = 0
    /**
     * Receives the list index of a clicked line.
     */
    var callback: ((Int) -> Unit)? = null

    abstract fun update(action: T)

    // Keeps focus inside this dialog when the search would leave it
    override fun focusSearch(focused: View?, direction: Int): View {
        val result = super.focusSearch(focused, direction)
        // A result counts as inside only if a view with its id is found in this view's tree.
        val isChild = result != null && findViewById<View>(result.id) != null
        Timber.d("focusSearch direction:$direction focused:$focused result:$result isChild:$isChild}")
        return if (isChild) {
            result
        } else {
            // Otherwise focus stays put: the given view, or whichever descendant currently holds
            // focus.
            focused ?: findFocus()
        }
    }

    fun show() {
        lines[selectedIndex].requestFocus()
        alpha = 0F
        visibility = View.VISIBLE
        // Clearing the listener drops the one `hide` sets, so this fade-in does not end with the
        // view set GONE.
        animate()
            .alpha(1F).setDuration(100)
            .setListener(null)
    }

    fun hide() {
        // A view that is already GONE or INVISIBLE is left as it is.
        if (visibility != View.VISIBLE) return
        animate()
            .alpha(0F).setDuration(100)
            .setListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                }

                // An interrupted fade-out still ends with the view gone.
                override fun onAnimationCancel(animation: Animator) {
                    visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {}
            })
    }
}

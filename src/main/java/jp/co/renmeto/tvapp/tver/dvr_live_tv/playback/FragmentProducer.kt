/*
 * Wraps one fragment as a function that always returns that same instance.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

package jp.co.renmeto.tvapp.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens shown in the main screen's content frame.
 */
public abstract class AbsBaseFragment extends Fragment {

    /** Shows another screen from this one; the subclass decides how. */
    public void showFragment(Fragment fragment) {
    }
}

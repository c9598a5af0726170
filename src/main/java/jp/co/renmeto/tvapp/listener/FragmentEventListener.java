/*
 * Callback a host implements; the fragment passes its name and itself on each page change.
 */
package jp.co.renmeto.tvapp.listener;

import androidx.fragment.app.Fragment;

/**
 * Lets a fragment tell its host activity that its page changed.
 */
public interface FragmentEventListener {
    void onPageChanged(String fragmentName, Fragment fragment);
}

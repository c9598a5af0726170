/*
 * Builds a leanback SearchOrbView in an application context themed with Theme_Leanback and finds
 * its child by androidx.leanback.R.id.search_orb. This shows that the library's layout and its R
 * ids resolve together in the test build.
 */
package jp.co.renmeto.tvapp;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.leanback.widget.SearchOrbView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void libraryLayoutInflatesThroughItsR() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.leanback.R.style.Theme_Leanback);
        View view = new SearchOrbView(context);
        assertNotNull(view.findViewById(androidx.leanback.R.id.search_orb));
    }
}

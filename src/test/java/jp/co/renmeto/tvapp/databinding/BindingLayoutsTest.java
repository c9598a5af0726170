/*
 * Makes sure every generated binding class in the build output can inflate its layout under the
 * app theme, and that data-bound clicks reach a handler. The class files are listed from the
 * compiled databinding package. Each one is loaded by name, and its static three-argument
 * `inflate` is called by reflection. Inflation failures are collected rather than stopping at the
 * first one. The keyboard binding is also inflated in a configuration at least 360dp wide, to
 * check that the variant class is chosen.
 */
package jp.co.renmeto.tvapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import jp.co.renmeto.tvapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class in the build inflates its layout: each view it binds is there, with its type. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in the app theme lets layouts resolve their theme attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The binding classes in the build (Maven runs tests from the project directory).
        File dir = new File("target/classes/jp/co/renmeto/tvapp/databinding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        // `list()` gives null if the directory does not exist, so the test fails there rather than
        // passing with nothing checked.
        for (String file : dir.list()) {
            // Only base binding classes are tried; variant classes such as the `...Sw360dpImpl`
            // one end in "Impl.class" and are skipped here.
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            count++;
            // The file "LayoutMenuBinding.class", for example, loads the class
            // `jp.co.renmeto.tvapp.databinding.LayoutMenuBinding`.
            Class<?> binding = Class.forName("jp.co.renmeto.tvapp.databinding." + file.replace(".class", ""));
            try {
                inflate(binding, context);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Guards against a near-empty directory letting the loop pass trivially.
        assertTrue(count > 150);

        // The keyboard has its own layout for screens at least 360dp wide, bound by its own class.
        Configuration wide = new Configuration(context.getResources().getConfiguration());
        // A smallest width of 360 meets the sw360dp resource qualifier.
        wide.smallestScreenWidthDp = 360;
        Object keyboard = inflate(FragmentKeyBoardBinding.class, context.createConfigurationContext(wide));
        // The base class's `inflate` returns the binding for the layout it chose, here the sw360dp
        // implementation.
        assertEquals(FragmentKeyBoardBindingSw360dpImpl.class, keyboard.getClass());
    }

    @Test
    public void dataBoundButtonReportsItsClickToTheHandler() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutMenuBinding menu = LayoutMenuBinding.inflate(LayoutInflater.from(context));
        List<View> clicked = new ArrayList<>();
        menu.setClickHandler(clicked::add);
        // Applies the handler to the views before the clicks; without this, the clicks would not
        // reach the list.
        menu.executePendingBindings();
        menu.btnHome.performClick();
        menu.btnSettingNotice.performClick();
        assertEquals(List.of(menu.btnHome, menu.btnSettingNotice), clicked);
    }

    private static Object inflate(Class<?> binding, Context context) throws Exception {
        Object result = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, LayoutInflater.from(context), new FrameLayout(context), false);
        // Only data bindings have pending bindings to run. Plain view bindings are returned as
        // they are.
        if (result instanceof ViewDataBinding) {
            ((ViewDataBinding) result).executePendingBindings();
        }
        return result;
    }
}

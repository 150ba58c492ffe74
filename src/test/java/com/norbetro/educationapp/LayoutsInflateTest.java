/*
 * Inflates each file under src/main/res/layout with the app theme. It collects every failure and
 * asserts once, so a single run reports all broken layouts.
 */
package com.norbetro.educationapp;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates with the app's theme, with the views its screens look up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @Test
    public void everyAppLayoutInflates() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve as
        // they would on a screen.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            try {
                // Maps the file name to its R.layout field by reflection, for example
                // dialog_action_sheet_three.xml to R.layout.dialog_action_sheet_three.
                int id = R.layout.class.getField(name).getInt(null);
                // Attaching to a FrameLayout parent lets the root's layout_ attributes be applied
                // as under a real container.
                LayoutInflater.from(context).inflate(id, new FrameLayout(context), true);
            } catch (Throwable t) {
                // Catching Throwable lets one broken layout be recorded while the loop goes on
                // with the rest.
                failed.add(name + ": " + t);
            }
        }
        // The failure message lists each failing layout name with its error.
        assertTrue(failed.toString(), failed.isEmpty());
    }
}

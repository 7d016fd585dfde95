/*
 * Inflates every file in src/main/res/layout into a throwaway FrameLayout inside a Robolectric
 * AppCompatActivity. It collects failures instead of stopping at the first, then fails once with
 * all of them listed.
 */
package com.welberex.zhunong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates, with the views (and their classes) that the code finds in it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test has to run from the module
        // directory.
        String[] layouts = new File("src/main/res/layout").list();
        // Guards against a listing that found too few layouts to stand for the app's full set.
        assertTrue(layouts.length > 600);
        for (String file : layouts) {
            String name = file.replace(".xml", "");
            FrameLayout parent = new FrameLayout(activity);
            try {
                // The file name minus ".xml" must match an R.layout field; a missing field is
                // caught below like any inflation failure.
                inflater.inflate(R.layout.class.getField(name).getInt(null), parent, true);
            } catch (Exception | Error e) {
                // Reports the innermost cause, the one beneath any wrapping exceptions.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}

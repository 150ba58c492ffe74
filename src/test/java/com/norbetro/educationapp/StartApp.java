package com.norbetro.educationapp;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): starts the backend stand-in on this machine (edu.server), launches LaunchActivity under Robolectric, runs the main looper and prints
 * each screen that shows with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Backend.ensure();
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println(Screens.describe(screen));
        Screens.run(Long.getLong("start.wait", 4000L));
        for (Activity next = Screens.next(); next != null; next = Screens.next()) {
            Screens.run(1000);
            System.out.println(Screens.describe(next));
        }
    }
}

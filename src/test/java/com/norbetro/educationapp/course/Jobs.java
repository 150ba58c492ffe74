package com.norbetro.educationapp.course;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the course and exam tests do as a user: open the study tab, tap rows, type, pick a photo. */
final class Jobs {
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private Jobs() {
    }

    /** Logs in and opens the study tab's course or exam list. */
    static Activity study(String phone, String password, int tab) {
        Activity main = Screens.login(phone, password);
        main.findViewById(R.id.rb_study).performClick();
        main.findViewById(tab).performClick();
        Screens.run(1500);
        return main;
    }

    /** Taps a row of a list as a finger does (the app's row listeners watch touches, not clicks). */
    static void tap(RecyclerView list, int position) {
        Screens.tapRow(list, position);
    }

    /** The screen the app started last, created and shown; closed again after the test (see closeAll). */
    static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            Screens.run(1500);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Pauses and destroys the screens the test opened, so their polling timers stop; first lets posted work run
     * (ButterKnife re-enables clicks through a posted task, lost if the test ends before it runs).
     */
    static void closeAll() {
        Screens.run(200);
        for (ActivityController<? extends Activity> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
            }
        }
        opened.clear();
    }

    /** Types into the blanks (EditTexts) of a list of blanks, in order. */
    static void fill(RecyclerView blanks, String... texts) {
        for (int n = 0; n < texts.length; n++) {
            ((EditText) blanks.getLayoutManager().findViewByPosition(n).findViewById(R.id.input_et)).setText(texts[n]);
        }
    }

    /** Taps the photo grid's "+" tile, chooses the album and picks a small PNG there. */
    static void pickPhoto(Activity activity, RecyclerView grid) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.run(100);
        grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1).findViewById(R.id.iv_add).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_action_sheet_two).performClick();
        File photo = File.createTempFile("notes", ".png");
        Files.copy(Paths.get("stubs/server/seed/files/course-answer.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.run(1000);
    }

    /** The backend stand-in's state list entries whose fields equal the values (field, value, ...). */
    static List<JsonObject> stored(String list, Object... fieldValues) {
        BackendServer server = Backend.ensure();
        List<JsonObject> found = new ArrayList<>();
        synchronized (server) {
            server.list(list).forEach(e -> {
                boolean match = true;
                for (int n = 0; n < fieldValues.length; n += 2) {
                    JsonObject o = e.getAsJsonObject();
                    match &= o.has((String) fieldValues[n]) && o.get((String) fieldValues[n]).getAsString().equals(String.valueOf(fieldValues[n + 1]));
                }
                if (match) {
                    found.add(e.getAsJsonObject());
                }
            });
        }
        return found;
    }
}

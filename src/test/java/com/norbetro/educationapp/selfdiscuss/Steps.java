package com.norbetro.educationapp.selfdiscuss;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the self-study and discussion tests do as a user: reach a row of the study tab, tap, read. */
final class Steps {
    private Steps() {
    }

    /** Logs in, opens the study tab's page (study_rb_self or study_rb_discuss) and taps the list's row. */
    static Activity openFromStudyTab(String phone, String password, int tab, int list, int row) {
        Activity main = Screens.login(phone, password);
        if (main == null) { // the first log-in of the JVM also starts the stand-in and the HTTP client
            Screens.run(3000);
            main = Screens.next();
        }
        main.findViewById(R.id.rb_study).performClick();
        main.findViewById(tab).performClick();
        Screens.run(1500);
        tapRow(main.findViewById(list), row);
        return next();
    }

    /** The screen the app started last, after its first replies arrived. */
    static Activity next() {
        Activity screen = Screens.next();
        Screens.run(1200);
        return screen;
    }

    /** The storage and camera permissions the picker, PDF and photo screens ask for, granted. */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.run(1200);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list whose rows are loaded (down and up on the row, as a finger does). */
    static void tapRow(RecyclerView list, int position) {
        Screens.tapRow(list, position);
    }

    /** Taps the view of that id inside a row of a list (a row's own button). */
    static void tapIn(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        Screens.run(800);
    }

    /** A row of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a button of the dialog showing now. */
    static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Screens.run(1200);
    }

    /** Answers the album picker the screen started last with a copy of a seed picture. */
    static void pick(Activity screen, String seedFile) throws IOException {
        File copy = new File(screen.getCacheDir(), "picked-" + seedFile);
        Files.copy(Paths.get("stubs/server/seed/files", seedFile), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        Screens.run(1500);
    }

    /** The objects of a list of the stand-in's state whose fields (pairs of name, value) equal the values. */
    static List<JsonObject> stored(String list, String... pairs) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server().list(list)) {
            boolean all = true;
            for (int i = 0; i < pairs.length; i += 2) {
                all &= e.getAsJsonObject().get(pairs[i]).getAsString().equals(pairs[i + 1]);
            }
            if (all) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    static BackendServer server() {
        BackendServer server = Backend.ensure();
        if (server == null) {
            throw new AssertionError("the backend stand-in runs in another sandbox");
        }
        return server;
    }
}

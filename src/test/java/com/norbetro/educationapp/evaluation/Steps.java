package com.norbetro.educationapp.evaluation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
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
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the evaluation tests do as a user: reach an evaluation from the study tab, tap rows and dialogs, read. */
final class Steps {
    static final String LI_MING = "13800000001";
    static final String WANG_FANG = "13800000002";

    private Steps() {
    }

    /** Logs in, opens the study tab's evaluation page and returns the main screen with the list loaded. */
    static Activity evaluationTab(String phone, String password) {
        Activity main = Screens.login(phone, password);
        main.findViewById(R.id.rb_study).performClick();
        main.findViewById(R.id.study_rb_evaluation).performClick();
        Screens.run(1500);
        return main;
    }

    /** As Li Ming, opens the evaluation activity at that row and then its sub-activity at that row. */
    static Activity openSub(int activityRow, int subRow) {
        Activity main = evaluationTab(LI_MING, "password01");
        tapRow(main.findViewById(R.id.study_evaluation_rv), activityRow);
        Activity subs = next();
        tapRow(subs.findViewById(R.id.study_evaluation_item_rv), subRow);
        return subs;
    }

    /** The screen the app started last, after its first replies arrived. */
    static Activity next() {
        Activity screen = Screens.next();
        Screens.run(700);
        return screen;
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.run(700);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view of the dialog on top. */
    static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        Screens.run(700);
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Taps a row of a list whose rows are loaded (down and up on the row, as a finger does). */
    static void tapRow(RecyclerView list, int position) {
        Screens.tapRow(list, position);
    }

    /** A loaded list's row, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Back on a screen that another one covered: it pauses and resumes, as when the top one finishes. */
    static void comeBack(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        Screens.run(700);
    }

    /** Puts a copy of a seed PDF on the phone's storage at that path. */
    static File pdfOnPhone(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/seed/files/eval-answer-b.pdf").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** In the PDF chooser the answer screen opened, picks the file of that name and brings the choice back. */
    static void pickPdf(Activity answer, String name) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity chooser = next();
        tap(chooser, R.id.btn_title_any_event); // the list kept from earlier scans may lack the file
        RecyclerView files = chooser.findViewById(R.id.rv_pdf);
        for (int i = 0; i < files.getAdapter().getItemCount(); i++) {
            if (rowText(files, i, R.id.tv_filename).equals(name)) {
                tapRow(files, i);
            }
        }
        tapDialog(R.id.tv_action_sheet_ok);
        shadowOf(answer).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Screens.run(300);
    }

    /** On the judge screen, gives the shown answer a level (the dialog's radio button) and a text. */
    static void judge(Activity judge, int level, String text) {
        tap(judge, R.id.tv_judge_show);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(level).performClick();
        ((EditText) dialog.findViewById(R.id.input_et)).setText(text);
        tapDialog(R.id.tv_ok);
    }

    static BackendServer server() {
        BackendServer server = Backend.ensure();
        if (server == null) {
            throw new AssertionError("the backend stand-in runs in another sandbox");
        }
        return server;
    }

    /** The objects of a server list whose fields have these values (field, value, ...). */
    static List<JsonObject> stored(String list, String... pairs) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server().list(list)) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= o.has(pairs[i]) && o.get(pairs[i]).getAsString().equals(pairs[i + 1]);
            }
            if (match) {
                found.add(o);
            }
        }
        return found;
    }
}

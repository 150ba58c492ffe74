package com.norbetro.educationapp.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.HomeFragment.UserFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the user-centre tests: the profile tab after logging in, taps on views, rows and dialogs, own users. */
final class UserSteps {
    private UserSteps() {
    }

    /**
     * Logs in and opens the profile tab ("Me"); returns its view. The password is the seed's: "password0N" for the
     * phone ending in N (new students end in 1).
     */
    static View profile(String phone) {
        FragmentActivity main = (FragmentActivity) Screens.login(phone, "password0" + phone.charAt(phone.length() - 1));
        main.findViewById(R.id.rb_user).performClick();
        Screens.run(1000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no profile tab");
    }

    /** Taps a view and returns the screen it opens (null if none). */
    static Activity open(View root, int id) {
        root.findViewById(id).performClick();
        Screens.run(1500);
        return Screens.next();
    }

    static Activity open(Activity screen, int id) {
        return open(screen.getWindow().getDecorView(), id);
    }

    /** Taps a button of the dialog on show (an action sheet: ok / one / two / cancel). */
    static void choose(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        Screens.run(1500);
    }

    /** Taps a row of a list as a finger does (down and up on it). */
    static void tap(RecyclerView list, int position) {
        Screens.tapRow(list, position);
    }

    /** Taps a row of the list on the picker page on show (the page added last). */
    static void pickRow(Activity picker, int listId, int position) {
        Screens.run(500);
        View page = null;
        for (Fragment f : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && !f.isHidden()) {
                page = f.getView();
            }
        }
        tap(page.findViewById(listId), position);
    }

    /** Hands the result a finished screen set back to the screen that asked for it. */
    static void answer(Activity asker, Activity answered) {
        shadowOf(asker).receiveResult(answered.getIntent(), shadowOf(answered).getResultCode(),
                shadowOf(answered).getResultIntent());
        Screens.run(1500);
    }

    /** Hands a picked file back to the screen that opened the system picker. */
    static void pick(Activity asker, Intent data) {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(asker).receiveResult(picker, Activity.RESULT_OK, data);
        Screens.run(2000);
    }

    /** A small PNG picture in the app's files. */
    static File png(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static BackendServer server() {
        return Backend.ensure();
    }

    static JsonObject user(String phone) {
        return server().find("users", "phone", phone);
    }

    /**
     * A new student of North Lake University for a test that changes a profile: Li Ming's record under a new id,
     * phone and student number, password "password01". Returns the phone.
     */
    static String newStudent() {
        JsonObject user = user("13800000001").deepCopy();
        int id = 900;
        for (JsonElement e : server().list("users")) {
            id = Math.max(id, e.getAsJsonObject().get("userid").getAsInt() + 1);
        }
        user.addProperty("userid", String.valueOf(id));
        user.addProperty("phone", "1370000" + id + "1");
        user.addProperty("userno", "U" + id);
        server().list("users").add(user);
        return "1370000" + id + "1";
    }
}

package com.norbetro.educationapp.account;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonElement;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.Screens;
import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowDialog;

/** What the account tests do as a user: type, tap a row or a dialog button, read the code the SMS would bring. */
final class Steps {
    private Steps() {
    }

    /**
     * Each test starts as a fresh install would: the stand-in up, no user cached from an earlier test, and
     * ButterKnife's click guard open (an earlier test may have ended before the main looper re-opened it).
     */
    static void freshStart() throws Exception {
        server();
        EducationApplication.clearUser();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.run(1200);
    }

    /** Taps a button of the dialog showing now. */
    static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Screens.run(1200);
    }

    static void typeDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(id)).getText().toString() : "";
    }

    /** Taps a row of a list whose rows are loaded (down and up on the row, as a finger does). */
    static void tapRow(RecyclerView list, int position) {
        Screens.tapRow(list, position);
    }

    /** The last SMS code the stand-in made for the phone (printed in its log for a person). */
    static String smsCode(String phone) {
        String code = null;
        for (JsonElement sms : server().list("smscodes")) {
            if (sms.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                code = sms.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }

    static BackendServer server() {
        BackendServer server = Backend.ensure();
        if (server == null) {
            throw new AssertionError("the backend stand-in runs in another sandbox");
        }
        return server;
    }
}

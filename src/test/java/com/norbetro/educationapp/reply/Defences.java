package com.norbetro.educationapp.reply;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyListAdapter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.robolectric.RuntimeEnvironment;

/** Reaches a defence as a student does: log in, the study tab's group replies, a tap on its row. */
final class Defences {
    private Defences() {
    }

    /** The main screen on the study tab's reply list, loaded. */
    static Activity list(String phone, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Screens.login(phone, password);
        main.findViewById(R.id.rb_study).performClick();
        main.findViewById(R.id.study_rb_reply).performClick();
        RecyclerView rows = main.findViewById(R.id.study_reply_rv);
        until(() -> rows.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Taps the defence of that name in the list and returns the screen it opens. */
    static Activity open(String phone, String password, String name) {
        tapRow(phone, password, name);
        Activity screen = Screens.next();
        Screens.run(1000);
        return screen;
    }

    /** Taps the defence of that name in the list; the app then starts the screen of its stage. */
    static void tapRow(String phone, String password, String name) {
        RecyclerView rows = rows(list(phone, password), R.id.study_reply_rv);
        int i = 0;
        while (!((ReplyListAdapter) rows.getAdapter()).getData().get(i).getDiscussname().equals(name)) {
            i++;
        }
        tap(rows, i);
    }

    /** Runs the main looper until the condition holds (at most 5 s: replies may queue behind other tabs' calls). */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Screens.run(100);
        }
    }

    /** Taps a list row as a finger does (the app's row listeners watch touches), then lets replies arrive. */
    static void tap(RecyclerView list, int position) {
        Screens.tapRow(list, position);
    }

    /** The list with all its rows laid out, after the data arrived. */
    static RecyclerView rows(Activity screen, int id) {
        return rows(screen.findViewById(id));
    }

    static RecyclerView rows(RecyclerView list) {
        Screens.run(800);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** Opens the screen that a tap starts for a result, acts on it, and hands its result back. */
    static void forResult(Activity from, Consumer<Activity> act) {
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity screen = Screens.next();
        act.accept(screen);
        shadowOf(from).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.run(500);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The position of the first row of a laid-out list that shows the text. */
    static int position(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (shows(rows.getLayoutManager().findViewByPosition(i), text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A text of a row of a laid-out list. */
    static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}

package com.norbetro.educationapp.main;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.MainActivity;
import java.util.Iterator;
import java.util.Map;

/** Steps of the main-screen tests: tapping list rows, and students of a test's own. */
final class MainSteps {
    private MainSteps() {
    }

    /** Logs in and waits until the home tab has loaded (my classes and the recent activities have come). */
    static MainActivity main(String phone, String password) {
        MainActivity main = (MainActivity) Screens.login(phone, password);
        RecyclerView activities = main.findViewById(R.id.home_rv_schedule);
        TextView classes = main.findViewById(R.id.home_tv_mine_class);
        for (int i = 0; i < 100 && (activities.getAdapter() == null || !classes.getText().toString().startsWith("我")); i++) {
            Screens.run(100);
        }
        return main;
    }

    /** Taps a list row as a finger does (the app's row listeners watch touches, not clicks). */
    static void tap(RecyclerView list, int position) {
        Screens.tapRow(list, position);
    }

    /**
     * A student of the test's own, for a job that leaves traces (joining, signing in, starting a test): Li Ming's
     * record under a new id and phone (password "password01"), in the given classes. Returns the phone;
     * {@link #forget} removes him.
     */
    static String newStudent(String... classids) {
        BackendServer server = Backend.ensure();
        JsonObject user = server.find("users", "phone", "13800000001").deepCopy();
        int id = 700;
        while (server.find("users", "userid", String.valueOf(id)) != null) {
            id++;
        }
        user.addProperty("userid", String.valueOf(id));
        user.addProperty("phone", "1360000" + id + "1");
        user.addProperty("userno", "M" + id);
        server.list("users").add(user);
        for (String classid : classids) {
            server.find("classes", "classid", classid).getAsJsonArray("students").add(String.valueOf(id));
        }
        return "1360000" + id + "1";
    }

    /** Removes the student and every trace of him from the server (records naming him, his places in lists). */
    static void forget(String phone) {
        BackendServer server = Backend.ensure();
        JsonPrimitive id = new JsonPrimitive(server.find("users", "phone", phone).get("userid").getAsString());
        for (Map.Entry<String, JsonElement> e : server.state.entrySet()) {
            forget(e.getValue(), id);
        }
    }

    private static void forget(JsonElement element, JsonPrimitive id) {
        if (element.isJsonArray()) {
            for (Iterator<JsonElement> i = element.getAsJsonArray().iterator(); i.hasNext(); ) {
                JsonElement item = i.next();
                if (item.equals(id) || item.isJsonObject() && id.equals(item.getAsJsonObject().get("userid"))) {
                    i.remove();
                } else {
                    forget(item, id);
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                forget(e.getValue(), id);
            }
        }
    }
}

package com.norbetro.educationapp.user;

import static com.norbetro.educationapp.user.UserSteps.open;
import static com.norbetro.educationapp.user.UserSteps.profile;
import static com.norbetro.educationapp.user.UserSteps.server;
import static com.norbetro.educationapp.user.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.JoinClass.ClassInfoActivity;
import com.norbetro.educationapp.Ui.UserCenter.AppealExitMessageActivity;
import com.norbetro.educationapp.Ui.UserCenter.AppealJoinClassMessageActivity;
import com.norbetro.educationapp.Ui.UserCenter.ChangeInfoMessageActivity;
import com.norbetro.educationapp.Ui.UserCenter.NoticeDetailsActivity;
import com.norbetro.educationapp.Ui.UserCenter.SystemMessageActivity;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile tab's lists: messages of the four kinds, class bulletins, my classes and the download centre. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Takes any root view, a row or a window's decor view, so the same helper reads list rows and
     * whole screens.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling comes first because findViewByPosition only returns views the layout manager
        // has laid out, so a row off screen would come back null.
        list.scrollToPosition(position);
        // The short run lets the scroll and its layout pass happen before the row is looked up.
        Screens.run(200);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Wang Fang's messages, newest first: exit-class result, join-class result, system message, change result. */
    private static RecyclerView messages() {
        Activity messages = open(profile("13800000002"), R.id.user_rl_user_message);
        Screens.run(1500);
        return messages.findViewById(R.id.message_rv);
    }

    /** Opens a message of the list and returns its screen, its detail loaded. */
    private static Activity openMessage(int position, int rowId) {
        // Positions follow the newest-first order of messages(): 0 exit-class result, 1 join-class
        // result, 2 system message, 3 change result. The rowId is the clickable part of that row's
        // layout.
        Activity screen = open(row(messages(), position), rowId);
        Screens.run(1500);
        return screen;
    }

    private static int isnew(int noticeid) {
        return server().find("notices", "noticeid", noticeid).get("isnew").getAsInt();
    }

    @Test
    public void messageListNewestFirstWithUnreadDots() {
        Activity messages = open(profile("13800000001"), R.id.user_rl_user_message);
        Screens.run(1500);
        RecyclerView list = messages.findViewById(R.id.message_rv);
        // This account has two messages. Row 0 is expected without the unread dot and row 1 with
        // it, so each dot follows its own message's read state.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(text(row(list, 0), R.id.tv_message_title).startsWith("The platform is down"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_new_tips).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_new_tips).getVisibility());
    }

    @Test
    public void refreshedMessageListDropsTheMessagesNoLongerThere() {
        String phone = UserSteps.newStudent();
        String me = UserSteps.user(phone).get("userid").getAsString();
        // deepCopy leaves the seeded notice 1 unchanged; only the copy gets this user's ids and
        // goes into the stored list.
        JsonObject message = server().find("notices", "noticeid", 1).deepCopy();
        // Using the new user's id as the noticeid gives each run's copy a key of its own.
        message.addProperty("noticeid", Integer.parseInt(me));
        message.addProperty("userid", me);
        server().list("notices").add(message);
        Activity messages = open(profile(phone), R.id.user_rl_user_message);
        Screens.run(1500);
        RecyclerView list = messages.findViewById(R.id.message_rv);
        // getChildCount counts laid-out row views rather than adapter items, so this checks that
        // the row really appears on screen.
        assertEquals(1, list.getChildCount());

        // The message is removed before the refresh, so the second load returns nothing and the
        // screen must drop the row it shows.
        server().list("notices").remove(message);
        // The pull-down ends in the screen's refresh listener (the spinner's animation does not run here).
        ((SwipeRefreshLayout.OnRefreshListener) messages).onRefresh();
        Screens.run(1500);
        // After the reload, the empty-state view shows and no row views are left, so the old rows
        // were replaced and not kept.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void systemMessage() {
        Activity message = openMessage(2, R.id.ll_system_message);
        assertEquals(SystemMessageActivity.class, message.getClass());
        assertEquals("Welcome", text(message.getWindow().getDecorView(), R.id.system_message_tv_title));
        // The notices opened by the detail tests are 3 (system), 4 (exit), 5 (join) and 6
        // (change), one per message kind.
        assertEquals(0, isnew(3));
    }

    @Test
    public void exitClassResult() {
        Activity message = openMessage(0, R.id.ll_appeal_exit_class_message);
        assertEquals(AppealExitMessageActivity.class, message.getClass());
        View screen = message.getWindow().getDecorView();
        // Both reasons and the result label come from the stored message. The label is compared
        // exactly as the app shows it.
        assertEquals("The class clashes with my major courses.", text(screen, R.id.appeal_exit_tv_mine_reason));
        assertEquals("Please stay until the mid-term exam.", text(screen, R.id.appeal_exit_tv_teacher_reason));
        assertEquals("已驳回", text(screen, R.id.appeal_exit_tv_pass_tips));
        assertEquals(0, isnew(4));
    }

    @Test
    public void joinClassResult() {
        Activity message = openMessage(1, R.id.ll_appeal_join_class_message);
        assertEquals(AppealJoinClassMessageActivity.class, message.getClass());
        assertTrue(text(message.getWindow().getDecorView(), R.id.system_message_details_content).startsWith("Chen Jing accepted"));
        assertEquals(0, isnew(5));
    }

    @Test
    public void schoolAndNumberChangeResult() {
        Activity message = openMessage(3, R.id.ll_change_info_message);
        assertEquals(ChangeInfoMessageActivity.class, message.getClass());
        View screen = message.getWindow().getDecorView();
        // The change-result screen shows the old school name next to the student number the user
        // asked for.
        assertEquals("East River College", text(screen, R.id.change_info_old_school_name));
        assertEquals("S1002", text(screen, R.id.change_info_appeal_student_no));
        assertEquals("已通过", text(screen, R.id.change_info_tv_pass_tips));
        assertEquals(0, isnew(6));
    }

    @Test
    public void classBulletinsByClass() {
        Activity notices = open(profile("13800000002"), R.id.user_rl_user_notice);
        Screens.run(1500);
        RecyclerView list = notices.findViewById(R.id.notice_rv);
        // Three bulletins before any class filter. The first row is expected to carry its top
        // marker.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Mid-term exam", text(row(list, 0), R.id.tv_notice_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_top).getVisibility());
        notices.findViewById(R.id.study_tv_spinner).performClick();
        // The class filter opens as a PopupWindow, which is reached through the application
        // shadow's latest popup window. Tapping its row at position 2 leaves one bulletin.
        PopupWindow classes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(classes.getContentView().findViewById(R.id.pop_rv), 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Data Structures 2", text(row(list, 0), R.id.tv_class_name));
        // The tips icon is expected visible before the bulletin is opened.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_tips).getVisibility());
        tap(list, 0);
        Activity detail = Screens.next();
        assertEquals(NoticeDetailsActivity.class, detail.getClass());
        assertEquals("This week's lab takes place in Room B305.", text(detail.getWindow().getDecorView(), R.id.notice_details_content));
        assertTrue(server().find("bulletins", "bulletinid", 3).getAsJsonArray("browsedby").contains(new JsonPrimitive("102")));
    }

    @Test
    public void myClasses() {
        Activity classes = open(profile("13800000002"), R.id.user_rl_user_class);
        Screens.run(1500);
        RecyclerView list = classes.findViewById(R.id.class_list_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Data Structures 2", text(row(list, 1), R.id.tv_class_name));
        tap(list, 1);
        Activity info = Screens.next();
        assertEquals(ClassInfoActivity.class, info.getClass());
        // The class screen gets the class id as a string extra: "2" for the row at position 1.
        assertEquals("2", info.getIntent().getStringExtra("classid"));
    }

    /** A downloaded file's folder as the self-study screen writes it (common.edu: seven strings). */
    private static File download(String name, String bytes) throws Exception {
        // Each folder is named by the file name's String.hashCode under the Download/101 folder.
        // downloadCentreSearchAndDelete rebuilds the same path to check that deleting removes it.
        File folder = new File(Environment.getExternalStorageDirectory(), "EDU/Download/101/" + name.hashCode());
        folder.mkdirs();
        // writeUTF writes each string with a two-byte length before it, so the fields must be read
        // back in this order: name, folder path, two labels, size text, byte count, date.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(folder, "common.edu")))) {
            for (String field : new String[]{name, folder.getPath(), "Chen Jing", "Software Engineering 1", bytes + " B",
                    bytes, "2025-04-01"}) {
                out.writeUTF(field);
            }
        }
        return folder;
    }

    @Test
    public void downloadCentreClearedSearchShowsAllAndDeleteEndsEditing() throws Exception {
        download("Requirements Engineering Notes", "2048");
        download("Software Testing Basics", "1024");
        download("Software Architecture Slides", "512");
        Activity downloads = open(profile("13800000001"), R.id.user_rl_user_download);
        RecyclerView list = downloads.findViewById(R.id.download_rv);
        EditText search = downloads.findViewById(R.id.seacher_et);
        // The list is filtered on each text change. Clearing the search must bring all three rows
        // back, not keep the last match.
        search.setText("Testing");
        Screens.run(500);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        Screens.run(500);
        assertEquals(3, list.getAdapter().getItemCount());

        // The title button starts the selection the delete button acts on, and tap(list, 0) then
        // selects the first row.
        downloads.findViewById(R.id.btn_title_any_event).performClick();
        tap(list, 0);
        downloads.findViewById(R.id.download_tv_delete).performClick();
        Screens.run(500);
        assertEquals(2, list.getAdapter().getItemCount());
        // Once the delete is done, the delete bar is hidden. Starting selection again and picking
        // one row must show a count of 1, with nothing carried over from before.
        assertEquals(View.GONE, downloads.findViewById(R.id.download_tv_delete).getVisibility());
        downloads.findViewById(R.id.btn_title_any_event).performClick();
        tap(list, 0);
        assertEquals("删除(1)", text(downloads.getWindow().getDecorView(), R.id.download_tv_delete));
    }

    @Test
    public void downloadCentreSearchAndDelete() throws Exception {
        download("Requirements Engineering Notes", "2048");
        download("Software Testing Basics", "1024");
        Activity downloads = open(profile("13800000001"), R.id.user_rl_user_download);
        RecyclerView list = downloads.findViewById(R.id.download_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // The size line sums the byte counts: 2048 + 1024 = 3072 bytes, shown as 3.07 kB.
        assertTrue(text(downloads.getWindow().getDecorView(), R.id.download_tv).startsWith("已下载3.07 kB"));
        // The second row's name is used as the search text so the filter matches exactly one file.
        String second = text(row(list, 1), R.id.tv_file_name);
        ((EditText) downloads.findViewById(R.id.seacher_et)).setText(second);
        Screens.run(500);
        assertEquals(1, list.getAdapter().getItemCount());
        downloads.findViewById(R.id.btn_title_any_event).performClick();
        tap(list, 0);
        downloads.findViewById(R.id.download_tv_delete).performClick();
        Screens.run(500);
        assertEquals(1, list.getAdapter().getItemCount());
        // The deleted file's folder is found by the same hashCode path that download() builds, and
        // it must be gone from storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "EDU/Download/101/" + second.hashCode()).exists());
    }
}

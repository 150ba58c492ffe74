/*
 * Drives the discussion screens end to end under Robolectric. Each test signs in, picks a forum by
 * its row in the study tab's discussion list and taps through to the dashboard, thread, post
 * editor, reply, member and ranking screens. The private helpers chain these steps: open gives the
 * dashboard, thread taps its discussion card, and newPost opens the editor on forum 3 as user 102.
 * Each helper returns the activity that Steps.next yields for the screen just started. Posting
 * tests end by reading back the stored post through Steps.stored and checking its content, file
 * types and quoted id.
 */
package com.norbetro.educationapp.selfdiscuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Model.data.EvaluationChoosePdfBean;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussRankGroupResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.PPT.Discuss.DiscussChoosePdfActivity;
import com.norbetro.educationapp.Utils.OutputUtil;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The discussion jobs, each from the study tab's discussion list. 101 sees forum 1 (running, row 0) and forum 2
 * (ended, 22 posts in its group, row 1); 102 also sees forum 3 (running, class 2, row 2), where it posts.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionJobsTest {
    private static Activity open(String phone, String password, int row) {
        // The row is the forum's position in the list; the two ids are the radio button that
        // switches the study tab to discussions and the list that row is taken from.
        return Steps.openFromStudyTab(phone, password, R.id.study_rb_discuss, R.id.study_discuss_rv, row);
    }

    /** The group's thread, from the dashboard's discussion card. */
    private static Activity thread(String phone, String password, int row) {
        Activity dashboard = open(phone, password, row);
        // The tap must come before Steps.next, which returns the activity the tap started.
        Steps.tap(dashboard, R.id.ll_discuss_main);
        return Steps.next();
    }

    /** The new-post screen of forum 3's thread, as 102. */
    private static Activity newPost() {
        // Row 2 is forum 3, which only 102 sees and where the send bar is shown; on forum 2's
        // ended thread the bar is hidden, as readingTheThreadPageByPage checks.
        Activity thread = thread("13800000002", "password02", 2);
        thread.findViewById(R.id.rl_send).performClick();
        return Steps.next();
    }

    /** Taps the add cell of the post's attachments, then the action sheet's option. */
    private static void attach(Activity post, int option) {
        RecyclerView grid = post.findViewById(R.id.file_grid);
        // The add cell is the grid's last item, so its index is the item count minus one: 0 with
        // no attachment yet, 1 after one picture.
        Steps.tapIn(grid, grid.getAdapter().getItemCount() - 1, R.id.iv_add);
        // The option picks the action sheet entry; below, option one leads to the camera, two to
        // the gallery pick and three to the local PDF chooser.
        Steps.tapDialog(option);
    }

    /** The last post of forum 3's group as the stand-in keeps it. */
    private static JsonObject lastPost() {
        // Posts are filtered by group id 4, the group of forum 3, and the last element is taken as
        // the post just sent.
        List<JsonObject> posts = Steps.stored("forumposts", "groupid", "4");
        return posts.get(posts.size() - 1);
    }

    @Test
    public void dashboardOfMyGroup() {
        Activity dashboard = open("13800000001", "password01", 0);
        String screen = Screens.describe(dashboard);
        // Passing the described screen as the message prints it whole when any of the three
        // phrases is missing.
        assertTrue(screen, screen.contains("How should a team estimate effort?") && screen.contains("讨论正在进行中")
                && screen.contains("本组人数：2人"));
        assertEquals("4", Steps.text(dashboard, R.id.tv_chat_count));
        assertEquals("2", Steps.text(dashboard, R.id.tv_all_zan_count));
        assertEquals("2", Steps.text(dashboard, R.id.tv_replay_count));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.iv_replay_tips).getVisibility());
    }

    @Test
    public void readingTheThreadPageByPage() {
        Activity thread = thread("13800000001", "password01", 1);
        // Forum 2's group has 22 posts and a page holds 20, so there are 2 pages: 20 rows on page
        // 1 and the remaining 2 after tv_next.
        assertEquals("1/2", Steps.text(thread, R.id.tv_change_page));
        assertEquals(20, Steps.rows(thread, R.id.rv_all));
        assertEquals(View.GONE, thread.findViewById(R.id.rl_send).getVisibility());
        Steps.tap(thread, R.id.tv_next);
        assertEquals("2/2", Steps.text(thread, R.id.tv_change_page));
        assertEquals(2, Steps.rows(thread, R.id.rv_all));
    }

    @Test
    public void postingWithAPictureAndAGif() throws Exception {
        // Permissions are granted before the editor opens, so the gallery picks below go through
        // without a permission prompt.
        Steps.grant();
        Activity post = newPost();
        ((EditText) post.findViewById(R.id.input_et)).setText("Arrays win on cache locality.");
        // The two attaches in a row show why attach recomputes the add cell: after the PNG it has
        // moved from index 0 to index 1.
        attach(post, R.id.tv_action_sheet_two);
        Steps.pick(post, "discuss-notes.png");
        attach(post, R.id.tv_action_sheet_two);
        Steps.pick(post, "discuss-wave.gif");
        // The title bar's button sends the post.
        Steps.tap(post, R.id.btn_title_any_event);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = lastPost();
        assertEquals("Arrays win on cache locality.", sent.get("content").getAsString());
        // Files keep the order they were attached in: type 1 for the PNG first, type 3 for the GIF
        // second.
        assertEquals(1, sent.getAsJsonArray("files").get(0).getAsJsonObject().get("filetype").getAsInt());
        assertEquals(3, sent.getAsJsonArray("files").get(1).getAsJsonObject().get("filetype").getAsInt());
    }

    @Test
    public void takingAPhotoRightAfterAllowingTheCamera() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity post = newPost();
        attach(post, R.id.tv_action_sheet_one);
        // The permissions the screen actually asked for are read back so the result can be
        // replayed with the same array.
        String[] asked = shadowOf(post).getLastRequestedPermission().requestedPermissions;
        Steps.grant();
        // Here the grant comes after the request and the result is delivered by hand with request
        // code 1001 and two grants, so the camera has to start from the permission callback.
        post.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The capture intent carries its output Uri in EXTRA_OUTPUT; the test writes the seed PNG
        // there itself before delivering RESULT_OK, in place of a real camera.
        Intent camera = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream photo = post.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(Paths.get("stubs/server/seed/files/discuss-notes.png"), photo);
        }
        shadowOf(post).receiveResult(camera, Activity.RESULT_OK, null);
        // Gives the screen 1500 ms to handle the captured photo before the post is sent.
        Screens.run(1500);
        Steps.tap(post, R.id.btn_title_any_event);
        assertEquals(1, lastPost().getAsJsonArray("files").get(0).getAsJsonObject().get("filetype").getAsInt());
    }

    @Test
    public void pickingALocalPdfToPost() throws Exception {
        // A PDF with a space in its name is placed in external storage for the chooser to find.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Lecture notes.pdf");
        Files.copy(Paths.get("stubs/server/seed/files/discuss-guide.pdf"), pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Steps.grant();
        Activity post = newPost();
        attach(post, R.id.tv_action_sheet_three);
        // Robolectric does not launch activities started for a result, so the chooser is built
        // here from the same intent.
        Intent asked = shadowOf(post).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(DiscussChoosePdfActivity.class, asked).setup().get();
        // Tapping the chooser's title button fills the list read on the next line.
        Steps.tap(chooser, R.id.btn_title_any_event);
        List<?> found = ((BaseQuickAdapter<?, ?>) ((RecyclerView) chooser.findViewById(R.id.rv_pdf)).getAdapter()).getData();
        // Linear search for the copied file's row; if the list lacks it, found.get runs past the
        // end and throws IndexOutOfBoundsException.
        int row = 0;
        while (!((EvaluationChoosePdfBean) found.get(row)).getFileName().equals("Lecture notes.pdf")) {
            row++;
        }
        Steps.tapRow(chooser.findViewById(R.id.rv_pdf), row);
        // The chooser's result code and intent are handed back to the editor as its activity
        // result.
        shadowOf(post).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Steps.tap(post, R.id.btn_title_any_event);
        JsonObject file = lastPost().getAsJsonArray("files").get(0).getAsJsonObject();
        // A PDF is stored as file type 4 and keeps its name on disk.
        assertEquals(4, file.get("filetype").getAsInt());
        assertEquals("Lecture notes.pdf", file.get("filename").getAsString());
    }

    @Test
    public void theLocalPdfListKeepsUpperCaseNamesAndSkipsEmptyCacheEntries() throws Exception {
        // An upper-case .PDF extension checks that the scan lists it as well.
        File pdf = new File(Environment.getExternalStorageDirectory(), "HANDOUT.PDF");
        Files.copy(Paths.get("stubs/server/seed/files/discuss-guide.pdf"), pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Steps.grant();
        Activity chooser = Robolectric.buildActivity(DiscussChoosePdfActivity.class).setup().get();
        Steps.tap(chooser, R.id.btn_title_any_event);
        List<?> found = ((BaseQuickAdapter<?, ?>) ((RecyclerView) chooser.findViewById(R.id.rv_pdf)).getAdapter()).getData();
        // The freshly copied file is expected first in the list.
        assertEquals("HANDOUT.PDF", ((EvaluationChoosePdfBean) found.get(0)).getFileName());
        // a cache whose last entry is empty still opens with the files it names
        EvaluationChoosePdfBean kept = new EvaluationChoosePdfBean();
        kept.setFileName(pdf.getName());
        kept.setFilePath(pdf.getPath());
        // The cache holds the real file followed by a null entry; the chooser built next reads it
        // during setup.
        new OutputUtil<EvaluationChoosePdfBean>().writeListIntoSDcard("LocalPDF.cache", new ArrayList<>(Arrays.asList(kept, null)));
        chooser = Robolectric.buildActivity(DiscussChoosePdfActivity.class).setup().get();
        // No title-button tap here, so the single row can only come from the cache, with the null
        // entry left out.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) chooser.findViewById(R.id.rv_pdf)).getAdapter()).getData().size());
    }

    @Test
    public void replyingQuotesThePost() {
        Activity thread = thread("13800000002", "password02", 2);
        // The first post's reply button opens the reply screen, which quotes that post's text.
        Steps.tapIn(thread.findViewById(R.id.rv_all), 0, R.id.tv_reply);
        Activity reply = Steps.next();
        assertTrue(Screens.describe(reply).contains("Think about cache locality before you answer."));
        ((EditText) reply.findViewById(R.id.input_et)).setText("Lists win when you insert in the middle.");
        Steps.tap(reply, R.id.btn_title_any_event);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The stored reply's referdetailid is the id of the quoted post, 7.
        assertEquals("7", lastPost().get("referdetailid").getAsString());
    }

    @Test
    public void readingAQuotedPostInFull() {
        Activity thread = thread("13800000001", "password01", 0);
        // Row 2's quote block opens the quoted post, expected to show its author and full text.
        Steps.tapIn(thread.findViewById(R.id.rv_all), 2, R.id.ll_quote);
        String quoted = Screens.describe(Steps.next());
        assertTrue(quoted, quoted.contains("Li Ming") && quoted.contains("Story points worked better for us than hours."));
    }

    @Test
    public void openingThePdfOfTheTopic() {
        Steps.grant();
        Activity thread = thread("13800000001", "password01", 0);
        // Row 1 of the teacher's file list is a two-page PDF; its viewer opens on page 1.
        Steps.tapIn(thread.findViewById(R.id.rv_teacher_file), 1, R.id.tv_filename);
        Activity viewer = Steps.next();
        assertEquals("1/2", Steps.text(viewer, R.id.tv_page));
    }

    @Test
    public void aPdfOfMyLitPostOpens() {
        Steps.grant();
        Activity dashboard = open("13800000002", "password02", 0);
        // This card opens the user's own posts and the posts they lit.
        Steps.tap(dashboard, R.id.ll_expression_main);
        Activity mine = Steps.next();
        RecyclerView lit = mine.findViewById(R.id.rv_zan);
        // The tap goes into a nested list: the second file in the file grid of the first lit post.
        Steps.tapIn(Steps.row(lit, 0).findViewById(R.id.rv_file), 1, R.id.tv_filename);
        assertEquals("1/2", Steps.text(Steps.next(), R.id.tv_page));
    }

    @Test
    public void myPostsAndMyLitPosts() {
        Activity dashboard = open("13800000001", "password01", 1);
        Steps.tap(dashboard, R.id.ll_expression_main);
        Activity mine = Steps.next();
        // For 101 in forum 2, ten own posts and two lit posts are expected.
        assertEquals(10, Steps.rows(mine, R.id.rv_all));
        assertEquals(2, Steps.rows(mine, R.id.rv_zan));
    }

    @Test
    public void repliesIReceived() {
        Activity dashboard = open("13800000001", "password01", 1);
        Steps.tap(dashboard, R.id.ll_replay_main);
        Activity replies = Steps.next();
        assertEquals(10, Steps.rows(replies, R.id.rv_replay));
        assertTrue(Screens.describe(replies).contains("Why API shape?"));
    }

    @Test
    public void membersOfMyGroupRanked() {
        Activity thread = thread("13800000001", "password01", 0);
        Steps.tap(thread, R.id.iv_member);
        Activity members = Steps.next();
        // The member screen lists 2 students, 1 teacher and a ranking of the same 2 students.
        assertEquals(2, Steps.rows(members, R.id.rv_student_list));
        assertEquals(1, Steps.rows(members, R.id.rv_teacher_list));
        assertEquals(2, Steps.rows(members, R.id.rv_student_rank_list));
    }

    @Test
    public void classAndTeamRanking() {
        Activity dashboard = open("13800000001", "password01", 1);
        Steps.tap(dashboard, R.id.ll_rank_main);
        Activity rank = Steps.next();
        assertEquals(2, Steps.rows(rank, R.id.rv_rank));
        // rl_group switches the ranking to teams, after which Group B is expected to lead.
        Steps.tap(rank, R.id.rl_group);
        List<?> groups = ((BaseQuickAdapter<?, ?>) ((RecyclerView) rank.findViewById(R.id.rv_rank)).getAdapter()).getData();
        assertEquals("Group B", ((DiscussRankGroupResp.DataBean) groups.get(0)).getGroupname());
    }
}

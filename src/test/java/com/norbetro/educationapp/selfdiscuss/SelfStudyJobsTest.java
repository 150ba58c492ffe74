/*
 * Walks the self-study screens under Robolectric: each test opens a self-study's dashboard from
 * the study tab and follows it to the print hand-off, the PDF reader with its page picker and
 * feedback dialog, the thinking questions, or the ended study's analysis, ranking and question
 * threads. openPdf chains the permission grant, the dashboard and its start button, then waits for
 * the document to load, and pickPage drives the reader's page dialog. Tests check screen text
 * through Screens.describe and stored records through Steps.stored, keyed by self-study id and
 * user id.
 */
package com.norbetro.educationapp.selfdiscuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfRankResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import java.security.Permission;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The self-study jobs, each from the study tab's self-study list (101 and 102 are in class 1). */
@RunWith(RobolectricTestRunner.class)
public class SelfStudyJobsTest {
    /** Row 0 of the list is the running self-study 1 (3 pages), row 1 the ended self-study 2. */
    private static Activity open(String phone, String password, int row) {
        // Same opener as the discussion tests, but switched to the self-study tab and its list.
        return Steps.openFromStudyTab(phone, password, R.id.study_rb_self, R.id.study_self_rv, row);
    }

    @Test
    public void dashboardOfARunningSelfStudy() {
        Activity self = open("13800000001", "password01", 0);
        String screen = Screens.describe(self);
        assertTrue(screen, screen.contains("Requirements Engineering Notes") && screen.contains("自学正在进行中")
                && screen.contains("总页数:3页") && screen.contains("上传打印"));
        // While the study runs, the start button is shown.
        assertEquals(View.VISIBLE, self.findViewById(R.id.btn_go_self).getVisibility());
    }

    @Test
    public void uploadingForPrintHandsOnToThePrintApp() {
        // A package is registered under the print app's name so the hand-off has an installed
        // target.
        PackageInfo print = new PackageInfo();
        print.packageName = "com.norbetro.print.activities";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(print);
        Activity self = open("13800000002", "password02", 0);
        SecurityManager before = System.getSecurityManager();
        // checkPermission does nothing, so every other check passes, including restoring the old
        // manager; checkExit throws, so a System.exit on the hand-off path cannot end the test
        // JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the print hand-off ends the app");
            }
        });
        try {
            Steps.tap(self, R.id.btn_title_any_event);
        } finally {
            // Restored in finally, even if the tap throws, so later tests run under the original
            // manager.
            System.setSecurityManager(before);
        }
        // The hand-off intent is read from the application's started activities and must carry the
        // signed-in phone.
        Intent handOff = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norbetro.print.activities.LaunchActivity", handOff.getComponent().getClassName());
        assertEquals("13800000002", handOff.getStringExtra("LoginPhoneForStudy"));
        // Exactly one upload record is expected for self-study 1 and user 102.
        assertEquals(1, Steps.stored("selfuploads", "selftaughtid", "1", "userid", "102").size());
    }

    /** Opens self-study 1's PDF as 101 from the dashboard's "start studying" button. */
    private static Activity openPdf() {
        Steps.grant();
        Activity self = open("13800000001", "password01", 0);
        Steps.tap(self, R.id.btn_go_self);
        Activity pdf = Steps.next();
        // Waits 1000 ms for the document to load before callers read it.
        Screens.run(1000);
        return pdf;
    }

    @Test
    public void readingThePdfRecordsPageTimesAndResumes() {
        Activity pdf = openPdf();
        PDFView pages = pdf.findViewById(R.id.pdfView);
        assertEquals(3, pages.getPageCount());
        // About 2.1 s on page 1, then page 3, about 2.1 s there, then page 2; PDFView counts pages
        // from 0, so page 2 reads as 1.
        Screens.run(2100);
        pickPage(pdf, 3);
        Screens.run(2100);
        pickPage(pdf, 2);
        Screens.run(800);
        assertEquals(1, pages.getCurrentPage());
        List<JsonObject> records = Steps.stored("selfrecords", "selftaughtid", "1", "userid", "101");
        // The last two records are page 1 and page 3, the two pages left after a long stay; page
        // 2's 800 ms is not among them.
        JsonObject first = records.get(records.size() - 2);
        JsonObject third = records.get(records.size() - 1);
        assertEquals(1, first.get("slideid").getAsInt());
        assertEquals(3, third.get("slideid").getAsInt());
        // The time kept for page 3 is at least 2000, within the 2100 that elapsed there.
        assertTrue(third.get("lasttime").getAsLong() >= 2000);
        // Pending started activities are cleared so the second openPdf picks up the reader it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity again = openPdf();
        // The reopened reader resumes on page 3 of 3.
        assertEquals("3/3", Steps.text(again, R.id.tv_page));
    }

    /** Moves to a page (1-based) with the page picker: its wheel, then its OK button. */
    private static void pickPage(Activity pdf, int page) {
        pdf.findViewById(R.id.cv_page).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(page - 1);
        picker.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void feedbackOnAPage() {
        Activity pdf = openPdf();
        Steps.tap(pdf, R.id.rl_feed);
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.et_notes)).setText("Who counts as a stakeholder?");
        feedback.findViewById(R.id.tv_send).performClick();
        Screens.run(1200);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Steps.stored("selfchats", "selftaughtid", "1", "studentid", "101").toString().contains("Who counts as a stakeholder?"));
    }

    @Test
    public void answeringTheThinkingQuestionsWithAPhoto() throws Exception {
        Activity pdf = openPdf();
        // The button's label counts five thinking questions.
        assertEquals("思考题(5)", Steps.text(pdf, R.id.tv_go_question));
        Steps.tap(pdf, R.id.tv_go_question);
        Activity questions = Steps.next();
        // Row 1 of the first question is chosen and committed, which the stored answer to question
        // 11 shows scoring 5.
        Steps.tapRow(questions.findViewById(R.id.list_question), 1);
        Steps.tap(questions, R.id.tv_commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject single = Steps.stored("selfanswers", "questionid", "11", "userid", "101").get(0);
        assertEquals(5.0, single.get("score").getAsDouble(), 0.001);
        // Three moves forward from question 11 reach question 14; the last two moves each raise a
        // dialog that is cancelled.
        Steps.tap(questions, R.id.tv_next);
        for (int skipped = 0; skipped < 2; skipped++) {
            Steps.tap(questions, R.id.tv_next);
            Steps.tapDialog(R.id.tv_cancel);
        }
        ((EditText) questions.findViewById(R.id.answer_et)).setText("Member and librarian share the loan case.");
        // With no photo yet, cell 0 is the add cell.
        Steps.tapIn(questions.findViewById(R.id.file_grid), 0, R.id.iv_add);
        Steps.tapDialog(R.id.tv_action_sheet_two);
        Steps.pick(questions, "discuss-notes.png");
        Steps.tap(questions, R.id.tv_commit);
        JsonObject essay = Steps.stored("selfanswers", "questionid", "14", "userid", "101").get(0);
        assertEquals("Member and librarian share the loan case.", essay.get("answercontent").getAsString());
        assertEquals(1, essay.getAsJsonArray("photos").size());
        // Cell 0 now holds the photo; essay is checked again without a new fetch, so the stored
        // object itself is expected to lose the photo.
        Steps.tapIn(questions.findViewById(R.id.file_grid), 0, R.id.iv_delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, essay.getAsJsonArray("photos").size());
    }

    @Test
    public void questionAnalysisAfterTheEnd() {
        Activity self = open("13800000001", "password01", 1);
        assertTrue(Screens.describe(self).contains("本次自学已结束，我已参与"));
        Steps.tap(self, R.id.ll_question);
        String analysis = Screens.describe(Steps.next());
        // Screens.describe joins texts with a newline and indentation, which the chosen answer B
        // and correct answer A are matched against.
        assertTrue(analysis, analysis.contains("15.0") && analysis.contains("1/2") && analysis.contains("第1题")
                && analysis.contains("-单选题") && analysis.contains("得分:0.0分") && analysis.contains("B\n  正确答案\n  A"));
    }

    @Test
    public void rankingSortedByScore() {
        Activity self = open("13800000001", "password01", 1);
        Steps.tap(self, R.id.ll_rank);
        Activity rank = Steps.next();
        // rl_scroe sorts by score; the first entry is expected with 13.0 and rank 1.
        Steps.tap(rank, R.id.rl_scroe);
        SelfRankResp.DataBean.ListBean first = (SelfRankResp.DataBean.ListBean)
                ((BaseQuickAdapter<?, ?>) ((RecyclerView) rank.findViewById(R.id.exam_rank_rl)).getAdapter()).getData().get(0);
        assertEquals("Wang Fang", first.getStudentname());
        assertEquals(13.0, first.getExamscores(), 0.001);
        assertEquals(1, first.getRank());
    }

    @Test
    public void myQuestionsSplitByHandling() {
        Activity self = open("13800000001", "password01", 1);
        Steps.tap(self, R.id.ll_answer_question_analysis);
        String questions = Screens.describe(Steps.next());
        assertTrue(questions, questions.contains("全部问题(2)") && questions.contains("第2页") && questions.contains("已被处理")
                && questions.contains("未被处理"));
    }

    @Test
    public void questionConversationTakesAReply() {
        Activity self = open("13800000002", "password02", 1);
        Steps.tap(self, R.id.ll_answer_question_analysis);
        Activity questions = Steps.next();
        Steps.tapRow(questions.findViewById(R.id.rv), 0);
        Activity chat = Steps.next();
        assertTrue(Screens.describe(chat).contains("No: replace it with a stand-in so the test stays fast."));
        ((EditText) chat.findViewById(R.id.et_notes)).setText("Thanks, and for files?");
        Steps.tap(chat, R.id.tv_send);
        // Three items after sending: the conversation's two earlier messages and the new one.
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(Screens.describe(chat).contains("Thanks, and for files?"));
    }
}

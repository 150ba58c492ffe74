/*
 * Exercises the peer-review screens reached from the study tab, using the Steps helpers to log in,
 * open an evaluation and one of its sub-activities, tap rows and dialogs, and build each screen
 * the app starts next. Assertions read both the text the screens show and the server's lists
 * (evaluationChoices, evaluationAnswers, evaluationJudgements, evaluationChats). Tests that change
 * a server record keep the old value and write it back in a finally block. Storage and camera
 * permissions are granted before every test, ahead of any screen being opened.
 */
package com.norbetro.educationapp.evaluation;

import static com.norbetro.educationapp.evaluation.Steps.LI_MING;
import static com.norbetro.educationapp.evaluation.Steps.WANG_FANG;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.PPT.Evaluation.EvaluationMineJudgeActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The evaluation (peer review) jobs from the study tab: the list, routing by status, choosing and re-choosing a
 * case, answering with a PDF, judging classmates, the chat, the summary of an ended evaluation and its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {
    /**
     * Positions of evaluation rows passed as the first argument to Steps.openSub; the second
     * argument picks a sub-activity within that evaluation.
     */
    private static final int REQUIREMENTS = 0;
    private static final int DESIGN = 1;
    private static final int TESTING = 2;

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void theStudyTabListsTheEvaluationsOfMyClasses() {
        // This user's classes hold four evaluations; row 3 belongs to the Data Structures 2 class
        // and still shows its status tip.
        Activity main = Steps.evaluationTab(WANG_FANG, "password02");
        RecyclerView list = main.findViewById(R.id.study_evaluation_rv);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("班级：Data Structures 2", Steps.rowText(list, 3, R.id.tv_class_name));
        assertEquals("课程：Data Structures", Steps.rowText(list, 3, R.id.tv_course_name));
        assertEquals(View.VISIBLE, Steps.row(list, 3).findViewById(R.id.tv_status_tips).getVisibility());
        // INVISIBLE keeps the tip's space in the row while hiding it, for the TESTING row.
        assertEquals(View.INVISIBLE, Steps.row(list, TESTING).findViewById(R.id.tv_status_tips).getVisibility());

        // Tapping an evaluation row opens its sub-activity list, titled with the evaluation's
        // name.
        Steps.tapRow(list, 3);
        Activity subs = Steps.next();
        assertEquals("Sorting review", Steps.text(subs, R.id.tv_title_main));
        assertEquals("Quick sort", Steps.rowText(subs.findViewById(R.id.study_evaluation_item_rv), 0, R.id.tv_evaluation_name));
    }

    @Test
    public void aSubActivityOpensWhatItsStatusAllows() {
        // Sub-activity 0 of DESIGN carries the missed-answer status and shows a message dialog
        // rather than a new screen; row 2, whose judging is complete, opens
        // EvaluationMineJudgeActivity.
        Activity subs = Steps.openSub(DESIGN, 0);
        RecyclerView rows = subs.findViewById(R.id.study_evaluation_item_rv);
        assertEquals("未参与答题", Steps.rowText(rows, 0, R.id.tv_status_tips));
        assertTrue(Steps.dialogText(R.id.tv_dialog_message).startsWith("确认在规定答题时间内，您没有参与答题"));

        assertEquals("互评已完成", Steps.rowText(rows, 2, R.id.tv_status_tips));
        Steps.tapRow(rows, 2);
        assertEquals(EvaluationMineJudgeActivity.class, Steps.next().getClass());
    }

    @Test
    public void aCaseIsChosenWhileItHasChoicesLeft() {
        // The first REQUIREMENTS sub-activity opens on its folder list, where folder 0 has no case
        // chosen yet.
        Steps.openSub(REQUIREMENTS, 0);
        Activity choose = Steps.next();
        RecyclerView folders = choose.findViewById(R.id.evaluation_question_rv);
        assertEquals("未选择", Steps.rowText(folders, 0, R.id.tv_tips));
        Steps.tap(choose, R.id.tv_desc_dialog);
        assertEquals("Choose one case in each folder, then answer it with a PDF.", Steps.dialogText(R.id.tv_dialog_message));
        Steps.tapRow(folders, 0);
        Activity cases = Steps.next();
        // Before any change, case 1101 can still be chosen twice.
        assertEquals("本案例还可被选择：2次/", Steps.text(cases, R.id.tv_choose_count));

        // a classmate takes one of the case's choices meanwhile: refreshing shows it
        JsonObject classmate = new JsonObject();
        // A choice of case 1101 by user 102 in sub-activity 11 is added straight to the server's
        // list; pressing refresh re-reads the count, which drops from 2 to 1.
        classmate.addProperty("subactivityid", "11");
        classmate.addProperty("userid", "102");
        classmate.addProperty("folderid", "111");
        classmate.addProperty("questionid", "1101");
        Steps.server().list("evaluationChoices").add(classmate);
        Steps.tap(cases, R.id.tv_refresh_count);
        assertEquals("本案例还可被选择：1次/", Steps.text(cases, R.id.tv_choose_count));

        // Confirming the action sheet stores user 101's choice and finishes the cases screen.
        Steps.tap(cases, R.id.tv_choose);
        Steps.tapDialog(R.id.tv_action_sheet_ok);
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cases.isFinishing());
        assertEquals(1, Steps.stored("evaluationChoices", "subactivityid", "11", "userid", "101", "questionid", "1101").size());
        // Back on the folder list, folder 0 now shows as chosen.
        Steps.comeBack(choose);
        assertEquals("已选择", Steps.rowText(folders, 0, R.id.tv_tips));
    }

    @Test
    public void aCaseShowsItsPictureAndItsAnimatedPictures() {
        Steps.openSub(REQUIREMENTS, 0);
        Steps.tapRow(Steps.next().findViewById(R.id.evaluation_question_rv), 0);
        Activity cases = Steps.next();
        // Showing the animated pictures lists two of them and labels the case as the first of two.
        Steps.tap(cases, R.id.tv_show_gif);
        assertEquals("案例：1/2", Steps.text(cases, R.id.tv_index));
        RecyclerView gifs = cases.findViewById(R.id.rv_gif);
        assertEquals(2, gifs.getAdapter().getItemCount());
        // Tapping a row loads its GIF; after 1500 ms the row has taken the square picture's shape,
        // so width equals height.
        Steps.tapRow(gifs, 0);
        Screens.run(1500);
        // the square GIF the server serves was loaded: its row took the picture's shape
        ViewGroup.LayoutParams size = Steps.row(gifs, 0).findViewById(R.id.frsco_img2).getLayoutParams();
        assertEquals(size.width, size.height);

        // Back from the GIF view restores the case view, whose title button again shows the
        // remaining time.
        Steps.tap(cases, R.id.btn_back);
        assertTrue(Steps.text(cases, R.id.btn_title_any_event).startsWith("剩余时间："));
        assertEquals(View.VISIBLE, cases.findViewById(R.id.btn_title_any_event).getVisibility());
    }

    @Test
    public void anAnswerIsSubmittedWithItsCommentAndPdf() throws Exception {
        // Writes a PDF into external storage; its bytes are compared later with what the server
        // keeps.
        File pdf = Steps.pdfOnPhone("Download/interface.pdf");
        Steps.openSub(REQUIREMENTS, 1);
        Steps.next(); // every folder has its case, so the answers open
        Activity answer = Steps.next();
        ((EditText) answer.findViewById(R.id.input_et)).setText("  Two screens ");
        Steps.tap(answer, R.id.tv_submit_paper); // refused without a file
        assertEquals("检测到您当前还有题目未完成，\n是否强制退出？", Steps.dialogText(R.id.tv_content));
        Steps.tapDialog(R.id.tv_ok);
        Steps.tap(answer, R.id.tv_upload_file);
        // Once a file is picked, the upload button switches to viewing the attachment.
        Steps.pickPdf(answer, "interface.pdf");
        assertEquals("查看附件", Steps.text(answer, R.id.tv_upload_file));

        Steps.tap(answer, R.id.tv_submit_paper);
        Steps.tapDialog(R.id.tv_ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Sub-activity 12's stored answer holds the trimmed comment and a URL serving the picked
        // PDF's exact bytes.
        JsonObject stored = Steps.stored("evaluationAnswers", "subactivityid", "12", "userid", "101").get(0);
        assertEquals("Two screens", stored.get("answercomment").getAsString());
        try (InputStream kept = new URL(stored.get("pdf").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), kept.readAllBytes());
        }
    }

    @Test
    public void aCaseIsChosenAgainOnlyWhileAnotherHasChoicesLeft() {
        // Sub-activity 13 opens on a case that cannot be re-chosen; after next, the second case
        // can be, and confirming deletes choice 1303, finishes the answer screen and opens a fresh
        // folder list with folder 1 unchosen.
        Steps.openSub(REQUIREMENTS, 2);
        Activity choose = Steps.next();
        Activity answer = Steps.next();
        Steps.tap(answer, R.id.tv_rechoose);
        assertTrue(Steps.dialogText(R.id.tv_dialog_message).startsWith("确认无法重新选择案例"));
        Steps.tapDialog(R.id.tv_dialog_ok);

        Steps.tap(answer, R.id.tv_next);
        Steps.tap(answer, R.id.tv_rechoose);
        Steps.tapDialog(R.id.tv_action_sheet_ok);
        assertTrue(answer.isFinishing());
        assertTrue(Steps.stored("evaluationChoices", "subactivityid", "13", "userid", "101", "questionid", "1303").isEmpty());
        Activity again = Steps.next();
        assertEquals(choose.getClass(), again.getClass());
        assertEquals("未选择", Steps.rowText(again.findViewById(R.id.evaluation_question_rv), 1, R.id.tv_tips));
    }

    @Test
    public void thePdfChooserFindsPdfsOfAnyCaseAndRefreshes() throws Exception {
        // An uppercase extension in Documents, away from Download, must still be found by the
        // chooser.
        File report = Steps.pdfOnPhone("Documents/REPORT.PDF");
        Activity subs = Steps.evaluationTab(WANG_FANG, "password02");
        // This user's row 3 sub-activity 0 opens straight on its answer screen.
        Steps.tapRow(subs.findViewById(R.id.study_evaluation_rv), 3);
        Steps.tapRow(Steps.next().findViewById(R.id.study_evaluation_item_rv), 0);
        Activity answer = Steps.next();
        Steps.tap(answer, R.id.tv_upload_file);
        Activity chooser = Steps.next();
        // The title button refreshes the local file list; at this point it holds only REPORT.PDF.
        Steps.tap(chooser, R.id.btn_title_any_event);
        RecyclerView files = chooser.findViewById(R.id.rv_pdf);
        assertEquals("REPORT.PDF", Steps.rowText(files, 0, R.id.tv_filename));

        Steps.pdfOnPhone("Download/later.pdf");
        Steps.tap(chooser, R.id.btn_title_any_event);
        // A second refresh picks up the file written after the first one.
        assertEquals(2, files.getAdapter().getItemCount());
        // The two rows' order is not fixed, so the report's row is found by its name.
        int row = Steps.rowText(files, 0, R.id.tv_filename).equals("REPORT.PDF") ? 0 : 1;
        // The file is deleted after being listed, so tapping its row brings the toast asking for a
        // refresh instead of choosing it.
        report.delete();
        Steps.tapRow(files, row);
        assertEquals("选中文件不存在，请点击右上角刷新本地文件列表。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheAnswerTimeIsUpStopsTheCountdowns() {
        // Sub-activities 11 and 12 get answer ends ten minutes ahead; the finally block sets both
        // back to sub-activity 11's original end.
        JsonObject choosing = Steps.server().find("evaluationSubactivities", "subactivityid", "11");
        JsonObject answering = Steps.server().find("evaluationSubactivities", "subactivityid", "12");
        long end = choosing.get("answerend").getAsLong();
        choosing.addProperty("answerend", System.currentTimeMillis() + 600000);
        answering.addProperty("answerend", System.currentTimeMillis() + 600000);
        try {
            Steps.openSub(REQUIREMENTS, 0);
            Activity choose = Steps.next();
            Steps.tapRow(choose.findViewById(R.id.evaluation_question_rv), 0);
            Activity cases = Steps.next();
            Steps.openSub(REQUIREMENTS, 1);
            Activity folders = Steps.next();
            Activity answer = Steps.next();
            // Finishes and destroys all four screens, then advances the looper an hour, past both
            // ends; no time-over toast means the countdowns stopped with their screens.
            for (Activity screen : new Activity[]{cases, choose, answer, folders}) {
                screen.finish();
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
            assertNotEquals("答题时间已经结束。", ShadowToast.getTextOfLatestToast());
        } finally {
            choosing.addProperty("answerend", end);
            answering.addProperty("answerend", end);
        }
    }

    @Test
    public void anUploadedAnswerPdfIsDownloadedAndPaged() {
        // Sub-activity 3 already has an uploaded PDF, which the viewer downloads and shows as two
        // pages.
        Steps.openSub(REQUIREMENTS, 3);
        Activity answer = Steps.next();
        assertEquals("查看附件", Steps.text(answer, R.id.tv_upload_file));
        Steps.tap(answer, R.id.tv_upload_file);
        Activity viewer = Steps.next();
        assertEquals("1/2", Steps.text(viewer, R.id.tv_page));
        Steps.tap(viewer, R.id.tv_next);
        assertEquals("2/2", Steps.text(viewer, R.id.tv_page));
    }

    @Test
    public void classmatesAssignedToMeAreJudged() {
        // DESIGN's sub-activity 1 lists one classmate to judge, not yet judged; the judging screen
        // starts at 0 of 2 questions done.
        Steps.openSub(DESIGN, 1);
        Activity mine = Steps.next();
        RecyclerView toJudge = mine.findViewById(R.id.rv_mine_judge);
        assertEquals("Wang Fang", Steps.rowText(toJudge, 0, R.id.tv_name));
        assertEquals("未评价", Steps.rowText(toJudge, 0, R.id.tv_status));
        Steps.tapRow(toJudge, 0);
        Activity judge = Steps.next();
        assertEquals("已完成：0/2", Steps.text(judge, R.id.tv_count_down));

        // The first question gets level B with a comment, the second level C with none; both count
        // toward 2/2, and the judgement stored for question 1602 keeps the comment.
        Steps.judge(judge, R.id.rb_b, "Show the multiplicities");
        assertEquals("您的评价：B", Steps.text(judge, R.id.tv_judge_show));
        Steps.tap(judge, R.id.tv_next);
        Steps.judge(judge, R.id.rb_c, "");
        assertEquals("已完成：2/2", Steps.text(judge, R.id.tv_count_down));
        assertEquals("Show the multiplicities", Steps.stored("evaluationJudgements", "subactivityid", "16",
                "evalutorid", "101", "questionid", "1602").get(0).get("studenttextevalution").getAsString());

        // Returning to the list re-reads it, and the classmate's row shows as judged.
        Steps.comeBack(mine);
        assertEquals("已评价", Steps.rowText(toJudge, 0, R.id.tv_status));
    }

    @Test
    public void theEvaluatorChatsWithTextAndPictures() throws Exception {
        // The judging screen's title button opens the chat with the student being judged.
        Steps.openSub(DESIGN, 2);
        Steps.tapRow(Steps.next().findViewById(R.id.rv_mine_judge), 0);
        Activity judge = Steps.next();
        Steps.tap(judge, R.id.btn_title_any_event);
        Activity chat = Steps.next();
        assertEquals("Wang Fang", Steps.text(chat, R.id.tv_title_main));
        ((EditText) chat.findViewById(R.id.et_notes)).setText("Where is the locked state?");
        Steps.tap(chat, R.id.tv_send);
        RecyclerView messages = chat.findViewById(R.id.rv);
        assertEquals("Where is the locked state?", Steps.rowText(messages, 0, R.id.tv_content));

        // Files.copy throws if notes.png already exists in external storage.
        File picture = new File(Environment.getExternalStorageDirectory(), "notes.png");
        Files.copy(new File("stubs/server/seed/files/eval-case-2.png").toPath(), picture.toPath());
        // The picture is sent by choosing the album in the action sheet and returning the copied
        // file as the gallery's result; 2500 ms covers its upload.
        Steps.tap(chat, R.id.iv_file);
        Steps.tapDialog(R.id.tv_action_sheet_two);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.run(2500);
        assertEquals(2, messages.getAdapter().getItemCount());
        // The picture message is stored with chattype "2", sender 101, and a havepic URL serving
        // non-empty bytes.
        JsonObject sent = Steps.stored("evaluationChats", "subactivityid", "17", "chattype", "2").get(0);
        assertEquals("101", sent.get("chatuserid").getAsString());
        try (InputStream kept = new URL(sent.get("havepic").getAsString()).openStream()) {
            assertTrue(kept.readAllBytes().length > 0);
        }
    }

    @Test
    public void anEndedEvaluationSumsUpMyParts() {
        // TESTING's sub-activity 0 has ended, so it opens on the summary of the user's part, with
        // 2 judged and 0 left.
        Steps.openSub(TESTING, 0);
        Activity summary = Steps.next();
        assertEquals("已参与本次题目互评", Steps.text(summary, R.id.tv_join_or_not));
        assertEquals("我的整体表现:A", Steps.text(summary, R.id.evaluation_tv_my_show));
        assertEquals("(60.0%)", Steps.text(summary, R.id.evaluation_tv_judge_percent));
        assertEquals("A", Steps.text(summary, R.id.evaluation_tv_judge_level));
        assertEquals("2", Steps.text(summary, R.id.evaluation_tv_judged_count));
        assertEquals("0", Steps.text(summary, R.id.evaluation_tv_not_judged_count));
    }

    @Test
    public void myAnswersShowWhatEachEvaluatorSaid() {
        Steps.openSub(TESTING, 0);
        Activity summary = Steps.next();
        // The title button's dialog lists the evaluators; its first row opens what that evaluator
        // said about each answer.
        Steps.tap(summary, R.id.ll_question);
        Activity answers = Steps.next();
        RecyclerView list = answers.findViewById(R.id.evaluation_quesiton_lv);
        assertEquals("教师评价：A", Steps.rowText(list, 0, R.id.tv_teacher_level));
        Steps.tap(answers, R.id.btn_title_any_event);
        Steps.tapRow((RecyclerView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_item), 0);
        Activity judgedMe = Steps.next();
        assertEquals("学生 1的评价", Steps.text(judgedMe, R.id.tv_title_main));
        RecyclerView said = judgedMe.findViewById(R.id.evaluation_quesiton_lv);
        assertEquals("学生 1的评价：A", Steps.rowText(said, 0, R.id.tv_teacher_level));
        assertEquals("Clear steps.", Steps.rowText(said, 0, R.id.tv_teacher_notice));
    }

    @Test
    public void myJudgingShowsEachClassmateIJudged() {
        Steps.openSub(TESTING, 0);
        // The judged-classmates list shows the level given to each; its detail screen shows the
        // comment in a dialog and opens the classmate's answer PDF.
        Steps.tap(Steps.next(), R.id.ll_judged_others);
        Activity judged = Steps.next();
        RecyclerView list = judged.findViewById(R.id.rv_list);
        assertEquals("B", Steps.rowText(list, 0, R.id.tv_me_judge));
        Steps.tapRow(list, 0);
        Activity detail = Steps.next();
        RecyclerView questions = detail.findViewById(R.id.evaluation_quesiton_lv);
        Steps.row(questions, 0).findViewById(R.id.tv_me_judge).performClick();
        Screens.run(500);
        assertEquals("Add an empty cart test.", Steps.dialogText(R.id.tv_dialog_message));

        Steps.tapDialog(R.id.tv_dialog_ok);
        Steps.row(questions, 0).findViewById(R.id.tv_my_answer).performClick();
        // 1500 ms gives the answer PDF time to download before the viewer screen is taken.
        Screens.run(1500);
        Activity pdf = Steps.next();
        assertEquals("学生 1的答案", Steps.text(pdf, R.id.tv_title_main));
        assertEquals("1/2", Steps.text(pdf, R.id.tv_page));
    }

    @Test
    public void theRankingOrdersTheClassByTotalScore() {
        Steps.openSub(TESTING, 0);
        Steps.tap(Steps.next(), R.id.ll_rank);
        Activity rank = Steps.next();
        RecyclerView list = rank.findViewById(R.id.evaluation_rank_rl);
        // The first tap on the total-score header puts the A row first; a second tap reverses the
        // order.
        Steps.tap(rank, R.id.rl_all_judge);
        assertEquals("A", Steps.rowText(list, 0, R.id.tv_check_tips));
        assertEquals("B", Steps.rowText(list, 1, R.id.tv_check_tips));
        Steps.tap(rank, R.id.rl_all_judge);
        assertEquals("B", Steps.rowText(list, 0, R.id.tv_check_tips));
    }
}

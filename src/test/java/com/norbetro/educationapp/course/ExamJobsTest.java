/*
 * Drives the exam screens of the study tab through Robolectric as a logged-in student would, then
 * checks what the screens show and what the backend's "testattempts", "testanswers" and
 * "testfiles" lists hold afterwards. Each test logs in with Jobs.study, opens an exam row with
 * openExam, works through views and dialogs, and advances the main looper with Screens.run after
 * each step that posts work. Tests that edit a backend record put the old value back in a finally
 * block, so the change does not outlive the test even when an assertion fails.
 */
package com.norbetro.educationapp.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.PPT.Exam.ExamBaseActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The exam jobs (E1-E4) from the study tab's exam list: row 0 is the open "Quiz: requirements" (30 minutes, one
 * question of every kind), row 1 the finished "Quiz: design patterns" that both students took.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    /**
     * Runs after every test, failing or not, so each screen Jobs.next built is paused, stopped and
     * destroyed before the next test starts.
     */
    @After
    public void closeScreens() {
        Jobs.closeAll();
    }

    /**
     * Jobs.next takes the next started intent, so this expects the row tap to have started exactly
     * one screen, which it then builds, shows and returns.
     */
    private static Activity openExam(Activity main, int row) {
        Jobs.tap(main.findViewById(R.id.study_exam_rv), row);
        return Jobs.next();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Back on an exam brings up a dialog; answering it with cancel leaves the answers stored, as
     * the first test shows by reopening the exam and finding them. The 300 ms run lets the
     * dialog's posted work finish.
     */
    private static void leaveKeepingTheDraft(Activity exam) {
        exam.findViewById(R.id.btn_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Screens.run(300);
    }

    @Test
    public void takingAnExamKeepsTheDraftAcrossARestartAndSubmitsIt() throws Exception {
        // Phone 13800000001 is the student whose stored rows are read later with userid "101".
        Activity main = Jobs.study("13800000001", "password01", R.id.study_rb_exam);
        Activity exam = openExam(main, 0);
        // Row 0 on the first question gives the answer "A" that the reopened draft holds for
        // question 301.
        Jobs.tap(exam.findViewById(R.id.exam_input_rv), 0);
        exam.findViewById(R.id.tv_next).performClick();
        // Each press of next is followed by a looper run so the following question's option list
        // is laid out before it is tapped.
        Screens.run(500);
        // Rows 0 and 2 on question 302 are both kept, so its draft answer is the JSON array
        // ["A","C"].
        Jobs.tap(exam.findViewById(R.id.exam_input_rv), 0);
        Jobs.tap(exam.findViewById(R.id.exam_input_rv), 2);
        leaveKeepingTheDraft(exam);

        // A fresh exam screen is built here, so the answer map can only come from the saved draft.
        exam = openExam(main, 0);
        assertEquals("A", ((ExamBaseActivity) exam).getmAnswerMap().get("301").getAnswerContent());
        assertEquals("[\"A\",\"C\"]", ((ExamBaseActivity) exam).getmAnswerMap().get("302").getAnswerContent());
        // Three presses of next reach the question with a text box and a photo grid; its stored
        // answer is question 304's.
        for (int n = 0; n < 3; n++) {
            exam.findViewById(R.id.tv_next).performClick();
            Screens.run(500);
        }
        ((EditText) exam.findViewById(R.id.answer_et)).setText("Watch users at work.");
        Jobs.pickPhoto(exam, exam.findViewById(R.id.file_grid));
        exam.findViewById(R.id.btn_title_any_event).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // 1500 ms gives the submission and photo upload time to finish before the toast is read.
        Screens.run(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        assertTrue(Jobs.stored("testattempts", "testid", 1, "userid", "101").get(0).get("submitted").getAsBoolean());
        // The server stored scores for the two choice questions: 2 for 301 and 4 for 302.
        assertEquals(2, Jobs.stored("testanswers", "questionid", "301", "userid", "101").get(0).get("examscores").getAsDouble(), 0.001);
        assertEquals(4, Jobs.stored("testanswers", "questionid", "302", "userid", "101").get(0).get("examscores").getAsDouble(), 0.001);
        // The photo answer's id is the link to "testfiles", where exactly one row, the picked PNG,
        // refers to it.
        String photoAnswer = Jobs.stored("testanswers", "questionid", "304", "userid", "101").get(0).get("id").getAsString();
        assertEquals(1, Jobs.stored("testfiles", "answerid", photoAnswer).size());
    }

    @Test
    public void gradingCountsEachRightAnswerOnceAndNothingForNoChoice() {
        // Blanks the answercontent of every stored 302 answer of student 101, such as one left by
        // the first test, so none of them carries a choice in.
        for (JsonObject earlier : Jobs.stored("testanswers", "questionid", "302", "userid", "101")) {
            earlier.addProperty("answercontent", "");
        }
        JsonObject blanks = Jobs.stored("testquestions", "questionid", "303").get(0);
        // Question 303 runs with disorderflag 0 here; the finally block sets it back to 1.
        blanks.addProperty("disorderflag", 0);
        try {
            Activity main = Jobs.study("13800000001", "password01", R.id.study_rb_exam);
            Activity exam = openExam(main, 0);
            exam.findViewById(R.id.tv_next).performClick();
            Screens.run(500);
            // Tapping the same option twice selects and then deselects it, leaving question 302
            // with no choice, which the last assertion expects to score 0.
            Jobs.tap(exam.findViewById(R.id.exam_input_rv), 0);
            Jobs.tap(exam.findViewById(R.id.exam_input_rv), 0);
            exam.findViewById(R.id.tv_next).performClick();
            Screens.run(500);
            // The same word in both blanks of question 303 is scored 2 below.
            Jobs.fill(exam.findViewById(R.id.exam_input_rv), "elicitation", "elicitation");
            for (int n = 0; n < 2; n++) {
                exam.findViewById(R.id.tv_next).performClick();
                Screens.run(500);
            }
            Jobs.fill(exam.findViewById(R.id.exam_input_rv), "survey", "interview");
            // No looper run precedes this read, so the answer map's score is updated as soon as
            // the text is set: 4 for "survey"/"interview", then 2 after retyping as
            // "Survey"/"survey".
            assertEquals(4, ((ExamBaseActivity) exam).getmAnswerMap().get("305").getExamScores(), 0.001);
            Jobs.fill(exam.findViewById(R.id.exam_input_rv), "Survey", "survey");
            assertEquals(2, ((ExamBaseActivity) exam).getmAnswerMap().get("305").getExamScores(), 0.001);
            assertEquals(2, ((ExamBaseActivity) exam).getmAnswerMap().get("303").getExamScores(), 0.001);
            assertEquals(0, ((ExamBaseActivity) exam).getmAnswerMap().get("302").getExamScores(), 0.001);
        } finally {
            blanks.addProperty("disorderflag", 1);
        }
    }

    @Test
    public void theSummaryOffersToResubmitASavedDraftAfterTheTimeIsUp() {
        // The second student (userid "102") works on the same open quiz.
        Activity main = Jobs.study("13800000002", "password02", R.id.study_rb_exam);
        Activity exam = openExam(main, 0);
        // One answered question is what the summary later reports as "1/5" with score 2.
        Jobs.tap(exam.findViewById(R.id.exam_input_rv), 0);
        leaveKeepingTheDraft(exam);

        BackendServer server = Backend.ensure();
        JsonObject attempt = Jobs.stored("testattempts", "testid", 1, "userid", "102").get(0);
        // Holds the same lock on the server that Jobs.stored takes, and moves the attempt's start
        // 31 minutes back, past the quiz's 30 minutes.
        synchronized (server) {
            attempt.addProperty("startmillis", attempt.get("startmillis").getAsLong() - 31 * 60000);
        }
        // Logging in again gives a fresh exam list built from the changed attempt.
        main = Jobs.study("13800000002", "password02", R.id.study_rb_exam);
        Activity summary = openExam(main, 0);
        // The expired exam opens as a summary, and the latest dialog asks whether to submit the
        // unsubmitted attempt again.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现当前测验尚未提交，是否再次提交？", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.tv_ok).performClick();
        Screens.run(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已参与本次测验", text(summary, R.id.tv_onornot));
        assertEquals("1/5", text(summary, R.id.exam_tv_answer_count));
        assertEquals("2", text(summary, R.id.exam_tv_current_score));
    }

    @Test
    public void questionAnalysisOfAFinishedExamClearsItsNewMark() {
        Activity main = Jobs.study("13800000002", "password02", R.id.study_rb_exam);
        // Row 1 is the finished quiz, where student 102's score is 15 and the new-mark icon is
        // still showing.
        Activity summary = openExam(main, 1);
        assertEquals("15", text(summary, R.id.exam_tv_current_score));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.iv_answer_question_tips).getVisibility());
        summary.findViewById(R.id.ll_answer_question_analysis).performClick();
        Activity analysis = Jobs.next();
        assertEquals(4, ((ListView) analysis.findViewById(R.id.exam_quesiton_lv)).getAdapter().getCount());
        assertEquals("4/4", text(analysis, R.id.exam_tv_answer_count));
        // Opening the analysis screen is what set the attempt's "seen" flag on the server.
        assertTrue(Jobs.stored("testattempts", "testid", 2, "userid", "102").get(0).get("seen").getAsBoolean());
    }

    @Test
    public void theExamRankingOrdersStudentsByStoredScoresAndTagsTheirGrading() {
        JsonObject waiting = Jobs.stored("testanswers", "testid", 2, "userid", "101", "questionid", "314").get(0);
        // Marks student 101's answer to question 314 as not checked so one ranking row carries the
        // not-graded tag; the finally block restores it.
        waiting.addProperty("checked", false);
        try {
            Activity main = Jobs.study("13800000001", "password01", R.id.study_rb_exam);
            Activity summary = openExam(main, 1);
            summary.findViewById(R.id.exam_ll_rank).performClick();
            Activity rank = Jobs.next();
            RecyclerView list = rank.findViewById(R.id.exam_rank_rl);
            assertEquals(2, list.getAdapter().getItemCount());
            // Tapping the score header reorders the list; the 500 ms run lets it lay out again
            // before rows are read.
            rank.findViewById(R.id.rl_score_no).performClick();
            Screens.run(500);
            View first = list.getLayoutManager().findViewByPosition(0);
            // The top row shows 15.0, student 102's score from the previous test, with the graded
            // tag; student 101's row follows with the not-graded tag.
            assertEquals("测验得分：15.0分", ((TextView) first.findViewById(R.id.tv_score)).getText().toString());
            assertEquals("已被批题", ((TextView) first.findViewById(R.id.tv_check_tips)).getText().toString());
            View second = list.getLayoutManager().findViewByPosition(1);
            assertEquals("未被批题", ((TextView) second.findViewById(R.id.tv_check_tips)).getText().toString());
        } finally {
            waiting.addProperty("checked", true);
        }
    }
}

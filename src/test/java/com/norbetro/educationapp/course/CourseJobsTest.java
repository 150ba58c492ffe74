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
import androidx.viewpager.widget.ViewPager;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The live course jobs (C1-C10) from the study tab's course list: row 0 is the live class "Use cases and user
 * stories" (the teacher is on its 3rd of 6 slides; 5 questions of every kind on slide 2, a timed one on slide 3),
 * row 1 the finished class "Object-oriented design" (Wang Fang answered and asked there, Li Ming left 3 questions
 * unanswered).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * Phones of the two seeded students; LI's account is userid 101 in the stored records.
     */
    private static final String LI = "13800000001";
    private static final String WANG = "13800000002";

    @After
    public void closeScreens() {
        // Screens opened by one test are closed so the next test starts without them.
        Jobs.closeAll();
    }

    private static Activity openCourse(String phone, String password, int row) {
        // Logs in, opens the study tab's course list, taps the given row and returns the screen it
        // opens. Row 0 is the live class and row 1 the finished one.
        Activity main = Jobs.study(phone, password, R.id.study_rb_course);
        Jobs.tap(main.findViewById(R.id.study_course_rv), row);
        return Jobs.next();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void joiningTheLiveClassFollowsTheTeachersSlides() {
        Activity course = openCourse(LI, "password01", 0);
        ViewPager pager = course.findViewById(R.id.on_course_view_pager);
        // The pager opens on the teacher's current slide, item 2, and joining stores exactly one
        // sign-in for this student and teaching.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, Jobs.stored("teachingsigns", "teachingid", 1, "userid", "101").size());

        BackendServer server = Backend.ensure();
        JsonObject teaching = server.find("teachings", "teachingid", 1);
        long start = teaching.get("startmillis").getAsLong();
        try {
            synchronized (server) {
                // Shifting the start back by 2,400,000 ms moves the teacher one slide on, so after
                // 4.5 s of looper time the pager follows from item 2 to item 3. The record is
                // changed only while holding the server's monitor.
                teaching.addProperty("startmillis", start - 2400_000);
            }
            Screens.run(4500);
            assertEquals(3, pager.getCurrentItem());

            // With the student back on item 1 and the teacher moved a further slide, the pager
            // stays where the student put it and the new-slide banner appears. Tapping the banner
            // jumps to item 4.
            pager.setCurrentItem(1);
            synchronized (server) {
                teaching.addProperty("startmillis", start - 2 * 2400_000);
            }
            Screens.run(4500);
            assertEquals(1, pager.getCurrentItem());
            View newSlide = course.findViewById(R.id.ll_new_ppt);
            assertEquals(View.VISIBLE, newSlide.getVisibility());
            newSlide.performClick();
            Screens.run(500);
            assertEquals(4, pager.getCurrentItem());
        } finally {
            synchronized (server) {
                // The start time is restored even on failure, so later tests see the seeded
                // schedule.
                teaching.addProperty("startmillis", start);
            }
        }
    }

    @Test
    public void myLiveStatsCountAsksAnswersAndFollowing() {
        Activity course = openCourse(WANG, "password02", 0);
        // The stats panel reads 0 of 6 answered and a 33% follow rate for this student in the live
        // class.
        course.findViewById(R.id.on_course_btn_current_student_data).performClick();
        Screens.run(800);
        assertEquals(View.VISIBLE, course.findViewById(R.id.ll_current_data).getVisibility());
        assertEquals("Wang Fang", text(course, R.id.tv_student_name));
        assertEquals("0/6", text(course, R.id.tv_answer_count));
        assertEquals("33%", text(course, R.id.tv_follow_precent));
    }

    @Test
    public void askingAboutASlideStoresTheAsk() {
        Activity course = openCourse(LI, "password01", 0);
        course.findViewById(R.id.tv_feed_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_notes)).setText("Is a use case always started by an actor?");
        dialog.findViewById(R.id.tv_send).performClick();
        Screens.run(800);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The ask is stored under the slide on screen when the dialog opened, slideid 13, with its
        // text as the first message.
        List<JsonObject> asks = Jobs.stored("teachingchats", "teachingid", 1, "studentid", "101", "slideid", 13);
        assertEquals(1, asks.size());
        assertEquals("Is a use case always started by an actor?",
                asks.get(0).getAsJsonArray("messages").get(0).getAsJsonObject().get("chatcontent").getAsString());
    }

    @Test
    public void askingBeforeTheSlidesArriveWaitsForThem() {
        Activity main = Jobs.study(LI, "password01", R.id.study_rb_course);
        Jobs.tap(main.findViewById(R.id.study_course_rv), 0);
        BackendServer server = Backend.ensure();
        Activity course;
        // Opening the screen and tapping feedback both happen while the test holds the server's
        // monitor, so the tap comes before the slides have loaded.
        synchronized (server) {
            course = Jobs.next();
            course.findViewById(R.id.tv_feed_back).performClick();
        }
        // Once the lock is released and the looper runs, the pager still reaches item 2 and a
        // second tap shows the ask dialog.
        Screens.run(1500);
        assertEquals(2, ((ViewPager) course.findViewById(R.id.on_course_view_pager)).getCurrentItem());
        course.findViewById(R.id.tv_feed_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.et_notes) != null);
    }

    @Test
    public void answeringEveryKindOfQuestionInClassScoresTheAnswers() throws Exception {
        Activity course = openCourse(LI, "password01", 0);
        ((ViewPager) course.findViewById(R.id.on_course_view_pager)).setCurrentItem(1);
        Screens.run(800);
        assertEquals("答题0/5", text(course, R.id.tv_answer_tips));
        course.findViewById(R.id.rl_has_question_tips).performClick();
        Screens.run(800);
        Activity answering = Jobs.next();

        // The five answers go one per question, in order: one option, two options, two blanks,
        // text with a photo, two blanks. The last is committed without moving on.
        Jobs.tap(answering.findViewById(R.id.course_input_rv), 0);
        submitAndGoOn(answering);
        Jobs.tap(answering.findViewById(R.id.course_input_rv), 0);
        Jobs.tap(answering.findViewById(R.id.course_input_rv), 1);
        submitAndGoOn(answering);
        Jobs.fill(answering.findViewById(R.id.course_input_rv), "stick", "ellipse");
        submitAndGoOn(answering);
        ((EditText) answering.findViewById(R.id.answer_et)).setText("As a reader I want to renew a book online.");
        Jobs.pickPhoto(answering, answering.findViewById(R.id.file_grid));
        submitAndGoOn(answering);
        Jobs.fill(answering.findViewById(R.id.course_input_rv), "extend", "include");
        answering.findViewById(R.id.tv_commit).performClick();
        Screens.run(1000);

        // Expected stored scores for question ids 101 to 105 in order. The text-and-photo answer,
        // id 104, scores 0.
        double[] scores = {2, 4, 4, 0, 4};
        for (int n = 0; n < 5; n++) {
            List<JsonObject> answer = Jobs.stored("teachinganswers", "questionid", 101 + n, "userid", "101");
            assertEquals(1, answer.size());
            assertEquals(scores[n], answer.get(0).get("examscores").getAsDouble(), 0.001);
        }
        // The photo is stored as a file record linked to that answer's id, and exactly one is
        // expected.
        String photoAnswer = Jobs.stored("teachinganswers", "questionid", 104, "userid", "101").get(0).get("answerid").getAsString();
        assertEquals(1, Jobs.stored("teachingfiles", "answerid", photoAnswer).size());
    }

    /**
     * Commits the current answer, requires the success toast, then moves to the next question.
     */
    private static void submitAndGoOn(Activity answering) {
        answering.findViewById(R.id.tv_commit).performClick();
        Screens.run(1000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        answering.findViewById(R.id.tv_next).performClick();
        Screens.run(800);
    }

    @Test
    public void aTimedQuestionCountsDownAndUnfinishedAnswersAreNotLeftSilently() {
        Activity course = openCourse(WANG, "password02", 0);
        course.findViewById(R.id.rl_has_question_tips).performClick();
        Screens.run(800);
        Activity answering = Jobs.next();
        // The timer shows one or two minutes left, and committing with nothing chosen only toasts.
        assertTrue(text(answering, R.id.tv_count_down).matches("00:0[12]:\\d\\d"));
        answering.findViewById(R.id.tv_commit).performClick();
        Screens.run(300);
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        answering.findViewById(R.id.btn_back).performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        // Leaving with the question unanswered asks for confirmation. Even the cancel button here
        // ends with the answering screen finishing.
        assertEquals("有题目未完成是否确认退出答题？", ((TextView) quit.findViewById(R.id.tv_content)).getText().toString());
        quit.findViewById(R.id.tv_cancel).performClick();
        assertTrue(answering.isFinishing());
    }

    @Test
    public void theReviewAfterClassSumsUpMyPart() {
        // The finished class's review shows this student's part: 4 slides, 100 follow, 4 of 4
        // answered, score 14, marked, and 1 ask. The continue button stays hidden since nothing is
        // left unanswered.
        Activity review = openCourse(WANG, "password02", 1);
        assertEquals("已参与本次授课", text(review, R.id.tv_onornot));
        assertEquals("播数页数：4页", text(review, R.id.course_tv_play_count));
        assertEquals("100", text(review, R.id.course_tv_follow_precent));
        assertEquals("4/4", text(review, R.id.course_answer_count));
        assertEquals("14", text(review, R.id.course_tv_current_score));
        assertEquals("已批", text(review, R.id.course_chcke));
        assertEquals("1", text(review, R.id.course_tv_ask_count));
        assertEquals(View.GONE, review.findViewById(R.id.tv_continue).getVisibility());
    }

    @Test
    public void continuingUnansweredQuestionsAfterClass() throws Exception {
        // This student left questions unanswered, so continue is shown and leads to them.
        Activity review = openCourse(LI, "password01", 1);
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_continue).getVisibility());
        review.findViewById(R.id.tv_continue).performClick();
        Screens.run(800);
        Activity answering = Jobs.next();

        // The first question takes options 0 and 2. The slide arrow moves to the next slide's
        // fill-in question, and tv_next moves on to a text question.
        Jobs.tap(answering.findViewById(R.id.course_input_rv), 0);
        Jobs.tap(answering.findViewById(R.id.course_input_rv), 2);
        answering.findViewById(R.id.tv_commit).performClick();
        Screens.run(1000);
        answering.findViewById(R.id.iv_next_slide).performClick();
        Screens.run(800);
        Jobs.fill(answering.findViewById(R.id.course_input_rv), "composition", "inheritance");
        answering.findViewById(R.id.tv_commit).performClick();
        Screens.run(1000);
        answering.findViewById(R.id.tv_next).performClick();
        Screens.run(800);
        ((EditText) answering.findViewById(R.id.answer_et)).setText("Observers register with the subject.");
        answering.findViewById(R.id.tv_commit).performClick();
        Screens.run(1000);

        // Expected stored scores for question ids 202 to 204; the text answer scores 0.
        double[] scores = {4, 4, 0};
        for (int n = 0; n < 3; n++) {
            assertEquals(scores[n], Jobs.stored("teachinganswers", "questionid", 202 + n, "userid", "101").get(0).get("examscores").getAsDouble(), 0.001);
        }
    }

    @Test
    public void questionAnalysisSortsMyAnswersByScore() {
        Activity review = openCourse(WANG, "password02", 1);
        review.findViewById(R.id.course_ll_question).performClick();
        Activity analysis = Jobs.next();
        ListView list = analysis.findViewById(R.id.course_quesiton_lv);
        assertEquals(4, list.getAdapter().getCount());
        // After sorting by score, the last of the 4 rows is slide 3 question 2 with a score of 4.
        analysis.findViewById(R.id.rl_filter_score_precent).performClick();
        Screens.run(1000);
        View last = list.getAdapter().getView(3, null, list);
        assertEquals("第3页2题", ((TextView) last.findViewById(R.id.tv_question_index)).getText().toString());
        assertEquals("得分:4分", ((TextView) last.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void myAsksListAndAThreadWithAReply() {
        Activity review = openCourse(WANG, "password02", 1);
        review.findViewById(R.id.course_ll_go_ask).performClick();
        Activity asks = Jobs.next();
        RecyclerView list = asks.findViewById(R.id.course_ask_rv);
        // One ask thread holding 2 messages; sending a reply adds a third. The stored chat then
        // has studentstatus 0 and status 1.
        assertEquals(1, list.getAdapter().getItemCount());
        Jobs.tap(list, 0);
        Activity thread = Jobs.next();
        RecyclerView messages = thread.findViewById(R.id.rv);
        assertEquals(2, messages.getAdapter().getItemCount());
        ((EditText) thread.findViewById(R.id.et_notes)).setText("So it only notifies them?");
        thread.findViewById(R.id.tv_send).performClick();
        Screens.run(1000);
        assertEquals(3, messages.getAdapter().getItemCount());
        JsonObject chat = Jobs.stored("teachingchats", "chatid", 1).get(0);
        assertEquals(0, chat.get("studentstatus").getAsInt());
        assertEquals(1, chat.get("status").getAsInt());
    }

    @Test
    public void theRankingOrdersStudentsByStoredScores() {
        Activity review = openCourse(WANG, "password02", 1);
        review.findViewById(R.id.course_ll_go_rank).performClick();
        Activity rank = Jobs.next();
        RecyclerView list = rank.findViewById(R.id.course_rank_rv);
        // Two students are ranked. After sorting by score, the first row shows a masked student
        // number, a question score of 14.0 and the top-three mark.
        assertEquals(2, list.getAdapter().getItemCount());
        rank.findViewById(R.id.rl_score).performClick();
        Screens.run(500);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Wang Fang(S****)", ((TextView) first.findViewById(R.id.tv_student_name)).getText().toString());
        assertEquals("小题得分: 14.0分", ((TextView) first.findViewById(R.id.tv_question_score)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_ranking_top_3).getVisibility());
    }
}

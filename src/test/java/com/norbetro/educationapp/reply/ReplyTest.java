/*
 * Drives the group-reply (defence) screens from the study tab's reply list. It uses the Defences
 * helpers to log in, find a defence row by name and open the screen its stage starts. Each case
 * asserts on text the screens show, then on rows in the backend's lists, which the private row
 * helper searches by field values. judgeList and teammates reach the peer-review list and the
 * group-score screen from a defence's dashboard. Cases that add or edit backend rows put them back
 * in finally blocks or right after reading, so later cases see the seeded state.
 */
package com.norbetro.educationapp.reply;

import static com.norbetro.educationapp.reply.Defences.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbetro.educationapp.Backend;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Screens;
import com.norbetro.educationapp.Ui.PPT.Reply.DiscussGroupShowActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyChapterActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyChapterDetailActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyReportPdfActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyThesisPdfActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyUploadingStageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of a class's group replies (defences), from the study tab's list against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReplyTest {
    @Test
    public void theListShowsMyDefencesAndOpensEachByItsStage() {
        Activity main = Defences.list("13800000001", "password01");
        // Account 13800000001 sees five defences. The stage labels are looked for anywhere in the
        // screen description, not in a given row.
        assertEquals(5, Defences.rows(main, R.id.study_reply_rv).getAdapter().getItemCount());
        String shown = Screens.describe(main);
        assertTrue(shown, shown.contains("Campus Navigation App") && shown.contains("学生互评中") && shown.contains("正在答辩"));

        // started only reads which activity the tap requested, so these two stage screens are
        // never built here. Smart Parking Service is opened fully, because its status text is
        // needed.
        assertEquals(ReplyUploadingStageActivity.class.getName(), started("Library Booking System"));
        assertEquals(DiscussGroupShowActivity.class.getName(), started("Course Forum Redesign"));
        Activity dashboard = Defences.open("13800000001", "password01", "Smart Parking Service");
        assertTrue(dashboard instanceof ReplyAnalysisActivity);
        assertEquals("评价完全结束", text(dashboard, R.id.tv_status));
    }

    @Test
    public void theUploadStageShowsWhatMyGroupUploaded() {
        Activity stage = Defences.open("13800000001", "password01", "Library Booking System");
        // The upload stage shows the group's PDF name and a three-chapter count, while the report
        // slot reads as not uploaded.
        assertEquals("当前文件：Library Booking System - Group A.pdf", text(stage, R.id.tv_pdf_name));
        assertEquals("共3章", text(stage, R.id.tv_chapter_status));
        assertEquals("当前文件：暂未上传", text(stage, R.id.tv_word_name));
        // The report slot has nothing uploaded, so clicking it only toasts instead of opening a
        // viewer.
        stage.findViewById(R.id.rl_word).performClick();
        Screens.run(300);
        assertEquals("暂未上传报告书，请上传之后刷新页面点击查看", ShadowToast.getTextOfLatestToast());

        // The same defence seen by account 13800000002 shows no chapter assigned, so the chapter
        // status depends on who is logged in.
        Activity other = Defences.open("13800000002", "password02", "Library Booking System");
        assertEquals("未分配章节", text(other, R.id.tv_chapter_status));
    }

    @Test
    public void eachChapterShowsWhoWroteIt() {
        Activity stage = Defences.open("13800000001", "password01", "Library Booking System");
        stage.findViewById(R.id.rl_chapter_distribution).performClick();
        Activity chapters = Screens.next();
        assertTrue(chapters instanceof ReplyChapterActivity);
        // Defences.rows measures the list at 1080 px wide with unbounded height and lays it out,
        // so every row exists and can be found by position.
        RecyclerView rows = Defences.rows(chapters, R.id.rv);
        String shown = Screens.describe(chapters);
        assertTrue(shown, shown.contains("Chapter 2 Design") && shown.contains("Li Ming,Liu Yang"));
        // Row 2 is the third chapter, so the detail screen must be Chapter 3 Testing.
        Defences.tap(rows, 2);
        Activity detail = Screens.next();
        assertTrue(detail instanceof ReplyChapterDetailActivity);
        assertEquals("Chapter 3 Testing", text(detail, R.id.tv_chapter_name));
        RecyclerView people = Defences.rows(detail, R.id.rv_teammates);
        // In the teammate list of that chapter the check icon is hidden (INVISIBLE, still taking
        // space) on the first row and shown on the second.
        assertEquals(View.INVISIBLE, people.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.VISIBLE, people.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_check).getVisibility());
    }

    @Test
    public void theDashboardShowsThePeerReviewStage() {
        Activity dashboard = Defences.open("13800000001", "password01", "Campus Navigation App");
        // An extra wait after Defences.open, for the peer-review details that fill these fields.
        Screens.run(500);
        assertEquals("学生互评正在进行中", text(dashboard, R.id.tv_status));
        // Only the prefix is checked, because the rest of the remaining-time text depends on the
        // current clock.
        assertTrue(text(dashboard, R.id.tv_time_one).startsWith("学生互评剩余时间：2天"));
        assertEquals("个人必评数：1个", text(dashboard, R.id.tv_time_two));
        assertEquals("小组总数：3组", text(dashboard, R.id.tv_time_three));
        assertEquals("Campus Navigation App - Group A.pdf", text(dashboard, R.id.tv_thesis_name));
        // At the peer-review stage the teammate-analysis entry stays GONE; it appears on a
        // finished defence, as teammates() uses it.
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_teammate_expression_analysis).getVisibility());
    }

    @Test
    public void theThesisAndTheReportDownloadAndPageThrough() {
        Activity stage = Defences.open("13800000001", "password01", "Library Booking System");
        stage.findViewById(R.id.rl_pdf).performClick();
        // The thesis is fetched before its viewer starts, hence the wait before Screens.next.
        Screens.run(1000);
        Activity thesis = Screens.next();
        assertTrue(thesis instanceof ReplyThesisPdfActivity);
        assertEquals("Library Booking System - Group A.pdf", text(thesis, R.id.tv_title_main));
        // The thesis has three pages; tv_next moves the counter from 1/3 to 2/3.
        assertEquals("1/3", text(thesis, R.id.tv_page));
        thesis.findViewById(R.id.tv_next).performClick();
        Screens.run(100);
        assertEquals("2/3", text(thesis, R.id.tv_page));
        thesis.findViewById(R.id.btn_title_any_event).performClick();
        // The title-bar button on the thesis viewer leads to the chapter list.
        assertTrue(Screens.next() instanceof ReplyChapterActivity);

        Activity dashboard = Defences.open("13800000001", "password01", "Campus Navigation App");
        dashboard.findViewById(R.id.ll_report).performClick();
        Screens.run(1000);
        Activity report = Screens.next();
        assertTrue(report instanceof ReplyReportPdfActivity);
        assertEquals("1/2", text(report, R.id.tv_page));
    }

    @Test
    public void peerReviewReadsTheSlidesAndAsksOnOne() {
        Activity list = judgeList("13800000001", "password01");
        RecyclerView rows = Defences.rows(list, R.id.rv_judge_list);
        // Row 1 is locked (暂不可评价) until the required review at row 0 is scored, so tapping it only
        // toasts.
        assertEquals("暂不可评价", text(rows, 1, R.id.tv_tips));
        Defences.tap(rows, 1);
        assertEquals("必评答辩课件没有评分完成，不能进入选评", ShadowToast.getTextOfLatestToast());
        Defences.tap(rows, 0);
        Activity slides = Screens.next();
        assertEquals("1/3", text(slides, R.id.tv_change_page));
        // Waiting 2.1 s on slide 1 before turning the page must add at least 2 seconds to that
        // slide's browse row, which starts from 40.
        Screens.run(2100);
        slides.findViewById(R.id.tv_next).performClick();
        Screens.run(500);
        assertTrue(row("replybrowses", "userid", "101", "groupid", "12", "slideindex", "1").get("seconds").getAsInt() >= 40 + 2);

        // The question is asked on slide 2, the page reached by tv_next. The new chat thread must
        // therefore record slideindex 2 and the group under review, 12.
        slides.findViewById(R.id.ll_feed_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_notes)).setText("Can a booking be moved?");
        ask.findViewById(R.id.tv_send).performClick();
        Screens.run(500);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The talk is found by its text and links to its thread through chatid.
        JsonObject chat = Backend.ensure().find("replytalks", "content", "Can a booking be moved?");
        JsonObject thread = Backend.ensure().find("replychats", "id", chat.get("chatid").getAsString());
        assertEquals("12", thread.get("groupid").getAsString());
        assertEquals(2, thread.get("slideindex").getAsInt());
    }

    @Test
    public void aThesisIsScoredChapterByChapterAndSaved() {
        // Account 122 has not yet scored the first group in this list, so all three chapters start
        // unscored.
        Activity list = judgeList("13800000122", "password22");
        Defences.tap(Defences.rows(list, R.id.rv_judge_list), 0);
        Activity slides = Screens.next();
        slides.findViewById(R.id.tv_go_judge).performClick();
        // The request intent is peeked before Screens.next takes the judge screen. This way the
        // judge result can be delivered to the slides screen at the end, once saving is done.
        Intent asked = shadowOf(slides).peekNextStartedActivityForResult().intent;
        Activity judge = Screens.next();
        Screens.run(800);
        assertEquals("还有3章未评价", text(judge, R.id.tv_judge_desc));
        RecyclerView chapters = Defences.rows(judge, R.id.rv_chapters);
        int[] scores = {88, 92, 85};
        for (int i = 0; i < scores.length; i++) {
            int score = scores[i];
            Defences.tap(chapters, i);
            // Each chapter tap starts a score screen for a result. forResult types the score,
            // saves, and returns that screen's result to the judge screen.
            Defences.forResult(judge, give -> {
                ((EditText) give.findViewById(R.id.et_score)).setText("" + score);
                give.findViewById(R.id.tv_save).performClick();
            });
        }
        // 88, 92 and 85 average to about 88.3, shown as 88 with level Good.
        assertEquals("评价分数：88分(Good)", text(judge, R.id.tv_judge_desc));
        judge.findViewById(R.id.tv_save).performClick();
        Screens.run(800);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The judge screen's result is delivered to the slides screen by hand, so its button shows
        // the saved score.
        shadowOf(slides).receiveResult(asked, Activity.RESULT_OK, shadowOf(judge).getResultIntent());
        assertEquals("当前评价：88分(Good)", text(slides, R.id.tv_go_judge));
        JsonObject saved = row("replyevaluations", "userid", "122", "groupid", "11");
        // Chapters are stored in list order with their ids 111 to 113 and the typed scores.
        assertEquals("[{\"chapterid\":\"111\",\"evalutescore\":88},{\"chapterid\":\"112\",\"evalutescore\":92},"
                + "{\"chapterid\":\"113\",\"evalutescore\":85}]", saved.get("chapters").toString());
    }

    @Test
    public void aSavedJudgementIsCleared() {
        Activity list = judgeList("13800000002", "password02");
        RecyclerView rows = Defences.rows(list, R.id.rv_judge_list);
        // Account 102 already has a saved judgement, 91 Excellent, on the first row (group 13).
        assertEquals("我的评价：91分(Excellent)", text(rows, 0, R.id.tv_tips));
        Defences.tap(rows, 0);
        Activity slides = Screens.next();
        slides.findViewById(R.id.tv_go_judge).performClick();
        Activity judge = Screens.next();
        Screens.run(800);
        // The title-bar button asks to clear. Confirming deletes the saved evaluation, so all
        // three chapters are unscored again and row() finds no replyevaluations entry.
        judge.findViewById(R.id.btn_title_any_event).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Screens.run(800);
        assertEquals("还有3章未评价", text(judge, R.id.tv_judge_desc));
        assertEquals(null, row("replyevaluations", "userid", "102", "groupid", "13"));
    }

    @Test
    public void rescoringASavedMustReviewKeepsTheLowestCountOfItsOldLevel() {
        JsonArray evaluations = Backend.ensure().list("replyevaluations");
        // The seeded evaluation of 102 for group 13 is swapped for three 88s (Good), and level 1's
        // limitlower is set to 1, so the Good level needs at least one evaluation.
        JsonObject old = row("replyevaluations", "userid", "102", "groupid", "13");
        JsonObject good = JsonParser.parseString("{\"id\": 99, \"discussid\": \"1\", \"userid\": \"102\", \"groupid\": \"13\", \"chapters\": "
                + "[{\"chapterid\": \"131\", \"evalutescore\": 88}, {\"chapterid\": \"132\", \"evalutescore\": 88}, {\"chapterid\": \"133\", \"evalutescore\": 88}]}").getAsJsonObject();
        JsonObject goodLevel = Backend.ensure().find("replies", "discussid", "1").getAsJsonArray("levels").get(1).getAsJsonObject();
        evaluations.remove(old);
        evaluations.add(good);
        goodLevel.addProperty("limitlower", 1);
        // The finally block sets limitlower back to 0, removes the replacement and restores the
        // old row when there was one.
        try {
            Activity list = judgeList("13800000002", "password02");
            Defences.tap(Defences.rows(list, R.id.rv_judge_list), 0);
            Activity slides = Screens.next();
            slides.findViewById(R.id.tv_go_judge).performClick();
            Activity judge = Screens.next();
            Screens.run(800);
            Defences.tap(Defences.rows(judge, R.id.rv_chapters), 0);
            Defences.forResult(judge, give -> {
                ((EditText) give.findViewById(R.id.et_score)).setText("100");
                give.findViewById(R.id.tv_save).performClick();
            });
            // Raising one chapter to 100 gives (88 + 88 + 100) / 3 = 92, Excellent. That leaves
            // the required Good level unmet, so the screen warns and disables saving.
            assertEquals("评价分数：92分(Excellent)\n等级Good还未评价，请修改评价！", text(judge, R.id.tv_judge_desc));
            assertFalse(judge.findViewById(R.id.tv_save).isEnabled());
        } finally {
            goodLevel.addProperty("limitlower", 0);
            evaluations.remove(good);
            if (old != null) {
                evaluations.add(old);
            }
        }
    }

    @Test
    public void finishedReviewsShowMyScoreForEachChapter() {
        Activity dashboard = Defences.open("13800000001", "password01", "Smart Parking Service");
        dashboard.findViewById(R.id.ll_judge_detail).performClick();
        Activity list = Screens.next();
        RecyclerView rows = Defences.rows(list, R.id.rv_judge_list);
        // On the finished defence the list row and the thesis button both show 92 Excellent, which
        // is the average of the chapter scores 92, 90 and 94 listed below.
        assertEquals("我的评价：92分(Excellent)", Defences.text(rows, 0, R.id.tv_tips));
        Defences.tap(rows, 0);
        Activity thesis = Screens.next();
        assertEquals("我的评价：92分(Excellent)", text(thesis, R.id.tv_go_judge));
        thesis.findViewById(R.id.tv_go_judge).performClick();
        // Clicking the button on a finished review shows the per-chapter scores instead of opening
        // a score screen.
        Screens.run(100);
        String shown = Screens.describe(thesis);
        assertTrue(shown, shown.contains("Chapter 1 Requirements：92分\nChapter 2 Design：90分\nChapter 3 Testing：94分"));
    }

    @Test
    public void myQuestionShowsItsAnswerAndTakesAFollowUp() {
        Activity dashboard = Defences.open("13800000001", "password01", "Campus Navigation App");
        dashboard.findViewById(R.id.ll_my_ask).performClick();
        Activity mine = Screens.next();
        RecyclerView rows = Defences.rows(mine, R.id.rv_mine_question);
        // The row is found by its text rather than a fixed position, because the order of
        // questions may shift.
        int row = Defences.position(rows, "答辩人：Each slot is locked when it is booked.");
        // The red marker shows on this question, whose thread has seestatus 0.
        assertEquals(View.VISIBLE, rows.getLayoutManager().findViewByPosition(row).findViewById(R.id.rl_red).getVisibility());
        Defences.tap(rows, row);
        Activity chat = Screens.next();
        Screens.run(800);
        assertEquals("答辩文件：Campus Navigation App - Group B.pdf", text(chat, R.id.tv_file_name));
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.course_ask_details_rv)).getAdapter().getItemCount());
        // row() returns the object held in the backend's list itself (Gson's getAsJsonObject makes
        // no copy), so the same reference is checked again after the follow-up is sent.
        JsonObject thread = row("replychats", "userid", "101", "groupid", "12", "slideindex", "1");
        assertEquals(0, thread.get("seestatus").getAsInt());

        ((EditText) chat.findViewById(R.id.et_notes)).setText("And when two people book at once?");
        chat.findViewById(R.id.tv_send).performClick();
        Screens.run(800);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.course_ask_details_rv)).getAdapter().getItemCount());
        // After the follow-up the chat has three items and the thread's status is 1.
        assertEquals(1, thread.get("status").getAsInt());
    }

    @Test
    public void myGroupAnswersAQuestionAndMarksAnotherAsNeedingNoReply() {
        Activity dashboard = Defences.open("13800000001", "password01", "Campus Navigation App");
        dashboard.findViewById(R.id.ll_group_ask).performClick();
        Activity received = Screens.next();
        RecyclerView rows = Defences.rows(received, R.id.rv_judge_list);
        Defences.tap(rows, Defences.position(rows, "提问人：Why is the map cached on the phone?"));
        Activity answer = Screens.next();
        Screens.run(800);
        // Before an answer, the title button offers 标记为不回复. After sending it is blank and the
        // thread's status becomes 2.
        assertEquals("标记为不回复", text(answer, R.id.btn_title_any_event));
        ((EditText) answer.findViewById(R.id.et_notes)).setText("So that it works offline.");
        answer.findViewById(R.id.tv_send).performClick();
        Screens.run(800);
        assertEquals("", text(answer, R.id.btn_title_any_event));
        JsonObject answered = row("replychats", "userid", "102", "groupid", "11");
        assertEquals(2, answered.get("status").getAsInt());

        // The received-questions list is laid out again, so positions match the rows it holds now.
        rows = Defences.rows(received, R.id.rv_judge_list);
        Defences.tap(rows, Defences.position(rows, "提问人：Does the app need GPS all the time?"));
        Activity other = Screens.next();
        Screens.run(800);
        other.findViewById(R.id.btn_title_any_event).performClick();
        // Confirming the mark finishes the screen and sets that thread's status to 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action_sheet_ok).performClick();
        Screens.run(800);
        assertTrue(other.isFinishing());
        assertEquals(3, row("replychats", "userid", "122", "groupid", "11", "slideindex", "3").get("status").getAsInt());
    }

    @Test
    public void groupScoresLeadToAMembersAnswersDownToTheChat() {
        Activity scores = teammates();
        assertEquals("85分", text(scores, R.id.tv_report_score));
        assertEquals("83分", text(scores, R.id.tv_each_score));
        // The average shown, 84, equals (85 + 83) / 2 of the report and peer scores above it.
        assertEquals("84分", text(scores, R.id.tv_avg_score));
        RecyclerView members = Defences.rows(scores, R.id.rv_member);
        // Row 0 is the leader, marked 组长. Row 1 is the member opened next, whose answers are at
        // 50% activity.
        assertEquals("Li Ming(组长)", Defences.text(members, 0, R.id.tv_name));
        Defences.tap(members, 1);
        Activity member = Screens.next();
        Screens.run(800);
        assertEquals("组长评价：80分", text(member, R.id.tv_leader_score));
        assertEquals("组内排名：2", text(member, R.id.tv_group_leader));
        member.findViewById(R.id.rl_inner).performClick();
        Activity answers = Screens.next();
        RecyclerView pages = Defences.rows(answers, R.id.rv_list);
        assertEquals("Liu Yang回答活跃度：50%", text(answers, R.id.tv_question_count));
        // The page row is found by its label 第2页, and its first asker, Xu Jie, opens a three-item
        // chat.
        Defences.tap(pages, Defences.position(pages, "第2页"));
        Activity page = Screens.next();
        RecyclerView askers = Defences.rows(page, R.id.rv_list);
        assertEquals("Xu Jie", Defences.text(askers, 0, R.id.tv_page_count));
        Defences.tap(askers, 0);
        Activity chat = Screens.next();
        Screens.run(800);
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.course_ask_details_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aMembersMustReviewsLeadDownToTheQuestionsAsked() {
        Defences.tap(Defences.rows(teammates(), R.id.rv_member), 0);
        Activity member = Screens.next();
        Screens.run(800);
        member.findViewById(R.id.rl_each).performClick();
        Activity reviews = Screens.next();
        RecyclerView rows = Defences.rows(reviews, R.id.rv_list);
        // 450 seconds is the 7.5 minutes the ranking screen shows for Li Ming.
        assertEquals("累计阅读时长：450秒", Defences.text(rows, 0, R.id.tv_longtime));
        Defences.tap(rows, 0);
        Activity detail = Screens.next();
        Screens.run(800);
        // The review detail names the target group, and slide row 1 opens that group's chat with
        // its leader.
        assertEquals("目标组：Group B", text(detail, R.id.tv_title_sub));
        RecyclerView slides = Defences.rows(detail, R.id.rv_list);
        Defences.tap(slides, 1);
        Activity chat = Screens.next();
        Screens.run(800);
        assertEquals("答辩组：Group B(组长：Wang Fang)", text(chat, R.id.tv_group_name));
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.course_ask_details_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theLeaderSplitsTheGroupScore() {
        Activity dashboard = Defences.open("13800000001", "password01", "Online Voting Platform");
        assertEquals("组长评价正在进行中", text(dashboard, R.id.tv_status));
        dashboard.findViewById(R.id.rl_go_judge).performClick();
        Activity split = Screens.next();
        Screens.run(800);
        // 168 points are to be split. 90 + 78 uses all of them, so the balance must read 0分 before
        // saving.
        assertEquals("168分", text(split, R.id.tv_balance_score));
        RecyclerView members = Defences.rows(split, R.id.rv_student);
        int[] scores = {90, 78};
        for (int i = 0; i < scores.length; i++) {
            int score = scores[i];
            Defences.tap(members, i);
            Defences.forResult(split, detail -> {
                ((EditText) detail.findViewById(R.id.et_score)).setText("" + score);
                detail.findViewById(R.id.tv_save).performClick();
            });
        }
        assertEquals("0分", text(split, R.id.tv_balance_score));
        split.findViewById(R.id.tv_save).performClick();
        // Saving asks for confirmation; the scores reach the group row only after OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action_sheet_ok).performClick();
        Screens.run(800);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject group = row("replygroups", "groupid", "31");
        // leaderscore is stored on each member in list order, matching rows 0 and 1 of the split
        // screen.
        assertEquals(90, group.getAsJsonArray("members").get(0).getAsJsonObject().get("leaderscore").getAsInt());
        assertEquals(78, group.getAsJsonArray("members").get(1).getAsJsonObject().get("leaderscore").getAsInt());
    }

    @Test
    public void rankingsListPeopleAndGroups() {
        Activity dashboard = Defences.open("13800000001", "password01", "Smart Parking Service");
        dashboard.findViewById(R.id.ll_rank).performClick();
        FragmentActivity ranks = (FragmentActivity) Screens.next();
        Screens.run(800);
        // Fragment 0 holds the individual ranking and fragment 1 the group ranking; each list is
        // laid out before its rows are read.
        RecyclerView people = ranks.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_single);
        people = Defences.rows(people);
        int li = Defences.position(people, "Li Ming(Group A)");
        // 7.5 minutes is the 450 seconds of reading seen in the member's review list.
        assertEquals("总阅读时长: 7.5分钟", Defences.text(people, li, R.id.tv_read_time));
        assertEquals("最终得分：88分", Defences.text(people, li, R.id.btn_tips));
        ranks.findViewById(R.id.btn_title_any_event).performClick();
        // The title button switches to the full group ranking and changes the title.
        assertEquals("小组完整榜单", text(ranks, R.id.tv_title_main));
        RecyclerView groups = Defences.rows(ranks.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_single));
        assertEquals(7, groups.getAdapter().getItemCount());
    }

    @Test
    public void theLiveDefenceShowsTheSlideAndTakesAQuestion() {
        Defences.tapRow("13800000001", "password01", "Course Forum Redesign");
        // The live screen is built from the intent the tap started, through a controller, so
        // controller.destroy() can end it before the next case.
        ActivityController<DiscussGroupShowActivity> controller = Robolectric.buildActivity(DiscussGroupShowActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity live = controller.get();
        Screens.run(800);
        assertEquals("Course Forum Redesign/Group B", text(live, R.id.tv_title_main));
        // The live screen opens on slide 2 of 3.
        assertEquals("2/3", text(live, R.id.tv_page_index));
        live.findViewById(R.id.tv_have_question).performClick();
        Screens.run(800);
        RecyclerView chat = live.findViewById(R.id.course_ask_details_rv);
        // Opening the question panel shows one existing message; sending adds a second.
        assertEquals(1, chat.getAdapter().getItemCount());
        ((EditText) live.findViewById(R.id.et_notes)).setText("Who moderates the forum?");
        live.findViewById(R.id.tv_send).performClick();
        Screens.run(800);
        assertEquals(2, chat.getAdapter().getItemCount());
        // A question sent from the live screen is stored with usertype 1.
        assertEquals(1, row("replytalks", "content", "Who moderates the forum?").get("usertype").getAsInt());
        controller.destroy();
    }

    @Test
    public void aSecondMentionKeepsTheTypedQuestion() {
        Defences.tapRow("13800000001", "password01", "Course Forum Redesign");
        ActivityController<DiscussGroupShowActivity> controller = Robolectric.buildActivity(DiscussGroupShowActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity live = controller.get();
        Screens.run(800);
        live.findViewById(R.id.tv_have_question).performClick();
        RecyclerView chat = Defences.rows(live, R.id.course_ask_details_rv);
        EditText notes = live.findViewById(R.id.et_notes);
        // Long-pressing the first message inserts a mention of its sender. Doing it again after
        // typing must keep the typed text and not add a second mention, giving @Xu Jie followed by
        // the question.
        chat.getLayoutManager().findViewByPosition(0).performLongClick();
        notes.append("Who removes spam?");
        chat.getLayoutManager().findViewByPosition(0).performLongClick();
        assertEquals("@Xu Jie Who removes spam?", notes.getText().toString());
        live.findViewById(R.id.tv_send).performClick();
        Screens.run(800);
        controller.destroy();
        // The stored talk holds only the typed text, with the mentioned user, 122, in aiteuserid.
        JsonObject sent = row("replytalks", "content", "Who removes spam?");
        Backend.ensure().list("replytalks").remove(sent); // leaves the slide's chat as the other cases find it
        // The talk is removed before these checks, so a failing assertion still leaves the chat as
        // other cases expect.
        assertNotNull("the typed question was not stored", sent);
        assertEquals("122", sent.get("aiteuserid").getAsString());
    }

    /** Li Ming's group scores and members in Smart Parking Service (finished), from its dashboard. */
    private static Activity teammates() {
        Activity dashboard = Defences.open("13800000001", "password01", "Smart Parking Service");
        dashboard.findViewById(R.id.ll_teammate_expression_analysis).performClick();
        Activity scores = Screens.next();
        Screens.run(800);
        return scores;
    }

    /** The screen that tapping the defence starts for Li Ming. */
    private static String started(String name) {
        Defences.tapRow("13800000001", "password01", name);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The peer-review list of Campus Navigation App (stage 2), from its dashboard. */
    private static Activity judgeList(String phone, String password) {
        Activity dashboard = Defences.open(phone, password, "Campus Navigation App");
        dashboard.findViewById(R.id.ll_judge_detail).performClick();
        return Screens.next();
    }

    /** The first object of a list of the stand-in's state whose fields have those values (field, value, ...). */
    private static JsonObject row(String list, String... fieldValues) {
        // Lists are scanned in order and the first full match wins.
        for (JsonElement e : Backend.ensure().list(list)) {
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                // Values are compared as strings, so numeric ids match their text form. &= keeps
                // checking every pair. A field missing from a row makes get return null and the
                // call throws instead of skipping the row.
                all &= e.getAsJsonObject().get(fieldValues[i]).getAsString().equals(fieldValues[i + 1]);
            }
            if (all) {
                return e.getAsJsonObject();
            }
        }
        // Returns null when no row matches, which aSavedJudgementIsCleared relies on.
        return null;
    }
}

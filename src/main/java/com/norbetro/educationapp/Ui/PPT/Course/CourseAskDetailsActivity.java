/*
 * Loads one ask thread through the presenter, fills a list adapter with its messages and posts
 * replies. The int ids from the intent become strings for every presenter call. The presenter
 * answers through the view callbacks: a message list replaces the adapter's data, and a successful
 * send clears the input and fetches the whole thread again. Statistics start in onResume and end
 * in onPause under the same class name.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseAskDetailAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseAskDetailResp;
import com.norbetro.educationapp.Presenter.course.CourseAskDetailsPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂提问详情: one ask thread of a class, opened from CourseAskActivity with the int extras
 * "chatid" and "teachingid" and the slide picture "slideimage". Shows the slide, the messages, and
 * sends a reply; after a reply the thread is loaded again.
 */
public class CourseAskDetailsActivity extends BaseActivity implements ICourseAskDetailView {
    private TextView tvTitleMain;
    private EducationLinearVerticalRecyclerView rv;
    private EditText etNotes;

    private int chatid;
    private int teachingid;

    /**
     * Created at the end of initResource, after the send listener is set; a tap can only run after
     * onCreate has returned, so it exists by then.
     */
    private CourseAskDetailsPresenter mPresenter;
    /**
     * The adapter starts on this empty list; getMsgListSuccess points the field at the server's
     * list and hands that to the adapter.
     */
    private List<CourseAskDetailResp.DataBean> mMsgData = new ArrayList<>();
    private CourseAskDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_ask_details);
        initResource();
    }

    private void initResource() {
        // A missing extra gives 0, which is still sent to the presenter, as "0".
        chatid = getIntent().getIntExtra("chatid", 0);
        teachingid = getIntent().getIntExtra("teachingid", 0);
        String slideimage = getIntent().getStringExtra("slideimage");

        tvTitleMain = findViewById(R.id.tv_title_main);
        rv = findViewById(R.id.rv);
        etNotes = findViewById(R.id.et_notes);
        ((ImageView) findViewById(R.id.iv_right_scan)).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btn_title_any_event)).setVisibility(View.GONE);
        tvTitleMain.setText("提问详情");
        SimpleDraweeView sdvSlide = findViewById(R.id.sdv_slide);
        // A null or empty URL hides the slide view; otherwise Fresco loads the parsed URI.
        if (TextUtils.isEmpty(slideimage)) {
            sdvSlide.setVisibility(View.GONE);
        } else {
            sdvSlide.setImageURI(Uri.parse(slideimage));
        }

        mAdapter = new CourseAskDetailAdapter(mMsgData, this);
        rv.setAdapter(mAdapter);

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Blank input is refused; otherwise the trimmed text is sent.
            String text = etNotes.getText().toString().trim();
            if (text.length() == 0) {
                showToast("请输入回复信息");
            } else {
                // The int ids become decimal strings, e.g. teachingid 12 and chatid 7 are sent as
                // "12" and "7".
                mPresenter.sentReply(teachingid + "", chatid + "", text);
            }
        });

        mPresenter = new CourseAskDetailsPresenter(this);
        // First load of the thread; later loads come only from sendMsgSuccess.
        mPresenter.getCourseAskDetail(chatid + "");
    }

    @Override
    public void getMsgListSuccess(CourseAskDetailResp courseAskDetailResp) {
        // With null data the list keeps whatever it showed before.
        if (courseAskDetailResp.getData() == null) {
            return;
        }
        mMsgData = courseAskDetailResp.getData();
        mAdapter.setNewData(mMsgData);
        // Jumps to the newest message at the end, e.g. 5 messages scroll to position 4; an empty
        // list is skipped, where the position would be -1.
        if (mMsgData.size() > 0) {
            rv.scrollToPosition(mMsgData.size() - 1);
        }
    }

    @Override
    public void sendMsgSuccess() {
        // The reply is not added locally: the input is cleared and the whole thread reloaded, so
        // it appears from the server's list.
        etNotes.setText("");
        mPresenter.getCourseAskDetail(chatid + "");
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Stored user data is cleared before login opens; CLEAR_TASK with NEW_TASK removes the
        // existing activities so login becomes the task's root. Any exception is swallowed and the
        // screen stays.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * No progress indicator is shown on this screen.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

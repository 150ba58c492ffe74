/*
 * A dialog fragment that shows a scrollable description and, when a file id is given, an image
 * with it. setData stores both values and must come before show, because onCreateView reads them
 * once. The image source is Configs.EVALUTION_DESC_IMAGE followed by the file id, loaded with
 * Glide either as a URL or as a local file. onStart then sizes the window to a fraction of the
 * screen.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.FileUtils;
import com.norbetro.educationapp.View.EducationPhotoView;

import java.io.File;

public class EducationShowEvalutionDescDialog extends DialogFragment {

    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;

    DialogClickListener listener;
    DialogButtonClickListener dialogButtonClickListener;
    /**
     * Both fields default to empty so onCreateView can run without setData; an empty fileId hides
     * the image view.
     */
    private String msg = "";
    private String fileId = "";
    @BindView(R.id.pv)
    EducationPhotoView pv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_show_evalution_desc, container);
        ButterKnife.bind(this, view);
        if (TextUtils.isEmpty(fileId)) {
            pv.setVisibility(View.GONE);
        } else {
            String path = Configs.EVALUTION_DESC_IMAGE + fileId;
            Log.e("evaluation.log",path);
            // A path starting with "http" is loaded from the network with a placeholder shown
            // meanwhile; any other path is read from disk.
            if (path.startsWith("http")) {
                pv.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.iv_ppt_holder);
                Glide.with(getContext()).load(path).apply(options).into(pv);
            } else {
                File file = new File(path);
                if (FileUtils.isFile(file)) {
                    Glide.with(getContext()).load(new File(path)).into(pv);
                } else {
                    Toast.makeText(getContext(), "当前图片文件不存在，请确认", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        }
        tvDialogMessage.setText(msg);
        // ScrollingMovementMethod lets long text scroll inside the view's fixed height.
        tvDialogMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;
    }

    public void setOnDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public void setDialogButtonClickListener(DialogButtonClickListener listener) {
        this.dialogButtonClickListener = listener;
    }

    public EducationShowEvalutionDescDialog() {
    }

    /**
     * Returns this so calls can be chained, as in new
     * EducationShowEvalutionDescDialog().setData(msg, id).show(manager).
     */
    public EducationShowEvalutionDescDialog setData(String msg, String fileId) {
        Log.e("evaluation.log",msg+":"+fileId);
        this.msg = msg;
        this.fileId = fileId;
        return this;
    }

    public EducationShowEvalutionDescDialog show(FragmentManager manager) {
        show(manager, "YDEvalutionDescDialog");
        return this;
    }


    public interface DialogClickListener {
        void ok();
    }

    public interface DialogButtonClickListener {
        void ok();

        void cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window takes 80% of the screen width and 60% of the screen height, e.g. 864x1152
            // on a 1080x1920 screen; the int casts drop any fraction.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), (int) (dm.heightPixels * 0.6));
        }
    }
}

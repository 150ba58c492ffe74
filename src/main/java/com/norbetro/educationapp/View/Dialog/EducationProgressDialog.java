/*
 * Shows a progress dialog fragment with no title, a transparent background and an optional
 * caption. setTv must be called before the view is created, because onCreateView reads the caption
 * once. show attaches it under the tag "EducationProgress" and returns the same instance.
 */
package com.norbetro.educationapp.View.Dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.norbetro.educationapp.R;

public class EducationProgressDialog extends DialogFragment {
    public String getTv() {
        return sTv;
    }

    public void setTv(String sTv) {
        this.sTv = sTv;
    }

    private String sTv = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window can be null, so the transparent background is set only when one exists.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_progress, container);
        TextView tvProgress = view.findViewById(R.id.tv_text);
        // An empty or null caption hides the text view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(sTv)) {
            tvProgress.setVisibility(View.GONE);
        } else {
            tvProgress.setText(sTv);
            tvProgress.setVisibility(View.VISIBLE);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    public EducationProgressDialog() {
    }

    public EducationProgressDialog show(FragmentManager manager) {
        show(manager, "EducationProgress");
        return this;
    }
}

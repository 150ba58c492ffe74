// Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CaptureActivity): a plain scan screen
// without a camera. The scanned text is entered in its field; "OK" returns it as the result
// (result_type 1 and result_string), an empty field returns a failed decode (result_type 2).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText text = new EditText(this);
        text.setHint("Scanned text");
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            String scanned = text.getText().toString();
            Bundle bundle = new Bundle();
            if (scanned.isEmpty()) {
                bundle.putInt(RESULT_TYPE, RESULT_FAILED);
                bundle.putString(RESULT_STRING, "");
            } else {
                bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
                bundle.putString(RESULT_STRING, scanned);
            }
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        });
        root.addView(text, new LinearLayout.LayoutParams(-1, -2));
        root.addView(ok, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}

/*
 * Shows a text passed in an Intent extra on its own screen and closes when that text is tapped.
 * Callers start it through the static newIntent helper, which writes the extra under the same key
 * that onCreate reads back.
 */
package com.lk.chatlibrary.activities.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;

public class DetailTextActivity extends AppCompatActivity {
    /**
     * Shared by newIntent and onCreate; if a caller used another key, getStringExtra would return
     * null and the view would show nothing.
     */
    private static final String CONTENT = "CONTENT";
    @BindView(R2.id.detail_tv)
    TextView detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_text);
        // Must follow setContentView so detail_tv already exists; otherwise detail stays null and
        // setText throws.
        ButterKnife.bind(this);
        detail.setText(getIntent().getStringExtra(CONTENT));
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void newIntent(Context context, Activity activity, String content) {
        Intent in = new Intent(context, DetailTextActivity.class);
        in.putExtra(CONTENT, content);
        context.startActivity(in);
        // Runs on the calling activity right after startActivity, so the scale animations apply to
        // this transition.
        activity.overridePendingTransition(R.anim.activity_start_in_scale, R.anim.activity_start_out_scale);
    }
}

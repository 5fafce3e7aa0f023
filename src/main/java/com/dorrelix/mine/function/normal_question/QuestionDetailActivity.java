/*
 * Shows a single question: its title goes in a TextView and its HTML body in a WebView, both taken
 * from a Parcelable passed in the Intent under the key "question". If that extra is absent, a
 * short toast is shown instead. The left title bar button closes the screen.
 */
package com.dorrelix.mine.function.normal_question;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

public class QuestionDetailActivity extends BaseActivity implements TitlebarView.BtnClickListener{

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.wv_question)
    WebView wvQuestion;
    private HoTQuestionResponse.TitlesBean titlesBean;
    private WebSettings webSettings;
    private String title="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        titlebarView.setTitleBarClickListener(this);
        titlebarView.setTitle("常见问题");
        // Binding has to follow setContentView and come before showData, which writes to tvTitle
        // and wvQuestion.
        ButterKnife.bind(this);
        // QuestionListActivity.onQClick puts the tapped question under this same key.
        titlesBean = getIntent().getParcelableExtra("question");
        webSettings = wvQuestion.getSettings();
        showData(titlesBean);
    }
    private void showData(HoTQuestionResponse.TitlesBean titlesBean){
        if(titlesBean!=null){
            tvTitle.setText(titlesBean.getTitle());
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            String contnet = titlesBean.getContent();
            // A null base URL and the "text/html" MIME type make the WebView render the content
            // string itself as a UTF-8 HTML page rather than load it from a URL.
            wvQuestion.loadDataWithBaseURL(null,contnet,"text/html","utf-8",null);
        }else {
            Toast.makeText(this, "无法加载内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}

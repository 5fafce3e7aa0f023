/*
 * Lists common questions and opens one in QuestionDetailActivity when tapped. The Intent supplies
 * either a ready list of questions under "questions", which is shown as hot questions, or a
 * category under "category", whose questions the injected presenter fetches and hands back through
 * showData. The title bar's left button closes the screen.
 */
package com.dorrelix.mine.function.question_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.function.normal_question.HotPointQuestionAdapter;
import com.dorrelix.mine.function.normal_question.QuestionDetailActivity;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuestionListActivity extends BaseActivity implements TitlebarView.BtnClickListener, HotPointQuestionAdapter.OnQuestionClickListener, QuestionListContract.IView {
    @BindView(R.id.tv_classify_type)
    TextView tvCategory;
    @BindView(R.id.rv_questions)
    RecyclerView rvQuestions;
    private HotPointQuestionAdapter hotPointQuestionAdapter;
    private List<HoTQuestionResponse.TitlesBean> titlesBeanList;
    private HoTQuestionResponse.CategorysBean categorysBean;
    @Inject
    QuestionListPresenter questionListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        titlebarView.setTitleBarClickListener(this);
        titlebarView.setTitle("常见问题");
        // The adapter is built over this empty list so the RecyclerView has one before any data
        // arrives. The field is reassigned from the Intent below, and the adapter sees the new
        // list only through refresh.
        titlesBeanList = new ArrayList<>();
        // Injection has to finish before init, because the category path calls
        // questionListPresenter. QuestionListModule(this) makes this activity the view the
        // presenter reports to.
        DaggerQuestionListComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mineNetModule(new MineNetModule())
                .questionListModule(new QuestionListModule(this))
                .build()
                .inject(this);
        hotPointQuestionAdapter = new HotPointQuestionAdapter(titlesBeanList, this);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        rvQuestions.addItemDecoration(new LineDecoration(context, R.color.c_eaeaea, 1));
        rvQuestions.setAdapter(hotPointQuestionAdapter);
        hotPointQuestionAdapter.setOnQuestionClickListener(this);
        titlesBeanList = getIntent().getParcelableArrayListExtra("questions");
        categorysBean = (HoTQuestionResponse.CategorysBean) getIntent().getParcelableExtra("category");
        init();
    }

    private void init() {
        //没有分类实体且带有问题数据时，即为热点问题
        if ((categorysBean == null && titlesBeanList.size() != 0)) {
            hotPointQuestionAdapter.refresh(titlesBeanList);
            tvCategory.setText("热点问题");
        } else if (categorysBean != null) {
            questionListPresenter.queryAllNQByClassify(categorysBean.getCategoryid());
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onQClick(final int position) {
        // titlesBeanList always holds the list the adapter was last refreshed with, so position
        // picks the same question as the tapped row.
        final HoTQuestionResponse.TitlesBean titlesBean = titlesBeanList.get(position);
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("question", titlesBean);
        startActivity(intent);
    }

    @Override
    public void setPresenter(QuestionListContract.IPresenter presenter) {

    }

    @Override
    public void showData(List<HoTQuestionResponse.TitlesBean> titles) {
        // The field is set before the UI update is posted, so onQClick looks up positions in the
        // new list. This path is reached only after init has seen a non-null categorysBean, which
        // supplies the label.
        titlesBeanList = titles;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hotPointQuestionAdapter.refresh(titlesBeanList);
                tvCategory.setText(categorysBean.getCategory());
            }
        });
    }

    @Override
    public void showToast(int id) {

    }

}

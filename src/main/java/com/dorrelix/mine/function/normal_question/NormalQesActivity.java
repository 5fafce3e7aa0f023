/*
 * Screen that lists common questions: a short hot-question list and category grids, all filled
 * from one network response. onCreate builds the dependency graph, binds the views and sets up the
 * adapters over empty lists, then asks the presenter to load. The presenter calls back showData,
 * which swaps in the response lists. Tapping a hot question opens its detail screen. Tapping a
 * category or the more link opens the question list screen, reading from the lists that showData
 * last stored.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.customview.GradDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.function.question_list.QuestionListActivity;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dagger.ActivityModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NormalQesActivity extends BaseActivity implements TitlebarView.BtnClickListener, NormalQContract.IView,
        HotPointQuestionAdapter.OnQuestionClickListener, QClassifyH2Adapter.OnItemClassifyClickListener {

    @BindView(R.id.rv_hot_question)
    RecyclerView rvHotQuestion;
    @BindView(R.id.gv_question_classify)
    GridView gvClassify;
    @BindView(R.id.tv_more_question)
    TextView moreQuestionTv;
    @BindView(R.id.rv_question_classify)
    RecyclerView rvQuestionClassify;

    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private HotPointQuestionAdapter hotPointQuestionAdapter;
    private QClassifyAdapter qClassifyAdapter;
    private QClassifyH2Adapter qClassifyH2Adapter;
    private QClassifyHAdapter qClassifyHAdapter;

    /**
     * Full titles list from the last response; the hot list may show only its first three, but
     * those rows keep the same indices 0..2 here.
     */
    private List<HoTQuestionResponse.TitlesBean> questionBeanList;
    /**
     * Category list from the last response, the same list handed to qClassifyH2Adapter, so a
     * clicked grid position indexes it directly.
     */
    private List<HoTQuestionResponse.CategorysBean> classifyBeans;



    @Inject
    NormalQesPersenter normalQesPersenter;

    @Inject
    DataCache mDataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_qes);
        titlebarView.setTitle("常见问题");
        titlebarView.setTitleBarClickListener(this);
        // Injection must finish before queryAllQuestions below, because normalQesPersenter is null
        // until then.
        DaggerNormalQComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .mineNetModule(new MineNetModule())
                .normalQesPresenterModule(new NormalQesPresenterModule(this))
                .build()
                .inject(this);
        // Views must be bound before initRecy touches them.
        ButterKnife.bind(this);

        initRecy();
        normalQesPersenter.queryAllQuestions();

    }


    /**
     * Sets up a vertical hot-question list, a three-column GridView and a three-column
     * RecyclerView grid, all over fresh empty lists; both category views start out sharing
     * classifyBeans.
     */
    private void initRecy() {
        questionBeanList = new ArrayList<>();
        hotPointQuestionAdapter = new HotPointQuestionAdapter(questionBeanList, this);
        rvHotQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvHotQuestion.addItemDecoration(new LineDecoration(context, R.color.c_eaeaea, 1));
        rvHotQuestion.setAdapter(hotPointQuestionAdapter);

        classifyBeans = new ArrayList<>();
        qClassifyAdapter = new QClassifyAdapter(this, classifyBeans);
        gvClassify.setNumColumns(3);
        gvClassify.setAdapter(qClassifyAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        qClassifyH2Adapter = new QClassifyH2Adapter(this, classifyBeans);
        rvQuestionClassify.setLayoutManager(gridLayoutManager);
        rvQuestionClassify.addItemDecoration(new GradDecoration(this, R.color.c_eaeaea, 1));
        rvQuestionClassify.setAdapter(qClassifyH2Adapter);
        qClassifyH2Adapter.setOnItemClassifyClickListener(this);

        hotPointQuestionAdapter.setOnQuestionClickListener(this);

    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @OnClick(R.id.tv_more_question)
    void onMoreQuestionClick() {
        Intent intent = new Intent(this, QuestionListActivity.class);
        // Sends the full titles list, not the three-item subset; before any response arrives this
        // is the empty list from initRecy.
        intent.putParcelableArrayListExtra("questions", (ArrayList) questionBeanList);
        startActivity(intent);
    }

    @Override
    public void showToast(int str) {

    }

    @Override
    public void showData(final HoTQuestionResponse hoTQuestionResponse) {
        // Fields and adapters are updated on the UI thread, whatever thread delivers the response.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                questionBeanList = hoTQuestionResponse.getTitles();
                classifyBeans = hoTQuestionResponse.getCategorys();
                qClassifyH2Adapter.refresh(classifyBeans);
                // show at most three hot questions
                if (questionBeanList != null && questionBeanList.size() != 0) {
                    // Four or more titles are cut to the first three: five titles show indices 0,
                    // 1 and 2, while three or fewer show as they are. A null or empty list leaves
                    // the rows shown before.
                    if (questionBeanList.size() >= 4) {
                        hotPointQuestionAdapter.refresh(questionBeanList.subList(0, 3));
                    } else {
                        hotPointQuestionAdapter.refresh(questionBeanList);
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(NormalQContract.IPresenter presenter) {

    }


    @Override
    public void onQClick(int pos) {
        // pos comes from the hot list, whose rows are the leading items of questionBeanList, so
        // the same index finds the tapped item.
        HoTQuestionResponse.TitlesBean titlesBean = questionBeanList.get(pos);
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("question", titlesBean);
        startActivity(intent);
    }

    @Override
    public void onItemClassifyClick(int pos) {
        HoTQuestionResponse.CategorysBean categorysBean = classifyBeans.get(pos);
        Intent intent = new Intent(this, QuestionListActivity.class);
        intent.putExtra("category", categorysBean);
        startActivity(intent);
    }
}

/*
 * Feeds the form's input to the presenter and reacts to its result. The commit button forwards to
 * the presenter, which pulls the email and text through getEmail and getContent and calls
 * feedbackSuccess when the request ends normally. setPresenter must run before the button is
 * pressed, since commit dereferences mPresenter.
 */
package com.dorrelix.mine.function.feedback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * description：意见反馈
 */

public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {
    @BindView(R2.id.mail_et)
    EditText mEtMail;
    @BindView(R2.id.feedback_et)
    EditText mEtFeedback;
    @Inject
    MineNetApi mApi;

    private FeedbackContract.Presenter mPresenter;

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_feedback, container, false);
    }

    @OnClick(R2.id.commit_btn)
    void  commit(){
        mPresenter.commit();
    }

    @Override
    public void setPresenter(@NonNull FeedbackContract.Presenter presenter) {
        // A null presenter throws here, at registration, instead of later when commit is clicked.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public String getEmail() {
        // The email is trimmed so stray spaces do not fail the presenter's email check. The
        // feedback text is returned untrimmed, so whitespace-only text counts as non-empty, and
        // spaces count toward the 500-character limit.
        return mEtMail.getText().toString().trim();
    }

    @Override
    public String getContent() {
        return mEtFeedback.getText().toString();
    }

    @Override
    public void feedbackSuccess() {
        ToastUtil.toastShort("反馈成功！");
        // getActivity returns null once the fragment is detached, for example if the response
        // arrives after the screen closed; finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

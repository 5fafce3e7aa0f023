package com.dorrelix.mine.function.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View viewCommitBtn;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.mEtMail = Utils.findRequiredViewAsType(source, R.id.mail_et, "field 'mEtMail'", EditText.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'mEtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'commit'");
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMail = null;
    target.mEtFeedback = null;

    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
  }
}

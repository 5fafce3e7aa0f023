package com.dorrelix.mine.function.question_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_classify_type, "field 'tvCategory'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.rvQuestions = null;
  }
}

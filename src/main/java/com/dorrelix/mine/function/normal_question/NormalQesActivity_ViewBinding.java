/*
 * Binds the question screen's views to its fields and routes taps on the more-questions text to
 * onMoreQuestionClick; unbind reverses both. Each lookup throws if the required view is missing or
 * is of another type.
 */
package com.dorrelix.mine.function.normal_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class NormalQesActivity_ViewBinding implements Unbinder {
  private NormalQesActivity target;

  private View viewMoreQuestion;

  @UiThread
  public NormalQesActivity_ViewBinding(NormalQesActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalQesActivity_ViewBinding(final NormalQesActivity target, View source) {
    this.target = target;

    View view;
    target.rvHotQuestion = Utils.findRequiredViewAsType(source, R.id.rv_hot_question, "field 'rvHotQuestion'", RecyclerView.class);
    target.gvClassify = Utils.findRequiredViewAsType(source, R.id.gv_question_classify, "field 'gvClassify'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_question, "field 'moreQuestionTv' and method 'onMoreQuestionClick'");
    target.moreQuestionTv = Utils.castView(view, R.id.tv_more_question, "field 'moreQuestionTv'", TextView.class);
    // Kept so that unbind can remove its click listener.
    viewMoreQuestion = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a quick double tap opens one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreQuestionClick();
      }
    });
    target.rvQuestionClassify = Utils.findRequiredViewAsType(source, R.id.rv_question_classify, "field 'rvQuestionClassify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalQesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotQuestion = null;
    target.gvClassify = null;
    target.moreQuestionTv = null;
    target.rvQuestionClassify = null;

    viewMoreQuestion.setOnClickListener(null);
    viewMoreQuestion = null;
  }
}

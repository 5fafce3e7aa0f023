/*
 * Finds the activity's WebView and status view by id and assigns them to its fields; unbind sets
 * both fields to null and refuses a second call with IllegalStateException.
 */
package com.branolin.watch.activities.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.baselibrary.customview.StatusView;
import com.branolin.watch.R;

public class LessonActivity_ViewBinding implements Unbinder {
  private LessonActivity target;

  @UiThread
  public LessonActivity_ViewBinding(LessonActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so this works
    // only after setContentView has inflated the layout; a required view that is not found makes
    // the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonActivity_ViewBinding(LessonActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_act_lession, "field 'mWebView'", WebView.class);
    target.svLesson = Utils.findRequiredViewAsType(source, R.id.sv_lesson, "field 'svLesson'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.svLesson = null;
  }
}

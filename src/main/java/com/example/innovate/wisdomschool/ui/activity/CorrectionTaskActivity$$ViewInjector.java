/*
 * Binds the eight views of the homework grading layout to the matching fields of a
 * CorrectionTaskActivity, and clears them again. inject looks up each id in the source, casts the
 * view to the field's type and assigns it. reset sets the same fields back to null.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.innovate.wisdomschool.R;

/**
 * 作业批改界面
 */
public class CorrectionTaskActivity$$ViewInjector<T extends CorrectionTaskActivity> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView fails with the given description if the id is missing from
   * the layout. castView then checks the view's type before it is assigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.im_close2, "field 'imClose2'");
    target.imClose2 = (ImageView) finder.castView(view, R.id.im_close2, "field 'imClose2'");
    view = (View) finder.findRequiredView(source, R.id.tv_titlename, "field 'tvTitlename'");
    target.tvTitlename = (TextView) finder.castView(view, R.id.tv_titlename, "field 'tvTitlename'");
    view = (View) finder.findRequiredView(source, R.id.set, "field 'set'");
    target.set = (TextView) finder.castView(view, R.id.set, "field 'set'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_task, "field 'tvNameTask'");
    target.tvNameTask = (TextView) finder.castView(view, R.id.tv_name_task, "field 'tvNameTask'");
    view = (View) finder.findRequiredView(source, R.id.tv_task_File, "field 'tvTaskFile'");
    target.tvTaskFile = (TextView) finder.castView(view, R.id.tv_task_File, "field 'tvTaskFile'");
    view = (View) finder.findRequiredView(source, R.id.tv_num_task, "field 'tvNumTask'");
    // The score field is cast to AutoCompleteTextView, which matches its declared type in the
    // activity.
    target.tvNumTask = (AutoCompleteTextView) finder.castView(view, R.id.tv_num_task, "field 'tvNumTask'");
    view = (View) finder.findRequiredView(source, R.id.et_task_Comment, "field 'etTaskComment'");
    target.etTaskComment = (EditText) finder.castView(view, R.id.et_task_Comment, "field 'etTaskComment'");
    view = (View) finder.findRequiredView(source, R.id.bt_Release, "field 'btRelease'");
    target.btRelease = (Button) finder.castView(view, R.id.bt_Release, "field 'btRelease'");
  }

  /**
   * Drops every view reference that inject set, so the target no longer holds them.
   */
  @Override public void reset(T target) {
    target.imClose2 = null;
    target.tvTitlename = null;
    target.set = null;
    target.tvNameTask = null;
    target.tvTaskFile = null;
    target.tvNumTask = null;
    target.etTaskComment = null;
    target.btRelease = null;
  }
}

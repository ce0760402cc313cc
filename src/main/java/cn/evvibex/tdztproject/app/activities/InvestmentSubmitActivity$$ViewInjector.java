/*
 * Binds ten fields of InvestmentSubmitActivity to views in its layout for the ButterKnife library.
 * inject looks up each required view by resource id in the given source and casts it to the
 * field's declared type; reset sets the same fields back to null. The lookups only succeed once
 * the layout holding these ids is in the source.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;
import cn.evvibex.tdztproject.app.views.ExpandableLayout;

public class InvestmentSubmitActivity$$ViewInjector<T extends InvestmentSubmitActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. findRequiredView fails, naming the quoted field, when the id is
   * absent. castView converts the view to the field's type, so a layout view of another class
   * fails here rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandableLayoutBalance, "field 'expandableLayoutBalance'");
    target.expandableLayoutBalance = finder.castView(view, R.id.expandableLayoutBalance, "field 'expandableLayoutBalance'");
    view = finder.findRequiredView(source, R.id.expandableLayoutDDticket, "field 'expandableLayoutDDticket'");
    target.expandableLayoutDDticket = finder.castView(view, R.id.expandableLayoutDDticket, "field 'expandableLayoutDDticket'");
    view = finder.findRequiredView(source, R.id.investmentStausBtn, "field 'investmentStausBtn'");
    target.investmentStausBtn = finder.castView(view, R.id.investmentStausBtn, "field 'investmentStausBtn'");
    view = finder.findRequiredView(source, R.id.investmentMoneyEt, "field 'investmentMoneyEt'");
    target.investmentMoneyEt = finder.castView(view, R.id.investmentMoneyEt, "field 'investmentMoneyEt'");
    view = finder.findRequiredView(source, R.id.projectName, "field 'projectName'");
    target.projectName = finder.castView(view, R.id.projectName, "field 'projectName'");
    view = finder.findRequiredView(source, R.id.projectNumId, "field 'projectNumId'");
    target.projectNumId = finder.castView(view, R.id.projectNumId, "field 'projectNumId'");
    view = finder.findRequiredView(source, R.id.projectYear, "field 'projectYear'");
    target.projectYear = finder.castView(view, R.id.projectYear, "field 'projectYear'");
    view = finder.findRequiredView(source, R.id.projectType, "field 'projectType'");
    target.projectType = finder.castView(view, R.id.projectType, "field 'projectType'");
    view = finder.findRequiredView(source, R.id.projectStart, "field 'projectStart'");
    target.projectStart = finder.castView(view, R.id.projectStart, "field 'projectStart'");
    view = finder.findRequiredView(source, R.id.keTouTv, "field 'keTouTv'");
    target.keTouTv = finder.castView(view, R.id.keTouTv, "field 'keTouTv'");
  }

  /**
   * Clears every field that inject sets, so the activity no longer holds these views; it must list
   * the same fields as inject.
   */
  @Override public void reset(T target) {
    target.expandableLayoutBalance = null;
    target.expandableLayoutDDticket = null;
    target.investmentStausBtn = null;
    target.investmentMoneyEt = null;
    target.projectName = null;
    target.projectNumId = null;
    target.projectYear = null;
    target.projectType = null;
    target.projectStart = null;
    target.keTouTv = null;
  }
}

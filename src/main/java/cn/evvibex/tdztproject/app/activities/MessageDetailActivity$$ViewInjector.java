/*
 * Binds the message detail views onto a MessageDetailActivity. inject finds the title, date and
 * HTML body views by resource ID and casts each into its field, and reset nulls the same three
 * fields.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MessageDetailActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.MessageDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.messageTitleTv, "field 'messageTitleTv'");
    target.messageTitleTv = (AppCompatTextView) finder.castView(view, R.id.messageTitleTv, "field 'messageTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.messageDateTv, "field 'messageDateTv'");
    target.messageDateTv = (AppCompatTextView) finder.castView(view, R.id.messageDateTv, "field 'messageDateTv'");
    // The body view is cast to HtmlTextView, so the layout's html_text view must be of that type
    // or castView fails.
    view = (View) finder.findRequiredView(source, R.id.html_text, "field 'htmlText'");
    target.htmlText = (HtmlTextView) finder.castView(view, R.id.html_text, "field 'htmlText'");
  }

  @Override public void reset(T target) {
    target.messageTitleTv = null;
    target.messageDateTv = null;
    target.htmlText = null;
  }
}

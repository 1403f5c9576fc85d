/*
 * Connects TutorialActivity's seven @BindView fields to views in its layout and routes taps on the
 * skip and next buttons to onSkipBtn and onNextBtn. ButterKnife.bind(this) in onCreate runs this
 * constructor, so every field is set before showPage(0) uses them.
 */
package com.cydevo.alldealership.activities.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.ivTutorial = Utils.findRequiredViewAsType(source, R.id.ivTutorial, "field 'ivTutorial'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTutorialTitle, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvTutorialText, "field 'tvText'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvTutorialPage, "field 'tvPage'", TextView.class);
    // The skip and next buttons each use one lookup for both field and listener, so the listener
    // sits on the same view the field holds.
    View skipView = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onSkipBtn'");
    target.btnSkip = Utils.castView(skipView, R.id.btnSkip, "field 'btnSkip'", Button.class);
    skipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipBtn(p0);
      }
    });
    View nextView = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextBtn'");
    target.btnNext = Utils.castView(nextView, R.id.btnNext, "field 'btnNext'", Button.class);
    // Debounced like skip: a second tap arriving right after the first is dropped, which keeps a
    // double tap from jumping two pages.
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtn(p0);
      }
    });
  }
}

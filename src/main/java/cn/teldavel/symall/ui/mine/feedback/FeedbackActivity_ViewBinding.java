/*
 * Binds the views of the feedback screen to fields of FeedbackActivity and routes clicks on four
 * of those views to its onClick method; unbind reverses both. The constructor looks up each view
 * by id in the source view and casts it to the field's declared type, so a missing or wrongly
 * typed view throws an exception naming that field. The views that receive clicks are kept in
 * private fields so that unbind can detach their listeners later. unbind works only once, because
 * it clears target and a second call finds target null and throws.
 */
package cn.teldavel.symall.ui.mine.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; setting it to null there is what marks the binding as cleared.
   */
  private FeedbackActivity target;

  private View viewTvFeedbackStore;

  private View viewIvBack;

  private View viewLlMineFeedback;

  private View viewTvSubmit;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the activity's decor view, so the content layout must already be inflated or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.tvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_count, "field 'tvFeedbackCount'", TextView.class);
    target.tvFeedbackContact = Utils.findRequiredViewAsType(source, R.id.tv_feedback_contact, "field 'tvFeedbackContact'", TextView.class);
    target.llFeedbackType = Utils.findRequiredViewAsType(source, R.id.ll_feedback_type, "field 'llFeedbackType'", LinearLayout.class);
    target.rvFeedbackType = Utils.findRequiredViewAsType(source, R.id.rv_feedback_type, "field 'rvFeedbackType'", RecyclerView.class);
    target.llFeedbackChannel = Utils.findRequiredViewAsType(source, R.id.ll_feedback_channel, "field 'llFeedbackChannel'", LinearLayout.class);
    target.rvFeedbackChannel = Utils.findRequiredViewAsType(source, R.id.rv_feedback_channel, "field 'rvFeedbackChannel'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once without a type, then cast,
    // then kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_feedback_store, "field 'tvFeedbackStore' and method 'onClick'");
    target.tvFeedbackStore = Utils.castView(view, R.id.tv_feedback_store, "field 'tvFeedbackStore'", TextView.class);
    viewTvFeedbackStore = view;
    // A debouncing listener collapses rapid repeated taps, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvFeedbackNumber = Utils.findRequiredViewAsType(source, R.id.tv_feedback_number, "field 'tvFeedbackNumber'", TextView.class);
    target.rvFeedbackImage = Utils.findRequiredViewAsType(source, R.id.rv_feedback_image, "field 'rvFeedbackImage'", RecyclerView.class);
    // The back icon has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "method 'onClick'");
    viewLlMineFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Catches a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.tvFeedbackCount = null;
    target.tvFeedbackContact = null;
    target.llFeedbackType = null;
    target.rvFeedbackType = null;
    target.llFeedbackChannel = null;
    target.rvFeedbackChannel = null;
    target.tvFeedbackStore = null;
    target.etFeedback = null;
    target.tvFeedbackNumber = null;
    target.rvFeedbackImage = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and each of
    // those listeners keeps a reference to the old activity.
    viewTvFeedbackStore.setOnClickListener(null);
    viewTvFeedbackStore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlMineFeedback.setOnClickListener(null);
    viewLlMineFeedback = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}

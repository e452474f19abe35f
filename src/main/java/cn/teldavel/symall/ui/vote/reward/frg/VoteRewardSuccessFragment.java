/*
 * Centered dialog with cancel and confirm views that reports each tap to a caller-supplied
 * callback. setVoteRewardSuccessCallback returns the fragment so it can be chained after
 * construction. If no callback is set, both taps do nothing. onStart sizes the window to two
 * thirds of CoreApplication.DEVICE_WIDTH, with height fitted to content.
 */
package cn.teldavel.symall.ui.vote.reward.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;

public class VoteRewardSuccessFragment extends BaseDialogMVPFragment {
  private VoteRewardSuccessCallback voteRewardSuccessCallback;

  @Override
  public void onStart() {
    super.onStart();

    Window window = getDialog().getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.gravity = Gravity.CENTER;
    // Example: a DEVICE_WIDTH of 1001 gives 1001 * 2 / 3 = 667. Multiplying before the integer
    // division avoids the 666 that 1001 / 3 * 2 would give.
    layoutParams.width = CoreApplication.DEVICE_WIDTH * 2 / 3;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        // The null check lets the dialog be shown without a callback; the tap is then ignored.
        if (voteRewardSuccessCallback != null) {
          voteRewardSuccessCallback.onCancel();
        }
        break;
      case R.id.tv_ensure:
        if (voteRewardSuccessCallback != null) {
          voteRewardSuccessCallback.onEnsure();
        }
        break;
    }
  }

  public VoteRewardSuccessFragment setVoteRewardSuccessCallback(VoteRewardSuccessCallback voteRewardSuccessCallback) {
    this.voteRewardSuccessCallback = voteRewardSuccessCallback;
    return this;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_vote_reward_success;
  }

  public interface VoteRewardSuccessCallback {
    void onCancel();

    void onEnsure();
  }
}

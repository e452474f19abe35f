/*
 * Full-screen activity that plays the URL passed in the "playerUrl" intent extra in a
 * SuperPlayerView. The view field is set by the generated binding, so it must be bound before
 * initDataAndEvent uses it. After starting playback, the activity hides the player's full-screen
 * and back icons and closes itself when the player reports onFinish. The resume, pause and destroy
 * steps follow the same play-state 1 and play-mode 3 rules as the fragment, but destroy first
 * checks that the view is not null. The status bar is white with dark icons.
 */
package cn.teldavel.symall.ui.video;

import android.os.Bundle;
import android.text.TextUtils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class VideoPlayerActivity extends BaseActivity {

    private String playerUrl;
    SuperPlayerView mSuperPlayerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Without the extra, playerUrl stays null and nothing plays, but the player controls and
        // listener are still set up.
        if (getIntent() != null && getIntent().hasExtra("playerUrl")) {
            playerUrl = getIntent().getStringExtra("playerUrl");
        }
        if (!TextUtils.isEmpty(playerUrl)) {
            starPlay(playerUrl);
        }
        mSuperPlayerView.setIvFullScreenVisible(false);
        mSuperPlayerView.setIvBackVisible(false);
        // The player's finish callback closes this activity.
        mSuperPlayerView.setListener(new SuperPlayerView.SuperPlayerViewListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }


    private void starPlay(String playerUrl) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = playerUrl;
        mSuperPlayerView.playWithModel(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSuperPlayerView.getPlayState() == 1) {
            mSuperPlayerView.onResume();
            if (mSuperPlayerView.getPlayMode() == 3) {
                mSuperPlayerView.requestPlayMode(1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the binding never set or already cleared the field.
        if (mSuperPlayerView != null) {
            mSuperPlayerView.release();
            if (mSuperPlayerView.getPlayMode() != 3) {
                mSuperPlayerView.resetPlayer();
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}

/*
 * Plays one video URL in a SuperPlayerView inside a dialog-style fragment. newInstance stores the
 * URL in the arguments, onViewCreated finds the player view, and initEventAndData reads the URL
 * and starts playback when it is not empty. Play therefore needs the view to be looked up before
 * initEventAndData runs. The lifecycle methods resume the player when its play state is 1, pause
 * it unless the play mode is 3, and on destroy release it and reset it unless the mode is 3.
 */
package cn.teldavel.symall.ui.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;

import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class VideoFragment extends BaseDialogMVPFragment {

    private SuperPlayerView mSuperPlayerView;
    private String playerUrl;

    /**
     * The URL goes into the arguments under "playerUrl", so it is kept when the system recreates
     * the fragment.
     */
    public static VideoFragment newInstance(String playerUrl) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playerUrl", playerUrl);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_super_player_video;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSuperPlayerView = view.findViewById(R.id.main_super_player_view);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // A missing key leaves playerUrl null, and the empty check below then skips playback.
        if (getArguments() != null && getArguments().containsKey("playerUrl")) {
            this.playerUrl = getArguments().getString("playerUrl");
        }
        if (!TextUtils.isEmpty(playerUrl)) {
            starPlay(playerUrl);
        }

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
            // When the player comes back in play mode 3, it is switched to mode 1.
            if (mSuperPlayerView.getPlayMode() == 3) {
                mSuperPlayerView.requestPlayMode(1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In play mode 3 the player is left running when the fragment pauses.
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release always runs; the reset is skipped in play mode 3.
        mSuperPlayerView.release();
        if (mSuperPlayerView.getPlayMode() != 3) {
            mSuperPlayerView.resetPlayer();
        }
    }

}

/*
 * Plays one product video in a MyJzvdStd player and reports completion and closing through
 * VideoPlayerStatusListener. newInstance stores the ProductMedia in the arguments, and
 * initEventAndData reads it and hooks the completion callback. lazyLoadEveryTime starts playback
 * the first time and resumes it later. onPause pauses through the static JzvdStd calls and marks
 * playback as resumable, while onDestroy releases all videos. Completion and close events are
 * dropped unless a listener was set.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.os.Bundle;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.entity.ProductMedia;
import cn.teldavel.symall.widget.video.MyJzvdStd;

public class VideoPlayerFragment extends BaseMVPFragment  {

    MyJzvdStd jzVideoPlayerStandard;

    ImageView ivClose;

    /**
     * False until the first pause; only after that does onPlayResume resume playback.
     */
    private boolean isPlayResume;

    private VideoPlayerStatusListener videoPlayerStatusListener;

    private ProductMedia media;

    public static VideoPlayerFragment newInstance(ProductMedia productMedia){
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("media",productMedia);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData(Bundle bundle) {
        super.initEventAndData(bundle);
        if (getArguments()!=null) {
            media = (ProductMedia) getArguments().getSerializable("media");
        }
        jzVideoPlayerStandard.setVideoPlayerCompleteListener(new MyJzvdStd.VideoPlayerCompleteListener() {
            @Override
            public void onPlayComplete() {
                if (videoPlayerStatusListener!=null){
                    videoPlayerStatusListener.onFinish();
                }
            }
        });
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        if (jzVideoPlayerStandard!=null){
            // A position above zero means playback has already started, so the fragment resumes
            // instead of setting the video up again. At zero it starts from the media URL.
            boolean canPlay = jzVideoPlayerStandard.getCurrentPositionWhenPlaying() > 0;
            if (canPlay){
                onPlayResume();
            }else {
                onStartPlayer();
            }
        }
    }

    private void onPlayResume() {
        if (isPlayResume){
            // goOnPlayOnResume is static, so it acts on the library's current player rather than
            // on this instance alone.
            JzvdStd.goOnPlayOnResume();
        }
    }

    public void onPlayPause() {
        JzvdStd.goOnPlayOnPause();
        // Marks that a later visibility change should resume playback rather than leave it paused.
        isPlayResume=true;
    }

    public void onPlayDestroy() {
        if (jzVideoPlayerStandard!=null){
            JzvdStd.releaseAllVideos();
        }
    }

    private void onStartPlayer() {
        if(media!=null){
            jzVideoPlayerStandard.setUp(media.getUrl(),"",0);
            if (jzVideoPlayerStandard !=null) {
                jzVideoPlayerStandard.startVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPlayPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onPlayDestroy();
    }

    /**
     * Forwards a close request to the listener's onClose when a listener is set.
     */
    void onClick(){
       if (videoPlayerStatusListener!=null){
           videoPlayerStatusListener.onClose();
       }
    }

    public void setVideoPlayerStatusListener(VideoPlayerStatusListener videoPlayerStatusListener) {
        this.videoPlayerStatusListener = videoPlayerStatusListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_video_player;
    }

    public interface VideoPlayerStatusListener {

        void onFinish();

        void onClose();
    }
}

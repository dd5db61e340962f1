/*
 * Shows a YouTube video inside a fragment, using a `YouTubePlayerFragment` found in the host
 * activity. `newInstance` stores gallery items and a URL. `onCreateView` starts player
 * initialization. The success callback cues the video whose id comes from that URL when an item's
 * content is "0", and the failure callback shows a recovery dialog or a toast. `onResume` either
 * starts initialization again or re-cues the last id, `onActivityResult` retries after the
 * recovery dialog, and `onDestroy` releases the player. The `initializing` flag, shared by all of
 * these, keeps a second initialization from starting while one is pending.
 */
package jallatro.oishikusushi.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.ImageGallery;
import jallatro.oishikusushi.models.RespMsgMerchantBal;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<MainActivity>
        implements YouTubePlayer.OnInitializedListener {

    @BindView(R.id.iv_content)
    ImageView ivContent;

    @BindView(R.id.tv_empty_image)
    TextView tvEmptyImage;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Filled only by `newInstance`. The success callback reads both the list and the URL.
     */
    private ArrayList<ImageGallery> list = new ArrayList<>();
    private String url;

    private YouTubePlayer youTubePlayer;
    /**
     * True from each `initialize` call until one of the two callbacks runs. `onResume` checks it
     * before starting another initialization.
     */
    private boolean initializing;
    private YouTubePlayerFragment yts;
    /**
     * Links the recovery dialog shown on failure to the retry in `onActivityResult`.
     */
    private int RECOVERY_DIALOG_REQUEST = 1;
    /**
     * Starts empty and is set only in the success callback, so `onResume` may cue an empty id
     * before any success.
     */
    private String VIDEO_ID = "";
    private ArrayList<RespMsgMerchantBal> arrMerchantBal = new ArrayList<>();

    /**
     * The items are copied into the fragment's own list. Passing a null list throws from `addAll`.
     */
    public static VideoFragment newInstance(List<ImageGallery> list,String url) {
        VideoFragment videoFragment = new VideoFragment();
        videoFragment.list.clear();
        videoFragment.list.addAll(list);

        videoFragment.url = url;

        return videoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getBaseActivity().loadLocale();
        View view = layoutInflater.inflate(R.layout.fragment_youtube_content, viewGroup, false);

        // Looked up in the activity's fragment manager, not this fragment's, so the player
        // fragment must already be there. A missing one gives null and `initialize` then throws.
        yts = (YouTubePlayerFragment)getBaseActivity().getFragmentManager()
                .findFragmentById(R.id.youtube_fragment);
        // Set before the call so an `onResume` arriving before a callback does not initialize
        // twice.
        initializing = true;
        yts.initialize("YOUR_YOUTUBE_API_KEY", this);

        return view;
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

        initializing = false;
        this.youTubePlayer = youTubePlayer;
        // `b` is the player's was-restored flag. Only a fresh player gets a video cued here, and a
        // restored one keeps its own state.
        if (!b) {

            for (ImageGallery imageGallery : list) {
                // Every matching item cues the same id derived from `url`. So one match or several
                // both end with that video cued, and no match cues nothing.
                if(imageGallery.getContent().equals("0")){

                    VIDEO_ID = getBaseActivity().getYouTubeId(url);
                    youTubePlayer.cueVideo(VIDEO_ID);
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    youTubePlayer.setShowFullscreenButton(false);
                }
            }

        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        initializing = false;
        // A recoverable error opens the library's dialog with `RECOVERY_DIALOG_REQUEST`, and its
        // outcome comes back to `onActivityResult`. Any other error is only shown as a toast.
        if (error.isUserRecoverableError()) {
            error.getErrorDialog(getBaseActivity() , RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(
                    "There was an error initializing the YouTubePlayer (%1$s)",
                    error.toString());
            getBaseActivity().showToast(errorMessage);
        }
    }

    @Override
    public void onDestroy() {
        // Releasing frees the player's resources when the fragment is destroyed.
        if(youTubePlayer != null){
            youTubePlayer.release();
        }else{
            youTubePlayer = null;
        }
        super.onDestroy();
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return yts;
    }

    @Override
    public void onResume() {
        try{
            // These branches only log whether the merchant balance list is empty, and have no
            // other effect.
            if (arrMerchantBal.size()!= 0){
                LogHelper.log("youtube", "not");
            }else {
                LogHelper.log("youtube", "null");
            }
            // With no player yet and none pending, initialization starts again. Otherwise the
            // last id is cued again, and that id is empty if none was set.
            if(youTubePlayer == null){
                if (!initializing) {
                    initializing = true;
                    getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
                }
            }else{
                LogHelper.log("youtube", "id >> " + VIDEO_ID);
                if (VIDEO_ID != null){
                    youTubePlayer.cueVideo(VIDEO_ID);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Initialization is retried for this request code whatever the result code is. The flag is
        // set first, as in `onCreateView`.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after the recovery dialog returns
            initializing = true;
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

}

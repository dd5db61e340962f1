// Stand-in for com.google.android.youtube.player.YouTubePlayerFragment (the YouTube player library
// is not served): initialises at once with a player that keeps the video cued on it.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Each initialize call hands the listener a new player, as a first start (never restored).
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private static class Player implements YouTubePlayer {

        private String videoId;
        private PlayerStyle style;
        private boolean showFullscreenButton = true;
        private boolean released;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
            showFullscreenButton = show;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}

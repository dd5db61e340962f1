// Stand-in for com.google.android.youtube.player.YouTubePlayer (the YouTube player library is not
// served).
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);

    void setShowFullscreenButton(boolean show);

    void release();

    enum PlayerStyle {
        /**
         * Only MINIMAL here; the library also has DEFAULT and CHROMELESS.
         */
        MINIMAL
    }

    interface Provider {

        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }
}

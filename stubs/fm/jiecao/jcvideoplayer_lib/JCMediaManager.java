/*
 * Stand-in for JieCao's JCMediaManager, the one media player the players share. Nothing is
 * played: mediaPlayer.isPlaying() tells whether the current player is in the playing state.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager {
    private static JCMediaManager instance;

    public MediaPlayer mediaPlayer;
    public int bufferPercent;
    /** Set by the players when their state enters or leaves playing. */
    boolean playing;

    private JCMediaManager() {
        mediaPlayer = new MediaPlayer() {
            @Override
            public boolean isPlaying() {
                return playing;
            }
        };
    }

    public static synchronized JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }
}

// Stand-in for the engine billing SDK's header-video completion handler (not in this project):
// plays the header video again.
package engine.app.inapp;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }
}

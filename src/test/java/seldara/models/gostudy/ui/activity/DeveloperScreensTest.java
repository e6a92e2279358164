/*
 * Launches two developer screens under a signed-in session: the audio player, given a sample whose
 * length is registered with Robolectric's ShadowMediaPlayer, and the exam list row screen with no
 * data behind it.
 */
package seldara.models.gostudy.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import seldara.models.gostudy.ui.activity.onlineexamv2.CCTextAty;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;

/** The developers' screens: the audio player trying a sample, the exam list row on its own. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreensTest {
    @Before
    public void setUp() {
        Statics.freshProcess();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    @Test
    public void theAudioScreenLoadsItsSampleAndTheRowScreenShowsAnEmptyRow() {
        // Registering 65,000 ms for the sample's URL lets the shadow player prepare it; 65 s shows
        // as 01:05 in the end-time label.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/android/audio/goodmorningandroid.mp3"),
                new ShadowMediaPlayer.MediaInfo(65_000, 0));
        Mp3TestActivity audio = Screens.launch(Mp3TestActivity.class);
        audio.findViewById(R.id.btn_mp3).performClick();
        // 1500 ms of clock lets the prepare finish and the label update.
        Screens.passTime(1500);
        assertEquals("01:05", ((TextView) audio.findViewById(R.id.play_end_time)).getText().toString());

        CCTextAty row = Screens.launch(CCTextAty.class);
        // Only the row's two labels show, with no values after them.
        assertEquals("开考时间： | 剩余次数： |", Screens.visibleText(row.getWindow().getDecorView()));
    }
}

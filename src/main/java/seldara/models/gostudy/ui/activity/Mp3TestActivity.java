/*
 * A test screen that plays one fixed remote MP3 through an MP3Player view when its button is
 * pressed. onCreate sets the layout, tints the status bar, finds the player and the button, and
 * wires the button to playmp3.
 */
package seldara.models.gostudy.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.taltaren.R;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;
import seldara.models.gostudy.ui.views.MP3Player;

public class Mp3TestActivity extends Activity {
    private Button button;
    private MP3Player mp;
    private FragmentMainActivitySystemBarTintManager tintManager = null;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3_test);
        // The flag below takes effect only from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            // translucent status bar
            getWindow().addFlags(67108864);
        }
        // The tint manager colours the area behind the translucent status bar with a colour
        // resource.
        this.tintManager = new FragmentMainActivitySystemBarTintManager(this);
        this.tintManager.setStatusBarTintEnabled(true);
        this.tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
        // findViewById returns null if the layout has no view under this id; the cast assumes the
        // view is an MP3Player.
        this.mp = (MP3Player) findViewById(R.id.mp);
        this.button = (Button) findViewById(R.id.btn_mp3);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Mp3TestActivity.this.playmp3();
            }
        });
    }

    private void playmp3() {
        // Every press passes the same URL; what happens to a sound that is already playing depends
        // on MP3Player.
        this.mp.setPathAndPlay("http://media.example/android/audio/goodmorningandroid.mp3");
    }

    @Override // android.app.Activity
    public void onResume() {
        // Both lifecycle overrides only call through to the superclass.
        super.onResume();
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
    }
}

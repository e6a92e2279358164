/*
 * Stand-in for JieCao's JCVideoPlayerStandard: the player with a title and a thumbnail (the views
 * with the id names "title" and "thumb" in the layout, or plain ones added to it). setUp shows its
 * first extra object as the title; pausing calls changeUiToPauseShow.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public TextView titleTextView;
    public ImageView thumbImageView;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        findViews(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        findViews(context);
    }

    private void findViews(Context context) {
        titleTextView = viewNamed("title", new TextView(context));
        thumbImageView = viewNamed("thumb", new ImageView(context));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        if (!super.setUp(url, screen, objects)) {
            return false;
        }
        titleTextView.setText(objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        return true;
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        if (state == 5) {
            changeUiToPauseShow();
        }
    }

    public void changeUiToPauseShow() {
    }
}

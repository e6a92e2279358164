/*
 * Draws a ring progress indicator: a full background circle, an arc for the progress, and the
 * percentage text at the centre. setProgress clamps the value, updates the content description and
 * requests a redraw. onDraw derives every size from the view's current width and height.
 */
package seldara.models.gostudy.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上画出进度弧，中间显示百分比
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置进度（0～100），超出范围的取边界值
     */
    public void setProgress(int progress) {
        // Clamped so the arc never exceeds a full circle: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        setContentDescription(this.progress + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is a twelfth of the width thick, and the radius is reduced by that amount so
        // the centred stroke stays inside the view: a 240x240 view gives a ring of 20 and a radius
        // of 100.
        float ringWidth = getWidth() / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.parseColor("#6563A3"));
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at -90 degrees, the top, and sweeps clockwise; a progress of 25 gives 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        // drawText positions the baseline, so shifting by half of descent plus ascent centres the
        // text vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}

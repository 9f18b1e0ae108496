// Stand-in for AppCompat DrawerArrowDrawable: three bars that turn into an arrow as progress goes 0 to 1.
package drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    public boolean verticalMirror;
    /**
     * Setting this field does not redraw, unlike DrawerArrowDrawable.setProgress, which calls
     * invalidateSelf.
     */
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public ArrowDrawable(Context context) {
        dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, 0xffffffff));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float p = progress, half = 9 * dp, gap = 5 * dp;
        canvas.save();
        canvas.translate(b.exactCenterX(), b.exactCenterY());
        // Layout direction is ignored here; DrawerArrowDrawable uses it to flip the arrow in
        // right-to-left layouts.
        canvas.rotate((verticalMirror ? -180 : 180) * p);
        float sx = -half + p * half, sy = gap + p * (half - gap), ey = gap * (1 - p);
        canvas.drawLine(-half, 0, half, 0, paint);
        canvas.drawLine(sx, -sy, half, -ey, paint);
        canvas.drawLine(sx, sy, half, ey, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(24 * dp);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(24 * dp);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

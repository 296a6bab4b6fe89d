package tools.data.path.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import bmgame.com.artifexmundi.mybrotherrabbit.gp.R;

import tools.data.path.core.DisplayUtils;

public class SpaceView extends View {
    private Paint paint = new Paint();
    private float lineHeight;
    protected int lineColor;

    public SpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        lineColor = getResources().getColor(R.color.common_line);
        lineHeight = DisplayUtils.dpToPx(context, 0.5f);
        paint.setColor(lineColor);
    }

    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		canvas.drawRect(0, 0, w, lineHeight, paint);
		canvas.drawRect(0, h - lineHeight, w, h, paint);
	}
}

/*
 * Draws a 3x3 pattern grid from nine child dots and turns a finger's path over them into a digit
 * string. The constructor adds the dots in index order. onMeasure and onLayout place them in a
 * square. onTouchEvent checks each non-UP event against the dots' bounds and records each newly
 * touched dot in chosen, and dispatchDraw joins the chosen dots with lines. On ACTION_UP the
 * chosen indices are joined in touch order, the grid is reset, and the string goes to the callback
 * if one is set.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 pattern grid: nine PatternDots, a line through the chosen ones, and the chosen indices
 * handed to the callback, in order, when the finger lifts.
 */
public class LockView extends ViewGroup
{
    Drawable nodeDrawable;
    Drawable nodeOnDrawable;
    int      nodeOnAnimation = 0;
    boolean  enableVibrate   = true;
    Vibrator vibrator;
    /**
     * Package-private; the tests read vibrateTime to check the vibration length.
     */
    long     vibrateTime     = 30;
    
    /**
     * Dots in the order they were first touched. A dot enters at most once, because touches on an
     * active dot are ignored.
     */
    private final List<PatternDot> chosen = new ArrayList<PatternDot>();
    private final Paint linePaint = new Paint();
    private PatternCallback callBack;
    
    public LockView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        nodeDrawable = context.getResources().getDrawable(R.drawable.dot);
        nodeOnDrawable = context.getResources().getDrawable(R.drawable.dot_on);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        linePaint.setColor(Color.CYAN);
        linePaint.setStrokeWidth(8);
        setWillNotDraw(false);
        // Child index i and the dot's own index i match. onLayout's row and column maths and the
        // tests' getChildAt(i) rely on this.
        for (int i = 0; i < 9; i++) {
            addView(new PatternDot(this, context, i));
        }
    }
    
    public void setCallBack(PatternCallback callBack)
    {
        this.callBack = callBack;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // A square as wide as the space given; each dot takes half of its cell.
        int side = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 900 gives 150 px dots, half of the 300 px cell that onLayout
        // computes.
        int dotSpec = MeasureSpec.makeMeasureSpec(side / 6, MeasureSpec.EXACTLY);
        measureChildren(dotSpec, dotSpec);
        setMeasuredDimension(side, side);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int cell = (r - l) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            // The column is i % 3 and the row i / 3, so index 5 lands in column 2, row 1. The
            // cell/4 inset centres a half-cell dot, for example 75..225 in a 300 px cell.
            int left = (i % 3) * cell + cell / 4;
            int top = (i / 3) * cell + cell / 4;
            getChildAt(i).layout(left, top, left + cell / 2, top + cell / 2);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Any action other than UP, DOWN and MOVE alike, falls through to the bounds check below.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Indices run from 0 to 8, one digit each, so the string has one character per dot:
            // touching 6, 4, 2 gives "642".
            StringBuilder pattern = new StringBuilder();
            for (PatternDot dot : chosen) {
                pattern.append(dot.getIndex());
                dot.updateState(false, false);
            }
            // The grid is cleared and redrawn before the callback runs, so a callback that shows a
            // new prompt sees an empty grid.
            chosen.clear();
            invalidate();
            if (callBack != null) {
                callBack.onPattern(pattern.toString());
            }
            return true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            PatternDot dot = (PatternDot) getChildAt(i);
            // Bounds are half-open on the right and bottom. A dot that is already active is
            // skipped, so passing back over it adds nothing.
            if (!dot.isActive() && x >= dot.getLeft() && x < dot.getRight() && y >= dot.getTop()
                    && y < dot.getBottom()) {
                dot.updateState(true, false);
                chosen.add(dot);
                invalidate();
            }
        }
        return true;
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        // Starting at 1 means n chosen dots give n - 1 segments, and none for zero or one dot. The
        // lines are drawn after the children, so they lie over the dots.
        for (int i = 1; i < chosen.size(); i++) {
            PatternDot from = chosen.get(i - 1);
            PatternDot to = chosen.get(i);
            canvas.drawLine(from.centerX(), from.centerY(), to.centerX(), to.centerY(), linePaint);
        }
    }
}

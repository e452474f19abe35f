/*
 * Lays out three views in one row, centred vertically: two lines that share the leftover width
 * equally, with a square dot between them. Sizes come from a 2 dp line thickness, and the dot is
 * six times that. Callers then colour either line, give the dot its drawable and hide either line.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One step of a horizontal time line: a line on the left, the step's dot in the middle and a line
 * on the right. Lines are grey until coloured.
 */
public class TimeLineHorizontalView extends LinearLayout {

    private View leftLine;
    private View center;
    private View rightLine;

    public TimeLineHorizontalView(Context context) {
        this(context, null);
    }

    public TimeLineHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Truncated to whole pixels: density 1.5 gives 3 px lines and an 18 px dot.
        int line = (int) (2 * context.getResources().getDisplayMetrics().density);
        int dot = line * 6;
        leftLine = new View(context);
        center = new View(context);
        rightLine = new View(context);
        leftLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
        rightLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // Width 0 with weight 1 makes the two lines split the space left after the dot evenly,
        // which keeps the dot centred.
        addView(leftLine, new LayoutParams(0, line, 1));
        addView(center, new LayoutParams(dot, dot));
        addView(rightLine, new LayoutParams(0, line, 1));
    }

    /**
     * drawableId is a resource id; until this is called the dot has no background and shows
     * nothing.
     */
    public void setCenterBackground(int drawableId) {
        center.setBackgroundResource(drawableId);
    }

    /**
     * The string goes through Color.parseColor, so it must be a form that method accepts, such as
     * "#RRGGBB"; anything else throws IllegalArgumentException.
     */
    public void setLeftBackgroundColor(String color) {
        leftLine.setBackgroundColor(Color.parseColor(color));
    }

    public void setRightBackgroundColor(String color) {
        rightLine.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * A hidden line keeps its room, so the dots of all steps stay lined up.
     */
    public void setLeftVisibility(boolean visible) {
        leftLine.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setRightVisibility(boolean visible) {
        rightLine.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}

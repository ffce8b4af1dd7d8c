/*
 * Chart marker view that keeps its popup inside the chart's bounds. draw asks
 * getOffsetForDrawingAtPoint for a corrected offset, translates the canvas to the touched point
 * plus that offset, and draws the inflated marker layout there. Of the constructor arguments, only
 * the context is kept.
 */
package com.obvelia.medical.obvelia.new_stats;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.obvelia.medical.obvelia.model.PerformanceTest;

import java.util.ArrayList;

public class Custom extends MarkerView {

    Context context;

    public Custom(Context context, int layoutResource, ArrayList<PerformanceTest> performanceTestArrayList, Chart chartType) {
        super(context, layoutResource);
        this.context = context;
    }


    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        MPPointF offset = new MPPointF();
        MPPointF defaultOffset = getOffset();

        offset.x = defaultOffset.x;
        offset.y = defaultOffset.y;

        Chart chart = getChartView();
        float height = getHeight();
        float width = getWidth();

        // Horizontal clamp: if the default offset pushes the left edge below 0, shift it to start
        // at 0 (posX 10 with default x -30 gives offset -10). Otherwise, if the right edge passes
        // the chart width, pull it back to end at that edge.
        if (posX + defaultOffset.x < 0) {
            offset.x = -posX;
        } else if (chart != null && posX + width + defaultOffset.x > chart.getWidth()) {
            offset.x = chart.getWidth() - posX - width;
        }

        // Same clamp vertically against the top and the chart height; with no chart view attached,
        // only the left and top checks apply.
        if (posY + defaultOffset.y < 0) {
            offset.y = -posY;
        } else if (chart != null && posY + height + defaultOffset.y > chart.getHeight()) {
            offset.y = chart.getHeight() - posY - height;
        }

        return offset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // Save and restore the canvas so this translation does not affect anything the chart draws
        // afterwards.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members that Alltransaction calls. It draws the entries as slices proportional to their values,
// in the data set's colours, each labelled with its value (as a percentage of the whole when
// setUsePercentValues is on).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {

    private PieData data;
    private boolean usePercentValues;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Draws only the slices and their labels. MPAndroidChart's PieChart also draws a centre hole
     * by default, plus its legend and description when they are enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws nothing when there is no data, whereas MPAndroidChart draws its no-data
        // text.
        if (data == null) {
            return;
        }
        PieDataSet set = data.dataSet;
        float total = 0;
        for (int i = 0; i < set.entries.size(); i++) {
            total += set.entries.get(i).getValue();
        }
        if (total <= 0) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.valueTextSize * getResources().getDisplayMetrics().scaledDensity);
        float start = -90;
        for (int i = 0; i < set.entries.size(); i++) {
            float value = set.entries.get(i).getValue();
            float sweep = value / total * 360;
            paint.setColor(set.colors[i % set.colors.length]);
            canvas.drawArc(oval, start + set.sliceSpace / 2, Math.max(sweep - set.sliceSpace, 0), true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(set.valueTextColor);
            canvas.drawText(set.valueFormatter.getFormattedValue(usePercentValues ? value / total * 100 : value),
                    cx + (float) Math.cos(middle) * radius * 0.6f, cy + (float) Math.sin(middle) * radius * 0.6f, paint);
            start += sweep;
        }
    }
}

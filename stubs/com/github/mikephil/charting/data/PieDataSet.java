// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members that Alltransaction calls. The chart reads the entry list when it draws, so entries added
// after setData show.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieDataSet {

    public final List<PieEntry> entries;
    public PercentFormatter valueFormatter;
    public int[] colors;
    public float sliceSpace;
    public int valueTextColor;
    public float valueTextSize;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}

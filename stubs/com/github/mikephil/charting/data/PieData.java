// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members that Alltransaction calls.
package com.github.mikephil.charting.data;

public class PieData {

    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}

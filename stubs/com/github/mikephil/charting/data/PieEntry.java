// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members that Alltransaction calls.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;

    public PieEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}

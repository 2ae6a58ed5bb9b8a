// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members that Alltransaction calls. A part of the chart that can be switched off. The stand-in
// chart draws neither its legend nor its description, which Alltransaction switches off.
package com.github.mikephil.charting.components;

public class ComponentBase {

    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

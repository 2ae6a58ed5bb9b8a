// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
// the members that Alltransaction calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

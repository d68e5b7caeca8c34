// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the chart's description
// text. The callers only switch it off, so the stand-in keeps no text and draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

// Stand-in for the FitChart library (com.txusballesteros.widgets), which no reachable registry serves.
// The app only declares a field of this type, so it is an empty view.
package com.txusballesteros.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FitChart extends View {

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the TextCounter library (com.github.premnirmal.textcounter), which no reachable registry serves.
package com.github.premnirmal.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * A TextView that shows a figure with thousands separators and two decimals, e.g. 12,345.60.
 */
public class CounterView extends TextView {

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the value. It is rounded from the float's shortest decimal form, so 0.1f shows as 0.10.
     */
    public void setEndValue(float endValue) {
        setText(new DecimalFormat("#,##0.00").format(new BigDecimal(Float.toString(endValue))));
    }
}

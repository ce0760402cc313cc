// Stand-in for the DropDownMenu library (com.jayfang.dropdownmenu), which no reachable registry serves.
package com.jayfang.dropdownmenu;

import android.view.View;

/**
 * Told which row of which column was picked in a {@link DropDownMenu}.
 */
public interface OnMenuSelectedListener {

    /**
     * @param listview    the list the row was picked from
     * @param RowIndex    index of the picked row in its column's items
     * @param ColumnIndex index of the column
     */
    void onSelected(View listview, int RowIndex, int ColumnIndex);
}

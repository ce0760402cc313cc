// Stand-in for the DropDownMenu library (com.jayfang.dropdownmenu), which no reachable registry serves.
package com.jayfang.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A row of column titles. A tap on a title drops a list of that column's items below the menu; picking a row
 * makes it the column's title and tells the {@link OnMenuSelectedListener}. Each title starts as its column's
 * first item. The title views are the children of this layout, one per column, in column order.
 */
public class DropDownMenu extends LinearLayout {

    private int menuCount;
    private int showCount;
    private boolean showCheck;
    private int titleTextSize;
    private int titleTextColor;
    private int listTextSize;
    private int listTextColor;
    private int checkIcon;
    private int upArrow;
    private int downArrow;
    private List<String[]> menuItems;
    private int[] selectedRows;
    private OnMenuSelectedListener menuSelectedListener;

    private PopupWindow popupWindow;
    /**
     * Column whose list is open, or -1.
     */
    private int openColumn = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Number of columns shown (at most one per item array).
     */
    public void setMenuCount(int menuCount) {
        this.menuCount = menuCount;
        showTitles();
    }

    /**
     * Number of rows a list shows before it scrolls; 0 shows all rows.
     */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    /**
     * Whether the check icon marks the selected row of a list.
     */
    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    /**
     * Title text size in sp.
     */
    public void setMenuTitleTextSize(int size) {
        this.titleTextSize = size;
        showTitles();
    }

    public void setMenuTitleTextColor(int color) {
        this.titleTextColor = color;
        showTitles();
    }

    /**
     * List row text size in sp.
     */
    public void setMenuListTextSize(int size) {
        this.listTextSize = size;
    }

    public void setMenuListTextColor(int color) {
        this.listTextColor = color;
    }

    /**
     * Drawable resource put at the end of the selected row.
     */
    public void setCheckIcon(int drawableId) {
        this.checkIcon = drawableId;
    }

    /**
     * Drawable resource put after the title of the column whose list is open.
     */
    public void setUpArrow(int drawableId) {
        this.upArrow = drawableId;
        showTitles();
    }

    /**
     * Drawable resource put after the titles of closed columns.
     */
    public void setDownArrow(int drawableId) {
        this.downArrow = drawableId;
        showTitles();
    }

    /**
     * One array of row texts per column; every column goes back to its first row.
     */
    public void setMenuItems(List<String[]> menuItems) {
        this.menuItems = menuItems;
        this.selectedRows = new int[menuItems.size()];
        showTitles();
    }

    public void setMenuSelectedListener(OnMenuSelectedListener listener) {
        this.menuSelectedListener = listener;
    }

    private void showTitles() {
        removeAllViews();
        if (menuItems == null) {
            return;
        }
        int padding = dp(12);
        for (int i = 0; i < menuCount && i < menuItems.size(); i++) {
            final int column = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, padding, padding, padding);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            title.setTextColor(titleTextColor);
            title.setText(menuItems.get(i)[selectedRows[i]]);
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, column == openColumn ? upArrow : downArrow, 0);
            title.setCompoundDrawablePadding(dp(4));
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean wasOpen = column == openColumn;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    if (!wasOpen) {
                        openList(column);
                    }
                }
            });
            addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void openList(final int column) {
        final String[] rows = menuItems.get(column);
        final int rowHeight = dp(48);
        final ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.length;
            }

            @Override
            public String getItem(int position) {
                return rows[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) convertView;
                if (row == null) {
                    row = new TextView(parent.getContext());
                    row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(dp(16), 0, dp(16), 0);
                }
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, listTextSize);
                row.setTextColor(listTextColor);
                row.setText(rows[position]);
                boolean checked = showCheck && position == selectedRows[column];
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? checkIcon : 0, 0);
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedRows[column] = position;
                popupWindow.dismiss();
                if (menuSelectedListener != null) {
                    menuSelectedListener.onSelected(listView, position, column);
                }
            }
        });

        int height = rowHeight * Math.min(rows.length, showCount > 0 ? showCount : rows.length);
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                openColumn = -1;
                popupWindow = null;
                showTitles();
            }
        });
        openColumn = column;
        showTitles();
        popupWindow.showAsDropDown(this);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

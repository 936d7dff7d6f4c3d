/*
 * TabLayout that gives each added tab a custom view, either from a CustomViewProvider or a
 * centered TextView with id android.R.id.text1. Its selection listener makes that text bold in the
 * selected color and turns deselected tabs back to normal in the unselected color.
 * setupWithViewPager keeps the pager, so a newly made tab starts in the style matching the pager's
 * current item. init, run by every constructor, derives sizes from display density, installs the
 * indicator drawable and the listener, then clears the indicator paint through reflection.
 */
package com.pellerix.feature.base.publish.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pellerix.voice.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class CustomTabLayout extends TabLayout {

    /**
     * Returned views are restyled only if they contain a TextView with id android.R.id.text1.
     */
    public interface CustomViewProvider {

        View createView(int position);
    }

    private int tabPadding;
    private int selectedTextColor;
    private int unselectedTextColor;
    private float tabTextSize;
    private CustomViewProvider customViewProvider;

    private ViewPager viewPager;

    private View createTabView(Tab tab) {
        View tabView;
        if (customViewProvider != null) {
            tabView = customViewProvider.createView(tab.getPosition());
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(tab.getText());
            textView.setTextSize(tabTextSize);
            textView.setPadding(tabPadding, 0, tabPadding, 0);
            textView.setGravity(Gravity.CENTER);
            textView.setId(android.R.id.text1);
            tabView = textView;
        }
        // Without a pager no initial style is applied, leaving it to later selection callbacks.
        if (viewPager != null) {
            updateTabTextStyle(tabView, viewPager.getCurrentItem() == tab.getPosition());
        }
        return tabView;
    }

    private BaseOnTabSelectedListener tabSelectedListener = new OnTabSelectedListener() {
        @Override
        public void onTabSelected(Tab tab) {
            View view = tab.getCustomView();
            updateTabTextStyle(view, true);
        }

        @Override
        public void onTabUnselected(Tab tab) {
            View view = tab.getCustomView();
            updateTabTextStyle(view, false);
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    };

    private void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // dp to px: at density 3.0 the 5 dp padding becomes 15 px and the 3 dp indicator 9 px; the
        // int cast drops fractions.
        tabPadding = (int) (5 * dm.density);
        selectedTextColor = getResources().getColor(R.color.text_color_gray_1);
        unselectedTextColor = getResources().getColor(R.color.text_color_gray_3);
        // TextView.setTextSize(float) reads this value as sp.
        tabTextSize = 14.5f;

        setTabIndicatorFullWidth(false);
        addOnTabSelectedListener(tabSelectedListener);
        setSelectedTabIndicator(R.drawable.tab_indicator);
        setSelectedTabIndicatorHeight((int) (3 * dm.density));

        try {
            // Clears the final indicator paint inside TabLayout's sliding tab indicator
            String indicatorFieldName = "slidingTabIndicator";
            String paintFieldName = "selectedIndicatorPaint";
            // getSuperclass() is TabLayout only when the runtime class is CustomTabLayout itself;
            // in a subclass the lookup throws and the catch leaves the indicator as configured
            // above.
            Field fieldIndicator = getClass().getSuperclass().getDeclaredField(indicatorFieldName);
            fieldIndicator.setAccessible(true);
            Object indicator = fieldIndicator.get(this);
            Field fieldPaint = null;
            Field fieldAcces = Field.class.getDeclaredField("accessFlags");
            fieldAcces.setAccessible(true);
            fieldPaint = indicator.getClass().getDeclaredField(paintFieldName);
            // Clears FINAL from the paint field's access flags so the set to null below is
            // accepted.
            fieldAcces.setInt(fieldPaint, fieldPaint.getModifiers() & ~Modifier.FINAL);
            fieldPaint.setAccessible(true);
            fieldPaint.set(indicator, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // Tabs that already carry a custom view keep it.
        if (tab.getCustomView() == null) {
            View view = createTabView(tab);
            tab.setCustomView(view);
        }
    }

    public void setCustomViewProvider(CustomViewProvider customViewProvider) {
        this.customViewProvider = customViewProvider;
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // Stored before super, because super builds tabs from the pager's adapter through addTab,
        // and createTabView reads this field.
        this.viewPager = viewPager;
        super.setupWithViewPager(viewPager, autoRefresh);
    }

    private void updateTabTextStyle(View view, boolean selected) {
        if (view == null) {
            return;
        }
        // findViewById also matches the view itself, so the default TextView is found directly.
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        if (textView != null) {
            textView.setTextColor(selected ? selectedTextColor : unselectedTextColor);
            textView.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public CustomTabLayout(Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


}

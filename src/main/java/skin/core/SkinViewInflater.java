/*
 * Layout inflation hook that replaces selected AndroidX and Material widget classes with classes
 * from the skin.support packages. createView matches the exact fully qualified class name from the
 * layout and builds the replacement with the same context and attributes, so attributes set in XML
 * still apply. For any other name it returns null.
 */
package skin.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.constraint.SkinCompatConstraintLayout;
import skin.support.design.SkinMaterialAppBarLayout;
import skin.support.design.SkinMaterialBottomNavigationView;
import skin.support.design.SkinMaterialCollapsingToolbarLayout;
import skin.support.design.SkinMaterialCoordinatorLayout;
import skin.support.design.SkinMaterialFloatingActionButton;
import skin.support.design.SkinMaterialNavigationView;
import skin.support.design.SkinMaterialTabLayout;
import skin.support.design.SkinMaterialTextInputEditText;
import skin.support.design.SkinMaterialTextInputLayout;
import skin.support.v4.SkinCompatViewPager;
import skin.support.v7.SkinCompatEmojiButton;
import skin.support.v7.SkinCompatEmojiEditText;
import skin.support.v7.SkinSwipeRefreshLayout;
import skin.support.widget.SkinCompatRadioButton;
import skin.support.widget.SkinListMenuItemView;

public class SkinViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        View view = null;
        // The string switch compares with equals, so only the exact fully qualified name matches;
        // short or aliased tag names get null.
        switch (name) {
            // Constraint and view pager layouts map to the skin.support constraint and v4 classes.
            case "androidx.constraintlayout.widget.ConstraintLayout":
                view = new SkinCompatConstraintLayout(context, attrs);
                break;
            case "androidx.viewpager.widget.ViewPager":
                view = new SkinCompatViewPager(context, attrs);
                break;
            // Both androidx.emoji widgets map to skin.support.v7 classes.
            case "androidx.emoji.widget.EmojiAppCompatEditText":
                view = new SkinCompatEmojiEditText(context, attrs);
                break;
            case "androidx.emoji.widget.EmojiAppCompatButton":
                view = new SkinCompatEmojiButton(context, attrs);
                break;
            // Material Components widgets map to the skin.support.design classes.
            case "com.google.android.material.appbar.AppBarLayout":
                view = new SkinMaterialAppBarLayout(context, attrs);
                break;
            case "com.google.android.material.tabs.TabLayout":
                view = new SkinMaterialTabLayout(context, attrs);
                break;
            case "com.google.android.material.textfield.TextInputLayout":
                view = new SkinMaterialTextInputLayout(context, attrs);
                break;
            case "com.google.android.material.textfield.TextInputEditText":
                view = new SkinMaterialTextInputEditText(context, attrs);
                break;
            case "com.google.android.material.navigation.NavigationView":
                view = new SkinMaterialNavigationView(context, attrs);
                break;
            case "com.google.android.material.floatingactionbutton.FloatingActionButton":
                view = new SkinMaterialFloatingActionButton(context, attrs);
                break;
            case "com.google.android.material.bottomnavigation.BottomNavigationView":
                view = new SkinMaterialBottomNavigationView(context, attrs);
                break;
            // CoordinatorLayout is an AndroidX class, yet it also maps to a design-package class.
            case "androidx.coordinatorlayout.widget.CoordinatorLayout":
                view = new SkinMaterialCoordinatorLayout(context, attrs);
                break;
            case "com.google.android.material.appbar.CollapsingToolbarLayout":
                view = new SkinMaterialCollapsingToolbarLayout(context, attrs);
                break;
            // SwipeRefreshLayout maps to a skin.support.v7 class.
            case "androidx.swiperefreshlayout.widget.SwipeRefreshLayout":
                view = new SkinSwipeRefreshLayout(context, attrs);
                break;
            // AppCompatRadioButton is the only appcompat widget class handled here; other
            // appcompat widgets get null from this inflater.
            case "androidx.appcompat.widget.AppCompatRadioButton":
                view = new SkinCompatRadioButton(context, attrs);
                break;
            // ListMenuItemView comes from appcompat's view.menu package, so menu rows built from
            // it are replaced too.
            case "androidx.appcompat.view.menu.ListMenuItemView":
                view = new SkinListMenuItemView(context, attrs);
                break;

            // Unlisted names leave view null.
            default:
                break;
        }
        return view;
    }
}

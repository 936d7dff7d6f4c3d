/*
 * Maps this module's five data-bound layouts to their binding classes. A layout resource id
 * becomes a small local code through layoutIdMap, the root view's tag is checked against the
 * expected tag string, and the matching binding is constructed. Tag strings map back to resource
 * ids through InnerLayoutIdLookup, and binding variable ids map to names through BrIdLookup.
 * collectDependencies hands over the mappers of four other modules so their layouts can be
 * resolved too. Every table is filled once in a static initializer and only read afterwards.
 */
package lib.pellerix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.pellerix.binding.CommonDialogBindingImpl;
import lib.ahleen.binding.CustomDialogBinding2;
import lib.ahleen.binding.LoadingDialogBindingImpl;
import lib.ahleen.binding.TestItemBindingImpl;
import lib.ahleen.binding.ToastBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_DIALOG_COMMON = 1;
    private static final int LAYOUT_DIALOG_CUSTOM = 2;
    private static final int LAYOUT_DIALOG_LOADING = 3;
    private static final int LAYOUT_ITEM_TEST = 4;
    private static final int LAYOUT_TOAST = 5;

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
     * layout outside this module. For example, R.layout.dialog_loading yields 3, while any
     * unlisted id yields 0.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        layoutIdMap.put(R.layout.dialog_common, LAYOUT_DIALOG_COMMON);
        layoutIdMap.put(R.layout.dialog_custom, LAYOUT_DIALOG_CUSTOM);
        layoutIdMap.put(R.layout.dialog_loading, LAYOUT_DIALOG_LOADING);
        layoutIdMap.put(R.layout.layout_item_test, LAYOUT_ITEM_TEST);
        layoutIdMap.put(R.layout.layout_toast, LAYOUT_TOAST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call with one mapper per dependent module; the initial
        // capacity of 4 matches the four entries added.
        java.util.ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lib.basic.DataBinderMapperImpl());
        result.add(new com.lib.im.DataBinderMapperImpl());
        result.add(new vector.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not in the table; for example, 3 gives "owner"
        // and 9 gives null.
        return BrIdLookup.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 means the layout is not one of this module's, so control falls through to
        // the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The inflated root carries a tag naming its layout and variant. For a known layout, a
            // missing tag is an error rather than a reason to return null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the _0 tag of its own layout and throws otherwise, so a view
            // whose tag names another layout or variant fails here instead of being bound with the
            // wrong class. For example, the dialog_custom id with tag "layout/dialog_custom_0"
            // builds a CustomDialogBinding2.
            switch (localizedLayoutId) {
                case LAYOUT_DIALOG_COMMON: {
                    if ("layout/dialog_common_0".equals(tag)) {
                        return new CommonDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOG_CUSTOM: {
                    if ("layout/dialog_custom_0".equals(tag)) {
                        return new CustomDialogBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOG_LOADING: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new LoadingDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_TEST: {
                    if ("layout/layout_item_test_0".equals(tag)) {
                        return new TestItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_test is invalid. Received: " + tag);
                }
                case  LAYOUT_TOAST: {
                    if ("layout/layout_toast_0".equals(tag)) {
                        return new ToastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload is for layouts bound from several root views. Here it only checks that the
        // first view carries a tag when the layout is known, and it returns null in every case.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Works in reverse of the tag check above: "layout/layout_toast_0" gives
        // R.layout.layout_toast, while a null or unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * This holder class is initialized only when convertBrIdToString first reads it, so the
     * id-to-name table is built on first use.
     */
    private static class BrIdLookup {
        static final SparseArray<String> names = new SparseArray<String>(5);

        static {
            names.put(0, "_all");
            names.put(1, "dialog");
            names.put(2, "item");
            names.put(3, "owner");
            names.put(4, "toast");
        }

    }

    /**
     * This holder for the tag-to-resource table is initialized on first use by getLayoutId. Its
     * five keys are the same tag strings that getDataBinder accepts.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> ids = new HashMap<String, Integer>(5);

        static {
            ids.put("layout/dialog_common_0", R.layout.dialog_common);
            ids.put("layout/dialog_custom_0", R.layout.dialog_custom);
            ids.put("layout/dialog_loading_0", R.layout.dialog_loading);
            ids.put("layout/layout_item_test_0", R.layout.layout_item_test);
            ids.put("layout/layout_toast_0", R.layout.layout_toast);
        }
    }
}

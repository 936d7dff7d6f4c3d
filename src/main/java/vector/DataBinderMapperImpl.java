package vector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import vector.databinding.LayoutDialogLoadingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_LAYOUTDIALOGLOADING = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_dialog_loading, LAYOUT_LAYOUTDIALOGLOADING);
  }

  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    DataBinderMapper mappers[] = new DataBinderMapper[1];
    mappers[0] = new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
    ArrayList<DataBinderMapper> databindingResult = new ArrayList<DataBinderMapper>(1);
    databindingResult.add(mappers[0]);
    return databindingResult;
  }

  @Override
  public String convertBrIdToString(int layoutId) {
    return IdToStringHolder.nameMap.get(layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int vectorLayoutId) {
    if(tagRequiredLayouts.get(vectorLayoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(vectorLayoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_LAYOUTDIALOGLOADING) {
        if ("layout/layout_dialog_loading_0".equals(tag)) {
          return new LayoutDialogLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_loading is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int vectorLayoutId) {
    if(views != null && views.length != 0 && tagRequiredLayouts.get(vectorLayoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    ViewDataBinding databindingResult = null;
    return databindingResult;
  }

  @Override
  public int getLayoutId(String layoutTag) {
    if(layoutTag == null) {
      return 0;
    }
    final Integer tmpVal = StringToIdHolder.idMap.get(layoutTag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class StringToIdHolder {
    static final HashMap<String, Integer> idMap = new HashMap<String, Integer>(1);

    static {
      idMap.put("layout/layout_dialog_loading_0", com.pellerix.voice.R.layout.layout_dialog_loading);
    }

  }
  private static class IdToStringHolder {
    static final SparseArray<String> nameMap = new SparseArray<String>(1);

    static {
      nameMap.put(0, "_all");
    }

  }
}

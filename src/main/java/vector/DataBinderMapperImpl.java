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

public class DataBinderMapperImpl extends DataBinderMapper {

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
    ViewDataBinding databindingResult = null;
    return databindingResult;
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
    static final HashMap<String, Integer> idMap = new HashMap<String, Integer>(0);

  }
  private static class IdToStringHolder {
    static final SparseArray<String> nameMap = new SparseArray<String>(1);

    static {
      nameMap.put(0, "_all");
    }

  }
}

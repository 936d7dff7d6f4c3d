/*
 * Lets the data binding runtime look up bindings for this module. It lists the mappers to consult
 * next, maps binding ids to names and layout tags to ids, and checks view tags before making a
 * binder. The lookup tables sit in nested holder classes, which Java loads on first access. This
 * module maps no layouts, so both getDataBinder overloads return null and getLayoutId returns 0.
 */
package com.lib.basic;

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

  /**
   * Empty, so get returns its default 0 for every id and the tag check in getDataBinder is
   * skipped.
   */
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers are listed in a fixed order: the base adapters first, then the vector mapper.
    DataBinderMapper mappers[] = new DataBinderMapper[2];
    mappers[0] = new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
    mappers[1] = new vector.DataBinderMapperImpl();
    ArrayList<DataBinderMapper> databindingResult = new ArrayList<DataBinderMapper>(2);
    databindingResult.add(mappers[0]);
    databindingResult.add(mappers[1]);
    return databindingResult;
  }

  @Override
  public String convertBrIdToString(int layoutId) {
    // Only ids 0 and 1 are present in nameMap, so any other id yields null.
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
    // The null and length checks come before views[0], so a null or empty array never indexes past
    // its end.
    if(views != null && views.length != 0 && tagRequiredLayouts.get(vectorLayoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    ViewDataBinding databindingResult = null;
    return databindingResult;
  }

  @Override
  public int getLayoutId(String layoutTag) {
    // A null tag and a tag missing from idMap both give 0.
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
    static final SparseArray<String> nameMap = new SparseArray<String>(2);

    static {
      nameMap.put(0, "_all");
      nameMap.put(1, "owner");
    }

  }
}

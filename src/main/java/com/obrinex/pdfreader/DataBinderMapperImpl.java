/*
 * Lets the data binding runtime turn an inflated view into the binding class of its layout. The
 * static LAYOUTS table maps each layout resource id to its name. getDataBinder looks the id up,
 * checks the root's tag against that name and builds the matching BindingImpl, while getLayoutId
 * runs the same table the other way, from a tag to an id. Layouts absent from the table give null
 * or 0, meaning they are not this mapper's. convertBrIdToString names a variable id through
 * BR_NAMES, whose order must match the values in BR.
 */
package com.obrinex.pdfreader;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrinex.pdfreader.databinding.ActivityAddTextBindingImpl;
import com.obrinex.pdfreader.databinding.ActivityAnnotationBindingImpl;
import com.obrinex.pdfreader.databinding.ActivityCreatePdfBindingImpl;
import com.obrinex.pdfreader.databinding.DialogLoadingAdsBindingImpl;
import com.obrinex.pdfreader.databinding.DialogRequestPermissionBindingImpl;
import com.obrinex.pdfreader.databinding.DialogStoragePermissionBindingImpl;
import com.obrinex.pdfreader.databinding.FragmentImageDetailBindingImpl;
import com.obrinex.pdfreader.databinding.FragmentTextDetailBindingImpl;
import com.obrinex.pdfreader.databinding.FragmentTextRecognitionBindingImpl;
import com.obrinex.pdfreader.databinding.LayoutItemColorBigBindingImpl;
import com.obrinex.pdfreader.databinding.LayoutItemColorBindingImpl;
import com.obrinex.pdfreader.databinding.LayoutItemFolderBindingImpl;
import com.obrinex.pdfreader.databinding.LayoutItemImageBigBindingImpl;
import com.obrinex.pdfreader.databinding.LayoutItemSelectedImageBindingImpl;
import com.obrinex.pdfreader.databinding.PaywallLayoutIntroduceBindingImpl;
import com.obrinex.pdfreader.databinding.PaywallLayoutPrivacyPolicyBindingImpl;

/**
 * Maps each data binding layout of the app to its binding class. The root of such a layout
 * carries the tag "layout/NAME_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * One entry per data binding layout; each name must also appear as a switch case in
   * getDataBinder and in the layout's root tag, so adding a layout means touching all three.
   */
  private static final SparseArray<String> LAYOUTS = new SparseArray<>(16);

  /**
   * Indexed by BR id: _all is 0, currentPos 1, folderAdapter 2, imageAdapter 3.
   */
  private static final String[] BR_NAMES = {"_all", "currentPos", "folderAdapter", "imageAdapter"};

  static {
    LAYOUTS.put(R.layout.activity_add_text, "activity_add_text");
    LAYOUTS.put(R.layout.activity_annotation, "activity_annotation");
    LAYOUTS.put(R.layout.activity_create_pdf, "activity_create_pdf");
    LAYOUTS.put(R.layout.dialog_loading_ads, "dialog_loading_ads");
    LAYOUTS.put(R.layout.dialog_request_permission, "dialog_request_permission");
    LAYOUTS.put(R.layout.dialog_storage_permission, "dialog_storage_permission");
    LAYOUTS.put(R.layout.fragment_image_detail, "fragment_image_detail");
    LAYOUTS.put(R.layout.fragment_text_detail, "fragment_text_detail");
    LAYOUTS.put(R.layout.fragment_text_recognition, "fragment_text_recognition");
    LAYOUTS.put(R.layout.layout_item_color_big, "layout_item_color_big");
    LAYOUTS.put(R.layout.layout_item_color, "layout_item_color");
    LAYOUTS.put(R.layout.layout_item_folder, "layout_item_folder");
    LAYOUTS.put(R.layout.layout_item_image_big, "layout_item_image_big");
    LAYOUTS.put(R.layout.layout_item_selected_image, "layout_item_selected_image");
    LAYOUTS.put(R.layout.paywall_layout_introduce, "paywall_layout_introduce");
    LAYOUTS.put(R.layout.paywall_layout_privacy_policy, "paywall_layout_privacy_policy");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id returns null before the tag is read, so views of layouts that are not in the
    // table are never checked.
    String name = LAYOUTS.get(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Example: for activity_add_text the root must be tagged layout/activity_add_text_0; any other
    // tag throws instead of binding the wrong class.
    if (!tag.equals("layout/" + name + "_0")) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // Each of the 16 names in LAYOUTS has a case here, so default is reached only if a name is
    // added to the table without one.
    switch (name) {
      case "activity_add_text":
        return new ActivityAddTextBindingImpl(component, view);
      case "activity_annotation":
        return new ActivityAnnotationBindingImpl(component, view);
      case "activity_create_pdf":
        return new ActivityCreatePdfBindingImpl(component, view);
      case "dialog_loading_ads":
        return new DialogLoadingAdsBindingImpl(component, view);
      case "dialog_request_permission":
        return new DialogRequestPermissionBindingImpl(component, view);
      case "dialog_storage_permission":
        return new DialogStoragePermissionBindingImpl(component, view);
      case "fragment_image_detail":
        return new FragmentImageDetailBindingImpl(component, view);
      case "fragment_text_detail":
        return new FragmentTextDetailBindingImpl(component, view);
      case "fragment_text_recognition":
        return new FragmentTextRecognitionBindingImpl(component, view);
      case "layout_item_color_big":
        return new LayoutItemColorBigBindingImpl(component, view);
      case "layout_item_color":
        return new LayoutItemColorBindingImpl(component, view);
      case "layout_item_folder":
        return new LayoutItemFolderBindingImpl(component, view);
      case "layout_item_image_big":
        return new LayoutItemImageBigBindingImpl(component, view);
      case "layout_item_selected_image":
        return new LayoutItemSelectedImageBindingImpl(component, view);
      case "paywall_layout_introduce":
        return new PaywallLayoutIntroduceBindingImpl(component, view);
      case "paywall_layout_privacy_policy":
        return new PaywallLayoutPrivacyPolicyBindingImpl(component, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data binding layout of the app has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A linear scan that builds each expected tag in turn; a tag with no match gives 0, which is
    // never a valid resource id.
    for (int i = 0; i < LAYOUTS.size(); i++) {
      if (("layout/" + LAYOUTS.valueAt(i) + "_0").equals(tag)) {
        return LAYOUTS.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids from 0 to 3 map by position; negative or larger ids give null rather than throwing.
    return localId >= BR._all && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}

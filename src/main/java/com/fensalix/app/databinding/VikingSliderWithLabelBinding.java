/*
 * Binds the slider-and-label layout to the view group it is merged into. inflate adds the layout's
 * views directly to parent and then binds against parent. The returned root is therefore the
 * caller's own container, not a new view. bind can also be called on a container that already
 * holds the merged views. Both lookups must succeed, slider first, or creation fails with the
 * resource name of the missing view.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalix.app.R;

import com.google.android.material.slider.Slider;

/**
 * Binding for viking_slider_with_label, a merge layout: its views live directly in the parent they
 * are inflated into, which is the root here. Both the slider and its value label are required.
 */
public final class VikingSliderWithLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvValue;

  private VikingSliderWithLabelBinding(@NonNull View rootView, @NonNull Slider slider,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.slider = slider;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VikingSliderWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to hold its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, as a merge layout
    // needs. Its return value is only the parent again, so it is dropped.
    inflater.inflate(R.layout.viking_slider_with_label, parent);
    return bind(parent);
  }

  @NonNull
  public static VikingSliderWithLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is stored without a cast because any container can hold the merged views.
      return new VikingSliderWithLabelBinding(rootView, slider, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

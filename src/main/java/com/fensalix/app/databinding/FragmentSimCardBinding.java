/*
 * Holds typed references to the views of the fragment_sim_card layout so callers avoid repeated id
 * lookups. The two inflate methods build the view tree and pass it to bind. bind finds each child
 * by id and either returns a binding with every field set or throws. The constructor is private,
 * so bind is the only way to get an instance, and a non-null return from bind means all nine child
 * fields hold views. FragmentSimCardSettingsBinding also calls bind on an included copy of this
 * layout.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fensalix.app.R;
import com.fensalix.app.views.VikingSlider;

public final class FragmentSimCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind receives, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addDestinationBtn;

  @NonNull
  public final TextInputLayout inputLayoutPhoneNumber;

  @NonNull
  public final NestedScrollView nestedScrollViewDests;

  @NonNull
  public final RecyclerView recyclerViewDestinations;

  @NonNull
  public final VikingSlider sliderCountMessages;

  @NonNull
  public final SwitchCompat switchContacts;

  @NonNull
  public final SwitchCompat switchRoaming;

  @NonNull
  public final TextView textDescriptionForRecycler;

  @NonNull
  public final TextView tvDestinationsHint;

  /**
   * Private so that bind is the only caller, which is what keeps the non-null contract on every
   * field.
   */
  private FragmentSimCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addDestinationBtn, @NonNull TextInputLayout inputLayoutPhoneNumber,
      @NonNull NestedScrollView nestedScrollViewDests,
      @NonNull RecyclerView recyclerViewDestinations, @NonNull VikingSlider sliderCountMessages,
      @NonNull SwitchCompat switchContacts, @NonNull SwitchCompat switchRoaming,
      @NonNull TextView textDescriptionForRecycler, @NonNull TextView tvDestinationsHint) {
    this.rootView = rootView;
    this.addDestinationBtn = addDestinationBtn;
    this.inputLayoutPhoneNumber = inputLayoutPhoneNumber;
    this.nestedScrollViewDests = nestedScrollViewDests;
    this.recyclerViewDestinations = recyclerViewDestinations;
    this.sliderCountMessages = sliderCountMessages;
    this.switchContacts = switchContacts;
    this.switchRoaming = switchRoaming;
    this.textDescriptionForRecycler = textDescriptionForRecycler;
    this.tvDestinationsHint = tvDestinationsHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSimCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching because LayoutInflater returns the parent when it
    // attaches, while bind needs the inflated root; the parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_sim_card, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Views are checked in a fixed order, so when several are absent only the first one checked is
    // reported.
    missingId: {
      id = R.id.add_destination_btn;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but another class throws ClassCastException instead of reaching the null check.
      MaterialButton addDestinationBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDestinationBtn == null) {
        break missingId;
      }

      id = R.id.input_layout_phone_number;
      TextInputLayout inputLayoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_dests;
      NestedScrollView nestedScrollViewDests = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewDests == null) {
        break missingId;
      }

      id = R.id.recycler_view_destinations;
      RecyclerView recyclerViewDestinations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDestinations == null) {
        break missingId;
      }

      id = R.id.slider_count_messages;
      VikingSlider sliderCountMessages = ViewBindings.findChildViewById(rootView, id);
      if (sliderCountMessages == null) {
        break missingId;
      }

      id = R.id.switch_contacts;
      SwitchCompat switchContacts = ViewBindings.findChildViewById(rootView, id);
      if (switchContacts == null) {
        break missingId;
      }

      id = R.id.switch_roaming;
      SwitchCompat switchRoaming = ViewBindings.findChildViewById(rootView, id);
      if (switchRoaming == null) {
        break missingId;
      }

      id = R.id.text_description_for_recycler;
      TextView textDescriptionForRecycler = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionForRecycler == null) {
        break missingId;
      }

      id = R.id.tv_destinations_hint;
      TextView tvDestinationsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationsHint == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new FragmentSimCardBinding((LinearLayout) rootView, addDestinationBtn,
          inputLayoutPhoneNumber, nestedScrollViewDests, recyclerViewDestinations,
          sliderCountMessages, switchContacts, switchRoaming, textDescriptionForRecycler,
          tvDestinationsHint);
    }
    // Turns the numeric id into its resource name for the message, such as
    // "com.fensalix.app:id/switch_roaming".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return of bind true in every case, since no path returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

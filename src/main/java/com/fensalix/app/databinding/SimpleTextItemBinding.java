/*
 * Links the simple_text_item layout to code. Its root view is the text view itself, so binding
 * amounts to a type check on the root. inflate builds the view and passes it to bind. bind casts
 * the root once for the field and once for getRoot, so both refer to the same object.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensalix.app.R;

/**
 * Binding for simple_text_item. The whole layout is one TextView carrying the id text_view, so it
 * is exposed both through getRoot and as textView.
 */
public final class SimpleTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private SimpleTextItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the text view itself for bind to cast. Attaching is then done by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.simple_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextItemBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the only failure reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries the text_view id and must be a TextView, otherwise ClassCastException.
    TextView textView = (TextView) rootView;

    return new SimpleTextItemBinding((TextView) rootView, textView);
  }
}

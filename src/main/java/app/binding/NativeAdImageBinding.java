/*
 * Wraps the native_ad_image layout: an AdsNative container and an ImageView under a RelativeLayout
 * root. inflate builds R.layout.native_ad_image and passes its root to bind. bind requires both
 * children before it creates the binding, so neither field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.ads.AdsNative;

public final class NativeAdImageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsNative adContainer;

  @NonNull
  public final ImageView image;

  private NativeAdImageBinding(@NonNull RelativeLayout rootView, @NonNull AdsNative adContainer,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.image = image;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root of this layout is what bind receives. A non-null
    // parent contributes layout params only.
    View root = inflater.inflate(R.layout.native_ad_image, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdImageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The fields map to ids nativeAdContainer and nativeAdImage. The container is checked first
      // and is reported if both are missing.
      id = R.id.nativeAdContainer;
      AdsNative adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.nativeAdImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both children are found. A different root
      // class gives ClassCastException instead of the missing-view error.
      return new NativeAdImageBinding((RelativeLayout) rootView, adContainer, image);
    }
    // Reached only through a break. The id held at that moment names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout rooted in a RelativeLayout that holds thirty-nine child views: a
 * ConstraintLayout, a SeekBar, a RecyclerView and a CardView. It also holds seven image views,
 * four circular image views, two LinearLayouts, two text views and twenty plain Views. An instance
 * comes from inflate, which inflates the layout resource and hands the root to bind, or from bind
 * on an existing tree. bind resolves every child by id in ascending id order and gives up at the
 * first one missing, so a built binding has all thirty-nine references non-null. The private
 * constructor only copies its arguments into final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LargeCardBinding {
  /**
   * Like every public field here, this is set once in the constructor and is never null on a
   * binding that bind returned.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Private, exposed through getRoot; bind casts the incoming view to RelativeLayout, so a root of
   * another type cannot produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt imageSixth;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView avatarThird;

  /**
   * The twenty fields typed as plain View give no subclass access; a caller needing a specific
   * widget type must cast it.
   */
  @NonNull
  public final View viewSixth;

  @NonNull
  public final CircleImageView avatarFourth;

  @NonNull
  public final ImageViewExt imageFourth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewTwentieth;

  @NonNull
  public final View viewNineteenth;

  @NonNull
  public final ImageViewExt imageThird;

  @NonNull
  public final View viewFifth;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewFourteenth;

  @NonNull
  public final CircleImageView avatarFirst;

  @NonNull
  public final ImageViewExt imageFifth;

  @NonNull
  public final View viewFifteenth;

  @NonNull
  public final View viewSeventh;

  @NonNull
  public final View viewNinth;

  @NonNull
  public final View viewTenth;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewSeventeenth;

  @NonNull
  public final ImageViewExt imageSeventh;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final View viewThirteenth;

  @NonNull
  public final CircleImageView avatarSecond;

  @NonNull
  public final ImageViewExt imageFirst;

  @NonNull
  public final ImageViewExt imageSecond;

  @NonNull
  public final View viewEleventh;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final View viewSixteenth;

  @NonNull
  public final View viewTwelfth;

  @NonNull
  public final View viewEighteenth;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewEighth;

  /**
   * Arguments come in the order bind looks views up, not in field declaration order, and each is
   * assigned to the field with the same name. Adding a view means changing the field list, this
   * signature and the call in bind together, keeping positions aligned with the call.
   */
  private LargeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull SeekBar seekBar,
      @NonNull ImageViewExt imageFirst, @NonNull ImageViewExt imageSecond,
      @NonNull ImageViewExt imageThird, @NonNull RecyclerView recyclerView,
      @NonNull TextViewExt titleText, @NonNull CardView cardView,
      @NonNull ImageViewExt imageFourth, @NonNull ImageViewExt imageFifth,
      @NonNull ImageViewExt imageSixth, @NonNull CircleImageView avatarFirst,
      @NonNull CircleImageView avatarSecond, @NonNull CircleImageView avatarThird,
      @NonNull CircleImageView avatarFourth, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull View viewFirst,
      @NonNull ImageViewExt imageSeventh, @NonNull View viewSecond,
      @NonNull TextViewExt subtitleText, @NonNull View viewThird, @NonNull View viewFourth,
      @NonNull View viewFifth, @NonNull View viewSixth, @NonNull View viewSeventh,
      @NonNull View viewEighth, @NonNull View viewNinth, @NonNull View viewTenth,
      @NonNull View viewEleventh, @NonNull View viewTwelfth, @NonNull View viewThirteenth,
      @NonNull View viewFourteenth, @NonNull View viewFifteenth, @NonNull View viewSixteenth,
      @NonNull View viewSeventeenth, @NonNull View viewEighteenth, @NonNull View viewNineteenth,
      @NonNull View viewTwentieth) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.seekBar = seekBar;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.cardView = cardView;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.avatarFirst = avatarFirst;
    this.avatarSecond = avatarSecond;
    this.avatarThird = avatarThird;
    this.avatarFourth = avatarFourth;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.viewFirst = viewFirst;
    this.imageSeventh = imageSeventh;
    this.viewSecond = viewSecond;
    this.subtitleText = subtitleText;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.viewFifth = viewFifth;
    this.viewSixth = viewSixth;
    this.viewSeventh = viewSeventh;
    this.viewEighth = viewEighth;
    this.viewNinth = viewNinth;
    this.viewTenth = viewTenth;
    this.viewEleventh = viewEleventh;
    this.viewTwelfth = viewTwelfth;
    this.viewThirteenth = viewThirteenth;
    this.viewFourteenth = viewFourteenth;
    this.viewFifteenth = viewFifteenth;
    this.viewSixteenth = viewSixteenth;
    this.viewSeventeenth = viewSeventeenth;
    this.viewEighteenth = viewEighteenth;
    this.viewNineteenth = viewNineteenth;
    this.viewTwentieth = viewTwentieth;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind or produced by inflate.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no container supplies layout params, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater derive layout params from the parent
    // while deferring the attach to the next lines. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(2131558501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeCardBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so leaving the block by break keeps id equal to the first
    // missing view's id. For example, if the card view lookup for 2131362434 returns null, the
    // seven views already found are dropped. The message then names that id, and no later id is
    // ever searched.
    missingId: {
      id = 2131362360;
      // findChildViewById is generic, so a child that has this id but a different widget type
      // fails here with a ClassCastException rather than the missing-view message.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362377;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131362378;
      ImageViewExt imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362379;
      ImageViewExt imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362380;
      ImageViewExt imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131362385;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362386;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362434;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Ids from here up to the avatar lookups are no longer consecutive, but the ascending order
      // still holds and each check follows the same break-on-null rule.
      id = 2131362641;
      ImageViewExt imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = 2131362788;
      ImageViewExt imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = 2131362794;
      ImageViewExt imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = 2131362810;
      CircleImageView avatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (avatarFirst == null) {
        break missingId;
      }

      id = 2131362829;
      CircleImageView avatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecond == null) {
        break missingId;
      }

      id = 2131362856;
      CircleImageView avatarThird = ViewBindings.findChildViewById(rootView, id);
      if (avatarThird == null) {
        break missingId;
      }

      id = 2131362857;
      CircleImageView avatarFourth = ViewBindings.findChildViewById(rootView, id);
      if (avatarFourth == null) {
        break missingId;
      }

      id = 2131362963;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362966;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131363333;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131363442;
      ImageViewExt imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = 2131363793;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = 2131363980;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The eighteen plain views from here to the end use the consecutive ids 2131364191 through
      // 2131364208, one per lookup, each checked the same way.
      id = 2131364191;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = 2131364192;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = 2131364193;
      View viewFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth == null) {
        break missingId;
      }

      id = 2131364194;
      View viewSixth = ViewBindings.findChildViewById(rootView, id);
      if (viewSixth == null) {
        break missingId;
      }

      id = 2131364195;
      View viewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (viewSeventh == null) {
        break missingId;
      }

      id = 2131364196;
      View viewEighth = ViewBindings.findChildViewById(rootView, id);
      if (viewEighth == null) {
        break missingId;
      }

      id = 2131364197;
      View viewNinth = ViewBindings.findChildViewById(rootView, id);
      if (viewNinth == null) {
        break missingId;
      }

      id = 2131364198;
      View viewTenth = ViewBindings.findChildViewById(rootView, id);
      if (viewTenth == null) {
        break missingId;
      }

      id = 2131364199;
      View viewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (viewEleventh == null) {
        break missingId;
      }

      id = 2131364200;
      View viewTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (viewTwelfth == null) {
        break missingId;
      }

      id = 2131364201;
      View viewThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (viewThirteenth == null) {
        break missingId;
      }

      id = 2131364202;
      View viewFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourteenth == null) {
        break missingId;
      }

      id = 2131364203;
      View viewFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifteenth == null) {
        break missingId;
      }

      id = 2131364204;
      View viewSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (viewSixteenth == null) {
        break missingId;
      }

      id = 2131364205;
      View viewSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (viewSeventeenth == null) {
        break missingId;
      }

      id = 2131364206;
      View viewEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (viewEighteenth == null) {
        break missingId;
      }

      id = 2131364207;
      View viewNineteenth = ViewBindings.findChildViewById(rootView, id);
      if (viewNineteenth == null) {
        break missingId;
      }

      id = 2131364208;
      View viewTwentieth = ViewBindings.findChildViewById(rootView, id);
      if (viewTwentieth == null) {
        break missingId;
      }

      // The root is cast only after all thirty-nine lookups succeed, so a root that is not a
      // RelativeLayout fails with a ClassCastException here, not the missing-view error.
      return new LargeCardBinding((RelativeLayout) rootView, constraintLayout, seekBar, imageFirst,
          imageSecond, imageThird, recyclerView, titleText, cardView, imageFourth, imageFifth,
          imageSixth, avatarFirst, avatarSecond, avatarThird, avatarFourth, leftLayout, rightLayout,
          viewFirst, imageSeventh, viewSecond, subtitleText, viewThird, viewFourth, viewFifth,
          viewSixth, viewSeventh, viewEighth, viewNinth, viewTenth, viewEleventh, viewTwelfth,
          viewThirteenth, viewFourteenth, viewFifteenth, viewSixteenth, viewSeventeenth,
          viewEighteenth, viewNineteenth, viewTwentieth);
    }
    // Reached only by a break; getResourceName maps the numeric id in id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

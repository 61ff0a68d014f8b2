/*
 * Gives typed access to the views of the fragment_tab3 layout, so callers reach them without
 * repeated ID lookups. Either inflate overload inflates the layout and hands the new root to bind.
 * bind resolves every required child view by resource ID and passes them to the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. Every field
 * is final and set once, so a binding never changes after creation. If any required child is
 * absent, no binding is produced and a NullPointerException names the first missing ID.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.res.R;
import com.zenreria.zdzq.view.WDTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class FragmentTab3Binding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. bind casts the view it
   * receives to this type, so the layout's top element must be a QMUIWindowInsetLayout or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * The public fields from here on are the looked-up child views, one per ID checked in bind. Each
   * is non-null because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnMore2;

  @NonNull
  public final QMUIRadiusImageView card1;

  @NonNull
  public final QMUIRadiusImageView card2;

  @NonNull
  public final QMUIRadiusImageView card3;

  @NonNull
  public final QMUIRadiusImageView card4;

  @NonNull
  public final QMUIRadiusImageView card5;

  @NonNull
  public final QMUIRadiusImageView card6;

  @NonNull
  public final QMUIRadiusImageView card7;

  @NonNull
  public final QMUIRadiusImageView card8;

  @NonNull
  public final ConstraintLayout clLeftCard;

  @NonNull
  public final ConstraintLayout clLeftCard2;

  @NonNull
  public final ConstraintLayout clRightCards;

  @NonNull
  public final ConstraintLayout clRightCards2;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivCardBg2;

  @NonNull
  public final ImageView ivLeftCard;

  @NonNull
  public final ImageView ivLeftCard2;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final WDTextView tv2;

  @NonNull
  public final WDTextView tv3;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard2;

  @NonNull
  public final TextView tvCard3;

  @NonNull
  public final TextView tvCard4;

  @NonNull
  public final TextView tvCard5;

  @NonNull
  public final TextView tvCard6;

  @NonNull
  public final TextView tvCard7;

  @NonNull
  public final TextView tvCard8;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCardDesc2;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardTitle2;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvSubtitle3;

  @NonNull
  public final TextView tvSubtitle4;

  @NonNull
  public final TextView tvSubtitle5;

  @NonNull
  public final TextView tvSubtitle6;

  @NonNull
  public final TextView tvSubtitle7;

  @NonNull
  public final TextView tvSubtitle8;

  private FragmentTab3Binding(@NonNull QMUIWindowInsetLayout rootView, @NonNull Button btnMore,
      @NonNull Button btnMore2, @NonNull QMUIRadiusImageView card1,
      @NonNull QMUIRadiusImageView card2, @NonNull QMUIRadiusImageView card3,
      @NonNull QMUIRadiusImageView card4, @NonNull QMUIRadiusImageView card5,
      @NonNull QMUIRadiusImageView card6, @NonNull QMUIRadiusImageView card7,
      @NonNull QMUIRadiusImageView card8, @NonNull ConstraintLayout clLeftCard,
      @NonNull ConstraintLayout clLeftCard2, @NonNull ConstraintLayout clRightCards,
      @NonNull ConstraintLayout clRightCards2, @NonNull FrameLayout fl,
      @NonNull ImageView ivCardBg, @NonNull ImageView ivCardBg2, @NonNull ImageView ivLeftCard,
      @NonNull ImageView ivLeftCard2, @NonNull RecyclerView rvTabs, @NonNull WDTextView tv2,
      @NonNull WDTextView tv3, @NonNull TextView tvCard1, @NonNull TextView tvCard2,
      @NonNull TextView tvCard3, @NonNull TextView tvCard4, @NonNull TextView tvCard5,
      @NonNull TextView tvCard6, @NonNull TextView tvCard7, @NonNull TextView tvCard8,
      @NonNull TextView tvCardDesc, @NonNull TextView tvCardDesc2, @NonNull TextView tvCardTitle,
      @NonNull TextView tvCardTitle2, @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2,
      @NonNull TextView tvSubtitle3, @NonNull TextView tvSubtitle4, @NonNull TextView tvSubtitle5,
      @NonNull TextView tvSubtitle6, @NonNull TextView tvSubtitle7, @NonNull TextView tvSubtitle8) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnMore2 = btnMore2;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.clLeftCard = clLeftCard;
    this.clLeftCard2 = clLeftCard2;
    this.clRightCards = clRightCards;
    this.clRightCards2 = clRightCards2;
    this.fl = fl;
    this.ivCardBg = ivCardBg;
    this.ivCardBg2 = ivCardBg2;
    this.ivLeftCard = ivLeftCard;
    this.ivLeftCard2 = ivLeftCard2;
    this.rvTabs = rvTabs;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.tvCard3 = tvCard3;
    this.tvCard4 = tvCard4;
    this.tvCard5 = tvCard5;
    this.tvCard6 = tvCard6;
    this.tvCard7 = tvCard7;
    this.tvCard8 = tvCard8;
    this.tvCardDesc = tvCardDesc;
    this.tvCardDesc2 = tvCardDesc2;
    this.tvCardTitle = tvCardTitle;
    this.tvCardTitle2 = tvCardTitle2;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvSubtitle3 = tvSubtitle3;
    this.tvSubtitle4 = tvSubtitle4;
    this.tvSubtitle5 = tvSubtitle5;
    this.tvSubtitle6 = tvSubtitle6;
    this.tvSubtitle7 = tvSubtitle7;
    this.tvSubtitle8 = tvSubtitle8;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab3, parent, false);
    // Attaching by hand after inflation means the value passed on is the inflated layout itself.
    // When LayoutInflater attaches, it returns the parent instead. parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTab3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the ID just tried. For example, if btn_more is found but btn_more2 is
    // not, control breaks with id equal to R.id.btn_more2, and the exception names that resource.
    missingId: {
      id = R.id.btn_more;
      // findChildViewById returns a generically typed view. A view found with a different class
      // therefore throws ClassCastException at this assignment rather than yielding null, and the
      // same holds for every lookup below.
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more2;
      Button btnMore2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMore2 == null) {
        break missingId;
      }

      id = R.id.card_1;
      QMUIRadiusImageView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      QMUIRadiusImageView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      QMUIRadiusImageView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card_4;
      QMUIRadiusImageView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card_5;
      QMUIRadiusImageView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card_6;
      QMUIRadiusImageView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.card_7;
      QMUIRadiusImageView card7 = ViewBindings.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }

      id = R.id.card_8;
      QMUIRadiusImageView card8 = ViewBindings.findChildViewById(rootView, id);
      if (card8 == null) {
        break missingId;
      }

      id = R.id.cl_left_card;
      ConstraintLayout clLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (clLeftCard == null) {
        break missingId;
      }

      id = R.id.cl_left_card2;
      ConstraintLayout clLeftCard2 = ViewBindings.findChildViewById(rootView, id);
      if (clLeftCard2 == null) {
        break missingId;
      }

      id = R.id.cl_right_cards;
      ConstraintLayout clRightCards = ViewBindings.findChildViewById(rootView, id);
      if (clRightCards == null) {
        break missingId;
      }

      id = R.id.cl_right_cards2;
      ConstraintLayout clRightCards2 = ViewBindings.findChildViewById(rootView, id);
      if (clRightCards2 == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.iv_card_bg2;
      ImageView ivCardBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg2 == null) {
        break missingId;
      }

      id = R.id.iv_left_card;
      ImageView ivLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCard == null) {
        break missingId;
      }

      id = R.id.iv_left_card2;
      ImageView ivLeftCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCard2 == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      // The binding only holds this reference; no adapter or layout manager is set on it here.
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tv2;
      // This lookup and the next require WDTextView instances in the layout; a plain TextView
      // under these IDs fails the assignment with ClassCastException.
      WDTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      WDTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_card_1;
      TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card_2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card_3;
      TextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      id = R.id.tv_card_4;
      TextView tvCard4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard4 == null) {
        break missingId;
      }

      id = R.id.tv_card_5;
      TextView tvCard5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard5 == null) {
        break missingId;
      }

      id = R.id.tv_card_6;
      TextView tvCard6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard6 == null) {
        break missingId;
      }

      id = R.id.tv_card_7;
      TextView tvCard7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard7 == null) {
        break missingId;
      }

      id = R.id.tv_card_8;
      TextView tvCard8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard8 == null) {
        break missingId;
      }

      id = R.id.tv_card_desc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_desc2;
      TextView tvCardDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_title2;
      TextView tvCardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_3;
      TextView tvSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_4;
      TextView tvSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle4 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_5;
      TextView tvSubtitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle5 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_6;
      TextView tvSubtitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle6 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_7;
      TextView tvSubtitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle7 == null) {
        break missingId;
      }

      // Last lookup: control reaches the constructor call only if this and every earlier lookup
      // returned a view.
      id = R.id.tv_subtitle_8;
      TextView tvSubtitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle8 == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of the wrong type throws ClassCastException
      // only after all child lookups have passed.
      return new FragmentTab3Binding((QMUIWindowInsetLayout) rootView, btnMore, btnMore2, card1,
          card2, card3, card4, card5, card6, card7, card8, clLeftCard, clLeftCard2, clRightCards,
          clRightCards2, fl, ivCardBg, ivCardBg2, ivLeftCard, ivLeftCard2, rvTabs, tv2, tv3, tvCard1,
          tvCard2, tvCard3, tvCard4, tvCard5, tvCard6, tvCard7, tvCard8, tvCardDesc, tvCardDesc2,
          tvCardTitle, tvCardTitle2, tvSubtitle1, tvSubtitle2, tvSubtitle3, tvSubtitle4, tvSubtitle5,
          tvSubtitle6, tvSubtitle7, tvSubtitle8);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for a readable message, and it would itself throw Resources.NotFoundException for an ID
    // these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

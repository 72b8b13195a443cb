/*
 * Binds the detail_card layout, a ConstraintLayout, into one object whose public final fields give
 * typed access to the layout's views, plus one nested binding for an included subtree. Callers get
 * an instance either from inflate, which creates the view tree and passes its root to bind, or by
 * calling bind on a root they already have. bind resolves every view by ID in a fixed order, then
 * passes all of them positionally to the private constructor. The constructor only stores them.
 * Any missing ID aborts the whole bind with a NullPointerException, so a binding is never returned
 * with some of its views unset.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.HTMLTextView;
import bike.donkey.core.android.widgets.SectionWidget;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idHeaderText;

  @NonNull
  public final ComposeView idComposeHeader;

  @NonNull
  public final FrameLayout idFrame;

  @NonNull
  public final ImageView idIcon;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView idCaption;

  @NonNull
  public final SectionWidget idNodb1;

  @NonNull
  public final TextView idValueText;

  @NonNull
  public final SectionWidget idNodb2;

  @NonNull
  public final Flow idFlow;

  @NonNull
  public final Guideline idGuideline;

  @NonNull
  public final HTMLTextView idHtml2;

  @NonNull
  public final ConstraintLayout idLayoutContent;

  @NonNull
  public final ConstraintLayout idLayoutAction;

  @NonNull
  public final HTMLTextView idHtml1;

  @NonNull
  public final SwitchCompat idSwitch1;

  @NonNull
  public final MaterialButton idButton;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final Group idGrp;

  /**
   * Holds the TextView found under R.id.id_grp_text; its name does not match that ID.
   */
  @NonNull
  public final TextView idText2;

  @NonNull
  public final ImageView idImg2;

  @NonNull
  public final ImageView idImg1;

  @NonNull
  public final TextView idNote;

  @NonNull
  public final SectionWidget idNodb3;

  @NonNull
  public final TextView idPrice2;

  @NonNull
  public final ImageView idImage;

  /**
   * Not looked up by ID: bind stores the root view here, so idLayout and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final SectionWidget idNodb4;

  /**
   * Holds the result of NearbyDropoffsRepository.bind applied to the view found under
   * R.id.id_include, not that view itself.
   */
  @NonNull
  public final NearbyDropoffsRepository idINclude;

  @NonNull
  public final TextSwitcher idSwitcher;

  @NonNull
  public final Barrier idBarrier;

  @NonNull
  public final ImageView idNoteImg;

  @NonNull
  public final HTMLTextView idHtml3;

  @NonNull
  public final ConstraintLayout idLayoutNote;

  @NonNull
  public final SectionWidget idNodb5;

  @NonNull
  public final SwitchCompat idSwitch2;

  @NonNull
  public final LinearLayout idRow1;

  @NonNull
  public final Space idSpace;

  @NonNull
  public final TextView idPrice1;

  @NonNull
  public final ComposeView idComposeFooter;

  @NonNull
  public final TextView idInfo;

  @NonNull
  public final SectionWidget idNodb6;

  @NonNull
  public final TextView idText1;

  @NonNull
  public final TextView idLabel2;

  @NonNull
  public final LinearLayout idRow2;

  @NonNull
  public final HTMLTextView idHtml4;

  @NonNull
  public final ImageView idImg3;

  @NonNull
  public final Group idGrpPrev;

  /**
   * Arguments are matched by position only, and many share a type such as TextView or
   * SectionWidget, so reordering this list or the call in bind still compiles but puts views in
   * the wrong fields.
   */
  private DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idHeaderText,
      @NonNull ComposeView idComposeHeader, @NonNull FrameLayout idFrame,
      @NonNull ImageView idIcon, @NonNull TextView idLabel, @NonNull TextView idCaption,
      @NonNull SectionWidget idNodb1, @NonNull TextView idValueText,
      @NonNull SectionWidget idNodb2, @NonNull Flow idFlow, @NonNull Guideline idGuideline,
      @NonNull HTMLTextView idHtml2, @NonNull ConstraintLayout idLayoutContent,
      @NonNull ConstraintLayout idLayoutAction, @NonNull HTMLTextView idHtml1,
      @NonNull SwitchCompat idSwitch1, @NonNull MaterialButton idButton,
      @NonNull TextView idTextView, @NonNull Group idGrp, @NonNull TextView idText2,
      @NonNull ImageView idImg2, @NonNull ImageView idImg1, @NonNull TextView idNote,
      @NonNull SectionWidget idNodb3, @NonNull TextView idPrice2, @NonNull ImageView idImage,
      @NonNull ConstraintLayout idLayout, @NonNull SectionWidget idNodb4,
      @NonNull NearbyDropoffsRepository idINclude, @NonNull TextSwitcher idSwitcher,
      @NonNull Barrier idBarrier, @NonNull ImageView idNoteImg, @NonNull HTMLTextView idHtml3,
      @NonNull ConstraintLayout idLayoutNote, @NonNull SectionWidget idNodb5,
      @NonNull SwitchCompat idSwitch2, @NonNull LinearLayout idRow1, @NonNull Space idSpace,
      @NonNull TextView idPrice1, @NonNull ComposeView idComposeFooter, @NonNull TextView idInfo,
      @NonNull SectionWidget idNodb6, @NonNull TextView idText1, @NonNull TextView idLabel2,
      @NonNull LinearLayout idRow2, @NonNull HTMLTextView idHtml4, @NonNull ImageView idImg3,
      @NonNull Group idGrpPrev) {
    this.rootView = rootView;
    this.idHeaderText = idHeaderText;
    this.idComposeHeader = idComposeHeader;
    this.idFrame = idFrame;
    this.idIcon = idIcon;
    this.idLabel = idLabel;
    this.idCaption = idCaption;
    this.idNodb1 = idNodb1;
    this.idValueText = idValueText;
    this.idNodb2 = idNodb2;
    this.idFlow = idFlow;
    this.idGuideline = idGuideline;
    this.idHtml2 = idHtml2;
    this.idLayoutContent = idLayoutContent;
    this.idLayoutAction = idLayoutAction;
    this.idHtml1 = idHtml1;
    this.idSwitch1 = idSwitch1;
    this.idButton = idButton;
    this.idTextView = idTextView;
    this.idGrp = idGrp;
    this.idText2 = idText2;
    this.idImg2 = idImg2;
    this.idImg1 = idImg1;
    this.idNote = idNote;
    this.idNodb3 = idNodb3;
    this.idPrice2 = idPrice2;
    this.idImage = idImage;
    this.idLayout = idLayout;
    this.idNodb4 = idNodb4;
    this.idINclude = idINclude;
    this.idSwitcher = idSwitcher;
    this.idBarrier = idBarrier;
    this.idNoteImg = idNoteImg;
    this.idHtml3 = idHtml3;
    this.idLayoutNote = idLayoutNote;
    this.idNodb5 = idNodb5;
    this.idSwitch2 = idSwitch2;
    this.idRow1 = idRow1;
    this.idSpace = idSpace;
    this.idPrice1 = idPrice1;
    this.idComposeFooter = idComposeFooter;
    this.idInfo = idInfo;
    this.idNodb6 = idNodb6;
    this.idText1 = idText1;
    this.idLabel2 = idLabel2;
    this.idRow2 = idRow2;
    this.idHtml4 = idHtml4;
    this.idImg3 = idImg3;
    this.idGrpPrev = idGrpPrev;
  }

  /**
   * Returns the same ConstraintLayout instance that is also stored in idLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A detached inflate: with no parent there are no parent layout params, and nothing is attached,
   * so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent, when given, only supplies layout params. Attaching is
    // done explicitly below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and each one must succeed. The constructor is reached only
   * after every view has been found, and the nested binding and root cast are produced on the way.
   */
  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit. Each step assigns id before searching, so
    // a break leaves id naming exactly the view that was not found, and the code after the block
    // turns it into an error message.
    missingId: {
      id = R.id.id_headerText;
      // findChildViewById searches the views under rootView by ID and yields null when none
      // matches, which is the case each check below handles.
      TextView idHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (idHeaderText == null) {
        break missingId;
      }

      id = R.id.id_composeHeader;
      ComposeView idComposeHeader = ViewBindings.findChildViewById(rootView, id);
      if (idComposeHeader == null) {
        break missingId;
      }

      id = R.id.id_frame;
      FrameLayout idFrame = ViewBindings.findChildViewById(rootView, id);
      if (idFrame == null) {
        break missingId;
      }

      id = R.id.id_icon;
      ImageView idIcon = ViewBindings.findChildViewById(rootView, id);
      if (idIcon == null) {
        break missingId;
      }

      id = R.id.id_label;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.id_caption;
      TextView idCaption = ViewBindings.findChildViewById(rootView, id);
      if (idCaption == null) {
        break missingId;
      }

      id = R.id.id_nodb1;
      SectionWidget idNodb1 = ViewBindings.findChildViewById(rootView, id);
      if (idNodb1 == null) {
        break missingId;
      }

      id = R.id.id_valueText;
      TextView idValueText = ViewBindings.findChildViewById(rootView, id);
      if (idValueText == null) {
        break missingId;
      }

      id = R.id.id_nodb2;
      SectionWidget idNodb2 = ViewBindings.findChildViewById(rootView, id);
      if (idNodb2 == null) {
        break missingId;
      }

      id = R.id.id_flow;
      Flow idFlow = ViewBindings.findChildViewById(rootView, id);
      if (idFlow == null) {
        break missingId;
      }

      id = R.id.id_guideline;
      Guideline idGuideline = ViewBindings.findChildViewById(rootView, id);
      if (idGuideline == null) {
        break missingId;
      }

      id = R.id.id_html2;
      HTMLTextView idHtml2 = ViewBindings.findChildViewById(rootView, id);
      if (idHtml2 == null) {
        break missingId;
      }

      id = R.id.id_layout_content;
      ConstraintLayout idLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutContent == null) {
        break missingId;
      }

      id = R.id.id_layout_action;
      ConstraintLayout idLayoutAction = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutAction == null) {
        break missingId;
      }

      id = R.id.id_html1;
      HTMLTextView idHtml1 = ViewBindings.findChildViewById(rootView, id);
      if (idHtml1 == null) {
        break missingId;
      }

      id = R.id.id_switch1;
      SwitchCompat idSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch1 == null) {
        break missingId;
      }

      id = R.id.id_button;
      MaterialButton idButton = ViewBindings.findChildViewById(rootView, id);
      if (idButton == null) {
        break missingId;
      }

      id = R.id.id_textView;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.id_grp;
      Group idGrp = ViewBindings.findChildViewById(rootView, id);
      if (idGrp == null) {
        break missingId;
      }

      // The ID here is id_grp_text while the variable and field are named idText2; the error path
      // reports id_grp_text.
      id = R.id.id_grp_text;
      TextView idText2 = ViewBindings.findChildViewById(rootView, id);
      if (idText2 == null) {
        break missingId;
      }

      id = R.id.id_img2;
      ImageView idImg2 = ViewBindings.findChildViewById(rootView, id);
      if (idImg2 == null) {
        break missingId;
      }

      id = R.id.id_img1;
      ImageView idImg1 = ViewBindings.findChildViewById(rootView, id);
      if (idImg1 == null) {
        break missingId;
      }

      id = R.id.id_note;
      TextView idNote = ViewBindings.findChildViewById(rootView, id);
      if (idNote == null) {
        break missingId;
      }

      id = R.id.id_nodb3;
      SectionWidget idNodb3 = ViewBindings.findChildViewById(rootView, id);
      if (idNodb3 == null) {
        break missingId;
      }

      id = R.id.id_price2;
      TextView idPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (idPrice2 == null) {
        break missingId;
      }

      id = R.id.id_image;
      ImageView idImage = ViewBindings.findChildViewById(rootView, id);
      if (idImage == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, after the first lookups succeeded, and not
      // with the missing-ID message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.id_nodb4;
      SectionWidget idNodb4 = ViewBindings.findChildViewById(rootView, id);
      if (idNodb4 == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its subtree matters. The lookup and
      // the null check run before the nested bind, so a missing include is reported as id_include.
      id = R.id.id_include;
      View idINclude = ViewBindings.findChildViewById(rootView, id);
      if (idINclude == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view is missing,
      // this object is discarded along with everything else and no binding is returned.
      NearbyDropoffsRepository binding_idINclude = NearbyDropoffsRepository.bind(idINclude);

      id = R.id.id_switcher;
      TextSwitcher idSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (idSwitcher == null) {
        break missingId;
      }

      id = R.id.id_barrier;
      // Barrier, Group and Flow are ConstraintLayout helper views, yet they are required here
      // exactly like visible views; removing one from the layout makes bind fail.
      Barrier idBarrier = ViewBindings.findChildViewById(rootView, id);
      if (idBarrier == null) {
        break missingId;
      }

      id = R.id.id_noteImg;
      ImageView idNoteImg = ViewBindings.findChildViewById(rootView, id);
      if (idNoteImg == null) {
        break missingId;
      }

      id = R.id.id_html3;
      HTMLTextView idHtml3 = ViewBindings.findChildViewById(rootView, id);
      if (idHtml3 == null) {
        break missingId;
      }

      id = R.id.id_layout_note;
      ConstraintLayout idLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (idLayoutNote == null) {
        break missingId;
      }

      id = R.id.id_nodb5;
      SectionWidget idNodb5 = ViewBindings.findChildViewById(rootView, id);
      if (idNodb5 == null) {
        break missingId;
      }

      id = R.id.id_switch2;
      SwitchCompat idSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch2 == null) {
        break missingId;
      }

      id = R.id.id_row1;
      LinearLayout idRow1 = ViewBindings.findChildViewById(rootView, id);
      if (idRow1 == null) {
        break missingId;
      }

      id = R.id.id_space;
      Space idSpace = ViewBindings.findChildViewById(rootView, id);
      if (idSpace == null) {
        break missingId;
      }

      id = R.id.id_price1;
      TextView idPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (idPrice1 == null) {
        break missingId;
      }

      id = R.id.id_composeFooter;
      ComposeView idComposeFooter = ViewBindings.findChildViewById(rootView, id);
      if (idComposeFooter == null) {
        break missingId;
      }

      id = R.id.id_info;
      TextView idInfo = ViewBindings.findChildViewById(rootView, id);
      if (idInfo == null) {
        break missingId;
      }

      id = R.id.id_nodb6;
      SectionWidget idNodb6 = ViewBindings.findChildViewById(rootView, id);
      if (idNodb6 == null) {
        break missingId;
      }

      id = R.id.id_text1;
      TextView idText1 = ViewBindings.findChildViewById(rootView, id);
      if (idText1 == null) {
        break missingId;
      }

      id = R.id.id_label2;
      TextView idLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (idLabel2 == null) {
        break missingId;
      }

      id = R.id.id_row2;
      LinearLayout idRow2 = ViewBindings.findChildViewById(rootView, id);
      if (idRow2 == null) {
        break missingId;
      }

      id = R.id.id_html4;
      HTMLTextView idHtml4 = ViewBindings.findChildViewById(rootView, id);
      if (idHtml4 == null) {
        break missingId;
      }

      id = R.id.id_img3;
      ImageView idImg3 = ViewBindings.findChildViewById(rootView, id);
      if (idImg3 == null) {
        break missingId;
      }

      id = R.id.id_grpPrev;
      Group idGrpPrev = ViewBindings.findChildViewById(rootView, id);
      if (idGrpPrev == null) {
        break missingId;
      }

      // root and rootView are the same object, so the root is passed twice: once as the binding's
      // root and once as idLayout.
      return new DetailCardBinding((ConstraintLayout) rootView, idHeaderText, idComposeHeader,
          idFrame, idIcon, idLabel, idCaption, idNodb1, idValueText, idNodb2, idFlow, idGuideline,
          idHtml2, idLayoutContent, idLayoutAction, idHtml1, idSwitch1, idButton, idTextView,
          idGrp, idText2, idImg2, idImg1, idNote, idNodb3, idPrice2, idImage, root, idNodb4,
          binding_idINclude, idSwitcher, idBarrier, idNoteImg, idHtml3, idLayoutNote, idNodb5,
          idSwitch2, idRow1, idSpace, idPrice1, idComposeFooter, idInfo, idNodb6, idText1, idLabel2,
          idRow2, idHtml4, idImg3, idGrpPrev);
    }
    // getResourceName gives the full package:type/entry name. For example, if id_switcher is
    // absent, id was last set to R.id.id_switcher, the break lands here, and the message ends with
    // id/id_switcher, even though the include was already bound. Only the first missing view in
    // lookup order is reported, so restoring it may expose the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

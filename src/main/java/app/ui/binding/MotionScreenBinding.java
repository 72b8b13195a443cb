/*
 * Binds the motion_screen layout, whose root is a MotionLayout, to typed fields for its twenty-one
 * required children. These include a ComposeView, two Guidelines, a ViewFlipper and an included
 * row wrapped by ItemRowBinding. Both inflate methods inflate the layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind checks the children one at a time
 * in a fixed order, each inside the previous null check, so the first absent ID ends the walk with
 * a NullPointerException naming it. The root is cast only in the final constructor call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class MotionScreenBinding implements ViewBinding {
    private final MotionLayout rootView;

    /**
     * Found under bottom_divider and typed as a plain View, so only View methods are available
     * without a cast.
     */
    public final View bottomDivider;

    /**
     * bind only locates this ComposeView and does not set any content on it.
     */
    public final ComposeView composeView;

    /**
     * The ConstraintLayout found under R.id.content_layout. It is a child of the MotionLayout
     * root, not the root itself.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Looked up under R.id.motion_title_text.
     */
    public final TextView titleText;

    /**
     * Comes from R.id.guideline; guidelineEnd comes from R.id.guideline_end.
     */
    public final Guideline guideline;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final Guideline guidelineEnd;

    /**
     * Found under R.id.overlay. It is the first lookup in bind, so its absence is reported before
     * any other child's.
     */
    public final View overlay;

    /**
     * Looked up under R.id.motion_scroll_view rather than a plain scroll_view ID.
     */
    public final NestedScrollView scrollView;

    public final RatingBar ratingBar;

    /**
     * Looked up under R.id.motion_action_button, an ID distinct from the action_button that
     * CardActionBinding uses.
     */
    public final MaterialButton actionButton;

    public final TextView footerText;

    /**
     * A RecyclerView, despite the list_view ID. bind sets no adapter or layout manager on it.
     */
    public final RecyclerView listView;

    /**
     * Looked up under R.id.motion_caption_text.
     */
    public final TextView captionText;

    public final TextView bodyText;

    public final View separator;

    /**
     * Not a raw view: ItemRowBinding.bind is applied to the footer_item view, and this field holds
     * the resulting binding.
     */
    public final ItemRowBinding footerItem;

    public final View spacer;

    /**
     * The ViewFlipper under R.id.view_flipper. It is checked second to last, so it is reported
     * only when every earlier child is present.
     */
    public final ViewFlipper viewFlipper;

    /**
     * Parameters follow bind's lookup order rather than the field order. bind passes the
     * ItemRowBinding in the eighteenth position, the footerItem slot, so adding or moving a
     * parameter means editing that long call to match.
     */
    private MotionScreenBinding(MotionLayout rootView, View overlay, ComposeView composeView,
            Guideline guideline, MaterialButton actionButton, ImageView imageOne, ImageView imageTwo,
            ImageView imageThree, RatingBar ratingBar, ConstraintLayout contentLayout,
            TextView titleText, TextView bodyText, RecyclerView listView, TextView captionText,
            TextView footerText, View separator, Guideline guidelineEnd, ItemRowBinding footerItem,
            View bottomDivider, NestedScrollView scrollView, ViewFlipper viewFlipper, View spacer) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.composeView = composeView;
        this.guideline = guideline;
        this.actionButton = actionButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.ratingBar = ratingBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.listView = listView;
        this.captionText = captionText;
        this.footerText = footerText;
        this.separator = separator;
        this.guidelineEnd = guidelineEnd;
        this.footerItem = footerItem;
        this.bottomDivider = bottomDivider;
        this.scrollView = scrollView;
        this.viewFlipper = viewFlipper;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MotionScreenBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block has no break; every failed check drops through the closing braces to
        // the throw below. id is overwritten before each lookup, so the error names the first
        // missing child. For example, with overlay through rating_bar present and content_layout
        // absent, id is R.id.content_layout and the twelve later lookups are skipped.
        missingId: {
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay != null) {
                id = R.id.compose_view;
                ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                if (composeView != null) {
                    // Guidelines are ordinary children here and must be found like any other view,
                    // so a layout variant without one fails binding.
                    id = R.id.guideline;
                    Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = R.id.motion_action_button;
                        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = R.id.image_one;
                            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
                            if (imageOne != null) {
                                id = R.id.image_two;
                                ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
                                if (imageTwo != null) {
                                    id = R.id.image_three;
                                    ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
                                    if (imageThree != null) {
                                        id = R.id.rating_bar;
                                        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                        if (ratingBar != null) {
                                            id = R.id.content_layout;
                                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (contentLayout != null) {
                                                id = R.id.motion_title_text;
                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = R.id.body_text;
                                                    TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                                                    if (bodyText != null) {
                                                        id = R.id.list_view;
                                                        RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
                                                        if (listView != null) {
                                                            id = R.id.motion_caption_text;
                                                            TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                            if (captionText != null) {
                                                                id = R.id.footer_text;
                                                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                if (footerText != null) {
                                                                    id = R.id.separator;
                                                                    View separator = ViewBindings.findChildViewById(rootView, id);
                                                                    if (separator != null) {
                                                                        id = R.id.guideline_end;
                                                                        Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                                                                        if (guidelineEnd != null) {
                                                                            id = R.id.footer_item;
                                                                            View footerItem = ViewBindings.findChildViewById(rootView, id);
                                                                            if (footerItem != null) {
                                                                                // ItemRowBinding.bind runs as soon as its container
                                                                                // is found. An exception from it propagates out of
                                                                                // this method, and bottom_divider and the later IDs
                                                                                // are not checked.
                                                                                ItemRowBinding binding = ItemRowBinding.bind(footerItem);
                                                                                id = R.id.bottom_divider;
                                                                                View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                if (bottomDivider != null) {
                                                                                    id = R.id.motion_scroll_view;
                                                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (scrollView != null) {
                                                                                        id = R.id.view_flipper;
                                                                                        ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewFlipper != null) {
                                                                                            // spacer is the last lookup, so its ID is reported
                                                                                            // only when all twenty earlier children exist.
                                                                                            id = R.id.spacer;
                                                                                            View spacer = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (spacer != null) {
                                                                                                // The root is cast to MotionLayout only here, after
                                                                                                // all twenty-one children are found. A root of
                                                                                                // another type with every child present fails with
                                                                                                // ClassCastException at this point.
                                                                                                return new MotionScreenBinding((MotionLayout) rootView, overlay, composeView, guideline, actionButton, imageOne, imageTwo, imageThree, ratingBar, contentLayout, titleText, bodyText, listView, captionText, footerText, separator, guidelineEnd, binding, bottomDivider, scrollView, viewFlipper, spacer);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing ID to its resource name, so the
        // NullPointerException message identifies the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MotionScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the MotionLayout root is returned detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MotionScreenBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so that bind receives the MotionLayout rather than the parent.
        // When the flag is true the root is added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.motion_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

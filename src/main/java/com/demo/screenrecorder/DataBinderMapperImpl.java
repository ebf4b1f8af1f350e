/*
 * Builds the generated binding object for an inflated view tree of one of twelve layouts, and maps
 * a root tag back to its layout id. The static layoutIds table, filled once in the static block,
 * turns a layout resource id into a case number. getDataBinder looks that number up and checks
 * that the root view's tag is the expected "layout/<name>_0" string. It then collects the views
 * with BindingAccess.mapBindings, builds the binding, sets its dirty flags, links any included
 * toolbar binding, attaches the binding to the root and asks for a full rebind. getLayoutId does
 * the reverse, so the marker string in each case, the table key and the getLayoutId label must
 * stay in step.
 */
package com.demo.screenrecorder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import databinding.ActivityParentBinding;
import databinding.ActivityScreenshotBinding;
import databinding.ActivityShareBinding;
import databinding.ActivityShowImageBinding;
import databinding.ActivityTrimBinding;
import databinding.ToolbarBinding;
import databinding.AdsLayoutBannerBinding;
import databinding.FragmentEditfragBinding;
import databinding.SpinnerFormBindingImpl;
import databinding.ToolbarBindingImpl;
import databinding.RecyclerListBindingImpl;
import databinding.DetailFormBindingImpl;
import databinding.VideoListBindingImpl;

import java.util.ArrayList;
import java.util.List;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

/**
 * Maps the twelve data-binding layouts listed in layoutIds to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps a layout resource id to the index of its binding in the switch below.
   public static final SparseIntArray layoutIds;
   /**
    * Holds no instance state, because every lookup goes through the static layoutIds table, so all
    * instances behave alike.
    */
   public DataBinderMapperImpl() {
   }

   @Override
   public final List collectDependencies() {
      // Capacity 1 matches the single mapper added next, and a new list is built on every call.
      ArrayList mappers = new ArrayList(1);
      // The fully qualified name is needed because this class has the same simple name,
      // DataBinderMapperImpl, and would otherwise refer to itself.
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }

   /**
    * Builds and returns the binding for one root view, returns null for a layout without an entry
    * in layoutIds, or throws when the root's tag does not match the layout.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
      // SparseIntArray.get returns 0 for a missing key, so a layout with no entry fails the test
      // below and falls through to the null return at the end.
      int layoutId = layoutIds.get(layoutResId);
      if (layoutId > 0) {
         // Only the plain tag is read, and for these layouts it holds the marker string that each
         // case compares.
         Object tag = view.getTag();
         if (tag == null) {
            // A mapped layout whose root has no tag is a hard error, while an unmapped layout only
            // yields null.
            throw new RuntimeException("view must have a tag");
         }

         // Shared by all cases: value holds the error text, and ids holds the array returned by
         // mapBindings.
         String value;
         Object[] ids;
         // layoutId is between 1 and 12 here, since those are the only values put into the table.
         switch(layoutId) {
         case 1:
            // Example: R.layout.activity_parent gives 1, so the tag must equal exactly
            // "layout/activity_parent_0", and any other tag, even another layout's marker, takes
            // the else branch.
            if ("layout/activity_parent_0".equals(tag)) {
               // The count 16 sizes the returned array, and the casts below read every slot from 0
               // to 15, so the count must cover the largest index a layout uses; slot 2 holds a
               // ToolbarBinding, which is why INCLUDES is passed here while layouts without
               // includes pass null.
               ids = BindingAccess.mapBindings(view, 16, ActivityParentBinding.INCLUDES, ActivityParentBinding.VIEW_IDS);
               // Each cast depends on VIEW_IDS and the layout agreeing on which view sits in which
               // slot, and a mismatch shows up here as a ClassCastException.
               RelativeLayout banner = (RelativeLayout)ids[1];
               ConstraintLayout audioTab = (ConstraintLayout)ids[10];
               ConstraintLayout controler = (ConstraintLayout)ids[3];
               ConstraintLayout recordingsTab = (ConstraintLayout)ids[14];
               ImageView recordingDot = (ImageView)ids[13];
               ConstraintLayout settingsTab = (ConstraintLayout)ids[15];
               TextView countdownText = (TextView)ids[9];
               ImageView pausePlayButton = (ImageView)ids[6];
               ConstraintLayout recordingPanel = (ConstraintLayout)ids[5];
               ToolbarBinding toolbar = (ToolbarBinding)ids[2];
               ConstraintLayout startButton = (ConstraintLayout)ids[12];
               ConstraintLayout galleryTab = (ConstraintLayout)ids[4];
               ImageView stopButton = (ImageView)ids[7];
               TextView time = (TextView)ids[8];
               ConstraintLayout mergeTab = (ConstraintLayout)ids[11];
               // Several parameters share a type, such as the ConstraintLayout tabs, so a swapped
               // argument would still compile and bind the wrong view; the order must follow the
               // ActivityParentBinding constructor.
               ActivityParentBinding parentBinding = new ActivityParentBinding(null, view, banner, audioTab, recordingsTab, recordingDot, settingsTab, countdownText, pausePlayButton, recordingPanel, toolbar, startButton, galleryTab, stopButton, mergeTab);
               // -1L has all 64 bits set, so every bit of dirtyFlags is set before setRootTag and
               // invalidateAll are called.
               parentBinding.dirtyFlags = -1L;
               // Clearing the plain tag of boundLayout and of the slot-0 root means these views no
               // longer carry the marker string once the binding exists.
               parentBinding.boundLayout.setTag(null);
               ((RelativeLayout)ids[0]).setTag(null);
               ViewDataBinding includedBinding = parentBinding.toolbar;
               if (includedBinding != null) {
                  // Only a non-null included binding gets the outer binding as its containing one.
                  // Without the toolbar include the link is skipped instead of failing.
                  BindingAccess.setContainedBinding(parentBinding, includedBinding);
               }

               // setRootTag receives the same view whose tag was checked above, and invalidateAll
               // runs only after the included binding has been linked.
               BindingAccess.setRootTag(parentBinding, view);
               parentBinding.invalidateAll();
               // The caller gets a binding that is already attached to its root view and marked
               // for a full rebind.
               return parentBinding;
            } else {
               // The message includes the tag that was found, so the mismatched marker appears in
               // the exception.
               value = "The tag for activity_parent is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         // Follows the same sequence as activity_parent, with five slots, 0 to 4, and only the
         // root, boundLayout and toolbar passed to the constructor.
         case 2:
            if ("layout/activity_screenshot_0".equals(tag)) {
               ids = BindingAccess.mapBindings(view, 5, ActivityScreenshotBinding.INCLUDES, ActivityScreenshotBinding.VIEW_IDS);
               RelativeLayout boundLayout = (RelativeLayout)ids[1];
               RecyclerView screenshotList = (RecyclerView)ids[4];
               ToolbarBinding toolbar = (ToolbarBinding)ids[2];
               TextView screenshotMessage = (TextView)ids[3];
               ActivityScreenshotBinding screenshotBinding = new ActivityScreenshotBinding(null, view, boundLayout, toolbar);
               // As in activity_parent, every flag bit is set before the toolbar is linked and the
               // rebind is requested.
               screenshotBinding.dirtyFlags = -1L;
               screenshotBinding.boundLayout.setTag(null);
               ((RelativeLayout)ids[0]).setTag(null);
               ViewDataBinding includedBinding = screenshotBinding.toolbar;
               // The included toolbar is linked the same way as in activity_parent, and the step
               // is skipped when that slot is null.
               if (includedBinding != null) {
                  BindingAccess.setContainedBinding(screenshotBinding, includedBinding);
               }

               BindingAccess.setRootTag(screenshotBinding, view);
               screenshotBinding.invalidateAll();
               return screenshotBinding;
            } else {
               value = "The tag for activity_screenshot is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 3:
            if ("layout/activity_share_0".equals(tag)) {
               // Uses sixteen slots, 0 to 15, with the toolbar binding again in slot 2, as in
               // every layout here that includes it.
               ids = BindingAccess.mapBindings(view, 16, ActivityShareBinding.INCLUDES, ActivityShareBinding.VIEW_IDS);
               ConstraintLayout buttonBar = (ConstraintLayout)ids[8];
               RelativeLayout boundLayout = (RelativeLayout)ids[1];
               TextView deleteLabel = (TextView)ids[14];
               ConstraintLayout deleteButton = (ConstraintLayout)ids[12];
               ImageView deleteIcon = (ImageView)ids[13];
               FrameLayout player = (FrameLayout)ids[5];
               ImageView shareIcon = (ImageView)ids[10];
               RelativeLayout bannerLayout = (RelativeLayout)ids[15];
               MaterialCardView videoCard = (MaterialCardView)ids[6];
               ToolbarBinding toolbar = (ToolbarBinding)ids[2];
               ConstraintLayout shareButton = (ConstraintLayout)ids[9];
               ConstraintLayout backButton = (ConstraintLayout)ids[4];
               ConstraintLayout shareBody = (ConstraintLayout)ids[3];
               TextView shareLabel = (TextView)ids[11];
               VideoView videoView = (VideoView)ids[7];
               // The constructor takes ten of the mapped views, and because many share a type,
               // their order must match the ActivityShareBinding parameters.
               ActivityShareBinding shareBinding = new ActivityShareBinding(null, view, buttonBar, boundLayout, deleteButton, player, toolbar, shareButton, backButton, videoView);
               shareBinding.dirtyFlags = -1L;
               shareBinding.boundLayout.setTag(null);
               ((RelativeLayout)ids[0]).setTag(null);
               ViewDataBinding includedBinding = shareBinding.toolbar;
               if (includedBinding != null) {
                  BindingAccess.setContainedBinding(shareBinding, includedBinding);
               }

               BindingAccess.setRootTag(shareBinding, view);
               shareBinding.invalidateAll();
               return shareBinding;
            } else {
               value = "The tag for activity_share is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 4:
            if ("layout/activity_show_image_0".equals(tag)) {
               // Uses fourteen slots, 0 to 13, with the included toolbar in slot 2.
               ids = BindingAccess.mapBindings(view, 14, ActivityShowImageBinding.INCLUDES, ActivityShowImageBinding.VIEW_IDS);
               ConstraintLayout buttonBar = (ConstraintLayout)ids[6];
               RelativeLayout boundLayout = (RelativeLayout)ids[1];
               TextView deleteLabel = (TextView)ids[12];
               ConstraintLayout deleteButton = (ConstraintLayout)ids[10];
               ImageView deleteIcon = (ImageView)ids[11];
               ImageView shareIcon = (ImageView)ids[8];
               ImageView imageView = (ImageView)ids[5];
               RelativeLayout bannerLayout = (RelativeLayout)ids[13];
               ToolbarBinding toolbar = (ToolbarBinding)ids[2];
               ConstraintLayout shareButton = (ConstraintLayout)ids[7];
               ConstraintLayout backButton = (ConstraintLayout)ids[4];
               ConstraintLayout imageBody = (ConstraintLayout)ids[3];
               TextView shareLabel = (TextView)ids[9];
               ActivityShowImageBinding showImageBinding = new ActivityShowImageBinding(null, view, buttonBar, boundLayout, deleteButton, deleteIcon, shareIcon, imageView, toolbar, shareButton, backButton);
               showImageBinding.dirtyFlags = -1L;
               showImageBinding.boundLayout.setTag(null);
               ((RelativeLayout)ids[0]).setTag(null);
               ViewDataBinding includedBinding = showImageBinding.toolbar;
               if (includedBinding != null) {
                  BindingAccess.setContainedBinding(showImageBinding, includedBinding);
               }

               BindingAccess.setRootTag(showImageBinding, view);
               showImageBinding.invalidateAll();
               return showImageBinding;
            } else {
               value = "The tag for activity_show_image is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 5:
            if ("layout/activity_trim_0".equals(tag)) {
               // This layout has no includes, so null replaces INCLUDES, and slot 3 holds the
               // trimmer view from the life.knowledge4 library.
               ids = BindingAccess.mapBindings(view, 4, null, ActivityTrimBinding.VIEW_IDS);
               ConstraintLayout backButton = (ConstraintLayout)ids[2];
               K4LVideoTrimmer timeLine = (K4LVideoTrimmer)ids[3];
               ConstraintLayout trimHeader = (ConstraintLayout)ids[1];
               ActivityTrimBinding trimBinding = new ActivityTrimBinding(null, view, backButton);
               trimBinding.dirtyFlags = -1L;
               ((ConstraintLayout)ids[0]).setTag(null);
               // With no included binding, the steps go straight from clearing the root tag to
               // setRootTag and invalidateAll.
               BindingAccess.setRootTag(trimBinding, view);
               trimBinding.invalidateAll();
               return trimBinding;
            } else {
               value = "The tag for activity_trim is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 6:
            if ("layout/ads_layout_banner_0".equals(tag)) {
               // Uses four slots: the root in 0, then the container, holder and frame, and all
               // three of those are passed to the constructor.
               ids = BindingAccess.mapBindings(view, 4, null, AdsLayoutBannerBinding.VIEW_IDS);
               RelativeLayout adContainer = (RelativeLayout)ids[1];
               LinearLayout adHolder = (LinearLayout)ids[2];
               FrameLayout adFrame = (FrameLayout)ids[3];
               AdsLayoutBannerBinding bannerBinding = new AdsLayoutBannerBinding(null, view, adContainer, adHolder, adFrame);
               bannerBinding.dirtyFlags = -1L;
               ((RelativeLayout)ids[0]).setTag(null);
               BindingAccess.setRootTag(bannerBinding, view);
               bannerBinding.invalidateAll();
               return bannerBinding;
            } else {
               value = "The tag for ads_layout_banner is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 7:
            if ("layout/fragment_editfrag_0".equals(tag)) {
               // Uses eleven slots, 0 to 10, with no includes, so there is nothing to link before
               // setRootTag.
               ids = BindingAccess.mapBindings(view, 11, null, FragmentEditfragBinding.VIEW_IDS);
               RecyclerView recyclerView = (RecyclerView)ids[9];
               TextView emptyView = (TextView)ids[10];
               ConstraintLayout editOptions = (ConstraintLayout)ids[3];
               ConstraintLayout trimButton = (ConstraintLayout)ids[7];
               TextView trimLabel = (TextView)ids[8];
               ConstraintLayout backButton = (ConstraintLayout)ids[2];
               ConstraintLayout editHeader = (ConstraintLayout)ids[1];
               TextView editTitle = (TextView)ids[4];
               ConstraintLayout mergeButton = (ConstraintLayout)ids[5];
               TextView mergeLabel = (TextView)ids[6];
               FragmentEditfragBinding editBinding = new FragmentEditfragBinding(null, view, recyclerView, emptyView, trimButton, backButton, mergeButton);
               editBinding.dirtyFlags = -1L;
               ((ConstraintLayout)ids[0]).setTag(null);
               BindingAccess.setRootTag(editBinding, view);
               editBinding.invalidateAll();
               return editBinding;
            } else {
               value = "The tag for fragment_editfrag is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 8:
            if ("layout/fragment_homefrag_0".equals(tag)) {
               // fragment_homefrag is bound by SpinnerFormBindingImpl, and its VIEW_IDS fill 27
               // slots, 0 to 26.
               ids = BindingAccess.mapBindings(view, 27, null, SpinnerFormBindingImpl.VIEW_IDS);
               ConstraintLayout fpsPanel = (ConstraintLayout)ids[11];
               Spinner fpsSpinner = (Spinner)ids[14];
               TextView totalStorageLabel = (TextView)ids[13];
               TextView homeFpsCaption = (TextView)ids[12];
               TextView freeStorageLabel = (TextView)ids[23];
               ConstraintLayout homeHeader = (ConstraintLayout)ids[2];
               ConstraintLayout resolutionPanel = (ConstraintLayout)ids[15];
               TextView fpsLabel = (TextView)ids[17];
               Spinner resolutionSpinner = (Spinner)ids[18];
               TextView homeResolutionCaption = (TextView)ids[16];
               ConstraintLayout audioSourcePanel = (ConstraintLayout)ids[7];
               Spinner audioSourceSpinner = (Spinner)ids[10];
               TextView audioSourceLabel = (TextView)ids[9];
               TextView homeSourceCaption = (TextView)ids[8];
               TextView storageNote = (TextView)ids[26];
               ConstraintLayout faceCamPanel = (ConstraintLayout)ids[3];
               TextView faceCamLabel = (TextView)ids[5];
               Spinner faceCamSpinner = (Spinner)ids[6];
               ConstraintLayout storagePanel = (ConstraintLayout)ids[19];
               SeekBar storageBar = (SeekBar)ids[21];
               TextView storageCaption = (TextView)ids[20];
               TextView homeTitle = (TextView)ids[1];
               TextView facecamCaption = (TextView)ids[4];
               TextView totalCaption = (TextView)ids[22];
               TextView freeCaption = (TextView)ids[24];
               TextView resolutionLabel = (TextView)ids[25];
               // Sixteen views follow the root, in the order the SpinnerFormBindingImpl
               // constructor expects; four of them are Spinners, so a swap among them would still
               // compile.
               SpinnerFormBindingImpl homeBinding = new SpinnerFormBindingImpl(null, view, fpsPanel, fpsSpinner, totalStorageLabel, freeStorageLabel, resolutionPanel, fpsLabel, resolutionSpinner, audioSourcePanel, audioSourceSpinner, audioSourceLabel, faceCamPanel, faceCamLabel, faceCamSpinner, storagePanel, storageBar, resolutionLabel);
               // This class names its flag field mDirtyFlags, and setting it to -1L sets every
               // bit, just as dirtyFlags does in the cases above.
               homeBinding.mDirtyFlags = -1L;
               ((ConstraintLayout)ids[0]).setTag(null);
               BindingAccess.setRootTag(homeBinding, view);
               homeBinding.invalidateAll();
               return homeBinding;
            } else {
               value = "The tag for fragment_homefrag is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 9:
            if ("layout/fragment_screenshotfrag_0".equals(tag)) {
               // fragment_screenshotfrag is bound by RecyclerListBindingImpl, with seven slots, 0
               // to 6.
               ids = BindingAccess.mapBindings(view, 7, null, RecyclerListBindingImpl.VIEW_IDS);
               ImageView imageIcon = (ImageView)ids[4];
               RecyclerView recyclerList = (RecyclerView)ids[3];
               ConstraintLayout backButton = (ConstraintLayout)ids[2];
               TextView titleText = (TextView)ids[5];
               TextView subtitleText = (TextView)ids[6];
               ConstraintLayout header = (ConstraintLayout)ids[1];
               // The constructor takes the icon, two texts, back button and list in that order,
               // which differs from their slot order of 4, 5, 6, 2, 3.
               RecyclerListBindingImpl screenshotFragBinding = new RecyclerListBindingImpl(null, view, imageIcon, titleText, subtitleText, backButton, recyclerList);
               screenshotFragBinding.mDirtyFlags = -1L;
               ((ConstraintLayout)ids[0]).setTag(null);
               BindingAccess.setRootTag(screenshotFragBinding, view);
               screenshotFragBinding.invalidateAll();
               return screenshotFragBinding;
            } else {
               value = "The tag for fragment_screenshotfrag is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 10:
            if ("layout/fragment_settingfrag_0".equals(tag)) {
               // fragment_settingfrag is bound by DetailFormBindingImpl, and its array has 36
               // slots, 0 to 35.
               ids = BindingAccess.mapBindings(view, 36, null, DetailFormBindingImpl.VIEW_IDS);
               TextView countdownCaption = (TextView)ids[6];
               ConstraintLayout audioSourcePanel = (ConstraintLayout)ids[12];
               Spinner audioSourceSpinner = (Spinner)ids[15];
               TextView audioSourceLabel = (TextView)ids[14];
               TextView sourceCaption = (TextView)ids[13];
               TextView bitrateCaption = (TextView)ids[25];
               ConstraintLayout bitratePanel = (ConstraintLayout)ids[24];
               Spinner bitrateSpinner = (Spinner)ids[27];
               TextView bitrateLabel = (TextView)ids[26];
               ConstraintLayout aboutPanel = (ConstraintLayout)ids[28];
               ConstraintLayout countdownPanel = (ConstraintLayout)ids[5];
               Spinner fpsSpinner = (Spinner)ids[23];
               TextView fpsCaption = (TextView)ids[21];
               ConstraintLayout fpsPanel = (ConstraintLayout)ids[20];
               TextView fpsLabel = (TextView)ids[22];
               ImageView countdownIcon = (ImageView)ids[8];
               TextView aboutCaption = (TextView)ids[29];
               ConstraintLayout versionPanel = (ConstraintLayout)ids[34];
               TextView versionCaption = (TextView)ids[35];
               ConstraintLayout ratePanel = (ConstraintLayout)ids[32];
               TextView rateCaption = (TextView)ids[33];
               TextView audioCaption = (TextView)ids[10];
               ConstraintLayout recordAudioPanel = (ConstraintLayout)ids[9];
               TextView resolutionCaption = (TextView)ids[17];
               ConstraintLayout resolutionPanel = (ConstraintLayout)ids[16];
               TextView countdownLabel = (TextView)ids[7];
               Spinner resolutionSpinner = (Spinner)ids[19];
               TextView resolutionLabel = (TextView)ids[18];
               ScrollView settingsScroll = (ScrollView)ids[4];
               TextView shareAppCaption = (TextView)ids[31];
               ConstraintLayout shareAppPanel = (ConstraintLayout)ids[30];
               ImageView micIcon = (ImageView)ids[11];
               ConstraintLayout backButton = (ConstraintLayout)ids[2];
               TextView settingsTitle = (TextView)ids[3];
               ConstraintLayout header = (ConstraintLayout)ids[1];
               // Twenty-one views follow the root, many of the same Spinner, TextView or
               // ConstraintLayout type, so their order must follow the DetailFormBindingImpl
               // constructor.
               DetailFormBindingImpl settingBinding = new DetailFormBindingImpl(null, view, audioSourcePanel, audioSourceSpinner, audioSourceLabel, bitratePanel, bitrateSpinner, bitrateLabel, aboutPanel, countdownPanel, fpsSpinner, fpsPanel, fpsLabel, versionPanel, ratePanel, recordAudioPanel, resolutionPanel, countdownLabel, resolutionSpinner, resolutionLabel, shareAppPanel, micIcon, backButton);
               settingBinding.mDirtyFlags = -1L;
               ((ConstraintLayout)ids[0]).setTag(null);
               BindingAccess.setRootTag(settingBinding, view);
               settingBinding.invalidateAll();
               return settingBinding;
            } else {
               value = "The tag for fragment_settingfrag is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 11:
            if ("layout/fragment_videofrag_0".equals(tag)) {
               // fragment_videofrag uses VideoListBindingImpl; compared with case 9, the list
               // moves to slot 1, the header to 2 and the back button to 3.
               ids = BindingAccess.mapBindings(view, 7, null, VideoListBindingImpl.VIEW_IDS);
               RecyclerView recyclerList = (RecyclerView)ids[1];
               ImageView imageIcon = (ImageView)ids[4];
               ConstraintLayout backButton = (ConstraintLayout)ids[3];
               TextView titleText = (TextView)ids[5];
               TextView subtitleText = (TextView)ids[6];
               ConstraintLayout header = (ConstraintLayout)ids[2];
               VideoListBindingImpl videoBinding = new VideoListBindingImpl(null, view, imageIcon, titleText, subtitleText, backButton, recyclerList);
               videoBinding.mDirtyFlags = -1L;
               ((ConstraintLayout)ids[0]).setTag(null);
               BindingAccess.setRootTag(videoBinding, view);
               videoBinding.invalidateAll();
               return videoBinding;
            } else {
               value = "The tag for fragment_videofrag is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         case 12:
            // The toolbar included in slot 2 of activity_parent, activity_screenshot,
            // activity_share and activity_show_image; its root is slot 0.
            if ("layout/toolbar_0".equals(tag)) {
               // Uses three slots, with the appcompat Toolbar in 1 and its title text in 2.
               ids = BindingAccess.mapBindings(view, 3, null, ToolbarBindingImpl.VIEW_IDS);
               Toolbar toolbarView = (Toolbar)ids[1];
               TextView titleBar = (TextView)ids[2];
               // Unlike the other cases, the root container from slot 0 is passed to the
               // constructor along with the view argument.
               ToolbarBindingImpl toolbarBinding = new ToolbarBindingImpl(null, view, (ConstraintLayout)ids[0], toolbarView, titleBar);
               toolbarBinding.dirtyFlags = -1L;
               ((ConstraintLayout)ids[0]).setTag(null);
               BindingAccess.setRootTag(toolbarBinding, view);
               toolbarBinding.invalidateAll();
               return toolbarBinding;
            } else {
               value = "The tag for toolbar is invalid. Received: " + tag;
               throw new IllegalArgumentException(value);
            }
         }
      }

      // Reached only when layoutResId has no entry in layoutIds, because a mapped id either
      // returns from its case or throws.
      return null;
   }

   /**
    * Same id lookup as the single-view getDataBinder, but for several root views at once. Only
    * the first view's tag is examined.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutResId) {
      // An empty array returns null before the table is consulted.
      if (views.length == 0) {
         return null;
      } else {
         int layoutId = layoutIds.get(layoutResId);
         // Only views[0] is checked, and the remaining roots are never inspected.
         if (layoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Reached for unmapped layouts and for mapped ones whose first root has a tag, so this
            // overload returns null or throws but never builds a binding.
            return null;
         }
      }
   }

   /**
    * Layout id for a root tag "layout/<name>_0" of one of the layouts above, else 0.
    */
   @Override
   public final int getLayoutId(String tag) {
      // A string switch on null throws NullPointerException, so null is replaced first; the
      // replacement matches no label and falls to default.
      switch (tag == null ? "" : tag) {
      case "layout/activity_parent_0": return R.layout.activity_parent;
      case "layout/activity_screenshot_0": return R.layout.activity_screenshot;
      case "layout/activity_share_0": return R.layout.activity_share;
      case "layout/activity_show_image_0": return R.layout.activity_show_image;
      case "layout/activity_trim_0": return R.layout.activity_trim;
      case "layout/ads_layout_banner_0": return R.layout.ads_layout_banner;
      case "layout/fragment_editfrag_0": return R.layout.fragment_editfrag;
      case "layout/fragment_homefrag_0": return R.layout.fragment_homefrag;
      case "layout/fragment_screenshotfrag_0": return R.layout.fragment_screenshotfrag;
      case "layout/fragment_settingfrag_0": return R.layout.fragment_settingfrag;
      case "layout/fragment_videofrag_0": return R.layout.fragment_videofrag;
      case "layout/toolbar_0": return R.layout.toolbar;
      // Any other string, such as a marker with a different suffix, gives 0, the same value
      // layoutIds.get returns for an absent key.
      default: return 0;
      }
   }

   /**
    * These layouts declare no variables; 0 is the "_all" id of the data binding library.
    */
   @Override
   public final String convertBrIdToString(int id) {
      // Example: an id of 0 gives "_all", and any other id, such as 3, gives null.
      return id == 0 ? "_all" : null;
   }

   static {
      // Capacity 12 equals the number of entries put below. Each key is a layout resource id and
      // each value is a case label in getDataBinder. A new layout needs an entry here and a
      // matching case there, and no value may be 0, because get returns 0 for absent keys.
      layoutIds = new SparseIntArray(12);
      // Case numbers 1 to 12 follow the switch order, and a value with no matching case would make
      // getDataBinder leave the switch and return null for a mapped layout.
      layoutIds.put(R.layout.activity_parent, 1);
      layoutIds.put(R.layout.activity_screenshot, 2);
      layoutIds.put(R.layout.activity_share, 3);
      layoutIds.put(R.layout.activity_show_image, 4);
      layoutIds.put(R.layout.activity_trim, 5);
      layoutIds.put(R.layout.ads_layout_banner, 6);
      layoutIds.put(R.layout.fragment_editfrag, 7);
      layoutIds.put(R.layout.fragment_homefrag, 8);
      layoutIds.put(R.layout.fragment_screenshotfrag, 9);
      layoutIds.put(R.layout.fragment_settingfrag, 10);
      layoutIds.put(R.layout.fragment_videofrag, 11);
      // This entry lets the toolbar layout bind on its own through case 12.
      layoutIds.put(R.layout.toolbar, 12);
   }
}

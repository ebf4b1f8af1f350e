/*
 * Reacts to taps on a recording row: kind 0 opens ShareActivity with the recording's first path
 * and the name "videofrag", and any other kind opens the video_menu popup. VideoAdapter creates
 * one of each kind per bind, for the row and for its menu button.
 */
package app.gallery;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import com.demo.screenrecorder.Activity.ShareActivity;
import com.demo.screenrecorder.R;

import model.RecordingItem;

public final class ItemClickListener implements View.OnClickListener {
   public final int kind;
   public final VideoAdapter adapter;
   public final RecordingItem item;

   public ItemClickListener(VideoAdapter adapter, RecordingItem item, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         VideoAdapter adapter = this.adapter;
         adapter.context.startActivity(new Intent(adapter.context, ShareActivity.class).putExtra("path", (String)this.item.paths.get(0)).putExtra("name", "videofrag"));
         return;
      default:
         // The popup is anchored to the clicked view.
         PopupMenu menu = new PopupMenu(this.adapter.context, view, Gravity.RIGHT);
         menu.getMenuInflater().inflate(R.menu.video_menu, menu.getMenu());
         // The menu listener gets this object and the clicked view, through which it reaches the
         // adapter and recording and starts its activity.
         menu.setOnMenuItemClickListener(new FileMenuClickListener(this, view));
         menu.show();
      }
   }
}

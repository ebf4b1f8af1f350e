/*
 * Handles the Delete and Share choices of the popup menu that ItemClickListener opens for one
 * recording row. The parent listener supplies both the adapter and the recording, so each action
 * works on the recording's first path and, for Delete, on the adapter's list.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.recorder.listeners.DeleteRequestListener;

import com.demo.screenrecorder.Activity.ShareActivity;
import com.demo.screenrecorder.R;

import java.io.File;

public final class FileMenuClickListener implements PopupMenu.OnMenuItemClickListener {
   public final View anchor;
   public final ItemClickListener parent;

   public FileMenuClickListener(ItemClickListener parent, View anchor) {
      this.parent = parent;
      this.anchor = anchor;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem menuItem) {
      int itemId = menuItem.getItemId();
      ItemClickListener parent = this.parent;
      // Delete removes the item from the adapter's list and refreshes the whole list whether or
      // not the file itself was removed.
      if (itemId == R.id.delete) {
         VideoAdapter adapter = parent.adapter;
         String path = (String)parent.item.paths.get(0);
         File file = new File(path);
         boolean deleted = file.delete();
         Context context = adapter.context;
         if (deleted) {
            // After a successful delete, a media scan of the now missing path lets the media store
            // drop its entry for it.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
         } else {
            adapter.pendingDeletes.clear();
            DeleteRequestListener listener = new DeleteRequestListener(adapter, 2);
            MediaScannerConnection.scanFile(context, new String[]{path}, null, listener);
         }

         parent.adapter.items.remove(parent.item);
         parent.adapter.notifyDataSetChanged();
      } else if (itemId == R.id.share) {
         this.anchor.getContext().startActivity(new Intent(parent.adapter.context, ShareActivity.class).putExtra("path", (String)parent.item.paths.get(0)));
      }

      // Every item id, matched or not, is reported as handled.
      return true;
   }
}

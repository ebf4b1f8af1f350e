/*
 * Opens ShowImageActivity for a tapped screenshot, passing its first path as "image" and the bound
 * position as "pos".
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.demo.screenrecorder.Activity.ShowImageActivity;

import java.util.ArrayList;

import model.ScreenshotItem;

public final class ImageClickListener implements View.OnClickListener {
   public final ImageAdapter adapter;
   public final int position;

   public ImageClickListener(ImageAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      Context context = view.getContext();
      ImageAdapter adapter = this.adapter;
      Intent intent = new Intent(adapter.context, ShowImageActivity.class);
      ArrayList items = adapter.items;
      int position = this.position;
      // The item is looked up at click time by the stored position, so if the list changed after
      // binding, the extras describe whatever item now sits at that index.
      context.startActivity(intent.putExtra("image", (String)((ScreenshotItem)items.get(position)).paths.get(0)).putExtra("pos", position));
   }
}

/*
 * Holds the image and badge views of one image_cell; ImageAdapter fills both fields when creating
 * it.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageGridViewHolder extends RecyclerView.ViewHolder {
   public ImageView hiddenBadge;
   public ImageView image;

   public ImageGridViewHolder(View view) {
      super(view);
   }
}

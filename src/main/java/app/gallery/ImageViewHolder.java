/*
 * Holds one image_cell's image view, which ShareImageAdapter looks up and sizes after
 * construction.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public ImageView image;

   public ImageViewHolder(View view) {
      super(view);
   }
}

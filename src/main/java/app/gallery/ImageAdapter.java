/*
 * Shows screenshots in a RecyclerView grid: each cell is inflated from image_cell, sized by
 * ViewSizer, and bound to one ScreenshotItem whose first path Glide loads into the image. Binding
 * also attaches an ImageClickListener that remembers the bound position, so tapping a cell opens
 * the full image viewer for that index in the same list the adapter holds.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.demo.screenrecorder.R;

import java.util.ArrayList;

import utils.ViewSizer;
import model.ScreenshotItem;

public final class ImageAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<ScreenshotItem> items;

   public ImageAdapter(Context context, ArrayList<ScreenshotItem> items) {
      this.context = context;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ImageGridViewHolder holder = (ImageGridViewHolder)viewHolder;
      // The badge is hidden on every bind, so a recycled holder never carries it over from an
      // earlier cell.
      holder.hiddenBadge.setVisibility(View.GONE);
      RequestManager requests = Glide.with(this.context);
      String path = (String)((ScreenshotItem)this.items.get(position)).paths.get(0);
      RequestBuilder<Drawable> builder = requests.load(path);
      ImageView image = holder.image;
      builder.into(image);
      image.setOnClickListener(new ImageClickListener(this, position));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ImageGridViewHolder holder = new ImageGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_cell, parent, false));
      holder.image = holder.itemView.findViewById(R.id.image);
      holder.hiddenBadge = holder.itemView.findViewById(R.id.badge);
      // The 380 by 450 size is applied once when the holder is made, not on each bind, because
      // holders are reused.
      ViewSizer.setSize(holder.image, 380, 450);
      return holder;
   }
}

/*
 * Lists screenshots for sharing, loading each item's first path with Glide and attaching an
 * ActionClickListener with action 1 to each image.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.demo.screenrecorder.R;

import java.util.ArrayList;

import app.recorder.listeners.ActionClickListener;
import utils.ViewSizer;
import model.ScreenshotItem;

public final class ShareImageAdapter extends RecyclerView.Adapter {
   /**
    * Used by Glide and ViewSizer.init; no constructor sets it, so it has to be assigned before
    * holders are created or bound.
    */
   public Context context;
   /**
    * Being static, this one list serves all instances, and getItemCount reads it directly, so it
    * must be set before the RecyclerView asks for a count.
    */
   public static ArrayList items;

   @Override
   public final int getItemCount() {
      return items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ImageViewHolder holder = (ImageViewHolder)viewHolder;
      ScreenshotItem item = (ScreenshotItem)items.get(position);
      items.size();
      RequestManager requests = Glide.with(this.context);
      String path = (String)item.paths.get(0);
      requests.load(path).into(holder.image);
      holder.image.setOnClickListener(new ActionClickListener(this, 1, item));
      Log.d("name", item.name);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ImageViewHolder holder = new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_cell, parent, false));
      holder.image = holder.itemView.findViewById(R.id.image);
      ViewSizer.init(this.context);
      ViewSizer.setSize(holder.image, 380, 450);
      new ArrayList<>();
      return holder;
   }
}

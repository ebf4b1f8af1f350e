/*
 * Lists screen recordings in a RecyclerView: each row from video_row shows a Glide thumbnail of
 * the recording's first path, its name, and its date split into date, weekday and time. Each bind
 * attaches two ItemClickListeners, kind 0 on the row to open sharing and kind 1 on the menu button
 * to open the Delete and Share popup. The items list is the one the caller passed in and is
 * changed in place by the popup's Delete, which then calls notifyDataSetChanged.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import utils.ViewSizer;
import model.RecordingItem;

public final class VideoAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<RecordingItem> items;
   /**
    * Cleared by FileMenuClickListener before the media scan that follows a failed delete.
    */
   public ArrayList pendingDeletes;

   public VideoAdapter(Context context, ArrayList<RecordingItem> items) {
      this.context = context;
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      VideoViewHolder holder = (VideoViewHolder)viewHolder;
      ArrayList<RecordingItem> items = this.items;
      RecordingItem item = (RecordingItem)items.get(position);
      int size = items.size();
      Context context = this.context;
      if (size == 0) {
         Glide.with(context).load(R.drawable.video_placeholder).into(holder.thumbnail);
      }

      RequestManager requests = Glide.with(context);
      String path = (String)item.paths.get(0);
      requests.load(path).into(holder.thumbnail);
      String text = item.name;
      holder.titleText.setText(text);
      Date date = item.date;
      // With no date, the date, day and time views are emptied, so a recycled holder shows none
      // of an earlier item's.
      if (date != null) {
         // All three formats use the device's default locale, so month and weekday names follow
         // the device language; HH:mm is 24-hour, showing a quarter past two in the afternoon as
         // 14:15.
         Locale locale = Locale.getDefault();
         SimpleDateFormat format = new SimpleDateFormat("dd MMM", locale);
         String dateText = format.format(date);
         holder.dateText.setText(dateText);
         locale = Locale.getDefault();
         format = new SimpleDateFormat("EEEE", locale);
         text = format.format(date);
         holder.dayText.setText(text);
         locale = Locale.getDefault();
         format = new SimpleDateFormat("HH:mm", locale);
         text = format.format(date);
         holder.timeText.setText(text);
      } else {
         holder.dateText.setText("");
         holder.dayText.setText("");
         holder.timeText.setText("");
      }

      Log.d("name", item.name);
      // The listeners capture the item object rather than the position, so a later removal acts on
      // this exact recording.
      ItemClickListener shareListener = new ItemClickListener(this, item, 0);
      holder.itemLayout.setOnClickListener(shareListener);
      ItemClickListener menuListener = new ItemClickListener(this, item, 1);
      holder.menuButton.setOnClickListener(menuListener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      VideoViewHolder holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row, parent, false));
      holder.thumbnail = holder.itemView.findViewById(R.id.thumbnail);
      holder.titleText = holder.itemView.findViewById(R.id.video_title);
      holder.dayText = holder.itemView.findViewById(R.id.day);
      holder.dateText = holder.itemView.findViewById(R.id.date);
      holder.timeText = holder.itemView.findViewById(R.id.video_time);
      holder.menuButton = holder.itemView.findViewById(R.id.menu_button);
      holder.itemLayout = holder.itemView.findViewById(R.id.row);
      ViewSizer.init(this.context);
      // ViewSizer.init runs before these sizes are applied, each time a holder is made.
      ViewSizer.setSize(holder.itemLayout, 950, 230);
      ViewSizer.setSize(holder.thumbnail, 170, 170);
      ViewSizer.setSize(holder.menuButton, 56, 56);
      // Each new holder replaces this list with a fresh empty one, discarding any earlier
      // contents.
      this.pendingDeletes = new ArrayList();
      return holder;
   }
}

/*
 * Holds the views of one video_row, namely thumbnail, title, day, date, time, menu button and row
 * layout, all looked up and sized by VideoAdapter.onCreateViewHolder.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
   public TextView dateText;
   public TextView dayText;
   public ConstraintLayout itemLayout;
   public ImageView menuButton;
   public ImageView thumbnail;
   public TextView timeText;
   public TextView titleText;

   public VideoViewHolder(View view) {
      super(view);
   }
}

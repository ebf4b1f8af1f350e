package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.screenrecorder.R;

import utils.ViewSizer;

/**
 * A list of labels with a check mark beside the row whose index is stored in preferences. The
 * stored key depends on kind.
 */
public final class PositionAdapter extends BaseAdapter {
   public final int kind;
   public int count;
   public String[] labels;
   public LayoutInflater inflater;
   public SharedPreferences.Editor editor;
   public int selectedPosition;

   public PositionAdapter(int kind) {
      this.kind = kind;
   }

   public PositionAdapter(Context context, String[] labels, int kind) {
      this.kind = kind;
      this.labels = labels;
      this.inflater = LayoutInflater.from(context);
      SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
      this.editor = prefs.edit();
      // the kind decides how many rows are shown and which stored selection is marked
      switch (kind) {
         case 2:
            this.count = 5;
            this.selectedPosition = prefs.getInt("selected_position", 4);
            break;
         case 4:
            this.count = 6;
            this.selectedPosition = prefs.getInt("fpspos", 0);
            break;
         default:
            this.count = 3;
            this.selectedPosition = prefs.getInt("audiopos", 0);
      }
   }

   @Override
   public final int getCount() {
      return this.count;
   }

   @Override
   public final Object getItem(int position) {
      return null;
   }

   @Override
   public final long getItemId(int position) {
      return 0L;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A new row is inflated on every call; the recycled convertView passed in is not reused.
      convertView = this.inflater.inflate(R.layout.spinner_row, null);
      ImageView check = convertView.findViewById(R.id.check);
      TextView label = convertView.findViewById(R.id.label);
      ViewSizer.setSize(check, 35, 27);
      StringBuilder message = new StringBuilder();
      message.append(position);
      Log.d("poss", message.toString());
      // Only the row equal to selectedPosition shows the check. Other rows use INVISIBLE, not GONE, so they
      // keep the icon's space and the labels stay aligned.
      if (position == this.selectedPosition) {
         check.setVisibility(View.VISIBLE);
         check.setImageResource(R.drawable.check);
      } else {
         check.setVisibility(View.INVISIBLE);
      }

      // labels must hold at least count entries, or this index goes out of bounds.
      label.setText(this.labels[position]);
      return convertView;
   }
}

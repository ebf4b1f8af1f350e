package app.merge;

import android.view.View;

/**
 * Click listener for rows of AudioSettingsFragment whose spinner takes the choice itself (1
 * typePanel, 2 unitPanel, 3 levelPanel): the row takes the tap and does nothing more.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}

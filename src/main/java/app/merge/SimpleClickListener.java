package app.merge;

import android.view.View;

/**
 * Click listener for rows of AudioSettingsFragment that act on nothing themselves (1 typePanel, the
 * bit-rate row whose spinner takes the choice; 2 unitPanel, the about row; 3 levelPanel, the
 * version row): the row takes the tap and does nothing more.
 */
public final class SimpleClickListener implements View.OnClickListener {

    public SimpleClickListener(int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}

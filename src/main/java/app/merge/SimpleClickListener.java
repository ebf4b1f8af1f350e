/*
 * A click listener that does nothing; setting it still makes the row clickable, so taps stop at
 * the row.
 */
package app.merge;

import android.view.View;

/**
 * Click listener for rows of AudioSettingsFragment that act on nothing themselves (1 bitratePanel,
 * whose spinner takes the choice; 2 aboutPanel; 3 versionPanel): the row takes the tap and does
 * nothing more.
 */
public final class SimpleClickListener implements View.OnClickListener {

    public SimpleClickListener(int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}

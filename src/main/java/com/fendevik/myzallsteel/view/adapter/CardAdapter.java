/*
 * Contract for a source of cards: a count, a base elevation and the CardView at each position.
 */
package com.fendevik.myzallsteel.view.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int getCount();
    float getBaseElevation();
    CardView getCardViewAt(int position);
}

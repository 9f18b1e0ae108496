/*
 * A card set whose inflated layout holds image buttons; getImageButtons collects the ImageButton
 * children and gives each one an id based on its child position. The layout is inflated from the
 * CardSetView constructor through the overridden inflateLayout.
 */
package de.valtevel.schwimmendeluxe.uielements;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import de.valtevel.schwimmendeluxe.R;

import java.util.ArrayList;
import java.util.List;

public class CardSetButtonView extends CardSetView {

    public CardSetButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public void inflateLayout() {
        Activity activityContext = (Activity) context;
        activityContext.getLayoutInflater().inflate(
                R.layout.card_set_button_view,
                this,
                true
        );
    }

    public List<ImageButton> getImageButtons()
    {
        List<ImageButton> imageButtons = new ArrayList<>();

        for (int i = 0; i < getChildCount(); i++)
        {
            final View currChild = getChildAt(i);

            if (currChild instanceof ImageButton)
            {
                // Assign an id derived from the child position
                final ImageButton currButton = (ImageButton) currChild;
                // Ids follow the child index, not the button count, so buttons at positions 0 and
                // 2 get 10 and 12. Other children are skipped but still advance the index, and
                // repeated calls assign the same ids again.
                currButton.setId(i + 10);
                imageButtons.add(currButton);
            }
        }

        return imageButtons;
    }

    public CardSetButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

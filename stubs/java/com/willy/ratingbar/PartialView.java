// Stand-in for SimpleRatingBar's star view (com.willy.ratingbar.PartialView; the library is not
// served): a view whose tag is its star number.
package com.willy.ratingbar;

import android.content.Context;
import android.widget.RelativeLayout;

public class PartialView extends RelativeLayout {
    public PartialView(Context context) {
        super(context);
    }
}

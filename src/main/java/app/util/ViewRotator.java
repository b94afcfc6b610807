package app.util;

import android.view.View;
import android.view.animation.Animation;

// Animation for easily rotating views
public class ViewRotator extends Animation {

    // Rotates the view to 180 degrees when rotate is true, back to 0 degrees otherwise
    // Returns true if the view was rotated to 180 degrees, else returns false
    public static boolean rotate(View view, boolean rotate){
        if(rotate){
            // Animates for 200 ms. Returning the requested state lets callers keep it as their
            // toggle flag.
            view.animate().setDuration(200).rotation(180);
            return true;
        }
        else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }
}

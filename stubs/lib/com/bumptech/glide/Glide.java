// Stand-in for Glide's entry point: with(context) gives the request manager for an activity or any context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}

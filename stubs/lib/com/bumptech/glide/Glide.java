// Stand-in for Glide (com.bumptech.glide.Glide, same as i.c.a.b): with(context).load(url).into(view).
package com.bumptech.glide;

import android.content.Context;

public class Glide extends i.c.a.b {

    public static i.c.a.i with(Context context) {
        return d(context);
    }
}

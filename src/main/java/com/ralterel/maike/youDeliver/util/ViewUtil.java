package com.ralterel.maike.youDeliver.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

public class ViewUtil {

    /** Same as the RecyclerView.initRecyclerViewStyle extension: 0/1 a linear list, any other value a grid of that many columns. */
    public static void initRecyclerViewStyle(Context context, RecyclerView recyclerView, int orientation) {
        RecyclerViewExtensionKt.initRecyclerViewStyle(recyclerView, context, orientation);
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Saves and reads an integer reading position for each magazine id in a private preferences file,
 * using the id itself as the key.
 */
package com.zk.dan.zazhimi.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.zk.dan.zazhimi.SampleApplication;

public class AppPreference {

    public static int getBrowserPosition(String magId){
        SharedPreferences sp = SampleApplication.getContext().getSharedPreferences("zazhimi.preference", Context.MODE_PRIVATE);
        // Yields 0 when nothing has been stored for this id yet.
        return sp.getInt(magId,0);
    }

    public static void setBrowserPosition(String magId,int position){
        SharedPreferences sp = SampleApplication.getContext().getSharedPreferences("zazhimi.preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt(magId,position);
        // commit writes the value to disk before returning.
        ed.commit();
    }
}

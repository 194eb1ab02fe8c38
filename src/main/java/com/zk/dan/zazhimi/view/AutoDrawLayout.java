/*
 * Adds nothing to DrawerLayout; its one constructor is the one layout inflation calls.
 */
package com.zk.dan.zazhimi.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class AutoDrawLayout extends DrawerLayout {

    public AutoDrawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

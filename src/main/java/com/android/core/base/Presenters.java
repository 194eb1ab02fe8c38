/*
 * Reads the @Implement annotation on a logic interface and instantiates its value class through
 * the no-argument constructor. If the presenter is a LoadEveryLogic and the screen a
 * LoadEveryView, it attaches the screen.
 */
package com.android.core.base;

import com.android.core.model.LoadEveryLogic;
import com.android.core.model.annotation.Implement;

/**
 * Makes the presenter that a logic interface names in its @Implement.
 */
final class Presenters {

    private Presenters() {
    }

    @SuppressWarnings("unchecked")
    static Object create(Class logic, Object screen) {
        if (logic == null) {
            return null;
        }
        // The logic class must carry @Implement for the next step to work.
        Implement implement = (Implement) logic.getAnnotation(Implement.class);
        try {
            Object presenter = implement.value().newInstance();
            // Any other pairing is returned unattached.
            if (presenter instanceof LoadEveryLogic && screen instanceof LoadEveryLogic.LoadEveryView) {
                ((LoadEveryLogic) presenter).attachView((LoadEveryLogic.LoadEveryView) screen);
            }
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            // Reached when the class has no accessible no-argument constructor or is abstract.
            throw new IllegalStateException("Cannot make the presenter of " + logic, e);
        }
    }
}

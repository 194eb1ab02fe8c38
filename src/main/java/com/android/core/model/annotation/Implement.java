package com.android.core.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenter class that backs a logic interface.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Implement {
    /**
     * Read at runtime by Presenters, which makes it with newInstance, so it needs a no-argument
     * constructor.
     */
    Class<?> value();
}

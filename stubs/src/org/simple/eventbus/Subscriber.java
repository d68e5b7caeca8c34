// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: marks a method of
// a registered object that receives the events posted under its tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /** The tag a method gets when it names none, as in AndroidEventBus. */
    String DEFAULT_TAG = "default_tag";

    /**
     * There is no mode element, so every method runs on the main thread, unlike AndroidEventBus.
     */
    String tag() default DEFAULT_TAG;
}

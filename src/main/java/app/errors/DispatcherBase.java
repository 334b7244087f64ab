package app.errors;

import j7.b2_2;
import j7.s0_2;

public abstract class DispatcherBase extends b2_2 implements s0_2 {
    // Constructor for subclasses; the marker argument is not used.
    public DispatcherBase(a7.e_2 marker) {
        this();
    }

    /**
     * Private, so subclasses must use the public constructor.
     */
    private DispatcherBase(){}
}

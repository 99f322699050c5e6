// Stand-in for the blocks tool's component runtime: what every component is.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The screen this component belongs to. */
    Form getForm();
}

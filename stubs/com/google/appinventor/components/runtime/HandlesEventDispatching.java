// Stand-in for the blocks tool's component runtime: what receives the events of its components.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    /** Runs the handler of componentName's event; true when one took it. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}

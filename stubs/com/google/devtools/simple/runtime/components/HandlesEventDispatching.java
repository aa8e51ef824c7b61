// Stand-in for the form runtime's HandlesEventDispatching: what receives the components' events.
package com.google.devtools.simple.runtime.components;

public interface HandlesEventDispatching {
  /** An event of the component registered under componentName. */
  void dispatchEvent(Object component, String componentName, String eventName, Object[] args);
}

// Stand-in for the form runtime's EventDispatcher: hands the components' events to the forms
// that registered for them.
package com.google.devtools.simple.runtime.events;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
  private static final List<Registration> REGISTRATIONS = new CopyOnWriteArrayList<Registration>();

  /** One dispatcher's interest in one event of the component registered under a name. */
  private static class Registration {
    final HandlesEventDispatching dispatcher;
    final String componentName;
    final String eventName;

    Registration(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      this.dispatcher = dispatcher;
      this.componentName = componentName;
      this.eventName = eventName;
    }

    boolean isFor(String componentName, String eventName) {
      return this.componentName.equals(componentName) && this.eventName.equals(eventName);
    }
  }

  /** A dispatcher registered again for the same event is still called once. */
  public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    for (Registration registration : REGISTRATIONS) {
      if (registration.dispatcher == dispatcher && registration.isFor(componentName, eventName)) {
        return;
      }
    }
    REGISTRATIONS.add(new Registration(dispatcher, componentName, eventName));
  }

  public static synchronized void unregisterEventForDelegation(String componentName, String eventName) {
    for (Registration registration : REGISTRATIONS) {
      if (registration.isFor(componentName, eventName)) {
        REGISTRATIONS.remove(registration);
      }
    }
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Delivers a component's event to each registration for that event. A component does not know
   * the name it was registered under: each dispatcher is told the registered name and decides
   * whether that name stands for this component.
   */
  public static void dispatchEvent(Object component, String eventName, Object... args) {
    for (Registration registration : REGISTRATIONS) {
      if (registration.eventName.equals(eventName)) {
        registration.dispatcher.dispatchEvent(component, registration.componentName, eventName, args);
      }
    }
  }
}

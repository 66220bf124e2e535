package app.backend;

import com.google.auto.value.AutoValue;

import events.EventItem;

/**
 * Request for sending logs to the backend. It contains required information to prepare request
 * before sending it.
 */
@AutoValue
public abstract class BackendRequestBase {

  /** Returns list of events to be sent to the backend. */
  public abstract Iterable<EventItem> events();

  /** Optionally extras field to put some information in the request. */
  public abstract byte[] extras();
}

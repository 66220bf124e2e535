/*
 * Prepares event records and sends requests, returning the backend's response.
 */
package app.backend;

import events.EventItem;
import events.EventRecord;

public interface BackendClient {

  EventRecord prepareEvent(EventItem event);

  public BackendResponse sendRequest(BackendRequest request);
}

/*
 * Implements BackendRequestBase by holding an event Iterable and an extras byte array. Equality
 * and hashing compare events with equals and extras by content, against any BackendRequestBase.
 */
package app.backend;

import java.util.Arrays;

import events.EventItem;

public final class BackendRequest extends BackendRequestBase {

  public final Iterable<EventItem> events;

  public final byte[] extras;

  /**
   * Both arguments are stored as given, and the array is not copied, so later changes by the
   * caller show through extras().
   */
  public BackendRequest(Iterable events, byte[] extras) {
    this.events = events;
    this.extras = extras;
  }

  @Override
  public final Iterable<EventItem> events() {
    return events;
  }

  @Override
  public final byte[] extras() {
    return extras;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof BackendRequestBase) {
      BackendRequestBase that = (BackendRequestBase) o;
      // Arrays.equals compares array contents and treats two null arrays as equal; for another
      // BackendRequest the field is read directly, otherwise through extras().
      return this.events.equals(that.events())
          && Arrays.equals(this.extras,
            (that instanceof BackendRequest)
                ? ((BackendRequest) that).extras
                : that.extras());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines with 1000003 as the multiplier; when events hashes to 0 and extras is null
    // (Arrays.hashCode gives 0), the result is 1000003 * 1000003 with int overflow.
    return (events.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras);
  }

  @Override
  public String toString() {
    return "BackendRequest{"
        + "events="
        + events
        + ", extras="
        + Arrays.toString(extras)
        + "}";
  }

  // Not usable; always throws.
  public BackendRequest() {
    throw null;
  }
}

/*
 * Value class behind BackendResponseBase, holding a nonzero int status and the wait before the
 * next request. Equality works against any BackendResponseBase, and toString prints the status by
 * name.
 */
package app.backend;

import enums.IntEnums;
import util.ResponseStatus;

public final class BackendResponse extends BackendResponseBase {

  public final int status;
  public final long nextRequestWaitMillis;

  public BackendResponse(int status, long nextRequestWaitMillis) {
    // Zero is rejected with a NullPointerException, so every instance has a nonzero status.
    if (status == 0) throw new NullPointerException("Null status");
    else this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override
  public final int getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof BackendResponseBase) {
      BackendResponseBase that = (BackendResponseBase) o;
      // Status goes through IntEnums.equal and the wait through plain ==, so equal field values
      // from any BackendResponseBase match.
      return IntEnums.equal(this.status, that.getStatus())
          && this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= IntEnums.hashOf(this.status);
    h *= 1000003;
    // Folds the long into the int hash: the high 32 bits are XORed with the low ones. For 5000 the
    // high half is 0, so 5000 itself is mixed in, and the compound ^= narrows back to int.
    h ^= (this.nextRequestWaitMillis >>> 32) ^ this.nextRequestWaitMillis;
    return h;
  }

  @Override
  public String toString() {
    return "BackendResponse{"
        + "status="
        + ResponseStatus.statusName(status)
        + ", "
        + "nextRequestWaitMillis="
        + nextRequestWaitMillis
        + "}";
  }
}

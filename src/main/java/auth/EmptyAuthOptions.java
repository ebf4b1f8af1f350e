/*
 * Supplies one shared ApiOptions value whose instances all compare equal and return one fixed hash
 * code, so any two instances are interchangeable.
 */
package auth;

import com.google.android.gms.common.internal.Objects;

import common.ApiOptions;

import java.util.Arrays;

public final class EmptyAuthOptions implements ApiOptions {

  public static final EmptyAuthOptions INSTANCE = new EmptyAuthOptions();

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof EmptyAuthOptions))
      return false;
    // Every Objects.equal(null, null) is true, so any two EmptyAuthOptions instances are equal.
    return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // Hashes a constant array, so every instance returns the same value, which keeps hashCode
    // consistent with equals.
    return Arrays.hashCode(new Object[] { Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null });
  }
}

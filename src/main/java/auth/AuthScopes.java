/*
 * Holds the DEFAULT_SCOPES constant; class loading also constructs two Scope objects.
 */
package auth;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {

  public static final Q2.b_2 DEFAULT_SCOPES = new Q2.b_2(2);

  static {
    new Scope(1, "profile");
    new Scope(1, "email");
  }
}

package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result of a login.
 *
 * @property accessToken The new AccessToken for the user.
 * @property recentlyGrantedPermissions The permissions that the user granted in the
 * login dialog.
 * @property recentlyDeniedPermissions The permissions that the user denied in the login dialog.
 * @property authenticationToken AuthenticationToken for the user, if any.
 */
data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
) {
    /** Constructs a new LoginResult.  */
    constructor(
        accessToken: AccessToken,
        recentlyGrantedPermissions: Set<String>,
        recentlyDeniedPermissions: Set<String>
    ) : this(accessToken, null, recentlyGrantedPermissions, recentlyDeniedPermissions)
}

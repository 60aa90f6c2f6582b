/*
 * Adds and updates ClaimAuthorized records, and declares no BaseService parent.
 */
package com.calronix.ybt.claim.service;

import com.calronix.ybt.claim.entity.ClaimAuthorized;

public interface ClaimAuthorizedService {

    void addAuth(ClaimAuthorized ca);

    void updateAuth(ClaimAuthorized ca);

}
